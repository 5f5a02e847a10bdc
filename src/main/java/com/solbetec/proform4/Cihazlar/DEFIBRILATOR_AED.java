/*
 * Shows a device-check form, stores the entered values through DbPerformans and posts the same
 * values to a remote endpoint. onCreateView inflates the layout, binds 51 text fields, keeps
 * fields e7 to e14 showing a check mark or "X" for the choice in each of eight radio groups, and
 * wires the button that saves and sends. The save goes through cihazEkle on the main thread, and
 * gonder then posts the fields on a new worker thread and reports failure with a toast. onStart
 * registers for a sticky EventBus event that fills e51, and fills e1 to e50 from the record found
 * by the "rap" intent extra. onStop unregisters from EventBus. The kayitYuklendi flag limits that
 * record load to the first start of each fragment instance.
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
 * The fragment holds no data model of its own; the EditText fields are the only store of form
 * values between loading, saving and sending.
 */
public class DEFIBRILATOR_AED extends Fragment {
    /**
     * Button bound to R.id.button8; its click runs the save and then the send.
     */
    Button b1;
    /**
     * Fields e1 to e50 are written and read in numeric order everywhere: saved as the first 50
     * arguments of cihazEkle, sent as form fields O1 to O50, and reloaded from map keys "O1" to
     * "O50". Fields e7 to e14 are also written by radio groups 1 to 8.
     */
    EditText e1,e2,e3,e4,e5,e6,e7,e8,e9,e10,e11,e12,e13,e14,e15,e16,e17,e18,e19,e20,e21,e22,e23,e24,e25,e26,e27,e28,e29;
    /**
     * e51 is handled apart from the rest: its text is sent as "rapor_no" and passed to cihazEkle
     * after the 50 values. The sticky EventBus event fills it, and the record load in onStart does
     * not.
     */
    EditText e30,e31,e32,e33,e34,e35,e36,e37,e38,e39,e40,e41,e42,e43,e44,e45,e46,e47,e48,e49,e50,e51;
    /**
     * Value of the "lgn" extra, sent as the "firma" form field; getStringExtra yields null when
     * the extra is absent.
     */
    String lgn;
    /**
     * Value of the "k_id" extra, 0 when absent, passed as the last argument of cihazEkle.
     */
    int k_id;
    /**
     * Starts false for each new fragment instance. onStart sets it before trying the load, so a
     * load that throws is not retried on later starts.
     */
    boolean kayitYuklendi;
    /**
     * Value of the "rap" extra, used only as the lookup key for cihazcek2. The click handler
     * declares a local of the same name, which leaves this field unchanged.
     */
    String rap;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.z_defibrilator_aed, container, false);
        // The groups are locals; after this method only their listeners refer to them.
        RadioGroup radioGroup1,radioGroup2,radioGroup3,radioGroup4,radioGroup5,radioGroup6,radioGroup7,radioGroup8;
        radioGroup1 = (RadioGroup) view.findViewById(R.id.radioGroup1);
        radioGroup2 = (RadioGroup) view.findViewById(R.id.radioGroup2);
        radioGroup3 = (RadioGroup) view.findViewById(R.id.radioGroup3);
        radioGroup4 = (RadioGroup) view.findViewById(R.id.radioGroup4);
        radioGroup5 = (RadioGroup) view.findViewById(R.id.radioGroup5);
        radioGroup6 = (RadioGroup) view.findViewById(R.id.radioGroup6);
        radioGroup7 = (RadioGroup) view.findViewById(R.id.radioGroup7);
        radioGroup8 = (RadioGroup) view.findViewById(R.id.radioGroup8);
        e51 =(EditText)view.findViewById(R.id.editText51);
        e1 = (EditText)view.findViewById(R.id.editText1);
        e2 = (EditText)view.findViewById(R.id.editText2);
        e3 = (EditText)view.findViewById(R.id.editText3);
        e4 = (EditText)view.findViewById(R.id.editText4);
        e5 = (EditText)view.findViewById(R.id.editText5);
        e6 = (EditText)view.findViewById(R.id.editText6);
        e7 = (EditText)view.findViewById(R.id.editText7);
        e8 = (EditText)view.findViewById(R.id.editText8);
        e9 = (EditText)view.findViewById(R.id.editText9);
        e10 = (EditText)view.findViewById(R.id.editText10);
        e11 = (EditText)view.findViewById(R.id.editText11);
        e12 = (EditText)view.findViewById(R.id.editText12);
        e13= (EditText)view.findViewById(R.id.editText13);
        e14 = (EditText)view.findViewById(R.id.editText14);
        e15 = (EditText)view.findViewById(R.id.editText15);
        e16 = (EditText)view.findViewById(R.id.editText16);
        e17 = (EditText)view.findViewById(R.id.editText17);
        e18 = (EditText)view.findViewById(R.id.editText18);
        e19 = (EditText)view.findViewById(R.id.editText19);
        e20 = (EditText)view.findViewById(R.id.editText20);
        e21 = (EditText)view.findViewById(R.id.editText21);
        e22 = (EditText)view.findViewById(R.id.editText22);
        e23 = (EditText)view.findViewById(R.id.editText23);
        e24 = (EditText)view.findViewById(R.id.editText24);
        e25 = (EditText)view.findViewById(R.id.editText25);
        e26 = (EditText)view.findViewById(R.id.editText26);
        e27 = (EditText)view.findViewById(R.id.editText27);
        e28 = (EditText)view.findViewById(R.id.editText28);
        e29 = (EditText)view.findViewById(R.id.editText29);
        e30 = (EditText)view.findViewById(R.id.editText30);
        e31 = (EditText)view.findViewById(R.id.editText31);
        e32 = (EditText)view.findViewById(R.id.editText32);
        e33= (EditText)view.findViewById(R.id.editText33);
        e34 = (EditText)view.findViewById(R.id.editText34);
        e35 = (EditText)view.findViewById(R.id.editText35);
        e36 = (EditText)view.findViewById(R.id.editText36);
        e37 = (EditText)view.findViewById(R.id.editText37);
        e38 = (EditText)view.findViewById(R.id.editText38);
        e39 = (EditText)view.findViewById(R.id.editText39);
        e40 = (EditText)view.findViewById(R.id.editText40);
        e41 = (EditText)view.findViewById(R.id.editText41);
        e42 = (EditText)view.findViewById(R.id.editText42);
        e43 = (EditText)view.findViewById(R.id.editText43);
        e44 = (EditText)view.findViewById(R.id.editText44);
        e45 = (EditText)view.findViewById(R.id.editText45);
        e46 = (EditText)view.findViewById(R.id.editText46);
        e47 = (EditText)view.findViewById(R.id.editText47);
        e48 = (EditText)view.findViewById(R.id.editText48);
        e49 = (EditText)view.findViewById(R.id.editText49);
        e50 = (EditText)view.findViewById(R.id.editText50);
        int secilenRadio1 = radioGroup1.getCheckedRadioButtonId();
        switch (secilenRadio1){
            case R.id.gecti1 :
                // Example: with gecti1 checked, e7 becomes the one-character string "✔"; with
                // kaldi1 checked it becomes "X".
                e7.setText(""+'\u2714');
                break;
            case R.id.kaldi1 :
                e7.setText("X");
                break;
        }
        // Groups 2 to 8 repeat the same mapping: group n drives field e(n+6), with gecti giving
        // "✔" and kaldi giving "X".
        int secilenRadio2 = radioGroup2.getCheckedRadioButtonId();
        switch (secilenRadio2){
            case R.id.gecti2 :
                e8.setText(""+'\u2714');
                break;
            case R.id.kaldi2 :
                e8.setText("X");
                break;
        }
        int secilenRadio3 = radioGroup3.getCheckedRadioButtonId();
        switch (secilenRadio3){
            case R.id.gecti3 :
                e9.setText(""+'\u2714');
                break;
            case R.id.kaldi3 :
                e9.setText("X");
                break;
        }
        int secilenRadio4 = radioGroup4.getCheckedRadioButtonId();
        switch (secilenRadio4){
            case R.id.gecti4 :
                e10.setText(""+'\u2714');
                break;
            case R.id.kaldi4 :
                e10.setText("X");
                break;
        }
        int secilenRadio5 = radioGroup5.getCheckedRadioButtonId();
        switch (secilenRadio5){
            case R.id.gecti5 :
                e11.setText(""+'\u2714');
                break;
            case R.id.kaldi5 :
                e11.setText("X");
                break;
        }
        int secilenRadio6 = radioGroup6.getCheckedRadioButtonId();
        switch (secilenRadio6){
            case R.id.gecti6 :
                e12.setText(""+'\u2714');
                break;
            case R.id.kaldi6 :
                e12.setText("X");
                break;
        }
        int secilenRadio7 = radioGroup7.getCheckedRadioButtonId();
        switch (secilenRadio7){
            case R.id.gecti7 :
                e13.setText(""+'\u2714');
                break;
            case R.id.kaldi7 :
                e13.setText("X");
                break;
        }
        // Last of the initial syncs: group 8 to e14.
        int secilenRadio8 = radioGroup8.getCheckedRadioButtonId();
        switch (secilenRadio8){
            case R.id.gecti8 :
                e14.setText(""+'\u2714');
                break;
            case R.id.kaldi8 :
                e14.setText("X");
                break;
        }
        // The extras come from the hosting activity's intent, not from fragment arguments, so
        // every fragment in that activity reads the same values.
        Intent intent = getActivity().getIntent();
        lgn = intent.getStringExtra("lgn");
        k_id = intent.getIntExtra("k_id",0);
        rap = intent.getStringExtra("rap");
        // Button lookup and handler wiring happen after the extras are read, so k_id and lgn are
        // set before any click can use them.
        b1= (Button)view.findViewById(R.id.button8);
        // Each click saves first and sends second. The fields are read twice, once for the save
        // and once for the send, with no wait in between on the main thread, so both reads yield
        // the same text.
        b1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This local rap holds e51's text and is the value passed to cihazEkle after O50,
                // not the "rap" extra.
                String rap= e51.getText().toString();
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
                String O25= e25.getText().toString();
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
                String O45= e45.getText().toString();
                String O46 = e46.getText().toString();
                String O47 = e47.getText().toString();
                String O48 = e48.getText().toString();
                String O49 = e49.getText().toString();
                String O50 = e50.getText().toString();
                // A new DbPerformans is built from the application context on each click and
                // closed right after the insert.
                DbPerformans db3 = new DbPerformans(getActivity().getApplicationContext());

                // Arguments are positional strings, so their order must match cihazEkle's
                // parameters: O1 to O50, then the e51 text, then k_id. A reordering still compiles
                // and would store values under the wrong columns.
                db3.cihazEkle(O1,O2,O3,O4,O5,O6,
                        O7,O8,O9,O10,O11,O12,O13,O14,O15,O16,
                        O17,O18,O19,O20,O21,O22,O23,O24,O25,O26,
                        O27,O28,O29,O30,O31,O32,O33,O34,O35,O36,
                        O37,O38,O39,O40,O41,O42,O43,O44,O45,O46,
                        O47,O48,O49,O50,rap,k_id);
                // No try block surrounds the insert; if cihazEkle throws, the close, the toast and
                // the send below are all skipped and the exception leaves onClick.
                db3.close();
                // The success toast refers only to the local insert; it is shown before the
                // network send starts and says nothing about the server result.
                Toast.makeText(getActivity().getApplicationContext(), "Başarıyla Eklendi.",Toast.LENGTH_LONG).show();
                // Second read of the same fields, this time for gonder.
                String O111 = e1.getText().toString();
                String O222 = e2.getText().toString();
                String O333 = e3.getText().toString();
                String O444 = e4.getText().toString();
                String O555 = e5.getText().toString();
                String O666 = e6.getText().toString();

                String O777 = e7.getText().toString();
                String O888 = e8.getText().toString();
                String O999 = e9.getText().toString();
                String O1010 = e10.getText().toString();
                String O1111 = e11.getText().toString();
                String O1212 = e12.getText().toString();
                String O1313 = e13.getText().toString();
                String O1414 = e14.getText().toString();
                String O1515 = e15.getText().toString();
                String O1616 = e16.getText().toString();
                String O1717 = e17.getText().toString();
                String O1818 = e18.getText().toString();
                String O1919 = e19.getText().toString();
                String O2020 = e20.getText().toString();
                String O2121 = e21.getText().toString();
                String O2222 = e22.getText().toString();
                String O2323 = e23.getText().toString();
                String O2424 = e24.getText().toString();
                String O2525= e25.getText().toString();
                String O2626 = e26.getText().toString();
                String O2727 = e27.getText().toString();
                String O2828 = e28.getText().toString();
                String O2929 = e29.getText().toString();
                String O3030 = e30.getText().toString();
                String O3131 = e31.getText().toString();
                String O3232 = e32.getText().toString();
                String O3333 = e33.getText().toString();
                String O3434 = e34.getText().toString();
                String O3535 = e35.getText().toString();
                String O3636 = e36.getText().toString();
                String O3737 = e37.getText().toString();
                String O3838 = e38.getText().toString();
                String O3939 = e39.getText().toString();
                String O4040 = e40.getText().toString();
                String O4141 = e41.getText().toString();
                String O4242 = e42.getText().toString();
                String O4343 = e43.getText().toString();
                String O4444 = e44.getText().toString();
                String O4545 = e45.getText().toString();
                String O4646 = e46.getText().toString();
                String O4747 = e47.getText().toString();
                String O4848 = e48.getText().toString();
                String O4949 = e49.getText().toString();
                String O5050 = e50.getText().toString();
                // e51 again, sent under the name "rapor_no".
                String O5151= e51.getText().toString();
                // gonder receives 52 strings: the 50 field values, the e51 text and lgn, which
                // becomes "firma".
                gonder(O111,O222,O333,O444,O555,O666,
                        O777,O888,O999,O1010,O1111,O1212,O1313,
                        O1414,O1515,O1616,O1717,O1818,O1919,
                        O2020,O2121,O2222,O2323,O2424,O2525,
                        O2626,O2727,O2828,O2929,O3030,O3131,
                        O3232,O3333,O3434,O3535,O3636,O3737,
                        O3838,O3939,O4040,O4141,O4242,O4343,
                        O4444,O4545,O4646,O4747,O4848,O4949,O5050,O5151,lgn);
            }
        });

        // From here on, each check change rewrites the mark field at once. A cleared group reports
        // checkedId -1, which matches no case, so the old mark stays.
        radioGroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Same mapping as the initial sync: gecti1 gives "✔" in e7, kaldi1 gives "X".
                switch (checkedId){
                    case R.id.gecti1 :
                        e7.setText(""+'\u2714');
                        break;
                    case R.id.kaldi1 :
                        e7.setText("X");
                        break;
                }
            }
        });
        // Group 2 keeps e8 in step.
        radioGroup2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.gecti2 :
                        e8.setText(""+'\u2714');
                        break;
                    case R.id.kaldi2 :
                        e8.setText("X");
                        break;
                }
            }
        });
        // Group 3 keeps e9 in step.
        radioGroup3.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.gecti3 :
                        e9.setText(""+'\u2714');
                        break;
                    case R.id.kaldi3 :
                        e9.setText("X");
                        break;
                }
            }
        });
        // Group 4 keeps e10 in step.
        radioGroup4.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.gecti4 :
                        e10.setText(""+'\u2714');
                        break;
                    case R.id.kaldi4 :
                        e10.setText("X");
                        break;
                }
            }
        });
        // Group 5 keeps e11 in step.
        radioGroup5.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.gecti5 :
                        e11.setText(""+'\u2714');
                        break;
                    case R.id.kaldi5 :
                        e11.setText("X");
                        break;
                }
            }
        });
        // Group 6 keeps e12 in step.
        radioGroup6.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.gecti6 :
                        e12.setText(""+'\u2714');
                        break;
                    case R.id.kaldi6 :
                        e12.setText("X");
                        break;
                }
            }
        });
        // Group 7 keeps e13 in step.
        radioGroup7.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.gecti7 :
                        e13.setText(""+'\u2714');
                        break;
                    case R.id.kaldi7 :
                        e13.setText("X");
                        break;
                }
            }
        });
        // Group 8 keeps e14 in step.
        radioGroup8.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.gecti8 :
                        e14.setText(""+'\u2714');
                        break;
                    case R.id.kaldi8 :
                        e14.setText("X");
                        break;
                }
            }
        });
        // Fields are bound by now, but their stored values arrive only in onStart.
        return view;
    }
    /**
     * Posts the 52 values as a form-encoded request on a new thread and returns at once. The
     * parameters are final because the anonymous Thread subclass captures them. Each call starts
     * its own thread, so two clicks send two requests that run concurrently.
     */
    public void gonder(final String O1,final String O2,final String O3,final String O4,final String O5,final String O6,final String O7,final String O8,
                       final String O9,final String O10,final String O11,final String O12,final String O13,final String O14,final String O15,final String O16,final String O17,final String O18,
                       final String O19,final String O20,final String O21,final String O22,final String O23,final String O24,final String O25,final String O26,final String O27,final String O28,
                       final String O29,final String O30,final String O31,final String O32,final String O33,final String O34,final String O35,final String O36,final String O37,final String O38,
                       final String O39,final String O40,final String O41,final String O42,final String O43,final String O44,final String O45,final String O46,final String O47,final String O48,
                       final String O49,final String O50,final String  O51 ,final String firma){
        // The context is taken here on the calling thread. getActivity() may return null once the
        // fragment detaches, which can happen while the request is still running.
        final Context baglam = getActivity().getApplicationContext();
        new Thread() {
            @Override
            public void run() {
                // Gives this worker thread a Looper, which Toast.makeText needs when called off
                // the main thread.
                Looper.prepare();
                // A connection timeout of 5000 ms means a host that does not accept the connection
                // within 5 seconds throws into the outer catch. No read timeout is set here, so
                // only connecting is bounded.
                HttpClient client = new DefaultHttpClient();
                HttpConnectionParams.setConnectionTimeout(client.getParams(), 5000);
                HttpResponse response;
                try {
                    String URL = "https://api.service.example/android/performans.php";
                    HttpPost post = new HttpPost(URL);
                    // The list ends with 52 pairs in send order: O1 to O50, then rapor_no, then
                    // firma. The 2 is only an initial capacity and the list grows as pairs are
                    // added.
                    List<NameValuePair> eklenecekler = new ArrayList<>(2);
                    eklenecekler.add(new BasicNameValuePair("O1",O1));
                    eklenecekler.add(new BasicNameValuePair("O2",O2));
                    eklenecekler.add(new BasicNameValuePair("O3",O3));
                    eklenecekler.add(new BasicNameValuePair("O4",O4));
                    eklenecekler.add(new BasicNameValuePair("O5",O5));
                    eklenecekler.add(new BasicNameValuePair("O6",O6));

                    eklenecekler.add(new BasicNameValuePair("O7",O7));
                    eklenecekler.add(new BasicNameValuePair("O8",O8));
                    eklenecekler.add(new BasicNameValuePair("O9",O9));
                    eklenecekler.add(new BasicNameValuePair("O10",O10));
                    eklenecekler.add(new BasicNameValuePair("O11",O11));
                    eklenecekler.add(new BasicNameValuePair("O12",O12));
                    eklenecekler.add(new BasicNameValuePair("O13",O13));
                    eklenecekler.add(new BasicNameValuePair("O14",O14));
                    eklenecekler.add(new BasicNameValuePair("O15",O15));
                    eklenecekler.add(new BasicNameValuePair("O16",O16));
                    eklenecekler.add(new BasicNameValuePair("O17",O17));
                    eklenecekler.add(new BasicNameValuePair("O18",O18));
                    eklenecekler.add(new BasicNameValuePair("O19",O19));
                    eklenecekler.add(new BasicNameValuePair("O20",O20));
                    eklenecekler.add(new BasicNameValuePair("O21",O21));
                    eklenecekler.add(new BasicNameValuePair("O22",O22));
                    eklenecekler.add(new BasicNameValuePair("O23",O23));
                    eklenecekler.add(new BasicNameValuePair("O24",O24));
                    eklenecekler.add(new BasicNameValuePair("O25",O25));
                    eklenecekler.add(new BasicNameValuePair("O26",O26));
                    eklenecekler.add(new BasicNameValuePair("O27",O27));
                    eklenecekler.add(new BasicNameValuePair("O28",O28));
                    eklenecekler.add(new BasicNameValuePair("O29",O29));
                    eklenecekler.add(new BasicNameValuePair("O30",O30));
                    eklenecekler.add(new BasicNameValuePair("O31",O31));
                    eklenecekler.add(new BasicNameValuePair("O32",O32));
                    eklenecekler.add(new BasicNameValuePair("O33",O33));
                    eklenecekler.add(new BasicNameValuePair("O34",O34));
                    eklenecekler.add(new BasicNameValuePair("O35",O35));
                    eklenecekler.add(new BasicNameValuePair("O36",O36));
                    eklenecekler.add(new BasicNameValuePair("O37",O37));
                    eklenecekler.add(new BasicNameValuePair("O38",O38));
                    eklenecekler.add(new BasicNameValuePair("O39",O39));
                    eklenecekler.add(new BasicNameValuePair("O40",O40));
                    eklenecekler.add(new BasicNameValuePair("O41",O41));
                    eklenecekler.add(new BasicNameValuePair("O42",O42));
                    eklenecekler.add(new BasicNameValuePair("O43",O43));
                    eklenecekler.add(new BasicNameValuePair("O44",O44));
                    eklenecekler.add(new BasicNameValuePair("O45",O45));
                    eklenecekler.add(new BasicNameValuePair("O46",O46));
                    eklenecekler.add(new BasicNameValuePair("O47",O47));
                    eklenecekler.add(new BasicNameValuePair("O48",O48));
                    eklenecekler.add(new BasicNameValuePair("O49",O49));
                    eklenecekler.add(new BasicNameValuePair("O50",O50));
                    // The e51 text travels under this name, unlike the numbered fields.
                    eklenecekler.add(new BasicNameValuePair("rapor_no",O51));
                    // lgn is sent as "firma"; a null value is passed into the pair as is.
                    eklenecekler.add(new BasicNameValuePair("firma",firma));
                    // UTF-8 encoding percent-escapes non-ASCII text by its UTF-8 bytes. For
                    // example, the mark "✔" is sent as %E2%9C%94 and Turkish letters are sent the
                    // same way.
                    post.setEntity(new UrlEncodedFormEntity(eklenecekler,"UTF-8"));
                    // Blocks this worker thread until the server answers or an exception is
                    // thrown.
                    response = client.execute(post);

                    if (response != null) {
                        // The whole body is read line by line, with "\n" appended after each line.
                        // A body of two lines "[" and "]" becomes "[\n]\n", which still parses,
                        // since JSON allows surrounding whitespace.
                        InputStream in = response.getEntity().getContent();
                        // No charset is given, so the reader uses the platform default, which is
                        // UTF-8 on Android.
                        BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                        String satir = "";
                        StringBuilder sb = new StringBuilder();

                        try {
                            while ((satir = reader.readLine()) != null) {
                                sb.append(satir + "\n");
                            }
                        } catch (IOException e) {
                            // A read error is only printed; whatever text was read so far still
                            // goes to the parser below.
                            e.printStackTrace();
                        } finally {
                            try {
                                // Closing the content stream ends consumption of the response
                                // entity.
                                in.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        String dataReceived = sb.toString();
                        // The body must be a JSON array whose first element is an object with a
                        // boolean "islem". For example, [{"islem":false}] shows the failure toast,
                        // while [{"islem":true}] or [] shows nothing. A body that is not an array,
                        // or a first element without "islem", throws a JSONException into the
                        // outer catch, which shows the same toast.
                        JSONArray parcala = new JSONArray(dataReceived);
                        if (parcala.length() > 0) {
                            if(!parcala.getJSONObject(0).getBoolean("islem")){
                                Toast.makeText(baglam, "Bir sorun oluştu ve form gönderilemedi!", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                } catch (Exception e) {
                    // Every failure in the request ends here and is logged, including connect
                    // timeouts and parse errors. The user sees the toast "Bir sorun oluştu ve form
                    // gönderilemedi!".
                    Log.e("Try-Catch Hatası:", "Hata: " + e);
                    // Uses the context captured before the thread started, not getActivity().
                    Toast.makeText(baglam, "Bir sorun oluştu ve form gönderilemedi!", Toast.LENGTH_SHORT).show();

                }
                // quit() runs before loop(), so loop() finds the queue already quitting and
                // returns at once, and run() then ends.
                Looper.myLooper().quit();
                Looper.loop(); //Loop in the message queue
            }
        }.start();

    }
    /**
     * Because the subscription is sticky, register() in onStart delivers the last posted
     * MessageEvent immediately. That event is delivered again on every later start while it stays
     * sticky. ThreadMode.MAIN puts delivery on the UI thread, which setText requires.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent data){
        // Each delivery replaces e51's text; TextView shows a null payload as empty text.
        e51.setText(data.getData());
    }
    @Override
    public void onStart() {
        // Registering must be paired with the unregister in onStop; EventBus throws if the same
        // subscriber registers twice without unregistering.
        super.onStart();
        EventBus.getDefault().register(this);
        // The flag is set before the lookup, so even a lookup that throws counts as done for this
        // fragment instance.
        if (kayitYuklendi) return;
        kayitYuklendi = true;
        try {
            // The lookup is keyed by the "rap" extra read in onCreateView, which is null if that
            // extra was absent.
            DbPerformans db = new DbPerformans(getActivity().getApplicationContext());
            // A key missing from the returned map yields null, and setText(null) leaves that field
            // empty.
            HashMap<String, String> map = db.cihazcek2(rap);
            // Stored values overwrite e7 to e14 too. The marks set from the radio groups in
            // onCreateView are replaced by the saved ones on the first start of the fragment. e51
            // is not loaded here.
            e1.setText(map.get("O1"));
            e2.setText(map.get("O2"));
            e3.setText(map.get("O3"));
            e4.setText(map.get("O4"));
            e5.setText(map.get("O5"));
            e6.setText(map.get("O6"));

            e7.setText(map.get("O7"));
            e8.setText(map.get("O8"));
            e9.setText(map.get("O9"));
            e10.setText(map.get("O10"));
            e11.setText(map.get("O11"));
            e12.setText(map.get("O12"));
            e13.setText(map.get("O13"));
            e14.setText(map.get("O14"));
            e15.setText(map.get("O15"));
            e16.setText(map.get("O16"));
            e17.setText(map.get("O17"));
            e18.setText(map.get("O18"));
            e19.setText(map.get("O19"));
            e20.setText(map.get("O20"));
            e21.setText(map.get("O21"));
            e22.setText(map.get("O22"));
            e23.setText(map.get("O23"));
            e24.setText(map.get("O24"));
            e25.setText(map.get("O25"));
            e26.setText(map.get("O26"));
            e27.setText(map.get("O27"));
            e28.setText(map.get("O28"));
            e29.setText(map.get("O29"));
            e30.setText(map.get("O30"));
            e31.setText(map.get("O31"));
            e32.setText(map.get("O32"));
            e33.setText(map.get("O33"));
            e34.setText(map.get("O34"));
            e35.setText(map.get("O35"));
            e36.setText(map.get("O36"));
            e37.setText(map.get("O37"));
            e38.setText(map.get("O38"));
            e39.setText(map.get("O39"));
            e40.setText(map.get("O40"));
            e41.setText(map.get("O41"));
            e42.setText(map.get("O42"));
            e43.setText(map.get("O43"));
            e44.setText(map.get("O44"));
            e45.setText(map.get("O45"));
            e46.setText(map.get("O46"));
            e47.setText(map.get("O47"));
            e48.setText(map.get("O48"));
            e49.setText(map.get("O49"));
            e50.setText(map.get("O50"));
        }
        catch (Exception e){
            // Any exception from building the database object, the lookup or the field updates
            // ends here. Fields set before the throw keep their new values.
            Toast.makeText(getActivity(),"Kayıt bulunamadı!",Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
    @Override
    public void onStop() {
        super.onStop();
        // Unregistering first stops sticky or new events from reaching e51 while the fragment is
        // stopped.
        EventBus.getDefault().unregister(this);
        if (kayitYuklendi) return;
        try {
            DbPerformans db = new DbPerformans(getActivity().getApplicationContext());
            // The stored record is reloaded by the "rap" extra here too, but only if onStart has
            // not loaded it yet. Any text typed but not saved therefore stays in the fields when
            // the fragment stops. A missing record shows the same toast as in onStart.
            HashMap<String, String> map = db.cihazcek2(rap);
            // Same key-to-field mapping as in onStart: "O1" to "O50" into e1 to e50, with e51
            // untouched.
            e1.setText(map.get("O1"));
            e2.setText(map.get("O2"));
            e3.setText(map.get("O3"));
            e4.setText(map.get("O4"));
            e5.setText(map.get("O5"));
            e6.setText(map.get("O6"));

            e7.setText(map.get("O7"));
            e8.setText(map.get("O8"));
            e9.setText(map.get("O9"));
            e10.setText(map.get("O10"));
            e11.setText(map.get("O11"));
            e12.setText(map.get("O12"));
            e13.setText(map.get("O13"));
            e14.setText(map.get("O14"));
            e15.setText(map.get("O15"));
            e16.setText(map.get("O16"));
            e17.setText(map.get("O17"));
            e18.setText(map.get("O18"));
            e19.setText(map.get("O19"));
            e20.setText(map.get("O20"));
            e21.setText(map.get("O21"));
            e22.setText(map.get("O22"));
            e23.setText(map.get("O23"));
            e24.setText(map.get("O24"));
            e25.setText(map.get("O25"));
            e26.setText(map.get("O26"));
            e27.setText(map.get("O27"));
            e28.setText(map.get("O28"));
            e29.setText(map.get("O29"));
            e30.setText(map.get("O30"));
            e31.setText(map.get("O31"));
            e32.setText(map.get("O32"));
            e33.setText(map.get("O33"));
            e34.setText(map.get("O34"));
            e35.setText(map.get("O35"));
            e36.setText(map.get("O36"));
            e37.setText(map.get("O37"));
            e38.setText(map.get("O38"));
            e39.setText(map.get("O39"));
            e40.setText(map.get("O40"));
            e41.setText(map.get("O41"));
            e42.setText(map.get("O42"));
            e43.setText(map.get("O43"));
            e44.setText(map.get("O44"));
            e45.setText(map.get("O45"));
            e46.setText(map.get("O46"));
            e47.setText(map.get("O47"));
            e48.setText(map.get("O48"));
            e49.setText(map.get("O49"));
            e50.setText(map.get("O50"));
        }
        catch (Exception e){
            // Same handling as in onStart: any exception shows the "not found" toast and is
            // printed.
            Toast.makeText(getActivity(),"Kayıt bulunamadı!",Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

}
