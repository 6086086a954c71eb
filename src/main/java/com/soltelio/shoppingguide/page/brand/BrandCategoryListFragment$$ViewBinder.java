/*
 * Binds the five annotated views of BrandCategoryListFragment from its inflated root and clears
 * them on unbind. Each id is found through the Finder, which reports a missing view using the
 * quoted field description, and the view is cast to the field's type.
 */
package com.soltelio.shoppingguide.page.brand;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1233527.R;

public class BrandCategoryListFragment$$ViewBinder<T extends BrandCategoryListFragment>
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		// The pull-to-refresh layout and the list inside it are found under separate ids,
		// swipeToLoadLayout and swipe_target; the fragment uses the first as its refresh container
		// and the second as its list.
		View view;
		view = finder.findRequiredView(source,
				R.id.img_brand_bac, "field 'img_brand_bac'");
		target.img_brand_bac = finder.castView(view,
				R.id.img_brand_bac, "field 'img_brand_bac'");
		view = finder.findRequiredView(source,
				R.id.recycler_brand_bac, "field 'recycler_brand_bac'");
		target.recycler_brand_bac = finder.castView(view,
				R.id.recycler_brand_bac, "field 'recycler_brand_bac'");
		view = finder.findRequiredView(source,
				R.id.load_status_view, "field 'loadStatusView'");
		target.loadStatusView = finder.castView(view,
				R.id.load_status_view, "field 'loadStatusView'");
		view = finder.findRequiredView(source,
				R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
		target.mSwipeToLoadLayout = finder.castView(view,
				R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
		view = finder.findRequiredView(source,
				R.id.swipe_target, "field 'recyclerList'");
		target.recyclerList = finder.castView(view,
				R.id.swipe_target, "field 'recyclerList'");
	}

	@Override
	public void unbind(T target) {
		target.img_brand_bac = null;
		target.recycler_brand_bac = null;
		target.loadStatusView = null;
		target.mSwipeToLoadLayout = null;
		target.recyclerList = null;
	}
}
