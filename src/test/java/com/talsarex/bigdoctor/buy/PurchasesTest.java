/*
 * Signs in, funds the account and buys one course and one expert through the API. It then checks
 * that the main screen's purchases page lists the course on its first tab and the expert on the
 * second. A tapped row must open the matching details screen with the bought id.
 */
package com.talsarex.bigdoctor.buy;

import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.talsarex.bigdoctor.R;
import com.talsarex.bigdoctor.Screens;
import com.talsarex.bigdoctor.TestSupport;
import com.talsarex.bigdoctor.find.course.CourseDetailsActivity;
import com.talsarex.bigdoctor.find.expert.ExpertDetailsActivity;
import com.talsarex.bigdoctor.main.MainActivity;
import com.talsarex.bigdoctor.main.fragment.BuyFragment;
import com.talsarex.bigdoctor.network.ApiWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PurchasesTest extends Screens {

    @Test
    public void purchasesTabListsBoughtCoursesAndSubscribedExperts() {
        TestSupport.signIn(server);
        // 200 covers both payments: 19.9 + 99 = 118.9.
        server.credit(TestSupport.PHONE, 200);
        ApiWrapper api = ApiWrapper.getInstance();
        TestSupport.await(api.buyPay("l1", "高血压规范诊疗", 19.9, "2"));
        TestSupport.await(api.buyPay("e1", "张明", 99, "4"));

        MainActivity main = open(MainActivity.class);
        View root = viewOf(main, BuyFragment.class);
        // Tapping this navigation item brings the purchases page up; shownRow then polls until the
        // course row is visible.
        TestSupport.click(main.findViewById(R.id.ll_navigation_message));
        opens(main, shownRow(root, "高血压规范诊疗"), CourseDetailsActivity.class, "l1");

        TabLayout tabs = root.findViewById(R.id.ll_tab);
        // The second tab lists subscribed experts.
        TestSupport.click(tabs.getTabAt(1).view);
        opens(main, shownRow(root, "张明"), ExpertDetailsActivity.class, "e1");
    }
}
