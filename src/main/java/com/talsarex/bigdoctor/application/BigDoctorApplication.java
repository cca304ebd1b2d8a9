/*
 * Stores itself in a static field during onCreate and starts the live SDK. It then offers static
 * getters for the DRM port and for login state, token, user id and uuid read from preferences. The
 * preference getters go through getInstance(), so they only work after onCreate has run.
 */
package com.talsarex.bigdoctor.application;

import android.app.Application;

import com.bokecc.livemodule.LiveSDKHelper;
import com.talsarex.bigdoctor.utils.PreferencesUtil;

/**
 * <p/>
 * 应用程序类
 *
 *
 */
public class BigDoctorApplication extends Application {

    private static         BigDoctorApplication instance;
    /**
     * Static, but written through an instance setter and read statically. It stays 0 until
     * setDrmServerPort is called.
     */
    private static         int                  drmServerPort;

    public static synchronized BigDoctorApplication getInstance() {
        return instance;
    }

    /**
     * 应用程序创建
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before SDK init so that static accessors already work if anything touches them
        // during initialisation.
        instance = this;
        LiveSDKHelper.initSDK(this);
    }

    /**
     * 应用程序终止
     */
    @Override
    public void onTerminate() {
        super.onTerminate();

    }

    private void initDWStorage() {
    }

    public void startDRMServer() {
    }

    public static int getDrmServerPort() {
        return drmServerPort;
    }

    public void setDrmServerPort(int drmServerPort) {
        BigDoctorApplication.drmServerPort = drmServerPort;
    }

    public static boolean isLogin() {
        // Gives false when the key was never stored. The string getters below give "" in the same
        // case.
        return PreferencesUtil.getBoolean(getInstance().getApplicationContext(), "is_login", false);
    }

    public static String getToken() {
        return PreferencesUtil.getString(getInstance().getApplicationContext(), "token", "");
    }

    public static String getLoginUserId() {
        return PreferencesUtil.getString(getInstance().getApplicationContext(), "userid", "");
    }

    public static String getUuid() {
        return PreferencesUtil.getString(getInstance().getApplicationContext(), "uuid", "");
    }


}
