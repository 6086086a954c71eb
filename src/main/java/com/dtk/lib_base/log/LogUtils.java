package com.dtk.lib_base.log;

import android.util.Log;

/**
 * The app's debug log: one tag for every message.
 */
public class LogUtils {

    private static final String TAG = "ShoppingGuide";

    public static void log(String message) {
        // String.valueOf turns a null message into "null", where Log.d would throw on null.
        Log.d(TAG, String.valueOf(message));
    }
}
