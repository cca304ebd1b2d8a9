// Stand-in for the CC live SDK's replay login (not served by any registry; the streaming service is not rebuilt): any room id is let in.
package com.bokecc.sdk.mobile.live.replay;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayLoginInfo;

public class DWLiveReplay {
    private static final DWLiveReplay INSTANCE = new DWLiveReplay();
    private DWLiveReplayLoginListener listener;
    private ReplayLoginInfo loginInfo;

    public static DWLiveReplay getInstance() {
        return INSTANCE;
    }

    public void setLoginParams(DWLiveReplayLoginListener listener, ReplayLoginInfo loginInfo) {
        this.listener = listener;
        this.loginInfo = loginInfo;
    }

    /**
     * Answers the listener later on the main thread: onLogin for a room id, onException without one.
     */
    public void startLogin() {
        final DWLiveReplayLoginListener listener = this.listener;
        final ReplayLoginInfo info = loginInfo;
        if (listener == null || info == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(info.getRoomId())) {
                    listener.onException(new DWLiveException("房间号为空"));
                } else {
                    listener.onLogin(new TemplateInfo());
                }
            }
        });
    }
}
