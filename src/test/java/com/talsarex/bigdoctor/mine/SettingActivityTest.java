/*
 * Drives the settings screen under Robolectric, reached from the main screen's Mine tab after
 * signing in against the test server. It checks that the change-password and about-us entries each
 * start their activity. Cancelling the logout dialog must keep both the session and the screen.
 * Confirming it must clear the login flag and the stored token and phone, leave a sticky
 * LoginEvent with isLogin false, finish the screen and reset the name shown on the Mine tab.
 */
package com.talsarex.bigdoctor.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.talsarex.bigdoctor.R;
import com.talsarex.bigdoctor.Screens;
import com.talsarex.bigdoctor.TestSupport;
import com.talsarex.bigdoctor.application.BigDoctorApplication;
import com.talsarex.bigdoctor.main.MainActivity;
import com.talsarex.bigdoctor.main.fragment.MineFragment;
import com.talsarex.bigdoctor.module.event.LoginEvent;
import com.talsarex.bigdoctor.utils.PreferencesUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest extends Screens {

    @Test
    public void settingsOpenTheirScreensAndLogoutAsksThenSignsOutEverywhere() {
        TestSupport.signIn(server);
        MainActivity main = open(MainActivity.class);
        TestSupport.click(main.findViewById(R.id.ll_navigation_mine));
        View mine = viewOf(main, MineFragment.class);
        TextView name = mine.findViewById(R.id.tv_name);
        // The name is filled in asynchronously from the server's profile, so the test waits for it
        // before going on; the same view is read again at the end to see the logout reach this
        // tab.
        TestSupport.waitFor(() -> "用户0001".equals(name.getText().toString()));
        TestSupport.click(mine.findViewById(R.id.tv_setting));
        SettingActivity activity = follow(main, SettingActivity.class);

        TestSupport.click(activity.findViewById(R.id.tv_change_password));
        started(activity, ChangePasswordActivity.class);
        TestSupport.click(activity.findViewById(R.id.tv_about_us));
        started(activity, AboutUsActivity.class);

        // Each tap on the quit button opens a new dialog, so getLatestDialog is read right after
        // the tap that opened it.
        TestSupport.click(activity.findViewById(R.id.btn_quit));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("是否退出登录？",
                ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        // The negative button comes first: cancelling must leave the login and the settings screen
        // untouched.
        TestSupport.click(dialog.findViewById(R.id.tv_negative));
        assertTrue(BigDoctorApplication.isLogin());
        assertFalse(activity.isFinishing());

        TestSupport.click(activity.findViewById(R.id.btn_quit));
        TestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive));
        Context context = RuntimeEnvironment.getApplication();
        assertFalse(BigDoctorApplication.isLogin());
        // The empty string is also the default passed in, so these checks pass whether the keys
        // were blanked or removed.
        assertEquals("", PreferencesUtil.getString(context, "token", ""));
        assertEquals("", PreferencesUtil.getString(context, "phone", ""));
        assertFalse(EventBus.getDefault().getStickyEvent(LoginEvent.class).isLogin);
        assertTrue(activity.isFinishing());
        // The Mine tab's view captured before the logout is still attached, so its text shows that
        // the logout reached the main screen too.
        assertEquals("未登录", name.getText().toString());
    }
}
