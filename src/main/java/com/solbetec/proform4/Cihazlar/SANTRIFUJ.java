/*
 * Fragment that edits a 50-field form. Eight radio groups write "✔" or "X" into eight mark fields,
 * and the other fields are typed in. On the first onStart, the record found by the rap intent
 * extra through DbPerformans.cihazcek2 is copied into the fields. The companyName field is filled
 * only by a sticky MessageEvent, which arrives while the fragment is registered between onStart
 * and onStop. Pressing kaydet first hands every field, plus companyName's text and k_id, to
 * DbPerformans.cihazEkle. It then calls gonder, which posts the same values plus lgn to a server
 * on a worker thread and shows a toast when the upload fails. The lgn, k_id and rap values are
 * read from the activity's intent on each view creation, while kayitYuklendi limits the database
 * load to once per fragment instance.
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
 * Each instance keeps two kinds of state. View references are rebound on every onCreateView, while
 * kayitYuklendi and the intent values stay on the instance, so a recreated view is not refilled
 * from the database.
 */
public class SANTRIFUJ extends Fragment{

    /**
     * Save button. Its click handler stores the form through DbPerformans and then calls gonder,
     * and it is the only caller of gonder in this class.
     */
    Button kaydet;

    /**
     * Bound to editText51. The database load never writes this field; only onEvent does. Its text
     * is passed to cihazEkle right after the 50 values and is posted under the name rapor_no.
     */
    EditText companyName;

    /**
     * Fields 1 to 10 map one to one to the keys O1 to O10, both in the stored record and in the
     * posted form.
     */
    EditText performanceValue1;
    EditText performanceValue2;
    EditText performanceValue3;
    EditText performanceValue4;
    EditText performanceValue5;
    EditText performanceValue6;
    EditText performanceValue7;
    EditText performanceValue8;
    EditText performanceValue9;
    EditText performanceValue10;
    /**
     * Bound to editText11 to editText18, these hold the result marks under keys O11 to O18. The
     * radio listeners write only "✔" or "X", but the database load sets whatever text the record
     * holds.
     */
    EditText resultMark1;
    EditText resultMark2;
    EditText resultMark3;
    EditText resultMark4;
    EditText resultMark5;
    EditText resultMark6;
    EditText resultMark7;
    EditText resultMark8;
    /**
     * Numbering resumes at 19, so each field's number equals its key, O19 to O50. The numbers 11
     * to 18 in this series belong to the resultMark fields.
     */
    EditText performanceValue19;
    EditText performanceValue20;
    EditText performanceValue21;
    EditText performanceValue22;
    EditText performanceValue23;
    EditText performanceValue24;
    EditText performanceValue25;
    EditText performanceValue26;
    EditText performanceValue27;
    EditText performanceValue28;
    EditText performanceValue29;
    EditText performanceValue30;
    EditText performanceValue31;
    EditText performanceValue32;
    EditText performanceValue33;
    EditText performanceValue34;
    EditText performanceValue35;
    EditText performanceValue36;
    EditText performanceValue37;
    EditText performanceValue38;
    EditText performanceValue39;
    EditText performanceValue40;
    EditText performanceValue41;
    EditText performanceValue42;
    EditText performanceValue43;
    EditText performanceValue44;
    EditText performanceValue45;
    EditText performanceValue46;
    EditText performanceValue47;
    EditText performanceValue48;
    EditText performanceValue49;
    EditText performanceValue50;

    /**
     * Read from the intent extra lgn. It is posted as the firma form parameter and is not passed
     * to the local save.
     */
    String lgn;
    /**
     * Intent extra k_id, 0 when the extra is absent. It is passed last to cihazEkle and is never
     * posted.
     */
    int k_id;
    /**
     * Set to true at the start of the first onStart, before the load is tried. The load therefore
     * runs at most once per instance, even when it fails or when the view is recreated later.
     */
    boolean kayitYuklendi;
    /**
     * Key that onStart passes to cihazcek2, from the intent extra rap. The save handler declares
     * its own local rap, so saving never changes this field.
     */
    String rap;

    /**
     * Binds the views, sets the initial pass/fail marks, reads the intent extras and wires the
     * save button and radio listeners. Nothing is loaded from the database here; the first
     * onStart does that, after this method.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View V = inflater.inflate(R.layout.z_santrifuj, container, false);

        // Group N controls resultMarkN. Each group is read once below to set the starting mark,
        // then listened to for later changes.
        final RadioGroup radioGroup1 = (RadioGroup) V.findViewById(R.id.radioGroup1);
        final RadioGroup radioGroup2 = (RadioGroup) V.findViewById(R.id.radioGroup2);
        final RadioGroup radioGroup3 = (RadioGroup) V.findViewById(R.id.radioGroup3);
        final RadioGroup radioGroup4 = (RadioGroup) V.findViewById(R.id.radioGroup4);
        final RadioGroup radioGroup5 = (RadioGroup) V.findViewById(R.id.radioGroup5);
        final RadioGroup radioGroup6 = (RadioGroup) V.findViewById(R.id.radioGroup6);
        final RadioGroup radioGroup7 = (RadioGroup) V.findViewById(R.id.radioGroup7);
        final RadioGroup radioGroup8 = (RadioGroup) V.findViewById(R.id.radioGroup8);

        companyName = V.findViewById(R.id.editText51);


        // The layout ids follow the field numbers: editText1 to 10 here, editText11 to 18 for the
        // marks and editText19 to 50 after them.
        performanceValue1 = V.findViewById(R.id.editText1);
        performanceValue2 = V.findViewById(R.id.editText2);
        performanceValue3 = V.findViewById(R.id.editText3);
        performanceValue4 = V.findViewById(R.id.editText4);
        performanceValue5 = V.findViewById(R.id.editText5);
        performanceValue6 = V.findViewById(R.id.editText6);
        performanceValue7 = V.findViewById(R.id.editText7);
        performanceValue8 = V.findViewById(R.id.editText8);
        performanceValue9 = V.findViewById(R.id.editText9);
        performanceValue10 = V.findViewById(R.id.editText10);
        resultMark1 = V.findViewById(R.id.editText11);
        resultMark2 = V.findViewById(R.id.editText12);
        resultMark3 = V.findViewById(R.id.editText13);
        resultMark4 = V.findViewById(R.id.editText14);
        resultMark5 = V.findViewById(R.id.editText15);
        resultMark6 = V.findViewById(R.id.editText16);
        resultMark7 = V.findViewById(R.id.editText17);
        resultMark8 = V.findViewById(R.id.editText18);
        performanceValue19 = V.findViewById(R.id.editText19);
        performanceValue20 = V.findViewById(R.id.editText20);
        performanceValue21 = V.findViewById(R.id.editText21);
        performanceValue22 = V.findViewById(R.id.editText22);
        performanceValue23 = V.findViewById(R.id.editText23);
        performanceValue24 = V.findViewById(R.id.editText24);
        performanceValue25 = V.findViewById(R.id.editText25);
        performanceValue26 = V.findViewById(R.id.editText26);
        performanceValue27 = V.findViewById(R.id.editText27);
        performanceValue28 = V.findViewById(R.id.editText28);
        performanceValue29 = V.findViewById(R.id.editText29);
        performanceValue30 = V.findViewById(R.id.editText30);
        performanceValue31 = V.findViewById(R.id.editText31);
        performanceValue32 = V.findViewById(R.id.editText32);
        performanceValue33 = V.findViewById(R.id.editText33);
        performanceValue34 = V.findViewById(R.id.editText34);
        performanceValue35 = V.findViewById(R.id.editText35);
        performanceValue36 = V.findViewById(R.id.editText36);
        performanceValue37 = V.findViewById(R.id.editText37);
        performanceValue38 = V.findViewById(R.id.editText38);
        performanceValue39 = V.findViewById(R.id.editText39);
        performanceValue40 = V.findViewById(R.id.editText40);
        performanceValue41 = V.findViewById(R.id.editText41);
        performanceValue42 = V.findViewById(R.id.editText42);
        performanceValue43 = V.findViewById(R.id.editText43);
        performanceValue44 = V.findViewById(R.id.editText44);
        performanceValue45 = V.findViewById(R.id.editText45);
        performanceValue46 = V.findViewById(R.id.editText46);
        performanceValue47 = V.findViewById(R.id.editText47);
        performanceValue48 = V.findViewById(R.id.editText48);
        performanceValue49 = V.findViewById(R.id.editText49);
        performanceValue50 = V.findViewById(R.id.editText50);

        // getCheckedRadioButtonId returns -1 when no button is checked. That matches neither case
        // and leaves the mark as the layout sets it. If the layout pre-checks a button, its mark
        // is written now, so mark and button agree before any listener exists.
        int secilenRadio1 = radioGroup1.getCheckedRadioButtonId();

        switch (secilenRadio1) {
            case R.id.gecti1:
                resultMark1.setText("✔");
                break;
            case R.id.kaldi1:
                resultMark1.setText("X");
                break;
        }

        int secilenRadio2 = radioGroup2.getCheckedRadioButtonId();

        switch (secilenRadio2) {
            case R.id.gecti2:
                resultMark2.setText("✔");
                break;
            case R.id.kaldi2:
                resultMark2.setText("X");
                break;
        }

        int secilenRadio3 = radioGroup3.getCheckedRadioButtonId();

        switch (secilenRadio3) {
            case R.id.gecti3:
                resultMark3.setText("✔");
                break;
            case R.id.kaldi3:
                resultMark3.setText("X");
                break;
        }

        int secilenRadio4 = radioGroup4.getCheckedRadioButtonId();

        switch (secilenRadio4) {
            case R.id.gecti4:
                resultMark4.setText("✔");
                break;
            case R.id.kaldi4:
                resultMark4.setText("X");
                break;
        }

        int secilenRadio5 = radioGroup5.getCheckedRadioButtonId();

        switch (secilenRadio5) {
            case R.id.gecti5:
                resultMark5.setText("✔");
                break;
            case R.id.kaldi5:
                resultMark5.setText("X");
                break;
        }

        int secilenRadio6 = radioGroup6.getCheckedRadioButtonId();

        switch (secilenRadio6) {
            case R.id.gecti6:
                resultMark6.setText("✔");
                break;
            case R.id.kaldi6:
                resultMark6.setText("X");
                break;
        }

        int secilenRadio7 = radioGroup7.getCheckedRadioButtonId();

        switch (secilenRadio7) {
            case R.id.gecti7:
                resultMark7.setText("✔");
                break;
            case R.id.kaldi7:
                resultMark7.setText("X");
                break;
        }

        int secilenRadio8 = radioGroup8.getCheckedRadioButtonId();

        switch (secilenRadio8) {
            case R.id.gecti8:
                resultMark8.setText("✔");
                break;
            case R.id.kaldi8:
                resultMark8.setText("X");
                break;
        }

        // The extras are read on every onCreateView. A missing string extra gives null for lgn or
        // rap, and null rap is then passed unchanged to cihazcek2 in onStart.
        Intent intent = getActivity().getIntent();
        lgn = intent.getStringExtra("lgn");
        k_id = intent.getIntExtra("k_id",0);
        rap = intent.getStringExtra("rap");

        kaydet = V.findViewById(R.id.button8);

        // Runs on the main thread. Every field is read into O1 to O50 for the local save and then
        // read again as gonder's arguments. No user edit can happen between the two reads, so both
        // see the same text.
        kaydet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                // Shadows the field rap. This is the companyName text, stored in the slot after
                // O50, while the field rap, the load key, stays as the intent set it.
                String rap = companyName.getText().toString();

                String O1 = performanceValue1.getText().toString();
                String O2 = performanceValue2.getText().toString();
                String O3 = performanceValue3.getText().toString();
                String O4 = performanceValue4.getText().toString();
                String O5 = performanceValue5.getText().toString();
                String O6 = performanceValue6.getText().toString();
                String O7 = performanceValue7.getText().toString();
                String O8 = performanceValue8.getText().toString();
                String O9 = performanceValue9.getText().toString();
                String O10 = performanceValue10.getText().toString();
                String O11 = resultMark1.getText().toString();
                String O12 = resultMark2.getText().toString();
                String O13 = resultMark3.getText().toString();
                String O14 = resultMark4.getText().toString();
                String O15 = resultMark5.getText().toString();
                String O16 = resultMark6.getText().toString();
                String O17 = resultMark7.getText().toString();
                String O18 = resultMark8.getText().toString();
                String O19 = performanceValue19.getText().toString();
                String O20 = performanceValue20.getText().toString();
                String O21 = performanceValue21.getText().toString();
                String O22 = performanceValue22.getText().toString();
                String O23 = performanceValue23.getText().toString();
                String O24 = performanceValue24.getText().toString();
                String O25 = performanceValue25.getText().toString();
                String O26 = performanceValue26.getText().toString();
                String O27 = performanceValue27.getText().toString();
                String O28 = performanceValue28.getText().toString();
                String O29 = performanceValue29.getText().toString();
                String O30 = performanceValue30.getText().toString();
                String O31 = performanceValue31.getText().toString();
                String O32 = performanceValue32.getText().toString();
                String O33 = performanceValue33.getText().toString();
                String O34 = performanceValue34.getText().toString();
                String O35 = performanceValue35.getText().toString();
                String O36 = performanceValue36.getText().toString();
                String O37 = performanceValue37.getText().toString();
                String O38 = performanceValue38.getText().toString();
                String O39 = performanceValue39.getText().toString();
                String O40 = performanceValue40.getText().toString();
                String O41 = performanceValue41.getText().toString();
                String O42 = performanceValue42.getText().toString();
                String O43 = performanceValue43.getText().toString();
                String O44 = performanceValue44.getText().toString();
                String O45 = performanceValue45.getText().toString();
                String O46 = performanceValue46.getText().toString();
                String O47 = performanceValue47.getText().toString();
                String O48 = performanceValue48.getText().toString();
                String O49 = performanceValue49.getText().toString();
                String O50 = performanceValue50.getText().toString();


                // A new helper is made for each click and closed as soon as cihazEkle returns. The
                // values go in the order O1 to O50, then the companyName text, then k_id.
                DbPerformans db3 = new DbPerformans(getActivity().getApplicationContext());
                db3.cihazEkle(O1,O2,O3,O4,O5,O6,O7,O8,O9,O10,O11,O12,O13,O14,O15,O16,O17,O18,O19,O20,O21,O22,O23,O24,O25,O26,O27,O28,O29,O30,O31,O32,O33,O34,O35,O36,O37,O38,O39,O40,O41,O42,O43,O44,O45,O46,O47,O48,O49,O50,rap,k_id);
                db3.close();


                // This toast reports only the local save. gonder then runs on its own thread, and
                // a failed upload or an islem false reply shows the toast "Bir sorun oluştu ve
                // form gönderilemedi!".
                Toast.makeText(getActivity().getApplicationContext(), "Başarıyla Eklendi.", Toast.LENGTH_LONG).show();

                // gonder receives the same 50 values, the companyName text as editrap and lgn as
                // editfirma. It returns at once because the network work runs on a new thread, so
                // the click handler never waits for the server.
                gonder(performanceValue1.getText().toString(),performanceValue2.getText().toString(),performanceValue3.getText().toString(),performanceValue4.getText().toString(),performanceValue5.getText().toString(),performanceValue6.getText().toString(),performanceValue7.getText().toString(),performanceValue8.getText().toString(),performanceValue9.getText().toString(),performanceValue10.getText().toString(),resultMark1.getText().toString(),resultMark2.getText().toString(),resultMark3.getText().toString(),resultMark4.getText().toString(),resultMark5.getText().toString(),resultMark6.getText().toString(),resultMark7.getText().toString(),resultMark8.getText().toString(),performanceValue19.getText().toString(),performanceValue20.getText().toString(),performanceValue21.getText().toString(),performanceValue22.getText().toString(),performanceValue23.getText().toString(),performanceValue24.getText().toString(),performanceValue25.getText().toString(),performanceValue26.getText().toString(),performanceValue27.getText().toString(),performanceValue28.getText().toString(),performanceValue29.getText().toString(),performanceValue30.getText().toString(),performanceValue31.getText().toString(),performanceValue32.getText().toString(),performanceValue33.getText().toString(),performanceValue34.getText().toString(),performanceValue35.getText().toString(),performanceValue36.getText().toString(),performanceValue37.getText().toString(),performanceValue38.getText().toString(),performanceValue39.getText().toString(),performanceValue40.getText().toString(),performanceValue41.getText().toString(),performanceValue42.getText().toString(),performanceValue43.getText().toString(),performanceValue44.getText().toString(),performanceValue45.getText().toString(),performanceValue46.getText().toString(),performanceValue47.getText().toString(),performanceValue48.getText().toString(),performanceValue49.getText().toString(),performanceValue50.getText().toString(),companyName.getText().toString(),lgn);

            }
        });

        // Each listener rewrites its mark on every selection change. An id that matches neither
        // case, such as -1 after clearCheck, leaves the mark unchanged.
        radioGroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                switch (id) {
                    case R.id.gecti1:
                        resultMark1.setText("✔");
                        break;
                    case R.id.kaldi1:
                        resultMark1.setText("X");
                        break;
                }
            }
        });

        radioGroup2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                switch (id) {
                    case R.id.gecti2:
                        resultMark2.setText("✔");
                        break;
                    case R.id.kaldi2:
                        resultMark2.setText("X");
                        break;
                }
            }
        });

        radioGroup3.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                switch (id) {
                    case R.id.gecti3:
                        resultMark3.setText("✔");
                        break;
                    case R.id.kaldi3:
                        resultMark3.setText("X");
                        break;
                }
            }
        });

        radioGroup4.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                switch (id) {
                    case R.id.gecti4:
                        resultMark4.setText("✔");
                        break;
                    case R.id.kaldi4:
                        resultMark4.setText("X");
                        break;
                }
            }
        });

        radioGroup5.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                switch (id) {
                    case R.id.gecti5:
                        resultMark5.setText("✔");
                        break;
                    case R.id.kaldi5:
                        resultMark5.setText("X");
                        break;
                }
            }
        });

        radioGroup6.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                switch (id) {
                    case R.id.gecti6:
                        resultMark6.setText("✔");
                        break;
                    case R.id.kaldi6:
                        resultMark6.setText("X");
                        break;
                }
            }
        });

        radioGroup7.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                switch (id) {
                    case R.id.gecti7:
                        resultMark7.setText("✔");
                        break;
                    case R.id.kaldi7:
                        resultMark7.setText("X");
                        break;
                }
            }
        });

        // Group 8 is the last pair and sets resultMark8, the value stored and posted as O18.
        radioGroup8.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                switch (id) {
                    case R.id.gecti8:
                        resultMark8.setText("✔");
                        break;
                    case R.id.kaldi8:
                        resultMark8.setText("X");
                        break;
                }
            }
        });

        // The listeners stay attached for the life of this view. The first onStart after this
        // return may still replace the field text with stored values.
        return V;

    }

    /**
     * Posts 52 form fields: editO1 to editO50 as O1 to O50, editrap as rapor_no and editfirma as
     * firma. The thread captures its arguments as final strings, so edits made after the call do
     * not reach the upload. Nothing is returned, and the only feedback is the failure toast.
     */
    public void gonder(final String editO1, final String editO2, final String editO3, final String editO4, final String editO5, final String editO6,
                       final String editO7, final String editO8, final String editO9, final String editO10, final String editO11, final String editO12,
                       final String editO13, final String editO14, final String editO15, final String editO16, final String editO17, final String editO18,
                       final String editO19, final String editO20, final String editO21, final String editO22, final String editO23, final String editO24,
                       final String editO25, final String editO26, final String editO27, final String editO28, final String editO29, final String editO30,
                       final String editO31, final String editO32, final String editO33, final String editO34, final String editO35, final String editO36,
                       final String editO37, final String editO38, final String editO39, final String editO40, final String editO41, final String editO42,
                       final String editO43, final String editO44, final String editO45, final String editO46, final String editO47, final String editO48,
                       final String editO49, final String editO50,final String editrap,final String editfirma) {
        // Taken on the calling thread, because getActivity can be null once the fragment detaches.
        // The worker uses only this application context and its string arguments, never the views.
        final Context baglam = getActivity().getApplicationContext();
        Thread thread = new Thread()
        {
            @Override
            public void run() {
                // Gives this worker thread a Looper, which Toast.makeText needs when called off
                // the main thread. Without it, showing the failure toast would throw.
                Looper.prepare();
                HttpClient httpClient = new DefaultHttpClient();
                // Only the connection timeout is set, to 5000 ms. No socket read timeout is set
                // here, so once connected, a slow reply is waited on.
                HttpConnectionParams.setConnectionTimeout(httpClient.getParams(), 5000);
                HttpResponse httpResponse;

                try{
                    String URL = "https://reports.example/android/performans.php";
                    HttpPost httpPost = new HttpPost(URL);
                    // Capacity 2 is only a starting size; the list grows to 52 pairs.
                    List<NameValuePair> list = new ArrayList<NameValuePair>(2);
                    list.add(new BasicNameValuePair("O1", editO1));
                    list.add(new BasicNameValuePair("O2", editO2));
                    list.add(new BasicNameValuePair("O3", editO3));
                    list.add(new BasicNameValuePair("O4", editO4));
                    list.add(new BasicNameValuePair("O5", editO5));
                    list.add(new BasicNameValuePair("O6", editO6));
                    list.add(new BasicNameValuePair("O7", editO7));
                    list.add(new BasicNameValuePair("O8", editO8));
                    list.add(new BasicNameValuePair("O9", editO9));
                    list.add(new BasicNameValuePair("O10", editO10));
                    list.add(new BasicNameValuePair("O11", editO11));
                    list.add(new BasicNameValuePair("O12", editO12));
                    list.add(new BasicNameValuePair("O13", editO13));
                    list.add(new BasicNameValuePair("O14", editO14));
                    list.add(new BasicNameValuePair("O15", editO15));
                    list.add(new BasicNameValuePair("O16", editO16));
                    list.add(new BasicNameValuePair("O17", editO17));
                    list.add(new BasicNameValuePair("O18", editO18));
                    list.add(new BasicNameValuePair("O19", editO19));
                    list.add(new BasicNameValuePair("O20", editO20));
                    list.add(new BasicNameValuePair("O21", editO21));
                    list.add(new BasicNameValuePair("O22", editO22));
                    list.add(new BasicNameValuePair("O23", editO23));
                    list.add(new BasicNameValuePair("O24", editO24));
                    list.add(new BasicNameValuePair("O25", editO25));
                    list.add(new BasicNameValuePair("O26", editO26));
                    list.add(new BasicNameValuePair("O27", editO27));
                    list.add(new BasicNameValuePair("O28", editO28));
                    list.add(new BasicNameValuePair("O29", editO29));
                    list.add(new BasicNameValuePair("O30", editO30));
                    list.add(new BasicNameValuePair("O31", editO31));
                    list.add(new BasicNameValuePair("O32", editO32));
                    list.add(new BasicNameValuePair("O33", editO33));
                    list.add(new BasicNameValuePair("O34", editO34));
                    list.add(new BasicNameValuePair("O35", editO35));
                    list.add(new BasicNameValuePair("O36", editO36));
                    list.add(new BasicNameValuePair("O37", editO37));
                    list.add(new BasicNameValuePair("O38", editO38));
                    list.add(new BasicNameValuePair("O39", editO39));
                    list.add(new BasicNameValuePair("O40", editO40));
                    list.add(new BasicNameValuePair("O41", editO41));
                    list.add(new BasicNameValuePair("O42", editO42));
                    list.add(new BasicNameValuePair("O43", editO43));
                    list.add(new BasicNameValuePair("O44", editO44));
                    list.add(new BasicNameValuePair("O45", editO45));
                    list.add(new BasicNameValuePair("O46", editO46));
                    list.add(new BasicNameValuePair("O47", editO47));
                    list.add(new BasicNameValuePair("O48", editO48));
                    list.add(new BasicNameValuePair("O49", editO49));
                    list.add(new BasicNameValuePair("O50", editO50));
                    // rapor_no carries the companyName text and firma carries lgn, because that is
                    // how the click handler orders gonder's last two arguments.
                    list.add(new BasicNameValuePair("rapor_no", editrap));
                    list.add(new BasicNameValuePair("firma", editfirma));


                    // Encodes the 52 pairs as an application/x-www-form-urlencoded body in UTF-8.
                    // The ✔ mark is therefore sent as percent-encoded UTF-8 bytes rather than in a
                    // default charset.
                    httpPost.setEntity(new UrlEncodedFormEntity(list, "UTF-8"));

                    // Making HTTP Request
                    httpResponse = httpClient.execute(httpPost);
                    // getting response from server
                    if(httpResponse != null){
                        // read the response body as text
                        InputStream inputStream = httpResponse.getEntity().getContent(); //Get the data in the entity
                        // InputStreamReader without a charset decodes the reply with the platform
                        // default charset.
                        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                        String line = "";
                        StringBuilder stringBuilder = new StringBuilder();
                        try {
                            while ((line = reader.readLine()) != null) {
                                // Each line gets a newline appended, so a one-line body "[...]"
                                // becomes "[...]\n". The JSON parser skips that trailing
                                // whitespace.
                                stringBuilder.append(line + "\n");
                            }
                        } catch (IOException e) {
                            // A read error is only printed, and the text gathered so far is still
                            // parsed below. If that partial text is not a complete array, the
                            // parse throws into the outer catch.
                            e.printStackTrace();
                        }finally{
                            try {
                                inputStream.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        String result = stringBuilder.toString();


                        // The body must be a JSON array. An object, an HTML page or an empty body
                        // throws JSONException, which the outer catch turns into the failure
                        // toast.
                        JSONArray array = new JSONArray(result);
                        // An empty array [] shows nothing, and only the first element is checked.
                        // For example, [{"islem":true}] stays silent and [{"islem":false}] shows
                        // the failure toast. A first element without islem makes getBoolean throw,
                        // which also ends in the failure toast.
                        if(array.length() > 0) {
                            // a false result flag shows the failure toast
                            if(!array.getJSONObject(0).getBoolean("islem")){
                                Toast.makeText(baglam, "Bir sorun oluştu ve form gönderilemedi!", Toast.LENGTH_SHORT).show();
                            }
                        }

                    }


                }catch(Exception e){
                    // Every failure, from connecting to parsing, ends here, is logged and shows the
                    // failure toast. Nothing is retried, and the local save has already happened.
                    Log.e("Try-Catch Hatası:", "Hata: "+e);
                    Toast.makeText(baglam, "Bir sorun oluştu ve form gönderilemedi!", Toast.LENGTH_SHORT).show();
                }


                // quit is requested before loop starts, so loop returns instead of blocking and
                // the thread can finish.
                Looper.myLooper().quit();
                Looper.loop(); //Loop in the message queue
            }
        };
        thread.start();

    }


    /**
     * Sticky, so the last MessageEvent posted before register in onStart is delivered straight
     * away. MAIN mode runs this on the UI thread, where setText is allowed. Only companyName is
     * written, and the database load never touches that field, so the event and the load cannot
     * overwrite each other.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent data) {
        companyName.setText(data.getData());

    }

    @Override
    public void onStart()

    {
        super.onStart();
        // Registered on every start and unregistered in every onStop, so there is at most one
        // registration at a time. Because registration comes before the guard, the sticky event
        // still reaches companyName on later starts where no load happens.
        EventBus.getDefault().register(this);
        if (kayitYuklendi) return;
        // Set before the try, so a load that throws is not tried again on a later start.
        kayitYuklendi = true;

        try {

            DbPerformans db = new DbPerformans(getActivity().getApplicationContext());
            // A lookup that throws, or a null map, lands in the catch with the "Kayıt bulunamadı!"
            // toast. Fields set before an exception keep their new text.
            HashMap<String, String> returnedRap = db.cihazcek2(rap);

            // Keys follow the field numbers: O1 to O10 here, O11 to O18 into the marks and O19 to
            // O50 after them.
            performanceValue1.setText(returnedRap.get("O1"));
            performanceValue2.setText(returnedRap.get("O2"));
            performanceValue3.setText(returnedRap.get("O3"));
            performanceValue4.setText(returnedRap.get("O4"));
            performanceValue5.setText(returnedRap.get("O5"));
            performanceValue6.setText(returnedRap.get("O6"));
            performanceValue7.setText(returnedRap.get("O7"));
            performanceValue8.setText(returnedRap.get("O8"));
            performanceValue9.setText(returnedRap.get("O9"));
            performanceValue10.setText(returnedRap.get("O10"));
            // Stored marks replace the ones written from the radio groups in onCreateView. The
            // radio groups are not set from the record, so a mark changes again only when its
            // group's selection changes.
            resultMark1.setText(returnedRap.get("O11"));
            resultMark2.setText(returnedRap.get("O12"));
            resultMark3.setText(returnedRap.get("O13"));
            resultMark4.setText(returnedRap.get("O14"));
            resultMark5.setText(returnedRap.get("O15"));
            resultMark6.setText(returnedRap.get("O16"));
            resultMark7.setText(returnedRap.get("O17"));
            resultMark8.setText(returnedRap.get("O18"));
            performanceValue19.setText(returnedRap.get("O19"));
            performanceValue20.setText(returnedRap.get("O20"));
            performanceValue21.setText(returnedRap.get("O21"));
            performanceValue22.setText(returnedRap.get("O22"));
            performanceValue23.setText(returnedRap.get("O23"));
            performanceValue24.setText(returnedRap.get("O24"));
            performanceValue25.setText(returnedRap.get("O25"));
            performanceValue26.setText(returnedRap.get("O26"));
            performanceValue27.setText(returnedRap.get("O27"));
            performanceValue28.setText(returnedRap.get("O28"));
            performanceValue29.setText(returnedRap.get("O29"));
            performanceValue30.setText(returnedRap.get("O30"));
            performanceValue31.setText(returnedRap.get("O31"));
            performanceValue32.setText(returnedRap.get("O32"));
            performanceValue33.setText(returnedRap.get("O33"));
            performanceValue34.setText(returnedRap.get("O34"));
            performanceValue35.setText(returnedRap.get("O35"));
            performanceValue36.setText(returnedRap.get("O36"));
            performanceValue37.setText(returnedRap.get("O37"));
            performanceValue38.setText(returnedRap.get("O38"));
            performanceValue39.setText(returnedRap.get("O39"));
            performanceValue40.setText(returnedRap.get("O40"));
            performanceValue41.setText(returnedRap.get("O41"));
            performanceValue42.setText(returnedRap.get("O42"));
            performanceValue43.setText(returnedRap.get("O43"));
            performanceValue44.setText(returnedRap.get("O44"));
            performanceValue45.setText(returnedRap.get("O45"));
            performanceValue46.setText(returnedRap.get("O46"));
            performanceValue47.setText(returnedRap.get("O47"));
            performanceValue48.setText(returnedRap.get("O48"));
            performanceValue49.setText(returnedRap.get("O49"));
            performanceValue50.setText(returnedRap.get("O50"));

        }catch (Exception e)
        {
            // getActivity is used because onStart runs while the fragment is attached. The stack
            // trace is printed after the toast is queued.
            Toast.makeText(getActivity(),"Kayıt bulunamadı!",Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }

    }

    @Override
    public void onStop(){
        super.onStop();
        // Unregistering before the guard keeps every onStop balanced with the register call in
        // onStart, whether or not a load happens.
        EventBus.getDefault().unregister(this);
        if (kayitYuklendi) return;

        // The same reload runs when the fragment stops only if onStart has not loaded the record,
        // so edits not saved with kaydet are kept.
        try {

            // Uses the same rap key, the same O1 to O50 field mapping and the same catch behaviour
            // as onStart.
            DbPerformans db = new DbPerformans(getActivity().getApplicationContext());
            HashMap<String, String> returnedRap = db.cihazcek2(rap);

            performanceValue1.setText(returnedRap.get("O1"));
            performanceValue2.setText(returnedRap.get("O2"));
            performanceValue3.setText(returnedRap.get("O3"));
            performanceValue4.setText(returnedRap.get("O4"));
            performanceValue5.setText(returnedRap.get("O5"));
            performanceValue6.setText(returnedRap.get("O6"));
            performanceValue7.setText(returnedRap.get("O7"));
            performanceValue8.setText(returnedRap.get("O8"));
            performanceValue9.setText(returnedRap.get("O9"));
            performanceValue10.setText(returnedRap.get("O10"));
            resultMark1.setText(returnedRap.get("O11"));
            resultMark2.setText(returnedRap.get("O12"));
            resultMark3.setText(returnedRap.get("O13"));
            resultMark4.setText(returnedRap.get("O14"));
            resultMark5.setText(returnedRap.get("O15"));
            resultMark6.setText(returnedRap.get("O16"));
            resultMark7.setText(returnedRap.get("O17"));
            resultMark8.setText(returnedRap.get("O18"));
            performanceValue19.setText(returnedRap.get("O19"));
            performanceValue20.setText(returnedRap.get("O20"));
            performanceValue21.setText(returnedRap.get("O21"));
            performanceValue22.setText(returnedRap.get("O22"));
            performanceValue23.setText(returnedRap.get("O23"));
            performanceValue24.setText(returnedRap.get("O24"));
            performanceValue25.setText(returnedRap.get("O25"));
            performanceValue26.setText(returnedRap.get("O26"));
            performanceValue27.setText(returnedRap.get("O27"));
            performanceValue28.setText(returnedRap.get("O28"));
            performanceValue29.setText(returnedRap.get("O29"));
            performanceValue30.setText(returnedRap.get("O30"));
            performanceValue31.setText(returnedRap.get("O31"));
            performanceValue32.setText(returnedRap.get("O32"));
            performanceValue33.setText(returnedRap.get("O33"));
            performanceValue34.setText(returnedRap.get("O34"));
            performanceValue35.setText(returnedRap.get("O35"));
            performanceValue36.setText(returnedRap.get("O36"));
            performanceValue37.setText(returnedRap.get("O37"));
            performanceValue38.setText(returnedRap.get("O38"));
            performanceValue39.setText(returnedRap.get("O39"));
            performanceValue40.setText(returnedRap.get("O40"));
            performanceValue41.setText(returnedRap.get("O41"));
            performanceValue42.setText(returnedRap.get("O42"));
            performanceValue43.setText(returnedRap.get("O43"));
            performanceValue44.setText(returnedRap.get("O44"));
            performanceValue45.setText(returnedRap.get("O45"));
            performanceValue46.setText(returnedRap.get("O46"));
            performanceValue47.setText(returnedRap.get("O47"));
            performanceValue48.setText(returnedRap.get("O48"));
            performanceValue49.setText(returnedRap.get("O49"));
            performanceValue50.setText(returnedRap.get("O50"));

        }catch (Exception e)
        {
            // Same toast and stack trace as the onStart failure path, using getActivity while the
            // fragment is still attached during onStop.
            Toast.makeText(getActivity(),"Kayıt bulunamadı!",Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

}
