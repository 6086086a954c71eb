/*
 * Pixel sizes taken from the system display metrics.
 */
package com.soltelio.shoppingguide.util.display;

import android.content.res.Resources;

/**
 * Screen sizes and dp conversion from the system display metrics.
 */
public class DensityUtil {

    public static int dp2px(double dp) {
        // Rounds to the nearest pixel: 5 dp at density 2.75 is 13.75, plus 0.5 gives 14 px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5);
    }

    public static int getStatusBarHeight() {
        Resources resources = Resources.getSystem();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier gives 0 when the dimension is not found, and then 24 dp is used.
        return id > 0 ? resources.getDimensionPixelSize(id) : dp2px(24);
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
