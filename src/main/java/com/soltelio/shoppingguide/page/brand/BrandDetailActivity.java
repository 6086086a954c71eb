/*
 * Shows a brand detail list with pull-to-refresh, two title bars and a status view for the
 * loading, error and empty states. initData sets up the titles, clicks, retry and refresh, then
 * has BrandDetailPresenterImpl prepare and load. The presenter reaches the views through the
 * BrandListActivityView getters, and onDestroy releases it. A back click on either title bar
 * closes the page.
 */
package com.soltelio.shoppingguide.page.brand;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1233527.R;
import com.soltelio.shoppingguide.base.BaseActivity;
import com.soltelio.shoppingguide.page.brand.presenter.BrandDetailPresenter;
import com.soltelio.shoppingguide.page.brand.presenter.BrandDetailPresenterImpl;
import com.soltelio.shoppingguide.widget.recycler.BetterRecyclerView;
import com.dtk.lib_base.statusbar.ImmersiveHelper;
import com.dtk.lib_view.loadstatusview.LoadStatusView;

/**
 * 品牌
 */
public class BrandDetailActivity extends BaseActivity implements
		OnRefreshListener, BrandListActivityView {
	private String title = "Title";
	@Bind(R.id.linear_brand_change_title_base)
	LinearLayout linear_brand_change_title_base;
	@Bind(R.id.swipeToLoadLayout)
	SwipeToLoadLayout mSwipeToLoadLayout;
	@Bind(R.id.swipe_target)
	BetterRecyclerView swipe_target;

	@Bind(R.id.load_status_view)
	LoadStatusView loadStatusView;

	@Bind(R.id.linear_left_back)
	LinearLayout linear_left_back;
	@Bind(R.id.tv_top_title)
	TextView tv_top_title;
	@Bind(R.id.linear_left_back1)
	LinearLayout linear_left_back1;
	@Bind(R.id.tv_top_title1)
	TextView tv_top_title1;
	@Bind(R.id.relative_brand_detail_title_base)
	RelativeLayout relative_brand_detail_title_base;

	private BrandDetailPresenter presenter;

	@Override
	public int getLayoutResId() {
		return R.layout.activity_brand_detail;
	}

	@Override
	public void initPresenter() {
		presenter = new BrandDetailPresenterImpl(this);
	}


	@Override
	public void closePage() {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onInitExtras() {
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		// title is reset to an empty string, so both title views start blank whatever the field
		// held before.
		title = "";
		tv_top_title.setText(title);
		tv_top_title1.setText(title);
		linear_left_back.setOnClickListener(BrandDetailActivity.this);
		linear_left_back1.setOnClickListener(BrandDetailActivity.this);
		setRetryListener();
		mSwipeToLoadLayout.setOnRefreshListener(BrandDetailActivity.this);
		ImmersiveHelper.adaptTitleBar(this, relative_brand_detail_title_base, false);
		// prepare runs before the first loadData, which passes 70004, the same first-load code the
		// category fragment uses.
		presenter.prepare();
		presenter.loadData(70004);
	}

	@Override
	protected void onInitListeners() {

	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// The presenter is released before the base class tears the activity down.
		presenter.release();
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// Both back buttons share one case through fall-through, so either title bar closes
			// the page.
			case R.id.linear_left_back:
			case R.id.linear_left_back1:
				closePage();
				break;
		}
	}

	@Override
	public BaseActivity getBaseActivity() {
		return this;
	}

	@Override
	public LinearLayout getContainer() {
		return linear_brand_change_title_base;
	}

	@Override
	public SwipeToLoadLayout getSwipeLayout() {
		return mSwipeToLoadLayout;
	}

	@Override
	public BetterRecyclerView getRecyclerView() {
		return swipe_target;
	}

	@Override
	public void onRefresh() {
		// Pull-to-refresh reloads with 70001, while retry uses 70002.
		presenter.loadData(70001);
	}

	@Override
	public void showLoading(String msg) {
		// Each state method checks for null because loadStatusView only holds a view between bind
		// and unbind.
		if (loadStatusView != null) {
			loadStatusView.showLoading();
		}
	}

	@Override
	public void hideLoading() {
		if (loadStatusView != null) {
			loadStatusView.showContent();
		}
	}

	@Override
	public void showError(Throwable e) {
		if (loadStatusView != null) {
			loadStatusView.showError();
		}
	}

	@Override
	public void showEmpty() {
		if (loadStatusView != null) {
			loadStatusView.showEmpty();
		}
	}

	@Override
	public void setRetryListener() {
		if (loadStatusView != null) {
			loadStatusView.setRetryClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					presenter.loadData(70002);
				}
			});
		}
	}
}
