/*
 * Registers the test phone. It requests an SMS code and checks that the code button stays disabled
 * during its countdown and is enabled again after 61 seconds of looper time. A wrong code is then
 * refused with a toast, while the issued code finishes the screen and lets the new account log in
 * through the API.
 */
package com.talsarex.bigdoctor.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.talsarex.bigdoctor.R;
import com.talsarex.bigdoctor.Screens;
import com.talsarex.bigdoctor.TestSupport;
import com.talsarex.bigdoctor.network.ApiWrapper;
import com.talsarex.bigdoctor.view.CountDownButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest extends Screens {

    @Test
    public void registerWithTheSmsCodeCreatesTheAccount() {
        RegisterActivity activity = open(RegisterActivity.class);
        type(activity, R.id.et_phone, TestSupport.PHONE);
        CountDownButton getCode = activity.findViewById(R.id.tv_get_code);
        TestSupport.click(getCode);
        TestSupport.waitFor(() -> "发送成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(getCode.isFinish());
        assertFalse(getCode.isEnabled());
        // 61 seconds of main-looper time runs the countdown past its end; the test expects the
        // countdown to last no more than 60 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(getCode.isEnabled());
        String code = server.lastCode(TestSupport.PHONE);

        // Picks a code that cannot match: "111111" if the issued code is "000000", otherwise
        // "000000".
        type(activity, R.id.et_code, code.equals("000000") ? "111111" : "000000");
        type(activity, R.id.et_pass, TestSupport.PASSWORD);
        type(activity, R.id.et_conpass, TestSupport.PASSWORD);
        TestSupport.click(activity.findViewById(R.id.btn_register));
        Dialog progress = ShadowDialog.getLatestDialog();
        TestSupport.waitFor(() -> !progress.isShowing());
        assertFalse(activity.isFinishing());
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());

        // Only the code field changes; the passwords typed before are kept for the second submit.
        type(activity, R.id.et_code, code);
        TestSupport.click(activity.findViewById(R.id.btn_register));
        TestSupport.waitFor(activity::isFinishing);
        assertEquals("注册成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(TestSupport.PHONE,
                TestSupport.await(ApiWrapper.getInstance().loginauth(TestSupport.PHONE, TestSupport.PASSWORD)).mobile);
    }
}
