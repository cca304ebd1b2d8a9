/*
 * Checks the main screen's four-tab bottom bar. Clicking an item enables that item's icon and
 * label, disables the other three, and leaves only its fragment visible. A sticky ShowTabEvent
 * posted before the screen opens chooses the starting tab, and back must be pressed twice to exit.
 * assertTab is the shared check, and BAR, ITEMS and TABS are all indexed in the same tab order.
 */
package com.talsarex.bigdoctor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import com.talsarex.bigdoctor.R;
import com.talsarex.bigdoctor.Screens;
import com.talsarex.bigdoctor.TestSupport;
import com.talsarex.bigdoctor.main.fragment.BuyFragment;
import com.talsarex.bigdoctor.main.fragment.FindFragment;
import com.talsarex.bigdoctor.main.fragment.LookFragment;
import com.talsarex.bigdoctor.main.fragment.MineFragment;
import com.talsarex.bigdoctor.module.event.ShowTabEvent;

import org.greenrobot.eventbus.EventBus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends Screens {

    private static final int[] BAR = {R.id.ll_navigation_main, R.id.ll_navigation_message,
            R.id.ll_navigation_order, R.id.ll_navigation_mine};
    private static final int[][] ITEMS = {{R.id.iv_navigation_main, R.id.tv_navigation_main},
            {R.id.iv_navigation_message, R.id.tv_navigation_message},
            {R.id.iv_navigation_order, R.id.tv_navigation_order},
            {R.id.iv_navigation_mine, R.id.tv_navigation_mine}};
    private static final Class<?>[] TABS = {FindFragment.class, BuyFragment.class, LookFragment.class,
            MineFragment.class};

    private MainActivity activity;

    @Before
    public void openMain() {
        activity = open(MainActivity.class);
    }

    private void assertTab(int selected) {
        for (int i = 0; i < 4; i++) {
            for (int id : ITEMS[i]) {
                // Selection shows as isEnabled: it is true only for the icon and the text of the
                // selected tab.
                assertEquals(i == selected, activity.findViewById(id).isEnabled());
            }
        }
        int tabs = 0;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Any other fragments in the manager are skipped; only the four tab classes are
            // counted and checked.
            if (Arrays.asList(TABS).contains(f.getClass())) {
                tabs++;
                assertEquals(f.getClass() == TABS[selected], f.isVisible());
            }
        }
        // Exactly four tab fragments must exist, so switching tabs has to show and hide them, not
        // add new ones.
        assertEquals(4, tabs);
    }

    @Test
    public void bottomBarSwitchesTheFourTabs() {
        assertTab(0);
        // Visits tabs 1, 2 and 3, then goes back to 0, so returning to an earlier tab is checked
        // too.
        for (int i : new int[]{1, 2, 3, 0}) {
            TestSupport.click(activity.findViewById(BAR[i]));
            assertTab(i);
        }
        // A tab asked for before the home screen opens is the one it shows.
        EventBus.getDefault().postSticky(new ShowTabEvent(3));
        activity = open(MainActivity.class);
        assertTab(3);
    }

    @Test
    public void backTwiceExitsAndTheFirstPressOnlyWarns() {
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press is consumed, so dispatchKeyEvent returns true, and it only shows
        // the warning toast.
        assertTrue(activity.dispatchKeyEvent(back));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // No looper time passes between the two presses, so the second one falls inside the exit
        // window and finishes the activity.
        activity.dispatchKeyEvent(back);
        assertTrue(activity.isFinishing());
    }
}
