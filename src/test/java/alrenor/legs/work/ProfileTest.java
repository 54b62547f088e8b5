/*
 * Exercises the profile flow: home redirecting to the intro, the intro form's validation toasts
 * and save, the BMI screen and Body index fragment showing the newest record, and Reports listing
 * all records. next clicks the pager's next button and returns the slide now current. assertShows
 * checks the rounded BMI text, its colour, the face image, the band sentence, the unit spinners,
 * the inch field's visibility and the male radio button.
 */
package alrenor.legs.work;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.support.design.widget.NavigationView;
import android.view.Menu;
import android.view.View;
import android.widget.*;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 2, 3, 4, 6, 7: the intro saves profiles; the BMI screen, Body index and Reports show them. */
public class ProfileTest extends AppTest {
    /**
     * Idling a second lets the page change settle. A refused form leaves the same slide current.
     */
    private Object next(workout_intro_inscription intro) {
        intro.findViewById(R.id.next).performClick();
        idle(1000);
        return intro.getSlides().get(intro.getPager().getCurrentItem());
    }

    /**
     * Spinner position 0 picks Kg or Cm and 1 picks Lb or Feet, as the units displayed later show.
     */
    private void fill(View form, String weight, int weightUnit, String height, int heightUnit) {
        form.<EditText>findViewById(R.id.age).setText("30");
        form.findViewById(R.id.radioMale).performClick();
        form.<EditText>findViewById(R.id.weight).setText(weight);
        form.<Spinner>findViewById(R.id.weight_unit).setSelection(weightUnit);
        form.<EditText>findViewById(R.id.height).setText(height);
        form.<Spinner>findViewById(R.id.height_unit).setSelection(heightUnit);
    }

    /**
     * The toast count is cumulative across a test, so each call passes the running total.
     */
    private void assertToasts(int count, int... errors) {
        assertEquals(count, ShadowToast.shownToastCount());
        for (int error : errors) assertTrue(ShadowToast.showedToast(app.getString(error)));
    }

    /**
     * moveToLast picks the newest row, since ids grow with each insert.
     */
    private float lastBmi() {
        Cursor c = new DatabaseHelper(app).lastRecords();
        c.moveToLast();
        return c.getFloat(c.getColumnIndex("result"));
    }

    private void assertShows(View v, String bmi, int colour, int face, String band, String units, int inch) {
        TextView result = v.findViewById(R.id.info_result);
        assertEquals(bmi, result.getText().toString());
        assertEquals(colour, result.getCurrentTextColor());
        assertEquals(face, shadowOf(v.<ImageView>findViewById(R.id.expression).getDrawable()).getCreatedFromResId());
        assertEquals("Your BMI is " + band, v.<TextView>findViewById(R.id.result_suggest).getText().toString());
        assertEquals(units, v.<Spinner>findViewById(R.id.editWeight_unit).getSelectedItem() + " "
                + v.<Spinner>findViewById(R.id.editHeight_unit).getSelectedItem());
        // inch is the expected visibility: GONE for Cm, VISIBLE for Feet.
        assertEquals(inch, v.findViewById(R.id.editHeightInch).getVisibility());
        assertTrue(v.<RadioButton>findViewById(R.id.editRadioMale).isChecked());
    }

    @Test
    public void firstStartOrWeightUnder20OpensIntroAndFinishesHome() throws Exception {
        // Run 0 has nothing saved, so it is a first start. Run 1 is past first start but saves a
        // 15 kg weight, which is under 20.
        for (int run = 0; run < 2; run++) {
            if (run == 1) saveProfile("15", "Kg", "180", "Cm", 4.63f);
            Activity home = Robolectric.buildActivity(workout_level_init.class).setup().get();
            Intent intro = null;
            // Polls up to 300 times, sleeping 10 ms of real time and running the looper, until the
            // intro intent is seen and home is finishing; only the first started intent is kept.
            for (int i = 0; i < 300 && (intro == null || !home.isFinishing()); i++) {
                Thread.sleep(10);
                idle(0);
                if (intro == null) intro = nextStarted();
            }
            assertEquals(workout_intro_inscription.class.getName(), intro.getComponent().getClassName());
            assertTrue(home.isFinishing());
        }
    }

    @Test
    public void introRefusesEmptyFieldsSavesProfileDoneOpensBmiLeavingOpensHome() {
        ActivityController<workout_intro_inscription> c = Robolectric.buildActivity(workout_intro_inscription.class).setup();
        workout_intro_inscription intro = c.get();
        assertTrue(intro.getSlides().get(intro.getPager().getCurrentItem()) instanceof fragment_intro);
        View form = ((fragment_inscription) next(intro)).getView();
        assertTrue(next(intro) instanceof fragment_inscription);
        // The empty form gives three toasts, one each for age, weight and height.
        assertToasts(3, R.string.age_policy_error, R.string.weight_policy_error, R.string.height_policy_error);
        form.<EditText>findViewById(R.id.age).setText("30");
        assertTrue(next(intro) instanceof fragment_inscription);
        // With only the age filled, three more toasts appear, including the gender error.
        assertToasts(6, R.string.gender_policy_error);

        fill(form, "80", 0, "180", 0);
        assertTrue(next(intro) instanceof fragment_final);
        // 80 kg at 180 cm is stored as 24.69.
        assertEquals(24.69f, lastBmi(), 0);
        // Turning the device rebuilds the intro: it stays open and the profile is saved once.
        intro = c.recreate().get();
        idle(1000);
        // Recreation starts nothing and leaves one record, which is what fragment_final's retained
        // saved flag ensures.
        assertNull(nextStarted());
        assertEquals(1, new DatabaseHelper(app).lastRecords().getCount());
        intro.findViewById(R.id.done).performClick();
        // Done opens the BMI result screen.
        assertStarted(workout_bmi_calculated.class);
        // Destroying the intro starts home, and every MediaPlayer created must by then be
        // released.
        c.pause().stop().destroy();
        assertStarted(workout_level_init.class);
        assertPlayersReleased();
    }

    @Test
    public void bmiScreenShowsNormalResultAndInputs() {
        saveProfile("80", "Kg", "180", "Cm", 24.69f);
        Activity bmi = Robolectric.buildActivity(workout_bmi_calculated.class).setup().get();
        idle(3000);
        View v = bmi.getWindow().getDecorView();
        // 24.69 shows as "25" in green, with the normal face, the Normal band, Kg and Cm, and the
        // inch field hidden.
        assertShows(v, "25", Color.rgb(0, 174, 74), R.drawable.emo_normal, "Normal", "Kg Cm", View.GONE);
        // The gauge gets the stored value before rounding.
        assertEquals(24.69f, v.<GaugeView>findViewById(R.id.gauge_view).targetValue, 0);
        v.findViewById(R.id.editCalculate).performClick();
        assertStarted(workout_level_init.class);
        // Back also starts home and finishes the BMI screen.
        bmi.onBackPressed();
        assertStarted(workout_level_init.class);
        assertTrue(bmi.isFinishing());
    }

    @Test
    public void secondProfileInLbAndFeetIsNewestAndBodyIndexShowsItObese() {
        saveProfile("80", "Kg", "180", "Cm", 24.69f);
        workout_level_init home = Robolectric.buildActivity(workout_level_init.class).setup().get();
        Menu drawer = home.<NavigationView>findViewById(R.id.nav_view).getMenu();
        drawer.performIdentifierAction(R.id.nav_Profil, 0);
        // The drawer's profile item only records an intent here, so the test builds the intro from
        // it.
        workout_intro_inscription intro = Robolectric.buildActivity(workout_intro_inscription.class, nextStarted()).setup().get();
        fill(((fragment_inscription) next(intro)).getView(), "200", 1, "5", 1);
        // Moving past the form to fragment_final inserts the second record.
        next(intro);
        assertEquals(39.06f, lastBmi(), 0);

        drawer.performIdentifierAction(R.id.nav_BodyIdx, 0);
        idle(4000);
        View v = home.getFragmentManager().findFragmentById(R.id.intitialFrame).getView();
        // The newest record wins: 39.06 shows as "39" in red, with the over face, the Obese band,
        // Lb and Feet, and the inch field visible.
        assertShows(v, "39", Color.rgb(224, 25, 43), R.drawable.emo_over, "Obese", "Lb Feet", View.VISIBLE);
        v.findViewById(R.id.editCalculate).performClick();
        assertStarted(workout_level_init.class);
    }

    @Test
    public void reportsListsBothRecordsNewestLast() {
        saveProfile("80", "Kg", "180", "Cm", 24.69f);
        saveProfile("200", "Lb", "5", "Feet", 39.06f);
        workout_level_init home = Robolectric.buildActivity(workout_level_init.class).setup().get();
        home.<NavigationView>findViewById(R.id.nav_view).getMenu().performIdentifierAction(R.id.nav_Reports, 0);
        idle(0);
        ListView list = home.getFragmentManager().findFragmentById(R.id.intitialFrame).getView().findViewById(R.id.history_list);
        // Two records, oldest at position 0, in fragment_history's format.
        assertEquals(2, list.getCount());
        assertEquals("80 Kg  180 Cm  BMI 24.69", list.getItemAtPosition(0));
        assertEquals("200 Lb  5 Feet  BMI 39.06", list.getItemAtPosition(1));
    }
}
