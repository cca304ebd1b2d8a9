package com.talsarex.bigdoctor.find;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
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
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.BackendServer;

/** What the expert, organisation, article and comment job tests share: the backend, the screens they open (destroyed after), what lists show. */
public abstract class FindScreens {

    protected BackendServer server;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void startBackend() {
        server = TestSupport.backend();
    }

    @After
    public void closeScreens() {
        for (int i = opened.size() - 1; i >= 0; i--) opened.get(i).pause().stop().destroy();
    }

    protected <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    protected <T extends Activity> T open(Class<T> screen, String id) {
        return open(screen, new Intent().putExtra("id", id));
    }

    /** The intent of the screen the activity started last, which must be this one. */
    protected static Intent started(Activity from, Class<?> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !screen.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + screen.getSimpleName() + ", got " + intent);
        }
        return intent;
    }

    protected <T extends Activity> T follow(Activity from, Class<T> screen) {
        return open(screen, started(from, screen));
    }

    protected static void assertOpens(Activity from, Class<?> screen, String id) {
        assertEquals(id, started(from, screen).getStringExtra("id"));
    }

    /** The latest toast, forgotten once read. */
    protected static String toast() {
        String text = ShadowToast.getTextOfLatestToast();
        ShadowToast.reset();
        return text;
    }

    protected static RecyclerView tab(FragmentActivity activity, Class<? extends Fragment> page) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f) && f.getView() != null) return f.getView().findViewById(R.id.lv_content);
        }
        throw new AssertionError("no page " + page.getSimpleName());
    }

    protected static List<String> titles(TabLayout tabs) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) titles.add(tabs.getTabAt(i).getText().toString());
        return titles;
    }

    /** The rows a list shows, laid out on a tall screen. */
    protected static List<View> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(list.getChildAt(i));
        return rows;
    }

    protected static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (View row : rows(list)) {
            TextView text = row.findViewById(id);
            if (text != null && text.getVisibility() == View.VISIBLE) texts.add(text.getText().toString());
        }
        return texts;
    }

    protected static void tap(RecyclerView list, int id, String text) {
        for (View row : rows(list)) {
            TextView view = row.findViewById(id);
            if (view != null && text.equals(view.getText().toString())) {
                TestSupport.click(row);
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }
}
