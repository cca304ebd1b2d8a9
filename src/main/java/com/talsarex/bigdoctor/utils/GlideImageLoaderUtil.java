/*
 * Wraps Glide calls that load an image URL into an ImageView. The variants differ in which context
 * the request is bound to and which options apply. The Activity and Fragment variants tie the
 * request to that screen's lifecycle, while variants without a context use the application context
 * from BigDoctorApplication, which no screen's lifecycle governs. Option variants use one resource
 * or drawable as placeholder, error and fallback image, and the last two apply a blur or a circle
 * crop.
 */
package com.talsarex.bigdoctor.utils;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.talsarex.bigdoctor.R;
import com.talsarex.bigdoctor.application.BigDoctorApplication;

/**
 * 图片加载util
 */
public class GlideImageLoaderUtil {

    /**
     * 方便在Activity中加载图片
     */
    public static void displayImageInActivity(Activity activity, String url, ImageView imageView) {
        Glide.with(activity).load(url).into(imageView);
    }

    /**
     * 方便在fragment中加载图片
     */
    public static void displayImageInFragment(Fragment fragment, String url, ImageView imageView) {
        // Takes the framework android.app.Fragment, not an AndroidX fragment.
        Glide.with(fragment).load(url).into(imageView);
    }


    public static void displayImage(String url, ImageView imageView) {
        Glide.with(BigDoctorApplication.getInstance().getApplicationContext()).load(url)
                .into(imageView);
    }

    /**
     * The placeholder shows while loading, the error image on failure and the fallback when url is
     * null; passing one id to all three shows the same image in every case.
     */
    public static void displayImage(String url, ImageView imageView, int error) {
        RequestOptions options = new RequestOptions()
                .placeholder(error)
                .error(error)
                .fallback(error);
        Glide.with(BigDoctorApplication.getInstance().getApplicationContext()).load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * override makes Glide decode to width by height pixels instead of the ImageView's measured
     * size.
     */
    public static void displayImage(Context context, String url, ImageView imageView, Drawable drawable, int width, int height) {
        RequestOptions options = new RequestOptions()
                .placeholder(drawable)
                .error(drawable)
                .fallback(drawable)
                .override(width, height);
        Glide.with(context).load(url)
                .apply(options)
                .into(imageView);
    }

    public static void displayImage(Context context, String url, ImageView imageView, int error) {
        RequestOptions options = new RequestOptions()
                .placeholder(error)
                .error(error)
                .fallback(error);
        Glide.with(context).load(url)
                .apply(options)
                .into(imageView);
    }


    /**
     * Blurs through Glideblurformation at the size Glide decodes for the view; banner_normal is
     * shown if loading fails.
     */
    public static void loadImageTransform(Context context, String url, ImageView view){
        Glide.with(context).load(url)
                .apply(RequestOptions.bitmapTransform(new Glideblurformation(context)).error(R.mipmap.banner_normal))
                .into(view);
    }

    /**
     * CircleCrop cuts the image to a circle fitted to the target size.
     */
    public static void loadCircleImage(String url, ImageView imageView) {
        Glide.with(BigDoctorApplication.getInstance().getApplicationContext())
                .load(url).apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(imageView);
    }
}
