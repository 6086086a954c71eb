/*
 * Drives one brand category page. initList creates the brand list and logo row adapters, and
 * loadData posts the category id to the brand list call. showList gives both adapters the same
 * brands, loads the category's background picture and starts the sale countdown. The countdown is
 * one Runnable on a main-thread Handler, shared by startCountdown and detachView, so at most one
 * finish event is pending at a time. initList (or prepare) must run before any result arrives,
 * because showList writes to the adapters it creates.
 */
package com.soltelio.shoppingguide.page.brand.presenter;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app1233527.R;
import com.dtk.lib_base.entity.BaseResult;
import com.dtk.lib_net.request.RequestBuilder;
import com.soltelio.shoppingguide.page.brand.BrandDetailActivity;
import com.soltelio.shoppingguide.page.brand.BrandPickView;
import com.soltelio.shoppingguide.page.brand.adapter.BrandListAdapter;
import com.soltelio.shoppingguide.page.brand.adapter.BrandLogoAdapter;
import com.soltelio.shoppingguide.page.brand.bean.BrandListBean;
import com.soltelio.shoppingguide.page.brand.bean.BrandListItemData;
import com.soltelio.shoppingguide.page.brand.bean.CountdownTimerFinishEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Fills a brand list page: the brands of its category with their goods, the category's background
 * picture and the row of brand logos over it. When the nearest sale end time of the brands shown
 * passes, a CountdownTimerFinishEvent is posted (the page reloads on it).
 */
public class BrandPickListPresenter implements BrandPickPresenter {

    private final BrandPickView view;
    private final CompositeDisposable disposable = new CompositeDisposable();
    /**
     * The main looper, so the finish event is posted from the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable countdownFinish = new Runnable() {
        @Override
        public void run() {
            EventBus.getDefault().post(new CountdownTimerFinishEvent());
        }
    };
    private BrandListAdapter adapter;
    private BrandLogoAdapter logoAdapter;

    public BrandPickListPresenter(BrandPickView view) {
        this.view = view;
    }

    @Override
    public void initList() {
        adapter = new BrandListAdapter();
        // Opens the tapped brand's detail page, with its id under the key BrandDetailPresenterImpl
        // reads.
        adapter.setOnItemClickListener((quickAdapter, itemView, position) -> {
            Intent intent = new Intent(view.getHostActivity(), BrandDetailActivity.class);
            intent.putExtra(BrandDetailPresenterImpl.EXTRA_BRAND_ID, adapter.getItem(position).getId());
            view.getHostActivity().startActivity(intent);
        });
        view.getRecyclerList().setLayoutManager(new LinearLayoutManager(view.getHostActivity()));
        view.getRecyclerList().setAdapter(adapter);
        logoAdapter = new BrandLogoAdapter();
        view.getBacRecycler().setLayoutManager(new LinearLayoutManager(view.getHostActivity(),
                LinearLayoutManager.HORIZONTAL, false));
        view.getBacRecycler().setAdapter(logoAdapter);
    }

    @Override
    public void prepare() {
        // Calling both prepare and initList creates the adapters twice, and the second pair
        // replaces the first.
        initList();
    }

    @Override
    public void loadData(final int loadType) {
        // Pull-to-refresh (70001) shows its own spinner, so the loading view is skipped then.
        if (loadType != 70001) {
            view.showLoading("");
        }
        Map<String, String> params = new HashMap<>();
        // getPageId is the category id, sent as text.
        params.put("categoryId", String.valueOf(view.getPageId()));
        disposable.add(BrandApi.INSTANCE
                .getBrandList(RequestBuilder.buildStringBody(params, view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showList, e -> {
                    // The spinner is stopped on failure too, so a failed pull-to-refresh does not
                    // keep spinning.
                    view.getSwipeLayout().setRefreshing(false);
                    view.showError(e);
                }));
    }

    private void showList(BaseResult<BrandListBean> result) {
        view.getSwipeLayout().setRefreshing(false);
        if (result.getCode() != 0) {
            view.showError(new IllegalStateException(result.getMsg()));
            return;
        }
        List<BrandListItemData> brands = result.getData().getList();
        // A missing or empty list shows the empty view but the code still goes on, so the old
        // brands, logos and countdown are cleared.
        if (brands == null || brands.isEmpty()) {
            brands = Collections.emptyList();
            view.showEmpty();
        } else {
            view.hideLoading();
        }
        adapter.setNewData(brands);
        logoAdapter.setNewData(brands);
        Glide.with(view.getHostActivity())
                .load(result.getData().getBacPic())
                .placeholder(R.drawable.icon_brand_item_bac1)
                .dontAnimate()
                .into(view.getBacImage());
        // Runs for every answer, even an empty one, which cancels the previous countdown.
        startCountdown(brands);
    }

    /** Posts the finish event when the nearest sale end time still to come passes. */
    private void startCountdown(List<BrandListItemData> brands) {
        // Drops any earlier countdown, so each load leaves at most one pending post.
        handler.removeCallbacks(countdownFinish);
        long now = System.currentTimeMillis();
        long nearest = Long.MAX_VALUE;
        for (BrandListItemData brand : brands) {
            // Only end times still to come count. For now = 1000 and end times 500, 3000 and 2000,
            // nearest becomes 2000 and the event fires after 1000 ms.
            if (brand.getEndTime() > now && brand.getEndTime() < nearest) {
                nearest = brand.getEndTime();
            }
        }
        // If nearest is still Long.MAX_VALUE, no sale ends in the future, so nothing is posted.
        if (nearest != Long.MAX_VALUE) {
            handler.postDelayed(countdownFinish, nearest - now);
        }
    }

    @Override
    public void detachView() {
        disposable.clear();
        // Cancels the countdown so no finish event is posted after the page is gone.
        handler.removeCallbacks(countdownFinish);
    }
}
