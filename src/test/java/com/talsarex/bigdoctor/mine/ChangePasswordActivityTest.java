/*
 * Signs in, opens the change-password screen and checks that a wrong old password leaves the
 * screen open. The right old password finishes the screen with a success toast, and afterwards the
 * new password logs in. change fills the old, new and confirm fields and then clicks the header's
 * right action.
 */
package com.talsarex.bigdoctor.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;

import com.talsarex.bigdoctor.R;
import com.talsarex.bigdoctor.Screens;
import com.talsarex.bigdoctor.TestSupport;
import com.talsarex.bigdoctor.network.ApiWrapper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChangePasswordActivityTest extends Screens {

    private static final String NEW_PASSWORD = "newpass123";

    private ChangePasswordActivity activity;

    @Before
    public void setUp() {
        TestSupport.signIn(server);
        activity = open(ChangePasswordActivity.class);
    }

    private void change(String oldPassword) {
        type(activity, R.id.et_old, oldPassword);
        type(activity, R.id.et_new, NEW_PASSWORD);
        type(activity, R.id.et_con_new, NEW_PASSWORD);
        TestSupport.click(activity.findViewById(R.id.tv_right_tip));
    }

    @Test
    public void theOldPasswordIsCheckedBeforeTheChange() {
        // The screen shows the phone number of the signed-in user.
        assertEquals(TestSupport.PHONE, text(activity, R.id.tv_phone));

        change("wrong1234");
        // The progress dialog of the request; once it closes, the wrong attempt has been answered,
        // so checking that the screen stayed open means something.
        Dialog progress = ShadowDialog.getLatestDialog();
        TestSupport.waitFor(() -> !progress.isShowing());
        assertFalse(activity.isFinishing());

        change(TestSupport.PASSWORD);
        TestSupport.waitFor(activity::isFinishing);
        assertEquals("修改成功！", ShadowToast.getTextOfLatestToast());
        // Logging in with the new password through the API shows the server stored it.
        assertEquals(TestSupport.PHONE,
                TestSupport.await(ApiWrapper.getInstance().loginauth(TestSupport.PHONE, NEW_PASSWORD)).mobile);
    }
}
