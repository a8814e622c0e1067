/*
 * Sets an activity's status bar to a color darkened by the given alpha.
 */
package com.galvonex.merchant.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarUtil {

    /**
     * Colors the status bar; alpha (0-255) darkens the color, 0 keeps it as given.
     */
    public static void setColor(Activity activity, int color, int alpha) {
        // For example, alpha 51 gives a keep of 0.8, so a red channel of 200 becomes 160.
        float keep = 1 - alpha / 255f;
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Color.rgb sets full opacity, so any alpha in the incoming color is dropped.
        window.setStatusBarColor(Color.rgb((int) (Color.red(color) * keep), (int) (Color.green(color) * keep), (int) (Color.blue(color) * keep)));
    }
}
