/*
 * Stores measurement records in a local SQLite table. Each row holds an id that SQLite assigns, a
 * report value and twenty-three text fields, and the class can insert, delete, update, look up one
 * row or list rows. The public static column-name strings are used both to build the table in
 * onCreate and as the keys of the maps that cihazDetay and cihazlar return, so callers read values
 * back by those same strings. Each public method gets its own database handle from the helper, and
 * the framework runs onCreate the first time the database file is opened.
 */
package com.solbetec.proform4.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class DbEGT extends SQLiteOpenHelper {
    // Veri Tabanı Version
    private static final int DATABASE_VERSION = 1;

    // Veri Tabanı Adı
    private static final String DATABASE_NAME = "olcum_database";

    // Tablo Adları
    private static final String TABLE_NAME = "olcum_listesi";

    /**
     * These are the table's column names. They must keep matching the names used when onCreate
     * built the table, because insert, update and the returned map keys all use these strings.
     */
    public static String CIHAZ_ID = "id";
    public static String CIHAZ_RAPOR_NO = "rap";
    public static String CIHAZ_O1 = "O1";
    public static String CIHAZ_O2 = "O2";
    public static String CIHAZ_O3 = "O3";
    public static String CIHAZ_O4 = "O4";
    public static String CIHAZ_O5 = "O5";
    public static String CIHAZ_O6 = "O6";
    public static String CIHAZ_O7 = "O7";
    public static String CIHAZ_O8 = "O8";
    public static String CIHAZ_O9 = "O9";
    public static String CIHAZ_O10 = "O10";
    public static String CIHAZ_O11 = "O11";
    public static String CIHAZ_O12 = "O12";
    public static String CIHAZ_O13 = "O13";
    public static String CIHAZ_O14 = "O14";
    public static String CIHAZ_O15 = "O15";
    public static String CIHAZ_O16 = "O16";
    public static String CIHAZ_O17 = "O17";
    public static String CIHAZ_O18 = "O18";
    public static String CIHAZ_O19 = "O19";
    public static String CIHAZ_O20 = "O20";
    public static String CIHAZ_O21 = "O21";
    public static String CIHAZ_O22 = "O22";
    public static String CIHAZ_O23 = "O23";


    public DbEGT(Context context)
    {
        // A null cursor factory means the default cursor is used. With version 1, onUpgrade runs
        // only if this constant is raised above the version stored in an existing database file.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The column order here fixes the indices that cihazDetay reads: id is index 0, the report
        // value is index 1, and column On is index n+1, so O23 sits at index 24. AUTOINCREMENT
        // keeps SQLite from reusing the ids of deleted rows.
        String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME + "("
                + CIHAZ_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + CIHAZ_RAPOR_NO + " TEXT,"
                + CIHAZ_O1 + " TEXT,"
                + CIHAZ_O2 + " TEXT,"
                + CIHAZ_O3 + " TEXT,"
                + CIHAZ_O4 + " TEXT,"
                + CIHAZ_O5 + " TEXT,"
                + CIHAZ_O6 + " TEXT,"
                + CIHAZ_O7 + " TEXT,"
                + CIHAZ_O8 + " TEXT,"
                + CIHAZ_O9 + " TEXT,"
                + CIHAZ_O10 + " TEXT,"
                + CIHAZ_O11 + " TEXT,"
                + CIHAZ_O12 + " TEXT,"
                + CIHAZ_O13 + " TEXT,"
                + CIHAZ_O14 + " TEXT,"
                + CIHAZ_O15 + " TEXT,"
                + CIHAZ_O16 + " TEXT,"
                + CIHAZ_O17 + " TEXT,"
                + CIHAZ_O18 + " TEXT,"
                + CIHAZ_O19 + " TEXT,"
                + CIHAZ_O20 + " TEXT,"
                + CIHAZ_O21 + " TEXT,"
                + CIHAZ_O22 + " TEXT,"
                + CIHAZ_O23 + " TEXT"
                + ")";
        db.execSQL(CREATE_TABLE);
    }

    /**
     * Raising DATABASE_VERSION calls this with the old and new numbers, but because the body is
     * empty, the existing table keeps its current columns and data.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    public void cihazSil(int id) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Deletes by id using a bound argument. If no row has that id, nothing is removed and no
        // error is raised.
        db.delete(TABLE_NAME, CIHAZ_ID + " = ?",
                new String[] { String.valueOf(id) });
        db.close();
    }

    /**
     * Fills every column except id, which SQLite assigns. A null argument puts a SQL NULL into
     * that column.
     */
    public boolean cihazEkle(String rap,  String O1,  String O2,  String O3,  String O4,  String O5,  String O6,  String O7,
                             String O8,  String O9,  String O10,  String O11,  String O12,  String O13,  String O14,  String O15,
                             String O16,  String O17,  String O18,  String O19,  String O20,  String O21,  String O22,  String O23) {

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(CIHAZ_RAPOR_NO, rap);
        values.put(CIHAZ_O1, O1);
        values.put(CIHAZ_O2, O2);
        values.put(CIHAZ_O3, O3);
        values.put(CIHAZ_O4, O4);
        values.put(CIHAZ_O5, O5);
        values.put(CIHAZ_O6, O6);
        values.put(CIHAZ_O7, O7);
        values.put(CIHAZ_O8, O8);
        values.put(CIHAZ_O9, O9);
        values.put(CIHAZ_O10, O10);
        values.put(CIHAZ_O11, O11);
        values.put(CIHAZ_O12, O12);
        values.put(CIHAZ_O13, O13);
        values.put(CIHAZ_O14, O14);
        values.put(CIHAZ_O15, O15);
        values.put(CIHAZ_O16, O16);
        values.put(CIHAZ_O17, O17);
        values.put(CIHAZ_O18, O18);
        values.put(CIHAZ_O19, O19);
        values.put(CIHAZ_O20, O20);
        values.put(CIHAZ_O21, O21);
        values.put(CIHAZ_O22, O22);
        values.put(CIHAZ_O23, O23);

        // The result of insert is not inspected, so the true returned below reaches the caller
        // whether or not a row was added.
        db.insert(TABLE_NAME, null, values);
        db.close();
        return true;
    }

    public HashMap<String, String> cihazDetay(int id) {
        HashMap<String, String> kitap = new HashMap<String, String>();
        // The id is an int joined into the SQL text, so that text can hold only digits and an
        // optional minus sign.
        String selectQuery = "SELECT * FROM " + TABLE_NAME + " WHERE id=" + id;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        // If no row matches, moveToFirst fails and getCount is 0, so the method returns an empty
        // map rather than null.
        cursor.moveToFirst();
        if (cursor.getCount() > 0) {
            // Reads each value by a fixed position that matches the column order in onCreate, for
            // example O5 at index 6. The id at index 0 is not copied into the map.
            kitap.put(CIHAZ_RAPOR_NO, cursor.getString(1));
            kitap.put(CIHAZ_O1, cursor.getString(2));
            kitap.put(CIHAZ_O2, cursor.getString(3));
            kitap.put(CIHAZ_O3, cursor.getString(4));
            kitap.put(CIHAZ_O4, cursor.getString(5));
            kitap.put(CIHAZ_O5, cursor.getString(6));
            kitap.put(CIHAZ_O6, cursor.getString(7));
            kitap.put(CIHAZ_O7, cursor.getString(8));
            kitap.put(CIHAZ_O8, cursor.getString(9));
            kitap.put(CIHAZ_O9, cursor.getString(10));
            kitap.put(CIHAZ_O10, cursor.getString(11));
            kitap.put(CIHAZ_O11, cursor.getString(12));
            kitap.put(CIHAZ_O12, cursor.getString(13));
            kitap.put(CIHAZ_O13, cursor.getString(14));
            kitap.put(CIHAZ_O14, cursor.getString(15));
            kitap.put(CIHAZ_O15, cursor.getString(16));
            kitap.put(CIHAZ_O16, cursor.getString(17));
            kitap.put(CIHAZ_O17, cursor.getString(18));
            kitap.put(CIHAZ_O18, cursor.getString(19));
            kitap.put(CIHAZ_O19, cursor.getString(20));
            kitap.put(CIHAZ_O20, cursor.getString(21));
            kitap.put(CIHAZ_O21, cursor.getString(22));
            kitap.put(CIHAZ_O22, cursor.getString(23));
            kitap.put(CIHAZ_O23, cursor.getString(24));
        }
        cursor.close();
        db.close();
        return kitap;
    }


    public ArrayList<HashMap<String, String>> cihazlar(int k_id) {
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT * FROM " + TABLE_NAME +" WHERE k_id="+k_id;
        Cursor cursor = db.rawQuery(selectQuery, null);
        ArrayList<HashMap<String, String>> kitaplist = new ArrayList<HashMap<String, String>>();
        // moveToFirst returns false when the result has no rows, which leaves the list empty;
        // otherwise the do-while visits each row once.
        if (cursor.moveToFirst()) {
            do {
                HashMap<String, String> map = new HashMap<String, String>();
                // Every column in the result set goes into the map under its own column name
                // through getString, so integer values such as the id come back as their decimal
                // text.
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    map.put(cursor.getColumnName(i), cursor.getString(i));
                }
                kitaplist.add(map);
            } while (cursor.moveToNext());
        }
        db.close();
        return kitaplist;
    }

    // Update a row
    public void cihazDuzenle(String rap, int O1, int O2, int O3, int O4, int O5, int O6, int O7,
                             int O8, int O9, int O10, int O11, int O12, int O13, int O14, int O15,
                             int O16, int O17, int O18, int O19, int O20, int O21, int O22, int O23, int id)
    {
        // The int arguments go into TEXT columns, where SQLite's type affinity stores them as
        // text. For example, 42 becomes '42', which cihazDetay then reads back as that string.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(CIHAZ_RAPOR_NO, rap);
        values.put(CIHAZ_O1, O1);
        values.put(CIHAZ_O2, O2);
        values.put(CIHAZ_O3, O3);
        values.put(CIHAZ_O4, O4);
        values.put(CIHAZ_O5, O5);
        values.put(CIHAZ_O6, O6);
        values.put(CIHAZ_O7, O7);
        values.put(CIHAZ_O8, O8);
        values.put(CIHAZ_O9, O9);
        values.put(CIHAZ_O10, O10);
        values.put(CIHAZ_O11, O11);
        values.put(CIHAZ_O12, O12);
        values.put(CIHAZ_O13, O13);
        values.put(CIHAZ_O14, O14);
        values.put(CIHAZ_O15, O15);
        values.put(CIHAZ_O16, O16);
        values.put(CIHAZ_O17, O17);
        values.put(CIHAZ_O18, O18);
        values.put(CIHAZ_O19, O19);
        values.put(CIHAZ_O20, O20);
        values.put(CIHAZ_O21, O21);
        values.put(CIHAZ_O22, O22);
        values.put(CIHAZ_O23, O23);
        // Only the row whose id equals the last argument changes, and every column except id is
        // overwritten. An id with no matching row updates nothing.
        db.update(TABLE_NAME, values, CIHAZ_ID + " = ?",
                new String[] { String.valueOf(id) });
    }
}
