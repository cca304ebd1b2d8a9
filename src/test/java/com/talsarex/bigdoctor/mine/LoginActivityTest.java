/*
 * Checks the login screen. An empty or too-short phone number is refused with a toast before any
 * request. With a wrong password the request ends without logging in; with the right one the
 * screen finishes, the app reports logged in, the phone and a token are stored, and a sticky
 * LoginEvent is posted. login fills both fields and clicks the login button.
 */
package com.talsarex.bigdoctor.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.talsarex.bigdoctor.R;
import com.talsarex.bigdoctor.Screens;
import com.talsarex.bigdoctor.TestSupport;
import com.talsarex.bigdoctor.application.BigDoctorApplication;
import com.talsarex.bigdoctor.module.event.LoginEvent;
import com.talsarex.bigdoctor.utils.PreferencesUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends Screens {

    private LoginActivity activity;

    @Before
    public void setUp() {
        activity = open(LoginActivity.class);
    }

    private void login(String phone, String password) {
        type(activity, R.id.et_phone, phone);
        type(activity, R.id.et_pass, password);
        TestSupport.click(activity.findViewById(R.id.btn_login));
    }

    @Test
    public void emptyOrMalformedPhoneIsRefusedBeforeAnyRequest() {
        login("", TestSupport.PASSWORD);
        assertEquals("请输入正确的手机号！", ShadowToast.getTextOfLatestToast());
        // Seven digits is too short for a phone number and gets the same toast as an empty field.
        login("1380000", TestSupport.PASSWORD);
        assertEquals("请输入正确的手机号！", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void loginStoresTheUserAndPostsLoginEvent() {
        TestSupport.signIn(server);
        Context context = RuntimeEnvironment.getApplication();
        // Clears the stored is_login flag so that isLogin reads false until this screen logs in
        // itself.
        PreferencesUtil.putBoolean(context, "is_login", false);

        login(TestSupport.PHONE, "wrong1234");
        Dialog progress = ShadowDialog.getLatestDialog();
        // Waiting for the progress dialog to close makes sure the failed request has finished
        // before the state is checked.
        TestSupport.waitFor(() -> !progress.isShowing());
        assertFalse(BigDoctorApplication.isLogin());
        assertFalse(activity.isFinishing());

        login(TestSupport.PHONE, TestSupport.PASSWORD);
        TestSupport.waitFor(activity::isFinishing);
        assertTrue(BigDoctorApplication.isLogin());
        assertEquals(TestSupport.PHONE, PreferencesUtil.getString(context, "phone", ""));
        assertFalse(BigDoctorApplication.getToken().isEmpty());
        // The event is posted sticky, so it can still be read after the screen has finished.
        assertTrue(EventBus.getDefault().getStickyEvent(LoginEvent.class).isLogin);
    }
}
