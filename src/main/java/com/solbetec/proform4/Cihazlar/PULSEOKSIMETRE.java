/*
 * Shows a fifty-field measurement form with a report number, stores the entries locally and
 * uploads them as a form POST. onCreateView binds the views, mirrors eight pass/fail radio groups
 * into fields 17 to 24, and reads lgn, k_id and rap from the hosting activity's intent. The save
 * button inserts the values through DbPerformans.cihazEkle, then hands the same values and lgn to
 * gonder, which posts them from a worker thread and reports failure with a toast. onStart
 * registers with EventBus, where a sticky MessageEvent fills the report number, then fills fields
 * 1 to 50 once from DbPerformans.cihazcek2(rap). onStop unregisters.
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
 * Form fragment with fifty measurement fields and a report number. Saving writes them to
 * DbPerformans and posts them to the server. The first start loads fields 1 to 50 from the stored
 * record for rap; later starts and stops keep what is on screen.
 */
public class PULSEOKSIMETRE extends Fragment {
    /**
     * Fifty measurement inputs bound to editText1 to editText50, plus reportNumberInput bound to
     * editText51. Fields 17 to 24 also receive text from the eight radio groups, but they stay
     * editable EditTexts, so whatever text they hold at save time is what gets stored and sent.
     */
    EditText measurement1Input,measurement2Input,measurement3Input,measurement4Input,measurement5Input,measurement6Input
            ,measurement7Input,measurement8Input,measurement9Input,measurement10Input,measurement11Input,measurement12Input
            ,measurement13Input,measurement14Input,measurement15Input,measurement16Input,measurement17Input,measurement18Input
            ,measurement19Input,measurement20Input,measurement21Input,measurement22Input,measurement23Input,measurement24Input
            ,measurement25Input,measurement26Input,measurement27Input,measurement28Input,measurement29Input,measurement30Input
            ,measurement31Input,measurement32Input,measurement33Input,measurement34Input,measurement35Input,measurement36Input
            ,measurement37Input,measurement38Input,measurement39Input,measurement40Input,measurement41Input,measurement42Input
            ,measurement43Input,measurement44Input,measurement45Input,measurement46Input,measurement47Input,measurement48Input
            ,measurement49Input,measurement50Input,reportNumberInput;
    /**
     * Both come from the activity's intent extras and are null when an extra is missing. rap is
     * the key used to load the stored record, and lgn is sent to the server as the "firma"
     * parameter.
     */
    String lgn, rap;
    Button saveButton;
    /**
     * Passed to cihazEkle with every insert; getIntExtra gives 0 when the intent has no "k_id"
     * extra.
     */
    int k_id;
    /**
     * Set by the first onStart and never cleared. It lives on the fragment instance, not on the
     * view, so a view rebuilt by onCreateView on the same instance is not refilled from the
     * database.
     */
    boolean kayitYuklendi;

    /**
     * Builds the view and wires it up in a fixed order: bind the inputs, copy each radio group's
     * current choice into its field, read the intent extras, attach the save handler, then attach
     * the radio listeners. Stored values are not loaded here; onStart loads them after this method
     * returns.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.z_pulseoksimetre, container, false);


        // Group N drives measurement field N + 16. For example, rg1 drives field 17, rg5 drives
        // field 21 and rg8 drives field 24.
        RadioGroup rg1 = (RadioGroup) view.findViewById(R.id.radioGroup);
        RadioGroup rg2 = (RadioGroup) view.findViewById(R.id.radioGroup2);
        RadioGroup rg3 = (RadioGroup) view.findViewById(R.id.radioGroup3);
        RadioGroup rg4 = (RadioGroup) view.findViewById(R.id.radioGroup4);
        RadioGroup rg5 = (RadioGroup) view.findViewById(R.id.radioGroup5);
        RadioGroup rg6 = (RadioGroup) view.findViewById(R.id.radioGroup6);
        RadioGroup rg7 = (RadioGroup) view.findViewById(R.id.radioGroup7);
        RadioGroup rg8 = (RadioGroup) view.findViewById(R.id.radioGroup8);

        // The report number field is editText51. Its text, not the rap extra, becomes the report
        // number of the saved record and the rapor_no sent to the server.
        reportNumberInput = (EditText) view.findViewById(R.id.editText51);
        measurement1Input = (EditText) view.findViewById(R.id.editText1);
        measurement2Input = (EditText) view.findViewById(R.id.editText2);
        measurement3Input = (EditText) view.findViewById(R.id.editText3);
        measurement4Input = (EditText) view.findViewById(R.id.editText4);
        measurement5Input = (EditText) view.findViewById(R.id.editText5);
        measurement6Input = (EditText) view.findViewById(R.id.editText6);
        measurement7Input = (EditText) view.findViewById(R.id.editText7);
        measurement8Input = (EditText) view.findViewById(R.id.editText8);
        measurement9Input = (EditText) view.findViewById(R.id.editText9);
        measurement10Input = (EditText) view.findViewById(R.id.editText10);
        measurement11Input = (EditText) view.findViewById(R.id.editText11);
        measurement12Input = (EditText) view.findViewById(R.id.editText12);
        measurement13Input = (EditText) view.findViewById(R.id.editText13);
        measurement14Input = (EditText) view.findViewById(R.id.editText14);
        measurement15Input = (EditText) view.findViewById(R.id.editText15);
        measurement16Input = (EditText) view.findViewById(R.id.editText16);
        measurement17Input = (EditText) view.findViewById(R.id.editText17);
        measurement18Input = (EditText) view.findViewById(R.id.editText18);
        measurement19Input = (EditText) view.findViewById(R.id.editText19);
        measurement20Input = (EditText) view.findViewById(R.id.editText20);
        measurement21Input = (EditText) view.findViewById(R.id.editText21);
        measurement22Input = (EditText) view.findViewById(R.id.editText22);
        measurement23Input = (EditText) view.findViewById(R.id.editText23);
        measurement24Input = (EditText) view.findViewById(R.id.editText24);
        measurement25Input = (EditText) view.findViewById(R.id.editText25);
        measurement26Input = (EditText) view.findViewById(R.id.editText26);
        measurement27Input = (EditText) view.findViewById(R.id.editText27);
        measurement28Input = (EditText) view.findViewById(R.id.editText28);
        measurement29Input = (EditText) view.findViewById(R.id.editText29);
        measurement30Input = (EditText) view.findViewById(R.id.editText30);
        measurement31Input = (EditText) view.findViewById(R.id.editText31);
        measurement32Input = (EditText) view.findViewById(R.id.editText32);
        measurement33Input = (EditText) view.findViewById(R.id.editText33);
        measurement34Input = (EditText) view.findViewById(R.id.editText34);
        measurement35Input = (EditText) view.findViewById(R.id.editText35);
        measurement36Input = (EditText) view.findViewById(R.id.editText36);
        measurement37Input = (EditText) view.findViewById(R.id.editText37);
        measurement38Input = (EditText) view.findViewById(R.id.editText38);
        measurement39Input = (EditText) view.findViewById(R.id.editText39);
        measurement40Input = (EditText) view.findViewById(R.id.editText40);
        measurement41Input = (EditText) view.findViewById(R.id.editText41);
        measurement42Input = (EditText) view.findViewById(R.id.editText42);
        measurement43Input = (EditText) view.findViewById(R.id.editText43);
        measurement44Input = (EditText) view.findViewById(R.id.editText44);
        measurement45Input = (EditText) view.findViewById(R.id.editText45);
        measurement46Input = (EditText) view.findViewById(R.id.editText46);
        measurement47Input = (EditText) view.findViewById(R.id.editText47);
        measurement48Input = (EditText) view.findViewById(R.id.editText48);
        measurement49Input = (EditText) view.findViewById(R.id.editText49);
        measurement50Input = (EditText) view.findViewById(R.id.editText50);



        // Copies a choice already made in the layout into the field. getCheckedRadioButtonId
        // returns -1 when nothing is checked, which matches neither case, so the field keeps its
        // text. The gecti button writes the check mark (U+2714) and the kaldi button writes "X".
        // On the first start, onStart later overwrites this text with the stored O17 when the load
        // succeeds.
        int secilenRadio = rg1.getCheckedRadioButtonId();
        switch (secilenRadio) {
            case R.id.gecti1:
                measurement17Input.setText("\u2714");
                break;
            case R.id.kaldi1:
                measurement17Input.setText("X");
                break;
        }

        // Same mapping as above, for rg2 and field 18.
        int secilenRadio2 = rg2.getCheckedRadioButtonId();
        switch (secilenRadio2) {
            case R.id.gecti2:
                measurement18Input.setText("\u2714");
                break;
            case R.id.kaldi2:
                measurement18Input.setText("X");
                break;
        }

        // Same mapping, for rg3 and field 19.
        int secilenRadio3 = rg3.getCheckedRadioButtonId();
        switch (secilenRadio3) {
            case R.id.gecti3:
                measurement19Input.setText("\u2714");
                break;
            case R.id.kaldi3:
                measurement19Input.setText("X");
                break;
        }

        // Same mapping, for rg4 and field 20.
        int secilenRadio4 = rg4.getCheckedRadioButtonId();
        switch (secilenRadio4) {
            case R.id.gecti4:
                measurement20Input.setText("\u2714");
                break;
            case R.id.kaldi4:
                measurement20Input.setText("X");
                break;
        }

        // Same mapping, for rg5 and field 21.
        int secilenRadio5 = rg5.getCheckedRadioButtonId();
        switch (secilenRadio5) {
            case R.id.gecti5:
                measurement21Input.setText("\u2714");
                break;
            case R.id.kaldi5:
                measurement21Input.setText("X");
                break;
        }

        // Same mapping, for rg6 and field 22.
        int secilenRadio6 = rg6.getCheckedRadioButtonId();
        switch (secilenRadio6) {
            case R.id.gecti6:
                measurement22Input.setText("\u2714");
                break;
            case R.id.kaldi6:
                measurement22Input.setText("X");
                break;
        }

        // Same mapping, for rg7 and field 23.
        int secilenRadio7 = rg7.getCheckedRadioButtonId();
        switch (secilenRadio7) {
            case R.id.gecti7:
                measurement23Input.setText("\u2714");
                break;
            case R.id.kaldi7:
                measurement23Input.setText("X");
                break;
        }

        // Same mapping, for rg8 and field 24.
        int secilenRadio8 = rg8.getCheckedRadioButtonId();
        switch (secilenRadio8) {
            case R.id.gecti8:
                measurement24Input.setText("\u2714");
                break;
            case R.id.kaldi8:
                measurement24Input.setText("X");
                break;
        }



        // The extras come from the hosting activity's intent, not from fragment arguments, so
        // every fragment in that activity sees the same lgn, k_id and rap.
        Intent intent = getActivity().getIntent();
        lgn = intent.getStringExtra("lgn");
        // Missing "k_id" gives 0, and that 0 is then stored with every record saved from this
        // screen.
        k_id = intent.getIntExtra("k_id",0);
        // Only onStart and onStop use this field, as the lookup key for cihazcek2. The save
        // handler declares its own local rap instead.
        rap = intent.getStringExtra("rap");

        // R.id.button8 is the save trigger. Each click inserts a new record and starts one upload,
        // so two clicks store and send the form twice.
        saveButton = (Button) view.findViewById(R.id.button8);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This local rap shadows the field. The insert below is keyed by the report number
                // typed on screen, while onStart and onStop load by the value that came in the
                // intent extra.
                String rap = reportNumberInput.getText().toString();
                // Values are read in field order O1 to O50, and cihazEkle receives them
                // positionally in that same order.
                String O1 = measurement1Input.getText().toString();
                String O2 = measurement2Input.getText().toString();
                String O3 = measurement3Input.getText().toString();
                String O4 = measurement4Input.getText().toString();
                String O5 = measurement5Input.getText().toString();
                String O6 = measurement6Input.getText().toString();
                String O7 = measurement7Input.getText().toString();
                String O8 = measurement8Input.getText().toString();
                String O9 = measurement9Input.getText().toString();
                String O10 = measurement10Input.getText().toString();
                String O11 = measurement11Input.getText().toString();
                String O12 = measurement12Input.getText().toString();
                String O13 = measurement13Input.getText().toString();
                String O14 = measurement14Input.getText().toString();
                String O15 = measurement15Input.getText().toString();
                String O16 = measurement16Input.getText().toString();
                String O17 = measurement17Input.getText().toString();
                String O18 = measurement18Input.getText().toString();
                String O19 = measurement19Input.getText().toString();
                String O20 = measurement20Input.getText().toString();
                String O21 = measurement21Input.getText().toString();
                String O22 = measurement22Input.getText().toString();
                String O23 = measurement23Input.getText().toString();
                String O24 = measurement24Input.getText().toString();
                String O25 = measurement25Input.getText().toString();
                String O26 = measurement26Input.getText().toString();
                String O27 = measurement27Input.getText().toString();
                String O28 = measurement28Input.getText().toString();
                String O29 = measurement29Input.getText().toString();
                String O30 = measurement30Input.getText().toString();
                String O31 = measurement31Input.getText().toString();
                String O32 = measurement32Input.getText().toString();
                String O33 = measurement33Input.getText().toString();
                String O34 = measurement34Input.getText().toString();
                String O35 = measurement35Input.getText().toString();
                String O36 = measurement36Input.getText().toString();
                String O37 = measurement37Input.getText().toString();
                String O38 = measurement38Input.getText().toString();
                String O39 = measurement39Input.getText().toString();
                String O40 = measurement40Input.getText().toString();
                String O41 = measurement41Input.getText().toString();
                String O42 = measurement42Input.getText().toString();
                String O43 = measurement43Input.getText().toString();
                String O44 = measurement44Input.getText().toString();
                String O45 = measurement45Input.getText().toString();
                String O46 = measurement46Input.getText().toString();
                String O47 = measurement47Input.getText().toString();
                String O48 = measurement48Input.getText().toString();
                String O49 = measurement49Input.getText().toString();
                String O50 = measurement50Input.getText().toString();
                // The local insert runs first and synchronously, so the record is stored even when
                // the upload below fails. A failed upload or an islem false reply shows the toast
                // "Bir sorun oluştu ve form gönderilemedi!"; the toast below reports the local save
                // alone.
                DbPerformans db3 = new DbPerformans(getActivity().getApplicationContext());
                // All 52 arguments except k_id are Strings, so swapping two of them still compiles
                // but stores a value in the wrong column. The order is fifty measurements, then
                // the typed report number, then k_id.
                db3.cihazEkle(O1, O2,O3, O4, O5,O6,O7,O8,O9, O10, O11,O12, O13,O14,O15, O16, O17, O18, O19,O20,O21,O22,O23,O24,O25,O26,O27,O28,O29,O30,O31,O32,O33,O34,O35,
                        O36, O37, O38, O39,O40,O41,O42,O43,O44,O45,O46,O47, O48, O49,O50,rap, k_id);
                db3.close();
                // Shown right after the insert returns, before the upload has even started.
                Toast.makeText(getActivity().getApplicationContext(), "Başarıyla Eklendi.", Toast.LENGTH_LONG).show();

                // The views are read a second time for the upload. Both reads happen on the UI
                // thread within one click, so the sent values are the same as the stored ones.
                String s = measurement1Input.getText().toString();

                // The argument order must match gonder's parameters: fields 1 to 50, then the
                // on-screen report number, then lgn, which gonder sends as "firma".
                gonder(s,
                        measurement2Input.getText().toString(),
                        measurement3Input.getText().toString(),
                        measurement4Input.getText().toString(),
                        measurement5Input.getText().toString(),
                        measurement6Input.getText().toString(),
                        measurement7Input.getText().toString(),
                        measurement8Input.getText().toString(),
                        measurement9Input.getText().toString(),
                        measurement10Input.getText().toString(),
                        measurement11Input.getText().toString(),
                        measurement12Input.getText().toString(),
                        measurement13Input.getText().toString(),
                        measurement14Input.getText().toString(),
                        measurement15Input.getText().toString(),
                        measurement16Input.getText().toString(),
                        measurement17Input.getText().toString(),
                        measurement18Input.getText().toString(),
                        measurement19Input.getText().toString(),
                        measurement20Input.getText().toString(),
                        measurement21Input.getText().toString(),
                        measurement22Input.getText().toString(),
                        measurement23Input.getText().toString(),
                        measurement24Input.getText().toString(),
                        measurement25Input.getText().toString(),
                        measurement26Input.getText().toString(),
                        measurement27Input.getText().toString(),
                        measurement28Input.getText().toString(),
                        measurement29Input.getText().toString(),
                        measurement30Input.getText().toString(),
                        measurement31Input.getText().toString(),
                        measurement32Input.getText().toString(),
                        measurement33Input.getText().toString(),
                        measurement34Input.getText().toString(),
                        measurement35Input.getText().toString(),
                        measurement36Input.getText().toString(),
                        measurement37Input.getText().toString(),
                        measurement38Input.getText().toString(),
                        measurement39Input.getText().toString(),
                        measurement40Input.getText().toString(),
                        measurement41Input.getText().toString(),
                        measurement42Input.getText().toString(),
                        measurement43Input.getText().toString(),
                        measurement44Input.getText().toString(),
                        measurement45Input.getText().toString(),
                        measurement46Input.getText().toString(),
                        measurement47Input.getText().toString(),
                        measurement48Input.getText().toString(),
                        measurement49Input.getText().toString(),
                        measurement50Input.getText().toString(),
                        reportNumberInput.getText().toString(),
                        lgn
                );
            }
        });

        // Live version of the initial sync: each change to a group rewrites its field at once.
        // Clearing a group calls this with -1, which matches no case, so the field keeps its last
        // mark.
        rg1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.gecti1:
                        measurement17Input.setText("\u2714");
                        break;
                    case R.id.kaldi1:
                        measurement17Input.setText("X");
                        break;
                }
            }
        });

        // rg2 keeps field 18 in step with its selection.
        rg2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.gecti2:
                        measurement18Input.setText("\u2714");
                        break;
                    case R.id.kaldi2:
                        measurement18Input.setText("X");
                        break;
                }
            }
        });

        // rg3 keeps field 19 in step with its selection.
        rg3.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.gecti3:
                        measurement19Input.setText("\u2714");
                        break;
                    case R.id.kaldi3:
                        measurement19Input.setText("X");
                        break;
                }
            }
        });

        // rg4 keeps field 20 in step with its selection.
        rg4.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.gecti4:
                        measurement20Input.setText("\u2714");
                        break;
                    case R.id.kaldi4:
                        measurement20Input.setText("X");
                        break;
                }
            }
        });

        // rg5 keeps field 21 in step with its selection.
        rg5.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.gecti5:
                        measurement21Input.setText("\u2714");
                        break;
                    case R.id.kaldi5:
                        measurement21Input.setText("X");
                        break;
                }
            }
        });

        // rg6 keeps field 22 in step with its selection.
        rg6.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.gecti6:
                        measurement22Input.setText("\u2714");
                        break;
                    case R.id.kaldi6:
                        measurement22Input.setText("X");
                        break;
                }
            }
        });

        // rg7 keeps field 23 in step with its selection.
        rg7.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.gecti7:
                        measurement23Input.setText("\u2714");
                        break;
                    case R.id.kaldi7:
                        measurement23Input.setText("X");
                        break;
                }
            }
        });

        // rg8 keeps field 24 in step with its selection.
        rg8.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.gecti8:
                        measurement24Input.setText("\u2714");
                        break;
                    case R.id.kaldi8:
                        measurement24Input.setText("X");
                        break;
                }
            }
        });



        // The EditText fields now point into this view. onStart and onStop use those references,
        // so this method must have run before either of them.
        return view;
    }

    /**
     * Returns at once after starting a worker thread, and the caller gets no result. The outcome
     * shows up only as a toast on failure. The 52 parameters are final so the anonymous thread can
     * read them.
     */
    public void gonder(final String  measurement1 ,final String measurement2,final String measurement3
            ,final String measurement4,final String measurement5,final String measurement6
            ,final String measurement7,final String measurement8,final String measurement9
            ,final String measurement10,final String measurement11,final String measurement12
            ,final String measurement13,final String measurement14,final String measurement15
            ,final String measurement16,final String measurement17,final String measurement18
            ,final String measurement19,final String measurement20,final String measurement21
            ,final String measurement22,final String measurement23,final String measurement24
            ,final String measurement25,final String measurement26,final String measurement27
            ,final String measurement28,final String measurement29,final String measurement30
            ,final String measurement31,final String measurement32,final String measurement33
            ,final String measurement34,final String measurement35,final String measurement36
            ,final String measurement37,final String measurement38,final String measurement39
            ,final String measurement40,final String measurement41,final String measurement42
            ,final String measurement43,final String measurement44,final String measurement45
            ,final String measurement46,final String measurement47,final String measurement48
            ,final String measurement49,final String measurement50,final String reportNumber,
                      final String company
                     ){
        // Captured on the calling thread so the worker never calls getActivity(), which returns
        // null once the fragment is detached while the request is still running.
        final Context baglam = getActivity().getApplicationContext();
        // A new thread and a new HttpClient are created for every save, and nothing limits how
        // many run at once.
        new Thread() {
            public void run() {
                // Gives this worker thread its own Looper, which Toast.makeText needs when it is
                // called off the main thread.
                Looper.prepare();
                HttpClient istemci = new DefaultHttpClient();
                // The 5000 ms limit covers only opening the connection. For example, an
                // unreachable host fails after about five seconds and lands in the catch below.
                HttpConnectionParams.setConnectionTimeout(istemci.getParams(), 5000);
                try {

                    // Every upload goes to this single fixed endpoint.
                    HttpPost post = new HttpPost("https://server.example/android/performans.php");


                    // The capacity of 2 is only a starting size. The list grows to 52 pairs: O1 to
                    // O50, rapor_no and firma.
                    List<NameValuePair> eklenecekler = new ArrayList<NameValuePair>(2);
                    // The parameter names O1 to O50 are the same keys that onStart reads back from
                    // the cihazcek2 map.
                    eklenecekler.add(new BasicNameValuePair("O1", measurement1));
                    eklenecekler.add(new BasicNameValuePair("O2", measurement2));
                    eklenecekler.add(new BasicNameValuePair("O3", measurement3));
                    eklenecekler.add(new BasicNameValuePair("O4", measurement4));
                    eklenecekler.add(new BasicNameValuePair("O5", measurement5));
                    eklenecekler.add(new BasicNameValuePair("O6", measurement6));
                    eklenecekler.add(new BasicNameValuePair("O7", measurement7));
                    eklenecekler.add(new BasicNameValuePair("O8", measurement8));
                    eklenecekler.add(new BasicNameValuePair("O9", measurement9));
                    eklenecekler.add(new BasicNameValuePair("O10", measurement10));
                    eklenecekler.add(new BasicNameValuePair("O11", measurement11));
                    eklenecekler.add(new BasicNameValuePair("O12", measurement12));
                    eklenecekler.add(new BasicNameValuePair("O13", measurement13));
                    eklenecekler.add(new BasicNameValuePair("O14", measurement14));
                    eklenecekler.add(new BasicNameValuePair("O15", measurement15));
                    eklenecekler.add(new BasicNameValuePair("O16", measurement16));
                    eklenecekler.add(new BasicNameValuePair("O17", measurement17));
                    eklenecekler.add(new BasicNameValuePair("O18", measurement18));
                    eklenecekler.add(new BasicNameValuePair("O19", measurement19));
                    eklenecekler.add(new BasicNameValuePair("O20", measurement20));
                    eklenecekler.add(new BasicNameValuePair("O21", measurement21));
                    eklenecekler.add(new BasicNameValuePair("O22", measurement22));
                    eklenecekler.add(new BasicNameValuePair("O23", measurement23));
                    eklenecekler.add(new BasicNameValuePair("O24", measurement24));
                    eklenecekler.add(new BasicNameValuePair("O25", measurement25));
                    eklenecekler.add(new BasicNameValuePair("O26", measurement26));
                    eklenecekler.add(new BasicNameValuePair("O27", measurement27));
                    eklenecekler.add(new BasicNameValuePair("O28", measurement28));
                    eklenecekler.add(new BasicNameValuePair("O29", measurement29));
                    eklenecekler.add(new BasicNameValuePair("O30", measurement30));
                    eklenecekler.add(new BasicNameValuePair("O31", measurement31));
                    eklenecekler.add(new BasicNameValuePair("O32", measurement32));
                    eklenecekler.add(new BasicNameValuePair("O33", measurement33));
                    eklenecekler.add(new BasicNameValuePair("O34", measurement34));
                    eklenecekler.add(new BasicNameValuePair("O35", measurement35));
                    eklenecekler.add(new BasicNameValuePair("O36", measurement36));
                    eklenecekler.add(new BasicNameValuePair("O37", measurement37));
                    eklenecekler.add(new BasicNameValuePair("O38", measurement38));
                    eklenecekler.add(new BasicNameValuePair("O39", measurement39));
                    eklenecekler.add(new BasicNameValuePair("O40", measurement40));
                    eklenecekler.add(new BasicNameValuePair("O41", measurement41));
                    eklenecekler.add(new BasicNameValuePair("O42", measurement42));
                    eklenecekler.add(new BasicNameValuePair("O43", measurement43));
                    eklenecekler.add(new BasicNameValuePair("O44", measurement44));
                    eklenecekler.add(new BasicNameValuePair("O45", measurement45));
                    eklenecekler.add(new BasicNameValuePair("O46", measurement46));
                    eklenecekler.add(new BasicNameValuePair("O47", measurement47));
                    eklenecekler.add(new BasicNameValuePair("O48", measurement48));
                    eklenecekler.add(new BasicNameValuePair("O49", measurement49));
                    eklenecekler.add(new BasicNameValuePair("O50", measurement50));
                    // Taken from the report number field on screen, the same value used as the
                    // local record's report number.
                    eklenecekler.add(new BasicNameValuePair("rapor_no", reportNumber));
                    // Holds lgn from the intent extras. It is sent as-is, including when the extra
                    // was missing.
                    eklenecekler.add(new BasicNameValuePair("firma", company));




                    // Encodes the pairs as application/x-www-form-urlencoded in UTF-8, so Turkish
                    // letters and the check mark in fields 17 to 24 are sent as percent-escaped
                    // UTF-8 bytes.
                    post.setEntity(new UrlEncodedFormEntity(eklenecekler,"UTF-8"));
                    // Blocks this worker thread until the server replies or an exception is
                    // thrown. Any exception goes to the outer catch.
                    HttpResponse response = istemci.execute(post);

                    // execute either returns a response or throws, so the body below runs for
                    // every reply, including error status codes. The status code is never checked;
                    // only the body is parsed.
                    if (response != null) {
                        // A response without an entity makes getEntity() return null. The
                        // exception that follows goes to the outer catch.
                        InputStream in = response.getEntity().getContent();
                        // No charset is given, so the body is decoded with the platform default,
                        // which is UTF-8 on Android.
                        BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                        StringBuilder str = new StringBuilder();
                        String satirlar = null;
                        // If a read fails partway, the error is only printed and parsing goes on
                        // with the lines read so far. Text that is not a complete JSON array then
                        // reaches the outer catch.
                        try{
                            while ((satirlar = reader.readLine()) != null){
                                // Each line gets a trailing newline. JSON parsing treats it as
                                // whitespace, so a body of [{"islem":true}] still parses.
                                str.append(satirlar + "\n");
                            }
                        } catch (IOException e){
                            e.printStackTrace();
                        }finally {
                            // Closes the stream whether the read loop finished or failed.
                            try {
                                in.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }

                        final String html = str.toString();

                        // The reply must be a JSON array. A body such as {"islem":false} or an
                        // HTML error page makes this constructor throw, which leads to the failure
                        // toast in the catch.
                        JSONArray array1 = new JSONArray(html);

                        // An empty array [] counts as success, and no toast is shown.
                        if (array1.length() > 0) {
                            // Only the first element is checked. [{"islem":false}] shows the
                            // toast, and [{"islem":true}] shows nothing. A first element that is
                            // not an object, or that lacks islem, throws and reaches the catch.
                            if(!array1.getJSONObject(0).getBoolean("islem")){
                                Toast.makeText(baglam, "Bir sorun oluştu ve form gönderilemedi!", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }catch (Exception e){
                    // Every failure in the request, from connecting to parsing, lands here, is
                    // logged and shows the toast "Bir sorun oluştu ve form gönderilemedi!".
                    Log.e("Try-Catch Hatası:","Hata: "+ e);
                    Toast.makeText(baglam, "Bir sorun oluştu ve form gönderilemedi!", Toast.LENGTH_SHORT).show();
                }
                // Runs after the try block and after the catch, so the client's connections are
                // released on success and on failure alike.
                istemci.getConnectionManager().shutdown();
                // quit() is called before loop(), so loop() returns as soon as it starts and run()
                // ends, which lets the worker thread finish.
                Looper.myLooper().quit();
                Looper.loop(); //Loop in the message queue
            }
        }.start();
    }

    /**
     * Because the subscription is sticky, the most recent MessageEvent posted before registration
     * is delivered when onStart registers. MAIN mode runs this handler on the UI thread, where it
     * may touch the views.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent data) {
        // Replaces whatever report number is on screen, including one the user typed. The next
        // save then uses the delivered text.
        reportNumberInput.setText(data.getData());
    }

    /**
     * Registers for events on every start, then fills fields 1 to 50 from the record stored under
     * rap, but only on the first start. Later starts keep the text already on screen.
     */
    @Override
    public void onStart() {
        super.onStart();
        // Comes before the early return so the subscription is made on every start, matching the
        // unregister in every onStop. A second register of the same subscriber throws in EventBus.
        EventBus.getDefault().register(this);
        // On a restart, for example after the app comes back from the background, this returns
        // here, and edits made since the first load stay on screen.
        if (kayitYuklendi) return;
        // Set before the try, so a load that throws still counts as done and is not retried on the
        // next start.
        kayitYuklendi = true;
        try {
            DbPerformans db1 = new DbPerformans(getActivity().getApplicationContext());
            // Looked up by the rap extra, not by the report number on screen. The map is keyed
            // "O1" to "O50", and a missing key gives null, which TextView.setText shows as empty
            // text.
            HashMap<String, String> map1 = db1.cihazcek2(rap);
            measurement1Input.setText(map1.get("O1"));
            measurement2Input.setText(map1.get("O2"));
            measurement3Input.setText(map1.get("O3"));
            measurement4Input.setText(map1.get("O4"));
            measurement5Input.setText(map1.get("O5"));
            measurement6Input.setText(map1.get("O6"));
            measurement7Input.setText(map1.get("O7"));
            measurement8Input.setText(map1.get("O8"));
            measurement9Input.setText(map1.get("O9"));
            measurement10Input.setText(map1.get("O10"));
            measurement11Input.setText(map1.get("O11"));
            measurement12Input.setText(map1.get("O12"));
            measurement13Input.setText(map1.get("O13"));
            measurement14Input.setText(map1.get("O14"));
            measurement15Input.setText(map1.get("O15"));
            measurement16Input.setText(map1.get("O16"));
            // Fields 17 to 24 get their stored text here, but the radio groups are not set from
            // it. Only the field text changes.
            measurement17Input.setText(map1.get("O17"));
            measurement18Input.setText(map1.get("O18"));
            measurement19Input.setText(map1.get("O19"));
            measurement20Input.setText(map1.get("O20"));
            measurement21Input.setText(map1.get("O21"));
            measurement22Input.setText(map1.get("O22"));
            measurement23Input.setText(map1.get("O23"));
            measurement24Input.setText(map1.get("O24"));
            measurement25Input.setText(map1.get("O25"));
            measurement26Input.setText(map1.get("O26"));
            measurement27Input.setText(map1.get("O27"));
            measurement28Input.setText(map1.get("O28"));
            measurement29Input.setText(map1.get("O29"));
            measurement30Input.setText(map1.get("O30"));
            measurement31Input.setText(map1.get("O31"));
            measurement32Input.setText(map1.get("O32"));
            measurement33Input.setText(map1.get("O33"));
            measurement34Input.setText(map1.get("O34"));
            measurement35Input.setText(map1.get("O35"));
            measurement36Input.setText(map1.get("O36"));
            measurement37Input.setText(map1.get("O37"));
            measurement38Input.setText(map1.get("O38"));
            measurement39Input.setText(map1.get("O39"));
            measurement40Input.setText(map1.get("O40"));
            measurement41Input.setText(map1.get("O41"));
            measurement42Input.setText(map1.get("O42"));
            measurement43Input.setText(map1.get("O43"));
            measurement44Input.setText(map1.get("O44"));
            measurement45Input.setText(map1.get("O45"));
            measurement46Input.setText(map1.get("O46"));
            measurement47Input.setText(map1.get("O47"));
            measurement48Input.setText(map1.get("O48"));
            measurement49Input.setText(map1.get("O49"));
            measurement50Input.setText(map1.get("O50"));
        } catch (Exception e) {
            // Reached when the lookup or the map throws, for example when cihazcek2 returns null
            // and the first get fails. Fields filled before the exception keep their new values.
            Toast.makeText(getActivity(), "Kayıt bulunamadı!", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Mirrors onStart: always ends the EventBus subscription, then reloads fields 1 to 50 from rap
     * only while kayitYuklendi is still false.
     */
    @Override
    public void onStop() {
        super.onStop();
        // Comes before the early return so every registration made in onStart is undone, which
        // lets the next onStart register again without an exception.
        EventBus.getDefault().unregister(this);
        if (kayitYuklendi) return;
        try {
            // Uses the same lookup and field mapping as onStart: the record for the rap extra,
            // with keys O1 to O50 going to fields 1 to 50.
            DbPerformans db1 = new DbPerformans(getActivity().getApplicationContext());
            // Reloading on stop happens only if onStart has not loaded the record for rap. Edits
            // not saved with the button are therefore still there when the fragment comes back.
            HashMap<String, String> map1 = db1.cihazcek2(rap);
            measurement1Input.setText(map1.get("O1"));
            measurement2Input.setText(map1.get("O2"));
            measurement3Input.setText(map1.get("O3"));
            measurement4Input.setText(map1.get("O4"));
            measurement5Input.setText(map1.get("O5"));
            measurement6Input.setText(map1.get("O6"));
            measurement7Input.setText(map1.get("O7"));
            measurement8Input.setText(map1.get("O8"));
            measurement9Input.setText(map1.get("O9"));
            measurement10Input.setText(map1.get("O10"));
            measurement11Input.setText(map1.get("O11"));
            measurement12Input.setText(map1.get("O12"));
            measurement13Input.setText(map1.get("O13"));
            measurement14Input.setText(map1.get("O14"));
            measurement15Input.setText(map1.get("O15"));
            measurement16Input.setText(map1.get("O16"));
            measurement17Input.setText(map1.get("O17"));
            measurement18Input.setText(map1.get("O18"));
            measurement19Input.setText(map1.get("O19"));
            measurement20Input.setText(map1.get("O20"));
            measurement21Input.setText(map1.get("O21"));
            measurement22Input.setText(map1.get("O22"));
            measurement23Input.setText(map1.get("O23"));
            measurement24Input.setText(map1.get("O24"));
            measurement25Input.setText(map1.get("O25"));
            measurement26Input.setText(map1.get("O26"));
            measurement27Input.setText(map1.get("O27"));
            measurement28Input.setText(map1.get("O28"));
            measurement29Input.setText(map1.get("O29"));
            measurement30Input.setText(map1.get("O30"));
            measurement31Input.setText(map1.get("O31"));
            measurement32Input.setText(map1.get("O32"));
            measurement33Input.setText(map1.get("O33"));
            measurement34Input.setText(map1.get("O34"));
            measurement35Input.setText(map1.get("O35"));
            measurement36Input.setText(map1.get("O36"));
            measurement37Input.setText(map1.get("O37"));
            measurement38Input.setText(map1.get("O38"));
            measurement39Input.setText(map1.get("O39"));
            measurement40Input.setText(map1.get("O40"));
            measurement41Input.setText(map1.get("O41"));
            measurement42Input.setText(map1.get("O42"));
            measurement43Input.setText(map1.get("O43"));
            measurement44Input.setText(map1.get("O44"));
            measurement45Input.setText(map1.get("O45"));
            measurement46Input.setText(map1.get("O46"));
            measurement47Input.setText(map1.get("O47"));
            measurement48Input.setText(map1.get("O48"));
            measurement49Input.setText(map1.get("O49"));
            measurement50Input.setText(map1.get("O50"));
        } catch (Exception e) {
            // Reached under the same conditions as in onStart, a failed lookup or a null map. It
            // shows the same message and keeps any fields already filled.
            Toast.makeText(getActivity(), "Kayıt bulunamadı!", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }


}
