/*
 * Static helpers that hand image loads to Glide, from a URL passed through UrlUtil.formatUrl or
 * from a drawable resource id, into an ImageView, a view background or a target that reports back
 * through PicLoadCallback. Most URL methods pick the placeholder and error drawable at call time
 * from DeviceInfo.useAlternateStyle, choosing the _ljxh variant when it returns true. Several URL
 * methods split on a .gif suffix: GIFs load animated with their source data cached on disk, and
 * everything else loads as a regular image. Every method that builds a Glide request wraps it in a
 * try that only logs, so callers learn of failures only through PicLoadCallback. No state is kept
 * between calls.
 */
package com.soltelio.shoppingguide.util.picload;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.Priority;
import com.dataoke.shoppingguide.app1233527.R;
import com.soltelio.shoppingguide.util.picload.glide.GlideRoundTransform;
import com.dtk.lib_base.device.DeviceInfo;
import com.dtk.lib_base.log.LogUtils;
import com.dtk.lib_base.utinity.UrlUtil;

public class PicLoadUtil {
    /**
     * Joins baseUrl and url with UrlUtil.joinUrl, then takes the placeholder path, so the joined
     * result still goes through formatUrl and the empty check there.
     */
    public static void loadPicFromParts(Context context, String baseUrl, String url, ImageView view) {
        String targetUrl = UrlUtil.joinUrl(baseUrl, url);
        loadWithPlaceholder(context, targetUrl, view);
    }

    /**
     * Loads a URL with the style-dependent placeholder, which is also used as the error drawable;
     * when the formatted URL is null or empty nothing is requested, and the view keeps whatever it
     * already shows.
     */
    public static void loadWithPlaceholder(Context context, String url, ImageView view) {
        // Default and alternate-style placeholders; which one is used is decided by
        // DeviceInfo.useAlternateStyle, evaluated separately for each error and placeholder call
        // below.
        int placeHolderResId = R.drawable.view_pic_placde_holder;
        int placeHolderResIdLjxh = R.drawable.view_pic_placde_holder_ljxh;
        // The empty check runs on the formatted value, not on the raw argument.
        url = UrlUtil.formatUrl(url);
        if (!TextUtils.isEmpty(url)) {

            // endsWith is case-sensitive and literal, so ".GIF" or a query string after the
            // extension sends the URL down the static-image branch.
            if (url.endsWith(".gif")) {
                try {
                    // asGif makes Glide decode the file as an animated GIF, and
                    // DiskCacheStrategy.SOURCE caches the downloaded bytes rather than a resized
                    // result.
                    Glide.with(context)
                            .load(url)
                            .asGif()
                            .error(DeviceInfo.useAlternateStyle(context.getApplicationContext()) ?
                                    placeHolderResIdLjxh : placeHolderResId)
                            .placeholder(DeviceInfo.useAlternateStyle(context.getApplicationContext()) ?
                                    placeHolderResIdLjxh : placeHolderResId)
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .into(view);
                } catch (Exception e) {
                    LogUtils.log("PicLoadUtil---loadByGlide-url-gif-->" + android.util.Log.getStackTraceString(e));
                }
            } else {
                try {
                    // Static images keep Glide's default disk cache strategy and get no
                    // transformation.
                    Glide.with(context)
                            .load(url)
                            .error(DeviceInfo.useAlternateStyle(context.getApplicationContext()) ?
                                    placeHolderResIdLjxh : placeHolderResId)
                            .placeholder(DeviceInfo.useAlternateStyle(context.getApplicationContext()) ?
                                    placeHolderResIdLjxh : placeHolderResId)
                            .dontAnimate()
                            .crossFade()
                            .into(view);
                } catch (Exception e) {
                    LogUtils.log("PicLoadUtil---loadByGlide-url-noGif-->" + android.util.Log.getStackTraceString(e));
                }
            }
        }
    }

    /**
     * Same flow as loadWithPlaceholder, but radius reaches only the non-GIF branch, where it is
     * passed to GlideRoundTransform; GIF URLs load without rounding.
     */
    public static void loadWithTransform(Context context, String url, ImageView view,
                                         int radius) {
        int placeHolderResId = R.drawable.view_pic_placde_holder;
        int placeHolderResIdLjxh = R.drawable.view_pic_placde_holder_ljxh;
        url = UrlUtil.formatUrl(url);
        if (!TextUtils.isEmpty(url)) {

            if (url.endsWith(".gif")) {
                try {
                    Glide.with(context)
                            .load(url)
                            .asGif()
                            .error(DeviceInfo.useAlternateStyle(context.getApplicationContext()) ?
                                    placeHolderResIdLjxh : placeHolderResId)
                            .placeholder(DeviceInfo.useAlternateStyle(context.getApplicationContext()) ?
                                    placeHolderResIdLjxh : placeHolderResId)
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .into(view);
                } catch (Exception e) {
                    LogUtils.log("PicLoadUtil---loadByGlide-url-gif-->" + android.util.Log.getStackTraceString(e));
                }
            } else {
                try {
                    // A new GlideRoundTransform is created on every call with the caller's radius.
                    Glide.with(context)
                            .load(url)
                            .error(DeviceInfo.useAlternateStyle(context.getApplicationContext()) ?
                                    placeHolderResIdLjxh : placeHolderResId)
                            .placeholder(DeviceInfo.useAlternateStyle(context.getApplicationContext()) ?
                                    placeHolderResIdLjxh : placeHolderResId)
                            .transform(new GlideRoundTransform(context, radius))
                            .crossFade()
                            .into(view);
                } catch (Exception e) {
                    LogUtils.log("PicLoadUtil---loadByGlide-url-noGif-->" + android.util.Log.getStackTraceString(e));
                }
            }
        }
    }

    /**
     * Joins the URL parts, then delegates to the String overload of loadRounded, which falls back
     * to loadWithPlaceholder when transform is null.
     */
    public static void loadPicFromPartsWithTransform(Context context, String baseUrl, String url,
                                                     ImageView view, BitmapTransformation transform) {
        String targetUrl = UrlUtil.joinUrl(baseUrl, url);
        loadRounded(context, targetUrl, view, transform);
    }

    /**
     * Same GIF/non-GIF split as loadWithPlaceholder, but with no placeholder or error drawable, so
     * the view is blank until the load finishes.
     */
    public static void loadPlain(Context context, String url, ImageView view) {
        url = UrlUtil.formatUrl(url);
        if (!TextUtils.isEmpty(url)) {
            if (url.endsWith(".gif")) {
                try {
                    Glide.with(context)
                            .load(url)
                            .asGif()
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .into(view);
                } catch (Exception e) {
                    LogUtils.log("PicLoadUtil---loadByGlide-url-gif-->" + android.util.Log.getStackTraceString(e));
                }
            } else {
                try {
                    Glide.with(context)
                            .load(url)
                            .dontAnimate()
                            .crossFade()
                            .into(view);
                } catch (Exception e) {
                    LogUtils.log("PicLoadUtil---loadByGlide-url-noGif-->" + android.util.Log.getStackTraceString(e));
                }
            }
        }
    }

    /**
     * Loads a URL into view through a GlideDrawableImageViewTarget subclass so the caller hears
     * the outcome; there is no placeholder, error drawable or .gif split here.
     */
    public static void loadWithCallback(final Context context, String url,
                                        final ImageView view, final PicLoadCallback callback) {
        String fullUrl = UrlUtil.formatUrl(url);
        // The null check is on the raw url while the request uses fullUrl; an empty url is not
        // filtered, and a null url skips the load without calling the callback.
        if (url != null) {

            try {
                Glide.with(context)
                        .load(fullUrl)
                        .dontAnimate()
                        .into(new com.bumptech.glide.request.target.GlideDrawableImageViewTarget(view) {
                            @Override
                            public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource,
                                          com.bumptech.glide.request.animation.GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> transition) {
                                // super puts the drawable on the view first, so onSuccess runs
                                // with the image already shown.
                                super.onResourceReady(resource, transition);
                                // callback is called without a null check, so it must be non-null
                                // by the time the load finishes.
                                callback.onSuccess();
                            }

                            @Override
                            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                // onFailure runs after the target has handled the failed load on
                                // the view.
                                super.onLoadFailed(e, errorDrawable);
                                callback.onFailure();
                            }
                        });
            } catch (Exception e) {
                LogUtils.log("PicLoadUtil---loadByGlideWithCallBack---->" + e.toString());
            }

        }
    }



    // 加载圆弧图片，重载支持 drawable id 与 String url
    public static void loadRounded(Context context, String url , ImageView view ,Transformation transformation){
        int placeHolderResId = R.drawable.view_pic_placde_holder;
        int placeHolderResIdLjxh = R.drawable.view_pic_placde_holder_ljxh;
        // No empty-URL check here: with a non-null transformation the request is always issued,
        // and asBitmap decodes even a GIF URL as a single static frame.
        url = UrlUtil.formatUrl(url);
        try {
            if (transformation != null){
                Glide.with(context)
                        .load(url)
                        .asBitmap()
                        .placeholder(DeviceInfo.useAlternateStyle(context.getApplicationContext()) ?
                                placeHolderResIdLjxh : placeHolderResId)
                        .error(DeviceInfo.useAlternateStyle(context.getApplicationContext()) ?
                                placeHolderResIdLjxh : placeHolderResId)
                        .transform(transformation)
                        .dontAnimate()
                        .into(view);
            }else {
                // A null transformation hands off to loadWithPlaceholder, which formats the URL a
                // second time and applies its own empty and .gif checks.
                loadWithPlaceholder(context,url,view);
            }
        } catch (Exception e) {
            LogUtils.log("PicLoadUtil---loadByGlideWithRadius-url--->" + android.util.Log.getStackTraceString(e));
        }
    }

    /**
     * A null resourceId does nothing. A null transformation falls back to loadResourceId.
     */
    public static void loadRounded(Context context, Integer resourceId , Transformation transformation,ImageView itemView){
        try {
            if (resourceId != null){
                if (transformation != null){
                    Glide.with(context)
                            .load(resourceId)
                            .asBitmap()
                            .transform(transformation)
                            .animate(R.anim.anim_pic_load)
                            .dontAnimate()
                            .into(itemView);
                }else {
                    // Without a transformation the resource goes through loadResourceId, which
                    // applies centerCrop instead.
                    loadResourceId(context,resourceId,itemView);
                }
            }

        } catch (Exception e) {
            LogUtils.log("PicLoadUtil---loadByGlideWithRadius-resourceId--->" + android.util.Log.getStackTraceString(e));
        }

    }



    /**
     * 商品详情页按指定宽高加载图片
     */
    public static void loadSized(Context context, String url , int width,int height,Priority priority,ImageView view){

        int placeHolderResId = R.drawable.view_pic_placde_holder;
        int placeHolderResIdLjxh = R.drawable.view_pic_placde_holder_ljxh;
        // override(width, height) makes Glide decode at that pixel size instead of the view's
        // measured size, and priority orders this request among others in flight.
        String fullUrl = UrlUtil.formatUrl(url);

        // The null check is on the raw url; the GIF choice below uses the formatted fullUrl.
        if (url != null){

            if (fullUrl.endsWith(".gif")) {
                try {
                    Glide.with(context)
                            .load(fullUrl)
                            .asGif()
                            .error(DeviceInfo.useAlternateStyle(context.getApplicationContext()) ?
                                    placeHolderResIdLjxh : placeHolderResId)
                            .placeholder(DeviceInfo.useAlternateStyle(context.getApplicationContext()) ?
                                    placeHolderResIdLjxh : placeHolderResId)
                            .dontAnimate()
                            .override(width,height)
                            .priority(priority)
                            .into(view);
                } catch (Exception e) {
                    LogUtils.log("PicLoadUtil---loadByGlideGoodsDetail---->" + e.toString());
                }
            }

            else {
                try {
                    Glide.with(context)
                            .load(fullUrl)
                            .error(DeviceInfo.useAlternateStyle(context.getApplicationContext()) ?
                                    placeHolderResIdLjxh : placeHolderResId)
                            .placeholder(DeviceInfo.useAlternateStyle(context.getApplicationContext()) ?
                                    placeHolderResIdLjxh : placeHolderResId)
                            .dontAnimate()
                            .override(width,height)
                            .crossFade()
                            .priority(priority)
                            .into(view);
                } catch (Exception e) {
                    LogUtils.log("PicLoadUtil---loadByGlideGoodsDetail---->" + e.toString());
                }
            }

        }
    }

    /**
     * 加载图片并设为 View 的背景
     */
    public static void loadBackground(Context context, String url , View view){
        // A plain ViewTarget is used, so nothing is drawn before the resource arrives, and a
        // failed load leaves the current background in place.
        String fullUrl = UrlUtil.formatUrl(url);
        if (url != null){

            try {
                Glide.with(context)
                        .load(fullUrl)
                        .into(new ViewTarget<View, com.bumptech.glide.load.resource.drawable.GlideDrawable>(view) {
                            @Override
                            public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource,
                                          com.bumptech.glide.request.animation.GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> transition) {
                                // The loaded drawable's getCurrent() result replaces any existing
                                // background on the view.
                                view.setBackgroundDrawable(resource.getCurrent());
                            }
                        });
            } catch (Exception e) {
                LogUtils.log("PicLoadUtil---loadByGlideGoodsDetail---->" + e.toString());
            }

        }
    }




    /**
     * @param drawable  资源Id
     * @param target    目标 ImageView
     */
    public static void loadResourceId(Context context, Integer drawable , ImageView target){
        // A null id skips the load; centerCrop scales the drawable to fill the ImageView and crops
        // whatever overflows.
        if (drawable != null){

            try {
                Glide.with(context)
                        .load(drawable)
                        .centerCrop()
                        .dontAnimate()
                        .crossFade()
                        .into(target);
            } catch (Exception e) {
                LogUtils.log("PicLoadUtil---loadByGlide-resourceId--->" + android.util.Log.getStackTraceString(e));
            }

        }
    }

    /**
     * Resource-id counterpart of loadWithCallback: a null id skips both the load and the callback,
     * and callback must be non-null once the load finishes.
     */
    public static void loadResourceWithCallback(final Context context, Integer drawable,
                                                final ImageView target, final PicLoadCallback callback){
        if (drawable != null){

            try {
                Glide.with(context)
                        .load(drawable)
                        .dontAnimate()
                        .into(new com.bumptech.glide.request.target.GlideDrawableImageViewTarget(target) {
                            @Override
                            public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource,
                                          com.bumptech.glide.request.animation.GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> transition) {
                                super.onResourceReady(resource, transition);
                                callback.onSuccess();
                            }

                            @Override
                            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                super.onLoadFailed(e, errorDrawable);
                                callback.onFailure();
                            }
                        });
            } catch (Exception e) {
                LogUtils.log("PicLoadUtil---loadByGlideWithCallBack---->" + e.toString());
            }

        }
    }



    /**
     * Outcome notification for the two callback loaders: onSuccess follows the image being set on
     * the view, onFailure follows the target handling the failure, and an exception while building
     * the request triggers neither.
     */
    public interface PicLoadCallback {
        void onSuccess();
        void onFailure();
    }


}
