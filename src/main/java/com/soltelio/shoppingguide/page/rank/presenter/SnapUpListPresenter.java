/*
 * Posts the category id to the snap-up list API on an IO thread and hands the answer to the
 * attached view on the main thread. Code 0 hides the loading state and shows the data; any other
 * code shows the server message and reports it as an error.
 */
package com.soltelio.shoppingguide.page.rank.presenter;

import android.content.Context;

import com.soltelio.shoppingguide.page.rank.contract.SnapUpListContract.SnapUpListView;
import com.dtk.lib_base.mvp.BasePresenter;
import com.dtk.lib_net.api.SnapUpApi;
import com.dtk.lib_net.request.RequestBuilder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads one snap-up ranking list, showing the loading state while it comes.
 */
public class SnapUpListPresenter extends BasePresenter<SnapUpListView> {

    public void getSnapUpList(Context context, String categoryId) {
        // Nothing is requested while no view is attached.
        if (getView() == null) {
            return;
        }
        getView().showLoading("");
        Map<String, String> params = new HashMap<>();
        params.put("categoryId", categoryId);
        SnapUpApi.INSTANCE.getSnapUpList(RequestBuilder.buildStringBody(params, context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // The view may detach while the request runs, so it is checked again here.
                    if (getView() == null) {
                        return;
                    }
                    if (result.getCode() == 0) {
                        getView().hideLoading();
                        getView().showSnapUpList(result.getData());
                    } else {
                        // The same server message is both shown and wrapped in an
                        // IllegalStateException for onError; clearing the loading state is left to
                        // the view.
                        getView().showMessage(result.getMsg());
                        getView().onError(new IllegalStateException(result.getMsg()));
                    }
                }, error -> {
                    if (getView() != null) {
                        getView().onError(error);
                    }
                });
    }
}
