/*
 * Glide bitmap transformation that blurs each decoded image with radius 20 by handing it to
 * BlurBitmapUtil at the target width and height.
 */
package com.talsarex.bigdoctor.utils;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class Glideblurformation extends BitmapTransformation {

    /**
     * Kept because every transform creates a new RenderScript from it.
     */
    private Context context;

    public Glideblurformation(Context context) {
        this.context = context;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The returned bitmap is created by BlurBitmapUtil rather than taken from the pool.
        return BlurBitmapUtil.instance().blurbitmap(context,toTransform,20f,outWidth,outHeight);
    }

    /**
     * Writes this class's name to the digest, so blurred results get their own disk cache key.
     */
    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(Glideblurformation.class.getName().getBytes(CHARSET));
    }
}
