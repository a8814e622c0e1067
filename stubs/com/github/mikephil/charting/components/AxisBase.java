// Stand-in for MPAndroidChart 3.1's AxisBase: grid, labels and range settings of an axis.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class AxisBase extends ComponentBase {
    public int gridColor = 0xFFA0A0A0, labelCount = 6;
    public boolean drawGridLines = true, customMinimum;
    public float granularity, axisMinimum;
    public ValueFormatter formatter = new ValueFormatter() {
    };

    public void setGridColor(int color) {
        gridColor = color;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    /**
     * Unlike the library, this does not also enable granularity, and the default here is 0 where
     * the library's is 1.
     */
    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    public void setLabelCount(int count) {
        labelCount = Math.max(2, Math.min(25, count));
    }

    public void setAxisMinimum(float min) {
        customMinimum = true;
        axisMinimum = min;
    }

    public void setValueFormatter(ValueFormatter f) {
        formatter = f;
    }
}
