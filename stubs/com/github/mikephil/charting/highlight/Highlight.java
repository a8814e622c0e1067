// Stand-in for MPAndroidChart 3.1's Highlight: the mark handed to a MarkerView with the touched entry.
package com.github.mikephil.charting.highlight;

public class Highlight {
}
