/*
 * Shows a short toast through the application context, so callers need no activity.
 */
package com.talsarex.bigdoctor.utils;

import android.widget.Toast;

import com.talsarex.bigdoctor.application.BigDoctorApplication;

/**
 * Toast提示
 */
public class ToastUtil {

    public static void showToast(String text) {
        Toast.makeText(BigDoctorApplication.getInstance(), text, Toast.LENGTH_SHORT).show();
    }
}
