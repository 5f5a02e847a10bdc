/*
 * Shows a form of fifty text fields and a report number, where six radio groups write a check mark
 * or "X" into fields 21 to 26. On the save button it stores all values as a local DbPerformans
 * record and then posts them to a web endpoint. onCreateView inflates the layout, binds the
 * fields, reads the lgn, k_id and rap extras from the host activity's intent and wires the
 * listeners. onStart then registers with the default EventBus and, once per fragment instance,
 * fills the fifty fields from cihazcek2(rap), while a sticky MessageEvent supplies the report
 * number. The upload in gonder runs on its own thread, so the save click returns before the server
 * answers.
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
import org.apache.http.protocol.HTTP;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fragment whose state lives in its view fields and three intent extras; nothing here is kept in a
 * saved-instance Bundle, so the fields and extras are read again on every onCreateView.
 */
public class NST extends Fragment{
    /**
     * performanceFieldN is bound to editTextN in onCreateView, and its text is stored and posted
     * under key "ON"; for example performanceField7 comes from editText7, is sent as "O7" and is
     * refilled from map key "O7" in onStart.
     */
    EditText performanceField1;
    EditText performanceField2;
    EditText performanceField3;
    EditText performanceField4;
    EditText performanceField5;
    EditText performanceField6;
    EditText performanceField7;
    EditText performanceField8;
    EditText performanceField9;
    EditText performanceField10;
    EditText performanceField11;
    EditText performanceField12;
    EditText performanceField13;
    EditText performanceField14;
    EditText performanceField15;
    EditText performanceField16;
    EditText performanceField17;
    EditText performanceField18;
    EditText performanceField19;
    EditText performanceField20;
    /**
     * performanceField21 to performanceField26 double as result cells: radio group N writes into
     * field 20+N, so group 1 drives field 21 and group 6 drives field 26.
     */
    EditText performanceField21;
    EditText performanceField22;
    EditText performanceField23;
    EditText performanceField24;
    EditText performanceField25;
    EditText performanceField26;
    EditText performanceField27;
    EditText performanceField28;
    EditText performanceField29;
    EditText performanceField30;
    EditText performanceField31;
    EditText performanceField32;
    EditText performanceField33;
    EditText performanceField34;
    EditText performanceField35;
    EditText performanceField36;
    EditText performanceField37;
    EditText performanceField38;
    EditText performanceField39;
    EditText performanceField40;
    EditText performanceField41;
    EditText performanceField42;
    EditText performanceField43;
    EditText performanceField44;
    EditText performanceField45;
    EditText performanceField46;
    EditText performanceField47;
    EditText performanceField48;
    EditText performanceField49;
    EditText performanceField50;
    /**
     * Bound to editText51; its text goes to cihazEkle as rapNo and to the server as "rapor_no",
     * and onEvent overwrites it with a received MessageEvent.
     */
    EditText reportNoField;
    /**
     * Read from the "k_id" intent extra, 0 when the extra is absent; it is passed only to the
     * local cihazEkle and is not part of the posted form.
     */
    int k_id;
    /**
     * False until onStart first runs, then true for the rest of this instance's life, so the
     * record is loaded at most once even across later stop and start cycles. It is set before the
     * load is tried, so a failed load is not retried.
     */
    boolean kayitYuklendi;
    /**
     * Both come from intent extras and are null when the extra is missing; lgn is posted as the
     * "firma" parameter, and rap is the key handed to cihazcek2 to pick the record to show.
     */
    String lgn,rap;
    Button saveButton;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.z_nst, container, false);

        // Each group N holds two choices, gecti N and kaldi N, which map to a check mark and "X"
        // in performanceField(20+N).
        RadioGroup radioGrup1 = (RadioGroup) view.findViewById(R.id.radioGroup1);
        RadioGroup radioGrup2 = (RadioGroup) view.findViewById(R.id.radioGroup2);
        RadioGroup radioGrup3 = (RadioGroup) view.findViewById(R.id.radioGroup3);
        RadioGroup radioGrup4 = (RadioGroup) view.findViewById(R.id.radioGroup4);
        RadioGroup radioGrup5 = (RadioGroup) view.findViewById(R.id.radioGroup5);
        RadioGroup radioGrup6 = (RadioGroup) view.findViewById(R.id.radioGroup6);
        // The report number field uses editText51, the id right after the fifty performance
        // fields.
        reportNoField = (EditText) view.findViewById(R.id.editText51);
        performanceField1=(EditText)view.findViewById(R.id.editText1);
        performanceField2=(EditText)view.findViewById(R.id.editText2);
        performanceField3=(EditText)view.findViewById(R.id.editText3);
        performanceField4=(EditText)view.findViewById(R.id.editText4);
        performanceField5=(EditText)view.findViewById(R.id.editText5);
        performanceField6=(EditText)view.findViewById(R.id.editText6);
        performanceField7=(EditText)view.findViewById(R.id.editText7);
        performanceField8=(EditText)view.findViewById(R.id.editText8);
        performanceField9=(EditText)view.findViewById(R.id.editText9);
        performanceField10=(EditText)view.findViewById(R.id.editText10);
        performanceField11=(EditText)view.findViewById(R.id.editText11);
        performanceField12=(EditText)view.findViewById(R.id.editText12);
        performanceField13=(EditText)view.findViewById(R.id.editText13);
        performanceField14=(EditText)view.findViewById(R.id.editText14);
        performanceField15=(EditText)view.findViewById(R.id.editText15);
        performanceField16=(EditText)view.findViewById(R.id.editText16);
        performanceField17=(EditText)view.findViewById(R.id.editText17);
        performanceField18=(EditText)view.findViewById(R.id.editText18);
        performanceField19=(EditText)view.findViewById(R.id.editText19);
        performanceField20=(EditText)view.findViewById(R.id.editText20);
        performanceField21=(EditText)view.findViewById(R.id.editText21);
        performanceField22=(EditText)view.findViewById(R.id.editText22);
        performanceField23=(EditText)view.findViewById(R.id.editText23);
        performanceField24=(EditText)view.findViewById(R.id.editText24);
        performanceField25=(EditText)view.findViewById(R.id.editText25);
        performanceField26=(EditText)view.findViewById(R.id.editText26);
        performanceField27=(EditText)view.findViewById(R.id.editText27);
        performanceField28=(EditText)view.findViewById(R.id.editText28);
        performanceField29=(EditText)view.findViewById(R.id.editText29);
        performanceField30=(EditText)view.findViewById(R.id.editText30);
        performanceField31=(EditText)view.findViewById(R.id.editText31);
        performanceField32=(EditText)view.findViewById(R.id.editText32);
        performanceField33=(EditText)view.findViewById(R.id.editText33);
        performanceField34=(EditText)view.findViewById(R.id.editText34);
        performanceField35=(EditText)view.findViewById(R.id.editText35);
        performanceField36=(EditText)view.findViewById(R.id.editText36);
        performanceField37=(EditText)view.findViewById(R.id.editText37);
        performanceField38=(EditText)view.findViewById(R.id.editText38);
        performanceField39=(EditText)view.findViewById(R.id.editText39);
        performanceField40=(EditText)view.findViewById(R.id.editText40);
        performanceField41=(EditText)view.findViewById(R.id.editText41);
        performanceField42=(EditText)view.findViewById(R.id.editText42);
        performanceField43=(EditText)view.findViewById(R.id.editText43);
        performanceField44=(EditText)view.findViewById(R.id.editText44);
        performanceField45=(EditText)view.findViewById(R.id.editText45);
        performanceField46=(EditText)view.findViewById(R.id.editText46);
        performanceField47=(EditText)view.findViewById(R.id.editText47);
        performanceField48=(EditText)view.findViewById(R.id.editText48);
        performanceField49=(EditText)view.findViewById(R.id.editText49);
        performanceField50=(EditText)view.findViewById(R.id.editText50);
        // setOnCheckedChangeListener fires only on later changes, so the choice already checked in
        // the inflated layout is copied into field 21 here. When nothing is checked,
        // getCheckedRadioButtonId returns -1, no case matches and the field keeps its text.
        int secilenB1 = radioGrup1.getCheckedRadioButtonId();
        switch (secilenB1){
            case R.id.gecti1:
                performanceField21.setText("\u2714");
                break;
            case R.id.kaldi1:
                performanceField21.setText("X");
                break;
        }
        // Groups 2 to 6 repeat the same initial copy for fields 22 to 26; the switches must stay
        // before the listeners are set only for clarity, since both write the same text.
        int secilenB2 = radioGrup2.getCheckedRadioButtonId();
        switch (secilenB2){
            case R.id.gecti2:
                performanceField22.setText("\u2714");
                break;
            case R.id.kaldi2:
                performanceField22.setText("X");
                break;
        }
        int secilenB3 = radioGrup3.getCheckedRadioButtonId();
        switch (secilenB3){
            case R.id.gecti3:
                performanceField23.setText("\u2714");
                break;
            case R.id.kaldi3:
                performanceField23.setText("X");
                break;
        }
        int secilenB4 = radioGrup4.getCheckedRadioButtonId();
        switch (secilenB4){
            case R.id.gecti4:
                performanceField24.setText("\u2714");
                break;
            case R.id.kaldi4:
                performanceField24.setText("X");
                break;
        }
        int secilenB5 = radioGrup5.getCheckedRadioButtonId();
        switch (secilenB5){
            case R.id.gecti5:
                performanceField25.setText("\u2714");
                break;
            case R.id.kaldi5:
                performanceField25.setText("X");
                break;
        }
        int secilenB6 = radioGrup6.getCheckedRadioButtonId();
        switch (secilenB6){
            case R.id.gecti6:
                performanceField26.setText("\u2714");
                break;
            case R.id.kaldi6:
                performanceField26.setText("X");
                break;
        }
        // The extras come from the intent that started the host activity, not from fragment
        // arguments; getActivity() is non-null here because onCreateView runs while the fragment
        // is attached.
        Intent intent = getActivity().getIntent();
        lgn = intent.getStringExtra("lgn");
        // A missing "k_id" extra yields 0, which is then stored with every saved record.
        k_id =intent.getIntExtra("k_id",0);
        rap = intent.getStringExtra("rap");
        // The save handler below reads all fields at click time, so edits made after onStart's
        // load are what get stored and sent.
        saveButton = (Button)view.findViewById(R.id.button8);
        /*
        * SAVE BUTTON
         */
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The report number is read first and passed after the fifty values; the Ox
                // strings are read in field order so position N in the call holds field N.
                String rapNo=reportNoField.getText().toString();
                String O1 = performanceField1.getText().toString();
                String O2 = performanceField2.getText().toString();
                String O3 = performanceField3.getText().toString();
                String O4 = performanceField4.getText().toString();
                String O5 = performanceField5.getText().toString();
                String O6= performanceField6.getText().toString();
                String O7= performanceField7.getText().toString();
                String O8= performanceField8.getText().toString();
                String O9= performanceField9.getText().toString();
                String O10= performanceField10.getText().toString();
                String O11= performanceField11.getText().toString();
                String O12= performanceField12.getText().toString();
                String O13= performanceField13.getText().toString();
                String O14= performanceField14.getText().toString();
                String O15= performanceField15.getText().toString();
                String O16= performanceField16.getText().toString();
                String O17= performanceField17.getText().toString();
                String O18= performanceField18.getText().toString();
                String O19= performanceField19.getText().toString();
                String O20= performanceField20.getText().toString();
                // O21 to O26 hold the check mark or "X" set by the radio groups, or any text the
                // user typed into those fields, since they are editable.
                String O21= performanceField21.getText().toString();
                String O22= performanceField22.getText().toString();
                String O23= performanceField23.getText().toString();
                String O24= performanceField24.getText().toString();
                String O25= performanceField25.getText().toString();
                String O26= performanceField26.getText().toString();
                String O27= performanceField27.getText().toString();
                String O28= performanceField28.getText().toString();
                String O29= performanceField29.getText().toString();
                String O30= performanceField30.getText().toString();
                String O31 = performanceField31.getText().toString();
                String O32 = performanceField32.getText().toString();
                String O33 = performanceField33.getText().toString();
                String O34 = performanceField34.getText().toString();
                String O35 = performanceField35.getText().toString();
                String O36= performanceField36.getText().toString();
                String O37= performanceField37.getText().toString();
                String O38= performanceField38.getText().toString();
                String O39= performanceField39.getText().toString();
                String O40= performanceField40.getText().toString();
                String O41= performanceField41.getText().toString();
                String O42= performanceField42.getText().toString();
                String O43= performanceField43.getText().toString();
                String O44= performanceField44.getText().toString();
                String O45= performanceField45.getText().toString();
                String O46= performanceField46.getText().toString();
                String O47= performanceField47.getText().toString();
             String O48= performanceField48.getText().toString();
                String O49= performanceField49.getText().toString();
                String O50= performanceField50.getText().toString();
                //EKLEME
                DbPerformans db3 = new DbPerformans(getActivity().getApplicationContext());
                // cihazEkle takes its values by position: fifty values, then the report number,
                // then k_id, so the argument order here must match its parameter list.
                db3.cihazEkle(O1,O2,O3,O4,O5,O6,O7,O8,O9,O10,O11,O12,O13,O14,O15,O16,O17,O18,O19,O20,O21,O22,O23,O24,O25,O26,O27,O28,O29,O30,O31,O32,O33,O34,O35,
                        O36,O37,O38,O39,O40,O41,O42,O43,O44,O45,O46,O47,O48,O49,O50,rapNo,k_id);
                db3.close();
                // The toast appears as soon as the local insert returns and before the upload
                // starts, so it reports the local save only; a failed upload shows its own toast
                // later.
                Toast.makeText(getActivity().getApplicationContext(), "Başarıyla Eklendi.", Toast.LENGTH_LONG).show();
                // gonder reads the fields again instead of reusing O1 to O50; both reads run on
                // the main thread inside the same click, so they yield the same strings. The last
                // two arguments are the report number and lgn, which the server receives as
                // "firma".
                gonder(performanceField1.getText().toString(),performanceField2.getText().toString(),performanceField3.getText().toString(),performanceField4.getText().toString(),performanceField5.getText().toString(),
                        performanceField6.getText().toString(),performanceField7.getText().toString(),performanceField8.getText().toString(),performanceField9.getText().toString(),performanceField10.getText().toString(),
                        performanceField11.getText().toString(),performanceField12.getText().toString(),performanceField13.getText().toString(),performanceField14.getText().toString(),performanceField15.getText().toString(),
                        performanceField16.getText().toString(),performanceField17.getText().toString(),performanceField18.getText().toString(),performanceField19.getText().toString(),performanceField20.getText().toString(),
                        performanceField21.getText().toString(),performanceField22.getText().toString(),performanceField23.getText().toString(),performanceField24.getText().toString(),performanceField25.getText().toString(),
                        performanceField26.getText().toString(),performanceField27.getText().toString(),performanceField28.getText().toString(),performanceField29.getText().toString(),performanceField30.getText().toString(),
                        performanceField31.getText().toString(),performanceField32.getText().toString(),performanceField33.getText().toString(),performanceField34.getText().toString(),performanceField35.getText().toString(),
                        performanceField36.getText().toString(),performanceField37.getText().toString(),performanceField38.getText().toString(),performanceField39.getText().toString(),performanceField40.getText().toString(),
                        performanceField41.getText().toString(),performanceField42.getText().toString(),performanceField43.getText().toString(),performanceField44.getText().toString(),performanceField45.getText().toString(),
                        performanceField46.getText().toString(),performanceField47.getText().toString(),performanceField48.getText().toString(),performanceField49.getText().toString(),performanceField50.getText().toString(),
                        reportNoField.getText().toString(),lgn);

            }
        });


        // These listeners keep fields 21 to 26 in step with later selections: gecti writes U+2714
        // (a heavy check mark) and kaldi writes "X". Any other checkedId, such as -1 after
        // clearCheck, matches no case and leaves the text unchanged.
        radioGrup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch(checkedId){
                    case R.id.gecti1:
                        performanceField21.setText("\u2714");
                        break;
                    case R.id.kaldi1:
                        performanceField21.setText("X");
                        break;
                }
            }
        });

        // Group 2 drives field 22 the same way.
        radioGrup2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch(checkedId){
                    case R.id.gecti2:
                        performanceField22.setText("\u2714");
                        break;
                    case R.id.kaldi2:
                        performanceField22.setText("X");
                        break;
                }
            }
        });
        // Group 3 drives field 23.
        radioGrup3.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch(checkedId){
                    case R.id.gecti3:
                        performanceField23.setText("\u2714");
                        break;
                    case R.id.kaldi3:
                        performanceField23.setText("X");
                        break;
                }
            }
        });
        // Group 4 drives field 24.
        radioGrup4.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch(checkedId){
                    case R.id.gecti4:
                        performanceField24.setText("\u2714");
                        break;
                    case R.id.kaldi4:
                        performanceField24.setText("X");
                        break;
                }
            }
        });
        // Group 5 drives field 25.
        radioGrup5.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch(checkedId){
                    case R.id.gecti5:
                        performanceField25.setText("\u2714");
                        break;
                    case R.id.kaldi5:
                        performanceField25.setText("X");
                        break;
                }
            }
        });
        // Group 6 drives field 26.
        radioGrup6.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch(checkedId){
                    case R.id.gecti6:
                        performanceField26.setText("\u2714");
                        break;
                    case R.id.kaldi6:
                        performanceField26.setText("X");
                        break;
                }
            }
        });

        // The view is returned with listeners in place; field contents from the database arrive
        // later in onStart.
        return view;
    }
    /**
     * Posts fifty values, the report number and firma as a form on a new thread and returns at
     * once, so the caller never learns the outcome; a failure surfaces only as a toast. The
     * parameters are final so the anonymous Thread can capture them.
     */
    public void gonder(final String O1,final String O2,final String O3,final String O4,final String O5,final String O6,final String O7,final String O8,final String O9,final String O10,
                         final String O11,final String O12,final String O13,final String O14,final String O15,final String O16,final String O17,final String O18,final String O19,final String O20,
                          final String O21,final String O22,final String O23,final String O24,final String O25,final String O26,final String O27,final String O28,final String O29,final String O30,
                          final String O31,final String O32,final String O33,final String O34,final String O35,final String O36,final String O37,final String O38,final String O39,final String O40,
                          final String O41,final String O42,final String O43,final String O44,final String O45,final String O46,final String O47,final String O48,final String O49,final String O50,
                          final String raporNo,final String firma){
        // The application context is taken here, on the calling thread, because the worker may run
        // after the fragment is detached, when getActivity() would return null; the toasts on the
        // worker need this context.
        final Context baglam = getActivity().getApplicationContext();
        final Thread thread = new Thread(){
            @Override
            public void run() {
                // Looper.prepare() gives this worker thread a message queue, so code on it that
                // needs a Looper can run. The looper is quit just before Looper.loop() at the end,
                // so loop() returns at once and the thread finishes.
                Looper.prepare();
                // A new client per call; the 5000 ms limit covers only connecting, and no read
                // timeout is set here, so a server that accepts but never answers keeps this
                // thread waiting.
                HttpClient client = new DefaultHttpClient();
                HttpConnectionParams.setConnectionTimeout(client.getParams(), 5000);
                HttpResponse response;
                try {
                    HttpPost post = new HttpPost("https://api.example/android/performans.php");
                    // The capacity 2 is only a starting size; the list grows to hold all 52 pairs.
                    List<NameValuePair> eklenecekVeri = new ArrayList<NameValuePair>(2);
                    // Keys "O1" to "O50" are the same keys cihazcek2 uses in its map, so a field
                    // has one name both locally and on the server.
                    eklenecekVeri.add(new BasicNameValuePair("O1", O1));
                    eklenecekVeri.add(new BasicNameValuePair("O2", O2));
                    eklenecekVeri.add(new BasicNameValuePair("O3", O3));
                    eklenecekVeri.add(new BasicNameValuePair("O4", O4));
                    eklenecekVeri.add(new BasicNameValuePair("O5", O5));
                    eklenecekVeri.add(new BasicNameValuePair("O6", O6));
                    eklenecekVeri.add(new BasicNameValuePair("O7", O7));
                    eklenecekVeri.add(new BasicNameValuePair("O8", O8));
                    eklenecekVeri.add(new BasicNameValuePair("O9", O9));
                    eklenecekVeri.add(new BasicNameValuePair("O10", O10));
                    eklenecekVeri.add(new BasicNameValuePair("O11", O11));
                    eklenecekVeri.add(new BasicNameValuePair("O12", O12));
                    eklenecekVeri.add(new BasicNameValuePair("O13", O13));
                    eklenecekVeri.add(new BasicNameValuePair("O14", O14));
                    eklenecekVeri.add(new BasicNameValuePair("O15", O15));
                    eklenecekVeri.add(new BasicNameValuePair("O16", O16));
                    eklenecekVeri.add(new BasicNameValuePair("O17", O17));
                    eklenecekVeri.add(new BasicNameValuePair("O18", O18));
                    eklenecekVeri.add(new BasicNameValuePair("O19", O19));
                    eklenecekVeri.add(new BasicNameValuePair("O20", O20));
                    eklenecekVeri.add(new BasicNameValuePair("O21", O21));
                    eklenecekVeri.add(new BasicNameValuePair("O22", O22));
                    eklenecekVeri.add(new BasicNameValuePair("O23", O23));
                    eklenecekVeri.add(new BasicNameValuePair("O24", O24));
                    eklenecekVeri.add(new BasicNameValuePair("O25", O25));
                    eklenecekVeri.add(new BasicNameValuePair("O26", O26));
                    eklenecekVeri.add(new BasicNameValuePair("O27", O27));
                    eklenecekVeri.add(new BasicNameValuePair("O28", O28));
                    eklenecekVeri.add(new BasicNameValuePair("O29", O29));
                    eklenecekVeri.add(new BasicNameValuePair("O30", O30));
                    eklenecekVeri.add(new BasicNameValuePair("O31", O31));
                    eklenecekVeri.add(new BasicNameValuePair("O32", O32));
                    eklenecekVeri.add(new BasicNameValuePair("O33", O33));
                    eklenecekVeri.add(new BasicNameValuePair("O34", O34));
                    eklenecekVeri.add(new BasicNameValuePair("O35", O35));
                    eklenecekVeri.add(new BasicNameValuePair("O36", O36));
                    eklenecekVeri.add(new BasicNameValuePair("O37", O37));
                    eklenecekVeri.add(new BasicNameValuePair("O38", O38));
                    eklenecekVeri.add(new BasicNameValuePair("O39", O39));
                    eklenecekVeri.add(new BasicNameValuePair("O40", O40));
                    eklenecekVeri.add(new BasicNameValuePair("O41", O41));
                    eklenecekVeri.add(new BasicNameValuePair("O42", O42));
                    eklenecekVeri.add(new BasicNameValuePair("O43", O43));
                    eklenecekVeri.add(new BasicNameValuePair("O44", O44));
                    eklenecekVeri.add(new BasicNameValuePair("O45", O45));
                    eklenecekVeri.add(new BasicNameValuePair("O46", O46));
                    eklenecekVeri.add(new BasicNameValuePair("O47", O47));
                    eklenecekVeri.add(new BasicNameValuePair("O48", O48));
                    eklenecekVeri.add(new BasicNameValuePair("O49", O49));
                    eklenecekVeri.add(new BasicNameValuePair("O50", O50));
                    // The report number and firma are added after the fifty values; the order of
                    // pairs is kept in the encoded body.
                    eklenecekVeri.add(new BasicNameValuePair("rapor_no",raporNo));
                    eklenecekVeri.add(new BasicNameValuePair("firma", firma));
                    // The form is encoded as UTF-8, so the check mark U+2714 from fields 21 to 26
                    // is sent as %E2%9C%94 and Turkish letters keep their form.
                    post.setEntity(new UrlEncodedFormEntity(eklenecekVeri, HTTP.UTF_8));
                    // execute blocks until the response headers arrive; running it on the main
                    // thread would throw NetworkOnMainThreadException, which is why gonder uses a
                    // separate thread.
                    response = client.execute(post);
                    if (response != null) {
                        // The body is decoded with the platform default charset, which on Android
                        // is UTF-8.
                        InputStream in = response.getEntity().getContent();
                        BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                        StringBuilder sb = new StringBuilder();
                        String satirlar = "";
                        try {
                            // Each line is appended with "\n"; the added newlines are whitespace
                            // to the JSON parser and do not change the result.
                            while((satirlar = reader.readLine()) != null){
                                sb.append(satirlar + "\n");
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        finally {
                            // The stream is closed in all cases; if reading fails midway, the
                            // partial text read so far is still handed to the JSON parser below.
                            try {
                                in.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        final  String html = sb.toString();
                        // The body must be a JSON array. [{"islem":true}] shows nothing,
                        // [{"islem":false}] shows the failure toast and [] shows nothing; an
                        // object body such as {"islem":false} or a first element without "islem"
                        // throws JSONException, which the catch below turns into the same failure
                        // toast.
                        JSONArray parentArray = new JSONArray(html);
                        if (parentArray.length()>0) {
                            JSONObject jsonObject = parentArray.getJSONObject(0);
                            if(!jsonObject.getBoolean("islem")){
                                // This toast is made on the worker thread, which works only
                                // because Looper.prepare gave it a Looper; a successful upload
                                // shows no toast at all.
                                Toast.makeText(baglam, "Bir sorun oluştu ve form gönderilemedi!", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any failure here, such as no network, timeout or bad JSON, is logged and
                    // shows the toast "Bir sorun oluştu ve form gönderilemedi!". The locally
                    // stored row stays in place.
                    Log.e("Try-Catch Hatası:", "Hata: " +e);
                    Toast.makeText(baglam, "Bir sorun oluştu ve form gönderilemedi!", Toast.LENGTH_SHORT).show();
                } finally {
                    // The connection manager is shut down on every path, including exceptions, so
                    // the client's connections are released before the thread ends.
                    client.getConnectionManager().shutdown();
                }
                Looper.myLooper().quit();
                Looper.loop();
            }
        };
        // gonder returns as soon as the thread starts; two quick clicks on save give two local
        // inserts and two independent uploads.
        thread.start();
    }
    /**
     * Because the subscription is sticky, registering in onStart at once delivers the last
     * MessageEvent posted before, so the report number is filled even if the event was sent before
     * this fragment started; MAIN is needed because the handler touches a view.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent data) {
        // Overwrites whatever the user typed; since sticky events are delivered again on each
        // register, the report number resets to the event's value every time onStart runs.
        reportNoField.setText(data.getData());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration comes first so the sticky report number is applied even when the load below
        // is skipped or fails; it pairs with unregister in onStop, and EventBus throws if the same
        // subscriber registers twice.
        EventBus.getDefault().register(this);
        // After the first start, returning from the background skips the reload, so unsaved edits
        // in the fifty fields stay on screen.
        if (kayitYuklendi) return;
        kayitYuklendi = true;
        try {
            // A fresh DbPerformans built on the application context is used to read the record.
            DbPerformans db = new DbPerformans(getActivity().getApplicationContext());
            // The map is keyed "O1" to "O50" and the record is chosen by rap; if the lookup fails
            // or returns null, the exception jumps to the catch and the "Kayıt bulunamadı!" toast.
            HashMap<String, String> sorgula = db.cihazcek2(rap);
            // Fields are filled in order, so if a call throws partway, the fields before it
            // already show stored values and the rest keep their earlier text.
            performanceField1.setText(sorgula.get("O1"));
            performanceField2.setText(sorgula.get("O2"));
            performanceField3.setText(sorgula.get("O3"));
            performanceField4.setText(sorgula.get("O4"));
            performanceField5.setText(sorgula.get("O5"));
            performanceField6.setText(sorgula.get("O6"));
            performanceField7.setText(sorgula.get("O7"));
            performanceField8.setText(sorgula.get("O8"));
            performanceField9.setText(sorgula.get("O9"));
            performanceField10.setText(sorgula.get("O10"));
            performanceField11.setText(sorgula.get("O11"));
            performanceField12.setText(sorgula.get("O12"));
            performanceField13.setText(sorgula.get("O13"));
            performanceField14.setText(sorgula.get("O14"));
            performanceField15.setText(sorgula.get("O15"));
            performanceField16.setText(sorgula.get("O16"));
            performanceField17.setText(sorgula.get("O17"));
            performanceField18.setText(sorgula.get("O18"));
            performanceField19.setText(sorgula.get("O19"));
            performanceField20.setText(sorgula.get("O20"));
            performanceField21.setText(sorgula.get("O21"));
            performanceField22.setText(sorgula.get("O22"));
            performanceField23.setText(sorgula.get("O23"));
            performanceField24.setText(sorgula.get("O24"));
            performanceField25.setText(sorgula.get("O25"));
            performanceField26.setText(sorgula.get("O26"));
            performanceField27.setText(sorgula.get("O27"));
            performanceField28.setText(sorgula.get("O28"));
            performanceField29.setText(sorgula.get("O29"));
            performanceField30.setText(sorgula.get("O30"));
            performanceField31.setText(sorgula.get("O31"));
            performanceField32.setText(sorgula.get("O32"));
            performanceField33.setText(sorgula.get("O33"));
            performanceField34.setText(sorgula.get("O34"));
            performanceField35.setText(sorgula.get("O35"));
            performanceField36.setText(sorgula.get("O36"));
            performanceField37.setText(sorgula.get("O37"));
            performanceField38.setText(sorgula.get("O38"));
            performanceField39.setText(sorgula.get("O39"));
            performanceField40.setText(sorgula.get("O40"));
            performanceField41.setText(sorgula.get("O41"));
            performanceField42.setText(sorgula.get("O42"));
            performanceField43.setText(sorgula.get("O43"));
            performanceField44.setText(sorgula.get("O44"));
            performanceField45.setText(sorgula.get("O45"));
            performanceField46.setText(sorgula.get("O46"));
            performanceField47.setText(sorgula.get("O47"));
            performanceField48.setText(sorgula.get("O48"));
            performanceField49.setText(sorgula.get("O49"));
            performanceField50.setText(sorgula.get("O50"));

        }catch (Exception e){
            // getActivity() is non-null here because onStart runs only while the fragment is
            // attached.
            Toast.makeText(getActivity(),"Kayıt bulunamadı!",Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        // Unregistering here matches the register in onStart, so no events reach the fragment
        // while it is stopped and the next onStart can register again without an error.
        super.onStop();
        EventBus.getDefault().unregister(this);
        if (kayitYuklendi) return;
        try {
            DbPerformans db = new DbPerformans(getActivity().getApplicationContext());
            // The stored values are loaded here only if onStart has not loaded them. Text typed
            // but not saved is kept on stop, and onStart does not load the record again when the
            // fragment returns.
            HashMap<String, String> sorgula = db.cihazcek2(rap);
            performanceField1.setText(sorgula.get("O1"));
            performanceField2.setText(sorgula.get("O2"));
            performanceField3.setText(sorgula.get("O3"));
            performanceField4.setText(sorgula.get("O4"));
            performanceField5.setText(sorgula.get("O5"));
            performanceField6.setText(sorgula.get("O6"));
            performanceField7.setText(sorgula.get("O7"));
            performanceField8.setText(sorgula.get("O8"));
            performanceField9.setText(sorgula.get("O9"));
            performanceField10.setText(sorgula.get("O10"));
            performanceField11.setText(sorgula.get("O11"));
            performanceField12.setText(sorgula.get("O12"));
            performanceField13.setText(sorgula.get("O13"));
            performanceField14.setText(sorgula.get("O14"));
            performanceField15.setText(sorgula.get("O15"));
            performanceField16.setText(sorgula.get("O16"));
            performanceField17.setText(sorgula.get("O17"));
            performanceField18.setText(sorgula.get("O18"));
            performanceField19.setText(sorgula.get("O19"));
            performanceField20.setText(sorgula.get("O20"));
            performanceField21.setText(sorgula.get("O21"));
            performanceField22.setText(sorgula.get("O22"));
            performanceField23.setText(sorgula.get("O23"));
            performanceField24.setText(sorgula.get("O24"));
            performanceField25.setText(sorgula.get("O25"));
            performanceField26.setText(sorgula.get("O26"));
            performanceField27.setText(sorgula.get("O27"));
            performanceField28.setText(sorgula.get("O28"));
            performanceField29.setText(sorgula.get("O29"));
            performanceField30.setText(sorgula.get("O30"));
            performanceField31.setText(sorgula.get("O31"));
            performanceField32.setText(sorgula.get("O32"));
            performanceField33.setText(sorgula.get("O33"));
            performanceField34.setText(sorgula.get("O34"));
            performanceField35.setText(sorgula.get("O35"));
            performanceField36.setText(sorgula.get("O36"));
            performanceField37.setText(sorgula.get("O37"));
            performanceField38.setText(sorgula.get("O38"));
            performanceField39.setText(sorgula.get("O39"));
            performanceField40.setText(sorgula.get("O40"));
            performanceField41.setText(sorgula.get("O41"));
            performanceField42.setText(sorgula.get("O42"));
            performanceField43.setText(sorgula.get("O43"));
            performanceField44.setText(sorgula.get("O44"));
            performanceField45.setText(sorgula.get("O45"));
            performanceField46.setText(sorgula.get("O46"));
            performanceField47.setText(sorgula.get("O47"));
            performanceField48.setText(sorgula.get("O48"));
            performanceField49.setText(sorgula.get("O49"));
            performanceField50.setText(sorgula.get("O50"));

        }catch (Exception e){
            // Same failure path as onStart: the exception is printed and the same toast appears;
            // fields filled before the failure keep their values.
            Toast.makeText(getActivity(),"Kayıt bulunamadı!",Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
}
