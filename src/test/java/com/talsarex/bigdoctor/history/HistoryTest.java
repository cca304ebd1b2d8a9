/*
 * Signs in and fetches lesson l2 and expert e2 through the API. It then opens the main screen and
 * goes to its history tab. The first history tab is expected to list the lesson and the second tab
 * the expert, and tapping each row opens its detail screen.
 */
package com.talsarex.bigdoctor.history;

import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.talsarex.bigdoctor.R;
import com.talsarex.bigdoctor.Screens;
import com.talsarex.bigdoctor.TestSupport;
import com.talsarex.bigdoctor.find.course.CourseDetailsActivity;
import com.talsarex.bigdoctor.find.expert.ExpertDetailsActivity;
import com.talsarex.bigdoctor.main.MainActivity;
import com.talsarex.bigdoctor.main.fragment.LookFragment;
import com.talsarex.bigdoctor.network.ApiWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest extends Screens {

    @Test
    public void historyTabListsOpenedCoursesAndExperts() {
        TestSupport.signIn(server);
        ApiWrapper api = ApiWrapper.getInstance();
        // The rows expected below are the lesson and expert whose details are fetched here while
        // signed in.
        TestSupport.await(api.lessonDetail("l2"));
        TestSupport.await(api.expertDetail("e2"));

        MainActivity main = open(MainActivity.class);
        View root = viewOf(main, LookFragment.class);
        // This navigation button shows the LookFragment, whose root view is read above.
        TestSupport.click(main.findViewById(R.id.ll_navigation_order));
        opens(main, shownRow(root, "哮喘患者的自我管理"), CourseDetailsActivity.class, "l2");

        TabLayout tabs = root.findViewById(R.id.ll_tab);
        // Tab index 1 switches the history list from courses to experts.
        TestSupport.click(tabs.getTabAt(1).view);
        opens(main, shownRow(root, "李华"), ExpertDetailsActivity.class, "e2");
    }
}
