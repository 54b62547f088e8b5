/*
 * Keeps the user's profile history in profile.db. SQLiteOpenHelper creates the profile table on
 * first open, insertData appends one row per saved profile with its BMI, and lastRecords returns
 * every row ordered by id, oldest first. Apart from the BMI, the values are stored as the text
 * passed in.
 */
package alrenor.legs.work;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** Stores the user's profile records, each with its BMI result. */
public class DatabaseHelper extends SQLiteOpenHelper {
    private static final String TABLE = "profile";

    public DatabaseHelper(Context context) {
        super(context, "profile.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT ids only grow, so ordering by id follows insertion order.
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, age TEXT, sex TEXT, weight TEXT, weightunit TEXT, height TEXT, heightinch TEXT, heightunit TEXT, result REAL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void insertData(String age, String sex, String weight, String weightUnit, String height, String heightInch, String heightUnit, float result) {
        ContentValues values = new ContentValues();
        values.put("age", age);
        values.put("sex", sex);
        values.put("weight", weight);
        values.put("weightunit", weightUnit);
        values.put("height", height);
        values.put("heightinch", heightInch);
        values.put("heightunit", heightUnit);
        values.put("result", result);
        getWritableDatabase().insert(TABLE, null, values);
    }

    /**
     * The caller owns the returned cursor and must close it.
     */
    public Cursor lastRecords() {
        return getReadableDatabase().rawQuery("SELECT * FROM " + TABLE + " ORDER BY id", null);
    }
}
