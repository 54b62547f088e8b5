/*
 * Lets the user pick a workout length in minutes and shows the calories it would burn. onCreate
 * starts a sound and a banner ad, slides in the panels, reads the weight from the newest database
 * record and derives calorie_per_min with Calorie_met at a MET of 5. Each touch on the radial
 * picker reads the minute, moves the gauge to calorie_per_min times that minute and stores the
 * minute in the GlobalClass application object. The go button stores the calorie total there too
 * and opens List_Activity when at least one minute is chosen. The back key returns to
 * workout_level_init.
 */
package alrenor.legs.work;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.gigamole.library.PulseView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.takisoft.datetimepicker.widget.RadialTimePickerView;

import de.nitri.gauge.Gauge;

public class workout_calorie extends Activity {
    private TextView duration,weight_text,calorie_text,exercises_text;
    private CircularProgressBar mCircularProgressBar;
    private Gauge mGaugeView;
    /**
     * Kilocalories per minute for the stored weight, fixed in onCreate; every total is this value
     * times val.
     */
    float calorie_per_min;
    private double userWeight,userWeight1;
    private Button gogo;
    RadialTimePickerView radialTimePickerView;
    /**
     * Minutes last read from the picker; it stays 0 until the first touch.
     */
    int val;
    GlobalClass globalcalorie, globalTime;
    private AdView mAdView;
    Integer number_exe;
    DatabaseHelper mdb;
    private MediaPlayer mediaPlayer;
    PulseView pulseView;
    private TextView spl1,spl2,spl3;
    Animation animation,animation1,animation2,animation3,animation4,animation5,animation_fade;
    private View calorie, timelayout,days,exercices,layoutduration;

    private Handler mhandler = new Handler();
    int j = 0;
    int i = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.workout_calorie);

        //banner

        mAdView = findViewById(R.id.adViewban);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mediaPlayer = MediaPlayer.create(this , R.raw.clorie_time);
        mediaPlayer.start();

        Bundle extras = getIntent().getExtras();
        if(extras !=null)
        {
            // getInt yields 0 when the key is absent.
            number_exe = extras.getInt("number_exe");
        }

        //setid for view
        mGaugeView = findViewById(R.id.gauge);
        gogo = findViewById(R.id.button_go);
        radialTimePickerView = findViewById(R.id.time);
        duration = findViewById(R.id.duration);
        exercises_text = findViewById(R.id.Exercices);
        weight_text = findViewById(R.id.weight_text);
        calorie = findViewById(R.id.calorie);
        days = findViewById(R.id.days);
        exercices = findViewById(R.id.exercices);
        timelayout = findViewById(R.id.timelayout);
        layoutduration =findViewById(R.id.layoutduration);

        animation = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.splash_animation_left);
        animation1 = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.splash_animation_right);
        animation2 = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.splash_animation_right1);
        animation3 = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.splash_animation_right2);
        animation4 = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.splash_animation_right3);
        animation_fade = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.splash_animation_simple);

        calorie.startAnimation(animation);
        timelayout.startAnimation(animation1);
        days.startAnimation(animation2);
        exercices.startAnimation(animation3);
        layoutduration.startAnimation(animation4);


        //creating db
        mdb = new DatabaseHelper(this);

        //select the last record in the database
        Cursor res = mdb.lastRecords();
        res.moveToLast();
        // On an empty table the weight stays 0.0, so calorie_per_min and every total are 0.
        if (res.getCount() != 0) {
            //get user weight
            userWeight = Double.parseDouble(res.getString(res.getColumnIndex("weight")));
            // Shows the stored weight text with a " Kg" suffix.
            weight_text.setText(res.getString(res.getColumnIndex("weight"))+ " Kg");
        }
        res.close();

        //making_a_guage
        mGaugeView.setMaxValue(400);
        mGaugeView.setMinValue(0);
        mGaugeView.setMajorNickInterval(5);
        mGaugeView.setTotalNicks(50);
        mGaugeView.setDeltaTimeInterval(1);
        mGaugeView.setTextSize(40f);
        //calculated_the_calorie
        calorie_per_min = Calorie_met((int) userWeight,5);
        radialTimePickerView.showMinutes(true);
        radialTimePickerView.setCurrentMinute(0);
        radialTimePickerView.setOnTouchListener(new View.OnTouchListener(){
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // The picker handles the event first, so the minute read here is the one just
                // chosen. Returning true keeps the event from reaching the picker twice.
                v.onTouchEvent(event);
                val = radialTimePickerView.getCurrentMinute();
                // At 6.125 kcal per minute, a 20-minute pick gives 122.5, which the cast cuts down
                // to 122.
                mGaugeView.moveToValue((int) (calorie_per_min * val));
                mGaugeView.setLowerText(((int) (calorie_per_min * val))+ "Kcal");
                duration.setText(String.valueOf(val)+" min");
                globalTime = ((GlobalClass) getApplication());
                globalTime.settime(val);

                return true;
            }

        });


        // Runs at creation while val is still 0, so the shared time starts at zero before any
        // touch.
        globalTime = ((GlobalClass) getApplication());
        globalTime.settime(val);


        gogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Stops and releases the sound before leaving; any exception from the player is
                // swallowed, so navigation still goes ahead.
                try {
                    if(mediaPlayer.isPlaying()){

                        mediaPlayer.stop();
                    }
                    mediaPlayer.release();
                } catch(Exception e) { }

                globalcalorie = ((GlobalClass) getApplication());
                // The total uses the same product as the gauge, so the stored value and the
                // displayed value agree.
                globalcalorie.setcalorie((int) (calorie_per_min * val));
                 // Only a pick of at least one minute moves on; a pick of 0 shows a toast instead
                 // and stays on this screen.
                 if (val >= 1) {
                    Intent intent = new Intent(workout_calorie.this, List_Activity.class);
                    startActivity(intent);
                }
                if (val == 0){
                    Toast.makeText(getApplicationContext(), "duration time = 0 min",Toast.LENGTH_LONG).show();

                }

            }
        });

    }
    @Override
    public void onBackPressed() {
        // Releases the sound, then returns to workout_level_init and finishes this screen.
        mediaPlayer.release();
        Intent intent= new Intent(workout_calorie.this,workout_level_init.class);
        startActivity(intent);
        finish();
    }

// some function for calculated

    private static float Calorie_burned (int gender ,float weight_k,float calorie_needed ,float age_y) {
        // gender is an int compared with the char 'f' (code 102), and any other value takes the
        // male constants. Both branches share the age and weight terms and differ only in the
        // constant pair. The result is scaled by calorie_needed and divided by 4.184, the number
        // of kilojoules in a kilocalorie.
        if (gender == 'f'){ // 'f' female, otherwise male
            return (float) (((0.2017*age_y) - (0.09036*weight_k) + 75.708 - 20.4022) * calorie_needed / 4.184);

        }
        else {
            return (float) (((0.2017*age_y) - (0.09036*weight_k) + 53.664 - 55.0969) * calorie_needed / 4.184);
        }
    }

    /**
     * Linear in both inputs: doubling the weight or the MET doubles the rate, and with MET 5 each
     * kilogram adds 0.0875 kcal per minute.
     */
    private static float Calorie_met (int weight,float met_){
        // calories per minute from a MET value and the body weight in kg
        return met_ * 3.5f * weight / 200f;
    }

    /**
     * The same 'f' test as Calorie_burned picks the female constants. For example, a 60 kg,
     * 30-year-old, 165 cm female gives 655.0955 + 305.184 + 573.804 - 140.268 ≈ 1393.8.
     */
    private static float harrisBenedictRmr(int gender, float weight_k, float age_y, float height_cm) {
        // RMR = 66.473 + ( 5.0033 x height in cm ) + ( 13.7516 x weight in kg ) - ( 6.7550 x age in years )
        // RMR =  655.0955 + ( 1.8496 x height in cm ) + ( 9.5634 x weight in kg ) - ( 4.6756 x age in years )
        return (gender == 'f' ? 655.0955F + (1.8496F * height_cm) + (9.5634F * weight_k) - (4.6756F * age_y)
                : 66.473F + (5.0033F * height_cm) + (13.7516F * weight_k) - (6.755F * age_y));
    }
}
