/*
 * Requests the share link for the current user or app through `ShareApi`. The request runs on the
 * IO scheduler and the result is delivered on the Android main thread.
 */
package com.soltelio.shoppingguide.page.detail.share;

import android.content.Context;

import com.soltelio.shoppingguide.page.detail.contract.ShareLinkContract;
import com.dtk.lib_base.entity.BaseResult;
import com.dtk.lib_net.api.ShareApi;
import com.dtk.lib_net.request.RequestBuilder;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class ShareLinkRepository implements ShareLinkContract.ShareLinkSource {


    public ShareLinkRepository() {
    }


    @Override
    public Observable<BaseResult<String>> loadShareLink(Context context) {
        // Stays empty, so the request carries only what `RequestBuilder` adds from the application
        // context.
        Map<String, String> paramsMaps = new HashMap<>();
        //分享链接
        return ShareApi.INSTANCE.getShareLink(RequestBuilder.buildStringBody(paramsMaps, context.getApplicationContext()))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }
}
