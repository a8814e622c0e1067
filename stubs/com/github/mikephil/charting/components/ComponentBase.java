// Stand-in for MPAndroidChart 3.1's ComponentBase (also serves as Description and Legend, which the app only disables).
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.utils.Utils;

public class ComponentBase {
    public boolean enabled = true;
    public int textColor = 0xFF000000;
    public float textSize = Utils.convertDpToPixel(10f);

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public void setTextSize(float size) {
        textSize = Utils.convertDpToPixel(Math.max(6f, Math.min(24f, size)));
    }
}
