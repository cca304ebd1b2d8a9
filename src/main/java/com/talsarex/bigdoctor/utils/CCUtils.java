/*
 * Logs a viewer into a CC live room or its replay through the DWLive and DWLiveReplay singletons,
 * then opens the matching player screen once login succeeds. Each method fills a login info object
 * from its arguments and a fixed user id, and takes the viewer name from the saved "username"
 * preference. It registers a listener with that info and only then calls startLogin. The screen
 * opens from the listener callback, so the method returns before login finishes; a failure shows
 * the exception message as a toast.
 */
package com.talsarex.bigdoctor.utils;

import android.app.Activity;
import android.content.Intent;

import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.DWLiveLoginListener;
import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.LoginInfo;
import com.bokecc.sdk.mobile.live.pojo.PublishInfo;
import com.bokecc.sdk.mobile.live.pojo.RoomInfo;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.pojo.Viewer;
import com.bokecc.sdk.mobile.live.replay.DWLiveReplay;
import com.bokecc.sdk.mobile.live.replay.DWLiveReplayLoginListener;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayLoginInfo;
import com.talsarex.bigdoctor.find.course.CourseLiveActivity;
import com.talsarex.bigdoctor.find.course.CourseLiveBackActivity;

public class CCUtils {
    /**
     * 跳转至直播间
     */
    public static void goLoginCC(Activity context, String roomId) {
        LoginInfo info = new LoginInfo();
        info.setRoomId(roomId);
        info.setUserId("YOUR_CC_USER_ID");
        // Falls back to an empty viewer name when no "username" has been saved.
        info.setViewerName(PreferencesUtil.getString(context, "username", ""));
        info.setViewerToken("");
        // The listener and info must be registered here before startLogin below, which uses them.
        DWLive.getInstance().setDWLiveLoginParams(new DWLiveLoginListener() {
            @Override
            public void onLogin(TemplateInfo templateInfo, Viewer viewer, RoomInfo roomInfo, PublishInfo publishInfo) {
                // 登录成功，进入直播间
                Intent intent = new Intent(context, CourseLiveActivity.class);
                // No extras are added; the room id was passed only to the SDK login.
                context.startActivity(intent);
            }

            @Override
            public void onException(DWLiveException e) {
                // 做出登录失败的提示
                ToastUtil.showToast(e.getMessage());
            }
        }, info);
        DWLive.getInstance().startLogin();
    }

    /**
     * 跳转至直播回放间
     */
    public static void goLoginBackCC(Activity context, String roomId, String liveId, String recordId) {
        // Unlike live login, replay names the recording by liveId and recordId as well as the
        // room.
        ReplayLoginInfo info = new ReplayLoginInfo();
        info.setUserId("YOUR_CC_USER_ID");
        info.setRoomId(roomId);
        info.setLiveId(liveId);
        info.setRecordId(recordId);
        // Same preference fallback as live login: an empty name if "username" is unset.
        info.setViewerName(PreferencesUtil.getString(context, "username", ""));
        info.setViewerToken("");
        DWLiveReplay.getInstance().setLoginParams(new DWLiveReplayLoginListener() {
            @Override
            public void onException(DWLiveException e) {
                // 登录错误，做出错误提示
                ToastUtil.showToast(e.getMessage());
            }

            @Override
            public void onLogin(TemplateInfo templateInfo) {
                // 登录正确，进入播放界面
                Intent intent = new Intent(context, CourseLiveBackActivity.class);
                context.startActivity(intent);
            }
        }, info);
        // Must follow setLoginParams so that the listener and ids above are in place when login
        // starts.
        DWLiveReplay.getInstance().startLogin();
    }
}
