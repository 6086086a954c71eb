/*
 * Turns a JumpBean's type and value into an intent, then starts it with the title and event route
 * as extras. Web jumps and the customer-service page both go through WebViewNativeActivity, with
 * the address extra it reads. Named pages open their activities directly.
 */
package com.soltelio.shoppingguide.util.route.jump;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dtk.lib_base.entity.JumpBean;
import com.dtk.lib_base.log.LogUtils;
import com.soltelio.shoppingguide.page.brand.BrandActivity;
import com.soltelio.shoppingguide.page.index.nine.NineGatherGoodsListActivity;
import com.soltelio.shoppingguide.page.rank.SnapUpActivity;
import com.soltelio.shoppingguide.page.web.WebViewNativeActivity;

/**
 * The app's router for JumpBeans. A web jump (type 1) opens its address in the web page; a page
 * jump (type 4 or 15) opens the app page its value names: CustomerService, brand, snapUp or
 * nineGather. Anything else is only logged.
 */
public class JumpUtil {

    /**
     * Jump types matched in intentFor; types 4 and 15 share the same page names.
     */
    public static final int TYPE_WEB = 1;
    public static final int TYPE_PAGE = 4;
    public static final int TYPE_PAGE_VALUE = 15;

    static final String CUSTOMER_SERVICE_URL = "http://kefu.shopguide.example/";

    /**
     * Both short forms use the bean's own jump title as the page title.
     */
    public static void startJump(Context context, JumpBean jumpBean, String eventRoute) {
        jump(jumpBean, eventRoute, jumpBean.getJump_title(), context);
    }

    public static void jump(JumpBean jumpBean, String eventRoute, Context context) {
        jump(jumpBean, eventRoute, jumpBean.getJump_title(), context);
    }

    public static void jump(JumpBean jumpBean, String eventRoute, String title, Context context) {
        Intent intent = intentFor(context, jumpBean);
        // Unknown types, unknown page names and web jumps without an address all end here; they
        // are logged and nothing is started.
        if (intent == null) {
            LogUtils.log("JumpUtil---no route---" + jumpBean.getJump_type() + "---" + jumpBean.getJump_value());
            return;
        }
        intent.putExtra("intent_title", title);
        intent.putExtra("intent_tag", eventRoute);
        // Starting an activity from a non-Activity context needs the new-task flag.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private static Intent intentFor(Context context, JumpBean jumpBean) {
        String value = jumpBean.getJump_value();
        switch (jumpBean.getJump_type()) {
            case TYPE_WEB:
                // An empty or null address gives no intent.
                return TextUtils.isEmpty(value) ? null : web(context, value);
            case TYPE_PAGE:
            case TYPE_PAGE_VALUE:
                // Names compare case-sensitively, and a null value matches none, because equals is
                // called on the constant.
                if ("CustomerService".equals(value)) {
                    return web(context, CUSTOMER_SERVICE_URL);
                } else if ("brand".equals(value)) {
                    return new Intent(context, BrandActivity.class);
                } else if ("snapUp".equals(value)) {
                    return new Intent(context, SnapUpActivity.class);
                } else if ("nineGather".equals(value)) {
                    return new Intent(context, NineGatherGoodsListActivity.class);
                }
                return null;
            default:
                return null;
        }
    }

    private static Intent web(Context context, String address) {
        Intent intent = new Intent(context, WebViewNativeActivity.class);
        // The key is the one WebViewNativeActivity reads its address from.
        intent.putExtra("intent_webview_address", address);
        return intent;
    }
}
