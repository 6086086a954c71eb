package com.soltelio.shoppingguide.page.brand.presenter;

/**
 * Fills the brand detail page. loadData takes the load type: 70001 pull-to-refresh, 70002 retry,
 * 70004 first load.
 */
public interface BrandDetailPresenter {
    void prepare();

    /**
     * Every type except 70001 shows the loading view first.
     */
    void loadData(int loadType);

    void release();
}
