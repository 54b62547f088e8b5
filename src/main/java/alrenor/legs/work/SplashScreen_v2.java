/*
 * Plays entry animations on the splash views and, after a fixed delay, opens workout_level_init.
 * onCreate finds the views, loads each animation from resources and starts them, then posts a
 * delayed Runnable. The Runnable starts the level screen and finishes this activity.
 */
package alrenor.legs.work;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

public class SplashScreen_v2 extends Activity {

    Animation animation,animation_fade;
    Animation animation1;
    Animation animation2;
    Animation animation3;
    Animation animation4;
    Animation animation5;
    private ImageView centreimage;
    private TextView legs, isText, up;
    private View gifimage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_screen_v2);
        centreimage = findViewById(R.id.centreimage);
        gifimage = findViewById(R.id.layoutgif);
        legs = findViewById(R.id.every);
        isText = findViewById(R.id.is);
        up = findViewById(R.id.UP);

        animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.splash_animation_left);
        animation1 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.splash_animation_right);
        animation2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.splash_animation_right1);
        animation3 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.splash_animation_right2);
        animation4 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.splash_animation_right3);
        animation5 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.splash_animation_right4);
        animation_fade = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.splash_animation_simple);


        // The image, the three texts and the gif layout all start at once; the timing of each
        // comes from its anim resource.
        centreimage.startAnimation(animation);
        legs.startAnimation(animation1);
        isText.startAnimation(animation2);
        up.startAnimation(animation3);
        gifimage.startAnimation(animation_fade);

        // The Handler uses the main looper because onCreate runs on it; the Runnable fires 4000 ms
        // later whether or not the animations have ended.
        new Handler().postDelayed(new Runnable() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void run() {
                Intent intent = new Intent(SplashScreen_v2.this.getApplicationContext(), workout_level_init.class);
                startActivity(intent);
                // Finishing removes the splash from the back stack, so Back from the level screen
                // does not return here.
                finish();
            }
        }, 4000);
    }

}
