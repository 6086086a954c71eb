package com.dtk.lib_base.device;

import android.content.Context;

import com.dataoke.shoppingguide.app1233527.R;

/**
 * Facts about the installed app that pick its look.
 */
public class DeviceInfo {

    /**
     * Whether this build uses the alternate style (its own placeholder pictures), as set by the
     * boolean resource use_alternate_style.
     */
    public static boolean useAlternateStyle(Context context) {
        return context.getResources().getBoolean(R.bool.use_alternate_style);
    }
}
