// Small stand-in for the outside gauge library, written for this app: a dial with nicks, a needle and a lower text.
package de.nitri.gauge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** Dial whose needle points at the value it was moved to. */
public class Gauge extends View {

    private float value;
    private float minValue = 0;
    private float maxValue = 100;
    private int totalNicks = 50;
    private int majorNickInterval = 5;
    private String lowerText = "";
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Gauge(Context context) {
        super(context);
    }

    public Gauge(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This stub places the needle at once, whereas the library's gauge animates the needle towards
     * the new value.
     */
    public void moveToValue(float v) {
        value = Math.max(minValue, Math.min(maxValue, v));
        invalidate();
    }

    public void setMaxValue(float v) {
        maxValue = v;
        invalidate();
    }

    public void setMinValue(float v) {
        minValue = v;
        invalidate();
    }

    public void setMajorNickInterval(int n) {
        majorNickInterval = n;
        invalidate();
    }

    public void setTotalNicks(int n) {
        totalNicks = n;
        invalidate();
    }

    /**
     * Ignored here, since this stub has no needle animation to pace.
     */
    public void setDeltaTimeInterval(int ms) {
    }

    public void setTextSize(float size) {
        paint.setTextSize(size);
        invalidate();
    }

    public void setLowerText(String text) {
        lowerText = text;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = Math.min(cx, cy) * 0.9f;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setColor(Color.DKGRAY);
        canvas.drawArc(new RectF(cx - r, cy - r, cx + r, cy + r), 135, 270, false, paint);
        for (int i = 0; i <= totalNicks; i++) {
            double a = Math.toRadians(135 + 270f * i / totalNicks);
            float in = i % majorNickInterval == 0 ? r * 0.85f : r * 0.93f;
            canvas.drawLine(cx + (float) Math.cos(a) * r, cy + (float) Math.sin(a) * r,
                    cx + (float) Math.cos(a) * in, cy + (float) Math.sin(a) * in, paint);
        }
        double a = Math.toRadians(135 + 270 * (value - minValue) / (maxValue - minValue));
        paint.setColor(Color.RED);
        canvas.drawLine(cx, cy, cx + (float) Math.cos(a) * r * 0.8f, cy + (float) Math.sin(a) * r * 0.8f, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(lowerText, cx, cy + r / 2, paint);
    }
}
