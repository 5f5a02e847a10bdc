/*
 * Runs a 50-field form screen with a separate report-number field, where eight pass/fail radio
 * groups write "✔" or "X" into fields 13 to 20. On its first start it fills fields 1 to 50 from a
 * local record looked up by the activity's "rap" extra, and a sticky MessageEvent delivered on the
 * main thread sets the report number. The save button first stores every value through
 * DbPerformans.cihazEkle together with k_id. It then calls gonder, which posts the same values as
 * form fields on a new thread and shows a toast if the send fails or the reply's islem flag is
 * false. EventBus registration in onStart and removal in onStop must stay paired, because
 * greenrobot EventBus throws if the same subscriber is registered twice.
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

public class B_PAP_C_PAP extends Fragment {

    /**
     * Bound to R.id.button8 in onCreateView; its click handler does both the local insert and the
     * network send.
     */
    Button saveButton;
    /**
     * lgn and rap come from the host activity's intent; lgn is posted as the "firma" form field,
     * and rap is the key handed to DbPerformans.cihazcek2 when loading. getStringExtra gives null
     * for a missing extra, and that null is passed on as is.
     */
    String lgn,rap;
    /**
     * Read with getIntExtra and a default of 0, so a missing "k_id" extra stores 0 as the last
     * argument of cihazEkle.
     */
    int k_id;
    /**
     * Starts false and is set true on the first onStart, so the stored record is loaded into the
     * fields at most once per fragment instance. It belongs to the fragment, not the view, so a
     * later onStart on the same instance leaves the fields as they are.
     */
    boolean kayitYuklendi;

    /**
     * entryN is bound to R.id.editTextN and pairs with map key and form field "ON" for N from 1 to
     * 50. Fields 13 to 20 also receive the pass/fail marks of radio groups 1 to 8.
     */
    EditText entry1,entry2,entry3,entry4,entry5,entry6,entry7,entry8,entry9,entry10,entry11,entry12,entry13,entry14,entry15,entry16,
            entry17,entry18,entry19,entry20,entry21,entry22,entry23,entry24,entry25,entry26,entry27,entry28,entry29,entry30,entry31,entry32,entry33,entry34,entry35,
            entry36,entry37,entry38,entry39,entry40,entry41,entry42,entry43,entry44,entry45,entry46,entry47,entry48,entry49,entry50;

    /**
     * Bound to R.id.editText51; its text goes to cihazEkle after the 50 entries and is posted as
     * "rapor_no". onEvent overwrites it.
     */
    EditText reportNumberEntry;

    /**
     * Builds the view, binds every field, writes the starting pass/fail marks, and wires the save
     * button and the eight radio listeners. Views must be bound here before onStart runs, because
     * onStart writes into the same fields.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        final View view= inflater.inflate(R.layout.z_bpap_cpap, container, false);

        // Group n (1 to 8) drives entry n+12: for example, group 1 drives entry13 and group 8
        // drives entry20.
        final RadioGroup radioGroup1 = (RadioGroup) view.findViewById(R.id.radioGroup1);
        final RadioGroup radioGroup2 = (RadioGroup) view.findViewById(R.id.radioGroup2);
        final RadioGroup radioGroup3 = (RadioGroup) view.findViewById(R.id.radioGroup3);
        final RadioGroup radioGroup4 = (RadioGroup) view.findViewById(R.id.radioGroup4);
        final RadioGroup radioGroup5 = (RadioGroup) view.findViewById(R.id.radioGroup5);
        final RadioGroup radioGroup6 = (RadioGroup) view.findViewById(R.id.radioGroup6);
        final RadioGroup radioGroup7 = (RadioGroup) view.findViewById(R.id.radioGroup7);
        final RadioGroup radioGroup8 = (RadioGroup) view.findViewById(R.id.radioGroup8);

        // The report-number field is bound before the entries so that onEvent, which can fire on
        // the first onStart, has a target.
        reportNumberEntry = view.findViewById(R.id.editText51);

        // Each of these ids must exist in z_bpap_cpap; a missing one leaves the field null, and
        // the first getText or setText on it throws.
        entry1=  view.findViewById(R.id.editText1);
        entry2=  view.findViewById(R.id.editText2);
        entry3=  view.findViewById(R.id.editText3);
        entry4=  view.findViewById(R.id.editText4);
        entry5=  view.findViewById(R.id.editText5);
        entry6=  view.findViewById(R.id.editText6);
        entry7=  view.findViewById(R.id.editText7);
        entry8=  view.findViewById(R.id.editText8);
        entry9=  view.findViewById(R.id.editText9);
        entry10=  view.findViewById(R.id.editText10);
        entry11=  view.findViewById(R.id.editText11);
        entry12=  view.findViewById(R.id.editText12);
        entry13=  view.findViewById(R.id.editText13);
        entry14=  view.findViewById(R.id.editText14);
        entry15=  view.findViewById(R.id.editText15);
        entry16=  view.findViewById(R.id.editText16);
        entry17=  view.findViewById(R.id.editText17);
        entry18=  view.findViewById(R.id.editText18);
        entry19=  view.findViewById(R.id.editText19);
        entry20=  view.findViewById(R.id.editText20);
        entry21=  view.findViewById(R.id.editText21);
        entry22=  view.findViewById(R.id.editText22);
        entry23=  view.findViewById(R.id.editText23);
        entry24=  view.findViewById(R.id.editText24);
        entry25=  view.findViewById(R.id.editText25);
        entry26=  view.findViewById(R.id.editText26);
        entry27=  view.findViewById(R.id.editText27);
        entry28=  view.findViewById(R.id.editText28);
        entry29=  view.findViewById(R.id.editText29);
        entry30=  view.findViewById(R.id.editText30);
        entry31=  view.findViewById(R.id.editText31);
        entry32=  view.findViewById(R.id.editText32);
        entry33=  view.findViewById(R.id.editText33);
        entry34=  view.findViewById(R.id.editText34);
        entry35=  view.findViewById(R.id.editText35);
        entry36=  view.findViewById(R.id.editText36);
        entry37=  view.findViewById(R.id.editText37);
        entry38=  view.findViewById(R.id.editText38);
        entry39=  view.findViewById(R.id.editText39);
        entry40=  view.findViewById(R.id.editText40);
        entry41=  view.findViewById(R.id.editText41);
        entry42=  view.findViewById(R.id.editText42);
        entry43=  view.findViewById(R.id.editText43);
        entry44=  view.findViewById(R.id.editText44);
        entry45=  view.findViewById(R.id.editText45);
        entry46=  view.findViewById(R.id.editText46);
        entry47=  view.findViewById(R.id.editText47);
        entry48=  view.findViewById(R.id.editText48);
        entry49=  view.findViewById(R.id.editText49);
        entry50=  view.findViewById(R.id.editText50);


        // Copies the radio state the layout starts with into the text fields.
        // getCheckedRadioButtonId returns -1 when nothing is checked, which matches no case and
        // leaves the field unchanged. onStart runs after this and, on its first call, overwrites
        // entries 13 to 20 with the stored record without changing which button is checked.
        int secilenRadup1= radioGroup1.getCheckedRadioButtonId();
        switch (secilenRadup1){
            case R.id.gecti1:
                entry13.setText("✔" );
                break;
            case R.id.kaldi1:
                entry13.setText("X" );
                break;
        }

        // Same rule for group 2 and entry14: gecti2 gives "✔" and kaldi2 gives "X". The blocks
        // below repeat this up to group 8 and entry20.
        int secilenRadup2= radioGroup2.getCheckedRadioButtonId();
        switch (secilenRadup2){
            case R.id.gecti2:
                entry14.setText("✔");
                break;
            case R.id.kaldi2:
                entry14.setText("X" );
                break;
        }

        int secilenRadup3= radioGroup3.getCheckedRadioButtonId();
        switch (secilenRadup3){
            case R.id.gecti3:
                entry15.setText("✔" );
                break;
            case R.id.kaldi3:
                entry15.setText("X" );
                break;
        }

        int secilenRadup4= radioGroup4.getCheckedRadioButtonId();
        switch (secilenRadup4){
            case R.id.gecti4:
                entry16.setText("✔" );
                break;
            case R.id.kaldi4:
                entry16.setText("X");
                break;
        }


        int secilenRadup5= radioGroup5.getCheckedRadioButtonId();
        switch (secilenRadup5){
            case R.id.gecti5:
                entry17.setText("✔" );
                break;
            case R.id.kaldi5:
                entry17.setText("X" );
                break;
        }

        int secilenRadup6= radioGroup6.getCheckedRadioButtonId();
        switch (secilenRadup6){
            case R.id.gecti6:
                entry18.setText("✔" );
                break;
            case R.id.kaldi6:
                entry18.setText("X");
                break;
        }

        int secilenRadup7= radioGroup7.getCheckedRadioButtonId();
        switch (secilenRadup7){
            case R.id.gecti7:
                entry19.setText("✔" );
                break;
            case R.id.kaldi7:
                entry19.setText("X" );
                break;
        }

        int secilenRadup8= radioGroup8.getCheckedRadioButtonId();
        switch (secilenRadup8){
            case R.id.gecti8:
                entry20.setText("✔");
                break;
            case R.id.kaldi8:
                entry20.setText("X" );
                break;
        }

        // getActivity() is non-null here because onCreateView runs only while the fragment is
        // attached.
        Intent intent = getActivity().getIntent();
        lgn = intent.getStringExtra("lgn");
        k_id = intent.getIntExtra("k_id",0);
        rap= intent.getStringExtra("rap");

        // The listener reads the fields at click time, not at creation, so the values sent are
        // whatever is on screen when the button is pressed, including the marks the radio
        // listeners wrote.
        saveButton = view.findViewById(R.id.button8);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // n25 holds the report number, while n25_ holds entry25; the two names are easy to
                // swap by mistake.
                final String n25= reportNumberEntry.getText().toString();


                // n1 to n50 are snapshots of entries 1 to 50 in order; argument order in cihazEkle
                // decides which stored column each value lands in.
                final String n1 = entry1.getText().toString();
                final String n2 = entry2.getText().toString();
                final String n3 = entry3.getText().toString();
                final String n4 = entry4.getText().toString();
                final String n5 = entry5.getText().toString();
                final String n6 = entry6.getText().toString();
                final String n7 = entry7.getText().toString();
                final String n8 = entry8.getText().toString();
                final String n9 = entry9.getText().toString();
                final String n10 = entry10.getText().toString();
                final String n11 = entry11.getText().toString();
                final String n12 = entry12.getText().toString();
                final String n13 = entry13.getText().toString();
                final String n14 = entry14.getText().toString();
                final String n15 = entry15.getText().toString();
                final String n16= entry16.getText().toString();
                final String n17= entry17.getText().toString();
                final String n18= entry18.getText().toString();
                final String n19= entry19.getText().toString();
                final String n20= entry20.getText().toString();
                final String n21= entry21.getText().toString();
                final String n22= entry22.getText().toString();
                final String n23= entry23.getText().toString();
                final String n24= entry24.getText().toString();
                final String n25_= entry25.getText().toString();
                final String n26= entry26.getText().toString();
                final String n27= entry27.getText().toString();
                final String n28= entry28.getText().toString();
                final String n29= entry29.getText().toString();
                final String n30= entry30.getText().toString();
                final String n31= entry31.getText().toString();
                final String n32= entry32.getText().toString();
                final String n33= entry33.getText().toString();
                final String n34= entry34.getText().toString();
                final String n35= entry35.getText().toString();
                final String n36= entry36.getText().toString();
                final String n37= entry37.getText().toString();
                final String n38= entry38.getText().toString();
                final String n39= entry39.getText().toString();
                final String n40= entry40.getText().toString();
                final String n41= entry41.getText().toString();
                final String n42= entry42.getText().toString();
                final String n43= entry43.getText().toString();
                final String n44= entry44.getText().toString();
                final String n45= entry45.getText().toString();
                final String n46= entry46.getText().toString();
                final String n47= entry47.getText().toString();
                final String n48= entry48.getText().toString();
                final String n49= entry49.getText().toString();
                final String n50= entry50.getText().toString();

                // The application context is used so the database helper does not hold the
                // activity; the helper is closed right after the single insert.
                DbPerformans db= new DbPerformans(getActivity().getApplicationContext());
                // The argument order is the 50 entries, then the report number, then k_id. The
                // save runs on the UI thread and completes before the toast and the network send
                // start.
                db.cihazEkle(n1,n2,n3,n4,n5,n6,n7,n8,n9,n10,n11,n12,n13,n14,n15,n16,n17,n18,n19,n20,
                        n21,n22,n23,n24,n25_,n26,n27,n28,n29,n30,n31,n32,n33,n34,n35,n36,n37,n38,n39,n40,
                        n41,n42,n43,n44,n45,n46,n47,n48,n49,n50,n25,k_id);
                db.close();
                // This toast confirms only the local insert. The network send starts afterwards;
                // a failed send or an islem false reply shows the toast
                // "Bir sorun oluştu ve form gönderilemedi!".
                Toast.makeText(getActivity().getApplicationContext(),"Başarıyla Eklendi.", Toast.LENGTH_LONG).show();

                // The fields are read again here rather than reusing n1 to n50; nothing between
                // the two reads changes them on this thread, so the same texts are sent. The last
                // two arguments become "rapor_no" and "firma".
                gonder(
                        entry1.getText().toString(),
                        entry2.getText().toString(),
                        entry3.getText().toString(),
                        entry4.getText().toString(),
                        entry5.getText().toString(),
                        entry6.getText().toString(),
                        entry7.getText().toString(),
                        entry8.getText().toString(),
                        entry9.getText().toString(),
                        entry10.getText().toString(),
                        entry11.getText().toString(),
                        entry12.getText().toString(),
                        entry13.getText().toString(),
                        entry14.getText().toString(),
                        entry15.getText().toString(),
                        entry16.getText().toString(),
                        entry17.getText().toString(),
                        entry18.getText().toString(),
                        entry19.getText().toString(),
                        entry20.getText().toString(),
                        entry21.getText().toString(),
                        entry22.getText().toString(),
                        entry23.getText().toString(),
                        entry24.getText().toString(),
                        entry25.getText().toString(),
                        entry26.getText().toString(),
                        entry27.getText().toString(),
                        entry28.getText().toString(),
                        entry29.getText().toString(),
                        entry30.getText().toString(),
                        entry31.getText().toString(),
                        entry32.getText().toString(),
                        entry33.getText().toString(),
                        entry34.getText().toString(),
                        entry35.getText().toString(),
                        entry36.getText().toString(),
                        entry37.getText().toString(),
                        entry38.getText().toString(),
                        entry39.getText().toString(),
                        entry40.getText().toString(),
                        entry41.getText().toString(),
                        entry42.getText().toString(),
                        entry43.getText().toString(),
                        entry44.getText().toString(),
                        entry45.getText().toString(),
                        entry46.getText().toString(),
                        entry47.getText().toString(),
                        entry48.getText().toString(),
                        entry49.getText().toString(),
                        entry50.getText().toString(),
                        reportNumberEntry.getText().toString(),
                        lgn
                );
            }
        });

        // The live listener applies the same mapping as the startup switch. For example, tapping
        // kaldi1 sets entry13 to "X", and tapping gecti1 afterwards sets it back to "✔". Any other
        // id, such as -1 after clearCheck, leaves the text unchanged.
        radioGroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.gecti1:
                        entry13.setText("✔" );
                        break;
                    case R.id.kaldi1:
                        entry13.setText("X" );
                        break;
                }
            }
        });

        // Group 2 keeps entry14 in step with the checked button.
        radioGroup2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.gecti2:
                        entry14.setText("✔");
                        break;
                    case R.id.kaldi2:
                        entry14.setText("X" );
                        break;
                }
            }
        });

        // Group 3 keeps entry15 in step with the checked button.
        radioGroup3.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.gecti3:
                        entry15.setText("✔" );
                        break;
                    case R.id.kaldi3:
                        entry15.setText("X" );
                        break;
                }
            }
        });

        // Group 4 keeps entry16 in step with the checked button.
        radioGroup4.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.gecti4:
                        entry16.setText("✔" );
                        break;
                    case R.id.kaldi4:
                        entry16.setText("X");
                        break;
                }
            }
        });

        // Group 5 keeps entry17 in step with the checked button.
        radioGroup5.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.gecti5:
                        entry17.setText("✔" );
                        break;
                    case R.id.kaldi5:
                        entry17.setText("X" );
                        break;
                }
            }
        });

        // Group 6 keeps entry18 in step with the checked button.
        radioGroup6.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.gecti6:
                        entry18.setText("✔" );
                        break;
                    case R.id.kaldi6:
                        entry18.setText("X");
                        break;
                }
            }
        });
        // Group 7 keeps entry19 in step with the checked button.
        radioGroup7.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.gecti7:
                        entry19.setText("✔" );
                        break;
                    case R.id.kaldi7:
                        entry19.setText("X" );
                        break;
                }
            }
        });

        // Group 8 keeps entry20 in step with the checked button.
        radioGroup8.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.gecti8:
                        entry20.setText("✔");
                        break;
                    case R.id.kaldi8:
                        entry20.setText("X" );
                        break;
                }
            }
        });


        // The returned view is the one the bound fields point into; onStart and onEvent write into
        // it later.
        return view;
    }


    /**
     * Posts the 50 values plus rapor_no and firma as a URL-encoded form on a new background thread
     * and returns at once. Any failure is reported only through a toast, never to the caller.
     * Parameter On is sent under the form key "On", so renaming a parameter does not change the
     * wire format, but changing a key does.
     */
    public void gonder(final String O1, final String O2, final String O3, final String O4, final String O5, final String O6, final String O7, final String O8, final String O9, final String O10, final String O11, final String O12, final String O13, final String O14, final String O15, final String O16, final String O17, final String O18, final String O19, final String O20, final String O21, final String O22, final String O23, final String O24, final String O25, final String O26, final String O27, final String O28, final String O29, final String O30, final String O31, final String O32, final String O33, final String O34, final String O35, final String O36, final String O37, final String O38, final String O39, final String O40, final String O41, final String O42, final String O43, final String O44, final String O45, final String O46, final String O47, final String O48, final String O49, final String O50, final String rapor_no, final String firma)
    {
        // Captured on the calling thread before the new thread starts, because getActivity()
        // returns null once the fragment is detached, while the application context stays valid
        // for the toasts below.
        final Context baglam = getActivity().getApplicationContext();
        // The thread is not stored anywhere, so it cannot be cancelled and may keep running after
        // the fragment is gone. Each click starts a separate send.
        new Thread() {

            @Override
            public void run()
            {

                // This gives the thread a message queue so code on it may create a Handler or a
                // Toast. Looper.loop at the end does not return until the looper is quit, so the
                // looper is quit just before it and the thread ends once the send is done.
                Looper.prepare();

                // A new client is made for every send and is not reused between clicks.
                HttpClient client = new DefaultHttpClient();
                // This limits only the time spent opening the connection, to 5000 ms; waiting for
                // the reply is not bounded by this setting.
                HttpConnectionParams.setConnectionTimeout(client.getParams(), 5000);

                HttpResponse response;

                try {
                    // The form is sent as an HTTPS POST to a fixed address.
                    HttpPost post = new HttpPost("https://server.example/android/performans.php");
                    // The initial capacity of 2 is only a size hint; the list grows to hold all 52
                    // pairs.
                    List<NameValuePair> eklenecekler = new ArrayList<NameValuePair>(2);
                    // Pairs are added in key order O1 to O50; the body keeps this order, though
                    // the server can read them by key.
                    eklenecekler.add(new BasicNameValuePair("O1", O1));
                    eklenecekler.add(new BasicNameValuePair("O2", O2));
                    eklenecekler.add(new BasicNameValuePair("O3", O3));
                    eklenecekler.add(new BasicNameValuePair("O4", O4));
                    eklenecekler.add(new BasicNameValuePair("O5", O5));
                    eklenecekler.add(new BasicNameValuePair("O6", O6));
                    eklenecekler.add(new BasicNameValuePair("O7", O7));
                    eklenecekler.add(new BasicNameValuePair("O8", O8));
                    eklenecekler.add(new BasicNameValuePair("O9", O9));
                    eklenecekler.add(new BasicNameValuePair("O10", O10));
                    eklenecekler.add(new BasicNameValuePair("O11", O11));
                    eklenecekler.add(new BasicNameValuePair("O12", O12));
                    eklenecekler.add(new BasicNameValuePair("O13", O13));
                    eklenecekler.add(new BasicNameValuePair("O14", O14));
                    eklenecekler.add(new BasicNameValuePair("O15", O15));
                    eklenecekler.add(new BasicNameValuePair("O16", O16));
                    eklenecekler.add(new BasicNameValuePair("O17", O17));
                    eklenecekler.add(new BasicNameValuePair("O18", O18));
                    eklenecekler.add(new BasicNameValuePair("O19", O19));
                    eklenecekler.add(new BasicNameValuePair("O20", O20));
                    eklenecekler.add(new BasicNameValuePair("O21", O21));
                    eklenecekler.add(new BasicNameValuePair("O22", O22));
                    eklenecekler.add(new BasicNameValuePair("O23", O23));
                    eklenecekler.add(new BasicNameValuePair("O24", O24));
                    eklenecekler.add(new BasicNameValuePair("O25", O25));
                    eklenecekler.add(new BasicNameValuePair("O26", O26));
                    eklenecekler.add(new BasicNameValuePair("O27", O27));
                    eklenecekler.add(new BasicNameValuePair("O28", O28));
                    eklenecekler.add(new BasicNameValuePair("O29", O29));
                    eklenecekler.add(new BasicNameValuePair("O30", O30));
                    eklenecekler.add(new BasicNameValuePair("O31", O31));
                    eklenecekler.add(new BasicNameValuePair("O32", O32));
                    eklenecekler.add(new BasicNameValuePair("O33", O33));
                    eklenecekler.add(new BasicNameValuePair("O34", O34));
                    eklenecekler.add(new BasicNameValuePair("O35", O35));
                    eklenecekler.add(new BasicNameValuePair("O36", O36));
                    eklenecekler.add(new BasicNameValuePair("O37", O37));
                    eklenecekler.add(new BasicNameValuePair("O38", O38));
                    eklenecekler.add(new BasicNameValuePair("O39", O39));
                    eklenecekler.add(new BasicNameValuePair("O40", O40));
                    eklenecekler.add(new BasicNameValuePair("O41", O41));
                    eklenecekler.add(new BasicNameValuePair("O42", O42));
                    eklenecekler.add(new BasicNameValuePair("O43", O43));
                    eklenecekler.add(new BasicNameValuePair("O44", O44));
                    eklenecekler.add(new BasicNameValuePair("O45", O45));
                    eklenecekler.add(new BasicNameValuePair("O46", O46));
                    eklenecekler.add(new BasicNameValuePair("O47", O47));
                    eklenecekler.add(new BasicNameValuePair("O48", O48));
                    eklenecekler.add(new BasicNameValuePair("O49", O49));
                    eklenecekler.add(new BasicNameValuePair("O50", O50));
                    // The report number is added after the 50 entries, mirroring its position in
                    // gonder's parameter list.
                    eklenecekler.add(new BasicNameValuePair("rapor_no", rapor_no));
                    // firma carries lgn from the intent; if that extra was missing, this value is
                    // null.
                    eklenecekler.add(new BasicNameValuePair("firma", firma));

                    // UTF-8 is set so non-ASCII text survives encoding. For example, "✔" (U+2714)
                    // becomes the bytes E2 9C 94 and is sent as %E2%9C%94.
                    post.setEntity(new UrlEncodedFormEntity(eklenecekler, "UTF-8"));
                    // execute blocks this background thread until the reply headers arrive or an
                    // exception is thrown; an exception skips to the catch below.
                    response = client.execute(post);
/*Checking response */
                    if(response!=null){

                        // A reply with no entity makes getEntity() return null, and the resulting
                        // NullPointerException is handled by the outer catch.
                        InputStream in = response.getEntity().getContent(); //Get the data in the entity
                        // No charset is given, so the platform default decodes the body; on
                        // Android that default is UTF-8.
                        BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                        StringBuilder sb = new StringBuilder();
                        String satir;
                        try {
                            while ((satir = reader.readLine()) != null) {
                                // Each line gets a "\n" appended, so the text ends in a newline.
                                // JSONArray skips that whitespace when parsing.
                                sb.append(satir + "\n");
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

                        // If reading stopped early on an IOException, tumSonuc holds only the
                        // lines read so far, and the parse below may then fail into the outer
                        // catch.
                        String tumSonuc=sb.toString();

                        // the "islem" flag of the first entry is read; false shows the toast
                        // "Bir sorun oluştu ve form gönderilemedi!"
                        JSONArray jA = new JSONArray(tumSonuc);
                        // The body must be a JSON array. For example, [{"islem":true}] shows
                        // nothing, [{"islem":false}] shows the failure toast, and [] shows
                        // nothing. A JSON object or plain text at the top level throws
                        // JSONException and ends in the catch.
                        if (jA.length() > 0)
                        {
                            // Only the first element is checked. A missing "islem" key throws
                            // JSONException and so also ends in the failure toast. org.json's
                            // getBoolean also accepts the strings "true" and "false".
                            if(!jA.getJSONObject(0).getBoolean("islem")){
                                Toast.makeText(baglam, "Bir sorun oluştu ve form gönderilemedi!", Toast.LENGTH_SHORT).show();
                            }
                        }

                    }

                } catch (Exception e) {
                    // Network failures, timeouts and JSON parse errors all end here. They are
                    // logged and show the toast "Bir sorun oluştu ve form gönderilemedi!", with
                    // no retry. The local record from the click handler is already saved either
                    // way.
                    Log.e("Try-Catch Hatası:", "Hata: "+ e);
                    Toast.makeText(baglam, "Bir sorun oluştu ve form gönderilemedi!", Toast.LENGTH_SHORT).show();

                }

                // quitSafely still lets messages that are already due, such as those queued by a
                // toast above, be handled before loop returns. Calling loop without quitting first
                // would keep this thread alive indefinitely.
                Looper.myLooper().quitSafely();
                Looper.loop();

            }
        }.start();

    }


    /**
     * Sticky subscription means the latest MessageEvent posted before registration is delivered as
     * soon as onStart registers. ThreadMode.MAIN makes setText run on the UI thread, whichever
     * thread posted the event.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent data){
        // Replaces whatever the user typed in the report-number field; the new text is what the
        // next save stores and sends.
        reportNumberEntry.setText(data.getData());
    }

    /**
     * Runs after onCreateView, so all fields are bound. Registration happens before the load check
     * so that events arrive on every start, not only the first.
     */
    @Override
    public void onStart(){
        super.onStart();
        // A sticky event can be delivered inside this call, before the record fields below are
        // filled; it touches only reportNumberEntry, so the order of the two does not conflict.
        EventBus.getDefault().register(this);
        // Later starts skip the reload, so edits made before a stop and restart stay on screen.
        if (kayitYuklendi) return;
        // The flag is set before the try, so a load that throws is not retried on later starts.
        kayitYuklendi = true;
        try {
            DbPerformans db = new DbPerformans(getActivity().getApplicationContext());

            // Any exception here or below, including a NullPointerException from user.get if
            // cihazcek2 returns null, ends in the "Kayıt bulunamadı!" toast. Fields filled before
            // the failure keep their new text.
            HashMap<String, String> user = db.cihazcek2(rap);

            // A key missing from the map gives null, which an EditText shows as empty text. Key
            // "On" fills entryN for N from 1 to 50.
            entry1.setText(user.get("O1"));
            entry2.setText(user.get("O2"));
            entry3.setText(user.get("O3"));
            entry4.setText(user.get("O4"));
            entry5.setText(user.get("O5"));
            entry6.setText(user.get("O6"));
            entry7.setText(user.get("O7"));
            entry8.setText(user.get("O8"));
            entry9.setText(user.get("O9"));
            entry10.setText(user.get("O10"));
            entry11.setText(user.get("O11"));
            entry12.setText(user.get("O12"));
            // Entries 13 to 20 take the stored text here, replacing the marks onCreateView derived
            // from the radio groups, while the radio buttons keep their current checked state.
            entry13.setText(user.get("O13"));
            entry14.setText(user.get("O14"));
            entry15.setText(user.get("O15"));
            entry16.setText(user.get("O16"));
            entry17.setText(user.get("O17"));
            entry18.setText(user.get("O18"));
            entry19.setText(user.get("O19"));
            entry20.setText(user.get("O20"));
            entry21.setText(user.get("O21"));
            entry22.setText(user.get("O22"));
            entry23.setText(user.get("O23"));
            entry24.setText(user.get("O24"));
            entry25.setText(user.get("O25"));
            entry26.setText(user.get("O26"));
            entry27.setText(user.get("O27"));
            entry28.setText(user.get("O28"));
            entry29.setText(user.get("O29"));
            entry30.setText(user.get("O30"));
            entry31.setText(user.get("O31"));
            entry32.setText(user.get("O32"));
            entry33.setText(user.get("O33"));
            entry34.setText(user.get("O34"));
            entry35.setText(user.get("O35"));
            entry36.setText(user.get("O36"));
            entry37.setText(user.get("O37"));
            entry38.setText(user.get("O38"));
            entry39.setText(user.get("O39"));
            entry40.setText(user.get("O40"));
            entry41.setText(user.get("O41"));
            entry42.setText(user.get("O42"));
            entry43.setText(user.get("O43"));
            entry44.setText(user.get("O44"));
            entry45.setText(user.get("O45"));
            entry46.setText(user.get("O46"));
            entry47.setText(user.get("O47"));
            entry48.setText(user.get("O48"));
            entry49.setText(user.get("O49"));
            entry50.setText(user.get("O50"));




        } catch (Exception e) {
            // getActivity() is used directly here, which relies on the fragment still being
            // attached during onStart.
            Toast.makeText(getActivity(), "Kayıt bulunamadı!", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    @Override
    public void onStop(){
        super.onStop();
        // Unregistering first stops sticky or new events from writing to reportNumberEntry while
        // stopped. The reload below runs only if onStart has not loaded the record yet, so unsaved
        // edits to entries 1 to 50 are kept.
        EventBus.getDefault().unregister(this);
        // kayitYuklendi is set only in onStart, which runs before onStop, so on a normal lifecycle
        // this returns here.
        if (kayitYuklendi) return;
        try {
            DbPerformans db = new DbPerformans(getActivity().getApplicationContext());

            // Same lookup and mapping as onStart: the record keyed by rap, with key "On" going to
            // entryN.
            HashMap<String, String> user = db.cihazcek2(rap);

            entry1.setText(user.get("O1"));
            entry2.setText(user.get("O2"));
            entry3.setText(user.get("O3"));
            entry4.setText(user.get("O4"));
            entry5.setText(user.get("O5"));
            entry6.setText(user.get("O6"));
            entry7.setText(user.get("O7"));
            entry8.setText(user.get("O8"));
            entry9.setText(user.get("O9"));
            entry10.setText(user.get("O10"));
            entry11.setText(user.get("O11"));
            entry12.setText(user.get("O12"));
            entry13.setText(user.get("O13"));
            entry14.setText(user.get("O14"));
            entry15.setText(user.get("O15"));
            entry16.setText(user.get("O16"));
            entry17.setText(user.get("O17"));
            entry18.setText(user.get("O18"));
            entry19.setText(user.get("O19"));
            entry20.setText(user.get("O20"));
            entry21.setText(user.get("O21"));
            entry22.setText(user.get("O22"));
            entry23.setText(user.get("O23"));
            entry24.setText(user.get("O24"));
            entry25.setText(user.get("O25"));
            entry26.setText(user.get("O26"));
            entry27.setText(user.get("O27"));
            entry28.setText(user.get("O28"));
            entry29.setText(user.get("O29"));
            entry30.setText(user.get("O30"));
            entry31.setText(user.get("O31"));
            entry32.setText(user.get("O32"));
            entry33.setText(user.get("O33"));
            entry34.setText(user.get("O34"));
            entry35.setText(user.get("O35"));
            entry36.setText(user.get("O36"));
            entry37.setText(user.get("O37"));
            entry38.setText(user.get("O38"));
            entry39.setText(user.get("O39"));
            entry40.setText(user.get("O40"));
            entry41.setText(user.get("O41"));
            entry42.setText(user.get("O42"));
            entry43.setText(user.get("O43"));
            entry44.setText(user.get("O44"));
            entry45.setText(user.get("O45"));
            entry46.setText(user.get("O46"));
            entry47.setText(user.get("O47"));
            entry48.setText(user.get("O48"));
            entry49.setText(user.get("O49"));
            entry50.setText(user.get("O50"));




        } catch (Exception e) {
            // As in onStart, any failure during the lookup or field writes ends here with the
            // "Kayıt bulunamadı!" toast and a printed stack trace.
            Toast.makeText(getActivity(), "Kayıt bulunamadı!", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

}
