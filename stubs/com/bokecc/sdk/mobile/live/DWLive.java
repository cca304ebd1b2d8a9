// Stand-in for the CC live SDK's room login (not served by any registry; the streaming service is not rebuilt): any room id is let in.
package com.bokecc.sdk.mobile.live;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.LoginInfo;
import com.bokecc.sdk.mobile.live.pojo.PublishInfo;
import com.bokecc.sdk.mobile.live.pojo.RoomInfo;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.pojo.Viewer;

public class DWLive {
    private static final DWLive INSTANCE = new DWLive();
    private DWLiveLoginListener listener;
    private LoginInfo loginInfo;

    public static DWLive getInstance() {
        return INSTANCE;
    }

    public void setDWLiveLoginParams(DWLiveLoginListener listener, LoginInfo loginInfo) {
        this.listener = listener;
        this.loginInfo = loginInfo;
    }

    /**
     * Answers the listener later on the main thread: onLogin for a room id, onException without one.
     */
    public void startLogin() {
        final DWLiveLoginListener listener = this.listener;
        final LoginInfo info = loginInfo;
        if (listener == null || info == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(info.getRoomId())) {
                    listener.onException(new DWLiveException("房间号为空"));
                } else {
                    listener.onLogin(new TemplateInfo(), new Viewer(), new RoomInfo(), new PublishInfo());
                }
            }
        });
    }
}
