// Small stand-in for the outside MPAndroidChart library, written for this app: a set of bar colours.
package com.github.mikephil.charting.utils;

/** Ready-made bar colours. */
public class ColorTemplate {
    public static final int[] COLORFUL_COLORS = {0xFF1E88E5, 0xFFE53935, 0xFF43A047, 0xFFFB8C00, 0xFF8E24AA};
}
