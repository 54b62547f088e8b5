/*
 * Presents three slides (intro, inscription, final) with the skip button hidden and the go-back
 * lock set. Done opens workout_bmi_calculated without finishing this activity, and the later
 * destroy opens workout_level_init.
 */
package alrenor.legs.work;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.github.paolorotolo.appintro.AppIntro2;

public class workout_intro_inscription extends AppIntro2{

    @Override
    protected void onCreate( @Nullable Bundle savedInstanceState)
    {

        super.onCreate(savedInstanceState);

        setGoBackLock(true);
        showSkipButton(false);
        addSlide(new fragment_intro());
        addSlide(new fragment_inscription());
        addSlide(new fragment_final());


    }
    @Override
    public void onSkipPressed(Fragment currentFragment) {
        super.onSkipPressed(currentFragment);
        finish();

    }
    @Override
    public void onDonePressed(Fragment currentFragment) {
        super.onDonePressed(currentFragment);
        // This activity stays open, so the handoff to workout_level_init in onDestroy happens only
        // when it is destroyed later.
        startActivity(new Intent(this,workout_bmi_calculated.class));



    }
    @Override
    public void onSlideChanged(@Nullable Fragment oldFragment, @Nullable Fragment newFragment) {
        super.onSlideChanged(oldFragment, newFragment);
    }


    /**
     * Every destroy of this activity, however it ends, starts workout_level_init; a destroy for
     * a rotation, which rebuilds the intro, does not.
     */
    @Override
    protected void onDestroy () {
        super.onDestroy();

        if (!isChangingConfigurations())
            startActivity(new Intent(this, workout_level_init.class));


    }




}
