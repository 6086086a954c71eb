package com.soltelio.shoppingguide.page.brand.presenter;

import com.soltelio.shoppingguide.page.brand.BrandPickView;

/**
 * The brand list presenter under the name BrandCategoryListFragment uses.
 */
public class BrandPickPresenterImpl extends BrandPickListPresenter {

    /**
     * Adds nothing; all behaviour comes from BrandPickListPresenter.
     */
    public BrandPickPresenterImpl(BrandPickView view) {
        super(view);
    }
}
