package com.dtk.lib_base.entity.index;

/**
 * An entry of the 9.9 page's navigation row: it opens the goods gathered under its tag.
 */
public class NineNavigationBean {

    private String title;
    /**
     * The tag names the goods gathered for this entry.
     */
    private String tag;
    private String pic;

    public String getTitle() {
        return title;
    }

    public String getTag() {
        return tag;
    }

    public String getPic() {
        return pic;
    }
}
