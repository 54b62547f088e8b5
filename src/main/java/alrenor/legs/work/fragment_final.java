/*
 * Final intro slide. When it is selected, it reads the profile fields from the activity's
 * preferences, computes the BMI with BmiHelper and inserts one row through DatabaseHelper. The
 * saved flag blocks a second insert while the slide stays selected and is cleared on deselection.
 * The retained instance keeps the flag across rotation.
 */
package alrenor.legs.work;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.paolorotolo.appintro.ISlideSelectionListener;

/** Last intro slide; when shown it saves the profile with its BMI. */
public class fragment_final extends Fragment implements ISlideSelectionListener {
    /** Set while this slide stays selected after saving; a rotation selects it again. */
    private boolean saved;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this fragment instance, and saved, across configuration changes.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_final, container, false);
    }

    @Override
    public void onSlideSelected() {
        // Without this guard, reselection after a rotation would insert a duplicate record.
        if (saved) return;
        SharedPreferences pref = getActivity().getPreferences(Context.MODE_PRIVATE);
        String age = pref.getString(fragment_inscription.USER_AGE, "");
        String sex = pref.getString(fragment_inscription.USER_SEX, "");
        // The defaults "0", "Kg" and "Cm" cover keys never written, but a stored non-numeric
        // string still makes parseDouble throw NumberFormatException.
        String weight = pref.getString(fragment_inscription.USER_WEIGHT, "0");
        String weightUnit = pref.getString(fragment_inscription.USER_WEIGHT_UNIT, "Kg");
        String height = pref.getString(fragment_inscription.USER_HEIGHT, "0");
        String heightInch = pref.getString(fragment_inscription.USER_HEIGHT_INCH, "0");
        String heightUnit = pref.getString(fragment_inscription.USER_HEIGHT_UNIT, "Cm");
        float bmi = new BmiHelper().calculateBMI(Double.parseDouble(weight), weightUnit,
                Double.parseDouble(height), Double.parseDouble(heightInch), heightUnit);
        new DatabaseHelper(getContext()).insertData(age, sex, weight, weightUnit, height, heightInch, heightUnit, bmi);
        saved = true;
    }

    @Override
    public void onSlideDeselected() {
        // Leaving the slide re-arms saving, so returning to it later inserts another record.
        saved = false;
    }
}
