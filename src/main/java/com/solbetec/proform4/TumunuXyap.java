/*
 * Walks every id the spinner holds for the k_id received in the intent, loads each record from
 * Database, shows its fields, and, where a record's tpaylasim is 1, writes paylasim "X" and
 * tpaylasim "0" back to that record. onCreate reads k_id, ing and lgn from the intent, fills the
 * spinner through loadSpinnerData, then runs motor. For every lgn other than "MEDİBİM" it then
 * shows a toast, opens ProForm with the same three extras and closes itself. Leaving through the
 * home button or the back key calls DbIstatistik.resetTables before finishing.
 */
package com.solbetec.proform4;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.navigation.NavigationView;
import com.solbetec.proform4.Database.Database;
import com.solbetec.proform4.Database.DbIstatistik;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class TumunuXyap extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, AdapterView.OnItemSelectedListener {
    /**
     * These views act as scratch storage: motor overwrites them once per record, so after the loop
     * they show only the last record.
     */
    TextView t1,t2,t3,t4,t5,t6,t7,t8,t9,t10,t11,t12,t13,t14,t15,t16,t17,t18,t19,t20,t21,t22,t23,t24;
    EditText e23,e25;
    Spinner sp3;
    /**
     * motor sets id anew for each spinner item, while k_id comes from the intent and decides which
     * ids loadSpinnerData lists.
     */
    int id,k_id;
    String ing,lgn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tumunuxyap);

        sp3 = (Spinner) findViewById(R.id.spinner3);
        t23 = (TextView) findViewById(R.id.textView23);
        t24 = (TextView) findViewById(R.id.textView24);
        e23 = (EditText) findViewById(R.id.paylasim);
        e25 = (EditText) findViewById(R.id.tpaylasim);
        t1 = (TextView) findViewById(R.id.birlik);
        t2 = (TextView) findViewById(R.id.saglik_tesisi);
        t3  = (TextView) findViewById(R.id.kunye);
        t4 = (TextView) findViewById(R.id.rapor_no);
        t5 = (TextView) findViewById(R.id.cihaz_adi);
        t6 = (TextView) findViewById(R.id.marka);
        t7 = (TextView) findViewById(R.id.model);
        t8 = (TextView) findViewById(R.id.seri_no);
        t9 = (TextView) findViewById(R.id.lokasyon);
        t10 = (TextView) findViewById(R.id.kal_tarih);
        t11 = (TextView) findViewById(R.id.gec_tarih);
        t12 = (TextView) findViewById(R.id.rapor_tarih);
        t13 = (TextView) findViewById(R.id.kal_yapan);
        t20 = (TextView) findViewById(R.id.unvani);
        t14 = (TextView) findViewById(R.id.zimmet_sahibi);
        t15 = (TextView) findViewById(R.id.nezaret_eden);
        t16 = (TextView) findViewById(R.id.fiziksel_kontrol);
        t17 = (TextView) findViewById(R.id.uygun);
        t18 = (TextView) findViewById(R.id.uygunsuz);
        t19 = (TextView) findViewById(R.id.sinirli_kullanim);
        t21 = (TextView) findViewById(R.id.uzman_gorusu);
        t22 = (TextView) findViewById(R.id.yorum);

        Intent intent = getIntent();
        k_id=intent.getIntExtra("k_id",0);
        ing = intent.getStringExtra("ing");
        lgn = intent.getStringExtra("lgn");

        // The spinner must be filled before motor runs, because motor iterates over the spinner's
        // adapter; with no items loaded its loop body never executes.
        loadSpinnerData();
        sp3.setOnItemSelectedListener(this);

        if (lgn.equals("DTS")) {
            try {
                motor();
                Toast.makeText(getApplicationContext(), "Başarılı.", Toast.LENGTH_LONG).show();
                Intent i = new Intent(getApplicationContext(), ProForm.class);
                i.putExtra("k_id", k_id);
                i.putExtra("ing", ing);
                i.putExtra("lgn", lgn);
                startActivity(i);
                finish();
            } catch (NumberFormatException nfe) {
                System.out.println("Gönderimler iptal edilemedi! " + nfe);
            }
        }
        else if (lgn.equals("MEDİBİM")) {
            // Here motor runs with no catch, toast or navigation, so the activity stays open
            // showing the last record.
            this.motor();
        }
        else {
            try {
                motor();
                Toast.makeText(getApplicationContext(), "Başarılı.", Toast.LENGTH_LONG).show();
                Intent i = new Intent(getApplicationContext(), ProForm.class);
                i.putExtra("k_id", k_id);
                i.putExtra("ing", ing);
                i.putExtra("lgn", lgn);
                startActivity(i);
                finish();
            } catch (NumberFormatException nfe) {
                System.out.println("Gönderimler iptal edilemedi! " + nfe);
            }
        }
    }

    /**
     * Returns the number of items visited, which equals sp3.getCount() once the loop completes;
     * onCreate ignores it. Values pass through t23, e23 and e25, so the write-back reads exactly
     * what was just put on screen.
     */
    private int motor(){

        int x;
        for(x=0; x< sp3.getCount(); x++){
            t23.setText(sp3.getItemAtPosition(x).toString());	//set the text
            // Each spinner label must parse as an int: "12" gives id 12, while a non-numeric label
            // throws out of the loop.
            id = Integer.parseInt(t23.getText().toString());
            Database db = new Database(getApplicationContext());
            HashMap<String ,String> map = db.kitapDetay(id);
            db.close();
            e23.setText(map.get("paylasim").toString());
            e25.setText(map.get("tpaylasim").toString());
            t1.setText(map.get("birlik"));
            t2.setText(map.get("saglik_tesisi").toString());
            t3.setText(map.get("kunye").toString());
            t4.setText(map.get("rapor_no").toString());
            t5.setText(map.get("cihaz_adi").toString());
            t6.setText(map.get("marka").toString());
            t7.setText(map.get("model").toString());
            t8.setText(map.get("seri_no").toString());
            t9.setText(map.get("lokasyon").toString());
            t10.setText(map.get("kal_tarih").toString());
            t11.setText(map.get("gec_tarih").toString());
            t12.setText(map.get("rapor_tarih").toString());
            t13.setText(map.get("kal_yapan").toString());
            t20.setText(map.get("unvani").toString());
            t14.setText(map.get("zimmet_sahibi").toString());
            t15.setText(map.get("nezaret_eden").toString());
            t16.setText(map.get("fiziksel_kontrol").toString());
            t17.setText(map.get("uygun").toString());
            t18.setText(map.get("uygunsuz").toString());
            t19.setText(map.get("sinirli_kullanim").toString());
            t21.setText(map.get("uzman_gorusu").toString());
            t22.setText(map.get("yorum").toString());

            // The AtomicInteger starts at 0, so an empty or non-numeric tpaylasim is only logged
            // and counts as 0, which leaves the record unchanged.
            AtomicInteger myNum = new AtomicInteger();
            try {
                myNum.set(Integer.parseInt(e25.getText().toString()));
            } catch (NumberFormatException nfe) {
                System.out.println("Could not parse " + nfe);
            }
            // Example: a stored tpaylasim "1" becomes paylasim "X" and tpaylasim "0" for this id,
            // while "0" or "2" skips the update; once written, a later run finds "0" and leaves
            // the record alone.
            if (myNum.get() == 1){
                e23.setText("X");
                e25.setText("0");

                String paylasim = e23.getText().toString();
                String tpaylasim = e25.getText().toString();
                Database db4 = new Database(getApplicationContext());
                db4.paylasimDuzenle(paylasim,tpaylasim,id);

                db4.close();

            }
        }
        return x;
    }
    /**
     * Lists the strings returned by getAllCihazId for the current k_id as spinner items; these
     * labels are what motor later parses as ids.
     */
    private void loadSpinnerData() {
        // database handler
        Database db3 = new Database(getApplicationContext());

        // Loading spinner data from database
        List<String> lables4 = db3.getAllCihazId(k_id);

        // Creating adapter for spinner
        ArrayAdapter<String> dataAdapter4 = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, lables4);

        // Drop down layout style - list view with radio button
        dataAdapter4.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // attaching data adapter to spinner
        sp3.setAdapter(dataAdapter4);
        db3.close();
    }
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // On selecting a spinner item
        String item = parent.getItemAtPosition(position).toString();
        // Copies the selected id into t23, the same view motor uses as its per-item buffer.
        t23.setText(sp3.getSelectedItem().toString());
    }
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        return false;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    public boolean onOptionsItemSelected(MenuItem item){
        switch (item.getItemId()){
            case android.R.id.home:
                // The home button clears the DbIstatistik tables before leaving, the same as the
                // back-key path.
                DbIstatistik dbx = new DbIstatistik(getApplicationContext());
                dbx.resetTables();
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = getIntent();
            DbIstatistik dbx = new DbIstatistik(getApplicationContext());
            dbx.resetTables();
            // The lgn extra goes onto this activity's own intent, and the back event is still
            // passed to super after finish.
            intent.putExtra("lgn", lgn);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
