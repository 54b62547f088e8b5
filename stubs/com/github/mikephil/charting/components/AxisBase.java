// Small stand-in for the outside MPAndroidChart library, written for this app: an axis holding its label formatter.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/** Axis that keeps the formatter for its labels. */
public class AxisBase {

    private IAxisValueFormatter formatter;

    public void setValueFormatter(IAxisValueFormatter f) {
        formatter = f;
    }

    public IAxisValueFormatter getValueFormatter() {
        return formatter;
    }
}
