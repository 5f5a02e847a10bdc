/*
 * Shows a device-check form where four pass/fail radio groups write a check mark or X into fields
 * 10 to 13, so those results are saved along with the typed fields. A click on the record button
 * reads all 51 fields and inserts them locally with the intent's k_id. It then hands the same
 * texts and the intent's lgn to gonder, which posts them as a UTF-8 form from a new thread and
 * shows a toast on failure. onStart and onStop pair the EventBus registration, through which the
 * last sticky MessageEvent fills the report number. The kayitYuklendi flag keeps the one-time
 * record load from overwriting later edits. The extras are read in onCreateView, so onStart, which
 * uses rap, relies on that call having run first.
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
 * This is a form of fifty text fields plus a report number. Saving writes all of them to the local
 * database through DbPerformans and then posts them to a server on a background thread. The first
 * start of the fragment fills the fields from the stored record selected by the intent's "rap"
 * extra.
 */
public class DIJITAL_TANSIYON_ALETI extends Fragment {
    /**
     * Fields 1 to 50 map by number to the keys O1 to O50, both in the upload and in the stored
     * record read by onStart. reportNumberField is bound to editText51 and travels separately as
     * rapor_no. Fields 10 to 13 are written by the radio groups, but what is saved for them is
     * whatever text they hold at click time: the radio choice, a stored value or a user edit.
     */
    EditText measurement1,measurement2,measurement3,measurement4,measurement5,measurement6,measurement7,measurement8,
                        measurement9,measurement10,measurement11,measurement12,measurement13,measurement14,measurement15,
                        measurement16,measurement17,measurement18,measurement19,measurement20, measurement21,measurement22,
                        measurement23,measurement24,measurement25,measurement26,measurement27,measurement28,measurement29,
                        measurement30,measurement31,measurement32,measurement33,measurement34,measurement35,measurement36,
                        measurement37,measurement38,measurement39,measurement40,measurement41,measurement42,measurement43,
                        measurement44,measurement45,measurement46,measurement47,measurement48,measurement49,measurement50,
                        reportNumberField;
    /**
     * Bound to button8; one click triggers both the local insert and the upload.
     */
    Button recordButton;
    /**
     * lgn is sent to the server under the name firma, and rap is the key passed to cihazcek2 when
     * loading. Both are null when their intent extra is absent.
     */
    String lgn,rap;
    /**
     * Goes only to the local insert as its last argument, never to the server; getIntExtra gives 0
     * when the extra is missing.
     */
    int k_id;
    /**
     * False for each new instance and set true on the first onStart, so later starts, such as
     * returning from another screen, skip the reload and keep edits. It is not written to the
     * saved-state Bundle, so a recreated fragment loads the record again.
     */
    boolean kayitYuklendi;

    /**
     * Inflates the form, binds every view, seeds fields 10 to 13 from the radio groups' initial
     * choice, reads the intent extras and wires the save button and radio listeners. It runs
     * before onStart, which needs the bound views and rap set here.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.z_dijital_tansiyon_aleti, container, false);

        // Group 1 drives field 10, group 2 field 11, group 3 field 12 and group 4 field 13.
        RadioGroup radioGroup1 = (RadioGroup)v.findViewById(R.id.radioGroup1);
        RadioGroup radioGroup2 = (RadioGroup)v.findViewById(R.id.radioGroup2);
        RadioGroup radioGroup3 = (RadioGroup)v.findViewById(R.id.radioGroup3);
        RadioGroup radioGroup4 = (RadioGroup)v.findViewById(R.id.radioGroup4);
        // The measurement fields below use editText1 to editText50 in matching order.
        reportNumberField = (EditText)v.findViewById(R.id.editText51);
        measurement1 = (EditText)v.findViewById(R.id.editText1);
        measurement2 = (EditText)v.findViewById(R.id.editText2);
        measurement3 = (EditText)v.findViewById(R.id.editText3);
        measurement4 = (EditText)v.findViewById(R.id.editText4);
        measurement5 = (EditText)v.findViewById(R.id.editText5);
        measurement6 = (EditText)v.findViewById(R.id.editText6);
        measurement7 = (EditText)v.findViewById(R.id.editText7);
        measurement8 = (EditText)v.findViewById(R.id.editText8);
        measurement9 = (EditText)v.findViewById(R.id.editText9);
        measurement10 = (EditText)v.findViewById(R.id.editText10);
        measurement11 = (EditText)v.findViewById(R.id.editText11);
        measurement12 = (EditText)v.findViewById(R.id.editText12);
        measurement13 = (EditText)v.findViewById(R.id.editText13);
        measurement14 = (EditText)v.findViewById(R.id.editText14);
        measurement15 = (EditText)v.findViewById(R.id.editText15);
        measurement16 = (EditText)v.findViewById(R.id.editText16);
        measurement17 = (EditText)v.findViewById(R.id.editText17);
        measurement18 = (EditText)v.findViewById(R.id.editText18);
        measurement19 = (EditText)v.findViewById(R.id.editText19);
        measurement20 = (EditText)v.findViewById(R.id.editText20);
        measurement21 = (EditText)v.findViewById(R.id.editText21);
        measurement22 = (EditText)v.findViewById(R.id.editText22);
        measurement23 = (EditText)v.findViewById(R.id.editText23);
        measurement24 = (EditText)v.findViewById(R.id.editText24);
        measurement25 = (EditText)v.findViewById(R.id.editText25);
        measurement26 = (EditText)v.findViewById(R.id.editText26);
        measurement27 = (EditText)v.findViewById(R.id.editText27);
        measurement28 = (EditText)v.findViewById(R.id.editText28);
        measurement29 = (EditText)v.findViewById(R.id.editText29);
        measurement30 = (EditText)v.findViewById(R.id.editText30);
        measurement31 = (EditText)v.findViewById(R.id.editText31);
        measurement32 = (EditText)v.findViewById(R.id.editText32);
        measurement33= (EditText)v.findViewById(R.id.editText33);
        measurement34 = (EditText)v.findViewById(R.id.editText34);
        measurement35 = (EditText)v.findViewById(R.id.editText35);
        measurement36 = (EditText)v.findViewById(R.id.editText36);
        measurement37 = (EditText)v.findViewById(R.id.editText37);
        measurement38 = (EditText)v.findViewById(R.id.editText38);
        measurement39 = (EditText)v.findViewById(R.id.editText39);
        measurement40 = (EditText)v.findViewById(R.id.editText40);
        measurement41 = (EditText)v.findViewById(R.id.editText41);
        measurement42 = (EditText)v.findViewById(R.id.editText42);
        measurement43 = (EditText)v.findViewById(R.id.editText43);
        measurement44 = (EditText)v.findViewById(R.id.editText44);
        measurement45 = (EditText)v.findViewById(R.id.editText45);
        measurement46 = (EditText)v.findViewById(R.id.editText46);
        measurement47 = (EditText)v.findViewById(R.id.editText47);
        measurement48 = (EditText)v.findViewById(R.id.editText48);
        measurement49 = (EditText)v.findViewById(R.id.editText49);
        measurement50 = (EditText)v.findViewById(R.id.editText50);

        // Here getCheckedRadioButtonId reflects only the layout's initial check, or -1 when none
        // is checked. -1 matches no case and leaves the field as inflated. For example, a layout
        // that checks gecti1 makes field 10 show the check mark before any tap.
        int secilenRadio1 = radioGroup1.getCheckedRadioButtonId();
        switch (secilenRadio1){
            case R.id.gecti1:
                measurement10.setText("\u2714");
                break;
            case R.id.kaldi1:
                measurement10.setText("X");
                break;}

        // The change listeners are attached further down, so without these switches a preset
        // choice would never reach fields 11 to 13.
        int secilenRadio2 = radioGroup2.getCheckedRadioButtonId();
        switch (secilenRadio2){
            case R.id.gecti2:
                measurement11.setText("\u2714");
                break;
            case R.id.kaldi2:
                measurement11.setText("X");
                break;}

        int secilenRadio3 = radioGroup3.getCheckedRadioButtonId();
        switch (secilenRadio3){
            case R.id.gecti3:
                measurement12.setText("\u2714");
                break;
            case R.id.kaldi3:
                measurement12.setText("X");
                break;
        }

        int secilenRadio4 = radioGroup4.getCheckedRadioButtonId();
        switch (secilenRadio4){
            case R.id.gecti4:
                measurement13.setText("\u2714");
                break;
            case R.id.kaldi4:
                measurement13.setText("X");
                break;
        }

        // onCreateView runs while the fragment is attached, so getActivity() returns the host
        // here; the extras are read again each time the view is created.
        final Intent intent = getActivity().getIntent();
        lgn = intent.getStringExtra("lgn");
        k_id = intent.getIntExtra("k_id", 0);
        rap = intent.getStringExtra("rap");

        // The listener reads the fields at click time, so the texts loaded by onStart or typed by
        // the user are what gets saved.
        this.recordButton=(Button)v.findViewById(R.id.button8);
        recordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // These locals feed only the local insert; the upload below reads the fields
                // again.
                String rapor_no = reportNumberField.getText().toString();
                String numara_01 = measurement1.getText().toString();
                String numara_02 = measurement2.getText().toString();
                String numara_03 = measurement3.getText().toString();
                String numara_04 = measurement4.getText().toString();
                String numara_05 = measurement5.getText().toString();
                String numara_06 = measurement6.getText().toString();
                String numara_07 = measurement7.getText().toString();
                String numara_08 = measurement8.getText().toString();
                String numara_09 = measurement9.getText().toString();
                String numara_10 = measurement10.getText().toString();
                String numara_11 = measurement11.getText().toString();
                String numara_12 = measurement12.getText().toString();
                String numara_13 = measurement13.getText().toString();
                String numara_14 = measurement14.getText().toString();
                String numara_15 = measurement15.getText().toString();
                String numara_16 = measurement16.getText().toString();
                String numara_17 = measurement17.getText().toString();
                String numara_18 = measurement18.getText().toString();
                String numara_19 = measurement19.getText().toString();
                String numara_20 = measurement20.getText().toString();
                String numara_21 = measurement21.getText().toString();
                String numara_22 = measurement22.getText().toString();
                String numara_23 = measurement23.getText().toString();
                String numara_24 = measurement24.getText().toString();
                String numara_25 = measurement25.getText().toString();
                String numara_26 = measurement26.getText().toString();
                String numara_27= measurement27.getText().toString();
                String numara_28 = measurement28.getText().toString();
                String numara_29 = measurement29.getText().toString();
                String numara_30 = measurement30.getText().toString();
                String numara_31 = measurement31.getText().toString();
                String numara_32 = measurement32.getText().toString();
                String numara_33 = measurement33.getText().toString();
                String numara_34= measurement34.getText().toString();
                String numara_35 = measurement35.getText().toString();
                String numara_36 = measurement36.getText().toString();
                String numara_37 = measurement37.getText().toString();
                String numara_38 = measurement38.getText().toString();
                String numara_39 = measurement39.getText().toString();
                String numara_40 = measurement40.getText().toString();
                String numara_41 = measurement41.getText().toString();
                String numara_42 = measurement42.getText().toString();
                String numara_43 = measurement43.getText().toString();
                String numara_44 = measurement44.getText().toString();
                String numara_45 = measurement45.getText().toString();
                String numara_46 = measurement46.getText().toString();
                String numara_47 = measurement47.getText().toString();
                String numara_48 = measurement48.getText().toString();
                String numara_49 = measurement49.getText().toString();
                String numara_50 = measurement50.getText().toString();

                // A new DbPerformans is opened for each click with the application context and
                // closed right after the insert.
                DbPerformans dbPerf = new DbPerformans(getActivity().getApplicationContext());
                // The arguments are the 50 field texts in order, then rapor_no, then k_id; the
                // server call sends lgn where this sends k_id.
                dbPerf.cihazEkle(numara_01, numara_02, numara_03, numara_04, numara_05,
                        numara_06, numara_07, numara_08, numara_09,
                        numara_10, numara_11, numara_12, numara_13,
                        numara_14, numara_15, numara_16, numara_17,
                        numara_18, numara_19, numara_20, numara_21,
                        numara_22, numara_23, numara_24, numara_25,
                        numara_26, numara_27, numara_28, numara_29,
                        numara_30, numara_31, numara_32, numara_33,
                        numara_34, numara_35, numara_36, numara_37,
                        numara_38, numara_39, numara_40, numara_41,
                        numara_42, numara_43, numara_44, numara_45,
                        numara_46, numara_47, numara_48, numara_49,numara_50, rapor_no, k_id);
                dbPerf.close();

                // This toast follows only the local insert. The upload starts afterwards; an upload
                // failure or an islem false reply shows the toast
                // "Bir sorun oluştu ve form gönderilemedi!".
                Toast.makeText(getActivity().getApplicationContext(), "Başarıyla Eklendi.", Toast.LENGTH_LONG).show();
                // gonder re-reads the views instead of reusing the locals. Both reads run on the
                // main thread within one click with nothing editing the fields between them, so
                // the database and the server get the same texts. The click returns as soon as
                // gonder has started its thread.
                gonder(
                        measurement1.getText().toString(),
                        measurement2.getText().toString(),
                        measurement3.getText().toString(),
                        measurement4.getText().toString(),
                        measurement5.getText().toString(),
                        measurement6.getText().toString(),
                        measurement7.getText().toString(),
                        measurement8.getText().toString(),
                        measurement9.getText().toString(),
                        measurement10.getText().toString(),
                        measurement11.getText().toString(),
                        measurement12.getText().toString(),
                        measurement13.getText().toString(),
                        measurement14.getText().toString(),
                        measurement15.getText().toString(),
                        measurement16.getText().toString(),
                        measurement17.getText().toString(),
                        measurement18.getText().toString(),
                        measurement19.getText().toString(),
                        measurement20.getText().toString(),
                        measurement21.getText().toString(),
                        measurement22.getText().toString(),
                        measurement23.getText().toString(),
                        measurement24.getText().toString(),
                        measurement25.getText().toString(),
                        measurement26.getText().toString(),
                        measurement27.getText().toString(),
                        measurement28.getText().toString(),
                        measurement29.getText().toString(),
                        measurement30.getText().toString(),
                        measurement31.getText().toString(),
                        measurement32.getText().toString(),
                        measurement33.getText().toString(),
                        measurement34.getText().toString(),
                        measurement35.getText().toString(),
                        measurement36.getText().toString(),
                        measurement37.getText().toString(),
                        measurement38.getText().toString(),
                        measurement39.getText().toString(),
                        measurement40.getText().toString(),
                        measurement41.getText().toString(),
                        measurement42.getText().toString(),
                        measurement43.getText().toString(),
                        measurement44.getText().toString(),
                        measurement45.getText().toString(),
                        measurement46.getText().toString(),
                        measurement47.getText().toString(),
                        measurement48.getText().toString(),
                        measurement49.getText().toString(),
                        measurement50.getText().toString(),
                        reportNumberField.getText().toString(),
                        lgn

                );
            }
        });

        // Keeps field 10 in step with group 1 on every change. A checkedId outside the two cases,
        // such as -1 after clearCheck, leaves the field's text as it was.
        radioGroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.gecti1:
                        measurement10.setText("\u2714");
                        break;
                    case R.id.kaldi1:
                        measurement10.setText("X");
                        break;}
            }
        });

        // Same mapping for group 2 into field 11, overwriting any text typed or loaded there.
        radioGroup2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.gecti2:
                        measurement11.setText("\u2714");
                        break;
                    case R.id.kaldi2:
                        measurement11.setText("X");
                        break;
                }
            }
        });

        // Same mapping for group 3 into field 12.
        radioGroup3.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.gecti3:
                        measurement12.setText("\u2714");
                        break;
                    case R.id.kaldi3:
                        measurement12.setText("X");
                        break;
                }
            }
        });

        // Same mapping for group 4 into field 13.
        radioGroup4.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.gecti4:
                        measurement13.setText("\u2714");
                        break;
                    case R.id.kaldi4:
                        measurement13.setText("X");
                        break;
                }
            }
        });

        // Nothing has been loaded from the database yet; onStart does that after this returns.
        return v;
    }

    /**
     * Takes the 50 field texts in order, the report number and the value sent as firma, and
     * returns at once. All network work and error toasts happen on a new thread. The parameters
     * are final so the anonymous thread can capture them.
     */
    public void gonder(final String n1, final String n2, final String n3, final String n4, final String n5,
                       final String n6, final String n7, final String n8, final String n9, final String n10,
                       final String n11, final String n12, final String n13, final String n14, final String n15,
                       final String n16, final String n17, final String n18, final String n19, final String n20,
                       final String n21, final String n22, final String n23, final String n24, final String n25,
                       final String n26, final String n27, final String n28, final String n29, final String n30,
                       final String n31, final String n32, final String n33, final String n34, final String n35,
                       final String n36, final String n37, final String n38, final String n39, final String n40,
                       final String n41, final String n42, final String n43, final String n44, final String n45,
                       final String n46, final String n47, final String n48, final String n49, final String n50,
                       final String rapno,
                       final String idn) {

        // The application context is taken on the calling thread, while getActivity() is still
        // attached. The thread reuses it for its toasts, because the fragment may be gone by the
        // time the reply arrives.
        final Context baglam = getActivity().getApplicationContext();
        // Each call starts its own thread, so two quick clicks give two inserts and two posts that
        // may finish in either order.
        new Thread() {
            @Override
            public void run() {
                // Looper.prepare gives this worker thread a Looper, which Toast.makeText needs
                // when called off the main thread.
                Looper.prepare();
                String result = null;
                HttpClient httpClient = new DefaultHttpClient();
                // Only the connection timeout is set, at 5000 ms. An unreachable host fails after
                // that, lands in the catch and shows the error toast.
                HttpConnectionParams.setConnectionTimeout(httpClient.getParams(), 5000);
                try {
                    HttpPost httpPost = new HttpPost("https://reports.example/android/performans.php");
                    // 2 is only the initial capacity; the list grows to hold the 52 pairs added
                    // below.
                    List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
                    // Keys O1 to O50 follow the field numbers and are the same keys onStart reads
                    // from the stored record.
                    nameValuePairs.add(new BasicNameValuePair("O1", n1));
                    nameValuePairs.add(new BasicNameValuePair("O2", n2));
                    nameValuePairs.add(new BasicNameValuePair("O3", n3));
                    nameValuePairs.add(new BasicNameValuePair("O4", n4));
                    nameValuePairs.add(new BasicNameValuePair("O5", n5));
                    nameValuePairs.add(new BasicNameValuePair("O6", n6));
                    nameValuePairs.add(new BasicNameValuePair("O7", n7));
                    nameValuePairs.add(new BasicNameValuePair("O8", n8));
                    nameValuePairs.add(new BasicNameValuePair("O9", n9));
                    nameValuePairs.add(new BasicNameValuePair("O10", n10));
                    nameValuePairs.add(new BasicNameValuePair("O11", n11));
                    nameValuePairs.add(new BasicNameValuePair("O12", n12));
                    nameValuePairs.add(new BasicNameValuePair("O13", n13));
                    nameValuePairs.add(new BasicNameValuePair("O14", n14));
                    nameValuePairs.add(new BasicNameValuePair("O15", n15));
                    nameValuePairs.add(new BasicNameValuePair("O16", n16));
                    nameValuePairs.add(new BasicNameValuePair("O17", n17));
                    nameValuePairs.add(new BasicNameValuePair("O18", n18));
                    nameValuePairs.add(new BasicNameValuePair("O19", n19));
                    nameValuePairs.add(new BasicNameValuePair("O20", n20));
                    nameValuePairs.add(new BasicNameValuePair("O21", n21));
                    nameValuePairs.add(new BasicNameValuePair("O22", n22));
                    nameValuePairs.add(new BasicNameValuePair("O23", n23));
                    nameValuePairs.add(new BasicNameValuePair("O24", n24));
                    nameValuePairs.add(new BasicNameValuePair("O25", n25));
                    nameValuePairs.add(new BasicNameValuePair("O26", n26));
                    nameValuePairs.add(new BasicNameValuePair("O27", n27));
                    nameValuePairs.add(new BasicNameValuePair("O28", n28));
                    nameValuePairs.add(new BasicNameValuePair("O29", n29));
                    nameValuePairs.add(new BasicNameValuePair("O30", n30));
                    nameValuePairs.add(new BasicNameValuePair("O31", n31));
                    nameValuePairs.add(new BasicNameValuePair("O32", n32));
                    nameValuePairs.add(new BasicNameValuePair("O33", n33));
                    nameValuePairs.add(new BasicNameValuePair("O34", n34));
                    nameValuePairs.add(new BasicNameValuePair("O35", n35));
                    nameValuePairs.add(new BasicNameValuePair("O36", n36));
                    nameValuePairs.add(new BasicNameValuePair("O37", n37));
                    nameValuePairs.add(new BasicNameValuePair("O38", n38));
                    nameValuePairs.add(new BasicNameValuePair("O39", n39));
                    nameValuePairs.add(new BasicNameValuePair("O40", n40));
                    nameValuePairs.add(new BasicNameValuePair("O41", n41));
                    nameValuePairs.add(new BasicNameValuePair("O42", n42));
                    nameValuePairs.add(new BasicNameValuePair("O43", n43));
                    nameValuePairs.add(new BasicNameValuePair("O44", n44));
                    nameValuePairs.add(new BasicNameValuePair("O45", n45));
                    nameValuePairs.add(new BasicNameValuePair("O46", n46));
                    nameValuePairs.add(new BasicNameValuePair("O47", n47));
                    nameValuePairs.add(new BasicNameValuePair("O48", n48));
                    nameValuePairs.add(new BasicNameValuePair("O49", n49));
                    nameValuePairs.add(new BasicNameValuePair("O50", n50));
                    nameValuePairs.add(new BasicNameValuePair("rapor_no", rapno));
                    // idn carries the lgn extra passed in by the click handler.
                    nameValuePairs.add(new BasicNameValuePair("firma", idn));
                    // The body is encoded as UTF-8 so the check mark and other non-ASCII field
                    // text reach the server intact.
                    httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));

                    // execute blocks this worker thread until a reply arrives or an exception is
                    // thrown; an IOException goes to the outer catch.
                    HttpResponse response = httpClient.execute(httpPost);
                    if (response != null) {
                        InputStream in = response.getEntity().getContent();
                        // With no charset given, InputStreamReader uses the platform default,
                        // which is UTF-8 on Android.
                        BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                        StringBuilder str = new StringBuilder();
                        String line2 = null;
                        try {
                            // A newline is appended to each line, so the text ends in whitespace
                            // that the JSON parser skips.
                            while ((line2 = reader.readLine()) != null) // Read Line by Line
                            {
                                str.append(line2 + "\n"); // Append the response to a string.
                            }
                        } catch (IOException e) {
                            // A read error is only printed. The text read so far is still parsed
                            // below, so a cut-off reply normally fails parsing and ends in the
                            // error toast.
                            e.printStackTrace();
                        } finally {
                            // The stream is closed whether reading finished or failed.
                            try {
                                in.close(); // Close the inputstream.
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        result = str.toString();

                        // The reply is parsed; an "islem" value of false shows the toast
                        // "Bir sorun oluştu ve form gönderilemedi!".
                        JSONArray mJsonArray = new JSONArray(result);
                        // An empty array [] shows no toast, the same as success. A reply that is
                        // not a JSON array, such as the object {"islem":false} or an HTML error
                        // page, throws in the constructor and reaches the catch.
                        if (mJsonArray.length() > 0)
                        {
                            // Only the first element is checked: with
                            // [{"islem":true},{"islem":false}] no toast appears. A first element
                            // without islem, or with a value getBoolean cannot read as a boolean,
                            // throws and goes to the catch.
                            if(!mJsonArray.getJSONObject(0).getBoolean("islem")){
                                // The catch on the closing line takes every Exception from
                                // connecting, reading or parsing. It logs the exception under the
                                // tag Try-Catch Hatası: and shows this same message.
                                Toast.makeText(baglam, "Bir sorun oluştu ve form gönderilemedi!", Toast.LENGTH_SHORT).show();
                            }}} } catch (Exception e) { Log.e("Try-Catch Hatası:", "Hata: " + e); Toast.makeText(baglam, "Bir sorun oluştu ve form gönderilemedi!", Toast.LENGTH_SHORT).show();}
                // quit is called before loop, so loop returns at once instead of blocking, and run
                // then ends.
                Looper.myLooper().quit();
                Looper.loop();  }
        }.start();
    }

    /**
     * sticky = true makes EventBus hand the latest posted MessageEvent to this method as soon as
     * onStart registers. ThreadMode.MAIN keeps the setText call on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent data) {
        // Only the report number field is touched, and the record load in onStart never writes it,
        // so the event's value survives that load.
        reportNumberField.setText(data.getData());}

    /**
     * Registers for events on every start and, on the first start only, fills fields 1 to 50 from
     * the record found by rap.
     */
    @Override
    public void onStart(){
        super.onStart();

        // Registration comes before the early return so every start is paired with the unregister
        // in onStop; registering the same object twice makes EventBus throw.
        EventBus.getDefault().register(this);
        if (kayitYuklendi) return;
        // The flag is set before the load, so a failed lookup is not retried on later starts and
        // its toast appears only once.
        kayitYuklendi = true;
        try {
            DbPerformans dbPerf = new DbPerformans(getActivity().getApplicationContext());
            // Any exception in the lookup or while filling, including a NullPointerException if
            // the map is null, lands in the catch and shows Kayıt bulunamadı!. Fields set before
            // the failure keep their new text.
            HashMap<String, String> dbrcek = dbPerf.cihazcek2(rap);
            // A key missing from the map yields null, and TextView.setText(null) shows empty text,
            // so an absent key clears its field instead of throwing.
            measurement1.setText(dbrcek.get("O1"));
            measurement2.setText(dbrcek.get("O2"));
            measurement3.setText(dbrcek.get("O3"));
            measurement4.setText(dbrcek.get("O4"));
            measurement5.setText(dbrcek.get("O5"));
            measurement6.setText(dbrcek.get("O6"));
            measurement7.setText(dbrcek.get("O7"));
            measurement8.setText(dbrcek.get("O8"));
            measurement9.setText(dbrcek.get("O9"));
            // Fields 10 to 13 are overwritten with the stored text after onCreateView seeded them
            // from the radio groups. The radio buttons are not changed, so they can disagree with
            // the loaded text until one is tapped.
            measurement10.setText(dbrcek.get("O10"));
            measurement11.setText(dbrcek.get("O11"));
            measurement12.setText(dbrcek.get("O12"));
            measurement13.setText(dbrcek.get("O13"));
            measurement14.setText(dbrcek.get("O14"));
            measurement15.setText(dbrcek.get("O15"));
            measurement16.setText(dbrcek.get("O16"));
            measurement17.setText(dbrcek.get("O17"));
            measurement18.setText(dbrcek.get("O18"));
            measurement19.setText(dbrcek.get("O19"));
            measurement20.setText(dbrcek.get("O20"));
            measurement21.setText(dbrcek.get("O21"));
            measurement22.setText(dbrcek.get("O22"));
            measurement23.setText(dbrcek.get("O23"));
            measurement24.setText(dbrcek.get("O24"));
            measurement25.setText(dbrcek.get("O25"));
            measurement26.setText(dbrcek.get("O26"));
            measurement27.setText(dbrcek.get("O27"));
            measurement28.setText(dbrcek.get("O28"));
            measurement29.setText(dbrcek.get("O29"));
            measurement30.setText(dbrcek.get("O30"));
            measurement31.setText(dbrcek.get("O31"));
            measurement32.setText(dbrcek.get("O32"));
            measurement33.setText(dbrcek.get("O33"));
            measurement34.setText(dbrcek.get("O34"));
            measurement35.setText(dbrcek.get("O35"));
            measurement36.setText(dbrcek.get("O36"));
            measurement37.setText(dbrcek.get("O37"));
            measurement38.setText(dbrcek.get("O38"));
            measurement39.setText(dbrcek.get("O39"));
            measurement40.setText(dbrcek.get("O40"));
            measurement41.setText(dbrcek.get("O41"));
            measurement42.setText(dbrcek.get("O42"));
            measurement43.setText(dbrcek.get("O43"));
            measurement44.setText(dbrcek.get("O44"));
            measurement45.setText(dbrcek.get("O45"));
            measurement46.setText(dbrcek.get("O46"));
            measurement47.setText(dbrcek.get("O47"));
            measurement48.setText(dbrcek.get("O48"));
            measurement49.setText(dbrcek.get("O49"));
            measurement50.setText(dbrcek.get("O50"));
        }
        catch (Exception e) {
            Toast.makeText(getActivity(), "Kayıt bulunamadı!", Toast.LENGTH_SHORT).show();
            e.printStackTrace();}
    }

    /**
     * Unregistering here stops MessageEvents from reaching reportNumberField while the fragment is
     * stopped, and lets the next onStart register again without error.
     */
    @Override
    public void onStop(){
        super.onStop();
        EventBus.getDefault().unregister(this);
        if (kayitYuklendi) return;
        try {
            // This reloads the fields from the record for rap, exactly as onStart does, but only
            // if onStart has not loaded it yet, so unsaved text is kept when the fragment stops.
            // It uses the same toast on failure.
            DbPerformans dbPerf = new DbPerformans(getActivity().getApplicationContext());
            HashMap<String, String> dbrcek = dbPerf.cihazcek2(rap);
            measurement1.setText(dbrcek.get("O1"));
            measurement2.setText(dbrcek.get("O2"));
            measurement3.setText(dbrcek.get("O3"));
            measurement4.setText(dbrcek.get("O4"));
            measurement5.setText(dbrcek.get("O5"));
            measurement6.setText(dbrcek.get("O6"));
            measurement7.setText(dbrcek.get("O7"));
            measurement8.setText(dbrcek.get("O8"));
            measurement9.setText(dbrcek.get("O9"));
            measurement10.setText(dbrcek.get("O10"));
            measurement11.setText(dbrcek.get("O11"));
            measurement12.setText(dbrcek.get("O12"));
            measurement13.setText(dbrcek.get("O13"));
            measurement14.setText(dbrcek.get("O14"));
            measurement15.setText(dbrcek.get("O15"));
            measurement16.setText(dbrcek.get("O16"));
            measurement17.setText(dbrcek.get("O17"));
            measurement18.setText(dbrcek.get("O18"));
            measurement19.setText(dbrcek.get("O19"));
            measurement20.setText(dbrcek.get("O20"));
            measurement21.setText(dbrcek.get("O21"));
            measurement22.setText(dbrcek.get("O22"));
            measurement23.setText(dbrcek.get("O23"));
            measurement24.setText(dbrcek.get("O24"));
            measurement25.setText(dbrcek.get("O25"));
            measurement26.setText(dbrcek.get("O26"));
            measurement27.setText(dbrcek.get("O27"));
            measurement28.setText(dbrcek.get("O28"));
            measurement29.setText(dbrcek.get("O29"));
            measurement30.setText(dbrcek.get("O30"));
            measurement31.setText(dbrcek.get("O31"));
            measurement32.setText(dbrcek.get("O32"));
            measurement33.setText(dbrcek.get("O33"));
            measurement34.setText(dbrcek.get("O34"));
            measurement35.setText(dbrcek.get("O35"));
            measurement36.setText(dbrcek.get("O36"));
            measurement37.setText(dbrcek.get("O37"));
            measurement38.setText(dbrcek.get("O38"));
            measurement39.setText(dbrcek.get("O39"));
            measurement40.setText(dbrcek.get("O40"));
            measurement41.setText(dbrcek.get("O41"));
            measurement42.setText(dbrcek.get("O42"));
            measurement43.setText(dbrcek.get("O43"));
            measurement44.setText(dbrcek.get("O44"));
            measurement45.setText(dbrcek.get("O45"));
            measurement46.setText(dbrcek.get("O46"));
            measurement47.setText(dbrcek.get("O47"));
            measurement48.setText(dbrcek.get("O48"));
            measurement49.setText(dbrcek.get("O49"));
            measurement50.setText(dbrcek.get("O50"));
        }
        catch (Exception e) {
            Toast.makeText(getActivity(), "Kayıt bulunamadı!", Toast.LENGTH_SHORT).show();
            e.printStackTrace();}
    }
}
