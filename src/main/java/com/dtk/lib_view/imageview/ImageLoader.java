/*
 * Sends each picture request through Glide with a placeholder, no fade, a centre crop and then
 * per-corner rounding. One shared loader holds the application context, and the rounding step
 * turns dp radii into pixels and clips the cropped bitmap to a rounded path.
 */
package com.dtk.lib_view.imageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.dataoke.shoppingguide.app1233527.R;
import com.dtk.lib_base.dimen.DimenUtils;
import com.dtk.lib_base.utinity.UrlUtil;

/**
 * Loads pictures into image views through Glide, cropped to fill the view and with rounded
 * corners. Radii are in dp. Pictures appear without a fade, so a page captured as an image right
 * after loading shows them whole.
 */
public class ImageLoader {

    private static ImageLoader instance;

    private final Context context;

    private ImageLoader(Context context) {
        // The application context outlives any page, so the loader keeps no activity alive.
        this.context = context.getApplicationContext();
    }

    public static synchronized ImageLoader getInstance(Context context) {
        if (instance == null) {
            instance = new ImageLoader(context);
        }
        return instance;
    }

    public void loadWithRadius(String url, ImageView view, float radius) {
        loadWithCorners(url, view, radius, radius, radius, radius);
    }

    /**
     * Each corner has its own radius: top left, top right, bottom right, bottom left.
     */
    public void loadWithCorners(String url, ImageView view, float topLeft, float topRight,
                                float bottomRight, float bottomLeft) {
        // The crop runs before the rounding, so corners are cut on the bitmap already cropped to
        // the view rather than on the full picture.
        Glide.with(context)
                .load(UrlUtil.formatUrl(url))
                .placeholder(R.drawable.view_pic_placde_holder)
                .dontAnimate()
                .transform(new CenterCrop(context), new CornersTransformation(context,
                        topLeft, topRight, bottomRight, bottomLeft))
                .into(view);
    }

    /**
     * Clips a bitmap to a rectangle with a radius of its own at each corner.
     */
    private static class CornersTransformation extends BitmapTransformation {

        private final float[] radii;
        private final String id;

        CornersTransformation(Context context, float topLeft, float topRight, float bottomRight,
                              float bottomLeft) {
            super(context);
            float tl = DimenUtils.dp2px(context, topLeft);
            float tr = DimenUtils.dp2px(context, topRight);
            float br = DimenUtils.dp2px(context, bottomRight);
            float bl = DimenUtils.dp2px(context, bottomLeft);
            // Path.addRoundRect takes an x and a y radius per corner, clockwise from top left, so
            // each value is repeated to give circular corners.
            radii = new float[]{tl, tl, tr, tr, br, br, bl, bl};
            // Glide keys its cache by this id, so the pixel radii are part of it: loads with other
            // radii are not served each other's results.
            id = "CornersTransformation(" + tl + "," + tr + "," + br + "," + bl + ")";
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
            // The source size is used rather than outWidth and outHeight because the crop before
            // this step has already fitted the bitmap.
            int width = source.getWidth();
            int height = source.getHeight();
            Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
            // The pool may have no bitmap of this size, hence the fallback to a new one; ARGB_8888
            // keeps the alpha that leaves the clipped corners transparent.
            if (result == null) {
                result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            }
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            Path path = new Path();
            path.addRoundRect(new RectF(0, 0, width, height), radii, Path.Direction.CW);
            new Canvas(result).drawPath(path, paint);
            return result;
        }

        @Override
        public String getId() {
            return id;
        }
    }
}
