package com.talsarex.bigdoctor.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.talsarex.bigdoctor.R;
import com.talsarex.bigdoctor.TestSupport;
import com.talsarex.bigdoctor.network.ApiWrapper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ForgetActivityTest {

    private static final String NEW_PASSWORD = "newpass123";

    private BackendServer server;
    private ActivityController<ForgetActivity> controller;
    private ForgetActivity activity;

    @Before
    public void setUp() {
        server = TestSupport.backend();
        TestSupport.signIn(server);
        controller = Robolectric.buildActivity(ForgetActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void resetThePasswordInTwoStepsThenLogInWithTheNewOne() {
        Button next = activity.findViewById(R.id.btn_login);
        type(R.id.et_phone, TestSupport.PHONE);
        TestSupport.click(activity.findViewById(R.id.tv_get_code));
        TestSupport.waitFor(() -> "发送成功！".equals(ShadowToast.getTextOfLatestToast()));
        type(R.id.et_pass, server.lastCode(TestSupport.PHONE));
        assertTrue(next.isEnabled());
        TestSupport.click(next);

        assertEquals("重置密码", ((TextView) activity.findViewById(R.id.tv_tip)).getText().toString());
        assertFalse(next.isEnabled());
        type(R.id.et_phone, NEW_PASSWORD);
        type(R.id.et_pass, NEW_PASSWORD);
        assertTrue(next.isEnabled());
        TestSupport.click(next);
        TestSupport.waitFor(activity::isFinishing);
        assertEquals("修改成功！", ShadowToast.getTextOfLatestToast());

        ApiWrapper api = ApiWrapper.getInstance();
        assertEquals(TestSupport.PHONE, TestSupport.await(api.loginauth(TestSupport.PHONE, NEW_PASSWORD)).mobile);
        assertThrows(AssertionError.class, () -> TestSupport.await(api.loginauth(TestSupport.PHONE, TestSupport.PASSWORD)));
    }
}
