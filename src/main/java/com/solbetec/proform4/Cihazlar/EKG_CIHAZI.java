/*
 * A Fragment that shows a fixed form of 50 text fields plus a report number, fills it from a local
 * database row, and on a button press saves it locally and then uploads it. Data enters in three
 * ways. The hosting activity's intent supplies lgn, k_id and rap in onCreateView; onStart fills
 * the 50 fields once from DbPerformans.cihazcek2(rap); and a sticky MessageEvent from EventBus
 * sets the report number. Twenty-five radio groups keep fields 8 to 32 in step with a ✔ or X mark,
 * both at inflation and on each later change. The save click writes through DbPerformans.cihazEkle
 * on the main thread, then calls gonder, which posts the same values from a worker thread and
 * reports a failure only by toast and a log line.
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
 * Form screen for one EKG device record. It has 50 numbered text fields, a report number field and
 * 25 pass/fail radio groups that write a mark into fields 8 to 32. On save, the values are written
 * to DbPerformans and posted to the server. On the first start, the fields are filled from the
 * stored record keyed by rap.
 */
public class EKG_CIHAZI extends Fragment {

    /**
     * performanceInput1..50 are bound to editText1..50 and reportNumberInput to editText51 in
     * onCreateView, so they are null until that has run. onStart, onStop, onEvent and the save
     * click all read them. Fields 8 to 32 are the ones the radio groups overwrite with a mark; the
     * others hold only what is typed or loaded.
     */
    EditText reportNumberInput,performanceInput1,performanceInput2, performanceInput3, performanceInput4, performanceInput5, performanceInput6, performanceInput7, performanceInput8, performanceInput9, performanceInput10, performanceInput11, performanceInput12, performanceInput13, performanceInput14, performanceInput15, performanceInput16, performanceInput17, performanceInput18, performanceInput19, performanceInput20, performanceInput21, performanceInput22, performanceInput23, performanceInput24, performanceInput25, performanceInput26, performanceInput27, performanceInput28, performanceInput29, performanceInput30, performanceInput31, performanceInput32, performanceInput33, performanceInput34, performanceInput35, performanceInput36, performanceInput37, performanceInput38, performanceInput39, performanceInput40, performanceInput41, performanceInput42, performanceInput43, performanceInput44, performanceInput45, performanceInput46, performanceInput47, performanceInput48, performanceInput49, performanceInput50;
    Button saveButton;
    /**
     * Taken from the "k_id" extra of the activity intent, and 0 when that extra is absent. It goes
     * only to cihazEkle as its last argument and is never part of the upload.
     */
    int k_id;
    /**
     * The first onStart sets this true before it tries the load, so the stored record fills the
     * fields at most once per fragment instance. It lives on the fragment, not on the view, so a
     * view built again by onCreateView on the same instance is not refilled by onStart.
     */
    boolean kayitYuklendi;
    /**
     * lgn is sent to the server as the "firma" form value in gonder; rap is the key passed to
     * cihazcek2 when loading. Both come from intent string extras and are null when the extra is
     * missing.
     */
    String lgn, rap;
    /**
     * Builds the view in a fixed order: inflate, look up the 25 groups and 51 fields, copy each
     * group's current check into its field, read the intent extras, wire the save button, then
     * attach the group listeners. The fields must be bound before the first switch blocks run,
     * since those blocks write into them, and the initial copy is done by those blocks rather than
     * by a listener.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.z_ekg_cihazi, container, false);

        // Group n drives field n+7: rg1 writes performanceInput8 and rg25 writes
        // performanceInput32, and both the initial switches and the listeners below keep that
        // offset.
        RadioGroup rg1 = rootView.findViewById(R.id.radioGroup1);
        RadioGroup rg2 = rootView.findViewById(R.id.radioGroup2);
        RadioGroup rg3 = rootView.findViewById(R.id.radioGroup3);
        RadioGroup rg4 = rootView.findViewById(R.id.radioGroup4);
        RadioGroup rg5 = rootView.findViewById(R.id.radioGroup5);
        RadioGroup rg6 = rootView.findViewById(R.id.radioGroup6);
        RadioGroup rg7 = rootView.findViewById(R.id.radioGroup7);
        RadioGroup rg8 = rootView.findViewById(R.id.radioGroup8);
        RadioGroup rg9 = rootView.findViewById(R.id.radioGroup9);
        RadioGroup rg10 = rootView.findViewById(R.id.radioGroup10);
        RadioGroup rg11 = rootView.findViewById(R.id.radioGroup11);
        RadioGroup rg12 = rootView.findViewById(R.id.radioGroup12);
        RadioGroup rg13 = rootView.findViewById(R.id.radioGroup13);
        RadioGroup rg14 = rootView.findViewById(R.id.radioGroup14);
        RadioGroup rg15 = rootView.findViewById(R.id.radioGroup15);
        RadioGroup rg16 = rootView.findViewById(R.id.radioGroup16);
        RadioGroup rg17 = rootView.findViewById(R.id.radioGroup17);
        RadioGroup rg18 = rootView.findViewById(R.id.radioGroup18);
        RadioGroup rg19 = rootView.findViewById(R.id.radioGroup19);
        RadioGroup rg20 = rootView.findViewById(R.id.radioGroup20);
        RadioGroup rg21 = rootView.findViewById(R.id.radioGroup21);
        RadioGroup rg22 = rootView.findViewById(R.id.radioGroup22);
        RadioGroup rg23 = rootView.findViewById(R.id.radioGroup23);
        RadioGroup rg24 = rootView.findViewById(R.id.radioGroup24);
        RadioGroup rg25 = rootView.findViewById(R.id.radioGroup25);

        // The report number sits in editText51, outside the 1–50 run, and is filled only by typing
        // or by onEvent, never from the stored record.
        reportNumberInput = rootView.findViewById(R.id.editText51);
        // editTextN is bound to performanceInputN for N from 1 to 50, and that same N is the "ON"
        // key read from cihazcek2's map and the "ON" form name sent by gonder, so renumbering one
        // side shifts values on load and upload.
        performanceInput1= rootView.findViewById(R.id.editText1);
        performanceInput2= rootView.findViewById(R.id.editText2);
        performanceInput3= rootView.findViewById(R.id.editText3);
        performanceInput4= rootView.findViewById(R.id.editText4);
        performanceInput5= rootView.findViewById(R.id.editText5);
        performanceInput6= rootView.findViewById(R.id.editText6);
        performanceInput7= rootView.findViewById(R.id.editText7);
        performanceInput8= rootView.findViewById(R.id.editText8);
        performanceInput9= rootView.findViewById(R.id.editText9);
        performanceInput10= rootView.findViewById(R.id.editText10);
        performanceInput11= rootView.findViewById(R.id.editText11);
        performanceInput12= rootView.findViewById(R.id.editText12);
        performanceInput13= rootView.findViewById(R.id.editText13);
        performanceInput14= rootView.findViewById(R.id.editText14);
        performanceInput15= rootView.findViewById(R.id.editText15);
        performanceInput16= rootView.findViewById(R.id.editText16);
        performanceInput17= rootView.findViewById(R.id.editText17);
        performanceInput18= rootView.findViewById(R.id.editText18);
        performanceInput19= rootView.findViewById(R.id.editText19);
        performanceInput20= rootView.findViewById(R.id.editText20);
        performanceInput21= rootView.findViewById(R.id.editText21);
        performanceInput22= rootView.findViewById(R.id.editText22);
        performanceInput23= rootView.findViewById(R.id.editText23);
        performanceInput24= rootView.findViewById(R.id.editText24);
        performanceInput25= rootView.findViewById(R.id.editText25);
        performanceInput26= rootView.findViewById(R.id.editText26);
        performanceInput27= rootView.findViewById(R.id.editText27);
        performanceInput28= rootView.findViewById(R.id.editText28);
        performanceInput29= rootView.findViewById(R.id.editText29);
        performanceInput30= rootView.findViewById(R.id.editText30);
        performanceInput31= rootView.findViewById(R.id.editText31);
        performanceInput32= rootView.findViewById(R.id.editText32);
        performanceInput33= rootView.findViewById(R.id.editText33);
        performanceInput34= rootView.findViewById(R.id.editText34);
        performanceInput35= rootView.findViewById(R.id.editText35);
        performanceInput36= rootView.findViewById(R.id.editText36);
        performanceInput37= rootView.findViewById(R.id.editText37);
        performanceInput38= rootView.findViewById(R.id.editText38);
        performanceInput39= rootView.findViewById(R.id.editText39);
        performanceInput40= rootView.findViewById(R.id.editText40);
        performanceInput41= rootView.findViewById(R.id.editText41);
        performanceInput42= rootView.findViewById(R.id.editText42);
        performanceInput43= rootView.findViewById(R.id.editText43);
        performanceInput44= rootView.findViewById(R.id.editText44);
        performanceInput45= rootView.findViewById(R.id.editText45);
        performanceInput46= rootView.findViewById(R.id.editText46);
        performanceInput47= rootView.findViewById(R.id.editText47);
        performanceInput48= rootView.findViewById(R.id.editText48);
        performanceInput49= rootView.findViewById(R.id.editText49);
        performanceInput50= rootView.findViewById(R.id.editText50);

        // getCheckedRadioButtonId is read right after inflation, so it reflects the check set in
        // the layout. With nothing checked it returns -1, which falls to default and leaves field
        // 8 untouched; gecti1 writes "✔" and kaldi1 writes "X".
        int secilenRadio1 = rg1.getCheckedRadioButtonId();
        switch (secilenRadio1) {
            case R.id.gecti1:
                performanceInput8.setText("✔");
                break;
            case R.id.kaldi1:
                performanceInput8.setText("X");
                break;
            default:
                break;
        }

        // rg2 copies into field 9: gecti2 gives ✔, kaldi2 gives X, and no check leaves field 9 as
        // it was.
        int secilenRadio2 = rg2.getCheckedRadioButtonId();
        switch (secilenRadio2) {
            case R.id.gecti2:
                performanceInput9.setText("✔");
                break;
            case R.id.kaldi2:
                performanceInput9.setText("X");
                break;
            default:
                break;
        }

        // rg3 maps to field 10 by the same n+7 offset; only the ids gecti3 and kaldi3 are matched.
        int secilenRadio3 = rg3.getCheckedRadioButtonId();
        switch (secilenRadio3) {
            case R.id.gecti3:
                performanceInput10.setText("✔");
                break;
            case R.id.kaldi3:
                performanceInput10.setText("X");
                break;
            default:
                break;
        }

        // rg4 maps to field 11; any other id reported by the group falls to default and changes
        // nothing.
        int secilenRadio4 = rg4.getCheckedRadioButtonId();
        switch (secilenRadio4) {
            case R.id.gecti4:
                performanceInput11.setText("✔");
                break;
            case R.id.kaldi4:
                performanceInput11.setText("X");
                break;
            default:
                break;
        }

        // rg5 maps to field 12 (5 + 7).
        int secilenRadio5 = rg5.getCheckedRadioButtonId();
        switch (secilenRadio5) {
            case R.id.gecti5:
                performanceInput12.setText("✔");
                break;
            case R.id.kaldi5:
                performanceInput12.setText("X");
                break;
            default:
                break;
        }

        // rg6 maps to field 13; once a record loads, onStart replaces this mark with the stored
        // O13 text.
        int secilenRadio6 = rg6.getCheckedRadioButtonId();
        switch (secilenRadio6) {
            case R.id.gecti6:
                performanceInput13.setText("✔");
                break;
            case R.id.kaldi6:
                performanceInput13.setText("X");
                break;
            default:
                break;
        }

        // rg7 maps to field 14, with ✔ for gecti7 and X for kaldi7.
        int secilenRadio7 = rg7.getCheckedRadioButtonId();
        switch (secilenRadio7) {
            case R.id.gecti7:
                performanceInput14.setText("✔");
                break;
            case R.id.kaldi7:
                performanceInput14.setText("X");
                break;
            default:
                break;
        }

        // rg8 maps to field 15.
        int secilenRadio8 = rg8.getCheckedRadioButtonId();
        switch (secilenRadio8) {
            case R.id.gecti8:
                performanceInput15.setText("✔");
                break;
            case R.id.kaldi8:
                performanceInput15.setText("X");
                break;
            default:
                break;
        }

        // rg9 maps to field 16; an unchecked group leaves the field empty as inflated.
        int secilenRadio9 = rg9.getCheckedRadioButtonId();
        switch (secilenRadio9) {
            case R.id.gecti9:
                performanceInput16.setText("✔");
                break;
            case R.id.kaldi9:
                performanceInput16.setText("X");
                break;
            default:
                break;
        }

        // rg10 maps to field 17 (10 + 7).
        int secilenRadio10 = rg10.getCheckedRadioButtonId();
        switch (secilenRadio10) {
            case R.id.gecti10:
                performanceInput17.setText("✔");
                break;
            case R.id.kaldi10:
                performanceInput17.setText("X");
                break;
            default:
                break;
        }

        // rg11 maps to field 18.
        int secilenRadio11 = rg11.getCheckedRadioButtonId();
        switch (secilenRadio11) {
            case R.id.gecti11:
                performanceInput18.setText("✔");
                break;
            case R.id.kaldi11:
                performanceInput18.setText("X");
                break;
            default:
                break;
        }

        // rg12 maps to field 19.
        int secilenRadio12 = rg12.getCheckedRadioButtonId();
        switch (secilenRadio12) {
            case R.id.gecti12:
                performanceInput19.setText("✔");
                break;
            case R.id.kaldi12:
                performanceInput19.setText("X");
                break;
            default:
                break;
        }

        // rg13 maps to field 20, with the same two marks.
        int secilenRadio13 = rg13.getCheckedRadioButtonId();
        switch (secilenRadio13) {
            case R.id.gecti13:
                performanceInput20.setText("✔");
                break;
            case R.id.kaldi13:
                performanceInput20.setText("X");
                break;
            default:
                break;
        }

        // rg14 maps to field 21.
        int secilenRadio14 = rg14.getCheckedRadioButtonId();
        switch (secilenRadio14) {
            case R.id.gecti14:
                performanceInput21.setText("✔");
                break;
            case R.id.kaldi14:
                performanceInput21.setText("X");
                break;
            default:
                break;
        }

        // rg15 maps to field 22 (15 + 7).
        int secilenRadio15 = rg15.getCheckedRadioButtonId();
        switch (secilenRadio15) {
            case R.id.gecti15:
                performanceInput22.setText("✔");
                break;
            case R.id.kaldi15:
                performanceInput22.setText("X");
                break;
            default:
                break;
        }

        // rg16 maps to field 23.
        int secilenRadio16 = rg16.getCheckedRadioButtonId();
        switch (secilenRadio16) {
            case R.id.gecti16:
                performanceInput23.setText("✔");
                break;
            case R.id.kaldi16:
                performanceInput23.setText("X");
                break;
            default:
                break;
        }

        // rg17 maps to field 24.
        int secilenRadio17 = rg17.getCheckedRadioButtonId();
        switch (secilenRadio17) {
            case R.id.gecti17:
                performanceInput24.setText("✔");
                break;
            case R.id.kaldi17:
                performanceInput24.setText("X");
                break;
            default:
                break;
        }

        // rg18 maps to field 25.
        int secilenRadio18 = rg18.getCheckedRadioButtonId();
        switch (secilenRadio18) {
            case R.id.gecti18:
                performanceInput25.setText("✔");
                break;
            case R.id.kaldi18:
                performanceInput25.setText("X");
                break;
            default:
                break;
        }

        // rg19 maps to field 26.
        int secilenRadio19 = rg19.getCheckedRadioButtonId();
        switch (secilenRadio19) {
            case R.id.gecti19:
                performanceInput26.setText("✔");
                break;
            case R.id.kaldi19:
                performanceInput26.setText("X");
                break;
            default:
                break;
        }

        // rg20 maps to field 27 (20 + 7).
        int secilenRadio20 = rg20.getCheckedRadioButtonId();
        switch (secilenRadio20) {
            case R.id.gecti20:
                performanceInput27.setText("✔");
                break;
            case R.id.kaldi20:
                performanceInput27.setText("X");
                break;
            default:
                break;
        }

        // rg21 maps to field 28.
        int secilenRadio21 = rg21.getCheckedRadioButtonId();
        switch (secilenRadio21) {
            case R.id.gecti21:
                performanceInput28.setText("✔");
                break;
            case R.id.kaldi21:
                performanceInput28.setText("X");
                break;
            default:
                break;
        }

        // rg22 maps to field 29.
        int secilenRadio22 = rg22.getCheckedRadioButtonId();
        switch (secilenRadio22) {
            case R.id.gecti22:
                performanceInput29.setText("✔");
                break;
            case R.id.kaldi22:
                performanceInput29.setText("X");
                break;
            default:
                break;
        }

        // rg23 maps to field 30.
        int secilenRadio23 = rg23.getCheckedRadioButtonId();
        switch (secilenRadio23) {
            case R.id.gecti23:
                performanceInput30.setText("✔");
                break;
            case R.id.kaldi23:
                performanceInput30.setText("X");
                break;
            default:
                break;
        }

        // rg24 maps to field 31.
        int secilenRadio24 = rg24.getCheckedRadioButtonId();
        switch (secilenRadio24) {
            case R.id.gecti24:
                performanceInput31.setText("✔");
                break;
            case R.id.kaldi24:
                performanceInput31.setText("X");
                break;
            default:
                break;
        }

        // rg25 maps to field 32, the last marked field; fields 33 to 50 have no radio group.
        int secilenRadio25 = rg25.getCheckedRadioButtonId();
        switch (secilenRadio25) {
            case R.id.gecti25:
                performanceInput32.setText("✔");
                break;
            case R.id.kaldi25:
                performanceInput32.setText("X");
                break;
            default:
                break;
        }


        // The extras come from the hosting activity's intent, not from fragment arguments, so they
        // change only when that activity's intent does.
        Intent gel = getActivity().getIntent();
        lgn=gel.getStringExtra("lgn");
        k_id=gel.getIntExtra("k_id", 0);
        rap=gel.getStringExtra("rap");


        // The click handler does the local insert first and the upload second. Only the upload
        // leaves the main thread.
        saveButton = rootView.findViewById(R.id.button8);
        saveButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Each field's text is copied into a local string at click time, so an empty field
                // yields "" here.
                String O1=performanceInput1.getText().toString();
                String O2=performanceInput2.getText().toString();
                String O3=performanceInput3.getText().toString();
                String O4=performanceInput4.getText().toString();
                String O5=performanceInput5.getText().toString();
                String O6=performanceInput6.getText().toString();
                String O7=performanceInput7.getText().toString();
                String O8=performanceInput8.getText().toString();
                String O9=performanceInput9.getText().toString();
                String O10=performanceInput10.getText().toString();
                String O11=performanceInput11.getText().toString();
                String O12=performanceInput12.getText().toString();
                String O13=performanceInput13.getText().toString();
                String O14=performanceInput14.getText().toString();
                String O15=performanceInput15.getText().toString();
                String O16=performanceInput16.getText().toString();
                String O17=performanceInput17.getText().toString();
                String O18=performanceInput18.getText().toString();
                String O19=performanceInput19.getText().toString();
                String O20=performanceInput20.getText().toString();
                String O21=performanceInput21.getText().toString();
                String O22=performanceInput22.getText().toString();
                String O23=performanceInput23.getText().toString();
                String O24=performanceInput24.getText().toString();
                String O25=performanceInput25.getText().toString();
                String O26=performanceInput26.getText().toString();
                String O27=performanceInput27.getText().toString();
                String O28=performanceInput28.getText().toString();
                String O29=performanceInput29.getText().toString();
                String O30=performanceInput30.getText().toString();
                String O31=performanceInput31.getText().toString();
                String O32=performanceInput32.getText().toString();
                String O33=performanceInput33.getText().toString();
                String O34=performanceInput34.getText().toString();
                String O35=performanceInput35.getText().toString();
                String O36=performanceInput36.getText().toString();
                String O37=performanceInput37.getText().toString();
                String O38=performanceInput38.getText().toString();
                String O39=performanceInput39.getText().toString();
                String O40=performanceInput40.getText().toString();
                String O41=performanceInput41.getText().toString();
                String O42=performanceInput42.getText().toString();
                String O43=performanceInput43.getText().toString();
                String O44=performanceInput44.getText().toString();
                String O45=performanceInput45.getText().toString();
                String O46=performanceInput46.getText().toString();
                String O47=performanceInput47.getText().toString();
                String O48=performanceInput48.getText().toString();
                String O49=performanceInput49.getText().toString();
                String O50=performanceInput50.getText().toString();
                // rapor_no is read from editText51 and travels beside the 50 values into both the
                // database row and the upload.
                String rapor_no=reportNumberInput.getText().toString();
                // A new DbPerformans is opened on the application context for each click and
                // closed right after the single insert.
                DbPerformans veritabani2 = new DbPerformans(getActivity().getApplicationContext());

                // The arguments are positional: O1..O50, then rapor_no, then k_id. All but the
                // last are Strings, so swapping two of them still compiles but passes the values
                // in the wrong positions.
                veritabani2.cihazEkle(O1,O2,O3,O4,O5,O6,O7,O8,O9,O10,O11,O12,O13,O14,O15,O16,O17,O18,O19,O20,O21,O22,O23,O24,O25,O26,O27,O28,O29,O30,O31,O32,O33,O34,O35,O36,O37,O38,O39,O40,O41,O42,O43,O44,O45,O46,O47,O48,O49,O50,rapor_no,k_id);
                veritabani2.close();
                // This toast appears as soon as cihazEkle returns without throwing, before gonder
                // starts. The upload's outcome is reported separately, and only when it fails.
                Toast.makeText(getActivity().getApplicationContext(), "Başarıyla Eklendi.", Toast.LENGTH_LONG).show();
                // gonder reads the fields again instead of reusing O1..O50. Nothing can edit them
                // between the two reads on the main thread, so both sets hold the same values.
                // Unlike cihazEkle, it receives lgn rather than k_id.
                gonder(performanceInput1.getText().toString(), performanceInput2.getText().toString(), performanceInput3.getText().toString(), performanceInput4.getText().toString(), performanceInput5.getText().toString(), performanceInput6.getText().toString(), performanceInput7.getText().toString(), performanceInput8.getText().toString(), performanceInput9.getText().toString(), performanceInput10.getText().toString(), performanceInput11.getText().toString(), performanceInput12.getText().toString(), performanceInput13.getText().toString(), performanceInput14.getText().toString(), performanceInput15.getText().toString(), performanceInput16.getText().toString(), performanceInput17.getText().toString(), performanceInput18.getText().toString(), performanceInput19.getText().toString(), performanceInput20.getText().toString(), performanceInput21.getText().toString(), performanceInput22.getText().toString(), performanceInput23.getText().toString(), performanceInput24.getText().toString(), performanceInput25.getText().toString(), performanceInput26.getText().toString(), performanceInput27.getText().toString(), performanceInput28.getText().toString(), performanceInput29.getText().toString(), performanceInput30.getText().toString(), performanceInput31.getText().toString(), performanceInput32.getText().toString(), performanceInput33.getText().toString(), performanceInput34.getText().toString(), performanceInput35.getText().toString(), performanceInput36.getText().toString(), performanceInput37.getText().toString(), performanceInput38.getText().toString(), performanceInput39.getText().toString(), performanceInput40.getText().toString(), performanceInput41.getText().toString(), performanceInput42.getText().toString(), performanceInput43.getText().toString(), performanceInput44.getText().toString(), performanceInput45.getText().toString(), performanceInput46.getText().toString(), performanceInput47.getText().toString(), performanceInput48.getText().toString(), performanceInput49.getText().toString(), performanceInput50.getText().toString(), reportNumberInput.getText().toString(), lgn);

            }
        });

        // Fires on each later change of rg1 and rewrites field 8 with ✔ for gecti1 or X for
        // kaldi1. A cleared group reports -1, which falls to default and leaves the last mark in
        // place. The mark is plain text, so typing into field 8 does not move the group.
        rg1.setOnCheckedChangeListener(
                new RadioGroup.OnCheckedChangeListener() {
                    public void onCheckedChanged(RadioGroup group, int checkedId) {

                        switch (checkedId) {
                            case R.id.gecti1:
                                performanceInput8.setText("✔");
                                break;
                            case R.id.kaldi1:
                                performanceInput8.setText("X");
                                break;
                            default:
                                break;
                        }
                    }
                });

        // Keeps field 9 in step with rg2 after the initial copy.
        rg2.setOnCheckedChangeListener(
                new RadioGroup.OnCheckedChangeListener() {
                    public void onCheckedChanged(RadioGroup group, int checkedId) {

                        switch (checkedId) {
                            case R.id.gecti2:
                                performanceInput9.setText("✔");
                                break;
                            case R.id.kaldi2:
                                performanceInput9.setText("X");
                                break;
                            default:
                                break;
                        }
                    }
                });

        // Keeps field 10 in step with rg3; the offset is again group number plus 7.
        rg3.setOnCheckedChangeListener(
                new RadioGroup.OnCheckedChangeListener() {
                    public void onCheckedChanged(RadioGroup group, int checkedId) {

                        switch (checkedId) {
                            case R.id.gecti3:
                                performanceInput10.setText("✔");
                                break;
                            case R.id.kaldi3:
                                performanceInput10.setText("X");
                                break;
                            default:
                                break;
                        }
                    }
                });

        // Keeps field 11 in step with rg4.
        rg4.setOnCheckedChangeListener(
                new RadioGroup.OnCheckedChangeListener() {
                    public void onCheckedChanged(RadioGroup group, int checkedId) {

                        switch (checkedId) {
                            case R.id.gecti4:
                                performanceInput11.setText("✔");
                                break;
                            case R.id.kaldi4:
                                performanceInput11.setText("X");
                                break;
                            default:
                                break;
                        }
                    }
                });

        // Keeps field 12 in step with rg5.
        rg5.setOnCheckedChangeListener(
                new RadioGroup.OnCheckedChangeListener() {
                    public void onCheckedChanged(RadioGroup group, int checkedId) {

                        switch (checkedId) {
                            case R.id.gecti5:
                                performanceInput12.setText("✔");
                                break;
                            case R.id.kaldi5:
                                performanceInput12.setText("X");
                                break;
                            default:
                                break;
                        }
                    }
                });

        // Keeps field 13 in step with rg6; a mark loaded by onStart stays until the user changes
        // rg6.
        rg6.setOnCheckedChangeListener(
                new RadioGroup.OnCheckedChangeListener() {
                    public void onCheckedChanged(RadioGroup group, int checkedId) {

                        switch (checkedId) {
                            case R.id.gecti6:
                                performanceInput13.setText("✔");
                                break;
                            case R.id.kaldi6:
                                performanceInput13.setText("X");
                                break;
                            default:
                                break;
                        }
                    }
                });

        // Keeps field 14 in step with rg7.
        rg7.setOnCheckedChangeListener(
                new RadioGroup.OnCheckedChangeListener() {
                    public void onCheckedChanged(RadioGroup group, int checkedId) {

                        switch (checkedId) {
                            case R.id.gecti7:
                                performanceInput14.setText("✔");
                                break;
                            case R.id.kaldi7:
                                performanceInput14.setText("X");
                                break;
                            default:
                                break;
                        }
                    }
                });

        // Keeps field 15 in step with rg8.
        rg8.setOnCheckedChangeListener(
                new RadioGroup.OnCheckedChangeListener() {
                    public void onCheckedChanged(RadioGroup group, int checkedId) {

                        switch (checkedId) {
                            case R.id.gecti8:
                                performanceInput15.setText("✔");
                                break;
                            case R.id.kaldi8:
                                performanceInput15.setText("X");
                                break;
                            default:
                                break;
                        }
                    }
                });

        // Keeps field 16 in step with rg9.
        rg9.setOnCheckedChangeListener(
                new RadioGroup.OnCheckedChangeListener() {
                    public void onCheckedChanged(RadioGroup group, int checkedId) {

                        switch (checkedId) {
                            case R.id.gecti9:
                                performanceInput16.setText("✔");
                                break;
                            case R.id.kaldi9:
                                performanceInput16.setText("X");
                                break;
                            default:
                                break;
                        }
                    }
                });

        // Keeps field 17 in step with rg10.
        rg10.setOnCheckedChangeListener(
                new RadioGroup.OnCheckedChangeListener() {
                    public void onCheckedChanged(RadioGroup group, int checkedId) {

                        switch (checkedId) {
                            case R.id.gecti10:
                                performanceInput17.setText("✔");
                                break;
                            case R.id.kaldi10:
                                performanceInput17.setText("X");
                                break;
                            default:
                                break;
                        }
                    }
                });

        // Keeps field 18 in step with rg11.
        rg11.setOnCheckedChangeListener(
                new RadioGroup.OnCheckedChangeListener() {
                    public void onCheckedChanged(RadioGroup group, int checkedId) {

                        switch (checkedId) {
                            case R.id.gecti11:
                                performanceInput18.setText("✔");
                                break;
                            case R.id.kaldi11:
                                performanceInput18.setText("X");
                                break;
                            default:
                                break;
                        }
                    }
                });

        // Keeps field 19 in step with rg12.
        rg12.setOnCheckedChangeListener(
                new RadioGroup.OnCheckedChangeListener() {
                    public void onCheckedChanged(RadioGroup group, int checkedId) {

                        switch (checkedId) {
                            case R.id.gecti12:
                                performanceInput19.setText("✔");
                                break;
                            case R.id.kaldi12:
                                performanceInput19.setText("X");
                                break;
                            default:
                                break;
                        }
                    }
                });

        // Keeps field 20 in step with rg13.
        rg13.setOnCheckedChangeListener(
                new RadioGroup.OnCheckedChangeListener() {
                    public void onCheckedChanged(RadioGroup group, int checkedId) {

                        switch (checkedId) {
                            case R.id.gecti13:
                                performanceInput20.setText("✔");
                                break;
                            case R.id.kaldi13:
                                performanceInput20.setText("X");
                                break;
                            default:
                                break;
                        }
                    }
                });

        // Keeps field 21 in step with rg14.
        rg14.setOnCheckedChangeListener(
                new RadioGroup.OnCheckedChangeListener() {
                    public void onCheckedChanged(RadioGroup group, int checkedId) {

                        switch (checkedId) {
                            case R.id.gecti14:
                                performanceInput21.setText("✔");
                                break;
                            case R.id.kaldi14:
                                performanceInput21.setText("X");
                                break;
                            default:
                                break;
                        }
                    }
                });

        // Keeps field 22 in step with rg15.
        rg15.setOnCheckedChangeListener(
                new RadioGroup.OnCheckedChangeListener() {
                    public void onCheckedChanged(RadioGroup group, int checkedId) {

                        switch (checkedId) {
                            case R.id.gecti15:
                                performanceInput22.setText("✔");
                                break;
                            case R.id.kaldi15:
                                performanceInput22.setText("X");
                                break;
                            default:
                                break;
                        }
                    }
                });

        // Keeps field 23 in step with rg16.
        rg16.setOnCheckedChangeListener(
                new RadioGroup.OnCheckedChangeListener() {
                    public void onCheckedChanged(RadioGroup group, int checkedId) {

                        switch (checkedId) {
                            case R.id.gecti16:
                                performanceInput23.setText("✔");
                                break;
                            case R.id.kaldi16:
                                performanceInput23.setText("X");
                                break;
                            default:
                                break;
                        }
                    }
                });

        // Keeps field 24 in step with rg17.
        rg17.setOnCheckedChangeListener(
                new RadioGroup.OnCheckedChangeListener() {
                    public void onCheckedChanged(RadioGroup group, int checkedId) {

                        switch (checkedId) {
                            case R.id.gecti17:
                                performanceInput24.setText("✔");
                                break;
                            case R.id.kaldi17:
                                performanceInput24.setText("X");
                                break;
                            default:
                                break;
                        }
                    }
                });

        // Keeps field 25 in step with rg18.
        rg18.setOnCheckedChangeListener(
                new RadioGroup.OnCheckedChangeListener() {
                    public void onCheckedChanged(RadioGroup group, int checkedId) {

                        switch (checkedId) {
                            case R.id.gecti18:
                                performanceInput25.setText("✔");
                                break;
                            case R.id.kaldi18:
                                performanceInput25.setText("X");
                                break;
                            default:
                                break;
                        }
                    }
                });

        // Keeps field 26 in step with rg19.
        rg19.setOnCheckedChangeListener(
                new RadioGroup.OnCheckedChangeListener() {
                    public void onCheckedChanged(RadioGroup group, int checkedId) {

                        switch (checkedId) {
                            case R.id.gecti19:
                                performanceInput26.setText("✔");
                                break;
                            case R.id.kaldi19:
                                performanceInput26.setText("X");
                                break;
                            default:
                                break;
                        }
                    }
                });

        // Keeps field 27 in step with rg20.
        rg20.setOnCheckedChangeListener(
                new RadioGroup.OnCheckedChangeListener() {
                    public void onCheckedChanged(RadioGroup group, int checkedId) {

                        switch (checkedId) {
                            case R.id.gecti20:
                                performanceInput27.setText("✔");
                                break;
                            case R.id.kaldi20:
                                performanceInput27.setText("X");
                                break;
                            default:
                                break;
                        }
                    }
                });

        // Keeps field 28 in step with rg21.
        rg21.setOnCheckedChangeListener(
                new RadioGroup.OnCheckedChangeListener() {
                    public void onCheckedChanged(RadioGroup group, int checkedId) {

                        switch (checkedId) {
                            case R.id.gecti21:
                                performanceInput28.setText("✔");
                                break;
                            case R.id.kaldi21:
                                performanceInput28.setText("X");
                                break;
                            default:
                                break;
                        }
                    }
                });

        // Keeps field 29 in step with rg22.
        rg22.setOnCheckedChangeListener(
                new RadioGroup.OnCheckedChangeListener() {
                    public void onCheckedChanged(RadioGroup group, int checkedId) {

                        switch (checkedId) {
                            case R.id.gecti22:
                                performanceInput29.setText("✔");
                                break;
                            case R.id.kaldi22:
                                performanceInput29.setText("X");
                                break;
                            default:
                                break;
                        }
                    }
                });

        // Keeps field 30 in step with rg23.
        rg23.setOnCheckedChangeListener(
                new RadioGroup.OnCheckedChangeListener() {
                    public void onCheckedChanged(RadioGroup group, int checkedId) {

                        switch (checkedId) {
                            case R.id.gecti23:
                                performanceInput30.setText("✔");
                                break;
                            case R.id.kaldi23:
                                performanceInput30.setText("X");
                                break;
                            default:
                                break;
                        }
                    }
                });

        // Keeps field 31 in step with rg24.
        rg24.setOnCheckedChangeListener(
                new RadioGroup.OnCheckedChangeListener() {
                    public void onCheckedChanged(RadioGroup group, int checkedId) {

                        switch (checkedId) {
                            case R.id.gecti24:
                                performanceInput31.setText("✔");
                                break;
                            case R.id.kaldi24:
                                performanceInput31.setText("X");
                                break;
                            default:
                                break;
                        }
                    }
                });

        // Keeps field 32 in step with rg25, the last group.
        rg25.setOnCheckedChangeListener(
                new RadioGroup.OnCheckedChangeListener() {
                    public void onCheckedChanged(RadioGroup group, int checkedId) {

                        switch (checkedId) {
                            case R.id.gecti25:
                                performanceInput32.setText("✔");
                                break;
                            case R.id.kaldi25:
                                performanceInput32.setText("X");
                                break;
                            default:
                                break;
                        }
                    }
                });

        // The returned view holds the EditTexts the fields point to; onStart fills them later.
        return rootView;
    }
    /**
     * Posts all 50 field values, the report number and the company to the server on a background
     * thread. Returns at once. The result is never passed back to the caller; an upload failure or
     * an islem false reply shows the toast "Bir sorun oluştu ve form gönderilemedi!".
     */
    public void gonder(final String O1, final String O2, final String O3, final String O4, final String O5, final String O6, final String O7, final String O8, final String O9, final String O10, final String O11, final String O12, final String O13, final String O14, final String O15, final String O16, final String O17, final String O18, final String O19, final String O20, final String O21, final String O22, final String O23, final String O24, final String O25, final String O26, final String O27, final String O28, final String O29, final String O30, final String O31, final String O32, final String O33, final String O34, final String O35, final String O36, final String O37, final String O38, final String O39, final String O40, final String O41, final String O42, final String O43, final String O44, final String O45, final String O46, final String O47, final String O48, final String O49, final String O50, final String rapor_no, final String lgn) {

        // The application context is taken on the calling thread before the worker starts. The
        // toasts in run therefore do not call getActivity, which can return null once the fragment
        // is detached during the upload.
        final Context baglam = getActivity().getApplicationContext();
        // A plain Thread is started per call, so two quick saves start two independent uploads
        // with no order between their requests or toasts.
        Thread thr = new Thread() {
            @Override
            public void run() {
                // Looper.prepare gives this worker thread a Looper, which Toast.makeText needs
                // when it is called off the main thread.
                Looper.prepare();
                // A fresh client is built for each upload and shares no connections with earlier
                // ones.
                HttpClient istemci = new DefaultHttpClient();
                // Only connection setup is limited, to 5000 ms. No socket timeout is set here, so
                // a server that accepts the connection but never answers is not cut off by this
                // value.
                HttpConnectionParams.setConnectionTimeout(istemci.getParams(), 5000);
                HttpResponse cevap;
                try {
                    // The whole form goes as a single POST, and the reply is expected to be a JSON
                    // array, as parsed below.
                    HttpPost istek = new HttpPost("https://service.example/android/performans.php");
                    // The 2 is only the starting capacity; the list grows to hold the 52 pairs
                    // added below.
                    List<NameValuePair> eklenecekler = new ArrayList<>(2);
                    // Each field goes under "O" plus its number, the same keys onStart reads back
                    // from cihazcek2; for example, performanceInput8's ✔ or X is sent as O8.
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
                    // The report number keeps its own name, "rapor_no", in the form.
                    eklenecekler.add(new BasicNameValuePair("rapor_no", rapor_no));
                    // lgn is sent under the name "firma"; k_id is not sent at all.
                    eklenecekler.add(new BasicNameValuePair("firma", lgn));

                    // The pairs are encoded as application/x-www-form-urlencoded in UTF-8, so the
                    // ✔ mark and Turkish letters go out as percent-encoded UTF-8 bytes.
                    istek.setEntity(new UrlEncodedFormEntity(eklenecekler, "UTF-8"));
                    // execute blocks this worker until a response arrives or an exception is
                    // thrown. An IOException, including a connect timeout after 5000 ms, goes to
                    // the outer catch.
                    cevap = istemci.execute(istek);


                    // The HTTP status code is never checked: any reply body, including an error
                    // page, goes on to the JSON parse.
                    if (cevap != null) {
                        // getEntity returns null for a reply without a body, and the resulting
                        // NullPointerException lands in the outer catch and shows the failure
                        // toast.
                        InputStream is = cevap.getEntity().getContent();
                        // InputStreamReader without a charset uses the platform default, which is
                        // UTF-8 on Android.
                        BufferedReader rd = new BufferedReader(new InputStreamReader(is));
                        String satirlar;
                        StringBuilder sb = new StringBuilder();
                        try {
                            // The body is rebuilt line by line with "\n" after each line, and the
                            // JSON parse ignores those breaks. A read error partway through leaves
                            // sb with the lines read so far, and those still go to the parser.
                            while ((satirlar = rd.readLine()) != null)
                                sb.append(satirlar + "\n");
                        } catch (IOException e) {
                            e.printStackTrace();
                        } finally {
                            try {
                                // Closing the content stream frees the connection; a failure to
                                // close is only printed.
                                is.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }

                        // The whole reply is held as one string before parsing.
                        String sonuc = sb.toString();

                        // The response body must be a JSON array. Any other body throws
                        // JSONException, which is caught by the outer handler, logged and shown as a toast.
                        JSONArray parcala = new JSONArray(sonuc);


                        // An empty array shows no toast, the same as a success.
                        if (parcala.length() > 0) {
                            // Only the first element is checked; any later elements are ignored.
                            JSONObject nesne = parcala.getJSONObject(0);
                            // getBoolean accepts true or false, or the strings "true" and "false".
                            // It throws JSONException when "islem" is missing or of another kind,
                            // and the outer catch turns that into the same toast. For example,
                            // [{"islem":false}] shows the toast here, while [{"islem":true}] shows
                            // nothing.
                            if(!nesne.getBoolean("islem")){
                                Toast.makeText(baglam, "Bir sorun oluştu ve form gönderilemedi!", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                } catch (Exception e) {
                    // Every failure of the upload ends here: connection timeout, I/O error, bad
                    // JSON. It is written to the log and the user sees the toast "Bir sorun oluştu
                    // ve form gönderilemedi!". The local record saved before gonder stays in place.
                    Log.e("Try-Catch Hatası:", "Hata: " + e);
                    Toast.makeText(baglam, "Bir sorun oluştu ve form gönderilemedi!", Toast.LENGTH_SHORT).show();
                }

                // quit is called before loop, so loop returns at once instead of blocking this
                // thread forever, and run can finish.
                Looper.myLooper().quit();
                Looper.loop();

            }
        };

        // Starting the thread returns control to the click handler at once.
        thr.start();
    }


    /**
     * Because the subscription is sticky, registering delivers the last posted MessageEvent at
     * once, even if it was posted before this fragment existed. MAIN runs onEvent on the main
     * thread, where the EditText may be changed.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent data) {
        // Overwrites whatever the report number field holds, typed text included, each time an
        // event is delivered.
        reportNumberInput.setText(data.getData());
    }

    /**
     * Registration comes before the kayitYuklendi check, so the sticky report number is applied on
     * every start, while the record loads only on the first.
     */
    @Override
    public void  onStart() {
        super.onStart();
        // EventBus throws if this fragment is already registered, so each register here depends on
        // the matching unregister in onStop.
        EventBus.getDefault().register(this);
        if (kayitYuklendi) return;
        // The flag is set before the load is tried, so a failed load is not retried on a later
        // start.
        kayitYuklendi = true;
        try {

            // The query runs on the main thread, on the application context.
            DbPerformans veritabani3t = new DbPerformans(getActivity().getApplicationContext());
            // The map from cihazcek2 is keyed by rap from the intent and read with the same
            // "O1".."O50" names that gonder uses as form names.
            HashMap<String, String> hm = veritabani3t.cihazcek2(rap);
            // If hm is null, this first get throws, the catch shows "Kayıt bulunamadı!", and no
            // field changes. A key missing from a non-null map gives null, which setText shows as
            // an empty field.
            performanceInput1.setText(hm.get("O1"));
            performanceInput2.setText(hm.get("O2"));
            performanceInput3.setText(hm.get("O3"));
            performanceInput4.setText(hm.get("O4"));
            performanceInput5.setText(hm.get("O5"));
            performanceInput6.setText(hm.get("O6"));
            performanceInput7.setText(hm.get("O7"));
            // Fields 8 to 32 receive the stored mark text as it is. The radio groups are not set
            // from it, so a group can show a different choice from its field until the user
            // changes that group.
            performanceInput8.setText(hm.get("O8"));
            performanceInput9.setText(hm.get("O9"));
            performanceInput10.setText(hm.get("O10"));
            performanceInput11.setText(hm.get("O11"));
            performanceInput12.setText(hm.get("O12"));
            performanceInput13.setText(hm.get("O13"));
            performanceInput14.setText(hm.get("O14"));
            performanceInput15.setText(hm.get("O15"));
            performanceInput16.setText(hm.get("O16"));
            performanceInput17.setText(hm.get("O17"));
            performanceInput18.setText(hm.get("O18"));
            performanceInput19.setText(hm.get("O19"));
            performanceInput20.setText(hm.get("O20"));
            performanceInput21.setText(hm.get("O21"));
            performanceInput22.setText(hm.get("O22"));
            performanceInput23.setText(hm.get("O23"));
            performanceInput24.setText(hm.get("O24"));
            performanceInput25.setText(hm.get("O25"));
            performanceInput26.setText(hm.get("O26"));
            performanceInput27.setText(hm.get("O27"));
            performanceInput28.setText(hm.get("O28"));
            performanceInput29.setText(hm.get("O29"));
            performanceInput30.setText(hm.get("O30"));
            performanceInput31.setText(hm.get("O31"));
            performanceInput32.setText(hm.get("O32"));
            performanceInput33.setText(hm.get("O33"));
            performanceInput34.setText(hm.get("O34"));
            performanceInput35.setText(hm.get("O35"));
            performanceInput36.setText(hm.get("O36"));
            performanceInput37.setText(hm.get("O37"));
            performanceInput38.setText(hm.get("O38"));
            performanceInput39.setText(hm.get("O39"));
            performanceInput40.setText(hm.get("O40"));
            performanceInput41.setText(hm.get("O41"));
            performanceInput42.setText(hm.get("O42"));
            performanceInput43.setText(hm.get("O43"));
            performanceInput44.setText(hm.get("O44"));
            performanceInput45.setText(hm.get("O45"));
            performanceInput46.setText(hm.get("O46"));
            performanceInput47.setText(hm.get("O47"));
            performanceInput48.setText(hm.get("O48"));
            performanceInput49.setText(hm.get("O49"));
            performanceInput50.setText(hm.get("O50"));
        }
        catch (Exception e) {
            // Any exception from opening the helper, from cihazcek2 or from reading the map ends
            // here with one short toast and a printed stack trace.
            Toast.makeText(getActivity(), "Kayıt bulunamadı!", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Unregisters from EventBus, so the next onStart can register again without an exception and
     * no report number events reach the stopped fragment.
     */
    @Override
    public void  onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        if (kayitYuklendi) return;
        try {

            // Reloads the stored record for rap into all 50 fields only if onStart has not loaded
            // it yet, so text typed since the last save stays on screen when the fragment stops.
            // Any failure, including having no stored record, is caught and shown with the same
            // toast as in onStart.
            DbPerformans veritabani3t = new DbPerformans(getActivity().getApplicationContext());
            HashMap<String, String> hm = veritabani3t.cihazcek2(rap);
            performanceInput1.setText(hm.get("O1"));
            performanceInput2.setText(hm.get("O2"));
            performanceInput3.setText(hm.get("O3"));
            performanceInput4.setText(hm.get("O4"));
            performanceInput5.setText(hm.get("O5"));
            performanceInput6.setText(hm.get("O6"));
            performanceInput7.setText(hm.get("O7"));
            performanceInput8.setText(hm.get("O8"));
            performanceInput9.setText(hm.get("O9"));
            performanceInput10.setText(hm.get("O10"));
            performanceInput11.setText(hm.get("O11"));
            performanceInput12.setText(hm.get("O12"));
            performanceInput13.setText(hm.get("O13"));
            performanceInput14.setText(hm.get("O14"));
            performanceInput15.setText(hm.get("O15"));
            performanceInput16.setText(hm.get("O16"));
            performanceInput17.setText(hm.get("O17"));
            performanceInput18.setText(hm.get("O18"));
            performanceInput19.setText(hm.get("O19"));
            performanceInput20.setText(hm.get("O20"));
            performanceInput21.setText(hm.get("O21"));
            performanceInput22.setText(hm.get("O22"));
            performanceInput23.setText(hm.get("O23"));
            performanceInput24.setText(hm.get("O24"));
            performanceInput25.setText(hm.get("O25"));
            performanceInput26.setText(hm.get("O26"));
            performanceInput27.setText(hm.get("O27"));
            performanceInput28.setText(hm.get("O28"));
            performanceInput29.setText(hm.get("O29"));
            performanceInput30.setText(hm.get("O30"));
            performanceInput31.setText(hm.get("O31"));
            performanceInput32.setText(hm.get("O32"));
            performanceInput33.setText(hm.get("O33"));
            performanceInput34.setText(hm.get("O34"));
            performanceInput35.setText(hm.get("O35"));
            performanceInput36.setText(hm.get("O36"));
            performanceInput37.setText(hm.get("O37"));
            performanceInput38.setText(hm.get("O38"));
            performanceInput39.setText(hm.get("O39"));
            performanceInput40.setText(hm.get("O40"));
            performanceInput41.setText(hm.get("O41"));
            performanceInput42.setText(hm.get("O42"));
            performanceInput43.setText(hm.get("O43"));
            performanceInput44.setText(hm.get("O44"));
            performanceInput45.setText(hm.get("O45"));
            performanceInput46.setText(hm.get("O46"));
            performanceInput47.setText(hm.get("O47"));
            performanceInput48.setText(hm.get("O48"));
            performanceInput49.setText(hm.get("O49"));
            performanceInput50.setText(hm.get("O50"));
        }
        catch (Exception e) {
            Toast.makeText(getActivity(), "Kayıt bulunamadı!", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
}
