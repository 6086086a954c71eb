package com.dtk.lib_base.entity.index;

import java.util.List;

/**
 * The home page's header: its category tabs, the recommended search word and the float ad picture.
 */
public class IndexHomeBean {

    /**
     * The same IndexCategoryBean type as the 9.9 page's tabs.
     */
    private List<IndexCategoryBean> categories;
    private String searchWord;
    /**
     * A picture address; UrlUtil.formatUrl adds a scheme when it is protocol-relative.
     */
    private String floatAdPic;

    public List<IndexCategoryBean> getCategories() {
        return categories;
    }

    public String getSearchWord() {
        return searchWord;
    }

    public String getFloatAdPic() {
        return floatAdPic;
    }
}
