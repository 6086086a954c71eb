/*
 * Builds the brand page's tabs. loadTabs sets the title from the intent and posts an empty request
 * to the categories call. showTabs turns the answer into a ViewPager adapter with one
 * BrandPickListFragment per category and ties the tab strip to it. A failed answer ends in the
 * view's error state, and an empty category list in its empty state.
 */
package com.soltelio.shoppingguide.page.brand.presenter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

import com.dtk.lib_base.entity.BaseResult;
import com.dtk.lib_net.request.RequestBuilder;
import com.soltelio.shoppingguide.page.brand.BrandPickListFragment;
import com.soltelio.shoppingguide.page.brand.BrandTabView;
import com.soltelio.shoppingguide.page.brand.model.BrandOption;

import java.util.HashMap;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the brand categories and shows one tab with a BrandPickListFragment for each.
 */
public class BrandTabPresenterImpl implements BrandTabPresenter {

    private final BrandTabView view;

    public BrandTabPresenterImpl(BrandTabView view) {
        this.view = view;
    }

    @Override
    public void loadTabs() {
        // The page title comes from the intent extra intent_title.
        view.getTitleView().setText(view.getBaseActivity().getIntent().getStringExtra("intent_title"));
        view.showLoading("");
        BrandApi.INSTANCE
                .getCategories(RequestBuilder.buildStringBody(new HashMap<String, String>(), view.getBaseActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showTabs, view::showError);
    }

    private void showTabs(BaseResult<List<BrandOption>> result) {
        if (result.getCode() != 0) {
            view.showError(new IllegalStateException(result.getMsg()));
            return;
        }
        final List<BrandOption> tabs = result.getData();
        if (tabs == null || tabs.isEmpty()) {
            view.showEmpty();
            return;
        }
        view.hideLoading();
        view.getViewPager().setAdapter(new FragmentPagerAdapter(view.getBaseActivity().getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // The key is the category id and must be a decimal integer, because
                // Integer.parseInt throws NumberFormatException otherwise; the value is the tab's
                // name.
                BrandOption tab = tabs.get(position);
                return BrandPickListFragment.newInstance(Integer.parseInt(tab.getKey()), tab.getValue(),
                        null, null, position, null, null);
            }

            @Override
            public int getCount() {
                return tabs.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabs.get(position).getValue();
            }
        });
        // Tied only after the pager has its adapter, whose getPageTitle gives the tab names.
        view.getTabLayout().setViewPager(view.getViewPager());
    }
}
