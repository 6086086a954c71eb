package com.dtk.lib_net.api;

import com.dtk.lib_base.entity.BaseResult;
import com.dtk.lib_base.entity.index.GoodsPageBean;
import com.dtk.lib_base.entity.index.IndexHomeBean;
import com.dtk.lib_base.entity.index.NineHomeBean;
import com.dtk.lib_base.entity.index.UserStateBean;
import com.soltelio.shoppingguide.network.ApiServiceFactory;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The calls of the main screen's Home and 9.9 tabs.
 */
public interface IndexApi {

    String BASE_URL = "http://api.shopguide.example/";

    /**
     * Built once, when the interface is first used; every call below goes through this one
     * instance.
     */
    IndexApi INSTANCE = ApiServiceFactory.create(BASE_URL, IndexApi.class);

    /**
     * Page data of the Home tab. The 9.9 tab's page data comes from getNine.
     */
    @POST("index/home")
    Observable<BaseResult<IndexHomeBean>> getHome(@Body RequestBody body);

    @POST("index/user-state")
    Observable<BaseResult<UserStateBean>> getUserState(@Body RequestBody body);

    /** Goods of a category or 9.9 tab (categoryId), a tag or a keyword; sort, pageNo, pageSize. */
    @POST("index/goods")
    Observable<BaseResult<GoodsPageBean>> getGoods(@Body RequestBody body);

    @POST("index/nine")
    Observable<BaseResult<NineHomeBean>> getNine(@Body RequestBody body);
}
