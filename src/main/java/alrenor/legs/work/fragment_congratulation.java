/*
 * Shows the end-of-workout screen. It plays a sound, loads a banner ad, shows the weight from the
 * newest database record, and shows the time and calories kept in the GlobalClass application
 * object. The MediaPlayer is static, so all instances share one player. The static onBackPressed
 * stops and releases it from outside any instance.
 */
package alrenor.legs.work;

import android.app.Fragment;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class fragment_congratulation extends Fragment {

    private TextView duration;
    private TextView exercises_text;
    private TextView weight_text;
    private TextView calorie_text;
    private double userWeight;
    DatabaseHelper mdb;
    /**
     * Static so the next view and the static onBackPressed reach the same player that the previous
     * view started.
     */
    private static MediaPlayer mediaPlayer;
    private AdView adView;


    GlobalClass globalTime;
    GlobalClass globalcalorie;

    public fragment_congratulation() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }


    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        View final_layout =inflater.inflate(R.layout.fragment_fragment_congratulation, container, false);

        adView = final_layout.findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);


           // Plays every time the view is created, including when the fragment is recreated; the
           // player of an earlier view is released first.
           if (mediaPlayer != null) mediaPlayer.release();
           // MediaPlayer.create returns an already prepared player, so start can follow directly.
           mediaPlayer = MediaPlayer.create(this.getContext(), R.raw.appl);
           mediaPlayer.start();




        duration = final_layout.findViewById(R.id.duration);

        exercises_text = final_layout.findViewById(R.id.Exercices);

        weight_text = final_layout.findViewById(R.id.weight_text);

        calorie_text = final_layout.findViewById(R.id.calorie_text);





        mdb = new DatabaseHelper(this.getContext());

        Cursor cur1 = mdb.lastRecords();
        cur1.moveToLast();
        // With no records the weight field keeps its layout text and userWeight stays 0.
        if(cur1.getCount()!=0)
        {
            userWeight=Double.parseDouble(cur1.getString(cur1.getColumnIndex("weight")));
            // The stored weight text is shown unchanged with a fixed " Kg" suffix; the weightunit
            // column is not read here.
            weight_text.setText(cur1.getString(cur1.getColumnIndex("weight"))+" Kg");

        }
        cur1.close();

        // Both fields hold the same application object, and the cast needs the manifest's
        // application class to be GlobalClass or it throws ClassCastException.
        globalTime= (GlobalClass) getActivity().getApplicationContext();
        globalcalorie= (GlobalClass) getActivity().getApplicationContext();



        // Values are read once when the view is built, so later changes to them are not shown
        // until the view is recreated.
        duration.setText(globalTime.gettime()+ " min");
        calorie_text.setText(globalcalorie.getcalorie()+ " Kcal");


        return final_layout;
    }


    /**
     * Stops a player that is still playing and releases it. Any exception is ignored, including
     * when no player exists yet.
     */
    public static void onBackPressed() {

        try {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
        }
        catch (Exception e){

        }


    }

}
