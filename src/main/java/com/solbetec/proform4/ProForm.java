/*
 * Keeps the chosen firm in lgn, which the radio group's listener sets, and the facility rows in
 * tesis_liste, which listele refills at start and after each insert. The ListView shows just the
 * names, in tesis_liste's order. A tapped position therefore indexes straight into tesis_liste for
 * the id and name that are passed on with lgn.
 */
package com.solbetec.proform4;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.solbetec.proform4.Database.DbSaglikTesisi;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Start screen: lists the health facilities, adds a new one, and sets the firm (lgn) that the
 * forms are sent for. A tap on a facility opens its devices in CihazListe with k_id, ing and lgn.
 */
public class ProForm extends AppCompatActivity {

    ListView listView;
    EditText saglikTesisiInput;
    RadioGroup firmaGrubu;
    String lgn;
    /**
     * Must stay in step with the adapter's names, so listele replaces both together.
     */
    ArrayList<HashMap<String, String>> tesis_liste;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_proform);

        listView = findViewById(R.id.list_view);
        saglikTesisiInput = findViewById(R.id.saglik_tesisi);
        firmaGrubu = findViewById(R.id.firma);

        // The listener is set before the check call below, so that check goes through it and can
        // already fill lgn.
        firmaGrubu.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Every checked id other than the one compared here yields the second firm string.
                lgn = checkedId == R.id.medibim ? "MEDİBİM" : "DTS";
            }
        });
        // The firm chosen before comes back as the lgn extra; DTS is the default.
        firmaGrubu.check("MEDİBİM".equals(getIntent().getStringExtra("lgn")) ? R.id.medibim : R.id.dts);

        Button ekle = findViewById(R.id.ekle);
        ekle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String ing = saglikTesisiInput.getText().toString().trim();
                // The text is trimmed first, so input of only spaces counts as empty and is
                // refused.
                if (ing.matches("")) {
                    Toast.makeText(getApplicationContext(), "Sağlık Tesisi girilmedi!", Toast.LENGTH_LONG).show();
                    saglikTesisiInput.setError("Sağlık Tesisi girilmedi!");
                } else {
                    // There is no duplicate check: adding a listed name again stores a second row
                    // with a new id.
                    DbSaglikTesisi db = new DbSaglikTesisi(getApplicationContext());
                    db.insertLabelSaglikTesisi(ing);
                    saglikTesisiInput.setText("");
                    listele();
                }
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                // arg2 is the tapped position, valid in tesis_liste because listele built the
                // shown names from it in the same order.
                HashMap<String, String> tesis = tesis_liste.get(arg2);
                Intent intent = new Intent(getApplicationContext(), CihazListe.class);
                // The helper returns the id as a string, and it is parsed here because CihazListe
                // is sent k_id as an int extra.
                intent.putExtra("k_id", Integer.parseInt(tesis.get("id")));
                intent.putExtra("ing", tesis.get("SaglikTesisi"));
                intent.putExtra("lgn", lgn);
                startActivity(intent);
            }
        });
        listele();
    }

    private void listele() {
        DbSaglikTesisi db = new DbSaglikTesisi(getApplicationContext());
        tesis_liste = db.saglikTesisleri();
        String[] adlar = new String[tesis_liste.size()];
        for (int i = 0; i < tesis_liste.size(); i++) {
            adlar[i] = tesis_liste.get(i).get("SaglikTesisi");
        }
        listView.setAdapter(new ArrayAdapter<>(this, R.layout.list_item, R.id.cihazadi, adlar));
    }
}
