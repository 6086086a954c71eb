/*
 * Describes the views a tabbed brand screen exposes to its presenter: the ListView callbacks plus
 * the tab layout, view pager, title, back image and base activity.
 */
package com.soltelio.shoppingguide.page.brand;

import android.widget.ImageView;
import android.widget.TextView;

import com.soltelio.shoppingguide.base.BaseActivity;
import com.soltelio.shoppingguide.page.list.contract.ListView;
import com.soltelio.shoppingguide.widget.HackyViewPager;
import com.dtk.lib_view.tablayout.CustomTabLayout;

public interface BrandTabView extends ListView {
    CustomTabLayout getTabLayout();
    HackyViewPager getViewPager();
    TextView getTitleView();
    ImageView getBackImage();
    BaseActivity getBaseActivity();
}
