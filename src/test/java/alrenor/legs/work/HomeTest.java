/*
 * Drives the home activity workout_level_init for a returning user. It opens on the training plans
 * fragment. The drawer items either launch the profile intro or swap the fragment in
 * intitialFrame. The test also checks that the Settings option is handled and that back returns to
 * the plans without finishing home.
 */
package alrenor.legs.work;

import android.app.Fragment;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Job 5: home's toolbar, drawer, options menu and back. */
public class HomeTest extends AppTest {

    @Test
    public void drawerMenuAndBackDriveTheHomeScreen() {
        // A profile with firstStart false and weight 80 keeps home from redirecting to the intro,
        // which it does on a first start or for a weight under 20.
        saveProfile("80", "Kg", "180", "Cm", 24.69f);
        workout_level_init home = Robolectric.buildActivity(workout_level_init.class).setup().get();
        // idle(0) runs the main looper so that posted fragment work completes.
        idle(0);
        assertNotNull(home.getSupportActionBar());
        assertTrue(shown(home) instanceof fragment_training_plans);
        Menu drawer = ((NavigationView) home.findViewById(R.id.nav_view)).getMenu();

        drawer.performIdentifierAction(R.id.nav_Profil, 0);
        assertStarted(workout_intro_inscription.class);

        drawer.performIdentifierAction(R.id.nav_BodyIdx, 0);
        idle(0);
        assertTrue(shown(home) instanceof fragment_bmi_calculated);

        drawer.performIdentifierAction(R.id.nav_Training, 0);
        idle(0);
        // Training picked while Body index is shown leaves that fragment in place and starts no
        // activity.
        assertTrue(shown(home) instanceof fragment_bmi_calculated);
        assertNull(nextStarted());

        drawer.performIdentifierAction(R.id.nav_Reports, 0);
        idle(0);
        assertTrue(shown(home) instanceof fragment_history);

        Menu options = ((Toolbar) home.findViewById(R.id.toolbar)).getMenu();
        assertEquals("Settings", options.findItem(R.id.action_settings).getTitle().toString());
        assertTrue(home.onOptionsItemSelected(options.findItem(R.id.action_settings)));

        // Back from Reports returns to the plans instead of closing home.
        home.onBackPressed();
        idle(0);
        assertTrue(shown(home) instanceof fragment_training_plans);
        assertFalse(home.isFinishing());
    }

    private static Fragment shown(workout_level_init home) {
        return home.getFragmentManager().findFragmentById(R.id.intitialFrame);
    }
}
