/*
 * Converts dp to pixels using the application's display density, and reads the screen width in
 * pixels.
 */
package com.talsarex.bigdoctor.utils;

import android.content.Context;

import com.talsarex.bigdoctor.application.BigDoctorApplication;

/**
 * dp与px转换、屏幕宽度
 */
public class DensityUtil {

    public static int dip2px(float dp) {
        float scale = BigDoctorApplication.getInstance().getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel: 10dp at density 2.75 gives 28 px.
        return (int) (dp * scale + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
