/*
 * Builds the splash screen from a launcher intent and lets the main looper's clock run. It then
 * builds whatever screen the splash started and draws that window into a 1080x1920 bitmap saved as
 * a PNG. The printed texts come from JobTest.texts, so only visible, non-empty TextViews appear,
 * in layout order. It inherits JobTest's per-test server and io scheduler.
 */
package com.galvonex.merchant;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.galvonex.merchant.ui.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The README's start: runs the app on its host (Robolectric) against the backend stand-in, as the launcher does,
 * lets the splash countdown run, then prints the screen that comes up and saves it as target/start.png.
 * Not a test (surefire's default includes skip the name); run it with -Dtest=AppStart.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends JobTest {

    @Test
    public void start() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // setup takes the splash through create, start and resume.
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // Advances the looper's clock by 4 s and runs every task due in that time, so delayed
        // splash work runs without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // The run fails if the splash has started no activity by this point.
        Activity screen = follow(splash);
        // Even a condition that is already true makes waitFor drain the main looper once.
        waitFor("the screen to settle", () -> true);
        View root = screen.getWindow().getDecorView();
        // The view is measured and laid out at the bitmap's size so the drawing fills the bitmap
        // exactly.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality of 100 has no effect; the target directory must
            // exist or the stream throws.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + screen.getClass().getName());
        System.out.println("Texts: " + texts(root));
        System.out.println("Picture: " + png.getAbsolutePath());
    }
}
