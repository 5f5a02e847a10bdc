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
 * Fragment whose widget fields are bound in onCreateView and then read by the save listener, the
 * radio listeners, onStart and onStop, so none of them may be used before the view is inflated.
 * The values rap, k_id and lgn come from the hosting activity's intent, not from fragment
 * arguments.
 */
public class INFUZYON_POMPASI extends Fragment {

    /**
     * Bound to R.id.button8 in onCreateView; one click runs the local insert and then starts the
     * upload.
     */
    Button saveButton;
    /**
     * Intent extra lgn, null when the extra is absent. It is sent to the server as the firma form
     * field and is not passed to the local insert.
     */
    String lgn ;
    /**
     * Intent extra rap, used only as the lookup key for the local record in onStart and onStop.
     * The save listener uses the report number field's text instead, through a local variable of
     * the same name that hides this field.
     */
    String rap ;
    /**
     * Intent extra k_id, 0 when the extra is missing; passed unchanged to the local insert as its
     * last argument.
     */
    int k_id ;
    // Set once the record for rap has been loaded into the current view.
    boolean kayitYuklendi;

    /**
     * Public no-argument constructor that the framework needs to recreate the fragment; it does no
     * setup, because all state comes from the intent and the inflated view.
     */
    public INFUZYON_POMPASI() {

    }

    /**
     * reportNoInput is bound to editText51 and holds the report number; performanceInputN is bound
     * to editTextN for N from 1 to 50. Fields 17 to 26 are written by the ten radio groups.
     */
    EditText reportNoInput, performanceInput1,performanceInput2,performanceInput3,performanceInput4,performanceInput5,
            performanceInput6,performanceInput7,performanceInput8,performanceInput9,performanceInput10,performanceInput11,
            performanceInput12,performanceInput13,performanceInput14,performanceInput15,performanceInput16,performanceInput17,
            performanceInput18,performanceInput19,performanceInput20,performanceInput21,performanceInput22,performanceInput23,
            performanceInput24,performanceInput25,performanceInput26,performanceInput27,performanceInput28,performanceInput29,
            performanceInput30,performanceInput31,performanceInput32,performanceInput33,performanceInput34,performanceInput35,
            performanceInput36,performanceInput37,performanceInput38,performanceInput39,performanceInput40,performanceInput41,
            performanceInput42,performanceInput43,performanceInput44,performanceInput45,performanceInput46,performanceInput47,
            performanceInput48,performanceInput49,performanceInput50;


    /**
     * Binds every widget, copies any radio selection into fields 17 to 26, reads the intent extras
     * and installs the save and radio listeners. It runs before onStart, so the fields are bound
     * by the time onStart fills them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        final View view = inflater.inflate(R.layout.z_infuzyon_pompasi, container, false);
        // Group N drives performanceInput(16 + N): for example radioGroup1 feeds field 17 and
        // radioGroup10 feeds field 26.
        RadioGroup radioGroup1 = (RadioGroup)view.findViewById(R.id.radioGroup1);
        RadioGroup radioGroup2 = (RadioGroup)view.findViewById(R.id.radioGroup2);
        RadioGroup radioGroup3 = (RadioGroup)view.findViewById(R.id.radioGroup3);
        RadioGroup radioGroup4 = (RadioGroup)view.findViewById(R.id.radioGroup4);
        RadioGroup radioGroup5 = (RadioGroup)view.findViewById(R.id.radioGroup5);
        RadioGroup radioGroup6 = (RadioGroup)view.findViewById(R.id.radioGroup6);
        RadioGroup radioGroup7 = (RadioGroup)view.findViewById(R.id.radioGroup7);
        RadioGroup radioGroup8 = (RadioGroup)view.findViewById(R.id.radioGroup8);
        RadioGroup radioGroup9 = (RadioGroup)view.findViewById(R.id.radioGroup9);
        RadioGroup radioGroup10 = (RadioGroup)view.findViewById(R.id.radioGroup10);



        // The report number field uses editText51, the id after the fifty performance fields.
        reportNoInput = (EditText) view.findViewById(R.id.editText51);
        // Each performanceInputN takes editTextN; the numbers must line up because the storage and
        // upload keys O1 to O50 follow the field numbers.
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


        // A change listener fires only on later changes, so this pass copies a selection already
        // present in the freshly inflated layout. With no button checked the id is -1, no case
        // matches, and field 17 keeps its layout text.
        int secilenRadio1; secilenRadio1 = radioGroup1.getCheckedRadioButtonId();
        switch (secilenRadio1) {
            case R.id.gecti1:
                performanceInput17.setText("\u2714");
                break;
            case R.id.kaldi1:
                performanceInput17.setText("X");

                break;
        }

        // Same rule for group 2 into field 18; the ten blocks differ only in the group and field
        // numbers.
        int secilenRadio2; secilenRadio2 = radioGroup2.getCheckedRadioButtonId();
        switch (secilenRadio2) {
            case R.id.gecti2:
                performanceInput18.setText("\u2714");
                break;
            case R.id.kaldi2:
                performanceInput18.setText("X");
                break;
        }

        int secilenRadio3; secilenRadio3 = radioGroup3.getCheckedRadioButtonId();
        switch (secilenRadio3) {
            case R.id.gecti3:
                performanceInput19.setText("\u2714");
                break;
            case R.id.kaldi3:
                performanceInput19.setText("X");
                break;
        }

        int secilenRadio4; secilenRadio4 = radioGroup4.getCheckedRadioButtonId();
        switch (secilenRadio4) {
            case R.id.gecti4:
                performanceInput20.setText("\u2714");
                break;
            case R.id.kaldi4:
                performanceInput20.setText("X");
                break;
        }

        int secilenRadio5; secilenRadio5 = radioGroup5.getCheckedRadioButtonId();
        switch (secilenRadio5) {
            case R.id.gecti5:
                performanceInput21.setText("\u2714");
                break;
            case R.id.kaldi5:
                performanceInput21.setText("X");
                break;
        }

        // Group 6 maps to field 22 (16 + 6).
        int secilenRadio6; secilenRadio6 = radioGroup6.getCheckedRadioButtonId();
        switch (secilenRadio6) {
            case R.id.gecti6:
                performanceInput22.setText("\u2714");
                break;
            case R.id.kaldi6:
                performanceInput22.setText("X");
                break;
        }

        int secilenRadio7; secilenRadio7 = radioGroup7.getCheckedRadioButtonId();
        switch (secilenRadio7) {
            case R.id.gecti7:
                performanceInput23.setText("\u2714");
                break;
            case R.id.kaldi7:
                performanceInput23.setText("X");
                break;
        }

        int secilenRadio8; secilenRadio8 = radioGroup8.getCheckedRadioButtonId();
        switch (secilenRadio8) {
            case R.id.gecti8:
                performanceInput24.setText("\u2714");
                break;
            case R.id.kaldi8:
                performanceInput24.setText("X");
                break;
        }

        int secilenRadio9; secilenRadio9 = radioGroup9.getCheckedRadioButtonId();
        switch (secilenRadio9) {
            case R.id.gecti9:
                performanceInput25.setText("\u2714");
                break;
            case R.id.kaldi9:
                performanceInput25.setText("X");
                break;
        }

        // Group 10 maps to field 26 (16 + 10), the last of the radio-driven fields.
        int secilenRadio10; secilenRadio10 = radioGroup10.getCheckedRadioButtonId();
        switch (secilenRadio10) {
            case R.id.gecti10:
                performanceInput26.setText("\u2714");
                break;
            case R.id.kaldi10:
                performanceInput26.setText("X");
                break;
        }


        // getActivity() is non-null here because onCreateView runs only while the fragment is
        // attached. The extras are read again each time the view is created.
        Intent intent = this.getActivity().getIntent();
        lgn = intent.getStringExtra("lgn");
        k_id = intent.getIntExtra("k_id",0);
        rap = intent.getStringExtra("rap");
        // Reset with every new view, so a recreated view loads the stored record again on its
        // first onStart instead of staying blank.
        kayitYuklendi = false;

        saveButton = (Button) view.findViewById(R.id.button8);
        // The whole listener runs on the main thread: the database insert is synchronous, and only
        // the network part moves to gonder's thread.
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This local rap hides the field of the same name: the record is saved under the
                // report number currently typed in the field, which can differ from the intent's
                // rap used to load the form.
                String rap = reportNoInput.getText().toString();
                // O1 to O50 snapshot the fifty fields for the local insert; an empty field gives
                // an empty string, not null.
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

                // The local insert and its toast happen before the upload starts, so the toast
                // reports only the local save. An upload failure or an islem false reply shows the
                // toast "Bir sorun oluştu ve form gönderilemedi!".
                DbPerformans db3 = new DbPerformans(getActivity().getApplicationContext());
                // Argument order matters: the fifty values in field order, then the report number,
                // then k_id.
                db3.cihazEkle(O1,O2,O3,O4,O5,O6,O7,O8,O9,O10,O11,O12,O13,O14,O15,O16,O17,O18,O19,O20,O21,O22,O23,O24,O25,O26,O27,O28,O29,O30,O31,O32,O33,O34,
                        O35,O36,O37,O38,O39,O40,O41,O42,O43,O44,O45,O46,O47,O48,O49,O50,rap,k_id);
                // Closed right after the single insert; a new DbPerformans is created on each
                // click.
                db3.close();
                Toast.makeText(getActivity().getApplicationContext(),"Başarıyla Eklendi.",Toast.LENGTH_LONG).show();

                // The fields are read again instead of reusing O1 to O50; nothing can change them
                // in between, because the click handler holds the main thread. The report number
                // goes out as rapor_no and lgn as firma.
                gonder(performanceInput1.getText().toString() ,performanceInput2.getText().toString(),performanceInput3.getText().toString(),performanceInput4.getText().toString(),
                        performanceInput5.getText().toString() ,performanceInput6.getText().toString(),performanceInput7.getText().toString(),performanceInput8.getText().toString(),
                        performanceInput9.getText().toString() ,performanceInput10.getText().toString(),performanceInput11.getText().toString(),performanceInput12.getText().toString(),
                        performanceInput13.getText().toString() ,performanceInput14.getText().toString(),performanceInput15.getText().toString(),performanceInput16.getText().toString(),
                        performanceInput17.getText().toString() ,performanceInput18.getText().toString(),performanceInput19.getText().toString(),performanceInput20.getText().toString(),
                        performanceInput21.getText().toString() ,performanceInput22.getText().toString(),performanceInput23.getText().toString(),performanceInput24.getText().toString(),
                        performanceInput25.getText().toString() ,performanceInput26.getText().toString(),performanceInput27.getText().toString(),performanceInput28.getText().toString(),
                        performanceInput29.getText().toString() ,performanceInput30.getText().toString(),performanceInput31.getText().toString(),performanceInput32.getText().toString(),
                        performanceInput33.getText().toString() ,performanceInput34.getText().toString(),performanceInput35.getText().toString(),performanceInput36.getText().toString(),
                        performanceInput37.getText().toString() ,performanceInput38.getText().toString(),performanceInput39.getText().toString(),performanceInput40.getText().toString(),
                        performanceInput41.getText().toString() ,performanceInput42.getText().toString(),performanceInput43.getText().toString(),performanceInput44.getText().toString(),
                        performanceInput45.getText().toString() ,performanceInput46.getText().toString(),performanceInput47.getText().toString(),performanceInput48.getText().toString(),
                        performanceInput49.getText().toString() ,performanceInput50.getText().toString(),reportNoInput.getText().toString(),lgn);
            }

        });

        // Change listeners keep fields 17 to 26 in step with the groups after creation. They
        // overwrite whatever the field holds, including a value loaded from the database in
        // onStart.
        radioGroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup1, int i) {
                // i is the newly checked id. After a clearCheck the listener receives -1, which
                // matches no case and leaves the field as it was.
                switch (i) {
                    case R.id.gecti1:
                        performanceInput17.setText("\u2714");
                        break;
                    case R.id.kaldi1:
                        performanceInput17.setText("X");
                        break;
                }
            }
        });
        radioGroup2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup2, int i) {
                switch (i) {
                    case R.id.gecti2:
                        performanceInput18.setText("\u2714");
                        break;
                    case R.id.kaldi2:
                        performanceInput18.setText("X");
                        break;
                }
            }
        });
        radioGroup3.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup3, int i) {
                switch (i) {
                    case R.id.gecti3:
                        performanceInput19.setText("\u2714");
                        break;
                    case R.id.kaldi3:
                        performanceInput19.setText("X");
                        break;
                }
            }
        });
        // Group 4 updates field 20, matching the initial pass above.
        radioGroup4.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup4, int i) {
                switch (i) {
                    case R.id.gecti4:
                        performanceInput20.setText("\u2714");
                        break;
                    case R.id.kaldi4:
                        performanceInput20.setText("X");
                        break;
                }
            }
        });
        radioGroup5.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup5, int i) {
                switch (i) {
                    case R.id.gecti5:
                        performanceInput21.setText("\u2714");
                        break;
                    case R.id.kaldi5:
                        performanceInput21.setText("X");
                        break;
                }
            }
        });
        radioGroup6.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup6, int i) {
                switch (i) {
                    case R.id.gecti6:
                        performanceInput22.setText("\u2714");
                        break;
                    case R.id.kaldi6:
                        performanceInput22.setText("X");
                        break;
                }
            }
        });
        // Group 7 updates field 23.
        radioGroup7.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup7, int i) {
                switch (i) {
                    case R.id.gecti7:
                        performanceInput23.setText("\u2714");
                        break;
                    case R.id.kaldi7:
                        performanceInput23.setText("X");
                        break;
                }
            }
        });
        radioGroup8.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup8, int i) {
                switch (i) {
                    case R.id.gecti8:
                        performanceInput24.setText("\u2714");
                        break;
                    case R.id.kaldi8:
                        performanceInput24.setText("X");
                        break;
                }
            }
        });
        radioGroup9.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup9, int i) {
                switch (i) {
                    case R.id.gecti9:
                        performanceInput25.setText("\u2714");
                        break;
                    case R.id.kaldi9:
                        performanceInput25.setText("X");
                        break;
                }
            }
        });
        // Group 10 updates field 26, the last radio-driven field.
        radioGroup10.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup10, int i) {
                switch (i) {
                    case R.id.gecti10:
                        performanceInput26.setText("\u2714");
                        break;
                    case R.id.kaldi10:
                        performanceInput26.setText("X");
                        break;
                }
            }
        });

        // No record is loaded here; that happens in onStart, after this method has returned.
        return view;
    }


    // Posts the form values to the server on a background thread.
    public void gonder (final String O1, final String O2, final String O3, final String O4, final String O5,
                        final String O6, final String O7, final String O8, final String O9, final String O10,
                        final String O11, final String O12, final String O13, final String O14, final String O15,
                        final String O16, final String O17, final String O18, final String O19, final String O20,
                        final String O21, final String O22, final String O23, final String O24, final String O25,
                        final String O26, final String O27, final String O28, final String O29, final String O30,
                        final String O31, final String O32, final String O33, final String O34, final String O35,
                        final String O36, final String O37, final String O38, final String O39, final String O40,
                        final String O41, final String O42, final String O43, final String O44, final String O45,
                        final String O46, final String O47, final String O48, final String O49, final String O50,
                        final String rapor_no, final String firma) {


        // The application context is taken on the calling thread before the new thread starts, so
        // the background code needs no activity reference. Every toast below uses this context.
        final Context baglam = getActivity().getApplicationContext();
        // Each call starts a new thread, so two quick clicks send two independent posts.
        Thread thread = new Thread() {
            @Override
            public void run() {
                // Toast.makeText needs a Looper on the calling thread, so one is prepared before
                // any toast below can be made.
                Looper.prepare();

                HttpClient httpClient = new DefaultHttpClient();
                // Only connection setup is limited, to 5000 ms; no socket read timeout is set, so
                // the wait for the reply follows the client's default.
                HttpConnectionParams.setConnectionTimeout(httpClient.getParams(), 5000);



                try {
                    // Form POST to a fixed endpoint; the address cannot be changed through this
                    // method's parameters.
                    HttpPost httpPost = new HttpPost("https://reports.example/android/performans.php");

                    // Capacity 2 is only a starting size; the list grows to hold all 52 pairs.
                    List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);


                    // Keys O1 to O50 carry the field values in the same order as the local insert.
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
                    // rapor_no and firma are the last two pairs; firma carries the lgn extra, not
                    // text typed on screen.
                    nameValuePairs.add(new BasicNameValuePair("rapor_no", rapor_no));
                    nameValuePairs.add(new BasicNameValuePair("firma", firma));

                    httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs,"UTF-8"));

                    // execute blocks this thread until the reply arrives; a connection or IO
                    // failure throws into the outer catch.
                    HttpResponse response = httpClient.execute(httpPost);

                    // The status code is not examined; the body that arrives is read and judged
                    // only by its JSON content.
                    if (response != null) {
                        InputStream is = null;
                        is = response.getEntity().getContent();
                        // The reader decodes with the platform default charset, and readLine drops
                        // line breaks. Each line is joined back with a newline, which the JSON
                        // parser treats as whitespace.
                        BufferedReader br = new BufferedReader(new InputStreamReader(is));
                        StringBuilder sb = new StringBuilder();
                        String satirlar = "";
                        // A read error mid-body is logged, and whatever text was collected is
                        // still passed to the JSON step below.
                        try {
                            while ((satirlar = br.readLine()) != null) {
                                sb.append(satirlar + "\n");
                            }

                        } catch (IOException e) {
                            e.printStackTrace();
                        } finally {
                            // The stream is closed in finally whether reading ended normally or
                            // failed.
                            try {
                                is.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        String html = sb.toString();

                        // The body must parse as a JSON array; any other text makes JSONArray
                        // throw, and the outer catch handles that. An empty array is accepted
                        // and nothing is read from it. The first element must hold a boolean under
                        // islem, otherwise getBoolean throws into the same catch.
                        JSONArray parcala = new JSONArray(html);
                        // Only element 0 is inspected; later elements are ignored. Example:
                        // [{"islem":false}] shows the failure toast, and [{"islem":true}] shows
                        // nothing.
                        if (parcala.length() > 0) {
                            JSONObject eleman = parcala.getJSONObject(0);
                            // getBoolean also accepts the strings "true" and "false" for islem;
                            // any other value throws into the outer catch.
                            Boolean islemDurumu = eleman.getBoolean("islem");
                            if(!islemDurumu){
                                // A true result shows nothing, so the user sees no message for a
                                // successful upload beyond the earlier local-save toast.
                                Toast.makeText(baglam, "Bir sorun oluştu ve form gönderilemedi!", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }


                }catch (Exception e){
                    // Every failure of the upload ends here, including no connection within 5 s, a
                    // non-JSON body or a missing islem key. It is logged and shown as a toast.
                    Log.e("Try-Catch Hatası:", "Hata: " + e);
                    // This toast is made on the background thread, which works only because
                    // Looper.prepare ran at the start of run.
                    Toast.makeText(baglam, "Bir sorun oluştu ve form gönderilemedi!", Toast.LENGTH_SHORT).show();

                }

                // quitSafely marks the queue to stop once the messages already due have been
                // handled. The following loop() runs those messages and then returns, so the
                // thread can end. In the opposite order, loop() would block with nothing to stop
                // it.
                Looper.myLooper().quitSafely();
                Looper.loop();



            }
        };
        // start returns at once, so gonder returns before the upload finishes and the caller
        // cannot see its outcome.
        thread.start();

    }

    /**
     * Sticky subscription: when onStart registers, the last posted MessageEvent is delivered even
     * if it was posted before this fragment existed. MAIN mode makes setText run on the UI thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent data) {
        // Only the report number field changes; the fifty value fields are untouched. The event is
        // not removed here, so while it stays sticky each onStart writes it again, replacing any
        // number typed since.
        reportNoInput.setText(data.getData());

    }


    /**
     * Registers for events, then loads the stored record for rap into fields 1 to 50 on the first
     * start of each view.
     */
    @Override
    public void onStart() {
        // Fragment requires the super call; leaving it out throws at runtime.
        super.onStart();
        // Registration comes before the early return, so events arrive on every start, not only
        // the first; onStop balances it with unregister. A second register without that unregister
        // would make EventBus throw.
        EventBus.getDefault().register(this);
        // Later starts, such as returning from another screen, skip the reload, so edits made in
        // the fields are kept.
        if (kayitYuklendi) return;
        // Set before the lookup, so a failed lookup is not retried on later starts of the same
        // view.
        kayitYuklendi = true;

        try {
            DbPerformans db2 = new DbPerformans(getActivity().getApplicationContext());

            // Looked up by the intent's rap. A key missing from the map gives null, which an
            // EditText shows as empty text. A null map throws on the first get and lands in the
            // catch.
            HashMap<String, String> user = db2.cihazcek2(rap);
            // Fields 17 to 26 are written here too, so a stored mark replaces the one copied from
            // the radio groups in onCreateView; the radio buttons themselves do not change.
            performanceInput1.setText(user.get("O1"));
            performanceInput2.setText(user.get("O2"));
            performanceInput3.setText(user.get("O3"));
            performanceInput4.setText(user.get("O4"));
            performanceInput5.setText(user.get("O5"));
            performanceInput6.setText(user.get("O6"));
            performanceInput7.setText(user.get("O7"));
            performanceInput8.setText(user.get("O8"));
            performanceInput9.setText(user.get("O9"));
            performanceInput10.setText(user.get("O10"));
            performanceInput11.setText(user.get("O11"));
            performanceInput12.setText(user.get("O12"));
            performanceInput13.setText(user.get("O13"));
            performanceInput14.setText(user.get("O14"));
            performanceInput15.setText(user.get("O15"));
            performanceInput16.setText(user.get("O16"));
            performanceInput17.setText(user.get("O17"));
            performanceInput18.setText(user.get("O18"));
            performanceInput19.setText(user.get("O19"));
            performanceInput20.setText(user.get("O20"));
            performanceInput21.setText(user.get("O21"));
            performanceInput22.setText(user.get("O22"));
            performanceInput23.setText(user.get("O23"));
            performanceInput24.setText(user.get("O24"));
            performanceInput25.setText(user.get("O25"));
            performanceInput26.setText(user.get("O26"));
            performanceInput27.setText(user.get("O27"));
            performanceInput28.setText(user.get("O28"));
            performanceInput29.setText(user.get("O29"));
            performanceInput30.setText(user.get("O30"));
            performanceInput31.setText(user.get("O31"));
            performanceInput32.setText(user.get("O32"));
            performanceInput33.setText(user.get("O33"));
            performanceInput34.setText(user.get("O34"));
            performanceInput35.setText(user.get("O35"));
            performanceInput36.setText(user.get("O36"));
            performanceInput37.setText(user.get("O37"));
            performanceInput38.setText(user.get("O38"));
            performanceInput39.setText(user.get("O39"));
            performanceInput40.setText(user.get("O40"));
            performanceInput41.setText(user.get("O41"));
            performanceInput42.setText(user.get("O42"));
            performanceInput43.setText(user.get("O43"));
            performanceInput44.setText(user.get("O44"));
            performanceInput45.setText(user.get("O45"));
            performanceInput46.setText(user.get("O46"));
            performanceInput47.setText(user.get("O47"));
            performanceInput48.setText(user.get("O48"));
            performanceInput49.setText(user.get("O49"));
            performanceInput50.setText(user.get("O50"));

        } catch (Exception e) {
            // Shown for any failure of the load, not only a missing record; fields filled before
            // the failure keep their new text.
            Toast.makeText(getActivity(), "Kayıt bulunamadı!", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }

    }


    /**
     * Unregisters so no sticky event reaches a stopped fragment, then returns early once the
     * record has been loaded.
     */
    @Override
    public void onStop() {
        super.onStop();
        // Matches the register in onStart; the next onStart registers again.
        EventBus.getDefault().unregister(this);
        if (kayitYuklendi) return;

        // This reload uses the same lookup by rap and the same not-found handling as onStart. It
        // runs only if onStart has not loaded the record, and after unregister, so no sticky
        // event can arrive while it fills the fields.
        try {
            DbPerformans db2 = new DbPerformans(getActivity().getApplicationContext());

            HashMap<String, String> user = db2.cihazcek2(rap);
            performanceInput1.setText(user.get("O1"));
            performanceInput2.setText(user.get("O2"));
            performanceInput3.setText(user.get("O3"));
            performanceInput4.setText(user.get("O4"));
            performanceInput5.setText(user.get("O5"));
            performanceInput6.setText(user.get("O6"));
            performanceInput7.setText(user.get("O7"));
            performanceInput8.setText(user.get("O8"));
            performanceInput9.setText(user.get("O9"));
            performanceInput10.setText(user.get("O10"));
            performanceInput11.setText(user.get("O11"));
            performanceInput12.setText(user.get("O12"));
            performanceInput13.setText(user.get("O13"));
            performanceInput14.setText(user.get("O14"));
            performanceInput15.setText(user.get("O15"));
            performanceInput16.setText(user.get("O16"));
            performanceInput17.setText(user.get("O17"));
            performanceInput18.setText(user.get("O18"));
            performanceInput19.setText(user.get("O19"));
            performanceInput20.setText(user.get("O20"));
            performanceInput21.setText(user.get("O21"));
            performanceInput22.setText(user.get("O22"));
            performanceInput23.setText(user.get("O23"));
            performanceInput24.setText(user.get("O24"));
            performanceInput25.setText(user.get("O25"));
            performanceInput26.setText(user.get("O26"));
            performanceInput27.setText(user.get("O27"));
            performanceInput28.setText(user.get("O28"));
            performanceInput29.setText(user.get("O29"));
            performanceInput30.setText(user.get("O30"));
            performanceInput31.setText(user.get("O31"));
            performanceInput32.setText(user.get("O32"));
            performanceInput33.setText(user.get("O33"));
            performanceInput34.setText(user.get("O34"));
            performanceInput35.setText(user.get("O35"));
            performanceInput36.setText(user.get("O36"));
            performanceInput37.setText(user.get("O37"));
            performanceInput38.setText(user.get("O38"));
            performanceInput39.setText(user.get("O39"));
            performanceInput40.setText(user.get("O40"));
            performanceInput41.setText(user.get("O41"));
            performanceInput42.setText(user.get("O42"));
            performanceInput43.setText(user.get("O43"));
            performanceInput44.setText(user.get("O44"));
            performanceInput45.setText(user.get("O45"));
            performanceInput46.setText(user.get("O46"));
            performanceInput47.setText(user.get("O47"));
            performanceInput48.setText(user.get("O48"));
            performanceInput49.setText(user.get("O49"));
            performanceInput50.setText(user.get("O50"));

        } catch (Exception e) {
            // getActivity() is still non-null here, because onStop runs before the fragment
            // detaches.
            Toast.makeText(getActivity(), "Kayıt bulunamadı!", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }

    }

}
