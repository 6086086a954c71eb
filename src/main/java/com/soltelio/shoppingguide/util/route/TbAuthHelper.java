package com.soltelio.shoppingguide.util.route;

import android.content.Context;

import com.dtk.lib_base.entity.LoginPoster;
import com.dtk.lib_base.log.LogUtils;
import com.dtk.lib_net.api.MineApi;
import com.dtk.lib_net.request.RequestBuilder;

import java.util.HashMap;

import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

/**
 * Stand-in for Taobao authorisation (the Taobao sign-in can't be had here): tells the server
 * that the signed-in user is authorised, logs the answer and, on success, posts LoginPoster so
 * that the pages showing the user refresh.
 */
public class TbAuthHelper {

    public static void auth(Context context) {
        // The application context keeps no page alive while the request runs.
        MineApi.INSTANCE.taobaoAuth(RequestBuilder.buildStringBody(new HashMap<>(), context.getApplicationContext()))
                .subscribeOn(Schedulers.io())
                .subscribe(result -> {
                    LogUtils.log("TbAuthHelper---auth---" + result.getCode());
                    if (result.getCode() == 0) {
                        EventBus.getDefault().post(new LoginPoster());
                    }
                }, error -> LogUtils.log("TbAuthHelper---auth---" + error));
    }
}
