/*
 * Drives the brand detail list through BrandListActivityView. prepare wires the adapter, the item
 * taps and the title bar fade. loadData posts the brand id from the intent to the brand detail
 * call, and showDetail turns the answer into one header row plus one row per goods. prepare must
 * run before loadData, because showDetail writes to the adapter that prepare creates. release
 * drops any call still running.
 */
package com.soltelio.shoppingguide.page.brand.presenter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.dtk.lib_base.entity.BaseResult;
import com.dtk.lib_base.entity.goods.NormGoodsBeanJava;
import com.dtk.lib_net.request.RequestBuilder;
import com.soltelio.shoppingguide.model.IntentGoodsDetailBean;
import com.soltelio.shoppingguide.page.brand.BrandListActivityView;
import com.soltelio.shoppingguide.page.brand.adapter.BrandDetailAdapter;
import com.soltelio.shoppingguide.page.brand.bean.BrandDetailInfoJava;
import com.soltelio.shoppingguide.page.brand.model.BrandDetailState;
import com.soltelio.shoppingguide.util.display.DensityUtil;
import com.soltelio.shoppingguide.util.intent.GoodsDetailNavigator;
import com.soltelio.shoppingguide.util.stat.page.PageStatHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Fills the brand detail page (brand id in the intent extra "brand_id"): a header row with the
 * brand, then its goods; tapping goods opens its detail page. The solid title bar fades in as the
 * header scrolls away.
 */
public class BrandDetailPresenterImpl implements BrandDetailPresenter {

    /**
     * The key BrandPickListPresenter puts the brand id under when it opens this page.
     */
    public static final String EXTRA_BRAND_ID = "brand_id";

    private final BrandListActivityView view;
    private final CompositeDisposable disposable = new CompositeDisposable();
    private BrandDetailAdapter adapter;
    /**
     * Sum of the vertical scroll deltas since prepare, in pixels; it sets the title bar's alpha.
     */
    private int scrolled;

    public BrandDetailPresenterImpl(BrandListActivityView view) {
        this.view = view;
    }

    @Override
    public void prepare() {
        adapter = new BrandDetailAdapter();
        adapter.setOnItemClickListener((quickAdapter, itemView, position) -> {
            // The header row has no goods, so taps on it do nothing.
            NormGoodsBeanJava goods = adapter.getItem(position).getGoods();
            if (goods != null) {
                IntentGoodsDetailBean bean = new IntentGoodsDetailBean();
                bean.setId(goods.getId());
                bean.setImage(goods.getPic());
                bean.setGoodsName(goods.getTitle());
                bean.setEventRoute(PageStatHelper.buildRoute(true, null, "brand_detail"));
                GoodsDetailNavigator.toGoodsDetail(view.getBaseActivity(), bean);
            }
        });
        view.getRecyclerView().setLayoutManager(new LinearLayoutManager(view.getBaseActivity()));
        view.getRecyclerView().setAdapter(adapter);
        // Starts hidden, so the title bar only fades in once the list scrolls.
        view.getContainer().setAlpha(0);
        view.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                scrolled += dy;
                // Alpha is the scroll divided by the length of 150 dp, clamped to 0..1. If
                // dp2px(150) returns 300, a scroll of 150 px gives 0.5 and a scroll of 450 px
                // stays at 1.
                view.getContainer().setAlpha(Math.max(0, Math.min(1, scrolled / (float) DensityUtil.dp2px(150))));
            }
        });
    }

    @Override
    public void loadData(int loadType) {
        // A pull-to-refresh (70001) already shows the swipe spinner, so only other load types show
        // the loading view.
        if (loadType != 70001) {
            view.showLoading("");
        }
        Map<String, String> params = new HashMap<>();
        params.put("brandId", view.getBaseActivity().getIntent().getStringExtra(EXTRA_BRAND_ID));
        disposable.add(BrandApi.INSTANCE
                .getBrandDetail(RequestBuilder.buildStringBody(params, view.getBaseActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showDetail, e -> {
                    // The spinner is stopped on failure too; otherwise a failed pull-to-refresh
                    // would keep spinning.
                    view.getSwipeLayout().setRefreshing(false);
                    view.showError(e);
                }));
    }

    private void showDetail(BaseResult<BrandDetailInfoJava> result) {
        view.getSwipeLayout().setRefreshing(false);
        // A non-zero code is a server-side failure: its message is shown as an error and the list
        // stays as it was.
        if (result.getCode() != 0) {
            view.showError(new IllegalStateException(result.getMsg()));
            return;
        }
        List<BrandDetailState> rows = new ArrayList<>();
        BrandDetailState header = new BrandDetailState();
        header.setDetailInfo(result.getData());
        rows.add(header);
        // A brand without a goods list still gets its header row.
        if (result.getData().getGoods() != null) {
            for (NormGoodsBeanJava goods : result.getData().getGoods()) {
                BrandDetailState row = new BrandDetailState();
                // pageIndex is the row's place in the list; the first goods gets 1 because the
                // header is already in rows.
                row.setPageIndex(rows.size());
                row.setGoods(goods);
                rows.add(row);
            }
        }
        view.hideLoading();
        adapter.setNewData(rows);
    }

    @Override
    public void release() {
        // Disposes calls in flight so no result reaches a view that is gone; the
        // CompositeDisposable stays usable for a later loadData.
        disposable.clear();
    }
}
