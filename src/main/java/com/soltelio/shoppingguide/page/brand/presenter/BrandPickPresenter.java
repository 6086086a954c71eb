package com.soltelio.shoppingguide.page.brand.presenter;

/**
 * Fills one brand list page. loadData takes the load type: 70001 pull-to-refresh, 70002 retry,
 * 70004 first load (or a reload when a sale ends).
 */
public interface BrandPickPresenter {
    /** Sets the lists' adapters up, before the first loadData. */
    void initList();

    /** The same as initList. */
    void prepare();

    /**
     * Every type except 70001 shows the loading view first; the category comes from the view's
     * page id.
     */
    void loadData(int loadType);

    /** Drops calls in flight and the sale countdown. */
    void detachView();
}
