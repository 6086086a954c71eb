package com.soltelio.shoppingguide.page.brand.presenter;

/**
 * Loads the brand categories of the brand page as its tabs.
 */
public interface BrandTabPresenter {
    /**
     * Shows the loading view, then the tabs, the empty view or the error.
     */
    void loadTabs();
}
