/*
 * Shows per-device report counts for the user given by the "k_id" extra. onCreate fills the
 * spinner with that user's device names from Database and clears the DbIstatistik tables. motor
 * then walks every spinner entry, loads that device's reports into reportListView, and stores the
 * name with its row count in DbIstatistik. Those rows are read back into bookListView as "name
 * count" lines, and the total number of the user's records is shown below. Leaving by the home
 * button or the back key clears DbIstatistik again.
 */
package com.solbetec.proform4;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.navigation.NavigationView;
import com.solbetec.proform4.Adapters.DataProvider;
import com.solbetec.proform4.Adapters.ListAdapter;
import com.solbetec.proform4.Database.Database;
import com.solbetec.proform4.Database.DbCihazAdi;
import com.solbetec.proform4.Database.DbIstatistik;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Istatistik extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, AdapterView.OnItemSelectedListener {

    EditText textInput;

    Spinner deviceSpinner,deviceSpinner2;
    ListView reportListView,bookListView;
    ListAdapter listAdapter;
    ArrayAdapter<String> adapter;
    ArrayList<HashMap<String, String>> kitap_liste,kitap_liste2;
    String[] kitap_adlari,kitap_adlari2;
    int[] kitap_idler,kitap_idler2;
    TextView selectedLabelView;
    String lgn;
    TextView totalCountView;
    /**
     * Defaults to 0 when the "k_id" extra is missing.
     */
    int k_id;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_istatistik);

        reportListView = (ListView) findViewById(R.id.list_view);
        bookListView = (ListView) findViewById(R.id.list_view2);
        deviceSpinner = (Spinner) findViewById(R.id.spinner2);
        selectedLabelView = (TextView) findViewById(R.id.textView23);
        totalCountView = (TextView) findViewById(R.id.textView83);


        Intent intent= getIntent();
        k_id= intent.getIntExtra("k_id", 0);
        lgn = intent.getStringExtra("lgn");

        // The order matters here. The spinner must be filled before motor, which iterates over its
        // entries, and the tables are reset before motor so counts left from an earlier visit are
        // not added to.
        loadSpinnerData2();
        deviceSpinner.setOnItemSelectedListener(this);
        DbIstatistik dbReset = new DbIstatistik(getApplicationContext());
        dbReset.resetTables();
        motor();

        DbIstatistik db2 = new DbIstatistik(getApplicationContext());
        // Each map is expected to carry "Ad", "Adet" and "id". The "id" value goes through
        // Integer.parseInt, so a non-numeric id throws NumberFormatException out of onCreate.
        kitap_liste = db2.kitaplar();
        // On an empty result, bookListView gets no adapter and stays blank.
        if (kitap_liste.size() != 0) {
            kitap_adlari = new String[kitap_liste.size()];
            kitap_idler = new int[kitap_liste.size()];

            for (int i = 0; i < kitap_liste.size(); i++) {
                HashMap<String, String> kitap = kitap_liste.get(i);
                // For example, Ad "X" with Adet 3 becomes "X  3", with two spaces between them.
                kitap_adlari[i] = kitap.get("Ad")+"  "+kitap.get("Adet");
                kitap_idler[i] = Integer.parseInt(kitap.get("id"));

            }

            adapter = new ArrayAdapter<String>(this, R.layout.list_item, R.id.cihazadi,
                    kitap_adlari);
            bookListView.setAdapter(adapter);

        }

        Database db3 = new Database(getApplicationContext());
        kitap_liste2 = db3.kitaplar(k_id);
        if (kitap_liste2.size() != 0) {
            kitap_adlari2 = new String[kitap_liste2.size()];
            kitap_idler2 = new int[kitap_liste2.size()];

            }

        kitap_liste2 = db3.kitaplar(k_id);

        // The total is the size of the list from Database.kitaplar(k_id); for example, 5 rows
        // gives "Toplam 5 Adet".
        totalCountView.setText("Toplam "+kitap_liste2.size()+" Adet");

    }


    /**
     * Returns the number of spinner entries processed, which equals deviceSpinner.getCount() once
     * the loop ends.
     */
    private int motor() {
        int i;
        for (i=0; i<deviceSpinner.getCount(); i++) {


            // The name passes through selectedLabelView, so after the loop the label shows the
            // last device's name.
            selectedLabelView.setText(deviceSpinner.getItemAtPosition(i).toString());
            String shareFact = selectedLabelView.getText().toString();

            Database db = new Database(getApplicationContext());
            Cursor cursor = db.getOneData(k_id, shareFact);

            // A fresh adapter is set on each pass. Once the loop ends, reportListView shows only
            // the last device's reports.
            listAdapter = new ListAdapter(getApplicationContext(), R.layout.row_layout);
            reportListView.setAdapter(listAdapter);

            if (cursor.moveToFirst()) {
                do {
                    // Columns are read by position (0, 3, 5, 7, 13 and 1), so changing the column
                    // order of getOneData's result breaks this mapping. This local k_id shadows
                    // the field only inside the loop.
                    int id = cursor.getInt(0);
                    int k_id = cursor.getInt(3);
                    String saglik_tesisi = cursor.getString(5);
                    String rapor_no = cursor.getString(7);
                    String lokasyon = cursor.getString(13);
                    String paylasim = cursor.getString(1);
                    DataProvider dataProvider = new DataProvider(saglik_tesisi, rapor_no, lokasyon,paylasim,id,k_id);
                    listAdapter.add(dataProvider);
                } while (cursor.moveToNext());

            }
            cursor.close();
            db.close();

            String Ad = selectedLabelView.getText().toString();
            // The count equals the number of cursor rows added; for example, 4 rows stores
            // insertLabel(name, 4).
            int Adet = reportListView.getAdapter().getCount();
            DbIstatistik db2 = new DbIstatistik(getApplicationContext());
            db2.insertLabel(Ad, Adet);
            db2.close();


        }
        return i;

    }


    private void loadSpinnerData() {
        //cihaz adlarını listelemek için
        DbCihazAdi db = new DbCihazAdi(getApplicationContext());
        List<String> lables3 = db.getAllCihazAdi();
        ArrayAdapter<String> dataAdapter3 = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, lables3);

        dataAdapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        deviceSpinner.setAdapter(dataAdapter3);

    }

    /**
     * Uses the k_id field, so it must run after k_id is read from the intent, as onCreate does.
     */
    private void loadSpinnerData2() {
        //cihaz adlarını listelemek için
        Database db = new Database(getApplicationContext());
        List<String> lables3 = db.getAllCihazAdi2(k_id);
        ArrayAdapter<String> dataAdapter3 = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, lables3);

        dataAdapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        deviceSpinner.setAdapter(dataAdapter3);

    }




    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        return false;

    }


    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * Selecting an entry only changes the label. The counts that motor stored are not recomputed.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {


        // On selecting a spinner item
        String item = parent.getItemAtPosition(position).toString();

        // Showing selected spinner item
        selectedLabelView.setText(deviceSpinner.getSelectedItem().toString());

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                DbIstatistik db2 = new DbIstatistik(getApplicationContext());
                // The statistics tables are cleared before the activity finishes, so they hold
                // data only while this screen is open.
                db2.resetTables();

                Intent intent = getIntent();
                intent.putExtra("lgn", lgn);
                intent.putExtra("k_id", k_id);
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key also clears the tables and finishes the activity. The super call still runs
        // for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            Intent intent = getIntent();

            DbIstatistik db2 = new DbIstatistik(getApplicationContext());
            db2.resetTables();

            intent.putExtra("lgn", lgn);
            intent.putExtra("k_id", k_id);
            finish();

        }
        return super.onKeyDown(keyCode, event);
    }



}
