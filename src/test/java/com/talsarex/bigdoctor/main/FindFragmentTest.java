/*
 * Drives the home tab against the test server. It waits for the four recommendation lists and the
 * three-page carousel to load, checks that a pull-down reloads lists that were cleared, and checks
 * that rows and carousel pages start detail screens with the right id extra. It also checks that
 * section headers start their list screens only after sign-in. Loading is asynchronous, so the
 * tests call waitForHome before touching any row; waitForHome polls until every list in LISTS
 * holds exactly its expected count and the carousel has three pages.
 */
package com.talsarex.bigdoctor.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.talsarex.bigdoctor.R;
import com.talsarex.bigdoctor.Screens;
import com.talsarex.bigdoctor.TestSupport;
import com.talsarex.bigdoctor.comm.InfoDetailsActivity;
import com.talsarex.bigdoctor.find.course.CourseDetailsActivity;
import com.talsarex.bigdoctor.find.course.CourseMainActivity;
import com.talsarex.bigdoctor.find.expert.ExpertDetailsActivity;
import com.talsarex.bigdoctor.find.expert.ExpertMainActivity;
import com.talsarex.bigdoctor.find.information.InformationListActivity;
import com.talsarex.bigdoctor.find.organ.OrganDetailsActivity;
import com.talsarex.bigdoctor.find.organ.OrganListActivity;
import com.talsarex.bigdoctor.mine.LoginActivity;
import com.zhouyou.recyclerview.adapter.BaseRecyclerViewAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class FindFragmentTest extends Screens {

    /** The four lists and how many rows data.json recommends for each. */
    private static final int[][] LISTS = {{R.id.lv_information, 3}, {R.id.lv_expert, 3},
            {R.id.lv_course, 4}, {R.id.lv_organ, 2}};

    private MainActivity activity;

    @Before
    public void openMain() {
        activity = open(MainActivity.class);
    }

    private RecyclerView list(int id) {
        return activity.findViewById(id);
    }

    private ViewPager pager() {
        // The banner view is expected to hold its ViewPager as its first child; the cast depends
        // on that layout.
        return (ViewPager) ((ViewGroup) activity.findViewById(R.id.banner)).getChildAt(0);
    }

    private void waitForHome() {
        TestSupport.waitFor(() -> {
            for (int[] l : LISTS) {
                // Compares exact counts, so one row too many or too few keeps the condition false
                // and the wait goes on polling.
                if (list(l[0]).getAdapter().getItemCount() != l[1]) {
                    return false;
                }
            }
            // The carousel may have no adapter yet while loading; the null check lets the wait
            // retry instead of throwing on getCount.
            return pager().getAdapter() != null && pager().getAdapter().getCount() == 3;
        });
    }

    /** Where the tap went: the started screen and its id extra. */
    private String started() {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The regex strips everything up to the last dot, so ".comm.InfoDetailsActivity" becomes
        // "InfoDetailsActivity"; with the extra "a2" the result is "InfoDetailsActivity a2". An
        // intent without the extra gives "... null".
        return intent.getComponent().getShortClassName().replaceAll(".*\\.", "") + " " + intent.getStringExtra("id");
    }

    private String tapRow(int listId, int position) {
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so only
        // rows on screen can be tapped here.
        View row = list(listId).findViewHolderForAdapterPosition(position).itemView;
        TestSupport.click(row);
        return started();
    }

    private static MotionEvent touch(int action, float y) {
        // Down time and event time are the same, x is fixed at 50 and there are no meta keys; only
        // the action and y change between the events of one gesture.
        return MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 50, y, 0);
    }

    @Test
    public void listsFillAndPullToRefreshLoadsThemAgain() {
        waitForHome();
        assertEquals("张明", text(list(R.id.lv_expert).findViewHolderForAdapterPosition(0).itemView, R.id.tv_name));
        // Emptying every adapter means the second waitForHome can only pass if the pull-down
        // really loads the lists again.
        for (int[] l : LISTS) {
            ((BaseRecyclerViewAdapter<?>) list(l[0]).getAdapter()).clear();
        }
        View pull = activity.findViewById(R.id.pull_root);
        // Down at y 20, then move and up at y 300, make a 280-pixel drag; the test relies on that
        // being far enough to trigger a refresh.
        pull.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 20));
        pull.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 300));
        pull.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 300));
        waitForHome();
        // Waits until the pull layout's first child is back at translation 0, so the refresh has
        // ended before the test finishes.
        TestSupport.waitFor(() -> ((ViewGroup) pull).getChildAt(0).getTranslationY() == 0);
    }

    @Test
    public void rowsAndCarouselPagesOpenTheirDetailScreens() {
        waitForHome();
        assertEquals("InfoDetailsActivity a2", tapRow(R.id.lv_information, 1));
        assertEquals("ExpertDetailsActivity e1", tapRow(R.id.lv_expert, 0));
        assertEquals("CourseDetailsActivity l4", tapRow(R.id.lv_course, 3));
        assertEquals("OrganDetailsActivity o2", tapRow(R.id.lv_organ, 1));

        // 3.1 seconds of main-looper time is expected to let the carousel auto-advance exactly
        // once, from page 0 to page 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertEquals(1, pager().getCurrentItem());
        TestSupport.waitFor(() -> pager().getChildCount() == 3);
        // A set is used because the pager's child order need not match page order after it has
        // advanced; the check covers only which three targets open.
        Set<String> opened = new HashSet<>();
        for (int i = 0; i < 3; i++) {
            TestSupport.click(pager().getChildAt(i));
            opened.add(started());
        }
        assertEquals(new HashSet<>(Arrays.asList("CourseDetailsActivity l1",
                "ExpertDetailsActivity e1", "OrganDetailsActivity o1")), opened);
    }

    @Test
    public void sectionHeadersOpenTheirScreensOnlyWhenLoggedIn() {
        int[] headers = {R.id.tv_course, R.id.tv_exper, R.id.tv_information, R.id.tv_organ};
        Class<?>[] screens = {CourseMainActivity.class, ExpertMainActivity.class,
                InformationListActivity.class, OrganListActivity.class};
        // While signed out, each of the four headers starts LoginActivity instead of its own
        // screen.
        for (int id : headers) {
            TestSupport.click(activity.findViewById(id));
            assertEquals(LoginActivity.class.getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        TestSupport.signIn(server);
        // headers and screens are parallel arrays: the header at index i must open the screen at
        // index i.
        for (int i = 0; i < headers.length; i++) {
            TestSupport.click(activity.findViewById(headers[i]));
            assertEquals(screens[i].getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
