/*
 * Gives a presenter what it needs from the screen: the host activity, its intent, a shared
 * disposable container, the goods list and its pull-to-refresh layout, the float button views, and
 * calls that switch between loading, error, network-error and content states.
 */
package com.soltelio.shoppingguide.page.index.nine;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

import io.reactivex.disposables.CompositeDisposable;

/**
 * The 9.9 gather list as its presenter sees it: the goods list, its float button and load states.
 */
public interface NineGatherGoodsView {
    Activity getHostActivity();

    CompositeDisposable getDisposable();

    RecyclerView getGoodsRecyclerView();

    Intent getActivityIntent();

    SwipeToLoadLayout getSwipeToLoadLayout();

    RelativeLayout getFloatBtnLayout();

    LinearLayout getFloatBtnNumLayout();

    TextView getFloatBtnNumCurrent();

    TextView getFloatBtnNumTotal();

    /**
     * These five float button views match FloatButtonHelper's constructor arguments, in the same
     * order.
     */
    LinearLayout getFloatBtnToTopLayout();

    void showLoading(String msg);

    void hideLoading();

    void onError(Throwable e);

    void onNetError();

    void initRetryListener();
}
