/*
 * Draws a ring: a full light-grey circle, with an orange arc on top that starts at twelve o'clock
 * and sweeps clockwise by progress/max of 360 degrees. Each setter stores its value and calls
 * invalidate so that onDraw repaints.
 */
package alrenor.legs.work;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that shows progress out of max as a coloured arc over a grey circle.
 */
public class CircularProgressBar extends View {
    int max;
    int progress;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF oval = new RectF();

    public CircularProgressBar(Context context) {
        this(context, null);
    }

    public CircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(12);
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insets the oval by 6 px, half the 12 px stroke, so the stroke stays inside the view.
        oval.set(6, 6, getWidth() - 6, getHeight() - 6);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(Color.rgb(255, 87, 34));
        // The max > 0 guard avoids dividing by zero, so only the grey ring shows. For example, 3
        // of 12 sweeps 90 degrees.
        if (max > 0) canvas.drawArc(oval, -90, 360f * progress / max, false, paint);
    }
}
