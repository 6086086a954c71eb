/*
 * Backs the share-status screens with three things: share statistics, a paged share history
 * filtered by status and date, and the fixed list of status tab labels. Both network calls go
 * through `ShareApi` with a body from `RequestBuilder`. Each call subscribes on the IO scheduler
 * and observes on the Android main thread.
 */
package com.soltelio.shoppingguide.page.detail.share;

import android.content.Context;

import com.soltelio.shoppingguide.page.detail.contract.ShareStatusContract;
import com.dtk.lib_base.entity.BaseResult;
import com.dtk.lib_base.entity.ShareGoodsStatitasRespionse;
import com.dtk.lib_base.entity.ShareHistoryListResponse;
import com.dtk.lib_net.api.ShareApi;
import com.dtk.lib_net.request.RequestBuilder;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ShareStatusRepository implements ShareStatusContract.ShareStatusSource {


    public ShareStatusRepository() {
    }

    @Override
    public Observable<BaseResult<ShareGoodsStatitasRespionse>> loadShareStatus(Context context) {
        // No parameters of its own; the statistics request carries only what `RequestBuilder`
        // adds.
        Map<String, String> paramsMaps = new HashMap<>();
        return ShareApi.INSTANCE.getShareStatistics(RequestBuilder.buildStringBody(paramsMaps, context.getApplicationContext()))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * 分享历史列表
     */
    @Override
    public Observable<BaseResult<ShareHistoryListResponse>> loadShareHistory(Context context, String status, String time, int pageNo) {
        // `status` and `time` are sent as given, so the caller decides their format.
        Map<String, String> paramsMaps = new HashMap<>();
        paramsMaps.put("date", time);
        paramsMaps.put("status", status);
        // The page number is sent as a decimal string, so page 3 becomes "3". The page size is
        // fixed at 10 rows per request.
        paramsMaps.put("pageNo", String.format(Locale.CHINESE, "%d", pageNo));
        //分页每页条数
        paramsMaps.put("pageSize", String.format(Locale.CHINESE, "%d", 10));
        //分享历史列表
        return ShareApi.INSTANCE.getShareHistoryList(RequestBuilder.buildStringBody(paramsMaps, context.getApplicationContext()))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }


    /**
     * Returns a new list on each call with five labels in fixed order: all statuses, settled,
     * invalid, paid and credited. Callers that map a tab index to a status depend on this order.
     */
    public List<String> getStatusTabs() {
        List<String> mStatusTabs = new ArrayList<>();
        //状态
        mStatusTabs.add("全部状态");
        mStatusTabs.add("已结算");
        mStatusTabs.add("已失效");
        mStatusTabs.add("已付款");
        mStatusTabs.add("已到账");
        return mStatusTabs;
    }
}
