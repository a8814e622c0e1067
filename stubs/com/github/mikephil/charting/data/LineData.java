// Stand-in for MPAndroidChart 3.1's LineData: the data sets a LineChart draws.
package com.github.mikephil.charting.data;

import java.util.Arrays;
import java.util.List;

public class LineData {
    public final List<LineDataSet> sets;

    public LineData(LineDataSet... dataSets) {
        sets = Arrays.asList(dataSets);
    }
}
