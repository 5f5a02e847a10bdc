/*
 * Edits one form of 50 text values plus a report number, stores it through DbPerformans and posts
 * the same values as a URL-encoded form on a background thread. onCreateView binds the widgets and
 * copies each of the 25 radio groups into one text field: group N writes field N+7, so groups 1–25
 * cover fields 8–32. It also wires the save button. onStart fills fields 1–50 from the map that
 * cihazcek2 returns for the rap extra, and kayitYuklendi keeps that load from running again until
 * a new view is created. While the fragment is started it is registered with EventBus, and a
 * sticky MessageEvent sets the report number. A save click runs the local insert first on the main
 * thread and then hands the values to gonder.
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
 * A form fragment holding 50 value fields, 25 pass/fail radio groups and a report number. Save
 * writes the values to DbPerformans and then posts them to the server. On the first start of each
 * view the fields are filled from the stored record for rap.
 */
public class EKG_HOLTER extends Fragment {

    /**
     * The 50 value inputs, bound in onCreateView to editText1 through editText50 in order. Fields
     * 8 to 32 are also written by the radio groups, so a tap on a group replaces any typed text
     * there. All 50 are read by the save click and overwritten by the stored-record load.
     */
    EditText performanceValue1;
    EditText performanceValue2;
    EditText performanceValue3;
    EditText performanceValue4;
    EditText performanceValue5;
    EditText performanceValue6;
    EditText performanceValue7;
    EditText performanceValue8;
    EditText performanceValue9;
    EditText performanceValue10;
    EditText performanceValue11;
    EditText performanceValue12;
    EditText performanceValue13;
    EditText performanceValue14;
    EditText performanceValue15;
    EditText performanceValue16;
    EditText performanceValue17;
    EditText performanceValue18;
    EditText performanceValue19;
    EditText performanceValue20;
    EditText performanceValue21;
    EditText performanceValue22;
    EditText performanceValue23;
    EditText performanceValue24;
    EditText performanceValue25;
    EditText performanceValue26;
    EditText performanceValue27;
    EditText performanceValue28;
    EditText performanceValue29;
    EditText performanceValue30;
    EditText performanceValue31;
    EditText performanceValue32;
    EditText performanceValue33;
    EditText performanceValue34;
    EditText performanceValue35;
    EditText performanceValue36;
    EditText performanceValue37;
    EditText performanceValue38;
    EditText performanceValue39;
    EditText performanceValue40;
    EditText performanceValue41;
    EditText performanceValue42;
    EditText performanceValue43;
    EditText performanceValue44;
    EditText performanceValue45;
    EditText performanceValue46;
    EditText performanceValue47;
    EditText performanceValue48;
    EditText performanceValue49;
    EditText performanceValue50;

    /**
     * Bound to editText51. Its text is sent as the report number on save and is replaced whenever
     * a MessageEvent reaches onEvent. The stored-record load never writes it.
     */
    EditText reportNumber;

    /**
     * Intent extra read in onCreateView and used only as the lookup key for cihazcek2. It stays
     * null when the starting intent lacks the extra.
     */
    String rap;
    /**
     * Intent extra read in onCreateView. It is not passed to the local insert and only goes to
     * gonder, which posts it under the key firma.
     */
    String lgn;
    /**
     * Intent extra read in onCreateView, defaulting to 0 when absent. It is passed as the last
     * argument of cihazEkle and is never uploaded.
     */
    int k_id;
    /**
     * Bound to button8; its click handler does the whole save.
     */
    Button saveButton;
    /**
     * Reset to false in each onCreateView and set to true only after all 50 fields were loaded
     * without an exception. While it is true, onStart and onStop skip the load, so text typed
     * after a successful load survives stopping and restarting the fragment.
     */
    private boolean kayitYuklendi;

    /**
     * Runs once per view creation. A fragment coming back from the back stack therefore rebinds
     * every field and resets kayitYuklendi, so the next onStart loads the stored record again. It
     * reads the activity's intent, which needs getActivity() to be non-null; that holds while the
     * view is being created.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.z_ekg_cihazi, container, false);
        // The 25 groups are locals. After onCreateView they are reached only through the listeners
        // attached below, and each listener knows its own target field.
        RadioGroup radioGroup1 = (RadioGroup) view.findViewById(R.id.radioGroup1);
        RadioGroup radioGroup2 = (RadioGroup) view.findViewById(R.id.radioGroup2);
        RadioGroup radioGroup3 = (RadioGroup) view.findViewById(R.id.radioGroup3);
        RadioGroup radioGroup4 = (RadioGroup) view.findViewById(R.id.radioGroup4);
        RadioGroup radioGroup5 = (RadioGroup) view.findViewById(R.id.radioGroup5);
        RadioGroup radioGroup6 = (RadioGroup) view.findViewById(R.id.radioGroup6);
        RadioGroup radioGroup7 = (RadioGroup) view.findViewById(R.id.radioGroup7);
        RadioGroup radioGroup8 = (RadioGroup) view.findViewById(R.id.radioGroup8);
        RadioGroup radioGroup9 = (RadioGroup) view.findViewById(R.id.radioGroup9);
        RadioGroup radioGroup10 = (RadioGroup) view.findViewById(R.id.radioGroup10);
        RadioGroup radioGroup11 = (RadioGroup) view.findViewById(R.id.radioGroup11);
        RadioGroup radioGroup12 = (RadioGroup) view.findViewById(R.id.radioGroup12);
        RadioGroup radioGroup13 = (RadioGroup) view.findViewById(R.id.radioGroup13);
        RadioGroup radioGroup14 = (RadioGroup) view.findViewById(R.id.radioGroup14);
        RadioGroup radioGroup15 = (RadioGroup) view.findViewById(R.id.radioGroup15);
        RadioGroup radioGroup16 = (RadioGroup) view.findViewById(R.id.radioGroup16);
        RadioGroup radioGroup17 = (RadioGroup) view.findViewById(R.id.radioGroup17);
        RadioGroup radioGroup18 = (RadioGroup) view.findViewById(R.id.radioGroup18);
        RadioGroup radioGroup19 = (RadioGroup) view.findViewById(R.id.radioGroup19);
        RadioGroup radioGroup20 = (RadioGroup) view.findViewById(R.id.radioGroup20);
        RadioGroup radioGroup21 = (RadioGroup) view.findViewById(R.id.radioGroup21);
        RadioGroup radioGroup22 = (RadioGroup) view.findViewById(R.id.radioGroup22);
        RadioGroup radioGroup23 = (RadioGroup) view.findViewById(R.id.radioGroup23);
        RadioGroup radioGroup24 = (RadioGroup) view.findViewById(R.id.radioGroup24);
        RadioGroup radioGroup25 = (RadioGroup) view.findViewById(R.id.radioGroup25);
        // The report number uses the id after the 50 value fields, editText51.
        reportNumber = (EditText) view.findViewById(R.id.editText51);
        // Field N is bound to editText N, so the O-key numbering used by save, upload and load
        // lines up with the layout ids.
        performanceValue1 = (EditText) view.findViewById(R.id.editText1);
        performanceValue2 = (EditText) view.findViewById(R.id.editText2);
        performanceValue3 = (EditText) view.findViewById(R.id.editText3);
        performanceValue4 = (EditText) view.findViewById(R.id.editText4);
        performanceValue5 = (EditText) view.findViewById(R.id.editText5);
        performanceValue6 = (EditText) view.findViewById(R.id.editText6);
        performanceValue7 = (EditText) view.findViewById(R.id.editText7);
        performanceValue8 = (EditText) view.findViewById(R.id.editText8);
        performanceValue9 = (EditText) view.findViewById(R.id.editText9);
        performanceValue10 = (EditText) view.findViewById(R.id.editText10);
        performanceValue11 = (EditText) view.findViewById(R.id.editText11);
        performanceValue12 = (EditText) view.findViewById(R.id.editText12);
        performanceValue13 = (EditText) view.findViewById(R.id.editText13);
        performanceValue14 = (EditText) view.findViewById(R.id.editText14);
        performanceValue15 = (EditText) view.findViewById(R.id.editText15);
        performanceValue16 = (EditText) view.findViewById(R.id.editText16);
        performanceValue17 = (EditText) view.findViewById(R.id.editText17);
        performanceValue18 = (EditText) view.findViewById(R.id.editText18);
        performanceValue19 = (EditText) view.findViewById(R.id.editText19);
        performanceValue20 = (EditText) view.findViewById(R.id.editText20);
        performanceValue21 = (EditText) view.findViewById(R.id.editText21);
        performanceValue22 = (EditText) view.findViewById(R.id.editText22);
        performanceValue23 = (EditText) view.findViewById(R.id.editText23);
        performanceValue24 = (EditText) view.findViewById(R.id.editText24);
        performanceValue25 = (EditText) view.findViewById(R.id.editText25);
        performanceValue26 = (EditText) view.findViewById(R.id.editText26);
        performanceValue27 = (EditText) view.findViewById(R.id.editText27);
        performanceValue28 = (EditText) view.findViewById(R.id.editText28);
        performanceValue29 = (EditText) view.findViewById(R.id.editText29);
        performanceValue30 = (EditText) view.findViewById(R.id.editText30);
        performanceValue31 = (EditText) view.findViewById(R.id.editText31);
        performanceValue32 = (EditText) view.findViewById(R.id.editText32);
        performanceValue33 = (EditText) view.findViewById(R.id.editText33);
        performanceValue34 = (EditText) view.findViewById(R.id.editText34);
        performanceValue35 = (EditText) view.findViewById(R.id.editText35);
        performanceValue36 = (EditText) view.findViewById(R.id.editText36);
        performanceValue37 = (EditText) view.findViewById(R.id.editText37);
        performanceValue38 = (EditText) view.findViewById(R.id.editText38);
        performanceValue39 = (EditText) view.findViewById(R.id.editText39);
        performanceValue40 = (EditText) view.findViewById(R.id.editText40);
        performanceValue41 = (EditText) view.findViewById(R.id.editText41);
        performanceValue42 = (EditText) view.findViewById(R.id.editText42);
        performanceValue43 = (EditText) view.findViewById(R.id.editText43);
        performanceValue44 = (EditText) view.findViewById(R.id.editText44);
        performanceValue45 = (EditText) view.findViewById(R.id.editText45);
        performanceValue46 = (EditText) view.findViewById(R.id.editText46);
        performanceValue47 = (EditText) view.findViewById(R.id.editText47);
        performanceValue48 = (EditText) view.findViewById(R.id.editText48);
        performanceValue49 = (EditText) view.findViewById(R.id.editText49);
        performanceValue50 = (EditText) view.findViewById(R.id.editText50);
        // Copies the starting selection of each group into its field before the listeners exist,
        // so text and buttons agree on a fresh view. If a group has no checked button, the id is
        // -1, no case matches and the field keeps its text from the layout. Example: radioGroup1
        // checked at gecti1 puts the check mark into field 8.
        switch (radioGroup1.getCheckedRadioButtonId()) {
            case R.id.gecti1:
                // The check mark and "X" are the literal values that are stored and posted for
                // these fields.
                performanceValue8.setText("✔");
                break;
            case R.id.kaldi1:
                performanceValue8.setText("X");
                break;
        }
        // Group 2 feeds field 9. Every block below keeps the same pattern: group N's buttons gecti
        // N and kaldi N write field N+7.
        switch (radioGroup2.getCheckedRadioButtonId()) {
            case R.id.gecti2:
                performanceValue9.setText("✔");
                break;
            case R.id.kaldi2:
                performanceValue9.setText("X");
                break;
        }
        switch (radioGroup3.getCheckedRadioButtonId()) {
            case R.id.gecti3:
                performanceValue10.setText("✔");
                break;
            case R.id.kaldi3:
                performanceValue10.setText("X");
                break;
        }
        switch (radioGroup4.getCheckedRadioButtonId()) {
            case R.id.gecti4:
                performanceValue11.setText("✔");
                break;
            case R.id.kaldi4:
                performanceValue11.setText("X");
                break;
        }
        switch (radioGroup5.getCheckedRadioButtonId()) {
            case R.id.gecti5:
                performanceValue12.setText("✔");
                break;
            case R.id.kaldi5:
                performanceValue12.setText("X");
                break;
        }
        switch (radioGroup6.getCheckedRadioButtonId()) {
            case R.id.gecti6:
                performanceValue13.setText("✔");
                break;
            case R.id.kaldi6:
                performanceValue13.setText("X");
                break;
        }
        switch (radioGroup7.getCheckedRadioButtonId()) {
            case R.id.gecti7:
                performanceValue14.setText("✔");
                break;
            case R.id.kaldi7:
                performanceValue14.setText("X");
                break;
        }
        switch (radioGroup8.getCheckedRadioButtonId()) {
            case R.id.gecti8:
                performanceValue15.setText("✔");
                break;
            case R.id.kaldi8:
                performanceValue15.setText("X");
                break;
        }
        switch (radioGroup9.getCheckedRadioButtonId()) {
            case R.id.gecti9:
                performanceValue16.setText("✔");
                break;
            case R.id.kaldi9:
                performanceValue16.setText("X");
                break;
        }
        switch (radioGroup10.getCheckedRadioButtonId()) {
            case R.id.gecti10:
                performanceValue17.setText("✔");
                break;
            case R.id.kaldi10:
                performanceValue17.setText("X");
                break;
        }
        switch (radioGroup11.getCheckedRadioButtonId()) {
            case R.id.gecti11:
                performanceValue18.setText("✔");
                break;
            case R.id.kaldi11:
                performanceValue18.setText("X");
                break;
        }
        switch (radioGroup12.getCheckedRadioButtonId()) {
            case R.id.gecti12:
                performanceValue19.setText("✔");
                break;
            case R.id.kaldi12:
                performanceValue19.setText("X");
                break;
        }
        switch (radioGroup13.getCheckedRadioButtonId()) {
            case R.id.gecti13:
                performanceValue20.setText("✔");
                break;
            case R.id.kaldi13:
                performanceValue20.setText("X");
                break;
        }
        switch (radioGroup14.getCheckedRadioButtonId()) {
            case R.id.gecti14:
                performanceValue21.setText("✔");
                break;
            case R.id.kaldi14:
                performanceValue21.setText("X");
                break;
        }
        switch (radioGroup15.getCheckedRadioButtonId()) {
            case R.id.gecti15:
                performanceValue22.setText("✔");
                break;
            case R.id.kaldi15:
                performanceValue22.setText("X");
                break;
        }
        switch (radioGroup16.getCheckedRadioButtonId()) {
            case R.id.gecti16:
                performanceValue23.setText("✔");
                break;
            case R.id.kaldi16:
                performanceValue23.setText("X");
                break;
        }
        switch (radioGroup17.getCheckedRadioButtonId()) {
            case R.id.gecti17:
                performanceValue24.setText("✔");
                break;
            case R.id.kaldi17:
                performanceValue24.setText("X");
                break;
        }
        switch (radioGroup18.getCheckedRadioButtonId()) {
            case R.id.gecti18:
                performanceValue25.setText("✔");
                break;
            case R.id.kaldi18:
                performanceValue25.setText("X");
                break;
        }
        switch (radioGroup19.getCheckedRadioButtonId()) {
            case R.id.gecti19:
                performanceValue26.setText("✔");
                break;
            case R.id.kaldi19:
                performanceValue26.setText("X");
                break;
        }
        switch (radioGroup20.getCheckedRadioButtonId()) {
            case R.id.gecti20:
                performanceValue27.setText("✔");
                break;
            case R.id.kaldi20:
                performanceValue27.setText("X");
                break;
        }
        switch (radioGroup21.getCheckedRadioButtonId()) {
            case R.id.gecti21:
                performanceValue28.setText("✔");
                break;
            case R.id.kaldi21:
                performanceValue28.setText("X");
                break;
        }
        switch (radioGroup22.getCheckedRadioButtonId()) {
            case R.id.gecti22:
                performanceValue29.setText("✔");
                break;
            case R.id.kaldi22:
                performanceValue29.setText("X");
                break;
        }
        switch (radioGroup23.getCheckedRadioButtonId()) {
            case R.id.gecti23:
                performanceValue30.setText("✔");
                break;
            case R.id.kaldi23:
                performanceValue30.setText("X");
                break;
        }
        switch (radioGroup24.getCheckedRadioButtonId()) {
            case R.id.gecti24:
                performanceValue31.setText("✔");
                break;
            case R.id.kaldi24:
                performanceValue31.setText("X");
                break;
        }
        // Group 25 feeds field 32, the last mirrored field. Fields 1–7 and 33–50 get no text from
        // any radio group.
        switch (radioGroup25.getCheckedRadioButtonId()) {
            case R.id.gecti25:
                performanceValue32.setText("✔");
                break;
            case R.id.kaldi25:
                performanceValue32.setText("X");
                break;
        }
        // getStringExtra returns null for a missing extra and getIntExtra falls back to 0. A start
        // without extras therefore leaves rap and lgn null and k_id at 0.
        Intent intent = getActivity().getIntent();
        this.lgn = intent.getStringExtra("lgn");
        this.k_id = intent.getIntExtra("k_id",  0);
        this.rap = intent.getStringExtra("rap");
        // A new view starts unloaded, so the coming onStart fills these new fields even if the
        // previous view had been loaded.
        kayitYuklendi = false;
        saveButton = (Button) view.findViewById(R.id.button8);
        // The handler works in a fixed order: read every field, insert through DbPerformans, close
        // it, show the success toast, then start the upload. Everything up to gonder runs on the
        // main thread, while the network work runs on the thread gonder creates.
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The report number is read from the field at click time. A value set by the last
                // MessageEvent and then edited by hand is saved as edited.
                String rapGelen = reportNumber.getText().toString();
                // The values are captured as plain strings before the insert, so later edits of
                // the fields cannot change what this click stores.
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

                // The local save comes first and always runs. The success toast refers only to
                // this insert and is shown before the upload even starts. A failed upload or an islem
                // false reply shows the toast "Bir sorun oluştu ve form gönderilemedi!".
                DbPerformans dbPerformans = new DbPerformans(getActivity().getApplicationContext());
                // Argument order matters: the 50 values in field order, then the report number,
                // then k_id. Reordering here without changing cihazEkle would shift values to the
                // wrong positions.
                dbPerformans.cihazEkle(O1,O2,O3,O4,O5,O6,O7,O8,O9,O10,O11,O12,O13,O14,O15,O16,O17,O18,O19,O20,O21,O22,O23,O24,O25,O26,O27,O28,O29,O30,O31,O32,O33,
                        O34,O35,O36,O37,O38,O39,O40,O41,O42,O43,O44,O45,O46,O47,O48,O49,O50,rapGelen,k_id);
                // Each click opens a new DbPerformans and closes it after the single insert, so no
                // helper stays open across clicks.
                dbPerformans.close();
                Toast.makeText(getActivity().getApplicationContext(), "Başarıyla Eklendi.", Toast.LENGTH_LONG).show();
                // Reads the fields a second time instead of reusing O1 to O50. Both reads happen
                // in the same main-thread handler with no change in between, so the upload carries
                // the values just stored. The last two arguments are the report number, sent as
                // rapor_no, and lgn, sent as firma.
                gonder(performanceValue1.getText().toString(), performanceValue2.getText().toString(), performanceValue3.getText().toString(), performanceValue4.getText().toString(),
                        performanceValue5.getText().toString(), performanceValue6.getText().toString(), performanceValue7.getText().toString(), performanceValue8.getText().toString(), performanceValue9.getText().toString(), performanceValue10.getText().toString(),performanceValue11.getText().toString(), performanceValue12.getText().toString(), performanceValue13.getText().toString(), performanceValue14.getText().toString(),
                        performanceValue15.getText().toString(), performanceValue16.getText().toString(), performanceValue17.getText().toString(), performanceValue18.getText().toString(), performanceValue19.getText().toString(), performanceValue20.getText().toString(),performanceValue21.getText().toString(), performanceValue22.getText().toString(), performanceValue23.getText().toString(), performanceValue24.getText().toString(),
                        performanceValue25.getText().toString(), performanceValue26.getText().toString(), performanceValue27.getText().toString(), performanceValue28.getText().toString(), performanceValue29.getText().toString(), performanceValue30.getText().toString(),performanceValue31.getText().toString(), performanceValue32.getText().toString(), performanceValue33.getText().toString(), performanceValue34.getText().toString(),
                        performanceValue35.getText().toString(), performanceValue36.getText().toString(), performanceValue37.getText().toString(), performanceValue38.getText().toString(), performanceValue39.getText().toString(), performanceValue40.getText().toString(),performanceValue41.getText().toString(), performanceValue42.getText().toString(), performanceValue43.getText().toString(), performanceValue44.getText().toString(),
                        performanceValue45.getText().toString(), performanceValue46.getText().toString(), performanceValue47.getText().toString(), performanceValue48.getText().toString(), performanceValue49.getText().toString(), performanceValue50.getText().toString(), reportNumber.getText().toString(), lgn);
            }
        });

        // Keeps field 8 in step with later taps on group 1. A checked id outside the two cases,
        // such as the -1 from clearing the group, leaves the text as it was. The load in onStart
        // writes field 8 without touching the group, so until the next tap the text can differ
        // from the shown selection.
        radioGroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.gecti1:
                        performanceValue8.setText("✔");
                        break;
                    case R.id.kaldi1:
                        performanceValue8.setText("X");
                        break;
                }
            }
        });

        // Same pattern for group 2 and field 9. Only the button ids and the target field change
        // from block to block. Adding a group means adding both a starting switch above and a
        // listener here with matching numbers.
        radioGroup2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.gecti2:
                        performanceValue9.setText("✔");
                        break;
                    case R.id.kaldi2:
                        performanceValue9.setText("X");
                        break;
                }
            }
        });

        radioGroup3.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.gecti3:
                        performanceValue10.setText("✔");
                        break;
                    case R.id.kaldi3:
                        performanceValue10.setText("X");
                        break;
                }
            }
        });

        radioGroup4.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.gecti4:
                        performanceValue11.setText("✔");
                        break;
                    case R.id.kaldi4:
                        performanceValue11.setText("X");
                        break;
                }
            }
        });

        radioGroup5.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.gecti5:
                        performanceValue12.setText("✔");
                        break;
                    case R.id.kaldi5:
                        performanceValue12.setText("X");
                        break;
                }
            }
        });

        radioGroup6.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.gecti6:
                        performanceValue13.setText("✔");
                        break;
                    case R.id.kaldi6:
                        performanceValue13.setText("X");
                        break;
                }
            }
        });

        radioGroup7.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.gecti7:
                        performanceValue14.setText("✔");
                        break;
                    case R.id.kaldi7:
                        performanceValue14.setText("X");
                        break;
                }
            }
        });

        radioGroup8.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.gecti8:
                        performanceValue15.setText("✔");
                        break;
                    case R.id.kaldi8:
                        performanceValue15.setText("X");
                        break;
                }
            }
        });

        radioGroup9.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.gecti9:
                        performanceValue16.setText("✔");
                        break;
                    case R.id.kaldi9:
                        performanceValue16.setText("X");
                        break;
                }
            }
        });

        radioGroup10.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.gecti10:
                        performanceValue17.setText("✔");
                        break;
                    case R.id.kaldi10:
                        performanceValue17.setText("X");
                        break;
                }
            }
        });
        // Same mapping with the offset of seven: group 11 drives field 18, gecti11 writes the
        // check mark and kaldi11 writes X.
        radioGroup11.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {


            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.gecti11:
                        performanceValue18.setText("✔");
                        break;
                    case R.id.kaldi11:
                        performanceValue18.setText("X");
                        break;
                }
            }
        });
        radioGroup12.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {


            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.gecti12:
                        performanceValue19.setText("✔");
                        break;
                    case R.id.kaldi12:
                        performanceValue19.setText("X");
                        break;
                }
            }
        });
        radioGroup13.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {


            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.gecti13:
                        performanceValue20.setText("✔");
                        break;
                    case R.id.kaldi13:
                        performanceValue20.setText("X");
                        break;
                }
            }
        });
        radioGroup14.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {


            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.gecti14:
                        performanceValue21.setText("✔");
                        break;
                    case R.id.kaldi14:
                        performanceValue21.setText("X");
                        break;
                }
            }
        });
        radioGroup15.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {


            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.gecti15:
                        performanceValue22.setText("✔");
                        break;
                    case R.id.kaldi15:
                        performanceValue22.setText("X");
                        break;
                }
            }
        });
        radioGroup16.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {


            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.gecti16:
                        performanceValue23.setText("✔");
                        break;
                    case R.id.kaldi16:
                        performanceValue23.setText("X");
                        break;
                }
            }
        });
        radioGroup17.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {


            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.gecti17:
                        performanceValue24.setText("✔");
                        break;
                    case R.id.kaldi17:
                        performanceValue24.setText("X");
                        break;
                }
            }
        });
        radioGroup18.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {


            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.gecti18:
                        performanceValue25.setText("✔");
                        break;
                    case R.id.kaldi18:
                        performanceValue25.setText("X");
                        break;
                }
            }
        });
        radioGroup19.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {


            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.gecti19:
                        performanceValue26.setText("✔");
                        break;
                    case R.id.kaldi19:
                        performanceValue26.setText("X");
                        break;
                }
            }
        });
        radioGroup20.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {


            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.gecti20:
                        performanceValue27.setText("✔");
                        break;
                    case R.id.kaldi20:
                        performanceValue27.setText("X");
                        break;
                }
            }
        });
        radioGroup21.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {


            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.gecti21:
                        performanceValue28.setText("✔");
                        break;
                    case R.id.kaldi21:
                        performanceValue28.setText("X");
                        break;
                }
            }
        });
        radioGroup22.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {


            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.gecti22:
                        performanceValue29.setText("✔");
                        break;
                    case R.id.kaldi22:
                        performanceValue29.setText("X");
                        break;
                }
            }
        });
        radioGroup23.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {


            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.gecti23:
                        performanceValue30.setText("✔");
                        break;
                    case R.id.kaldi23:
                        performanceValue30.setText("X");
                        break;
                }
            }
        });
        radioGroup24.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {


            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.gecti24:
                        performanceValue31.setText("✔");
                        break;
                    case R.id.kaldi24:
                        performanceValue31.setText("X");
                        break;
                }
            }
        });
        // Last listener: group 25 drives field 32. Each listener only sets text, so selecting a
        // button stores nothing by itself. The values reach storage only through the save click.
        radioGroup25.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {


            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.gecti25:
                        performanceValue32.setText("✔");
                        break;
                    case R.id.kaldi25:
                        performanceValue32.setText("X");
                        break;
                }
            }
        });
        // The fields stay referenced by this fragment, so onStart, onStop and onEvent can write to
        // them after this method returns.
        return view;
    }

    /**
     * Starts one worker thread per call and returns at once. The thread posts the 50 values,
     * raporNo and firma as a UTF-8 form and reads the reply as a JSON array. It shows a toast when
     * the first element's islem is false or when anything throws. getActivity() is called before
     * the thread starts, so the fragment must still be attached when this is called. The
     * parameters are final so the anonymous thread can capture them.
     */
    public void gonder(final String O1, final String O2, final String O3,final  String O4,final  String O5,final  String O6,final  String O7,final  String O8,final  String O9,final  String O10,final  String O11,final  String O12,
                final String O13,final  String O14,final  String O15,final  String O16,final  String O17,final  String O18,final  String O19,final  String O20,final  String O21,final  String O22,final  String O23,
                final String O24,final  String O25,final  String O26,final  String O27,final  String O28,final  String O29,final  String O30,final  String O31,final  String O32,final  String O33,final  String O34,
                final String O35,final  String O36,final  String O37,final  String O38,final  String O39,final  String O40,final  String O41,final  String O42,final  String O43,final  String O44,final  String O45,
                final String O46,final  String O47,final  String O48,final  String O49,final  String O50, final String raporNo, final String firma) {
            // The application context is taken here, on the calling thread, so the worker never
            // needs the fragment or its activity, which may be gone by the time the reply arrives.
            final Context baglam = getActivity().getApplicationContext();
            // Each call makes its own thread. Two quick save clicks send two independent posts
            // whose toasts can interleave.
            Thread thread = new Thread() {
                public void run() {
                    // Toast.makeText throws on a thread that has no Looper, so the toasts created
                    // further down need this prepare call.
                    Looper.prepare(); //For Preparing Message Pool for the child Thread
                    HttpClient client = new DefaultHttpClient();
                    // The limit is in milliseconds and applies to opening the connection. When it
                    // passes, execute throws and the outer catch shows the failure toast.
                    HttpConnectionParams.setConnectionTimeout(client.getParams(), 5000); //Timeout Limit
                    HttpResponse response;
                    try {
                        // Every call posts to the same fixed endpoint; only the form body changes.
                        HttpPost post = new HttpPost("https://service.example/android/performans.php");
                        // The initial capacity of 2 only sizes the first allocation. The list
                        // grows as the 52 pairs below are added.
                        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
                        // Each value is sent under a key equal to its parameter name, O1 through
                        // O50, in field order.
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
                        // The report number and the lgn value close the list, giving 52 pairs in
                        // all.
                        nameValuePairs.add(new BasicNameValuePair("rapor_no", raporNo));
                        nameValuePairs.add(new BasicNameValuePair("firma", firma));
                        // UTF-8 lets the check mark survive form encoding: its three bytes E2 9C
                        // 94 become %E2%9C%94 in the body, while X goes out as X. The constructor
                        // declares an unsupported-charset exception, which the outer catch would
                        // handle.
                        post.setEntity(new UrlEncodedFormEntity(nameValuePairs,"UTF-8"));

                        // Blocks only this worker thread, until the response arrives or an
                        // exception ends the attempt.
                        response = client.execute(post);

                        /*Checking response */
                        if (response != null) {
                            // The whole body is collected into one string before any parsing
                            // starts.
                            InputStream in = response.getEntity().getContent(); //Get the data in the entity
                            BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                            StringBuilder sb = new StringBuilder();
                            String satirlar;
                            try {
                                // readLine drops line terminators and the loop appends \n after
                                // each line. Example: a body arriving as the lines [{"islem": and
                                // false}] becomes [{"islem":\nfalse}]. It still parses because the
                                // newline is JSON whitespace.
                                while ((satirlar = reader.readLine()) != null) {
                                    sb.append(satirlar + "\n");
                                }

                            } catch (IOException e) {
                                // A read error is printed and the code goes on with the text read
                                // so far. A body cut off mid-value then fails in the JSONArray
                                // constructor and lands in the outer catch.
                                e.printStackTrace();

                            } finally {
                                try {
                                    // Sits in the finally block, so the stream is closed after a
                                    // read error as well. A failing close is only printed.
                                    in.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }

                            }
                            // The string ends with the \n added after the last line, which the
                            // JSON parser skips as whitespace.
                            String html = sb.toString();
                            // The reply must be a JSON array at the top level. An object, an empty
                            // body or plain text throws JSONException here and goes to the outer
                            // catch. Example outcomes: [{"islem":true}] shows nothing,
                            // [{"islem":false}] shows the failure toast, and [] shows nothing.
                            JSONArray jarray = new JSONArray(html);
                            // Read the "islem" flag of the first result
                            if (jarray.length() > 0) {
                                // Only element 0 is checked; later elements are ignored.
                                // getBoolean also accepts the strings "true" and "false". It
                                // throws if islem is missing or of another type, which again ends
                                // in the failure toast.
                                if(!jarray.getJSONObject(0).getBoolean("islem")){
                                    // makeText succeeds on this worker thread only because run
                                    // prepared a Looper at its start.
                                    Toast.makeText(baglam, "Bir sorun oluştu ve form gönderilemedi!", Toast.LENGTH_SHORT).show();
                                }

                            }
                        }

                    } catch (Exception e) {
                        // Every failure in the upload ends in this log entry: connect
                        // timeout, I/O error, or a body that is not the expected JSON. The user
                        // then sees the toast "Bir sorun oluştu ve form gönderilemedi!", after the
                        // success toast for the local save.
                        Log.e("Try-Catch Hatası:", "Hata: " + e);
                        // Same text as the toast in the islem branch, so the message alone does
                        // not tell a network failure from a refused form.
                        Toast.makeText(baglam, "Bir sorun oluştu ve form gönderilemedi!", Toast.LENGTH_SHORT).show();
                    }
                    // The looper is quit just before Looper.loop(), so the loop dispatches nothing
                    // further and returns, and the thread ends.
                    client.getConnectionManager().shutdown();
                    Looper.myLooper().quit();
                    Looper.loop(); //Loop in the message queue
                }
            };

            // start returns at once, so the click handler finishes before the post is even sent.
            thread.start();
        }
    /**
     * Because the subscription is sticky, the most recent sticky MessageEvent reaches this method
     * as soon as onStart registers, not only events posted later. With threadMode MAIN the text is
     * set on the main thread, whichever thread posted.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent data) {
        // Each delivery replaces whatever the report number field holds, including text typed by
        // hand. Coming back to this fragment therefore restores the last sticky value.
        reportNumber.setText(data.getData());
    }
    /**
     * Registration comes before the kayitYuklendi check, so the report number is updated on every
     * start even when the value load is skipped. The load is keyed by rap and fills fields 1 to
     * 50, leaving the report number to onEvent.
     */
    @Override
    public void onStart() {
        super.onStart();
        // EventBus rejects registering a subscriber that is already registered, so this call must
        // stay paired with the unregister in onStop. Because onEvent is sticky, register can call
        // it before this line returns.
        EventBus.getDefault().register(this);
        // Example: a first start loads the record and sets the flag. The user types in field 3,
        // leaves and comes back, and this return keeps the typed value.
        if (kayitYuklendi) return;
        try {
            DbPerformans dbPerformans = new DbPerformans(getActivity().getApplicationContext());
            // If cihazcek2 throws, or returns null so that the first get below throws, control
            // jumps to the catch with some or none of the fields written and the flag still false.
            HashMap<String, String> yeni2 = dbPerformans.cihazcek2(rap);
            // A key missing from the map gives null, and setText(null) on a TextView shows an
            // empty field. A sparse record therefore clears those fields instead of failing.
            performanceValue1.setText(yeni2.get("O1"));
            performanceValue2.setText(yeni2.get("O2"));
            performanceValue3.setText(yeni2.get("O3"));
            performanceValue4.setText(yeni2.get("O4"));
            performanceValue5.setText(yeni2.get("O5"));
            performanceValue6.setText(yeni2.get("O6"));
            performanceValue7.setText(yeni2.get("O7"));
            performanceValue8.setText(yeni2.get("O8"));
            performanceValue9.setText(yeni2.get("O9"));
            performanceValue10.setText(yeni2.get("O10"));
            performanceValue11.setText(yeni2.get("O11"));
            performanceValue12.setText(yeni2.get("O12"));
            performanceValue13.setText(yeni2.get("O13"));
            performanceValue14.setText(yeni2.get("O14"));
            performanceValue15.setText(yeni2.get("O15"));
            performanceValue16.setText(yeni2.get("O16"));
            performanceValue17.setText(yeni2.get("O17"));
            performanceValue18.setText(yeni2.get("O18"));
            performanceValue19.setText(yeni2.get("O19"));
            performanceValue20.setText(yeni2.get("O20"));
            performanceValue21.setText(yeni2.get("O21"));
            performanceValue22.setText(yeni2.get("O22"));
            performanceValue23.setText(yeni2.get("O23"));
            performanceValue24.setText(yeni2.get("O24"));
            performanceValue25.setText(yeni2.get("O25"));
            performanceValue26.setText(yeni2.get("O26"));
            performanceValue27.setText(yeni2.get("O27"));
            performanceValue28.setText(yeni2.get("O28"));
            performanceValue29.setText(yeni2.get("O29"));
            performanceValue30.setText(yeni2.get("O30"));
            performanceValue31.setText(yeni2.get("O31"));
            performanceValue32.setText(yeni2.get("O32"));
            performanceValue33.setText(yeni2.get("O33"));
            performanceValue34.setText(yeni2.get("O34"));
            performanceValue35.setText(yeni2.get("O35"));
            performanceValue36.setText(yeni2.get("O36"));
            performanceValue37.setText(yeni2.get("O37"));
            performanceValue38.setText(yeni2.get("O38"));
            performanceValue39.setText(yeni2.get("O39"));
            performanceValue40.setText(yeni2.get("O40"));
            performanceValue41.setText(yeni2.get("O41"));
            performanceValue42.setText(yeni2.get("O42"));
            performanceValue43.setText(yeni2.get("O43"));
            performanceValue44.setText(yeni2.get("O44"));
            performanceValue45.setText(yeni2.get("O45"));
            performanceValue46.setText(yeni2.get("O46"));
            performanceValue47.setText(yeni2.get("O47"));
            performanceValue48.setText(yeni2.get("O48"));
            performanceValue49.setText(yeni2.get("O49"));
            performanceValue50.setText(yeni2.get("O50"));
            // Set only after all 50 writes, so a load that stopped partway through is tried again
            // on the next onStart or onStop.
            kayitYuklendi = true;
        } catch (Exception e) {
            // The catch covers any exception from the lookup or from the writes. The fragment
            // keeps working with whatever text the fields hold.
            Toast.makeText(getActivity(), "Kayıt bulunamadı!", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }

    }

    /**
     * Unregisters first, then retries the stored-record load only when no load has completed for
     * this view. When the record cannot be found, the user sees "Kayıt bulunamadı!" once on start
     * and again on stop.
     */
    @Override
    public void onStop() {
        super.onStop();
        // Runs on every stop, even when the load below is skipped, so the fragment is never
        // registered between a stop and the next start.
        EventBus.getDefault().unregister(this);
        if (kayitYuklendi) return;
        try {
            DbPerformans dbPerformans = new DbPerformans(getActivity().getApplicationContext());
            // This repeats the onStart load only when that load did not complete, so text typed
            // into fields 1–50 after a record was shown is kept. reportNumber is
            // not touched. Unregistering first means no sticky event can change the report number
            // while this runs.
            HashMap<String, String> yeni2 = dbPerformans.cihazcek2(rap);
            performanceValue1.setText(yeni2.get("O1"));
            performanceValue2.setText(yeni2.get("O2"));
            performanceValue3.setText(yeni2.get("O3"));
            performanceValue4.setText(yeni2.get("O4"));
            performanceValue5.setText(yeni2.get("O5"));
            performanceValue6.setText(yeni2.get("O6"));
            performanceValue7.setText(yeni2.get("O7"));
            performanceValue8.setText(yeni2.get("O8"));
            performanceValue9.setText(yeni2.get("O9"));
            performanceValue10.setText(yeni2.get("O10"));
            performanceValue11.setText(yeni2.get("O11"));
            performanceValue12.setText(yeni2.get("O12"));
            performanceValue13.setText(yeni2.get("O13"));
            performanceValue14.setText(yeni2.get("O14"));
            performanceValue15.setText(yeni2.get("O15"));
            performanceValue16.setText(yeni2.get("O16"));
            performanceValue17.setText(yeni2.get("O17"));
            performanceValue18.setText(yeni2.get("O18"));
            performanceValue19.setText(yeni2.get("O19"));
            performanceValue20.setText(yeni2.get("O20"));
            performanceValue21.setText(yeni2.get("O21"));
            performanceValue22.setText(yeni2.get("O22"));
            performanceValue23.setText(yeni2.get("O23"));
            performanceValue24.setText(yeni2.get("O24"));
            performanceValue25.setText(yeni2.get("O25"));
            performanceValue26.setText(yeni2.get("O26"));
            performanceValue27.setText(yeni2.get("O27"));
            performanceValue28.setText(yeni2.get("O28"));
            performanceValue29.setText(yeni2.get("O29"));
            performanceValue30.setText(yeni2.get("O30"));
            performanceValue31.setText(yeni2.get("O31"));
            performanceValue32.setText(yeni2.get("O32"));
            performanceValue33.setText(yeni2.get("O33"));
            performanceValue34.setText(yeni2.get("O34"));
            performanceValue35.setText(yeni2.get("O35"));
            performanceValue36.setText(yeni2.get("O36"));
            performanceValue37.setText(yeni2.get("O37"));
            performanceValue38.setText(yeni2.get("O38"));
            performanceValue39.setText(yeni2.get("O39"));
            performanceValue40.setText(yeni2.get("O40"));
            performanceValue41.setText(yeni2.get("O41"));
            performanceValue42.setText(yeni2.get("O42"));
            performanceValue43.setText(yeni2.get("O43"));
            performanceValue44.setText(yeni2.get("O44"));
            performanceValue45.setText(yeni2.get("O45"));
            performanceValue46.setText(yeni2.get("O46"));
            performanceValue47.setText(yeni2.get("O47"));
            performanceValue48.setText(yeni2.get("O48"));
            performanceValue49.setText(yeni2.get("O49"));
            performanceValue50.setText(yeni2.get("O50"));
        } catch (Exception e) {
            // Uses the activity rather than the application context as the toast's context; the
            // fragment is still attached during onStop.
            Toast.makeText(getActivity(), "Kayıt bulunamadı!", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
}
