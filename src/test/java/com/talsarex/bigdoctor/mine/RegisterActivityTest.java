package com.talsarex.bigdoctor.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.widget.EditText;

import com.talsarex.bigdoctor.R;
import com.talsarex.bigdoctor.TestSupport;
import com.talsarex.bigdoctor.network.ApiWrapper;
import com.talsarex.bigdoctor.view.CountDownButton;

import org.junit.After;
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
public class RegisterActivityTest {

    private BackendServer server;
    private ActivityController<RegisterActivity> controller;
    private RegisterActivity activity;

    @Before
    public void setUp() {
        server = TestSupport.backend();
        controller = Robolectric.buildActivity(RegisterActivity.class).setup();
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
    public void registerWithTheSmsCodeCreatesTheAccount() {
        type(R.id.et_phone, TestSupport.PHONE);
        CountDownButton getCode = activity.findViewById(R.id.tv_get_code);
        TestSupport.click(getCode);
        TestSupport.waitFor(() -> "发送成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(getCode.isFinish());
        assertFalse(getCode.isEnabled());
        String code = server.lastCode(TestSupport.PHONE);

        type(R.id.et_code, code.equals("000000") ? "111111" : "000000");
        type(R.id.et_pass, TestSupport.PASSWORD);
        type(R.id.et_conpass, TestSupport.PASSWORD);
        TestSupport.click(activity.findViewById(R.id.btn_register));
        Dialog progress = ShadowDialog.getLatestDialog();
        TestSupport.waitFor(() -> !progress.isShowing());
        assertFalse(activity.isFinishing());

        type(R.id.et_code, code);
        TestSupport.click(activity.findViewById(R.id.btn_register));
        TestSupport.waitFor(activity::isFinishing);
        assertEquals("注册成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(TestSupport.PHONE,
                TestSupport.await(ApiWrapper.getInstance().loginauth(TestSupport.PHONE, TestSupport.PASSWORD)).mobile);
    }
}
