package alrenor.legs.work;

import android.app.Application;

/**
 * The application object holding the chosen workout minutes, level and calories.
 */
public class GlobalClass extends Application {
    private int minutes, level, calories;

    public int gettime() { return minutes; }
    public void settime(int minutes) { this.minutes = minutes; }
    public int getlevel() { return level; }
    public void setlevel(int level) { this.level = level; }
    public int getcalorie() { return calories; }
    public void setcalorie(int calories) { this.calories = calories; }
}
