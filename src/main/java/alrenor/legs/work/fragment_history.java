/*
 * Reports screen: reads every profile row from DatabaseHelper.lastRecords, oldest first, and
 * formats each row's weight, unit, height, unit and BMI into a plain string list shown in
 * history_list.
 */
package alrenor.legs.work;

import android.app.Fragment;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

/** Reports: lists every saved profile record with its BMI, oldest first. */
public class fragment_history extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_history, container, false);
        ArrayList<String> lines = new ArrayList<>();
        Cursor cur = new DatabaseHelper(getActivity()).lastRecords();
        while (cur.moveToNext()) {
            // Inches are not shown, so a 5 ft 11 in record reads "5 Feet"; a metric row reads "80
            // Kg  180 Cm  BMI 24.69".
            lines.add(cur.getString(cur.getColumnIndex("weight")) + " " + cur.getString(cur.getColumnIndex("weightunit"))
                    + "  " + cur.getString(cur.getColumnIndex("height")) + " " + cur.getString(cur.getColumnIndex("heightunit"))
                    + "  BMI " + cur.getFloat(cur.getColumnIndex("result")));
        }
        // Closing here is fine because the strings are already copied out.
        cur.close();
        ListView list = view.findViewById(R.id.history_list);
        list.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, lines));
        return view;
    }
}
