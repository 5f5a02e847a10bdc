/*
 * Shows a form of fifty text fields plus a report field, stores the entries in a local database
 * and posts them as an HTTPS form. onCreateView binds the fields, reads lgn, k_id and rap from the
 * hosting activity's intent, and wires seven radio groups that each write "✔" or "X" into one of
 * fields 17 to 23. The save button hands every value first to DbPerformans.cihazEkle and then to
 * gonder, which sends them on a background thread and reports failure by toast. onStart registers
 * for a sticky MessageEvent that fills the report field and, once per fragment instance, loads the
 * record keyed by rap; onStop unregisters.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HTTP;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Instance state shared by the save listener, gonder's caller and the lifecycle methods. The view
 * fields are set in onCreateView, so they are null until it has run, and onStart and the click
 * handler depend on that order.
 */
public class TARTI extends Fragment {
    Button saveButton;
    /**
     * reportField is bound to editText51 and each measurementN to editTextN for N from 1 to 50.
     * The declaration order is mixed, but each field's number matches its view id, its O key in
     * the stored map and its O parameter in the posted form.
     */
    EditText reportField,measurement1,measurement3,measurement4,measurement5,measurement6,measurement7,measurement8,measurement9,measurement10,measurement11,measurement12,measurement13,measurement14,measurement15,measurement16,measurement17,measurement2,
            measurement18,measurement20,measurement21,measurement22,measurement23,measurement24,measurement25,measurement26,measurement27,measurement28,measurement29,measurement30,measurement31,measurement32,measurement33,measurement34,measurement19,
            measurement38,measurement39,measurement40,measurement41,measurement42,measurement43,measurement44,measurement45,measurement46,measurement47,measurement48,measurement49,measurement50,measurement35,measurement36,measurement37;
    /**
     * Both are copied from the intent extras of the same names and are null when the extra is
     * absent. lgn is posted as the firma parameter; rap is the key onStart uses to look up a
     * stored record.
     */
    String lgn,rap;
    /**
     * Taken from the intent extra k_id and 0 when that extra is missing. It goes only to the local
     * insert as its last argument and is never posted to the server.
     */
    int k_id;
    /**
     * Starts false for each new fragment instance. onStart sets it before loading, so the stored
     * record is read at most once per instance, even across repeated start and stop cycles. It
     * lives on the fragment, not the view, so a view rebuilt on the same instance is not refilled.
     */
    boolean kayitYuklendi;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Builds the form, binds the fields and wires the save button and the radio groups. Stored
        // values are filled in later by the first onStart, which runs after this method.
        View V=  inflater.inflate(R.layout.z_tarti, container, false);
        // Each group n drives the result field measurement(16+n): group 1 writes into
        // measurement17 and group 7 into measurement23. Fields 17 to 23 are also plain text
        // fields, saved and loaded like the others.
        RadioGroup rgl1= V.findViewById(R.id.radioGroup1);
        RadioGroup rgl2= V.findViewById(R.id.radioGroup2);
        RadioGroup rgl3= V.findViewById(R.id.radioGroup3);
        RadioGroup rgl4= V.findViewById(R.id.radioGroup4);
        RadioGroup rgl5= V.findViewById(R.id.radioGroup5);
        RadioGroup rgl6= V.findViewById(R.id.radioGroup6);
        RadioGroup rgl7= V.findViewById(R.id.radioGroup7);

        reportField= (EditText) V.findViewById(R.id.editText51);
        measurement1 = (EditText) V.findViewById(R.id.editText1);
        measurement2 = (EditText) V.findViewById(R.id.editText2);
        measurement3 = (EditText) V.findViewById(R.id.editText3);
        measurement4 = (EditText) V.findViewById(R.id.editText4);
        measurement5 = (EditText) V.findViewById(R.id.editText5);
        measurement6 = (EditText) V.findViewById(R.id.editText6);
        measurement7 = (EditText) V.findViewById(R.id.editText7);
        measurement8 = (EditText) V.findViewById(R.id.editText8);
        measurement9 = (EditText) V.findViewById(R.id.editText9);
        measurement10 = (EditText) V.findViewById(R.id.editText10);
        measurement11 = (EditText) V.findViewById(R.id.editText11);
        measurement12 = (EditText) V.findViewById(R.id.editText12);
        measurement13 = (EditText) V.findViewById(R.id.editText13);
        measurement14 = (EditText) V.findViewById(R.id.editText14);
        measurement15 = (EditText) V.findViewById(R.id.editText15);
        measurement16 = (EditText) V.findViewById(R.id.editText16);
        measurement17 = (EditText) V.findViewById(R.id.editText17);
        measurement18 = (EditText) V.findViewById(R.id.editText18);
        measurement19 = (EditText) V.findViewById(R.id.editText19);
        measurement20 = (EditText) V.findViewById(R.id.editText20);
        measurement21 = (EditText) V.findViewById(R.id.editText21);
        measurement22 = (EditText) V.findViewById(R.id.editText22);
        measurement23 = (EditText) V.findViewById(R.id.editText23);
        measurement24 = (EditText) V.findViewById(R.id.editText24);
        measurement25 = (EditText) V.findViewById(R.id.editText25);
        measurement26 = (EditText) V.findViewById(R.id.editText26);
        measurement27 = (EditText) V.findViewById(R.id.editText27);
        measurement28 = (EditText) V.findViewById(R.id.editText28);
        measurement29 = (EditText) V.findViewById(R.id.editText29);
        measurement30 = (EditText) V.findViewById(R.id.editText30);
        measurement31 = (EditText) V.findViewById(R.id.editText31);
        measurement32 = (EditText) V.findViewById(R.id.editText32);
        measurement33 = (EditText) V.findViewById(R.id.editText33);
        measurement34 = (EditText) V.findViewById(R.id.editText34);
        measurement35 = (EditText) V.findViewById(R.id.editText35);
        measurement36 = (EditText) V.findViewById(R.id.editText36);
        measurement37 = (EditText) V.findViewById(R.id.editText37);
        measurement38 = (EditText) V.findViewById(R.id.editText38);
        measurement39 = (EditText) V.findViewById(R.id.editText39);
        measurement40 = (EditText) V.findViewById(R.id.editText40);
        measurement41 = (EditText) V.findViewById(R.id.editText41);
        measurement42 = (EditText) V.findViewById(R.id.editText42);
        measurement43 = (EditText) V.findViewById(R.id.editText43);
        measurement44 = (EditText) V.findViewById(R.id.editText44);
        measurement45 = (EditText) V.findViewById(R.id.editText45);
        measurement46 = (EditText) V.findViewById(R.id.editText46);
        measurement47 = (EditText) V.findViewById(R.id.editText47);
        measurement48 = (EditText) V.findViewById(R.id.editText48);
        measurement49 = (EditText) V.findViewById(R.id.editText49);
        measurement50 = (EditText) V.findViewById(R.id.editText50);

        // getCheckedRadioButtonId returns -1 when no button is checked. That matches no case and
        // leaves the field as inflated, so this pass only mirrors a button the layout checks by
        // default. A successful first load in onStart, which runs later, replaces these marks.
        int secilenRadio1= rgl1.getCheckedRadioButtonId();
        switch (secilenRadio1){
            case R.id.gecti1:
                measurement17.setText("✔");
                break;
            case R.id.kaldi1:
                measurement17.setText("X");
                break;
        }
        int secilenRadio2= rgl2.getCheckedRadioButtonId();
        switch (secilenRadio2){
            case R.id.gecti2:
                measurement18.setText("✔");
                break;
            case R.id.kaldi2:
                measurement18.setText("X");
                break;
        }
        int secilenRadio3= rgl3.getCheckedRadioButtonId();
        switch (secilenRadio3){
            case R.id.gecti3:
                measurement19.setText("✔");
                break;
            case R.id.kaldi3:
                measurement19.setText("X");
                break;
        }
        int secilenRadio4= rgl4.getCheckedRadioButtonId();
        switch (secilenRadio4){
            case R.id.gecti4:
                measurement20.setText("✔");
                break;
            case R.id.kaldi4:
                measurement20.setText("X");
                break;
        }
        int secilenRadio5= rgl5.getCheckedRadioButtonId();
        switch (secilenRadio5){
            case R.id.gecti5:
                measurement21.setText("✔");
                break;
            case R.id.kaldi5:
                measurement21.setText("X");
                break;
        }
        int secilenRadio6= rgl6.getCheckedRadioButtonId();
        switch (secilenRadio6){
            case R.id.gecti6:
                measurement22.setText("✔");
                break;
            case R.id.kaldi6:
                measurement22.setText("X");
                break;
        }
        // Last group of the same pattern: gecti7 writes "✔" and kaldi7 writes "X" into
        // measurement23. Any other id, including -1, leaves the field as it is.
        int secilenRadio7= rgl7.getCheckedRadioButtonId();
        switch (secilenRadio7){
            case R.id.gecti7:
                measurement23.setText("✔");
                break;
            case R.id.kaldi7:
                measurement23.setText("X");
                break;
        }


        // getActivity() is non-null here because onCreateView only runs while the fragment is
        // attached. The extras are read again each time the view is created, so a rebuilt view
        // picks up the activity's current intent.
        Intent intent = getActivity().getIntent();
        lgn = intent.getStringExtra("lgn");
        k_id = intent.getIntExtra("k_id", 0);
        rap = intent.getStringExtra("rap");




        // The handler below runs on the main thread. The database insert, the toast and the field
        // reads for gonder all happen in one call, before any other input is handled.
        saveButton =  (Button) V.findViewById(R.id.button8);

        saveButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                // This local rap shadows the field of the same name. Inside the handler, rap is
                // the report field's text, while the field rap, the intent extra, is what onStart
                // uses to look up a record.
                String rap=reportField.getText().toString();
                // Each On takes field N's text. getText() on an EditText never gives null, so an
                // untouched field is sent as an empty string. Because the values are passed by
                // position, reordering them would store each value under a different parameter of
                // cihazEkle.
                String O1=measurement1.getText().toString();
                String O2=measurement2.getText().toString();
                String O3=measurement3.getText().toString();
                String O4=measurement4.getText().toString();
                String O5=measurement5.getText().toString();
                String O6=measurement6.getText().toString();
                String O7=measurement7.getText().toString();
                String O8=measurement8.getText().toString();
                String O9=measurement9.getText().toString();
                String O10=measurement10.getText().toString();
                String O11=measurement11.getText().toString();
                String O12=measurement12.getText().toString();
                String O13=measurement13.getText().toString();
                String O14=measurement14.getText().toString();
                String O15=measurement15.getText().toString();
                String O16=measurement16.getText().toString();
                String O17=measurement17.getText().toString();
                String O18=measurement18.getText().toString();
                String O19=measurement19.getText().toString();
                String O20=measurement20.getText().toString();
                String O21=measurement21.getText().toString();
                String O22=measurement22.getText().toString();
                String O23=measurement23.getText().toString();
                String O24=measurement24.getText().toString();
                String O25=measurement25.getText().toString();
                String O26=measurement26.getText().toString();
                String O27=measurement27.getText().toString();
                String O28=measurement28.getText().toString();
                String O29=measurement29.getText().toString();
                String O30=measurement30.getText().toString();
                String O31=measurement31.getText().toString();
                String O32=measurement32.getText().toString();
                String O33=measurement33.getText().toString();
                String O34=measurement34.getText().toString();
                String O35=measurement35.getText().toString();
                String O36=measurement36.getText().toString();
                String O37=measurement37.getText().toString();
                String O38=measurement38.getText().toString();
                String O39=measurement39.getText().toString();
                String O40=measurement40.getText().toString();
                String O41=measurement41.getText().toString();
                String O42=measurement42.getText().toString();
                String O43=measurement43.getText().toString();
                String O44=measurement44.getText().toString();
                String O45=measurement45.getText().toString();
                String O46=measurement46.getText().toString();
                String O47=measurement47.getText().toString();
                String O48=measurement48.getText().toString();
                String O49=measurement49.getText().toString();
                String O50=measurement50.getText().toString();


                // A new DbPerformans is created for each save from the application context, so it
                // does not keep a reference to the activity. It is closed right after the insert,
                // before the network thread starts.
                DbPerformans db = new DbPerformans(getActivity().getApplicationContext());
                // The report text (the local rap) and k_id follow the fifty values. The insert
                // runs synchronously on the main thread before gonder is called, so the local copy
                // is written even when the upload later fails.
                db.cihazEkle(O1,O2,O3,O4,O5,O6,O7,O8,O9,O10,O11,O12,O13,O14,O15,O16,O17,O18,O19,O20,O21,O22,O23,O24,
                        O25,O26,O27,O28,O29,O30,O31,O32,O33,O34,O35,O36,O37,O38,O39,O40,O41,O42,O43,O44,O45,O46,O47,O48,O49,O50,rap,k_id);

                db.close();
                // This confirms only the local insert. The server call below runs afterwards; a
                // failed upload or an islem false reply shows the toast "Bir sorun oluştu ve form
                // gönderilemedi!".
                Toast.makeText(getActivity().getApplicationContext(),"Başarıyla Eklendi.", Toast.LENGTH_LONG).show();

                // The values are read from the fields a second time instead of reusing O1 to O50.
                // Nothing can change the fields between the two reads on the main thread, so the
                // server gets the same fifty values and report text as the insert, plus lgn as the
                // label.
                gonder(measurement1.getText().toString() ,measurement2.getText().toString() ,measurement3.getText().toString() ,measurement4.getText().toString() ,measurement5.getText().toString() ,measurement6.getText().toString() ,measurement7.getText().toString() , measurement8.getText().toString() , measurement9.getText().toString() , measurement10.getText().toString() , measurement11.getText().toString() , measurement12.getText().toString() , measurement13.getText().toString() ,measurement14.getText().toString() , measurement15.getText().toString(),measurement16.getText().toString(),measurement17.getText().toString(),
                        measurement18.getText().toString() ,measurement19.getText().toString() ,measurement20.getText().toString() ,measurement21.getText().toString() ,measurement22.getText().toString() ,measurement23.getText().toString() ,measurement24.getText().toString() , measurement25.getText().toString() , measurement26.getText().toString() , measurement27.getText().toString() , measurement28.getText().toString() , measurement29.getText().toString() , measurement30.getText().toString() ,measurement31.getText().toString() , measurement32.getText().toString(),measurement33.getText().toString(),measurement34.getText().toString(),
                        measurement35.getText().toString() ,measurement36.getText().toString() ,measurement37.getText().toString() ,measurement38.getText().toString() ,measurement39.getText().toString() ,measurement40.getText().toString() ,measurement41.getText().toString() , measurement42.getText().toString() , measurement43.getText().toString() , measurement44.getText().toString() , measurement45.getText().toString() , measurement46.getText().toString() , measurement47.getText().toString() ,measurement48.getText().toString() , measurement49.getText().toString(),measurement50.getText().toString(),reportField.getText().toString(),lgn);

            }
        });

        // Fires on every later change of the checked button, with i as the new checked id.
        // Clearing the group passes -1, which matches no case, so measurement17 keeps its last
        // mark rather than being emptied.
        rgl1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup rgl1, int i)
            {
                switch (i){
                    case R.id.gecti1:
                        measurement17.setText("✔");
                        break;
                    case R.id.kaldi1:
                        measurement17.setText("X");
                        break;
                }
            }
        });
        rgl2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup rgl2, int i)
            {
                switch (i){
                    case R.id.gecti2:
                        measurement18.setText("✔");
                        break;
                    case R.id.kaldi2:
                        measurement18.setText("X");
                        break;
                }
            }
        });
        rgl3.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup rgl3, int i)
            {
                switch (i){
                    case R.id.gecti3:
                        measurement19.setText("✔");
                        break;
                    case R.id.kaldi3:
                        measurement19.setText("X");
                        break;
                }
            }
        });

        rgl4.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup rgl4, int i)
            {
                switch (i){
                    case R.id.gecti4:
                        measurement20.setText("✔");
                        break;
                    case R.id.kaldi4:
                        measurement20.setText("X");
                        break;
                }
            }
        });
        rgl5.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup rgl5, int i)
            {
                switch (i){
                    case R.id.gecti5:
                        measurement21.setText("✔");
                        break;
                    case R.id.kaldi5:
                        measurement21.setText("X");
                        break;
                }
            }
        });

        rgl6.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup rgl6, int i)
            {
                switch (i){
                    case R.id.gecti6:
                        measurement22.setText("✔");
                        break;
                    case R.id.kaldi6:
                        measurement22.setText("X");
                        break;
                }
            }
        });
        // The same pattern for the seventh group. Registering the listeners after the initial
        // switch means that switch runs without them, and only user changes or later check calls
        // reach them.
        rgl7.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup rgl7, int i)
            {
                switch (i){
                    case R.id.gecti7:
                        measurement23.setText("✔");
                        break;
                    case R.id.kaldi7:
                        measurement23.setText("X");
                        break;
                }
            }
        });

        return V;
    }
    /**
     * Posts the fifty values plus report number and label as a UTF-8 form to performans.php. This
     * runs on a new thread because network access on the main thread throws
     * NetworkOnMainThreadException. Any failure, including a bad response, is logged and, like an
     * islem false reply, shows the toast "Bir sorun oluştu ve form gönderilemedi!".
     */
    public void gonder( String value1 ,String value2 ,String value3 ,String value4 ,String value5 ,String value6 , String value7 , String value8 , String value9 ,String value10 , String value11,String value12 , String value13 , String value14 , String value15,String value16,String value17,
                        String value18 ,String value19 ,String value20 ,String value21 ,String value22 ,String value23 ,String value24 , String value25 , String value26 , String value27 , String value28 , String value29 , String value30 ,String value31 , String value32, String value33,String value34,
                        String value35 ,String value36 ,String value37 ,String value38 ,String value39 ,String value40 ,String value41 , String value42 , String value43 , String value44 , String value45 , String value46 , String value47 ,String value48 , String value49, String value50,String raporNo,String label){
        // The context is captured on the calling thread before the worker starts. getActivity()
        // can return null once the fragment detaches while a request is still running, and the
        // application context lives on after the activity.
        final Context baglam = getActivity().getApplicationContext();
        // Each call starts its own thread, so two quick saves send two independent requests, and
        // nothing orders them or their toasts.
        new Thread(){
            public void run(){
                // Toast.makeText needs a Looper on the calling thread and throws a
                // RuntimeException on a thread without one. Both toasts below are created on this
                // worker thread, so the Looper must be prepared first.
                Looper.prepare();

                HttpClient httpclient = new DefaultHttpClient();
                HttpParams httpParams = httpclient.getParams();
                // Connecting gives up after 5000 ms. The exception that timeout throws reaches the
                // catch below and shows the failure toast.
                HttpConnectionParams.setConnectionTimeout(httpParams, 5000);
                String result = null;
                try {

                    HttpPost httppost = new HttpPost("https://server.example/android/performans.php");
                    // The capacity of 2 is only a starting size; the list grows to hold all 52
                    // pairs, the fifty values plus rapor_no and firma.
                    List<NameValuePair> postParameters = new ArrayList<NameValuePair>(2);
                    // Each value goes under its own O name, so the key a value is sent with
                    // depends on the parameter it arrived in, not on the order of these add calls.
                    postParameters.add(new BasicNameValuePair("O1", value1));
                    postParameters.add(new BasicNameValuePair("O2", value2));
                    postParameters.add(new BasicNameValuePair("O3", value3));
                    postParameters.add(new BasicNameValuePair("O4", value4));
                    postParameters.add(new BasicNameValuePair("O5", value5));
                    postParameters.add(new BasicNameValuePair("O6", value6));
                    postParameters.add(new BasicNameValuePair("O7", value7));
                    postParameters.add(new BasicNameValuePair("O8", value8));
                    postParameters.add(new BasicNameValuePair("O9", value9));
                    postParameters.add(new BasicNameValuePair("O10", value10));
                    postParameters.add(new BasicNameValuePair("O11", value11));
                    postParameters.add(new BasicNameValuePair("O12", value12));
                    postParameters.add(new BasicNameValuePair("O13", value13));
                    postParameters.add(new BasicNameValuePair("O14", value14));
                    postParameters.add(new BasicNameValuePair("O15", value15));
                    postParameters.add(new BasicNameValuePair("O16", value16));
                    postParameters.add(new BasicNameValuePair("O17", value17));
                    postParameters.add(new BasicNameValuePair("O18", value18));
                    postParameters.add(new BasicNameValuePair("O19", value19));
                    postParameters.add(new BasicNameValuePair("O20", value20));
                    postParameters.add(new BasicNameValuePair("O21", value21));
                    postParameters.add(new BasicNameValuePair("O22", value22));
                    postParameters.add(new BasicNameValuePair("O23", value23));
                    postParameters.add(new BasicNameValuePair("O24", value24));
                    postParameters.add(new BasicNameValuePair("O25", value25));
                    postParameters.add(new BasicNameValuePair("O26", value26));
                    postParameters.add(new BasicNameValuePair("O27", value27));
                    postParameters.add(new BasicNameValuePair("O28", value28));
                    postParameters.add(new BasicNameValuePair("O29", value29));
                    postParameters.add(new BasicNameValuePair("O30", value30));
                    postParameters.add(new BasicNameValuePair("O31", value31));
                    postParameters.add(new BasicNameValuePair("O32", value32));
                    postParameters.add(new BasicNameValuePair("O33", value33));
                    postParameters.add(new BasicNameValuePair("O34", value34));
                    postParameters.add(new BasicNameValuePair("O35", value35));
                    postParameters.add(new BasicNameValuePair("O36", value36));
                    postParameters.add(new BasicNameValuePair("O37", value37));
                    postParameters.add(new BasicNameValuePair("O38", value38));
                    postParameters.add(new BasicNameValuePair("O39", value39));
                    postParameters.add(new BasicNameValuePair("O40", value40));
                    postParameters.add(new BasicNameValuePair("O41", value41));
                    postParameters.add(new BasicNameValuePair("O42", value42));
                    postParameters.add(new BasicNameValuePair("O43", value43));
                    postParameters.add(new BasicNameValuePair("O44", value44));
                    postParameters.add(new BasicNameValuePair("O45", value45));
                    postParameters.add(new BasicNameValuePair("O46", value46));
                    postParameters.add(new BasicNameValuePair("O47", value47));
                    postParameters.add(new BasicNameValuePair("O48", value48));
                    postParameters.add(new BasicNameValuePair("O49", value49));
                    postParameters.add(new BasicNameValuePair("O50", value50));
                    // rapor_no carries the report field's text as passed by the click handler, and
                    // firma carries lgn from the intent.
                    postParameters.add(new BasicNameValuePair("rapor_no", raporNo));
                    postParameters.add(new BasicNameValuePair("firma", label));

                    // UTF-8 form encoding keeps non-ASCII text, such as the "✔" mark and Turkish
                    // letters, intact in the request body.
                    httppost.setEntity(new UrlEncodedFormEntity(postParameters, HTTP.UTF_8));


                    // execute blocks this worker thread until the response arrives. HTTP error
                    // statuses do not throw here, so the body of an error response still reaches
                    // the JSON parse below.
                    HttpResponse response = httpclient.execute(httppost);

                    if (response != null) {

                        InputStream in = response.getEntity().getContent(); //Get the data in the entity
                        // InputStreamReader without a named charset uses the platform default,
                        // which is UTF-8 on Android.
                        BufferedReader reader = new BufferedReader(new InputStreamReader(in ));

                        StringBuilder sb = new StringBuilder();
                        String satirlar = "";
                        try {
                            // readLine strips line endings, so each line is re-terminated with a
                            // newline. If reading fails partway, the IOException is printed and
                            // the lines read so far are still parsed.
                            while ((satirlar = reader.readLine()) != null) {
                                sb.append(satirlar + "\n");
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        } finally {
                            try {
                                // The finally block closes the stream even when reading fails. A
                                // failed close is only printed and does not stop the parse.
                                in.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }

                        result = sb.toString();
                        // The body must be a JSON array. Anything else throws JSONException, as
                        // does a first element without a boolean "islem"; both fall into the catch
                        // below and are logged and shown with the failure toast.
                        JSONArray jArray = new JSONArray(result);
                        // An empty array such as [] skips the check and shows nothing. Only the
                        // first element is inspected, and when its islem is true no message is
                        // shown either, so a success is silent.
                        if( jArray.length() > 0 ) {

                            JSONObject json_data = jArray.getJSONObject(0);
                            if(!json_data.getBoolean("islem")){
                                Toast.makeText(baglam, "Bir sorun oluştu ve form gönderilemedi!", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }




                } catch (Exception e) {
                    //Muhtemel Hatalar Sonucu Oluşan Hataların Loglarının Tutulduğu Kod Bloğu
                    Log.e("Try-Catch Hatası:", "Hata: " + e);
                    Toast.makeText(baglam, "Bir sorun oluştu ve form gönderilemedi!", Toast.LENGTH_SHORT).show();
                }
                // Runs this thread's message queue. The looper is quit first, so loop() returns
                // and the thread ends when the request finishes.
                Looper.myLooper().quit();
                Looper.loop();
            }
        }.start();
    }

    /**
     * Sticky delivery on the main thread: the latest MessageEvent posted as sticky reaches this
     * method, including one posted before the fragment registered, which arrives during register
     * in onStart.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent data){
        // Replaces whatever the report field held. EventBus keeps sticky events until they are
        // removed, so the same event is delivered again on every onStart and overwrites edits made
        // since the last start.
        reportField.setText(data.getData());
    }
    @Override
    public void onStart() {
        super.onStart();
        // Registering comes before the load check so that the sticky event is delivered on every
        // start. It must pair with the unregister in onStop, because EventBus throws when an
        // object that is already registered registers again.
        EventBus.getDefault().register(this);
        if (kayitYuklendi) return;
        // The flag is set before the try, so a failed load is not retried on later starts, and the
        // failure toast appears at most once per instance.
        kayitYuklendi = true;




        try {

            DbPerformans db = new DbPerformans(getActivity().getApplicationContext());
            // rap here is the intent extra read in onCreateView. If cihazcek2 returns null, the
            // first get throws a NullPointerException, which the catch below turns into the
            // not-found toast.
            HashMap<String, String> device = db.cihazcek2(rap);

            // Each field N takes the value stored under key ON. A key the map lacks gives null,
            // which EditText shows as empty text, so a partial record empties the fields it lacks.
            measurement1.setText(device.get("O1"));
            measurement2.setText(device.get("O2"));
            measurement3.setText(device.get("O3"));
            measurement4.setText(device.get("O4"));
            measurement5.setText(device.get("O5"));
            measurement6.setText(device.get("O6"));
            measurement7.setText(device.get("O7"));
            measurement8.setText(device.get("O8"));
            measurement9.setText(device.get("O9"));
            measurement10.setText(device.get("O10"));
            measurement11.setText(device.get("O11"));
            measurement12.setText(device.get("O12"));
            measurement13.setText(device.get("O13"));

            measurement14.setText(device.get("O14"));
            measurement15.setText(device.get("O15"));
            measurement16.setText(device.get("O16"));
            // Fields 17 to 23 receive their stored marks here and replace what the initial radio
            // pass wrote. The radio buttons themselves are not set from these values, so the
            // groups and the fields can disagree after a load.
            measurement17.setText(device.get("O17"));
            measurement18.setText(device.get("O18"));
            measurement19.setText(device.get("O19"));
            measurement20.setText(device.get("O20"));
            measurement21.setText(device.get("O21"));
            measurement22.setText(device.get("O22"));
            measurement23.setText(device.get("O23"));
            measurement24.setText(device.get("O24"));
            measurement25.setText(device.get("O25"));
            measurement26.setText(device.get("O26"));
            measurement27.setText(device.get("O27"));
            measurement28.setText(device.get("O28"));
            measurement29.setText(device.get("O29"));
            measurement30.setText(device.get("O30"));
            measurement31.setText(device.get("O31"));
            measurement32.setText(device.get("O32"));

            measurement33.setText(device.get("O33"));
            measurement34.setText(device.get("O34"));
            measurement35.setText(device.get("O35"));
            measurement36.setText(device.get("O36"));
            measurement37.setText(device.get("O37"));
            measurement38.setText(device.get("O38"));
            measurement39.setText(device.get("O39"));
            measurement40.setText(device.get("O40"));
            measurement41.setText(device.get("O41"));
            measurement42.setText(device.get("O42"));
            measurement43.setText(device.get("O43"));
            measurement44.setText(device.get("O44"));
            measurement45.setText(device.get("O45"));
            measurement46.setText(device.get("O46"));
            measurement47.setText(device.get("O47"));
            measurement48.setText(device.get("O48"));
            measurement49.setText(device.get("O49"));
            measurement50.setText(device.get("O50"));
        }catch (Exception x){
            // Fields set before the exception keep their loaded values, and the rest keep what
            // onCreateView left in them. getActivity() is non-null in onStart, since the fragment
            // is attached.
            Toast.makeText(getActivity(), "Kayıt bulunamadı!", Toast.LENGTH_SHORT).show();
            x.printStackTrace();

        }
    }
    @Override
    public void onStop() {
        super.onStop();
        // Unregistering balances the register in onStart, so no MessageEvent reaches the report
        // field while the fragment is stopped, and the next onStart can register again without an
        // exception.
        EventBus.getDefault().unregister(this);
        if (kayitYuklendi) return;

        try {

            // Reloads the stored record into the fields on stop only if onStart has not loaded it,
            // so edits that were not saved are kept.
            DbPerformans db = new DbPerformans(getActivity().getApplicationContext());
            HashMap<String, String> device = db.cihazcek2(rap);

            measurement1.setText(device.get("O1"));
            measurement2.setText(device.get("O2"));
            measurement3.setText(device.get("O3"));
            measurement4.setText(device.get("O4"));
            measurement5.setText(device.get("O5"));
            measurement6.setText(device.get("O6"));
            measurement7.setText(device.get("O7"));
            measurement8.setText(device.get("O8"));
            measurement9.setText(device.get("O9"));
            measurement10.setText(device.get("O10"));
            measurement11.setText(device.get("O11"));
            measurement12.setText(device.get("O12"));
            measurement13.setText(device.get("O13"));

            measurement14.setText(device.get("O14"));
            measurement15.setText(device.get("O15"));
            measurement16.setText(device.get("O16"));
            measurement17.setText(device.get("O17"));
            measurement18.setText(device.get("O18"));
            measurement19.setText(device.get("O19"));
            measurement20.setText(device.get("O20"));
            measurement21.setText(device.get("O21"));
            measurement22.setText(device.get("O22"));
            measurement23.setText(device.get("O23"));
            measurement24.setText(device.get("O24"));
            measurement25.setText(device.get("O25"));
            measurement26.setText(device.get("O26"));
            measurement27.setText(device.get("O27"));
            measurement28.setText(device.get("O28"));
            measurement29.setText(device.get("O29"));
            measurement30.setText(device.get("O30"));
            measurement31.setText(device.get("O31"));
            measurement32.setText(device.get("O32"));

            measurement33.setText(device.get("O33"));
            measurement34.setText(device.get("O34"));
            measurement35.setText(device.get("O35"));
            measurement36.setText(device.get("O36"));
            measurement37.setText(device.get("O37"));
            measurement38.setText(device.get("O38"));
            measurement39.setText(device.get("O39"));
            measurement40.setText(device.get("O40"));
            measurement41.setText(device.get("O41"));
            measurement42.setText(device.get("O42"));
            measurement43.setText(device.get("O43"));
            measurement44.setText(device.get("O44"));
            measurement45.setText(device.get("O45"));
            measurement46.setText(device.get("O46"));
            measurement47.setText(device.get("O47"));
            measurement48.setText(device.get("O48"));
            measurement49.setText(device.get("O49"));
            measurement50.setText(device.get("O50"));
        }catch (Exception x){
            Toast.makeText(getActivity(), "Kayıt bulunamadı!", Toast.LENGTH_SHORT).show();
            x.printStackTrace();

        }
    }
}
