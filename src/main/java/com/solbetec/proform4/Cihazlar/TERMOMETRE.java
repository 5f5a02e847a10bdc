/*
 * Shows a form of fifty measurement inputs plus a report number, saves it to a local database
 * through DbPerformans and posts the same values to a remote PHP endpoint. onCreateView binds the
 * inputs, links eight radio groups to inputs 11 to 18 and reads three extras from the activity's
 * intent. onStart registers with EventBus, so a sticky MessageEvent fills the report number, and
 * loads a stored record keyed by rap into the inputs once per view. The save button writes locally
 * first and then calls gonder, which posts on its own thread and reports problems only by toast.
 * The kayitYuklendi flag, shared by onCreateView, onStart and onStop, controls when stored values
 * overwrite the inputs.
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
 * Every view field below is assigned in onCreateView, and onStart, onStop and onEvent use them, so
 * those callbacks depend on onCreateView having run for the current view.
 */
public class TERMOMETRE extends Fragment{

    Button saveButton;

    /**
     * The fifty inputs are saved and posted in order. Input N is sent as parameter ON and read
     * back from key ON, so input 1 maps to O1 and input 50 to O50. Inputs 11 to 18 are also
     * written by the radio groups.
     */
    EditText measurementInput1;
    EditText measurementInput2;
    EditText measurementInput3;
    EditText measurementInput4;
    EditText measurementInput5;
    EditText measurementInput6;
    EditText measurementInput7;
    EditText measurementInput8;
    EditText measurementInput9;
    EditText measurementInput10;
    EditText measurementInput11;
    EditText measurementInput12;
    EditText measurementInput13;
    EditText measurementInput14;
    EditText measurementInput15;
    EditText measurementInput16;
    EditText measurementInput17;
    EditText measurementInput18;
    EditText measurementInput19;
    EditText measurementInput20;
    EditText measurementInput21;
    EditText measurementInput22;
    EditText measurementInput23;
    EditText measurementInput24;
    EditText measurementInput25;
    EditText measurementInput26;
    EditText measurementInput27;
    EditText measurementInput28;
    EditText measurementInput29;
    EditText measurementInput30;
    EditText measurementInput31;
    EditText measurementInput32;
    EditText measurementInput33;
    EditText measurementInput34;
    EditText measurementInput35;
    EditText measurementInput36;
    EditText measurementInput37;
    EditText measurementInput38;
    EditText measurementInput39;
    EditText measurementInput40;
    EditText measurementInput41;
    EditText measurementInput42;
    EditText measurementInput43;
    EditText measurementInput44;
    EditText measurementInput45;
    EditText measurementInput46;
    EditText measurementInput47;
    EditText measurementInput48;
    EditText measurementInput49;
    EditText measurementInput50;

    /**
     * Filled by sticky MessageEvent posts and sent as rapor_no. onStart does not reload it from
     * storage, so it only shows what an event or the user put there.
     */
    EditText reportNoInput;

    /**
     * Value of the intent extra lgn. It is null if the extra is absent, and it is passed to gonder
     * as Firma, which sends it as the firma parameter.
     */
    String lgn;
    /**
     * Value of the intent extra rap, used as the lookup key for cihazcek2 in onStart and onStop.
     */
    String rap;

    /**
     * Value of the intent extra k_id, which defaults to 0 when the extra is missing. It is stored
     * with each saved row through cihazEkle and is not posted to the server.
     */
    int k_id;

    // True once onStart has filled the current view from storage.
    boolean kayitYuklendi;

    /**
     * Builds and wires a fresh view each time it is called. It also resets kayitYuklendi, so the
     * next onStart loads stored values into the new inputs.
     */
    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container,
                              Bundle savedInstanceState){
        // The inflated view is not attached here (attachToRoot is false) because the fragment
        // framework adds the returned view to the container itself.
        View view = inflater.inflate(R.layout.z_termometre, container, false);

        // The radio groups are kept only as locals. After this method they are reached only
        // through the listeners registered below.
        RadioGroup matchGroup1 = (RadioGroup) view.findViewById(R.id.radioGroup1);
        RadioGroup matchGroup2 = (RadioGroup) view.findViewById(R.id.radioGroup2);
        RadioGroup matchGroup3 = (RadioGroup) view.findViewById(R.id.radioGroup3);
        RadioGroup matchGroup4 = (RadioGroup) view.findViewById(R.id.radioGroup4);
        RadioGroup matchGroup5 = (RadioGroup) view.findViewById(R.id.radioGroup5);
        RadioGroup matchGroup6 = (RadioGroup) view.findViewById(R.id.radioGroup6);
        RadioGroup matchGroup7 = (RadioGroup) view.findViewById(R.id.radioGroup7);
        RadioGroup matchGroup8 = (RadioGroup) view.findViewById(R.id.radioGroup8);


        // The report number comes from editText51, one past the fifty measurement ids.
        reportNoInput = (EditText) view.findViewById(R.id.editText51);

        // Each layout id editTextN is bound to measurementInputN. The save, post and load code all
        // rely on this matching numbering.
        measurementInput1 = (EditText) view.findViewById(R.id.editText1);
        measurementInput2 = (EditText) view.findViewById(R.id.editText2);
        measurementInput3 = (EditText) view.findViewById(R.id.editText3);
        measurementInput4 = (EditText) view.findViewById(R.id.editText4);
        measurementInput5 = (EditText) view.findViewById(R.id.editText5);
        measurementInput6 = (EditText) view.findViewById(R.id.editText6);
        measurementInput7 = (EditText) view.findViewById(R.id.editText7);
        measurementInput8 = (EditText) view.findViewById(R.id.editText8);
        measurementInput9 = (EditText) view.findViewById(R.id.editText9);
        measurementInput10 = (EditText) view.findViewById(R.id.editText10);
        measurementInput11 = (EditText) view.findViewById(R.id.editText11);
        measurementInput12 = (EditText) view.findViewById(R.id.editText12);
        measurementInput13 = (EditText) view.findViewById(R.id.editText13);
        measurementInput14 = (EditText) view.findViewById(R.id.editText14);
        measurementInput15 = (EditText) view.findViewById(R.id.editText15);
        measurementInput16 = (EditText) view.findViewById(R.id.editText16);
        measurementInput17 = (EditText) view.findViewById(R.id.editText17);
        measurementInput18 = (EditText) view.findViewById(R.id.editText18);
        measurementInput19 = (EditText) view.findViewById(R.id.editText19);
        measurementInput20 = (EditText) view.findViewById(R.id.editText20);
        measurementInput21 = (EditText) view.findViewById(R.id.editText21);
        measurementInput22 = (EditText) view.findViewById(R.id.editText22);
        measurementInput23 = (EditText) view.findViewById(R.id.editText23);
        measurementInput24 = (EditText) view.findViewById(R.id.editText24);
        measurementInput25 = (EditText) view.findViewById(R.id.editText25);
        measurementInput26 = (EditText) view.findViewById(R.id.editText26);
        measurementInput27 = (EditText) view.findViewById(R.id.editText27);
        measurementInput28 = (EditText) view.findViewById(R.id.editText28);
        measurementInput29 = (EditText) view.findViewById(R.id.editText29);
        measurementInput30 = (EditText) view.findViewById(R.id.editText30);
        measurementInput31 = (EditText) view.findViewById(R.id.editText31);
        measurementInput32 = (EditText) view.findViewById(R.id.editText32);
        measurementInput33 = (EditText) view.findViewById(R.id.editText33);
        measurementInput34 = (EditText) view.findViewById(R.id.editText34);
        measurementInput35 = (EditText) view.findViewById(R.id.editText35);
        measurementInput36 = (EditText) view.findViewById(R.id.editText36);
        measurementInput37 = (EditText) view.findViewById(R.id.editText37);
        measurementInput38 = (EditText) view.findViewById(R.id.editText38);
        measurementInput39 = (EditText) view.findViewById(R.id.editText39);
        measurementInput40 = (EditText) view.findViewById(R.id.editText40);
        measurementInput41 = (EditText) view.findViewById(R.id.editText41);
        measurementInput42 = (EditText) view.findViewById(R.id.editText42);
        measurementInput43 = (EditText) view.findViewById(R.id.editText43);
        measurementInput44 = (EditText) view.findViewById(R.id.editText44);
        measurementInput45 = (EditText) view.findViewById(R.id.editText45);
        measurementInput46 = (EditText) view.findViewById(R.id.editText46);
        measurementInput47 = (EditText) view.findViewById(R.id.editText47);
        measurementInput48 = (EditText) view.findViewById(R.id.editText48);
        measurementInput49 = (EditText) view.findViewById(R.id.editText49);
        measurementInput50 = (EditText) view.findViewById(R.id.editText50);

        // Copies the state each group already has at inflation into its input. If no button is
        // checked, getCheckedRadioButtonId returns -1, no case matches and the input keeps its
        // text. For example, gecti1 checked writes the check mark to input 11, and kaldi1 checked
        // writes X.
        int secilenRadioButonu1 = matchGroup1.getCheckedRadioButtonId();
        switch (secilenRadioButonu1) {
            case R.id.gecti1:
                measurementInput11.setText("\u2714");
                break;
            case R.id.kaldi1:
                measurementInput11.setText("X");
                break;
        }

        int secilenRadioButonu2 = matchGroup2.getCheckedRadioButtonId();
        switch (secilenRadioButonu2) {
            case R.id.gecti2:
                measurementInput12.setText("\u2714");
                break;
            case R.id.kaldi2:
                measurementInput12.setText("X");
                break;
        }

        int secilenRadioButonu3 = matchGroup3.getCheckedRadioButtonId();
        switch (secilenRadioButonu3) {
            case R.id.gecti3:
                measurementInput13.setText("\u2714");
                break;
            case R.id.kaldi3:
                measurementInput13.setText("X");
                break;
        }

        int secilenRadioButonu4 = matchGroup4.getCheckedRadioButtonId();
        switch (secilenRadioButonu4) {
            case R.id.gecti4:
                measurementInput14.setText("\u2714");
                break;
            case R.id.kaldi4:
                measurementInput14.setText("X");
                break;
        }

        int secilenRadioButonu5 = matchGroup5.getCheckedRadioButtonId();
        switch (secilenRadioButonu5) {
            case R.id.gecti5:
                measurementInput15.setText("\u2714");
                break;
            case R.id.kaldi5:
                measurementInput15.setText("X");
                break;
        }

        int secilenRadioButonu6 = matchGroup6.getCheckedRadioButtonId();
        switch (secilenRadioButonu6) {
            case R.id.gecti6:
                measurementInput16.setText("\u2714");
                break;
            case R.id.kaldi6:
                measurementInput16.setText("X");
                break;
        }

        int secilenRadioButonu7 = matchGroup7.getCheckedRadioButtonId();
        switch (secilenRadioButonu7) {
            case R.id.gecti7:
                measurementInput17.setText("\u2714");
                break;
            case R.id.kaldi7:
                measurementInput17.setText("X");
                break;
        }

        // The eighth group completes the pattern: group N always writes to input N + 10, so groups
        // 1 to 8 cover inputs 11 to 18.
        int secilenRadioButonu8 = matchGroup8.getCheckedRadioButtonId();
        switch (secilenRadioButonu8) {
            case R.id.gecti8:
                measurementInput18.setText("\u2714");
                break;
            case R.id.kaldi8:
                measurementInput18.setText("X");
                break;
        }

        // The extras are read again on every onCreateView. A missing string extra leaves lgn or
        // rap null, and a null rap is then passed as the key to cihazcek2.
        Intent i = getActivity().getIntent();
        lgn= i.getStringExtra("lgn");
        k_id = i.getIntExtra("k_id",0);
        rap = i.getStringExtra("rap");
        // A new view starts with empty inputs, so this flag must be false for onStart to fill
        // them. Leaving it true from an earlier view would skip the load.
        kayitYuklendi = false;

        // Only this button, button8, triggers saving and posting. Nothing else in this fragment
        // writes to the database or the server.
        saveButton = (Button) view.findViewById(R.id.button8);
        saveButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // All texts are read when the button is clicked, so they include unsaved edits and
                // the marks the radio listeners wrote into inputs 11 to 18.
                final String ReportNo =   reportNoInput.getText().toString();

                final String P1 =   measurementInput1.getText().toString();
                final String P2 =   measurementInput2.getText().toString();
                final String P3 =   measurementInput3.getText().toString();
                final String P4 =   measurementInput4.getText().toString();
                final String P5 =   measurementInput5.getText().toString();
                final String P6 =   measurementInput6.getText().toString();
                final String P7 =   measurementInput7.getText().toString();
                final String P8 =   measurementInput8.getText().toString();
                final String P9 =   measurementInput9.getText().toString();
                final String P10 =   measurementInput10.getText().toString();
                final String P11 =   measurementInput11.getText().toString();
                final String P12 =   measurementInput12.getText().toString();
                final String P13 =   measurementInput13.getText().toString();
                final String P14 =   measurementInput14.getText().toString();
                final String P15 =   measurementInput15.getText().toString();
                final String P16 =   measurementInput16.getText().toString();
                final String P17 =   measurementInput17.getText().toString();
                final String P18 =   measurementInput18.getText().toString();
                final String P19 =   measurementInput19.getText().toString();
                final String P20 =   measurementInput20.getText().toString();
                final String P21 =   measurementInput21.getText().toString();
                final String P22 =   measurementInput22.getText().toString();
                final String P23 =   measurementInput23.getText().toString();
                final String P24 =   measurementInput24.getText().toString();
                final String P25 =   measurementInput25.getText().toString();
                final String P26 =   measurementInput26.getText().toString();
                final String P27 =   measurementInput27.getText().toString();
                final String P28 =   measurementInput28.getText().toString();
                final String P29 =   measurementInput29.getText().toString();
                final String P30 =   measurementInput30.getText().toString();
                final String P31 =   measurementInput31.getText().toString();
                final String P32 =   measurementInput32.getText().toString();
                final String P33 =   measurementInput33.getText().toString();
                final String P34 =   measurementInput34.getText().toString();
                final String P35 =   measurementInput35.getText().toString();
                final String P36 =   measurementInput36.getText().toString();
                final String P37 =   measurementInput37.getText().toString();
                final String P38 =   measurementInput38.getText().toString();
                final String P39 =   measurementInput39.getText().toString();
                final String P40 =   measurementInput40.getText().toString();

                final String P41 =   measurementInput41.getText().toString();
                final String P42 =   measurementInput42.getText().toString();
                final String P43 =   measurementInput43.getText().toString();
                final String P44 =   measurementInput44.getText().toString();
                final String P45 =   measurementInput45.getText().toString();
                final String P46 =   measurementInput46.getText().toString();
                final String P47 =   measurementInput47.getText().toString();
                final String P48 =   measurementInput48.getText().toString();
                final String P49 =   measurementInput49.getText().toString();
                final String P50 =   measurementInput50.getText().toString();

                // A new helper is created for each click and closed right after the insert.
                // cihazEkle receives the fifty values in order, then ReportNo, then k_id.
                final DbPerformans databasehelper3 = new DbPerformans(getActivity().getApplicationContext());
                databasehelper3.cihazEkle(P1,P2,P3,P4,P5,P6,P7,P8,P9,P10,P11,P12,P13,P14,P15,P16,P17,P18,P19,P20,P21,
                        P22,P23,P24,P25,P26,P27,P28,P29,P30,P31,P32,P33,P34,P35,P36,P37,P38,P39,P40,P41,P42,P43,P44,P45,P46,P47,P48,P49,P50,ReportNo,k_id);
                databasehelper3.close();

                // This toast confirms only the local save. It appears before gonder starts; a
                // failed upload or an islem false reply shows the toast "Bir sorun oluştu ve form
                // gönderilemedi!".
                Toast.makeText(getActivity().getApplicationContext(),"Başarıyla Eklendi.",Toast.LENGTH_LONG).show();
                // The post runs after the local insert and toast. The record is stored locally
                // whether or not the upload later succeeds, and lgn is sent as the firma value.
                gonder(P1,P2,P3,P4,P5,P6,P7,P8,P9,P10,P11,P12,P13,P14,P15,P16,P17,P18,P19,P20,P21,P22,P23,P24,
                        P25,P26,P27,P28,P29,P30,P31,P32,P33,P34,P35,P36,P37,P38,P39,P40,P41,P42,P43,P44,P45,P46,P47,P48,P49,P50,ReportNo,lgn);

            }

        });

        // Keeps input 11 in step with later changes to group 1. Any checked id other than gecti1
        // or kaldi1 falls through with no change.
        matchGroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch(checkedId){
                    case R.id.gecti1:
                        measurementInput11.setText("\u2714");
                        break;
                    case R.id.kaldi1:
                        measurementInput11.setText("X");
                        break;
                }

            }
        });

        matchGroup2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch(checkedId){
                    case R.id.gecti2:
                        measurementInput12.setText("\u2714");
                        break;
                    case R.id.kaldi2:
                        measurementInput12.setText("X");
                        break;
                }

            }
        });

        matchGroup3.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch(checkedId){
                    case R.id.gecti3:
                        measurementInput13.setText("\u2714");
                        break;
                    case R.id.kaldi3:
                        measurementInput13.setText("X");
                        break;
                }

            }
        });

        matchGroup4.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch(checkedId){
                    case R.id.gecti4:
                        measurementInput14.setText("\u2714");
                        break;
                    case R.id.kaldi4:
                        measurementInput14.setText("X");
                        break;
                }

            }
        });

        matchGroup5.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch(checkedId){
                    case R.id.gecti5:
                        measurementInput15.setText("\u2714");
                        break;
                    case R.id.kaldi5:
                        measurementInput15.setText("X");
                        break;
                }

            }
        });

        matchGroup6.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch(checkedId){
                    case R.id.gecti6:
                        measurementInput16.setText("\u2714");
                        break;
                    case R.id.kaldi6:
                        measurementInput16.setText("X");
                        break;
                }

            }
        });

        matchGroup7.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch(checkedId){
                    case R.id.gecti7:
                        measurementInput17.setText("\u2714");
                        break;
                    case R.id.kaldi7:
                        measurementInput17.setText("X");
                        break;
                }

            }
        });

        // Same listener for the last group, which drives input 18.
        matchGroup8.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch(checkedId){
                    case R.id.gecti8:
                        measurementInput18.setText("\u2714");
                        break;
                    case R.id.kaldi8:
                        measurementInput18.setText("X");
                        break;
                }

            }
        });

        // This returned view becomes the fragment's view, and the fields assigned above point into
        // it.
        return view;
    }

    // Posts the form values to the server on a background thread.
    public void gonder(final String P1,final String P2,final String P3,final String P4,final String P5,final String P6,
                       final String P7,final String P8,final String P9,final String P10,final String P11,final String P12,
                       final String P13,final String P14,final String P15,final String P16,final String P17,final String P18,
                       final String P19,final String P20,final String P21,final String P22,final String P23,final String P24,
                       final String P25,final String P26,final String P27,final String P28,final String P29,final String P30,
                       final String P31,final String P32,final String P33,final String P34,final String P35,final String P36,
                       final String P37,final String P38,final String P39,final String P40,final String P41,final String P42,
                       final String P43,final String P44,final String P45,final String P46,final String P47,final String P48,
                       final String P49,final String P50,final String ReportNo,final String Firma){

        // The application context is taken here, on the calling thread, so the background thread
        // below can build toasts without calling getActivity itself.
        final Context baglam = getActivity().getApplicationContext();
        // A plain thread not tied to the fragment's lifecycle. The user learns its outcome only
        // through the failure toasts, and a successful reply shows nothing.
        Thread thread = new Thread() {
            @Override
            public void run() {

                // Toast.makeText needs a Looper on the thread that calls it, so this thread
                // prepares one before any toast below can be built.
                Looper.prepare();


                HttpClient client = new DefaultHttpClient();
                // Only the connection step is limited, to 5000 ms. If connecting takes longer,
                // execute throws, and the catch below logs the error and shows the failure toast.
                HttpConnectionParams.setConnectionTimeout(client.getParams(), 5000);
                HttpResponse response;


                try {
                    // Every call posts to this one fixed endpoint with a URL-encoded form body.
                    HttpPost post = new HttpPost("https://app.example/android/performans.php");
                    // The initial capacity of 2 is only a starting size. The list grows to hold
                    // all 52 pairs added below.
                    List<NameValuePair> eklenecekler = new ArrayList<NameValuePair>(2);
                    // Parameter names O1 to O50 are the same keys the stored record is read back
                    // with in onStart, so each value keeps one name both locally and remotely.
                    eklenecekler.add(new BasicNameValuePair("O1", P1));
                    eklenecekler.add(new BasicNameValuePair("O2", P2));
                    eklenecekler.add(new BasicNameValuePair("O3", P3));
                    eklenecekler.add(new BasicNameValuePair("O4", P4));
                    eklenecekler.add(new BasicNameValuePair("O5", P5));
                    eklenecekler.add(new BasicNameValuePair("O6", P6));
                    eklenecekler.add(new BasicNameValuePair("O7", P7));
                    eklenecekler.add(new BasicNameValuePair("O8", P8));
                    eklenecekler.add(new BasicNameValuePair("O9", P9));
                    eklenecekler.add(new BasicNameValuePair("O10", P10));
                    eklenecekler.add(new BasicNameValuePair("O11", P11));
                    eklenecekler.add(new BasicNameValuePair("O12", P12));
                    eklenecekler.add(new BasicNameValuePair("O13", P13));
                    eklenecekler.add(new BasicNameValuePair("O14", P14));
                    eklenecekler.add(new BasicNameValuePair("O15", P15));
                    eklenecekler.add(new BasicNameValuePair("O16", P16));
                    eklenecekler.add(new BasicNameValuePair("O17", P17));
                    eklenecekler.add(new BasicNameValuePair("O18", P18));
                    eklenecekler.add(new BasicNameValuePair("O19", P19));
                    eklenecekler.add(new BasicNameValuePair("O20", P20));
                    eklenecekler.add(new BasicNameValuePair("O21", P21));
                    eklenecekler.add(new BasicNameValuePair("O22", P22));
                    eklenecekler.add(new BasicNameValuePair("O23", P23));
                    eklenecekler.add(new BasicNameValuePair("O24", P24));
                    eklenecekler.add(new BasicNameValuePair("O25", P25));
                    eklenecekler.add(new BasicNameValuePair("O26", P26));
                    eklenecekler.add(new BasicNameValuePair("O27", P27));
                    eklenecekler.add(new BasicNameValuePair("O28", P28));
                    eklenecekler.add(new BasicNameValuePair("O29", P29));
                    eklenecekler.add(new BasicNameValuePair("O30", P30));
                    eklenecekler.add(new BasicNameValuePair("O31", P31));
                    eklenecekler.add(new BasicNameValuePair("O32", P32));
                    eklenecekler.add(new BasicNameValuePair("O33", P33));
                    eklenecekler.add(new BasicNameValuePair("O34", P34));
                    eklenecekler.add(new BasicNameValuePair("O35", P35));
                    eklenecekler.add(new BasicNameValuePair("O36", P36));
                    eklenecekler.add(new BasicNameValuePair("O37", P37));
                    eklenecekler.add(new BasicNameValuePair("O38", P38));
                    eklenecekler.add(new BasicNameValuePair("O39", P39));
                    eklenecekler.add(new BasicNameValuePair("O40", P40));
                    eklenecekler.add(new BasicNameValuePair("O41", P41));
                    eklenecekler.add(new BasicNameValuePair("O42", P42));
                    eklenecekler.add(new BasicNameValuePair("O43", P43));
                    eklenecekler.add(new BasicNameValuePair("O44", P44));
                    eklenecekler.add(new BasicNameValuePair("O45", P45));
                    eklenecekler.add(new BasicNameValuePair("O46", P46));
                    eklenecekler.add(new BasicNameValuePair("O47", P47));
                    eklenecekler.add(new BasicNameValuePair("O48", P48));
                    eklenecekler.add(new BasicNameValuePair("O49", P49));
                    eklenecekler.add(new BasicNameValuePair("O50", P50));


                    // The report number and the Firma argument (lgn from the intent) are added
                    // after the fifty measurements as rapor_no and firma.
                    eklenecekler.add(new BasicNameValuePair("rapor_no",ReportNo));
                    eklenecekler.add(new BasicNameValuePair("firma",Firma));
                    // The form is encoded as UTF-8, so non-ASCII values such as the check mark and
                    // Turkish letters are percent-encoded as UTF-8 bytes.
                    post.setEntity(new UrlEncodedFormEntity(eklenecekler, "UTF-8"));
                    // This call blocks until the server replies or an exception is thrown. That is
                    // why the whole exchange runs on this thread and not the main thread.
                    response = client.execute(post);
                    if (response != null) {
                        // The whole reply body is read into one string before it is parsed.
                        InputStream in = response.getEntity().getContent();
                        BufferedReader streamReader = new BufferedReader(new InputStreamReader(in));
                        StringBuilder responseStrBuilder = new StringBuilder();
                        String satirlar;

                        try {
                            while ((satirlar = streamReader.readLine()) != null) {
                                // A newline is added back after each line. It does not change the
                                // parse, because JSON treats line breaks as whitespace.
                                responseStrBuilder.append(satirlar + "\n");
                            }

                        } catch (IOException e) {
                            // A read error is only printed here. Whatever text was read so far is
                            // still parsed below and may fail there instead.
                            e.printStackTrace();
                        } finally {
                            try {
                                in.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        // The reply must be a JSON array. For example, [{"islem":true}] shows
                        // nothing, [{"islem":false}] shows the failure toast, and [] shows nothing
                        // because the length check fails. A JSON object or any non-JSON text makes
                        // the constructor throw, which leads to the catch below.
                        String html = responseStrBuilder.toString();
                        JSONArray parcala = new JSONArray(html);
                        if (parcala.length() > 0) {
                            // Only the first element is checked. If the islem key is missing or is
                            // not a boolean, getBoolean throws and the catch below shows the
                            // failure toast.
                            if(!parcala.getJSONObject(0).getBoolean("islem")){
                                Toast.makeText(baglam, "Bir sorun oluştu ve form gönderilemedi!", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                } catch (Exception e) {
                    // Every failure on this thread, whether network, HTTP or parsing, is
                    // logged under this tag and shows the failure toast. The record already
                    // saved locally is left as it is.
                    Log.e("Try-Catch Hatası:", "Hata: " + e);
                    Toast.makeText(baglam, "Bir sorun oluştu ve form gönderilemedi!", Toast.LENGTH_SHORT).show();

                }
                // The catch handles every Exception, so the connection manager is shut down after
                // both success and failure.
                client.getConnectionManager().shutdown();
                // quit is called before loop, so loop returns at once instead of blocking, and the
                // thread can end.
                Looper.myLooper().quit();
                Looper.loop();
            }
        };
        thread.start();
    }

    /**
     * Because the subscription is sticky, the most recent MessageEvent is delivered as soon as
     * onStart registers, not only events posted later. ThreadMode.MAIN keeps the setText call on
     * the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent (MessageEvent event){
        // Only the report number is taken from the event. The fifty measurement inputs are never
        // set here.
        reportNoInput.setText(event.getData());
    }

    /**
     * Registers for events and fills the inputs from storage once per view.
     */
    @Override
    public void onStart(){
        super.onStart();
        // Registration happens on every start and is undone in onStop, so the fragment is
        // registered only between those two callbacks.
        EventBus.getDefault().register(this);
        // After a successful load, later starts of the same view return here, so edits made since
        // then are not overwritten.
        if (kayitYuklendi) {
            return;
        }
        try{

            DbPerformans db = new DbPerformans(getActivity().getApplicationContext());
            HashMap<String, String> c_bilgi = db.cihazcek2(rap);
            // The flag is set as soon as the lookup returns, before the inputs are filled. If
            // cihazcek2 throws, the flag stays false and the next onStart tries the load again.
            kayitYuklendi = true;

            // A key missing from the map gives null, which the EditText shows as empty text.
            measurementInput1.setText(c_bilgi.get("O1"));
            measurementInput2.setText(c_bilgi.get("O2"));
            measurementInput3.setText(c_bilgi.get("O3"));
            measurementInput4.setText(c_bilgi.get("O4"));
            measurementInput5.setText(c_bilgi.get("O5"));
            measurementInput6.setText(c_bilgi.get("O6"));
            measurementInput7.setText(c_bilgi.get("O7"));
            measurementInput8.setText(c_bilgi.get("O8"));
            measurementInput9.setText(c_bilgi.get("O9"));
            measurementInput10.setText(c_bilgi.get("O10"));
            // Stored values for inputs 11 to 18 replace whatever the radio listeners wrote, and
            // the radio groups themselves are not changed by this load.
            measurementInput11.setText(c_bilgi.get("O11"));
            measurementInput12.setText(c_bilgi.get("O12"));
            measurementInput13.setText(c_bilgi.get("O13"));
            measurementInput14.setText(c_bilgi.get("O14"));
            measurementInput15.setText(c_bilgi.get("O15"));
            measurementInput16.setText(c_bilgi.get("O16"));
            measurementInput17.setText(c_bilgi.get("O17"));
            measurementInput18.setText(c_bilgi.get("O18"));
            measurementInput19.setText(c_bilgi.get("O19"));
            measurementInput20.setText(c_bilgi.get("O20"));
            measurementInput21.setText(c_bilgi.get("O21"));
            measurementInput22.setText(c_bilgi.get("O22"));
            measurementInput23.setText(c_bilgi.get("O23"));
            measurementInput24.setText(c_bilgi.get("O24"));
            measurementInput25.setText(c_bilgi.get("O25"));
            measurementInput26.setText(c_bilgi.get("O26"));
            measurementInput27.setText(c_bilgi.get("O27"));
            measurementInput28.setText(c_bilgi.get("O28"));
            measurementInput29.setText(c_bilgi.get("O29"));
            measurementInput30.setText(c_bilgi.get("O30"));
            measurementInput31.setText(c_bilgi.get("O31"));
            measurementInput32.setText(c_bilgi.get("O32"));
            measurementInput33.setText(c_bilgi.get("O33"));
            measurementInput34.setText(c_bilgi.get("O34"));
            measurementInput35.setText(c_bilgi.get("O35"));
            measurementInput36.setText(c_bilgi.get("O36"));
            measurementInput37.setText(c_bilgi.get("O37"));
            measurementInput38.setText(c_bilgi.get("O38"));
            measurementInput39.setText(c_bilgi.get("O39"));
            measurementInput40.setText(c_bilgi.get("O40"));

            measurementInput41.setText(c_bilgi.get("O41"));
            measurementInput42.setText(c_bilgi.get("O42"));
            measurementInput43.setText(c_bilgi.get("O43"));
            measurementInput44.setText(c_bilgi.get("O44"));
            measurementInput45.setText(c_bilgi.get("O45"));
            measurementInput46.setText(c_bilgi.get("O46"));
            measurementInput47.setText(c_bilgi.get("O47"));
            measurementInput48.setText(c_bilgi.get("O48"));
            measurementInput49.setText(c_bilgi.get("O49"));
            measurementInput50.setText(c_bilgi.get("O50"));


        }catch (Exception e){
            // This toast is shown for any failure in the block, whether the lookup failed or an
            // input could not be filled.
            Toast.makeText(getActivity(),"Kayıt bulunamadı!",Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Stops event delivery and, only if onStart never loaded the record for this view, tries the
     * load again.
     */
    @Override
    public void onStop(){
        super.onStop();
        // Unregistering comes before the early return, so every stop undoes the registration made
        // in onStart whether or not the record was loaded.
        EventBus.getDefault().unregister(this);
        if (kayitYuklendi) {
            return;
        }
        try{

            // The fields are refilled from storage here only if onStart has not loaded them, so
            // edits not saved with the button are kept when the fragment stops.
            DbPerformans db = new DbPerformans(getActivity().getApplicationContext());
            // The same lookup as in onStart, but kayitYuklendi is not set here, so a successful
            // load at this point does not stop the next onStart from loading again.
            HashMap<String, String> c_bilgi = db.cihazcek2(rap);

            measurementInput1.setText(c_bilgi.get("O1"));
            measurementInput2.setText(c_bilgi.get("O2"));
            measurementInput3.setText(c_bilgi.get("O3"));
            measurementInput4.setText(c_bilgi.get("O4"));
            measurementInput5.setText(c_bilgi.get("O5"));
            measurementInput6.setText(c_bilgi.get("O6"));
            measurementInput7.setText(c_bilgi.get("O7"));
            measurementInput8.setText(c_bilgi.get("O8"));
            measurementInput9.setText(c_bilgi.get("O9"));
            measurementInput10.setText(c_bilgi.get("O10"));
            measurementInput11.setText(c_bilgi.get("O11"));
            measurementInput12.setText(c_bilgi.get("O12"));
            measurementInput13.setText(c_bilgi.get("O13"));
            measurementInput14.setText(c_bilgi.get("O14"));
            measurementInput15.setText(c_bilgi.get("O15"));
            measurementInput16.setText(c_bilgi.get("O16"));
            measurementInput17.setText(c_bilgi.get("O17"));
            measurementInput18.setText(c_bilgi.get("O18"));
            measurementInput19.setText(c_bilgi.get("O19"));
            measurementInput20.setText(c_bilgi.get("O20"));
            measurementInput21.setText(c_bilgi.get("O21"));
            measurementInput22.setText(c_bilgi.get("O22"));
            measurementInput23.setText(c_bilgi.get("O23"));
            measurementInput24.setText(c_bilgi.get("O24"));
            measurementInput25.setText(c_bilgi.get("O25"));
            measurementInput26.setText(c_bilgi.get("O26"));
            measurementInput27.setText(c_bilgi.get("O27"));
            measurementInput28.setText(c_bilgi.get("O28"));
            measurementInput29.setText(c_bilgi.get("O29"));
            measurementInput30.setText(c_bilgi.get("O30"));
            measurementInput31.setText(c_bilgi.get("O31"));
            measurementInput32.setText(c_bilgi.get("O32"));
            measurementInput33.setText(c_bilgi.get("O33"));
            measurementInput34.setText(c_bilgi.get("O34"));
            measurementInput35.setText(c_bilgi.get("O35"));
            measurementInput36.setText(c_bilgi.get("O36"));
            measurementInput37.setText(c_bilgi.get("O37"));
            measurementInput38.setText(c_bilgi.get("O38"));
            measurementInput39.setText(c_bilgi.get("O39"));
            measurementInput40.setText(c_bilgi.get("O40"));

            measurementInput41.setText(c_bilgi.get("O41"));
            measurementInput42.setText(c_bilgi.get("O42"));
            measurementInput43.setText(c_bilgi.get("O43"));
            measurementInput44.setText(c_bilgi.get("O44"));
            measurementInput45.setText(c_bilgi.get("O45"));
            measurementInput46.setText(c_bilgi.get("O46"));
            measurementInput47.setText(c_bilgi.get("O47"));
            measurementInput48.setText(c_bilgi.get("O48"));
            measurementInput49.setText(c_bilgi.get("O49"));
            measurementInput50.setText(c_bilgi.get("O50"));


        }catch (Exception e){
            // A failed lookup shows the same toast as in onStart, so the message can appear again
            // when the fragment stops.
            Toast.makeText(getActivity(),"Kayıt bulunamadı!",Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }


}
