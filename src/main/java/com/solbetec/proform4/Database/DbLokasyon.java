/*
 * Keeps location names in a one-column SQLite table and returns them as a list of strings with
 * repeats removed. insertLabelLokasyon adds one name per call, and getAllLokasyon reads every row
 * and then collapses duplicates.
 */
package com.solbetec.proform4.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class DbLokasyon extends SQLiteOpenHelper {
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "DbLokasyon";
    private static final String TABLE_LABELS = "Lokasyon";
    private static final String KEY_ID = "id";

    private static String KEY_LOKASYON = "Lokasyon";

    public DbLokasyon(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The table and its text column share the name Lokasyon. Because id is INTEGER PRIMARY
        // KEY, SQLite assigns it on insert.
        String CREATE_CATEGORIES_TABLE = "CREATE TABLE " + TABLE_LABELS
                + "(" + KEY_ID + " INTEGER PRIMARY KEY," + KEY_LOKASYON
                + " TEXT)";

        db.execSQL(CREATE_CATEGORIES_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops the table and recreates it, so all stored names are lost.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_LABELS);
        onCreate(db);
    }

    public void insertLabelLokasyon(String Lokasyon) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        // Nothing checks for repeats here, so the same name can be stored many times;
        // getAllLokasyon removes duplicates only when reading.
        values.put(KEY_LOKASYON, Lokasyon);
        db.insert(TABLE_LABELS, null, values);
        db.close();
    }

    public List<String> getAllLokasyon() {
        List<String> Lokasyon = new ArrayList<String>();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_LABELS;

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Lokasyon.add(cursor.getString(1)); // column 0 is the id
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        // Make its elements unique
        HashSet<String> hashSet = new HashSet<String>();
        // Passing the names through a HashSet drops repeats but also loses insertion order:
        // inserting A, B, A yields two entries in an unspecified order. A null name would survive
        // as a single null element.
        hashSet.addAll(Lokasyon);
        Lokasyon.clear();
        Lokasyon.addAll(hashSet);
        return Lokasyon;
    }

}
