/*
 * Builds a form screen with fifty text fields, a report-number field and seven pass/fail radio
 * groups, stores what the user entered in a local database and then posts the same values to a web
 * endpoint. onCreateView binds the views, mirrors each radio group's choice as a "✔" or "X" mark
 * into one of seven result fields, and wires the save button. The button handler writes the record
 * through DbPerformans, then hands a second snapshot of the fields to gonder, which sends them on
 * a background thread and reports failures by toast. onStart registers with EventBus and fills the
 * fields from the stored record selected by the rap intent extra; the kayitYuklendi flag, shared
 * by onStart and onStop, limits that load to once per fragment instance. A sticky MessageEvent
 * sets the report number each time the fragment registers.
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
 * Every view reference is kept as a field so the click handler, the lifecycle loaders and the
 * event callback reach the same widgets; all of it runs on the main thread except the body of the
 * thread started in gonder.
 */
public class AGIRLIK_UZUNLUK_OLCER extends Fragment {

    /**
     * Seven pass/fail groups; group n only ever writes the result field sonucn, through its gecti
     * n and kaldi n buttons.
     */
    RadioGroup radioGr, radioGr2, radioGr3, radioGr4, radioGr5, radioGr6, radioGr7;
    /**
     * sonuc1..sonuc7 look up editText29..editText35, the same ids that O29..O35 use below, so each
     * pair refers to one view; the marks written by the radio groups are therefore what gets saved
     * and sent as fields 29 to 35.
     */
    EditText sonuc1, sonuc2, sonuc3, sonuc4, sonuc5, sonuc6, sonuc7;
    /**
     * O1..O50 bind to editText1..editText50 and raporNo to editText51; field n is stored and
     * loaded under map key "On" and posted as form parameter "On".
     */
    EditText O1, O2, O3, O4, O5, O6, O7, O8, O9, O10, O11, O12, O13, O14, O15, O16, O17, O18, O19, O20, O21,
            O22, O23, O24, O25, O26, O27, O28, O29, O30, O31, O32, O33, O34, O35, O36, O37, O38, O39, O40,
            O41, O42, O43, O44, O45, O46, O47, O48, O49, O50, raporNo;
    /**
     * Both come from the hosting activity's intent: lgn is posted as the "firma" parameter, rap
     * selects which stored record onStart loads.
     */
    String lgn, rap;
    /**
     * Read with a default of 0 when the intent has no "k_id" extra; it is passed as the last
     * argument of cihazEkle and not sent over the network.
     */
    int k_id;
    /**
     * False for each new fragment instance; onStart sets it to true before trying the load, so a
     * load that throws is not retried on later starts, and the fields keep whatever the user typed
     * across stop and start.
     */
    boolean kayitYuklendi;

    /**
     * Save button; its click handler is the only path that writes to the database and starts a
     * network send.
     */
    Button b4;

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the Fragment framework attaches the returned view to the
        // container itself; adding it here as well would attach it twice.
        final View rootView = inflater.inflate(R.layout.z_agirlik_uzunluk_olcer, container, false);

        radioGr = rootView.findViewById(R.id.radioGroup);
        radioGr2 = rootView.findViewById(R.id.radioGroup2);
        radioGr3 = rootView.findViewById(R.id.radioGroup3);
        radioGr4 = rootView.findViewById(R.id.radioGroup4);
        radioGr5 = rootView.findViewById(R.id.radioGroup5);
        radioGr6 = rootView.findViewById(R.id.radioGroup6);
        radioGr7 = rootView.findViewById(R.id.radioGroup7);
        raporNo = rootView.findViewById(R.id.editText51);
        O1 = rootView.findViewById(R.id.editText1);
        O2 = rootView.findViewById(R.id.editText2);
        O3 = rootView.findViewById(R.id.editText3);
        O4 = rootView.findViewById(R.id.editText4);
        O5 = rootView.findViewById(R.id.editText5);
        O6 = rootView.findViewById(R.id.editText6);
        O7 = rootView.findViewById(R.id.editText7);
        O8 = rootView.findViewById(R.id.editText8);
        O9 = rootView.findViewById(R.id.editText9);
        O10 = rootView.findViewById(R.id.editText10);
        O11 = rootView.findViewById(R.id.editText11);
        O12 = rootView.findViewById(R.id.editText12);
        O13 = rootView.findViewById(R.id.editText13);
        O14 = rootView.findViewById(R.id.editText14);
        O15 = rootView.findViewById(R.id.editText15);
        O16 = rootView.findViewById(R.id.editText16);
        O17 = rootView.findViewById(R.id.editText17);
        O18 = rootView.findViewById(R.id.editText18);
        O19 = rootView.findViewById(R.id.editText19);
        O20 = rootView.findViewById(R.id.editText20);
        O21 = rootView.findViewById(R.id.editText21);
        O22 = rootView.findViewById(R.id.editText22);
        O23 = rootView.findViewById(R.id.editText23);
        O24 = rootView.findViewById(R.id.editText24);
        O25 = rootView.findViewById(R.id.editText25);
        O26 = rootView.findViewById(R.id.editText26);
        O27 = rootView.findViewById(R.id.editText27);
        O28 = rootView.findViewById(R.id.editText28);
        O29 = rootView.findViewById(R.id.editText29);
        O30 = rootView.findViewById(R.id.editText30);
        O31 = rootView.findViewById(R.id.editText31);
        O32 = rootView.findViewById(R.id.editText32);
        O33 = rootView.findViewById(R.id.editText33);
        O34 = rootView.findViewById(R.id.editText34);
        O35 = rootView.findViewById(R.id.editText35);
        O36 = rootView.findViewById(R.id.editText36);
        O37 = rootView.findViewById(R.id.editText37);
        O38 = rootView.findViewById(R.id.editText38);
        O39 = rootView.findViewById(R.id.editText39);
        O40 = rootView.findViewById(R.id.editText40);
        O41 = rootView.findViewById(R.id.editText41);
        O42 = rootView.findViewById(R.id.editText42);
        O43 = rootView.findViewById(R.id.editText43);
        O44 = rootView.findViewById(R.id.editText44);
        O45 = rootView.findViewById(R.id.editText45);
        O46 = rootView.findViewById(R.id.editText46);
        O47 = rootView.findViewById(R.id.editText47);
        O48 = rootView.findViewById(R.id.editText48);
        O49 = rootView.findViewById(R.id.editText49);
        O50 = rootView.findViewById(R.id.editText50);

        // These lookups hit ids already bound to O29..O35, so from here on sonuc1 and O29 (and so
        // on up to sonuc7 and O35) are the same EditText object.
        sonuc1 = rootView.findViewById(R.id.editText29);
        sonuc2 = rootView.findViewById(R.id.editText30);
        sonuc3 = rootView.findViewById(R.id.editText31);
        sonuc4 = rootView.findViewById(R.id.editText32);
        sonuc5 = rootView.findViewById(R.id.editText33);
        sonuc6 = rootView.findViewById(R.id.editText34);
        sonuc7 = rootView.findViewById(R.id.editText35);



        // Initial sync before any listener exists: getCheckedRadioButtonId returns -1 when no
        // button is checked, which falls to default and leaves the result field with its layout
        // text. If the layout pre-checks kaldi1, for example, sonuc1 shows "X" as soon as the view
        // is built.
        int cekiliRadio = radioGr.getCheckedRadioButtonId();
        switch (cekiliRadio) {
            case R.id.gecti1:
                this.sonuc1.setText("✔");
                break;
            case R.id.kaldi1:
                this.sonuc1.setText("X");
                break;
            default:
                break;
        }

        // Groups 2 to 7 repeat the same initial sync, each with its own gecti/kaldi ids and its
        // own result field.
        int cekiliRadio2 = radioGr2.getCheckedRadioButtonId();
        switch (cekiliRadio2) {
            case R.id.gecti2:
                this.sonuc2.setText("✔");
                break;
            case R.id.kaldi2:
                this.sonuc2.setText("X");
                break;
            default:
                break;
        }

        int cekiliRadio3 = radioGr3.getCheckedRadioButtonId();
        switch (cekiliRadio3) {
            case R.id.gecti3:
                this.sonuc3.setText("✔");
                break;
            case R.id.kaldi3:
                this.sonuc3.setText("X");
                break;
            default:
                break;
        }

        int cekiliRadio4 = radioGr4.getCheckedRadioButtonId();
        switch (cekiliRadio4) {
            case R.id.gecti4:
                this.sonuc4.setText("✔");
                break;
            case R.id.kaldi4:
                this.sonuc4.setText("X");
                break;
            default:
                break;
        }

        int cekiliRadio5 = radioGr5.getCheckedRadioButtonId();
        switch (cekiliRadio5) {
            case R.id.gecti5:
                this.sonuc5.setText("✔");
                break;
            case R.id.kaldi5:
                this.sonuc5.setText("X");
                break;
            default:
                break;
        }

        int cekiliRadio6 = radioGr6.getCheckedRadioButtonId();
        switch (cekiliRadio6) {
            case R.id.gecti6:
                this.sonuc6.setText("✔");
                break;
            case R.id.kaldi6:
                this.sonuc6.setText("X");
                break;
            default:
                break;
        }

        int cekiliRadio7 = radioGr7.getCheckedRadioButtonId();
        switch (cekiliRadio7) {
            case R.id.gecti7:
                this.sonuc7.setText("✔");
                break;
            case R.id.kaldi7:
                this.sonuc7.setText("X");
                break;
            default:
                break;
        }

        // getActivity is the host here because onCreateView only runs while the fragment is
        // attached; a missing string extra leaves lgn or rap null, and a missing k_id leaves 0.
        Intent intent = getActivity().getIntent();
        lgn = intent.getStringExtra("lgn");
        k_id = intent.getIntExtra("k_id", 0);
        rap = intent.getStringExtra("rap");

        b4 = rootView.findViewById(R.id.button8);
        // On each tap the handler saves first, then shows the success toast, then starts the
        // network send; the local row is written whether or not the send later succeeds.
        b4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // First snapshot of the form, used for the local insert; oo29..oo35 come from the
                // result fields, which are the same views as O29..O35.
                String raporno = raporNo.getText().toString();
                String oo1 = O1.getText().toString();
                String oo2 = O2.getText().toString();
                String oo3 = O3.getText().toString();
                String oo4 = O4.getText().toString();
                String oo5 = O5.getText().toString();
                String oo6 = O6.getText().toString();
                String oo7 = O7.getText().toString();
                String oo8 = O8.getText().toString();
                String oo9 = O9.getText().toString();
                String oo10 = O10.getText().toString();
                String oo11 = O11.getText().toString();
                String oo12 = O12.getText().toString();
                String oo13 = O13.getText().toString();
                String oo14 = O14.getText().toString();
                String oo15 = O15.getText().toString();
                String oo16 = O16.getText().toString();
                String oo17 = O17.getText().toString();
                String oo18 = O18.getText().toString();
                String oo19 = O19.getText().toString();
                String oo20 = O20.getText().toString();
                String oo21 = O21.getText().toString();
                String oo22 = O22.getText().toString();
                String oo23 = O23.getText().toString();
                String oo24 = O24.getText().toString();
                String oo25 = O25.getText().toString();
                String oo26 = O26.getText().toString();
                String oo27 = O27.getText().toString();
                String oo28 = O28.getText().toString();
                String oo29 = sonuc1.getText().toString();
                String oo30 = sonuc2.getText().toString();
                String oo31 = sonuc3.getText().toString();
                String oo32 = sonuc4.getText().toString();
                String oo33 = sonuc5.getText().toString();
                String oo34 = sonuc6.getText().toString();
                String oo35 = sonuc7.getText().toString();
                String oo36 = O36.getText().toString();
                String oo37 = O37.getText().toString();
                String oo38 = O38.getText().toString();
                String oo39 = O39.getText().toString();
                String oo40 = O40.getText().toString();
                String oo41 = O41.getText().toString();
                String oo42 = O42.getText().toString();
                String oo43 = O43.getText().toString();
                String oo44 = O44.getText().toString();
                String oo45 = O45.getText().toString();
                String oo46 = O46.getText().toString();
                String oo47 = O47.getText().toString();
                String oo48 = O48.getText().toString();
                String oo49 = O49.getText().toString();
                String oo50 = O50.getText().toString();


                // A new helper is created for this insert and closed right after it. cihazEkle
                // takes the fifty values in field order, then the report number, then k_id.
                DbPerformans db = new DbPerformans(getActivity().getApplicationContext());
                db.cihazEkle(oo1, oo2, oo3, oo4, oo5, oo6, oo7, oo8, oo9, oo10, oo11, oo12, oo13, oo14, oo15, oo16, oo17, oo18,
                        oo19, oo20, oo21, oo22, oo23, oo24, oo25, oo26, oo27, oo28, oo29, oo30,
                        oo31, oo32, oo33, oo34, oo35, oo36, oo37, oo38, oo39, oo40, oo41, oo42, oo43,
                        oo44, oo45, oo46, oo47, oo48, oo49, oo50, raporno, k_id);
                db.close();
                // Shown as soon as cihazEkle returns and before any network work, so it only
                // reports the local save.
                Toast.makeText(getActivity().getApplicationContext(), "Başarıyla Eklendi.", Toast.LENGTH_LONG).show();

                // Second snapshot for the network send; nothing runs between the two reads on the
                // main thread, so these values equal oo1..oo50 and raporno.
                String o1 = O1.getText().toString();
                String o2 = O2.getText().toString();
                String o3 = O3.getText().toString();
                String o4 = O4.getText().toString();
                String o5 =O5.getText().toString();
                String o6=O6.getText().toString();
                String o7 = O7.getText().toString();
                String o8 = O8.getText().toString();
                String o9 = O9.getText().toString();
                String o10 = O10.getText().toString();
                String o11 = O11.getText().toString();
                String o12 = O12.getText().toString();
                String o13 = O13.getText().toString();
                String o14 = O14.getText().toString();
                String o15 = O15.getText().toString();
                String o16 = O16.getText().toString();
                String o17 = O17.getText().toString();
                String o18 = O18.getText().toString();
                String o19 = O19.getText().toString();
                String o20 =O20.getText().toString();
                String o21=O21.getText().toString();
                String o22 = O22.getText().toString();
                String o23 = O23.getText().toString();
                String o24 = O24.getText().toString();
                String o25 = O25.getText().toString();
                String o26 = O26.getText().toString();
                String o27 = O27.getText().toString();
                String o28 = O28.getText().toString();
                String o29 = sonuc1.getText().toString();
                String o30 = sonuc2.getText().toString();
                String o31 = sonuc3.getText().toString();
                String o32 = sonuc4.getText().toString();
                String o33 =sonuc5.getText().toString();
                String o34=sonuc6.getText().toString();
                String o35 = sonuc7.getText().toString();
                String o36 = O36.getText().toString();
                String o37 = O37.getText().toString();
                String o38 = O38.getText().toString();
                String o39 = O39.getText().toString();
                String o40 = O40.getText().toString();
                String o41 = O41.getText().toString();
                String o42 = O42.getText().toString();
                String o43 = O43.getText().toString();
                String o44 =O44.getText().toString();
                String o45=O45.getText().toString();
                String o46 = O46.getText().toString();
                String o47 = O47.getText().toString();
                String o48 = O48.getText().toString();
                String o49 = O49.getText().toString();
                String o50 = O50.getText().toString();
                String ra=raporNo.getText().toString();

                // Returns immediately after starting the worker thread; lgn, the last argument,
                // goes out as "firma".
                gonder(o1, o2, o3, o4, o5, o6, o7, o8, o9, o10, o11, o12, o13, o14,o15, o16, o17, o18, o19, o20, o21, o22, o23, o24,o25, o26, o27, o28, o29, o30, o31, o32, o33, o34, o35, o36, o37, o38, o39, o40, o41, o42, o43, o44, o45, o46, o47, o48, o49, o50, ra, lgn);

            }

        });

        // Keeps sonuc1 in step with later taps. checkedId is -1 after clearCheck, which matches no
        // case, so the previous mark stays in the field.
        radioGr.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // find which radio button is selected
                switch (checkedId) {
                    case R.id.gecti1:
                        sonuc1.setText("✔");
                        break;
                    case R.id.kaldi1:
                        sonuc1.setText("X");
                        break;
                }

            }

        });

        // Groups 2 to 7 get the same listener pattern, each bound to its own gecti/kaldi ids and
        // result field.
        radioGr2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // find which radio button is selected
                switch (checkedId) {
                    case R.id.gecti2:
                        sonuc2.setText("✔");
                        break;
                    case R.id.kaldi2:
                        sonuc2.setText("X");
                        break;
                }

            }

        });

        radioGr3.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // find which radio button is selected
                switch (checkedId) {
                    case R.id.gecti3:
                        sonuc3.setText("✔");
                        break;
                    case R.id.kaldi3:
                        sonuc3.setText("X");
                        break;
                }

            }

        });

        radioGr4.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // find which radio button is selected
                switch (checkedId) {
                    case R.id.gecti4:
                        sonuc4.setText("✔");
                        break;
                    case R.id.kaldi4:
                        sonuc4.setText("X");
                        break;
                }

            }

        });

        radioGr5.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // find which radio button is selected
                switch (checkedId) {
                    case R.id.gecti5:
                        sonuc5.setText("✔");
                        break;
                    case R.id.kaldi5:
                        sonuc5.setText("X");
                        break;
                }

            }

        });

        radioGr6.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // find which radio button is selected
                switch (checkedId) {
                    case R.id.gecti6:
                        sonuc6.setText("✔");
                        break;
                    case R.id.kaldi6:
                        sonuc6.setText("X");
                        break;
                }

            }

        });

        radioGr7.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // find which radio button is selected
                switch (checkedId) {
                    case R.id.gecti7:
                        sonuc7.setText("✔");
                        break;
                    case R.id.kaldi7:
                        sonuc7.setText("X");
                        break;
                }

            }

        });



        // The returned view becomes the fragment's view; the O, sonuc and radio fields stay bound
        // to it until a new view is created.
        return rootView;
    }


    /**
     * Takes the fifty form values in order O1..O50, then the report number and lgn; they are final
     * so the anonymous thread can capture them.
     */
    public void gonder(final String oo1, final String oo2, final String oo3, final String oo4, final String oo5, final String oo6, final String oo7, final String oo8, final String oo9, final String oo10, final String oo11, final String oo12, final String oo13, final String oo14, final String oo15, final String oo16, final String oo17, final String oo18, final String oo19, final String oo20, final String oo21, final String oo22, final String oo23, final String oo24, final String oo25, final String oo26, final String oo27, final String oo28, final String oo29, final String oo30, final String oo31, final String oo32, final String oo33, final String oo34, final String oo35, final String oo36, final String oo37, final String oo38, final String oo39, final String oo40, final String oo41, final String oo42, final String oo43, final String oo44, final String oo45, final String oo46, final String oo47, final String oo48, final String oo49, final String oo50, final String raporno, final String lgn) {

        // Fetched on the calling thread before the worker starts. The application context is not
        // tied to the fragment or activity, so the thread's toasts can still use it after the
        // screen is gone.
        final Context baglam = getActivity().getApplicationContext();
        // A new thread per call, with no queueing: two taps start two independent posts that may
        // finish in either order.
        Thread thread = new Thread() {
            @Override
            public void run() {
                // Toast.makeText needs a Looper on the calling thread, and a plain Thread has
                // none; without prepare the toast calls below would throw.
                Looper.prepare(); //For Preparing Message Pool for the child Thread
                HttpClient client = new DefaultHttpClient();
                // Limits only the time to open the connection to 5000 ms; this call does not set a
                // limit for reading the response.
                HttpConnectionParams.setConnectionTimeout(client.getParams(), 5000); //Timeout Limit
                HttpResponse response;


                try {
                    HttpPost post = new HttpPost("https://api.example/android/performans.php");
                    // The 2 is only the starting capacity; the list grows to hold all 52 pairs.
                    List<NameValuePair> eklenecekler = new ArrayList<NameValuePair>(2);
                    eklenecekler.add(new BasicNameValuePair("O1", oo1));
                    eklenecekler.add(new BasicNameValuePair("O2", oo2));
                    eklenecekler.add(new BasicNameValuePair("O3", oo3));
                    eklenecekler.add(new BasicNameValuePair("O4", oo4));
                    eklenecekler.add(new BasicNameValuePair("O5", oo5));
                    eklenecekler.add(new BasicNameValuePair("O6", oo6));
                    eklenecekler.add(new BasicNameValuePair("O7", oo7));
                    eklenecekler.add(new BasicNameValuePair("O8", oo8));
                    eklenecekler.add(new BasicNameValuePair("O9", oo9));
                    eklenecekler.add(new BasicNameValuePair("O10", oo10));
                    eklenecekler.add(new BasicNameValuePair("O11",oo11));
                    eklenecekler.add(new BasicNameValuePair("O12", oo12));
                    eklenecekler.add(new BasicNameValuePair("O13", oo13));
                    eklenecekler.add(new BasicNameValuePair("O14", oo14));
                    eklenecekler.add(new BasicNameValuePair("O15", oo15));
                    eklenecekler.add(new BasicNameValuePair("O16", oo16));
                    eklenecekler.add(new BasicNameValuePair("O17", oo17));
                    eklenecekler.add(new BasicNameValuePair("O18", oo18));
                    eklenecekler.add(new BasicNameValuePair("O19", oo19));
                    eklenecekler.add(new BasicNameValuePair("O20", oo20));
                    eklenecekler.add(new BasicNameValuePair("O21",oo21));
                    eklenecekler.add(new BasicNameValuePair("O22", oo22));
                    eklenecekler.add(new BasicNameValuePair("O23", oo23));
                    eklenecekler.add(new BasicNameValuePair("O24", oo24));
                    eklenecekler.add(new BasicNameValuePair("O25", oo25));
                    eklenecekler.add(new BasicNameValuePair("O26", oo26));
                    eklenecekler.add(new BasicNameValuePair("O27", oo27));
                    eklenecekler.add(new BasicNameValuePair("O28", oo28));
                    eklenecekler.add(new BasicNameValuePair("O29", oo29));
                    eklenecekler.add(new BasicNameValuePair("O30", oo30));
                    eklenecekler.add(new BasicNameValuePair("O31",oo31));
                    eklenecekler.add(new BasicNameValuePair("O32", oo32));
                    eklenecekler.add(new BasicNameValuePair("O33", oo33));
                    eklenecekler.add(new BasicNameValuePair("O34", oo34));
                    eklenecekler.add(new BasicNameValuePair("O35", oo35));
                    eklenecekler.add(new BasicNameValuePair("O36", oo36));
                    eklenecekler.add(new BasicNameValuePair("O37", oo37));
                    eklenecekler.add(new BasicNameValuePair("O38", oo38));
                    eklenecekler.add(new BasicNameValuePair("O39", oo39));
                    eklenecekler.add(new BasicNameValuePair("O40", oo40));
                    eklenecekler.add(new BasicNameValuePair("O41",oo41));
                    eklenecekler.add(new BasicNameValuePair("O42", oo42));
                    eklenecekler.add(new BasicNameValuePair("O43", oo43));
                    eklenecekler.add(new BasicNameValuePair("O44", oo44));
                    eklenecekler.add(new BasicNameValuePair("O45", oo45));
                    eklenecekler.add(new BasicNameValuePair("O46", oo46));
                    eklenecekler.add(new BasicNameValuePair("O47", oo47));
                    eklenecekler.add(new BasicNameValuePair("O48", oo48));
                    eklenecekler.add(new BasicNameValuePair("O49", oo49));
                    eklenecekler.add(new BasicNameValuePair("O50", oo50));
                    // The report number and lgn go last, under "rapor_no" and "firma".
                    eklenecekler.add(new BasicNameValuePair("rapor_no", raporno));
                    eklenecekler.add(new BasicNameValuePair("firma", lgn));
                    // The form body is URL-encoded as UTF-8, so the Turkish text and the "✔" marks
                    // are sent as percent-escaped UTF-8 bytes.
                    post.setEntity(new UrlEncodedFormEntity(eklenecekler, "UTF-8"));

                    // Blocks this worker thread until a response arrives or the connection fails;
                    // any exception it throws goes to the outer catch.
                    response = client.execute(post);
                    if (response != null) {
                        // The body is read in full, each line followed by "\n". A body of
                        // [{"islem":true}] becomes [{"islem":true}] plus a newline, and the
                        // trailing newline does not affect parsing.
                        InputStream in = response.getEntity().getContent(); //Get the data in the entity
                        BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                        StringBuilder sb = new StringBuilder();
                        String satirlar = null;
                        try {
                            while ((satirlar = reader.readLine()) != null) {
                                sb.append(satirlar + "\n");
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        } finally {
                            // Closing in finally releases the stream even when readLine throws
                            // partway.
                            try {
                                in.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }

                        String cevap = sb.toString();

                        // The body must be a JSON array; an object, HTML page or empty body throws
                        // JSONException, which the outer catch turns into the failure toast.
                        JSONArray ar = new JSONArray(cevap);
                        // Only the first element is checked. An empty array shows nothing, "islem"
                        // true shows nothing, "islem" false shows the failure toast, and a first
                        // element without "islem" makes getBoolean throw into the outer catch,
                        // which shows the same toast.
                        if (ar.length()>0){
                            if(!ar.getJSONObject(0).getBoolean("islem")){
                                Toast.makeText(baglam, "Bir sorun oluştu ve form gönderilemedi!", Toast.LENGTH_SHORT).show();
                            }
                        }

                    }
                } catch (Exception e) {
                    // Any failure here is logged and shows the toast
                    // "Bir sorun oluştu ve form gönderilemedi!": timeout, HTTP error, bad JSON.
                    // The record already saved locally stays in place.
                    Log.e("Try-Catch Hatası:","Hata: " + e);
                    Toast.makeText(baglam, "Bir sorun oluştu ve form gönderilemedi!", Toast.LENGTH_SHORT).show();
                }

                // Runs after the try/catch on both the success and the failure path, releasing the
                // client's connections.
                client.getConnectionManager().shutdown();
                // Quit is requested before loop starts, so loop returns as soon as it sees the
                // quit instead of keeping the thread alive; the thread then ends.
                Looper.myLooper().quit();
                Looper.loop(); //Loop in the message queue
            }
        };

        thread.start();

    }
    // Called on the main thread when a MessageEvent is posted
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent data) {
        // Because the subscription is sticky, the most recent MessageEvent posted before register
        // is delivered when onStart registers, so raporNo gets a report number even if it was
        // posted while the fragment was stopped. ThreadMode.MAIN keeps setText on the UI thread.
        raporNo.setText(data.getData());
    }
    /**
     * Registers for events each time the fragment becomes visible. The stored record for rap is
     * loaded into the fields only on the first start; later starts keep what is on screen.
     */
    @Override
    public void onStart() {
        // The framework requires super.onStart to be called; registering comes next so the
        // fragment gets events on every start, even when the load below is skipped.
        super.onStart();
        // Register as a subscriber
        EventBus.getDefault().register(this);
        // After the first start this returns early, so later starts, e.g. coming back from another
        // screen, keep the on-screen values instead of reloading them from the database.
        if (kayitYuklendi) return;
        // Set before the try, so even a failed load counts as done.
        kayitYuklendi = true;
        try {
            DbPerformans db = new DbPerformans(getActivity().getApplicationContext());

            //Kayıtlı cihazı yükle
            HashMap<String, String> cihaz=db.cihazcek2(rap);
            // Keys "O1".."O50" map to the fields in order. A null map makes the first get throw a
            // NullPointerException, which the catch below turns into the "not found" toast; a
            // missing key yields null, which setText shows as empty text.
            O1.setText(cihaz.get("O1"));
            O2.setText(cihaz.get("O2"));
            O3.setText(cihaz.get("O3"));
            O4.setText(cihaz.get("O4"));
            O5.setText(cihaz.get("O5"));
            O6.setText(cihaz.get("O6"));
            O7.setText(cihaz.get("O7"));
            O8.setText(cihaz.get("O8"));
            O9.setText(cihaz.get("O9"));
            O10.setText(cihaz.get("O10"));
            O11.setText(cihaz.get("O11"));
            O12.setText(cihaz.get("O12"));
            O13.setText(cihaz.get("O13"));
            O14.setText(cihaz.get("O14"));
            O15.setText(cihaz.get("O15"));
            O16.setText(cihaz.get("O16"));
            O17.setText(cihaz.get("O17"));
            O18.setText(cihaz.get("O18"));
            O19.setText(cihaz.get("O19"));
            O20.setText(cihaz.get("O20"));
            O21.setText(cihaz.get("O21"));
            O22.setText(cihaz.get("O22"));
            O23.setText(cihaz.get("O23"));
            O24.setText(cihaz.get("O24"));
            O25.setText(cihaz.get("O25"));
            O26.setText(cihaz.get("O26"));
            O27.setText(cihaz.get("O27"));
            O28.setText(cihaz.get("O28"));
            // Keys O29..O35 go to the result fields, which are the same views as O29..O35, so
            // stored pass/fail marks reappear where the radio groups write them; the radio
            // buttons' checked state is not restored from them.
            sonuc1.setText(cihaz.get("O29"));
            sonuc2.setText(cihaz.get("O30"));
            sonuc3.setText(cihaz.get("O31"));
            sonuc4.setText(cihaz.get("O32"));
            sonuc5.setText(cihaz.get("O33"));
            sonuc6.setText(cihaz.get("O34"));
            sonuc7.setText(cihaz.get("O35"));
            O36.setText(cihaz.get("O36"));
            O37.setText(cihaz.get("O37"));
            O38.setText(cihaz.get("O38"));
            O39.setText(cihaz.get("O39"));
            O40.setText(cihaz.get("O40"));
            O41.setText(cihaz.get("O41"));
            O42.setText(cihaz.get("O42"));
            O43.setText(cihaz.get("O43"));
            O44.setText(cihaz.get("O44"));
            O45.setText(cihaz.get("O45"));
            O46.setText(cihaz.get("O46"));
            O47.setText(cihaz.get("O47"));
            O48.setText(cihaz.get("O48"));
            O49.setText(cihaz.get("O49"));
            O50.setText(cihaz.get("O50"));

        }
        catch (Exception e){
            // Any exception in the load lands here, including a null map; fields set before the
            // failure keep their new values.
            Toast.makeText(getActivity(), "Kayıt bulunamadı!", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }

    }

    /**
     * Unregisters first, so no event reaches the fragment once it is stopped. It reloads the
     * stored record only if onStart has not loaded it yet.
     */
    @Override
    public void onStop() {
        // Pairs with the register in onStart; EventBus rejects a second register of the same
        // subscriber, so every start must be matched by this unregister.
        super.onStop();
        // Unregister when the view is not visible
        EventBus.getDefault().unregister(this);
        if (kayitYuklendi) return;
        // Same load as onStart. It is skipped once onStart has loaded the record, so unsaved edits
        // survive a stop.
        try {
            // Uses the same key-to-field mapping as onStart, including O29..O35 into the result
            // fields.
            DbPerformans db = new DbPerformans(getActivity().getApplicationContext());

            //Kayıtlı cihazı yükle
            HashMap<String, String> cihaz=db.cihazcek2(rap);
            O1.setText(cihaz.get("O1"));
            O2.setText(cihaz.get("O2"));
            O3.setText(cihaz.get("O3"));
            O4.setText(cihaz.get("O4"));
            O5.setText(cihaz.get("O5"));
            O6.setText(cihaz.get("O6"));
            O7.setText(cihaz.get("O7"));
            O8.setText(cihaz.get("O8"));
            O9.setText(cihaz.get("O9"));
            O10.setText(cihaz.get("O10"));
            O11.setText(cihaz.get("O11"));
            O12.setText(cihaz.get("O12"));
            O13.setText(cihaz.get("O13"));
            O14.setText(cihaz.get("O14"));
            O15.setText(cihaz.get("O15"));
            O16.setText(cihaz.get("O16"));
            O17.setText(cihaz.get("O17"));
            O18.setText(cihaz.get("O18"));
            O19.setText(cihaz.get("O19"));
            O20.setText(cihaz.get("O20"));
            O21.setText(cihaz.get("O21"));
            O22.setText(cihaz.get("O22"));
            O23.setText(cihaz.get("O23"));
            O24.setText(cihaz.get("O24"));
            O25.setText(cihaz.get("O25"));
            O26.setText(cihaz.get("O26"));
            O27.setText(cihaz.get("O27"));
            O28.setText(cihaz.get("O28"));
            sonuc1.setText(cihaz.get("O29"));
            sonuc2.setText(cihaz.get("O30"));
            sonuc3.setText(cihaz.get("O31"));
            sonuc4.setText(cihaz.get("O32"));
            sonuc5.setText(cihaz.get("O33"));
            sonuc6.setText(cihaz.get("O34"));
            sonuc7.setText(cihaz.get("O35"));
            O36.setText(cihaz.get("O36"));
            O37.setText(cihaz.get("O37"));
            O38.setText(cihaz.get("O38"));
            O39.setText(cihaz.get("O39"));
            O40.setText(cihaz.get("O40"));
            O41.setText(cihaz.get("O41"));
            O42.setText(cihaz.get("O42"));
            O43.setText(cihaz.get("O43"));
            O44.setText(cihaz.get("O44"));
            O45.setText(cihaz.get("O45"));
            O46.setText(cihaz.get("O46"));
            O47.setText(cihaz.get("O47"));
            O48.setText(cihaz.get("O48"));
            O49.setText(cihaz.get("O49"));
            O50.setText(cihaz.get("O50"));

        }
        catch (Exception e){
            // Handles failures the same way as onStart: toast plus stack trace, with fields set
            // before the exception keeping their values.
            Toast.makeText(getActivity(), "Kayıt bulunamadı!", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

}
