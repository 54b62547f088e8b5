/*
 * Drives the workout screens under Robolectric, from List_Activity's Start button through the
 * lead-in, rests and exercises to the congratulation screen. Each stage opens the next screen with
 * an intent, so the tests read it with nextStarted() and build a fresh workout_detail_timer from
 * it; intents must be consumed in the order they were started. Progress is judged by which
 * fragment sits in R.id.framemain and by the texts it shows after set amounts of idle time. A null
 * from nextStarted() is taken to mean that no further screen was opened.
 */
package alrenor.legs.work;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 12: the timed workout, from List_Activity's Start to the congratulation, and back during it. */
public class WorkoutTest extends AppTest {

    /**
     * Whatever fragment currently fills the main frame; the tests use its class to tell which
     * stage is on screen.
     */
    static Fragment shown(Activity a) {
        return a.getFragmentManager().findFragmentById(R.id.framemain);
    }

    /**
     * Throws if the shown fragment's view lacks the id, so a wrong stage fails loudly rather than
     * reading stale text.
     */
    static String shownText(Activity a, int id) {
        return ((TextView) shown(a).getView().findViewById(id)).getText().toString();
    }

    /** One minute at level 1: 13 s per exercise rounds to 5 s. */
    workout_detail_timer start() {
        // The 80 Kg weight, the one minute and the 7 calories set here are what the congratulation
        // screen later shows as "80 Kg", "1 min" and "7 Kcal".
        saveProfile("80", "Kg", "180", "Cm", 24.69f);
        app.settime(1);
        app.setcalorie(7);
        app.setlevel(1);
        // The click only queues an intent, so the timer activity is built from that intent on the
        // next line.
        Robolectric.buildActivity(List_Activity.class).setup().get().findViewById(R.id.start_workout).performClick();
        return Robolectric.buildActivity(workout_detail_timer.class, nextStarted()).setup().get();
    }

    /** The intent that opened the next workout screen, checked for its position. */
    Intent nextExercise(int i) {
        Intent next = nextStarted();
        assertEquals(workout_detail_timer.class.getName(), next.getComponent().getClassName());
        // The default of -1 makes a missing "i" extra fail this check instead of matching position
        // 0.
        assertEquals(i, next.getIntExtra("i", -1));
        return next;
    }

    @Test
    public void workoutRunsLeadInRestsAndExercisesToCongratulation() {
        workout_detail_timer timer = start();
        idle(2900);
        assertTrue(shown(timer) instanceof fragment_workout_timer_begin);
        // Clearing just before the rest screen appears means the later release check counts only
        // that screen's players.
        players.clear();
        idle(100);
        assertTrue(shown(timer) instanceof fragment_Rest_time);
        assertEquals("Cardio Run", shownText(timer, R.id.nextworkouttext));
        // The lead-in takes 3000 ms and the rest 10000 ms, so at 9900 ms into the rest nothing has
        // opened, and the next 100 ms opens exercise 1.
        idle(9900);
        assertNull(nextStarted());
        idle(100);
        // The rest screen released every player it made.
        assertPlayersReleased();

        timer = Robolectric.buildActivity(workout_detail_timer.class, nextExercise(1)).setup().get();
        idle(0);
        assertEquals("Cardio Run", text(timer, R.id.nameworkout));
        assertEquals("1", text(timer, R.id.id_work));
        // The first tick comes a few ms after the start, and the display rounds down.
        assertEquals("00:04", text(timer, R.id.workout_txt_time));
        idle(1000);
        assertEquals("00:03", text(timer, R.id.workout_txt_time));
        CircularProgressBar ring = timer.findViewById(R.id.workout_countdown_time);
        // The ring's maximum is the 5-second exercise, and its progress matches the 3 seconds
        // still shown.
        assertEquals(5, ring.max);
        assertEquals(3, ring.progress);
        View playPause = timer.findViewById(R.id.button_start);
        // Pausing swaps the icon to play and freezes the clock, so 3 more seconds leave 00:03
        // unchanged.
        playPause.performClick();
        assertEquals(R.drawable.button_play, shadowOf(playPause.getBackground()).getCreatedFromResId());
        idle(3000);
        assertEquals("00:03", text(timer, R.id.workout_txt_time));
        playPause.performClick();
        assertEquals(R.drawable.button_pause, shadowOf(playPause.getBackground()).getCreatedFromResId());
        idle(1000);
        assertEquals("00:02", text(timer, R.id.workout_txt_time));
        // Skipping with 2 s left goes straight to the rest screen, which names the next exercise;
        // the 10 s rest then queues exercise 2.
        timer.findViewById(R.id.next).performClick();
        idle(0);
        assertEquals("Tuck Jump", shownText(timer, R.id.nextworkouttext));
        idle(10000);

        // Exercises 2 to 15 each run 5 s followed by a 10 s rest, except the 15th, which leads
        // straight to the congratulation screen.
        for (int i = 2; i <= 15; i++) {
            timer = Robolectric.buildActivity(workout_detail_timer.class, nextExercise(i)).setup().get();
            idle(5000);
            if (i < 15) idle(10000);
        }
        assertTrue(shown(timer) instanceof fragment_congratulation);
        assertEquals("80 Kg", shownText(timer, R.id.weight_text));
        assertEquals("1 min", shownText(timer, R.id.duration));
        assertEquals("7 Kcal", shownText(timer, R.id.calorie_text));
        // Twenty more seconds open nothing, so the congratulation screen ends the chain.
        idle(20000);
        assertNull(nextStarted());
    }

    @Test
    public void backDuringWorkoutCancelsItAndOpensList() {
        workout_detail_timer timer = start();
        idle(5000);
        // At 5000 ms the rest has run 2 s; back opens the list, finishes the timer, and no
        // exercise follows afterwards.
        timer.onBackPressed();
        assertStarted(List_Activity.class);
        assertTrue(timer.isFinishing());
        idle(20000);
        assertNull(nextStarted());
    }

    @Test
    public void lastOfFifteenExercisesEndsInCongratulationAndRestGoesOnWithoutImages() {
        app.settime(1);
        List_Activity.Table_name = "workout_intermidiate";
        // The last exercise runs out, then is skipped.
        for (int skip = 0; skip < 2; skip++) {
            // At position 15 the exercise ends in the congratulation screen both when its time
            // runs out and when it is skipped.
            workout_detail_timer timer = Robolectric.buildActivity(workout_detail_timer.class, new Intent().putExtra("i", 15)).setup().get();
            if (skip == 1) timer.findViewById(R.id.next).performClick();
            idle(5000);
            assertTrue(shown(timer) instanceof fragment_congratulation);
            // No profile saved yet: no weight to show.
            assertEquals("", shownText(timer, R.id.weight_text));
        }

        // Position 3 is paused, then its frame is replaced by a rest screen with an empty Bundle;
        // that rest still counts down and opens position 1.
        workout_detail_timer timer = Robolectric.buildActivity(workout_detail_timer.class, new Intent().putExtra("i", 3)).setup().get();
        timer.findViewById(R.id.button_start).performClick();
        fragment_Rest_time rest = new fragment_Rest_time();
        rest.setArguments(new Bundle());
        timer.getFragmentManager().beginTransaction().replace(R.id.framemain, rest).commit();
        idle(11000);
        nextExercise(1);
    }
}
