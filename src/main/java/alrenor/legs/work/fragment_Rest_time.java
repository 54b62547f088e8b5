/*
 * Runs the rest countdown between exercises. onCreateView reads a position, two image ids and a
 * name from the fragment arguments, builds a two-image transition, and calls rest(), which creates
 * a 10 s timer; onResume starts that timer. Each tick updates the circular progress and the text,
 * plays a tick sound and flips the preview. onFinish releases the three players before leaving.
 * The timer and two players are static so the static onBackPressed can stop them, while onPause
 * releases sounds that are playing and onResume recreates any that are missing.
 */
package alrenor.legs.work;

import android.app.Fragment;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.RequiresApi;
import android.support.v4.content.res.ResourcesCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Locale;

/**
 * A ten-second rest between exercises. It shows the next exercise, then opens workout_detail_timer
 * at the position after the one it was given.
 */
public class fragment_Rest_time extends Fragment {

    private TextView timertext;
    /**
     * Static, so one timer and these players are shared by all instances and can be reached from
     * the static onBackPressed.
     */
    private static fragment_Rest_time instance;
    private static CountDownTimer restCountDownTimer;
    private static MediaPlayer mediaPlayer, song_time_count;
    private int mTimeLeftInMillis ;
    /**
     * Holds 0 until rest() first runs and 10 afterwards; it serves as the progress maximum in
     * seconds.
     */
    public static int REST_TIME ;
    private boolean timerRunning;
    private CircularProgressBar mCircularProgressBar;
    private int posworkout;
    private ImageView nextimage, nextworkoutimage;
    TransitionDrawable drawable;
    private int tickCount;
    String nexttext;
    private TextView nextworkouttext;
    int imagePreview1, imagePreview2;
    Drawable firstDrawable, secondDrawable;
    private MediaPlayer next_excercises;
    boolean allowBack;

    public fragment_Rest_time() {
        // rest() later overwrites this with 10000 ms, so the copied value only matters before
        // then.
        mTimeLeftInMillis = REST_TIME;
    }


    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        final View v = inflater.inflate(R.layout.fragment_rest_countdown, container, false);


        mediaPlayer = MediaPlayer.create(getContext(), R.raw.countdown);
        song_time_count = MediaPlayer.create(getContext(), R.raw.song_countdown);
        next_excercises = MediaPlayer.create(getContext(), R.raw.next_excercises);
        // Announces the next exercise at once, while the two countdown players wait for ticks.
        next_excercises.start();


        nextworkouttext = v.findViewById(R.id.nextworkouttext);
        nextworkoutimage = v.findViewById(R.id.nextworkoutimage);

        mCircularProgressBar = v.findViewById(R.id.workout_countdown_time);
        timertext = v.findViewById(R.id.workout_txt_time);

        Bundle bundleword = getArguments();
        // getArguments() must not be null; a missing int key reads as 0, and a 0 for "img1" skips
        // the images below.
        posworkout = bundleword.getInt("v");
        imagePreview1 = bundleword.getInt("img1");
        imagePreview2 = bundleword.getInt("img2");
        nexttext = bundleword.getString("name");

            // Without a first image id, drawable stays null, the image does not flip and the next
            // exercise's name is not set.
            if (imagePreview1 > 0) {

                firstDrawable = ResourcesCompat.getDrawable(getResources(), imagePreview1, null);
                secondDrawable = ResourcesCompat.getDrawable(getResources(), imagePreview2, null);
                drawable = new TransitionDrawable(new Drawable[]{firstDrawable, secondDrawable});
                nextworkouttext.setText(nexttext);
            }

        rest();

        return v;
    }

    private void rest() {
        // Sets a 10000 ms timer with 1000 ms ticks, which is not started here.
        mTimeLeftInMillis = 10000;
        REST_TIME = 10;
        nextworkoutimage.setImageDrawable(drawable);

        restCountDownTimer = new CountDownTimer(mTimeLeftInMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

                mTimeLeftInMillis = (int) millisUntilFinished;
                mCircularProgressBar.setMax(REST_TIME);
                // With 7400 ms left, the progress is 7 out of a maximum of 10.
                mCircularProgressBar.setProgress(mTimeLeftInMillis / 1000);

                song_time_count.start();

                tickCount++;
                if (tickCount < 1) {
                    drawable.startTransition(250);
                }
                // tickCount reaches 2 on every second tick, when the transition is reversed and
                // the count is reset; the null check skips this when no images were given.
                if (tickCount > 1 && drawable != null) {
                    // reverse the drawable.
                    drawable.reverseTransition(250);
                    // resets tickCount
                    tickCount = 0;
                }
                updateCountDownText();
            }

            @Override
            public void onFinish() {
                // "i" carries the position after the one received as "v".
                posworkout++;
                // All three players are released before leaving, because this fragment does not
                // use them again.
                mediaPlayer.release();
                song_time_count.release();
                next_excercises.release();
                final Intent nextexcercise = new Intent(getActivity().getBaseContext(), workout_detail_timer.class);
                nextexcercise.putExtra("i", posworkout);
                getActivity().startActivity(nextexcercise);
            }
        };
        timerRunning = true;
    }

    private void updateCountDownText() {
        int minutes = (mTimeLeftInMillis / 1000) / 60;
        int seconds = (mTimeLeftInMillis / 1000) % 60;

        // Below 10 s, "%2d" pads with a space, so 7 shows as " 7", while 10 shows as "10".
        if (seconds < 10) {
            String timeLeftFormatted = String.format(Locale.getDefault(), "%2d", seconds);
            timertext.setText(timeLeftFormatted);
        } else {
            String timeLeftFormatted = String.format(Locale.getDefault(), "%02d", seconds);
            timertext.setText(timeLeftFormatted);
        }

        // The countdown sound starts on each tick once seconds drop below 7, so it plays from 6
        // down.
        if (seconds < 7) {
            mediaPlayer.start();

        }

    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the timer so onFinish cannot open the next exercise once the fragment is no longer
        // visible.
        restCountDownTimer.cancel();
    }

    @Override
    public void onPause() {

        // Only players that are still playing are stopped, released and set to null, so onResume
        // recreates them; exceptions from these calls are swallowed and the cancel below still
        // runs.
        try {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
            if (song_time_count.isPlaying()) {
                song_time_count.stop();
                song_time_count.release();
                song_time_count = null;
            }

        } catch (Exception e) {

        }
        restCountDownTimer.cancel();
        super.onPause();
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onResume() {
        // Players that onPause released are recreated; those still held are kept.
        if (mediaPlayer == null) mediaPlayer = MediaPlayer.create(getContext(), R.raw.countdown);
        if (song_time_count == null) song_time_count = MediaPlayer.create(getContext(), R.raw.song_countdown);
        if (next_excercises == null) next_excercises = MediaPlayer.create(getContext(), R.raw.next_excercises);
        // Kept in step with the full 10 s that the restarted timer counts.
        mTimeLeftInMillis = 10000;

            // The timer that rest() built starts here, once; start() restarts it from its full
            // 10 s, not from the time left before pausing.
            restCountDownTimer.start();
        super.onResume();


    }

    /**
     * Static, so it acts on the shared timer and players; it stops and releases the players that
     * are playing but, unlike onPause, leaves the fields set.
     */
    public static void onBackPressed() {

        try {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.release();
            }
            if (song_time_count.isPlaying()) {
                song_time_count.stop();
                song_time_count.release();
            }

        } catch (Exception e) {

        }
        restCountDownTimer.cancel();
    }

}
