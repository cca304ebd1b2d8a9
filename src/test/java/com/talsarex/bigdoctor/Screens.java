package com.talsarex.bigdoctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.BackendServer;

/** What the job tests share: the backend, the screens they open (destroyed after), what screens and lists show. */
public abstract class Screens {

    /**
     * failing() replaces this with a fresh backend, so read the field each time rather than keep
     * an earlier value.
     */
    protected BackendServer server;
    /**
     * Every screen opened through open(), in the order it was opened.
     */
    protected final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void startBackend() {
        server = TestSupport.backend();
    }

    @After
    public void closeScreens() {
        // Screens close newest first. A screen the test already destroyed is skipped.
        for (int i = opened.size() - 1; i >= 0; i--) {
            if (!opened.get(i).get().isDestroyed()) opened.get(i).pause().stop().destroy();
        }
    }

    protected <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() takes the screen through create, start and resume until it is visible, so its
        // first requests are already under way.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    protected <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent());
    }

    /**
     * Detail screens read their item from the "id" extra.
     */
    protected <T extends Activity> T open(Class<T> screen, String id) {
        return open(screen, new Intent().putExtra("id", id));
    }

    /** The intent of the screen the activity started last, which must be this one. */
    protected static Intent started(Activity from, Class<?> screen) {
        // getNextStartedActivity removes the intent it returns, so each started screen can be
        // checked only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // When nothing was started, the names are compared against null, so the test fails with
        // both names rather than a NullPointerException.
        assertEquals(screen.getName(), intent == null ? null : intent.getComponent().getClassName());
        return intent;
    }

    /** Opens the screen the activity started last, which must be the given one. */
    protected <T extends Activity> T follow(Activity from, Class<T> screen) {
        return open(screen, started(from, screen));
    }

    protected static void assertOpens(Activity from, Class<?> screen, String id) {
        assertEquals(id, started(from, screen).getStringExtra("id"));
    }

    /** Taps a row, which must open this screen for this id. */
    protected static void opens(Activity from, View row, Class<?> screen, String id) {
        TestSupport.click(row);
        assertOpens(from, screen, id);
    }

    /** The latest toast, forgotten once read. */
    protected static String toast() {
        String text = ShadowToast.getTextOfLatestToast();
        // Cleared so that a later call does not return this same toast again.
        ShadowToast.reset();
        return text;
    }

    /** Types the text into the screen's search box and presses enter. */
    protected static void search(Activity screen, String text) {
        TextView input = screen.findViewById(R.id.et_search);
        input.setText(text);
        // Only the key-down of enter is sent, and the screen's search reacts to that.
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    /** Does the step with the backend down, so that its request fails, then brings the backend back. */
    protected void failing(Runnable step) {
        // The backend stops before the step, so the request the step makes fails.
        server.stop();
        step.run();
        // The test waits until the loading dialog is gone, so the failure has been handled before
        // the backend returns.
        TestSupport.waitFor(() -> !loading());
        // A new, reset backend: accounts and state from before the failure are gone.
        server = TestSupport.backend();
    }

    /** Whether the loading dialog is up, as it is while a screen's request runs. */
    protected static boolean loading() {
        // Relies on the latest dialog being the loading dialog; at least one dialog must have been
        // shown.
        return ShadowDialog.getLatestDialog().isShowing();
    }

    /** A refresh that failed leaves the list free to refresh again: the next pull asks again. */
    protected void refreshesAgainAfterAFailure(View list) {
        failing(() -> pull(list));
        pull(list);
        // The dialog showing again proves a new request went out after the failed one.
        assertTrue(loading());
        TestSupport.waitFor(() -> !loading());
    }

    /** Pulls the list down from its top, as a user asks for a refresh. */
    protected static void pull(View list) {
        long now = SystemClock.uptimeMillis();
        // Down at y 10, move to y 400, up at y 400: a 390 px downward drag at x 10, all with the
        // same event time.
        for (int[] move : new int[][]{{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 400}, {MotionEvent.ACTION_UP, 400}}) {
            list.dispatchTouchEvent(MotionEvent.obtain(now, now, move[0], 10, move[1], 0));
        }
    }

    /** The view of the activity's fragment of this class, or null. */
    protected static View viewOf(FragmentActivity activity, Class<?> fragment) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Fragments without a view are skipped, and the first match wins.
            if (fragment.isInstance(f) && f.getView() != null) return f.getView();
        }
        return null;
    }

    /** The list of the activity's page of this class, or null while there is none. */
    protected static RecyclerView tab(FragmentActivity activity, Class<? extends Fragment> page) {
        View view = viewOf(activity, page);
        return view == null ? null : view.findViewById(R.id.lv_content);
    }

    protected static List<String> titles(TabLayout tabs) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) titles.add(tabs.getTabAt(i).getText().toString());
        return titles;
    }

    /** The rows a list shows, laid out on a tall screen (Robolectric draws no frames by itself). */
    protected static List<View> rows(RecyclerView list) {
        List<View> rows = new ArrayList<>();
        if (list == null) return rows;
        // The list is measured at exactly 1080 × 8000 px so that it binds rows a phone screen
        // would leave off; rows past 8000 px are still missing.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        for (int i = 0; i < list.getChildCount(); i++) rows.add(list.getChildAt(i));
        return rows;
    }

    /** The shown text of one view in each row that has it. */
    protected static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (View row : rows(list)) {
            TextView text = row.findViewById(id);
            // Rows where the view is missing or not visible add nothing, so the result can be
            // shorter than rows().
            if (text != null && text.getVisibility() == View.VISIBLE) texts.add(text.getText().toString());
        }
        return texts;
    }

    protected static void tap(RecyclerView list, int id, String text) {
        for (View row : rows(list)) {
            TextView view = row.findViewById(id);
            // Unlike texts(), this ignores visibility. The first row with a matching text is
            // tapped.
            if (view != null && text.equals(view.getText().toString())) {
                TestSupport.click(row);
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** The shown list row holding this text, or null. */
    protected static View row(View view, String text) {
        // Only views on screen match. From the match, the walk climbs to the ancestor whose parent
        // is the RecyclerView.
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
            return view;
        }
        // Depth-first in child order, so the first matching row in layout order is returned.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = row(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The shown list row holding this text, once there is one. */
    protected static View shownRow(View root, String text) {
        // The wait ends once a match exists, and the search is then run again to return it.
        TestSupport.waitFor(() -> row(root, text) != null);
        return row(root, text);
    }

    protected static View shownRow(Activity screen, String text) {
        return shownRow(screen.getWindow().getDecorView(), text);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Sets the text only; no key or click is sent, so nothing is submitted.
     */
    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }
}
