/*
 * Shows the brand screen: a title bar, a tab strip and a pager of categories, with a status view
 * for the loading, error and empty states. onCreate looks up the pager and floating-button views
 * into static fields and stretches the top bar under the status bar. initData then builds the tab
 * strip and asks BrandTabPresenterImpl to load the tabs. The presenter reaches the widgets through
 * the BrandTabView getters and reports progress through the show and hide methods, while retry
 * calls loadTabs again and the back button calls finish.
 */
package com.soltelio.shoppingguide.page.brand;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dataoke.shoppingguide.app1233527.R;
import com.soltelio.shoppingguide.base.BaseActivity;
import com.soltelio.shoppingguide.page.brand.presenter.BrandTabPresenter;
import com.soltelio.shoppingguide.page.brand.presenter.BrandTabPresenterImpl;
import com.soltelio.shoppingguide.util.display.DensityUtil;
import com.soltelio.shoppingguide.util.stat.page.PageStatHelper;
import com.soltelio.shoppingguide.widget.HackyViewPager;
import com.dtk.lib_base.statusbar.ImmersiveHelper;
import com.dtk.lib_view.loadstatusview.LoadStatusView;
import com.dtk.lib_view.tablayout.CustomTabLayout;

/**
 * 品牌界面
 */
public class BrandActivity extends BaseActivity implements BrandTabView {
	private String title = "Title";
	/**
	 * These fields are static so other classes can reach the pager and floating-button views
	 * through the class without an instance; each run of onCreate overwrites them with the newest
	 * activity's views.
	 */
	public static HackyViewPager viewPager;
	private CustomTabLayout tabLayout;
	private static TextView tvFloatBtnNumCurrent;
	private static TextView tvFloatBtnNumTotal;
	private static LinearLayout linearFloatBtnNum;
	private static LinearLayout linearFloatBtnToTop;
	private static RelativeLayout relativeFloatBtn;
	@Bind(R.id.ll_title_bar)
	LinearLayout llTitleBar;
	@Bind(R.id.linear_brand_top_base)
	LinearLayout linear_brand_top_base;
	@Bind(R.id.load_status_view)
	LoadStatusView loadStatusView;
	@Bind(R.id.tab)
	FrameLayout tab;
	@Bind(R.id.linear_left_back)
	LinearLayout linear_left_back;
	@Bind(R.id.tv_title)
	TextView tv_title;
	@Bind(R.id.img_top_bar)
	ImageView img_top_bar;

	private BrandTabPresenter presenter;

	public static RelativeLayout getRelativeFloatBtn() {
		return relativeFloatBtn;
	}

	public static LinearLayout getLinearFloatBtnNum() {
		return linearFloatBtnNum;
	}

	public static TextView getTvFloatBtnNumCurrent() {
		return tvFloatBtnNumCurrent;
	}

	public static TextView getTvFloatBtnNumTotal() {
		return tvFloatBtnNumTotal;
	}

	public static LinearLayout getLinearFloatBtnToTop() {
		return linearFloatBtnToTop;
	}

	@Override
	public int getLayoutResId() {
		return R.layout.activity_brand;
	}

	@Override
	public void initPresenter() {
		presenter = new BrandTabPresenterImpl(this);
	}

	@Override
	public void closePage() {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		viewPager = (HackyViewPager) findViewById(R.id.viewpager);
		tvFloatBtnNumCurrent = (TextView) findViewById(R.id.tv_float_btn_num_current);
		tvFloatBtnNumTotal = (TextView) findViewById(R.id.tv_float_btn_num_total);
		linearFloatBtnNum = (LinearLayout) findViewById(R.id.linear_float_btn_num);
		linearFloatBtnToTop = (LinearLayout) findViewById(R.id.linear_float_btn_to_top);
		relativeFloatBtn = (RelativeLayout) findViewById(R.id.relative_float_btn);
		ImmersiveHelper.adaptTitleBar(this, llTitleBar, true);
		// From Lollipop on, the top background block and image grow by the status bar height so
		// they reach beneath it, e.g. a 150 px block with a 60 px status bar becomes 210 px. The
		// sum is only right when the layout gives a fixed pixel height, and both parents must be
		// RelativeLayouts for the casts to succeed.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			int statusBarHeight = DensityUtil.getStatusBarHeight();
			RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) linear_brand_top_base
					.getLayoutParams();
			params1.height = params1.height + statusBarHeight;
			linear_brand_top_base.setLayoutParams(params1);
			RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) img_top_bar
					.getLayoutParams();
			params2.height = statusBarHeight + params2.height;
			img_top_bar.setLayoutParams(params2);
		}
	}

	@Override
	protected void onInitExtras() {
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		title = intent.getStringExtra("intent_title");
		linear_left_back.setOnClickListener(BrandActivity.this);
		// Retry is wired before the first load, so an error state shown during loadTabs can
		// already start another attempt.
		setRetryListener();
		//设置Tab
		View view = LayoutInflater.from(getApplicationContext())
				.inflate(R.layout.layout_indicator_custom_tab_brand, tab, false);
		tab.addView(view);
		tabLayout = tab.findViewById(R.id.custom_smart_text_tab);
		tabLayout.setTabTextSize(15.0F, 15.0F);
		// Needs initPresenter to have run first, because presenter is only assigned there.
		presenter.loadTabs();
	}

	@Override
	protected void onInitListeners() {

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reports a page start with an empty page name on every resume.
		PageStatHelper.onPageStart(this.getApplicationContext(), "");
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	public void onClick(View v) {
		// Only the back button is handled; clicks on any other view do nothing.
		switch (v.getId()) {
			case R.id.linear_left_back:
				closePage();
				break;
		}
	}

	@Override
	public BaseActivity getBaseActivity() {
		return this;
	}

	@Override
	public CustomTabLayout getTabLayout() {
		return tabLayout;
	}

	@Override
	public HackyViewPager getViewPager() {
		return viewPager;
	}

	@Override
	public TextView getTitleView() {
		return tv_title;
	}

	@Override
	public ImageView getBackImage() {
		return img_top_bar;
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
			// Retry repeats the same loadTabs request that initData makes.
			loadStatusView.setRetryClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					presenter.loadTabs();
				}
			});
		}
	}
}
