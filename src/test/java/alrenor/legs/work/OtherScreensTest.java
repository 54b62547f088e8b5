/*
 * Covers three more screens: the progress tracker's toast and bar chart, the test activity's
 * moving Gauge, and the intro activity staying open. The chart is checked by drawing it onto a
 * Canvas subclass that counts drawRect calls and records drawText strings. The gauge is checked by
 * reading its private value field through reflection once per simulated second.
 */
package alrenor.legs.work;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.charts.BarChart;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import de.nitri.gauge.Gauge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Jobs 13, 14 and 15: the progress chart, the gauge screen and the empty intro screen. */
public class OtherScreensTest extends AppTest {

    @Test
    public void progressTrackerChartsTheWeekAndToastsToday() {
        workout_Progress_Tracker tracker = Robolectric.buildActivity(workout_Progress_Tracker.class).setup().get();
        // The toast is today's English weekday name in lower case, such as "monday".
        String today = Calendar.getInstance().getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.ENGLISH);
        assertEquals(today.toLowerCase(Locale.ENGLISH), ShadowToast.getTextOfLatestToast());

        final List<String> labels = new ArrayList<>();
        final int[] bars = {0};
        BarChart chart = tracker.findViewById(R.id.barchart);
        // The 700x400 bitmap gives the chart a size to lay out in.
        chart.draw(new Canvas(Bitmap.createBitmap(700, 400, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawRect(float left, float top, float right, float bottom, Paint paint) {
                bars[0]++;
            }

            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                labels.add(text);
            }
        });
        // Seven rectangles, one bar per weekday, with the labels drawn from Monday.
        assertEquals(7, bars[0]);
        assertEquals(Arrays.asList("MON", "TUE", "WED", "THU", "FRI", "SAT", "SUN"), labels);
    }

    @Test
    public void gaugeScreenMovesEverySecondForThirtySeconds() throws Exception {
        Gauge gauge = Robolectric.buildActivity(test.class).setup().get().findViewById(R.id.gauge);
        Field value = Gauge.class.getDeclaredField("value");
        value.setAccessible(true);
        Set<Float> seen = new HashSet<>();
        for (int second = 0; second < 30; second++) {
            idle(1000);
            float now = value.getFloat(gauge);
            assertTrue(now >= 0 && now <= 100);
            seen.add(now);
        }
        // More than five distinct readings in 30 seconds shows movement. Five further idle seconds
        // with no change shows that it has stopped.
        assertTrue(seen.size() > 5);
        float last = value.getFloat(gauge);
        idle(5000);
        assertEquals(last, value.getFloat(gauge), 0);
    }

    @Test
    public void introScreenOpens() {
        intro screen = Robolectric.buildActivity(intro.class).setup().get();
        idle(1000);
        assertFalse(screen.isFinishing());
    }
}
