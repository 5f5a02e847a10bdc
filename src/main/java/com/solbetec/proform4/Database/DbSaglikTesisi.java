/*
 * SQLite helper for one table of facility names keyed by an autoincrement id. Each public method
 * opens its own handle and closes it before returning, so calls share no connection. Ids come back
 * to readers as strings, and the readers parse them themselves.
 */
package com.solbetec.proform4.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Stores the health facilities, one per row. The row id is the k_id that every device record of
 * the facility carries.
 */
public class DbSaglikTesisi extends SQLiteOpenHelper {
    /**
     * Raising this runs onUpgrade, which drops the table and with it every stored facility.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "DbSaglikTesisi";
    private static final String TABLE_LABELS = "SaglikTesisi";
    private static final String KEY_ID = "id";

    private static String KEY_SAGLIK_TESISI = "SaglikTesisi";

    public DbSaglikTesisi(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT means the id of a deleted facility is never handed out again, so an old
        // k_id cannot come to name a newer facility.
        String CREATE_CATEGORIES_TABLE = "CREATE TABLE " + TABLE_LABELS
                + "(" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," + KEY_SAGLIK_TESISI
                + " TEXT)";

        db.execSQL(CREATE_CATEGORIES_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_LABELS);
        onCreate(db);
    }

    public void insertLabelSaglikTesisi(String SaglikTesisi) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_SAGLIK_TESISI, SaglikTesisi);
        db.insert(TABLE_LABELS, null, values);
        db.close();
    }

    /**
     * Every facility as a map of id and SaglikTesisi, in the order they were added.
     */
    public ArrayList<HashMap<String, String>> saglikTesisleri() {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE_LABELS + " ORDER BY " + KEY_ID, null);
        ArrayList<HashMap<String, String>> liste = new ArrayList<>();
        // An empty table leaves moveToFirst false, and an empty list is returned.
        if (cursor.moveToFirst()) {
            do {
                HashMap<String, String> map = new HashMap<>();
                // Columns are read by index, 0 for id and 1 for the name, as the table was
                // created, so adding a column before them would shift these reads.
                map.put(KEY_ID, cursor.getString(0));
                map.put(KEY_SAGLIK_TESISI, cursor.getString(1));
                liste.add(map);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return liste;
    }

    public void SaglikTesisiSil(int id) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Removes only the facility row; any device row whose k_id equals this id is left for the
        // caller to delete.
        db.delete(TABLE_LABELS, KEY_ID + " = ?", new String[]{String.valueOf(id)});
        db.close();
    }
}
