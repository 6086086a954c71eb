/*
 * Asks the goods detail API for the comment data of one goods id and passes the whole response, or
 * an error, to the attached view. The view may have been detached by the time the reply comes.
 */
package com.soltelio.shoppingguide.page.comments.presenter;

import android.content.Context;

import com.soltelio.shoppingguide.page.comments.view.GoodsCommentsContract.GoodsCommentsView;
import com.dtk.lib_base.mvp.BasePresenter;
import com.dtk.lib_net.api.GoodsDetailApi;
import com.dtk.lib_net.request.RequestBuilder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads the keyword tags and comments of one goods for the comments page.
 */
public class GoodsCommentsPresenter extends BasePresenter<GoodsCommentsView> {

    public void loadComments(Context context, String goodsId) {
        Map<String, String> params = new HashMap<>();
        params.put("goodsId", goodsId);
        GoodsDetailApi.INSTANCE.getGoodsComments(RequestBuilder.buildStringBody(params, context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // The view may have gone while the request ran; the reply is then dropped.
                    if (getView() == null) {
                        return;
                    }
                    // Code 0 with data is success. Otherwise the server message becomes an
                    // IllegalStateException, so the view handles server and network failures
                    // through one onError.
                    if (result.getCode() == 0 && result.getData() != null) {
                        getView().showComments(result.getData());
                    } else {
                        getView().onError(new IllegalStateException(result.getMsg()));
                    }
                }, error -> {
                    if (getView() != null) {
                        getView().onError(error);
                    }
                });
    }
}
