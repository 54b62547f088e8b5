/*
 * Checks the workout path through GlobalClass. Picking a level stores it and opens
 * workout_calorie. The time picker sets minutes and calories. List_Activity shows the level's
 * exercise table, and an item opens workoutdetail with its text. Where a screen reads the level
 * and minutes, the tests set them on GlobalClass directly. List_Activity.Table_name is static, so
 * its value carries over between screens built in one test.
 */
package alrenor.legs.work;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Jobs 8 to 11: level pick, duration and calories, the exercise list and one exercise's detail. */
public class TrainingTest extends AppTest {

    @Test
    public void eachLevelIsStoredAndOpensDuration() {
        saveProfile("80", "Kg", "180", "Cm", 24.69f);
        workout_level_init home = Robolectric.buildActivity(workout_level_init.class).setup().get();
        idle(0);
        View plans = home.getFragmentManager().findFragmentById(R.id.intitialFrame).getView();
        // Image ids for levels 1 to 3; each click stores its level and starts workout_calorie.
        int[] images = {R.id.beginner, R.id.intermidiate, R.id.advanced};
        for (int level = 1; level <= 3; level++) {
            plans.findViewById(images[level - 1]).performClick();
            assertEquals(level, app.getlevel());
            assertStarted(workout_calorie.class);
        }
    }

    @Test
    public void durationShowsWeightAndTurnsMinutesIntoCalories() {
        // With no profile saved yet the screen still opens.
        Robolectric.buildActivity(workout_calorie.class).setup();
        saveProfile("80", "Kg", "180", "Cm", 24.69f);
        workout_calorie screen = Robolectric.buildActivity(workout_calorie.class).setup().get();
        assertEquals("80 Kg", text(screen, R.id.weight_text));
        screen.findViewById(R.id.button_go).performClick();
        // With no time picked, Go toasts zero minutes and starts nothing.
        assertEquals("duration time = 0 min", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());

        View picker = screen.findViewById(R.id.time);
        // Touches a quarter width from centre, 60 degrees clockwise from the top; a sixth of the
        // dial is 10 minutes.
        double a = Math.toRadians(60), r = picker.getWidth() / 4.0;
        // Sine gives the x offset and cosine the upward y offset, since the angle runs clockwise
        // from twelve o'clock.
        float x = (float) (picker.getWidth() / 2.0 + r * Math.sin(a)), y = (float) (picker.getHeight() / 2.0 - r * Math.cos(a));
        long now = SystemClock.uptimeMillis();
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        assertEquals("10 min", text(screen, R.id.duration));
        View gauge = screen.findViewById(R.id.gauge);
        // 10 minutes becomes 70 kcal, read from the gauge's private value and lowerText fields.
        assertEquals(70f, (float) ReflectionHelpers.getField(gauge, "value"), 0f);
        assertEquals("70Kcal", ReflectionHelpers.getField(gauge, "lowerText"));

        screen.findViewById(R.id.button_go).performClick();
        // Go with a time set stores minutes and calories on the app object, then opens the list.
        assertEquals(10, app.gettime());
        assertEquals(70, app.getcalorie());
        assertStarted(List_Activity.class);
        screen.onBackPressed();
        assertStarted(workout_level_init.class);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void listShowsTheLevelsExercisesAndStarts() {
        app.settime(10);
        // Expected row count and table for each level; levels 2 and 3 expect the same table.
        int[] counts = {16, 15, 15};
        String[] tables = {"tabl_workout0", "workout_intermidiate", "workout_intermidiate"};
        for (int level = 1; level <= 3; level++) {
            app.setlevel(level);
            // Clearing the static name before level 3 checks that the list sets it itself rather
            // than keeping the earlier value.
            if (level == 3) List_Activity.Table_name = null;
            List_Activity list = Robolectric.buildActivity(List_Activity.class).setup().get();
            // At 10 minutes the toast is the same for all three levels.
            assertEquals("Time per Excercises = 46 second", ShadowToast.getTextOfLatestToast());
            assertEquals(counts[level - 1], ((RecyclerView) list.findViewById(R.id.recycler)).getAdapter().getItemCount());
            assertEquals(tables[level - 1], List_Activity.Table_name);
            list.findViewById(R.id.start_workout).performClick();
            assertStarted(workout_detail_timer.class);
        }
    }

    @Test
    public void thirdItemOpensItsDetailAndBackReturnsToList() throws Exception {
        app.settime(10);
        app.setlevel(1);
        List_Activity list = Robolectric.buildActivity(List_Activity.class).setup().get();
        RecyclerView recycler = list.findViewById(R.id.recycler);
        // Clicking the text at adapter position 2 sends id 3.
        recycler.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.text).performClick();
        Intent open = nextStarted();
        assertEquals(workoutdetail.class.getName(), open.getComponent().getClassName());
        assertEquals(3, open.getIntExtra("id_for_detail", 0));

        ActivityController<workoutdetail> c = Robolectric.buildActivity(workoutdetail.class, open).setup();
        workoutdetail detail = c.get();
        // Polls up to 200 times, running 10 ms of looper time and sleeping 10 ms of real time,
        // until the description text is filled.
        for (int i = 0; i < 200 && text(detail, R.id.txtIngredients).isEmpty(); i++) {
            idle(10);
            Thread.sleep(10);
        }
        assertEquals("Air Squat", text(detail, R.id.toolbar_title));
        assertEquals("Air Squat: feet shoulder-width apart, sit back and down, then stand up.", text(detail, R.id.txtIngredients));
        detail.onBackPressed();
        // Back starts the list again and finishes the detail screen.
        assertStarted(List_Activity.class);
        assertTrue(detail.isFinishing());
        c.pause().stop().destroy();
        // The closed screen's images stop flipping.
        final int[] flips = {0};
        // This callback counts invalidations, so any image flip after destroy would show within 3
        // s.
        detail.drawable.setCallback(new Drawable.Callback() {
            public void invalidateDrawable(Drawable who) { flips[0]++; }
            public void scheduleDrawable(Drawable who, Runnable what, long when) { }
            public void unscheduleDrawable(Drawable who, Runnable what) { }
        });
        idle(3000);
        assertEquals(0, flips[0]);
    }
}
