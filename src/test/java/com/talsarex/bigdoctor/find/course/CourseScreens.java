package com.talsarex.bigdoctor.find.course;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.talsarex.bigdoctor.Screens;
import com.talsarex.bigdoctor.TestSupport;

import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** What the course job tests add to the shared screens: a lesson's detail and catalogue, a screen's controller, time passing. */
abstract class CourseScreens extends Screens {

    protected ActivityController<?> controllerOf(Activity activity) {
        // Throws NoSuchElementException when the activity is not in opened.
        return opened.stream().filter(c -> c.get() == activity).findFirst().get();
    }

    /** A lesson's detail screen, its catalogue loaded. */
    protected CourseDetailsActivity detail(String lessonId) {
        CourseDetailsActivity detail = open(CourseDetailsActivity.class, lessonId);
        // Returns only once the catalogue has rows, so callers can index them straight away.
        TestSupport.waitFor(() -> !rows(catalogue(detail)).isEmpty());
        return detail;
    }

    /** The list of the detail screen's "目录" tab. */
    protected static RecyclerView catalogue(FragmentActivity activity) {
        return tab(activity, CourseListFragment.class);
    }

    protected static void idle(long millis) {
        // Moves the main looper's clock forward and runs every task due by then, delayed posts
        // included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
