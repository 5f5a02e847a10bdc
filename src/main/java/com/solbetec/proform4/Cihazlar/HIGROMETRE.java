/*
 * Fragment for a fifty-field form whose values are kept in a local DbPerformans record and also
 * posted to a remote script. onCreateView binds the widgets, mirrors six pass/fail radio groups
 * into fields 3 to 8 as a check mark or "X", and wires the save button. onStart registers for
 * sticky MessageEvent delivery, which fills the report number field, and then loads the stored
 * record for the Intent's rap into the fifty value fields once per fragment instance. Saving first
 * inserts a row through cihazEkle on the main thread, then gonder sends the same values with the
 * report number and the Intent's lgn on a background thread and reports failures by toast. The
 * Intent extras lgn, k_id and rap are read in onCreateView and are then used by the save handler
 * and by the loads in onStart and onStop.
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
 * Widget references are kept as fields so the click handler, the radio listeners, the event
 * handler and the lifecycle loads all write the same views. They are replaced each time
 * onCreateView runs, so code outside onCreateView must not run before the first inflation.
 */
public class HIGROMETRE extends Fragment {

    /**
     * reportField is bound to editText51 and carries the report number sent as rapor_no.
     * valueField1 to valueField50 map one to one onto editText1 to editText50, onto the keys O1 to
     * O50 of the map returned by cihazcek2, and onto the O1 to O50 form keys posted by gonder.
     * Fields 3 to 8 are also written by the radio groups.
     */
    EditText reportField, valueField1, valueField2, valueField3, valueField4, valueField5,valueField6, valueField7, valueField8,
            valueField9, valueField10, valueField11, valueField12, valueField13, valueField14, valueField15, valueField16, valueField17,
            valueField18,valueField19, valueField20, valueField21,valueField22, valueField23, valueField24, valueField25,
            valueField26,valueField27, valueField28, valueField29,valueField30, valueField31, valueField32 ,
            valueField33,valueField34, valueField35, valueField36,valueField37, valueField38, valueField39, valueField40,
            valueField41,valueField42, valueField43, valueField44,valueField45, valueField46, valueField47, valueField48,
            valueField49,valueField50;
    Button saveButton;
    /**
     * rap is the lookup key from the Intent passed to cihazcek2; it is not the value saved,
     * because the save handler declares its own rap from the report field. lgn also comes from the
     * Intent and is posted as the firma form value.
     */
    String rap,lgn;
    /**
     * Taken from the Intent's k_id extra, 0 when the extra is absent, and passed unchanged as the
     * last argument of cihazEkle.
     */
    int k_id;
    /**
     * Set true at the start of the first onStart, before the load is tried, so a failed load is
     * not retried. The flag lives with the fragment instance, so a view recreated for the same
     * instance is not refilled from the database.
     */
    boolean kayitYuklendi;


    /**
     * Everything here runs before onStart, whose database load then overwrites fields 1 to 50,
     * including the marks written into fields 3 to 8 by the initial radio checks below.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.z_higrometre, container, false);
        // Radio group n drives valueField n+2: group 1 writes field 3 and group 6 writes field 8,
        // with the gecti button giving a check mark and the kaldi button giving "X".
        RadioGroup radioGroup1 = view.findViewById(R.id.radioGroup1);
        RadioGroup radioGroup2 = view.findViewById(R.id.radioGroup2);
        RadioGroup radioGroup3 = view.findViewById(R.id.radioGroup3);
        RadioGroup radioGroup4 = view.findViewById(R.id.radioGroup4);
        RadioGroup radioGroup5 = view.findViewById(R.id.radioGroup5);
        RadioGroup radioGroup6 = view.findViewById(R.id.radioGroup6);
        // The report field uses editText51, outside the 1 to 50 range used by the value fields, so
        // it is never touched by the database load.
        reportField = (EditText) view.findViewById(R.id.editText51);
        valueField1 = (EditText) view.findViewById(R.id.editText1);
        valueField2 = (EditText) view.findViewById(R.id.editText2);
        valueField3 = (EditText) view.findViewById(R.id.editText3);
        valueField4 = (EditText) view.findViewById(R.id.editText4);
        valueField5 = (EditText) view.findViewById(R.id.editText5);
        valueField6 = (EditText) view.findViewById(R.id.editText6);
        valueField7 = (EditText) view.findViewById(R.id.editText7);
        valueField8 = (EditText) view.findViewById(R.id.editText8);
        valueField9 = (EditText) view.findViewById(R.id.editText9);
        valueField10 = (EditText) view.findViewById(R.id.editText10);
        valueField11 = (EditText) view.findViewById(R.id.editText11);
        valueField12 = (EditText) view.findViewById(R.id.editText12);
        valueField13 = (EditText) view.findViewById(R.id.editText13);
        valueField14 = (EditText) view.findViewById(R.id.editText14);
        valueField15 = (EditText) view.findViewById(R.id.editText15);
        valueField16 = (EditText) view.findViewById(R.id.editText16);
        valueField17 = (EditText) view.findViewById(R.id.editText17);
        valueField18 = (EditText) view.findViewById(R.id.editText18);
        valueField19 = (EditText) view.findViewById(R.id.editText19);
        valueField20 = (EditText) view.findViewById(R.id.editText20);
        valueField21 = (EditText) view.findViewById(R.id.editText21);
        valueField22 = (EditText) view.findViewById(R.id.editText22);
        valueField23 = (EditText) view.findViewById(R.id.editText23);
        valueField24 = (EditText) view.findViewById(R.id.editText24);
        valueField25 = (EditText) view.findViewById(R.id.editText25);
        valueField26 = (EditText) view.findViewById(R.id.editText26);
        valueField27 = (EditText) view.findViewById(R.id.editText27);
        valueField28 = (EditText) view.findViewById(R.id.editText28);
        valueField29 = (EditText) view.findViewById(R.id.editText29);
        valueField30 = (EditText) view.findViewById(R.id.editText30);
        valueField31 = (EditText) view.findViewById(R.id.editText31);
        valueField32 = (EditText) view.findViewById(R.id.editText32);
        valueField33 = (EditText) view.findViewById(R.id.editText33);
        valueField34 = (EditText) view.findViewById(R.id.editText34);
        valueField35 = (EditText) view.findViewById(R.id.editText35);
        valueField36 = (EditText) view.findViewById(R.id.editText36);
        valueField37 = (EditText) view.findViewById(R.id.editText37);
        valueField38 = (EditText) view.findViewById(R.id.editText38);
        valueField39 = (EditText) view.findViewById(R.id.editText39);
        valueField40 = (EditText) view.findViewById(R.id.editText40);
        valueField41 = (EditText) view.findViewById(R.id.editText41);
        valueField42 = (EditText) view.findViewById(R.id.editText42);
        valueField43 = (EditText) view.findViewById(R.id.editText43);
        valueField44 = (EditText) view.findViewById(R.id.editText44);
        valueField45 = (EditText) view.findViewById(R.id.editText45);
        valueField46 = (EditText) view.findViewById(R.id.editText46);
        valueField47 = (EditText) view.findViewById(R.id.editText47);
        valueField48 = (EditText) view.findViewById(R.id.editText48);
        valueField49 = (EditText) view.findViewById(R.id.editText49);
        valueField50 = (EditText) view.findViewById(R.id.editText50);

        // getCheckedRadioButtonId returns -1 when no button is checked, which falls to default and
        // leaves field 3 as inflated. The six switches are needed for buttons already checked in
        // the layout, because the listeners are attached later and do not fire for that existing
        // state.
        int secilenRadio1 = radioGroup1.getCheckedRadioButtonId();

        switch (secilenRadio1) {
            case R.id.gecti1:
                // U+2714 is a heavy check mark; the pass mark is stored and sent as this single
                // character and the fail mark as the letter X.
                valueField3.setText("\u2714");
                break;
            case R.id.kaldi1:
                valueField3.setText("X");
                break;
            default:
                break;
        }

        int secilenRadio2 = radioGroup2.getCheckedRadioButtonId();

        switch (secilenRadio2) {
            case R.id.gecti2:
                valueField4.setText("\u2714");
                break;
            case R.id.kaldi2:
                valueField4.setText("X");
                break;
            default:
                break;
        }

        int secilenRadio3 = radioGroup3.getCheckedRadioButtonId();

        switch (secilenRadio3) {
            case R.id.gecti3:
                valueField5.setText("\u2714");
                break;
            case R.id.kaldi3:
                valueField5.setText("X");
                break;
            default:
                break;
        }
        int secilenRadio4 = radioGroup4.getCheckedRadioButtonId();

        switch (secilenRadio4) {
            case R.id.gecti4:
                valueField6.setText("\u2714");
                break;
            case R.id.kaldi4:
                valueField6.setText("X");
                break;
            default:
                break;
        }
        int secilenRadio5 = radioGroup5.getCheckedRadioButtonId();

        switch (secilenRadio5) {
            case R.id.gecti5:
                valueField7.setText("\u2714");
                break;
            case R.id.kaldi5:
                valueField7.setText("X");
                break;
            default:
                break;
        }
        // Group 6 is the last one and writes field 8; fields 1, 2 and 9 to 50 are never set from a
        // radio group and hold only typed or loaded text.
        int secilenRadio6 = radioGroup6.getCheckedRadioButtonId();

        switch (secilenRadio6) {
            case R.id.gecti6:
                valueField8.setText("\u2714");
                break;
            case R.id.kaldi6:
                valueField8.setText("X");
                break;
            default:
                break;
        }

        // The extras come from the host activity's Intent, so the activity must be started with
        // them. A missing string extra leaves lgn or rap null, and a missing k_id yields 0.
        Intent i = getActivity().getIntent();
        lgn = i.getStringExtra("lgn");
        k_id = i.getIntExtra("k_id",0);
        rap = i.getStringExtra("rap");
        saveButton = view.findViewById(R.id.button8);
        // The save path reads all fields, inserts locally, closes the database, shows a toast and
        // then starts the upload. The insert and close run synchronously on the main thread before
        // gonder starts its worker thread, so the local row exists whatever the upload does.
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This local rap shadows the field, so the stored row and the upload's rapor_no
                // both use the report field's current text, not the Intent's rap used for loading.
                // Example: with Intent rap "A" and "B" in the report field, the row is saved and
                // sent as "B" while onStart loaded the record for "A".
                String rap = reportField.getText().toString();
                // Each value is captured as plain text. Fields 3 to 8 hold the check mark or X
                // from the radio groups, or the stored text if no radio has been changed since the
                // load.
                String valueField1T = valueField1.getText().toString();
                String valueField2T = valueField2.getText().toString();
                String valueField3T = valueField3.getText().toString();
                String valueField4T = valueField4.getText().toString();
                String valueField5T = valueField5.getText().toString();
                String valueField6T = valueField6.getText().toString();
                String valueField7T = valueField7.getText().toString();
                String valueField8T = valueField8.getText().toString();
                String valueField9T = valueField9.getText().toString();
                String valueField10T = valueField10.getText().toString();
                String valueField11T = valueField11.getText().toString();
                String valueField12T = valueField12.getText().toString();
                String valueField13T = valueField13.getText().toString();
                String valueField14T = valueField14.getText().toString();
                String valueField15T = valueField15.getText().toString();
                String valueField16T = valueField16.getText().toString();
                String valueField17T = valueField17.getText().toString();
                String valueField18T = valueField18.getText().toString();
                String valueField19T = valueField19.getText().toString();
                String valueField20T = valueField20.getText().toString();
                String valueField21T = valueField21.getText().toString();
                String valueField22T = valueField22.getText().toString();
                String valueField23T = valueField23.getText().toString();
                String valueField24T = valueField24.getText().toString();
                String valueField25T = valueField25.getText().toString();
                String valueField26T = valueField26.getText().toString();
                String valueField27T = valueField27.getText().toString();
                String valueField28T = valueField28.getText().toString();
                String valueField29T = valueField29.getText().toString();
                String valueField30T = valueField30.getText().toString();
                String valueField31T = valueField31.getText().toString();
                String valueField32T = valueField32.getText().toString();
                String valueField33T = valueField33.getText().toString();
                String valueField34T = valueField34.getText().toString();
                String valueField35T = valueField35.getText().toString();
                String valueField36T = valueField36.getText().toString();
                String valueField37T = valueField37.getText().toString();
                String valueField38T = valueField38.getText().toString();
                String valueField39T = valueField39.getText().toString();
                String valueField40T = valueField40.getText().toString();
                String valueField41T = valueField41.getText().toString();
                String valueField42T = valueField42.getText().toString();
                String valueField43T = valueField43.getText().toString();
                String valueField44T = valueField44.getText().toString();
                String valueField45T = valueField45.getText().toString();
                String valueField46T = valueField46.getText().toString();
                String valueField47T = valueField47.getText().toString();
                String valueField48T = valueField48.getText().toString();
                String valueField49T = valueField49.getText().toString();
                String valueField50T = valueField50.getText().toString();

                // A fresh DbPerformans is opened for each save with the application context and
                // closed right after the single insert.
                DbPerformans db3 = new DbPerformans(getActivity().getApplicationContext());
                // Argument order matters: the fifty values in field order, then the report text,
                // then k_id.
                db3.cihazEkle(valueField1T,valueField2T,valueField3T,valueField4T,valueField5T,valueField6T,valueField7T,valueField8T,valueField9T,valueField10T,
                        valueField11T,valueField12T,valueField13T,valueField14T,valueField15T,valueField16T,valueField17T,valueField18T,valueField19T,valueField20T,
                        valueField21T,valueField22T,valueField23T,valueField24T,valueField25T,valueField26T,valueField27T,valueField28T,valueField29T,valueField30T,
                        valueField31T,valueField32T,valueField33T,valueField34T,valueField35T,valueField36T,valueField37T,valueField38T,valueField39T,valueField40T,
                        valueField41T,valueField42T,valueField43T,valueField44T,valueField45T,valueField46T,valueField47T,valueField48T,valueField49T,valueField50T,
                        rap,k_id);
                db3.close();
                // This toast appears as soon as the local insert returns. The server upload below
                // runs later on its own thread; its failure or an islem false reply shows the toast
                // "Bir sorun oluştu ve form gönderilemedi!".
                Toast.makeText(getActivity().getApplicationContext(),
                        "Başarıyla Eklendi." ,Toast.LENGTH_LONG).show();
                // gonder reads the same widgets again; nothing can change them between the two
                // reads within this main-thread handler, so the upload matches the inserted row.
                // The last two arguments become rapor_no and firma, with lgn from the Intent used
                // as firma.
                gonder(valueField1.getText().toString(),valueField2.getText().toString(),valueField3.getText().toString(),valueField4.getText().toString(),
                        valueField5.getText().toString(),valueField6.getText().toString(),valueField7.getText().toString(),valueField8.getText().toString(),valueField9.getText().toString(),
                        valueField10.getText().toString(),valueField11.getText().toString(),valueField12.getText().toString(),valueField13.getText().toString(),valueField14.getText().toString(),
                        valueField15.getText().toString(),valueField16.getText().toString(),valueField17.getText().toString(),valueField18.getText().toString(),valueField19.getText().toString(),
                        valueField20.getText().toString(),valueField21.getText().toString(),valueField22.getText().toString(),valueField23.getText().toString(),valueField24.getText().toString(),
                        valueField25.getText().toString(),valueField26.getText().toString(),valueField27.getText().toString(),valueField28.getText().toString(),valueField29.getText().toString(),
                        valueField30.getText().toString(),valueField31.getText().toString(),valueField32.getText().toString(),valueField33.getText().toString(),valueField34.getText().toString(),
                        valueField35.getText().toString(),valueField36.getText().toString(),valueField37.getText().toString(),valueField38.getText().toString(),valueField39.getText().toString(),
                        valueField40.getText().toString(),valueField41.getText().toString(),valueField42.getText().toString(),valueField43.getText().toString(),valueField44.getText().toString(),
                        valueField45.getText().toString(),valueField46.getText().toString(),valueField47.getText().toString(),valueField48.getText().toString(),valueField49.getText().toString(),
                        valueField50.getText().toString(),reportField.getText().toString(),lgn);
            }
        });
        // Keeps field 3 in step with later selections. A checkedId of -1, as after clearCheck,
        // falls to default and leaves the last mark in place.
        radioGroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup1, int i) {
                switch (i)
                {
                    case R.id.gecti1:
                        valueField3.setText("\u2714");
                        break;
                    case R.id.kaldi1:
                        valueField3.setText("X");
                        break;
                    default:
                        break;
                }
            }
        });
        // Group 2 writes field 4; anything typed into field 4 by hand is replaced at the next
        // selection change in this group.
        radioGroup2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId)
                {
                    case R.id.gecti2:
                        valueField4.setText("\u2714");
                        break;
                    case R.id.kaldi2:
                        valueField4.setText("X");
                        break;
                    default:
                        break;
                }
            }
        });
        // Group 3 writes field 5 with the same check mark or X rule.
        radioGroup3.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId)
                {
                    case R.id.gecti3:
                        valueField5.setText("\u2714");
                        break;
                    case R.id.kaldi3:
                        valueField5.setText("X");
                        break;
                    default:
                        break;
                }
            }
        });
        // Group 4 writes field 6 with the same check mark or X rule.
        radioGroup4.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId)
                {
                    case R.id.gecti4:
                        valueField6.setText("\u2714");
                        break;
                    case R.id.kaldi4:
                        valueField6.setText("X");
                        break;
                    default:
                        break;
                }
            }
        });
        // Group 5 writes field 7 with the same check mark or X rule.
        radioGroup5.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId)
                {
                    case R.id.gecti5:
                        valueField7.setText("\u2714");
                        break;
                    case R.id.kaldi5:
                        valueField7.setText("X");
                        break;
                    default:
                        break;
                }
            }
        });
        // Group 6 writes field 8; after this the six groups cover fields 3 to 8 with no overlap.
        radioGroup6.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId)
                {
                    case R.id.gecti6:
                        valueField8.setText("\u2714");
                        break;
                    case R.id.kaldi6:
                        valueField8.setText("X");
                        break;
                    default:
                        break;
                }
            }
        });
        // After the view is returned, onStart registers for events and runs the one-time load into
        // these widgets.
        return view;
    }

    /**
     * Posts fifty values plus report number and firm as a UTF-8 form to the service script on a
     * new thread and returns at once. Callers get no result: success is silent, and failure only
     * produces a toast from the worker thread, which is why that thread prepares its own Looper.
     * Parameter gValueN becomes form key ON, so gValue12 is sent as O12.
     */
    public void gonder(final String gValue1,final String gValue2,final String gValue3,final String gValue4,final String gValue5,final String gValue6,final String gValue7,final String gValue8,
                       final String gValue9,final String gValue10,final String gValue11,final String gValue12,final String gValue13,final String gValue14,final String gValue15, final String gValue16,final String gValue17,
                       final String gValue18,final String gValue19,final String gValue20,final String gValue21,final String gValue22,final String gValue23, final String gValue24,final String gValue25,final String gValue26,
                       final String gValue27,final String gValue28,final String gValue29,final String gValue30, final String gValue31,final String gValue32,final String gValue33, final String gValue34,final String gValue35,
                       final String gValue36,final String gValue37,final String gValue38,final String gValue39,final String gValue40,final String gValue41,final String gValue42,final String gValue43,final String gValue44,
                       final String gValue45,final String gValue46,final String gValue47,final String gValue48,final String gValue49,final String gValue50,final String gRapor_no, final String gFirma) {
        // Captured on the calling thread before the worker starts, so the worker's toasts use this
        // context and do not call getActivity themselves.
        final Context baglam = getActivity().getApplicationContext();
        // A plain Thread is started on each call, so two quick saves send two independent requests
        // with no ordering between their replies.
        new Thread() {
            public void run() {
                Looper.prepare(); //For Preparing Message Pool for the child Thread
                // A new client is built per call; its connection manager is shut down at the end
                // of run.
                HttpClient client = new DefaultHttpClient();
                // The 5000 ms limit applies to establishing the connection; when it is hit, the
                // exception goes to the outer catch and shows the failure toast.
                HttpConnectionParams.setConnectionTimeout(client.getParams(), 5000); //Timeout Limit
                HttpResponse response;

                try {
                    // The endpoint is fixed, so every form from this fragment goes to the same
                    // script.
                    HttpPost post = new HttpPost("https://service.example/android/performans.php");
                    // The initial capacity of 2 only sizes the first backing array; the list grows
                    // to hold all 52 pairs.
                    List<NameValuePair> ekle = new ArrayList<NameValuePair>(2);
                    // Keys O1 to O50 follow parameter order and match the keys read from the
                    // cihazcek2 map in onStart.
                    ekle.add(new BasicNameValuePair("O1", gValue1));
                    ekle.add(new BasicNameValuePair("O2", gValue2));
                    ekle.add(new BasicNameValuePair("O3", gValue3));
                    ekle.add(new BasicNameValuePair("O4", gValue4));
                    ekle.add(new BasicNameValuePair("O5", gValue5));
                    ekle.add(new BasicNameValuePair("O6", gValue6));
                    ekle.add(new BasicNameValuePair("O7", gValue7));
                    ekle.add(new BasicNameValuePair("O8", gValue8));
                    ekle.add(new BasicNameValuePair("O9", gValue9));
                    ekle.add(new BasicNameValuePair("O10", gValue10));
                    ekle.add(new BasicNameValuePair("O11", gValue11));
                    ekle.add(new BasicNameValuePair("O12", gValue12));
                    ekle.add(new BasicNameValuePair("O13", gValue13));
                    ekle.add(new BasicNameValuePair("O14", gValue14));
                    ekle.add(new BasicNameValuePair("O15", gValue15));
                    ekle.add(new BasicNameValuePair("O16", gValue16));
                    ekle.add(new BasicNameValuePair("O17", gValue17));
                    ekle.add(new BasicNameValuePair("O18", gValue18));
                    ekle.add(new BasicNameValuePair("O19", gValue19));
                    ekle.add(new BasicNameValuePair("O20", gValue20));
                    ekle.add(new BasicNameValuePair("O21", gValue21));
                    ekle.add(new BasicNameValuePair("O22", gValue22));
                    ekle.add(new BasicNameValuePair("O23", gValue23));
                    ekle.add(new BasicNameValuePair("O24", gValue24));
                    ekle.add(new BasicNameValuePair("O25", gValue25));
                    ekle.add(new BasicNameValuePair("O26", gValue26));
                    ekle.add(new BasicNameValuePair("O27", gValue27));
                    ekle.add(new BasicNameValuePair("O28", gValue28));
                    ekle.add(new BasicNameValuePair("O29", gValue29));
                    ekle.add(new BasicNameValuePair("O30", gValue30));
                    ekle.add(new BasicNameValuePair("O31", gValue31));
                    ekle.add(new BasicNameValuePair("O32", gValue32));
                    ekle.add(new BasicNameValuePair("O33", gValue33));
                    ekle.add(new BasicNameValuePair("O34", gValue34));
                    ekle.add(new BasicNameValuePair("O35", gValue35));
                    ekle.add(new BasicNameValuePair("O36", gValue36));
                    ekle.add(new BasicNameValuePair("O37", gValue37));
                    ekle.add(new BasicNameValuePair("O38", gValue38));
                    ekle.add(new BasicNameValuePair("O39", gValue39));
                    ekle.add(new BasicNameValuePair("O40", gValue40));
                    ekle.add(new BasicNameValuePair("O41", gValue41));
                    ekle.add(new BasicNameValuePair("O42", gValue42));
                    ekle.add(new BasicNameValuePair("O43", gValue43));
                    ekle.add(new BasicNameValuePair("O44", gValue44));
                    ekle.add(new BasicNameValuePair("O45", gValue45));
                    ekle.add(new BasicNameValuePair("O46", gValue46));
                    ekle.add(new BasicNameValuePair("O47", gValue47));
                    ekle.add(new BasicNameValuePair("O48", gValue48));
                    ekle.add(new BasicNameValuePair("O49", gValue49));
                    ekle.add(new BasicNameValuePair("O50", gValue50));
                    // rapor_no carries the report field text and firma carries lgn from the
                    // Intent.
                    ekle.add(new BasicNameValuePair("rapor_no", gRapor_no));
                    ekle.add(new BasicNameValuePair("firma", gFirma));
                    // Encoding the form as UTF-8 means the check mark and Turkish letters are
                    // percent-encoded as UTF-8 bytes.
                    post.setEntity(new UrlEncodedFormEntity(ekle, "UTF-8"));
                    // Blocks this worker thread until the response arrives or an exception is
                    // thrown.
                    response = client.execute(post);
                    if (response != null) {
                        String satirlar = "";
                        // The whole body is read into memory before any parsing.
                        InputStream in = response.getEntity().getContent();
                        // InputStreamReader with no charset uses the platform default, which is
                        // UTF-8 on Android.
                        BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                        StringBuilder str = new StringBuilder();
                        String line = null;
                        try {
                            // readLine drops line endings, so each line gets a newline back and
                            // the body keeps its line structure.
                            while ((line = reader.readLine()) != null) {
                                str.append(line + "\n");
                            }
                        } catch (IOException e) {
                            // A read error is only printed; the partial text read so far is still
                            // parsed below.
                            e.printStackTrace();
                        } finally {
                            try {
                                // The stream is closed whether or not reading succeeded.
                                in.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        satirlar = str.toString();
                        // The body must be a JSON array. Anything else throws JSONException, and
                        // the outer catch handles it. An empty array skips the "islem" lookup.
                        JSONArray parcala = new JSONArray(satirlar);
                        if (parcala.length() > 0) {
                            // Only the first element is checked. getBoolean throws JSONException
                            // when islem is missing or is neither a boolean nor the string true or
                            // false, and that also lands in the outer catch. An islem of true
                            // shows nothing.
                            if(!parcala.getJSONObject(0).getBoolean("islem")){
                                Toast.makeText(baglam, "Bir sorun oluştu ve form gönderilemedi!", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                } catch (Exception e) {
                    // Any failure here is logged and shows the failure toast: timeout, I/O error or
                    // malformed JSON. The local row was already written before this thread
                    // started, and nothing retries the upload.
                    Log.e("Try-Catch Hatası:", "Hata: " + e);
                    // The same toast text as the islem false case, so the user cannot tell a
                    // network failure from a server refusal.
                    Toast.makeText(baglam, "Bir sorun oluştu ve form gönderilemedi!", Toast.LENGTH_SHORT).show();
                }
                // Runs after both the success path and a caught exception, releasing the client's
                // connections.
                client.getConnectionManager().shutdown();
                // quit is called before loop, so loop finds a quitting queue and returns instead
                // of keeping the thread waiting for messages, and run then ends.
                Looper.myLooper().quit();
                Looper.loop(); //Loop in the message queue
            }
        }.start();
    }
    /**
     * Sticky subscription: when onStart registers, the last posted MessageEvent is delivered right
     * away on the main thread, so the report field is filled even if the event was posted before
     * this fragment existed. Only reportField is touched; the fifty value fields come from the
     * database load.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent data){
        reportField.setText(data.getData());
    }


    /**
     * Registration comes before the load, so the sticky report number is delivered on every start,
     * while the load runs once per instance because of kayitYuklendi.
     */
    @Override
    public void onStart() {
        super.onStart();
        // Paired with unregister in onStop; EventBus throws if the same subscriber is registered
        // twice without an unregister in between.
        EventBus.getDefault().register(this);
        if (kayitYuklendi) return;
        // Set before the try, so even a failed lookup counts as loaded and is not tried again on
        // the next start.
        kayitYuklendi = true;
        try {
            DbPerformans db = new DbPerformans(getActivity().getApplicationContext());
            // cihazcek2 is keyed by the Intent's rap, not by the report field, and its map uses
            // the keys O1 to O50.
            HashMap<String, String> user = db.cihazcek2(rap);

            // A missing key yields null, and setText with null shows an empty field. Loading
            // replaces fields 3 to 8 with stored text while the radio groups keep their own state,
            // so the two can disagree until a radio is changed.
            valueField1.setText(user.get("O1"));
            valueField2.setText(user.get("O2"));
            valueField3.setText(user.get("O3"));
            valueField4.setText(user.get("O4"));
            valueField5.setText(user.get("O5"));
            valueField6.setText(user.get("O6"));
            valueField7.setText(user.get("O7"));
            valueField8.setText(user.get("O8"));
            valueField9.setText(user.get("O9"));
            valueField10.setText(user.get("O10"));
            valueField11.setText(user.get("O11"));
            valueField12.setText(user.get("O12"));
            valueField13.setText(user.get("O13"));
            valueField14.setText(user.get("O14"));
            valueField15.setText(user.get("O15"));
            valueField16.setText(user.get("O16"));
            valueField17.setText(user.get("O17"));
            valueField18.setText(user.get("O18"));
            valueField19.setText(user.get("O19"));
            valueField20.setText(user.get("O20"));
            valueField21.setText(user.get("O21"));
            valueField22.setText(user.get("O22"));
            valueField23.setText(user.get("O23"));
            valueField24.setText(user.get("O24"));
            valueField25.setText(user.get("O25"));
            valueField26.setText(user.get("O26"));
            valueField27.setText(user.get("O27"));
            valueField28.setText(user.get("O28"));
            valueField29.setText(user.get("O29"));
            valueField30.setText(user.get("O30"));
            valueField31.setText(user.get("O31"));
            valueField32.setText(user.get("O32"));
            valueField33.setText(user.get("O33"));
            valueField34.setText(user.get("O34"));
            valueField35.setText(user.get("O35"));
            valueField36.setText(user.get("O36"));
            valueField37.setText(user.get("O37"));
            valueField38.setText(user.get("O38"));
            valueField39.setText(user.get("O39"));
            valueField40.setText(user.get("O40"));
            valueField41.setText(user.get("O41"));
            valueField42.setText(user.get("O42"));
            valueField43.setText(user.get("O43"));
            valueField44.setText(user.get("O44"));
            valueField45.setText(user.get("O45"));
            valueField46.setText(user.get("O46"));
            valueField47.setText(user.get("O47"));
            valueField48.setText(user.get("O48"));
            valueField49.setText(user.get("O49"));
            valueField50.setText(user.get("O50"));
        } catch (Exception e) {
            // Any exception, for instance a NullPointerException if cihazcek2 returned null, shows
            // "Kayıt bulunamadı!". Fields set before the failure keep their new text.
            Toast.makeText(getActivity(), "Kayıt bulunamadı!", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
    /**
     * Stop order is unregister first, then reload, which runs only if onStart has not loaded the
     * record. No sticky event can arrive while the fields are being refilled.
     */
    @Override
    public void onStop() {
        // While stopped, posted MessageEvents are not delivered here; the sticky one is delivered
        // again at the next onStart, which registers anew.
        super.onStop();
        EventBus.getDefault().unregister(this);
        if (kayitYuklendi) return;
        // Refills all fifty fields from the stored record keyed by the Intent's rap, only if
        // onStart has not loaded it. Text that was typed but not saved stays in the fields.
        try {
            DbPerformans db = new DbPerformans(getActivity().getApplicationContext());
            // Same lookup and key mapping as in onStart, against the same Intent rap.
            HashMap<String, String> user = db.cihazcek2(rap);

            valueField1.setText(user.get("O1"));
            valueField2.setText(user.get("O2"));
            valueField3.setText(user.get("O3"));
            valueField4.setText(user.get("O4"));
            valueField5.setText(user.get("O5"));
            valueField6.setText(user.get("O6"));
            valueField7.setText(user.get("O7"));
            valueField8.setText(user.get("O8"));
            valueField9.setText(user.get("O9"));
            valueField10.setText(user.get("O10"));
            valueField11.setText(user.get("O11"));
            valueField12.setText(user.get("O12"));
            valueField13.setText(user.get("O13"));
            valueField14.setText(user.get("O14"));
            valueField15.setText(user.get("O15"));
            valueField16.setText(user.get("O16"));
            valueField17.setText(user.get("O17"));
            valueField18.setText(user.get("O18"));
            valueField19.setText(user.get("O19"));
            valueField20.setText(user.get("O20"));
            valueField21.setText(user.get("O21"));
            valueField22.setText(user.get("O22"));
            valueField23.setText(user.get("O23"));
            valueField24.setText(user.get("O24"));
            valueField25.setText(user.get("O25"));
            valueField26.setText(user.get("O26"));
            valueField27.setText(user.get("O27"));
            valueField28.setText(user.get("O28"));
            valueField29.setText(user.get("O29"));
            valueField30.setText(user.get("O30"));
            valueField31.setText(user.get("O31"));
            valueField32.setText(user.get("O32"));
            valueField33.setText(user.get("O33"));
            valueField34.setText(user.get("O34"));
            valueField35.setText(user.get("O35"));
            valueField36.setText(user.get("O36"));
            valueField37.setText(user.get("O37"));
            valueField38.setText(user.get("O38"));
            valueField39.setText(user.get("O39"));
            valueField40.setText(user.get("O40"));
            valueField41.setText(user.get("O41"));
            valueField42.setText(user.get("O42"));
            valueField43.setText(user.get("O43"));
            valueField44.setText(user.get("O44"));
            valueField45.setText(user.get("O45"));
            valueField46.setText(user.get("O46"));
            valueField47.setText(user.get("O47"));
            valueField48.setText(user.get("O48"));
            valueField49.setText(user.get("O49"));
            valueField50.setText(user.get("O50"));
        } catch (Exception e) {
            // Failure handling matches onStart: a toast and a printed stack trace, with no retry.
            Toast.makeText(getActivity(), "Kayıt bulunamadı!", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
}
