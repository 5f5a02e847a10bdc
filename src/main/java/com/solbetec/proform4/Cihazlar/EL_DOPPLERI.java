/*
 * Shows a fifty-field device inspection form, saves it to the local performance database and posts
 * the same values to a remote script. onCreateView binds the fifty value EditTexts and the
 * report-number field, and wires seven pass/fail RadioGroups so that each one writes a check mark
 * or X into one of fields 6 to 12. The save button reads every field, stores one row through
 * DbPerformans.cihazEkle, then hands the same strings to gonder, which uploads them on a new
 * worker thread and reports only failure. onStart registers with EventBus, whose sticky
 * MessageEvent fills the report-number field, then loads the values stored under the report id rap
 * into the fields until the kayitYuklendi flag is set; onStop unregisters and repeats that load
 * while the flag is still false.
 */
package com.solbetec.proform4.Cihazlar;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.solbetec.proform4.Database.DbPerformans;
import com.solbetec.proform4.MessageEvent;
import com.solbetec.proform4.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpConnectionParams;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

/**
 * The fragment keeps no model object: the EditTexts are the form state, so everything that reads
 * or writes values goes straight through these view references, which are only valid after
 * onCreateView has run.
 */
public class EL_DOPPLERI extends Fragment{
    /**
     * Bound to button8 in onCreateView; its click is the only path that saves and uploads.
     */
    Button saveButton;
    /**
     * performanceValueN is bound to editTextN, is passed as FN to cihazEkle and as form key ON to
     * the server, and is read back from key ON of the map cihazcek2 returns; reportNumberField is
     * editText51 and travels separately as raporno and rapor_no. Fields 6 to 12 are also written
     * by the radio groups, so they can hold a mark rather than typed text.
     */
    EditText reportNumberField,performanceValue1,performanceValue2,performanceValue3,performanceValue4,performanceValue5,performanceValue6,performanceValue7,performanceValue8,
            performanceValue9,performanceValue10,performanceValue11,performanceValue12,performanceValue13,performanceValue14,
            performanceValue15,performanceValue16,performanceValue17,performanceValue18,performanceValue19,performanceValue20,
            performanceValue21,performanceValue22,performanceValue23,performanceValue24,performanceValue25,performanceValue26,
            performanceValue27,performanceValue28,performanceValue29,performanceValue30,performanceValue31,performanceValue32,
            performanceValue33,performanceValue34,performanceValue35,performanceValue36,performanceValue37,performanceValue38,
            performanceValue39,performanceValue40,performanceValue41,performanceValue42,performanceValue43,performanceValue44,
            performanceValue45,performanceValue46,performanceValue47,performanceValue48,performanceValue49,performanceValue50;
    /**
     * lgn comes from the intent extra "lgn" and is posted as the "firma" parameter; rap is the
     * intent extra "rap" and is the key passed to cihazcek2 when loading. Either is null when the
     * launching intent lacks that extra.
     */
    String lgn,rap;
    /**
     * Intent extra "k_id", falling back to 0 when absent; passed as the last argument of cihazEkle
     * on every save.
     */
    int k_id;
    /**
     * Guards the database load in onStart and onStop. Only onStart sets it, right after the first
     * five fields are filled, and nothing here resets it, so once set it holds for the life of
     * this fragment instance.
     */
    private boolean kayitYuklendi;
    /**
     * The framework recreates fragments through this no-argument constructor, so setup has to stay
     * in the lifecycle methods rather than here.
     */
    public EL_DOPPLERI() {
        // Gerekli empty public constructor
    }
    /**
     * Every view is bound before any listener is attached, because both the initial radio sync and
     * the listeners write into performanceValue6 to 12; reading the intent here means lgn, rap and
     * k_id are set before onStart first needs rap.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.z_el_doppleri, container, false);
        // The seven groups map one to one, in order, onto fields 6 to 12: genel writes
        // performanceValue6, genel2 writes performanceValue7, and so on up to genel7 writing
        // performanceValue12.
        final RadioGroup genel = (RadioGroup) rootView.findViewById(R.id.radioGroup1);
        final RadioGroup genel2 = (RadioGroup) rootView.findViewById(R.id.radioGroup2);
        final RadioGroup genel3 = (RadioGroup) rootView.findViewById(R.id.radioGroup3);
        final RadioGroup genel4 = (RadioGroup) rootView.findViewById(R.id.radioGroup4);
        final RadioGroup genel5 = (RadioGroup) rootView.findViewById(R.id.radioGroup5);
        final RadioGroup genel6 = (RadioGroup) rootView.findViewById(R.id.radioGroup6);
        final RadioGroup genel7 = (RadioGroup) rootView.findViewById(R.id.radioGroup7);
        // The report-number field is editText51, outside the editText1 to editText50 run used for
        // the values.
        reportNumberField =(EditText) rootView.findViewById(R.id.editText51);
        performanceValue1=(EditText) rootView.findViewById(R.id.editText1);
        performanceValue2=(EditText) rootView.findViewById(R.id.editText2);
        performanceValue3=(EditText) rootView.findViewById(R.id.editText3);
        performanceValue4=(EditText) rootView.findViewById(R.id.editText4);
        performanceValue5=(EditText) rootView.findViewById(R.id.editText5);
        performanceValue6=(EditText) rootView.findViewById(R.id.editText6);
        performanceValue7=(EditText) rootView.findViewById(R.id.editText7);
        performanceValue8=(EditText) rootView.findViewById(R.id.editText8);
        performanceValue9=(EditText) rootView.findViewById(R.id.editText9);
        performanceValue10=(EditText) rootView.findViewById(R.id.editText10);
        performanceValue11=(EditText) rootView.findViewById(R.id.editText11);
        performanceValue12=(EditText) rootView.findViewById(R.id.editText12);
        performanceValue13=(EditText) rootView.findViewById(R.id.editText13);
        performanceValue14=(EditText) rootView.findViewById(R.id.editText14);
        performanceValue15=(EditText) rootView.findViewById(R.id.editText15);
        performanceValue16=(EditText) rootView.findViewById(R.id.editText16);
        performanceValue17=(EditText) rootView.findViewById(R.id.editText17);
        performanceValue18=(EditText) rootView.findViewById(R.id.editText18);
        performanceValue19=(EditText) rootView.findViewById(R.id.editText19);
        performanceValue20=(EditText) rootView.findViewById(R.id.editText20);
        performanceValue21=(EditText) rootView.findViewById(R.id.editText21);
        performanceValue22=(EditText) rootView.findViewById(R.id.editText22);
        performanceValue23=(EditText) rootView.findViewById(R.id.editText23);
        performanceValue24=(EditText) rootView.findViewById(R.id.editText24);
        performanceValue25=(EditText) rootView.findViewById(R.id.editText25);
        performanceValue26=(EditText) rootView.findViewById(R.id.editText26);
        performanceValue27=(EditText) rootView.findViewById(R.id.editText27);
        performanceValue28=(EditText) rootView.findViewById(R.id.editText28);
        performanceValue29=(EditText) rootView.findViewById(R.id.editText29);
        performanceValue30=(EditText) rootView.findViewById(R.id.editText30);
        performanceValue31=(EditText) rootView.findViewById(R.id.editText31);
        performanceValue32=(EditText) rootView.findViewById(R.id.editText32);
        performanceValue33=(EditText) rootView.findViewById(R.id.editText33);
        performanceValue34=(EditText) rootView.findViewById(R.id.editText34);
        performanceValue35=(EditText) rootView.findViewById(R.id.editText35);
        performanceValue36=(EditText) rootView.findViewById(R.id.editText36);
        performanceValue37=(EditText) rootView.findViewById(R.id.editText37);
        performanceValue38=(EditText) rootView.findViewById(R.id.editText38);
        performanceValue39=(EditText) rootView.findViewById(R.id.editText39);
        performanceValue40=(EditText) rootView.findViewById(R.id.editText40);
        performanceValue41=(EditText) rootView.findViewById(R.id.editText41);
        performanceValue42=(EditText) rootView.findViewById(R.id.editText42);
        performanceValue43=(EditText) rootView.findViewById(R.id.editText43);
        performanceValue44=(EditText) rootView.findViewById(R.id.editText44);
        performanceValue45=(EditText) rootView.findViewById(R.id.editText45);
        performanceValue46=(EditText) rootView.findViewById(R.id.editText46);
        performanceValue47=(EditText) rootView.findViewById(R.id.editText47);
        performanceValue48=(EditText) rootView.findViewById(R.id.editText48);
        performanceValue49=(EditText) rootView.findViewById(R.id.editText49);
        performanceValue50=(EditText) rootView.findViewById(R.id.editText50);


        //cihaz parametreleri analizi
        int selected = genel.getCheckedRadioButtonId(); //gecti kaldi
        // Syncs field 6 with whatever button the layout checks by default. getCheckedRadioButtonId
        // returns -1 when nothing is checked, which matches no case and leaves the field as
        // inflated; the same holds for the six blocks below. A value loaded later in onStart
        // replaces whatever is written here.
        switch (selected) {
            case R.id.gecti1:
                performanceValue6.setText("✔");
                break;
            case R.id.kaldi1:
                performanceValue6.setText("X");
                break;}
        int selected2 = genel2.getCheckedRadioButtonId(); //gecti kaldi
        switch (selected2) {
            case R.id.gecti2:
                performanceValue7.setText("✔");
                break;
            case R.id.kaldi2:
                performanceValue7.setText("X");
                break;}
        int selected3 = genel3.getCheckedRadioButtonId(); //gecti kaldi
        switch (selected3) {
            case R.id.gecti3:
                performanceValue8.setText("✔");
                break;
            case R.id.kaldi3:
                performanceValue8.setText("X");
                break;}
        int selected4 = genel4.getCheckedRadioButtonId(); //gecti kaldi
        switch (selected4) {
            case R.id.gecti4:
                performanceValue9.setText("✔");
                break;
            case R.id.kaldi4:
                performanceValue9.setText("X");
                break;}
        int selected5 = genel5.getCheckedRadioButtonId(); //gecti kaldi
        switch (selected5) {
            case R.id.gecti5:
                performanceValue10.setText("✔");
                break;
            case R.id.kaldi5:
                performanceValue10.setText("X");
                break;}
        int selected6 = genel6.getCheckedRadioButtonId(); //gecti kaldi
        switch (selected6) {
            case R.id.gecti6:
                performanceValue11.setText("✔");
                break;
            case R.id.kaldi6:
                performanceValue11.setText("X");
                break;}
        // Last of the seven initial syncs; after it, fields 6 to 12 reflect the layout's default
        // selections, before the listeners below exist.
        int selected7 = genel7.getCheckedRadioButtonId(); //gecti kaldi
        switch (selected7) {
            case R.id.gecti7:
                performanceValue12.setText("✔");
                break;
            case R.id.kaldi7:
                performanceValue12.setText("X");
                break;}
        // The host activity's intent is read once here and nothing later rereads it, so lgn, rap
        // and k_id keep these values.
        Intent mIntent = getActivity().getIntent();
        lgn = mIntent.getStringExtra("lgn");
        // For example, an intent with no "k_id" extra yields 0, and that 0 is stored with every
        // saved row.
        k_id=mIntent.getIntExtra("k_id",0);
        rap=mIntent.getStringExtra("rap"); // rapor nosunun alınması
        saveButton = (Button)rootView.findViewById(R.id.button8);
        //kayit butonu
        saveButton.setOnClickListener(new View.OnClickListener() {
            // Runs on the main thread per tap. Each tap reads all fields afresh, writes one row
            // locally, shows the success toast and starts one upload thread, so two taps give two
            // inserts and two uploads. Empty fields are not rejected; they go through as empty
            // strings.
            public void onClick(View v) {
                // Used for the local row; the upload call below reads the field again rather than
                // reusing this string, which gives the same text since both reads happen in this
                // handler on the main thread.
                String raporno = reportNumberField.getText().toString();
                String F1 = performanceValue1.getText().toString();
                String F2 = performanceValue2.getText().toString();
                String F3 = performanceValue3.getText().toString();
                String F4 = performanceValue4.getText().toString();
                String F5 = performanceValue5.getText().toString();
                String F6 = performanceValue6.getText().toString();
                String F7 = performanceValue7.getText().toString();
                String F8 = performanceValue8.getText().toString();
                String F9 = performanceValue9.getText().toString();
                String F10 = performanceValue10.getText().toString();
                String F11 = performanceValue11.getText().toString();
                String F12 = performanceValue12.getText().toString();
                String F13 = performanceValue13.getText().toString();
                String F14 = performanceValue14.getText().toString();
                String F15 = performanceValue15.getText().toString();
                String F16 = performanceValue16.getText().toString();
                String F17 = performanceValue17.getText().toString();
                String F18 = performanceValue18.getText().toString();
                String F19 = performanceValue19.getText().toString();
                String F20 = performanceValue20.getText().toString();
                String F21 = performanceValue21.getText().toString();
                String F22 = performanceValue22.getText().toString();
                String F23 = performanceValue23.getText().toString();
                String F24 = performanceValue24.getText().toString();
                String F25 = performanceValue25.getText().toString();
                String F26 = performanceValue26.getText().toString();
                String F27 = performanceValue27.getText().toString();
                String F28 = performanceValue28.getText().toString();
                String F29 = performanceValue29.getText().toString();
                String F30 = performanceValue30.getText().toString();
                String F31 = performanceValue31.getText().toString();
                String F32 = performanceValue32.getText().toString();
                String F33 = performanceValue33.getText().toString();
                String F34 = performanceValue34.getText().toString();
                String F35 = performanceValue35.getText().toString();
                String F36 = performanceValue36.getText().toString();
                String F37 = performanceValue37.getText().toString();
                String F38 = performanceValue38.getText().toString();
                String F39 = performanceValue39.getText().toString();
                String F40 = performanceValue40.getText().toString();
                String F41 = performanceValue41.getText().toString();
                String F42 = performanceValue42.getText().toString();
                String F43 = performanceValue43.getText().toString();
                String F44 = performanceValue44.getText().toString();
                String F45 = performanceValue45.getText().toString();
                String F46 = performanceValue46.getText().toString();
                String F47 = performanceValue47.getText().toString();
                String F48 = performanceValue48.getText().toString();
                String F49 = performanceValue49.getText().toString();
                String F50 = performanceValue50.getText().toString();
                // A new helper is created per save on the application context and closed right
                // after the insert, before the network step, so the upload never touches it.
                DbPerformans dbc = new DbPerformans(getActivity().getApplicationContext());
                // Argument order matters: the fifty values in field order, then the report number,
                // then k_id. Java passes them by position, so swapping any pair would hand
                // cihazEkle values in the wrong slots.
                dbc.cihazEkle( F1, F2, F3, F4, F5, F6, F7, F8,
                        F9, F10, F11, F12, F13, F14, F15, F16, F17, F18, F19, F20, F21, F22,
                        F23, F24, F25, F26, F27, F28, F29, F30,
                        F31, F32, F33, F34, F35, F36, F37, F38, F39, F40,
                        F41, F42, F43, F44, F45, F46, F47, F48, F49, F50,
                        raporno, k_id);
                dbc.close();
                // This toast reflects only the local save. It shows before the upload starts. An
                // upload failure or an islem false reply shows the toast
                // "Bir sorun oluştu ve form gönderilemedi!".
                Toast.makeText(getActivity().getApplicationContext(), "Başarıyla Eklendi.",
                        Toast.LENGTH_LONG).show();
                // The upload gets the same fifty strings as the local row plus the report number
                // and lgn, which the server receives as "firma". gonder returns as soon as its
                // thread starts, so the click handler finishes without waiting on the network.
                gonder(F1, F2, F3, F4, F5, F6, F7, F8,
                        F9, F10, F11, F12, F13, F14, F15, F16, F17, F18, F19, F20, F21, F22,
                        F23, F24, F25, F26, F27, F28, F29, F30,
                        F31, F32, F33, F34, F35, F36, F37, F38, F39, F40,
                        F41, F42, F43, F44, F45, F46, F47, F48, F49, F50,
                        reportNumberField.getText().toString(),lgn);
            }
        });
        // From here on each tap on a radio button rewrites its field at once, replacing anything
        // typed or loaded there. checkedId is -1 when the group is cleared, for example by
        // clearCheck, which matches no case and leaves the text as is.
        genel.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group,
                                         int checkedId) {
                switch (checkedId) {
                    case R.id.gecti1:
                        performanceValue6.setText("✔");
                        break;
                    case R.id.kaldi1:
                        performanceValue6.setText("X");
                        break;
                }
            }
        });
        // Same pattern for group 2 and field 7; an id not listed in the switch, such as a button
        // added to the layout, is ignored and leaves the field unchanged.
        genel2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group,
                                         int checkedId) {
                switch (checkedId) {
                    case R.id.gecti2:
                        performanceValue7.setText("✔");
                        break;
                    case R.id.kaldi2:
                        performanceValue7.setText("X");
                        break;
                }
            }
        });
        genel3.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group,
                                         int checkedId) {
                switch (checkedId) {
                    case R.id.gecti3:
                        performanceValue8.setText("✔");
                        break;
                    case R.id.kaldi3:
                        performanceValue8.setText("X");
                        break;
                }
            }
        });
        genel4.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group,
                                         int checkedId) {
                switch (checkedId) {
                    case R.id.gecti4:
                        performanceValue9.setText("✔");
                        break;
                    case R.id.kaldi4:
                        performanceValue9.setText("X");
                        break;
                }
            }
        });
        genel5.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group,
                                         int checkedId) {
                switch (checkedId) {
                    case R.id.gecti5:
                        performanceValue10.setText("✔");
                        break;
                    case R.id.kaldi5:
                        performanceValue10.setText("X");
                        break;
                }
            }
        });
        genel6.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group,
                                         int checkedId) {
                switch (checkedId) {
                    case R.id.gecti6:
                        performanceValue11.setText("✔");
                        break;
                    case R.id.kaldi6:
                        performanceValue11.setText("X");
                        break;
                }
            }
        });
        // Last group: gecti7 and kaldi7 drive field 12. Fields 1 to 5 and 13 to 50 are only typed
        // or loaded, never written by a radio group.
        genel7.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group,
                                         int checkedId) {
                switch (checkedId) {
                    case R.id.gecti7:
                        performanceValue12.setText("✔");
                        break;
                    case R.id.kaldi7:
                        performanceValue12.setText("X");
                        break;
                }
            }
        });
        return rootView;
    }
    /**
     * Posts one save to the remote script on a background thread and returns immediately. The
     * fifty values go as form keys O1 to O50 in parameter order, r_no as "rapor_no" and firm as
     * "firma". Success gives no feedback; a failure toast is attempted for a network error, a body
     * that is not a JSON array, a first object without a boolean "islem", or an "islem" of false.
     */
    public void gonder( final String F1, final String F2, final String F3, final String F4, final String F5,final String F6,final String F7,final String F8,
                        final String F9,final String F10,final String F11,final String F12,final String F13,final String F14,final String F15,final String F16,
                        final String F17,final String F18,final String F19,final String F20,final String F21,final String F22,final String F23,final String F24,
                        final String F25,final String F26,final String F27,final String F28,final String F29,final String F30,final String F31,final String F32,
                        final String F33,final String F34,final String F35,final String F36,final String F37,final String F38,final String F39,final String F40,
                        final String F41,final String F42,final String F43,final String F44,final String F45,final String F46,final String F47,final String F48,
                        final String F49,final String F50,final String r_no,final String firm) {
        // Captured on the caller's thread, so the worker never calls getActivity(); the
        // application context stays valid even if the fragment detaches while the request is
        // running.
        final Context baglam = getActivity().getApplicationContext();
        // One new thread per call, never joined or tracked; concurrent saves run their uploads in
        // parallel and can finish in any order.
        Thread kt1 = new Thread() {
            @Override
            public void run() {
                // Looper.prepare gives this worker thread its own looper. Looper.loop at the end
                // returns at once because the looper is quit just before it.
                Looper.prepare();
                // A fresh client per upload, so the timeout set next applies only to this request.
                final  HttpClient httpClient = new DefaultHttpClient();
                //baglantı zamani belirleniyor. ne kadar surede baglanmazsa hata verecek onu belirliyoruz.
                HttpConnectionParams.setConnectionTimeout(httpClient.getParams(), 5000);
                // Everything from building the request to parsing the reply sits in one try, so
                // any exception, whether a timeout, an encoding error or a JSON error, ends in the
                // same failure toast below.
                try {
                    // The connection timeout above is 5000 ms, so an unreachable host fails after
                    // about five seconds of connecting; no socket read timeout is set here, so a
                    // server that accepts but never answers is governed by the client's default.
                    HttpPost istek = new HttpPost( "https://service.example/android/performans.php");
                    // The capacity of 2 is only an initial size; the list grows to hold all 52
                    // pairs, which go into the body in the order added: O1 to O50, rapor_no,
                    // firma.
                    List<NameValuePair> deger = new ArrayList<NameValuePair>(2);
                    // Keys are O plus the field index, the same keys read from cihazcek2's map
                    // when loading, so O7 always carries performanceValue7 whether it was typed or
                    // set by radio group 2.
                    deger.add(new BasicNameValuePair("O1", F1));
                    deger.add(new BasicNameValuePair("O2", F2));
                    deger.add(new BasicNameValuePair("O3", F3));
                    deger.add(new BasicNameValuePair("O4", F4));
                    deger.add(new BasicNameValuePair("O5", F5));
                    deger.add(new BasicNameValuePair("O6", F6));
                    deger.add(new BasicNameValuePair("O7", F7));
                    deger.add(new BasicNameValuePair("O8", F8));
                    deger.add(new BasicNameValuePair("O9", F9));
                    deger.add(new BasicNameValuePair("O10", F10));
                    deger.add(new BasicNameValuePair("O11", F11));
                    deger.add(new BasicNameValuePair("O12", F12));
                    deger.add(new BasicNameValuePair("O13", F13));
                    deger.add(new BasicNameValuePair("O14", F14));
                    deger.add(new BasicNameValuePair("O15", F15));
                    deger.add(new BasicNameValuePair("O16", F16));
                    deger.add(new BasicNameValuePair("O17", F17));
                    deger.add(new BasicNameValuePair("O18", F18));
                    deger.add(new BasicNameValuePair("O19", F19));
                    deger.add(new BasicNameValuePair("O20", F20));
                    deger.add(new BasicNameValuePair("O21", F21));
                    deger.add(new BasicNameValuePair("O22", F22));
                    deger.add(new BasicNameValuePair("O23", F23));
                    deger.add(new BasicNameValuePair("O24", F24));
                    deger.add(new BasicNameValuePair("O25", F25));
                    deger.add(new BasicNameValuePair("O26", F26));
                    deger.add(new BasicNameValuePair("O27", F27));
                    deger.add(new BasicNameValuePair("O28", F28));
                    deger.add(new BasicNameValuePair("O29", F29));
                    deger.add(new BasicNameValuePair("O30", F30));
                    deger.add(new BasicNameValuePair("O31", F31));
                    deger.add(new BasicNameValuePair("O32", F32));
                    deger.add(new BasicNameValuePair("O33", F33));
                    deger.add(new BasicNameValuePair("O34", F34));
                    deger.add(new BasicNameValuePair("O35", F35));
                    deger.add(new BasicNameValuePair("O36", F36));
                    deger.add(new BasicNameValuePair("O37", F37));
                    deger.add(new BasicNameValuePair("O38", F38));
                    deger.add(new BasicNameValuePair("O39", F39));
                    deger.add(new BasicNameValuePair("O40", F40));
                    deger.add(new BasicNameValuePair("O41", F41));
                    deger.add(new BasicNameValuePair("O42", F42));
                    deger.add(new BasicNameValuePair("O43", F43));
                    deger.add(new BasicNameValuePair("O44", F44));
                    deger.add(new BasicNameValuePair("O45", F45));
                    deger.add(new BasicNameValuePair("O46", F46));
                    deger.add(new BasicNameValuePair("O47", F47));
                    deger.add(new BasicNameValuePair("O48", F48));
                    deger.add(new BasicNameValuePair("O49", F49));
                    deger.add(new BasicNameValuePair("O50", F50));
                    // r_no is the report number read at click time, and firm carries lgn from the
                    // intent.
                    deger.add(new BasicNameValuePair("rapor_no", r_no));
                    deger.add(new BasicNameValuePair("firma", firm));
                    // UTF-8 is named so the check mark written by the radio groups and any
                    // non-ASCII text are percent-encoded as UTF-8; for example the check mark goes
                    // out as three encoded bytes.
                    istek.setEntity(new UrlEncodedFormEntity(deger, "UTF-8"));
                    // Blocks this worker thread until the response arrives or an IOException is
                    // thrown, which lands in the outer catch.
                    HttpResponse cnzapimdan = httpClient.execute(istek);
                    // yanit geldiyse icerigi okunuyor
                    if (cnzapimdan!= null) {
                        // getEntity() can return null for a response without a body; getContent()
                        // would then throw a NullPointerException, which the outer catch also
                        // turns into the failure toast.
                        InputStream inputStream = cnzapimdan.getEntity().getContent();
                        // InputStreamReader without a charset uses the platform default, which on
                        // Android is UTF-8.
                        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                        StringBuilder stringBuilder = new StringBuilder();
                        String satirlar;
                        // A read error partway through the body is printed and swallowed here, so
                        // the lines read so far still go to the JSON parse below; a truncated
                        // array then fails there and reaches the outer catch.
                        try {
                            while ((satirlar = reader.readLine()) != null) {    //satir satir oku
                                // readLine strips line endings and this adds back a newline per
                                // line; for example a body of [{"islem":true}] becomes the same
                                // text plus a trailing newline, which JSONArray accepts as
                                // whitespace.
                                stringBuilder.append(satirlar + "\n");
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        } finally {
                            try {
                                // Closing in finally releases the stream whether or not the read
                                // loop failed; a close error is only printed.
                                inputStream.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        String sonucApi = stringBuilder.toString(); //tüm satirlar gelecek
                        // The body must be a top-level JSON array. Any other shape throws a
                        // JSONException, which goes to the outer catch.
                        JSONArray veriler = new JSONArray(sonucApi);  //dönen cevabı array çevirdik
                        // An empty array skips the check. An array whose first object has no
                        // "islem" boolean also throws into the outer catch.
                        if (veriler.length() > 0) {
                            // islem is read; false shows the failure toast
                            if(!veriler.getJSONObject(0).getBoolean("islem")){
                                // For example [{"islem":false}] shows this toast, while
                                // [{"islem":true}] and [] show nothing;
                                // [{"islem":true},{"islem":false}] also shows nothing, since only
                                // the first object is checked.
                                Toast.makeText(baglam, "Bir sorun oluştu ve form gönderilemedi!", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                } catch (Exception e) {
                    // Logs the exception's toString under a fixed tag; the stack trace is not
                    // logged here.
                    Log.e("Try-Catch Hatası:", "Hata: " + e);
                    // Shown for any exception in the try, so a network failure and a malformed
                    // reply look the same to the user.
                    Toast.makeText(baglam, "Bir sorun oluştu ve form gönderilemedi!", Toast.LENGTH_SHORT).show();
                }
                // Quitting first means the loop call below has nothing to wait on, so the thread
                // ends when run returns instead of staying alive.
                Looper.myLooper().quit();
                Looper.loop();
            }
        };
        // start, not run, keeps the request off the main thread; calling run would do network work
        // on the UI thread, which Android rejects with NetworkOnMainThreadException.
        kt1.start();
    }
    /**
     * Sticky delivery means the latest MessageEvent posted before this fragment registers is
     * delivered during register in onStart, on the main thread, so a report number posted while
     * the fragment was not started still reaches the field.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event)
    {
        // Replaces whatever is typed in the report-number field; the database load in onStart
        // never writes this field, so the event value survives it.
        reportNumberField.setText(event.getData());
    }
    /**
     * Registration comes first, so the sticky event fills the report number before stored values
     * load. Register here is paired with unregister in onStop, since EventBus throws if the same
     * subscriber registers twice.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
        // Once a load has set the flag, later starts, such as returning from another screen, keep
        // the fields as the user left them instead of reloading.
        if (kayitYuklendi) return;
        // Any exception, such as a null map or a failure inside cihazcek2, is caught below and
        // shows the not-found toast; fields set before the exception keep their new text.
        try{
            final DbPerformans db = new DbPerformans(getActivity().getApplicationContext());
            // What cihazcek2 does with a null rap is decided in that class. A key absent from the
            // map gives null from HashMap.get, and that null is what the matching field receives.
            HashMap<String, String> hash = db.cihazcek2(rap);
            performanceValue1.setText(hash.get("O1"));
            performanceValue2.setText(hash.get("O2"));
            performanceValue3.setText(hash.get("O3"));
            performanceValue4.setText(hash.get("O4"));
            performanceValue5.setText(hash.get("O5"));
            // The flag is set between field 5 and field 6, so an exception while filling the first
            // five leaves it false and the next onStart or onStop tries again, while one after
            // this point leaves it true with later fields possibly not filled.
            kayitYuklendi = true;
            // Fields 6 to 12 receive the stored marks directly; the radio groups are not moved to
            // match, so a group may show one choice while its field shows the other until the user
            // taps a button.
            performanceValue6.setText(hash.get("O6"));
            performanceValue7.setText(hash.get("O7"));
            performanceValue8.setText(hash.get("O8"));
            performanceValue9.setText(hash.get("O9"));
            performanceValue10.setText(hash.get("O10"));
            performanceValue11.setText(hash.get("O11"));
            performanceValue12.setText(hash.get("O12"));
            performanceValue13.setText(hash.get("O13"));
            performanceValue14.setText(hash.get("O14"));
            performanceValue15.setText(hash.get("O15"));
            performanceValue16.setText(hash.get("O16"));
            performanceValue17.setText(hash.get("O17"));
            performanceValue18.setText(hash.get("O18"));
            performanceValue19.setText(hash.get("O19"));
            performanceValue20.setText(hash.get("O20"));
            performanceValue21.setText(hash.get("O21"));
            performanceValue22.setText(hash.get("O22"));
            performanceValue23.setText(hash.get("O23"));
            performanceValue24.setText(hash.get("O24"));
            performanceValue25.setText(hash.get("O25"));
            performanceValue26.setText(hash.get("O26"));
            performanceValue27.setText(hash.get("O27"));
            performanceValue28.setText(hash.get("O28"));
            performanceValue29.setText(hash.get("O29"));
            performanceValue30.setText(hash.get("O30"));
            performanceValue31.setText(hash.get("O31"));
            performanceValue32.setText(hash.get("O32"));
            performanceValue33.setText(hash.get("O33"));
            performanceValue34.setText(hash.get("O34"));
            performanceValue35.setText(hash.get("O35"));
            performanceValue36.setText(hash.get("O36"));
            performanceValue37.setText(hash.get("O37"));
            performanceValue38.setText(hash.get("O38"));
            performanceValue39.setText(hash.get("O39"));
            performanceValue40.setText(hash.get("O40"));
            performanceValue41.setText(hash.get("O41"));
            performanceValue42.setText(hash.get("O42"));
            performanceValue43.setText(hash.get("O43"));
            performanceValue44.setText(hash.get("O44"));
            performanceValue45.setText(hash.get("O45"));
            performanceValue46.setText(hash.get("O46"));
            performanceValue47.setText(hash.get("O47"));
            performanceValue48.setText(hash.get("O48"));
            performanceValue49.setText(hash.get("O49"));
            performanceValue50.setText(hash.get("O50"));
        }
        catch (Exception e){
            Toast.makeText(getActivity(), "Kayıt bulunamadı!", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
    /**
     * Unregistering here matches the register in onStart, so the next onStart can register again
     * without error.
     */
    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        // Only onStart sets the flag, so this branch runs on every stop until an onStart load has
        // got past field 5.
        if (kayitYuklendi) return;
        try{
            final DbPerformans db = new DbPerformans(getActivity().getApplicationContext());
            // Until a record has been loaded, on stop the fragment fills the screen with the values
            // stored under rap, using the same key layout and failure handling as onStart.
            HashMap<String, String> hash = db.cihazcek2(rap);
            // The fields are filled while the fragment is stopping, so the text is in place if it
            // starts again; a later onStart may load the same values again, since this path leaves
            // the flag unchanged.
            performanceValue1.setText(hash.get("O1"));
            performanceValue2.setText(hash.get("O2"));
            performanceValue3.setText(hash.get("O3"));
            performanceValue4.setText(hash.get("O4"));
            performanceValue5.setText(hash.get("O5"));
            performanceValue6.setText(hash.get("O6"));
            performanceValue7.setText(hash.get("O7"));
            performanceValue8.setText(hash.get("O8"));
            performanceValue9.setText(hash.get("O9"));
            performanceValue10.setText(hash.get("O10"));
            performanceValue11.setText(hash.get("O11"));
            performanceValue12.setText(hash.get("O12"));
            performanceValue13.setText(hash.get("O13"));
            performanceValue14.setText(hash.get("O14"));
            performanceValue15.setText(hash.get("O15"));
            performanceValue16.setText(hash.get("O16"));
            performanceValue17.setText(hash.get("O17"));
            performanceValue18.setText(hash.get("O18"));
            performanceValue19.setText(hash.get("O19"));
            performanceValue20.setText(hash.get("O20"));
            performanceValue21.setText(hash.get("O21"));
            performanceValue22.setText(hash.get("O22"));
            performanceValue23.setText(hash.get("O23"));
            performanceValue24.setText(hash.get("O24"));
            performanceValue25.setText(hash.get("O25"));
            performanceValue26.setText(hash.get("O26"));
            performanceValue27.setText(hash.get("O27"));
            performanceValue28.setText(hash.get("O28"));
            performanceValue29.setText(hash.get("O29"));
            performanceValue30.setText(hash.get("O30"));
            performanceValue31.setText(hash.get("O31"));
            performanceValue32.setText(hash.get("O32"));
            performanceValue33.setText(hash.get("O33"));
            performanceValue34.setText(hash.get("O34"));
            performanceValue35.setText(hash.get("O35"));
            performanceValue36.setText(hash.get("O36"));
            performanceValue37.setText(hash.get("O37"));
            performanceValue38.setText(hash.get("O38"));
            performanceValue39.setText(hash.get("O39"));
            performanceValue40.setText(hash.get("O40"));
            performanceValue41.setText(hash.get("O41"));
            performanceValue42.setText(hash.get("O42"));
            performanceValue43.setText(hash.get("O43"));
            performanceValue44.setText(hash.get("O44"));
            performanceValue45.setText(hash.get("O45"));
            performanceValue46.setText(hash.get("O46"));
            performanceValue47.setText(hash.get("O47"));
            performanceValue48.setText(hash.get("O48"));
            performanceValue49.setText(hash.get("O49"));
            performanceValue50.setText(hash.get("O50"));
        }
        catch (Exception e){
            // getActivity() is still set during onStop, because a fragment stops before it
            // detaches, so this toast has a context.
            Toast.makeText(getActivity(), "Kayıt bulunamadı!", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
}
