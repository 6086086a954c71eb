/*
 * Shows one brand-sale category page: a background image loaded from a URL, and a pull-to-refresh
 * list whose first load, refresh and retry all go through a BrandPickListPresenter. newInstance
 * packs the page id, name, params, index, URL and source into the arguments. initViews reads them
 * back, builds the stat route, loads the image and starts the first load. The presenter gets this
 * fragment as its BrandPickView: the getters expose the arguments and views, and the show and hide
 * methods switch the status view between skeleton, content, error and empty. isVisibleToUser and
 * isViewReady, inherited from the base class, gate loadData.
 */
package com.soltelio.shoppingguide.page.brand;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app1233527.R;
import com.soltelio.shoppingguide.base.BaseFragment;
import com.soltelio.shoppingguide.page.brand.presenter.BrandPickListPresenter;
import com.soltelio.shoppingguide.page.brand.presenter.BrandPickPresenter;
import com.soltelio.shoppingguide.page.brand.bean.CountdownTimerFinishEvent;
import com.soltelio.shoppingguide.util.stat.page.PageStatHelper;
import com.soltelio.shoppingguide.widget.recycler.BetterRecyclerView;
import com.dtk.lib_view.loadstatusview.LoadStatusView;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BrandPickListFragment extends BaseFragment
        implements com.aspsine.swipetoloadlayout.OnRefreshListener,
        com.bigkoo.convenientbanner.listener.OnItemClickListener,
        BrandPickView {
    private int pageId;
    private String pageName;
    private int pageIndex;
    /**
     * 入参
     */
    private String param1, param2;
    /**
     * 页面进入来源
     */
    private String fromStat;
    private int offset = 0;
    @Bind(R.id.load_status_view)
    LoadStatusView loadStatusView;
    /**
     * Holds the skeleton shown by showLoading. It stays null until the first showLoading, which is
     * why hideLoading checks it before hiding.
     */
    private SkeletonScreen skeletonScreen;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerList;
    @Bind(R.id.img_brand_bac)
    ImageView img_brand_bac;
    @Bind(R.id.recycler_brand_bac)
    RecyclerView recycler_brand_bac;
    private String pageUrl;
    /**
     * Created in initPresenter. loadData, onRefresh, the retry click and onDestroyView all call it
     * directly, so they assume initPresenter has already run.
     */
    private BrandPickPresenter pickPresenter;

    /**
     * 创建fragment
     */
    public static BrandPickListFragment newInstance(int pageId, String pageName,
                                                    String param1, String param2,
                                                    int pageIndex,
                                                    String pageUrl,
                                                    String fromStat) {
        // Keys here must match the ones read in initViews and onVisible. A renamed key silently
        // falls back to its default: -1 for page id, 1 for page index, null for strings.
        Bundle bundle = new Bundle();
        bundle.putInt("page_id", pageId);
        bundle.putString("page_name", pageName);
        // param1, param2 and fromStat are stored with putSerializable but read back with
        // getString. This works because the stored values are Strings.
        bundle.putSerializable("PAGE_STR_PARAM1", param1);
        bundle.putSerializable("PAGE_STR_PARAM2", param2);
        bundle.putInt("page_index", pageIndex);
        bundle.putSerializable("page_from_stat", fromStat);
        bundle.putString("page_url", pageUrl);

        BrandPickListFragment fragment = new BrandPickListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void inflateContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_brand_list, container, false);
    }

    @Override
    protected void initViews() {

        // setRetryListener does nothing when loadStatusView is null, so retry clicks work only if
        // the views are bound before initViews runs.
        setRetryListener();

        pageId = getArguments().getInt("page_id", -1);
        pageName = getArguments().getString("page_name");
        param1 = getArguments().getString("PAGE_STR_PARAM1");
        param2 = getArguments().getString("PAGE_STR_PARAM2");
        pageIndex = getArguments().getInt("page_index", 1);
        // The route label ends with pageIndex + 1, so the first tab (index 0) appears as category
        // 1, and a missing index (default 1) appears as category 2.
        fromStat = PageStatHelper.buildRoute(false,
                getArguments().getString("page_from_stat"),
                "品牌特卖栏目页/品牌特卖分类" + (pageIndex + 1));

        pageUrl = getArguments().getString("page_url");
        // The placeholder drawable stays visible while the background image at pageUrl is fetched.
        Glide
                .with(getContext())
                .load(pageUrl)
                .placeholder(R.drawable.icon_brand_item_bac1)
                .into(img_brand_bac);

        // This must be set before loadData. Otherwise the isViewReady check returns early and
        // the first load never starts.
        isViewReady = true;

        // loadData still returns early if the fragment is not visible to the user. In that case
        // the first load waits for a later loadData call.
        loadData();

        // Pull-to-refresh calls onRefresh, which reloads through the presenter without the
        // visibility and adapter checks of loadData.
        mSwipeToLoadLayout.setOnRefreshListener(this);

    }

    @Override
    protected void onVisible() {
        super.onVisible();

        // This re-reads the arguments only when pageName is still null, meaning initViews has not
        // yet filled the fields.
        if (isVisibleToUser && pageName == null) {
            pageId = getArguments().getInt("page_id", -1);
            pageName = getArguments().getString("page_name");
            param1 = getArguments().getString("PAGE_STR_PARAM1");
            param2 = getArguments().getString("PAGE_STR_PARAM2");
            pageIndex = getArguments().getInt("page_index", 1);
        }

    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
    }

    @Override
    protected void loadData() {
        // Both flags must be true. isViewReady is set in initViews, and isVisibleToUser comes from
        // the base class.
        if (!isVisibleToUser || !isViewReady) {
            return;
        }

        try {
            // The load runs only while the list has no adapter. Once an adapter is attached, later
            // loadData calls do nothing, and reloads come from onRefresh, the retry click or the
            // countdown event.
            if (recyclerList.getAdapter() == null) {
                if (activity != null) {
                    // initList is called before the first load. 70004 is also the code the
                    // countdown reload passes, while refresh passes 70001 and retry passes 70002.
                    pickPresenter.initList();
                    pickPresenter.loadData(70004);
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void initPresenter() {
        pickPresenter = new BrandPickListPresenter(this);
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This registers for events on every view creation. The matching unregister is in
        // onDestroyView, guarded by isRegistered, so a double unregister cannot throw.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        }
        pickPresenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public void onRefresh() {
        // Refresh always asks the presenter for 70001, even when the page is not visible.
        pickPresenter.loadData(70001);
    }

    @Override
    public Activity getHostActivity() {
        // This is the base-class activity field. loadData tests it for null before loading, so
        // callers must expect null here.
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
        return param1;
    }

    @Override
    public String getParam2() {
        return param2;
    }

    @Override
    public String getFromStat() {
        return fromStat;
    }

    @Override
    public ImageView getBacImage() {
        return img_brand_bac;
    }

    @Override
    public RecyclerView getBacRecycler() {
        return recycler_brand_bac;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public String getPageUrl() {
        return pageUrl;
    }

    /**
     * When a countdown finishes, the list reloads on the main thread with the same code as the
     * first load; a list not yet shown loads when first shown.
     */
    @Subscribe(
            threadMode = ThreadMode.MAIN)
    public void onCountdownTimerFinish(CountdownTimerFinishEvent event) {
        if (recyclerList.getAdapter() != null) {
            pickPresenter.loadData(70004);
        }
    }

    /**
     * 加载骨架屏
     */
    @Override
    public void showLoading(String message) {
        // Any earlier skeleton is hidden before a new one is bound over loadStatusView, and the
        // new one overwrites skeletonScreen.
        hideLoading();
        skeletonScreen = Skeleton
                .bind(loadStatusView)
                .load(R.layout.view_layout_skeleton_brand_1)
                .shimmer(true)
                .duration(1000)
                .color(R.color.skeleton_shimmer_color)
                .angle(30)
                .show();
    }

    @Override
    public void hideLoading() {
        // Each step is null-checked, so hideLoading also works before showLoading has ever run or
        // after the views are unbound.
        if (loadStatusView != null) {
            loadStatusView.showContent();
        }
        if (skeletonScreen != null) {
            skeletonScreen.hide();
        }
    }

    @Override
    public void showError(Throwable e) {
        // The error and empty states first call hideLoading, so the skeleton is gone before
        // loadStatusView switches away from content.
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
        if (loadStatusView != null) {
            loadStatusView.setRetryClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The retry click reloads with 70002 regardless of visibility or adapter
                    // state.
                    pickPresenter.loadData(70002);
                }
            });
        }
    }

}
