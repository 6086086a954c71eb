package com.soltelio.shoppingguide.page.brand.bean;

import java.util.List;

/**
 * The brands of one category with the category's background picture.
 */
public class BrandListBean {

    private String bacPic;
    /**
     * May be null or empty; the list presenter then shows the empty state.
     */
    private List<BrandListItemData> list;

    public String getBacPic() {
        return bacPic;
    }

    public List<BrandListItemData> getList() {
        return list;
    }
}
