// Small stand-in for the outside MPAndroidChart library, written for this app: one bar's x and y.
package com.github.mikephil.charting.data;

/** One bar: its x position and height. */
public class BarEntry {

    private final float x;
    private final float y;

    public BarEntry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
