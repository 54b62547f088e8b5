// Small stand-in for the outside date/time picker library, written for this app: a dial to pick a minute by touch.
package com.takisoft.datetimepicker.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/** Minute dial: touching it moves the hand to the nearest minute. */
public class RadialTimePickerView extends View {

    private int minute;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RadialTimePickerView(Context context) {
        super(context);
    }

    public RadialTimePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The argument is ignored, and this stub has only a minute dial, whereas the library's picker
     * also has an hour view that it switches away from here.
     */
    public void showMinutes(boolean minutes) {
    }

    public void setCurrentMinute(int m) {
        minute = m;
        invalidate();
    }

    public int getCurrentMinute() {
        return minute;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE && action != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(event);
        }
        double deg = Math.toDegrees(Math.atan2(event.getX() - getWidth() / 2f, getHeight() / 2f - event.getY()));
        if (deg < 0) {
            deg += 360;
        }
        minute = (int) Math.round(deg / 6) % 60;
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = Math.min(cx, cy) * 0.95f;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setColor(Color.DKGRAY);
        canvas.drawCircle(cx, cy, r, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(r / 6);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < 12; i++) {
            double a = Math.toRadians(i * 30);
            canvas.drawText(String.format("%02d", i * 5), cx + (float) Math.sin(a) * r * 0.8f,
                    cy - (float) Math.cos(a) * r * 0.8f + r / 18, paint);
        }
        double a = Math.toRadians(minute * 6);
        paint.setColor(Color.BLUE);
        canvas.drawLine(cx, cy, cx + (float) Math.sin(a) * r * 0.65f, cy - (float) Math.cos(a) * r * 0.65f, paint);
    }
}
