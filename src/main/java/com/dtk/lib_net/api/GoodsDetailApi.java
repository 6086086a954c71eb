/*
 * Declares the goods page's three POST calls for Retrofit: each sends a prepared request body and
 * emits the server's reply wrapped in BaseResult, and INSTANCE is the shared proxy that callers
 * use.
 */
package com.dtk.lib_net.api;

import com.dtk.lib_base.entity.BaseResult;
import com.dtk.lib_base.entity.GoodsDCommentsResponse;
import com.dtk.lib_base.entity.goods.NormGoodsBean;
import com.soltelio.shoppingguide.network.ApiServiceFactory;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The goods page calls of the app's server: one goods, its comments and its questions.
 */
public interface GoodsDetailApi {

    String BASE_URL = "http://api.shopguide.example/";

    GoodsDetailApi INSTANCE = ApiServiceFactory.create(BASE_URL, GoodsDetailApi.class);

    @POST("goods/detail")
    Observable<BaseResult<NormGoodsBean>> getGoodsDetail(@Body RequestBody body);

    @POST("goods/comments")
    Observable<BaseResult<GoodsDCommentsResponse>> getGoodsComments(@Body RequestBody body);

    /**
     * Questions come back in the same response type as comments.
     */
    @POST("goods/questions")
    Observable<BaseResult<GoodsDCommentsResponse>> getGoodsQuestions(@Body RequestBody body);
}
