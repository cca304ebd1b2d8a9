/*
 * Resolves the launcher activity from the package manager's launch intent and drives it through
 * Robolectric's lifecycle. It then polls the main looper until every visible list with an adapter
 * has items. Next it walks the view tree to print the shown texts and draws the decor view into a
 * bitmap saved as PNG. Teardown runs the activity's pause, stop and destroy before the backend is
 * stopped. NATIVE graphics mode is what lets draw produce real pixels.
 */
package com.talsarex.bigdoctor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.BackendServer;

/**
 * The host's part of starting the app (see README): starts the backend stand-in, lets Robolectric
 * create the application and the manifest's launcher activity as Android does, waits for the home
 * page's lists, prints the texts on screen and saves a screenshot to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class Start {

    @Test
    public void start() throws Exception {
        BackendServer server = BackendServer.start();
        Context context = RuntimeEnvironment.getApplication();
        // The class is taken from the resolved component, so the test follows whichever activity
        // the manifest marks as launcher, with no compile-time reference to it.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start, postCreate, resume and makes the activity visible, so the
        // decor view is attached and laid out before it is read.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcher, launch).setup();
        View root = controller.get().getWindow().getDecorView();
        // waitFor idles the main looper on each round, so responses posted to the main thread
        // reach the lists. It fails after ten seconds.
        TestSupport.waitFor(() -> listsFilled(root));
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        System.out.println("Screen " + launcher.getSimpleName() + ":\n" + texts);

        // Depends on the layout done by setup: a zero width or height would make createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        // Creates the missing target directory. The relative path resolves against the working
        // directory of the test run.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // The quality argument has no effect for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
        controller.pause().stop().destroy();
        server.stop();
    }

    /** True once every list on the screen that has an adapter shows rows. */
    private static boolean listsFilled(View view) {
        // A visible list with an adapter but zero items keeps the wait going. A list that is not
        // VISIBLE, or one without an adapter, passes at once.
        if (view instanceof RecyclerView) {
            RecyclerView.Adapter<?> adapter = ((RecyclerView) view).getAdapter();
            return view.getVisibility() != View.VISIBLE || adapter == null || adapter.getItemCount() > 0;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (!listsFilled(group.getChildAt(i))) {
                    return false;
                }
            }
        }
        return true;
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // isShown is false when this view or any ancestor is not visible, so a hidden subtree is
        // skipped whole.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are skipped, and texts are appended depth-first in child order, one per
        // line.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
