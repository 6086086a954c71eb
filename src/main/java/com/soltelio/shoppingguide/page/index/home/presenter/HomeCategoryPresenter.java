package com.soltelio.shoppingguide.page.index.home.presenter;

/**
 * Loads a category's goods list: 70002 is a first or retry load (skeleton, error page),
 * 70001 a pull-to-refresh.
 */
public interface HomeCategoryPresenter {
    void updatePosition(int position);

    void initGoodsList();

    void initFloatButton();

    /**
     * Any type other than 70002 is handled as a refresh.
     */
    void loadGoodsList(int loadType);

    void refreshUserState();
}
