package com.dtk.lib_base.entity.index;

import java.util.List;

/**
 * The 9.9 page: its navigation row and its goods tabs.
 */
public class NineHomeBean {

    private List<NineNavigationBean> navigations;
    /**
     * Tabs reuse IndexCategoryBean, the type of the home page's categories.
     */
    private List<IndexCategoryBean> tabs;

    public List<NineNavigationBean> getNavigations() {
        return navigations;
    }

    public List<IndexCategoryBean> getTabs() {
        return tabs;
    }
}
