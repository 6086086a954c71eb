/*
 * Declares the share POST calls for Retrofit: a share link, sharing statistics, the share history
 * list and saving a share image, each taking a prepared request body and emitting a BaseResult.
 */
package com.dtk.lib_net.api;

import com.dtk.lib_base.entity.BaseResult;
import com.dtk.lib_base.entity.SaveSharePicResponse;
import com.dtk.lib_base.entity.ShareGoodsStatitasRespionse;
import com.dtk.lib_base.entity.ShareHistoryListResponse;
import com.soltelio.shoppingguide.network.ApiServiceFactory;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The share calls of the app's server.
 */
public interface ShareApi {

    String BASE_URL = "http://api.shopguide.example/";

    ShareApi INSTANCE = ApiServiceFactory.create(BASE_URL);

    /**
     * The link comes back as a plain string inside the BaseResult.
     */
    @POST("share/link")
    Observable<BaseResult<String>> getShareLink(@Body RequestBody body);

    @POST("share/statistics")
    Observable<BaseResult<ShareGoodsStatitasRespionse>> getShareStatistics(@Body RequestBody body);

    @POST("share/history")
    Observable<BaseResult<ShareHistoryListResponse>> getShareHistoryList(@Body RequestBody body);

    @POST("share/save-image")
    Observable<BaseResult<SaveSharePicResponse>> saveShareImage(@Body RequestBody body);
}
