package com.talsarex.bigdoctor.find.course;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.talsarex.bigdoctor.R;
import com.talsarex.bigdoctor.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.BackendServer;

/** What the course job tests share: the backend, the screens opened (destroyed after), the rows a list shows. */
abstract class CourseScreens {

    protected BackendServer server;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void startBackend() {
        server = TestSupport.backend();
    }

    @After
    public void closeScreens() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            if (!opened.get(i).get().isDestroyed()) opened.get(i).pause().stop().destroy();
        }
    }

    protected <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    protected ActivityController<?> controllerOf(Activity activity) {
        return opened.stream().filter(c -> c.get() == activity).findFirst().get();
    }

    /** What the activity started last, which must be the given screen. */
    protected static Intent started(Activity from, Class<? extends Activity> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Opens the screen the activity started last, which must be the given one. */
    protected <T extends Activity> T follow(Activity from, Class<T> screen) {
        return open(screen, started(from, screen));
    }

    /** A lesson's detail screen, its catalogue loaded. */
    protected CourseDetailsActivity detail(String lessonId) {
        CourseDetailsActivity detail = open(CourseDetailsActivity.class, new Intent().putExtra("id", lessonId));
        TestSupport.waitFor(() -> !rows(catalogue(detail)).isEmpty());
        return detail;
    }

    /** The list of the detail screen's "目录" tab. */
    protected static RecyclerView catalogue(FragmentActivity activity) {
        return list(activity, CourseListFragment.class);
    }

    protected static RecyclerView list(FragmentActivity activity, Class<? extends Fragment> tab) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f) && f.getView() != null) return f.getView().findViewById(R.id.lv_content);
        }
        return null;
    }

    /** The rows a list shows on a tall screen. */
    protected static List<View> rows(RecyclerView list) {
        List<View> rows = new ArrayList<>();
        if (list == null) return rows;
        // Laid out here: Robolectric draws no frames by itself.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        for (int i = 0; i < list.getChildCount(); i++) rows.add(list.getChildAt(i));
        return rows;
    }

    /** The text of one view in each row that has it. */
    protected static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (View row : rows(list)) {
            TextView text = row.findViewById(id);
            if (text != null) texts.add(text.getText().toString());
        }
        return texts;
    }

    /** The titles of the screen's tabs. */
    protected static List<String> tabs(Activity activity) {
        TabLayout tabs = activity.findViewById(R.id.ll_tab);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        return titles;
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
