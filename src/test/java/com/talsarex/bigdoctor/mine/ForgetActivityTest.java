/*
 * Resets a password in two steps on one screen, with the same button used for both. The first step
 * takes the phone and SMS code and enables the button once a code is typed. The second step takes
 * the new password twice, and its button starts disabled until both fields are filled. Afterwards
 * the new password logs in and the old one fails.
 */
package com.talsarex.bigdoctor.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.widget.Button;

import com.talsarex.bigdoctor.R;
import com.talsarex.bigdoctor.Screens;
import com.talsarex.bigdoctor.TestSupport;
import com.talsarex.bigdoctor.network.ApiWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ForgetActivityTest extends Screens {

    private static final String NEW_PASSWORD = "newpass123";

    @Test
    public void resetThePasswordInTwoStepsThenLogInWithTheNewOne() {
        TestSupport.signIn(server);
        ForgetActivity activity = open(ForgetActivity.class);
        Button next = activity.findViewById(R.id.btn_login);
        type(activity, R.id.et_phone, TestSupport.PHONE);
        TestSupport.click(activity.findViewById(R.id.tv_get_code));
        TestSupport.waitFor(() -> "发送成功！".equals(ShadowToast.getTextOfLatestToast()));
        // lastCode reads the code the test server issued for this phone.
        type(activity, R.id.et_pass, server.lastCode(TestSupport.PHONE));
        assertTrue(next.isEnabled());
        TestSupport.click(next);

        assertEquals("重置密码", text(activity, R.id.tv_tip));
        assertFalse(next.isEnabled());
        // After the switch, the same two fields take the new password and its confirmation, so
        // et_phone now holds a password.
        type(activity, R.id.et_phone, NEW_PASSWORD);
        type(activity, R.id.et_pass, NEW_PASSWORD);
        assertTrue(next.isEnabled());
        TestSupport.click(next);
        TestSupport.waitFor(activity::isFinishing);
        assertEquals("修改成功！", ShadowToast.getTextOfLatestToast());

        ApiWrapper api = ApiWrapper.getInstance();
        assertEquals(TestSupport.PHONE, TestSupport.await(api.loginauth(TestSupport.PHONE, NEW_PASSWORD)).mobile);
        // await throws AssertionError when the call fails, so this shows the old password is now
        // rejected.
        assertThrows(AssertionError.class, () -> TestSupport.await(api.loginauth(TestSupport.PHONE, TestSupport.PASSWORD)));
    }
}
