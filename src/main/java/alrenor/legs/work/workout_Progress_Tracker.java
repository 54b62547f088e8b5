/*
 * Shows a bar chart of seven fixed sample values labelled Monday to Sunday and toasts the name of
 * today's weekday. The chart is configured, filled with data and given an x-axis formatter that
 * turns each bar's x index into a day abbreviation.
 */
package alrenor.legs.work;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.util.ArrayList;
import java.util.Calendar;

public class workout_Progress_Tracker extends AppCompatActivity {
  BarChart barChart ;
  String weekDay ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.workout__progress__tracker);




        barChart = findViewById(R.id.barchart);


        barChart.setDrawBarShadow(false);
        barChart.setDrawValueAboveBar(true);
        // Value labels are drawn only while fewer than 50 entries are visible, a limit the seven
        // bars stay under.
        barChart.setMaxVisibleValueCount(50);
        barChart.setPinchZoom(false);
        barChart.setDrawGridBackground(true);

        ArrayList<BarEntry> barEntries = new ArrayList<>();

        // X positions 0 to 6 double as indexes into the formatter's label array; the y values are
        // fixed sample heights.
        barEntries.add(new BarEntry(0f, 40f));
        barEntries.add(new BarEntry(1f, 20f));
        barEntries.add(new BarEntry(2f, 30f));
        barEntries.add(new BarEntry(3f, 45f));
        barEntries.add(new BarEntry(4f, 10f));
        barEntries.add(new BarEntry(5f, 5f));
        barEntries.add(new BarEntry(6f, 15f));
        BarDataSet barDataSet = new BarDataSet(barEntries, "data1");
        barDataSet.setColors(ColorTemplate.COLORFUL_COLORS);
        BarData barData = new BarData(barDataSet);
        // Bars sit one x unit apart, so a width of 0.90 leaves a 0.10 gap between neighbours.
        barData.setBarWidth(0.90f);



        barChart.setData(barData);

        String [] values = new String[]{"MON","TUE","WED","THU","FRI","SAT","SUN"};
        barChart.getXAxis().setValueFormatter(new XaxisValues(values));


        // Calendar.DAY_OF_WEEK runs from SUNDAY = 1 to SATURDAY = 7; the chain maps it to a
        // lowercase name, with Sunday reached as the final else.
        int type = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);

        if (Calendar.MONDAY==type){
            weekDay ="monday";
        }
        else  if (Calendar.TUESDAY==type){
            weekDay ="tuesday";
        }
        else  if (Calendar.WEDNESDAY==type){
            weekDay ="wednesday";
        }
        else  if (Calendar.THURSDAY==type){
            weekDay ="thursday";
        }
        else  if (Calendar.FRIDAY==type){
            weekDay ="friday";
        }
        else  if (Calendar.SATURDAY==type){
            weekDay ="saturday";
        }
        else
        {
            weekDay ="sunday";
        }
        Toast.makeText(this, weekDay, Toast.LENGTH_LONG).show();


        }


    /**
     * Casts the axis value to int and uses it as an index, so the axis must only ask for values 0
     * to 6; for example 3.0 gives "THU".
     */
    public class XaxisValues implements IAxisValueFormatter{

        private String[] mValues;
        public XaxisValues (String[]  mValues){
            this.mValues=mValues;
        }


        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            return mValues[(int) value];
        }
    }
    }
