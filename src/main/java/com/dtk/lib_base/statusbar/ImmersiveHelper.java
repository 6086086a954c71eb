package com.dtk.lib_base.statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.dtk.lib_base.dimen.DimenUtils;

/**
 * Draws a page under a transparent status bar and moves its title bar down by the bar's height.
 */
public class ImmersiveHelper {

    /**
     * @param titleBar the view at the top of the page, padded by the status bar height
     * @param darkIcons whether the status bar's icons are drawn dark, for a light title bar
     */
    public static void adaptTitleBar(Activity activity, View titleBar, boolean darkIcons) {
        // setStatusBarColor exists only from Lollipop; older systems keep their own bar and get no
        // padding.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        // A translucent status bar draws its own scrim over the transparent colour.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Without this flag the window ignores setStatusBarColor.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        // Dark icons need Marshmallow; on Lollipop they stay light.
        if (darkIcons && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
        // Padding is added to the existing top, so calling this twice pads twice.
        if (titleBar != null) {
            titleBar.setPadding(titleBar.getPaddingLeft(),
                    titleBar.getPaddingTop() + DimenUtils.getStatusBarHeight(activity),
                    titleBar.getPaddingRight(), titleBar.getPaddingBottom());
        }
    }
}
