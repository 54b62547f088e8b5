/*
 * Finds the launcher activity through the package manager and checks that it is SplashScreen_v2.
 * It then times the handoff: the splash is still open 3.9 s after creation, and by 4.1 s home has
 * been started and the splash is finishing. Finally it opens the started home intent, checks that
 * the training plans fragment is shown, and prints the sequence.
 */
package alrenor.legs.work;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.SystemClock;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 1: the launcher opens the home screen after its 4 s; the README's start command runs this. */
public class StartTest extends AppTest {

    @Test
    public void launcherOpensHomeAfterFourSeconds() throws Exception {
        saveProfile("80", "Kg", "180", "Cm", 24.69f);
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().queryIntentActivities(main, 0).get(0);
        Class<? extends Activity> start = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        assertEquals(SplashScreen_v2.class, start);

        long created = SystemClock.uptimeMillis();
        Activity splash = Robolectric.buildActivity(start, main).setup().get();
        // Subtracts the time already spent in setup so the clock lands at 3900 ms after creation,
        // before the 4 s delay runs.
        idle(created + 3900 - SystemClock.uptimeMillis());
        assertFalse(splash.isFinishing());
        // 200 more ms passes the 4 s mark.
        idle(200);
        Intent home = nextStarted();
        assertEquals(workout_level_init.class.getName(), home.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        workout_level_init level = Robolectric.buildActivity(workout_level_init.class, home).setup().get();
        idle(0);
        assertTrue(level.getFragmentManager().findFragmentById(R.id.intitialFrame) instanceof fragment_training_plans);
        System.out.println("Started " + start.getSimpleName() + ", then " + level.getClass().getSimpleName() + " showing the training plans");
    }
}
