/*
 * main runs the single test through JUnitCore, prints any failure traces and exits with 0 on
 * success or 1 otherwise. The test starts the stub server on TestServer.PORT and builds the chosen
 * activity. It then keeps building whatever each finishing activity started, so a screen that
 * routes and closes is followed to where it ends. Finally it drains the main looper, prints the
 * view tree indented two spaces per level and, if asked, draws the decor view into a PNG. The
 * server is stopped in every case.
 */
package com.pelnerel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import com.squareup.picasso.PicassoProvider;

import stubserver.StubServer;

/**
 * The start command: main() runs this class under Robolectric, starts the server stand-in, launches
 * the launcher activity (or -Dactivity=...), follows the screens it opens while it finishes, prints
 * the views of the screen it lands on and, with -Dpng=file, saves a PNG of it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Launch.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void launch() throws Exception {
        StubServer.start(TestServer.PORT);
        // Uses the same authority as TestServer.restart, so screens that load images through
        // Picasso find the provider.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.pelnerel.com.squareup.picasso");
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>)
                    Class.forName(System.getProperty("activity", "com.pelnerel.splash.SplashActivity"));
            Activity activity = Robolectric.buildActivity(cls).setup().visible().get();
            Intent next;
            // The chain continues only while the current activity is finishing and has started
            // another. An activity that stays open, or one that finishes without starting
            // anything, ends the loop. Each next activity is built with the intent it was started
            // with, so its extras reach it.
            while (activity.isFinishing() && (next = shadowOf(activity).getNextStartedActivity()) != null) {
                activity = Robolectric.buildActivity((Class<? extends Activity>)
                        Class.forName(next.getComponent().getClassName()), next).setup().visible().get();
            }
            // Runs work already posted to the main looper before the view tree is read.
            ShadowLooper.idleMainLooper();
            System.out.println("screen: " + activity.getClass().getName());
            View root = activity.getWindow().getDecorView();
            dump(root, 0);
            String png = System.getProperty("png");
            if (png != null) {
                // The bitmap uses the decor view's laid-out size. A view with zero width or height
                // would make createBitmap throw.
                Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(bitmap));
                try (FileOutputStream out = new FileOutputStream(png)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                System.out.println("wrote " + png + " " + root.getWidth() + "x" + root.getHeight());
            }
        } finally {
            StubServer.stop();
        }
    }

    private static void dump(View v, int depth) {
        // Views without an id print only their class name; views with an id also print its
        // resource entry name.
        String id = v.getId() == View.NO_ID ? "" : " #" + v.getResources().getResourceEntryName(v.getId());
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        System.out.println("  ".repeat(depth) + v.getClass().getSimpleName() + id + text);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1);
        }
    }
}
