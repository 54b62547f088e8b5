/*
 * Draws a grey upper half circle centred on the bottom edge, and a red needle whose angle maps the
 * target BMI linearly from 10 at the left to 40 at the right. setTargetValue stores the value and
 * calls invalidate to repaint.
 */
package alrenor.legs.work;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** Half-circle dial for BMI 10 to 40 with a needle at the target value. */
public class GaugeView extends View {
    float targetValue = 10;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public GaugeView(Context context) {
        super(context);
    }

    public GaugeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTargetValue(float value) {
        targetValue = value;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight();
        float r = Math.min(cx, cy) - 10;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(10);
        paint.setColor(Color.GRAY);
        canvas.drawArc(new RectF(cx - r, cy - r, cx + r, cy + r), 180, 180, false, paint);
        float v = Math.max(10, Math.min(40, targetValue));
        // Clamps the value to 10..40 first. 25 gives pi*(1-0.5), pointing straight up, and 40
        // gives 0, pointing right.
        double angle = Math.PI * (1 - (v - 10) / 30);
        paint.setColor(Color.RED);
        // The sine is subtracted because screen y grows downward.
        canvas.drawLine(cx, cy, cx + (float) (r * Math.cos(angle)), cy - (float) (r * Math.sin(angle)), paint);
    }
}
