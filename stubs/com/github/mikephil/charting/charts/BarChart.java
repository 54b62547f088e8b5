// Small stand-in for the outside MPAndroidChart library, written for this app: draws bars with their x axis labels.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

/** Bar chart: one bar per entry, scaled to the tallest, with a label under each. */
public class BarChart extends View {

    private BarData data;
    private final XAxis xAxis = new XAxis();
    private boolean drawGridBackground;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * These four setters do nothing here, so bar shadows, value labels and pinch zoom never occur;
     * in MPAndroidChart they turn those features on or off.
     */
    public void setDrawBarShadow(boolean draw) {
    }

    public void setDrawValueAboveBar(boolean draw) {
    }

    public void setMaxVisibleValueCount(int count) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setDrawGridBackground(boolean draw) {
        drawGridBackground = draw;
        invalidate();
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (drawGridBackground) {
            canvas.drawColor(Color.rgb(240, 240, 240));
        }
        // With no data this stub draws nothing, whereas MPAndroidChart shows its no-data text.
        if (data == null) {
            return;
        }
        float textSize = 30;
        float bottom = getHeight() - textSize * 1.5f;
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        for (BarDataSet set : data.getDataSets()) {
            float maxX = 0;
            float maxY = 0;
            for (BarEntry e : set.getEntries()) {
                maxX = Math.max(maxX, e.getX());
                maxY = Math.max(maxY, e.getY());
            }
            float unit = getWidth() / (maxX + 1);
            float half = data.getBarWidth() * unit / 2;
            for (int i = 0; i < set.getEntries().size(); i++) {
                BarEntry e = set.getEntries().get(i);
                float x = (e.getX() + 0.5f) * unit;
                paint.setColor(set.getColor(i));
                canvas.drawRect(x - half, bottom - e.getY() / maxY * bottom, x + half, bottom, paint);
                paint.setColor(Color.BLACK);
                canvas.drawText(xAxis.getValueFormatter().getFormattedValue(e.getX(), xAxis), x, getHeight() - textSize / 3, paint);
            }
        }
    }
}
