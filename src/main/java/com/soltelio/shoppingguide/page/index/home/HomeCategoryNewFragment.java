/*
 * Shows one home-page category as a two-column goods grid with pull-to-refresh, a skeleton
 * placeholder while loading, and error and empty states. initViews reads the arguments written by
 * newInstance, sets up the grid, and calls loadData, which hands work to
 * HomeCategoryPresenterImpl. The presenter then calls back through the HomeCategoryView getters
 * and the show and hide methods. Float-button views come from static getters on
 * IndexHomeNewFragment or IndexNineNewFragment, chosen by pageFromStat. The EventBus registration
 * lasts from onCreateView to onDestroyView, and a LoginPoster event makes the presenter refresh
 * user state.
 */
package com.soltelio.shoppingguide.page.index.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app1233527.R;
import com.soltelio.shoppingguide.base.BaseFragment;
import com.soltelio.shoppingguide.page.index.home.presenter.HomeCategoryPresenter;
import com.soltelio.shoppingguide.page.index.home.presenter.HomeCategoryPresenterImpl;
import com.soltelio.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.soltelio.shoppingguide.util.recycler.SpaceItemDecoration;
import com.soltelio.shoppingguide.util.stat.page.PageStatHelper;
import com.soltelio.shoppingguide.widget.GoodsListOrderByView;
import com.soltelio.shoppingguide.widget.recycler.BetterRecyclerView;
import com.dtk.lib_base.entity.LoginPoster;
import com.dtk.lib_view.loadstatusview.LoadStatusView;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页商品分类列表 Fragment
 */
public class HomeCategoryNewFragment extends BaseFragment implements OnRefreshListener,
        OnItemClickListener,
        HomeCategoryView {

    @Bind(R.id.load_status_view)
    LoadStatusView loadStatusView;
    @Bind(R.id.order_view_today_category)
    GoodsListOrderByView orderView;
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    private GridLayoutManager layoutManager;
    private HomeCategoryPresenter presenter;
    private SkeletonScreen skeletonScreen;
    /**
     * Defaults of "" stay in place when the matching argument is missing or empty, so getPageId
     * and getPageName do not return null after initViews.
     */
    private String pageId = "", pageName = "";
    private String statPageName = "";
    private String pageFromStat = "";
    /**
     * Zero-based tab position; the statistics names add one to it.
     */
    private int pageIndex = 1;

    /**
     * 获取 HomeCategoryNewFragment 实例对象
     *
     * @param pageName 列表分类名字
     * @param pageId   列表分类 ID
     * @return HomeCategoryNewFragment
     */
    public static HomeCategoryNewFragment newInstance(String pageName, int pageId, int positionIndex, String pageFromStat) {
        Bundle bundle = new Bundle();
        // Concatenating with "" turns the values into strings: pageId 5 becomes "5", and a null
        // pageName becomes "null", which initViews then keeps because it is not empty.
        bundle.putString("page_name", "" + pageName);
        bundle.putString("page_id", "" + pageId);
        bundle.putInt("page_index", positionIndex);
        bundle.putString("page_from_stat", pageFromStat);
        HomeCategoryNewFragment fragment = new HomeCategoryNewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // bind view
        View mRootView = super.onCreateView(inflater, container,
                savedInstanceState);
        // Fills the four @Bind fields through HomeCategoryNewFragment$$ViewBinder, failing if the
        // layout lacks any of their ids.
        ButterKnife.bind(this, mRootView);
        // eventBus 注册
        EventBus.getDefault().register(this);
        return mRootView;
    }

    @Override
    protected void inflateContent(LayoutInflater inflater, ViewGroup container,
                                  Bundle savedInstanceState) {
        // Stores the inflated layout in the inherited rootView rather than returning it. Passing
        // false leaves attaching to the fragment system.
        rootView = inflater.inflate(
                R.layout.fragment_home_category, container, false);
    }

    @Override
    public void initPresenter() {
        presenter = new HomeCategoryPresenterImpl(this);
    }

    @Override
    protected void initViews() {
        String pageId = getArguments().getString("page_id");
        if (!TextUtils.isEmpty(pageId)) {
            this.pageId = pageId;
        }
        String pageName = getArguments().getString("page_name");
        if (!TextUtils.isEmpty(pageName)) {
            this.pageName = pageName;
        }
        // Falls back to 1 when no index was stored.
        pageIndex = getArguments().getInt("page_index", 1);
        pageFromStat = getArguments().getString("page_from_stat", "");
        // For positionIndex 0 the route ends in "首页顶部分类1"; with no stored index the default of 1
        // makes it "首页顶部分类2".
        statPageName = PageStatHelper.buildRoute(false, pageFromStat, "首页顶部分类" + (pageIndex + 1));

        setRetryListener();

        // 商品列表
        recyclerGoodsList.setHasFixedSize(true);
        // Two columns per row.
        layoutManager = new GridLayoutManager(getContext(), 2);
        recyclerGoodsList.setLayoutManager(layoutManager);
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(
                getContext().getApplicationContext(),
                SpaceItemDecoration.TYPE_GOODS_GRID, 0);
        recyclerGoodsList.addItemDecoration(spaceItemDecoration);
        // 监听 注册
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // view 准备完毕
        isViewReady = true;

        loadData();
    }

    @Override
    protected void loadData() {
        // Loads only when both visible and laid out. If the fragment is not yet visible, this call
        // does nothing.
        if (isVisibleToUser && isViewReady) {
            // The position is first reset to 1. On a later visit the adapter already exists, so it
            // is replaced by the last visible item; if that is item 14, the presenter receives 1
            // and then 14.
            presenter.updatePosition(1);
            // goods list adapter 判断
            if (recyclerGoodsList.getAdapter() == null) {
                // 首次加载 商品列表
                presenter.initGoodsList();
                presenter.initFloatButton();
                // The first load and the retry click both pass 70002, while pull-to-refresh passes
                // 70001.
                presenter.loadGoodsList(70002);
            } else {
                presenter.updatePosition(layoutManager.findLastVisibleItemPosition());
            }
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        if (pageId == null) {
            this.pageName = getArguments().getString("page_name");
            this.pageId = getArguments().getString("page_id");
            pageIndex = getArguments().getInt("page_index", 1);
            pageFromStat = getArguments().getString("page_from_stat", "");
            statPageName = PageStatHelper.buildRoute(false, pageFromStat, "首页顶部分类" + (pageIndex + 1));
        }
        // Every time the page becomes visible, this logs a click event under the tab's route name
        // and starts page timing under pageName.
        PageStatHelper.onEvent(activity.getApplicationContext(), "click", "首页顶部分类" + (pageIndex + 1), pageFromStat, "normal", null);
        PageStatHelper.onPageStart(activity.getApplicationContext(), pageName);
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginPoster poster) {
        // Skips the refresh if an event arrives while the presenter is unset.
        if (presenter != null) {
            presenter.refreshUserState();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Unbinding nulls the bound fields, which is why hideLoading, showError and showEmpty
        // check loadStatusView for null.
        ButterKnife.unbind(this);
        // 取消 eventBus 注册
        if (EventBus.getDefault().isRegistered(this)) {
            // The registration made in onCreateView is removed here, so each view lifetime holds
            // one EventBus registration.
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    /**
     * 获取分类 pageId
     */
    @Override
    public String getPageId() {
        return pageId;
    }

    /**
     * 获取分类名称
     */
    @Override
    public String getPageName() {
        return pageName;
    }

    /**
     * 获取统计布局名称
     */
    @Override
    public String getStatPageName() {
        return statPageName;
    }

    @Override
    public View getBannerView() {
        // The banner and snap line belong to the host IndexHomeNewFragment; this category page
        // hands them to the presenter through static getters.
        return IndexHomeNewFragment.getAllBacBanner();
    }

    @Override
    public View getLineSnapBottom() {
        return IndexHomeNewFragment.getLineSnapBottom();
    }

    @Override
    public GoodsListOrderByView getOrderView() {
        return orderView;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public GridLayoutManager getLayoutManager() {
        return layoutManager;
    }

    /** A page of the 9.9 tab uses that tab's float button, a Home page Home's. */
    private boolean isNine() {
        return "nine".equals(pageFromStat);
    }

    @Override
    public LinearLayout getDragFloatView() {
        return IndexHomeNewFragment.getDragFloatView();
    }

    @Override
    public RelativeLayout getFloatBtnLayout() {
        // pageFromStat is read in initViews, so until then the Home tab's views are returned.
        return isNine() ? IndexNineNewFragment.getFloatBtnLayout() : IndexHomeNewFragment.getFloatBtnLayout();
    }

    @Override
    public LinearLayout getFloatBtnNumLayout() {
        return isNine() ? IndexNineNewFragment.getFloatBtnNumLayout() : IndexHomeNewFragment.getFloatBtnNumLayout();
    }

    @Override
    public TextView getFloatBtnNumCurrent() {
        return isNine() ? IndexNineNewFragment.getFloatBtnNumCurrent() : IndexHomeNewFragment.getCurrentNumText();
    }

    @Override
    public TextView getFloatBtnNumTotal() {
        return isNine() ? IndexNineNewFragment.getFloatBtnNumTotal() : IndexHomeNewFragment.getTotalNumText();
    }

    @Override
    public LinearLayout getFloatBtnToTopLayout() {
        return isNine() ? IndexNineNewFragment.getFloatBtnToTopLayout() : IndexHomeNewFragment.getFloatBtnToTopLayout();
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh reloads the goods list with a different code than the first load.
        presenter.loadGoodsList(70001);
    }

    @Override
    public void showLoading(String msg) {
        // Hides any skeleton already showing before its reference is overwritten, so it cannot
        // stay on screen.
        hideLoading();
        // The shimmering skeleton covers loadStatusView and is kept in skeletonScreen so
        // hideLoading can remove it.
        skeletonScreen = Skeleton.bind(loadStatusView)
                .load(R.layout.view_layout_skeleton_home_category)
                .shimmer(true)
                .duration(1000)
                .color(R.color.skeleton_shimmer_color)
                .angle(30)
                .show();
    }

    @Override
    public void hideLoading() {
        if (loadStatusView != null) {
            // Showing content first clears any earlier error or empty state.
            loadStatusView.showContent();
        }
        if (skeletonScreen != null) {
            skeletonScreen.hide();
        }
    }

    @Override
    public void showError(Throwable throwable) {
        hideLoading();
        if (loadStatusView != null) {
            loadStatusView.showError();
        }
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
        // 点击重试事件
        loadStatusView.setRetryClickListener(view -> {
            // Reloads only while activity is non-null, so a click after detaching does nothing.
            if (activity != null) {
                presenter.loadGoodsList(70002);
            }
        });
    }

}
