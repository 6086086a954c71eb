/*
 * Drives one category's goods list. initGoodsList builds the grid adapter, takes the order from
 * the sort row and wires load-more and order changes, and initFloatButton ties the float button to
 * the list. Both must run before loadGoodsList, because its results use the adapter and the
 * button. A full load asks for page 1 and replaces the list; load-more asks for the next page and
 * appends to it. Every request carries the category id, the current sort, the page number and the
 * page size, and each result ends load-more once the list holds the total the server reports.
 */
package com.soltelio.shoppingguide.page.index.home.presenter;

import com.dataoke.shoppingguide.app1233527.R;
import com.dtk.lib_base.entity.BaseResult;
import com.dtk.lib_base.entity.index.GoodsPageBean;
import com.dtk.lib_net.api.IndexApi;
import com.dtk.lib_net.request.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.soltelio.shoppingguide.page.index.home.HomeCategoryView;
import com.soltelio.shoppingguide.page.index.home.adapter.FloatButtonHelper;
import com.soltelio.shoppingguide.page.index.home.adapter.IndexGoodsAdapter;
import com.soltelio.shoppingguide.widget.GoodsListOrderByView;
import com.soltelio.shoppingguide.widget.toast.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The goods of one category (or 9.9 tab), a page of ten at a time in the chosen order.
 */
public class HomeCategoryPresenterImpl implements HomeCategoryPresenter {

    /**
     * Goods per request; the end of the list is decided from the server's total, not from a short
     * page.
     */
    static final int PAGE_SIZE = 10;

    private final HomeCategoryView view;
    private IndexGoodsAdapter adapter;
    private FloatButtonHelper floatButton;
    private String sort = "0";
    /**
     * The last page loaded into the adapter; every successful full load resets it to 1.
     */
    private int pageNo = 1;

    public HomeCategoryPresenterImpl(HomeCategoryView view) {
        this.view = view;
    }

    @Override
    public void updatePosition(int position) {
        if (floatButton != null) {
            // Bind first: lists on one screen share the button, so it must act on this list before
            // it shows this list's position.
            floatButton.bind();
            floatButton.update(position);
        }
    }

    @Override
    public void initGoodsList() {
        adapter = new IndexGoodsAdapter(view.getHostActivity(), view.getStatPageName());
        // A rebuilt page has a new sort row: the list follows its order.
        sort = view.getOrderView().getSort();
        view.getRecyclerView().setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, view.getRecyclerView());
        view.getOrderView().setOnOrderChangedListener(new GoodsListOrderByView.OnOrderChangedListener() {
            @Override
            public void onOrderChanged(String newSort) {
                sort = newSort;
                // A new order starts over from page 1 with the loading view.
                loadGoodsList(70002);
            }
        });
    }

    @Override
    public void initFloatButton() {
        floatButton = new FloatButtonHelper(view.getRecyclerView(), view.getFloatBtnLayout(),
                view.getFloatBtnNumLayout(), view.getFloatBtnNumCurrent(), view.getFloatBtnNumTotal(), view.getFloatBtnToTopLayout());
    }

    @Override
    public void loadGoodsList(final int loadType) {
        if (loadType == 70002) {
            view.showLoading("");
        }
        request(1).subscribe(result -> {
            // If the list view is gone by the time the answer comes, the result is dropped.
            if (view.getRecyclerView() == null) {
                return;
            }
            view.getSwipeLayout().setRefreshing(false);
            if (result.getCode() != 0) {
                // A non-zero code takes the same path as a failed request, carrying the server
                // message.
                onLoadFailed(loadType, new IllegalStateException(result.getMsg()));
            } else if (result.getData().getList().isEmpty()) {
                // An empty first page shows the empty view instead of the list.
                view.showEmpty();
            } else {
                view.hideLoading();
                // Page and data reset together, so load-more continues from page 2.
                pageNo = 1;
                adapter.setNewData(result.getData().getList());
                floatButton.setTotal(result.getData().getTotal());
                endIfAll(result.getData().getTotal());
            }
        }, error -> {
            if (view.getRecyclerView() != null) {
                view.getSwipeLayout().setRefreshing(false);
                onLoadFailed(loadType, error);
            }
        });
    }

    @Override
    public void refreshUserState() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private void loadMore() {
        // pageNo rises only on success, so a failed page is requested again on the next load-more.
        request(pageNo + 1).subscribe(result -> {
            if (result.getCode() != 0) {
                adapter.loadMoreFail();
                return;
            }
            pageNo++;
            adapter.addData(result.getData().getList());
            adapter.loadMoreComplete();
            endIfAll(result.getData().getTotal());
        }, error -> adapter.loadMoreFail());
    }

    private void endIfAll(int total) {
        // Example: with a total of 25, the loaded count goes 10, 20, then 25 after the third page,
        // and 25 >= 25 ends load-more with the end text.
        if (adapter.getData().size() >= total) {
            adapter.loadMoreEnd(view.getHostActivity().getString(R.string.index_goods_end));
        }
    }

    /** A failed first load shows the error page; a failed refresh keeps the list and says so. */
    private void onLoadFailed(int loadType, Throwable error) {
        // The loading view only appears for 70002, so only that type falls back to the error page.
        if (loadType == 70002) {
            view.showError(error);
        } else {
            ToastUtil.show(view.getHostActivity().getString(R.string.index_load_failed));
        }
    }

    private Observable<BaseResult<GoodsPageBean>> request(int page) {
        Map<String, String> params = new HashMap<>();
        params.put("categoryId", view.getPageId());
        params.put("sort", sort);
        params.put("pageNo", String.valueOf(page));
        params.put("pageSize", String.valueOf(PAGE_SIZE));
        return IndexApi.INSTANCE.getGoods(RequestBuilder.buildStringBody(params, view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
