/*
 * Shows one category of a snap-up ranking. It asks the presenter for the list only once the page
 * is both prepared and visible, then splits the returned goods into one top block holding the
 * first three and one row for each remaining goods. The host activity is held from onAttach until
 * onDetach; it supplies the context for requests and the statistics values used to report exposure
 * while scrolling. Loading shows a skeleton over the status view, and errors or empty results
 * switch that view to its error or empty state. Tapping a top-three slot or a list row opens the
 * goods detail page with the current statistics route.
 */
package com.soltelio.shoppingguide.page.rank;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dataoke.shoppingguide.app1233527.R;
import com.soltelio.shoppingguide.model.IntentGoodsDetailBean;
import com.soltelio.shoppingguide.model.SnapUpListMultiItemPhp;
import com.soltelio.shoppingguide.page.rank.adapter.SnapUpListMultiAdapter;
import com.soltelio.shoppingguide.page.rank.contract.SnapUpListContract;
import com.soltelio.shoppingguide.page.rank.presenter.SnapUpListPresenter;
import com.soltelio.shoppingguide.util.ExposureTracker;
import com.soltelio.shoppingguide.util.intent.GoodsDetailNavigator;
import com.soltelio.shoppingguide.util.stat.page.PageStatHelper;
import com.soltelio.shoppingguide.util.stat.page.event.StatEventBuilder;
import com.soltelio.shoppingguide.widget.recycler.BetterRecyclerView;
import com.dtk.lib_base.entity.SnapUpListItemEntityPhp;
import com.dtk.lib_base.entity.goods.NormGoodsBean;
import com.dtk.lib_base.mvp.BasePresenter;
import com.dtk.lib_base.mvp.BaseMvpLazyFragment;
import com.dtk.lib_view.loadstatusview.LoadStatusView;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;

import java.util.ArrayList;
import java.util.List;

public class SnapUpListFragment extends BaseMvpLazyFragment implements SnapUpListContract.SnapUpListView {

    @Bind(R.id.load_status_view)
    LoadStatusView loadStatusView;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;

    private SnapUpListMultiAdapter adapter;

    private int pageId;
    private String pageName;
    private int pageIndex;

    private List<SnapUpListMultiItemPhp> dataList = new ArrayList<>();

    private SkeletonScreen skeletonScreen;

    /**
     * Set in either onAttach overload and cleared in onDetach, so every use below either checks it
     * for null or sits inside the try in reportExposure.
     */
    private SnapUpActivity activity;

    //数据上报
    private String fromStat;// 上一页点击事件路由
    private String categoryName;
    private String statRoute;// 当前点击事件路由
    /**
     * Number of rows put into dataList by the last successful load; reportExposure only reports
     * when this exceeds its limit.
     */
    private int loadedCount = 0;

    protected SnapUpListPresenter createPresenter() {
        return new SnapUpListPresenter();
    }

    @Override
    protected BasePresenter initPresenter() {
        return createPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_snap_up_list;
    }

    /**
     * Arguments go into a Bundle so that they are still there when the system recreates the
     * fragment; initView reads them back under the same keys.
     */
    public static SnapUpListFragment newInstance(int pageId, String pageName, int pageIndex, String fromStat) {
        Bundle bundle = new Bundle();
        bundle.putInt("page_id", pageId);
        bundle.putString("page_name", pageName);
        bundle.putInt("page_index", pageIndex);
        // Stored with putSerializable but read back with getString, which works because the stored
        // value is a String.
        bundle.putSerializable("page_from_stat", fromStat);
        SnapUpListFragment fragment = new SnapUpListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View rootView) {
        // If the arguments are missing, pageId falls back to -1 and pageIndex to 1.
        pageId = getArguments().getInt("page_id", -1);
        pageName = getArguments().getString("page_name");
        pageIndex = getArguments().getInt("page_index", 1);

        //数据上报
        fromStat = PageStatHelper.buildRoute(false, getArguments().getString("page_from_stat", ""),
                "\u75af\u62a2\u699c\u680f\u76ee\u9875");
        // The category label ends in a one-based number: pageIndex 0 gives a suffix of 1.
        categoryName = "\u75af\u62a2\u699c\u5206\u7c7b" + (pageIndex + 1);
        // statRoute extends fromStat with the category label and is attached to every goods detail
        // opened from this page.
        statRoute = PageStatHelper.buildRoute(false, fromStat, categoryName);

        // Pull-to-refresh is turned off, so after the first load a new request comes only from the
        // retry actions.
        swipeToLoadLayout.setRefreshEnabled(false);

        loadStatusView.setRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The activity is null after onDetach(), so a retry tapped then sends no request.
                if (activity != null) {
                    ((SnapUpListPresenter) getPresenter()).getSnapUpList(activity.getApplicationContext(), "" + pageId);
                }
            }
        });

        recyclerGoodsList.setLayoutManager(new LinearLayoutManager(getContext().getApplicationContext(),
                LinearLayoutManager.VERTICAL, false));
        adapter = new SnapUpListMultiAdapter(dataList);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.linear_snap_up_item_base:
                        // Row positions are offset by the single top block at position 0. The
                        // goods at index 3 of the response sits at position 1, so it is opened
                        // with rank 1 + 3 = 4.
                        openGoodsDetail(position + 3,
                                SnapUpListFragment.this.adapter.getData().get(position).getRankListSnap());
                        break;
                    case R.id.relative_rank_1_base:
                        openGoodsDetail(1,
                                SnapUpListFragment.this.adapter.getData().get(position).getRankTopSnap().getData().get(0));
                        break;
                    case R.id.relative_rank_2_base:
                        openGoodsDetail(2,
                                SnapUpListFragment.this.adapter.getData().get(position).getRankTopSnap().getData().get(1));
                        break;
                    case R.id.relative_rank_3_base:
                        openGoodsDetail(3,
                                SnapUpListFragment.this.adapter.getData().get(position).getRankTopSnap().getData().get(2));
                        break;
                    default:
                        break;
                }
            }
        });
        // A retry from the adapter sends the same request as the status view's retry button, and
        // likewise does nothing while detached.
        adapter.setOnLoadRetryListener(() -> {
            if (activity != null) {
                ((SnapUpListPresenter) getPresenter()).getSnapUpList(activity.getApplicationContext(),
                        "" + pageId);
            }
        });
        // The response is loaded as one complete list and showSnapUpList marks loading as ended,
        // so this callback has nothing to fetch.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

            }
        }, recyclerGoodsList);

        recyclerGoodsList.setAdapter(adapter);
        recyclerGoodsList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // This cast depends on the LinearLayoutManager set above.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int lastPosition = layoutManager.findLastVisibleItemPosition();//最后一个可见的item;
                // The last visible position is passed along with a limit of 10, so exposure is
                // only tracked once more than ten rows are loaded.
                reportExposure(lastPosition, 10);
            }
        });

        isPrepared = true;
        lazyLoad();
    }

    /**
     * 上报曝光率
     */
    private void reportExposure(int position, int childLimit) {
        try {
            // For example, 13 goods give 1 top block plus 10 rows, so 11 rows are loaded and
            // exposure is reported; 12 goods give 11 rows in total, which is not more than 10, so
            // nothing is reported.
            if (loadedCount > childLimit) {
                ExposureTracker.trackExposure(position, "" + loadedCount, childLimit,
                        activity.getStatPageName(),
                        activity.getStatPageId(),
                        activity.getStatPageType(),
                        activity.getStatRoute(),
                        recyclerGoodsList);
                ExposureTracker.uploadExposure(0, activity.getStatEventName(), activity.getStatRoute());
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void lazyLoad() {
        // Runs both when the page becomes visible and at the end of initView, and fetches only
        // once both flags are set. It skips the request when rows are already loaded, so switching
        // back to the tab does not reload it.
        if (isVisibleToUser && isPrepared) {
            if (dataList == null || dataList.size() == 0) {
                if (activity != null) {
                    ((SnapUpListPresenter) getPresenter()).getSnapUpList(activity.getApplicationContext(), "" + pageId);
                }
            }
        }
    }

    private void openGoodsDetail(int rankId, NormGoodsBean goods) {
        IntentGoodsDetailBean intentBean = new IntentGoodsDetailBean();
        intentBean.setId(goods.getId());
        intentBean.setImage(goods.getImage());
        intentBean.setGoodsName(goods.getTitle());

        // 便于后面的统计数据，添加路由参数
        StatEventBuilder statEventBuilder = new StatEventBuilder();
        statEventBuilder.setEventName("");
        statEventBuilder.setEventRoute(statRoute);
        intentBean.setEventRoute(statRoute);

        GoodsDetailNavigator.toGoodsDetail(getContext(), intentBean);
    }

    @Override
    public void showSnapUpList(SnapUpListItemEntityPhp itemEntity) {
        // A new list replaces the old one on each response. After an empty response dataList stays
        // empty, so the next lazyLoad call requests again.
        dataList = new ArrayList<>();
        loadedCount = 0;
        if (itemEntity != null) {
            // A copy of the response's banner, deadline and server time is made so that the top
            // block carries at most three goods instead of the full list.
            SnapUpListItemEntityPhp rankEntity = new SnapUpListItemEntityPhp();
            rankEntity.setBanner(itemEntity.getBanner());
            rankEntity.setDeadline(itemEntity.getDeadline());
            rankEntity.setServer_time(itemEntity.getServer_time());
            List<NormGoodsBean> backData = itemEntity.getData();
            if (null != backData && backData.size() > 0) {
                int length = backData.size();
                List<NormGoodsBean> topList = new ArrayList<>();
                // With more than three goods, the first three form the top block and each of the
                // others becomes a row; with one to three goods, only the top block is built.
                if (length > 3) {
                    SnapUpListMultiItemPhp topItem = new SnapUpListMultiItemPhp(SnapUpListMultiItemPhp.TYPE_TOP);
                    for (int i = 0; i < 3; i++) {
                        topList.add(backData.get(i));
                    }
                    rankEntity.setData(topList);
                    topItem.setRankTopSnap(rankEntity);
                    dataList.add(topItem);

                    for (int j = 3; j < length; j++) {
                        SnapUpListMultiItemPhp snapUpListMultiItemPhp = new SnapUpListMultiItemPhp(2);
                        snapUpListMultiItemPhp.setRankListSnap(backData.get(j));
                        dataList.add(snapUpListMultiItemPhp);
                    }
                    adapter.setNewData(dataList);
                    // Marks the end of the list with a no-more-goods message, because the whole
                    // list arrives in one response.
                    adapter.loadMoreEnd(activity.getResources().getString(R.string.load_end_no_more_goods));
                    loadedCount = dataList.size();// 上报曝光信息
                } else {
                    SnapUpListMultiItemPhp topItem = new SnapUpListMultiItemPhp(SnapUpListMultiItemPhp.TYPE_TOP);
                    for (NormGoodsBean dataBean : backData) {//赋值前3个
                        topList.add(dataBean);
                    }
                    rankEntity.setData(topList);
                    topItem.setRankTopSnap(rankEntity);
                    dataList.add(topItem);
                    adapter.setNewData(dataList);
                    adapter.loadMoreEnd(activity.getResources().getString(R.string.load_end_no_more_goods));
                    loadedCount = dataList.size();// 上报曝光信息
                }
            } else {
                loadStatusView.showEmpty();
            }
        } else {
            loadStatusView.showEmpty();
        }
    }

    @Override
    public void onError(Throwable e) {
        // The skeleton is hidden before the error view is shown. Its retry button then calls the
        // listener set in initView.
        super.onError(e);
        hideLoading();
        loadStatusView.showError();
    }

    @Override
    public void showLoading(String msg) {
        // Hides any skeleton that is already showing before a new one is bound, so repeated
        // loading calls leave only one on screen.
        hideLoading();
        skeletonScreen = Skeleton.bind(loadStatusView)
                .load(R.layout.view_layout_skeleton_snap_up)
                .shimmer(false)
                .show();
    }

    @Override
    public void hideLoading() {
        // The views may already be unbound when a late presenter callback arrives, so the status
        // view is checked before use.
        if (loadStatusView != null) {
            loadStatusView.showContent();
        }
        if (skeletonScreen != null) {
            skeletonScreen.hide();
        }
    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a SnapUpActivity; any other host makes this cast throw a
        // ClassCastException.
        activity = (SnapUpActivity) context;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (SnapUpActivity) activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the reference stops requests and exposure reports from using a detached
        // activity.
        activity = null;
    }
}
