/*
 * The first back press records its time and shows a toast; the activity is finished only by a
 * second press within two seconds.
 */
package com.talsarex.bigdoctor.utils;

import android.app.Activity;
import android.view.KeyEvent;

/**
 * 再按一次退出：两秒内第二次按返回键才关闭页面
 */
public class DoubleClickExitUtil {

    private static final long INTERVAL = 2000;
    private final Activity activity;
    private long lastBackTime;

    public DoubleClickExitUtil(Activity activity) {
        this.activity = activity;
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        long now = System.currentTimeMillis();
        // lastBackTime starts at 0, so the first press is always past the interval.
        if (now - lastBackTime > INTERVAL) {
            lastBackTime = now;
            ToastUtil.showToast("再按一次退出程序");
        } else {
            activity.finish();
        }
        return true;
    }
}
