package com.soltelio.shoppingguide.util.stat.page;

import android.content.Context;
import android.text.TextUtils;

import com.dtk.lib_base.log.LogUtils;

/**
 * Page statistics. The statistics service can't be had here, so events and page starts are only
 * logged; routes tell which pages led to a page ("from>page").
 */
public class PageStatHelper {

    /** The route of a page reached from another: the page alone when it starts a route. */
    public static String buildRoute(boolean isStart, String fromRoute, String pageName) {
        // Example: from "home" to "rank" gives "home>rank". A null or empty from-route starts
        // afresh.
        if (isStart || TextUtils.isEmpty(fromRoute)) {
            return pageName;
        }
        return fromRoute + ">" + pageName;
    }

    public static void onEvent(Context context, String eventName, String elementName, String pageName,
                               String eventType, String contentId) {
        LogUtils.log("stat event " + eventName + " " + elementName + " on " + pageName + " (" + eventType + ") " + contentId);
    }

    public static void onPageStart(Context context, String pageName) {
        LogUtils.log("stat page " + pageName);
    }
}
