/*
 * Keeps a list of device names in its own SQLite database file, separate from the one Database
 * uses, with a single table of id and name. insertLabel3 adds one name per call, duplicates
 * included. getAllCihazAdi returns the stored names with repeats removed.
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

public class DbCihazAdi extends SQLiteOpenHelper {

    private static final int DATABASE_VERSION=1;
    private static final String DATABASE_NAME="DbCihazAdi";
    private static final String TABLE_LABELS="CihazAdi";
    private static String KEY_CIHAZ="CihazAdi";
    private static final String KEY_ID="id";

    public DbCihazAdi(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        String CREATE_CATEGORIES_TABLE="CREATE TABLE "+TABLE_LABELS+"("
                +KEY_ID+" INTEGER PRIMARY KEY,"
                +KEY_CIHAZ+" TEXT"+")";
        db.execSQL(CREATE_CATEGORIES_TABLE);
    }

    /**
     * Dropping and recreating the table on a version change discards every stored name.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int i, int i1) {
        db.execSQL("DROP TABLE IF EXISTS "+ TABLE_LABELS);
        onCreate(db);
    }
    /**
     * id is omitted, so SQLite fills it with a new rowid, since the column is INTEGER PRIMARY KEY.
     */
    public void insertLabel3(String CihazAdi){

        SQLiteDatabase db=this.getWritableDatabase();
        ContentValues values=new ContentValues();
        values.put(KEY_CIHAZ,CihazAdi);
        db.insert(TABLE_LABELS,null,values);
        db.close();
    }

    /**
     * Reads column 1, the name, from every row. The HashSet step removes repeats but leaves the
     * result in no defined order, and an empty table gives an empty list.
     */
    public List<String> getAllCihazAdi(){
        List<String> CihazAdi = new ArrayList<>();
        String selectQuery ="SELECT  * FROM "+TABLE_LABELS;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery,null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                CihazAdi.add(cursor.getString(1));
            } while (cursor.moveToNext());
        }
                cursor.close();
                db.close();
        // drop duplicate names
        HashSet<String> hashSet = new HashSet<>();
        hashSet.addAll(CihazAdi);

        CihazAdi.clear();
        CihazAdi.addAll(hashSet);
        return CihazAdi;
    }

}
