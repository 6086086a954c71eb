package com.soltelio.shoppingguide.util.update;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentManager;

import com.dtk.lib_base.log.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Installs an update APK, downloading it first when needed.
 */
public class ApkInstaller {

    /** Hands the APK at the path to the system installer. */
    public static void install(Context context, String apkPath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(apkPath)), "application/vnd.android.package-archive");
        // Lets the installer start from a non-activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Downloads the task's APK to ApkPathProvider's path off the main thread, then installs it.
     * The fragment manager is the page's; the download shows nothing in it.
     */
    public static void download(Activity activity, FragmentManager fragmentManager, ApkDownloadTask task) {
        String path = ApkPathProvider.getApkPath();
        // Runs on the io thread. Any exception, including the status check below, goes to the
        // error handler, and nothing is installed.
        Observable.fromCallable(() -> {
            File apk = new File(path);
            // Creates the folder of ApkPathProvider's path before the file is written.
            apk.getParentFile().mkdirs();
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(task.getDownloadUrl()).build()).execute();
                 InputStream in = response.body().byteStream();
                 OutputStream out = new FileOutputStream(apk)) {
                if (!response.isSuccessful()) {
                    throw new java.io.IOException("download failed: " + response.code());
                }
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
            return path;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apkPath -> install(activity, apkPath),
                        error -> LogUtils.log("ApkInstaller---download---" + error));
    }
}
