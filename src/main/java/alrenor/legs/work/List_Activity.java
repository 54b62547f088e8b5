/*
 * Shows the list of exercises for the workout level stored in the application object and starts
 * the timed workout. onCreate reads the level and the total time from GlobalClass, picks the table
 * name, and copies every row the database helper returns into static parallel arrays. It then
 * builds one of two lists of Model items: level 1 pairs the names with animations from a typed
 * array, and levels 2 and 3 pair them with fixed drawables. The chosen list goes to a
 * workout_adapter on a fast-scroll RecyclerView, and the start button opens workout_detail_timer
 * with the per-exercise time. The collapsing toolbar shows the app name and icon only while it is
 * fully collapsed.
 */
package alrenor.legs.work;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.database.SQLException;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import java.io.IOException;
import java.util.ArrayList;

public class List_Activity extends AppCompatActivity {

    GlobalClass globalTime;
    private float time;
    /**
     * Same application object as globalTime, read a second time for the level.
     */
    GlobalClass levelWorkout;
    private boolean isRunning;
    private AdView mAdView;
    String legsNameKeyword = "";
    /**
     * Static fields are shared by every instance of this screen and keep the last query's values
     * while the process lives.
     */
    static DBHelper dbhelper;
    ArrayList<ArrayList<Object>> data;
    static int[] id;
    static int[] Tabl;
    static String[] ListWorkout;
    static String[] Preview;
    static String[] Preview1;
    workout_adapter adapter;
    Toolbar toolbar;
    ImageView icone;

    /**
     * Public and static, so a value chosen here survives into the next opening of this screen in
     * the same process; it is set before the DBHelper is built.
     */
    public static String Table_name;
    static String[] animation;
    static int[] table;
    private int index = 0;
    private int pos = 0;
    Integer number_exe;
    Button button_start ;
    /**
     * Per-exercise time in whole seconds; here it is only shown in the toast.
     */
    int EXERCISE_TIME ;
    boolean connected = false;
    TypedArray array_anim_workout;
    private int level;

    int[] Icons ;


    @Override
    @SuppressLint("ResourceType")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.workout_list);

        // Check internet connection
        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = conMgr.getActiveNetworkInfo();
        // Only a null active network counts as offline here.
        if (info == null)
            connected = false;
        else
            connected = true;
        // Hide ads if no internet
        View adContainer = findViewById(R.id.adview);
        if (connected == true)
            adContainer.setVisibility(View.VISIBLE);
        else
            adContainer.setVisibility(View.GONE);



        Bundle b = getIntent().getExtras();

        // The banner request is sent even when the container above has been hidden.
        mAdView = findViewById(R.id.adViewban);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        globalTime = (GlobalClass) getApplicationContext();
        // gettime() is scaled by 60 and then divided by 13; for gettime() of 10 this gives 600 /
        // 13 ≈ 46.15, rounded to 46, while time keeps the unrounded value.
        time = (globalTime.gettime() * 60);
        time = time / 13;
        EXERCISE_TIME = Math.round(time);
        Toast.makeText(this, "Time per Excercises = " + String.valueOf(EXERCISE_TIME) + " second", Toast.LENGTH_LONG).show();
        
        // Start Toolbar
        toolbar = findViewById(R.id.toolbar);
        icone = findViewById(R.id.icone);
        setSupportActionBar(toolbar);

        // Sets the blank expanded title and the offset listener before the title colours below are
        // applied.
        initCollapsingToolbar();
        final CollapsingToolbarLayout collapsingToolbar = findViewById(R.id.collapsing_toolbar);
        collapsingToolbar.setCollapsedTitleTextColor(getResources().getColor(R.color.white));
        collapsingToolbar.setExpandedTitleColor(getResources().getColor(R.color.white));

        Animation animation  = AnimationUtils.loadAnimation(this,R.anim.anim_button_alpha);
        // End Toolbar

        levelWorkout = (GlobalClass) getApplicationContext();
            // Levels 1 and 2 pick the table. Level 3 keeps the table last picked, or
            // workout_intermidiate when none was.
            if (levelWorkout.getlevel() == 1)
                Table_name = "tabl_workout0";
            if (levelWorkout.getlevel() == 2)
                Table_name = "workout_intermidiate";
            if (levelWorkout.getlevel() == 3 && Table_name == null)
                Table_name = "workout_intermidiate";

        // Built only after Table_name has been settled above.
        dbhelper = new DBHelper(this);

        try {
            dbhelper.createDataBase();

        } catch (IOException ioe) {
            // The IOException is turned into an Error that nothing here catches, so the activity
            // stops instead of going on without data.
            throw new Error("Unable to create database");
        }

        try {
            dbhelper.openDataBase();

        } catch (SQLException sqle) {
            // Rethrown unchanged, which also stops onCreate before any rows are read.
            throw sqle;
        }

        // Passes the empty keyword; the helper is closed right after because the static arrays now
        // hold every value the lists need.
        getDataFromDatabase(legsNameKeyword);
        dbhelper.close();


        array_anim_workout = getResources().obtainTypedArray(R.array.workout_animation_begin);


//        Level Begin
        ArrayList<Model> list = new ArrayList<>();
            // Entry i pairs name i with animation i, and getResourceId returns -1 when an entry
            // holds no resource; ListWorkout needs at least 15 rows or these reads throw
            // ArrayIndexOutOfBoundsException.
            list.add(new Model(Model.DATA, ListWorkout[0], array_anim_workout.getResourceId(0, -1)));
            list.add(new Model(Model.DATA, ListWorkout[1], array_anim_workout.getResourceId(1,-1)));
            list.add(new Model(Model.DATA, ListWorkout[2], array_anim_workout.getResourceId(2,-1)));
            list.add(new Model(Model.DATA, ListWorkout[3], array_anim_workout.getResourceId(3,-1)));
            list.add(new Model(Model.DATA, ListWorkout[4], array_anim_workout.getResourceId(4,-1)));
            list.add(new Model(Model.DATA, ListWorkout[5], array_anim_workout.getResourceId(5,-1)));
            list.add(new Model(Model.DATA, ListWorkout[6], array_anim_workout.getResourceId(6,-1)));
            list.add(new Model(Model.DATA, ListWorkout[7], array_anim_workout.getResourceId(7,-1)));
            list.add(new Model(Model.DATA, ListWorkout[8], array_anim_workout.getResourceId(8,-1)));
            list.add(new Model(Model.DATA, ListWorkout[9], array_anim_workout.getResourceId(9,-1)));
            list.add(new Model(Model.DATA, ListWorkout[10], array_anim_workout.getResourceId(10,-1)));
            list.add(new Model(Model.DATA, ListWorkout[11], array_anim_workout.getResourceId(11,-1)));
            list.add(new Model(Model.DATA, ListWorkout[12], array_anim_workout.getResourceId(12,-1)));
            list.add(new Model(Model.DATA, ListWorkout[13], array_anim_workout.getResourceId(13,-1)));
            list.add(new Model(Model.DATA, ListWorkout[14], array_anim_workout.getResourceId(14,-1)));
            // The sixteenth item reuses the first name with the animation at index 15.
            list.add(new Model(Model.DATA, ListWorkout[0], array_anim_workout.getResourceId(15,-1)));
            // Must come after the last getResourceId, because reading a recycled TypedArray
            // throws.
            array_anim_workout.recycle();

            // Drawables in the same order as rows 0 to 14 of ListWorkout.
            int[] iconButton = new int[]
                    {R.drawable.cardiorun,
                            R.drawable.tuck_jump,
                            R.drawable.air_squat,
                            R.drawable.resistance_band_squat,
                            R.drawable.pile_sumo_dumbbell,
                            R.drawable.wall_sit_squat,
                            R.drawable.single_leg_extended_arm_squats,
                            R.drawable.bulgarian_split,
                            R.drawable.jump_squat,
                            R.drawable.step_up_with_knee_raise,
                            R.drawable.dumbell_squat,
                            R.drawable.snap_jumps,
                            R.drawable.dumbell_squat_v2,
                            R.drawable.mountain_climbers,
                            R.drawable.walking_high_kicks
                    };


            // The same 15 names, each paired with the drawable at the same index.
            ArrayList<Model> listIntermediate = new ArrayList<>();
            listIntermediate.add(new Model(Model.DATA, ListWorkout[0], iconButton[0]));
            listIntermediate.add(new Model(Model.DATA, ListWorkout[1], iconButton[1]));
            listIntermediate.add(new Model(Model.DATA, ListWorkout[2], iconButton[2]));
            listIntermediate.add(new Model(Model.DATA, ListWorkout[3], iconButton[3]));
            listIntermediate.add(new Model(Model.DATA, ListWorkout[4], iconButton[4]));
            listIntermediate.add(new Model(Model.DATA, ListWorkout[5], iconButton[5]));
            listIntermediate.add(new Model(Model.DATA, ListWorkout[6], iconButton[6]));
            listIntermediate.add(new Model(Model.DATA, ListWorkout[7], iconButton[7]));
            listIntermediate.add(new Model(Model.DATA, ListWorkout[8], iconButton[8]));
            listIntermediate.add(new Model(Model.DATA, ListWorkout[9], iconButton[9]));
            listIntermediate.add(new Model(Model.DATA, ListWorkout[10], iconButton[10]));
            listIntermediate.add(new Model(Model.DATA, ListWorkout[11], iconButton[11]));
            listIntermediate.add(new Model(Model.DATA, ListWorkout[12], iconButton[12]));
            listIntermediate.add(new Model(Model.DATA, ListWorkout[13], iconButton[13]));
            listIntermediate.add(new Model(Model.DATA, ListWorkout[14], iconButton[14]));


        FastScrollRecyclerView recyclerView = findViewById(R.id.recycler);
        final LayoutAnimationController controller =
                AnimationUtils.loadLayoutAnimation(recyclerView.getContext(), R.anim.layout_anim);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)); // Linear Layout Manager
        // A level other than 1, 2 or 3 leaves adapter null, so the list shows nothing.
        if (levelWorkout.getlevel() == 1)
            adapter = new workout_adapter(list, this);
        if (levelWorkout.getlevel() == 2)
            adapter = new workout_adapter(listIntermediate, this);
        if (levelWorkout.getlevel() == 3)
            adapter = new workout_adapter(listIntermediate, this);


        recyclerView.setAdapter(adapter);
        // The layout animation plays on the next layout pass after it is scheduled.
        recyclerView.setLayoutAnimation(controller);
        recyclerView.scheduleLayoutAnimation();

        button_start = findViewById(R.id.start_workout);
        button_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent nextworkout = new Intent(List_Activity.this, workout_detail_timer.class);
                // Sends the unrounded float time, not EXERCISE_TIME, under "duration_exe".
                nextworkout.putExtra("duration_exe", time);
                startActivity(nextworkout);
            }
        });

    }


    /**
     * Copies each row of dbhelper.getAllData(text) into the static arrays at the same index.
     * Column 0 is parsed as an int into both id and Tabl, column 1 goes into ListWorkout, and
     * columns 2 and 3 are trimmed into Preview and Preview1. Each call replaces the arrays rather
     * than adding to them. A non-numeric column 0 throws NumberFormatException, and the helper
     * must be open when this runs.
     */
    public void getDataFromDatabase(String text) {
        data = dbhelper.getAllData(text);
        id = new int[data.size()];
        Tabl = new int[data.size()];
        ListWorkout = new String[data.size()];
        Preview = new String[data.size()];
        Preview1 = new String[data.size()];

        for (int i = 0; i < data.size(); i++) {
            ArrayList<Object> row = data.get(i);
            id[i] = Integer.parseInt(row.get(0).toString());
            Tabl[i] = Integer.parseInt(row.get(0).toString());
            ListWorkout[i] = row.get(1).toString();
            Preview[i] = row.get(2).toString().trim();
            Preview1[i] = row.get(3).toString().trim();
        }
    }


    @Override
    public void onBackPressed() {
        // Opens the level screen and finishes this one, replacing the default Back behaviour.
        Intent intent = new Intent(this, workout_level_init.class);
        this.startActivity(intent);
        this.finish();
    }


    /**
     * Initializing collapsing toolbar
     */

    private void initCollapsingToolbar() {
        final CollapsingToolbarLayout collapsingToolbar = findViewById(R.id.collapsing_toolbar);
        // A single space keeps any title from showing while the bar is expanded.
        collapsingToolbar.setTitle(" ");
        AppBarLayout appBarLayout = findViewById(R.id.appbar);
        appBarLayout.setExpanded(true);

        // hiding & showing the title when toolbar expanded & collapsed
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            boolean isShow = false;
            // The value -1 means the range has not been measured yet.
            int scrollRange = -1;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The range is read on the first callback, once the bar has been laid out, and the
                // icon starts hidden.
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.getTotalScrollRange();
                    icone.setVisibility(View.GONE);
                }
                // verticalOffset runs from 0 when expanded to -scrollRange when collapsed; with a
                // range of 300, an offset of -300 sums to 0.
                if (scrollRange + verticalOffset == 0) {
                    collapsingToolbar.setTitle(getString(R.string.app_name));
                    icone.setVisibility(View.VISIBLE);
                    isShow = true;
                } else if (isShow) {
                    collapsingToolbar.setTitle(" ");
                    isShow = false;
                    icone.setVisibility(View.GONE);
                }
            }
        });
    }
}
