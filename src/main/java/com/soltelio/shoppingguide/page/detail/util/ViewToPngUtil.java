/*
 * Renders a view into an ARGB_8888 bitmap and saves it as a PNG in an image folder on external
 * storage. saveViewAsPng draws the view at its current size, names the file after the current time
 * and passes both to saveBitmap. saveBitmap writes the file, asks the media scanner to index it
 * and shows a toast. convertViewToBitmap returns null for a view that has no size yet, while
 * convertViewToBitmapSized draws at a size the caller gives.
 */
package com.soltelio.shoppingguide.page.detail.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import com.soltelio.shoppingguide.widget.toast.ToastUtil;
import com.dtk.lib_base.log.LogUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ViewToPngUtil {


    public static void saveViewAsPng(View view, Context context, int quality, ImageView imgPreview) {
        Bitmap bitmap = convertViewToBitmap(view);

        if (bitmap != null) {
            //保存
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.US);
            Date date = new Date();
            String fileName = "screenshot_" + sdf.format(date) + ".png";
            saveBitmap(context, bitmap, quality, fileName);
        } else {
            LogUtils.log("ViewToPngUtil---createAndSave-->保存失败");
        }
    }

    public static Bitmap convertViewToBitmap(View view) {
        view.setDrawingCacheEnabled(true);
        view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_AUTO);
        view.setDrawingCacheBackgroundColor(Color.TRANSPARENT);
        // A view that has not been measured and laid out reports 0 here, and the method then
        // returns null without drawing.
        int w = view.getWidth();
        int h = view.getHeight();
        LogUtils.log("ViewToPngUtil-convertViewToBitmap-w->" + w);
        LogUtils.log("ViewToPngUtil-convertViewToBitmap-h->" + h);
        Bitmap bitmap = null;
        if (w != 0 && h != 0) {
            // ARGB_8888 uses 4 bytes per pixel, so a 750 by 1334 view needs 4,002,000 bytes.
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888); //建立新的bitmap
        }
        if (bitmap == null) {
            return null;
        }
        Canvas canvas = new Canvas(bitmap);//建立canvas
        canvas.drawColor(Color.TRANSPARENT);//设置背景颜色
        // The view is laid out at the origin with its current size before drawing, so the bitmap
        // starts at the view's own top-left corner.
        view.layout(0, 0, w, h); //设置大小
        view.draw(canvas);
        view.destroyDrawingCache();
        return bitmap;
    }

    public static Bitmap convertViewToBitmapSized(View view, int w, int h) {
        view.setDrawingCacheEnabled(true);
        view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        view.setDrawingCacheBackgroundColor(Color.TRANSPARENT);
        LogUtils.log("ViewToPngUtil-convertViewToBitmap-w->" + w);
        LogUtils.log("ViewToPngUtil-convertViewToBitmap-h->" + h);
        int w1 = view.getWidth();
        int h1 = view.getHeight();
        LogUtils.log("ViewToPngUtil-convertViewToBitmap-w1->" + w1);
        LogUtils.log("ViewToPngUtil-convertViewToBitmap-h1->" + h1);
        // There is no zero check here, and Bitmap.createBitmap throws IllegalArgumentException
        // when w or h is not positive.
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888); //建立新的bitmap
        Canvas canvas = new Canvas(bitmap);//建立canvas
        canvas.drawColor(Color.TRANSPARENT);//设置背景颜色
        // The view is laid out at the requested size, which may differ from the logged w1 and h1,
        // so the drawn content follows w and h.
        view.layout(0, 0, w, h); //设置大小
        view.draw(canvas);
        view.destroyDrawingCache();
        return bitmap;
    }

    public static void saveBitmap(Context context, Bitmap bt, int quality, String picName) {
        LogUtils.log("ViewToPngUtil---saveBitmap-->开始保存");
        if (null != bt) {
            // Files go into an image folder at the root of external storage. mkdirs creates the
            // folder and any missing parents when it does not exist.
            String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/image";
            File filePhoto = new File(path);
            if (!filePhoto.exists()) {
                filePhoto.mkdirs();
            }
            File mFile = new File(path, picName);
            // An existing file with the same name is deleted first, so the new PNG replaces it.
            if (mFile.exists()) {
                mFile.delete();
            }
            try (FileOutputStream out = new FileOutputStream(mFile)) {
                // PNG is lossless, so the quality value does not change the written output.
                bt.compress(Bitmap.CompressFormat.PNG, quality, out);
                out.flush();
                // The scan broadcast lets the media store pick up the new file so it can be listed
                // with other images.
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent.setData(Uri.fromFile(mFile));
                context.sendBroadcast(intent);
                ToastUtil.show("");
                LogUtils.log("ViewToPngUtil---saveBitmap-->保存成功");
            } catch (FileNotFoundException e) {
                LogUtils.log("ViewToPngUtil---createAndSave-->保存失败");
                ToastUtil.show("");
                e.printStackTrace();
            } catch (IOException e) {
                LogUtils.log("ViewToPngUtil---createAndSave-->保存失败");
                ToastUtil.show("");
                e.printStackTrace();
            }
        } else {
            // A null bitmap writes no file; it only shows a toast and logs.
            ToastUtil.show("");
            LogUtils.log("ViewToPngUtil---createAndSave-->null");
        }
    }

}
