/*
 * A form screen with fifty text fields, a report-number field e51 and seven pass/fail radio
 * groups, which saves its values to local storage and then posts them to a server. The seven radio
 * groups write "✔" or "X" into e17 to e23, both from the layout's initial state and on each
 * change. The save button reads every field, stores the row through DbPerformans.cihazEkle, shows
 * a success toast and hands the same values to gonder, which posts them on its own thread and
 * shows a failure toast if the send fails. onStart registers with EventBus, so the sticky
 * MessageEvent fills e51, and on the first start it copies the record stored under the intent's
 * rap into e1 to e50. The fields lgn, k_id and rap come from the hosting activity's intent, and
 * kayitYuklendi makes sure the stored record is loaded only once per fragment instance.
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
import org.json.JSONObject;

public class BEBEK_TARTISI extends Fragment {

    /**
     * Read from the intent extra "lgn" in onCreateView and sent to the server as the firma form
     * field; it is null when the extra is absent.
     */
    String lgn;
    /**
     * The save button, bound to R.id.button8; its click handler does the local insert and then
     * starts the upload.
     */
    Button b1;
    /**
     * Read from the intent extra "k_id", which defaults to 0 when absent, and passed as the last
     * argument of cihazEkle.
     */
    int k_id;
    /**
     * Starts false; onStart sets it before reading storage, so the stored record is copied into
     * the fields at most once for this fragment instance, even if that read fails.
     */
    boolean kayitYuklendi;

    /**
     * e1 to e50 hold the values sent as O1 to O50, and e17 to e23 are written by radio groups 1 to
     * 7; e51 holds the report number, filled by the sticky event and sent as rapor_no.
     */
    EditText e51, e1, e2, e3, e4, e5, e6, e7, e8, e9, e10, e11, e12, e13, e14, e15, e16, e17, e18, e19, e20, e21, e22,
            e23, e24, e25, e26, e27, e28, e29, e30, e31, e32, e33, e34, e35, e36, e37, e38, e39, e40, e41, e42, e43, e44,
            e45, e46, e47, e48, e49, e50;

    /**
     * Read from the intent extra "rap" and used by onStart and onStop as the key for reading the
     * stored record; the save button does not use this field.
     */
    String rap;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the view and the framework attaches
        // it to the container.
        View view = inflater.inflate(R.layout.z_bebek_tartisi, container, false);

        // Group n writes into field e(16+n): for example radioGroup3 drives e19 and radioGroup7
        // drives e23.
        RadioGroup radioGroup1 = (RadioGroup) view.findViewById(R.id.radioGroup1);
        RadioGroup radioGroup2 = (RadioGroup) view.findViewById(R.id.radioGroup2);
        RadioGroup radioGroup3 = (RadioGroup) view.findViewById(R.id.radioGroup3);
        RadioGroup radioGroup4 = (RadioGroup) view.findViewById(R.id.radioGroup4);
        RadioGroup radioGroup5 = (RadioGroup) view.findViewById(R.id.radioGroup5);
        RadioGroup radioGroup6 = (RadioGroup) view.findViewById(R.id.radioGroup6);
        RadioGroup radioGroup7 = (RadioGroup) view.findViewById(R.id.radioGroup7);

        // e51 is the report-number field; besides user input, only onEvent writes into it.
        e51 = (EditText) view.findViewById(R.id.editText51);
        e1 = (EditText) view.findViewById(R.id.editText1);
        e2 = (EditText) view.findViewById(R.id.editText2);
        e3 = (EditText) view.findViewById(R.id.editText3);
        e4 = (EditText) view.findViewById(R.id.editText4);
        e5 = (EditText) view.findViewById(R.id.editText5);
        e6 = (EditText) view.findViewById(R.id.editText6);
        e7 = (EditText) view.findViewById(R.id.editText7);
        e8 = (EditText) view.findViewById(R.id.editText8);
        e9 = (EditText) view.findViewById(R.id.editText9);
        e10 = (EditText) view.findViewById(R.id.editText10);
        e11 = (EditText) view.findViewById(R.id.editText11);
        e12 = (EditText) view.findViewById(R.id.editText12);
        e13 = (EditText) view.findViewById(R.id.editText13);
        e14 = (EditText) view.findViewById(R.id.editText14);
        e15 = (EditText) view.findViewById(R.id.editText15);
        e16 = (EditText) view.findViewById(R.id.editText16);
        e17 = (EditText) view.findViewById(R.id.editText17);
        e18 = (EditText) view.findViewById(R.id.editText18);
        e19 = (EditText) view.findViewById(R.id.editText19);
        e20 = (EditText) view.findViewById(R.id.editText20);
        e21 = (EditText) view.findViewById(R.id.editText21);
        e22 = (EditText) view.findViewById(R.id.editText22);
        e23 = (EditText) view.findViewById(R.id.editText23);
        e24 = (EditText) view.findViewById(R.id.editText24);
        e25 = (EditText) view.findViewById(R.id.editText25);
        e26 = (EditText) view.findViewById(R.id.editText26);
        e27 = (EditText) view.findViewById(R.id.editText27);
        e28 = (EditText) view.findViewById(R.id.editText28);
        e29 = (EditText) view.findViewById(R.id.editText29);
        e30 = (EditText) view.findViewById(R.id.editText30);
        e31 = (EditText) view.findViewById(R.id.editText31);
        e32 = (EditText) view.findViewById(R.id.editText32);
        e33 = (EditText) view.findViewById(R.id.editText33);
        e34 = (EditText) view.findViewById(R.id.editText34);
        e35 = (EditText) view.findViewById(R.id.editText35);
        e36 = (EditText) view.findViewById(R.id.editText36);
        e37 = (EditText) view.findViewById(R.id.editText37);
        e38 = (EditText) view.findViewById(R.id.editText38);
        e39 = (EditText) view.findViewById(R.id.editText39);
        e40 = (EditText) view.findViewById(R.id.editText40);
        e41 = (EditText) view.findViewById(R.id.editText41);
        e42 = (EditText) view.findViewById(R.id.editText42);
        e43 = (EditText) view.findViewById(R.id.editText43);
        e44 = (EditText) view.findViewById(R.id.editText44);
        e45 = (EditText) view.findViewById(R.id.editText45);
        e46 = (EditText) view.findViewById(R.id.editText46);
        e47 = (EditText) view.findViewById(R.id.editText47);
        e48 = (EditText) view.findViewById(R.id.editText48);
        e49 = (EditText) view.findViewById(R.id.editText49);
        e50 = (EditText) view.findViewById(R.id.editText50);

        {
            // This runs once on the fresh view, so a button already checked in the layout shows
            // its mark without a click; when nothing is checked, getCheckedRadioButtonId returns
            // -1, no case matches and the field keeps its text.
            final int secilenRadio1 = radioGroup1.getCheckedRadioButtonId();
            switch (secilenRadio1) {
                case R.id.gecti1:
                    e17.setText("✔");
                    break;
                case R.id.kaldi1:
                    e17.setText("X");
                    break;
            }
            final int secilenRadio2 = radioGroup2.getCheckedRadioButtonId();
            switch (secilenRadio2) {
                case R.id.gecti2:
                    e18.setText("✔");
                    break;
                case R.id.kaldi2:
                    e18.setText("X");
                    break;
            }
            final int secilenRadio3 = radioGroup3.getCheckedRadioButtonId();
            switch (secilenRadio3) {
                case R.id.gecti3:
                    e19.setText("✔");
                    break;
                case R.id.kaldi3:
                    e19.setText("X");
                    break;
            }
            final int secilenRadio4 = radioGroup4.getCheckedRadioButtonId();
            switch (secilenRadio4) {
                case R.id.gecti4:
                    e20.setText("✔");
                    break;
                case R.id.kaldi4:
                    e20.setText("X");
                    break;
            }
            final int secilenRadio5 = radioGroup5.getCheckedRadioButtonId();
            switch (secilenRadio5) {
                case R.id.gecti5:
                    e21.setText("✔");
                    break;
                case R.id.kaldi5:
                    e21.setText("X");
                    break;
            }
            final int secilenRadio6 = radioGroup6.getCheckedRadioButtonId();
            switch (secilenRadio6) {
                case R.id.gecti6:
                    e22.setText("✔");
                    break;
                case R.id.kaldi6:
                    e22.setText("X");
                    break;
            }
            // The first onStart load runs after this block and overwrites e17 to e23 with stored
            // text, so the marks set here last only until then.
            final int secilenRadio7 = radioGroup7.getCheckedRadioButtonId();
            switch (secilenRadio7) {
                case R.id.gecti7:
                    e23.setText("✔");
                    break;
                case R.id.kaldi7:
                    e23.setText("X");
                    break;
            }

        }

        // The values come from the hosting activity's intent, not from fragment arguments, so
        // every fragment in that activity reads the same lgn, k_id and rap.
        Intent intent = getActivity().getIntent();
        lgn = intent.getStringExtra("lgn");
        k_id = intent.getIntExtra("k_id", 0);
        rap = intent.getStringExtra("rap");

        // Each click stores a new local row and starts a new upload; nothing here blocks repeated
        // clicks.
        b1 = (Button) view.findViewById(R.id.button8);
        b1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // This local shadows the rap field, so the row is saved under the e51 text while
                // onStart reads by the intent's rap; for example with intent rap "12" and e51
                // "15", the save uses "15".
                String rap = e51.getText().toString();
                // O1 to O50 are read in order on the main thread, so the stored row matches what
                // the user sees at the moment of the click.
                String O1 = e1.getText().toString();
                String O2 = e2.getText().toString();
                String O3 = e3.getText().toString();
                String O4 = e4.getText().toString();
                String O5 = e5.getText().toString();
                String O6 = e6.getText().toString();
                String O7 = e7.getText().toString();
                String O8 = e8.getText().toString();
                String O9 = e9.getText().toString();
                String O10 = e10.getText().toString();
                String O11 = e11.getText().toString();
                String O12 = e12.getText().toString();
                String O13 = e13.getText().toString();
                String O14 = e14.getText().toString();
                String O15 = e15.getText().toString();
                String O16 = e16.getText().toString();
                String O17 = e17.getText().toString();
                String O18 = e18.getText().toString();
                String O19 = e19.getText().toString();
                String O20 = e20.getText().toString();
                String O21 = e21.getText().toString();
                String O22 = e22.getText().toString();
                String O23 = e23.getText().toString();
                String O24 = e24.getText().toString();
                String O25 = e25.getText().toString();
                String O26 = e26.getText().toString();
                String O27 = e27.getText().toString();
                String O28 = e28.getText().toString();
                String O29 = e29.getText().toString();
                String O30 = e30.getText().toString();
                String O31 = e31.getText().toString();
                String O32 = e32.getText().toString();
                String O33 = e33.getText().toString();
                String O34 = e34.getText().toString();
                String O35 = e35.getText().toString();
                String O36 = e36.getText().toString();
                String O37 = e37.getText().toString();
                String O38 = e38.getText().toString();
                String O39 = e39.getText().toString();
                String O40 = e40.getText().toString();
                String O41 = e41.getText().toString();
                String O42 = e42.getText().toString();
                String O43 = e43.getText().toString();
                String O44 = e44.getText().toString();
                String O45 = e45.getText().toString();
                String O46 = e46.getText().toString();
                String O47 = e47.getText().toString();
                String O48 = e48.getText().toString();
                String O49 = e49.getText().toString();
                String O50 = e50.getText().toString();

                // A new DbPerformans is created with the application context for each click and
                // closed right after the single insert.
                DbPerformans db3 = new DbPerformans(getActivity().getApplicationContext());
                // The argument order is the fifty values, then the report text, then k_id; a
                // change to cihazEkle's signature must keep this order.
                db3.cihazEkle(O1, O2, O3, O4, O5, O6, O7, O8, O9, O10, O11, O12, O13, O14, O15, O16, O17, O18, O19, O20, O21, O22, O23, O24, O25, O26, O27, O28, O29, O30, O31, O32, O33, O34, O35, O36, O37, O38, O39, O40, O41, O42, O43, O44, O45, O46, O47, O48, O49, O50, rap, k_id);
                db3.close();
                // This toast reports only the local write; the network send has not started yet,
                // so a failure toast from gonder can appear after it.
                Toast.makeText(getActivity().getApplicationContext(), "Başarıyla Eklendi.", Toast.LENGTH_LONG).show();
                // The fields are read again instead of reusing O1 to O50; both reads happen in
                // this same main-thread handler, so the values are the same, with e51 passed as
                // rapor and lgn as firma.
                gonder(e1.getText().toString(), e2.getText().toString(), e3.getText().toString(), e4.getText().toString(), e5.getText().toString(), e6.getText().toString(), e7.getText().toString(), e8.getText().toString(), e9.getText().toString(), e10.getText().toString(), e11.getText().toString(), e12.getText().toString(), e13.getText().toString(), e14.getText().toString(), e15.getText().toString(), e16.getText().toString(), e17.getText().toString(), e18.getText().toString(), e19.getText().toString(), e20.getText().toString(), e21.getText().toString(), e22.getText().toString(), e23.getText().toString(), e24.getText().toString(), e25.getText().toString(), e26.getText().toString(), e27.getText().toString(), e28.getText().toString(), e29.getText().toString(), e30.getText().toString(), e31.getText().toString(), e32.getText().toString(), e33.getText().toString(), e34.getText().toString(), e35.getText().toString(), e36.getText().toString(), e37.getText().toString(), e38.getText().toString(), e39.getText().toString(), e40.getText().toString(), e41.getText().toString(), e42.getText().toString(), e43.getText().toString(), e44.getText().toString(), e45.getText().toString(), e46.getText().toString(), e47.getText().toString(), e48.getText().toString(), e49.getText().toString(), e50.getText().toString(), e51.getText().toString(), lgn);

            }
        });

        // From here on, each change in a group rewrites its paired field; for example choosing
        // kaldi1 sets e17 to "X", and a cleared group (checkedId -1) leaves the field as it was.
        radioGroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {


            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.gecti1:
                        e17.setText("✔");
                        break;
                    case R.id.kaldi1:
                        e17.setText("X");
                        break;
                }
            }
        });
        // Group 2 keeps the same scheme with its own ids, writing into e18.
        radioGroup2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {


            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.gecti2:
                        e18.setText("✔");
                        break;
                    case R.id.kaldi2:
                        e18.setText("X");
                        break;
                }
            }
        });
        // Group 3 writes into e19.
        radioGroup3.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {


            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.gecti3:
                        e19.setText("✔");
                        break;
                    case R.id.kaldi3:
                        e19.setText("X");
                        break;
                }
            }
        });
        // Group 4 writes into e20.
        radioGroup4.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {


            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.gecti4:
                        e20.setText("✔");
                        break;
                    case R.id.kaldi4:
                        e20.setText("X");
                        break;
                }
            }
        });
        // Group 5 writes into e21.
        radioGroup5.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {


            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.gecti5:
                        e21.setText("✔");
                        break;
                    case R.id.kaldi5:
                        e21.setText("X");
                        break;
                }
            }
        });
        // Group 6 writes into e22.
        radioGroup6.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {


            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.gecti6:
                        e22.setText("✔");
                        break;
                    case R.id.kaldi6:
                        e22.setText("X");
                        break;
                }
            }
        });
        // Group 7 writes into e23, the last field driven by a radio group.
        radioGroup7.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {


            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.gecti7:
                        e23.setText("✔");
                        break;
                    case R.id.kaldi7:
                        e23.setText("X");
                        break;
                }
            }
        });

        // The fields are bound at this point but not yet filled from storage; the lifecycle calls
        // onStart after this, and onStart does the first load.
        return view;
    }

    /**
     * Posts the fifty values plus the report number and firma as a UTF-8 form. It returns at once.
     * An upload failure or an islem false reply shows the toast
     * "Bir sorun oluştu ve form gönderilemedi!". The parameter order must match the call in the
     * save button, which passes e51 text as rapor and lgn as firma.
     */
    public void gonder(final String O1, final String O2, final String O3, final String O4, final String O5, final String O6, final String O7, final String O8, final String O9, final String O10, final String O11, final String O12, final String O13, final String O14, final String O15, final String O16, final String O17, final String O18, final String O19, final String O20, final String O21, final String O22, final String O23, final String O24, final String O25, final String O26, final String O27, final String O28, final String O29, final String O30, final String O31, final String O32, final String O33, final String O34, final String O35, final String O36, final String O37, final String O38, final String O39, final String O40, final String O41, final String O42, final String O43, final String O44, final String O45, final String O46, final String O47, final String O48, final String O49, final String O50, final String rapor, final String firma) {

        // The application context is taken on the calling thread before the worker starts, so the
        // toasts on the worker do not need getActivity, which returns null once the fragment is
        // detached.
        final Context baglam = getActivity().getApplicationContext();
        // Each call gets its own thread and HTTP client, so two quick saves run two posts at the
        // same time with no ordering between them.
        new Thread() {

            public void run() {

                // Toast.makeText on a non-main thread needs a Looper on that thread, so this must
                // run before any toast in the try or catch.
                Looper.prepare(); //For Preparing Message Pool for the child Thread

                // The client lives only for this one send and is shut down after the response
                // handling.
                HttpClient client = new DefaultHttpClient();

                // Only the connect phase is limited, to 5000 ms; no read timeout is set here, so a
                // server that accepts the connection but never answers holds this thread in
                // execute.
                HttpConnectionParams.setConnectionTimeout(client.getParams(), 5000); //Timeout Limit
                HttpResponse response;

                try {

                    HttpPost post = new HttpPost(
                            "https://api.example/android/performans.php");
                    // The capacity of 2 is only the starting size; the list grows to 52 pairs: O1
                    // to O50, then rapor_no and firma.
                    List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(
                            2);

                    // The form keys O1 to O50 are the same keys onStart reads from the stored map,
                    // so field eN always travels as ON.
                    nameValuePairs.add(new BasicNameValuePair("O1", O1));
                    nameValuePairs.add(new BasicNameValuePair("O2", O2));
                    nameValuePairs.add(new BasicNameValuePair("O3", O3));
                    nameValuePairs.add(new BasicNameValuePair("O4", O4));
                    nameValuePairs.add(new BasicNameValuePair("O5", O5));
                    nameValuePairs.add(new BasicNameValuePair("O6", O6));
                    nameValuePairs.add(new BasicNameValuePair("O7", O7));
                    nameValuePairs.add(new BasicNameValuePair("O8", O8));
                    nameValuePairs.add(new BasicNameValuePair("O9", O9));
                    nameValuePairs.add(new BasicNameValuePair("O10", O10));
                    nameValuePairs.add(new BasicNameValuePair("O11", O11));
                    nameValuePairs.add(new BasicNameValuePair("O12", O12));
                    nameValuePairs.add(new BasicNameValuePair("O13", O13));
                    nameValuePairs.add(new BasicNameValuePair("O14", O14));
                    nameValuePairs.add(new BasicNameValuePair("O15", O15));
                    nameValuePairs.add(new BasicNameValuePair("O16", O16));
                    nameValuePairs.add(new BasicNameValuePair("O17", O17));
                    nameValuePairs.add(new BasicNameValuePair("O18", O18));
                    nameValuePairs.add(new BasicNameValuePair("O19", O19));
                    nameValuePairs.add(new BasicNameValuePair("O20", O20));
                    nameValuePairs.add(new BasicNameValuePair("O21", O21));
                    nameValuePairs.add(new BasicNameValuePair("O22", O22));
                    nameValuePairs.add(new BasicNameValuePair("O23", O23));
                    nameValuePairs.add(new BasicNameValuePair("O24", O24));
                    nameValuePairs.add(new BasicNameValuePair("O25", O25));
                    nameValuePairs.add(new BasicNameValuePair("O26", O26));
                    nameValuePairs.add(new BasicNameValuePair("O27", O27));
                    nameValuePairs.add(new BasicNameValuePair("O28", O28));
                    nameValuePairs.add(new BasicNameValuePair("O29", O29));
                    nameValuePairs.add(new BasicNameValuePair("O30", O30));
                    nameValuePairs.add(new BasicNameValuePair("O31", O31));
                    nameValuePairs.add(new BasicNameValuePair("O32", O32));
                    nameValuePairs.add(new BasicNameValuePair("O33", O33));
                    nameValuePairs.add(new BasicNameValuePair("O34", O34));
                    nameValuePairs.add(new BasicNameValuePair("O35", O35));
                    nameValuePairs.add(new BasicNameValuePair("O36", O36));
                    nameValuePairs.add(new BasicNameValuePair("O37", O37));
                    nameValuePairs.add(new BasicNameValuePair("O38", O38));
                    nameValuePairs.add(new BasicNameValuePair("O39", O39));
                    nameValuePairs.add(new BasicNameValuePair("O40", O40));
                    nameValuePairs.add(new BasicNameValuePair("O41", O41));
                    nameValuePairs.add(new BasicNameValuePair("O42", O42));
                    nameValuePairs.add(new BasicNameValuePair("O43", O43));
                    nameValuePairs.add(new BasicNameValuePair("O44", O44));
                    nameValuePairs.add(new BasicNameValuePair("O45", O45));
                    nameValuePairs.add(new BasicNameValuePair("O46", O46));
                    nameValuePairs.add(new BasicNameValuePair("O47", O47));
                    nameValuePairs.add(new BasicNameValuePair("O48", O48));
                    nameValuePairs.add(new BasicNameValuePair("O49", O49));
                    nameValuePairs.add(new BasicNameValuePair("O50", O50));
                    // The report text goes out under the key rapor_no and lgn under firma; the
                    // server sees no k_id.
                    nameValuePairs.add(new BasicNameValuePair("rapor_no", rapor));
                    nameValuePairs.add(new BasicNameValuePair("firma", firma));
                    // UTF-8 encoding lets Turkish letters and the "✔" mark reach the server as
                    // UTF-8 percent-escapes.
                    post.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
                    // execute blocks this worker thread until the server replies or the connection
                    // attempt throws.
                    response = client.execute(post);
                    if (response != null) {
                        // The whole body is read line by line into one string, with a newline
                        // after each line, before any parsing.
                        InputStream in = response.getEntity().getContent(); //Get the data in the entity
                        BufferedReader br = new BufferedReader(new InputStreamReader(in));
                        StringBuilder sb = new StringBuilder();
                        String satirlar = "";
                        // A read error is only printed; whatever text was read before it still
                        // goes to the JSON parser, and the stream is closed in either case.
                        try {
                            while ((satirlar = br.readLine()) != null) {
                                sb.append(satirlar).append("\n");
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        } finally {
                            try {
                                in.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        String getResponse = sb.toString();
                        // The body must be a JSON array; any other body, such as an HTML error
                        // page or a plain object, makes this throw, which leads to the catch
                        // below.
                        JSONArray parcala = new JSONArray(getResponse);
                        // Only the first element is checked: [{"islem":true}] shows nothing,
                        // [{"islem":false}] shows the failure toast, and [] shows nothing at all.
                        if (parcala.length() > 0) {
                            JSONObject ders = parcala.getJSONObject(0);
                            // getBoolean throws when the key is missing, so a first element
                            // without islem also ends in the catch below and its toast.
                            boolean islem = ders.getBoolean("islem");
                            if(!islem){
                                Toast.makeText(baglam, "Bir sorun oluştu ve form gönderilemedi!", Toast.LENGTH_SHORT).show();
                            }
                        }

                    }
                } catch (Exception e) {
                    // Every failure in the post, including timeouts, HTTP errors and a bad JSON
                    // body, is logged here and shows the toast
                    // "Bir sorun oluştu ve form gönderilemedi!". The local record written before
                    // the send stays, and the user has already seen the success toast.
                    Log.e("Try-Catch Hatası:", "Hata: " + e);
                    Toast.makeText(baglam, "Bir sorun oluştu ve form gönderilemedi!", Toast.LENGTH_SHORT).show();
                }

                // Looper.loop does not return until this looper is quit. It is quit here once the
                // post finishes, so each send's thread ends after its post.
                client.getConnectionManager().shutdown();
                // The connection manager is shut down before quitting, so the loop below returns
                // at once and the thread ends.
                Looper.myLooper().quit();
                Looper.loop(); //Loop in the message queue
            }
        }.start();
    }

    /**
     * Because the event is sticky and delivered on the main thread, registering in onStart hands
     * over the latest posted MessageEvent, and later posts arrive for as long as the fragment
     * stays registered.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent data) {

        // This runs again at every start through the sticky delivery, so e51 is reset to the
        // event's data each time the fragment becomes visible, replacing any text typed into it.
        e51.setText(data.getData());

    }

    /**
     * Loads the stored record for rap into e1 to e50 the first time the fragment becomes visible.
     * Later starts keep what is on screen. e51 comes only from the sticky event.
     */
    @Override
    public void onStart() {
        super.onStart();
        // Each start registers once and each onStop unregisters, keeping the pair balanced;
        // EventBus throws if an already registered subscriber registers again.
        EventBus.getDefault().register(this);
        if (kayitYuklendi) return;
        kayitYuklendi = true;

        try {

            DbPerformans db = new DbPerformans(getActivity().getApplicationContext());
            // The read is keyed by the intent's rap; if cihazcek2 returns null, the first get
            // below throws, and the catch shows "Kayıt bulunamadı!" with the fields left as they
            // were.
            HashMap<String, String> veriler = db.cihazcek2(rap);
            e1.setText(veriler.get("O1"));
            e2.setText(veriler.get("O2"));
            e3.setText(veriler.get("O3"));
            e4.setText(veriler.get("O4"));
            e5.setText(veriler.get("O5"));
            e6.setText(veriler.get("O6"));
            e7.setText(veriler.get("O7"));
            e8.setText(veriler.get("O8"));
            e9.setText(veriler.get("O9"));
            e10.setText(veriler.get("O10"));
            e11.setText(veriler.get("O11"));
            e12.setText(veriler.get("O12"));
            e13.setText(veriler.get("O13"));
            e14.setText(veriler.get("O14"));
            e15.setText(veriler.get("O15"));
            e16.setText(veriler.get("O16"));
            // Storage overwrites e17 to e23 here, but the radio buttons are not changed, so a
            // button's state can differ from the field text until the user picks again.
            e17.setText(veriler.get("O17"));
            e18.setText(veriler.get("O18"));
            e19.setText(veriler.get("O19"));
            e20.setText(veriler.get("O20"));
            e21.setText(veriler.get("O21"));
            e22.setText(veriler.get("O22"));
            e23.setText(veriler.get("O23"));
            e24.setText(veriler.get("O24"));
            e25.setText(veriler.get("O25"));
            e26.setText(veriler.get("O26"));
            e27.setText(veriler.get("O27"));
            e28.setText(veriler.get("O28"));
            e29.setText(veriler.get("O29"));
            e30.setText(veriler.get("O30"));
            e31.setText(veriler.get("O31"));
            e32.setText(veriler.get("O32"));
            e33.setText(veriler.get("O33"));
            e34.setText(veriler.get("O34"));
            e35.setText(veriler.get("O35"));
            e36.setText(veriler.get("O36"));
            e37.setText(veriler.get("O37"));
            e38.setText(veriler.get("O38"));
            e39.setText(veriler.get("O39"));
            e40.setText(veriler.get("O40"));
            e41.setText(veriler.get("O41"));
            e42.setText(veriler.get("O42"));
            e43.setText(veriler.get("O43"));
            e44.setText(veriler.get("O44"));
            e45.setText(veriler.get("O45"));
            e46.setText(veriler.get("O46"));
            e47.setText(veriler.get("O47"));
            e48.setText(veriler.get("O48"));
            e49.setText(veriler.get("O49"));
            e50.setText(veriler.get("O50"));

        } catch (Exception e) {
            // The activity context is used here instead of the application context; the same
            // message is shown for a missing record and for any other failure during the load.
            Toast.makeText(getActivity(), "Kayıt bulunamadı!", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Unregisters first so no sticky delivery lands on fields while the screen is stopping. It
     * then reloads e1 to e50 from storage, but only if onStart has not loaded them yet.
     */
    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        if (kayitYuklendi) return;

        try {

            // This read uses the same rap key and the same O1 to O50 mapping as onStart, so a
            // change to the storage keys must be made in both places.
            DbPerformans db = new DbPerformans(getActivity().getApplicationContext());
            // This runs only if onStart has not loaded the record yet, so text typed into e1 to
            // e50 but not saved with the button is kept when the fragment stops.
            HashMap<String, String> veriler = db.cihazcek2(rap);
            e1.setText(veriler.get("O1"));
            e2.setText(veriler.get("O2"));
            e3.setText(veriler.get("O3"));
            e4.setText(veriler.get("O4"));
            e5.setText(veriler.get("O5"));
            e6.setText(veriler.get("O6"));
            e7.setText(veriler.get("O7"));
            e8.setText(veriler.get("O8"));
            e9.setText(veriler.get("O9"));
            e10.setText(veriler.get("O10"));
            e11.setText(veriler.get("O11"));
            e12.setText(veriler.get("O12"));
            e13.setText(veriler.get("O13"));
            e14.setText(veriler.get("O14"));
            e15.setText(veriler.get("O15"));
            e16.setText(veriler.get("O16"));
            e17.setText(veriler.get("O17"));
            e18.setText(veriler.get("O18"));
            e19.setText(veriler.get("O19"));
            e20.setText(veriler.get("O20"));
            e21.setText(veriler.get("O21"));
            e22.setText(veriler.get("O22"));
            e23.setText(veriler.get("O23"));
            e24.setText(veriler.get("O24"));
            e25.setText(veriler.get("O25"));
            e26.setText(veriler.get("O26"));
            e27.setText(veriler.get("O27"));
            e28.setText(veriler.get("O28"));
            e29.setText(veriler.get("O29"));
            e30.setText(veriler.get("O30"));
            e31.setText(veriler.get("O31"));
            e32.setText(veriler.get("O32"));
            e33.setText(veriler.get("O33"));
            e34.setText(veriler.get("O34"));
            e35.setText(veriler.get("O35"));
            e36.setText(veriler.get("O36"));
            e37.setText(veriler.get("O37"));
            e38.setText(veriler.get("O38"));
            e39.setText(veriler.get("O39"));
            e40.setText(veriler.get("O40"));
            e41.setText(veriler.get("O41"));
            e42.setText(veriler.get("O42"));
            e43.setText(veriler.get("O43"));
            e44.setText(veriler.get("O44"));
            e45.setText(veriler.get("O45"));
            e46.setText(veriler.get("O46"));
            e47.setText(veriler.get("O47"));
            e48.setText(veriler.get("O48"));
            e49.setText(veriler.get("O49"));
            e50.setText(veriler.get("O50"));

        } catch (Exception e) {
            // This failure toast and its message match those in onStart.
            Toast.makeText(getActivity(), "Kayıt bulunamadı!", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

}
