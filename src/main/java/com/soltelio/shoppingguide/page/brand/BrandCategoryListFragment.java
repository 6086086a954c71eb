/*
 * Shows one brand category page inside the brand pager: a background image, a brand list and a
 * pull-to-refresh list, all loaded through BrandPickPresenterImpl. newInstance packs the page
 * values into arguments. initViews unpacks them, loads the background image with Glide and starts
 * the first load, which only runs when the fragment is visible, its view is ready and the list has
 * no adapter yet. The presenter reads the page values and views through the BrandPickView getters
 * and drives the skeleton, error and empty states, while pull-to-refresh and retry each call
 * loadData with their own code.
 */
package com.soltelio.shoppingguide.page.brand;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app1233527.R;
import com.soltelio.shoppingguide.base.BaseFragment;
import com.soltelio.shoppingguide.page.brand.presenter.BrandPickPresenter;
import com.soltelio.shoppingguide.page.brand.presenter.BrandPickPresenterImpl;
import com.soltelio.shoppingguide.util.stat.page.PageStatHelper;
import com.soltelio.shoppingguide.widget.recycler.BetterRecyclerView;
import com.dtk.lib_view.loadstatusview.LoadStatusView;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;

/**
 * 品牌界面的各个分类
 */
public class BrandCategoryListFragment extends BaseFragment implements
		OnRefreshListener,
		com.bigkoo.convenientbanner.listener.OnItemClickListener, BrandPickView {
	@Bind(R.id.load_status_view)
	LoadStatusView loadStatusView;
	@Bind(R.id.swipe_target)
	BetterRecyclerView recyclerList;
	@Bind(R.id.swipeToLoadLayout)
	SwipeToLoadLayout mSwipeToLoadLayout;
	private int currentPage = 0;
	private BrandPickPresenter presenter;
	private int pageId;
	private int pageIndex;
	private String pageName;
	private String paramStr1;
	private String paramStr2;
	/**
	 * The strings are stored with putSerializable and read back with getString, which works
	 * because the Bundle keeps the String object itself under the key.
	 */
	public static BrandCategoryListFragment newInstance(int pageId,
	                                                    String pageName, String paramStr1, String paramStr2, int pageIndex, String pageUrl, String fromStat) {
		Bundle args = new Bundle();
		args.putInt("page_id", pageId);
		args.putString("page_name", pageName);
		args.putSerializable("PAGE_STR_PARAM1", paramStr1);
		args.putSerializable("PAGE_STR_PARAM2", paramStr2);
		args.putInt("page_index", pageIndex);
		args.putSerializable("page_from_stat", fromStat);
		args.putString("page_url", pageUrl);
		BrandCategoryListFragment fragment = new BrandCategoryListFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	protected void inflateContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_brand_list, container, false);
	}

	@Override
	protected void initViews() {
		setRetryListener();
		// Missing keys fall back to -1 for the page id and 1 for the index.
		pageId = getArguments().getInt("page_id", -1);
		pageName = getArguments().getString("page_name");
		pageIndex = getArguments().getInt("page_index", 1);
		paramStr1 = getArguments().getString("PAGE_STR_PARAM1");
		paramStr2 = getArguments().getString("PAGE_STR_PARAM2");
		// The route gets a one-based position, so pageIndex 0 becomes "1".
		fromStat = PageStatHelper.buildRoute(false, getArguments().getString("page_from_stat"), (pageIndex + 1) + "");
		pageUrl = getArguments().getString("page_url");
		// The placeholder drawable shows in the background image until the pageUrl image has
		// loaded.
		Glide.with(getContext())
				.load(pageUrl)
				.placeholder(R.drawable.icon_brand_item_bac1)
				.into(img_brand_bac);
		// The flag is set just before loadData, which does nothing until the view is ready and the
		// fragment is visible.
		isViewReady = true;
		loadData();
		mSwipeToLoadLayout.setOnRefreshListener(BrandCategoryListFragment.this);
	}

	@Override
	protected void onVisible() {
		super.onVisible();
		if (isVisibleToUser) {
			// If the page fields are still unset when the page becomes visible, they are read
			// again from the arguments with the same defaults as in initViews.
			if (pageName == null) {
				pageId = getArguments().getInt("page_id", -1);
				pageName = getArguments().getString("page_name");
				paramStr1 = getArguments().getString("PAGE_STR_PARAM1");
				paramStr2 = getArguments().getString("PAGE_STR_PARAM2");
				pageIndex = getArguments().getInt("page_index", 1);
			}
		}
	}

	@Override
	protected void onInvisible() {
		super.onInvisible();
	}

	@Override
	protected void loadData() {
		if (isVisibleToUser && isViewReady) {
			try {
				// The adapter check limits this path to the first load: once the list has an
				// adapter, later calls to loadData do not fetch again, and a detached fragment
				// with no activity is skipped as well.
				if (recyclerList.getAdapter() == null) {
					if (activity != null) {
						presenter.prepare();
						presenter.loadData(70004);
					}
				}
			} catch (Exception e) {
			}
		}
	}

	@Override
	public void initPresenter() {
		presenter = new BrandPickPresenterImpl(this);
	}

	@Override
	public void onNewIntent(Intent intent) {
	}

	@Override
	public void onItemClick(int position) {
	}

	@Override
	public void onRefresh() {
		// Pull-to-refresh fetches again with code 70001, where the first load uses 70004.
		presenter.loadData(70001);
	}

	@Override
	public Activity getHostActivity() {
		return activity;
	}

	@Override
	public BetterRecyclerView getRecyclerList() {
		return recyclerList;
	}

	@Override
	public int getPageId() {
		return pageId;
	}

	@Override
	public String getPageName() {
		return pageName;
	}

	@Override
	public String getParam1() {
		return paramStr1;
	}

	@Override
	public String getParam2() {
		return paramStr2;
	}

	@Override
	public String getFromStat() {
		return fromStat;
	}

	@Bind(R.id.img_brand_bac)
	ImageView img_brand_bac;
	@Bind(R.id.recycler_brand_bac)
	RecyclerView recycler_brand_bac;

	@Override
	public ImageView getBacImage() {
		return img_brand_bac;
	}

	@Override
	public RecyclerView getBacRecycler() {
		return recycler_brand_bac;
	}

	private String pageUrl;
	private String fromStat;

	@Override
	public SwipeToLoadLayout getSwipeLayout() {
		return mSwipeToLoadLayout;
	}

	@Override
	public String getPageUrl() {
		return pageUrl;
	}

	private SkeletonScreen skeletonScreen;
	@Override
	public void showLoading(String msg) {
		// Hides any skeleton already showing first, so skeletonScreen only ever holds the latest
		// skeleton, and that is the one hideLoading removes.
		hideLoading();
		// Covers loadStatusView with the brand skeleton layout, shimmering over a 1000 ms cycle at
		// a 30 degree angle, until hideLoading runs.
		skeletonScreen = Skeleton.bind(loadStatusView)
				.load(R.layout.view_layout_skeleton_brand_1)
				.shimmer(true)
				.duration(1000)
				.color(R.color.skeleton_shimmer_color)
				.angle(30)
				.show();
	}

	@Override
	public void hideLoading() {
		if (loadStatusView != null) {
			loadStatusView.showContent();
		}
		// skeletonScreen stays null until the first showLoading, so this check keeps hideLoading
		// usable before any skeleton exists.
		if (skeletonScreen != null) {
			skeletonScreen.hide();
		}
	}

	@Override
	public void showError(Throwable e) {
		// Error and empty both hide the skeleton first so their state is not left covered by the
		// shimmer.
		hideLoading();
		if (loadStatusView != null)
			loadStatusView.showError();
	}

	@Override
	public void showEmpty() {
		hideLoading();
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
					// Retry fetches with code 70002, which differs from refresh (70001) and first
					// load (70004).
					presenter.loadData(70002);
				}
			});
		}
	}
}
