/*
 * An activity that shows a goods list under a title bar, with pull-to-refresh, a back button and a
 * load-status view. BaseActivity supplies intent, pageTag, disposable and the lifecycle hooks.
 * initData reads the title extra and hooks up refresh, the back click and retry. loadData asks
 * NineGatherGoodsPresenterImpl to set up the list and fetch goods, but only the first time. The
 * presenter gets this activity as its NineGatherGoodsView and reaches the list, the refresh
 * layout, the floating buttons, the disposable container and the intent through the getters;
 * progress and failures come back through the status methods.
 */
package com.soltelio.shoppingguide.page.index.nine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1233527.R;
import com.soltelio.shoppingguide.base.BaseActivity;
import com.soltelio.shoppingguide.page.index.nine.presenter.NineGatherGoodsPresenter;
import com.soltelio.shoppingguide.page.index.nine.presenter.NineGatherGoodsPresenterImpl;
import com.dtk.lib_base.statusbar.ImmersiveHelper;
import com.dtk.lib_view.loadstatusview.LoadStatusView;

/**
 * 九块九 聚合列表
 */
public class NineGatherGoodsListActivity extends BaseActivity implements OnRefreshListener, NineGatherGoodsView {
    @Bind(R.id.tv_goods_list_title)
    TextView tvGoodsListTitle;//标题
    @Bind(R.id.linear_left_back)
    LinearLayout linearLeftBack;//关闭按钮
    @Bind(R.id.load_status_view)
    LoadStatusView loadStatusView;
    @Bind(R.id.swipe_target)
    RecyclerView recyclerGoodsList;//商品列表
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.relative_float_btn)
    RelativeLayout relativeFloatBtn;//悬浮控制开关
    @Bind(R.id.linear_float_btn_num)
    LinearLayout linearFloatBtnNum;//悬浮控制开关-数量
    @Bind(R.id.tv_float_btn_num_current)
    TextView tvFloatBtnNumCurrent;//悬浮控制开关-当前数量
    @Bind(R.id.tv_float_btn_num_total)
    TextView tvFloatBtnNumTotal;//悬浮控制开关-数量总数
    @Bind(R.id.linear_float_btn_to_top)
    LinearLayout linearFloatBtnToTop;//悬浮控制开关-置顶
    @Bind(R.id.ll_title_bar)
    LinearLayout ll_title_bar;//标题栏

    /**
     * A placeholder until initData replaces it with the intent_title extra.
     */
    private String title = "Title";

    private NineGatherGoodsPresenter presenter;

    @Override
    public void initPresenter() {
        presenter = new NineGatherGoodsPresenterImpl(this);
    }

    @Override
    public void onInitExtras() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initPageTag() {
        // Prefixes the intent_tag extra with an underscore, so "list" gives "_list"; a missing
        // extra gives "_null" through string concatenation.
        pageTag = "_" + intent.getStringExtra("intent_tag");
    }

    @Override
    protected void loadData() {
        // Loads only while the list has no adapter, so a repeated call does not reset it; initList
        // runs before the first fetch with code 70002.
        if (recyclerGoodsList.getAdapter() == null) {
            presenter.initList();
            presenter.loadGoodsList(70002);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_nine_gather_goods_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        title = intent.getStringExtra("intent_title");

        initRetryListener();//添加错误视图重试事件
        mSwipeToLoadLayout.setOnRefreshListener(this);

        //设置点击事件
        linearLeftBack.setOnClickListener(this);
        //设置标题
        tvGoodsListTitle.setText(title);
        //状态栏
        ImmersiveHelper.adaptTitleBar(this, ll_title_bar, true);
    }

    @Override
    public void onClick(View v) {
        // Only the back button has a case; any other id falls to default and does nothing.
        switch (v.getId()) {
            case R.id.linear_left_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public Activity getHostActivity() {
        return this;
    }

    /**
     * Returns the inherited disposable container so the presenter can reach it through its view.
     */
    @Override
    public io.reactivex.disposables.CompositeDisposable getDisposable() {
        return disposable;
    }

    @Override
    public RecyclerView getGoodsRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public Intent getActivityIntent() {
        return intent;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public RelativeLayout getFloatBtnLayout() {
        return relativeFloatBtn;
    }

    @Override
    public LinearLayout getFloatBtnNumLayout() {
        return linearFloatBtnNum;
    }

    @Override
    public TextView getFloatBtnNumCurrent() {
        return tvFloatBtnNumCurrent;
    }

    @Override
    public TextView getFloatBtnNumTotal() {
        return tvFloatBtnNumTotal;
    }

    @Override
    public LinearLayout getFloatBtnToTopLayout() {
        return linearFloatBtnToTop;
    }

    /**
     * Pull-to-refresh fetches with code 70001, while the first load and retry both use 70002.
     */
    @Override
    public void onRefresh() {
        //刷新
        presenter.loadGoodsList(70001);
    }

    /**
     * msg is not shown; each status method is skipped when loadStatusView is null.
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
            // Retry repeats the first fetch with 70002 but does not call initList again.
            loadStatusView.setRetryClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (presenter != null) {
                        presenter.loadGoodsList(70002);
                    }

                }
            });
        }
    }
}
