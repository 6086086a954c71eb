/*
 * Source for reporting a saved poster. The share page passes an empty id, comma-joined picture
 * URLs, "1" or "0" for a coupon, and the poster number.
 */
package com.soltelio.shoppingguide.page.detail.contract;

import android.content.Context;

import com.dtk.lib_base.entity.BaseResult;
import com.dtk.lib_base.entity.SaveSharePicResponse;

import io.reactivex.Observable;

public interface ShareImageContract {

    interface ShareImageSource {
        Observable<BaseResult<SaveSharePicResponse>> saveSharePic(Context context, String id, String goodsID, String images, String hasQuan, String type);
    }
}
