/*
 * A form fragment whose fifty text fields hold one device record, filled from the local database
 * and, on a button press, saved locally and posted to a web endpoint. onCreateView binds the
 * fields, reads lgn, k_id and rap from the activity's intent, and wires five radio groups that
 * write a check mark or X into e11 to e15. onStart loads the record keyed by rap into e1 to e50
 * once per created view, guarded by kayitYuklendi, and registers for sticky MessageEvent posts
 * that fill e51. The click handler stores the values through DbPerformans.cihazEkle with e51's
 * text and k_id, then gonder sends the same values with e51's text and lgn on a background thread.
 * Network results are reported only by a toast, and only on failure.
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

/**
 * Its view fields and intent values are instance state shared by onCreateView, the click handler,
 * onStart and onStop.
 */
public class FLOWMETRE extends Fragment {

    /**
     * Save button, bound in onCreateView to the listener that stores the form locally and then
     * posts it.
     */
    Button b1;
    /**
     * Taken from the intent extra k_id, 0 when that extra is absent, and passed to cihazEkle with
     * each saved row.
     */
    int k_id;
    /**
     * lgn comes from the intent and is posted as the firma field; rap is the intent's report key
     * that cihazcek2 uses to load the record. The click handler declares its own local rap, so the
     * save uses e51's text rather than this field.
     */
    String lgn, rap;
    /**
     * False for each newly inflated view and set true by the first onStart, so the database load
     * happens once per view and later starts keep what the user has typed.
     */
    boolean kayitYuklendi;

    /**
     * Must run before onStart, which reads the EditText fields and rap that are set here.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.z_flowmetre, container, false);
        // Reset here because a recreated view starts with empty fields, so the next onStart has to
        // fill them again.
        kayitYuklendi = false;

        // The five groups drive e11 through e15 in order: group n writes to field e(10+n), so
        // radioGroup3 sets e13.
        final RadioGroup radioGroup1 = (RadioGroup) view.findViewById(R.id.radioGroup1);
        final RadioGroup radioGroup2 = (RadioGroup) view.findViewById(R.id.radioGroup2);
        final RadioGroup radioGroup3 = (RadioGroup) view.findViewById(R.id.radioGroup3);
        final RadioGroup radioGroup4 = (RadioGroup) view.findViewById(R.id.radioGroup4);
        final RadioGroup radioGroup5 = (RadioGroup) view.findViewById(R.id.radioGroup5);


        // e51 holds the report number: onEvent fills it, gonder posts it as rapor_no, and its text
        // replaces rap in the local save.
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

        // Copies any state the layout already checks into the matching field.
        // getCheckedRadioButtonId returns -1 when nothing is checked, which matches no case and
        // leaves the field as it is. When the database load in onStart succeeds, it replaces these
        // values because onStart runs after this method.
        int secilenRadio1 = radioGroup1.getCheckedRadioButtonId();
        switch (secilenRadio1) {
            case R.id.gecti1:
                e11.setText("\u2714");
                break;
            case R.id.kaldi1:
                e11.setText("X");
                break;
        }

        int secilenRadio2 = radioGroup2.getCheckedRadioButtonId();
        switch (secilenRadio2) {
            case R.id.gecti2:
                e12.setText("\u2714");
                break;
            case R.id.kaldi2:
                e12.setText("X");
                break;
        }

        int secilenRadio3 = radioGroup3.getCheckedRadioButtonId();
        switch (secilenRadio3) {
            case R.id.gecti3:
                e13.setText("\u2714");
                break;
            case R.id.kaldi3:
                e13.setText("X");
                break;
        }

        int secilenRadio4 = radioGroup4.getCheckedRadioButtonId();
        switch (secilenRadio4) {
            case R.id.gecti4:
                e14.setText("\u2714");
                break;
            case R.id.kaldi4:
                e14.setText("X");
                break;
        }

        int secilenRadio5 = radioGroup5.getCheckedRadioButtonId();
        switch (secilenRadio5) {
            case R.id.gecti5:
                e15.setText("\u2714");
                break;
            case R.id.kaldi5:
                e15.setText("X");
                break;
        }


        // Read while the view is being created, when the fragment is attached to its activity.
        Intent intent = getActivity().getIntent();
        lgn = intent.getStringExtra("lgn");
        // A missing k_id gives 0. A missing lgn or rap gives null, and that null rap is what
        // cihazcek2 receives in onStart.
        k_id = intent.getIntExtra("k_id", 0);
        rap = intent.getStringExtra("rap");


        b1 = (Button) view.findViewById(R.id.button8);
        b1.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {

                // This local rap hides the field, so the text typed into or delivered to e51 is
                // the report number stored with this save.
                String rap=e51.getText().toString();

                // Snapshots taken on the UI thread. The fifty values go to cihazEkle in the same
                // order, O1 first, followed by rap and k_id.
                final String O1 = e1.getText().toString();
                final String O2 = e2.getText().toString();
                final String O3 = e3.getText().toString();
                final String O4 = e4.getText().toString();
                final String O5 = e5.getText().toString();
                final String O6 = e6.getText().toString();
                final String O7 = e7.getText().toString();
                final String O8 = e8.getText().toString();
                final String O9 = e9.getText().toString();
                final String O10 = e10.getText().toString();
                final String O11 = e11.getText().toString();
                final String O12 = e12.getText().toString();
                final String O13 = e13.getText().toString();
                final String O14 = e14.getText().toString();
                final String O15 = e15.getText().toString();
                final String O16 = e16.getText().toString();
                final String O17 = e17.getText().toString();
                final String O18 = e18.getText().toString();
                final String O19 = e19.getText().toString();
                final String O20 = e20.getText().toString();
                final String O21 = e21.getText().toString();
                final String O22 = e22.getText().toString();
                final String O23 = e23.getText().toString();
                final String O24 = e24.getText().toString();
                final String O25 = e25.getText().toString();
                final String O26 = e26.getText().toString();
                final String O27 = e27.getText().toString();
                final String O28 = e28.getText().toString();
                final String O29 = e29.getText().toString();
                final String O30 = e30.getText().toString();
                final String O31 = e31.getText().toString();
                final String O32 = e32.getText().toString();
                final String O33 = e33.getText().toString();
                final String O34 = e34.getText().toString();
                final String O35 = e35.getText().toString();
                final String O36 = e36.getText().toString();
                final String O37 = e37.getText().toString();
                final String O38 = e38.getText().toString();
                final String O39 = e39.getText().toString();
                final String O40 = e40.getText().toString();
                final String O41 = e41.getText().toString();
                final String O42 = e42.getText().toString();
                final String O43 = e43.getText().toString();
                final String O44 = e44.getText().toString();
                final String O45 = e45.getText().toString();
                final String O46 = e46.getText().toString();
                final String O47 = e47.getText().toString();
                final String O48 = e48.getText().toString();
                final String O49 = e49.getText().toString();
                final String O50 = e50.getText().toString();

                // A new helper is opened for each save and closed right after cihazEkle, so the
                // click holds no database handle afterwards.
                DbPerformans db3= new DbPerformans(getActivity().getApplicationContext());
                db3.cihazEkle(O1,O2,O3,O4,O5,O6,O7,O8,O9,O10,O11,O12,O13,O14,O15,O16,O17,O18,O19,O20,O21,O22,O23,O24,O25,
                        O26,O27,O28,O29,O30,O31,O32,O33,O34,O35,O36,O37,O38,O39,O40,O41,O42,O43,O44,O45,O46,O47,O48,O49,O50,
                        rap,k_id);
                db3.close();
                // Confirms only the local insert. It appears before the network send starts and
                // does not reflect its result.
                Toast.makeText(getActivity().getApplicationContext(),"Başarıyla Eklendi.",Toast.LENGTH_LONG).show();

                // The texts are read again, but nothing runs between the save and this call, so
                // gonder receives the same fifty values plus e51's text as rapor_no and lgn as
                // firma. gonder returns as soon as it has started its thread.
                gonder(e1.getText().toString(), e2.getText().toString(), e3.getText().toString(), e4.getText().toString(), e5.getText().toString(), e6.getText().toString(), e7.getText().toString(), e8.getText().toString(), e9.getText().toString(), e10.getText().toString(), e11.getText().toString(), e12.getText().toString(), e13.getText().toString(), e14.getText().toString(), e15.getText().toString(), e16.getText().toString(), e17.getText().toString(), e18.getText().toString(), e19.getText().toString(), e20.getText().toString(),
                        e21.getText().toString(), e22.getText().toString(), e23.getText().toString(), e24.getText().toString(), e25.getText().toString(), e26.getText().toString(), e27.getText().toString(), e28.getText().toString(), e29.getText().toString(), e30.getText().toString(), e31.getText().toString(), e32.getText().toString(), e33.getText().toString(), e34.getText().toString(), e35.getText().toString(), e36.getText().toString(), e37.getText().toString(), e38.getText().toString(), e39.getText().toString(), e40.getText().toString(),
                        e41.getText().toString(), e42.getText().toString(), e43.getText().toString(), e44.getText().toString(), e45.getText().toString(), e46.getText().toString(), e47.getText().toString(), e48.getText().toString(), e49.getText().toString(), e50.getText().toString(), e51.getText().toString(), lgn);
            }
        });

        // Each listener repeats the initial switch so later taps keep the field in step. Choosing
        // gecti1 writes the check mark U+2714 into e11, and kaldi1 writes X. A cleared group
        // passes -1, which matches neither case and leaves the text.
        radioGroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.gecti1:
                        e11.setText("\u2714");
                        break;
                    case R.id.kaldi1:
                        e11.setText("X");
                        break;
                }
            }
        });

        // Same mapping for the second group, targeting e12.
        radioGroup2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.gecti2:
                        e12.setText("\u2714");
                        break;
                    case R.id.kaldi2:
                        e12.setText("X");
                        break;
                }
            }
        });

        // Same mapping for the third group, targeting e13.
        radioGroup3.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.gecti3:
                        e13.setText("\u2714");
                        break;
                    case R.id.kaldi3:
                        e13.setText("X");
                        break;
                }
            }
        });

        // Same mapping for the fourth group, targeting e14.
        radioGroup4.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.gecti4:
                        e14.setText("\u2714");
                        break;
                    case R.id.kaldi4:
                        e14.setText("X");
                        break;
                }
            }
        });

        // Same mapping for the fifth group, targeting e15.
        radioGroup5.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.gecti5:
                        e15.setText("\u2714");
                        break;
                    case R.id.kaldi5:
                        e15.setText("X");
                        break;
                }
            }
        });

        return view;
    }

    /**
     * Bound in onCreateView. e1 to e50 hold the values keyed O1 to O50, e11 to e15 also reflect
     * the radio groups, and e51 holds the report number.
     */
    EditText e1,e2,e3,e4,e5,e6,e7,e8,e9,e10,e11,e12,e13,e14,e15,e16,e17,e18,e19,e20,e21,e22,e23,e24,e25,e26,e27,e28,e29,e30,
            e31,e32,e33,e34,e35,e36,e37,e38,e39,e40,e41,e42,e43,e44,e45,e46,e47,e48,e49,e50,e51;


    /**
     * Posts the fifty values as form fields O1–O50 plus rapor_no and firma from a new thread.
     * Failures of any kind are caught and logged; they and an islem false reply show the toast
     * "Bir sorun oluştu ve form gönderilemedi!".
     */
    public void gonder(final String o1, final String o2, final String o3, final String o4, final String o5, final String o6, final String o7, final String o8, final String o9, final String o10, final String o11, final String o12, final String o13, final String o14, final String o15, final String o16,
                       final String o17, final String o18, final String o19, final String o20, final String o21, final String o22, final String o23, final String o24, final String o25, final String o26, final String o27, final String o28,
                       final String o29, final String o30, final String o31, final String o32, final String o33, final String o34, final String o35, final String o36, final String o37, final String o38, final String o39, final String o40,
                       final String o41, final String o42, final String o43, final String o44, final String o45, final String o46, final String o47, final String o48, final String o49, final String o50, final String rapor_no, final String firma) {

        // Taken on the calling UI thread. The application context stays valid after the fragment
        // detaches, so the thread can still show toasts when the reply arrives.
        final Context baglam = getActivity().getApplicationContext();
        Thread thread = new Thread() {
            @Override
            public void run() {
                // This gives the background thread its own message queue. Android parts that need
                // a Looper on the calling thread, such as Toast or Handler, can then be used here.
                // The looper is quit just before Looper.loop at the end, so loop returns at once.
                Looper.prepare();
                // A client is created for each call. Its connection manager is shut down after the
                // try, on both the success path and the catch path.
                HttpClient httpClient = new DefaultHttpClient();
                // Caps connection setup at 5000 ms. This setting limits only the connect phase, so
                // it does not bound a slow read of the reply.
                HttpConnectionParams.setConnectionTimeout(httpClient.getParams(), 5000);

                try {
                    HttpPost httpPost = new HttpPost("https://server.example/android/performans.php");

                    // The capacity of 2 is only a starting size, and the list grows to hold all 52
                    // pairs.
                    List <NameValuePair> providersData = new ArrayList<NameValuePair>(2);
                    providersData.add(new BasicNameValuePair("O1", o1));
                    providersData.add(new BasicNameValuePair("O2", o2));
                    providersData.add(new BasicNameValuePair("O3", o3));
                    providersData.add(new BasicNameValuePair("O4", o4));
                    providersData.add(new BasicNameValuePair("O5", o5));
                    providersData.add(new BasicNameValuePair("O6", o6));
                    providersData.add(new BasicNameValuePair("O7", o7));
                    providersData.add(new BasicNameValuePair("O8", o8));
                    providersData.add(new BasicNameValuePair("O9", o9));
                    providersData.add(new BasicNameValuePair("O10", o10));
                    providersData.add(new BasicNameValuePair("O11", o11));
                    providersData.add(new BasicNameValuePair("O12", o12));
                    providersData.add(new BasicNameValuePair("O13", o13));
                    providersData.add(new BasicNameValuePair("O14", o14));
                    providersData.add(new BasicNameValuePair("O15", o15));
                    providersData.add(new BasicNameValuePair("O16", o16));
                    providersData.add(new BasicNameValuePair("O17", o17));
                    providersData.add(new BasicNameValuePair("O18", o18));
                    providersData.add(new BasicNameValuePair("O19", o19));
                    providersData.add(new BasicNameValuePair("O20", o20));
                    providersData.add(new BasicNameValuePair("O21", o21));
                    providersData.add(new BasicNameValuePair("O22", o22));
                    providersData.add(new BasicNameValuePair("O23", o23));
                    providersData.add(new BasicNameValuePair("O24", o24));
                    providersData.add(new BasicNameValuePair("O25", o25));
                    providersData.add(new BasicNameValuePair("O26", o26));
                    providersData.add(new BasicNameValuePair("O27", o27));
                    providersData.add(new BasicNameValuePair("O28", o28));
                    providersData.add(new BasicNameValuePair("O29", o29));
                    providersData.add(new BasicNameValuePair("O30", o30));
                    providersData.add(new BasicNameValuePair("O31", o31));
                    providersData.add(new BasicNameValuePair("O32", o32));
                    providersData.add(new BasicNameValuePair("O33", o33));
                    providersData.add(new BasicNameValuePair("O34", o34));
                    providersData.add(new BasicNameValuePair("O35", o35));
                    providersData.add(new BasicNameValuePair("O36", o36));
                    providersData.add(new BasicNameValuePair("O37", o37));
                    providersData.add(new BasicNameValuePair("O38", o38));
                    providersData.add(new BasicNameValuePair("O39", o39));
                    providersData.add(new BasicNameValuePair("O40", o40));
                    providersData.add(new BasicNameValuePair("O41", o41));
                    providersData.add(new BasicNameValuePair("O42", o42));
                    providersData.add(new BasicNameValuePair("O43", o43));
                    providersData.add(new BasicNameValuePair("O44", o44));
                    providersData.add(new BasicNameValuePair("O45", o45));
                    providersData.add(new BasicNameValuePair("O46", o46));
                    providersData.add(new BasicNameValuePair("O47", o47));
                    providersData.add(new BasicNameValuePair("O48", o48));
                    providersData.add(new BasicNameValuePair("O49", o49));
                    providersData.add(new BasicNameValuePair("O50", o50));
                    // rapor_no carries e51's text and firma carries lgn, as the click handler
                    // passes them.
                    providersData.add(new BasicNameValuePair("rapor_no", rapor_no));
                    providersData.add(new BasicNameValuePair("firma",firma));

                    // Encodes the form as UTF-8, so non-ASCII values such as the check mark are
                    // sent intact.
                    httpPost.setEntity(new UrlEncodedFormEntity(providersData, "UTF-8"));
                    // Blocks this background thread until the server replies, or until a timeout
                    // or I/O error throws into the outer catch.
                    HttpResponse httpResponse = httpClient.execute(httpPost);

                    if (httpResponse != null) {
                        // The body is read line by line. A read error is printed, and whatever was
                        // read before it is still parsed below.
                        InputStream inputStream = httpResponse.getEntity().getContent();
                        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));

                        StringBuilder stringBuilder = new StringBuilder();
                        String response = null;

                        try {
                            // Each line is joined back with a newline, so a reply spread over
                            // several lines still parses as one JSON text.
                            while ((response = bufferedReader.readLine()) != null) {
                                stringBuilder.append(response + "\n");
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        } finally {
                            // Closing in finally releases the stream even when reading fails part
                            // way.
                            try {
                                inputStream.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }

                        final String jsonDonenVeri = stringBuilder.toString();

                        // The reply must be a JSON array such as [{"islem":true}]. A bare object
                        // or non-JSON text makes this constructor throw, and the catch below then
                        // shows the failure toast.
                        JSONArray jsonDizi = new JSONArray(jsonDonenVeri);
                        // An empty array [] shows nothing, the same as a success reply.
                        if (jsonDizi.length() > 0) {

                            JSONObject object = jsonDizi.getJSONObject(0);

                            // Only the first element is checked. getBoolean throws if islem is
                            // missing or cannot be read as a boolean, and that also ends in the
                            // failure toast.
                            final boolean basariDurumu = object.getBoolean("islem");
                            if(!basariDurumu){
                                Toast.makeText(baglam, "Bir sorun oluştu ve form gönderilemedi!", Toast.LENGTH_SHORT).show();
                            }

                        }
                    }

                } catch (Exception e) {
                    // Catches every exception from building the request through parsing the reply.
                    // Network, entity and JSON failures all give the same toast, and the error
                    // itself is only logged.
                    Log.e("Try-Catch Hatası:","Hata: "+e);
                    Toast.makeText(baglam, "Bir sorun oluştu ve form gönderilemedi!", Toast.LENGTH_SHORT).show();
                }
                // Runs after both the success path and the catch path, releasing the client's
                // connections.
                httpClient.getConnectionManager().shutdown();
                Looper.myLooper().quit();
                Looper.loop();
            }
        };
        thread.start();
    }


    /**
     * EventBus keeps sticky events, so the latest MessageEvent posted before registration is
     * delivered when onStart registers. MAIN delivery runs the setText call on the UI thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent data){
        // Overwrites e51, including text the user typed, each time an event arrives while the
        // fragment is registered.
        e51.setText(data.getData());

    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration comes before the early return, so every start registers and each stop's
        // unregister has a matching call.
        EventBus.getDefault().register(this);
        if (kayitYuklendi) {
            return;
        }
        // Set before the load, so a failed load is not retried on the next start and the not-found
        // toast appears at most once per view.
        kayitYuklendi = true;
        try {
            DbPerformans db = new DbPerformans(getActivity().getApplicationContext());
            // Looks up the record by the intent's rap. If the lookup throws, or if a null map
            // makes the first get throw, the catch shows the not-found toast. Fields set before
            // the exception keep their new text.
            HashMap<String, String> user = db.cihazcek2(rap);

            // Keys O1 to O50 map one to one onto e1 to e50, the same names that gonder posts.
            e1.setText(user.get("O1"));
            e2.setText(user.get("O2"));
            e3.setText(user.get("O3"));
            e4.setText(user.get("O4"));
            e5.setText(user.get("O5"));
            e6.setText(user.get("O6"));
            e7.setText(user.get("O7"));
            e8.setText(user.get("O8"));
            e9.setText(user.get("O9"));
            e10.setText(user.get("O10"));
            // e11 to e15 take the stored values here and replace what the radio groups wrote in
            // onCreateView. The radio buttons are not changed, so a group's check can differ from
            // its field until the group is tapped again.
            e11.setText(user.get("O11"));
            e12.setText(user.get("O12"));
            e13.setText(user.get("O13"));
            e14.setText(user.get("O14"));
            e15.setText(user.get("O15"));
            e16.setText(user.get("O16"));
            e17.setText(user.get("O17"));
            e18.setText(user.get("O18"));
            e19.setText(user.get("O19"));
            e20.setText(user.get("O20"));
            e21.setText(user.get("O21"));
            e22.setText(user.get("O22"));
            e23.setText(user.get("O23"));
            e24.setText(user.get("O24"));
            e25.setText(user.get("O25"));
            e26.setText(user.get("O26"));
            e27.setText(user.get("O27"));
            e28.setText(user.get("O28"));
            e29.setText(user.get("O29"));
            e30.setText(user.get("O30"));
            e31.setText(user.get("O31"));
            e32.setText(user.get("O32"));
            e33.setText(user.get("O33"));
            e34.setText(user.get("O34"));
            e35.setText(user.get("O35"));
            e36.setText(user.get("O36"));
            e37.setText(user.get("O37"));
            e38.setText(user.get("O38"));
            e39.setText(user.get("O39"));
            e40.setText(user.get("O40"));
            e41.setText(user.get("O41"));
            e42.setText(user.get("O42"));
            e43.setText(user.get("O43"));
            e44.setText(user.get("O44"));
            e45.setText(user.get("O45"));
            e46.setText(user.get("O46"));
            e47.setText(user.get("O47"));
            e48.setText(user.get("O48"));
            e49.setText(user.get("O49"));
            e50.setText(user.get("O50"));
        }
        catch (Exception e){
            // Uses the activity as context. This runs while the fragment is started, so it is
            // attached.
            Toast.makeText(getActivity(), "Kayıt bulunamadı!", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        // No MessageEvent is delivered while the fragment is stopped. The latest sticky one
        // arrives when the next start registers again.
        EventBus.getDefault().unregister(this);

        // Once the record has been loaded for this view, the fields keep the text typed since
        // then, so unsaved input survives a stop and a later start.
        if (kayitYuklendi) {
            return;
        }
        // Repeats onStart's load of the record keyed by rap into e1 to e50, with the same
        // not-found toast on any exception.
        try {
            DbPerformans db = new DbPerformans(getActivity().getApplicationContext());
            HashMap<String, String> user = db.cihazcek2(rap);

            e1.setText(user.get("O1"));
            e2.setText(user.get("O2"));
            e3.setText(user.get("O3"));
            e4.setText(user.get("O4"));
            e5.setText(user.get("O5"));
            e6.setText(user.get("O6"));
            e7.setText(user.get("O7"));
            e8.setText(user.get("O8"));
            e9.setText(user.get("O9"));
            e10.setText(user.get("O10"));
            e11.setText(user.get("O11"));
            e12.setText(user.get("O12"));
            e13.setText(user.get("O13"));
            e14.setText(user.get("O14"));
            e15.setText(user.get("O15"));
            e16.setText(user.get("O16"));
            e17.setText(user.get("O17"));
            e18.setText(user.get("O18"));
            e19.setText(user.get("O19"));
            e20.setText(user.get("O20"));
            e21.setText(user.get("O21"));
            e22.setText(user.get("O22"));
            e23.setText(user.get("O23"));
            e24.setText(user.get("O24"));
            e25.setText(user.get("O25"));
            e26.setText(user.get("O26"));
            e27.setText(user.get("O27"));
            e28.setText(user.get("O28"));
            e29.setText(user.get("O29"));
            e30.setText(user.get("O30"));
            e31.setText(user.get("O31"));
            e32.setText(user.get("O32"));
            e33.setText(user.get("O33"));
            e34.setText(user.get("O34"));
            e35.setText(user.get("O35"));
            e36.setText(user.get("O36"));
            e37.setText(user.get("O37"));
            e38.setText(user.get("O38"));
            e39.setText(user.get("O39"));
            e40.setText(user.get("O40"));
            e41.setText(user.get("O41"));
            e42.setText(user.get("O42"));
            e43.setText(user.get("O43"));
            e44.setText(user.get("O44"));
            e45.setText(user.get("O45"));
            e46.setText(user.get("O46"));
            e47.setText(user.get("O47"));
            e48.setText(user.get("O48"));
            e49.setText(user.get("O49"));
            e50.setText(user.get("O50"));
        }
        catch (Exception e){
            Toast.makeText(getActivity(), "Kayıt bulunamadı!", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }

    }

}
