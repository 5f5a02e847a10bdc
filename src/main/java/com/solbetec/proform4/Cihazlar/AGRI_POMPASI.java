/*
 * Shows a fifty-field form plus a report-number field, fills it from a locally stored record, and
 * on submit saves the values locally and posts them to a server. onCreateView binds the views and
 * mirrors eight radio groups into fields 17–24 as "✔" or "X". It also reads lgn, k_id and rap from
 * the host activity's intent and wires the submit button. A click reads every field, stores them
 * through DbPerformans.cihazEkle, then calls gonder, which sends the same values as form pairs on
 * a background thread. onStart registers with EventBus and loads the record for rap once, guarded
 * by kayitYuklendi; onEvent puts a sticky MessageEvent's text into the report-number field; onStop
 * unregisters.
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

public class AGRI_POMPASI extends Fragment {
    /**
     * The fifty entry fields map one-to-one, by number, onto the keys O1..O50, both in the map
     * read from DbPerformans.cihazcek2 and in the POST body built by gonder. reportNoField sits
     * outside that numbering and is filled only by onEvent or by the user. Fields 17 to 24 are
     * also written by the radio groups.
     */
    EditText reportNoField,entryField1,entryField2,entryField3,entryField4,entryField5,entryField6,entryField7,entryField8,entryField9,entryField10,entryField11,entryField12,entryField13,entryField14,entryField15,entryField16,entryField17,
            entryField18,entryField19,entryField20,entryField21,entryField22,entryField23,entryField24,entryField25,entryField26,entryField27,entryField28,entryField29,entryField30,entryField31,entryField32,entryField33,entryField34,
            entryField35,entryField36,entryField37,entryField38,entryField39,entryField40,entryField41,entryField42,entryField43,entryField44,entryField45,entryField46,entryField47,entryField48,entryField49,entryField50;
    /**
     * Bound to the view with id button8; its click listener is the only path that saves the form
     * and calls gonder.
     */
    Button submitButton;
    /**
     * Both come from the host activity's intent extras and are null when the extra is absent. lgn
     * is sent to the server as "firma", and rap is the key that onStart and onStop pass to
     * cihazcek2.
     */
    String lgn,rap;
    /**
     * Read from the intent with a default of 0 when the extra is missing; it is passed as the last
     * argument to cihazEkle on every submit.
     */
    int k_id;
    /**
     * Starts false and becomes true only after onStart has set all fifty fields from the record.
     * Once it is true, both onStart and onStop return before touching the database. The flag lives
     * on the fragment instance, not on the view.
     */
    boolean kayitYuklendi;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself; passing true would attach it twice.
        View view = inflater.inflate(R.layout.z_agri_pompasi, container, false);

        // Group N drives entryField(16+N): radioGroup drives field 17 and radioGroup8 drives field
        // 24. Each group's buttons are gecti<N> for "✔" and kaldi<N> for "X".
        final RadioGroup radioGroup =  (RadioGroup) view.findViewById(R.id.radioGroup);
        final RadioGroup radioGroup2=  (RadioGroup) view.findViewById(R.id.radioGroup2);
        final RadioGroup radioGroup3=  (RadioGroup) view.findViewById(R.id.radioGroup3);
        final RadioGroup radioGroup4=  (RadioGroup) view.findViewById(R.id.radioGroup4);
        final RadioGroup radioGroup5=  (RadioGroup) view.findViewById(R.id.radioGroup5);
        final RadioGroup radioGroup6=  (RadioGroup) view.findViewById(R.id.radioGroup6);
        final RadioGroup radioGroup7=  (RadioGroup) view.findViewById(R.id.radioGroup7);
        final RadioGroup radioGroup8=  (RadioGroup) view.findViewById(R.id.radioGroup8);


        // The report number is bound to editText51, while each entryFieldN is bound to editTextN,
        // so the view ids and field names stay aligned for 1 to 50.
        reportNoField = (EditText) view.findViewById(R.id.editText51);
        entryField1 = (EditText) view.findViewById(R.id.editText1);
        entryField2=(EditText) view.findViewById(R.id.editText2);
        entryField3=(EditText) view.findViewById(R.id.editText3);
        entryField4=(EditText) view.findViewById(R.id.editText4);
        entryField5=(EditText) view.findViewById(R.id.editText5);
        entryField6=(EditText) view.findViewById(R.id.editText6);
        entryField7=(EditText) view.findViewById(R.id.editText7);
        entryField8=(EditText) view.findViewById(R.id.editText8);
        entryField9=(EditText) view.findViewById(R.id.editText9);
        entryField10=(EditText) view.findViewById(R.id.editText10);
        entryField11=(EditText) view.findViewById(R.id.editText11);
        entryField12=(EditText) view.findViewById(R.id.editText12);
        entryField13=(EditText) view.findViewById(R.id.editText13);
        entryField14=(EditText) view.findViewById(R.id.editText14);
        entryField15=(EditText) view.findViewById(R.id.editText15);
        entryField16=(EditText) view.findViewById(R.id.editText16);
        entryField17=(EditText) view.findViewById(R.id.editText17);
        entryField18=(EditText) view.findViewById(R.id.editText18);
        entryField19=(EditText) view.findViewById(R.id.editText19);
        entryField20=(EditText) view.findViewById(R.id.editText20);
        entryField21=(EditText) view.findViewById(R.id.editText21);
        entryField22=(EditText) view.findViewById(R.id.editText22);
        entryField23=(EditText) view.findViewById(R.id.editText23);
        entryField24=(EditText) view.findViewById(R.id.editText24);
        entryField25=(EditText) view.findViewById(R.id.editText25);
        entryField26=(EditText) view.findViewById(R.id.editText26);
        entryField27=(EditText) view.findViewById(R.id.editText27);
        entryField28=(EditText) view.findViewById(R.id.editText28);
        entryField29=(EditText) view.findViewById(R.id.editText29);
        entryField30=(EditText) view.findViewById(R.id.editText30);
        entryField31=(EditText) view.findViewById(R.id.editText31);
        entryField32=(EditText) view.findViewById(R.id.editText32);
        entryField33=(EditText) view.findViewById(R.id.editText33);
        entryField34=(EditText) view.findViewById(R.id.editText34);
        entryField35=(EditText) view.findViewById(R.id.editText35);
        entryField36=(EditText) view.findViewById(R.id.editText36);
        entryField37=(EditText) view.findViewById(R.id.editText37);
        entryField38=(EditText) view.findViewById(R.id.editText38);
        entryField39=(EditText) view.findViewById(R.id.editText39);
        entryField40=(EditText) view.findViewById(R.id.editText40);
        entryField41=(EditText) view.findViewById(R.id.editText41);
        entryField42=(EditText) view.findViewById(R.id.editText42);
        entryField43=(EditText) view.findViewById(R.id.editText43);
        entryField44=(EditText) view.findViewById(R.id.editText44);
        entryField45=(EditText) view.findViewById(R.id.editText45);
        entryField46=(EditText) view.findViewById(R.id.editText46);
        entryField47=(EditText) view.findViewById(R.id.editText47);
        entryField48=(EditText) view.findViewById(R.id.editText48);
        entryField49=(EditText) view.findViewById(R.id.editText49);
        entryField50=(EditText) view.findViewById(R.id.editText50);


        // Copies the state already checked at inflation, for example buttons checked in the layout
        // XML, because the listeners set further down fire only on later changes. With nothing
        // checked, getCheckedRadioButtonId returns -1, no case matches, and the field keeps its
        // text. onStart runs after this method and can overwrite fields 17–24 with stored values.
        int secilenRadio = radioGroup.getCheckedRadioButtonId();
        switch (secilenRadio){
            case R.id.gecti1:
                entryField17.setText("✔" );
                break;
            case R.id.kaldi1:
                entryField17.setText("X");
                break;
        }
        // Same pattern for the second group: if gecti2 is checked, entryField18 becomes "✔"; if
        // kaldi2 is checked, it becomes "X".
        int secilenRadio2 = radioGroup2.getCheckedRadioButtonId();
        switch (secilenRadio2){
            case R.id.gecti2:
                entryField18.setText("✔");
                break;
            case R.id.kaldi2:
                entryField18.setText("X");
                break;
        }
        int secilenRadio3 = radioGroup3.getCheckedRadioButtonId();
        switch (secilenRadio3){
            case R.id.gecti3:
                entryField19.setText("✔");
                break;
            case R.id.kaldi3:
                entryField19.setText("X");
                break;
        }
        int secilenRadio4 = radioGroup4.getCheckedRadioButtonId();
        switch (secilenRadio4){
            case R.id.gecti4:
                entryField20.setText("✔");
                break;
            case R.id.kaldi4:
                entryField20.setText("X");
                break;
        }

        // Groups 5 to 8 continue the offset of 16, so group 5 writes entryField21 and group 8
        // writes entryField24.
        int secilenRadio5 = radioGroup5.getCheckedRadioButtonId();
        switch (secilenRadio5){
            case R.id.gecti5:
                entryField21.setText("✔");
                break;
            case R.id.kaldi5:
                entryField21.setText("X");
                break;
        }
        int secilenRadio6 = radioGroup6.getCheckedRadioButtonId();
        switch (secilenRadio6){
            case R.id.gecti6:
                entryField22.setText("✔");
                break;
            case R.id.kaldi6:
                entryField22.setText("X");
                break;
        }
        int secilenRadio7 = radioGroup7.getCheckedRadioButtonId();
        switch (secilenRadio7){
            case R.id.gecti7:
                entryField23.setText("✔");
                break;
            case R.id.kaldi7:
                entryField23.setText("X");
                break;
        }
        int secilenRadio8 = radioGroup8.getCheckedRadioButtonId();
        switch (secilenRadio8){
            case R.id.gecti8:
                entryField24.setText("✔");
                break;
            case R.id.kaldi8:
                entryField24.setText("X");
                break;
        }


        // The extras are read from the host activity's intent, not from fragment arguments.
        // getActivity() is attached while onCreateView runs, so the call returns the hosting
        // activity here.
        Intent intent = getActivity().getIntent();
        lgn = intent.getStringExtra("lgn");
        k_id = intent.getIntExtra("k_id",0);
        rap = intent.getStringExtra("rap");


        // The click reads every field, saves locally first, and only then starts the network send,
        // so a failed send still leaves the local row written.
        submitButton = (Button) view.findViewById(R.id.button8);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ilkDeger1 holds the report number and ilkDeger (no suffix) holds field 1.
                // cihazEkle receives fields 1 to 50 in order, then the report number, then k_id.
                String ilkDeger1 = reportNoField.getText().toString();
                String ilkDeger = entryField1.getText().toString();
                String ilkDeger2 = entryField2.getText().toString();
                String ilkDeger3 = entryField3.getText().toString();
                String ilkDeger4 = entryField4.getText().toString();
                String ilkDeger5 = entryField5.getText().toString();
                String ilkDeger6 = entryField6.getText().toString();
                String ilkDeger7 = entryField7.getText().toString();
                String ilkDeger8 = entryField8.getText().toString();
                String ilkDeger9 = entryField9.getText().toString();
                String ilkDeger10 = entryField10.getText().toString();
                String ilkDeger11 = entryField11.getText().toString();
                String ilkDeger12 = entryField12.getText().toString();
                String ilkDeger13 = entryField13.getText().toString();
                String ilkDeger14 = entryField14.getText().toString();
                String ilkDeger15 = entryField15.getText().toString();
                String ilkDeger16 = entryField16.getText().toString();
                String ilkDeger17 = entryField17.getText().toString();
                String ilkDeger18 = entryField18.getText().toString();
                String ilkDeger19 = entryField19.getText().toString();
                String ilkDeger20 = entryField20.getText().toString();
                String ilkDeger21 = entryField21.getText().toString();
                String ilkDeger22 = entryField22.getText().toString();
                String ilkDeger23 = entryField23.getText().toString();
                String ilkDeger24 = entryField24.getText().toString();
                String ilkDeger25 = entryField25.getText().toString();
                String ilkDeger26 = entryField26.getText().toString();
                String ilkDeger27 = entryField27.getText().toString();
                String ilkDeger28 = entryField28.getText().toString();
                String ilkDeger29 = entryField29.getText().toString();
                String ilkDeger30 = entryField30.getText().toString();
                String ilkDeger31 = entryField31.getText().toString();
                String ilkDeger32 = entryField32.getText().toString();
                String ilkDeger33 = entryField33.getText().toString();
                String ilkDeger34 = entryField34.getText().toString();
                String ilkDeger35 = entryField35.getText().toString();
                String ilkDeger36 = entryField36.getText().toString();
                String ilkDeger37 = entryField37.getText().toString();
                String ilkDeger38 = entryField38.getText().toString();
                String ilkDeger39 = entryField39.getText().toString();
                String ilkDeger40 = entryField40.getText().toString();
                String ilkDeger41 = entryField41.getText().toString();
                String ilkDeger42 = entryField42.getText().toString();
                String ilkDeger43 = entryField43.getText().toString();
                String ilkDeger44 = entryField44.getText().toString();
                String ilkDeger45 = entryField45.getText().toString();
                String ilkDeger46 = entryField46.getText().toString();
                String ilkDeger47 = entryField47.getText().toString();
                String ilkDeger48 = entryField48.getText().toString();
                String ilkDeger49 = entryField49.getText().toString();
                String ilkDeger50 = entryField50.getText().toString();


                // A new DbPerformans is opened on each click and closed right after the insert.
                // The success toast follows whenever cihazEkle returns without throwing, before
                // any server reply exists. A server failure is reported later by gonder with its
                // own toast.
                DbPerformans db = new DbPerformans(getActivity().getApplicationContext());
                db.cihazEkle(ilkDeger,ilkDeger2,ilkDeger3,ilkDeger4,ilkDeger5,ilkDeger6,ilkDeger7,ilkDeger8,ilkDeger9,ilkDeger10,
                        ilkDeger11,ilkDeger12,ilkDeger13,ilkDeger14,ilkDeger15,ilkDeger16,ilkDeger17,ilkDeger18,ilkDeger19,ilkDeger20,
                        ilkDeger21,ilkDeger22,ilkDeger23,ilkDeger24,ilkDeger25,ilkDeger26,ilkDeger27,ilkDeger28,ilkDeger29,ilkDeger30,
                        ilkDeger31,ilkDeger32,ilkDeger33,ilkDeger34,ilkDeger35,ilkDeger36,ilkDeger37,ilkDeger38,ilkDeger39,ilkDeger40,
                        ilkDeger41,ilkDeger42,ilkDeger43,ilkDeger44,ilkDeger45,ilkDeger46,ilkDeger47,ilkDeger48,ilkDeger49,ilkDeger50,ilkDeger1,k_id);
                db.close();
                Toast.makeText(getActivity().getApplicationContext(),
                        "Başarıyla Eklendi.", Toast.LENGTH_LONG).show();

                // The fields are read a second time instead of reusing the ilkDeger strings. Both
                // reads run on the UI thread within one click with nothing in between, so the
                // saved values and the sent values are the same. lgn is the intent extra captured
                // in onCreateView.
                gonder(entryField1.getText().toString(),entryField2.getText().toString(), entryField3.getText().toString(),entryField4.getText().toString(),entryField5.getText().toString(),
                        entryField6.getText().toString(), entryField7.getText().toString(),entryField8.getText().toString(),entryField9.getText().toString(),entryField10.getText().toString(),
                        entryField11.getText().toString(), entryField12.getText().toString(),entryField13.getText().toString(),entryField14.getText().toString(),entryField15.getText().toString(),
                        entryField16.getText().toString(),entryField17.getText().toString(),entryField18.getText().toString(),entryField19.getText().toString(),entryField20.getText().toString(),
                        entryField21.getText().toString(), entryField22.getText().toString(),entryField23.getText().toString(),entryField24.getText().toString(),entryField25.getText().toString(),
                        entryField26.getText().toString(),entryField27.getText().toString(),entryField28.getText().toString(),entryField29.getText().toString(),entryField30.getText().toString(),
                        entryField31.getText().toString(), entryField32.getText().toString(),entryField33.getText().toString(),entryField34.getText().toString(),entryField35.getText().toString(),
                        entryField36.getText().toString(),entryField37.getText().toString(),entryField38.getText().toString(),entryField39.getText().toString(),entryField40.getText().toString(),
                        entryField41.getText().toString(), entryField42.getText().toString(),entryField43.getText().toString(),entryField44.getText().toString(),entryField45.getText().toString(),
                        entryField46.getText().toString(), entryField47.getText().toString(),entryField48.getText().toString(),entryField49.getText().toString(),entryField50.getText().toString(),
                        reportNoField.getText().toString(),lgn);



            }
        });
        // Keeps field 17 in step with later selections. A call with checkedId -1, which
        // RadioGroup.clearCheck produces, matches no case and leaves the text unchanged.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                switch(checkedId){
                    case R.id.gecti1:
                        entryField17.setText("✔" );
                        break;
                    case R.id.kaldi1:
                        entryField17.setText("X");
                        break;
                }

            }
        });
        // Same rule for group 2 and field 18; any id other than gecti2 or kaldi2 leaves the field
        // untouched.
        radioGroup2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                switch(checkedId){
                    case R.id.gecti2:
                        entryField18.setText("✔");
                        break;
                    case R.id.kaldi2:
                        entryField18.setText("X");
                        break;
                }

            }
        });
        // Group 3 writes field 19.
        radioGroup3.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                switch(checkedId){
                    case R.id.gecti3:
                        entryField19.setText("✔");
                        break;
                    case R.id.kaldi3:
                        entryField19.setText("X");
                        break;
                }

            }
        });
        // Group 4 writes field 20.
        radioGroup4.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                switch(checkedId){
                    case R.id.gecti4:
                        entryField20.setText("✔");
                        break;
                    case R.id.kaldi4:
                        entryField20.setText("X");
                        break;
                }

            }
        });
        // Group 5 writes field 21.
        radioGroup5.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                switch(checkedId){
                    case R.id.gecti5:
                        entryField21.setText("✔");
                        break;
                    case R.id.kaldi5:
                        entryField21.setText("X");
                        break;
                }

            }
        });
        // Group 6 writes field 22.
        radioGroup6.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                switch(checkedId){
                    case R.id.gecti6:
                        entryField22.setText("✔");
                        break;
                    case R.id.kaldi6:
                        entryField22.setText("X");
                        break;
                }

            }
        });
        // Group 7 writes field 23.
        radioGroup7.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                switch(checkedId){
                    case R.id.gecti7:
                        entryField23.setText("✔");
                        break;
                    case R.id.kaldi7:
                        entryField23.setText("X");
                        break;
                }

            }
        });
        // Group 8 writes field 24, the last of the mirrored fields.
        radioGroup8.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                switch(checkedId){
                    case R.id.gecti8:
                        entryField24.setText("✔");
                        break;
                    case R.id.kaldi8:
                        entryField24.setText("X");
                        break;
                }

            }
        });
        // The returned view holds every field assigned above; onStart, onStop and onEvent all rely
        // on these fields being set by this point.
        return view;
    }

    // Posts the form values to the server on a background thread.
    public void gonder(final String p1, final String p2, final String p3, final String p4, final String p5, final String p6,final String p7, final String p8,final String p9, final String p10, final String p11, final String p12,final String p13, final String p14,final String p15, final String p16,final String p17,
                       final String p18,final String p19,final String p20,final String p21,final String p22,final String p23, final String p24,final String p25,final String p26,final String p27,final String p28,final String p29, final String p30,final String p31,final String p32,final String p33,
                       final String p34, final String p35,final String p36, final String p37,final String p38,final String p39,final String p40,final String p41,final String p42,final String p43,final String p44,final String p45,final String p46, final String p47,final String p48, final String p49,final String p50
            ,final String r_n,final String lgn){

        // The application context is taken on the calling thread before the worker starts, so the
        // worker never calls getActivity() itself. It is used only for toasts. Parameters p1..p50
        // become O1..O50, r_n becomes rapor_no, and lgn becomes firma.
        final Context baglam = getActivity().getApplicationContext();
        // Each call starts its own plain thread with no queue or cancellation, so two quick clicks
        // send two independent requests.
        new Thread(){
            public void run(){
                // Gives the worker thread its own Looper, because Toast.makeText needs one on the
                // calling thread; without it, every toast in this thread would throw.
                Looper.prepare();

                // Uses the legacy Apache HTTP client. Only the connect phase is limited to 5000 ms
                // here; no read timeout is set in this code.
                HttpClient httpClient = new DefaultHttpClient();
                HttpConnectionParams.setConnectionTimeout(httpClient.getParams(), 5000);

                try {
                    HttpPost httpPost = new HttpPost("https://api.example/android/performans.php");
                    // The capacity of 2 is only an initial size hint; the list grows to 52 pairs.
                    List<NameValuePair> eklenecekler = new ArrayList<NameValuePair>(2);


                    // Pair names follow parameter order, which follows entryField1..50, so
                    // renumbering a field changes which server key receives it.
                    eklenecekler.add(new BasicNameValuePair("O1",p1));
                    eklenecekler.add(new BasicNameValuePair("O2",p2));
                    eklenecekler.add(new BasicNameValuePair("O3",p3));
                    eklenecekler.add(new BasicNameValuePair("O4",p4));
                    eklenecekler.add(new BasicNameValuePair("O5",p5));
                    eklenecekler.add(new BasicNameValuePair("O6",p6));
                    eklenecekler.add(new BasicNameValuePair("O7",p7));
                    eklenecekler.add(new BasicNameValuePair("O8",p8));
                    eklenecekler.add(new BasicNameValuePair("O9",p9));
                    eklenecekler.add(new BasicNameValuePair("O10",p10));
                    eklenecekler.add(new BasicNameValuePair("O11",p11));
                    eklenecekler.add(new BasicNameValuePair("O12",p12));
                    eklenecekler.add(new BasicNameValuePair("O13",p13));
                    eklenecekler.add(new BasicNameValuePair("O14",p14));
                    eklenecekler.add(new BasicNameValuePair("O15",p15));
                    eklenecekler.add(new BasicNameValuePair("O16",p16));
                    eklenecekler.add(new BasicNameValuePair("O17",p17));
                    eklenecekler.add(new BasicNameValuePair("O18",p18));
                    eklenecekler.add(new BasicNameValuePair("O19",p19));
                    eklenecekler.add(new BasicNameValuePair("O20",p20));
                    eklenecekler.add(new BasicNameValuePair("O21",p21));
                    eklenecekler.add(new BasicNameValuePair("O22",p22));
                    eklenecekler.add(new BasicNameValuePair("O23",p23));
                    eklenecekler.add(new BasicNameValuePair("O24",p24));
                    eklenecekler.add(new BasicNameValuePair("O25",p25));
                    eklenecekler.add(new BasicNameValuePair("O26",p26));
                    eklenecekler.add(new BasicNameValuePair("O27",p27));
                    eklenecekler.add(new BasicNameValuePair("O28",p28));
                    eklenecekler.add(new BasicNameValuePair("O29",p29));
                    eklenecekler.add(new BasicNameValuePair("O30",p30));
                    eklenecekler.add(new BasicNameValuePair("O31",p31));
                    eklenecekler.add(new BasicNameValuePair("O32",p32));
                    eklenecekler.add(new BasicNameValuePair("O33",p33));
                    eklenecekler.add(new BasicNameValuePair("O34",p34));
                    eklenecekler.add(new BasicNameValuePair("O35",p35));
                    eklenecekler.add(new BasicNameValuePair("O36",p36));
                    eklenecekler.add(new BasicNameValuePair("O37",p37));
                    eklenecekler.add(new BasicNameValuePair("O38",p38));
                    eklenecekler.add(new BasicNameValuePair("O39",p39));
                    eklenecekler.add(new BasicNameValuePair("O40",p40));
                    eklenecekler.add(new BasicNameValuePair("O41",p41));
                    eklenecekler.add(new BasicNameValuePair("O42",p42));
                    eklenecekler.add(new BasicNameValuePair("O43",p43));
                    eklenecekler.add(new BasicNameValuePair("O44",p44));
                    eklenecekler.add(new BasicNameValuePair("O45",p45));
                    eklenecekler.add(new BasicNameValuePair("O46",p46));
                    eklenecekler.add(new BasicNameValuePair("O47",p47));
                    eklenecekler.add(new BasicNameValuePair("O48",p48));
                    eklenecekler.add(new BasicNameValuePair("O49",p49));
                    eklenecekler.add(new BasicNameValuePair("O50",p50));

                    // rapor_no carries the text of reportNoField and firma carries the lgn intent
                    // extra; either may be empty, and lgn may be null when the extra was missing.
                    eklenecekler.add(new BasicNameValuePair("rapor_no",r_n));
                    eklenecekler.add(new BasicNameValuePair("firma",lgn));


                    // UTF-8 form encoding keeps the "✔" from fields 17–24 intact: U+2714 is sent
                    // as %E2%9C%94, while "X" goes through unchanged.
                    httpPost.setEntity(new UrlEncodedFormEntity(eklenecekler,"UTF-8"));

                    // execute blocks until the response headers arrive or the request fails. This
                    // is why the whole send runs off the main thread, where Android rejects
                    // network calls.
                    HttpResponse cevap = httpClient.execute(httpPost);

                    // A response with no entity makes getEntity() return null, so the next line
                    // throws and control reaches the outer catch and its toast.
                    if(cevap!= null){
                        InputStream is = cevap.getEntity().getContent();

                        // InputStreamReader without a charset uses the platform default, which is
                        // UTF-8 on Android. Every line is re-joined with a trailing newline, which
                        // JSON parsing ignores.
                        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                        StringBuilder sb = new StringBuilder();
                        String satirlar = null;
                        // A read error is only printed here. The partial text collected so far
                        // still goes on to JSON parsing below, and it reaches the outer catch if
                        // it does not parse.
                        try {
                            while ((satirlar = reader.readLine()) != null) {
                                sb.append(satirlar + "\n");
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        } finally {
                            // Runs whether reading finished or failed, so the response stream is
                            // closed on both paths.
                            try {
                                is.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        String cevapString = sb.toString();
                        // The body must be a JSON array. For [{"islem":false}] the failure toast
                        // is shown; [{"islem":true}] and [] show nothing. A non-array body or a
                        // first element without "islem" throws JSONException, which reaches the
                        // outer catch and the same toast.
                        JSONArray liste = new JSONArray(cevapString);


                        // Success is silent: when the request works, the user only ever sees the
                        // earlier "Başarıyla Eklendi." toast.
                        if (liste.length() > 0) {
                            if(!liste.getJSONObject(0).getBoolean("islem")){
                                Toast.makeText(baglam, "Bir sorun oluştu ve form gönderilemedi!", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
                catch (Exception e){
                    // Every failure in the request, reading or parsing ends here, is logged and
                    // shows the toast "Bir sorun oluştu ve form gönderilemedi!".
                    Log.e("Try-Catch Hatası:","Hata: " + e);
                    Toast.makeText(baglam, "Bir sorun oluştu ve form gönderilemedi!", Toast.LENGTH_SHORT).show();
                }
                // The looper is quit first, so loop() returns at once and the thread can end.
                Looper.myLooper().quit();
                Looper.loop();

            }

        }.start();

    }


    /**
     * sticky = true means that when register runs in onStart, the latest sticky MessageEvent is
     * delivered at once, so a report number posted before this fragment started still reaches the
     * field. ThreadMode.MAIN runs the handler on the UI thread, as setText needs.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent data) {
        // The text from getData is put into reportNoField unchanged. Submit reads it from there,
        // so it is saved by cihazEkle and sent as rapor_no.
        String globalRaporNo = data.getData();

        reportNoField.setText(globalRaporNo);


    }



    @Override
    public void onStart() {
        // Registration in onStart is paired with unregister in onStop. EventBus throws if the same
        // subscriber is registered twice, so the two calls must stay balanced across every start
        // and stop.
        super.onStart();
        EventBus.getDefault().register(this);
        // Every failure while loading is caught here. If cihazcek2 returns null, the first
        // user.get throws, the catch shows "Kayıt bulunamadı!", and kayitYuklendi stays false so
        // the next onStart tries again.
        try {
            // After the first successful load, later restarts keep the on-screen values,
            // including unsaved edits.
            if (kayitYuklendi) return;
            // The record is looked up by rap, the intent extra, and comes back as a map keyed
            // O1..O50, the same keys gonder sends.
            DbPerformans db = new DbPerformans(getActivity().getApplicationContext());
            HashMap<String, String> user = db.cihazcek2(rap);
            // A key missing from the map gives null, and setText(null) shows an empty field. The
            // values for O17..O24 replace whatever the radio groups wrote in onCreateView.
            // reportNoField is not filled from this map.
            entryField1.setText(user.get("O1"));
            entryField2.setText(user.get("O2"));
            entryField3.setText(user.get("O3"));
            entryField4.setText(user.get("O4"));
            entryField5.setText(user.get("O5"));
            entryField6.setText(user.get("O6"));
            entryField7.setText(user.get("O7"));
            entryField8.setText(user.get("O8"));
            entryField9.setText(user.get("O9"));
            entryField10.setText(user.get("O10"));
            entryField11.setText(user.get("O11"));
            entryField12.setText(user.get("O12"));
            entryField13.setText(user.get("O13"));
            entryField14.setText(user.get("O14"));
            entryField15.setText(user.get("O15"));
            entryField16.setText(user.get("O16"));
            entryField17.setText(user.get("O17"));
            entryField18.setText(user.get("O18"));
            entryField19.setText(user.get("O19"));
            entryField20.setText(user.get("O20"));
            entryField21.setText(user.get("O21"));
            entryField22.setText(user.get("O22"));
            entryField23.setText(user.get("O23"));
            entryField24.setText(user.get("O24"));
            entryField25.setText(user.get("O25"));
            entryField26.setText(user.get("O26"));
            entryField27.setText(user.get("O27"));
            entryField28.setText(user.get("O28"));
            entryField29.setText(user.get("O29"));
            entryField30.setText(user.get("O30"));
            entryField31.setText(user.get("O31"));
            entryField32.setText(user.get("O32"));
            entryField33.setText(user.get("O33"));
            entryField34.setText(user.get("O34"));
            entryField35.setText(user.get("O35"));
            entryField36.setText(user.get("O36"));
            entryField37.setText(user.get("O37"));
            entryField38.setText(user.get("O38"));
            entryField39.setText(user.get("O39"));
            entryField40.setText(user.get("O40"));
            entryField41.setText(user.get("O41"));
            entryField42.setText(user.get("O42"));
            entryField43.setText(user.get("O43"));
            entryField44.setText(user.get("O44"));
            entryField45.setText(user.get("O45"));
            entryField46.setText(user.get("O46"));
            entryField47.setText(user.get("O47"));
            entryField48.setText(user.get("O48"));
            entryField49.setText(user.get("O49"));
            entryField50.setText(user.get("O50"));
            // Set only after all fifty setText calls succeed, so a failure partway leaves the flag
            // false and a later onStart reloads from the start.
            kayitYuklendi = true;

        }catch(Exception e){
            // The activity itself is the toast's context, unlike gonder, which uses the
            // application context.
            Toast.makeText(getActivity(),"Kayıt bulunamadı!",Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
    @Override
    public void onStop() {
        super.onStop();
        // Unregistering happens first, so no sticky event can reach onEvent while the fields are
        // reloaded below.
        EventBus.getDefault().unregister(this);
        try {
            // getActivity() is still attached in onStop. Unless onStart already loaded it, the same
            // record as in onStart is reloaded into the fields.
            if (kayitYuklendi) return;
            // Reached only while kayitYuklendi is still false, which happens when every earlier
            // onStart load threw. The lookup and the field order are the same as in onStart, but
            // this path never sets the flag.
            DbPerformans db = new DbPerformans(getActivity().getApplicationContext());
            HashMap<String, String> user = db.cihazcek2(rap);
            entryField1.setText(user.get("O1"));
            entryField2.setText(user.get("O2"));
            entryField3.setText(user.get("O3"));
            entryField4.setText(user.get("O4"));
            entryField5.setText(user.get("O5"));
            entryField6.setText(user.get("O6"));
            entryField7.setText(user.get("O7"));
            entryField8.setText(user.get("O8"));
            entryField9.setText(user.get("O9"));
            entryField10.setText(user.get("O10"));
            entryField11.setText(user.get("O11"));
            entryField12.setText(user.get("O12"));
            entryField13.setText(user.get("O13"));
            entryField14.setText(user.get("O14"));
            entryField15.setText(user.get("O15"));
            entryField16.setText(user.get("O16"));
            entryField17.setText(user.get("O17"));
            entryField18.setText(user.get("O18"));
            entryField19.setText(user.get("O19"));
            entryField20.setText(user.get("O20"));
            entryField21.setText(user.get("O21"));
            entryField22.setText(user.get("O22"));
            entryField23.setText(user.get("O23"));
            entryField24.setText(user.get("O24"));
            entryField25.setText(user.get("O25"));
            entryField26.setText(user.get("O26"));
            entryField27.setText(user.get("O27"));
            entryField28.setText(user.get("O28"));
            entryField29.setText(user.get("O29"));
            entryField30.setText(user.get("O30"));
            entryField31.setText(user.get("O31"));
            entryField32.setText(user.get("O32"));
            entryField33.setText(user.get("O33"));
            entryField34.setText(user.get("O34"));
            entryField35.setText(user.get("O35"));
            entryField36.setText(user.get("O36"));
            entryField37.setText(user.get("O37"));
            entryField38.setText(user.get("O38"));
            entryField39.setText(user.get("O39"));
            entryField40.setText(user.get("O40"));
            entryField41.setText(user.get("O41"));
            entryField42.setText(user.get("O42"));
            entryField43.setText(user.get("O43"));
            entryField44.setText(user.get("O44"));
            entryField45.setText(user.get("O45"));
            entryField46.setText(user.get("O46"));
            entryField47.setText(user.get("O47"));
            entryField48.setText(user.get("O48"));
            entryField49.setText(user.get("O49"));
            entryField50.setText(user.get("O50"));

        }catch(Exception e){
            // Gives the same "Kayıt bulunamadı!" toast and stack trace as onStart, so a missing
            // record can show the message again while the fragment stops.
            Toast.makeText(getActivity(),"Kayıt bulunamadı!",Toast.LENGTH_SHORT).show();
            e.printStackTrace();

        }
    }


}
