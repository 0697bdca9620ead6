/*
 * Walks the app's screens starting from the launcher intent the package manager gives. Each
 * activity is built from the previous screen's started intent and allowed to settle. Its visible
 * texts are then printed and its decor view is drawn to a PNG. The walk stops after six screens,
 * or when a screen starts nothing within its wait. Both settle and the wait loop idle the main
 * looper between short sleeps, so background replies can reach the screens.
 */
package com.garrivio.novelenders;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garrivio.novelenders.api.ApiHosts;
import com.garrivio.novelenders.api.ApiServices;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import backend.StandInBackend;

/**
 * The start: runs the app as Android would, from the manifest's launcher activity through the real {@link App},
 * against the stand-in backend on this machine. Each screen reached is printed (activity and visible texts) and
 * saved as a PNG under target/screens/. Run with {@code mvn -B test -Dtest=LaunchApp}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        try (StandInBackend backend = StandInBackend.start()) {
            // Both hosts point at the local backend before any ApiServices request is built.
            ApiHosts.Official.setValue(backend.baseUrl());
            ApiHosts.Official_IN.setValue(backend.baseUrl());
            ApiServices.clearSparseArray();
            Context context = RuntimeEnvironment.getApplication();
            // The package manager returns the intent of the manifest's launcher activity. It is
            // null if there is none, which ends the loop at once.
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            File dir = new File("target/screens");
            dir.mkdirs();
            for (int screen = 1; intent != null && screen <= 6; screen++) {
                // The class to build comes from the intent's component name, so any activity the
                // app starts can be built.
                Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                Activity activity = Robolectric.buildActivity(type, intent).setup().get();
                settle();
                View root = activity.getWindow().getDecorView();
                List<String> texts = new ArrayList<>();
                collectTexts(root, texts);
                System.out.println("Screen " + screen + ": " + type.getSimpleName() + " " + texts);
                save(root, new File(dir, screen + "-" + type.getSimpleName() + ".png"));
                // a screen that counts down (the splash ad) moves on later
                intent = shadowOf(activity).getNextStartedActivity();
                // Up to 100 waits of 100 ms give a screen about ten seconds to start the next one.
                // After that the intent stays null and the walk ends.
                for (int wait = 0; intent == null && wait < 100; wait++) {
                    ShadowLooper.idleMainLooper();
                    Thread.sleep(100);
                    intent = shadowOf(activity).getNextStartedActivity();
                }
            }
        }
    }

    /** Lets the app's background requests finish and their results reach the main thread. */
    private static void settle() throws InterruptedException {
        // Thirty idles 100 ms apart, about three seconds in all, then one last idle for work
        // posted during the final sleep.
        for (int i = 0; i < 30; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
        ShadowLooper.idleMainLooper();
    }

    private static void collectTexts(View view, List<String> texts) {
        // A view that is INVISIBLE or GONE is skipped together with all its children, so only
        // texts on screen are listed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty TextViews are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }

    private static void save(View root, File file) throws Exception {
        // Bitmap.createBitmap rejects a zero width or height, so a view that has not been laid out
        // is saved as a 1 by 1 image.
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
