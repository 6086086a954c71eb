package com.dtk.lib_base.entity;

/**
 * One snap-up ranking category: the id its list is asked by, and its tab name.
 */
public class SnapUpCategoryBean {

    /**
     * This id is sent back to ask for the category's list.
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
