package com.dtk.lib_base.utinity;

import android.text.TextUtils;

/**
 * Puts picture addresses into the form a loader can fetch.
 */
public class UrlUtil {

    /**
     * Trims the address and gives a protocol-relative one ("//host/a.jpg") the http scheme; null
     * stays null.
     */
    public static String formatUrl(String url) {
        if (url == null) {
            return null;
        }
        url = url.trim();
        if (url.startsWith("//")) {
            url = "http:" + url;
        }
        return url;
    }

    /**
     * Joins a base address and a path with exactly one slash between them; an absolute url is
     * returned as it is.
     */
    public static String joinUrl(String baseUrl, String url) {
        // An empty url, an absolute or protocol-relative url, or an empty base all come back
        // unchanged.
        if (TextUtils.isEmpty(url) || url.startsWith("http://") || url.startsWith("https://")
                || url.startsWith("//") || TextUtils.isEmpty(baseUrl)) {
            return url;
        }
        // "a.com/" and "/b" give "a.com/b", "a.com" and "b" give "a.com/b", and a single slash on
        // either side is kept.
        if (baseUrl.endsWith("/") && url.startsWith("/")) {
            return baseUrl + url.substring(1);
        }
        if (!baseUrl.endsWith("/") && !url.startsWith("/")) {
            return baseUrl + "/" + url;
        }
        return baseUrl + url;
    }
}
