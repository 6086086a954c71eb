/*
 * Describes the views a brand list activity hands to its presenter: the ListView callbacks plus
 * getters for the swipe layout, recycler view, container and base activity.
 */
package com.soltelio.shoppingguide.page.brand;

import android.widget.LinearLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.soltelio.shoppingguide.base.BaseActivity;
import com.soltelio.shoppingguide.page.list.contract.ListView;
import com.soltelio.shoppingguide.widget.recycler.BetterRecyclerView;

public interface BrandListActivityView extends ListView {
    SwipeToLoadLayout getSwipeLayout();
    BetterRecyclerView getRecyclerView();
    LinearLayout getContainer();
    BaseActivity getBaseActivity();
}
