/*
 * Checks that, with no user signed in, the second and third bottom-bar tabs of the main screen
 * show a login prompt instead of their content pager, and that the prompt's button starts the
 * login screen. tab(i) pairs the bar item BAR[i] with the fragment class TABS[i], so the two
 * arrays must keep the same order and length.
 */
package com.talsarex.bigdoctor.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.talsarex.bigdoctor.R;
import com.talsarex.bigdoctor.Screens;
import com.talsarex.bigdoctor.TestSupport;
import com.talsarex.bigdoctor.main.fragment.BuyFragment;
import com.talsarex.bigdoctor.main.fragment.LookFragment;
import com.talsarex.bigdoctor.mine.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BuyLookFragmentTest extends Screens {

    private static final int[] BAR = {R.id.ll_navigation_message, R.id.ll_navigation_order};
    private static final Class<?>[] TABS = {BuyFragment.class, LookFragment.class};

    private MainActivity activity;

    @Before
    public void openMain() {
        activity = open(MainActivity.class);
    }

    /**
     * Clicks the bar item first so its fragment is shown, then returns that fragment's root view
     * through the inherited viewOf helper.
     */
    private View tab(int i) {
        TestSupport.click(activity.findViewById(BAR[i]));
        return viewOf(activity, TABS[i]);
    }

    @Test
    public void loggedOutTheyOfferLogin() {
        for (int i = 0; i < 2; i++) {
            View root = tab(i);
            assertEquals(View.VISIBLE, root.findViewById(R.id.ll_no_login).getVisibility());
            assertEquals(View.GONE, root.findViewById(R.id.vp_content).getVisibility());
            TestSupport.click(root.findViewById(R.id.btn_go));
            // Robolectric's getNextStartedActivity removes the intent it returns, so each pass of
            // the loop reads only the start caused by its own click.
            assertEquals(LoginActivity.class.getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
