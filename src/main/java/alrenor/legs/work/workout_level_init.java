/*
 * Home screen with a navigation drawer that shows fragment_training_plans in intitialFrame and
 * swaps in the BMI or history fragment from the drawer. On creation it reads the weight from the
 * last record in DatabaseHelper. A background thread then sends the user to the intro and finishes
 * this screen on first start or when that weight is below 20. The interstitial is shown as soon as
 * it loads.
 */
package alrenor.legs.work;

import android.app.FragmentTransaction;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class workout_level_init extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {
    DatabaseHelper mdb;

    /**
     * Stays 0.0 when no record exists, which is below 20, so the intro then opens on every
     * creation even after firstStart is false.
     */
    private double userWeight;
    Bundle bundle;
    private InterstitialAd interstitial;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workout_level_init);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");


        AdRequest adRequest1 = new AdRequest.Builder().build();
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getString(R.string.interstitial_ads));
        interstitial.loadAd(adRequest1);
        // Showing the ad from onAdLoaded means it appears as soon as it finishes loading, each
        // time this activity is created.
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

                displayInterstitial();
            }
        });
        mdb = new DatabaseHelper(this);
        Cursor data = mdb.lastRecords();
        // With zero rows moveToLast fails, and the getCount check keeps getString from reading it;
        // a weight text that is not numeric makes parseDouble throw.
        data.moveToLast();
        if (data.getCount() != 0) {
            userWeight = Double.parseDouble(data.getString(data.getColumnIndex("weight")));

        }
        data.close();


/*****************intro weight ***********/
        Thread t = new Thread(new Runnable() {
            public void run() {

                final SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
                if (settings.getBoolean("firstStart", true) || userWeight < 20) {
                    Intent intent1 = new Intent(workout_level_init.this, workout_intro_inscription.class);
                    startActivity(intent1);


                    SharedPreferences.Editor editor = settings.edit();
                    editor.putBoolean("firstStart", false);
                    editor.apply(); // without this the code will repeat constantly
                    // This screen closes under the intro, whose onDestroy starts a new
                    // workout_level_init when it ends.
                    finish();
                }
            }
        });
        t.start();
/*side bar*/
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);


        //load fragment training plans

        Bundle datatofrag = new Bundle();

        fragment_training_plans frag = new fragment_training_plans();
        frag.setArguments(datatofrag);
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.intitialFrame, frag);
        fragmentTransaction.commit();


    }

    @Override
    public void onBackPressed() {

        // Back never leaves this screen; it only puts training plans back into the frame,
        // replacing whichever fragment was shown.
        Bundle datatofrag = new Bundle();

        fragment_training_plans frag = new fragment_training_plans();
        frag.setArguments(datatofrag);
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.intitialFrame, frag);
        fragmentTransaction.commit();


    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.workout_level_init, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // Settings is consumed here with no further action.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        if (id == R.id.nav_Profil) {
            // This activity is not finished, so once the intro ends its onDestroy starts another
            // instance on top.
            Intent intentprofile = new Intent(workout_level_init.this, workout_intro_inscription.class);
            startActivity(intentprofile);

        } else if (id == R.id.nav_BodyIdx) {

            fragment_bmi_calculated frag = new fragment_bmi_calculated();
            frag.setArguments(bundle);
            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.intitialFrame, frag);
            fragmentTransaction.commit();

        } else if (id == R.id.nav_Training) {
            // training item does nothing here

        } else if (id == R.id.nav_Reports) {

            fragment_history frag3 = new fragment_history();
            frag3.setArguments(bundle);
            FragmentTransaction fragmentTransaction3 = getFragmentManager().beginTransaction();
            fragmentTransaction3.replace(R.id.intitialFrame, frag3);
            fragmentTransaction3.commit();


        }

        // The drawer closes after any item, including Training, which changes nothing.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    public void displayInterstitial() {
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }
}
