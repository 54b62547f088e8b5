/*
 * Shows the body-mass index from the newest stored record and refills the form inputs from that
 * same row. onCreate binds the views and builds a BmiHelper and a DatabaseHelper. It then calls
 * showUserDetails and showUserValue, and each of these opens and closes its own cursor from
 * lastRecords. showUserDetails stores the BMI in bmi_result and starts animateTextView, whose
 * delayed posts on the shared handler count the number up and push bmi_result into the gauge;
 * onDestroy clears those posts. The calculate button and the back key both move on to
 * workout_level_init.
 */
package alrenor.legs.work;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

public class workout_bmi_calculated extends AppCompatActivity {
    ViewPager viewPager;
    public static final String ARG_PAGE = "ARG_PAGE";
    // ImageView
    private ImageView imageView;
    private TextView userInfo;
    private TextView infoResult;
    private TextView infoSuggest;
    private TextView infbmi;
    /**
     * Rounded copy of bmi_result that the counter animates toward, so a stored 22.6 is shown as
     * 23.
     */
    private int result_bmi;

    //guageview
    private GaugeView mGaugeView;
    /**
     * BMI as stored in the row's result column; it picks the colour band and is read again by
     * every gauge runnable, so it must be set before animateTextView runs.
     */
    private float bmi_result;
    private  int mPageNo;

    // inputs
    private AppCompatEditText editWeightText;
    private Spinner editWeightunit;
    private AppCompatEditText editHeightText;
    private AppCompatEditText editHeightInchText;
    private Spinner editHeightunit;
    private RadioButton editMale;
    private RadioButton editFemale;
    private AppCompatEditText editAgeText;

    private Button calculateBtn;

    private String userAge;
    private double userWeight;
    private String userWeightUnit;
    private double userHeight;
    private int userHeightInch;
    private String userHeightUnit;

    BmiHelper bh;
    ArrayAdapter<CharSequence> adapter;
    Context context;
    DatabaseHelper mdb;
    // The Handler binds to the looper of the thread that builds the activity, the main thread, so
    // the posted runnables may touch views.
    private Handler handler = new Handler();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.workout_bmi_calculated);

        //set id for view
        imageView = findViewById(R.id.expression);
        mGaugeView = findViewById(R.id.gauge_view);
        userInfo = findViewById(R.id.user_info);
        infoResult= findViewById(R.id.info_result);
        infoSuggest = findViewById(R.id.result_suggest);
        infbmi = findViewById(R.id.info_BMI);


        //inputs
        editAgeText = findViewById(R.id.editAge);
        editWeightText = findViewById(R.id.editWidth);
        editWeightunit = findViewById(R.id.editWeight_unit);
        editHeightText = findViewById(R.id.editHeight);
        editHeightInchText = findViewById(R.id.editHeightInch);
        editHeightunit = findViewById(R.id.editHeight_unit);
        editMale = findViewById(R.id.editRadioMale);
        editFemale = findViewById(R.id.editRadioFemale);

        //fab button
        calculateBtn = findViewById(R.id.editCalculate);
        calculateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(workout_bmi_calculated.this, workout_level_init.class);
                startActivity(intent);
            }
        });

        //create a object call BHM Helper
        bh = new BmiHelper();

        //creating db
        mdb = new DatabaseHelper(this);

//show user data and calculate BMI value automatically
        showUserDetails();
        showUserValue();



    }
//show user result
private void showUserDetails(){
    // lastRecords supplies the cursor and moveToLast puts it on the final row, so the newest
    // record is the one shown.
    Cursor res = mdb.lastRecords();
    res.moveToLast();
    if (res != null) {
        //get user age
        userAge = res.getString(res.getColumnIndex("age"));
        //get user weight
        userWeight = Double.parseDouble(res.getString(res.getColumnIndex("weight")));

        //get user weight unit
        userWeightUnit = res.getString(res.getColumnIndex("weightunit"));
        //get user height
        userHeight = Double.parseDouble(res.getString(res.getColumnIndex("height")));

        //get user height inch
        userHeightInch = res.getInt(res.getColumnIndex("heightinch"));
        //get user height unit
        userHeightUnit = res.getString(res.getColumnIndex("heightunit"));

        //get user result
        bmi_result = res.getFloat(res.getColumnIndex("result"));
        // Math.round rounds half up, so 18.5 shows as 19 and 24.4 as 24.
        result_bmi = Math.round(bmi_result);

        //animate text number
        animateTextView(0, result_bmi, infoResult);
        //color number
        if (bmi_result < 18.5) {


            infoResult.setTextColor(Color.rgb(0,153,232)) ;
            infbmi.setTextColor(Color.rgb(0,153,232)) ;
            imageView.setImageResource(R.drawable.emo_under);

        }
        else if(bmi_result < 25){
            infoResult.setTextColor(Color.rgb(0,174,74)) ;
            infbmi.setTextColor(Color.rgb(0,174,74)) ;
            imageView.setImageResource(R.drawable.emo_normal);

        }
        else if(bmi_result < 30)
        {
            infoResult.setTextColor(Color.rgb(255,198,0)) ;
            infbmi.setTextColor(Color.rgb(255,198,0)) ;
            imageView.setImageResource(R.drawable.emo_light_over);


        }
        else{
            infoResult.setTextColor(Color.rgb(224,25,43)) ;
            infbmi.setTextColor(Color.rgb(224,25,43)) ;
            imageView.setImageResource(R.drawable.emo_over);

        }

        //set User result and suggestion
        String suggestString = "Your BMI is "+ bh.getBMIClassification(bmi_result);
        infoSuggest.setText(suggestString);

    }
    // The cursor is released here, and showUserValue opens a fresh one rather than sharing this
    // one.
    res.close();
}

    /**
     * Copies the newest record back into the input widgets so the form shows what was last saved.
     */
    private void showUserValue() {

        Cursor res = mdb.lastRecords();
        res.moveToLast();
        if (res != null) {
        editAgeText.setText(res.getString(res.getColumnIndex("age")));
        editWeightText.setText(res.getString(res.getColumnIndex("weight")));
        editHeightText.setText(res.getString(res.getColumnIndex("height")));

        //Spinner weightunit
        int spinnerPosition ;
        // Each spinner gets an adapter built from its string array, then the stored unit text is
        // looked up with getPosition, so the unit must match an array entry exactly to be
        // selected.
        adapter = ArrayAdapter.createFromResource(this,
                R.array.weightArray, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        editWeightunit.setAdapter(adapter);
         spinnerPosition = adapter.getPosition(res.getString(res.getColumnIndex("weightunit")));
        editWeightunit.setSelection(spinnerPosition);
        //Spinner height unit
        adapter = ArrayAdapter.createFromResource(this,
                R.array.heightArray, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        editHeightunit.setAdapter(adapter);
        spinnerPosition = adapter.getPosition(res.getString(res.getColumnIndex("heightunit")));
        editHeightunit.setSelection(spinnerPosition);

        // The inch field is only needed for non-metric height: with unit "Cm" it is hidden with
        // GONE and takes no space, and any other unit shows the stored inch value.
        if (res.getString(res.getColumnIndex("heightunit")).equals("Cm")) {
            editHeightInchText.setVisibility(View.GONE);
        } else {
            editHeightInchText.setText(res.getString(res.getColumnIndex("heightinch")));
            editHeightInchText.setVisibility(View.VISIBLE);
        }
        String sex = res.getString(res.getColumnIndex("sex"));
        // A sex value other than "Male" or "Female" leaves both radio buttons as they were.
        if (sex.equals("Male")) {
            editMale.setChecked(true);
        } else if (sex.equals("Female")) {
            editFemale.setChecked(true);
        }

    }
        res.close();
}

/**
 * Counts textview from initialValue to finalValue by posting one delayed text update per integer,
 * and posts a gauge update alongside each one.
 */
public void animateTextView(int initialValue, int finalValue, TextView textview){
    final TextView textView = textview;

    //set interpolation
    final DecelerateInterpolator interpolation = new DecelerateInterpolator(0.8f);
    final int start = Math.min(initialValue,finalValue);
    final int end = Math.max(initialValue,finalValue);
    // difference keeps the sign of the change, so for an upward count from 0 the normalized time
    // i/difference runs from 0 to 1.
    final int difference = finalValue-initialValue;

    for(int i=start; i<=end; i++){
        final int count = i;
       //set timing
        float calculateTime = (float) i / difference; //normalized time (0..1)
        // The delay grows with both the eased time and i. With DecelerateInterpolator(0.8),
        // f(t)=1-(1-t)^1.6. Counting 0 to 22, i=11 gives t=0.5 and f≈0.670, so
        // time=round(60.3)*11=660 ms, while i=22 gives f=1 and time=90*22=1980 ms.
        final int time = Math.round(interpolation.getInterpolation(calculateTime) * 90) * i;
        // Same curve scaled by 3000: i=11 waits 2010*11=22110 ms and i=22 waits 66000 ms.
        final int gaugeTime = Math.round(interpolation.getInterpolation(calculateTime) * 3000) * i;
        final int finalCount;
         // For a downward count, count still runs upward from start, so initialValue-count yields
         // the numbers in falling order.
         if(initialValue>finalValue){
             finalCount = initialValue-count;
         }else{
            finalCount =count;
         }

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Concatenating with an empty string turns the int into its decimal text.
                textView.setText(""+finalCount);
            }
        }, time);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Every step sets the same target, bmi_result, so the repeated posts only re-apply
                // it until the last one, at the gaugeTime for i = end.
                mGaugeView.setTargetValue( bmi_result);
            }
        }, gaugeTime);

    }

}



    @Override
    protected void onDestroy() {
        // Drops the counter and gauge steps still waiting, up to 75 s ahead.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Opens workout_level_init, then finishes this screen so it does not stay on the back
        // stack.
        Intent intent= new Intent(workout_bmi_calculated.this,workout_level_init.class);
        startActivity(intent);
        finish();
        super.onBackPressed();
    }
}
