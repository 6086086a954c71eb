/*
 * Starts GoodsDetailActivity with the intent it builds for the given goods, from any kind of
 * context.
 */
package com.soltelio.shoppingguide.util.intent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.soltelio.shoppingguide.model.IntentGoodsDetailBean;
import com.soltelio.shoppingguide.page.detail.GoodsDetailActivity;

/**
 * Opens goods pages.
 */
public class GoodsDetailNavigator {

    public static void toGoodsDetail(Context context, IntentGoodsDetailBean goods) {
        Intent intent = GoodsDetailActivity.newIntent(context, goods);
        // Starting an activity from a context that is not an Activity needs the new-task flag.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
