/*
 * Pages the goods from IndexApi.getGoods into a two-column grid, twenty per request, filtered by
 * the tag and keyword extras of the host activity's intent. initList must run first, because it
 * creates the adapter and the float-button helper that every later callback uses. loadGoodsList
 * always asks for page 1 and replaces the list, while loadMore asks for the page after pageNo and
 * appends to it. Both stop further paging through endIfAll once the adapter holds the server's
 * total, and each request is added to the view's disposable.
 */
package com.soltelio.shoppingguide.page.index.nine.presenter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dataoke.shoppingguide.app1233527.R;
import com.dtk.lib_base.entity.BaseResult;
import com.dtk.lib_base.entity.index.GoodsPageBean;
import com.dtk.lib_net.api.IndexApi;
import com.dtk.lib_net.request.RequestBuilder;
import com.soltelio.shoppingguide.page.index.home.adapter.FloatButtonHelper;
import com.soltelio.shoppingguide.page.index.home.adapter.IndexGoodsAdapter;
import com.soltelio.shoppingguide.page.index.home.presenter.IndexHomePresenter;
import com.soltelio.shoppingguide.page.index.nine.NineGatherGoodsView;
import com.soltelio.shoppingguide.util.recycler.SpaceItemDecoration;
import com.soltelio.shoppingguide.widget.toast.ToastUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The goods of the list's tag (intent_tag), or of a search word, twenty at a time.
 */
public class NineGatherGoodsPresenterImpl implements NineGatherGoodsPresenter {

    static final int PAGE_SIZE = 20;

    private final NineGatherGoodsView view;
    private IndexGoodsAdapter adapter;
    private FloatButtonHelper floatButton;
    /**
     * The last page loaded successfully. A full load resets it to 1, and it is raised only after a
     * load-more succeeds, so a failed load-more asks for the same page again.
     */
    private int pageNo = 1;

    public NineGatherGoodsPresenterImpl(NineGatherGoodsView view) {
        this.view = view;
    }

    @Override
    public void initList() {
        RecyclerView recyclerView = view.getGoodsRecyclerView();
        recyclerView.setLayoutManager(new GridLayoutManager(view.getHostActivity(), 2));
        recyclerView.addItemDecoration(new SpaceItemDecoration(view.getHostActivity(), SpaceItemDecoration.TYPE_GOODS_GRID, 0));
        adapter = new IndexGoodsAdapter(view.getHostActivity(), "nine_gather");
        recyclerView.setAdapter(adapter);
        // The adapter calls this when the grid nears its end while load-more is still open;
        // endIfAll closes load-more.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, recyclerView);
        floatButton = new FloatButtonHelper(recyclerView, view.getFloatBtnLayout(), view.getFloatBtnNumLayout(),
                view.getFloatBtnNumCurrent(), view.getFloatBtnNumTotal(), view.getFloatBtnToTopLayout());
    }

    @Override
    public void loadGoodsList(final int loadType) {
        // Only loadType 70002 shows the page's loading view; both callbacks clear the swipe
        // layout's refreshing flag whatever the type.
        if (loadType == 70002) {
            view.showLoading("");
        }
        view.getDisposable().add(request(1).subscribe(result -> {
            view.getSwipeToLoadLayout().setRefreshing(false);
            // A non-zero code counts as a failure: the server's message is wrapped in an
            // IllegalStateException, which onLoadFailed sends to onError rather than onNetError.
            if (result.getCode() != 0) {
                onLoadFailed(loadType, new IllegalStateException(result.getMsg()));
                return;
            }
            view.hideLoading();
            pageNo = 1;
            adapter.setNewData(result.getData().getList());
            floatButton.setTotal(result.getData().getTotal());
            if (result.getData().getList().isEmpty()) {
                ToastUtil.show(view.getHostActivity().getString(R.string.index_goods_none));
            }
            // With a total of 45, page 1 leaves 20 items and paging stays open; after pages 2 and
            // 3 the list holds 45 and paging ends.
            endIfAll(result.getData().getTotal());
        }, error -> {
            view.getSwipeToLoadLayout().setRefreshing(false);
            onLoadFailed(loadType, error);
        }));
    }

    private void loadMore() {
        view.getDisposable().add(request(pageNo + 1).subscribe(result -> {
            if (result.getCode() != 0) {
                // pageNo keeps its value, so the next load-more repeats this page.
                adapter.loadMoreFail();
                return;
            }
            pageNo++;
            adapter.addData(result.getData().getList());
            adapter.loadMoreComplete();
            endIfAll(result.getData().getTotal());
        }, error -> adapter.loadMoreFail()));
    }

    private void endIfAll(int total) {
        // Uses >= so paging also ends when the list holds more than the total; an empty first page
        // with total 0 ends at once.
        if (adapter.getData().size() >= total) {
            adapter.loadMoreEnd(view.getHostActivity().getString(R.string.index_goods_end));
        }
    }

    private void onLoadFailed(int loadType, Throwable error) {
        // For any type but 70002 the current list stays and only a toast shows. For 70002 an
        // IOException goes to onNetError, and any other error, server codes included, goes to
        // onError.
        if (loadType != 70002) {
            ToastUtil.show(view.getHostActivity().getString(R.string.index_load_failed));
        } else if (error instanceof IOException) {
            view.onNetError();
        } else {
            view.onError(error);
        }
    }

    private Observable<BaseResult<GoodsPageBean>> request(int page) {
        Map<String, String> params = new HashMap<>();
        // Both extras are read again for every page, and each is sent only when present, so a
        // request may carry the tag, the keyword, both or neither.
        String tag = view.getActivityIntent().getStringExtra("intent_tag");
        if (tag != null) {
            params.put("tag", tag);
        }
        String keyword = view.getActivityIntent().getStringExtra(IndexHomePresenter.INTENT_KEYWORD);
        if (keyword != null) {
            params.put("keyword", keyword);
        }
        params.put("pageNo", String.valueOf(page));
        params.put("pageSize", String.valueOf(PAGE_SIZE));
        // The work runs on the io scheduler and is observed on the main thread, so the subscribers
        // may touch the adapter and views directly.
        return IndexApi.INSTANCE.getGoods(RequestBuilder.buildStringBody(params, view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
