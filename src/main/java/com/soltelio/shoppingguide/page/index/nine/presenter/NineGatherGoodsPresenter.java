package com.soltelio.shoppingguide.page.index.nine.presenter;

/**
 * Loads the goods of a 9.9 gather list (its tag) or of a search word: 70002 is a first or retry
 * load, 70001 a pull-to-refresh.
 */
public interface NineGatherGoodsPresenter {
    /**
     * Sets up the grid, load-more and float button; run before any load.
     */
    void initList();

    /**
     * Only 70002 shows the full loading view and, on failure, the page's error state.
     */
    void loadGoodsList(int loadType);
}
