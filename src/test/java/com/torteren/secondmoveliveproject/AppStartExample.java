/*
 * Drives the app's start path under Robolectric. A launcher intent creates MainActivity, and
 * follow() builds each activity that the previous one started. The login form is then filled and
 * submitted. Once the login screen finishes, the next screen's visible texts are printed and a PNG
 * of its decor view is written. The base class starts the backend for each test and supplies
 * waitFor.
 */
package com.torteren.secondmoveliveproject;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.torteren.secondmoveliveproject.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start (README): does the host's part. Starts the backend stand-in, launches the launcher as
 * Android would, logs in as a seeded user, then prints the screen reached and saves a screenshot.
 * Run: mvn -q test -Dtest=AppStartExample
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartExample extends AppTestSupport {

    @Test
    public void start() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.torteren.sanyan", "com.torteren.secondmoveliveproject.activity.MainActivity");
        Activity screen = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        // MainActivity is expected to start another screen during setup, and that screen must hold
        // the phone, password and login views used next.
        screen = follow(screen);
        ((EditText) screen.findViewById(R.id.et_phone)).setText("13800000001");
        ((EditText) screen.findViewById(R.id.et_password)).setText("abc123");
        screen.findViewById(R.id.tv_login).performClick();
        // Keeps the login screen, because screen is reassigned to whatever it starts.
        Activity login = screen;
        // Runs the main looper until the login screen finishes, for at most 10 s, giving the login
        // request time to answer.
        waitFor(login::isFinishing);
        screen = follow(login);
        StringBuilder texts = new StringBuilder();
        collectTexts(screen.getWindow().getDecorView(), texts);
        System.out.println("Screen reached: " + screen.getClass().getSimpleName() + texts);
        View root = screen.getWindow().getDecorView();
        // Needs a laid-out decor view, because createBitmap throws if the width or height is 0.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target folder must already exist.
        File png = new File("target/app-start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    /** Starts the activity the current one asked for, as the system would. */
    @SuppressWarnings("unchecked")
    private static Activity follow(Activity from) throws Exception {
        // Robolectric removes the returned intent from its queue. If nothing was started, it is
        // null and the next line fails.
        Intent next = shadowOf(from).getNextStartedActivity();
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    private static void collectTexts(View view, StringBuilder into) {
        // Invisible or gone views are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // EditText and Button extend TextView, so field contents and button labels are collected
        // too.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            into.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }
}
