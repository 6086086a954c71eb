package com.soltelio.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dtk.lib_view.imageview.SuperDraweeView;
import com.dtk.lib_view.tablayout.CustomTabLayout;
import com.soltelio.shoppingguide.widget.HackyViewPager;
import com.soltelio.shoppingguide.widget.MyGridView;

/**
 * The home tab as its presenter sees it: the header (search word, sign-in entry, message dot),
 * the category tabs and pager, the category popup grid and the float ad.
 */
public interface IndexHomeView {
    void scrollToTop();

    TextView getSearchRecommendText();

    RelativeLayout getSignBase();

    LinearLayout getNotSignBase();

    /**
     * Exactly one of the signed and not-signed rows is visible. The signed row holds the sign-in
     * gif.
     */
    LinearLayout getSignedBase();

    View getPlaceholderView();

    LinearLayout getMessageBase();

    View getMessagePoint();

    LinearLayout getStrategyBase();

    LinearLayout getStrategyButton();

    Activity getHostActivity();

    /**
     * Its child fragment manager holds the category pages.
     */
    Fragment getHostFragment();

    HackyViewPager getViewPager();

    CustomTabLayout getTabLayout();

    /**
     * Filled with the current category names by loadCategoryGrid.
     */
    MyGridView getCategoryGrid();

    LinearLayout getFloatBase();

    LinearLayout getFloatCloseLayout();

    SuperDraweeView getFloatContentImage();
}
