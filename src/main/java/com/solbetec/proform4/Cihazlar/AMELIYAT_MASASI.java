/*
 * Shows a checklist form whose 50 text fields hold the results for one report, and lets 14 radio
 * groups write a check mark or "X" into the first 14 fields. onCreateView builds the view, copies
 * the radio states already set and the intent extras, and wires the save button and the radio
 * listeners. onStart registers with EventBus, whose sticky MessageEvent fills the report number
 * field. On its first run for this instance, onStart also loads the stored record for the intent's
 * report number into the fields; onStop unregisters. On save, the values are inserted through
 * DbPerformans on the main thread, and then gonder posts the same values from a background thread
 * and shows a toast on failure.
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
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Keeps its view references in instance fields so the click handler, the radio listeners, onEvent
 * and the lifecycle methods all read and write the same widgets. These fields are valid only after
 * onCreateView has assigned them.
 */
public class AMELIYAT_MASASI  extends Fragment {

    /**
     * Fields result1 to result50 map one to one onto the layout ids editText1 to editText50. The
     * same index is the key O1 to O50 in the map loaded in onStart and the form name sent by
     * gonder, so renumbering one side breaks the match with the others.
     */
    EditText result1;
    EditText result2;
    EditText result3;
    EditText result4;
    EditText result5;
    EditText result6;
    EditText result7;
    EditText result8;
    EditText result9;
    EditText result10;
    EditText result11;
    EditText result12;
    EditText result13;
    EditText result14;
    /**
     * From result15 onward no radio group writes the field. Its value comes only from typing or
     * from the stored record loaded in onStart.
     */
    EditText result15;
    EditText result16;
    EditText result17;
    EditText result18;
    EditText result19;
    EditText result20;
    EditText result21;
    EditText result22;
    EditText result23;
    EditText result24;
    EditText result25;
    EditText result26;
    EditText result27;
    EditText result28;
    EditText result29;
    EditText result30;
    EditText result31;
    EditText result32;
    EditText result33;
    EditText result34;
    EditText result35;
    EditText result36;
    EditText result37;
    EditText result38;
    EditText result39;
    EditText result40;
    EditText result41;
    EditText result42;
    EditText result43;
    EditText result44;
    EditText result45;
    EditText result46;
    EditText result47;
    EditText result48;
    EditText result49;
    EditText result50;
    /**
     * Save button bound to R.id.button8. Its click handler is the only caller of gonder in this
     * class.
     */
    Button saveButton;
    /**
     * rap holds the intent extra "rap" and is used only to look up the stored record. lgn holds
     * the extra "lgn" and is sent as the form field firma. Both are null when the activity was
     * started without those extras.
     */
    String rap, lgn;
    /**
     * Value of the intent extra "k_id", or 0 when the extra is missing. It is passed as the last
     * argument of each local insert.
     */
    int k_id;
    /**
     * Instance field, so it keeps its value while the fragment instance lives, even if the view is
     * destroyed and built again. A rebuilt view is then not refilled from the database by onStart.
     */
    boolean kayitYuklendi;
    /**
     * Report number field, layout id editText51. onEvent writes into it, and on save its text goes
     * both to the local insert and, as rapor_no, to the upload.
     */
    EditText reportNo;

    /**
     * Inflates the form, wires all views and returns the root. Nothing here reads the database, so
     * values set here in result1 to result14 are replaced when onStart loads the stored record
     * afterwards.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because the fragment manager adds the returned view to
        // container itself.
        View rootView = inflater.inflate(R.layout.z_ameliyat_masasi, container, false);

        // Groups 1 to 14 pair with result1 to result14. Each group is expected to contain the
        // buttons gecti<n> and kaldi<n> that the switches below test.
        RadioGroup textGrup1 = (RadioGroup) rootView.findViewById(R.id.radioGroup);
        RadioGroup textGrup2 = (RadioGroup) rootView.findViewById(R.id.radioGroup2);
        RadioGroup textGrup3 = (RadioGroup) rootView.findViewById(R.id.radioGroup3);
        RadioGroup textGrup4 = (RadioGroup) rootView.findViewById(R.id.radioGroup4);
        RadioGroup textGrup5 = (RadioGroup) rootView.findViewById(R.id.radioGroup5);
        RadioGroup textGrup6 = (RadioGroup) rootView.findViewById(R.id.radioGroup6);
        RadioGroup textGrup7 = (RadioGroup) rootView.findViewById(R.id.radioGroup7);
        RadioGroup textGrup8 = (RadioGroup) rootView.findViewById(R.id.radioGroup8);
        RadioGroup textGrup9 = (RadioGroup) rootView.findViewById(R.id.radioGroup9);
        RadioGroup textGrup10 = (RadioGroup) rootView.findViewById(R.id.radioGroup10);
        RadioGroup textGrup11 = (RadioGroup) rootView.findViewById(R.id.radioGroup11);
        RadioGroup textGrup12 = (RadioGroup) rootView.findViewById(R.id.radioGroup12);
        RadioGroup textGrup13 = (RadioGroup) rootView.findViewById(R.id.radioGroup13);
        RadioGroup textGrup14 = (RadioGroup) rootView.findViewById(R.id.radioGroup14);

        reportNo = (EditText) rootView.findViewById(R.id.editText51);
        // Each lookup assumes the id exists in z_ameliyat_masasi. A missing id leaves the field
        // null, and the first getText or setText on it throws a NullPointerException.
        result1 = (EditText)rootView.findViewById(R.id.editText1);
        result2 = (EditText)rootView.findViewById(R.id.editText2);
        result3 = (EditText)rootView.findViewById(R.id.editText3);
        result4 = (EditText)rootView.findViewById(R.id.editText4);
        result5 = (EditText)rootView.findViewById(R.id.editText5);
        result6 = (EditText)rootView.findViewById(R.id.editText6);
        result7 = (EditText)rootView.findViewById(R.id.editText7);
        result8 = (EditText)rootView.findViewById(R.id.editText8);
        result9 = (EditText)rootView.findViewById(R.id.editText9);
        result10 = (EditText)rootView.findViewById(R.id.editText10);
        result11 = (EditText)rootView.findViewById(R.id.editText11);
        result12 = (EditText)rootView.findViewById(R.id.editText12);
        result13 = (EditText)rootView.findViewById(R.id.editText13);
        result14 = (EditText)rootView.findViewById(R.id.editText14);
        result15 = (EditText)rootView.findViewById(R.id.editText15);
        result16 = (EditText)rootView.findViewById(R.id.editText16);
        result17 = (EditText)rootView.findViewById(R.id.editText17);
        result18 = (EditText)rootView.findViewById(R.id.editText18);
        result19 = (EditText)rootView.findViewById(R.id.editText19);
        result20 = (EditText)rootView.findViewById(R.id.editText20);
        result21 = (EditText)rootView.findViewById(R.id.editText21);
        result22 = (EditText)rootView.findViewById(R.id.editText22);
        result23 = (EditText)rootView.findViewById(R.id.editText23);
        result24 = (EditText)rootView.findViewById(R.id.editText24);
        result25 = (EditText)rootView.findViewById(R.id.editText25);
        result26 = (EditText)rootView.findViewById(R.id.editText26);
        result27 = (EditText)rootView.findViewById(R.id.editText27);
        result28 = (EditText)rootView.findViewById(R.id.editText28);
        result29 = (EditText)rootView.findViewById(R.id.editText29);
        result30 = (EditText)rootView.findViewById(R.id.editText30);
        result31 = (EditText)rootView.findViewById(R.id.editText31);
        result32 = (EditText)rootView.findViewById(R.id.editText32);
        result33 = (EditText)rootView.findViewById(R.id.editText33);
        result34 = (EditText)rootView.findViewById(R.id.editText34);
        result35 = (EditText)rootView.findViewById(R.id.editText35);
        result36 = (EditText)rootView.findViewById(R.id.editText36);
        result37 = (EditText)rootView.findViewById(R.id.editText37);
        result38 = (EditText)rootView.findViewById(R.id.editText38);
        result39 = (EditText)rootView.findViewById(R.id.editText39);
        result40 = (EditText)rootView.findViewById(R.id.editText40);
        result41 = (EditText)rootView.findViewById(R.id.editText41);
        result42 = (EditText)rootView.findViewById(R.id.editText42);
        result43 = (EditText)rootView.findViewById(R.id.editText43);
        result44 = (EditText)rootView.findViewById(R.id.editText44);
        result45 = (EditText)rootView.findViewById(R.id.editText45);
        result46 = (EditText)rootView.findViewById(R.id.editText46);
        result47 = (EditText)rootView.findViewById(R.id.editText47);
        result48 = (EditText)rootView.findViewById(R.id.editText48);
        result49 = (EditText)rootView.findViewById(R.id.editText49);
        result50 = (EditText)rootView.findViewById(R.id.editText50);

        // Copies the state a group already has when the view is built, because the listeners
        // attached further down fire only on later changes. getCheckedRadioButtonId returns -1
        // when no button is checked; that matches no case and leaves the field as the layout set
        // it.
        int secilenRadio = textGrup1.getCheckedRadioButtonId();

        // Example: if gecti1 is checked, result1 gets the check mark U+2714; if kaldi1 is checked,
        // it gets the letter X. Groups 2 to 14 below repeat this with their own ids.
        switch (secilenRadio) {
            case R.id.gecti1:
                result1.setText("\u2714");
                break;
            case R.id.kaldi1:
                result1.setText("X");
                break;
        }
        int secilenRadio2 = textGrup2.getCheckedRadioButtonId();

        switch (secilenRadio2) {
            case R.id.gecti2:
                result2.setText("\u2714");
                break;
            case R.id.kaldi2:
                result2.setText("X");
                break;
        }
        int secilenRadio3 = textGrup3.getCheckedRadioButtonId();

        switch (secilenRadio3) {
            case R.id.gecti3:
                result3.setText("\u2714");
                break;
            case R.id.kaldi3:
                result3.setText("X");
                break;
        }
        int secilenRadio4 = textGrup4.getCheckedRadioButtonId();

        switch (secilenRadio4) {
            case R.id.gecti4:
                result4.setText("\u2714");
                break;
            case R.id.kaldi4:
                result4.setText("X");
                break;
        }
        int secilenRadio5 = textGrup5.getCheckedRadioButtonId();

        switch (secilenRadio5) {
            case R.id.gecti5:
                result5.setText("\u2714");
                break;
            case R.id.kaldi5:
                result5.setText("X");
                break;
        }
        int secilenRadio6 = textGrup6.getCheckedRadioButtonId();

        switch (secilenRadio6) {
            case R.id.gecti6:
                result6.setText("\u2714");
                break;
            case R.id.kaldi6:
                result6.setText("X");
                break;
        }
        int secilenRadio7 = textGrup7.getCheckedRadioButtonId();

        switch (secilenRadio7) {
            case R.id.gecti7:
                result7.setText("\u2714");
                break;
            case R.id.kaldi7:
                result7.setText("X");
                break;
        }
        int secilenRadio8 = textGrup8.getCheckedRadioButtonId();

        switch (secilenRadio8) {
            case R.id.gecti8:
                result8.setText("\u2714");
                break;
            case R.id.kaldi8:
                result8.setText("X");
                break;
        }
        int secilenRadio9 = textGrup9.getCheckedRadioButtonId();

        switch (secilenRadio9) {
            case R.id.gecti9:
                result9.setText("\u2714");
                break;
            case R.id.kaldi9:
                result9.setText("X");
                break;
        }
        int secilenRadio10 = textGrup10.getCheckedRadioButtonId();

        switch (secilenRadio10) {
            case R.id.gecti10:
                result10.setText("\u2714");
                break;
            case R.id.kaldi10:
                result10.setText("X");
                break;
        }
        int secilenRadio11 = textGrup11.getCheckedRadioButtonId();

        switch (secilenRadio11) {
            case R.id.gecti11:
                result11.setText("\u2714");
                break;
            case R.id.kaldi11:
                result11.setText("X");
                break;
        }
        int secilenRadio12 = textGrup12.getCheckedRadioButtonId();

        switch (secilenRadio12) {
            case R.id.gecti12:
                result12.setText("\u2714");
                break;
            case R.id.kaldi12:
                result12.setText("X");
                break;
        }
        int secilenRadio13 = textGrup13.getCheckedRadioButtonId();

        switch (secilenRadio13) {
            case R.id.gecti13:
                result13.setText("\u2714");
                break;
            case R.id.kaldi13:
                result13.setText("X");
                break;
        }
        int secilenRadio14 = textGrup14.getCheckedRadioButtonId();

        switch (secilenRadio14) {
            case R.id.gecti14:
                result14.setText("\u2714");
                break;
            case R.id.kaldi14:
                result14.setText("X");
                break;
        }


        // Uses the hosting activity's intent, so the extras are the ones that activity was started
        // with. getActivity() is non-null here because the fragment is attached while onCreateView
        // runs.
        final Intent i = getActivity().getIntent();

        lgn = i.getStringExtra("lgn");
        k_id = i.getIntExtra("k_id",0);
        rap = i.getStringExtra("rap");


        saveButton = (Button)rootView.findViewById(R.id.button8);
        // Each click first stores the form locally and then starts the upload. The two steps are
        // independent: a failed upload only shows a toast and does not undo the insert.
        saveButton.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view){
                // This local rap hides the field rap. The insert therefore uses the report number
                // currently in reportNo, not the one from the intent that onStart used for the
                // lookup.
                String rap = reportNo.getText().toString();
                // Reads the 50 fields as plain strings; an empty field gives an empty string, not
                // null.
                String O1 = result1.getText().toString();
                String O2 = result2.getText().toString();
                String O3 = result3.getText().toString();
                String O4 = result4.getText().toString();
                String O5 = result5.getText().toString();
                String O6 = result6.getText().toString();
                String O7 = result7.getText().toString();
                String O8 = result8.getText().toString();
                String O9 = result9.getText().toString();
                String O10 = result10.getText().toString();
                String O11 = result11.getText().toString();
                String O12 = result12.getText().toString();
                String O13 = result13.getText().toString();
                String O14 = result14.getText().toString();
                String O15 = result15.getText().toString();
                String O16 = result16.getText().toString();
                String O17 = result17.getText().toString();
                String O18 = result18.getText().toString();
                String O19 = result19.getText().toString();
                String O20 = result20.getText().toString();
                String O21 = result21.getText().toString();
                String O22 = result22.getText().toString();
                String O23 = result23.getText().toString();
                String O24 = result24.getText().toString();
                String O25 = result25.getText().toString();
                String O26 = result26.getText().toString();
                String O27 = result27.getText().toString();
                String O28 = result28.getText().toString();
                String O29 = result29.getText().toString();
                String O30 = result30.getText().toString();
                String O31 = result31.getText().toString();
                String O32 = result32.getText().toString();
                String O33 = result33.getText().toString();
                String O34 = result34.getText().toString();
                String O35 = result35.getText().toString();
                String O36 = result36.getText().toString();
                String O37 = result37.getText().toString();
                String O38 = result38.getText().toString();
                String O39 = result39.getText().toString();
                String O40 = result40.getText().toString();
                String O41 = result41.getText().toString();
                String O42 = result42.getText().toString();
                String O43 = result43.getText().toString();
                String O44 = result44.getText().toString();
                String O45 = result45.getText().toString();
                String O46 = result46.getText().toString();
                String O47 = result47.getText().toString();
                String O48 = result48.getText().toString();
                String O49 = result49.getText().toString();
                String O50 = result50.getText().toString();


                // A new DbPerformans is opened on the application context for this one insert and
                // closed right after, so the instance is not kept between clicks.
                DbPerformans dbp = new DbPerformans(getActivity().getApplicationContext());
                // Arguments are the 50 values O1 to O50, then the report number, then k_id.
                // cihazEkle receives them by position, so reordering them here changes which
                // parameter each value binds to.
                dbp.cihazEkle(O1, O2, O3, O4, O5, O6, O7, O8, O9, O10,
                        O11, O12, O13, O14, O15, O16, O17, O18, O19, O20,
                        O21, O22, O23, O24, O25, O26, O27, O28, O29, O30,
                        O31, O32, O33, O34, O35, O36, O37, O38, O39, O40,
                        O41, O42, O43, O44, O45, O46, O47, O48, O49, O50,
                        rap,k_id
                );
                // Closed before the toast and the upload, so the upload thread never touches this
                // database instance.
                dbp.close();
                // This message reflects only the local insert. The upload starts afterwards on
                // another thread; an upload failure or an islem false reply shows the toast
                // "Bir sorun oluştu ve form gönderilemedi!".
                Toast.makeText(getActivity().getApplicationContext(), "Başarıyla Eklendi.", Toast.LENGTH_LONG).show();

                // Reads the fields again for the upload. Both reads run in the same click on the
                // main thread, so they return the same text the insert received.
                String o1 = result1.getText().toString();
                String o2 = result2.getText().toString();
                String o3 = result3.getText().toString();
                String o4 = result4.getText().toString();
                String o5 = result5.getText().toString();
                String o6 = result6.getText().toString();
                String o7 = result7.getText().toString();
                String o8 = result8.getText().toString();
                String o9 = result9.getText().toString();
                String o10 = result10.getText().toString();
                String o11 = result11.getText().toString();
                String o12 = result12.getText().toString();
                String o13 = result13.getText().toString();
                String o14 = result14.getText().toString();
                String o15 = result15.getText().toString();
                String o16 = result16.getText().toString();
                String o17 = result17.getText().toString();
                String o18 = result18.getText().toString();
                String o19 = result19.getText().toString();
                String o20 = result20.getText().toString();
                String o21 = result21.getText().toString();
                String o22 = result22.getText().toString();
                String o23 = result23.getText().toString();
                String o24 = result24.getText().toString();
                String o25 = result25.getText().toString();
                String o26 = result26.getText().toString();
                String o27 = result27.getText().toString();
                String o28 = result28.getText().toString();
                String o29 = result29.getText().toString();
                String o30 = result30.getText().toString();
                String o31 = result31.getText().toString();
                String o32 = result32.getText().toString();
                String o33 = result33.getText().toString();
                String o34 = result34.getText().toString();
                String o35 = result35.getText().toString();
                String o36 = result36.getText().toString();
                String o37 = result37.getText().toString();
                String o38 = result38.getText().toString();
                String o39 = result39.getText().toString();
                String o40 = result40.getText().toString();
                String o41 = result41.getText().toString();
                String o42 = result42.getText().toString();
                String o43 = result43.getText().toString();
                String o44 = result44.getText().toString();
                String o45 = result45.getText().toString();
                String o46 = result46.getText().toString();
                String o47 = result47.getText().toString();
                String o48 = result48.getText().toString();
                String o49 = result49.getText().toString();
                String o50 = result50.getText().toString();

                // Taken from reportNo again at the same moment, so rapor_no matches the report
                // number given to the insert.
                String r_no = reportNo.getText().toString();
                // firma is the login extra lgn, not a field on the form. It is null here if the
                // activity was started without that extra.
                String firma = lgn;
                // gonder returns as soon as its thread is started, so the click handler finishes
                // without waiting for the server.
                gonder(o1, o2, o3, o4, o5, o6, o7, o8, o9, o10,
                        o11, o12, o13, o14, o15, o16, o17, o18, o19, o20,
                        o21, o22, o23, o24, o25, o26, o27, o28, o29, o30,
                        o31, o32, o33, o34, o35, o36, o37, o38, o39, o40,
                        o41, o42, o43, o44, o45, o46, o47, o48, o49, o50,
                        r_no, firma);

            }
        });

        // Keeps result1 in step with later changes to group 1. A checked id that matches neither
        // case, such as -1 after clearCheck, leaves the field unchanged; groups 2 to 14 below
        // follow the same pattern.
        textGrup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.gecti1:
                        result1.setText("\u2714");
                        break;
                    case R.id.kaldi1:
                        result1.setText("X");
                        break;
                }
            }
        });
        textGrup2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.gecti2:
                        result2.setText("\u2714");
                        break;
                    case R.id.kaldi2:
                        result2.setText("X");
                        break;
                }
            }
        });
        textGrup3.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.gecti3:
                        result3.setText("\u2714");
                        break;
                    case R.id.kaldi3:
                        result3.setText("X");
                        break;
                }
            }
        });
        textGrup4.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.gecti4:
                        result4.setText("\u2714");
                        break;
                    case R.id.kaldi4:
                        result4.setText("X");
                        break;
                }
            }
        });
        textGrup5.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.gecti5:
                        result5.setText("\u2714");
                        break;
                    case R.id.kaldi5:
                        result5.setText("X");
                        break;
                }
            }
        });
        textGrup6.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.gecti6:
                        result6.setText("\u2714");
                        break;
                    case R.id.kaldi6:
                        result6.setText("X");
                        break;
                }
            }
        });
        textGrup7.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.gecti7:
                        result7.setText("\u2714");
                        break;
                    case R.id.kaldi7:
                        result7.setText("X");
                        break;
                }
            }
        });
        textGrup8.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.gecti8:
                        result8.setText("\u2714");
                        break;
                    case R.id.kaldi8:
                        result8.setText("X");
                        break;
                }
            }
        });
        textGrup9.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.gecti9:
                        result9.setText("\u2714");
                        break;
                    case R.id.kaldi9:
                        result9.setText("X");
                        break;
                }
            }
        });
        textGrup10.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.gecti10:
                        result10.setText("\u2714");
                        break;
                    case R.id.kaldi10:
                        result10.setText("X");
                        break;
                }
            }
        });
        textGrup11.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.gecti11:
                        result11.setText("\u2714");
                        break;
                    case R.id.kaldi11:
                        result11.setText("X");
                        break;
                }
            }
        });
        textGrup12.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.gecti12:
                        result12.setText("\u2714");
                        break;
                    case R.id.kaldi12:
                        result12.setText("X");
                        break;
                }
            }
        });
        textGrup13.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.gecti13:
                        result13.setText("\u2714");
                        break;
                    case R.id.kaldi13:
                        result13.setText("X");
                        break;
                }
            }
        });
        textGrup14.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.gecti14:
                        result14.setText("\u2714");
                        break;
                    case R.id.kaldi14:
                        result14.setText("X");
                        break;
                }
            }
        });
        // Returns the inflated root. onStart, onStop and onEvent later write into the fields
        // assigned above, so they depend on this method having run first.
        return rootView;
    }

    /**
     * Posts the 50 values plus rapor_no and firma to the server as a UTF-8 form on a new thread,
     * and shows a toast when the post throws or the reply reports islem as false. The parameters
     * are final because the anonymous thread reads them after this method has returned.
     */
    public void gonder(final String o1, final String o2, final String o3, final String o4, final String o5, final String o6, final String o7, final String o8, final String o9, final String o10
            , final String o11, final String o12, final String o13,  final String o14, final String o15, final String o16, final String o17, final String o18, final String o19, final String o20
            , final String o21, final String o22, final String o23,  final String o24, final String o25, final String o26, final String o27, final String o28, final String o29, final String o30
            , final String o31, final String o32, final String o33,  final String o34, final String o35, final String o36, final String o37, final String o38, final String o39, final String o40
            , final String o41, final String o42, final String o43,  final String o44, final String o45, final String o46, final String o47, final String o48, final String o49, final String o50
            ,final String rapor_no, final String firma){

        // Captured on the calling thread before the worker starts, so the worker uses only this
        // context for its toasts. It never calls getActivity, which can return null once the
        // fragment is detached.
        final Context baglam = getActivity().getApplicationContext();
        // A plain thread is started for each call, and nothing here joins or cancels it. Two quick
        // saves therefore run two uploads side by side.
        Thread thread = new Thread(){
            // Builds the request, posts it and checks the reply. It returns nothing to the
            // fragment; its only visible effects are the toasts and the log entry.
            public void run(){
                // Toast.makeText needs a Looper on the calling thread, and this worker has none
                // until prepare is called.
                Looper.prepare(); //For Preparing Message Pool for the child Thread
                // A new client is created for each upload and is not shared with other gonder
                // calls.
                HttpClient client = new DefaultHttpClient();
                // Only connecting is limited to 5000 ms; waiting for the reply is not bounded by
                // this setting.
                HttpConnectionParams.setConnectionTimeout(client.getParams(), 5000); //Timeout Limit
                HttpResponse response;
                try {
                    HttpPost post = new HttpPost("https://api.example/android/performans.php");
                    // The form names O1 to O50 match the keys that onStart reads from the stored
                    // record; rapor_no and firma are added last.
                    List<NameValuePair> nameValuePairs = new ArrayList<>(2);
                    nameValuePairs.add(new BasicNameValuePair("O1", o1));
                    nameValuePairs.add(new BasicNameValuePair("O2", o2));
                    nameValuePairs.add(new BasicNameValuePair("O3", o3));
                    nameValuePairs.add(new BasicNameValuePair("O4", o4));
                    nameValuePairs.add(new BasicNameValuePair("O5", o5));
                    nameValuePairs.add(new BasicNameValuePair("O6", o6));
                    nameValuePairs.add(new BasicNameValuePair("O7", o7));
                    nameValuePairs.add(new BasicNameValuePair("O8", o8));
                    nameValuePairs.add(new BasicNameValuePair("O9", o9));
                    nameValuePairs.add(new BasicNameValuePair("O10", o10));
                    nameValuePairs.add(new BasicNameValuePair("O11", o11));
                    nameValuePairs.add(new BasicNameValuePair("O12", o12));
                    nameValuePairs.add(new BasicNameValuePair("O13", o13));
                    nameValuePairs.add(new BasicNameValuePair("O14", o14));
                    nameValuePairs.add(new BasicNameValuePair("O15", o15));
                    nameValuePairs.add(new BasicNameValuePair("O16", o16));
                    nameValuePairs.add(new BasicNameValuePair("O17", o17));
                    nameValuePairs.add(new BasicNameValuePair("O18", o18));
                    nameValuePairs.add(new BasicNameValuePair("O19", o19));
                    nameValuePairs.add(new BasicNameValuePair("O20", o20));
                    nameValuePairs.add(new BasicNameValuePair("O21", o21));
                    nameValuePairs.add(new BasicNameValuePair("O22", o22));
                    nameValuePairs.add(new BasicNameValuePair("O23", o23));
                    nameValuePairs.add(new BasicNameValuePair("O24", o24));
                    nameValuePairs.add(new BasicNameValuePair("O25", o25));
                    nameValuePairs.add(new BasicNameValuePair("O26", o26));
                    nameValuePairs.add(new BasicNameValuePair("O27", o27));
                    nameValuePairs.add(new BasicNameValuePair("O28", o28));
                    nameValuePairs.add(new BasicNameValuePair("O29", o29));
                    nameValuePairs.add(new BasicNameValuePair("O30", o30));
                    nameValuePairs.add(new BasicNameValuePair("O31", o31));
                    nameValuePairs.add(new BasicNameValuePair("O32", o32));
                    nameValuePairs.add(new BasicNameValuePair("O33", o33));
                    nameValuePairs.add(new BasicNameValuePair("O34", o34));
                    nameValuePairs.add(new BasicNameValuePair("O35", o35));
                    nameValuePairs.add(new BasicNameValuePair("O36", o36));
                    nameValuePairs.add(new BasicNameValuePair("O37", o37));
                    nameValuePairs.add(new BasicNameValuePair("O38", o38));
                    nameValuePairs.add(new BasicNameValuePair("O39", o39));
                    nameValuePairs.add(new BasicNameValuePair("O40", o40));
                    nameValuePairs.add(new BasicNameValuePair("O41", o41));
                    nameValuePairs.add(new BasicNameValuePair("O42", o42));
                    nameValuePairs.add(new BasicNameValuePair("O43", o43));
                    nameValuePairs.add(new BasicNameValuePair("O44", o44));
                    nameValuePairs.add(new BasicNameValuePair("O45", o45));
                    nameValuePairs.add(new BasicNameValuePair("O46", o46));
                    nameValuePairs.add(new BasicNameValuePair("O47", o47));
                    nameValuePairs.add(new BasicNameValuePair("O48", o48));
                    nameValuePairs.add(new BasicNameValuePair("O49", o49));
                    nameValuePairs.add(new BasicNameValuePair("O50", o50));
                    // rapor_no carries the reportNo text read at click time, not the rap extra
                    // from the intent.
                    nameValuePairs.add(new BasicNameValuePair("rapor_no", rapor_no));
                    nameValuePairs.add(new BasicNameValuePair("firma", firma));
                    // Encodes each pair as name=value using UTF-8 percent-encoding. For example,
                    // the check mark U+2714 is sent as %E2%9C%94, and X is sent unchanged.
                    post.setEntity(new UrlEncodedFormEntity(nameValuePairs,"UTF-8"));

                    // Blocks this worker until the server answers. A network error throws here,
                    // jumps to the catch below and shows the failure toast.
                    response = client.execute(post);

                    if(response!=null){
                        // Reads the whole body line by line. A read error partway through is only
                        // printed, and the text read so far is still parsed below.
                        InputStream in = response.getEntity().getContent();
                        // InputStreamReader without a charset uses the platform default, which is
                        // UTF-8 on Android.
                        BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                        StringBuilder str = new StringBuilder();
                        String line = null;
                        try {
                            // readLine strips line endings, so each line gets a newline added
                            // back; the JSON parser ignores this whitespace.
                            while((line = reader.readLine()) != null){
                                str.append(line + "\n");
                            }
                        }
                        catch (IOException e) { e.printStackTrace(); } finally{
                            // Closes the body stream whether or not reading failed; an error while
                            // closing is only printed.
                            try { in.close(); } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }

                        // The body must be a JSON array. An object or any other text makes the
                        // JSONArray constructor throw, which leads to the failure toast in the
                        // catch.
                        String resultJson = str.toString();
                        JSONArray jArray = new JSONArray(resultJson);
                        // Starts false and is set only from the first array element.
                        boolean status = false;

                        // Only the first element is checked. Examples: [{"islem":true}] shows
                        // nothing, [{"islem":false}] shows the failure toast, and an empty array
                        // [] shows nothing because status is never tested.
                        if(jArray.length()>0){
                            JSONObject jsonObject = jArray.getJSONObject(0);
                            // getBoolean throws when islem is missing or cannot be read as a
                            // boolean, which also ends in the failure toast.
                            status = jsonObject.getBoolean("islem");
                            if(!status){
                                // Creating this toast on the worker thread needs the Looper
                                // prepared at the top of run.
                                Toast.makeText(baglam, "Bir sorun oluştu ve form gönderilemedi!", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                }
                catch (Exception e) { Log.e("Try-Catch Hatası:", "Hata: "+e); Toast.makeText(baglam, "Bir sorun oluştu ve form gönderilemedi!", Toast.LENGTH_SHORT).show();}
                // quit runs before loop, so loop finds the queue already quitting and returns at
                // once; run then ends and the thread finishes.
                Looper.myLooper().quit();
                Looper.loop(); //Loop in the message queue
            }
        };

        // Starts the worker; gonder itself returns without waiting for it.
        thread.start();
    }

    /**
     * Sticky subscription: when onStart registers, EventBus delivers the most recently posted
     * MessageEvent right away, so the report number is filled even if the event was posted before
     * this fragment existed. MAIN mode runs the handler on the main thread, where changing
     * reportNo is allowed.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent data){
        // Replaces whatever is in the field with the event's data. It relies on reportNo having
        // been assigned in onCreateView, which runs before onStart registers.
        reportNo.setText(data.getData());
    }

    /**
     * Runs after onCreateView, so the views exist. It registers for events on every start but
     * loads the stored record only on the first start.
     */
    @Override
    public void onStart(){
        super.onStart();
        // Pairs with unregister in onStop; EventBus throws if the same subscriber is registered
        // twice.
        EventBus.getDefault().register(this);
        // Returns only after registering, so later starts still receive events but do not reload
        // the fields.
        if (kayitYuklendi) return;
        // Set before the try, so a failed load is not tried again on later starts.
        kayitYuklendi = true;
        try{
            DbPerformans dbp = new DbPerformans(getActivity().getApplicationContext());
            // Looks the record up by the intent's rap. The map is read with the keys O1 to O50,
            // the same names gonder uses in its form.
            HashMap<String ,String> data = dbp.cihazcek2(rap);
            // A key missing from the map gives null, and TextView.setText(null) shows empty text.
            result1.setText(data.get("O1"));
            result2.setText(data.get("O2"));
            result3.setText(data.get("O3"));
            result4.setText(data.get("O4"));
            result5.setText(data.get("O5"));
            result6.setText(data.get("O6"));
            result7.setText(data.get("O7"));
            result8.setText(data.get("O8"));
            result9.setText(data.get("O9"));
            result10.setText(data.get("O10"));
            result11.setText(data.get("O11"));
            result12.setText(data.get("O12"));
            result13.setText(data.get("O13"));
            result14.setText(data.get("O14"));
            result15.setText(data.get("O15"));
            result16.setText(data.get("O16"));
            result17.setText(data.get("O17"));
            result18.setText(data.get("O18"));
            result19.setText(data.get("O19"));
            result20.setText(data.get("O20"));
            result21.setText(data.get("O21"));
            result22.setText(data.get("O22"));
            result23.setText(data.get("O23"));
            result24.setText(data.get("O24"));
            result25.setText(data.get("O25"));
            result26.setText(data.get("O26"));
            result27.setText(data.get("O27"));
            result28.setText(data.get("O28"));
            result29.setText(data.get("O29"));
            result30.setText(data.get("O30"));
            result31.setText(data.get("O31"));
            result32.setText(data.get("O32"));
            result33.setText(data.get("O33"));
            result34.setText(data.get("O34"));
            result35.setText(data.get("O35"));
            result36.setText(data.get("O36"));
            result37.setText(data.get("O37"));
            result38.setText(data.get("O38"));
            result39.setText(data.get("O39"));
            result40.setText(data.get("O40"));
            result41.setText(data.get("O41"));
            result42.setText(data.get("O42"));
            result43.setText(data.get("O43"));
            result44.setText(data.get("O44"));
            result45.setText(data.get("O45"));
            result46.setText(data.get("O46"));
            result47.setText(data.get("O47"));
            result48.setText(data.get("O48"));
            result49.setText(data.get("O49"));
            result50.setText(data.get("O50"));

        }catch (Exception e){
            // Any exception while opening the database, looking up the record or filling the
            // fields shows this toast. Fields filled before the exception keep their new values.
            Toast.makeText(getActivity(),"Kayıt bulunamadı!",Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
    @Override
    public void onStop(){
        // Unregisters first, so no sticky or new MessageEvent reaches reportNo while the fragment
        // is stopped.
        super.onStop();
        EventBus.getDefault().unregister(this);
        if (kayitYuklendi) return;
        try{
            DbPerformans dbp = new DbPerformans(getActivity().getApplicationContext());
            // Reloads the stored record into every field only if onStart has not loaded it yet, so
            // edits that were not saved are kept when the fragment stops. An error shows the same
            // toast as in onStart.
            HashMap<String ,String> data = dbp.cihazcek2(rap);
            result1.setText(data.get("O1"));
            result2.setText(data.get("O2"));
            result3.setText(data.get("O3"));
            result4.setText(data.get("O4"));
            result5.setText(data.get("O5"));
            result6.setText(data.get("O6"));
            result7.setText(data.get("O7"));
            result8.setText(data.get("O8"));
            result9.setText(data.get("O9"));
            result10.setText(data.get("O10"));
            result11.setText(data.get("O11"));
            result12.setText(data.get("O12"));
            result13.setText(data.get("O13"));
            result14.setText(data.get("O14"));
            result15.setText(data.get("O15"));
            result16.setText(data.get("O16"));
            result17.setText(data.get("O17"));
            result18.setText(data.get("O18"));
            result19.setText(data.get("O19"));
            result20.setText(data.get("O20"));
            result21.setText(data.get("O21"));
            result22.setText(data.get("O22"));
            result23.setText(data.get("O23"));
            result24.setText(data.get("O24"));
            result25.setText(data.get("O25"));
            result26.setText(data.get("O26"));
            result27.setText(data.get("O27"));
            result28.setText(data.get("O28"));
            result29.setText(data.get("O29"));
            result30.setText(data.get("O30"));
            result31.setText(data.get("O31"));
            result32.setText(data.get("O32"));
            result33.setText(data.get("O33"));
            result34.setText(data.get("O34"));
            result35.setText(data.get("O35"));
            result36.setText(data.get("O36"));
            result37.setText(data.get("O37"));
            result38.setText(data.get("O38"));
            result39.setText(data.get("O39"));
            result40.setText(data.get("O40"));
            result41.setText(data.get("O41"));
            result42.setText(data.get("O42"));
            result43.setText(data.get("O43"));
            result44.setText(data.get("O44"));
            result45.setText(data.get("O45"));
            result46.setText(data.get("O46"));
            result47.setText(data.get("O47"));
            result48.setText(data.get("O48"));
            result49.setText(data.get("O49"));
            result50.setText(data.get("O50"));

        }catch (Exception e){
            Toast.makeText(getActivity(),"Kayıt bulunamadı!",Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }

    }

}
