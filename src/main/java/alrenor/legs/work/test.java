/*
 * Demo activity that moves a gauge needle to random readings once a second for thirty seconds.
 */
package alrenor.legs.work;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;

import de.nitri.gauge.Gauge;

import java.util.Random;

public class test extends AppCompatActivity {

    private Gauge mGaugeView1;
    private final  Random RAND=new Random();
    /**
     * 30000 ms total with a 1000 ms interval gives about 30 ticks, each moving the needle to a
     * random integer from 0 to 100 inclusive (nextInt(101)).
     */
    private final CountDownTimer mTimer = new CountDownTimer(30000,1000){
        @Override
        public void onTick(long millisUntilFinished) {
            mGaugeView1.moveToValue(RAND.nextInt(100+1));

        }

        @Override
        public void onFinish() {

        }
    };



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        mGaugeView1 = findViewById(R.id.gauge);
        // The timer starts only after the gauge is found, because onTick dereferences mGaugeView1.
        mTimer.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks once the activity is destroyed.
        mTimer.cancel();
        super.onDestroy();
    }
}
