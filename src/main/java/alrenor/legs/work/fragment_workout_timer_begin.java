/*
 * Inflates the fragment_workout_timer_begin layout and adds no behavior of its own; onCreate only
 * defers to the superclass.
 */
package alrenor.legs.work;

import android.app.Fragment;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.InterstitialAd;

public class fragment_workout_timer_begin extends  Fragment {

    private InterstitialAd interstitial;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Marked as requiring API 23, though the body only inflates the layout.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_workout_timer_begin,container,false);


        return  view;
    }
}
