/*
 * RecyclerView adapter that shows one row per Model, each with an animated image and a caption,
 * and opens workoutdetail for the tapped row. Only Model.DATA items get a holder. The row position
 * picks the detail id from List_Activity.Tabl, so the list order must match that array. Both the
 * image and the caption launch the same intent and then finish the hosting List_Activity, so the
 * context passed in must be that activity.
 */
package alrenor.legs.work;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class workout_adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    int i;
    private ArrayList<Model> dataSet;
    Context mContext;
    int total_types;
   AnimationDrawable anim1 ;





    public  workout_adapter(ArrayList<Model> data, Context context) {
        this.dataSet = data;
        this.mContext = context;
        // Captured once at construction; it does not follow later changes to the list.
        total_types = dataSet.size();

    }


    public static class DataTypeHolder extends RecyclerView.ViewHolder {
        TextView txtType;
       ImageView image1;
        /**
         * Pairs the image view with the shared-element name image_shared.
         */
        Pair pair ;

        public DataTypeHolder(View itemView) {
            super(itemView);

            this.txtType =itemView.findViewById(R.id.text);
            this.image1 =itemView.findViewById(R.id.img1);
            pair = new Pair<>(image1,"image_shared");


        }
    }



    @Override
    public int getItemViewType(int position) {
        // A null dataset or null item falls back to Model.DATA, so such positions still get a DATA
        // holder.
        if (dataSet != null) {
            Model item = dataSet.get(position);
            if (item != null) {
                return item.getType();
            }
        }
        return Model.DATA;
    }

    @SuppressLint("DefaultLocale")
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view;
        // Only Model.DATA inflates the row layout; any other view type leaves the switch and
        // returns null, so every item must report DATA.
        switch (viewType) {


            case Model.DATA:

                    view = LayoutInflater.from(parent.getContext()).inflate(
                            R.layout.row, parent, false);
                    return new DataTypeHolder(view);

        }
        return null;

    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int listPosition) {


        // Null items are skipped without rebinding, so a recycled holder keeps the content of its
        // previous row.
        final Model object = dataSet.get(listPosition);
        if (object != null) {

            switch (object.getType()) {
                // The image resource must be an AnimationDrawable, because the drawable is cast
                // and started right after it is set.
                case Model.DATA:
                    ((DataTypeHolder)holder).txtType.setText(object.gettxt());
                    ((DataTypeHolder) holder).image1.setImageResource(object.getImageId1());
                    ((AnimationDrawable) ((DataTypeHolder) holder).image1.getDrawable()).start();
                    // Add a click listener here

                    ((DataTypeHolder) holder).image1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // NEW_TASK lets startActivity run from any Context; listPosition is
                            // final, so tapping row 2 sends Tabl[2] as id_for_detail.
                            Intent intent = new Intent(mContext, workoutdetail.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("id_for_detail",List_Activity.Tabl[listPosition]);
                            mContext.startActivity(intent);
                            ((List_Activity) mContext).finish();


                        }
                    });
                    ((DataTypeHolder)holder).txtType.setOnClickListener(new View.OnClickListener() {
                        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                        @Override
                        public void onClick(View view) {


                            // Same launch as the image tap, so either target opens the same detail
                            // and finishes the list.
                            Intent intent = new Intent(mContext, workoutdetail.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("id_for_detail",List_Activity.Tabl[listPosition]);
                            mContext.startActivity(intent);
                            ((List_Activity) mContext).finish();
                        }
                    });

                    break;


            }
        }
    }

    @Override
    public int getItemCount() {
        // The count follows the live list size, unlike total_types.
        return dataSet.size();
    }
}
