// Stand-in for the unserved tbruyelle RxPermissions (RxJava 1): answers whether all permissions are granted, asking the platform for the missing ones.
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import rx.Observable;
import rx.functions.Func0;

public class RxPermissions {

    private static final int REQUEST_CODE = 42;

    private final Context mContext;

    private RxPermissions(Context context) {
        mContext = context;
    }

    public static RxPermissions getInstance(Context context) {
        return new RxPermissions(context);
    }

    /**
     * Emits one value on subscription: whether every permission is granted now. When some are not
     * and the context is an Activity, the platform is asked to show its request to the user.
     */
    public Observable<Boolean> request(final String... permissions) {
        // Emits the current state before the user answers; RxPermissions itself waits for the
        // answer to its dialog.
        return Observable.defer(new Func0<Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call() {
                boolean granted = true;
                for (String permission : permissions) {
                    if (ContextCompat.checkSelfPermission(mContext, permission) != PackageManager.PERMISSION_GRANTED) {
                        granted = false;
                    }
                }
                if (!granted && mContext instanceof Activity) {
                    ActivityCompat.requestPermissions((Activity) mContext, permissions, REQUEST_CODE);
                }
                return Observable.just(granted);
            }
        });
    }
}
