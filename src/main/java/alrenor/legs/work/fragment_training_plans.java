/*
 * Level picker screen: each of three images writes a difficulty level into the application-wide
 * GlobalClass object and then opens the workout_calorie activity. The level is 1 for beginner, 2
 * for intermediate and 3 for advanced, and it is written to the shared application object before
 * the activity is started.
 */
package alrenor.legs.work;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class fragment_training_plans extends Fragment {
    Toolbar toolbar;
    /**
     * Set on each click by casting the Application; the cast throws ClassCastException unless the
     * app's application class is GlobalClass.
     */
    GlobalClass levelWorkout;


    private ImageView image_advanced;

    private TextView text;

    private ImageView image_beginer;
    private ImageView image_intermidiate;




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_level,container,false);
        super.onCreate(savedInstanceState);

        toolbar = view.findViewById(R.id.toolbar);
        image_beginer =view.findViewById(R.id.beginner);
        image_intermidiate =view.findViewById(R.id.intermidiate);
        image_advanced = view.findViewById(R.id.advanced);


        image_beginer.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {

                // Every listener follows the same order: build the intent, store the level, then
                // start the activity; only the number passed to setlevel differs.
                Intent intent =new Intent(getActivity().getBaseContext(),workout_calorie.class);
                levelWorkout=((GlobalClass)getActivity().getApplication());
                levelWorkout.setlevel(1);//beg
                getActivity().startActivity(intent);

            }
        });

        image_intermidiate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent =new Intent(getActivity().getBaseContext(),workout_calorie.class);
                levelWorkout=((GlobalClass)getActivity().getApplication());
                levelWorkout.setlevel(2);//int
                getActivity().startActivity(intent);

            }
        });

        image_advanced.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent =new Intent(getActivity().getBaseContext(),workout_calorie.class);
                levelWorkout=((GlobalClass)getActivity().getApplication());
                levelWorkout.setlevel(3);//adv
                getActivity().startActivity(intent);

            }
        });


        return view;
    }
}
