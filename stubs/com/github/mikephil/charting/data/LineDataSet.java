// Stand-in for MPAndroidChart 3.1's LineDataSet: the entries of one line and how it is drawn.
package com.github.mikephil.charting.data;

import java.util.List;

public class LineDataSet {
    public final List<Entry> entries;
    public int color = 0xFF8CEAFF, circleColor = 0xFF8CEAFF;
    public float lineWidth = 1f;
    public boolean drawCircles = true, drawFilled, drawValues = true, highlightEnabled = true;

    public LineDataSet(List<Entry> yVals, String label) {
        entries = yVals;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setLineWidth(float width) {
        // The width is stored as given, with a default of 1; the library clamps it to 0–10,
        // converts dp to pixels and defaults to 2.5.
        lineWidth = width;
    }

    public void setDrawCircles(boolean enabled) {
        drawCircles = enabled;
    }

    public void setCircleColor(int color) {
        circleColor = color;
    }

    public void setDrawFilled(boolean filled) {
        drawFilled = filled;
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    public void setHighlightEnabled(boolean enabled) {
        highlightEnabled = enabled;
    }
}
