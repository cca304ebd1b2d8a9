/*
 * Checks that each of the about screen's two agreement links starts AgreeActivity with the
 * matching title and body, and that the back icon finishes it. It also checks the message screen's
 * title and back button. open, follow and text come from Screens.
 */
package com.talsarex.bigdoctor.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.talsarex.bigdoctor.R;
import com.talsarex.bigdoctor.Screens;
import com.talsarex.bigdoctor.TestSupport;
import com.talsarex.bigdoctor.mine.message.MessageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest extends Screens {

    @Test
    public void aboutOpensTheUserAgreementAndThePrivacyText() {
        AboutUsActivity about = open(AboutUsActivity.class);
        assertEquals("系统介绍", text(about, R.id.tv_title));
        int[] links = {R.id.tv_user_agree, R.id.tv_hide_agree};
        String[] titles = {"用户协议", "隐私权限"};
        for (int i = 0; i < 2; i++) {
            TestSupport.click(about.findViewById(links[i]));
            // follow returns the activity started from about, so each pass of the loop checks a
            // new AgreeActivity.
            AgreeActivity agree = follow(about, AgreeActivity.class);
            assertEquals(titles[i], text(agree, R.id.tv_title));
            // The agreement's web view is read through text, and the test expects its content to
            // equal the title.
            assertEquals(titles[i], text(agree, R.id.wb_agree));
            TestSupport.click(agree.findViewById(R.id.iv_back));
            assertTrue(agree.isFinishing());
        }
    }

    @Test
    public void messagesShowTheirTitleAndBackCloses() {
        MessageActivity messages = open(MessageActivity.class);
        assertEquals("消息", text(messages, R.id.tv_title));
        TestSupport.click(messages.findViewById(R.id.iv_back));
        assertTrue(messages.isFinishing());
    }
}
