/*
 * Checks the profile tab both signed out and signed in. Signed out, the name shows a placeholder,
 * the counts show "--", and every entry and the user header start LoginActivity. After sign-in the
 * test buys one course and follows one organisation through the API. A sticky LoginEvent then
 * makes the tab show the user's name, counts and membership state, and each entry opens its own
 * screen. ITEMS and SCREENS are parallel arrays.
 */
package com.talsarex.bigdoctor.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.talsarex.bigdoctor.R;
import com.talsarex.bigdoctor.Screens;
import com.talsarex.bigdoctor.TestSupport;
import com.talsarex.bigdoctor.main.fragment.MineFragment;
import com.talsarex.bigdoctor.mine.FollowActivity;
import com.talsarex.bigdoctor.mine.LoginActivity;
import com.talsarex.bigdoctor.mine.OrderActivity;
import com.talsarex.bigdoctor.mine.SaveActivity;
import com.talsarex.bigdoctor.mine.SettingActivity;
import com.talsarex.bigdoctor.mine.WalletActivity;
import com.talsarex.bigdoctor.mine.message.MessageActivity;
import com.talsarex.bigdoctor.module.event.LoginEvent;
import com.talsarex.bigdoctor.network.ApiWrapper;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest extends Screens {

    private static final int[] ITEMS = {R.id.tv_message, R.id.tv_order, R.id.tv_save, R.id.tv_mallet,
            R.id.tv_follow, R.id.tv_setting};
    private static final Class<?>[] SCREENS = {MessageActivity.class, OrderActivity.class, SaveActivity.class,
            WalletActivity.class, FollowActivity.class, SettingActivity.class};

    private MainActivity activity;

    @Before
    public void openMain() {
        activity = open(MainActivity.class);
    }

    private View mine() {
        // Looks up the fragment's root again on every call, so text and tap always read the
        // current views.
        return viewOf(activity, MineFragment.class);
    }

    private String text(int id) {
        return text(mine(), id);
    }

    private String tap(int id) {
        TestSupport.click(mine().findViewById(id));
        // Returns the started screen's class and consumes that intent, so each tap is checked on
        // its own.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void loggedOutEveryItemAsksForLoginAndLoggedInShowsTheUserAndOpensItsScreen() {
        TestSupport.click(activity.findViewById(R.id.ll_navigation_mine));
        TestSupport.waitFor(() -> "未登录".equals(text(R.id.tv_name)));
        assertEquals("--", text(R.id.tv_bookrack_num));
        for (int id : ITEMS) {
            assertEquals(LoginActivity.class.getName(), tap(id));
        }
        assertEquals(LoginActivity.class.getName(), tap(R.id.ll_user));

        TestSupport.signIn(server);
        // The credit of 100 lets the 19.9 purchase below be paid from the balance.
        server.credit(TestSupport.PHONE, 100);
        ApiWrapper api = ApiWrapper.getInstance();
        // These two calls create the account state that the counts below are checked against.
        TestSupport.await(api.buyPay("l1", "高血压规范诊疗", 19.9, "2"));
        TestSupport.await(api.followAdd("o1", "6"));
        // Posting sticky lets the fragment receive the event and reload; the wait that follows
        // polls until the user's name appears.
        EventBus.getDefault().postSticky(new LoginEvent(true));
        TestSupport.waitFor(() -> "用户0001".equals(text(R.id.tv_name)));
        assertEquals("1", text(R.id.tv_bookrack_num));
        assertEquals("1", text(R.id.tv_book_num));
        assertEquals("0", text(R.id.tv_sub_num));
        assertEquals("去开通", text(R.id.tv_last_time));
        // The account has no membership, so the level badge is hidden and tv_last_time offers to
        // open one.
        assertEquals(View.GONE, mine().findViewById(R.id.iv_level).getVisibility());
        for (int i = 0; i < ITEMS.length; i++) {
            assertEquals(SCREENS[i].getName(), tap(ITEMS[i]));
        }
    }
}
