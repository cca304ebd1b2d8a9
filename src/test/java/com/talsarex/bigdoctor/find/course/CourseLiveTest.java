/*
 * Checks the live items in the catalogue of lesson l3. The third row is a live that has not
 * started. Tapping it while signed out opens the login screen. Once signed in, the same tap
 * reserves the live and a second tap cancels it, and the server's lesson detail confirms each
 * change. The second row opens the live room and the first row opens the replay. Both screens are
 * checked the same way by watchAndClose: a state label on the video, the same two tabs, and a back
 * button in the room layout that finishes the screen.
 */
package com.talsarex.bigdoctor.find.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talsarex.bigdoctor.R;
import com.talsarex.bigdoctor.TestSupport;
import com.talsarex.bigdoctor.mine.LoginActivity;
import com.talsarex.bigdoctor.module.CatalogData;
import com.talsarex.bigdoctor.network.ApiWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CourseLiveTest extends CourseScreens {

    @Test
    public void aLiveNotYetOnIsReservedAndCancelledOnceLoggedIn() {
        CourseDetailsActivity detail = detail("l3");
        RecyclerView list = catalogue(detail);
        // Button labels of the three catalogue rows, in order. Index 2 is the live not yet on, and
        // every later tap in this test goes to that row.
        assertEquals(Arrays.asList("回放", "进入直播", "预约"), texts(list, R.id.btn_go));
        // While signed out, the tap starts the login screen instead of sending a reservation.
        TestSupport.click(rows(list).get(2));
        started(detail, LoginActivity.class);

        TestSupport.signIn(server);
        TestSupport.click(rows(list).get(2));
        // The reservation request is asynchronous, so the test waits for the label to change
        // rather than reading it at once.
        TestSupport.waitFor(() -> "已预约".equals(texts(list, R.id.btn_go).get(2)));
        // Checks the server as well as the label: the item's isReserve reads "1" after the
        // reservation and "0" after the cancel below.
        assertEquals("1", reservedOnServer());
        TestSupport.click(rows(list).get(2));
        TestSupport.waitFor(() -> "预约".equals(texts(list, R.id.btn_go).get(2)));
        assertEquals("0", reservedOnServer());
    }

    @Test
    public void aLiveItemOpensTheLiveRoomAndAReplayItemTheReplay() {
        // Signs in before the detail screen opens, so the row taps below go straight to the live
        // screens.
        TestSupport.signIn(server);
        CourseDetailsActivity detail = detail("l3");
        TestSupport.click(rows(catalogue(detail)).get(1));
        // The detail screen may ask to start the next screen only after the click has been
        // handled, so the test waits for that request before follow reads it.
        TestSupport.waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        CourseLiveActivity live = follow(detail, CourseLiveActivity.class);
        // Advances the main looper half a second so the live screen can show its video state
        // before it is checked.
        idle(500);
        watchAndClose(live, R.id.video_view, R.id.live_room_layout, "直播中");

        TestSupport.click(rows(catalogue(detail)).get(0));
        TestSupport.waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        CourseLiveBackActivity replay = follow(detail, CourseLiveBackActivity.class);
        idle(200);
        watchAndClose(replay, R.id.replay_video_view, R.id.replay_room_layout, "回放中");
    }

    /** The video shows its state and the two tabs are there; the room's back button closes the screen. */
    private static void watchAndClose(Activity screen, int video, int room, String state) {
        ViewGroup videoView = screen.findViewById(video);
        // The state text is expected in the first child of the video container, as a TextView.
        assertEquals(state, ((TextView) videoView.getChildAt(0)).getText().toString());
        assertEquals(Arrays.asList("聊天", "问答"), titles(screen.findViewById(R.id.ll_tab)));
        // The first child of the room layout acts as the back button. A click on it must leave the
        // screen finishing.
        TestSupport.click(((ViewGroup) screen.findViewById(room)).getChildAt(0));
        assertTrue(screen.isFinishing());
    }

    /**
     * Fetches lesson l3 through the shared ApiWrapper, blocking on the result with
     * TestSupport.await. It then scans sourceList for item s33 and returns that item's isReserve.
     * It returns null when no item has that id.
     */
    private static String reservedOnServer() {
        for (CatalogData item : TestSupport.await(ApiWrapper.getInstance().lessonDetail("l3")).sourceList) {
            if ("s33".equals(item.id)) return item.isReserve;
        }
        return null;
    }
}
