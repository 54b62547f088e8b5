/*
 * Builds a read-only exercise database. createDataBase replays a SQL script from assets into
 * workout.db unless that file already exists. openDataBase then opens it read-only, and the query
 * methods read the table named by List_Activity.Table_name into lists of column strings.
 * openDataBase must run before getAllData or getDetail, since db is null until then; close
 * releases it.
 */
package alrenor.legs.work;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * The exercise database, built once from assets/workout.sql, read from the table List_Activity.Table_name.
 */
public class DBHelper {
    private Context context;
    private File file;
    private SQLiteDatabase db;

    public DBHelper(Context context) {
        this.context = context;
        file = context.getDatabasePath("workout.db");
    }

    public void createDataBase() throws IOException {
        // An existing file is never rebuilt, so a changed script takes effect only once the file
        // is gone.
        if (file.exists()) return;
        BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open("workout.sql"), "UTF-8"));
        // The databases folder may not exist yet when the file is first built.
        file.getParentFile().mkdirs();
        SQLiteDatabase newDb = SQLiteDatabase.openOrCreateDatabase(file, null);
        String line;
        while ((line = reader.readLine()) != null) {
            // Each non-blank line runs as one statement, so the script must keep each complete
            // statement on one line.
            if (line.trim().length() > 0) newDb.execSQL(line);
        }
        reader.close();
        newDb.close();
    }

    public void openDataBase() throws SQLException {
        db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
    }

    public ArrayList<ArrayList<Object>> getAllData(String keyword) {
        ArrayList<ArrayList<Object>> rows = new ArrayList<>();
        // The keyword is bound inside % wildcards, so an empty keyword matches every row whose
        // name is not null; the table name is concatenated into the query.
        Cursor cursor = db.rawQuery("SELECT id, name, preview1, preview2 FROM " + List_Activity.Table_name
                + " WHERE name LIKE ? ORDER BY id", new String[]{"%" + keyword + "%"});
        while (cursor.moveToNext()) rows.add(row(cursor));
        cursor.close();
        return rows;
    }

    public ArrayList<Object> getDetail(int id) {
        Cursor cursor = db.rawQuery("SELECT name, preview1, preview2, description FROM " + List_Activity.Table_name
                + " WHERE id = ?", new String[]{String.valueOf(id)});
        // An unknown id gives an empty list rather than null.
        ArrayList<Object> detail = cursor.moveToFirst() ? row(cursor) : new ArrayList<Object>();
        cursor.close();
        return detail;
    }

    private ArrayList<Object> row(Cursor cursor) {
        ArrayList<Object> row = new ArrayList<>();
        // Every column is read as a string, in SELECT order.
        for (int i = 0; i < cursor.getColumnCount(); i++) row.add(cursor.getString(i));
        return row;
    }

    public void close() {
        if (db != null) db.close();
    }
}
