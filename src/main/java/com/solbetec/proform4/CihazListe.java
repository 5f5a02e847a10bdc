/*
 * Shows the devices recorded for one health facility, read from the local database for the
 * facility id that arrives in the intent. onCreate fills the main list with one DataProvider per
 * cursor row. onResume builds a second, hidden list of "report - device - location" strings. The
 * search box filters that second list and swaps it with the main one while any text is typed.
 * Tapping, long-pressing, the add button and menu actions open other screens. Each forwards k_id,
 * ing and lgn unchanged, and most of them finish this activity.
 */
package com.solbetec.proform4;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.solbetec.proform4.Adapters.DataProvider;
import com.solbetec.proform4.Adapters.ListAdapter;
import com.solbetec.proform4.Database.Database;
import com.solbetec.proform4.Database.DbSaglikTesisi;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class CihazListe extends AppCompatActivity implements
        NavigationView.OnNavigationItemSelectedListener {

    /**
     * Opened for reading in onCreate. The main list is built from its cursor, while deletes and
     * the search data go through separate Database instances.
     */
    Database database;
    SQLiteDatabase sqLiteDatabase;
    ListView listView;
    ListAdapter listAdapter;
    Cursor cursor;
    // Arama listesinde gösterilen cihaz metinleri
    String[] kitap_adlari;

    String[] kitap_adlari2;
    // Cihaz kimliklerini depolamak için bir dizi
    int[] kitap_idler;

    // Tüm kayıtlar, her biri bir HashMap olarak ArrayList içinde tutulur
    ArrayList<HashMap<String, String>> kitap_liste;
    int id;
    int k_id; // Sağlık tesisine ait id numarası
    int detay;
    String rapor_no;
    /**
     * lgn and ing come from the starting intent and are only forwarded. ing is also sent under the
     * "gid" key to tabmain.
     */
    String lgn;
    String ing;
    /**
     * The search list. It stays null until onResume finds at least one device, so
     * onQueryTextChange checks it before use.
     */
    ListView lv;
    ArrayAdapter<String> adapter;
    EditText inputSearch;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cihazliste);

        listView = findViewById(R.id.list_view);
        database = new Database(getApplicationContext());
        sqLiteDatabase = database.getReadableDatabase();

        Intent intent = getIntent();
        // Falls back to 0 when the starting intent carries no "k_id" extra.
        k_id = intent.getIntExtra("k_id",0);
        ing = intent.getStringExtra("ing");
        lgn = intent.getStringExtra("lgn");


        // Each row is read by fixed column position: 0 is the device id, 1 the sharing value, 2
        // the facility id, 7 the facility name, 9 the report number and 13 the location.
        cursor = database.getOneData2(k_id); // k_id'ye ait kayıtları getirir

        listAdapter = new ListAdapter(getApplicationContext(), R.layout.cihaz_listesi_gorunumu);
        listView.setAdapter(listAdapter);

        // moveToFirst returns false on an empty cursor, so the loop is skipped and the list stays
        // empty; the cursor is still closed below.
        if (cursor.moveToFirst()) {
            do {
                // These locals shadow the id and k_id fields. The field k_id from the intent is
                // the one forwarded by every listener.
                int id =cursor.getInt(0);
                int k_id = cursor.getInt(2);
                String saglik_tesisi = cursor.getString(7);
                String rapor_no = cursor.getString(9);
                String lokasyon = cursor.getString(13);
                String paylasim = cursor.getString(1);

                DataProvider dataProvider = new DataProvider(saglik_tesisi,rapor_no,lokasyon,paylasim,id,k_id);
                listAdapter.add(dataProvider);
            } while (cursor.moveToNext());
        }
        // Closed once all rows are copied into DataProvider objects, so the adapter no longer
        // depends on the cursor.
        cursor.close();

        // Uzun dokunuşta cihazı silme onayı sorulur
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long rowId) {
                listView.getItemAtPosition(position);
                // Declared final so both dialog button listeners below can capture the pressed
                // device's id.
                final int id=((DataProvider)listView.getItemAtPosition(position)).getid();
                AlertDialog alertDialog = new AlertDialog.Builder(CihazListe.this)
                        .setTitle("Cihaz Sil!")
                        .setMessage("Cihazı Silmek İstediğinize Emin misiniz?")
                        .setPositiveButton("Sil", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Database db = new Database(getApplicationContext());
                                // After the delete, this screen restarts itself with the same
                                // extras and finishes. The list is rebuilt from the database
                                // rather than by removing the item from the adapter.
                                db.kitapSil(id);
                                Toast.makeText(getApplicationContext(),"Kayıt Başarıyla Silindi!",Toast.LENGTH_LONG).show();
                                Intent intent = new Intent(getApplicationContext(),CihazListe.class);
                                intent.putExtra("k_id",k_id);
                                intent.putExtra("ing",ing);
                                intent.putExtra("lgn",lgn);
                                startActivity(intent);
                                finish();

                            }
                        })
                        .setNegativeButton("İptal Et",null)
                        .setNeutralButton("Detay", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(getApplicationContext(),CihazDetay.class);
                                // Only the detail path sends the device id to CihazDetay, together
                                // with the same three extras as the other paths.
                                intent.putExtra("id",id);
                                intent.putExtra("k_id",k_id);
                                intent.putExtra("ing",ing);
                                intent.putExtra("lgn",lgn);
                                startActivity(intent);
                                finish();
                            }
                        })
                        .create();
                alertDialog.show();
                // Returning true marks the long press as handled, so the plain item click listener
                // does not also run.
                return true;
            }
        });

        // Listede tıklanan cihazın detayları açılır
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                                    long arg3) {
                listView.getItemAtPosition(arg2);
                final int id=((DataProvider)listView.getItemAtPosition(arg2)).getid();
                // rap carries the value from getsaglik_tesisi, which is the facility name read
                // from column 7.
                final String rap=((DataProvider)listView.getItemAtPosition(arg2)).getsaglik_tesisi();
                String gid = ing;
                Intent intent = new Intent(getApplicationContext(),tabmain.class);
                intent.putExtra("id",id);
                intent.putExtra("gid",gid);
                intent.putExtra("k_id",k_id);
                intent.putExtra("ing",ing);
                intent.putExtra("lgn",lgn);
                // det is set to 1 here and in the search list path. The add button in onResume
                // sends neither det nor id to tabmain.
                intent.putExtra("det",1);
                intent.putExtra("rap",rap);
                startActivity(intent);
                finish();
            }
        });
    }

    // Ekleme butonu ve arama listesi her dönüşte yeniden hazırlanır
    @Override
    public void onResume(){

        super.onResume();
        // The listener is set again on every resume; each set replaces the previous one.
        FloatingActionButton fab = findViewById(R.id.imageButton);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String gid = ing;
                Intent i =  new Intent(CihazListe.this,tabmain.class);
                i.putExtra("gid",gid);
                i.putExtra("k_id",k_id);
                i.putExtra("ing",ing);
                i.putExtra("lgn",lgn);
                startActivity(i);
                finish();
            }
        });

        Database db = new Database(getApplicationContext());
        // Each map is expected to hold the keys rapor_no, cihaz_adi, lokasyon and id, all as
        // strings.
        kitap_liste = db.kitaplar(k_id);

        // Kayıt sayısı 0 ise henüz cihaz eklenmemiş demektir
        if(kitap_liste.size() == 0){
            // In this branch adapter and lv are not touched. On a first resume they stay null,
            // which the search listener checks.
            Toast.makeText(getApplicationContext(), "Henüz Cihaz Eklenmemiş.\nYukarıdaki + Butonundan Ekleyiniz", Toast.LENGTH_LONG).show();
        }
        else {
            // Kitap adlari dizisi büyüklüğünü kayit sayısı karar
            kitap_adlari = new String[kitap_liste.size()];

            // Kitap idler Dizisi büyüklüğü kayit sayısı karar
            kitap_idler = new int[kitap_liste.size()];

            // Kayıt döngü
            for(int i = 0; i < kitap_liste.size(); i++){
                // For example, rapor_no "15", cihaz_adi "Pump" and lokasyon "Room 3" give "15 -
                // Pump - Room 3".
                kitap_adlari[i] = kitap_liste.get(i).get("rapor_no") +" - "+kitap_liste.get(i).get("cihaz_adi") +" - "+kitap_liste.get(i).get("lokasyon");
                // kitap_idler runs parallel to kitap_adlari and kitap_liste, so one index
                // addresses the same device in all three. A non-numeric id would make parseInt
                // throw NumberFormatException.
                kitap_idler[i] = Integer.parseInt(kitap_liste.get(i).get("id"));
            }

            lv = findViewById(R.id.list_view2);

            // Arama listesi için cihaz metinlerini gösteren adaptör
            adapter = new ArrayAdapter<>(this, R.layout.list_item, R.id.cihazadi, kitap_adlari);

            // ListView için adaptör ayarlayın
            lv.setAdapter(adapter);
            // Hidden until the search box has text; onQueryTextChange switches it with the main
            // list.
            lv.setVisibility(View.INVISIBLE);

            // Listedeki herhangi bir öğeye tıklama dinleyici ekleyin
            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                                        long arg3) {

                    final String gid = ing;
                    // tıklanan nesne açmak için bir intent başlayın
                    Intent intent = new Intent(getApplicationContext(), tabmain.class);

                    // Filtrelenmiş listedeki konum, asıl dizideki konuma çevrilir
                    int index = -1;
                    // arg2 is a position in the filtered list, so the string is taken from the
                    // adapter, not from kitap_adlari.
                    String secilen = adapter.getItem(arg2);
                    // For example, if the filter leaves only the entries originally at 2 and 5 and
                    // the second row is tapped, secilen is kitap_adlari[5] and index becomes 5.
                    for (int j = 0; j < kitap_adlari.length; j++) {
                        if (kitap_adlari[j] == secilen) {
                            index = j;
                            break;
                        }
                    }
                    // Entries are matched by reference, so two devices with the same report, name
                    // and location resolve to the entry that was tapped. The fallback to the
                    // filtered position applies only when the entry is not found at all.
                    if (index < 0) {
                        index = arg2;
                    }

                    // Seçilen cihazın kimliği gönderilir
                    intent.putExtra("id", kitap_idler[index]);
                    intent.putExtra("gid",gid);
                    intent.putExtra("k_id",k_id);
                    intent.putExtra("ing",ing);
                    intent.putExtra("lgn",lgn);
                    intent.putExtra("det",1);
                    // Unlike the main list path, rap here is the report number from the same index
                    // of kitap_liste.
                    intent.putExtra("rap",kitap_liste.get(index).get("rapor_no"));

                    // Yeni bir etkinlik başlatmak
                    startActivity(intent);
                    finish();

                }
            });
            kitap_liste = db.kitaplar(k_id);
            // Shows the record count of this fresh query, for example "3 Adet".
            Toast.makeText(getApplicationContext(), kitap_liste.size() + " Adet", Toast.LENGTH_LONG).show();
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.listmain, menu);

        // Search Ayarları Kodlama Aşağıdaki Gibi
        MenuItem item=menu.findItem(R.id.ara);
        // The menu item's action view is cast to the framework SearchView, the type imported here.
        SearchView searchView=(SearchView) item.getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit handling to the SearchView's default behaviour.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Hiç cihaz yoksa arama listesi kurulmamıştır
                if (adapter == null || lv == null) {
                    return false;
                }
                // ArrayAdapter filtering runs asynchronously, so the list contents may update
                // after the visibility switch below.
                adapter.getFilter().filter(newText);
                // A blank or whitespace-only query brings the full main list back. Any other text
                // shows the filtered search list in its place.
                if (newText.toString().trim().equals("")) {
                    listView.setVisibility(View.VISIBLE);
                    lv.setVisibility(View.INVISIBLE);
                }else{
                    listView.setVisibility(View.INVISIBLE);
                    lv.setVisibility(View.VISIBLE);
                }
                return false;
            }
        });

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // Menüde Ana Sayfaya Git Şeçeneğini Şeçme
        if (item.getItemId() == android.R.id.home) {
            Intent intent2 = new Intent(getApplicationContext(),ProForm.class);
            intent2.putExtra("k_id",k_id);
            intent2.putExtra("ing",ing);
            intent2.putExtra("lgn",lgn);
            startActivity(intent2);
            finish();
            return true;
        }

        if(id == R.id.toplugonder){
            progressDialog = new ProgressDialog(this);
            // setContentView is called after show() so that the custom progress layout replaces
            // the dialog's own layout, which it sets up on first show.
            progressDialog.show();
            progressDialog.setContentView(R.layout.progress_dialog);
            progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            Intent i = new Intent(CihazListe.this, TopluGonder.class);
            i.putExtra("k_id",k_id);
            i.putExtra("ing",ing);
            i.putExtra("lgn",lgn);
            startActivity(i);
            // finish() destroys this activity while the progress dialog is still showing;
            // onDestroy dismisses it.
            finish();
            return true;
        }

        // TumunuXyap ekranını aç
        if (id == R.id.action_settings) {
            progressDialog = new ProgressDialog(this);
            progressDialog.show();
            progressDialog.setContentView(R.layout.progress_dialog);
            progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            Intent i = new Intent(CihazListe.this, TumunuXyap.class);
            i.putExtra("k_id",k_id);
            i.putExtra("ing",ing);
            i.putExtra("lgn",lgn);
            startActivity(i);
            finish();
            return true;
        }
        // Unlike the other menu targets, this activity is not finished, so returning from
        // Istatistik resumes it and onResume rebuilds the search list.
        if (id == R.id.ic_istatistic) {
            Intent i = new Intent(CihazListe.this, Istatistik.class);
            i.putExtra("k_id",k_id);
            i.putExtra("ing",ing);
            i.putExtra("lgn",lgn);
            startActivity(i);
            return true;
        }

        // Hastane İsmini Sil Butonuna Basınca Gerçerleşim
        if (id == R.id.ic_liste_sil) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            alertDialog.setTitle("Uyarı");
            alertDialog.setMessage("Sağlık Tesisi Silinsin mi?");
            alertDialog.setPositiveButton("Evet", new  DialogInterface.OnClickListener(){
                public void onClick(DialogInterface dialog, int which) {
                    DbSaglikTesisi db = new DbSaglikTesisi(getApplicationContext());
                    // The facility row is deleted first, then every device stored under the same
                    // k_id, before going back to ProForm.
                    db.SaglikTesisiSil(k_id);

                    Database db2 = new Database(getApplicationContext());
                    db2.TümünüSil(k_id);
                    Toast.makeText(getApplicationContext(),"Sağlık Tesisi Başarıyla Silindi!",Toast.LENGTH_LONG).show();

                    Intent intent = new Intent(getApplicationContext(),ProForm.class);
                    intent.putExtra("k_id",k_id);
                    intent.putExtra("ing",ing);
                    intent.putExtra("lgn",lgn);
                    startActivity(intent);
                    finish();
                }
            });
            alertDialog.setNegativeButton("Hayır",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
            // This branch does not return true, so it falls through to the superclass handler
            // below.
            alertDialog.show();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Returns false, so navigation drawer selections are reported as not handled.
        return false;
    }

    @Override
    protected void onDestroy() {
        // Dismissed here because a dialog still showing when its activity is destroyed leaks its
        // window.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back navigation always goes to ProForm with the current extras, not to whatever screen
        // opened this one.
        Intent intent2 = new Intent(getApplicationContext(),ProForm.class);
        intent2.putExtra("k_id",k_id);
        intent2.putExtra("ing",ing);
        intent2.putExtra("lgn",lgn);
        startActivity(intent2);
        finish();
        super.onBackPressed();
    }

    // Telefonun Geri tuşunu aktif etme(Fiziksel)
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The hardware back key is handled directly here; returning true marks the key event as
        // consumed.
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent2 = new Intent(getApplicationContext(),ProForm.class);
            intent2.putExtra("k_id",k_id);
            intent2.putExtra("ing",ing);
            intent2.putExtra("lgn",lgn);
            startActivity(intent2);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
