/*
 * Shows a form of 50 text fields plus a report number, fills it from a local DbPerformans record,
 * and on save stores it locally and posts it as a web form on a worker thread. onCreateView binds
 * the views and reads the host intent's lgn, k_id and rap into fields. It also ties seven radio
 * groups to inputs 6 to 12, which they fill with a check mark or X. onStart registers on EventBus
 * so a sticky MessageEvent can set the report number, then loads the record for rap once per
 * instance; onStop unregisters. A save click inserts the values with the typed report number and
 * k_id, then passes the same values plus lgn to gonder.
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
 * Form state lives in instance fields: rap, k_id, lgn and kayitYuklendi outlive a rebuilt view,
 * while each onCreateView call replaces the EditText and button references.
 */
public class FOTOTERAPI extends Fragment {

    /**
     * Inputs 1 to 50 keep one order everywhere: input N is key ON in the map from cihazcek2, the
     * Nth argument of cihazEkle and form field ON in gonder. Inputs 6 to 12 are also written by
     * radio groups 1 to 7, so group G drives input G+5; for example group 3 writes input 8.
     */
    EditText performanceInput1, performanceInput2, performanceInput3, performanceInput4, performanceInput5, performanceInput6, performanceInput7, performanceInput8, performanceInput9,
            performanceInput10, performanceInput11, performanceInput12, performanceInput13, performanceInput14, performanceInput15, performanceInput16, performanceInput17, performanceInput18, performanceInput19, performanceInput20,
            performanceInput21, performanceInput22, performanceInput23, performanceInput24, performanceInput25, performanceInput26, performanceInput27, performanceInput28, performanceInput29, performanceInput30,
            performanceInput31, performanceInput32, performanceInput33, performanceInput34, performanceInput35, performanceInput36, performanceInput37, performanceInput38, performanceInput39, performanceInput40,
            performanceInput41, performanceInput42, performanceInput43, performanceInput44, performanceInput45, performanceInput46, performanceInput47, performanceInput48, performanceInput49, performanceInput50;

    //Rapor numarası bilgisi
    EditText reportNumberInput;
    /**
     * Report number from the intent extra "rap", used by onStart and onStop as the lookup key for
     * cihazcek2. The save handler declares its own local rap from the report number box, which
     * shadows this field, so saving never reads it.
     */
    String rap;
    /**
     * Extra "k_id", 0 when the intent lacks it; passed unchanged as the last argument of
     * cihazEkle.
     */
    int k_id;
    /**
     * Starts false, is set true in onStart just before the load is tried, and no shown code clears
     * it. So the stored record is read into the fields at most once per fragment instance, even
     * when that one load throws.
     */
    boolean kayitYuklendi;
    /**
     * Extra "lgn", null if absent; the save handler passes it to gonder, which posts it as the
     * form field firma.
     */
    String lgn;
    /**
     * Bound to R.id.button8; its click does the local insert first and then starts the upload.
     */
    Button saveButton;

    /**
     * Finds all views, applies the radio groups' current state to fields 6 to 12, reads the intent
     * extras and wires the save button and radio listeners. On the fragment's first start, onStart
     * runs after this and loads the stored record, so its values overwrite any marks set here.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.z_fototerapi, container, false);

        // Group N holds the buttons gecti N and kaldi N; group 1 drives input 6 and group 7 drives
        // input 12.
        RadioGroup SARJGosterRadioButon1 = view.findViewById(R.id.radioGroup1);
        RadioGroup SARJGosterRadioButon2 = view.findViewById(R.id.radioGroup2);
        RadioGroup SARJGosterRadioButon3 = view.findViewById(R.id.radioGroup3);
        RadioGroup SARJGosterRadioButon4 = view.findViewById(R.id.radioGroup4);
        RadioGroup SARJGosterRadioButon5 = view.findViewById(R.id.radioGroup5);
        RadioGroup SARJGosterRadioButon6 = view.findViewById(R.id.radioGroup6);
        RadioGroup SARJGosterRadioButon7 = view.findViewById(R.id.radioGroup7);

        // Bound to editText51, outside the 1 to 50 range; the save handler reads it as the report
        // number and onEvent writes it.
        reportNumberInput = (EditText) view.findViewById(R.id.editText51);

        // editTextN binds to performanceInputN for N from 1 to 50; a mismatched id here would
        // shift which value is stored and posted under which O key.
        performanceInput1 = (EditText) view.findViewById(R.id.editText1);
        performanceInput2 = (EditText) view.findViewById(R.id.editText2);
        performanceInput3 = (EditText) view.findViewById(R.id.editText3);
        performanceInput4 = (EditText) view.findViewById(R.id.editText4);
        performanceInput5 = (EditText) view.findViewById(R.id.editText5);
        performanceInput6 = (EditText) view.findViewById(R.id.editText6);
        performanceInput7 = (EditText) view.findViewById(R.id.editText7);
        performanceInput8 = (EditText) view.findViewById(R.id.editText8);
        performanceInput9 = (EditText) view.findViewById(R.id.editText9);
        performanceInput10 = (EditText) view.findViewById(R.id.editText10);
        performanceInput11 = (EditText) view.findViewById(R.id.editText11);
        performanceInput12 = (EditText) view.findViewById(R.id.editText12);
        performanceInput13 = (EditText) view.findViewById(R.id.editText13);
        performanceInput14 = (EditText) view.findViewById(R.id.editText14);
        performanceInput15 = (EditText) view.findViewById(R.id.editText15);
        performanceInput16 = (EditText) view.findViewById(R.id.editText16);
        performanceInput17 = (EditText) view.findViewById(R.id.editText17);
        performanceInput18 = (EditText) view.findViewById(R.id.editText18);
        performanceInput19 = (EditText) view.findViewById(R.id.editText19);
        performanceInput20 = (EditText) view.findViewById(R.id.editText20);
        performanceInput21 = (EditText) view.findViewById(R.id.editText21);
        performanceInput22 = (EditText) view.findViewById(R.id.editText22);
        performanceInput23 = (EditText) view.findViewById(R.id.editText23);
        performanceInput24 = (EditText) view.findViewById(R.id.editText24);
        performanceInput25 = (EditText) view.findViewById(R.id.editText25);
        performanceInput26 = (EditText) view.findViewById(R.id.editText26);
        performanceInput27 = (EditText) view.findViewById(R.id.editText27);
        performanceInput28 = (EditText) view.findViewById(R.id.editText28);
        performanceInput29 = (EditText) view.findViewById(R.id.editText29);
        performanceInput30 = (EditText) view.findViewById(R.id.editText30);
        performanceInput31 = (EditText) view.findViewById(R.id.editText31);
        performanceInput32 = (EditText) view.findViewById(R.id.editText32);
        performanceInput33 = (EditText) view.findViewById(R.id.editText33);
        performanceInput34 = (EditText) view.findViewById(R.id.editText34);
        performanceInput35 = (EditText) view.findViewById(R.id.editText35);
        performanceInput36 = (EditText) view.findViewById(R.id.editText36);
        performanceInput37 = (EditText) view.findViewById(R.id.editText37);
        performanceInput38 = (EditText) view.findViewById(R.id.editText38);
        performanceInput39 = (EditText) view.findViewById(R.id.editText39);
        performanceInput40 = (EditText) view.findViewById(R.id.editText40);
        performanceInput41 = (EditText) view.findViewById(R.id.editText41);
        performanceInput42 = (EditText) view.findViewById(R.id.editText42);
        performanceInput43 = (EditText) view.findViewById(R.id.editText43);
        performanceInput44 = (EditText) view.findViewById(R.id.editText44);
        performanceInput45 = (EditText) view.findViewById(R.id.editText45);
        performanceInput46 = (EditText) view.findViewById(R.id.editText46);
        performanceInput47 = (EditText) view.findViewById(R.id.editText47);
        performanceInput48 = (EditText) view.findViewById(R.id.editText48);
        performanceInput49 = (EditText) view.findViewById(R.id.editText49);
        performanceInput50 = (EditText) view.findViewById(R.id.editText50);

        // Copies the button the layout leaves checked into input 6: gecti1 writes the check mark
        // U+2714 and kaldi1 writes X. With nothing checked, getCheckedRadioButtonId returns -1, no
        // case matches, and input 6 keeps its text. The blocks for groups 2 to 7 repeat this for
        // inputs 7 to 12.
        int secilenRadio1 = SARJGosterRadioButon1.getCheckedRadioButtonId();
        switch (secilenRadio1) {
            case R.id.gecti1:
                performanceInput6.setText("\u2714");
                break;
            case R.id.kaldi1:
                performanceInput6.setText("X");
                break;
        }

        int secilenRadio2 = SARJGosterRadioButon2.getCheckedRadioButtonId();
        switch (secilenRadio2) {
            case R.id.gecti2:
                performanceInput7.setText("\u2714");
                break;
            case R.id.kaldi2:
                performanceInput7.setText("X");
                break;
        }
        int secilenRadio3 = SARJGosterRadioButon3.getCheckedRadioButtonId();
        switch (secilenRadio3) {
            case R.id.gecti3:
                performanceInput8.setText("\u2714");
                break;
            case R.id.kaldi3:
                performanceInput8.setText("X");
                break;
        }

        int secilenRadio4 = SARJGosterRadioButon4.getCheckedRadioButtonId();
        switch (secilenRadio4) {
            case R.id.gecti4:
                performanceInput9.setText("\u2714");
                break;
            case R.id.kaldi4:
                performanceInput9.setText("X");
                break;
        }

        int secilenRadio5 = SARJGosterRadioButon5.getCheckedRadioButtonId();
        switch (secilenRadio5) {
            case R.id.gecti5:
                performanceInput10.setText("\u2714");
                break;
            case R.id.kaldi5:
                performanceInput10.setText("X");
                break;
        }

        int secilenRadio6 = SARJGosterRadioButon6.getCheckedRadioButtonId();
        switch (secilenRadio6) {
            case R.id.gecti6:
                performanceInput11.setText("\u2714");
                break;
            case R.id.kaldi6:
                performanceInput11.setText("X");
                break;
        }

        int secilenRadio7 = SARJGosterRadioButon7.getCheckedRadioButtonId();
        switch (secilenRadio7) {
            case R.id.gecti7:
                performanceInput12.setText("\u2714");
                break;
            case R.id.kaldi7:
                performanceInput12.setText("X");
                break;
        }

        // Extras come from the host activity's launch intent, not from fragment arguments, so
        // every fragment in that activity sees the same rap, k_id and lgn.
        Intent intent = getActivity().getIntent();
        lgn = intent.getStringExtra("lgn");
        k_id = intent.getIntExtra("k_id", 0);
        rap = intent.getStringExtra("rap");

        saveButton = (Button) view.findViewById(R.id.button8);

        // The click runs on the main thread: insert into the local store, close it, toast, then
        // start the upload thread. The insert does not wait on the upload, and the upload's
        // outcome never touches the stored row.
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // This local rap shadows the field, so the row is stored under the number in the
                // box now, which can differ from the extra onStart loaded with. For example, with
                // extra "R1" and box "R2", the load reads R1 but save writes R2.
                String rap = reportNumberInput.getText().toString();//Rapor no bilgisi

                // Read at click time, so each value is what the user or a radio listener last put
                // in that field, as a plain string; an empty field gives an empty string.
                String O1 = performanceInput1.getText().toString();
                String O2 = performanceInput2.getText().toString();
                String O3 = performanceInput3.getText().toString();
                String O4 = performanceInput4.getText().toString();
                String O5 = performanceInput5.getText().toString();
                String O6 = performanceInput6.getText().toString();
                String O7 = performanceInput7.getText().toString();
                String O8 = performanceInput8.getText().toString();
                String O9 = performanceInput9.getText().toString();
                String O10 = performanceInput10.getText().toString();
                String O11 = performanceInput11.getText().toString();
                String O12 = performanceInput12.getText().toString();
                String O13 = performanceInput13.getText().toString();
                String O14 = performanceInput14.getText().toString();
                String O15 = performanceInput15.getText().toString();
                String O16 = performanceInput16.getText().toString();
                String O17 = performanceInput17.getText().toString();
                String O18 = performanceInput18.getText().toString();
                String O19 = performanceInput19.getText().toString();
                String O20 = performanceInput20.getText().toString();
                String O21 = performanceInput21.getText().toString();
                String O22 = performanceInput22.getText().toString();
                String O23 = performanceInput23.getText().toString();
                String O24 = performanceInput24.getText().toString();
                String O25 = performanceInput25.getText().toString();
                String O26 = performanceInput26.getText().toString();
                String O27 = performanceInput27.getText().toString();
                String O28 = performanceInput28.getText().toString();
                String O29 = performanceInput29.getText().toString();
                String O30 = performanceInput30.getText().toString();
                String O31 = performanceInput31.getText().toString();
                String O32 = performanceInput32.getText().toString();
                String O33 = performanceInput33.getText().toString();
                String O34 = performanceInput34.getText().toString();
                String O35 = performanceInput35.getText().toString();
                String O36 = performanceInput36.getText().toString();
                String O37 = performanceInput37.getText().toString();
                String O38 = performanceInput38.getText().toString();
                String O39 = performanceInput39.getText().toString();
                String O40 = performanceInput40.getText().toString();
                String O41 = performanceInput41.getText().toString();
                String O42 = performanceInput42.getText().toString();
                String O43 = performanceInput43.getText().toString();
                String O44 = performanceInput44.getText().toString();
                String O45 = performanceInput45.getText().toString();
                String O46 = performanceInput46.getText().toString();
                String O47 = performanceInput47.getText().toString();
                String O48 = performanceInput48.getText().toString();
                String O49 = performanceInput49.getText().toString();
                String O50 = performanceInput50.getText().toString();

                // A new helper per click, opened on the application context and closed right after
                // the single cihazEkle call. Argument order matters: O1 to O50, then the report
                // number, then k_id.
                DbPerformans db3 = new DbPerformans(getActivity().getApplicationContext());
                db3.cihazEkle(O1, O2, O3, O4, O5, O6, O7, O8, O9, O10,
                        O11, O12, O13, O14, O15, O16, O17, O18, O19, O20,
                        O21, O22, O23, O24, O25, O26, O27, O28, O29, O30,
                        O31, O32, O33, O34, O35, O36, O37, O38, O39, O40,
                        O41, O42, O43, O44, O45, O46, O47, O48, O49, O50, rap, k_id);
                db3.close();

                // "Başarıyla Eklendi." confirms only the local insert. A server failure or an islem
                // false reply shows "Bir sorun oluştu ve form gönderilemedi!" from gonder.
                Toast.makeText(getActivity().getApplicationContext(), "Başarıyla Eklendi.", Toast.LENGTH_LONG).show();
                // The same 51 texts are read again on the main thread right after the insert, with
                // no user input in between, so the upload sends what was just stored; lgn goes
                // last and becomes firma.
                String Oo1 = performanceInput1.getText().toString();
                String Oo2 = performanceInput2.getText().toString();
                String Oo3 = performanceInput3.getText().toString();
                String Oo4 = performanceInput4.getText().toString();
                String Oo5 = performanceInput5.getText().toString();
                String Oo6 = performanceInput6.getText().toString();
                String Oo7 = performanceInput7.getText().toString();
                String Oo8 = performanceInput8.getText().toString();
                String Oo9 = performanceInput9.getText().toString();
                String Oo10 = performanceInput10.getText().toString();
                String Oo11 = performanceInput11.getText().toString();
                String Oo12 = performanceInput12.getText().toString();
                String Oo13 = performanceInput13.getText().toString();
                String Oo14 = performanceInput14.getText().toString();
                String Oo15 = performanceInput15.getText().toString();
                String Oo16 = performanceInput16.getText().toString();
                String Oo17 = performanceInput17.getText().toString();
                String Oo18 = performanceInput18.getText().toString();
                String Oo19 = performanceInput19.getText().toString();
                String Oo20 = performanceInput20.getText().toString();
                String Oo21 = performanceInput21.getText().toString();
                String Oo22 = performanceInput22.getText().toString();
                String Oo23 = performanceInput23.getText().toString();
                String Oo24 = performanceInput24.getText().toString();
                String Oo25 = performanceInput25.getText().toString();
                String Oo26 = performanceInput26.getText().toString();
                String Oo27 = performanceInput27.getText().toString();
                String Oo28 = performanceInput28.getText().toString();
                String Oo29 = performanceInput29.getText().toString();
                String Oo30 = performanceInput30.getText().toString();
                String Oo31 = performanceInput31.getText().toString();
                String Oo32 = performanceInput32.getText().toString();
                String Oo33 = performanceInput33.getText().toString();
                String Oo34 = performanceInput34.getText().toString();
                String Oo35 = performanceInput35.getText().toString();
                String Oo36 = performanceInput36.getText().toString();
                String Oo37 = performanceInput37.getText().toString();
                String Oo38 = performanceInput38.getText().toString();
                String Oo39 = performanceInput39.getText().toString();
                String Oo40 = performanceInput40.getText().toString();
                String Oo41 = performanceInput41.getText().toString();
                String Oo42 = performanceInput42.getText().toString();
                String Oo43 = performanceInput43.getText().toString();
                String Oo44 = performanceInput44.getText().toString();
                String Oo45 = performanceInput45.getText().toString();
                String Oo46 = performanceInput46.getText().toString();
                String Oo47 = performanceInput47.getText().toString();
                String Oo48 = performanceInput48.getText().toString();
                String Oo49 = performanceInput49.getText().toString();
                String Oo50 = performanceInput50.getText().toString();
                String rapp = reportNumberInput.getText().toString();
                // gonder returns as soon as its thread starts, so this handler finishes before any
                // server reply arrives.
                gonder(Oo1, Oo2, Oo3, Oo4, Oo5, Oo6, Oo7, Oo8, Oo9, Oo10, Oo11, Oo12, Oo13, Oo14, Oo15, Oo16, Oo17, Oo18, Oo19, Oo20,
                        Oo21, Oo22, Oo23, Oo24, Oo25, Oo26, Oo27, Oo28, Oo29, Oo30, Oo31, Oo32, Oo33, Oo34, Oo35, Oo36, Oo37, Oo38, Oo39,
                        Oo40, Oo41, Oo42, Oo43, Oo44, Oo45, Oo46, Oo47, Oo48, Oo49, Oo50, rapp, lgn);
            }
        });

        // Keeps input 6 in step with later changes to group 1. A clearCheck reports checkedId -1,
        // which matches no case, so clearing the group leaves the last mark in place instead of
        // blanking the field. The listeners below do the same for groups 2 to 7 and inputs 7 to
        // 12.
        SARJGosterRadioButon1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.gecti1:
                        performanceInput6.setText("\u2714");
                        break;
                    case R.id.kaldi1:
                        performanceInput6.setText("X");
                        break;
                }
            }
        });
        SARJGosterRadioButon2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.gecti2:
                        performanceInput7.setText("\u2714");
                        break;
                    case R.id.kaldi2:
                        performanceInput7.setText("X");
                        break;
                }
            }
        });
        SARJGosterRadioButon3.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.gecti3:
                        performanceInput8.setText("\u2714");
                        break;
                    case R.id.kaldi3:
                        performanceInput8.setText("X");
                        break;
                }
            }
        });
        SARJGosterRadioButon4.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.gecti4:
                        performanceInput9.setText("\u2714");
                        break;
                    case R.id.kaldi4:
                        performanceInput9.setText("X");
                        break;
                }
            }
        });
        SARJGosterRadioButon5.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.gecti5:
                        performanceInput10.setText("\u2714");
                        break;
                    case R.id.kaldi5:
                        performanceInput10.setText("X");
                        break;
                }
            }
        });
        SARJGosterRadioButon6.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.gecti6:
                        performanceInput11.setText("\u2714");
                        break;
                    case R.id.kaldi6:
                        performanceInput11.setText("X");
                        break;
                }
            }
        });
        // Group 7 is the last radio link; inputs 13 to 50 are only typed or loaded.
        SARJGosterRadioButon7.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.gecti7:
                        performanceInput12.setText("\u2714");
                        break;
                    case R.id.kaldi7:
                        performanceInput12.setText("X");
                        break;
                }
            }
        });
        return view;
    }

    /**
     * Posts one record as a URL-encoded form on a new thread. The argument order is the field
     * order O1..O50, then rapor_nu, then firma. Every failure, from network to JSON parsing, is
     * caught and logged, and it or an islem false reply shows the toast
     * "Bir sorun oluştu ve form gönderilemedi!". The caller gets no result back.
     */
    public void gonder(final String Oo1, final String Oo2, final String Oo3, final String Oo4, final String Oo5, final String Oo6, final String Oo7, final String Oo8,
                       final String Oo9, final String Oo10, final String Oo11, final String Oo12, final String Oo13, final String Oo14, final String Oo15, final String Oo16,
                       final String Oo17, final String Oo18, final String Oo19, final String Oo20, final String Oo21, final String Oo22, final String Oo23, final String Oo24,
                       final String Oo25, final String Oo26, final String Oo27, final String Oo28, final String Oo29, final String Oo30, final String Oo31, final String Oo32,
                       final String Oo33, final String Oo34, final String Oo35, final String Oo36, final String Oo37, final String Oo38, final String Oo39, final String Oo40,
                       final String Oo41, final String Oo42, final String Oo43, final String Oo44, final String Oo45, final String Oo46, final String Oo47, final String Oo48,
                       final String Oo49, final String Oo50, final String rapor_nu, final String firma) {
        // Taken on the main thread before the worker starts, so the worker never calls
        // getActivity. Being the application context, the toasts in run do not need the fragment
        // to still be attached.
        final Context baglam = getActivity().getApplicationContext();
        Thread thread = new Thread() {
            @Override
            public void run() {
                // Gives this worker its own Looper, which Toast.makeText needs when called off the
                // main thread; without it the toast calls in run would throw.
                Looper.prepare();
                // Only the connection timeout is set: 5000 ms to establish the connection.
                HttpClient istemci = new DefaultHttpClient();
                HttpConnectionParams.setConnectionTimeout(istemci.getParams(), 5000);
                HttpResponse cevap;
                cevap = null;
                HttpPost httpPost;
                httpPost = null;
                try {
                    httpPost = new HttpPost("https://forms.example/android/performans.php");
                    // Ends up holding 52 pairs: O1 to O50, rapor_no and firma. The initial
                    // capacity of 2 only means the list grows as pairs are added.
                    List<NameValuePair> eklenecekler = new ArrayList<>(2);
                    eklenecekler.add(new BasicNameValuePair("O1", Oo1));
                    eklenecekler.add(new BasicNameValuePair("O2", Oo2));
                    eklenecekler.add(new BasicNameValuePair("O3", Oo3));
                    eklenecekler.add(new BasicNameValuePair("O4", Oo4));
                    eklenecekler.add(new BasicNameValuePair("O5", Oo5));
                    eklenecekler.add(new BasicNameValuePair("O6", Oo6));
                    eklenecekler.add(new BasicNameValuePair("O7", Oo7));
                    eklenecekler.add(new BasicNameValuePair("O8", Oo8));
                    eklenecekler.add(new BasicNameValuePair("O9", Oo9));
                    eklenecekler.add(new BasicNameValuePair("O10", Oo10));
                    eklenecekler.add(new BasicNameValuePair("O11", Oo11));
                    eklenecekler.add(new BasicNameValuePair("O12", Oo12));
                    eklenecekler.add(new BasicNameValuePair("O13", Oo13));
                    eklenecekler.add(new BasicNameValuePair("O14", Oo14));
                    eklenecekler.add(new BasicNameValuePair("O15", Oo15));
                    eklenecekler.add(new BasicNameValuePair("O16", Oo16));
                    eklenecekler.add(new BasicNameValuePair("O17", Oo17));
                    eklenecekler.add(new BasicNameValuePair("O18", Oo18));
                    eklenecekler.add(new BasicNameValuePair("O19", Oo19));
                    eklenecekler.add(new BasicNameValuePair("O20", Oo20));
                    eklenecekler.add(new BasicNameValuePair("O21", Oo21));
                    eklenecekler.add(new BasicNameValuePair("O22", Oo22));
                    eklenecekler.add(new BasicNameValuePair("O23", Oo23));
                    eklenecekler.add(new BasicNameValuePair("O24", Oo24));
                    eklenecekler.add(new BasicNameValuePair("O25", Oo25));
                    eklenecekler.add(new BasicNameValuePair("O26", Oo26));
                    eklenecekler.add(new BasicNameValuePair("O27", Oo27));
                    eklenecekler.add(new BasicNameValuePair("O28", Oo28));
                    eklenecekler.add(new BasicNameValuePair("O29", Oo29));
                    eklenecekler.add(new BasicNameValuePair("O30", Oo30));
                    eklenecekler.add(new BasicNameValuePair("O31", Oo31));
                    eklenecekler.add(new BasicNameValuePair("O32", Oo32));
                    eklenecekler.add(new BasicNameValuePair("O33", Oo33));
                    eklenecekler.add(new BasicNameValuePair("O34", Oo34));
                    eklenecekler.add(new BasicNameValuePair("O35", Oo35));
                    eklenecekler.add(new BasicNameValuePair("O36", Oo36));
                    eklenecekler.add(new BasicNameValuePair("O37", Oo37));
                    eklenecekler.add(new BasicNameValuePair("O38", Oo38));
                    eklenecekler.add(new BasicNameValuePair("O39", Oo39));
                    eklenecekler.add(new BasicNameValuePair("O40", Oo40));
                    eklenecekler.add(new BasicNameValuePair("O41", Oo41));
                    eklenecekler.add(new BasicNameValuePair("O42", Oo42));
                    eklenecekler.add(new BasicNameValuePair("O43", Oo43));
                    eklenecekler.add(new BasicNameValuePair("O44", Oo44));
                    eklenecekler.add(new BasicNameValuePair("O45", Oo45));
                    eklenecekler.add(new BasicNameValuePair("O46", Oo46));
                    eklenecekler.add(new BasicNameValuePair("O47", Oo47));
                    eklenecekler.add(new BasicNameValuePair("O48", Oo48));
                    eklenecekler.add(new BasicNameValuePair("O49", Oo49));
                    eklenecekler.add(new BasicNameValuePair("O50", Oo50));
                    // The parameter is rapor_nu but the key sent is rapor_no, so the server
                    // receives rapor_no.
                    eklenecekler.add(new BasicNameValuePair("rapor_no", rapor_nu));
                    // firma carries lgn from the intent extra, not anything typed in the form.
                    eklenecekler.add(new BasicNameValuePair("firma", firma));
                    // UTF-8 keeps non-ASCII text intact: the check mark U+2714 from a radio group
                    // is sent as %E2%9C%94, while X stays X.
                    httpPost.setEntity(new UrlEncodedFormEntity(eklenecekler, "UTF-8"));
                    // Blocks this worker until the reply arrives; network errors throw and land in
                    // the outer catch.
                    cevap = istemci.execute(httpPost);
                    if (cevap != null) {
                        // The body is read line by line; readLine drops each line ending and one
                        // newline is appended instead. The reader uses the platform default
                        // charset, which is UTF-8 on Android.
                        InputStream in = cevap.getEntity().getContent();
                        BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                        StringBuilder sb = new StringBuilder();
                        String satirlar = "";
                        try {
                            while ((satirlar = reader.readLine()) != null) {
                                sb.append(satirlar + "\n");
                            }
                        } catch (IOException e) {
                            // A read error is only printed here; the text read so far is still
                            // passed to the JSON parse below.
                            e.printStackTrace();
                        } finally {
                            try {
                                // Closes the entity stream whether or not reading succeeded.
                                in.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        // A non-empty body always ends in a newline here; JSONArray ignores that
                        // trailing whitespace.
                        String serverText = sb.toString();

                        // The reply must be a JSON array: a bare object such as {"islem":false}
                        // makes this constructor throw JSONException, which the outer catch turns
                        // into the failure toast.
                        JSONArray parcala = new JSONArray(serverText);
                        // Only the first element is checked. [{"islem":false}] gives the failure
                        // toast, while [{"islem":true}] and [] show nothing. An element without
                        // islem makes getBoolean throw, which reaches the outer catch.
                        if (parcala.length() > 0) {
                            if(!parcala.getJSONObject(0).getBoolean("islem")){
                                // Uses the captured application context on this worker thread,
                                // which Looper.prepare above allows.
                                Toast.makeText(baglam, "Bir sorun oluştu ve form gönderilemedi!", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                } catch (final Exception hata) {
                    // Catches everything from request setup to JSON parsing, so run never ends by
                    // throwing. The only traces are this log line and the toast.
                    Log.e("Try-Catch Hatası:", "Hata: " + hata);
                    Toast.makeText(baglam, "Bir sorun oluştu ve form gönderilemedi!", Toast.LENGTH_SHORT).show();
                }
                // quit is called before loop, so loop finds the queue quitting and returns
                // straight away instead of blocking, and run then ends.
                Looper.myLooper().quit();
                Looper.loop();
            }
        };
        // The thread is neither kept nor joined; nothing else in the fragment observes the upload.
        thread.start();
    }

    /**
     * Sticky with MAIN delivery: onStart registers on the main thread, so the latest sticky
     * MessageEvent is delivered during that call and the report number box is set on every start,
     * before the kayitYuklendi check. An event posted while stopped arrives later only if it was
     * posted as sticky.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent data) {
        reportNumberInput.setText(data.getData());
    }

    /**
     * Registers for events, then, on the fragment's first start only, fills all 50 fields from the
     * stored record for rap. Later starts keep the text on screen. This runs after onCreateView,
     * so stored values replace the radio-derived marks in fields 6 to 12.
     */
    @Override
    public void onStart() {
        super.onStart();

        // Registers before the early return so the sticky report number arrives on every start.
        // EventBus throws if a subscriber registers twice, so this depends on onStop having
        // unregistered it.
        EventBus.getDefault().register(this);
        if (kayitYuklendi) return;
        // Set before the try, so a load that fails is not retried on a later start.
        kayitYuklendi = true;

        try {

            DbPerformans db = new DbPerformans(getActivity().getApplicationContext());

            // cihazcek2 maps O1 to O50 to the stored texts for rap. If it throws or returns null,
            // the catch shows "Kayıt bulunamadı!", and any fields set before the failure keep
            // their new text. A missing key gives null, which setText shows as empty text.
            HashMap<String, String> mappedUserArray = db.cihazcek2(rap);
            performanceInput1.setText(mappedUserArray.get("O1"));
            performanceInput2.setText(mappedUserArray.get("O2"));
            performanceInput3.setText(mappedUserArray.get("O3"));
            performanceInput4.setText(mappedUserArray.get("O4"));
            performanceInput5.setText(mappedUserArray.get("O5"));
            // The stored text lands in inputs 6 to 12, but the radio groups are left as they are,
            // so a group can show one choice while its field shows the other mark.
            performanceInput6.setText(mappedUserArray.get("O6"));
            performanceInput7.setText(mappedUserArray.get("O7"));
            performanceInput8.setText(mappedUserArray.get("O8"));
            performanceInput9.setText(mappedUserArray.get("O9"));
            performanceInput10.setText(mappedUserArray.get("O10"));
            performanceInput11.setText(mappedUserArray.get("O11"));
            performanceInput12.setText(mappedUserArray.get("O12"));
            performanceInput13.setText(mappedUserArray.get("O13"));
            performanceInput14.setText(mappedUserArray.get("O14"));
            performanceInput15.setText(mappedUserArray.get("O15"));
            performanceInput16.setText(mappedUserArray.get("O16"));
            performanceInput17.setText(mappedUserArray.get("O17"));
            performanceInput18.setText(mappedUserArray.get("O18"));
            performanceInput19.setText(mappedUserArray.get("O19"));
            performanceInput20.setText(mappedUserArray.get("O20"));
            performanceInput21.setText(mappedUserArray.get("O21"));
            performanceInput22.setText(mappedUserArray.get("O22"));
            performanceInput23.setText(mappedUserArray.get("O23"));
            performanceInput24.setText(mappedUserArray.get("O24"));
            performanceInput25.setText(mappedUserArray.get("O25"));
            performanceInput26.setText(mappedUserArray.get("O26"));
            performanceInput27.setText(mappedUserArray.get("O27"));
            performanceInput28.setText(mappedUserArray.get("O28"));
            performanceInput29.setText(mappedUserArray.get("O29"));
            performanceInput30.setText(mappedUserArray.get("O30"));
            performanceInput31.setText(mappedUserArray.get("O31"));
            performanceInput32.setText(mappedUserArray.get("O32"));
            performanceInput33.setText(mappedUserArray.get("O33"));
            performanceInput34.setText(mappedUserArray.get("O34"));
            performanceInput35.setText(mappedUserArray.get("O35"));
            performanceInput36.setText(mappedUserArray.get("O36"));
            performanceInput37.setText(mappedUserArray.get("O37"));
            performanceInput38.setText(mappedUserArray.get("O38"));
            performanceInput39.setText(mappedUserArray.get("O39"));
            performanceInput40.setText(mappedUserArray.get("O40"));
            performanceInput41.setText(mappedUserArray.get("O41"));
            performanceInput42.setText(mappedUserArray.get("O42"));
            performanceInput43.setText(mappedUserArray.get("O43"));
            performanceInput44.setText(mappedUserArray.get("O44"));
            performanceInput45.setText(mappedUserArray.get("O45"));
            performanceInput46.setText(mappedUserArray.get("O46"));
            performanceInput47.setText(mappedUserArray.get("O47"));
            performanceInput48.setText(mappedUserArray.get("O48"));
            performanceInput49.setText(mappedUserArray.get("O49"));
            performanceInput50.setText(mappedUserArray.get("O50"));
        } catch (Exception e) {
            // Shows the same message for any exception, whether the record is absent or a later
            // step failed.
            Toast.makeText(getActivity(), "Kayıt bulunamadı!", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Unregisters first, then reloads the stored record for rap into the fields only if onStart
     * has not loaded it, with the same failure handling as onStart.
     */
    @Override
    public void onStop() {
        super.onStop();
        // Unregisters before the guard so every stop balances the registration made in onStart,
        // whatever the load state.
        EventBus.getDefault().unregister(this);
        if (kayitYuklendi) return;
        try {

            DbPerformans db = new DbPerformans(getActivity().getApplicationContext());
            // This runs only if onStart has not loaded the record, so unsaved edits survive a stop.
            HashMap<String, String> mappedUserArray = db.cihazcek2(rap);
            performanceInput1.setText(mappedUserArray.get("O1"));
            performanceInput2.setText(mappedUserArray.get("O2"));
            performanceInput3.setText(mappedUserArray.get("O3"));
            performanceInput4.setText(mappedUserArray.get("O4"));
            performanceInput5.setText(mappedUserArray.get("O5"));
            performanceInput6.setText(mappedUserArray.get("O6"));
            performanceInput7.setText(mappedUserArray.get("O7"));
            performanceInput8.setText(mappedUserArray.get("O8"));
            performanceInput9.setText(mappedUserArray.get("O9"));
            performanceInput10.setText(mappedUserArray.get("O10"));
            performanceInput11.setText(mappedUserArray.get("O11"));
            performanceInput12.setText(mappedUserArray.get("O12"));
            performanceInput13.setText(mappedUserArray.get("O13"));
            performanceInput14.setText(mappedUserArray.get("O14"));
            performanceInput15.setText(mappedUserArray.get("O15"));
            performanceInput16.setText(mappedUserArray.get("O16"));
            performanceInput17.setText(mappedUserArray.get("O17"));
            performanceInput18.setText(mappedUserArray.get("O18"));
            performanceInput19.setText(mappedUserArray.get("O19"));
            performanceInput20.setText(mappedUserArray.get("O20"));
            performanceInput21.setText(mappedUserArray.get("O21"));
            performanceInput22.setText(mappedUserArray.get("O22"));
            performanceInput23.setText(mappedUserArray.get("O23"));
            performanceInput24.setText(mappedUserArray.get("O24"));
            performanceInput25.setText(mappedUserArray.get("O25"));
            performanceInput26.setText(mappedUserArray.get("O26"));
            performanceInput27.setText(mappedUserArray.get("O27"));
            performanceInput28.setText(mappedUserArray.get("O28"));
            performanceInput29.setText(mappedUserArray.get("O29"));
            performanceInput30.setText(mappedUserArray.get("O30"));
            performanceInput31.setText(mappedUserArray.get("O31"));
            performanceInput32.setText(mappedUserArray.get("O32"));
            performanceInput33.setText(mappedUserArray.get("O33"));
            performanceInput34.setText(mappedUserArray.get("O34"));
            performanceInput35.setText(mappedUserArray.get("O35"));
            performanceInput36.setText(mappedUserArray.get("O36"));
            performanceInput37.setText(mappedUserArray.get("O37"));
            performanceInput38.setText(mappedUserArray.get("O38"));
            performanceInput39.setText(mappedUserArray.get("O39"));
            performanceInput40.setText(mappedUserArray.get("O40"));
            performanceInput41.setText(mappedUserArray.get("O41"));
            performanceInput42.setText(mappedUserArray.get("O42"));
            performanceInput43.setText(mappedUserArray.get("O43"));
            performanceInput44.setText(mappedUserArray.get("O44"));
            performanceInput45.setText(mappedUserArray.get("O45"));
            performanceInput46.setText(mappedUserArray.get("O46"));
            performanceInput47.setText(mappedUserArray.get("O47"));
            performanceInput48.setText(mappedUserArray.get("O48"));
            performanceInput49.setText(mappedUserArray.get("O49"));
            performanceInput50.setText(mappedUserArray.get("O50"));

        } catch (Exception e) {
            // Uses the same message and stack trace logging as onStart, so the two failures look
            // alike to the user.
            Toast.makeText(getActivity(), "Kayıt bulunamadı!", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
}
