/*
 * Collects the user's age, sex, weight and height on an intro slide, saves them to the hosting
 * activity's private preferences and tells the AppIntro slider whether the user may move on.
 * onCreateView binds the input views and installs unit spinner listeners that swap the field
 * hints. It then runs the policy check once, which fills the answer strings and writes them out.
 * Each later isPolicyRespected call reads every field again, rewrites all preference keys and
 * returns true only when age, weight and height are non-empty and a sex radio is checked.
 * onUserIllegallyRequestedNextPage reuses the strings captured by the last check to choose its
 * error toasts.
 */
package alrenor.legs.work;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatRadioButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.Toast;

import com.github.paolorotolo.appintro.ISlidePolicy;

public class fragment_inscription extends Fragment implements ISlidePolicy {
    private static final String ARG_LAYOUT_RES_ID = "layoutResId";
    /**
     * Package-private preference keys under which isPolicyRespected stores each answer; the two
     * *_POS keys hold spinner indexes as ints, all others hold strings.
     */
    static final String USER_SEX="userSex",USER_WEIGHT="userWeight",USER_WEIGHT_UNIT="userWeightUnit",USER_WEIGHT_UNIT_POS="userWeightUnitPos",USER_AGE="userAge",USER_HEIGHT="userHeight",USER_HEIGHT_UNIT="userHeightUnit",USER_HEIGHT_INCH="userHeightInch",USER_HEIGHT_UNIT_POS="userHeightUnitPos";
    private AppCompatEditText satoladkhheida;
    private Spinner heightUnitSp;
    private AppCompatEditText age ;
    private AppCompatEditText height ;
    private AppCompatEditText weight;
    private Spinner weight_un;
    private AppCompatRadioButton radioMale;
    private AppCompatRadioButton radioFemale;
    private String userWeight,userSex,userAge,userHeight,userHeightInch;
    private String userWeightUnit,userHeightUnit;
    /**
     * Spinner indexes kept alongside the unit label strings; both the index and the label are
     * written on every check.
     */
    private int userWeightUnitPos,userHeightUnitPos;
    SharedPreferences pref;

    private static int layoutResId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout id is read only when the key is present; otherwise the static field keeps
        // whatever an earlier instance stored there.
        if (getArguments() != null && getArguments().containsKey(ARG_LAYOUT_RES_ID)) {
            layoutResId =getArguments().getInt(ARG_LAYOUT_RES_ID);
        }
        // Retaining the instance keeps this fragment object, and its answer fields, across
        // configuration changes while only the view is rebuilt.
        setRetainInstance(true);


    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_inscription,container,false);
         age = view.findViewById(R.id.age);
         weight = view.findViewById(R.id.weight);
        weight_un= view.findViewById(R.id.weight_unit);
         radioMale = view.findViewById(R.id.radioMale);
         radioFemale = view.findViewById(R.id.radioFemale);
         height = view.findViewById(R.id.height);
         heightUnitSp= view.findViewById(R.id.height_unit);
        // Starts with a blank hint; the spinner listeners installed next replace it once a unit is
        // selected.
        height.setHint("");
        choice_Height_Spinners();
        setupHeightSpinners();

        // Running the check once here writes the initial field values to preferences and sets
        // userAge, userSex and the other strings, which onUserIllegallyRequestedNextPage reads
        // before any later check has run.
        isPolicyRespected();
        return  view;
    }

    @Override
    public boolean isPolicyRespected() {
        userAge=age.getText().toString();
        // Sex comes from the radios: Male if that one is checked, else Female, else an empty
        // string, which the error path tests for.
        if(radioMale.isChecked())
        {
            userSex="Male";
        }
        else
        {
            if(radioFemale.isChecked())
            {
                userSex="Female";

            }
            else
            {
                userSex="";
            }
        }

        userWeight=weight.getText().toString();
        // getSelectedItem is used without a null check, so each spinner needs an adapter with at
        // least one item.
        userWeightUnit= weight_un.getSelectedItem().toString();
        userWeightUnitPos=weight_un.getSelectedItemPosition();
        userHeight=height.getText().toString();
        userHeightUnit=  heightUnitSp.getSelectedItem().toString();
        userHeightUnitPos=  heightUnitSp.getSelectedItemPosition();
        FragmentActivity activity=getActivity();
        // getPreferences scopes the file to the hosting activity's class, and getActivity must be
        // non-null, so the fragment has to be attached when this runs.
        pref=  activity.getPreferences(Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=pref.edit();
        editor.putString(USER_WEIGHT, userWeight);
        editor.putString(USER_WEIGHT_UNIT, userWeightUnit);
        editor.putInt(USER_WEIGHT_UNIT_POS, userWeightUnitPos);
        editor.putString(USER_AGE, userAge);
        editor.putString(USER_SEX, userSex);
        editor.putString(USER_HEIGHT, userHeight);
        editor.putString(USER_HEIGHT_INCH, userHeightInch);
        editor.putString(USER_HEIGHT_UNIT, userHeightUnit);
        editor.putInt(USER_HEIGHT_UNIT_POS, userHeightUnitPos);
        // Every call rewrites all nine keys, including empty strings for blank fields, so the
        // stored values mirror the screen as of the last check.
        editor.apply();
       editor.commit();

        // Example: age "25", Female checked, weight "60", height "" gives false because height is
        // empty; the unit spinners never affect the result.
        return (
                userAge.length()>0  &&
                        (       radioMale.isChecked() || radioFemale.isChecked() ) &&
                        userWeight.length()>0 && userHeight.length()>0
        );
    }

    void choice_Height_Spinners(){
        weight_un.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // Weight unit index 0 shows a Kg hint and also blanks the height hint; any other
                // index shows Lb.
                if (i==0){
                    weight.setHint(null);
                    weight.setHint("Kg");
                    height.setHint("");
                }
                else{
                    weight.setHint(null);
                    weight.setHint("Lb");                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                weight.setHint("");
            }
        });

    }



    void setupHeightSpinners()
    {

        heightUnitSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int pos,
                                       long id) {
                // Height unit index 0 leaves the hint blank; any other index hints Feet.
                if (pos==0){                      //CM

                    height.setHint(null);
                    height.setHint("");

                }
                else
                {
                    //feet
                    height.setHint(null);
                    height.setHint("Feet");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
                height.setVisibility(View.GONE);
            }

        });

    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onUserIllegallyRequestedNextPage() {
        // Age and sex errors exclude each other, since the sex toast appears only once age is
        // filled; weight and height are tested independently, so up to three toasts can queue. All
        // values come from the last isPolicyRespected call, not from the views.
        if(userAge.length()==0)
        {
            Toast.makeText(getContext(),R.string.age_policy_error,Toast.LENGTH_SHORT).show();
        }
        else
        {
            if(userSex=="")
            {
                Toast.makeText(getContext(),R.string.gender_policy_error,Toast.LENGTH_SHORT).show();
            }
        }

        if(userWeight.length()==0)
        {
            Toast.makeText(getContext(),R.string.weight_policy_error,Toast.LENGTH_SHORT).show();
        }
        if(userHeight.length()==0)
        {
            Toast.makeText(getContext(),R.string.height_policy_error,Toast.LENGTH_SHORT).show();
        }

    }
}
