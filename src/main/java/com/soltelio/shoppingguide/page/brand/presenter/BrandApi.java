package com.soltelio.shoppingguide.page.brand.presenter;

import com.dtk.lib_base.entity.BaseResult;
import com.soltelio.shoppingguide.network.ApiServiceFactory;
import com.soltelio.shoppingguide.page.brand.bean.BrandDetailInfoJava;
import com.soltelio.shoppingguide.page.brand.bean.BrandListBean;
import com.soltelio.shoppingguide.page.brand.model.BrandOption;

import java.util.List;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The brand calls of the app's server.
 */
public interface BrandApi {

    /**
     * Ends in '/' as Retrofit requires; the relative paths below resolve against it.
     */
    String BASE_URL = "http://api.shopguide.example/";

    /**
     * Built once, when the interface is first used, so api.base.url must be set before then. Later
     * changes to the property do not reach it.
     */
    BrandApi INSTANCE = ApiServiceFactory.create(BASE_URL, BrandApi.class);

    /** The brand categories: key is the category id, value its name. */
    @POST("brand/categories")
    Observable<BaseResult<List<BrandOption>>> getCategories(@Body RequestBody body);

    /** The brands of a category (categoryId) with their goods and sale end times. */
    @POST("brand/list")
    Observable<BaseResult<BrandListBean>> getBrandList(@Body RequestBody body);

    /** One brand (brandId) with its goods. */
    @POST("brand/detail")
    Observable<BaseResult<BrandDetailInfoJava>> getBrandDetail(@Body RequestBody body);
}
