package com.talsarex.bigdoctor.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import com.talsarex.bigdoctor.R;
import com.talsarex.bigdoctor.TestSupport;
import com.talsarex.bigdoctor.application.BigDoctorApplication;
import com.talsarex.bigdoctor.module.event.LoginEvent;
import com.talsarex.bigdoctor.utils.PreferencesUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private BackendServer server;
    private ActivityController<LoginActivity> controller;
    private LoginActivity activity;

    @Before
    public void setUp() {
        server = TestSupport.backend();
        controller = Robolectric.buildActivity(LoginActivity.class).setup();
        activity = controller.get();
    }

    private void login(String phone, String password) {
        ((EditText) activity.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) activity.findViewById(R.id.et_pass)).setText(password);
        TestSupport.click(activity.findViewById(R.id.btn_login));
    }

    @Test
    public void emptyOrMalformedPhoneIsRefusedBeforeAnyRequest() {
        login("", TestSupport.PASSWORD);
        assertEquals("请输入正确的手机号！", ShadowToast.getTextOfLatestToast());
        login("1380000", TestSupport.PASSWORD);
        assertEquals("请输入正确的手机号！", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void loginStoresTheUserAndPostsLoginEvent() {
        TestSupport.signIn(server);
        Context context = RuntimeEnvironment.getApplication();
        PreferencesUtil.putBoolean(context, "is_login", false);

        login(TestSupport.PHONE, "wrong1234");
        Dialog progress = ShadowDialog.getLatestDialog();
        TestSupport.waitFor(() -> !progress.isShowing());
        assertFalse(BigDoctorApplication.isLogin());
        assertFalse(activity.isFinishing());

        login(TestSupport.PHONE, TestSupport.PASSWORD);
        TestSupport.waitFor(activity::isFinishing);
        assertTrue(BigDoctorApplication.isLogin());
        assertEquals(TestSupport.PHONE, PreferencesUtil.getString(context, "phone", ""));
        assertFalse(BigDoctorApplication.getToken().isEmpty());
        assertTrue(EventBus.getDefault().getStickyEvent(LoginEvent.class).isLogin);
    }
}
