/*
 * Drives a form screen with fifty text fields, a report number field and eight radio groups whose
 * two buttons write a check mark or an X into fields 11 to 18. onCreateView binds every view,
 * reads the intent extras lgn, k_id and rap, and wires the listeners. A save click inserts the
 * field texts and k_id into DbPerformans on the main thread, then passes the same texts plus lgn
 * to gonder, which posts them from a worker thread and checks the JSON reply. onStart registers
 * for a sticky MessageEvent that sets the report field, then loads the record stored under rap
 * once, guarded by kayitYuklendi. onStop unregisters, so register and unregister stay paired
 * across starts.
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
 * A form with fifty value fields and a report number. Saving inserts a row into the local
 * DbPerformans database and posts the same values to the server. The fields are filled from the
 * stored record the first time the fragment starts.
 */
public class BENMARI extends Fragment {

    /**
     * Read from the intent extra "lgn" in onCreateView and passed to gonder, which sends it as the
     * "firma" form value; getStringExtra gives null when the extra is absent.
     */
    String lgn;
    /**
     * Intent extra "k_id", or 0 when the extra is absent. It goes into every local insert but is
     * not part of the form post.
     */
    int k_id;
    /**
     * Set to true by onStart just before its first record load, so later starts skip the load. It
     * lives on the fragment instance, not on the view, and nothing in this class sets it back to
     * false.
     */
    boolean kayitYuklendi;
    /**
     * Report key from the intent extra "rap". It is used only to look up the stored record in
     * onStart and onStop. Saving uses the text of reportNoField instead, which the sticky event
     * can replace, so the key loaded from and the key saved under can differ.
     */
    String rap;
    /**
     * Report number field, bound to editText51. onEvent writes it, and the save click reads it for
     * both the local insert and the upload.
     */
    EditText reportNoField;
    /**
     * Field n is bound to editTextn and pairs with the key "On" in the stored map and in the form
     * post, so field 7 is read back from "O7" and sent as "O7". Fields 11 to 18 are also written
     * by the radio groups.
     */
    EditText performanceValue1,performanceValue2,performanceValue3,performanceValue4,performanceValue5,performanceValue6,performanceValue7,performanceValue8,performanceValue9,performanceValue10,performanceValue11,performanceValue12,performanceValue13,performanceValue14,performanceValue15,performanceValue16,performanceValue17,performanceValue18,performanceValue19,performanceValue20,performanceValue21,performanceValue22,performanceValue23,performanceValue24,performanceValue25,performanceValue26,performanceValue27,performanceValue28,performanceValue29,performanceValue30,performanceValue31,performanceValue32,performanceValue33,performanceValue34,performanceValue35,performanceValue36,performanceValue37,performanceValue38,performanceValue39,performanceValue40,performanceValue41,performanceValue42,performanceValue43,performanceValue44,performanceValue45,performanceValue46,performanceValue47,performanceValue48,performanceValue49,performanceValue50;
    /**
     * Inflates the layout, binds all views, copies the radio groups' current choice into fields 11
     * to 18, reads the intent extras and wires the save button and the radio listeners; only the
     * upload started by gonder leaves the main thread.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; passing true would attach it twice.
        View myView = inflater.inflate(R.layout.z_benmari, container, false);
        // Group n feeds field 10 + n: group 1 writes field 11, group 8 writes field 18.
        RadioGroup radioGroup1 = myView.findViewById(R.id.radioGroup1);
        RadioGroup radioGroup2 = myView.findViewById(R.id.radioGroup2);
        RadioGroup radioGroup3 = myView.findViewById(R.id.radioGroup3);
        RadioGroup radioGroup4 = myView.findViewById(R.id.radioGroup4);

        RadioGroup radioGroup5 = myView.findViewById(R.id.radioGroup5);
        RadioGroup radioGroup6 = myView.findViewById(R.id.radioGroup6);
        RadioGroup radioGroup7 = myView.findViewById(R.id.radioGroup7);
        RadioGroup radioGroup8 = myView.findViewById(R.id.radioGroup8);

        // The report number uses editText51, the id after the fifty value fields.
        reportNoField = myView.findViewById(R.id.editText51);

        // The binding order here sets the O1 to O50 order used by the insert, the upload and the
        // load; swapping two ids moves their values to each other's keys everywhere.
        performanceValue1 = myView.findViewById(R.id.editText1);
        performanceValue2 = myView.findViewById(R.id.editText2);
        performanceValue3 = myView.findViewById(R.id.editText3);
        performanceValue4 = myView.findViewById(R.id.editText4);
        performanceValue5 = myView.findViewById(R.id.editText5);
        performanceValue6 = myView.findViewById(R.id.editText6);
        performanceValue7 = myView.findViewById(R.id.editText7);
        performanceValue8 = myView.findViewById(R.id.editText8);
        performanceValue9 = myView.findViewById(R.id.editText9);
        performanceValue10 = myView.findViewById(R.id.editText10);
        performanceValue11 = myView.findViewById(R.id.editText11);
        performanceValue12 = myView.findViewById(R.id.editText12);
        performanceValue13 = myView.findViewById(R.id.editText13);
        performanceValue14 = myView.findViewById(R.id.editText14);
        performanceValue15 = myView.findViewById(R.id.editText15);
        performanceValue16 = myView.findViewById(R.id.editText16);
        performanceValue17 = myView.findViewById(R.id.editText17);
        performanceValue18 = myView.findViewById(R.id.editText18);
        performanceValue19 = myView.findViewById(R.id.editText19);
        performanceValue20 = myView.findViewById(R.id.editText20);
        performanceValue21 = myView.findViewById(R.id.editText21);
        performanceValue22 = myView.findViewById(R.id.editText22);
        performanceValue23 = myView.findViewById(R.id.editText23);
        performanceValue24 = myView.findViewById(R.id.editText24);
        performanceValue25 = myView.findViewById(R.id.editText25);
        performanceValue26 = myView.findViewById(R.id.editText26);
        performanceValue27 = myView.findViewById(R.id.editText27);
        performanceValue28 = myView.findViewById(R.id.editText28);
        performanceValue29 = myView.findViewById(R.id.editText29);
        performanceValue30 = myView.findViewById(R.id.editText30);
        performanceValue31 = myView.findViewById(R.id.editText31);
        performanceValue32 = myView.findViewById(R.id.editText32);
        performanceValue33 = myView.findViewById(R.id.editText33);
        performanceValue34 = myView.findViewById(R.id.editText34);
        performanceValue35 = myView.findViewById(R.id.editText35);
        performanceValue36 = myView.findViewById(R.id.editText36);
        performanceValue37 = myView.findViewById(R.id.editText37);
        performanceValue38 = myView.findViewById(R.id.editText38);
        performanceValue39 = myView.findViewById(R.id.editText39);
        performanceValue40 = myView.findViewById(R.id.editText40);
        performanceValue41 = myView.findViewById(R.id.editText41);
        performanceValue42 = myView.findViewById(R.id.editText42);
        performanceValue43 = myView.findViewById(R.id.editText43);
        performanceValue44 = myView.findViewById(R.id.editText44);
        performanceValue45 = myView.findViewById(R.id.editText45);
        performanceValue46 = myView.findViewById(R.id.editText46);
        performanceValue47 = myView.findViewById(R.id.editText47);
        performanceValue48 = myView.findViewById(R.id.editText48);
        performanceValue49 = myView.findViewById(R.id.editText49);
        performanceValue50 = myView.findViewById(R.id.editText50);

        // getCheckedRadioButtonId returns -1 when no button is checked, which matches neither
        // case, so the field keeps its layout text. This pass copies the state the layout was
        // inflated with; later changes go through the listeners further down. onStart runs after
        // this and, on a successful load, overwrites fields 11 to 18 with the stored text.
        int secilenRadio1 = radioGroup1.getCheckedRadioButtonId();
        switch (secilenRadio1) {
            case R.id.gecti1:
                performanceValue11.setText("\u2714");
                break;
            case R.id.kaldi1:
                performanceValue11.setText("X");
                break;
        }
        // Same mapping for group 2 into field 12; the eight blocks differ only in their numbers.
        int secilenRadio2 = radioGroup2.getCheckedRadioButtonId();
        switch (secilenRadio2) {
            case R.id.gecti2:
                performanceValue12.setText("\u2714");
                break;
            case R.id.kaldi2:
                performanceValue12.setText("X");
                break;
        }
        int secilenRadio3 = radioGroup3.getCheckedRadioButtonId();
        switch (secilenRadio3) {
            case R.id.gecti3:
                performanceValue13.setText("\u2714");
                break;
            case R.id.kaldi3:
                performanceValue13.setText("X");
                break;
        }
        int secilenRadio4 = radioGroup4.getCheckedRadioButtonId();
        switch (secilenRadio4) {
            case R.id.gecti4:
                performanceValue14.setText("\u2714");
                break;
            case R.id.kaldi4:
                performanceValue14.setText("X");
                break;
        }
        int secilenRadio5 = radioGroup5.getCheckedRadioButtonId();
        switch (secilenRadio5) {
            case R.id.gecti5:
                performanceValue15.setText("\u2714");
                break;
            case R.id.kaldi5:
                performanceValue15.setText("X");
                break;
        }
        int secilenRadio6 = radioGroup6.getCheckedRadioButtonId();
        switch (secilenRadio6) {
            case R.id.gecti6:
                performanceValue16.setText("\u2714");
                break;
            case R.id.kaldi6:
                performanceValue16.setText("X");
                break;
        }
        int secilenRadio7 = radioGroup7.getCheckedRadioButtonId();
        switch (secilenRadio7) {
            case R.id.gecti7:
                performanceValue17.setText("\u2714");
                break;
            case R.id.kaldi7:
                performanceValue17.setText("X");
                break;
        }
        int secilenRadio8 = radioGroup8.getCheckedRadioButtonId();
        switch (secilenRadio8) {
            case R.id.gecti8:
                performanceValue18.setText("\u2714");
                break;
            case R.id.kaldi8:
                performanceValue18.setText("X");
                break;
        }

        // getActivity() is non-null here because onCreateView runs while the fragment is attached.
        // The extras are read each time the view is created, and lgn and k_id keep these values
        // for every later save.
        Intent intent = getActivity().getIntent();
        lgn = intent.getStringExtra("lgn");
        // The second argument is the default, so a missing k_id is stored as 0.
        k_id = intent.getIntExtra("k_id",0);
        rap = intent.getStringExtra("rap");
        // button8 is the save button; its field is declared after the methods of this class.
        saveButton = (Button) myView.findViewById(R.id.button8);
        saveButton.setOnClickListener(new View.OnClickListener() {

            // Saves locally first, then uploads. The insert and its success toast finish before
            // gonder starts, so the toast reports only the local insert, and a failed upload
            // leaves the inserted row in place.
            @Override
            public void onClick(View v) {

                // This local rap shadows the field of the same name: the insert stores the report
                // field's current text, not the intent extra.
                String rap = reportNoField.getText().toString();
                // getText().toString() on an EditText gives the current text, so an untouched
                // field yields an empty string rather than null.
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
                String O11 = performanceValue11.getText().toString();
                String O12 = performanceValue12.getText().toString();
                String O13 = performanceValue13.getText().toString();
                String O14 = performanceValue14.getText().toString();
                String O15 = performanceValue15.getText().toString();
                String O16 = performanceValue16.getText().toString();
                String O17 = performanceValue17.getText().toString();
                String O18 = performanceValue18.getText().toString();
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


                // A new helper is built for this save and closed right after the insert; the
                // insert runs synchronously on the main thread inside this click.
                DbPerformans db3 = new DbPerformans(getActivity().getApplicationContext());
                // The values go in O1 to O50 order, followed by the report text and then k_id.
                db3.cihazEkle(O1, O2, O3, O4, O5, O6, O7, O8, O9, O10, O11, O12, O13, O14, O15, O16, O17, O18, O19, O20, O21, O22, O23, O24, O25, O26, O27, O28, O29, O30, O31, O32, O33, O34, O35, O36, O37, O38, O39, O40, O41, O42, O43, O44, O45, O46, O47, O48, O49, O50, rap, k_id);
                db3.close();
                // Uses the application context, and is shown before the upload starts, so it
                // confirms only the local insert.
                Toast.makeText(getActivity().getApplicationContext(),"Başarıyla Eklendi.", Toast.LENGTH_LONG).show();

                // The fields are read a second time for the upload. Both reads run in the same
                // click on the main thread with nothing changing the fields in between, so they
                // match the values just inserted.
                String performance1 = performanceValue1.getText().toString();
                String performance2 = performanceValue2.getText().toString();
                String performance3 = performanceValue3.getText().toString();
                String performance4 = performanceValue4.getText().toString();
                String performance5 = performanceValue5.getText().toString();
                String performance6 = performanceValue6.getText().toString();
                String performance7 = performanceValue7.getText().toString();
                String performance8 = performanceValue8.getText().toString();
                String performance9 = performanceValue9.getText().toString();
                String performance10 = performanceValue10.getText().toString();
                String performance11 = performanceValue11.getText().toString();
                String performance12 = performanceValue12.getText().toString();
                String performance13 = performanceValue13.getText().toString();
                String performance14 = performanceValue14.getText().toString();
                String performance15 = performanceValue15.getText().toString();
                String performance16 = performanceValue16.getText().toString();
                String performance17 = performanceValue17.getText().toString();
                String performance18 = performanceValue18.getText().toString();
                String performance19 = performanceValue19.getText().toString();
                String performance20 = performanceValue20.getText().toString();
                String performance21 = performanceValue21.getText().toString();
                String performance22 = performanceValue22.getText().toString();
                String performance23 = performanceValue23.getText().toString();
                String performance24 = performanceValue24.getText().toString();
                String performance25 = performanceValue25.getText().toString();
                String performance26 = performanceValue26.getText().toString();
                String performance27 = performanceValue27.getText().toString();
                String performance28 = performanceValue28.getText().toString();
                String performance29 = performanceValue29.getText().toString();
                String performance30 = performanceValue30.getText().toString();
                String performance31 = performanceValue31.getText().toString();
                String performance32 = performanceValue32.getText().toString();
                String performance33 = performanceValue33.getText().toString();
                String performance34 = performanceValue34.getText().toString();
                String performance35 = performanceValue35.getText().toString();
                String performance36 = performanceValue36.getText().toString();
                String performance37 = performanceValue37.getText().toString();
                String performance38 = performanceValue38.getText().toString();
                String performance39 = performanceValue39.getText().toString();
                String performance40 = performanceValue40.getText().toString();
                String performance41 = performanceValue41.getText().toString();
                String performance42 = performanceValue42.getText().toString();
                String performance43 = performanceValue43.getText().toString();
                String performance44 = performanceValue44.getText().toString();
                String performance45 = performanceValue45.getText().toString();
                String performance46 = performanceValue46.getText().toString();
                String performance47 = performanceValue47.getText().toString();
                String performance48 = performanceValue48.getText().toString();
                String performance49 = performanceValue49.getText().toString();
                String performance50 = performanceValue50.getText().toString();
                // Same text as the local rap above; both come from reportNoField.
                String report = reportNoField.getText().toString();

                // lgn fills the firma slot. gonder returns at once, so this click handler ends
                // before any network work happens.
                gonder(performance1, performance2, performance3, performance4, performance5, performance6, performance7, performance8, performance9, performance10, performance11, performance12, performance13, performance14, performance15, performance16, performance17, performance18, performance19, performance20, performance21, performance22, performance23, performance24, performance25, performance26, performance27, performance28, performance29, performance30, performance31, performance32, performance33, performance34, performance35, performance36, performance37, performance38, performance39, performance40, performance41, performance42, performance43, performance44, performance45, performance46, performance47, performance48, performance49, performance50, report, lgn);

            }
            });

                // Keeps field 11 in step with every later change of group 1. Clearing the group
                // calls this with -1, which matches no case and leaves the field as it was. The
                // parameter shadows the local group and is not read.
                radioGroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    public void onCheckedChanged(RadioGroup radioGroup1, int i){
                        switch (i) {
                            case R.id.gecti1:
                                performanceValue11.setText("\u2714");
                                break;
                            case R.id.kaldi1:
                                performanceValue11.setText("X");
                                break;
                        }
                    }
                });
                // Group 2 into field 12, with the same two cases and the same -1 behaviour.
                radioGroup2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    public void onCheckedChanged(RadioGroup radioGroup2, int i){
                        switch (i) {
                            case R.id.gecti2:
                                performanceValue12.setText("\u2714");
                                break;
                            case R.id.kaldi2:
                                performanceValue12.setText("X");
                                break;
                        }
                    }
                });
                // Group 3 into field 13.
                radioGroup3.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    public void onCheckedChanged(RadioGroup radioGroup3, int i){
                        switch (i) {
                            case R.id.gecti3:
                                performanceValue13.setText("\u2714");
                                break;
                            case R.id.kaldi3:
                                performanceValue13.setText("X");
                                break;
                        }
                    }
                });
                // Group 4 into field 14.
                radioGroup4.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    public void onCheckedChanged(RadioGroup radioGroup4, int i){
                        switch (i) {
                            case R.id.gecti4:
                                performanceValue14.setText("\u2714");
                                break;
                            case R.id.kaldi4:
                                performanceValue14.setText("X");
                                break;
                        }
                    }
                });
                // Group 5 into field 15.
                radioGroup5.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    public void onCheckedChanged(RadioGroup radioGroup5, int i){
                        switch (i) {
                            case R.id.gecti5:
                                performanceValue15.setText("\u2714");
                                break;
                            case R.id.kaldi5:
                                performanceValue15.setText("X");
                                break;
                        }
                    }
                });
                // Group 6 into field 16.
                radioGroup6.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    public void onCheckedChanged(RadioGroup radioGroup6, int i){
                        switch (i) {
                            case R.id.gecti6:
                                performanceValue16.setText("\u2714");
                                break;
                            case R.id.kaldi6:
                                performanceValue16.setText("X");
                                break;
                        }
                    }
                });
                // Group 7 into field 17.
                radioGroup7.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    public void onCheckedChanged(RadioGroup radioGroup7, int i){
                        switch (i) {
                            case R.id.gecti7:
                                performanceValue17.setText("\u2714");
                                break;
                            case R.id.kaldi7:
                                performanceValue17.setText("X");
                                break;
                        }
                    }
                });
                // Group 8 into field 18, the last radio-driven field; fields 1 to 10 and 19 to 50
                // are filled only by typing or by the stored record.
                radioGroup8.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    public void onCheckedChanged(RadioGroup radioGroup8, int i){
                        switch (i) {
                            case R.id.gecti8:
                                performanceValue18.setText("\u2714");
                                break;
                            case R.id.kaldi8:
                                performanceValue18.setText("X");
                                break;
                        }
                    }
                });

        // The field references bound above point into this view; onStart, onStop and the click
        // handler all rely on them.
        return myView;
    }

    /**
     * Sends the 50 values plus rapor_no and firma as a URL-encoded form POST on a new thread,
     * because network I/O on the main thread throws NetworkOnMainThreadException. The method
     * returns at once. Nothing about the outcome reaches the caller; every failure ends in the
     * log, and an upload failure or an islem false reply shows the toast
     * "Bir sorun oluştu ve form gönderilemedi!".
     */
    public void gonder(final String O1, final String O2, final String O3, final String O4, final String O5, final String O6, final String O7, final String O8, final String O9, final String O10, final String O11, final String O12, final String O13, final String O14, final String O15, final String O16, final String O17, final String O18, final String O19, final String O20, final String O21, final String O22, final String O23, final String O24, final String O25, final String O26, final String O27, final String O28, final String O29, final String O30, final String O31, final String O32, final String O33, final String O34, final String O35, final String O36, final String O37, final String O38, final String O39, final String O40, final String O41, final String O42, final String O43, final String O44, final String O45, final String O46, final String O47, final String O48, final String O49, final String O50, final String rapor_no, final String firma) {
        // Captured on the calling thread while the fragment is attached, because getActivity() can
        // return null once the fragment detaches while the worker is still running. The
        // application context outlives the fragment and is what both toasts use.
        final Context baglam = getActivity().getApplicationContext();
        // One new thread per call, so two quick saves start two independent uploads with no
        // ordering between them or their toasts.
        Thread thread = new Thread(){
            public void run() {
                // Gives this worker its own Looper so Toast.makeText can be called from it; Toast
                // throws on a thread that has not called Looper.prepare.
                Looper.prepare();
                HttpClient httpclient = new DefaultHttpClient();
                // setConnectionTimeout bounds only connection setup, to 5000 ms; waiting for the
                // reply falls under the socket timeout, which these params leave at the client
                // default.
                HttpConnectionParams.setConnectionTimeout(httpclient.getParams(), 5000); // Timeout Limit
                HttpResponse response;
                try {

                    // One POST per save, to a fixed endpoint; no retry is attempted on failure.
                    HttpPost httpPost = new HttpPost("https://api.example/android/performans.php");

                    // The 2 is only an initial capacity; the list grows to hold all 52 pairs.
                    List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
                    // Form keys O1 to O50 are the same strings onStart reads from the stored map.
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
                    // rapor_no is the report field text as it was at click time.
                    nameValuePairs.add(new BasicNameValuePair("rapor_no", rapor_no));
                    // firma carries the lgn intent extra passed in by the save click.
                    nameValuePairs.add(new BasicNameValuePair("firma", firma));

                    // Encodes every pair as UTF-8, so the check mark written into fields 11 to 18
                    // is sent as %E2%9C%94. The constructor can throw
                    // UnsupportedEncodingException, which the outer catch handles.
                    httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs,"UTF-8"));
                    // Blocks this worker until the reply arrives or an exception is thrown; the
                    // main thread is not held.
                    response = httpclient.execute(httpPost);

                    if (response != null) {
                        // getEntity() can be null for a reply without a body; the
                        // NullPointerException then goes to the outer catch and shows the failure
                        // toast.
                        InputStream in = response.getEntity().getContent(); //Get the data in the entity

                        // Each line is appended with a trailing newline, so a one-line reply
                        // [{"islem":true}] becomes that text plus a newline; the JSON parser
                        // ignores the trailing whitespace.
                        BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                        StringBuilder sb = new StringBuilder();
                        String satirlar;

                        try {

                            while ((satirlar = reader.readLine()) != null) {
                                sb.append(satirlar + "\n");
                            }

                        } catch (IOException e) {

                            // A read error keeps the text read so far and goes on to parse it; if
                            // that text is not a whole JSON array, the parse throws into the outer
                            // catch.
                            e.printStackTrace();

                        } finally {

                            try {

                                // Closed in finally, so the stream is released whether or not the
                                // read loop failed.
                                in.close();

                            } catch (IOException e) {

                                e.printStackTrace();

                            }

                        }

                        String json = sb.toString();
                        // The reply must be a JSON array; a JSON object or plain text throws
                        // JSONException, which the outer catch turns into the failure toast.
                        JSONArray parcala = new JSONArray(json);

                        // An empty array [] counts as neither success nor failure, so no toast is
                        // shown.
                        if(parcala.length() > 0){
                            // Only the first element is read. [{"islem":false}] gives false and
                            // the toast below; [{"islem":true}] shows nothing; a missing islem, or
                            // one that is neither a boolean nor the string true or false, throws
                            // into the outer catch.
                            boolean dogruluk = parcala.getJSONObject(0).getBoolean("islem");
                            if(!dogruluk){
                                Toast.makeText(baglam, "Bir sorun oluştu ve form gönderilemedi!", Toast.LENGTH_SHORT).show();
                            }
                        }

                    }

                } catch(Exception e) {
                    // Every connection, encoding, read and parse failure ends here. It is logged
                    // and the user gets the toast "Bir sorun oluştu ve form gönderilemedi!".
                    Log.e("Try-Catch Hatası:", "Hata: "+e);
                    Toast.makeText(baglam, "Bir sorun oluştu ve form gönderilemedi!", Toast.LENGTH_SHORT).show();
                }

                // After quit, loop() finds the queue quitting and returns instead of blocking, so
                // the worker thread ends rather than waiting for messages.
                Looper.myLooper().quit();
                Looper.loop(); //Loop in the message queue
            }
        };

        // start returns at once; the upload, the reply check and any toast all happen later on the
        // worker.
        thread.start();
    }

    /**
     * Bound to button8 in onCreateView and kept so its click listener stays attached to the view.
     */
    Button saveButton;

    /**
     * sticky = true delivers the last posted MessageEvent as soon as onStart registers, and
     * ThreadMode.MAIN runs this on the main thread, where setText is allowed. Each delivery
     * replaces the report text, including anything typed there.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent data) {
        reportNoField.setText(data.getData());
    }
    /**
     * Runs after onCreateView has bound the fields, so the field references used below are set.
     */
    @Override
    public void onStart(){
        super.onStart();
        // Registering delivers any sticky MessageEvent to onEvent before the record load below.
        // EventBus rejects registering the same subscriber twice, so this must stay paired with
        // the unregister in onStop.
        EventBus.getDefault().register(this);
        // The flag is set before the load, not after it succeeds, so a failed lookup is not
        // retried on the next start.
        if (kayitYuklendi) return;
        kayitYuklendi = true;
        try {
            // Uses the intent's rap, not the report field, which the sticky event above may
            // already have changed.
            String rapor = rap;
            DbPerformans db = new DbPerformans(getActivity().getApplicationContext());
            // If cihazcek2 throws or returns null, the catch shows "Kayıt bulunamadı!" before any
            // field is changed, because the first detay.get already fails on a null map.
            HashMap<String, String> detay = db.cihazcek2(rapor);
            // A key missing from the map gives null; TextView.setText turns a null text into an
            // empty one, so the field is cleared rather than left as it was.
            performanceValue1.setText(detay.get("O1"));
            performanceValue2.setText(detay.get("O2"));
            performanceValue3.setText(detay.get("O3"));
            performanceValue4.setText(detay.get("O4"));
            performanceValue5.setText(detay.get("O5"));
            performanceValue6.setText(detay.get("O6"));
            performanceValue7.setText(detay.get("O7"));
            performanceValue8.setText(detay.get("O8"));
            performanceValue9.setText(detay.get("O9"));
            performanceValue10.setText(detay.get("O10"));
            // Fields 11 to 18 are overwritten here too, replacing the marks copied from the radio
            // groups in onCreateView; the radio groups themselves are not changed to match.
            performanceValue11.setText(detay.get("O11"));
            performanceValue12.setText(detay.get("O12"));
            performanceValue13.setText(detay.get("O13"));
            performanceValue14.setText(detay.get("O14"));
            performanceValue15.setText(detay.get("O15"));
            performanceValue16.setText(detay.get("O16"));
            performanceValue17.setText(detay.get("O17"));
            performanceValue18.setText(detay.get("O18"));
            performanceValue19.setText(detay.get("O19"));
            performanceValue20.setText(detay.get("O20"));
            performanceValue21.setText(detay.get("O21"));
            performanceValue22.setText(detay.get("O22"));
            performanceValue23.setText(detay.get("O23"));
            performanceValue24.setText(detay.get("O24"));
            performanceValue25.setText(detay.get("O25"));
            performanceValue26.setText(detay.get("O26"));
            performanceValue27.setText(detay.get("O27"));
            performanceValue28.setText(detay.get("O28"));
            performanceValue29.setText(detay.get("O29"));
            performanceValue30.setText(detay.get("O30"));
            performanceValue31.setText(detay.get("O31"));
            performanceValue32.setText(detay.get("O32"));
            performanceValue33.setText(detay.get("O33"));
            performanceValue34.setText(detay.get("O34"));
            performanceValue35.setText(detay.get("O35"));
            performanceValue36.setText(detay.get("O36"));
            performanceValue37.setText(detay.get("O37"));
            performanceValue38.setText(detay.get("O38"));
            performanceValue39.setText(detay.get("O39"));
            performanceValue40.setText(detay.get("O40"));
            performanceValue41.setText(detay.get("O41"));
            performanceValue42.setText(detay.get("O42"));
            performanceValue43.setText(detay.get("O43"));
            performanceValue44.setText(detay.get("O44"));
            performanceValue45.setText(detay.get("O45"));
            performanceValue46.setText(detay.get("O46"));
            performanceValue47.setText(detay.get("O47"));
            performanceValue48.setText(detay.get("O48"));
            performanceValue49.setText(detay.get("O49"));
            performanceValue50.setText(detay.get("O50"));
        } catch (Exception ex) {
            // getActivity() is used directly because during onStart the fragment is attached.
            Toast.makeText(getActivity(), "Kayıt bulunamadı!", Toast.LENGTH_SHORT).show();
            ex.printStackTrace();
        }

    }

    /**
     * Mirrors onStart in reverse order: unregisters from EventBus first, then the same fifty-field
     * lookup by rap, guarded by the same flag.
     */
    @Override
    public void onStop(){
        super.onStop();
        // Unregistering comes first, so no sticky event is delivered while stopped. The fields are
        // refilled from the stored record for rap only if onStart has not loaded it yet, so
        // anything typed since the last save is kept.
        EventBus.getDefault().unregister(this);
        if (kayitYuklendi) return;
        // Same lookup and field-by-field fill as onStart, with the same failure handling.
        try {
            String rapor = rap;
            DbPerformans db = new DbPerformans(getActivity().getApplicationContext());
            // A throwing lookup or a null map leads to the catch below before any field is set,
            // exactly as in onStart.
            HashMap<String, String> detay = db.cihazcek2(rapor);
            // Each field again takes the map value for its own key, with a missing key giving
            // empty text.
            performanceValue1.setText(detay.get("O1"));
            performanceValue2.setText(detay.get("O2"));
            performanceValue3.setText(detay.get("O3"));
            performanceValue4.setText(detay.get("O4"));
            performanceValue5.setText(detay.get("O5"));
            performanceValue6.setText(detay.get("O6"));
            performanceValue7.setText(detay.get("O7"));
            performanceValue8.setText(detay.get("O8"));
            performanceValue9.setText(detay.get("O9"));
            performanceValue10.setText(detay.get("O10"));
            performanceValue11.setText(detay.get("O11"));
            performanceValue12.setText(detay.get("O12"));
            performanceValue13.setText(detay.get("O13"));
            performanceValue14.setText(detay.get("O14"));
            performanceValue15.setText(detay.get("O15"));
            performanceValue16.setText(detay.get("O16"));
            performanceValue17.setText(detay.get("O17"));
            performanceValue18.setText(detay.get("O18"));
            performanceValue19.setText(detay.get("O19"));
            performanceValue20.setText(detay.get("O20"));
            performanceValue21.setText(detay.get("O21"));
            performanceValue22.setText(detay.get("O22"));
            performanceValue23.setText(detay.get("O23"));
            performanceValue24.setText(detay.get("O24"));
            performanceValue25.setText(detay.get("O25"));
            performanceValue26.setText(detay.get("O26"));
            performanceValue27.setText(detay.get("O27"));
            performanceValue28.setText(detay.get("O28"));
            performanceValue29.setText(detay.get("O29"));
            performanceValue30.setText(detay.get("O30"));
            performanceValue31.setText(detay.get("O31"));
            performanceValue32.setText(detay.get("O32"));
            performanceValue33.setText(detay.get("O33"));
            performanceValue34.setText(detay.get("O34"));
            performanceValue35.setText(detay.get("O35"));
            performanceValue36.setText(detay.get("O36"));
            performanceValue37.setText(detay.get("O37"));
            performanceValue38.setText(detay.get("O38"));
            performanceValue39.setText(detay.get("O39"));
            performanceValue40.setText(detay.get("O40"));
            performanceValue41.setText(detay.get("O41"));
            performanceValue42.setText(detay.get("O42"));
            performanceValue43.setText(detay.get("O43"));
            performanceValue44.setText(detay.get("O44"));
            performanceValue45.setText(detay.get("O45"));
            performanceValue46.setText(detay.get("O46"));
            performanceValue47.setText(detay.get("O47"));
            performanceValue48.setText(detay.get("O48"));
            performanceValue49.setText(detay.get("O49"));
            performanceValue50.setText(detay.get("O50"));
        } catch (Exception ex) {
            // Same "Kayıt bulunamadı!" toast as onStart, shown through the activity that is still
            // attached during onStop.
            Toast.makeText(getActivity(), "Kayıt bulunamadı!", Toast.LENGTH_SHORT).show();
            ex.printStackTrace();
        }
    }
}
