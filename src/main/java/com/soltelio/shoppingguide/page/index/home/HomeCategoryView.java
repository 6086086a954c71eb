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
 * A category's goods list as its presenter sees it. The float button views (header relative
 * layout, secondary number layout, title/count texts, to-top container) belong to the home tab.
 */
public interface HomeCategoryView extends ListView {
    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    String getPageId();

    String getPageName();

    String getStatPageName();

    View getBannerView();

    View getCategoryHeaderView();

    GoodsListOrderByView getOrderView();

    SwipeToLoadLayout getSwipeLayout();

    GridLayoutManager getLayoutManager();

    LinearLayout getSubTabLayout();

    RelativeLayout getHeaderRelativeLayout();

    LinearLayout getSecondaryLayout();

    TextView getTabTitleView();

    TextView getTabCountView();

    LinearLayout getTabContainer();
}
