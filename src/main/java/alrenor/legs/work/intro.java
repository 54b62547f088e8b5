package alrenor.legs.work;

import android.os.Bundle;

import com.github.paolorotolo.appintro.AppIntro2;

/**
 * Intro activity built on AppIntro2; it adds nothing in onCreate.
 */
public class intro extends AppIntro2 {
   @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        }


}
