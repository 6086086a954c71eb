package com.soltelio.shoppingguide.widget.toast;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts from anywhere; the application hands its context over at start.
 */
public class ToastUtil {

    private static Context appContext;

    public static void init(Context context) {
        // Holding the application context keeps an activity out of this static field.
        appContext = context.getApplicationContext();
    }

    public static void show(String text) {
        // Before init, show does nothing.
        if (appContext != null) {
            Toast.makeText(appContext, text, Toast.LENGTH_SHORT).show();
        }
    }
}
