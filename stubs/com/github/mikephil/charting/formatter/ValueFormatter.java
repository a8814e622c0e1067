// Stand-in for MPAndroidChart 3.1's ValueFormatter: turns axis values into labels.
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {
    public String getFormattedValue(float value) {
        // The library returns String.valueOf(value), so 3f gives "3.0" there but "3" here.
        return value == (int) value ? String.valueOf((int) value) : String.valueOf(value);
    }
}
