/*
 * Converts between the fixed Chinese status labels and the codes ALL, HAS_LOSE_EFFICACY, HAS_PAID,
 * HAS_ACCOUNT and HAS_ARRIVE. Each direction is a single string switch. Null, empty or unmatched
 * input returns the method's starting value unchanged.
 */
package com.soltelio.shoppingguide.page.detail.util;

import android.text.TextUtils;

public class OrderStatusUtil {

    public static String labelToStatus(String label) {
        String status = "";
        if (TextUtils.isEmpty(label))
            return status;
        // Matching is exact, so a label with extra spaces or other characters falls through and
        // returns the starting value.
        switch (label) {
            case "全部状态":
                status = "ALL";
                break;
            case "已失效":
                status = "HAS_LOSE_EFFICACY";
                break;
            case "已付款":
                status = "HAS_PAID";
                break;
            case "已结算":
                status = "HAS_ACCOUNT";
                break;
            case "已到账":
                status = "HAS_ARRIVE";
                break;
        }
        return status;
    }

    public static String statusToLabel(String status, boolean withDot) {
        String label = "";
        if (TextUtils.isEmpty(status))
            return label;
        switch (status) {
            case "ALL":
                label = "";
                break;
            case "HAS_LOSE_EFFICACY":
                // withDot changes the result only for HAS_LOSE_EFFICACY; every other status
                // ignores it.
                label = withDot ? "--" : "";
                break;
            case "HAS_PAID":
                label = "";
                break;
            case "HAS_ACCOUNT":
                label = "";
                break;
            case "HAS_ARRIVE":
                label = "";
                break;
        }
        return label;
    }

}
