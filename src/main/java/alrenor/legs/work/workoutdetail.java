/*
 * Shows the detail of the exercise given by the intent's "id_for_detail". An AsyncTask reads its
 * name, two preview image names and an HTML description from DBHelper on a background thread. On
 * the UI thread it then fills the title and text, sets a two-layer TransitionDrawable and starts a
 * Handler loop that swaps the images every second. The database is opened in onCreate and closed
 * once the views are filled.
 */
package alrenor.legs.work;

import android.app.Activity;
import android.content.Intent;
import android.database.SQLException;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class workoutdetail extends Activity {
    ArrayList<Object> data;
    DBHelper dbhelper;
    int tickCount=0;
    TextView txtboxName;
    TextView txtDescription;
    int id = 0;
    int imagePreview1,imagePreview2;
    private Handler mhandler = new Handler();
    TransitionDrawable drawable;
    private String WorkoutName,Preview1,Preview2,Description;
    private AdView mAdView;
    ImageView img1;
    ImageView img2;
    ScrollView sclDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.workout_detail);

        //ad initialize
        mAdView = findViewById(R.id.adViewban);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        // Falls back to 0 when the extra is missing.
        id = getIntent().getIntExtra("id_for_detail",0);

        dbhelper = new DBHelper(this);
        txtboxName = findViewById(R.id.toolbar_title);
        txtDescription = findViewById(R.id.txtIngredients);
        img1 = findViewById(R.id.img1);
        sclDetail = findViewById(R.id.sclDetail);


        // Opened before the task starts, since getDetail runs on the background thread.
        try {
            dbhelper.openDataBase();
        } catch (SQLException sqle) {
            throw sqle;
        }

        new getDetailTask().execute();

    }

    /**
     * doInBackground only writes the four string fields, and onPostExecute reads them on the UI
     * thread afterwards, so the views are filled only after loading.
     */
    public class getDetailTask extends AsyncTask<Void, Void, Void>{

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Void doInBackground(Void... params) {
            getDetailFromDatabase();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            sclDetail.setVisibility(View.VISIBLE);
            showDetail();
            dbhelper.close();
        }
    }

    public void getDetailFromDatabase(){
        // The detail list must hold at least four entries in this order: name, preview1, preview2,
        // description.
        ArrayList<Object> detail = dbhelper.getDetail(id);
        WorkoutName = detail.get(0).toString();
        Preview1 = detail.get(1).toString();
        Preview2 = detail.get(2).toString();
        Description = detail.get(3).toString();

    }

    public void showDetail(){
        txtboxName.setText(WorkoutName);

        // An unknown name gives identifier 0, and getDrawable then throws
        // Resources.NotFoundException.
        imagePreview1 = getResources().getIdentifier(this.Preview1,"drawable", getPackageName());
        imagePreview2 = getResources().getIdentifier(this.Preview2,"drawable", getPackageName());

        Drawable preview2 = ContextCompat.getDrawable(workoutdetail.this, imagePreview2);
        Drawable preview1 = ContextCompat.getDrawable(workoutdetail.this, imagePreview1);

        Drawable[] layers = new Drawable[2];
        layers[0] = preview2;
        layers[1] = preview1;

        drawable = new TransitionDrawable(layers);
        img1.setImageDrawable(drawable);

        // The first step runs right away, and the runnable then re-posts itself every 1000 ms.
        imagerun.run();

        txtDescription.setText(Html.fromHtml(Description));
    }

    @Override
    public void onBackPressed() {

        // Opens the list screen and finishes this one, so onDestroy stops the image loop.
        startActivity(new Intent(workoutdetail.this, List_Activity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        // Ends the image loop, which would otherwise re-post itself for ever.
        mhandler.removeCallbacks(imagerun);
        super.onDestroy();
    }

    private Runnable imagerun = new Runnable() {
        @Override
        public void run() {

            // tickCount 1 starts a 200 ms fade to preview1 and tickCount 2 reverses it and resets,
            // so the images alternate on a two-second cycle.
            tickCount++;
            if ( tickCount < 2 ){
                drawable.startTransition(200);
            }
            if ( tickCount >= 2 ){
                drawable.reverseTransition(200);
                tickCount=0;
            }
            mhandler.postDelayed(this,1000);
        }
    };
}
