/*
 * Source of the user's share link; the share page treats a non-zero code or empty data as failure.
 */
package com.soltelio.shoppingguide.page.detail.contract;

import android.content.Context;

import com.dtk.lib_base.entity.BaseResult;

import io.reactivex.Observable;

public interface ShareLinkContract {

    interface ShareLinkSource {
        Observable<BaseResult<String>> loadShareLink(Context context);
    }
}
