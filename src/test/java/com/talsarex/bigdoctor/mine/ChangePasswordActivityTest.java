package com.talsarex.bigdoctor.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChangePasswordActivityTest {

    private static final String NEW_PASSWORD = "newpass123";

    private ActivityController<ChangePasswordActivity> controller;
    private ChangePasswordActivity activity;

    @Before
    public void setUp() {
        TestSupport.signIn(TestSupport.backend());
        controller = Robolectric.buildActivity(ChangePasswordActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    private void change(String oldPassword) {
        ((EditText) activity.findViewById(R.id.et_old)).setText(oldPassword);
        ((EditText) activity.findViewById(R.id.et_new)).setText(NEW_PASSWORD);
        ((EditText) activity.findViewById(R.id.et_con_new)).setText(NEW_PASSWORD);
        TestSupport.click(activity.findViewById(R.id.tv_right_tip));
    }

    @Test
    public void theOldPasswordIsCheckedBeforeTheChange() {
        assertEquals(TestSupport.PHONE, ((TextView) activity.findViewById(R.id.tv_phone)).getText().toString());

        change("wrong1234");
        Dialog progress = ShadowDialog.getLatestDialog();
        TestSupport.waitFor(() -> !progress.isShowing());
        assertFalse(activity.isFinishing());

        change(TestSupport.PASSWORD);
        TestSupport.waitFor(activity::isFinishing);
        assertEquals("修改成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(TestSupport.PHONE,
                TestSupport.await(ApiWrapper.getInstance().loginauth(TestSupport.PHONE, NEW_PASSWORD)).mobile);
    }
}
