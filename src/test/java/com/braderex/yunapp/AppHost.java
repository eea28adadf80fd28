/*
 * Runs as a single Robolectric test that drives the whole app. It starts StubServer, sets up
 * MainActivity and lets queued main-thread work run. It can then launch the screen named by the
 * screen property with string extras, draw that screen's decor view into a bitmap saved as a PNG,
 * and print every visible non-empty text. settle is also reused by AppStartTest.
 */
package com.braderex.yunapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's host: boots AppApplication and MainActivity in Robolectric against the stand-in
 * server, opens another screen when asked, saves a PNG of the screen and prints its visible texts.
 * mvn test -Dtest=AppHost [-Dscreen=com.braderex.yunapp.ui.activity.X] [-Dextras=key=value,...] [-Dpng=file]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppHost {

    @Test
    public void start() throws Exception {
        com.braderex.stubserver.StubServer.start();
        Activity shown = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        String screen = System.getProperty("screen", "");
        if (!screen.isEmpty()) {
            Intent intent = new Intent(shown, Class.forName(screen));
            // Each comma-separated pair splits at its first '=', so a=b=c gives key a and value
            // b=c. Pairs without '=' are skipped, including the empty string from an unset
            // property, and every value goes in as a String.
            for (String pair : System.getProperty("extras", "").split(",")) {
                if (pair.contains("=")) {
                    intent.putExtra(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
                }
            }
            shown.startActivity(intent);
            // startActivity under Robolectric only records the intent, so the recorded intent is
            // taken from the shadow and built into a real activity of the named class.
            Intent started = shadowOf(shown).getNextStartedActivity();
            shown = Robolectric.buildActivity(Class.forName(screen).asSubclass(Activity.class), started).setup().get();
            settle();
        }
        View root = shown.getWindow().getDecorView();
        // The qualifiers give a 360 by 640 dp screen, which at xhdpi's 2x density is 720 by 1280
        // pixels; the bitmap takes whatever size the decor view was laid out to.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File(System.getProperty("png", "target/screen.png"));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + shown.getClass().getName() + " -> " + png.getAbsolutePath());
        printTexts(root);
    }

    /** Lets the main looper run the replies that the app's background calls post to it. */
    static void settle() throws InterruptedException {
        // Thirty rounds of idling with a 50 ms sleep give background threads about 1.5 s to post
        // their replies. The final idle runs anything posted during the last sleep.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void printTexts(View view) {
        // A hidden or gone view ends the walk for its whole subtree, so no text under an invisible
        // parent is printed, even where the child itself is visible.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
