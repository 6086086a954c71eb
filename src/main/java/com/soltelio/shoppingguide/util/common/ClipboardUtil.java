package com.soltelio.shoppingguide.util.common;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * Puts text on the system clipboard; the application hands its context over at start.
 */
public class ClipboardUtil {

    private static Context appContext;

    public static void init(Context context) {
        // The application context is kept, so no page is held after it closes.
        appContext = context.getApplicationContext();
    }

    public static void copy(String text) {
        // Does nothing before init or for null text.
        if (appContext != null && text != null) {
            ClipboardManager clipboard = (ClipboardManager) appContext.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }
}
