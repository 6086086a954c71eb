/*
 * A page fragment that hosts a top navigation list, a custom tab strip and a pager inside a
 * pull-to-refresh layout, plus a load-status view and floating buttons. initView inflates the
 * layout and finds the container views. initData wires the tabs, refresh and app-bar listeners,
 * then marks the fragment prepared and calls lazyLoad, which asks IndexNinePresenter for data only
 * once the fragment is both prepared and visible. The presenter is built with this fragment as its
 * IndexNineView and reaches the views through the getters. The floating-button views, the refresh
 * layout and the offset sit in static fields that other classes can read.
 */
package com.soltelio.shoppingguide.page.index.nine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1233527.R;
import com.soltelio.shoppingguide.page.index.nine.presenter.IndexNinePresenter;
import com.soltelio.shoppingguide.util.display.DensityUtil;
import com.soltelio.shoppingguide.util.stat.page.PageStatHelper;
import com.soltelio.shoppingguide.widget.HackyViewPager;
import com.dtk.lib_base.entity.IntentDataBean;
import com.dtk.lib_base.mvp.BaseChildFragment;
import com.dtk.lib_view.loadstatusview.LoadStatusView;
import com.dtk.lib_view.tablayout.CustomTabLayout;

/**
 * 主页-九块九
 */
public class IndexNineNewFragment extends BaseChildFragment implements IndexNineView, OnRefreshListener, View.OnClickListener {

    /**
     * These are static so the public static getters below can hand them to code that holds no
     * fragment instance; each run of initData overwrites them, so they point at the views of the
     * last fragment that ran it.
     */
    private static TextView floatBtnNumCurrent;//悬浮按钮-数量-当前
    private static TextView floatBtnNumTotal;//悬浮按钮-数量-总数
    private static RelativeLayout floatBtnLayout;//悬浮按钮-父布局
    private static LinearLayout floatBtnNumLayout;//悬浮按钮-数量
    private static LinearLayout floatBtnToTopLayout;//悬浮按钮-置顶
    /**
     * Last app-bar offset: 0 when the bar is fully expanded and negative as it scrolls up; it
     * decides whether pull-to-refresh is enabled.
     */
    public static int verticalOffset = 0;//垂直偏移量
    /**
     * Assigned in initView; like the float-button views it is static, so it refers to whichever
     * instance set it last.
     */
    public static SwipeToLoadLayout refreshLayout;//刷新布局
    private LinearLayout topBaseLayout;//顶部导航Base布局
    @Bind(R.id.recycler_nine_new_top_navigation)
    RecyclerView recyclerNineNewNavigation;//九块九顶部导航
    @Bind(R.id.tab)
    FrameLayout indicatorBase;//tab的指示器
    private CustomTabLayout tabLayout;
    @Bind(R.id.viewpager)
    HackyViewPager viewpager;//viewpager
    private IndexNinePresenter presenter;

    private String url = "";//页面跳转链接
    /**
     * True only inside onNewIntent while the URL is handed to the presenter, and reset right
     * after.
     */
    private boolean pendingIntentLoad = false;// 标识 PendingIntent 动作是否等待数据加载(true:等待)
    private CoordinatorLayout coordinatorLayout;
    private AppBarLayout appBarLayout;
    @Bind(R.id.load_status_view)
    LoadStatusView loadStatusView;

    public IndexNineNewFragment() {
    }


    public static IndexNineNewFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexNineNewFragment fragment = new IndexNineNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    //悬浮控件布局
    public static LinearLayout getFloatBtnNumLayout() {
        return floatBtnNumLayout;
    }

    public static RelativeLayout getFloatBtnLayout() {
        return floatBtnLayout;
    }

    public static TextView getFloatBtnNumCurrent() {
        return floatBtnNumCurrent;
    }

    public static TextView getFloatBtnNumTotal() {
        return floatBtnNumTotal;
    }

    public static LinearLayout getFloatBtnToTopLayout() {
        return floatBtnToTopLayout;
    }

    /*
    剔除 BACK 事件
     */
    public boolean isNonBackKey(int keyCode, KeyEvent event) {
        // Only KEYCODE_BACK yields false; every other key code yields true, and event is never
        // read.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_nine_new, container, false);
        topBaseLayout = rootView.findViewById(R.id.index_nine_top_base);
        int statusBarHeight = DensityUtil.getStatusBarHeight();
        // The top padding equals the status-bar height, so the navigation area sits below the
        // status bar; a height of 24 gives a padding of 24.
        topBaseLayout.setPadding(0, statusBarHeight, 0, 0);
        refreshLayout = rootView.findViewById(R.id.swipeToLoadLayout);
        coordinatorLayout = rootView.findViewById(R.id.coordinatorLayout);
        appBarLayout = rootView.findViewById(R.id.app_bar_layout);

    }

    @Override
    protected void initData() {

        initRetryListener();//添加错误视图重试事件
        //添加indicatorTab
        indicatorBase.addView(LayoutInflater.from(getContext()).inflate(R.layout.layout_indicator_tab_nine_new, indicatorBase, false));
        tabLayout = indicatorBase.findViewById(R.id.custom_smart_text_tab);
        tabLayout.setTabTextSize(14, 14);
        tabLayout.setScrollOffset(5);
        //下拉刷新设置
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setRefreshEnabled(false);//默认禁用下拉刷新,当滚动到顶部时可用

        floatBtnLayout = rootView.findViewById(R.id.relative_float_btn);
        floatBtnNumLayout = rootView.findViewById(R.id.linear_float_btn_num);
        floatBtnToTopLayout = rootView.findViewById(R.id.linear_float_btn_to_top);
        floatBtnNumCurrent = rootView.findViewById(R.id.tv_float_btn_num_current);
        floatBtnNumTotal = rootView.findViewById(R.id.tv_float_btn_num_total);

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                IndexNineNewFragment.verticalOffset = verticalOffset;
                // With offset 0 (bar fully expanded) refresh is enabled; with offset -80 (bar
                // partly collapsed) it is disabled, so a pull refreshes only when the page is at
                // its top.
                if (IndexNineNewFragment.verticalOffset >= 0) {
                    refreshLayout.setRefreshEnabled(true);
                } else {
                    refreshLayout.setRefreshEnabled(false);
                }
            }
        });

        /*
        视图初始化完成
         */
        isPrepared = true;
        // isPrepared is set only after every view and listener above exists, so lazyLoad's check
        // can pass only once setup is complete.
        lazyLoad();//自动加载
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onUserInvisible() {
        super.onUserInvisible();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Each time the fragment becomes visible to the user, it reports a page start after the base
     * handling has run.
     */
    @Override
    protected void onUserVisible() {
        super.onUserVisible();
        //统计页面开始
        PageStatHelper.onPageStart(activity.getApplicationContext(), "");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields, so loadStatusView can be null afterwards; the status methods
        // below check for that.
        ButterKnife.unbind(this);
    }

    @Override
    public void initPresenter() {
        presenter = new IndexNinePresenter(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Acts only when both the from-type extra and the serialized IntentDataBean extra are
        // present; otherwise the intent is ignored. The bean's URL is kept in url and passed to
        // the presenter's handleUrl.
        String fromType = intent.getStringExtra("INTENT_FROM_TYPE");
        IntentDataBean intentDataBean = (IntentDataBean) intent.getSerializableExtra("intentBean");
        //传入PendingIntent获得要执行的Intent动作
        if (fromType != null && intentDataBean != null) {
            url = intentDataBean.getUrl();
            pendingIntentLoad = true;
            if (pendingIntentLoad) {
                //处理跳转链接
                presenter.handleUrl(url);

                pendingIntentLoad = false;
            }
        }
    }

    @Override
    public void initExtra() {

    }

    @Override
    protected void lazyLoad() {
        // Runs only when the fragment is both visible and prepared; initData calls this right
        // after setting isPrepared, so if the fragment is not yet visible nothing loads at that
        // point.
        if (isVisibleToUser && isPrepared) {
            try {
                // Once the pager has an adapter, later calls skip loading; any exception thrown
                // inside is caught and ignored.
                if (viewpager.getAdapter() == null) {
                    // This is the same request code that the retry listener passes.
                    presenter.loadData(70002);
                }
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * The presenter is created with this fragment in initPresenter and reaches the host activity,
     * the child fragment manager and the views through these getters.
     */
    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public FragmentManager getPageFragmentManager() {
        return getChildFragmentManager();
    }

    @Override
    public RecyclerView getNavigationRecyclerView() {
        return recyclerNineNewNavigation;
    }

    @Override
    public AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    @Override
    public FrameLayout getIndicatorBase() {
        return indicatorBase;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return refreshLayout;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public ViewPager getViewPager() {
        return viewpager;
    }

    /**
     * Pull-to-refresh calls presenter.refresh, not loadData.
     */
    @Override
    public void onRefresh() {
        //刷新
        presenter.refresh();
    }

    /**
     * msg is ignored; each status method does nothing once the views have been unbound.
     */
    @Override
    public void showLoading(String msg) {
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
    public void onError(Throwable e) {
        if (loadStatusView != null) {
            loadStatusView.showError();
        }
    }

    @Override
    public void onNetError() {
        if (loadStatusView != null) {
            loadStatusView.showNetError();
        }
    }

    @Override
    public void initRetryListener() {
        if (loadStatusView != null) {
            // Retry repeats the first load with code 70002 and is skipped if the presenter has not
            // been created yet.
            loadStatusView.setRetryClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (presenter != null) {
                        presenter.loadData(70002);
                    }
                }
            });
        }
    }
}
