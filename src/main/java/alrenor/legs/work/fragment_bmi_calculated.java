/*
 * Shows the newest stored BMI record in two passes over DatabaseHelper.lastRecords().
 * showUserDetails animates the rounded BMI into a counter and gauge, colours the texts and picks
 * an icon by BMI range, then shows the classification from BmiHelper. showUserValue fills the edit
 * fields, unit spinners, inch field and sex radio buttons with the same row. onCreateView must
 * bind every view and create bh and mdb before calling both methods, since they use all of them.
 * Animation steps are queued on the shared handler, and a button opens workout_level_init.
 */
package alrenor.legs.work;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatEditText;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class fragment_bmi_calculated extends Fragment {



    // BMI Result
    private float bmi_result;
    private float bmiResult;
    /**
     * bmi_result rounded for the counter, so 24.6 shows as 25 even though the colour branch below
     * 25 is taken.
     */
    private int result_bmi;
    // BMI Classification String
    private String classify;

    // User Details
    private String userAge;
    private int userWeightUnitPos;
    private double userWeight;
    private int userHeightUnitPos;
    private double userHeight;
    private int userHeightInch;
    private String userWeightUnit;
    private String userHeightUnit;
    private String userSex;
    private String strDate;

    // Database Helper Variables
    DatabaseHelper mdb;

    /**
     * Reused for both spinners; after showUserValue it holds the height-unit adapter.
     */
    ArrayAdapter<CharSequence> adapter;

    // UI Variables
    private TextView infoResult;
    private TextView infoSuggest;
    private TextView userInfo;
    private AppCompatEditText editAgeText;
    private RadioButton editMale;
    private RadioButton editFemale;
    private AppCompatEditText editWeightText;
    private Spinner editWeightunit;
    private TextView infbmi;
    private AppCompatEditText editHeightText;
    private AppCompatEditText editHeightInchText;
    private Spinner editHeightunit;
    private ImageView imageView;
    BmiHelper bh;
    Context context;

    private int userStatus;
    private Button start;

    private Button start_workout;
    private AdView mAdView;


    public static final String ARG_PAGE = "ARG_PAGE";

    private int mPageNo;


    private double userHight;
    private double userHightInch;
    private double userWeight1;






    ViewPager viewPager;
    private GaugeView mGaugeView;
    /**
     * Created with the fragment, so it posts to the thread that built the fragment; shared by
     * every animation step so onDestroyView can cancel them all at once.
     */
    private Handler handler = new Handler();


@Override
public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The instance survives configuration changes, so its fields persist, while onCreateView still
    // runs again and reloads everything from the database.
    setRetainInstance(true);

    }

    @Override
    @Nullable
    @RequiresApi(api = Build.VERSION_CODES.M)
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

    View resultlayout =inflater.inflate(R.layout.fragment_bmi_calculated, container,false);

    // Looked up in the hosting activity's views, not in this fragment's layout.
    viewPager = getActivity().findViewById(R.id.view_pager);

        mAdView = resultlayout.findViewById(R.id.adViewban);

        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);

    imageView = resultlayout.findViewById(R.id.expression);
    mGaugeView = resultlayout.findViewById(R.id.gauge_view);

    userInfo = resultlayout.findViewById(R.id.user_info);
    infoResult = resultlayout.findViewById(R.id.info_result);
    infoSuggest = resultlayout.findViewById(R.id.result_suggest);
    infbmi =resultlayout.findViewById(R.id.info_BMI);

    editAgeText = resultlayout.findViewById(R.id.editAge);
    editWeightText = resultlayout.findViewById(R.id.editWidth);
    editWeightunit=resultlayout.findViewById(R.id.editWeight_unit);
    editHeightText = resultlayout.findViewById(R.id.editHeight);
    editHeightInchText=resultlayout.findViewById(R.id.editHeightInch);
    editHeightunit=resultlayout.findViewById(R.id.editHeight_unit);
    editMale = resultlayout.findViewById(R.id.editRadioMale);
    editFemale = resultlayout.findViewById(R.id.editRadioFemale);
    start_workout =resultlayout.findViewById(R.id.editCalculate);


    // Starts the next activity with a bare intent; no BMI or user data is passed along.
    start_workout.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            Intent in = new Intent(fragment_bmi_calculated.this.getContext(), workout_level_init.class);

            startActivity(in);

        }
    });



    // Initialize the Classes
    bh = new BmiHelper();
    mdb = new DatabaseHelper(getContext());


        // Order matters only in that both calls need bh, mdb and the bound views; each opens and
        // closes its own cursor.
        showUserDetails();
        showUserValue();


    return resultlayout;
    }



    private void showUserDetails() {



        // Only the last row is used; any earlier records in the cursor are skipped by moveToLast.
        Cursor cur1 = mdb.lastRecords();
        cur1.moveToLast();
        if(cur1!=null)
        {


                userAge =cur1.getString(cur1.getColumnIndex("age"));
                userWeight=Double.parseDouble(cur1.getString(cur1.getColumnIndex("weight")));
                userWeightUnit=cur1.getString(cur1.getColumnIndex("weightunit"));
                userHeight=Double.parseDouble(cur1.getString(cur1.getColumnIndex("height")));
                // Read as an int, while showUserValue reads the same column as a string for the
                // edit field.
                userHeightInch=(cur1.getInt(cur1.getColumnIndex("heightinch")));
                userHeightUnit=cur1.getString(cur1.getColumnIndex("heightunit"));
                bmi_result = cur1.getFloat(cur1.getColumnIndex("result"));

                result_bmi = Math.round(bmi_result);

                //Animation Gauge
                animateTextView(0,result_bmi,infoResult);


                // Colour and icon by BMI range
                if(bmi_result < 18.50) {

                    infoResult.setTextColor(Color.rgb(0, 153, 232));
                    infbmi.setTextColor(Color.rgb(0, 153, 232));
                    imageView.setImageResource(R.drawable.emo_under);

                }

                else if(bmi_result < 25.00) {
                    infoResult.setTextColor(Color.rgb(0, 174, 74));
                    infbmi.setTextColor(Color.rgb(0, 174, 74));
                    imageView.setImageResource(R.drawable.emo_normal);
                }

                else if(bmi_result < 30.00) {
                    infoResult.setTextColor(Color.rgb(255, 198, 0));
                    infbmi.setTextColor(Color.rgb(255, 198, 0));
                    imageView.setImageResource(R.drawable.emo_light_over);
                }

                else {
                    infoResult.setTextColor(Color.rgb(224, 25, 43));
                    infbmi.setTextColor(Color.rgb(224, 25, 43));
                    imageView.setImageResource(R.drawable.emo_over);
                }

                // Uses the unrounded value, so the text agrees with the colour branch rather than
                // with the rounded counter.
                String classify = bh.getBMIClassification(bmi_result);



                infoSuggest.setText("Your BMI is "+classify);

        }
        cur1.close();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void showUserValue() {


        Cursor cur1 = mdb.lastRecords();
        cur1.moveToLast();
        if(cur1!=null)
        {


            editAgeText.setText(cur1.getString(cur1.getColumnIndex("age")));
            editWeightText.setText(cur1.getString(cur1.getColumnIndex("weight")));
            editHeightText.setText(cur1.getString(cur1.getColumnIndex("height")));

            //** AdapterView for Weight Unit **//
            // Create an ArrayAdapter using the string array and a default spinner layout
            adapter = ArrayAdapter.createFromResource(this.getContext(), R.array.weightArray, android.R.layout.simple_spinner_item);

            // Specify the layout to use when the list of choices appears
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            // Apply the adapter to the spinner
            editWeightunit.setAdapter(adapter);
            int spinnerPositionWeight = adapter.getPosition(cur1.getString(cur1.getColumnIndex("weightunit")));
            editWeightunit.setSelection(spinnerPositionWeight);

            //** AdapterView for Height Unit **//
            // Create an ArrayAdapter using the string array and a default spinner layout
            adapter = ArrayAdapter.createFromResource(this.getContext(), R.array.heightArray, android.R.layout.simple_spinner_item);

            // Specify the layout to use when the list of choices appears
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            // Apply the adapter to the spinner
            editHeightunit.setAdapter(adapter);
            int spinnerPositionHeight = adapter.getPosition(cur1.getString(cur1.getColumnIndex("heightunit")));
            editHeightunit.setSelection(spinnerPositionHeight);

            //** Hide if set to CM **//
            if (cur1.getString(cur1.getColumnIndex("heightunit")).equals("Cm"))
                editHeightInchText.setVisibility(View.GONE);
            else {
                editHeightInchText.setText(cur1.getString(cur1.getColumnIndex("heightinch")));
                editHeightInchText.setVisibility(View.VISIBLE);
            }

            String sex = cur1.getString(cur1.getColumnIndex("sex"));
            // A value that is neither "Male" nor "Female" leaves both radio buttons as the layout
            // set them.
            if (sex.equals("Male")) {
                editMale.setChecked(true);
            } else if (sex.equals("Female")) {
                editFemale.setChecked(true);
            }
        }
        cur1.close();
    }

    @Override
    public void onDestroyView() {
        // Drops the counter and gauge steps still waiting, up to 75 s ahead.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    /**
     * Counts from the smaller value to the larger one, posting one text step and one gauge step
     * per integer. Delays grow with the count; for animateTextView(0, 23, …) the last step, count
     * 23, gives fraction 1, interpolation 1, text delay 90 × 23 = 2070 ms and gauge delay 3000 ×
     * 23 = 69000 ms.
     */
    public void animateTextView(int initialValue, int finalValue, final TextView  textView) {

        final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator(0.8f);
        final int start = Math.min(initialValue, finalValue);
        final int end = Math.max(initialValue, finalValue);
        // When both values are equal, the single step divides 0 by 0, the result is NaN,
        // Math.round turns it into 0 and both steps post at once.
        final int difference = finalValue - initialValue;

        for(int count = start; count <= end; count++)
        {
            int time = Math.round(decelerateInterpolator.getInterpolation((((float) count)/difference))*90)* count;
            int gaugeTime = Math.round(decelerateInterpolator.getInterpolation((((float) count)/difference))*3000)* count;
            // For a falling range the shown number is initialValue minus the count, so the text
            // counts down instead of up.
            final int finalCount = ((initialValue > finalValue)? initialValue-count : count);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    textView.setText(""+finalCount);

                }
            }, time);

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Each gauge step sets the whole BMI as the target rather than the current
                    // count, so the gauge gets the same value several times.
                    mGaugeView.setTargetValue(bmi_result);

                }
            }, gaugeTime);
        }
    }
}
