/*
 * Keeps device records in a single SQLite table, kitap_listesi, through Android's
 * SQLiteOpenHelper, which runs onCreate to build the table the first time the file is opened.
 * Callers add rows with kitapEkle. They edit rows with kitapDuzenle, matched by rapor_no, or
 * paylasimDuzenle, matched by id, and remove rows by id, by k_id or all at once. Reads come back
 * as Cursors the caller must close, as maps keyed by the CIHAZ_* column names, or as string lists.
 * Several readers fetch columns by position, so they rely on the column order fixed in onCreate,
 * where id is 0, k_id is 3, cihaz_adi is 9 and yorum is 26.
 */
package com.solbetec.proform4.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class Database extends SQLiteOpenHelper{
        /**
         * Android compares this with the version stored in an existing database file; raising it
         * makes the next open call onUpgrade instead of onCreate.
         */
        private static final int DATABASE_VERSION=1;
        private static final String DATABASE_NAME="sqllite_database";
        private static final String TABLE_NAME="kitap_listesi";
        /**
         * Column names used both to build the schema and as the keys in the maps returned by
         * kitapDetay, cihazcek and kitaplar, so callers can look values up with these same
         * constants.
         */
        public static String
                CIHAZ_ID="id",
                CIHAZ_PAYLASIM="paylasim",
                CIHAZ_TPAYLASIM="tpaylasim",
                CIHAZ_KID="k_id",
                CIHAZ_BIRLIK="birlik",
                CIHAZ_SAGLIK_TESISI="saglik_tesisi",
                CIHAZ_KUNYE="kunye",
                CIHAZ_RAPOR_NO="rapor_no",
                CIHAZ_TUR="tur",
                CIHAZ_CIHAZ_ADI="cihaz_adi",
                CIHAZ_MARKA="marka",
                CIHAZ_MODEL="model",
                CIHAZ_SERI_NO="seri_no",
                CIHAZ_LOKASYON="lokasyon",
                CIHAZ_KAL_TARIH="kal_tarih",
                CIHAZ_GEC_TARIH="gec_tarih",
                CIHAZ_RAPOR_TARIH="rapor_tarih",
                CIHAZ_KAL_YAPAN="kal_yapan",
                CIHAZ_UNVANI="unvani",
                CIHAZ_ZIMMET_SAHIBI="zimmet_sahibi",
                CIHAZ_NEZARET_EDEN="nezaret_eden",
                CIHAZ_FIZIKSEL_KONTROL="fiziksel_kontrol",
                CIHAZ_UYGUN="uygun",
                CIHAZ_UYGUNSUZ="uygunsuz",
                CIHAZ_SINIRLI_KULLANIM="sinirli_kullanim",
                CIHAZ_UZMAN_GORUSU="uzman_gorusu",
                CIHAZ_YORUM="yorum";
        public Database(Context context) {
            super(context,DATABASE_NAME,null,DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // The order of columns here fixes their positions in SELECT * results: id 0, paylasim
            // 1, tpaylasim 2, k_id 3, birlik 4 and so on up to yorum 26. kitapDetay, cihazcek,
            // getAllCihazAdi2 and getAllCihazId read by those positions, so adding or reordering a
            // column here shifts every one of them. AUTOINCREMENT keeps id values from being
            // reused after deletes.
            String
                    CREATE_TABLE="CREATE TABLE "+TABLE_NAME+
                    "("+
                    CIHAZ_ID+" INTEGER PRIMARY KEY AUTOINCREMENT,"+
                    CIHAZ_PAYLASIM+" TEXT,"+
                    CIHAZ_TPAYLASIM+" TEXT,"+
                    CIHAZ_KID+" int,"+
                    CIHAZ_BIRLIK+" TEXT,"+
                    CIHAZ_SAGLIK_TESISI+" TEXT,"+
                    CIHAZ_KUNYE+" TEXT,"+
                    CIHAZ_RAPOR_NO+" TEXT,"+
                    CIHAZ_TUR+" TEXT,"+
                    CIHAZ_CIHAZ_ADI+" TEXT,"+
                    CIHAZ_MARKA+" TEXT,"+
                    CIHAZ_MODEL+" TEXT,"+
                    CIHAZ_SERI_NO+" TEXT,"+
                    CIHAZ_LOKASYON+" TEXT,"+
                    CIHAZ_KAL_TARIH+" TEXT,"+
                    CIHAZ_GEC_TARIH+" TEXT,"+
                    CIHAZ_RAPOR_TARIH+" TEXT,"+
                    CIHAZ_KAL_YAPAN+" TEXT,"+
                    CIHAZ_UNVANI+" TEXT,"+
                    CIHAZ_ZIMMET_SAHIBI+" TEXT,"+
                    CIHAZ_NEZARET_EDEN+" TEXT,"+
                    CIHAZ_FIZIKSEL_KONTROL+" TEXT,"+
                    CIHAZ_UYGUN+" TEXT,"+
                    CIHAZ_UYGUNSUZ+" TEXT,"+
                    CIHAZ_SINIRLI_KULLANIM+" TEXT,"+
                    CIHAZ_UZMAN_GORUSU+" TEXT,"+
                    CIHAZ_YORUM+" TEXT"+
            ")";
            db.execSQL(CREATE_TABLE);
        }

        /**
         * Runs only when DATABASE_VERSION grows past the version stored in an existing file; with
         * an empty body the existing table stays as it is and onCreate is not called again, so
         * schema changes made in onCreate do not reach devices that already have the file.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int i, int i1) {

        }
        /**
         * Deletes the single row whose primary key id equals the argument; an id with no row
         * deletes nothing.
         */
        public void kitapSil(int id){
            SQLiteDatabase db=this.getWritableDatabase();
            db.delete(TABLE_NAME,CIHAZ_ID+" = ?",new String[]{String.valueOf(id)});
            db.close();
        }
        /**
         * Matches on k_id, not on id, so every row in that group goes: passing 7 removes all
         * records whose k_id is 7.
         */
        public void TümünüSil(int id){
            SQLiteDatabase db=this.getWritableDatabase();
            db.delete(TABLE_NAME,CIHAZ_KID+" = ?",new String[]{String.valueOf(id)});
            db.close();
        }
    /**
     * Removes the row with this primary key through a raw DELETE statement; the effect matches
     * kitapSil, but it takes a long id.
     */
    public void deleteNote(long id){
        SQLiteDatabase db = this.getReadableDatabase();
        String ids = String.valueOf(id);
        db.execSQL("DELETE FROM "+TABLE_NAME+" WHERE "+CIHAZ_ID+"="+id);
    }
        /**
         * Stores one new row. id is left out of the values so SQLite assigns the next
         * AUTOINCREMENT number. The parameters map one to one onto the columns in schema order,
         * and k_id is the only integer.
         */
        public boolean kitapEkle(String cihaz_paylasim
                ,String cihaz_tpaylasim
                ,int cihaz_k_id
                ,String cihaz_birligi
                ,String cihaz_saglik_tesisi
                ,String cihaz_kunyesi
                ,String cihaz_rapor_nosu
                ,String cihaz_turu
                ,String cihaz_cihaz_adi
                ,String cihaz_markasi
                ,String cihaz_modeli
                ,String cihaz_serisi
                ,String cihaz_lokasyonu
                ,String cihaz_kal_tarih
                ,String cihaz_gec_tarih
                ,String cihaz_rapor_tarih
                ,String cihaz_kal_yapan
                ,String cihaz_unvani
                ,String cihaz_zimmet_sahibi
                ,String cihaz_nezaret_eden
                ,String cihaz_fiziksel_kontrol
                ,String cihaz_uygun
                ,String cihaz_uygunsuz
                ,String cihaz_sinirli_kullanim
                ,String cihaz_uzman_gorusu
                ,String cihaz_yorum)
        {
            SQLiteDatabase db=this.getWritableDatabase();

            ContentValues values = new ContentValues();
            values.put(CIHAZ_PAYLASIM,cihaz_paylasim);
            values.put(CIHAZ_TPAYLASIM,cihaz_tpaylasim);
            values.put(CIHAZ_KID,cihaz_k_id);
            values.put(CIHAZ_BIRLIK,cihaz_birligi);
            values.put(CIHAZ_SAGLIK_TESISI, cihaz_saglik_tesisi);
            values.put(CIHAZ_KUNYE,cihaz_kunyesi);
            values.put(CIHAZ_RAPOR_NO,cihaz_rapor_nosu);
            values.put(CIHAZ_TUR,cihaz_turu);
            values.put(CIHAZ_CIHAZ_ADI,cihaz_cihaz_adi);
            values.put(CIHAZ_MARKA,cihaz_markasi);
            values.put(CIHAZ_MODEL,cihaz_modeli);
            values.put(CIHAZ_SERI_NO,cihaz_serisi);
            values.put(CIHAZ_LOKASYON,cihaz_lokasyonu);
            values.put(CIHAZ_KAL_TARIH,cihaz_kal_tarih);
            values.put(CIHAZ_GEC_TARIH,cihaz_gec_tarih);
            values.put(CIHAZ_RAPOR_TARIH,cihaz_rapor_tarih);
            values.put(CIHAZ_KAL_YAPAN,cihaz_kal_yapan);
            values.put(CIHAZ_UNVANI,cihaz_unvani);
            values.put(CIHAZ_ZIMMET_SAHIBI,cihaz_zimmet_sahibi);
            values.put(CIHAZ_NEZARET_EDEN,cihaz_nezaret_eden);
            values.put(CIHAZ_FIZIKSEL_KONTROL,cihaz_fiziksel_kontrol);
            values.put(CIHAZ_UYGUN,cihaz_uygun);
            values.put(CIHAZ_UYGUNSUZ,cihaz_uygunsuz);
            values.put(CIHAZ_SINIRLI_KULLANIM,cihaz_sinirli_kullanim);
            values.put(CIHAZ_UZMAN_GORUSU,cihaz_uzman_gorusu);
            values.put(CIHAZ_YORUM,cihaz_yorum);

                // The row id that insert returns is not read, so the method returns true on every
                // path.
                db.insert(TABLE_NAME,null,values);
                db.close();
            return true;
        }
    /**
     * Returns every row as an open Cursor; the caller owns the Cursor and must close it.
     */
    public Cursor getAllData(){
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor result=db.rawQuery("Select * from "+TABLE_NAME,null);
        return result;
    }
    /**
     * Selects rows that match both the given k_id and an exact cihaz_adi. k_id is written into the
     * SQL as a quoted text literal, e.g. k_id='5'. Because the column is declared int, SQLite
     * converts that text to the number 5 before comparing, so integer values still match.
     * cihaz_adi is bound as a parameter. The caller closes the returned Cursor.
     */
    public Cursor getOneData(int k_id,String cihaz_adi){
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor res = db.rawQuery("select * from "+TABLE_NAME+" WHERE "+CIHAZ_KID+"='"+k_id+"' AND "+CIHAZ_CIHAZ_ADI+"=?", new String[]{String.valueOf(cihaz_adi)});
        return res;
    }
    /**
     * Same k_id filter as getOneData3, but newest first: ORDER BY id DESC puts the highest, most
     * recently assigned id at position 0.
     */
    public Cursor getOneData2(int k_id){
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor res = db.rawQuery("select * from "+TABLE_NAME+" WHERE "+CIHAZ_KID+"='"+k_id+"'"+"ORDER BY "+CIHAZ_ID+" DESC", null);
        return res;
    }
    /**
     * Returns all rows for one k_id with no ORDER BY, so row order is whatever SQLite yields.
     */
    public Cursor getOneData3(int k_id){
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor res = db.rawQuery("select * from "+TABLE_NAME+" WHERE "+CIHAZ_KID+"='"+k_id+"'", null);
        return res;
    }
    /**
     * Collects cihaz_adi, column 9, from every row with this k_id and then removes duplicates.
     * Passing the list through a HashSet drops repeats but also loses row order: rows named A, B,
     * A give a two-element list in no defined order. No matching rows give an empty list.
     */
    public List<String> getAllCihazAdi2(int k_id){
        List<String> CihazAdi = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery("select * from kitap_listesi WHERE k_id='"+k_id+"'",null);
        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                CihazAdi.add(cursor.getString(9));
            } while (cursor.moveToNext());
        }
        // Both the cursor and the database can be closed here because only the copied strings
        // leave the method.
        cursor.close();
        db.close();
        // drop duplicate names
        HashSet<String> hashSet = new HashSet<>();
        hashSet.addAll(CihazAdi);

        CihazAdi.clear();
        CihazAdi.addAll(hashSet);
        return CihazAdi;
    }
    /**
     * Returns the id column, position 0, as strings for every row with this k_id. There are no
     * repeats because id is the primary key, and the order is whatever the query yields, since it
     * has no ORDER BY.
     */
    public List<String> getAllCihazId(int k_id){
        List<String> Id = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery("select * from kitap_listesi WHERE k_id='"+k_id+"'",null);
        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Id.add(cursor.getString(0));
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return Id;
    }
    /**
     * Copies one row, found by primary key, into a map keyed by the column constants; id itself is
     * not put in the map. An id with no row leaves the cursor empty, so the getCount check skips
     * the copy and an empty map comes back.
     */
    public HashMap<String,String> kitapDetay(int id){
        HashMap<String, String> kitap = new HashMap<>();
        String selectQuery = "SELECT * FROM "+TABLE_NAME+" WHERE id="+id;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery,null);

        cursor.moveToFirst();
        if (cursor.getCount()>0){

                kitap.put(CIHAZ_PAYLASIM, cursor.getString(1));
                kitap.put(CIHAZ_TPAYLASIM, cursor.getString(2));
                // k_id is read as an int and turned back into text, so the map holds decimal
                // strings such as "5".
                kitap.put(CIHAZ_KID, String.valueOf(cursor.getInt(3)));
                kitap.put(CIHAZ_BIRLIK, cursor.getString(4));
                kitap.put(CIHAZ_SAGLIK_TESISI, cursor.getString(5));
                kitap.put(CIHAZ_KUNYE,cursor.getString(6));
                kitap.put(CIHAZ_RAPOR_NO, cursor.getString(7));
                kitap.put(CIHAZ_TUR, cursor.getString(8));
                kitap.put(CIHAZ_CIHAZ_ADI, cursor.getString(9));
                kitap.put(CIHAZ_MARKA, cursor.getString(10));
                kitap.put(CIHAZ_MODEL,cursor.getString(11));
                kitap.put(CIHAZ_SERI_NO, cursor.getString(12));
                kitap.put(CIHAZ_LOKASYON, cursor.getString(13));
                kitap.put(CIHAZ_KAL_TARIH, cursor.getString(14));
                kitap.put(CIHAZ_GEC_TARIH, cursor.getString(15));
                kitap.put(CIHAZ_RAPOR_TARIH,cursor.getString(16));
                kitap.put(CIHAZ_KAL_YAPAN, cursor.getString(17));
                kitap.put(CIHAZ_UNVANI, cursor.getString(18));
                kitap.put(CIHAZ_ZIMMET_SAHIBI, cursor.getString(19));
                kitap.put(CIHAZ_NEZARET_EDEN,cursor.getString(20));
                kitap.put(CIHAZ_FIZIKSEL_KONTROL, cursor.getString(21));
                kitap.put(CIHAZ_UYGUN, cursor.getString(22));
                kitap.put(CIHAZ_UYGUNSUZ, cursor.getString(23));
                kitap.put(CIHAZ_SINIRLI_KULLANIM, cursor.getString(24));
                kitap.put(CIHAZ_UZMAN_GORUSU, cursor.getString(25));
                kitap.put(CIHAZ_YORUM, cursor.getString(26));


        }
        cursor.close();
        db.close();
        return kitap;
    }
    /**
     * Does the same copy as kitapDetay, but finds the row by rapor_no, bound as a parameter after
     * String.valueOf, so any type can be passed. An Integer 12 searches for "12", and null
     * searches for the text "null". When several rows share a report number only the first one the
     * cursor yields is returned; no match gives an empty map.
     */
    public <T> HashMap<String, String> cihazcek(T rapor_no){
        HashMap<String, String> kitap = new HashMap<>();
        String selectQuery = "SELECT * FROM "+TABLE_NAME+" WHERE rapor_no=?";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery,new String[]{String.valueOf(rapor_no)});

        cursor.moveToFirst();
        if (cursor.getCount()>0){

            kitap.put(CIHAZ_PAYLASIM, cursor.getString(1));
            kitap.put(CIHAZ_TPAYLASIM, cursor.getString(2));
            kitap.put(CIHAZ_KID, String.valueOf(cursor.getInt(3)));
            kitap.put(CIHAZ_BIRLIK, cursor.getString(4));
            kitap.put(CIHAZ_SAGLIK_TESISI, cursor.getString(5));
            kitap.put(CIHAZ_KUNYE,cursor.getString(6));
            kitap.put(CIHAZ_RAPOR_NO, cursor.getString(7));
            kitap.put(CIHAZ_TUR, cursor.getString(8));
            kitap.put(CIHAZ_CIHAZ_ADI, cursor.getString(9));
            kitap.put(CIHAZ_MARKA, cursor.getString(10));
            kitap.put(CIHAZ_MODEL,cursor.getString(11));
            kitap.put(CIHAZ_SERI_NO, cursor.getString(12));
            kitap.put(CIHAZ_LOKASYON, cursor.getString(13));
            kitap.put(CIHAZ_KAL_TARIH, cursor.getString(14));
            kitap.put(CIHAZ_GEC_TARIH, cursor.getString(15));
            kitap.put(CIHAZ_RAPOR_TARIH,cursor.getString(16));
            kitap.put(CIHAZ_KAL_YAPAN, cursor.getString(17));
            kitap.put(CIHAZ_UNVANI, cursor.getString(18));
            kitap.put(CIHAZ_ZIMMET_SAHIBI, cursor.getString(19));
            kitap.put(CIHAZ_NEZARET_EDEN,cursor.getString(20));
            kitap.put(CIHAZ_FIZIKSEL_KONTROL, cursor.getString(21));
            kitap.put(CIHAZ_UYGUN, cursor.getString(22));
            kitap.put(CIHAZ_UYGUNSUZ, cursor.getString(23));
            kitap.put(CIHAZ_SINIRLI_KULLANIM, cursor.getString(24));
            kitap.put(CIHAZ_UZMAN_GORUSU, cursor.getString(25));
            kitap.put(CIHAZ_YORUM, cursor.getString(26));


        }
        cursor.close();
        db.close();
        return kitap;
    }
        /**
         * Returns one map per row with this k_id, keyed by the column names the cursor reports, so
         * unlike kitapDetay the id column is included. getString returns the int k_id as text. No
         * match gives an empty list.
         */
        public ArrayList<HashMap<String, String>> kitaplar(int k_id){
            SQLiteDatabase db = this.getReadableDatabase();
            String selectQuery = "SELECT * FROM "+TABLE_NAME+" WHERE k_id="+k_id;
            Cursor cursor = db.rawQuery(selectQuery,null);
            ArrayList<HashMap<String, String>> kitaplist = new ArrayList<>();
            if(cursor.moveToFirst()) {
                do {
                    HashMap<String ,String> map = new HashMap<>();

                    for(int i=0 ;i<cursor.getColumnCount();i++)
                    {
                        map.put(cursor.getColumnName(i),cursor.getString(i));
                    }

                    kitaplist.add(map);
                } while (cursor.moveToNext());
            }
            cursor.close();
            db.close();
            return kitaplist;
        }
    public ArrayList<HashMap> getAllNotes( )
    {

        SQLiteDatabase db = this.getReadableDatabase();

        ArrayList<HashMap>listItems = new ArrayList<>();
        Cursor cursor = db.rawQuery("SELECT * FROM "+TABLE_NAME,new String[]{});
        if(cursor.moveToFirst())
        {
            do
            {
                HashMap veri = new HashMap();
                listItems.add(veri);
            }
            while(cursor.moveToNext());

        }
        cursor.close();
        return listItems; }
    /**
     * Overwrites every column except id and k_id on the rows whose rapor_no equals
     * cihaz_rapor_nosu. That same value is both written and used to find the rows, so this method
     * cannot change a row's report number, and a number not in the table updates nothing. All rows
     * sharing the report number are overwritten.
     */
    public void kitapDuzenle(String paylasim
            ,String tpaylasim
            ,String cihaz_birligi
            ,String cihaz_saglik_tesisi
            ,String cihaz_kunyesi
            ,String cihaz_rapor_nosu
            ,String cihaz_turu
            ,String cihaz_cihaz_adi
            ,String cihaz_marka
            ,String cihaz_model
            ,String cihaz_seri_no
            ,String cihaz_lokasyon
            ,String cihaz_kal_tarih
            ,String cihaz_gec_tarih
            ,String cihaz_rapor_tarih
            ,String cihaz_kal_yapan
            ,String cihaz_unvani
            ,String cihaz_zimmet_sahibi
            ,String cihaz_nezaret_eden
            ,String cihaz_fiziksel_kontrol
            ,String cihaz_uygun
            ,String cihaz_kal_uygunsuz
            ,String cihaz_sinirli_kullanim
            ,String cihaz_uzman_gorusu
            ,String cihaz_yorum ){

        SQLiteDatabase db=this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(CIHAZ_PAYLASIM,paylasim);
        values.put(CIHAZ_TPAYLASIM,tpaylasim);
        values.put(CIHAZ_BIRLIK,cihaz_birligi);
        values.put(CIHAZ_SAGLIK_TESISI, cihaz_saglik_tesisi);
        values.put(CIHAZ_KUNYE,cihaz_kunyesi);
        values.put(CIHAZ_RAPOR_NO,cihaz_rapor_nosu);
        values.put(CIHAZ_TUR,cihaz_turu);
        values.put(CIHAZ_CIHAZ_ADI,cihaz_cihaz_adi);
        values.put(CIHAZ_MARKA,cihaz_marka);
        values.put(CIHAZ_MODEL,cihaz_model);
        values.put(CIHAZ_SERI_NO,cihaz_seri_no);
        values.put(CIHAZ_LOKASYON,cihaz_lokasyon);
        values.put(CIHAZ_KAL_TARIH,cihaz_kal_tarih);
        values.put(CIHAZ_GEC_TARIH,cihaz_gec_tarih);
        values.put(CIHAZ_RAPOR_TARIH,cihaz_rapor_tarih);
        values.put(CIHAZ_KAL_YAPAN,cihaz_kal_yapan);
        values.put(CIHAZ_UNVANI,cihaz_unvani);
        values.put(CIHAZ_ZIMMET_SAHIBI,cihaz_zimmet_sahibi);
        values.put(CIHAZ_NEZARET_EDEN,cihaz_nezaret_eden);
        values.put(CIHAZ_FIZIKSEL_KONTROL,cihaz_fiziksel_kontrol);
        values.put(CIHAZ_UYGUN,cihaz_uygun);
        values.put(CIHAZ_UYGUNSUZ,cihaz_kal_uygunsuz);
        values.put(CIHAZ_SINIRLI_KULLANIM,cihaz_sinirli_kullanim);
        values.put(CIHAZ_UZMAN_GORUSU,cihaz_uzman_gorusu);
        values.put(CIHAZ_YORUM,cihaz_yorum);
        db.update(TABLE_NAME, values, CIHAZ_RAPOR_NO + " = ?",new String[]{cihaz_rapor_nosu});
    }
    /**
     * Changes only paylasim and tpaylasim on the row with this id; every other column keeps its
     * value.
     */
    public void paylasimDuzenle(String paylasim,String tpaylasim,int id){

        SQLiteDatabase db=this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(CIHAZ_PAYLASIM,paylasim);
        values.put(CIHAZ_TPAYLASIM,tpaylasim);
        db.update(TABLE_NAME, values, CIHAZ_ID + " = ?",new String[]{String.valueOf(id)});
    }
    /**
     * Counts rows by running SELECT * and reading the cursor's count, so the full result is
     * queried just to get the number.
     */
    public int getRowCount() {
        String countQuery = "SELECT  * FROM " + TABLE_NAME;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);

        int rowCount = cursor.getCount();
        db.close();
        cursor.close();
        return rowCount;
    }
    /**
     * A null where clause deletes every row. Because id uses AUTOINCREMENT, SQLite keeps the
     * highest id it has issued, so rows added after a reset continue numbering above the old ones
     * instead of starting at 1.
     */
    public void resetTables(){
        SQLiteDatabase db=this.getWritableDatabase();
        db.delete(TABLE_NAME,null,null);
        db.close();
    }

    }
