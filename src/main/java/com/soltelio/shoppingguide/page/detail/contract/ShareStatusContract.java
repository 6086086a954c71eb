/*
 * Source for the share list page: one call for the statistics and one for a page of history by
 * status, with pageNo counting from 1 and time passed as an empty string.
 */
package com.soltelio.shoppingguide.page.detail.contract;

import android.content.Context;

import com.dtk.lib_base.entity.BaseResult;
import com.dtk.lib_base.entity.ShareGoodsStatitasRespionse;
import com.dtk.lib_base.entity.ShareHistoryListResponse;

import io.reactivex.Observable;

public interface ShareStatusContract {

    interface ShareStatusSource {
        Observable<BaseResult<ShareGoodsStatitasRespionse>> loadShareStatus(Context context);

        Observable<BaseResult<ShareHistoryListResponse>> loadShareHistory(Context context, String status, String time, int pageNo);
    }
}
