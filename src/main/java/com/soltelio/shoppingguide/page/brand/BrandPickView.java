/*
 * Lists what a brand category page exposes to its presenter on top of the ListView callbacks: its
 * page arguments and stat route, the list, the background image and recycler, the swipe layout,
 * the page URL and the host activity.
 */
package com.soltelio.shoppingguide.page.brand;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.soltelio.shoppingguide.page.list.contract.ListView;
import com.soltelio.shoppingguide.widget.recycler.BetterRecyclerView;

public interface BrandPickView extends ListView {
    BetterRecyclerView getRecyclerList();
    int getPageId();
    String getPageName();
    String getParam1();
    String getParam2();
    String getFromStat();
    ImageView getBacImage();
    RecyclerView getBacRecycler();
    SwipeToLoadLayout getSwipeLayout();
    String getPageUrl();
    Activity getHostActivity();
}
