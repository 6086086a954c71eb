/*
 * Declares the POST calls of the Mine page and of sign-in for Retrofit against BASE_URL; every
 * call takes a prepared request body and returns an Observable, and INSTANCE is the proxy shared
 * by all callers.
 */
package com.dtk.lib_net.api;

import com.dtk.lib_base.entity.BaseResult;
import com.dtk.lib_base.entity.PersonalTkConfigBean;
import com.dtk.lib_base.entity.ProxyMineEarningsModel;
import com.dtk.lib_base.entity.ProxyMineTopUserModel;
import com.dtk.lib_base.entity.ResponseSearchBanner;
import com.dtk.lib_base.entity.user.User_Info;
import com.soltelio.shoppingguide.model.db.Update_Info_Bean;
import com.soltelio.shoppingguide.network.ApiServiceFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The calls of the Mine page and of sign-in.
 */
public interface MineApi {

    String BASE_URL = "http://api.shopguide.example/";

    MineApi INSTANCE = ApiServiceFactory.create(BASE_URL, MineApi.class);

    @POST("user/sign-in")
    Observable<BaseResult<User_Info>> signIn(@Body RequestBody body);

    /**
     * Its result type is the account that LoginManager.saveTopUser stores.
     */
    @POST("mine/top-user")
    Observable<BaseResult<ProxyMineTopUserModel>> getTopUser(@Body RequestBody body);

    @POST("mine/earnings")
    Observable<BaseResult<ProxyMineEarningsModel>> getEarnings(@Body RequestBody body);

    /**
     * Returns the same item type as the lists inside the tk-config map.
     */
    @POST("mine/proxy-items")
    Observable<BaseResult<ArrayList<PersonalTkConfigBean>>> getProxyItems(@Body RequestBody body);

    /** The Taobao-service entries (tkService) and the activity entries (activity). */
    @POST("mine/tk-config")
    Observable<BaseResult<Map<String, List<PersonalTkConfigBean>>>> getTkConfig(@Body RequestBody body);

    /**
     * The only call here whose reply is not wrapped in BaseResult, so callers read
     * ResponseSearchBanner directly.
     */
    @POST("mine/banner")
    Observable<ResponseSearchBanner> getBanner(@Body RequestBody body);

    /** The newer version than the body's versionCode, or no data when there is none. */
    @POST("app/update")
    Observable<BaseResult<Update_Info_Bean>> checkUpdate(@Body RequestBody body);

    /**
     * Replies with the same account type as getTopUser.
     */
    @POST("mine/taobao-auth")
    Observable<BaseResult<ProxyMineTopUserModel>> taobaoAuth(@Body RequestBody body);
}
