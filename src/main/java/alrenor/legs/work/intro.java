package alrenor.legs.work;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.github.paolorotolo.appintro.AppIntro2;

/**
 * Intro activity built on AppIntro2; its one slide is blank (AppIntro looks up a slide as it opens).
 */
public class intro extends AppIntro2 {
   @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addSlide(new Fragment());

        }


}
