/*
 * Runs one step of a timed workout. Exercise names and two preview image names per exercise are
 * loaded from DBHelper into static arrays. The intent's "i" position selects the exercise, which a
 * CountDownTimer counts down while driving a circular progress bar, a mm:ss label and a fade
 * between the two preview images. Position 0 is instead a 3-second lead-in behind a begin
 * fragment. When a countdown ends, or Next skips it, onFinish shows a rest fragment carrying the
 * next exercise, or a congratulation fragment once the position reaches 15, while stop_song plays
 * a countdown sound in the last seconds.
 */
package alrenor.legs.work;

import android.app.FragmentTransaction;
import android.content.Intent;
import android.database.SQLException;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

public class workout_detail_timer extends AppCompatActivity {
    private CircularProgressBar mCircularProgressBar;
    private CountDownTimer mCountDownTimer;
    private CountDownTimer restCountDownTimer;
    private ImageView Imgworkout;
    private TextView NameWorkout, nextworkouttext,timertext,id_workout;
    private int tickCount = 0;
    private float Time;
    private boolean workoutInProgress = false;
    String legsNameKeyword = "";
    /**
     * id and Tabl both receive column 0 of each row; all five arrays are static, so every instance
     * of this activity shares the latest load.
     */
    static int[] id;
    static int[] Tabl;
    //next button
    Button nextworkoutButton;
    /**
     * These arrays are 0-based while exercise positions start at 1, so showDetail reads position -
     * 1 (the current exercise) and Restfrag_data_send reads position (the next one).
     */
    static String[] ListWorkout;
    static String[] Preview1;
    static String[] Preview2;
    /**
     * Seconds per exercise, computed in onCreate from the global time setting.
     */
    int EXERCISE_TIME;
    private ArrayList<ArrayList<Object>> data;
    private DBHelper dbhelper;
    int imagePreview1, imagePreview2;
    private boolean timerRunning;
    /**
     * Milliseconds still to count. The initializer runs before onCreate, while EXERCISE_TIME is
     * still 0, so onCreate assigns the real value; each tick overwrites it, which lets a paused
     * countdown resume from the last tick.
     */
    private int mTimeLeftInMillis = EXERCISE_TIME;
    private AdView mAdView;
    Button countdownButton;
    int counter; // clicks on the start button, every third one shows the interstitial

    private MediaPlayer stop_song;
    TransitionDrawable drawable;
    private InterstitialAd interstitial;

    GlobalClass globalTime;

    //workout position to make workout name correct
    int workoutPosition;
    private boolean isOnSaveInstanceStateCalled = false;

    // layoutt
    View layoutbutton, layoutgif;

    //fragment
    fragment_Rest_time myFrag;
    View layoutExercise;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.workout_detail_timer);
        //ad
        //ad intialize
        mAdView = findViewById(R.id.adViewban);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        //interstritial ad initialize
        AdRequest adRequest1 = new AdRequest.Builder().build();
        // Loaded once per activity; the start button shows it only if loading has already
        // finished.
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getString(R.string.interstitial_ads));
        interstitial.loadAd(adRequest1);


        mCircularProgressBar = findViewById(R.id.workout_countdown_time);

        // Created once here; onPause may release and null it, and onResume then creates a new one.
        stop_song = MediaPlayer.create(this, (R.raw.countdown_stop));
        //take the id of workout
        workoutPosition = getIntent().getIntExtra("i", 0);

        isOnSaveInstanceStateCalled = true;
        dbhelper = new DBHelper(this);


        NameWorkout = findViewById(R.id.nameworkout);
        id_workout = findViewById(R.id.id_work);
        timertext = findViewById(R.id.workout_txt_time);
        Imgworkout = findViewById(R.id.imgworkout);

        countdownButton = findViewById(R.id.button_start);
        nextworkoutButton = findViewById(R.id.next);
        layoutExercise = findViewById(R.id.layout_exe);


        layoutbutton = findViewById(R.id.layoutbutton);


        dbhelper = new DBHelper(this);

        // A failed copy ends the activity with an Error and an open failure is rethrown, so the
        // arrays below are filled only after both steps succeed.
        try {
            dbhelper.createDataBase();
        } catch (IOException ioe) {
            throw new Error("Unable to create database");
        }
        try {
            dbhelper.openDataBase();
        } catch (SQLException sqle) {
            throw sqle;
        }
        // The arrays must be filled before exercise() at the end of onCreate, because showDetail
        // indexes them immediately.
        getDataFromDatabase(legsNameKeyword);
        dbhelper.close();


        countdownButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // counter runs 1, 2, 3 and resets on the third press whether or not the
                // interstitial had loaded, so a press that finds no ad loses that turn.
                counter++;
                if (counter == 3) {
                    if (interstitial.isLoaded()) {
                        interstitial.show();
                    }

                    counter = 0;
                }
                startStop();


            }
        });

        nextworkoutButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Skipping cancels the timer and runs its onFinish at once: the rest screen, or
                // the congratulation after the last exercise.
                mCountDownTimer.cancel();

                layoutExercise.setVisibility(View.GONE);

                try {
                    if (stop_song.isPlaying()) {
                        stop_song.stop();
                        stop_song.release();
                    }
                } catch (Exception e) {

                }
                // cancel() stops the timer's own callbacks, so onFinish is called by hand to reach
                // the rest or congratulation fragment.
                mCountDownTimer.onFinish();
            }
        });
        globalTime = (GlobalClass) getApplicationContext();
        // The global value is multiplied by 60 and divided by 13; for example 10 gives 600 / 13 =
        // 46.15, which rounds to 46 seconds per exercise.
        Time    = globalTime.gettime()*60;
        Time =   Time /13;
        EXERCISE_TIME = Math.round(Time); //to show complete number without float

        // Position 0 hides the exercise layout and counts 3000 ms behind the begin fragment; any
        // other position counts EXERCISE_TIME * 1000, for example 46000 ms.
        if (workoutPosition == 0) {
            layoutExercise.setVisibility(View.GONE);
            Bundle datatofrag = new Bundle();

            fragment_workout_timer_begin frag = new fragment_workout_timer_begin();
            frag.setArguments(datatofrag);
            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.framemain, frag);
            fragmentTransaction.commit();
            mTimeLeftInMillis =3000;
        } else {
            mTimeLeftInMillis = EXERCISE_TIME * 1000;
            layoutbutton.setVisibility(View.VISIBLE);
            id_workout.setVisibility(View.VISIBLE);

        }


        // The countdown starts right away, without a press on start, and timerRunning becomes
        // true.
        exercise();


    }

    /**
     * Each row needs at least four columns with column 0 an integer string, otherwise parseInt
     * throws; the preview names are trimmed because they are later looked up as drawable resource
     * names.
     */
    public void getDataFromDatabase(String keyword) {
        data = dbhelper.getAllData(keyword);
        id = new int[data.size()];
        Tabl = new int[data.size()];
        ListWorkout = new String[data.size()];
        Preview1 = new String[data.size()];
        Preview2 = new String[data.size()];


        for (int i = 0; i < data.size(); i++) {
            ArrayList<Object> row = data.get(i);
            this.id[i] = Integer.parseInt(row.get(0).toString());
            this.Tabl[i] = Integer.parseInt(row.get(0).toString());
            this.ListWorkout[i] = row.get(1).toString();
            this.Preview1[i] = row.get(2).toString().trim();
            this.Preview2[i] = row.get(3).toString().trim();
        }
    }



//start timer
    public void startStop() {
        // A running timer is paused: a playing sound is rewound by clean_mp, which releases and
        // recreates the player, and the countdown is cancelled.
        if (timerRunning) {
            try {
                if (stop_song.isPlaying()) {
                    clean_mp();
                }
            } catch (Exception e) {}
            stopTimer();
        } else {
            try {
                if (stop_song.isPlaying()) {
                    stop_song.start();
                }
            } catch (Exception e) {

            }
            startTimer();
        }
    }
//start timer function
    public void startTimer() {
        // A fresh timer is built from mTimeLeftInMillis, so playback continues from the last tick
        // that was recorded before the pause.
        exercise();
    }
  //stop timer function
    public void stopTimer() {
        // Cancelling leaves mTimeLeftInMillis at its last tick value, which startTimer resumes
        // from.
        mCountDownTimer.cancel();
        countdownButton.setBackgroundResource(R.drawable.button_play);
        timerRunning = false;
    }

    //******exercise countdown******
    private void exercise() {
        // Position 0 is the lead-in and has no exercise to display.
        if (workoutPosition > 0) {
            showDetail();
        }

        // Ticks every 1000 ms from the remaining time; each call creates a new timer and keeps
        // only the newest reference in mCountDownTimer.
        mCountDownTimer = new CountDownTimer(mTimeLeftInMillis, 1000) {
            @Override


            public void onTick(long millisUntilFinished) {
                mTimeLeftInMillis = (int) millisUntilFinished;
                if (workoutPosition > 0) {


                    // Progress is measured in whole seconds against EXERCISE_TIME; for example,
                    // with a maximum of 46, 30500 ms left gives 30.
                    mCircularProgressBar.setMax(EXERCISE_TIME);
                    mCircularProgressBar.setProgress(mTimeLeftInMillis / 1000);
                    //img view transition part
                    tickCount++;
                    if (tickCount < 1) {
                        drawable.startTransition(220);
                    }
                    // Each tick reaches this branch, so reverseTransition flips the fade direction
                    // every second and the two preview layers swap in 220 ms fades.
                    if (tickCount >= 1) {
                        drawable.reverseTransition(220);
                        tickCount = 0;
                    }
                    updateCountDownText();

                }
            }

            @Override
            public void onFinish() {
                // Shows the rest screen before the next exercise; from position 15 on, the last,
                // the congratulation fragment instead.
                layoutExercise.setVisibility(View.GONE);
                if (workoutPosition < 15) Restfrag_data_send();
                if (workoutPosition >= 15) {

                    try {
                        if (stop_song.isPlaying()) {
                            stop_song.stop();
                            stop_song.release();
                        }
                    } catch (Exception e) {

                    }

                    Bundle datatofrag = new Bundle();
                    fragment_congratulation frag = new fragment_congratulation();
                    frag.setArguments(datatofrag);
                    FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.framemain, frag);
                    fragmentTransaction.commit();
                }
            }
        }.start();

        // Set after start() so that startStop's next press takes the pause branch; the button then
        // shows the pause icon.
        timerRunning = true;

        countdownButton.setBackgroundResource(R.drawable.button_pause);
    }

    /**
     * For example, 65400 ms gives 65 s, which is shown as "01:05".
     */
    private void updateCountDownText() {
        int minutes = (mTimeLeftInMillis / 1000) / 60;
        int seconds = (mTimeLeftInMillis / 1000) % 60;
        String countdown = String.format(Locale.getDefault()
                , "%02d:%02d", minutes, seconds);
        timertext.setText(countdown);
        // Below 7 whole seconds the sound is started only if it is not already playing, so it is
        // not restarted on every tick; a null or released player throws, and the catch ignores it.
        if ((mTimeLeftInMillis/1000) <7){
            try {
                if (!stop_song.isPlaying()) {
                    stop_song.start();
                }
            } catch (Exception e) {

            }
        }


    }

//show detail on screen
    public void showDetail() {
        //transition

        layoutExercise.setVisibility(View.VISIBLE);
        // Position 1 shows row 0, while the id label shows the 1-based position.
        NameWorkout.setText(ListWorkout[workoutPosition - 1]);
        id_workout.setText(String.valueOf(workoutPosition));
        // getIdentifier returns 0 for a name that has no drawable, and the getDrawable calls below
        // then throw Resources.NotFoundException.
        imagePreview1 = getResources().getIdentifier(this.Preview1[workoutPosition - 1], "drawable", getPackageName());
        imagePreview2 = getResources().getIdentifier(this.Preview2[workoutPosition - 1], "drawable", getPackageName());

        Drawable[] layers = new Drawable[2];
        Drawable preview2 = ResourcesCompat.getDrawable(getResources(), imagePreview2, null);
        Drawable preview1 = ContextCompat.getDrawable(this, imagePreview1);

        // Layer 0 is the starting image, so a forward transition fades from preview2 to preview1;
        // replacing the field makes onTick animate this exercise's images.
        layers[0] = preview2;
        layers[1] = preview1;

        drawable = new TransitionDrawable(layers);
        Imgworkout.setImageDrawable(drawable);


    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        isOnSaveInstanceStateCalled = false;
    }


    @Override
    public void onResume() {
        super.onResume();

        isOnSaveInstanceStateCalled = false;

        // A new player is created only when onPause released the old one.
        if (stop_song == null) stop_song = MediaPlayer.create(this, (R.raw.countdown_stop));
    }

//on pause kill the workout music and stop the timer of workout

    @Override
    public void onPause() {

        // The player is released only if it is playing; stopTimer then cancels the countdown, so
        // after the activity returns it waits for a press on start.
        try {
            if (stop_song.isPlaying()) {
                stop_song.stop();
                stop_song.release();
                stop_song = null;
            }
        } catch (Exception e) {

        }
        stopTimer();
        super.onPause();

    }


    /**
     * Sends "v" (the current position) plus the images and name of row workoutPosition, which is
     * the next exercise; for example, after position 3 the rest screen shows row 3, exercise 4,
     * and the lead-in at position 0 sends row 0. Called for positions up to 14, so it reads rows
     * up to 14.
     */
    private void Restfrag_data_send() {
        Bundle datatofrag = new Bundle();
        datatofrag.putInt("v", workoutPosition);
        if (workoutPosition > 0) {
            imagePreview1 = getResources().getIdentifier(this.Preview1[workoutPosition], "drawable", getPackageName());
            imagePreview2 = getResources().getIdentifier(this.Preview2[workoutPosition], "drawable", getPackageName());
            NameWorkout.setText(ListWorkout[workoutPosition]);
            datatofrag.putInt("img1", imagePreview1);
            datatofrag.putInt("img2", imagePreview2);
            datatofrag.putString("name", ListWorkout[workoutPosition]);

        }else {
            imagePreview1 = getResources().getIdentifier(this.Preview1[0], "drawable", getPackageName());
            imagePreview2 = getResources().getIdentifier(this.Preview2[0], "drawable", getPackageName());
            NameWorkout.setText(ListWorkout[0]);
            datatofrag.putInt("img1", imagePreview1);
            datatofrag.putInt("img2", imagePreview2);
            datatofrag.putString("name", ListWorkout[0]);
        }

        fragment_Rest_time restfrag = new fragment_Rest_time();
        restfrag.setArguments(datatofrag);
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.framemain, restfrag);
        fragmentTransaction.commit();
    }

    /**
     * Always leaves stop_song holding a newly created player, so the next start plays the sound
     * from its beginning.
     */
    void clean_mp(){
        if (stop_song != null) {

            if (stop_song.isPlaying() || stop_song.isLooping()) {
                stop_song.stop();
            }
            stop_song.release();
            stop_song = null;
        }
        stop_song = MediaPlayer.create(this, (R.raw.countdown_stop));}

    @Override
    public void onBackPressed() {

        // The countdown is cancelled first so that its onFinish cannot swap in fragments after the
        // list screen opens.
        mCountDownTimer.cancel();
        fragment_Rest_time.onBackPressed();
        fragment_congratulation.onBackPressed();

        startActivity(new Intent(workout_detail_timer.this, List_Activity.class));
        finish();
    }

    //display interstritialfunction

    public void  displayInterstitial()
    {
        // Does nothing if the ad has not finished loading.
        if(interstitial.isLoaded())
        {
            interstitial.show();
        }
    }
}
