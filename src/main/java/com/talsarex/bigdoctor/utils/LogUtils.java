/*
 * Writes error-level log lines under one shared tag.
 */
package com.talsarex.bigdoctor.utils;

import android.util.Log;

/**
 * 日志
 */
public class LogUtils {

    private static final String TAG = "BigDoctor";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
