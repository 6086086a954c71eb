/*
 * Sends the chosen share images for a goods item to the server through one POST whose route is
 * given by the "r" parameter. It returns an Observable that performs the request on the IO
 * scheduler and delivers the result on the Android main thread.
 */
package com.soltelio.shoppingguide.page.detail.share;

import android.content.Context;

import com.soltelio.shoppingguide.network.ApiServiceFactory;
import com.soltelio.shoppingguide.page.detail.contract.ShareImageContract;
import com.dtk.lib_base.entity.BaseResult;
import com.dtk.lib_base.entity.SaveSharePicResponse;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class ShareImageRepository implements ShareImageContract.ShareImageSource {

    public ShareImageRepository() {
    }

    @Override
    public Observable<BaseResult<SaveSharePicResponse>> saveSharePic(Context context, String id, String goodsID, String images, String hasQuan, String type) {
        // All values are stored as given, including nulls; the parameter names here are the ones
        // the server reads.
        Map<String, Object> paramsMaps = new HashMap<>();
        paramsMaps.put("r", "details/save-goods-share-img");
        //商品id
        paramsMaps.put("goodsid", goodsID);
        paramsMaps.put("id", id);
        //图片连接
        paramsMaps.put("imgs", images);
        paramsMaps.put("type", type);
        paramsMaps.put("has_quan", hasQuan);
        //暂存分享图片
        return ApiServiceFactory.create("http://mapi.shopguide.example/")
                .saveShareImage(com.dtk.lib_net.request.RequestBuilder.buildObjectBody(paramsMaps, context))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }
}
