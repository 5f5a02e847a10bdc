/*
 * A fragment shows a form of 50 value fields plus a report number, fills it from a locally stored
 * record, and on save writes it to the local database and posts it to a web endpoint. onCreateView
 * binds the fields, links eight pass/fail radio groups to fields 5 through 12, and reads lgn, k_id
 * and rap from the host activity's intent. onStart registers with EventBus, whose sticky
 * MessageEvent sets the report number, then loads the record that DbPerformans.cihazcek2 returns
 * for rap into the fields, at most once per fragment instance. The save click collects the 50
 * texts and the typed report number and inserts them through DbPerformans with k_id. It then hands
 * the same values and lgn to gonder, which posts them as a form on a background thread and reads a
 * JSON reply. onStop unregisters from EventBus.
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
 * Holds view references and intent values in fields because the save listener, the radio
 * listeners, onStart and onStop all reach them after onCreateView has returned.
 */
public class DERIN_DONDURUCU extends Fragment {


    /**
     * The save button; its click first writes the record locally and then starts the upload.
     */
    Button saveButton;
    /**
     * Both come from the host activity's intent in onCreateView. rap selects the record loaded in
     * onStart, and lgn is sent to the server as the firma form value. The save click declares its
     * own local rap from the report number field, which shadows this one, so the insert receives
     * the typed report number rather than this value.
     */
    String lgn,rap;
    /**
     * Read from the intent with a default of 0 when the extra is missing; it is passed to the
     * local insert but is not part of the upload.
     */
    int k_id;
    /**
     * False for a new instance and set true in onStart just before the record is loaded, so later
     * onStart calls on the same instance skip the load and keep what the user has typed. Nothing
     * writes it to a saved state bundle, so a recreated fragment starts at false and loads again.
     */
    boolean kayitYuklendi;

    /**
     * Fields 1 through 50 are saved and sent in index order as O1 to O50, and fields 5 to 12 also
     * receive the radio results. reportNumberInput holds the report number, which the sticky
     * EventBus event can overwrite.
     */
    EditText  performanceValue1,performanceValue2,performanceValue3,performanceValue4,performanceValue5,performanceValue6,performanceValue7,performanceValue8,performanceValue9,performanceValue10,
            performanceValue11,performanceValue12,performanceValue13,performanceValue14,performanceValue15,performanceValue16,performanceValue17,performanceValue18,performanceValue19,performanceValue20,
            performanceValue21,performanceValue22,performanceValue23,performanceValue24,performanceValue25,performanceValue26,performanceValue27,performanceValue28,performanceValue29,performanceValue30,
            performanceValue31,performanceValue32,performanceValue33,performanceValue34,performanceValue35,performanceValue36,performanceValue37,performanceValue38,performanceValue39,performanceValue40,
            performanceValue41,performanceValue42,performanceValue43,performanceValue44,performanceValue45,performanceValue46,performanceValue47,performanceValue48,performanceValue49,performanceValue50,
            reportNumberInput;


    /**
     * Inflates the form, binds every field, copies any radio choice already checked in the layout,
     * reads the intent extras and installs the save and radio listeners. It runs before onStart,
     * so the fields are bound by the time the stored record is loaded into them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout has to contain the radio groups, editText1 to editText51 and button8 looked
        // up below; findViewById gives null for a missing id, and the first use of that reference
        // then throws.
        final View view = inflater.inflate(R.layout.z_kan_dolabi, container, false);

        // Group n writes field n + 4: radioGroup1 drives field 5, and radioGroup8 drives field 12.
        RadioGroup radiogroup1 = (RadioGroup) view. findViewById(R.id.radioGroup1);
        RadioGroup radiogroup2 = (RadioGroup) view. findViewById(R.id.radioGroup2);
        RadioGroup radiogroup3 = (RadioGroup) view. findViewById(R.id.radioGroup3);
        RadioGroup radiogroup4 = (RadioGroup) view. findViewById(R.id.radioGroup4);
        RadioGroup radiogroup5 = (RadioGroup) view. findViewById(R.id.radioGroup5);
        RadioGroup radiogroup6 = (RadioGroup) view. findViewById(R.id.radioGroup6);
        RadioGroup radiogroup7 = (RadioGroup) view. findViewById(R.id.radioGroup7);
        RadioGroup radiogroup8 = (RadioGroup) view. findViewById(R.id.radioGroup8);

        // editText51 holds the report number, kept apart from the fifty numbered value fields.
        reportNumberInput = (EditText) view. findViewById(R.id.editText51);

        // The fields are bound before the radio switches below, because those switches write into
        // fields 5 to 12.
        performanceValue1 = (EditText) view. findViewById(R.id.editText1);
        performanceValue2 = (EditText) view. findViewById(R.id.editText2);
        performanceValue3 = (EditText) view. findViewById(R.id.editText3);
        performanceValue4 = (EditText) view. findViewById(R.id.editText4);
        performanceValue5 = (EditText) view. findViewById(R.id.editText5);
        performanceValue6 = (EditText) view. findViewById(R.id.editText6);
        performanceValue7 = (EditText) view. findViewById(R.id.editText7);
        performanceValue8 = (EditText) view. findViewById(R.id.editText8);
        performanceValue9 = (EditText) view. findViewById(R.id.editText9);
        performanceValue10 = (EditText) view. findViewById(R.id.editText10);
        performanceValue11 = (EditText) view. findViewById(R.id.editText11);
        performanceValue12 = (EditText) view. findViewById(R.id.editText12);

        performanceValue13 = (EditText) view. findViewById(R.id.editText13);
        performanceValue14 = (EditText) view. findViewById(R.id.editText14);
        performanceValue15 = (EditText) view. findViewById(R.id.editText15);
        performanceValue16 = (EditText) view. findViewById(R.id.editText16);
        performanceValue17 = (EditText) view. findViewById(R.id.editText17);
        performanceValue18 = (EditText) view. findViewById(R.id.editText18);
        performanceValue19 = (EditText) view. findViewById(R.id.editText19);
        performanceValue20 = (EditText) view. findViewById(R.id.editText20);
        performanceValue21 = (EditText) view. findViewById(R.id.editText21);
        performanceValue22 = (EditText) view. findViewById(R.id.editText22);
        performanceValue23 = (EditText) view. findViewById(R.id.editText23);
        performanceValue24 = (EditText) view. findViewById(R.id.editText24);
        performanceValue25 = (EditText) view. findViewById(R.id.editText25);

        performanceValue26 = (EditText) view. findViewById(R.id.editText26);
        performanceValue27 = (EditText) view. findViewById(R.id.editText27);
        performanceValue28 = (EditText) view. findViewById(R.id.editText28);
        performanceValue29 = (EditText) view. findViewById(R.id.editText29);
        performanceValue30 = (EditText) view. findViewById(R.id.editText30);
        performanceValue31 = (EditText) view. findViewById(R.id.editText31);
        performanceValue32 = (EditText) view. findViewById(R.id.editText32);
        performanceValue33 = (EditText) view. findViewById(R.id.editText33);
        performanceValue34 = (EditText) view. findViewById(R.id.editText34);
        performanceValue35 = (EditText) view. findViewById(R.id.editText35);
        performanceValue36 = (EditText) view. findViewById(R.id.editText36);
        performanceValue37 = (EditText) view. findViewById(R.id.editText37);

        performanceValue38 = (EditText) view. findViewById(R.id.editText38);
        performanceValue39 = (EditText) view. findViewById(R.id.editText39);
        performanceValue40 = (EditText) view. findViewById(R.id.editText40);
        performanceValue41 = (EditText) view. findViewById(R.id.editText41);
        performanceValue42 = (EditText) view. findViewById(R.id.editText42);
        performanceValue43 = (EditText) view. findViewById(R.id.editText43);
        performanceValue44 = (EditText) view. findViewById(R.id.editText44);
        performanceValue45 = (EditText) view. findViewById(R.id.editText45);
        performanceValue46 = (EditText) view. findViewById(R.id.editText46);
        performanceValue47 = (EditText) view. findViewById(R.id.editText47);
        performanceValue48 = (EditText) view. findViewById(R.id.editText48);
        performanceValue49 = (EditText) view. findViewById(R.id.editText49);
        performanceValue50 = (EditText) view. findViewById(R.id.editText50);


        // Pass/fail choices mark fields 5-12 with a check or an X
        int secilenRadiosID1 = radiogroup1.getCheckedRadioButtonId();
        // getCheckedRadioButtonId gives -1 when no button is checked, so neither case matches and
        // field 5 keeps its text. A checked gecti1 writes the check mark and a checked kaldi1
        // writes X.
        switch(secilenRadiosID1) {
            case R.id.gecti1:
                performanceValue5.setText("\u2714");
                break;

            case R.id.kaldi1:
                performanceValue5.setText("X");
                break;

        }


        // Group 2 maps to field 6 under the same rule, including -1 leaving the field as it is.
        int secilenRadiosID2 = radiogroup2.getCheckedRadioButtonId();
        switch(secilenRadiosID2) {
            case R.id.gecti2:
                performanceValue6.setText("\u2714");
                break;

            case R.id.kaldi2:
                performanceValue6.setText("X");
                break;

        }

        int secilenRadiosID3 = radiogroup3.getCheckedRadioButtonId();
        switch(secilenRadiosID3) {
            case R.id.gecti3:
                performanceValue7.setText("\u2714");
                break;

            case R.id.kaldi3:
                performanceValue7.setText("X");
                break;

        }

        int secilenRadiosID4 = radiogroup4.getCheckedRadioButtonId();
        switch(secilenRadiosID4) {
            case R.id.gecti4:
                performanceValue8.setText("\u2714");
                break;

            case R.id.kaldi4:
                performanceValue8.setText("X");
                break;

        }

        int secilenRadiosID5 = radiogroup5.getCheckedRadioButtonId();
        switch(secilenRadiosID5) {
            case R.id.gecti5:
                performanceValue9.setText("\u2714");
                break;

            case R.id.kaldi5:
                performanceValue9.setText("X");
                break;

        }

        int secilenRadiosID6 = radiogroup6.getCheckedRadioButtonId();
        switch(secilenRadiosID6) {
            case R.id.gecti6:
                performanceValue10.setText("\u2714");
                break;

            case R.id.kaldi6:
                performanceValue10.setText("X");
                break;

        }
        int secilenRadiosID7 = radiogroup7.getCheckedRadioButtonId();
        switch(secilenRadiosID7) {
            case R.id.gecti7:
                performanceValue11.setText("\u2714");
                break;

            case R.id.kaldi7:
                performanceValue11.setText("X");
                break;

        }

        // Group 8 is the last pair and writes field 12, so groups 1 to 8 cover exactly fields 5 to
        // 12.
        int secilenRadiosID8 = radiogroup8.getCheckedRadioButtonId();
        switch(secilenRadiosID8) {
            case R.id.gecti8:
                performanceValue12.setText("\u2714");
                break;

            case R.id.kaldi8:
                performanceValue12.setText("X");
                break;

        }

        // The values come from the hosting activity's intent, so every fragment in that activity
        // reads the same lgn, k_id and rap.
        Intent icerik = getActivity().getIntent();
        // getStringExtra gives null for a missing extra, and these fields pass that null on
        // unchanged to the lookup and the upload.
        lgn = icerik.getStringExtra("lgn");
        k_id = icerik.getIntExtra("k_id",0);
        rap = icerik.getStringExtra("rap");


        // button8 is the save button.
        saveButton= (Button) view.findViewById(R.id.button8);

        // Each click reads the fields as they are at that moment, calls cihazEkle once, shows the
        // success toast and calls gonder once, so repeated clicks repeat all of these.
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // This local rap shadows the field rap from the intent, so the insert and the
                // upload use the report number currently typed, which may differ from the one used
                // to load the record in onStart.
                String rap= reportNumberInput.getText().toString();
                // O1 to O50 capture the field texts in order. They are passed to cihazEkle by
                // position, so this order must match its parameter order.
                String O1=performanceValue1.getText().toString();
                String O2=performanceValue2.getText().toString();
                String O3=performanceValue3.getText().toString();
                String O4=performanceValue4.getText().toString();
                String O5=performanceValue5.getText().toString();
                String O6=performanceValue6.getText().toString();
                String O7=performanceValue7.getText().toString();
                String O8=performanceValue8.getText().toString();
                String O9=performanceValue9.getText().toString();
                String O10=performanceValue10.getText().toString();
                String O11=performanceValue11.getText().toString();
                String O12=performanceValue12.getText().toString();
                String O13=performanceValue13.getText().toString();
                String O14=performanceValue14.getText().toString();
                String O15=performanceValue15.getText().toString();
                String O16=performanceValue16.getText().toString();
                String O17=performanceValue17.getText().toString();
                String O18=performanceValue18.getText().toString();
                String O19=performanceValue19.getText().toString();
                String O20=performanceValue20.getText().toString();
                String O21=performanceValue21.getText().toString();
                String O22=performanceValue22.getText().toString();
                String O23=performanceValue23.getText().toString();
                String O24=performanceValue24.getText().toString();
                String O25=performanceValue25.getText().toString();
                String O26=performanceValue26.getText().toString();
                String O27=performanceValue27.getText().toString();
                String O28=performanceValue28.getText().toString();
                String O29=performanceValue29.getText().toString();
                String O30=performanceValue30.getText().toString();
                String O31=performanceValue31.getText().toString();
                String O32=performanceValue32.getText().toString();
                String O33=performanceValue33.getText().toString();
                String O34=performanceValue34.getText().toString();
                String O35=performanceValue35.getText().toString();
                String O36=performanceValue36.getText().toString();
                String O37=performanceValue37.getText().toString();
                String O38=performanceValue38.getText().toString();
                String O39=performanceValue39.getText().toString();
                String O40=performanceValue40.getText().toString();
                String O41=performanceValue41.getText().toString();
                String O42=performanceValue42.getText().toString();
                String O43=performanceValue43.getText().toString();
                String O44=performanceValue44.getText().toString();
                String O45=performanceValue45.getText().toString();
                String O46=performanceValue46.getText().toString();
                String O47=performanceValue47.getText().toString();
                String O48=performanceValue48.getText().toString();
                String O49=performanceValue49.getText().toString();
                String O50=performanceValue50.getText().toString();


                // A new helper is built from the application context for this click only and is
                // closed right after the single insert.
                DbPerformans db3 = new DbPerformans(getActivity().getApplicationContext());

                // The 50 values go first, then the typed report number, then k_id from the intent.
                // Nothing here catches an exception, so a throw ends the click before the toast
                // and the upload.
                db3.cihazEkle( O1,  O2,  O3,  O4,  O5,  O6,  O7,  O8,  O9,  O10,
                        O11,  O12,  O13,  O14,  O15,  O16, O17, O18, O19,  O20,
                        O21, O22, O23,  O24, O25,O26,  O27,  O28,  O29,  O30,
                        O31,  O32,  O33,  O34,  O35,  O36, O37, O38, O39,  O40,
                        O41, O42, O43,  O44, O45,O46,  O47,  O48,  O49,  O50,rap,k_id);


                // Closing right after the insert releases the helper before the toast and the
                // upload, neither of which uses it.
                db3.close();

                // The success toast appears after the local insert and before the upload starts,
                // so it does not reflect the server's answer; gonder handles that answer on its
                // own thread.
                Toast.makeText(getActivity().getApplicationContext(),"Başarıyla Eklendi.",Toast.LENGTH_LONG).show();

                // The texts are read again for the upload. The click runs on the main thread and
                // nothing changes the fields in between, so these equal O1 to O50 and the typed
                // report number. lgn is the field set in onCreateView.
                gonder(performanceValue1.getText().toString(),
                        performanceValue2.getText().toString(),
                        performanceValue3.getText().toString(),
                        performanceValue4.getText().toString(),
                        performanceValue5.getText().toString(),
                        performanceValue6.getText().toString(),
                        performanceValue7.getText().toString(),
                        performanceValue8.getText().toString(),
                        performanceValue9.getText().toString(),
                        performanceValue10.getText().toString(),
                        performanceValue11.getText().toString(),
                        performanceValue12.getText().toString(),
                        performanceValue13.getText().toString(),
                        performanceValue14.getText().toString(),
                        performanceValue15.getText().toString(),
                        performanceValue16.getText().toString(),
                        performanceValue17.getText().toString(),
                        performanceValue18.getText().toString(),
                        performanceValue19.getText().toString(),
                        performanceValue20.getText().toString(),
                        performanceValue21.getText().toString(),
                        performanceValue22.getText().toString(),
                        performanceValue23.getText().toString(),
                        performanceValue24.getText().toString(),
                        performanceValue25.getText().toString(),
                        performanceValue26.getText().toString(),
                        performanceValue27.getText().toString(),
                        performanceValue28.getText().toString(),
                        performanceValue29.getText().toString(),
                        performanceValue30.getText().toString(),
                        performanceValue31.getText().toString(),
                        performanceValue32.getText().toString(),
                        performanceValue33.getText().toString(),
                        performanceValue34.getText().toString(),
                        performanceValue35.getText().toString(),
                        performanceValue36.getText().toString(),
                        performanceValue37.getText().toString(),
                        performanceValue38.getText().toString(),
                        performanceValue39.getText().toString(),
                        performanceValue40.getText().toString(),
                        performanceValue41.getText().toString(),
                        performanceValue42.getText().toString(),
                        performanceValue43.getText().toString(),
                        performanceValue44.getText().toString(),
                        performanceValue45.getText().toString(),
                        performanceValue46.getText().toString(),
                        performanceValue47.getText().toString(),
                        performanceValue48.getText().toString(),
                        performanceValue49.getText().toString(),
                        performanceValue50.getText().toString(),
                        reportNumberInput.getText().toString(),lgn);



            }
        });

        // The listeners are installed after the initial switch, so the starting state is copied
        // once above and later changes are copied here. Example: tapping kaldi1 sets field 5 to X,
        // and then tapping gecti1 replaces it with the check mark.
        radiogroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // checkedId is -1 when the group is cleared, which matches no case and leaves
                // field 5 as it was.
                int secilenRadiosID1 = checkedId;
                switch(secilenRadiosID1) {
                    case R.id.gecti1:
                        performanceValue5.setText("\u2714");
                        break;

                    case R.id.kaldi1:
                        performanceValue5.setText("X");
                        break;

                }
            }
        });

        // Group 2 writes field 6 in the same way.
        radiogroup2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int secilenRadiosID2 = checkedId;
                switch(secilenRadiosID2) {
                    case R.id.gecti2:
                        performanceValue6.setText("\u2714");
                        break;

                    case R.id.kaldi2:
                        performanceValue6.setText("X");
                        break;

                }
            }
        });

        radiogroup3.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int secilenRadiosID3 = checkedId;
                switch(secilenRadiosID3) {
                    case R.id.gecti3:
                        performanceValue7.setText("\u2714");
                        break;

                    case R.id.kaldi3:
                        performanceValue7.setText("X");
                        break;

                }
            }
        });

        radiogroup4.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int secilenRadiosID4 = checkedId;
                switch(secilenRadiosID4) {
                    case R.id.gecti4:
                        performanceValue8.setText("\u2714");
                        break;

                    case R.id.kaldi4:
                        performanceValue8.setText("X");
                        break;

                }
            }
        });

        radiogroup5.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int secilenRadiosID5 = checkedId;
                switch(secilenRadiosID5) {
                    case R.id.gecti5:
                        performanceValue9.setText("\u2714");
                        break;

                    case R.id.kaldi5:
                        performanceValue9.setText("X");
                        break;

                }
            }
        });

        radiogroup6.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int secilenRadiosID6 = checkedId;
                switch(secilenRadiosID6) {
                    case R.id.gecti6:
                        performanceValue10.setText("\u2714");
                        break;

                    case R.id.kaldi6:
                        performanceValue10.setText("X");
                        break;

                }
            }
        });

        radiogroup7.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int secilenRadiosID7 = checkedId;
                switch(secilenRadiosID7) {
                    case R.id.gecti7:
                        performanceValue11.setText("\u2714");
                        break;

                    case R.id.kaldi7:
                        performanceValue11.setText("X");
                        break;

                }
            }
        });

        // Group 8 writes field 12. Typing into fields 5 to 12 is not blocked, so their text
        // follows the radios only at the moment a selection changes.
        radiogroup8.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int secilenRadiosID8 = checkedId;
                switch(secilenRadiosID8) {
                    case R.id.gecti8:
                        performanceValue12.setText("\u2714");
                        break;

                    case R.id.kaldi8:
                        performanceValue12.setText("X");
                        break;

                }
            }
        });

        // The returned view becomes the fragment's view; onStart later fills the fields bound
        // above.
        return view;
    }

    /**
     * Posts one record to the server on a new background thread and returns at once. The caller
     * gets no result, and failures are logged; a failure or an islem false reply shows the toast
     * "Bir sorun oluştu ve form gönderilemedi!". Each call starts its own thread, so every save
     * click sends its own request. The parameters are final because the anonymous thread captures
     * them.
     */
    public void gonder(final String O1, final String O2, final String O3, final String O4, final String O5, final String O6, final String O7, final String O8, final String O9, final String O10, final String O11, final String O12, final String O13, final String O14, final String O15, final String O16, final String O17, final String O18, final String O19, final String O20, final String O21, final String O22, final String O23, final String O24, final String O25, final String O26, final String O27, final String O28, final String O29, final String O30, final String O31, final String O32, final String O33, final String O34, final String O35, final String O36, final String O37, final String O38, final String O39, final String O40, final String O41, final String O42, final String O43, final String O44, final String O45, final String O46, final String O47, final String O48, final String O49, final String O50,final String rap,final String lgn){




        // The context is taken here, on the calling thread while the fragment is attached, so the
        // background thread never calls getActivity.
        final Context baglam = getActivity().getApplicationContext();
        // An anonymous Thread subclass runs the request, which keeps the network call off the main
        // thread, where Android throws NetworkOnMainThreadException.
        Thread thread = new Thread(){
            @Override
            public void run() {
                // Toast.makeText needs a Looper on the calling thread; without this prepare call,
                // creating the toasts below would throw.
                Looper.prepare();

                // Each call builds its own client, so concurrent uploads from repeated clicks
                // share no connection state.
                HttpClient httpClient = new DefaultHttpClient();
                // The 5000 ms limit applies only to establishing the connection; waits for the
                // reply are governed by the client's default settings.
                HttpConnectionParams.setConnectionTimeout(httpClient.getParams(), 5000);
                try
                {


                    HttpPost httpPost = new HttpPost("https://api.example/android/performans.php");

                    // The initial capacity of 2 is only a sizing hint, and the list grows to hold
                    // all 52 pairs.
                    List<NameValuePair> eklenecekler = new ArrayList<NameValuePair>(2);
                    // Each value goes under its own key, O1 to O50, so the values are identified
                    // by name in the body rather than by position.
                    eklenecekler.add(new BasicNameValuePair("O1", O1));
                    eklenecekler.add(new BasicNameValuePair("O2", O2));
                    eklenecekler.add(new BasicNameValuePair("O3", O3));
                    eklenecekler.add(new BasicNameValuePair("O4", O4));
                    eklenecekler.add(new BasicNameValuePair("O5", O5));
                    eklenecekler.add(new BasicNameValuePair("O6", O6));
                    eklenecekler.add(new BasicNameValuePair("O7", O7));
                    eklenecekler.add(new BasicNameValuePair("O8", O8));
                    eklenecekler.add(new BasicNameValuePair("O9", O9));
                    eklenecekler.add(new BasicNameValuePair("O10",O10));
                    eklenecekler.add(new BasicNameValuePair("O11",O11));
                    eklenecekler.add(new BasicNameValuePair("O12",O12));
                    eklenecekler.add(new BasicNameValuePair("O13",O13));
                    eklenecekler.add(new BasicNameValuePair("O14",O14));
                    eklenecekler.add(new BasicNameValuePair("O15",O15));
                    eklenecekler.add(new BasicNameValuePair("O16",O16));
                    eklenecekler.add(new BasicNameValuePair("O17",O17));
                    eklenecekler.add(new BasicNameValuePair("O18",O18));
                    eklenecekler.add(new BasicNameValuePair("O19", O19));
                    eklenecekler.add(new BasicNameValuePair("O20", O20));
                    eklenecekler.add(new BasicNameValuePair("O21", O21));
                    eklenecekler.add(new BasicNameValuePair("O22", O22));
                    eklenecekler.add(new BasicNameValuePair("O23", O23));
                    eklenecekler.add(new BasicNameValuePair("O24", O24));
                    eklenecekler.add(new BasicNameValuePair("O25", O25));
                    eklenecekler.add(new BasicNameValuePair("O26", O26));
                    eklenecekler.add(new BasicNameValuePair("O27", O27));
                    eklenecekler.add(new BasicNameValuePair("O28",O28));
                    eklenecekler.add(new BasicNameValuePair("O29",O29));
                    eklenecekler.add(new BasicNameValuePair("O30",O30));
                    eklenecekler.add(new BasicNameValuePair("O31",O31));
                    eklenecekler.add(new BasicNameValuePair("O32",O32));
                    eklenecekler.add(new BasicNameValuePair("O33",O33));
                    eklenecekler.add(new BasicNameValuePair("O34",O34));
                    eklenecekler.add(new BasicNameValuePair("O35",O35));
                    eklenecekler.add(new BasicNameValuePair("O36", O36));
                    eklenecekler.add(new BasicNameValuePair("O37", O37));
                    eklenecekler.add(new BasicNameValuePair("O38", O38));
                    eklenecekler.add(new BasicNameValuePair("O39", O39));
                    eklenecekler.add(new BasicNameValuePair("O40", O40));
                    eklenecekler.add(new BasicNameValuePair("O41", O41));
                    eklenecekler.add(new BasicNameValuePair("O42", O42));
                    eklenecekler.add(new BasicNameValuePair("O43", O43));
                    eklenecekler.add(new BasicNameValuePair("O44",O44));
                    eklenecekler.add(new BasicNameValuePair("O45",O45));
                    eklenecekler.add(new BasicNameValuePair("O46",O46));
                    eklenecekler.add(new BasicNameValuePair("O47",O47));
                    eklenecekler.add(new BasicNameValuePair("O48",O48));
                    eklenecekler.add(new BasicNameValuePair("O49",O49));
                    eklenecekler.add(new BasicNameValuePair("O50",O50));
                    // rapor_no carries the typed report number and firma carries lgn; a null value
                    // is still added as a pair.
                    eklenecekler.add(new BasicNameValuePair("rapor_no",rap));
                    eklenecekler.add(new BasicNameValuePair("firma",lgn));
                    // Naming UTF-8 keeps the check mark and Turkish letters intact in the
                    // URL-encoded body. The entity's default charset is ISO-8859-1, which cannot
                    // encode the check mark.
                    httpPost.setEntity(new UrlEncodedFormEntity(eklenecekler, "UTF-8"));

                    // execute blocks this background thread until the response arrives or an
                    // exception is thrown, and any exception goes to the catch below.
                    HttpResponse response = httpClient.execute(httpPost);
                    if(response != null)
                    {
                        // getEntity can be null for a response without a body; this line then
                        // throws and the outer catch handles it.
                        InputStream in = response.getEntity().getContent();
                        // The reader uses the platform default charset, which is UTF-8 on Android.
                        BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                        StringBuilder str = new StringBuilder();
                        String satirlar = "";

                        try {
                            // Each line is appended with a newline. Example: a body of
                            // [{"islem":true}] becomes that same text plus a trailing newline,
                            // which the JSON parser accepts.
                            while ((satirlar = reader.readLine()) != null) {
                                str.append(satirlar + "\n");
                            }
                        } catch (IOException e) {
                            // A read error is only printed, and the text gathered so far is still
                            // parsed below. A truncated body then fails to parse and reaches the
                            // outer catch.
                            e.printStackTrace();
                        } finally {
                            // The stream is closed in finally so it is released whether or not
                            // reading failed.
                            try {
                                in.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }

                        // The whole body, joined back together with newlines, is parsed as one
                        // JSON text.
                        String html = str.toString();
                        // The reply has to be a JSON array. An object or an HTML error page makes
                        // this constructor throw a JSONException, which the outer catch handles.
                        JSONArray parcala  = new JSONArray(html);
                        // An empty array produces no message, and so does a first element whose
                        // islem is true.
                        if(parcala.length()>0)
                        {
                            // Only the first element is checked. getBoolean accepts true and false
                            // or their string forms, and a missing islem key or any other value
                            // throws into the outer catch. Example: [{"islem":false}] takes the
                            // failure branch and [{"islem":"true"}] does not.
                            if(!parcala.getJSONObject(0).getBoolean("islem")){
                                Toast.makeText(baglam, "Bir sorun oluştu ve form gönderilemedi!", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
                catch (Exception e)
                {
                    // Catches every failure on this thread, from connection timeouts to parse
                    // errors. Each is logged under this tag and shown to the user as the toast
                    // "Bir sorun oluştu ve form gönderilemedi!".
                    Log.e("Try-Catch Hatası:","Hata: "+e);
                    Toast.makeText(baglam, "Bir sorun oluştu ve form gönderilemedi!", Toast.LENGTH_SHORT).show();

                }
                // The looper is quit first, which drops any queued messages, so this call returns
                // at once, letting the thread end.
                Looper.myLooper().quit();
                Looper.loop();
            }
        };
        // start returns at once, so gonder finishes before the request is made and the click
        // handler completes on the main thread.
        thread.start();

    }



    /**
     * Sticky delivery means a MessageEvent posted before this fragment registered is still handed
     * over when onStart calls register. MAIN mode runs this method on the main thread, where
     * touching the view is allowed.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent data) {
        // Only the report number is replaced; the 50 value fields are untouched, and the record
        // loaded in onStart was chosen by the intent's rap, not by this value.
        reportNumberInput.setText(data.getData());
    }


    /**
     * Runs after onCreateView each time the fragment starts. Registration comes before the guard,
     * so the sticky event arrives on every start while the record load runs only on the first.
     */
    @Override
    public void onStart() {
        super.onStart();
        // EventBus throws if this instance is already registered, so this call has to be balanced
        // by the unregister in onStop before the next start.
        EventBus.getDefault().register(this);
        // Example: the first start loads the record and sets the flag; when the user leaves and
        // returns, onStart returns here and keeps the edits made since the load.
        if (kayitYuklendi) return;
        kayitYuklendi = true;

        try {

            // A new helper is built on the application context for this one lookup.
            DbPerformans db = new DbPerformans(getActivity().getApplicationContext());

            // Any exception from the lookup or from reading the map, including a null map, lands
            // in the catch below and shows the not-found toast.
            HashMap<String, String> map = db.cihazcek2(rap);

            // Keys O1 to O50 map one-to-one to fields 1 to 50. A key missing from the map gives
            // null, which TextView shows as empty text. Setting fields 5 to 12 here does not touch
            // the radio groups, so a loaded check mark or X can differ from the radio button
            // shown.
            performanceValue1.setText(map.get("O1"));
            performanceValue2.setText(map.get("O2"));
            performanceValue3.setText(map.get("O3"));
            performanceValue4.setText(map.get("O4"));
            performanceValue5.setText(map.get("O5"));
            performanceValue6.setText(map.get("O6"));
            performanceValue7.setText(map.get("O7"));
            performanceValue8.setText(map.get("O8"));
            performanceValue9.setText(map.get("O9"));
            performanceValue10.setText(map.get("O10"));
            performanceValue11.setText(map.get("O11"));
            performanceValue12.setText(map.get("O12"));
            performanceValue13.setText(map.get("O13"));
            performanceValue14.setText(map.get("O14"));
            performanceValue15.setText(map.get("O15"));
            performanceValue16.setText(map.get("O16"));
            performanceValue17.setText(map.get("O17"));
            performanceValue18.setText(map.get("O18"));
            performanceValue19.setText(map.get("O19"));
            performanceValue20.setText(map.get("O20"));
            performanceValue21.setText(map.get("O21"));
            performanceValue22.setText(map.get("O22"));
            performanceValue23.setText(map.get("O23"));
            performanceValue24.setText(map.get("O24"));
            performanceValue25.setText(map.get("O25"));
            performanceValue26.setText(map.get("O26"));
            performanceValue27.setText(map.get("O27"));
            performanceValue28.setText(map.get("O28"));
            performanceValue29.setText(map.get("O29"));
            performanceValue30.setText(map.get("O30"));
            performanceValue31.setText(map.get("O31"));
            performanceValue32.setText(map.get("O32"));
            performanceValue33.setText(map.get("O33"));
            performanceValue34.setText(map.get("O34"));
            performanceValue35.setText(map.get("O35"));
            performanceValue36.setText(map.get("O36"));
            performanceValue37.setText(map.get("O37"));
            performanceValue38.setText(map.get("O38"));
            performanceValue39.setText(map.get("O39"));
            performanceValue40.setText(map.get("O40"));
            performanceValue41.setText(map.get("O41"));
            performanceValue42.setText(map.get("O42"));
            performanceValue43.setText(map.get("O43"));
            performanceValue44.setText(map.get("O44"));
            performanceValue45.setText(map.get("O45"));
            performanceValue46.setText(map.get("O46"));
            performanceValue47.setText(map.get("O47"));
            performanceValue48.setText(map.get("O48"));
            performanceValue49.setText(map.get("O49"));
            performanceValue50.setText(map.get("O50"));



        } catch (Exception e) {
            // The toast appears for a missing record and for any other failure of the load. The
            // flag is already true by then, so a later start does not retry.
            Toast.makeText(getActivity(),"Kayıt bulunamadı!",Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Pairs with onStart: unregistering here stops event delivery while the fragment is stopped
     * and keeps the next register call from throwing.
     */
    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        if (kayitYuklendi) return;

        try {

            DbPerformans db = new DbPerformans(getActivity().getApplicationContext());
            // Refills the fields from the stored record for rap only if onStart has not loaded it
            // yet, so unsaved typing stays in the fields after the fragment stops. A failed lookup
            // shows the same toast as in onStart.
            HashMap<String, String> map = db.cihazcek2(rap);

            // Uses the same key-to-field mapping as onStart.
            performanceValue1.setText(map.get("O1"));
            performanceValue2.setText(map.get("O2"));
            performanceValue3.setText(map.get("O3"));
            performanceValue4.setText(map.get("O4"));
            performanceValue5.setText(map.get("O5"));
            performanceValue6.setText(map.get("O6"));
            performanceValue7.setText(map.get("O7"));
            performanceValue8.setText(map.get("O8"));
            performanceValue9.setText(map.get("O9"));
            performanceValue10.setText(map.get("O10"));
            performanceValue11.setText(map.get("O11"));
            performanceValue12.setText(map.get("O12"));
            performanceValue13.setText(map.get("O13"));
            performanceValue14.setText(map.get("O14"));
            performanceValue15.setText(map.get("O15"));
            performanceValue16.setText(map.get("O16"));
            performanceValue17.setText(map.get("O17"));
            performanceValue18.setText(map.get("O18"));
            performanceValue19.setText(map.get("O19"));
            performanceValue20.setText(map.get("O20"));
            performanceValue21.setText(map.get("O21"));
            performanceValue22.setText(map.get("O22"));
            performanceValue23.setText(map.get("O23"));
            performanceValue24.setText(map.get("O24"));
            performanceValue25.setText(map.get("O25"));
            performanceValue26.setText(map.get("O26"));
            performanceValue27.setText(map.get("O27"));
            performanceValue28.setText(map.get("O28"));
            performanceValue29.setText(map.get("O29"));
            performanceValue30.setText(map.get("O30"));
            performanceValue31.setText(map.get("O31"));
            performanceValue32.setText(map.get("O32"));
            performanceValue33.setText(map.get("O33"));
            performanceValue34.setText(map.get("O34"));
            performanceValue35.setText(map.get("O35"));
            performanceValue36.setText(map.get("O36"));
            performanceValue37.setText(map.get("O37"));
            performanceValue38.setText(map.get("O38"));
            performanceValue39.setText(map.get("O39"));
            performanceValue40.setText(map.get("O40"));
            performanceValue41.setText(map.get("O41"));
            performanceValue42.setText(map.get("O42"));
            performanceValue43.setText(map.get("O43"));
            performanceValue44.setText(map.get("O44"));
            performanceValue45.setText(map.get("O45"));
            performanceValue46.setText(map.get("O46"));
            performanceValue47.setText(map.get("O47"));
            performanceValue48.setText(map.get("O48"));
            performanceValue49.setText(map.get("O49"));
            performanceValue50.setText(map.get("O50"));

        } catch (Exception e) {
            // Same toast and printed trace as the load in onStart.
            Toast.makeText(getActivity(),"Kayıt bulunamadı!",Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }


}
