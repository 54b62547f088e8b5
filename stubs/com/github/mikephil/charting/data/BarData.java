// Small stand-in for the outside MPAndroidChart library, written for this app: data sets and bar width.
package com.github.mikephil.charting.data;

/** Data sets of a bar chart and the width of a bar in x units. */
public class BarData {

    private final BarDataSet[] sets;
    private float barWidth = 0.85f;

    public BarData(BarDataSet... sets) {
        this.sets = sets;
    }

    public BarDataSet[] getDataSets() {
        return sets;
    }

    public void setBarWidth(float w) {
        barWidth = w;
    }

    public float getBarWidth() {
        return barWidth;
    }
}
