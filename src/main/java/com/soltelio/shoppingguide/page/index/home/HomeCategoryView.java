package com.soltelio.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.soltelio.shoppingguide.page.list.contract.ListView;
import com.soltelio.shoppingguide.widget.GoodsListOrderByView;
import com.soltelio.shoppingguide.widget.recycler.BetterRecyclerView;

/**
 * A category's goods list as its presenter sees it. The float button views (button, number row,
 * current/total texts, to-top row) belong to the parent tab: 9.9's for a 9.9 page, else Home's.
 */
public interface HomeCategoryView extends ListView {
    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    /**
     * Sent as categoryId in each goods request.
     */
    String getPageId();

    String getPageName();

    /**
     * Goes into the event route of a goods tap.
     */
    String getStatPageName();

    View getBannerView();

    View getLineSnapBottom();

    GoodsListOrderByView getOrderView();

    SwipeToLoadLayout getSwipeLayout();

    GridLayoutManager getLayoutManager();

    LinearLayout getDragFloatView();

    /**
     * May be null. FloatButtonHelper then skips all float-button work for this list.
     */
    RelativeLayout getFloatBtnLayout();

    LinearLayout getFloatBtnNumLayout();

    TextView getFloatBtnNumCurrent();

    TextView getFloatBtnNumTotal();

    LinearLayout getFloatBtnToTopLayout();
}
