package com.dtk.lib_base.device;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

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

    /**
     * Whether a user without a picture gets the default avatar rather than the app icon, as set
     * by the boolean resource use_default_avatar.
     */
    public static boolean useDefaultAvatar(Context context) {
        return context.getResources().getBoolean(R.bool.use_default_avatar);
    }

    /** The installed version's code, or 0 when the package can't be read. */
    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        // A package that can't be read gives 0, the lowest possible code, so any version
        // comparison treats it as oldest.
        return info == null ? 0 : info.versionCode;
    }

    /** The installed version's name, or empty text when the package can't be read. */
    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        // Both an unreadable package and a package without a version name give empty text, so
        // callers can show or append it without a null check.
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /**
     * The checked NameNotFoundException becomes null here, which each getter maps to its own
     * default.
     */
    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
