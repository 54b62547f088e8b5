package alrenor.legs.work;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** What the tests share: the host's media, the app object, time, and a saved profile. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    GlobalClass app;
    /** Every player the app made, in order. */
    final List<MediaPlayer> players = new ArrayList<>();

    @Before
    public void setUpHost() {
        // The host, not the app, knows the media: every sound is a 100 ms clip here.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        app = (GlobalClass) RuntimeEnvironment.getApplication();
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    void assertStarted(Class<?> screen) {
        assertEquals(screen.getName(), nextStarted().getComponent().getClassName());
    }

    /** Each player made since the list was last cleared has been released. */
    void assertPlayersReleased() {
        for (MediaPlayer player : players) assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A returning user: intro seen, one profile saved. */
    void saveProfile(String weight, String weightUnit, String height, String heightUnit, float bmi) {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("firstStart", false).commit();
        new DatabaseHelper(app).insertData("30", "Male", weight, weightUnit, height, "0", heightUnit, bmi);
    }
}
