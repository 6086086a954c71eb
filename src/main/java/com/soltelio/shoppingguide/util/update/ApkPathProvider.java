package com.soltelio.shoppingguide.util.update;

import android.os.Environment;

import java.io.File;

/**
 * Where the downloaded update APK is kept: one file in the downloads folder.
 */
public class ApkPathProvider {

    /**
     * The name is fixed, so every call gives the same path and each download lands on one file.
     */
    public static String getApkPath() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "shoppingguide_update.apk").getAbsolutePath();
    }
}
