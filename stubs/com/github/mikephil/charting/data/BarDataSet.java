// Small stand-in for the outside MPAndroidChart library, written for this app: bars and their colours.
package com.github.mikephil.charting.data;

import java.util.List;

/** List of bars with the colours they are filled with in turn. */
public class BarDataSet {

    private final List<BarEntry> entries;
    private int[] colors = {0xFF1E88E5};

    public BarDataSet(List<BarEntry> entries, String label) {
        this.entries = entries;
    }

    public void setColors(int... colors) {
        this.colors = colors;
    }

    public List<BarEntry> getEntries() {
        return entries;
    }

    public int getColor(int i) {
        return colors[i % colors.length];
    }
}
