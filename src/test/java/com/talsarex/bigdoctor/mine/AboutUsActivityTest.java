package com.talsarex.bigdoctor.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.talsarex.bigdoctor.R;
import com.talsarex.bigdoctor.TestSupport;
import com.talsarex.bigdoctor.mine.message.MessageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aboutOpensTheUserAgreementAndThePrivacyText() {
        ActivityController<AboutUsActivity> about = Robolectric.buildActivity(AboutUsActivity.class).setup();
        try {
            assertEquals("系统介绍", text(about.get(), R.id.tv_title));
            int[] links = {R.id.tv_user_agree, R.id.tv_hide_agree};
            String[] titles = {"用户协议", "隐私权限"};
            for (int i = 0; i < 2; i++) {
                TestSupport.click(about.get().findViewById(links[i]));
                Intent intent = shadowOf(about.get()).getNextStartedActivity();
                assertEquals(AgreeActivity.class.getName(), intent.getComponent().getClassName());
                ActivityController<AgreeActivity> agree = Robolectric.buildActivity(AgreeActivity.class, intent).setup();
                assertEquals(titles[i], text(agree.get(), R.id.tv_title));
                assertEquals(titles[i], text(agree.get(), R.id.wb_agree));
                TestSupport.click(agree.get().findViewById(R.id.iv_back));
                assertTrue(agree.get().isFinishing());
                agree.pause().stop().destroy();
            }
        } finally {
            about.pause().stop().destroy();
        }
    }

    @Test
    public void messagesShowTheirTitleAndBackCloses() {
        ActivityController<MessageActivity> controller = Robolectric.buildActivity(MessageActivity.class).setup();
        assertEquals("消息", text(controller.get(), R.id.tv_title));
        TestSupport.click(controller.get().findViewById(R.id.iv_back));
        assertTrue(controller.get().isFinishing());
        controller.pause().stop().destroy();
    }
}
