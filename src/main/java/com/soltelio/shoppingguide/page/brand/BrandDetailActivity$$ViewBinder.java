/*
 * Binds BrandDetailActivity's nine annotated views from its layout and clears them again on
 * unbind. Each id is found through the Finder, which reports a missing required view using the
 * quoted field description, and the view is cast to the type of its matching field.
 */
package com.soltelio.shoppingguide.page.brand;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1233527.R;

public class BrandDetailActivity$$ViewBinder<T extends BrandDetailActivity> implements
        ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
    	// Two back buttons and two title views are bound, linear_left_back with tv_top_title and
    	// linear_left_back1 with tv_top_title1. The activity gives both pairs the same text and
    	// click handling, and since every lookup is required, removing either id from the layout
    	// makes bind fail.
    	View view;
		view = finder.findRequiredView(source, R.id.linear_left_back, "field 'linear_left_back'");
		target.linear_left_back = finder.castView(view, R.id.linear_left_back, "field 'linear_left_back'");
		view = finder.findRequiredView(source, R.id.tv_top_title, "field 'tv_top_title'");
		target.tv_top_title = finder.castView(view, R.id.tv_top_title, "field 'tv_top_title'");
		view = finder.findRequiredView(source, R.id.linear_brand_change_title_base, "field 'linear_brand_change_title_base'");
		target.linear_brand_change_title_base = finder.castView(view, R.id.linear_brand_change_title_base, "field 'linear_brand_change_title_base'");
		view = finder.findRequiredView(source, R.id.linear_left_back1, "field 'linear_left_back1'");
		target.linear_left_back1 = finder.castView(view, R.id.linear_left_back1, "field 'linear_left_back1'");
		view = finder.findRequiredView(source, R.id.tv_top_title1, "field 'tv_top_title1'");
		target.tv_top_title1 = finder.castView(view, R.id.tv_top_title1, "field 'tv_top_title1'");
		view = finder.findRequiredView(source, R.id.load_status_view, "field 'loadStatusView'");
		target.loadStatusView = finder.castView(view, R.id.load_status_view, "field 'loadStatusView'");
		view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
		target.mSwipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
		view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipe_target'");
		target.swipe_target = finder.castView(view, R.id.swipe_target, "field 'swipe_target'");
		view = finder.findRequiredView(source, R.id.relative_brand_detail_title_base, "field 'relative_brand_detail_title_base'");
		target.relative_brand_detail_title_base = finder.castView(view, R.id.relative_brand_detail_title_base, "field 'relative_brand_detail_title_base'");
    }

    @Override
    public void unbind(T target) {
    	target.linear_left_back = null;
		target.tv_top_title = null;
		target.linear_brand_change_title_base = null;
		target.linear_left_back1 = null;
		target.tv_top_title1 = null;
		target.loadStatusView = null;
		target.mSwipeToLoadLayout = null;
		target.swipe_target = null;
		target.relative_brand_detail_title_base = null;
    }
}
