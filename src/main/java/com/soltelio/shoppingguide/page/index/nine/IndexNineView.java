package com.soltelio.shoppingguide.page.index.nine;

import android.app.Activity;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dtk.lib_view.tablayout.CustomTabLayout;

/**
 * The 9.9 tab as its presenter sees it: navigation row, tabs over a pager of goods lists, the
 * pull-to-refresh layout and the load states.
 */
public interface IndexNineView {
    Activity getHostActivity();

    /**
     * The pager's goods-list pages are added to this manager.
     */
    FragmentManager getPageFragmentManager();

    RecyclerView getNavigationRecyclerView();

    AppBarLayout getAppBarLayout();

    FrameLayout getIndicatorBase();

    SwipeToLoadLayout getSwipeToLoadLayout();

    CustomTabLayout getTabLayout();

    ViewPager getViewPager();

    void showLoading(String msg);

    void hideLoading();

    void onError(Throwable e);

    /**
     * Called for an IOException on a first load. onError gets every other first-load failure.
     */
    void onNetError();

    void initRetryListener();
}
