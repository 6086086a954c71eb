/*
 * Loads the 9.9 tab's data and shows it in two parts. One is a four-column navigation row that
 * every load refreshes. The other is a set of tabs over a pager of goods lists, built only by the
 * first load that finds the pager without an adapter. refresh reloads the row and has the goods
 * page in view refresh itself. Links go through handleUrl, which holds a link until the tabs exist
 * and runs it from showNine; each row entry, and each link with a tag, opens the gather list
 * activity with a title and tag.
 */
package com.soltelio.shoppingguide.page.index.nine.presenter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dataoke.shoppingguide.app1233527.R;
import com.dtk.lib_base.entity.index.IndexCategoryBean;
import com.dtk.lib_base.entity.index.NineHomeBean;
import com.dtk.lib_base.entity.index.NineNavigationBean;
import com.dtk.lib_net.api.IndexApi;
import com.dtk.lib_net.request.RequestBuilder;
import com.dtk.lib_view.imageview.ImageLoader;
import com.soltelio.shoppingguide.page.index.home.HomeCategoryNewFragment;
import com.soltelio.shoppingguide.page.index.home.adapter.CategoryPagerAdapter;
import com.soltelio.shoppingguide.page.index.nine.IndexNineView;
import com.soltelio.shoppingguide.page.index.nine.NineGatherGoodsListActivity;
import com.soltelio.shoppingguide.widget.toast.ToastUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The 9.9 tab: the navigation row (each entry opens its gather list) and the 9.9 tabs over a pager
 * of their goods lists.
 */
public class IndexNinePresenter {

    private final IndexNineView view;
    private final List<IndexCategoryBean> tabs = new ArrayList<>();
    private final List<HomeCategoryNewFragment> fragments = new ArrayList<>();
    /**
     * Created from the first result and reused, so later loads only swap its data.
     */
    private BaseQuickAdapter<NineNavigationBean, BaseViewHolder> navigationAdapter;
    /**
     * A link waiting for the tabs; null when there is none.
     */
    private String pendingUrl;

    public IndexNinePresenter(IndexNineView view) {
        this.view = view;
    }

    /** 70002: first or retry load with the load states; 70001: pull-to-refresh of the row. */
    public void loadData(final int loadType) {
        if (loadType == 70002) {
            view.showLoading("");
        }
        IndexApi.INSTANCE.getNine(RequestBuilder.buildStringBody(new HashMap<String, String>(), view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // A result that comes after the pager is gone is dropped.
                    if (view.getViewPager() == null) {
                        return;
                    }
                    // Ends a pull-to-refresh whatever the result.
                    view.getSwipeToLoadLayout().setRefreshing(false);
                    if (result.getCode() != 0) {
                        // A non-zero code takes the same path as a failed request, carrying the
                        // server message.
                        onLoadFailed(loadType, new IllegalStateException(result.getMsg()));
                        return;
                    }
                    view.hideLoading();
                    showNine(result.getData());
                }, error -> {
                    if (view.getViewPager() != null) {
                        view.getSwipeToLoadLayout().setRefreshing(false);
                        onLoadFailed(loadType, error);
                    }
                });
    }

    private void onLoadFailed(int loadType, Throwable error) {
        // Example: a failed refresh only shows a toast and keeps what is on screen; a failed first
        // load shows the network error state for an IOException and the error state for anything
        // else.
        if (loadType != 70002) {
            ToastUtil.show(view.getHostActivity().getString(R.string.index_load_failed));
        } else if (error instanceof IOException) {
            view.onNetError();
        } else {
            view.onError(error);
        }
    }

    private void showNine(NineHomeBean nine) {
        // The adapter, its click listener and the four-column grid are set up only once.
        if (navigationAdapter == null) {
            navigationAdapter = new BaseQuickAdapter<NineNavigationBean, BaseViewHolder>(R.layout.item_nine_navigation) {
                @Override
                protected void convert(BaseViewHolder helper, NineNavigationBean item) {
                    helper.setText(R.id.tv_nine_navigation_title, item.getTitle());
                    ImageLoader.getInstance(helper.itemView.getContext()).loadWithRadius(item.getPic(),
                            helper.getView(R.id.img_nine_navigation_pic), 22);
                }
            };
            navigationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View itemView, int position) {
                    NineNavigationBean item = navigationAdapter.getItem(position);
                    openGather(item.getTitle(), item.getTag());
                }
            });
            view.getNavigationRecyclerView().setLayoutManager(new GridLayoutManager(view.getHostActivity(), 4));
            view.getNavigationRecyclerView().setAdapter(navigationAdapter);
        }
        navigationAdapter.setNewData(nine.getNavigations());
        // Tabs and pages are fixed after the first load; later results change only the navigation
        // row.
        if (view.getViewPager().getAdapter() == null) {
            tabs.addAll(nine.getTabs());
            for (int i = 0; i < tabs.size(); i++) {
                // Same page class as the home tab, with nine as the last argument where home
                // passes an empty string.
                fragments.add(HomeCategoryNewFragment.newInstance(tabs.get(i).getName(), tabs.get(i).getId(), i, "nine"));
            }
            view.getViewPager().setAdapter(new CategoryPagerAdapter(view.getPageFragmentManager(), tabs, fragments));
            view.getTabLayout().setViewPager(view.getViewPager());
        }
        if (pendingUrl != null) {
            String url = pendingUrl;
            // Cleared before the call: if the tabs are still empty, handleUrl stores the link
            // again instead of losing it.
            pendingUrl = null;
            handleUrl(url);
        }
    }

    /** Reloads the navigation row and the goods of the tab in view. */
    public void refresh() {
        loadData(70001);
        // Before the first load there are no pages, so only the row reload runs; the current item
        // indexes the page list.
        if (!fragments.isEmpty()) {
            fragments.get(view.getViewPager().getCurrentItem()).onRefresh();
        }
    }

    /**
     * Opens what a link names: "tab" (a 9.9 tab id) selects that tab, "tag" (with "title") opens
     * that gather list. Before the tabs arrive the link waits for them.
     */
    public void handleUrl(String url) {
        if (url == null) {
            return;
        }
        if (tabs.isEmpty()) {
            pendingUrl = url;
            return;
        }
        Uri uri = Uri.parse(url);
        String tab = uri.getQueryParameter("tab");
        String tag = uri.getQueryParameter("tag");
        // A tag takes precedence over a tab when a link has both.
        if (tag != null) {
            openGather(uri.getQueryParameter("title"), tag);
        } else if (tab != null) {
            // No break: each tab with a matching id is selected in turn, and the last match stays.
            for (int i = 0; i < tabs.size(); i++) {
                if (String.valueOf(tabs.get(i).getId()).equals(tab)) {
                    view.getViewPager().setCurrentItem(i, false);
                }
            }
        }
    }

    /**
     * The title and the tag may be null when a link lacks them; both are passed as extras as they
     * are.
     */
    private void openGather(String title, String tag) {
        Context context = view.getHostActivity();
        Intent intent = new Intent(context, NineGatherGoodsListActivity.class);
        intent.putExtra("intent_title", title);
        intent.putExtra("intent_tag", tag);
        context.startActivity(intent);
    }
}
