/*
 * Drives the app's launch under Robolectric from one JUnit method. It starts GameServer, builds
 * the launcher activity and waits for it to finish, then builds MainActivity from the intent the
 * launcher started and waits for its list to fill. Next it walks the window's view tree, printing
 * every visible non-empty text, and draws the window into a PNG. A failure while drawing or
 * writing is only reported, so the printed texts still come out.
 */
package com.gallania.hot;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gallania.hot.page.activity.login.StartActivity;
import com.gallania.hot.page.activity.main.MainActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import server.GameServer;

/**
 * Starts the app under Robolectric as the host would (not a test): the server stand-in, then the
 * launcher screen; after the splash it prints the texts that the main screen shows and writes a
 * PNG of it to target/screen.png. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Started before any screen is built, so it is already running when the launcher's setup
        // begins.
        GameServer.start();
        // setup() runs create, start and resume before the first wait.
        final StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        TestSupport.until(() -> start.isFinishing());
        // Robolectric records the launcher's startActivity call instead of opening the screen, so
        // the recorded intent is replayed by hand on the next line.
        Intent next = shadowOf(start).getNextStartedActivity();
        final Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        final ViewGroup list = main.findViewById(R.id.a_main_list);
        // Waits until the list has at least one child, i.e. its first content has been added.
        TestSupport.until(() -> list.getChildCount() > 0);

        View root = main.getWindow().getDecorView();
        System.out.println("=== " + main.getClass().getSimpleName() + " ===");
        print(root);
        try {
            // Catching Throwable also covers errors, such as a window of width or height 0
            // (createBitmap rejects it) or native graphics this machine can't load.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // Relative path, resolved against the working directory; target/ must already exist or
            // the write fails and is reported.
            File png = new File("target/screen.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screen: " + png.getAbsolutePath());
        } catch (Throwable e) {
            System.out.println("no screen image on this machine: " + e);
        }
    }

    private static void print(View view) {
        // isShown is false when this view or any ancestor is not visible, so a hidden subtree is
        // skipped whole.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
