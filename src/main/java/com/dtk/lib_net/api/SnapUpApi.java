/*
 * Declares the two snap-up ranking POST calls for Retrofit, each taking a prepared request body
 * and emitting a BaseResult.
 */
package com.dtk.lib_net.api;

import com.dtk.lib_base.entity.BaseResult;
import com.dtk.lib_base.entity.SnapUpCategoryBean;
import com.dtk.lib_base.entity.SnapUpListItemEntityPhp;
import com.soltelio.shoppingguide.network.ApiServiceFactory;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

import java.util.List;

/**
 * The snap-up ranking calls of the app's server: the ranking categories and the list of one.
 */
public interface SnapUpApi {

    String BASE_URL = "http://api.shopguide.example/";

    SnapUpApi INSTANCE = ApiServiceFactory.create(BASE_URL, SnapUpApi.class);

    /**
     * The categories arrive as a List, unlike the goods call, which returns one object.
     */
    @POST("rank/categories")
    Observable<BaseResult<List<SnapUpCategoryBean>>> getSnapUpCategories(@Body RequestBody body);

    @POST("rank/goods")
    Observable<BaseResult<SnapUpListItemEntityPhp>> getSnapUpList(@Body RequestBody body);
}
