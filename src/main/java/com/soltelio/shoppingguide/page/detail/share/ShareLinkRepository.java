package com.soltelio.shoppingguide.page.detail.share;

import android.content.Context;

import com.soltelio.shoppingguide.page.detail.contract.ShareLinkContract;
import com.dtk.lib_base.entity.BaseResult;
import com.dtk.lib_net.api.ShareApi;
import com.dtk.lib_net.request.RequestBuilder;

import io.a.l_2;

import java.util.HashMap;
import java.util.Map;

/**
 * Supplies the share link for the detail share page; holds no state, so any instance serves any
 * caller.
 */
public class ShareLinkRepository implements ShareLinkContract.ShareLinkSource {


    public ShareLinkRepository() {
    }


    @Override
    public l_2<BaseResult<String>> loadShareLink(Context context) {
        // The share link call sends an empty parameter map; the request body is built only from
        // the application context.
        Map<String, String> paramsMaps = new HashMap<>();
        //分享链接
        return ShareApi.INSTANCE.getShareLink(RequestBuilder.buildStringBody(paramsMaps, context.getApplicationContext()))
                .c(io.a.m.b_2.b())
                .a(io.a.a.b.a_2.a());
    }
}
