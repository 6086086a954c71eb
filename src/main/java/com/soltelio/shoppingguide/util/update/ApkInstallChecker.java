/*
 * Compares the MD5 of the file at ApkPathProvider's APK path with the MD5 in the update info,
 * ignoring letter case. The file is hashed only when it exists and the info has an MD5.
 */
package com.soltelio.shoppingguide.util.update;

import android.content.Context;

import com.soltelio.shoppingguide.model.db.Update_Info_Bean;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Tells whether the offered update is already downloaded: the APK file is there and its MD5 is
 * the one the server gives.
 */
public class ApkInstallChecker {

    public static boolean hasLocalApk(Context context, Update_Info_Bean info) {
        File apk = new File(ApkPathProvider.getApkPath());
        return apk.isFile() && info.getMd5_file() != null && info.getMd5_file().equalsIgnoreCase(md5(apk));
    }

    /**
     * Streams the file through an MD5 digest in 8 KB chunks and returns the hex text; any read or
     * digest failure returns an empty string instead of throwing.
     */
    static String md5(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                digest.update(buffer, 0, n);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                // Two lowercase digits per byte: byte 10 gives "0a" and byte -1 gives "ff".
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (IOException | NoSuchAlgorithmException e) {
            return "";
        }
    }
}
