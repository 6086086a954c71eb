package com.dtk.lib_base.entity.index;

/**
 * A goods category of the home page, or a tab of the 9.9 page.
 */
public class IndexCategoryBean {

    /**
     * Shared by the home categories and the 9.9 tabs, so a change here affects both.
     */
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
