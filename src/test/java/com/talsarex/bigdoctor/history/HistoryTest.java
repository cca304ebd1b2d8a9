package com.talsarex.bigdoctor.history;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.talsarex.bigdoctor.R;
import com.talsarex.bigdoctor.TestSupport;
import com.talsarex.bigdoctor.find.course.CourseDetailsActivity;
import com.talsarex.bigdoctor.find.expert.ExpertDetailsActivity;
import com.talsarex.bigdoctor.main.MainActivity;
import com.talsarex.bigdoctor.main.fragment.LookFragment;
import com.talsarex.bigdoctor.network.ApiWrapper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    private ActivityController<MainActivity> controller;

    @After
    public void tearDown() {
        if (controller != null) controller.pause().stop().destroy();
    }

    /** The shown list row holding this text, or null. */
    private static View row(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = row(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private void opens(View row, Class<?> screen, String id) {
        TestSupport.click(row);
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertEquals(id, next.getStringExtra("id"));
    }

    @Test
    public void historyTabListsOpenedCoursesAndExperts() {
        TestSupport.signIn(TestSupport.backend());
        ApiWrapper api = ApiWrapper.getInstance();
        TestSupport.await(api.lessonDetail("l2"));
        TestSupport.await(api.expertDetail("e2"));

        controller = Robolectric.buildActivity(MainActivity.class).setup();
        View root = controller.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof LookFragment).findFirst().get().getView();
        TestSupport.click(controller.get().findViewById(R.id.ll_navigation_order));
        TestSupport.waitFor(() -> row(root, "哮喘患者的自我管理") != null);
        opens(row(root, "哮喘患者的自我管理"), CourseDetailsActivity.class, "l2");

        TabLayout tabs = root.findViewById(R.id.ll_tab);
        TestSupport.click(tabs.getTabAt(1).view);
        TestSupport.waitFor(() -> row(root, "李华") != null);
        opens(row(root, "李华"), ExpertDetailsActivity.class, "e2");
    }
}
