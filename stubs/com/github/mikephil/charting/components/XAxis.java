// Small stand-in for the outside MPAndroidChart library, written for this app: the x axis.
package com.github.mikephil.charting.components;

/** Axis under the bars. */
public class XAxis extends AxisBase {
}
