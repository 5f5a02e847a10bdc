/*
 * Shows a measurement form of fifty text fields and a report number, stores it locally and uploads
 * it to a server. onCreateView binds the fields, lets eight radio groups write a check mark or X
 * into fields 9 to 16, and reads the lgn, k_id and rap extras from the hosting activity's intent.
 * A tap on the save button copies all fields into a new local record through
 * DbPerformans.cihazEkle, shows a success toast, and then hands the same values to gonder, which
 * posts them on a background thread and checks the JSON reply. onStart registers for a sticky
 * MessageEvent that sets the report number, and on the first start of a fragment instance it fills
 * the fields from the record that cihazcek2 returns for rap; onStop unregisters. The views are
 * bound in onCreateView, so the lifecycle and event methods rely on it having run first.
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

public class MORG_UNITESI extends Fragment {

    /**
     * Field N is bound to layout id editTextN and travels under the key "ON", both in the map read
     * in onStart and in the POST built by gonder; reportNumberField is bound to editText51 and is
     * not a fifty-first value. Fields 9 to 16 are also written by the radio groups, so their text
     * is either typed, loaded, or a mark.
     */
    EditText reportNumberField, performanceValue1, performanceValue2, performanceValue3, performanceValue4, performanceValue5, performanceValue6, performanceValue7,
            performanceValue8, performanceValue9, performanceValue10, performanceValue11, performanceValue12, performanceValue13, performanceValue14, performanceValue15, performanceValue16,
            performanceValue17, performanceValue18, performanceValue19, performanceValue20, performanceValue21, performanceValue22, performanceValue23, performanceValue24, performanceValue25, performanceValue26, performanceValue27, performanceValue28, performanceValue29, performanceValue30, performanceValue31, performanceValue32,
            performanceValue33, performanceValue34, performanceValue35, performanceValue36, performanceValue37, performanceValue38, performanceValue39, performanceValue40, performanceValue41, performanceValue42, performanceValue43, performanceValue44, performanceValue45, performanceValue46, performanceValue47,
            performanceValue48, performanceValue49, performanceValue50;

    /**
     * Read from the "k_id" intent extra, which gives 0 when the extra is absent, and passed
     * unchanged as the last argument of every local insert.
     */
    int k_id;
    /**
     * Starts false for each new fragment instance and is set to true by the first onStart, so the
     * stored record is loaded into the fields at most once per instance.
     */
    boolean kayitYuklendi;
    /**
     * lgn comes from the "lgn" extra and is sent as the "firma" parameter; rap comes from the
     * "rap" extra and is only the lookup key for cihazcek2. getStringExtra gives null for an
     * absent extra, and that null is what is passed on.
     */
    String lgn, rap;

    Button saveButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the returned view to container
        // itself; attaching it here as well would give the view a second parent.
        View myView = inflater.inflate(R.layout.z_morg_unitesi, container, false);

        // The groups are locals; after this method only their listeners refer to them, and the
        // fields they drive are kept as members.
        RadioGroup rg1, rg2, rg3, rg4, rg5, rg6, rg7, rg8;

        // Group i drives field 8 + i, so group 1 marks performanceValue9 and group 8 marks
        // performanceValue16; ids gectiN and kaldiN are the two buttons of group N.
        rg1 = (RadioGroup) myView.findViewById(R.id.radioGroup1);
        rg2 = (RadioGroup) myView.findViewById(R.id.radioGroup2);
        rg3 = (RadioGroup) myView.findViewById(R.id.radioGroup3);
        rg4 = (RadioGroup) myView.findViewById(R.id.radioGroup4);
        rg5 = (RadioGroup) myView.findViewById(R.id.radioGroup5);
        rg6 = (RadioGroup) myView.findViewById(R.id.radioGroup6);
        rg7 = (RadioGroup) myView.findViewById(R.id.radioGroup7);
        rg8 = (RadioGroup) myView.findViewById(R.id.radioGroup8);

        reportNumberField = myView.findViewById(R.id.editText51);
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

        // Copies any button already checked in the layout into its field before the listeners are
        // attached, since a listener only reacts to later changes. getCheckedRadioButtonId gives
        // -1 when nothing is checked, matching neither case, so the field keeps its layout text;
        // if gecti1 is checked, field 9 shows the check mark.
        final int secilenRadio1 = rg1.getCheckedRadioButtonId();

        switch (secilenRadio1) {

            case R.id.gecti1:
                performanceValue9.setText("\u2714");
                break;
            case R.id.kaldi1:
                performanceValue9.setText("X");
                break;

        }

        final int secilenRadio2 = rg2.getCheckedRadioButtonId();

        switch (secilenRadio2) {

            case R.id.gecti2:
                performanceValue10.setText("\u2714");
                break;
            case R.id.kaldi2:
                performanceValue10.setText("X");
                break;

        }

        final int secilenRadio3 = rg3.getCheckedRadioButtonId();

        switch (secilenRadio3) {

            case R.id.gecti3:
                performanceValue11.setText("\u2714");
                break;
            case R.id.kaldi3:
                performanceValue11.setText("X");
                break;

        }

        final int secilenRadio4 = rg4.getCheckedRadioButtonId();

        switch (secilenRadio4) {

            case R.id.gecti4:
                performanceValue12.setText("\u2714");
                break;
            case R.id.kaldi4:
                performanceValue12.setText("X");
                break;

        }

        final int secilenRadio5 = rg5.getCheckedRadioButtonId();

        switch (secilenRadio5) {

            case R.id.gecti5:
                performanceValue13.setText("\u2714");
                break;
            case R.id.kaldi5:
                performanceValue13.setText("X");
                break;

        }

        final int secilenRadio6 = rg6.getCheckedRadioButtonId();

        switch (secilenRadio6) {

            case R.id.gecti6:
                performanceValue14.setText("\u2714");
                break;
            case R.id.kaldi6:
                performanceValue14.setText("X");
                break;

        }

        final int secilenRadio7 = rg7.getCheckedRadioButtonId();

        switch (secilenRadio7) {

            case R.id.gecti7:
                performanceValue15.setText("\u2714");
                break;
            case R.id.kaldi7:
                performanceValue15.setText("X");
                break;

        }

        // Same sync for the last group: group 8 sets field 16.
        final int secilenRadio8 = rg8.getCheckedRadioButtonId();

        switch (secilenRadio8) {

            case R.id.gecti8:
                performanceValue16.setText("\u2714");
                break;
            case R.id.kaldi8:
                performanceValue16.setText("X");
                break;

        }

        // The extras are read from the hosting activity's intent each time the view is created, so
        // a recreated view picks them up again.
        Intent intent = getActivity().getIntent();

        lgn = intent.getStringExtra("lgn");
        k_id = intent.getIntExtra("k_id", 0);
        rap = intent.getStringExtra("rap");

        saveButton = (Button) myView.findViewById(R.id.button8);

        saveButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // This local rap shadows the member rap, so the saved and uploaded report number
                // is what is typed in reportNumberField at tap time, while the member rap stays
                // the lookup key used by onStart.
                String rap = reportNumberField.getText().toString();
                // Values are read in field order, so o9 to o16 hold the check mark, X, or whatever
                // text those fields carry at tap time.
                String o1 = performanceValue1.getText().toString();
                String o2 = performanceValue2.getText().toString();
                String o3 = performanceValue3.getText().toString();
                String o4 = performanceValue4.getText().toString();
                String o5 = performanceValue5.getText().toString();
                String o6 = performanceValue6.getText().toString();
                String o7 = performanceValue7.getText().toString();
                String o8 = performanceValue8.getText().toString();
                String o9 = performanceValue9.getText().toString();
                String o10 = performanceValue10.getText().toString();
                String o11 = performanceValue11.getText().toString();
                String o12 = performanceValue12.getText().toString();
                String o13 = performanceValue13.getText().toString();
                String o14 = performanceValue14.getText().toString();
                String o15 = performanceValue15.getText().toString();
                String o16 = performanceValue16.getText().toString();
                String o17 = performanceValue17.getText().toString();
                String o18 = performanceValue18.getText().toString();
                String o19 = performanceValue19.getText().toString();
                String o20 = performanceValue20.getText().toString();
                String o21 = performanceValue21.getText().toString();
                String o22 = performanceValue22.getText().toString();
                String o23 = performanceValue23.getText().toString();
                String o24 = performanceValue24.getText().toString();
                String o25 = performanceValue25.getText().toString();
                String o26 = performanceValue26.getText().toString();
                String o27 = performanceValue27.getText().toString();
                String o28 = performanceValue28.getText().toString();
                String o29 = performanceValue29.getText().toString();
                String o30 = performanceValue30.getText().toString();
                String o31 = performanceValue31.getText().toString();
                String o32 = performanceValue32.getText().toString();
                String o33 = performanceValue33.getText().toString();
                String o34 = performanceValue34.getText().toString();
                String o35 = performanceValue35.getText().toString();
                String o36 = performanceValue36.getText().toString();
                String o37 = performanceValue37.getText().toString();
                String o38 = performanceValue38.getText().toString();
                String o39 = performanceValue39.getText().toString();
                String o40 = performanceValue40.getText().toString();
                String o41 = performanceValue41.getText().toString();
                String o42 = performanceValue42.getText().toString();
                String o43 = performanceValue43.getText().toString();
                String o44 = performanceValue44.getText().toString();
                String o45 = performanceValue45.getText().toString();
                String o46 = performanceValue46.getText().toString();
                String o47 = performanceValue47.getText().toString();
                String o48 = performanceValue48.getText().toString();
                String o49 = performanceValue49.getText().toString();
                String o50 = performanceValue50.getText().toString();

                // A new helper is opened for each tap and closed right after the single insert, on
                // the main thread.
                DbPerformans db3 = new DbPerformans(getActivity().getApplicationContext());

                // Argument order is the fifty values, then the report number, then k_id, and it
                // must match the parameter order of cihazEkle.
                db3.cihazEkle(o1, o2, o3, o4, o5, o6, o7, o8, o9, o10, o11, o12, o13, o14, o15, o16, o17, o18, o19, o20, o21, o22, o23, o24,
                        o25, o26, o27, o28, o29, o30, o31, o32, o33, o34, o35, o36, o37, o38, o39, o40, o41, o42, o43, o44, o45, o46,
                        o47, o48, o49, o50, rap, k_id);

                // Closed before the upload starts, because gonder only uses the strings passed to
                // it and never touches the database.
                db3.close();

                // This toast reports the local insert only. A failed upload or an islem false
                // reply shows the toast "Bir sorun oluştu ve form gönderilemedi!".
                Toast.makeText(getActivity().getApplicationContext(), "Başarıyla Eklendi.", Toast.LENGTH_LONG).show();

                // The fields are read again rather than reusing o1 to o50; both reads happen on
                // the main thread with no change in between, so the same strings are sent. lgn
                // goes in the firma position and may be null when the extra was absent.
                gonder(performanceValue1.getText().toString(), performanceValue2.getText().toString(), performanceValue3.getText().toString(),
                        performanceValue4.getText().toString(), performanceValue5.getText().toString(), performanceValue6.getText().toString(),
                        performanceValue7.getText().toString(), performanceValue8.getText().toString(), performanceValue9.getText().toString(),
                        performanceValue10.getText().toString(), performanceValue11.getText().toString(), performanceValue12.getText().toString(),
                        performanceValue13.getText().toString(), performanceValue14.getText().toString(), performanceValue15.getText().toString(),
                        performanceValue16.getText().toString(), performanceValue17.getText().toString(), performanceValue18.getText().toString(),
                        performanceValue19.getText().toString(), performanceValue20.getText().toString(), performanceValue21.getText().toString(),
                        performanceValue22.getText().toString(), performanceValue23.getText().toString(), performanceValue24.getText().toString(),
                        performanceValue25.getText().toString(), performanceValue26.getText().toString(), performanceValue27.getText().toString(),
                        performanceValue28.getText().toString(), performanceValue29.getText().toString(), performanceValue30.getText().toString(),
                        performanceValue31.getText().toString(), performanceValue32.getText().toString(), performanceValue33.getText().toString(),
                        performanceValue34.getText().toString(), performanceValue35.getText().toString(), performanceValue36.getText().toString(),
                        performanceValue37.getText().toString(), performanceValue38.getText().toString(), performanceValue39.getText().toString(),
                        performanceValue40.getText().toString(), performanceValue41.getText().toString(), performanceValue42.getText().toString(),
                        performanceValue43.getText().toString(), performanceValue44.getText().toString(), performanceValue45.getText().toString(),
                        performanceValue46.getText().toString(), performanceValue47.getText().toString(), performanceValue48.getText().toString(),
                        performanceValue49.getText().toString(), performanceValue50.getText().toString(), reportNumberField.getText().toString(), lgn);

            }
        });

        // Each listener overwrites its field on every new pick, replacing any text typed or loaded
        // there. A cleared group reports -1, which matches no case, so the field keeps its last
        // mark.
        rg1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup rg1, int checkid) {

                switch (checkid) {

                    case R.id.gecti1:
                        performanceValue9.setText("\u2714");
                        break;
                    case R.id.kaldi1:
                        performanceValue9.setText("X");
                        break;

                }

            }
        });

        rg2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup rg2, int checkid) {

                switch (checkid) {

                    case R.id.gecti2:
                        performanceValue10.setText("\u2714");
                        break;
                    case R.id.kaldi2:
                        performanceValue10.setText("X");
                        break;

                }

            }
        });

        rg3.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup rg3, int checkid) {

                switch (checkid) {

                    case R.id.gecti3:
                        performanceValue11.setText("\u2714");
                        break;
                    case R.id.kaldi3:
                        performanceValue11.setText("X");
                        break;

                }

            }
        });

        rg4.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup rg4, int checkid) {

                switch (checkid) {

                    case R.id.gecti4:
                        performanceValue12.setText("\u2714");
                        break;
                    case R.id.kaldi4:
                        performanceValue12.setText("X");
                        break;

                }

            }
        });

        rg5.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup rg5, int checkid) {

                switch (checkid) {

                    case R.id.gecti5:
                        performanceValue13.setText("\u2714");
                        break;
                    case R.id.kaldi5:
                        performanceValue13.setText("X");
                        break;

                }

            }
        });

        rg6.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup rg6, int checkid) {

                switch (checkid) {

                    case R.id.gecti6:
                        performanceValue14.setText("\u2714");
                        break;
                    case R.id.kaldi6:
                        performanceValue14.setText("X");
                        break;

                }

            }
        });

        rg7.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup rg7, int checkid) {

                switch (checkid) {

                    case R.id.gecti7:
                        performanceValue15.setText("\u2714");
                        break;
                    case R.id.kaldi7:
                        performanceValue15.setText("X");
                        break;

                }

            }
        });

        // Last listener: picks in group 8 overwrite field 16.
        rg8.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup rg8, int checkid) {

                switch (checkid) {

                    case R.id.gecti8:
                        performanceValue16.setText("\u2714");
                        break;
                    case R.id.kaldi8:
                        performanceValue16.setText("X");
                        break;

                }

            }
        });

        // All member views are assigned by this point, which onStart and onEvent depend on.
        return myView;

    }

    /**
     * Builds a URL-encoded POST on its own thread, because Android does not allow network calls on
     * the main thread. The parameters are final so the anonymous Thread can capture them. Errors
     * are logged. An upload failure or an islem false reply shows the toast "Bir sorun oluştu ve
     * form gönderilemedi!", and nothing is returned to the caller.
     */
    public void gonder(final String o1, final String o2, final String o3, final String o4, final String o5, final String o6, final String o7,
                       final String o8, final String o9, final String o10, final String o11, final String o12, final String o13, final String o14, final String o15,
                       final String o16, final String o17, final String o18, final String o19, final String o20, final String o21, final String o22, final String o23,
                       final String o24, final String o25, final String o26, final String o27, final String o28, final String o29, final String o30, final String o31,
                       final String o32, final String o33, final String o34, final String o35, final String o36, final String o37, final String o38, final String o39,
                       final String o40, final String o41, final String o42, final String o43, final String o44, final String o45, final String o46, final String o47,
                       final String o48, final String o49, final String o50, final String rap, final String firma) {
        // Taken on the calling thread before the thread starts, so the background code uses this
        // application context and never calls getActivity while the request is in flight.
        final Context baglam = getActivity().getApplicationContext();
        Thread sendMessageThread = new Thread() {
            @Override
            public void run() {
                HttpClient Client = null;
                // Gives this new thread a message queue, which Toast.makeText needs when called
                // off the main thread; each call to gonder creates a fresh thread, so prepare runs
                // once per thread.
                Looper.prepare();
                Client = new DefaultHttpClient();
                // Only connecting is limited, to 5000 ms (5 seconds); this line sets no limit on
                // waiting for the reply.
                HttpConnectionParams.setConnectionTimeout(Client.getParams(), 5000);
                try {
                    HttpPost httppost = new HttpPost("https://app.example/android/performans.php");
                    // The capacity of 2 is only a starting size; the list grows to hold all 52
                    // pairs, fifty values plus rapor_no and firma.
                    List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
                    // Keys O1 to O50 are the same keys onStart reads from the stored record, so
                    // one field keeps one name locally and on the server.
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
                    nameValuePairs.add(new BasicNameValuePair("rapor_no", rap));
                    nameValuePairs.add(new BasicNameValuePair("firma", firma));
                    // UTF-8 encoding keeps Turkish letters and the check mark intact in the form
                    // body; the check mark U+2714, for example, is sent as %E2%9C%94.
                    httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
                    // Blocks this background thread until a reply arrives or an exception is
                    // thrown; a timeout or missing network goes straight to the outer catch.
                    HttpResponse response = Client.execute(httppost);
                    String result = "";
                    if (response != null) {
                        StringBuilder str = new StringBuilder();
                        InputStream inputStream = response.getEntity().getContent();
                        // No charset is given, so the platform default is used, which on Android
                        // is UTF-8.
                        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                        try {
                            String Line = "";
                            // Every line is re-joined with "\n", so the text always ends in a
                            // newline; JSONArray skips surrounding whitespace, so this does not
                            // affect parsing.
                            while ((Line = reader.readLine()) != null) {
                                str.append(Line + "\n");
                            }
                        } catch (IOException e) {
                            // A read error is only printed; whatever text was read so far is still
                            // parsed below, and a cut-off body then makes JSONArray throw into the
                            // outer catch.
                            e.printStackTrace();
                        } finally {
                            try {
                                // Closed in finally so the stream is released whether or not
                                // reading failed.
                                inputStream.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        result = str.toString();
                        // Throws JSONException when the body is not a JSON array, which leads to
                        // the outer catch and its toast. For example, [{"islem":true}] shows
                        // nothing, [{"islem":false}] shows the toast, and an object such as {}
                        // throws.
                        JSONArray json = new JSONArray(result);
                        // An empty array is accepted without further checks. Otherwise the first
                        // element must have a boolean "islem". If it is missing or not a boolean,
                        // getBoolean throws and the error is logged. A false value shows the toast.
                        if (json.length() > 0) {
                            JSONObject obj = json.getJSONObject(0);
                            if(!obj.getBoolean("islem")){
                                Toast.makeText(baglam, "Bir sorun oluştu ve form gönderilemedi!", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                } catch (Exception ex) {
                    // The catch covers every step in the try, so a connection, encoding, read or
                    // JSON failure ends in one log line and the same toast. The HTTP status is not
                    // read, so only the body decides the outcome.
                    Log.e("Try-Catch Hatası:", "Hata: " + ex);
                    Toast.makeText(baglam, "Bir sorun oluştu ve form gönderilemedi!", Toast.LENGTH_SHORT).show();
                }
                // Looper.loop does not return until the looper is quit, so it is quit first.
                Looper.myLooper().quit();
                Looper.loop();
            }
        };
        // start returns at once, so gonder and the click handler finish before the request does,
        // and the success toast always appears before any failure toast.
        sendMessageThread.start();
    }

    /**
     * sticky means the latest MessageEvent posted before this fragment registered is still
     * delivered when it registers; MAIN runs the handler on the UI thread, which setText requires.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // Only the report number field is set; the fifty value fields are left as they are.
        reportNumberField.setText(event.getData());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration happens before the load below, so a sticky event sets reportNumberField
        // first; the load writes only the fifty value fields and leaves that value in place. Each
        // register is paired with the unregister in onStop, since EventBus rejects a second
        // register of the same subscriber.
        EventBus.getDefault().register(this);
        if (kayitYuklendi) return;
        // The flag is set before the lookup, so a failed lookup is not retried on later starts and
        // "Kayıt bulunamadı!" shows at most once per instance.
        kayitYuklendi = true;
        try {
            DbPerformans db = new DbPerformans(getActivity().getApplicationContext());

            // A map without a key gives null, and TextView.setText(null) shows empty text. Any
            // exception from the lookup, including a null map, goes to the catch. Fields 9 to 16
            // loaded here replace the marks set from the radio groups in onCreateView, while the
            // radio buttons keep their state.
            HashMap<String, String> list = db.cihazcek2(rap);
            performanceValue1.setText(list.get("O1"));
            performanceValue2.setText(list.get("O2"));
            performanceValue3.setText(list.get("O3"));
            performanceValue4.setText(list.get("O4"));
            performanceValue5.setText(list.get("O5"));
            performanceValue6.setText(list.get("O6"));
            performanceValue7.setText(list.get("O7"));
            performanceValue8.setText(list.get("O8"));
            performanceValue9.setText(list.get("O9"));
            performanceValue10.setText(list.get("O10"));
            performanceValue11.setText(list.get("O11"));
            performanceValue12.setText(list.get("O12"));
            performanceValue13.setText(list.get("O13"));
            performanceValue14.setText(list.get("O14"));
            performanceValue15.setText(list.get("O15"));
            performanceValue16.setText(list.get("O16"));
            performanceValue17.setText(list.get("O17"));
            performanceValue18.setText(list.get("O18"));
            performanceValue19.setText(list.get("O19"));
            performanceValue20.setText(list.get("O20"));
            performanceValue21.setText(list.get("O21"));
            performanceValue22.setText(list.get("O22"));
            performanceValue23.setText(list.get("O23"));
            performanceValue24.setText(list.get("O24"));
            performanceValue25.setText(list.get("O25"));
            performanceValue26.setText(list.get("O26"));
            performanceValue27.setText(list.get("O27"));
            performanceValue28.setText(list.get("O28"));
            performanceValue29.setText(list.get("O29"));
            performanceValue30.setText(list.get("O30"));
            performanceValue31.setText(list.get("O31"));
            performanceValue32.setText(list.get("O32"));
            performanceValue33.setText(list.get("O33"));
            performanceValue34.setText(list.get("O34"));
            performanceValue35.setText(list.get("O35"));
            performanceValue36.setText(list.get("O36"));
            performanceValue37.setText(list.get("O37"));
            performanceValue38.setText(list.get("O38"));
            performanceValue39.setText(list.get("O39"));
            performanceValue40.setText(list.get("O40"));
            performanceValue41.setText(list.get("O41"));
            performanceValue42.setText(list.get("O42"));
            performanceValue43.setText(list.get("O43"));
            performanceValue44.setText(list.get("O44"));
            performanceValue45.setText(list.get("O45"));
            performanceValue46.setText(list.get("O46"));
            performanceValue47.setText(list.get("O47"));
            performanceValue48.setText(list.get("O48"));
            performanceValue49.setText(list.get("O49"));
            performanceValue50.setText(list.get("O50"));

        } catch (Exception e) {
            // The activity is passed as the toast context here, since this runs on the main thread
            // while the fragment is attached.
            Toast.makeText(getActivity(), "Kayıt bulunamadı!", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregistering runs on every stop, before the early return below, so the register call in
        // the next onStart finds this fragment unregistered.
        EventBus.getDefault().unregister(this);
        if (kayitYuklendi) return;
        try {
            // This reloads the same stored record only if onStart has not already loaded it. Text
            // that was typed but not saved is kept through a stop and start cycle.
            DbPerformans db = new DbPerformans(getActivity().getApplicationContext());

            HashMap<String, String> list = db.cihazcek2(rap);
            performanceValue1.setText(list.get("O1"));
            performanceValue2.setText(list.get("O2"));
            performanceValue3.setText(list.get("O3"));
            performanceValue4.setText(list.get("O4"));
            performanceValue5.setText(list.get("O5"));
            performanceValue6.setText(list.get("O6"));
            performanceValue7.setText(list.get("O7"));
            performanceValue8.setText(list.get("O8"));
            performanceValue9.setText(list.get("O9"));
            performanceValue10.setText(list.get("O10"));
            performanceValue11.setText(list.get("O11"));
            performanceValue12.setText(list.get("O12"));
            performanceValue13.setText(list.get("O13"));
            performanceValue14.setText(list.get("O14"));
            performanceValue15.setText(list.get("O15"));
            performanceValue16.setText(list.get("O16"));
            performanceValue17.setText(list.get("O17"));
            performanceValue18.setText(list.get("O18"));
            performanceValue19.setText(list.get("O19"));
            performanceValue20.setText(list.get("O20"));
            performanceValue21.setText(list.get("O21"));
            performanceValue22.setText(list.get("O22"));
            performanceValue23.setText(list.get("O23"));
            performanceValue24.setText(list.get("O24"));
            performanceValue25.setText(list.get("O25"));
            performanceValue26.setText(list.get("O26"));
            performanceValue27.setText(list.get("O27"));
            performanceValue28.setText(list.get("O28"));
            performanceValue29.setText(list.get("O29"));
            performanceValue30.setText(list.get("O30"));
            performanceValue31.setText(list.get("O31"));
            performanceValue32.setText(list.get("O32"));
            performanceValue33.setText(list.get("O33"));
            performanceValue34.setText(list.get("O34"));
            performanceValue35.setText(list.get("O35"));
            performanceValue36.setText(list.get("O36"));
            performanceValue37.setText(list.get("O37"));
            performanceValue38.setText(list.get("O38"));
            performanceValue39.setText(list.get("O39"));
            performanceValue40.setText(list.get("O40"));
            performanceValue41.setText(list.get("O41"));
            performanceValue42.setText(list.get("O42"));
            performanceValue43.setText(list.get("O43"));
            performanceValue44.setText(list.get("O44"));
            performanceValue45.setText(list.get("O45"));
            performanceValue46.setText(list.get("O46"));
            performanceValue47.setText(list.get("O47"));
            performanceValue48.setText(list.get("O48"));
            performanceValue49.setText(list.get("O49"));
            performanceValue50.setText(list.get("O50"));

        } catch (Exception e) {
            // This toast can appear while the fragment is stopping only if onStart has not loaded
            // the record and the lookup here fails.
            Toast.makeText(getActivity(), "Kayıt bulunamadı!", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

}
