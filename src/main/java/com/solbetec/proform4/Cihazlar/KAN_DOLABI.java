/*
 * Shows a form of fifty result fields and a report-number field, and saves it both to the local
 * database and to a web service. Eight radio groups each write a check mark or an X into one of
 * fields 7 to 14, once when the view is built and again on every change. onCreateView reads the
 * intent extras lgn, k_id and rap into fields that the save handler and the lifecycle methods use
 * later. onStart registers for a sticky MessageEvent that fills the report number, and on its
 * first run loads a stored record keyed by rap into the fifty fields. The save button inserts a
 * row through DbPerformans, then calls gonder, which posts the same values on a worker thread and
 * reports failure with a toast.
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
 * Fragment whose state lives in the EditText fields bound in onCreateView, plus the intent values
 * lgn, k_id and rap. onCreateView must run before onStart and the click handler, because both read
 * those fields; the fragment lifecycle keeps that order.
 */
public class KAN_DOLABI extends Fragment {

    Button saveButton;
    /**
     * Taken from the intent extra "k_id", or 0 when the extra is missing. It goes only into the
     * local insert as the last argument of cihazEkle and is not part of the server request.
     */
    int k_id;
    /**
     * resultField1 to resultField50 are bound to editText1 to editText50 in onCreateView. The
     * value of field N goes to the database as the Nth value and to the server under key "ON".
     * Fields 7 to 14 are also written by radio groups 1 to 8.
     */
    EditText resultField1;
    EditText resultField2;
    EditText resultField3;
    EditText resultField4;
    EditText resultField5;
    EditText resultField6;
    EditText resultField7;
    EditText resultField8;
    EditText resultField9;
    EditText resultField10;
    EditText resultField11;
    EditText resultField12;
    EditText resultField13;
    EditText resultField14;
    EditText resultField15;
    EditText resultField16;
    EditText resultField17;
    EditText resultField18;
    EditText resultField19;
    EditText resultField20;
    EditText resultField21;
    EditText resultField22;
    EditText resultField23;
    EditText resultField24;
    EditText resultField25;
    EditText resultField26;
    EditText resultField27;
    EditText resultField28;
    EditText resultField29;
    EditText resultField30;
    EditText resultField31;
    EditText resultField32;
    EditText resultField33;
    EditText resultField34;
    EditText resultField35;
    EditText resultField36;
    EditText resultField37;
    EditText resultField38;
    EditText resultField39;
    EditText resultField40;
    EditText resultField41;
    EditText resultField42;
    EditText resultField43;
    EditText resultField44;
    EditText resultField45;
    EditText resultField46;
    EditText resultField47;
    EditText resultField48;
    EditText resultField49;
    EditText resultField50;
    /**
     * Bound to editText51. Its text is the report number both for the local insert and for the
     * "rapor_no" form value, and onEvent overwrites it with each sticky MessageEvent.
     */
    EditText reportNoField;
    /**
     * Intent extra "lgn", null if absent. It is sent to the server as "firma" and is not part of
     * the local insert.
     */
    String lgn;
    /**
     * Intent extra "rap" and the lookup key for cihazcek2 in onStart and onStop. The save handler
     * declares its own local rap from reportNoField, so saving does not use this value.
     */
    String rap;
    /**
     * kayitOkundu is set once onStart has looked up the stored record, so later starts and stops
     * keep what the user has typed.
     */
    boolean kayitOkundu;

    /**
     * Builds the view, binds every field, syncs fields 7 to 14 with the radio groups' starting
     * state, reads the intent extras and wires the save button and radio listeners. It returns the
     * inflated view, and the framework attaches it to the container.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; passing true here would add it twice.
        View view = inflater.inflate(R.layout.z_kan_dolabi, container, false);


        // The radio groups are kept only as locals. The listeners set below are what keep each
        // group tied to its field for the life of the view.
        RadioGroup radioGroup1 = (RadioGroup) view.findViewById(R.id.radioGroup1);
        RadioGroup radioGroup2 = (RadioGroup) view.findViewById(R.id.radioGroup2);
        RadioGroup radioGroup3 = (RadioGroup) view.findViewById(R.id.radioGroup3);
        RadioGroup radioGroup4 = (RadioGroup) view.findViewById(R.id.radioGroup4);
        RadioGroup radioGroup5 = (RadioGroup) view.findViewById(R.id.radioGroup5);
        RadioGroup radioGroup6 = (RadioGroup) view.findViewById(R.id.radioGroup6);
        RadioGroup radioGroup7 = (RadioGroup) view.findViewById(R.id.radioGroup7);
        RadioGroup radioGroup8 = (RadioGroup) view.findViewById(R.id.radioGroup8);

        // The report number uses the id editText51, one past the fifty result fields, so it is not
        // part of the numbered field series.
        reportNoField = (EditText) view.findViewById(R.id.editText51);
        resultField1 = (EditText) view.findViewById(R.id.editText1);
        resultField2 = (EditText) view.findViewById(R.id.editText2);
        resultField3 = (EditText) view.findViewById(R.id.editText3);
        resultField4 = (EditText) view.findViewById(R.id.editText4);
        resultField5 = (EditText) view.findViewById(R.id.editText5);
        resultField6 = (EditText) view.findViewById(R.id.editText6);
        resultField7 = (EditText) view.findViewById(R.id.editText7);
        resultField8 = (EditText) view.findViewById(R.id.editText8);
        resultField9 = (EditText) view.findViewById(R.id.editText9);
        resultField10 = (EditText) view.findViewById(R.id.editText10);
        resultField11 = (EditText) view.findViewById(R.id.editText11);
        resultField12 = (EditText) view.findViewById(R.id.editText12);
        resultField13 = (EditText) view.findViewById(R.id.editText13);
        resultField14 = (EditText) view.findViewById(R.id.editText14);
        resultField15 = (EditText) view.findViewById(R.id.editText15);
        resultField16 = (EditText) view.findViewById(R.id.editText16);
        resultField17 = (EditText) view.findViewById(R.id.editText17);
        resultField18 = (EditText) view.findViewById(R.id.editText18);
        resultField19 = (EditText) view.findViewById(R.id.editText19);
        resultField20 = (EditText) view.findViewById(R.id.editText20);
        resultField21 = (EditText) view.findViewById(R.id.editText21);
        resultField22 = (EditText) view.findViewById(R.id.editText22);
        resultField23 = (EditText) view.findViewById(R.id.editText23);
        resultField24 = (EditText) view.findViewById(R.id.editText24);
        resultField25 = (EditText) view.findViewById(R.id.editText25);
        resultField26 = (EditText) view.findViewById(R.id.editText26);
        resultField27 = (EditText) view.findViewById(R.id.editText27);
        resultField28 = (EditText) view.findViewById(R.id.editText28);
        resultField29 = (EditText) view.findViewById(R.id.editText29);
        resultField30 = (EditText) view.findViewById(R.id.editText30);
        resultField31 = (EditText) view.findViewById(R.id.editText31);
        resultField32 = (EditText) view.findViewById(R.id.editText32);
        resultField33 = (EditText) view.findViewById(R.id.editText33);
        resultField34 = (EditText) view.findViewById(R.id.editText34);
        resultField35 = (EditText) view.findViewById(R.id.editText35);
        resultField36 = (EditText) view.findViewById(R.id.editText36);
        resultField37 = (EditText) view.findViewById(R.id.editText37);
        resultField38 = (EditText) view.findViewById(R.id.editText38);
        resultField39 = (EditText) view.findViewById(R.id.editText39);
        resultField40 = (EditText) view.findViewById(R.id.editText40);
        resultField41 = (EditText) view.findViewById(R.id.editText41);
        resultField42 = (EditText) view.findViewById(R.id.editText42);
        resultField43 = (EditText) view.findViewById(R.id.editText43);
        resultField44 = (EditText) view.findViewById(R.id.editText44);
        resultField45 = (EditText) view.findViewById(R.id.editText45);
        resultField46 = (EditText) view.findViewById(R.id.editText46);
        resultField47 = (EditText) view.findViewById(R.id.editText47);
        resultField48 = (EditText) view.findViewById(R.id.editText48);
        resultField49 = (EditText) view.findViewById(R.id.editText49);
        resultField50 = (EditText) view.findViewById(R.id.editText50);

        // Copies the radio group's checked state into its field once, before any listener exists.
        // When no button is checked, getCheckedRadioButtonId returns -1, which matches no case, so
        // resultField7 keeps its layout text.
        int secilenRadio1 = radioGroup1.getCheckedRadioButtonId();
        switch (secilenRadio1) {
            // gecti1 writes the check mark U+2714 and kaldi1 writes "X". The last case has no
            // break but is the end of the switch, so nothing falls through.
            case R.id.gecti1:
                resultField7.setText("\u2714");
                break;
            case R.id.kaldi1:
                resultField7.setText("X");
        }

        // Same sync for group 2 into resultField8. Group N always pairs with field N + 6, so group
        // 8 goes to resultField14.
        int secilenRadio2 = radioGroup2.getCheckedRadioButtonId();
        switch (secilenRadio2) {
            case R.id.gecti2:
                resultField8.setText("\u2714");
                break;
            case R.id.kaldi2:
                resultField8.setText("X");
        }

        int secilenRadio3 = radioGroup3.getCheckedRadioButtonId();
        switch (secilenRadio3) {
            case R.id.gecti3:
                resultField9.setText("\u2714");
                break;
            case R.id.kaldi3:
                resultField9.setText("X");
        }

        int secilenRadio4 = radioGroup4.getCheckedRadioButtonId();
        switch (secilenRadio4) {
            case R.id.gecti4:
                resultField10.setText("\u2714");
                break;
            case R.id.kaldi4:
                resultField10.setText("X");
        }

        int secilenRadio5 = radioGroup5.getCheckedRadioButtonId();
        switch (secilenRadio5) {
            case R.id.gecti5:
                resultField11.setText("\u2714");
                break;
            case R.id.kaldi5:
                resultField11.setText("X");
        }

        int secilenRadio6 = radioGroup6.getCheckedRadioButtonId();
        switch (secilenRadio6) {
            case R.id.gecti6:
                resultField12.setText("\u2714");
                break;
            case R.id.kaldi6:
                resultField12.setText("X");
        }

        int secilenRadio7 = radioGroup7.getCheckedRadioButtonId();
        switch (secilenRadio7) {
            case R.id.gecti7:
                resultField13.setText("\u2714");
                break;
            case R.id.kaldi7:
                resultField13.setText("X");
        }

        // Last of the eight starting syncs. Any stored record loaded later in onStart overwrites
        // these texts in fields 7 to 14.
        int secilenRadio8 = radioGroup8.getCheckedRadioButtonId();
        switch (secilenRadio8) {
            case R.id.gecti8:
                resultField14.setText("\u2714");
                break;
            case R.id.kaldi8:
                resultField14.setText("X");
        }

        // getActivity() is non-null here because onCreateView runs only while the fragment is
        // attached. The extras are read once and kept in fields for later callbacks.
        Intent intent = getActivity().getIntent();
        lgn = intent.getStringExtra("lgn");
        // A missing "k_id" extra gives 0 rather than an exception, so a save without it still
        // inserts with k_id 0.
        k_id = intent.getIntExtra("k_id", 0);
        rap = intent.getStringExtra("rap");

        // The save button's listener does all of the work on the UI thread except the network
        // post, which gonder moves to a worker thread.
        saveButton = (Button) view.findViewById(R.id.button8);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // This local rap hides the field of the same name. The inserted row gets the
                // report number currently shown in reportNoField, not the intent's rap used for
                // the onStart lookup.
                String rap = reportNoField.getText().toString();
                // First read of the fifty fields, for the local insert. Empty fields give empty
                // strings, not null, so the insert always receives fifty non-null values.
                String O1 = resultField1.getText().toString();
                String O2 = resultField2.getText().toString();
                String O3 = resultField3.getText().toString();
                String O4 = resultField4.getText().toString();
                String O5 = resultField5.getText().toString();
                String O6 = resultField6.getText().toString();
                String O7 = resultField7.getText().toString();
                String O8 = resultField8.getText().toString();
                String O9 = resultField9.getText().toString();
                String O10 = resultField10.getText().toString();
                String O11 = resultField11.getText().toString();
                String O12 = resultField12.getText().toString();
                String O13 = resultField13.getText().toString();
                String O14 = resultField14.getText().toString();
                String O15 = resultField15.getText().toString();
                String O16 = resultField16.getText().toString();
                String O17 = resultField17.getText().toString();
                String O18 = resultField18.getText().toString();
                String O19 = resultField19.getText().toString();
                String O20 = resultField20.getText().toString();
                String O21 = resultField21.getText().toString();
                String O22 = resultField22.getText().toString();
                String O23 = resultField23.getText().toString();
                String O24 = resultField24.getText().toString();
                String O25 = resultField25.getText().toString();
                String O26 = resultField26.getText().toString();
                String O27 = resultField27.getText().toString();
                String O28 = resultField28.getText().toString();
                String O29 = resultField29.getText().toString();
                String O30 = resultField30.getText().toString();
                String O31 = resultField31.getText().toString();
                String O32 = resultField32.getText().toString();
                String O33 = resultField33.getText().toString();
                String O34 = resultField34.getText().toString();
                String O35 = resultField35.getText().toString();
                String O36 = resultField36.getText().toString();
                String O37 = resultField37.getText().toString();
                String O38 = resultField38.getText().toString();
                String O39 = resultField39.getText().toString();
                String O40 = resultField40.getText().toString();
                String O41 = resultField41.getText().toString();
                String O42 = resultField42.getText().toString();
                String O43 = resultField43.getText().toString();
                String O44 = resultField44.getText().toString();
                String O45 = resultField45.getText().toString();
                String O46 = resultField46.getText().toString();
                String O47 = resultField47.getText().toString();
                String O48 = resultField48.getText().toString();
                String O49 = resultField49.getText().toString();
                String O50 = resultField50.getText().toString();


                // A new helper is built with the application context for each click and closed
                // right after the insert, so it is not held between saves.
                DbPerformans db3 = new DbPerformans(getActivity().getApplicationContext());
                // The argument order is the fifty values in field order, then the report number,
                // then k_id. Reordering the fields here changes which column each value lands in.
                db3.cihazEkle(O1, O2, O3, O4, O5, O6, O7, O8, O9, O10, O11, O12, O13, O14, O15, O16, O17, O18, O19, O20, O21, O22, O23, O24, O25, O26, O27, O28, O29, O30, O31, O32, O33, O34, O35, O36, O37, O38, O39, O40, O41, O42, O43, O44, O45, O46, O47, O48, O49, O50, rap, k_id);
                // The database is closed before the server send starts. The upload does not touch
                // this helper, so closing first does not affect it.
                db3.close();

                // This toast confirms only the local insert. The server send starts after it, on
                // another thread. A failed upload or an islem false reply shows the toast
                // "Bir sorun oluştu ve form gönderilemedi!".
                Toast.makeText(getActivity().getApplicationContext(), "Başarıyla Eklendi.", Toast.LENGTH_LONG).show();

                // Second read of the same fields, for the upload. Nothing runs on the UI thread
                // between the two reads, so colNValue equals ON, for example col7Value equals O7.
                String col1Value = resultField1.getText().toString();
                String col2Value = resultField2.getText().toString();
                String col3Value = resultField3.getText().toString();
                String col4Value = resultField4.getText().toString();
                String col5Value = resultField5.getText().toString();
                String col6Value = resultField6.getText().toString();
                String col7Value = resultField7.getText().toString();


                String col8Value = resultField8.getText().toString();
                String col9Value = resultField9.getText().toString();
                String col10Value = resultField10.getText().toString();
                String col11Value = resultField11.getText().toString();
                String col12Value = resultField12.getText().toString();
                String col13Value = resultField13.getText().toString();

                String col14Value = resultField14.getText().toString();
                String col15Value = resultField15.getText().toString();
                String col16Value = resultField16.getText().toString();
                String col17Value = resultField17.getText().toString();
                String col18Value = resultField18.getText().toString();
                String col19Value = resultField19.getText().toString();

                String col20Value = resultField20.getText().toString();
                String col21Value = resultField21.getText().toString();
                String col22Value = resultField22.getText().toString();
                String col23Value = resultField23.getText().toString();
                String col24Value = resultField24.getText().toString();
                String col25Value = resultField25.getText().toString();

                String col26Value = resultField26.getText().toString();
                String col27Value = resultField27.getText().toString();
                String col28Value = resultField28.getText().toString();
                String col29Value = resultField29.getText().toString();
                String col30Value = resultField30.getText().toString();
                String col31Value = resultField31.getText().toString();

                String col32Value = resultField32.getText().toString();
                String col33Value = resultField33.getText().toString();
                String col34Value = resultField34.getText().toString();
                String col35Value = resultField35.getText().toString();
                String col36Value = resultField36.getText().toString();
                String col37Value = resultField37.getText().toString();
                String col38Value = resultField38.getText().toString();

                String col39Value = resultField39.getText().toString();
                String col40Value = resultField40.getText().toString();
                String col41Value = resultField41.getText().toString();
                String col42Value = resultField42.getText().toString();
                String col43Value = resultField43.getText().toString();
                String col44Value = resultField44.getText().toString();
                String col45Value = resultField45.getText().toString();

                String col46Value = resultField46.getText().toString();
                String col47Value = resultField47.getText().toString();
                String col48Value = resultField48.getText().toString();
                String col49Value = resultField49.getText().toString();
                String col50Value = resultField50.getText().toString();
                // Same text as the local rap above: the report number currently shown in
                // reportNoField.
                String raporValue = reportNoField.getText().toString();
                // The intent's lgn, which may be null. It is passed through unchanged and sent as
                // "firma".
                String lgnValue = lgn;
                // gonder only starts a thread and returns, so onClick finishes before any reply
                // arrives. A second click while an upload runs starts another thread and another
                // insert.
                gonder(col1Value, col2Value, col3Value, col4Value, col5Value, col6Value, col7Value, col8Value, col9Value, col10Value, col11Value, col12Value, col13Value, col14Value,
                        col15Value, col16Value, col17Value, col18Value, col19Value, col20Value, col21Value, col22Value, col23Value, col24Value, col25Value, col26Value, col27Value, col28Value, col29Value, col30Value,
                        col31Value, col32Value, col33Value, col34Value, col35Value, col36Value, col37Value, col38Value, col39Value, col40Value, col41Value, col42Value, col43Value, col44Value, col45Value, col46Value,
                        col47Value, col48Value, col49Value, col50Value, raporValue, lgnValue);
            }
        });

        // Keeps field 7 in step with group 1 after every change. clearCheck on a group reports
        // checkedId -1, which matches no case and leaves the last mark in the field.
        radioGroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.gecti1:
                        resultField7.setText("\u2714");
                        break;
                    case R.id.kaldi1:
                        resultField7.setText("X");
                }

            }
        });

        // Group 2 mirrors into resultField8, using the same check-mark and X texts as the starting
        // sync.
        radioGroup2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.gecti2:
                        resultField8.setText("\u2714");
                        break;
                    case R.id.kaldi2:
                        resultField8.setText("X");

                }

            }
        });

        // Group 3 mirrors into resultField9.
        radioGroup3.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.gecti3:
                        resultField9.setText("\u2714");
                        break;
                    case R.id.kaldi3:
                        resultField9.setText("X");
                }

            }
        });

        // Group 4 mirrors into resultField10.
        radioGroup4.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.gecti4:
                        resultField10.setText("\u2714");
                        break;
                    case R.id.kaldi4:
                        resultField10.setText("X");

                }

            }
        });

        // Group 5 mirrors into resultField11.
        radioGroup5.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.gecti5:
                        resultField11.setText("\u2714");
                        break;
                    case R.id.kaldi5:
                        resultField11.setText("X");

                }

            }
        });

        // Group 6 mirrors into resultField12.
        radioGroup6.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.gecti6:
                        resultField12.setText("\u2714");
                        break;
                    case R.id.kaldi6:
                        resultField12.setText("X");
                }

            }
        });

        // Group 7 mirrors into resultField13.
        radioGroup7.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.gecti7:
                        resultField13.setText("\u2714");
                        break;
                    case R.id.kaldi7:
                        resultField13.setText("X");

                }

            }
        });

        // Group 8 mirrors into resultField14, the last of the mirrored fields.
        radioGroup8.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.gecti8:
                        resultField14.setText("\u2714");
                        break;
                    case R.id.kaldi8:
                        resultField14.setText("X");

                }

            }
        });


        // The fields and listeners are set up, but no stored record has been loaded yet; that
        // happens in onStart.
        return view;
    }


    /**
     * Posts the fifty values, the report number and lgn to the server on a new thread, parses the
     * JSON reply and shows a failure toast when needed. It returns as soon as the thread starts.
     * The parameters are final so the anonymous Thread can read them.
     */
    public void gonder(final String col1Value, final String col2Value, final String col3Value, final String col4Value, final String col5Value, final String col6Value, final String col7Value, final String col8Value, final String col9Value, final String col10Value, final String col11Value, final String col12Value, final String col13Value, final String col14Value, final String col15Value, final String col16Value, final String col17Value, final String col18Value, final String col19Value, final String col20Value, final String col21Value, final String col22Value, final String col23Value, final String col24Value, final String col25Value, final String col26Value, final String col27Value, final String col28Value, final String col29Value, final String col30Value, final String col31Value, final String col32Value, final String col33Value, final String col34Value, final String col35Value, final String col36Value, final String col37Value, final String col38Value, final String col39Value, final String col40Value, final String col41Value, final String col42Value, final String col43Value, final String col44Value, final String col45Value, final String col46Value, final String col47Value, final String col48Value, final String col49Value, final String col50Value, final String raporValue, final String lgnValue) {
        // Taken on the calling thread while the fragment is attached, because the worker may run
        // after the fragment is detached, when getActivity() would return null. The application
        // context outlives the fragment.
        final Context baglam = getActivity().getApplicationContext();
        // The request must not run on the main thread, where Android throws
        // NetworkOnMainThreadException. A plain Thread is used, one per call.
        new Thread() {
            public void run() {
                // Toast.makeText needs a Looper on the calling thread and throws without one.
                // Preparing it here lets the failure toasts below be created on this worker
                // thread.
                Looper.prepare();
                // A fresh client per upload. Its connection manager is shut down after the try
                // block, on both success and failure.
                HttpClient client = new DefaultHttpClient();


                // 5000 ms limits only how long establishing the connection may take. A host that
                // is unreachable fails after about five seconds and lands in the catch block.
                HttpConnectionParams.setConnectionTimeout(client.getParams(), 5000);
                HttpResponse response;
                try {
                    HttpPost post = new HttpPost("https://api.example/android/performans.php");
                    // The capacity of 2 only sizes the starting array. The list grows to hold all
                    // 52 pairs added below.
                    List<NameValuePair> eklenecekler = new ArrayList<NameValuePair>(2);
                    // Keys O1 to O50 pair with col1Value to col50Value in order. With group 1 on
                    // gecti1, the pair is ("O7", check mark).
                    eklenecekler.add(new BasicNameValuePair("O1", col1Value));
                    eklenecekler.add(new BasicNameValuePair("O2", col2Value));
                    eklenecekler.add(new BasicNameValuePair("O3", col3Value));
                    eklenecekler.add(new BasicNameValuePair("O4", col4Value));
                    eklenecekler.add(new BasicNameValuePair("O5", col5Value));
                    eklenecekler.add(new BasicNameValuePair("O6", col6Value));
                    eklenecekler.add(new BasicNameValuePair("O7", col7Value));
                    eklenecekler.add(new BasicNameValuePair("O8", col8Value));
                    eklenecekler.add(new BasicNameValuePair("O9", col9Value));
                    eklenecekler.add(new BasicNameValuePair("O10", col10Value));
                    eklenecekler.add(new BasicNameValuePair("O11", col11Value));
                    eklenecekler.add(new BasicNameValuePair("O12", col12Value));
                    eklenecekler.add(new BasicNameValuePair("O13", col13Value));
                    eklenecekler.add(new BasicNameValuePair("O14", col14Value));
                    eklenecekler.add(new BasicNameValuePair("O15", col15Value));
                    eklenecekler.add(new BasicNameValuePair("O16", col16Value));
                    eklenecekler.add(new BasicNameValuePair("O17", col17Value));
                    eklenecekler.add(new BasicNameValuePair("O18", col18Value));
                    eklenecekler.add(new BasicNameValuePair("O19", col19Value));
                    eklenecekler.add(new BasicNameValuePair("O20", col20Value));
                    eklenecekler.add(new BasicNameValuePair("O21", col21Value));
                    eklenecekler.add(new BasicNameValuePair("O22", col22Value));
                    eklenecekler.add(new BasicNameValuePair("O23", col23Value));
                    eklenecekler.add(new BasicNameValuePair("O24", col24Value));
                    eklenecekler.add(new BasicNameValuePair("O25", col25Value));
                    eklenecekler.add(new BasicNameValuePair("O26", col26Value));
                    eklenecekler.add(new BasicNameValuePair("O27", col27Value));
                    eklenecekler.add(new BasicNameValuePair("O28", col28Value));
                    eklenecekler.add(new BasicNameValuePair("O29", col29Value));
                    eklenecekler.add(new BasicNameValuePair("O30", col30Value));
                    eklenecekler.add(new BasicNameValuePair("O31", col31Value));
                    eklenecekler.add(new BasicNameValuePair("O32", col32Value));
                    eklenecekler.add(new BasicNameValuePair("O33", col33Value));
                    eklenecekler.add(new BasicNameValuePair("O34", col34Value));
                    eklenecekler.add(new BasicNameValuePair("O35", col35Value));
                    eklenecekler.add(new BasicNameValuePair("O36", col36Value));
                    eklenecekler.add(new BasicNameValuePair("O37", col37Value));
                    eklenecekler.add(new BasicNameValuePair("O38", col38Value));
                    eklenecekler.add(new BasicNameValuePair("O39", col39Value));
                    eklenecekler.add(new BasicNameValuePair("O40", col40Value));
                    eklenecekler.add(new BasicNameValuePair("O41", col41Value));
                    eklenecekler.add(new BasicNameValuePair("O42", col42Value));
                    eklenecekler.add(new BasicNameValuePair("O43", col43Value));
                    eklenecekler.add(new BasicNameValuePair("O44", col44Value));
                    eklenecekler.add(new BasicNameValuePair("O45", col45Value));
                    eklenecekler.add(new BasicNameValuePair("O46", col46Value));
                    eklenecekler.add(new BasicNameValuePair("O47", col47Value));
                    eklenecekler.add(new BasicNameValuePair("O48", col48Value));
                    eklenecekler.add(new BasicNameValuePair("O49", col49Value));
                    eklenecekler.add(new BasicNameValuePair("O50", col50Value));
                    // The report number is sent as "rapor_no" and the intent's lgn as "firma".
                    // These keys, with O1 to O50, are what the server receives.
                    eklenecekler.add(new BasicNameValuePair("rapor_no", raporValue));
                    eklenecekler.add(new BasicNameValuePair("firma", lgnValue));
                    // The form is URL-encoded as UTF-8, so non-ASCII text survives. For example,
                    // the check mark U+2714 is sent as %E2%9C%94, while "X" stays "X".
                    post.setEntity(new UrlEncodedFormEntity(eklenecekler, "UTF-8"));
                    // Blocks this worker thread until the server answers. Network errors throw
                    // here and go straight to the outer catch.
                    response = client.execute(post);
                    /*Checking response */
                    if (response != null) {
                        // The reply body as a stream. It is closed in the finally block below
                        // whether reading succeeds or fails.
                        InputStream in = response.getEntity().getContent(); //Get the data in the entity
                        // No charset is given, so the platform default is used, which on Android
                        // is UTF-8.
                        BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                        StringBuilder str = new StringBuilder();
                        String line = null;
                        try {
                            // readLine drops line endings, so each line is re-added with "\n". A
                            // body of [{"islem":true}] becomes that text plus one newline, which
                            // JSONArray accepts as trailing whitespace.
                            while ((line = reader.readLine()) != null) { //Read till the end of the stream
                                str.append(line + "\n");
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        } finally {
                            try {
                                // Closing the stream also releases the connection for the shutdown
                                // below. A close error is printed and otherwise ignored.
                                in.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                        }

                        // The full reply text, which is parsed once below.
                        final String olustur = str.toString();

                        // The body must be a JSON array. Any other text, an empty body included,
                        // makes this constructor throw a JSONException. The outer catch then logs
                        // it and shows the failure toast.
                        JSONArray parcala = new JSONArray(olustur);

                        // An empty array, [], passes parsing but skips the check, so no toast is
                        // shown and the send counts as successful.
                        if (parcala.length() > 0) {
                            // The boolean that comes back is not stored. False shows the failure
                            // toast. A first element with no boolean "islem" throws, and that
                            // exception is caught below.
                            if(!parcala.getJSONObject(0).getBoolean("islem")){
                                // The body [{"islem":false}] reaches this line. The toast is
                                // created with the application context taken before the thread
                                // started.
                                Toast.makeText(baglam, "Bir sorun oluştu ve form gönderilemedi!", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                } catch (Exception e) {
                    // Every failure in the request or parsing ends here with a log entry and the
                    // toast "Bir sorun oluştu ve form gönderilemedi!". No retry happens.
                    Log.e("Try-Catch Hatası:", "Hata: " + e);
                    // Created on this worker thread, which is why Looper.prepare ran first.
                    Toast.makeText(baglam, "Bir sorun oluştu ve form gönderilemedi!", Toast.LENGTH_SHORT).show();
                }
                // The client and the looper are shut down first, so this returns at once and the
                // thread ends.
                client.getConnectionManager().shutdown();
                Looper.myLooper().quit();
                Looper.loop();
            }
        }.start();
    }

    /**
     * Receives MessageEvent on the main thread. Because the subscription is sticky, the most
     * recent MessageEvent posted before register is delivered during the register call in onStart.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent data) {

        // This runs again on every onStart that finds a sticky event, so a report number typed by
        // hand is replaced when the fragment starts again.
        reportNoField.setText(data.getData());
    }

    /**
     * Registers for events, then on the first run only loads the record stored under rap into the
     * fifty fields. Later starts return right after registering.
     */
    @Override
    public void onStart() {
        super.onStart();
        // EventBus throws if the same subscriber registers twice. onStop's unregister keeps one
        // registration per started period, and a sticky event may call onEvent before the next
        // line runs.
        EventBus.getDefault().register(this);
        // Returning here keeps what is on screen, including edits not yet saved, when the fragment
        // starts again.
        if (kayitOkundu) {
            return;
        }
        // Set before the lookup, so a failed lookup is not retried on later starts either; the
        // toast below shows at most once.
        kayitOkundu = true;
        try {

            // The helper is built with the application context. getActivity() is non-null during
            // onStart.
            DbPerformans db = new DbPerformans(getActivity().getApplicationContext());


            // The map holds keys O1 to O50. A null map makes the first get below throw
            // NullPointerException, which the catch turns into the "Kayıt bulunamadı!" toast.
            HashMap<String, String> kullanici = db.cihazcek2(rap);

                // A key missing from the map gives null, which an EditText shows as empty text.
                // Fields 7 to 14 are overwritten here, but the radio groups are not changed to
                // match them.
                resultField1.setText(kullanici.get("O1"));
                resultField2.setText(kullanici.get("O2"));
                resultField3.setText(kullanici.get("O3"));
                resultField4.setText(kullanici.get("O4"));
                resultField5.setText(kullanici.get("O5"));
                resultField6.setText(kullanici.get("O6"));
                resultField7.setText(kullanici.get("O7"));
                resultField8.setText(kullanici.get("O8"));
                resultField9.setText(kullanici.get("O9"));
                resultField10.setText(kullanici.get("O10"));
                resultField11.setText(kullanici.get("O11"));
                resultField12.setText(kullanici.get("O12"));
                resultField13.setText(kullanici.get("O13"));
                resultField14.setText(kullanici.get("O14"));
                resultField15.setText(kullanici.get("O15"));
                resultField16.setText(kullanici.get("O16"));
                resultField17.setText(kullanici.get("O17"));
                resultField18.setText(kullanici.get("O18"));
                resultField19.setText(kullanici.get("O19"));
                resultField20.setText(kullanici.get("O20"));
                resultField21.setText(kullanici.get("O21"));
                resultField22.setText(kullanici.get("O22"));
                resultField23.setText(kullanici.get("O23"));
                resultField24.setText(kullanici.get("O24"));
                resultField25.setText(kullanici.get("O25"));
                resultField26.setText(kullanici.get("O26"));
                resultField27.setText(kullanici.get("O27"));
                resultField28.setText(kullanici.get("O28"));
                resultField29.setText(kullanici.get("O29"));
                resultField30.setText(kullanici.get("O30"));
                resultField31.setText(kullanici.get("O31"));
                resultField32.setText(kullanici.get("O32"));
                resultField33.setText(kullanici.get("O33"));
                resultField34.setText(kullanici.get("O34"));
                resultField35.setText(kullanici.get("O35"));
                resultField36.setText(kullanici.get("O36"));
                resultField37.setText(kullanici.get("O37"));
                resultField38.setText(kullanici.get("O38"));
                resultField39.setText(kullanici.get("O39"));
                resultField40.setText(kullanici.get("O40"));
                resultField41.setText(kullanici.get("O41"));
                resultField42.setText(kullanici.get("O42"));
                resultField43.setText(kullanici.get("O43"));
                resultField44.setText(kullanici.get("O44"));
                resultField45.setText(kullanici.get("O45"));
                resultField46.setText(kullanici.get("O46"));
                resultField47.setText(kullanici.get("O47"));
                resultField48.setText(kullanici.get("O48"));
                resultField49.setText(kullanici.get("O49"));
                resultField50.setText(kullanici.get("O50"));





        } catch (Exception e) {
            // Any exception from the helper or the map ends here. Fields set before the throw keep
            // their new text, and the rest keep what onCreateView left.
            Toast.makeText(getActivity(), "Kayıt bulunamadı!", Toast.LENGTH_SHORT).show();

            e.printStackTrace();
        }


    }

    /**
     * Undoes the event registration from onStart, then repeats onStart's record lookup when the
     * record has not already been read.
     */
    @Override
    public void onStop() {
        super.onStop();
        // Unregistering comes before the flag check, so the early return below never leaves a
        // registration behind for the next onStart.
        EventBus.getDefault().unregister(this);
        // Once onStart has run its lookup, the flag is set and this method ends here.
        if (kayitOkundu) {
            return;
        }

        try {

            // Built the same way as in onStart, with the application context.
            DbPerformans db = new DbPerformans(getActivity().getApplicationContext());


            // Same lookup as in onStart, by the intent's rap. It runs only when onStart has not
            // already read the record, so edits not yet saved are kept.
            HashMap<String, String> kullanici = db.cihazcek2(rap);

            // Same key-to-field mapping as onStart: key ON fills resultFieldN, and a missing key
            // gives empty text.
            resultField1.setText(kullanici.get("O1"));
            resultField2.setText(kullanici.get("O2"));
            resultField3.setText(kullanici.get("O3"));
            resultField4.setText(kullanici.get("O4"));
            resultField5.setText(kullanici.get("O5"));
            resultField6.setText(kullanici.get("O6"));
            resultField7.setText(kullanici.get("O7"));
            resultField8.setText(kullanici.get("O8"));
            resultField9.setText(kullanici.get("O9"));
            resultField10.setText(kullanici.get("O10"));
            resultField11.setText(kullanici.get("O11"));
            resultField12.setText(kullanici.get("O12"));
            resultField13.setText(kullanici.get("O13"));
            resultField14.setText(kullanici.get("O14"));
            resultField15.setText(kullanici.get("O15"));
            resultField16.setText(kullanici.get("O16"));
            resultField17.setText(kullanici.get("O17"));
            resultField18.setText(kullanici.get("O18"));
            resultField19.setText(kullanici.get("O19"));
            resultField20.setText(kullanici.get("O20"));
            resultField21.setText(kullanici.get("O21"));
            resultField22.setText(kullanici.get("O22"));
            resultField23.setText(kullanici.get("O23"));
            resultField24.setText(kullanici.get("O24"));
            resultField25.setText(kullanici.get("O25"));
            resultField26.setText(kullanici.get("O26"));
            resultField27.setText(kullanici.get("O27"));
            resultField28.setText(kullanici.get("O28"));
            resultField29.setText(kullanici.get("O29"));
            resultField30.setText(kullanici.get("O30"));
            resultField31.setText(kullanici.get("O31"));
            resultField32.setText(kullanici.get("O32"));
            resultField33.setText(kullanici.get("O33"));
            resultField34.setText(kullanici.get("O34"));
            resultField35.setText(kullanici.get("O35"));
            resultField36.setText(kullanici.get("O36"));
            resultField37.setText(kullanici.get("O37"));
            resultField38.setText(kullanici.get("O38"));
            resultField39.setText(kullanici.get("O39"));
            resultField40.setText(kullanici.get("O40"));
            resultField41.setText(kullanici.get("O41"));
            resultField42.setText(kullanici.get("O42"));
            resultField43.setText(kullanici.get("O43"));
            resultField44.setText(kullanici.get("O44"));
            resultField45.setText(kullanici.get("O45"));
            resultField46.setText(kullanici.get("O46"));
            resultField47.setText(kullanici.get("O47"));
            resultField48.setText(kullanici.get("O48"));
            resultField49.setText(kullanici.get("O49"));
            resultField50.setText(kullanici.get("O50"));

        } catch (Exception e) {
            // Same handling as in onStart: any failure in the lookup or the map shows "Kayıt
            // bulunamadı!" and prints the stack trace.
            Toast.makeText(getActivity(), "Kayıt bulunamadı!", Toast.LENGTH_SHORT).show();

            e.printStackTrace();
        }

    }
}
