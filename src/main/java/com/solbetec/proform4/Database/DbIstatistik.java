/*
 * Keeps a table of name and count pairs in its own SQLite database. Rows are added one at a time,
 * returned all together as a list of string maps, and cleared with resetTables. A change of schema
 * version drops the table and recreates it empty.
 */
package com.solbetec.proform4.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class DbIstatistik extends SQLiteOpenHelper {
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "DbIstatistik";
    private static final String TABLE_LABELS = "Istatistik";
    private static final String KEY_ID = "id";

    private static String KEY_CIHAZ = "Ad";
    private static String KEY_ADET = "Adet";

    public DbIstatistik(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        // The Adet column is declared without a type, so SQLite gives it no affinity and keeps
        // each value in the storage class it was inserted with. Because id is INTEGER PRIMARY KEY
        // without AUTOINCREMENT, it is the rowid and its values may be reused.
        String CREATE_CATEGORIES_TABLE = "CREATE TABLE " + TABLE_LABELS
                + "(" + KEY_ID + " INTEGER PRIMARY KEY," + KEY_CIHAZ
                + " TEXT," + KEY_ADET + ")";

        db.execSQL(CREATE_CATEGORIES_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Dropping the table before recreating it discards all stored rows on any version change.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_LABELS);
        onCreate(db);
    }

    public void insertLabel(String Ad, int Adet) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_CIHAZ, Ad);
        values.put(KEY_ADET, Adet);
        db.insert(TABLE_LABELS, null, values);
        db.close();
    }

    /**
     * Each row becomes a map from column name to its getString value, so id and Adet come back as
     * decimal text; for example, an Adet of 3 is returned as "3".
     */
    public ArrayList<HashMap<String, String>> kitaplar() {
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT * FROM " + TABLE_LABELS;
        Cursor cursor = db.rawQuery(selectQuery, null);
        ArrayList<HashMap<String, String>> kitaplist = new ArrayList<HashMap<String, String>>();
        if (cursor.moveToFirst()) {
            do {
                HashMap<String, String> map = new HashMap<String, String>();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    map.put(cursor.getColumnName(i), cursor.getString(i));
                }
                kitaplist.add(map);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return kitaplist;
    }

    public void resetTables() {
        SQLiteDatabase db = this.getWritableDatabase();
        // A null where clause deletes every row but keeps the table. Since id has no
        // AUTOINCREMENT, the ids of later inserts can start from 1 again.
        db.delete(TABLE_LABELS, null, null);
        db.close();
    }

}
