/*
 * Asks the goods detail API for the question data of one goods id and hands the whole response, or
 * an error, to the attached view. The reply is handled on the main thread after an io-thread
 * request.
 */
package com.soltelio.shoppingguide.page.comments.presenter;

import android.content.Context;

import com.soltelio.shoppingguide.page.comments.view.GoodsQuestionListContract.GoodsQuestionListView;
import com.dtk.lib_base.mvp.BasePresenter;
import com.dtk.lib_net.api.GoodsDetailApi;
import com.dtk.lib_net.request.RequestBuilder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads the questions of one goods for the question list.
 */
public class GoodsQuestionListPresenter extends BasePresenter<GoodsQuestionListView> {

    public void loadQuestions(Context context, String goodsId) {
        Map<String, String> params = new HashMap<>();
        params.put("goodsId", goodsId);
        GoodsDetailApi.INSTANCE.getGoodsQuestions(RequestBuilder.buildStringBody(params, context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // A view detached during the request means the reply is dropped without a
                    // call.
                    if (getView() == null) {
                        return;
                    }
                    // Only code 0 with non-null data reaches showQuestions. A server failure is
                    // wrapped in an IllegalStateException carrying its message, so onError serves
                    // server and network errors alike.
                    if (result.getCode() == 0 && result.getData() != null) {
                        getView().showQuestions(result.getData());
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
