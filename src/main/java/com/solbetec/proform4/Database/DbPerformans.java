/*
 * Stores and reads records in one SQLite table through Android's SQLiteOpenHelper, where each
 * record holds fifty text fields O1 to O50, a text field rap and an integer k_id. Callers add a
 * record with cihazEkle, change it by id with cihazDuzenle and remove it by id with cihazSil. They
 * read records back as string maps by id (cihazDetay, cihazcek), by rap (cihazcek2) or as every
 * record of one k_id (cihazlar), and can list just the ids or rap values of one k_id. The table's
 * column order is fixed in onCreate: id, O1 to O50, rap, k_id. Several readers fetch values by
 * column position rather than by name, so that order is the contract that holds the methods
 * together.
 */
package com.solbetec.proform4.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The helper does not open the database file when it is constructed. The first getWritableDatabase
 * or getReadableDatabase call creates the file and runs onCreate if the file does not exist yet,
 * and every public method here starts with one of those calls.
 */
public class DbPerformans extends SQLiteOpenHelper {

    /**
     * Android compares this number with the version stored in the database file. onCreate runs
     * only when no file exists, so a schema change made in onCreate alone is not applied to a file
     * that already exists at this version.
     */
    private static final int DATABASE_VERSION = 1;
    /**
     * Name of the database file the helper creates and opens in the app's database directory.
     */
    private static final String DATABASE_NAME = "performans_database";
    private static final String TABLE_NAME = "performans_listesi";

    /**
     * The column-name constants serve both as names in SQL and as the keys of the maps the read
     * methods return, so callers can look up results with these same constants.
     */
    public static String CIHAZ_ID = "id";
    /**
     * Each O constant names a TEXT column whose position in the table equals its number, so O1 is
     * column 1 and O50 is column 50, because id takes position 0.
     */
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
    public static String CIHAZ_O24 = "O24";
    public static String CIHAZ_O25 = "O25";
    public static String CIHAZ_O26 = "O26";
    public static String CIHAZ_O27 = "O27";
    public static String CIHAZ_O28 = "O28";
    public static String CIHAZ_O29 = "O29";


    public static String CIHAZ_O30 = "O30";
    public static String CIHAZ_O31 = "O31";
    public static String CIHAZ_O32 = "O32";
    public static String CIHAZ_O33 = "O33";
    public static String CIHAZ_O34 = "O34";
    public static String CIHAZ_O35 = "O35";
    public static String CIHAZ_O36 = "O36";
    public static String CIHAZ_O37 = "O37";
    public static String CIHAZ_O38 = "O38";
    public static String CIHAZ_O39 = "O39";

    public static String CIHAZ_O40 = "O40";
    public static String CIHAZ_O41 = "O41";
    public static String CIHAZ_O42 = "O42";
    public static String CIHAZ_O43 = "O43";
    public static String CIHAZ_O44 = "O44";
    public static String CIHAZ_O45 = "O45";
    public static String CIHAZ_O46 = "O46";
    public static String CIHAZ_O47 = "O47";
    public static String CIHAZ_O48 = "O48";
    public static String CIHAZ_O49 = "O49";

    public static String CIHAZ_O50 = "O50";
    /**
     * rap is the column after O50, at position 51, and k_id follows at position 52.
     * getAllCihazRapNo and the detail readers rely on these positions.
     */
    public static String CIHAZ_RAPOR_NO = "rap";
    public static String CIHAZ_KID = "k_id";

    /**
     * Passing null as the factory makes the platform use its default cursors.
     */
    public DbPerformans(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Runs once, inside the first database open that finds no file, to create the single table.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

        // Builds 53 columns in this order: id, O1 to O50, rap and k_id. Declaring k_id as "int"
        // gives it INTEGER affinity in SQLite, while the other fields are TEXT. Moving or
        // inserting a column here would shift the positions that the getString(index) readers
        // depend on.
        String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME + "(" + CIHAZ_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," + CIHAZ_O1 + " TEXT" + "," + CIHAZ_O2 + " TEXT" + "," + CIHAZ_O3 + " TEXT"+ "," + CIHAZ_O4 + " TEXT"+ "," + CIHAZ_O5 + " TEXT"+ "," + CIHAZ_O6 + " TEXT"+ "," + CIHAZ_O7 + " TEXT"+ "," + CIHAZ_O8 + " TEXT"+ "," + CIHAZ_O9 + " TEXT"+ "," + CIHAZ_O10 + " TEXT"+ "," + CIHAZ_O11 + " TEXT"+ "," + CIHAZ_O12 + " TEXT"+ "," + CIHAZ_O13 + " TEXT"+ "," + CIHAZ_O14 + " TEXT"+ "," + CIHAZ_O15 + " TEXT"+ "," + CIHAZ_O16 + " TEXT"+ "," + CIHAZ_O17 + " TEXT"+ "," + CIHAZ_O18 + " TEXT"+ "," + CIHAZ_O19 + " TEXT" + "," + CIHAZ_O20 + " TEXT"+ "," + CIHAZ_O21 + " TEXT"+ "," + CIHAZ_O22 + " TEXT"+ "," + CIHAZ_O23 + " TEXT"+ "," + CIHAZ_O24 + " TEXT"+ "," + CIHAZ_O25 + " TEXT"+ "," + CIHAZ_O26 + " TEXT"+ "," + CIHAZ_O27 + " TEXT"+"," + CIHAZ_O28 + " TEXT"+"," + CIHAZ_O29 + " TEXT"+"," + CIHAZ_O30 + " TEXT"+ "," + CIHAZ_O31 + " TEXT"+ "," + CIHAZ_O32 + " TEXT"+"," + CIHAZ_O33 + " TEXT"+"," + CIHAZ_O34 + " TEXT"+"," + CIHAZ_O35 + " TEXT"+"," + CIHAZ_O36 + " TEXT"+ "," + CIHAZ_O37 + " TEXT"+ "," + CIHAZ_O38 + " TEXT"+ "," + CIHAZ_O39 + " TEXT" + "," + CIHAZ_O40 + " TEXT"+ "," + CIHAZ_O41 + " TEXT"+ "," + CIHAZ_O42 + " TEXT"+ "," + CIHAZ_O43 + " TEXT"+ "," + CIHAZ_O44 + " TEXT"+ "," + CIHAZ_O45 + " TEXT"+ "," + CIHAZ_O46 + " TEXT"+"," + CIHAZ_O47 + " TEXT"+"," + CIHAZ_O48 + " TEXT"+"," + CIHAZ_O49 + " TEXT"+ "," + CIHAZ_O50 + " TEXT" + ","  + CIHAZ_RAPOR_NO + " TEXT" + ","  + CIHAZ_KID + " int" + ")";
        db.execSQL(CREATE_TABLE);
    }


    /**
     * Has no body, so a version change leaves the existing table and its rows as they are.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Removes the row whose id equals num. If no row has that id, no rows change and no error is
     * raised.
     */
    public void cihazSil(int num) {
        SQLiteDatabase db = this.getWritableDatabase();
        // The id is passed as a bound argument, so it is compared as a value, not pasted into the
        // SQL text.
        db.delete(TABLE_NAME, CIHAZ_ID + " = ?", new String[]{String.valueOf(num)});
        db.close();
    }

    /**
     * Inserts one new row. SQLite assigns id through AUTOINCREMENT, so the id is never taken from
     * the caller. k_id records which group the row belongs to, and that is the value cihazlar and
     * the list methods later filter on.
     */
    public boolean cihazEkle(String O1, String O2, String O3,String O4, String O5, String O6,String O7, String O8, String O9,String O10, String O11, String O12,String O13, String O14, String O15,String O16, String O17, String O18,String O19, String O20, String O21,String O22, String O23, String O24,String O25, String O26, String O27,String O28, String O29, String O30,String O31, String O32, String O33,String O34, String O35, String O36,String O37, String O38, String O39,String O40, String O41, String O42,String O43, String O44, String O45,String O46, String O47, String O48,String O49, String O50, String rap, int k_id) {

        SQLiteDatabase db = this.getWritableDatabase();
        // The ContentValues keys are the column names. Putting a null String stores SQL NULL in
        // that column.
        ContentValues values = new ContentValues();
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
        values.put(CIHAZ_O24, O24);
        values.put(CIHAZ_O25, O25);
        values.put(CIHAZ_O26, O26);
        values.put(CIHAZ_O27, O27);
        values.put(CIHAZ_O28, O28);
        values.put(CIHAZ_O29, O29);
        values.put(CIHAZ_O30, O30);
        values.put(CIHAZ_O31, O31);
        values.put(CIHAZ_O32, O32);
        values.put(CIHAZ_O33, O33);
        values.put(CIHAZ_O34, O34);
        values.put(CIHAZ_O35, O35);
        values.put(CIHAZ_O36, O36);
        values.put(CIHAZ_O37, O37);
        values.put(CIHAZ_O38, O38);
        values.put(CIHAZ_O39, O39);
        values.put(CIHAZ_O40, O40);
        values.put(CIHAZ_O41, O41);
        values.put(CIHAZ_O42, O42);
        values.put(CIHAZ_O43, O43);
        values.put(CIHAZ_O44, O44);
        values.put(CIHAZ_O45, O45);
        values.put(CIHAZ_O46, O46);
        values.put(CIHAZ_O47, O47);
        values.put(CIHAZ_O48, O48);
        values.put(CIHAZ_O49, O49);
        values.put(CIHAZ_O50, O50);
        values.put(CIHAZ_RAPOR_NO, rap);
        // k_id is put as an Integer, so it is stored as a number and matches the numeric filters
        // in the readers.
        values.put(CIHAZ_KID, k_id);
        // insert yields the new row id, or -1 on failure, but that id is not passed back. Callers
        // that need it can look it up with getAllCihazId.
        db.insert(TABLE_NAME, null, values);
        db.close();
        // true is returned once insert has returned, whatever row id it produced.
        return true;
    }

    /**
     * Returns O1 to O50 and rap for the row with this id, keyed by the column constants. The map
     * has no id or k_id entry, and it is empty when no row matches.
     */
    public HashMap<String, String> cihazDetay(int num) {
        HashMap<String, String> kitap = new HashMap<String, String>();
        // num is an int, so the WHERE clause always ends in a plain numeric literal, for example
        // "WHERE id=12".
        String selectQuery = "SELECT  * FROM " + TABLE_NAME + " WHERE id=" + num;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        // With zero rows, moveToFirst returns false and leaves the cursor before the first row.
        // The getCount check below keeps every getString call from running in that case.
        cursor.moveToFirst();
        if (cursor.getCount() > 0) {
            // Positions are read directly: index 1 is O1 because index 0 is id. For the same
            // reason, index 51 below is rap.
            kitap.put(CIHAZ_O1, cursor.getString(1));
            kitap.put(CIHAZ_O2, cursor.getString(2));
            kitap.put(CIHAZ_O3, cursor.getString(3));
            kitap.put(CIHAZ_O4, cursor.getString(4));
            kitap.put(CIHAZ_O5, cursor.getString(5));
            kitap.put(CIHAZ_O6, cursor.getString(6));
            kitap.put(CIHAZ_O7, cursor.getString(7));
            kitap.put(CIHAZ_O8, cursor.getString(8));
            kitap.put(CIHAZ_O9, cursor.getString(9));
            kitap.put(CIHAZ_O10, cursor.getString(10));

            kitap.put(CIHAZ_O11, cursor.getString(11));
            kitap.put(CIHAZ_O12, cursor.getString(12));
            kitap.put(CIHAZ_O13, cursor.getString(13));
            kitap.put(CIHAZ_O14, cursor.getString(14));
            kitap.put(CIHAZ_O15, cursor.getString(15));
            kitap.put(CIHAZ_O16, cursor.getString(16));
            kitap.put(CIHAZ_O17, cursor.getString(17));
            kitap.put(CIHAZ_O18, cursor.getString(18));
            kitap.put(CIHAZ_O19, cursor.getString(19));
            kitap.put(CIHAZ_O20, cursor.getString(20));

            kitap.put(CIHAZ_O21, cursor.getString(21));
            kitap.put(CIHAZ_O22, cursor.getString(22));
            kitap.put(CIHAZ_O23, cursor.getString(23));
            kitap.put(CIHAZ_O24, cursor.getString(24));
            kitap.put(CIHAZ_O25, cursor.getString(25));
            kitap.put(CIHAZ_O26, cursor.getString(26));
            kitap.put(CIHAZ_O27, cursor.getString(27));
            kitap.put(CIHAZ_O28, cursor.getString(28));
            kitap.put(CIHAZ_O29, cursor.getString(29));
            kitap.put(CIHAZ_O30, cursor.getString(30));

            kitap.put(CIHAZ_O31, cursor.getString(31));
            kitap.put(CIHAZ_O32, cursor.getString(32));
            kitap.put(CIHAZ_O33, cursor.getString(33));
            kitap.put(CIHAZ_O34, cursor.getString(34));
            kitap.put(CIHAZ_O35, cursor.getString(35));
            kitap.put(CIHAZ_O36, cursor.getString(36));
            kitap.put(CIHAZ_O37, cursor.getString(37));
            kitap.put(CIHAZ_O38, cursor.getString(38));
            kitap.put(CIHAZ_O39, cursor.getString(39));
            kitap.put(CIHAZ_O40, cursor.getString(40));

            kitap.put(CIHAZ_O41, cursor.getString(41));
            kitap.put(CIHAZ_O42, cursor.getString(42));
            kitap.put(CIHAZ_O43, cursor.getString(43));
            kitap.put(CIHAZ_O44, cursor.getString(44));
            kitap.put(CIHAZ_O45, cursor.getString(45));
            kitap.put(CIHAZ_O46, cursor.getString(46));
            kitap.put(CIHAZ_O47, cursor.getString(47));
            kitap.put(CIHAZ_O48, cursor.getString(48));
            kitap.put(CIHAZ_O49, cursor.getString(49));
            kitap.put(CIHAZ_O50, cursor.getString(50));
            // rap is read from position 51. k_id at position 52 is not copied into the map.
            kitap.put(CIHAZ_RAPOR_NO, cursor.getString(51));
        }
        // The cursor is closed before the database so that its resources are released while the
        // connection is still open.
        cursor.close();
        db.close();
        return kitap;
    }

    /**
     * Runs the same id query as cihazDetay and builds the same map, with O1 to O50 and rap and no
     * id or k_id. It gives an empty map when the id is not found.
     */
    public HashMap<String, String> cihazcek(int num) {
        HashMap<String, String> kitap = new HashMap<String, String>();
        String selectQuery = "SELECT  * FROM " + TABLE_NAME + " WHERE id=" + num;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        cursor.moveToFirst();
        if (cursor.getCount() > 0) {
            kitap.put(CIHAZ_O1, cursor.getString(1));
            kitap.put(CIHAZ_O2, cursor.getString(2));
            kitap.put(CIHAZ_O3, cursor.getString(3));
            kitap.put(CIHAZ_O4, cursor.getString(4));
            kitap.put(CIHAZ_O5, cursor.getString(5));
            kitap.put(CIHAZ_O6, cursor.getString(6));
            kitap.put(CIHAZ_O7, cursor.getString(7));
            kitap.put(CIHAZ_O8, cursor.getString(8));
            kitap.put(CIHAZ_O9, cursor.getString(9));
            kitap.put(CIHAZ_O10, cursor.getString(10));

            kitap.put(CIHAZ_O11, cursor.getString(11));
            kitap.put(CIHAZ_O12, cursor.getString(12));
            kitap.put(CIHAZ_O13, cursor.getString(13));
            kitap.put(CIHAZ_O14, cursor.getString(14));
            kitap.put(CIHAZ_O15, cursor.getString(15));
            kitap.put(CIHAZ_O16, cursor.getString(16));
            kitap.put(CIHAZ_O17, cursor.getString(17));
            kitap.put(CIHAZ_O18, cursor.getString(18));
            kitap.put(CIHAZ_O19, cursor.getString(19));
            kitap.put(CIHAZ_O20, cursor.getString(20));

            kitap.put(CIHAZ_O21, cursor.getString(21));
            kitap.put(CIHAZ_O22, cursor.getString(22));
            kitap.put(CIHAZ_O23, cursor.getString(23));
            kitap.put(CIHAZ_O24, cursor.getString(24));
            kitap.put(CIHAZ_O25, cursor.getString(25));
            kitap.put(CIHAZ_O26, cursor.getString(26));
            kitap.put(CIHAZ_O27, cursor.getString(27));
            kitap.put(CIHAZ_O28, cursor.getString(28));
            kitap.put(CIHAZ_O29, cursor.getString(29));
            kitap.put(CIHAZ_O30, cursor.getString(30));

            kitap.put(CIHAZ_O31, cursor.getString(31));
            kitap.put(CIHAZ_O32, cursor.getString(32));
            kitap.put(CIHAZ_O33, cursor.getString(33));
            kitap.put(CIHAZ_O34, cursor.getString(34));
            kitap.put(CIHAZ_O35, cursor.getString(35));
            kitap.put(CIHAZ_O36, cursor.getString(36));
            kitap.put(CIHAZ_O37, cursor.getString(37));
            kitap.put(CIHAZ_O38, cursor.getString(38));
            kitap.put(CIHAZ_O39, cursor.getString(39));
            kitap.put(CIHAZ_O40, cursor.getString(40));

            kitap.put(CIHAZ_O41, cursor.getString(41));
            kitap.put(CIHAZ_O42, cursor.getString(42));
            kitap.put(CIHAZ_O43, cursor.getString(43));
            kitap.put(CIHAZ_O44, cursor.getString(44));
            kitap.put(CIHAZ_O45, cursor.getString(45));
            kitap.put(CIHAZ_O46, cursor.getString(46));
            kitap.put(CIHAZ_O47, cursor.getString(47));
            kitap.put(CIHAZ_O48, cursor.getString(48));
            kitap.put(CIHAZ_O49, cursor.getString(49));
            kitap.put(CIHAZ_O50, cursor.getString(50));
            kitap.put(CIHAZ_RAPOR_NO, cursor.getString(51));
        }
        cursor.close();
        db.close();
        return kitap;
    }

    /**
     * Finds a row by its rap text and returns only O1 to O50, with no rap, id or k_id key. If
     * several rows share the same rap, only the first row the cursor yields is used.
     */
    public HashMap<String, String> cihazcek2(String num) {
        HashMap<String, String> kitap = new HashMap<String, String>();
        // rap is matched through a bound "?" argument, so any characters in num are treated as
        // data.
        String selectQuery = "SELECT  * FROM " + TABLE_NAME + " WHERE rap=?";
        SQLiteDatabase db = this.getReadableDatabase();
        // num is already a String. For a null num, String.valueOf returns the text "null", so the
        // query looks for that literal text and does not match a NULL column.
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(num)});
        cursor.moveToFirst();
        // An empty result skips the block and returns an empty map.
        if (cursor.getCount() > 0) {
            kitap.put(CIHAZ_O1, cursor.getString(1));
            kitap.put(CIHAZ_O2, cursor.getString(2));
            kitap.put(CIHAZ_O3, cursor.getString(3));
            kitap.put(CIHAZ_O4, cursor.getString(4));
            kitap.put(CIHAZ_O5, cursor.getString(5));
            kitap.put(CIHAZ_O6, cursor.getString(6));
            kitap.put(CIHAZ_O7, cursor.getString(7));
            kitap.put(CIHAZ_O8, cursor.getString(8));
            kitap.put(CIHAZ_O9, cursor.getString(9));
            kitap.put(CIHAZ_O10, cursor.getString(10));

            kitap.put(CIHAZ_O11, cursor.getString(11));
            kitap.put(CIHAZ_O12, cursor.getString(12));
            kitap.put(CIHAZ_O13, cursor.getString(13));
            kitap.put(CIHAZ_O14, cursor.getString(14));
            kitap.put(CIHAZ_O15, cursor.getString(15));
            kitap.put(CIHAZ_O16, cursor.getString(16));
            kitap.put(CIHAZ_O17, cursor.getString(17));
            kitap.put(CIHAZ_O18, cursor.getString(18));
            kitap.put(CIHAZ_O19, cursor.getString(19));
            kitap.put(CIHAZ_O20, cursor.getString(20));

            kitap.put(CIHAZ_O21, cursor.getString(21));
            kitap.put(CIHAZ_O22, cursor.getString(22));
            kitap.put(CIHAZ_O23, cursor.getString(23));
            kitap.put(CIHAZ_O24, cursor.getString(24));
            kitap.put(CIHAZ_O25, cursor.getString(25));
            kitap.put(CIHAZ_O26, cursor.getString(26));
            kitap.put(CIHAZ_O27, cursor.getString(27));
            kitap.put(CIHAZ_O28, cursor.getString(28));
            kitap.put(CIHAZ_O29, cursor.getString(29));
            kitap.put(CIHAZ_O30, cursor.getString(30));

            kitap.put(CIHAZ_O31, cursor.getString(31));
            kitap.put(CIHAZ_O32, cursor.getString(32));
            kitap.put(CIHAZ_O33, cursor.getString(33));
            kitap.put(CIHAZ_O34, cursor.getString(34));
            kitap.put(CIHAZ_O35, cursor.getString(35));
            kitap.put(CIHAZ_O36, cursor.getString(36));
            kitap.put(CIHAZ_O37, cursor.getString(37));
            kitap.put(CIHAZ_O38, cursor.getString(38));
            kitap.put(CIHAZ_O39, cursor.getString(39));
            kitap.put(CIHAZ_O40, cursor.getString(40));

            kitap.put(CIHAZ_O41, cursor.getString(41));
            kitap.put(CIHAZ_O42, cursor.getString(42));
            kitap.put(CIHAZ_O43, cursor.getString(43));
            kitap.put(CIHAZ_O44, cursor.getString(44));
            kitap.put(CIHAZ_O45, cursor.getString(45));
            kitap.put(CIHAZ_O46, cursor.getString(46));
            kitap.put(CIHAZ_O47, cursor.getString(47));
            kitap.put(CIHAZ_O48, cursor.getString(48));
            kitap.put(CIHAZ_O49, cursor.getString(49));
            kitap.put(CIHAZ_O50, cursor.getString(50));
        }
        cursor.close();
        db.close();
        return kitap;
    }



    /**
     * Collects every row whose k_id equals kid, with one map per row. The list is empty when there
     * are none.
     */
    public ArrayList<HashMap<String, String>> cihazlar(int kid) {
        SQLiteDatabase db = this.getReadableDatabase();

        // kid is an int, so the filter is a numeric literal compared against the INTEGER-affinity
        // k_id column.
        String selectQuery = "SELECT  * FROM " + TABLE_NAME + " WHERE k_id="+kid;
        Cursor cursor = db.rawQuery(selectQuery, null);

        ArrayList<HashMap<String, String>> kitaplist = new ArrayList<HashMap<String, String>>();
        // moveToFirst returns false on an empty result, so the do-while loop never reads from a
        // cursor that has no current row.
        if (cursor.moveToFirst()) {
            do {
                HashMap<String, String> map = new HashMap<String, String>();
                // Unlike the detail readers, this loop copies every column by its name, so each
                // map also contains id, rap and k_id. Numbers come back as their text form, so a
                // k_id of 7 is stored as "7".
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

    /**
     * Lists the rap value of each row with this k_id, in the order the cursor returns the rows,
     * with one entry per row including repeats.
     */
    public List<String> getAllCihazRapNo(int kid) {
        List<String> Id = new ArrayList<String>();
        SQLiteDatabase db = this.getWritableDatabase();
        // kid is written as a quoted literal, such as '5'. Because the k_id column has INTEGER
        // affinity, SQLite converts '5' to 5 before comparing, so rows stored with k_id 5 still
        // match.
        Cursor cursor = db.rawQuery("select * from " + TABLE_NAME + " WHERE k_id='"+kid+"'", null);
        if (cursor.moveToFirst()) {
            do {
                // Position 51 is rap, as laid out in onCreate. A NULL rap appears in the list as
                // null.
                Id.add(cursor.getString(51));
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return Id;
    }

    /**
     * Lists the id of each row with this k_id, as text, for example "3". These strings can be
     * parsed back to int for cihazSil, cihazDetay or cihazDuzenle.
     */
    public List<String> getAllCihazId(int kid) {
        List<String> Id = new ArrayList<String>();
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery("select * from " + TABLE_NAME + " WHERE k_id='"+kid+"'", null);
        if (cursor.moveToFirst()) {
            do {
                // Position 0 is the AUTOINCREMENT id, so the entries are non-null.
                Id.add(cursor.getString(0));
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return Id;
    }


    /**
     * Overwrites O1 to O50 and rap of the row with this id. k_id is not part of the update, so the
     * row keeps its group. If no row has this id, nothing is changed.
     */
    public void cihazDuzenle(String O1, String O2, String O3,String O4, String O5, String O6,String O7, String O8, String O9,String O10, String O11, String O12,String O13, String O14, String O15,String O16, String O17, String O18,String O19, String O20, String O21,String O22, String O23, String O24,String O25, String O26, String O27,String O28, String O29, String O30,String O31, String O32, String O33,String O34, String O35, String O36,String O37, String O38, String O39,String O40, String O41, String O42,String O43, String O44, String O45,String O46, String O47, String O48,String O49, String O50, String rap, int id) {


        SQLiteDatabase db = this.getWritableDatabase();
        // Every field is put into the values, so each one is replaced, and a null argument turns
        // that column into NULL.
        ContentValues values = new ContentValues();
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
        values.put(CIHAZ_O24, O24);
        values.put(CIHAZ_O25, O25);
        values.put(CIHAZ_O26, O26);
        values.put(CIHAZ_O27, O27);
        values.put(CIHAZ_O28, O28);
        values.put(CIHAZ_O29, O29);
        values.put(CIHAZ_O30, O30);
        values.put(CIHAZ_O31, O31);
        values.put(CIHAZ_O32, O32);
        values.put(CIHAZ_O33, O33);
        values.put(CIHAZ_O34, O34);
        values.put(CIHAZ_O35, O35);
        values.put(CIHAZ_O36, O36);
        values.put(CIHAZ_O37, O37);
        values.put(CIHAZ_O38, O38);
        values.put(CIHAZ_O39, O39);
        values.put(CIHAZ_O40, O40);
        values.put(CIHAZ_O41, O41);
        values.put(CIHAZ_O42, O42);
        values.put(CIHAZ_O43, O43);
        values.put(CIHAZ_O44, O44);
        values.put(CIHAZ_O45, O45);
        values.put(CIHAZ_O46, O46);
        values.put(CIHAZ_O47, O47);
        values.put(CIHAZ_O48, O48);
        values.put(CIHAZ_O49, O49);
        values.put(CIHAZ_O50, O50);
        values.put(CIHAZ_RAPOR_NO, rap);

        // update matches on id through a bound argument and changes at most one row, because id is
        // the primary key.
        db.update(TABLE_NAME, values, CIHAZ_ID + " = ?", new String[]{String.valueOf(id)});
    }
}
