/*
 * Copies the four views the fragment needs out of an inflated layout into its package-private
 * fields, and clears them again later. ButterKnife.bind calls bind once the root view exists, and
 * ButterKnife.unbind calls unbind when the view is torn down.
 */
package com.soltelio.shoppingguide.page.index.home;

import android.view.View;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1233527.R;
import com.soltelio.shoppingguide.widget.GoodsListOrderByView;
import com.soltelio.shoppingguide.widget.recycler.BetterRecyclerView;
import com.dtk.lib_view.loadstatusview.LoadStatusView;

public class HomeCategoryNewFragment$$ViewBinder<T extends HomeCategoryNewFragment>
    implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls looks up one id in source and casts it to the field's type. The quoted text
   * names the field in ButterKnife's error if the view is absent, since every lookup here is
   * required. The recycler must use swipe_target because SwipeToLoadLayout locates its scrolling
   * child by that id.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.load_status_view, "field 'loadStatusView'");
    target.loadStatusView = finder.<LoadStatusView>castView(view, R.id.load_status_view, "field 'loadStatusView'");
    view = finder.findRequiredView(source, R.id.order_view_today_category, "field 'orderView'");
    target.orderView = finder.<GoodsListOrderByView>castView(view, R.id.order_view_today_category, "field 'orderView'");
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'recyclerGoodsList'");
    target.recyclerGoodsList = finder.<BetterRecyclerView>castView(view, R.id.swipe_target, "field 'recyclerGoodsList'");
    view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
    target.mSwipeToLoadLayout = finder.<SwipeToLoadLayout>castView(view, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
  }

  /**
   * Clearing the fields lets the fragment drop its references to a destroyed view; the fragment's
   * null checks on loadStatusView depend on this.
   */
  @Override public void unbind(T target) {
    target.loadStatusView = null;
    target.orderView = null;
    target.recyclerGoodsList = null;
    target.mSwipeToLoadLayout = null;
  }
}
