/*
 * Shows a 50-field performance form and fills it from a locally stored record. On the save button
 * it writes the values to SQLite through DbPerformans and posts them as a form to a server.
 * onCreateView binds the fields, reads the lgn, k_id and rap extras from the host activity's
 * intent, and links five radio groups to fields 7 to 11, which each group sets to a check mark or
 * X. onStart registers with EventBus, whose sticky MessageEvent fills the report number, and on
 * its first run loads the record selected by rap; onStop unregisters. The server post runs on its
 * own thread and reports failure with a toast.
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
 * All state lives in the fields below and is shared by the click handler, the radio listeners, the
 * event handler and the lifecycle methods, all of which run on the main thread; only gonder's
 * worker thread runs elsewhere, and it gets its values as copied strings rather than reading the
 * views.
 */
public class ETUV extends Fragment {

    /**
     * Bound to editText51, not to the 1 to 50 series. It is set by the sticky MessageEvent in
     * onEvent, never by the database load in onStart, and its text is saved as the report number
     * and posted as rapor_no.
     */
    EditText reportNumberField;
    /**
     * Fields 1 to 50 follow one numbering throughout: performanceValueN is bound to editTextN,
     * read into the local On in the click handler, posted under the key "On", and refilled from
     * the map key "On". For example, field 7 travels as O7 everywhere. Fields 7 to 11 are also
     * written by radio groups 1 to 5.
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
     * The save button; its click handler does the local insert followed by the server post.
     */
    Button button8;
    /**
     * Taken from the intent extra "k_id", defaulting to 0 when the extra is absent; it goes only
     * into the local insert and is not posted to the server.
     */
    int k_id;
    /**
     * False until the first onStart loads the record. After that, later onStart calls skip the
     * reload, so text typed into the fields is not overwritten each time the fragment restarts.
     */
    boolean kayitYuklendi;
    /**
     * Taken from the intent extra "lgn"; it is posted as the "firma" form value and is not passed
     * to the local insert.
     */
    String lgn;
    /**
     * Taken from the intent extra "rap" and used only as the lookup argument to cihazcek2 when the
     * stored record is loaded.
     */
    String rap;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.z_etuv, container, false);

        // Group n drives field n + 6: groups 1, 2, 3, 4 and 5 write fields 7, 8, 9, 10 and 11.
        // Inside each group the gecti button writes a check mark and the kaldi button writes X.
        RadioGroup radioGroup1   = (RadioGroup) rootView.findViewById(R.id.radioGroup1);
        RadioGroup radioGroup2   = (RadioGroup) rootView.findViewById(R.id.radioGroup2);
        RadioGroup radioGroup3   = (RadioGroup) rootView.findViewById(R.id.radioGroup3);
        RadioGroup radioGroup4   = (RadioGroup) rootView.findViewById(R.id.radioGroup4);
        RadioGroup radioGroup5   = (RadioGroup) rootView.findViewById(R.id.radioGroup5);

        // The report-number view has id editText51, which sits outside the performance series; the
        // 50 performance fields take ids editText1 to editText50 in order.
        reportNumberField  = (EditText) rootView.findViewById(R.id.editText51);
        // Each findViewById result is cast to EditText; if the layout lacked one of these ids the
        // field would be null and the first access to it would throw.
        performanceValue1  = (EditText) rootView.findViewById(R.id.editText1);
        performanceValue2  = (EditText) rootView.findViewById(R.id.editText2);
        performanceValue3  = (EditText) rootView.findViewById(R.id.editText3);
        performanceValue4  = (EditText) rootView.findViewById(R.id.editText4);
        performanceValue5  = (EditText) rootView.findViewById(R.id.editText5);
        performanceValue6  = (EditText) rootView.findViewById(R.id.editText6);
        performanceValue7  = (EditText) rootView.findViewById(R.id.editText7);
        performanceValue8  = (EditText) rootView.findViewById(R.id.editText8);
        performanceValue9  = (EditText) rootView.findViewById(R.id.editText9);
        performanceValue10  = (EditText) rootView.findViewById(R.id.editText10);
        performanceValue11  = (EditText) rootView.findViewById(R.id.editText11);
        performanceValue12  = (EditText) rootView.findViewById(R.id.editText12);
        performanceValue13  = (EditText) rootView.findViewById(R.id.editText13);
        performanceValue14  = (EditText) rootView.findViewById(R.id.editText14);
        performanceValue15  = (EditText) rootView.findViewById(R.id.editText15);
        performanceValue16  = (EditText) rootView.findViewById(R.id.editText16);
        performanceValue17  = (EditText) rootView.findViewById(R.id.editText17);
        performanceValue18  = (EditText) rootView.findViewById(R.id.editText18);
        performanceValue19  = (EditText) rootView.findViewById(R.id.editText19);
        performanceValue20  = (EditText) rootView.findViewById(R.id.editText20);
        performanceValue21  = (EditText) rootView.findViewById(R.id.editText21);
        performanceValue22  = (EditText) rootView.findViewById(R.id.editText22);
        performanceValue23  = (EditText) rootView.findViewById(R.id.editText23);
        performanceValue24  = (EditText) rootView.findViewById(R.id.editText24);
        performanceValue25  = (EditText) rootView.findViewById(R.id.editText25);
        performanceValue26  = (EditText) rootView.findViewById(R.id.editText26);
        performanceValue27  = (EditText) rootView.findViewById(R.id.editText27);
        performanceValue28  = (EditText) rootView.findViewById(R.id.editText28);
        performanceValue29  = (EditText) rootView.findViewById(R.id.editText29);
        performanceValue30  = (EditText) rootView.findViewById(R.id.editText30);
        performanceValue31  = (EditText) rootView.findViewById(R.id.editText31);
        performanceValue32  = (EditText) rootView.findViewById(R.id.editText32);
        performanceValue33  = (EditText) rootView.findViewById(R.id.editText33);
        performanceValue34  = (EditText) rootView.findViewById(R.id.editText34);
        performanceValue35  = (EditText) rootView.findViewById(R.id.editText35);
        performanceValue36  = (EditText) rootView.findViewById(R.id.editText36);
        performanceValue37  = (EditText) rootView.findViewById(R.id.editText37);
        performanceValue38  = (EditText) rootView.findViewById(R.id.editText38);
        performanceValue39  = (EditText) rootView.findViewById(R.id.editText39);
        performanceValue40  = (EditText) rootView.findViewById(R.id.editText40);
        performanceValue41  = (EditText) rootView.findViewById(R.id.editText41);
        performanceValue42  = (EditText) rootView.findViewById(R.id.editText42);
        performanceValue43  = (EditText) rootView.findViewById(R.id.editText43);
        performanceValue44  = (EditText) rootView.findViewById(R.id.editText44);
        performanceValue45  = (EditText) rootView.findViewById(R.id.editText45);
        performanceValue46  = (EditText) rootView.findViewById(R.id.editText46);
        performanceValue47  = (EditText) rootView.findViewById(R.id.editText47);
        performanceValue48  = (EditText) rootView.findViewById(R.id.editText48);
        performanceValue49  = (EditText) rootView.findViewById(R.id.editText49);
        performanceValue50  = (EditText) rootView.findViewById(R.id.editText50);


        // Applies whatever button the layout or restored state already checks, because the
        // listeners set below fire only on later changes. With nothing checked the id is -1, no
        // case matches, and field 7 keeps its current text. On the fragment's first start,
        // onStart runs after this and refills fields 7 to 11 from the database, so a stored value
        // replaces this initial mark.
        int secilenRadio1 = radioGroup1.getCheckedRadioButtonId();
        switch (secilenRadio1) {
            case R.id.gecti1:
                performanceValue7.setText("\u2714");
                break;
            case R.id.kaldi1:
                performanceValue7.setText("X");
                break;
        }

        int secilenRadio2 = radioGroup2.getCheckedRadioButtonId();
        switch (secilenRadio2) {
            case R.id.gecti2:
                performanceValue8.setText("\u2714");
                break;
            case R.id.kaldi2:
                performanceValue8.setText("X");
                break;
        }

        int secilenRadio3 = radioGroup3.getCheckedRadioButtonId();
        switch (secilenRadio3) {
            case R.id.gecti3:
                performanceValue9.setText("\u2714");
                break;
            case R.id.kaldi3:
                performanceValue9.setText("X");
                break;
        }

        int secilenRadio4 = radioGroup4.getCheckedRadioButtonId();
        switch (secilenRadio4) {
            case R.id.gecti4:
                performanceValue10.setText("\u2714");
                break;
            case R.id.kaldi4:
                performanceValue10.setText("X");
                break;
        }

        int secilenRadio5 = radioGroup5.getCheckedRadioButtonId();
        switch (secilenRadio5) {
            case R.id.gecti5:
                performanceValue11.setText("\u2714");
                break;
            case R.id.kaldi5:
                performanceValue11.setText("X");
                break;
        }

        // getActivity() is attached while onCreateView runs, so the intent is read here once; the
        // three values are then kept in fields for the click handler and onStart.
        Intent intent = getActivity().getIntent();
        lgn =  intent.getStringExtra("lgn");
        k_id = intent.getIntExtra("k_id", 0);
        rap = intent.getStringExtra("rap");


        button8   = (Button) rootView.findViewById(R.id.button8);
        // On each click, the current text of all 51 fields is saved locally, a toast confirms it,
        // and gonder posts the same values. Nothing checks for empty fields, so a blank field is
        // stored and sent as an empty string.
        button8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View buton) {
                // Reads happen on the main thread at click time, so the local insert gets the text
                // exactly as shown when the button is pressed.
                String rapor_no  = reportNumberField.getText().toString();
                String O1  = performanceValue1.getText().toString();
                String O2  = performanceValue2.getText().toString();
                String O3  = performanceValue3.getText().toString();
                String O4  = performanceValue4.getText().toString();
                String O5  = performanceValue5.getText().toString();
                String O6  = performanceValue6.getText().toString();
                String O7  = performanceValue7.getText().toString();
                String O8  = performanceValue8.getText().toString();
                String O9  = performanceValue9.getText().toString();
                String O10  = performanceValue10.getText().toString();
                String O11  = performanceValue11.getText().toString();
                String O12  = performanceValue12.getText().toString();
                String O13  = performanceValue13.getText().toString();
                String O14  = performanceValue14.getText().toString();
                String O15  = performanceValue15.getText().toString();
                String O16  = performanceValue16.getText().toString();
                String O17  = performanceValue17.getText().toString();
                String O18  = performanceValue18.getText().toString();
                String O19  = performanceValue19.getText().toString();
                String O20  = performanceValue20.getText().toString();
                String O21  = performanceValue21.getText().toString();
                String O22  = performanceValue22.getText().toString();
                String O23  = performanceValue23.getText().toString();
                String O24  = performanceValue24.getText().toString();
                String O25  = performanceValue25.getText().toString();
                String O26  = performanceValue26.getText().toString();
                String O27  = performanceValue27.getText().toString();
                String O28  = performanceValue28.getText().toString();
                String O29  = performanceValue29.getText().toString();
                String O30  = performanceValue30.getText().toString();
                String O31  = performanceValue31.getText().toString();
                String O32  = performanceValue32.getText().toString();
                String O33  = performanceValue33.getText().toString();
                String O34  = performanceValue34.getText().toString();
                String O35  = performanceValue35.getText().toString();
                String O36  = performanceValue36.getText().toString();
                String O37  = performanceValue37.getText().toString();
                String O38  = performanceValue38.getText().toString();
                String O39  = performanceValue39.getText().toString();
                String O40  = performanceValue40.getText().toString();
                String O41  = performanceValue41.getText().toString();
                String O42  = performanceValue42.getText().toString();
                String O43  = performanceValue43.getText().toString();
                String O44  = performanceValue44.getText().toString();
                String O45  = performanceValue45.getText().toString();
                String O46  = performanceValue46.getText().toString();
                String O47  = performanceValue47.getText().toString();
                String O48  = performanceValue48.getText().toString();
                String O49  = performanceValue49.getText().toString();
                String O50  = performanceValue50.getText().toString();



                //SQLite db insert
                DbPerformans db3 = new DbPerformans(getActivity().getApplicationContext());
                // Argument order matters to cihazEkle: the 50 values O1 to O50 come first, then
                // the report number, then k_id. Each click inserts through cihazEkle again, with
                // no check for an existing row with the same report number.
                db3.cihazEkle(O1, O2, O3, O4, O5, O6, O7, O8, O9, O10, O11, O12, O13, O14, O15, O16, O17, O18, O19, O20, O21, O22, O23, O24, O25, O26, O27, O28, O29, O30, O31, O32, O33, O34, O35, O36, O37, O38, O39, O40, O41, O42, O43, O44, O45, O46, O47, O48, O49, O50, rapor_no, k_id);
                // The helper is closed straight after the insert. The following gonder call reads
                // the fields a second time rather than reusing O1 to O50; both reads happen on the
                // main thread in one click, so the posted values equal the stored ones.
                db3.close();

                // This toast confirms only the local insert. The server post runs on its own
                // thread; its failure or an islem false reply shows the toast
                // "Bir sorun oluştu ve form gönderilemedi!".
                Toast.makeText(getActivity().getApplicationContext(), "Ba\u015far\u0131yla Eklendi.", Toast.LENGTH_LONG).show();

                //sunucuya gonder
                gonder(
                        performanceValue1.getText().toString(), performanceValue2.getText().toString(),
                        performanceValue3.getText().toString(), performanceValue4.getText().toString(),
                        performanceValue5.getText().toString(), performanceValue6.getText().toString(),
                        performanceValue7.getText().toString(), performanceValue8.getText().toString(),
                        performanceValue9.getText().toString(), performanceValue10.getText().toString(),
                        performanceValue11.getText().toString(), performanceValue12.getText().toString(),
                        performanceValue13.getText().toString(), performanceValue14.getText().toString(),
                        performanceValue15.getText().toString(), performanceValue16.getText().toString(),
                        performanceValue17.getText().toString(), performanceValue18.getText().toString(),
                        performanceValue19.getText().toString(), performanceValue20.getText().toString(),
                        performanceValue21.getText().toString(), performanceValue22.getText().toString(),
                        performanceValue23.getText().toString(), performanceValue24.getText().toString(),
                        performanceValue25.getText().toString(), performanceValue26.getText().toString(),
                        performanceValue27.getText().toString(), performanceValue28.getText().toString(),
                        performanceValue29.getText().toString(), performanceValue30.getText().toString(),
                        performanceValue31.getText().toString(), performanceValue32.getText().toString(),
                        performanceValue33.getText().toString(), performanceValue34.getText().toString(),
                        performanceValue35.getText().toString(), performanceValue36.getText().toString(),
                        performanceValue37.getText().toString(), performanceValue38.getText().toString(),
                        performanceValue39.getText().toString(), performanceValue40.getText().toString(),
                        performanceValue41.getText().toString(), performanceValue42.getText().toString(),
                        performanceValue43.getText().toString(), performanceValue44.getText().toString(),
                        performanceValue45.getText().toString(), performanceValue46.getText().toString(),
                        performanceValue47.getText().toString(), performanceValue48.getText().toString(),
                        performanceValue49.getText().toString(), performanceValue50.getText().toString(),
                        reportNumberField.getText().toString(),
                        lgn
                );

            }
        });


        // Fires only on later changes to group 1, after the initial state has been applied above;
        // a change to gecti1 or kaldi1 overwrites field 7 whatever was typed or loaded there.
        radioGroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup1, int i) {
                // i is the newly checked button's id. An id that matches neither case, including
                // -1 when the group is cleared, leaves field 7 unchanged rather than blanking it.
                switch (i) {
                    case R.id.gecti1:
                        performanceValue7.setText("\u2714");
                        break;
                    case R.id.kaldi1:
                        performanceValue7.setText("X");
                        break;
                }
            }
        });

        // Same pattern for group 2 and field 8: gecti2 gives a check mark, kaldi2 gives X, and any
        // other id changes nothing.
        radioGroup2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup2, int i) {
                switch (i) {
                    case R.id.gecti2:
                        performanceValue8.setText("\u2714");
                        break;
                    case R.id.kaldi2:
                        performanceValue8.setText("X");
                        break;
                }
            }
        });

        // Same pattern for group 3 and field 9. The break after the gecti3 case only looks
        // misaligned; it ends that case, so checking kaldi3 sets field 9 to X and checking gecti3
        // sets a check mark.
        radioGroup3.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup3, int i) {
                switch (i) {
                    case R.id.gecti3:
                        performanceValue9.setText("\u2714");
                    break;
                    case R.id.kaldi3:
                        performanceValue9.setText("X");
                        break;
                }
            }
        });

        // Same pattern for group 4 and field 10; checking gecti4 then kaldi4 leaves X in field 10,
        // because each change overwrites the previous mark.
        radioGroup4.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup4, int i) {
                switch (i) {
                    case R.id.gecti4:
                        performanceValue10.setText("\u2714");
                        break;
                    case R.id.kaldi4:
                        performanceValue10.setText("X");
                        break;
                }
            }
        });

        // Same pattern for group 5 and field 11, the last of the radio-driven fields; fields 12 to
        // 50 are typed only or loaded from the database.
        radioGroup5.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup5, int i) {
                switch (i) {
                    case R.id.gecti5:
                        performanceValue11.setText("\u2714");
                        break;
                    case R.id.kaldi5:
                        performanceValue11.setText("X");
                        break;
                }
            }
        });


        // The view is returned with all listeners attached; onStart, which runs after this, may
        // then refill the fields from the stored record.
        return rootView;
    }

    //sunucuya gönder
    public void gonder(final String O1, final String O2, final String O3, final String O4, final String O5, final String O6, final String O7, final String O8, final String O9, final String O10, final String O11, final String O12, final String O13, final String O14, final String O15, final String O16, final String O17, final String O18, final String O19, final String O20, final String O21, final String O22, final String O23, final String O24, final String O25, final String O26, final String O27, final String O28, final String O29, final String O30, final String O31, final String O32, final String O33, final String O34, final String O35, final String O36, final String O37, final String O38, final String O39, final String O40, final String O41, final String O42, final String O43, final String O44, final String O45, final String O46, final String O47, final String O48, final String O49, final String O50, final String rapor_no, final String lgn) {
        // gonder takes the 50 values, the report number and lgn as final strings so the anonymous
        // thread can capture them. The application context is taken here, on the calling thread,
        // so the worker can build its toasts without calling getActivity() later, when the
        // fragment may no longer be attached.
        final Context baglam = getActivity().getApplicationContext();
        // The request runs on a new thread and gonder returns at once; the caller learns of
        // failure only through the toast the thread shows.
        Thread iplik = new Thread() {
            public void run() {

                // Toast.makeText needs a Looper on the thread that calls it, so this call lets the
                // worker create the failure toasts itself.
                Looper.prepare(); //For Preparing Message Pool for the child Thread
                // A fresh client is created for each post and shut down after the try block, so no
                // connection is reused between clicks.
                HttpClient client = new DefaultHttpClient();
                // This limits only the connection attempt, to 5000 ms; no read timeout is set
                // here, so a server that accepts but never answers can keep the worker waiting.
                HttpConnectionParams.setConnectionTimeout(client.getParams(), 5000); //Timeout Limit
                HttpResponse response;

                try {
                    // The form is posted to this fixed endpoint; there is no retry, so a failed
                    // post is not repeated by this code.
                    HttpPost post = new HttpPost("https://forms.example/android/performans.php");
                    // The list ends up holding 52 pairs (O1 to O50, rapor_no, firma); the initial
                    // capacity given here only sizes the first allocation and the list grows as
                    // pairs are added.
                    List<NameValuePair> eklenecekler = new ArrayList<NameValuePair>(2);
                    // Keys O1 to O50 match the local On names, so the nth field is sent under
                    // "On", for example performanceValue12 as O12.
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
                    // The report number is sent under rapor_no, the same value the local row
                    // received.
                    eklenecekler.add(new BasicNameValuePair("rapor_no", rapor_no));
                    // lgn from the intent is sent under the key firma; this is the only place it
                    // is used.
                    eklenecekler.add(new BasicNameValuePair("firma", lgn));
                    // UTF-8 form encoding keeps non-ASCII text such as the check mark in fields 7
                    // to 11 intact; an encoding failure is caught by the outer catch.
                    post.setEntity(new UrlEncodedFormEntity(eklenecekler,"UTF-8"));

                    // Blocks this worker thread, not the UI, until the server replies or the
                    // connection attempt times out.
                    response = client.execute(post);

                    // A null response skips the reply check, so no toast appears and the post is
                    // treated as having gone through.
                    if(response != null){
                        // The entity is read without a null check; a reply with no entity throws
                        // here and ends in the outer catch with the failure toast.
                        InputStream in = response.getEntity().getContent(); //Get the data in the entity
                        BufferedReader okuyucu = new BufferedReader(new InputStreamReader(in));
                        StringBuilder sb = new StringBuilder();
                        String satirlar = "";
                        try {
                            // Collects the whole body line by line, adding a newline after each;
                            // the trailing whitespace does not disturb the JSON parse below.
                            while ((satirlar = okuyucu.readLine()) != null) {
                                sb.append(satirlar + "\n");
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        } finally {
                            try {
                                // The stream is closed in finally, so it is released even when
                                // readLine throws partway; text read before the error is still
                                // parsed.
                                in.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        String girenler = sb.toString();

                        // The reply must be a JSON array. For example [{"islem":false}] parses,
                        // while a bare object {"islem":false} or an HTML error page throws and
                        // reaches the outer catch.
                        JSONArray jsonArray = new JSONArray(girenler);

                        // An empty array [] passes silently with no toast, the same as success.
                        if(jsonArray.length() > 0){
                            // Only the first element is checked. [{"islem":true}] shows nothing,
                            // [{"islem":false}] shows the failure toast, and elements after the
                            // first are ignored.
                            if(!jsonArray.getJSONObject(0).getBoolean("islem")){
                                Toast.makeText(baglam, "Bir sorun olu\u015ftu ve form g\u00f6nderilemedi!", Toast.LENGTH_SHORT).show();
                            }
                        }

                    }

                } catch (Exception e) {
                    // Every failure ends here, is logged and shows the failure toast: connection
                    // timeout, I/O error, encoding problem, bad JSON, or a missing or non-boolean
                    // "islem". The local row from the click is already saved.
                    Log.e("Try-Catch Hatas\u0131:","Hata: " + e);
                    Toast.makeText(baglam, "Bir sorun olu\u015ftu ve form g\u00f6nderilemedi!", Toast.LENGTH_SHORT).show();
                }

                // Placed after the try/catch so the connection manager is shut down after both a
                // completed post and a caught exception.
                client.getConnectionManager().shutdown();
                Looper.myLooper().quit();
                Looper.loop(); //Loop in the message queue
            }
        };
        // Starting the thread returns immediately; several clicks start several independent
        // threads, each posting its own copy of the values.
        iplik.start();
    }//gonder


    /**
     * Registered as sticky, so the most recent MessageEvent posted before this fragment registers
     * is delivered as soon as register runs in onStart. MAIN mode keeps the setText on the UI
     * thread whatever thread posted the event.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent data) {

        // Replaces the report number with the event's data each time an event arrives, including
        // any number the user typed.
        reportNumberField.setText(data.getData());
    }

    /**
     * Registration happens before the guard, so the sticky report number reaches the field on
     * every start; the database load below runs only once per fragment instance.
     */
    @Override
    public void onStart(){
        super.onStart();
        // Register and unregister are paired across onStart and onStop, so events are received
        // only while the fragment is started.
        EventBus.getDefault().register(this);
        // After the first start this returns at once, leaving the field contents as the user left
        // them.
        if (kayitYuklendi) return;
        // The flag is set before the load, so a load that fails with the not-found toast is not
        // retried on the next start.
        kayitYuklendi = true;
        try {
            //SQLite db get
            DbPerformans db = new DbPerformans(getActivity().getApplicationContext());
            // The record for rap is fetched into a map keyed O1 to O50. If the map is null, the
            // first get throws and the catch shows the not-found toast; a key missing from the map
            // gives null, which setText shows as empty text.
            HashMap<String, String> cihaz = db.cihazcek2(rap);
            // Fields are filled in order O1 to O50; if one call throws, the fields before it keep
            // their new values and the rest keep their old ones. Filling fields 7 to 11 here
            // overrides any mark set from the radio groups in onCreateView, and the radio buttons
            // themselves are not changed to match.
            performanceValue1.setText(cihaz.get("O1"));
            performanceValue2.setText(cihaz.get("O2"));
            performanceValue3.setText(cihaz.get("O3"));
            performanceValue4.setText(cihaz.get("O4"));
            performanceValue5.setText(cihaz.get("O5"));
            performanceValue6.setText(cihaz.get("O6"));
            performanceValue7.setText(cihaz.get("O7"));
            performanceValue8.setText(cihaz.get("O8"));
            performanceValue9.setText(cihaz.get("O9"));
            performanceValue10.setText(cihaz.get("O10"));
            performanceValue11.setText(cihaz.get("O11"));
            performanceValue12.setText(cihaz.get("O12"));
            performanceValue13.setText(cihaz.get("O13"));
            performanceValue14.setText(cihaz.get("O14"));
            performanceValue15.setText(cihaz.get("O15"));
            performanceValue16.setText(cihaz.get("O16"));
            performanceValue17.setText(cihaz.get("O17"));
            performanceValue18.setText(cihaz.get("O18"));
            performanceValue19.setText(cihaz.get("O19"));
            performanceValue20.setText(cihaz.get("O20"));
            performanceValue21.setText(cihaz.get("O21"));
            performanceValue22.setText(cihaz.get("O22"));
            performanceValue23.setText(cihaz.get("O23"));
            performanceValue24.setText(cihaz.get("O24"));
            performanceValue25.setText(cihaz.get("O25"));
            performanceValue26.setText(cihaz.get("O26"));
            performanceValue27.setText(cihaz.get("O27"));
            performanceValue28.setText(cihaz.get("O28"));
            performanceValue29.setText(cihaz.get("O29"));
            performanceValue30.setText(cihaz.get("O30"));
            performanceValue31.setText(cihaz.get("O31"));
            performanceValue32.setText(cihaz.get("O32"));
            performanceValue33.setText(cihaz.get("O33"));
            performanceValue34.setText(cihaz.get("O34"));
            performanceValue35.setText(cihaz.get("O35"));
            performanceValue36.setText(cihaz.get("O36"));
            performanceValue37.setText(cihaz.get("O37"));
            performanceValue38.setText(cihaz.get("O38"));
            performanceValue39.setText(cihaz.get("O39"));
            performanceValue40.setText(cihaz.get("O40"));
            performanceValue41.setText(cihaz.get("O41"));
            performanceValue42.setText(cihaz.get("O42"));
            performanceValue43.setText(cihaz.get("O43"));
            performanceValue44.setText(cihaz.get("O44"));
            performanceValue45.setText(cihaz.get("O45"));
            performanceValue46.setText(cihaz.get("O46"));
            performanceValue47.setText(cihaz.get("O47"));
            performanceValue48.setText(cihaz.get("O48"));
            performanceValue49.setText(cihaz.get("O49"));
            performanceValue50.setText(cihaz.get("O50"));

        }catch (Exception e) {
            // One toast covers every failure in the load, whether the record is absent or the
            // lookup itself throws; the form stays usable with whatever text the fields hold.
            Toast.makeText(getActivity(), "Kay\u0131t bulunamad\u0131!", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Unregisters from EventBus first, so no MessageEvent is delivered while the fragment is
     * stopped.
     */
    @Override
    public void onStop(){
        super.onStop();
        // After this call, later MessageEvents are not delivered to this fragment until the next
        // onStart registers it again; a sticky one still reaches it at that point.
        EventBus.getDefault().unregister(this);
        if (kayitYuklendi) return;

        // Refills all 50 fields from the stored record only if onStart has not loaded it, so
        // edits made since the last save stay in the fields when the fragment stops. Failures are
        // handled as in onStart.
        try {
            //SQLite db get
            DbPerformans db = new DbPerformans(getActivity().getApplicationContext());
            // Uses the same rap lookup and the same O1 to O50 key mapping as onStart.
            HashMap<String, String> cihaz = db.cihazcek2(rap);
            performanceValue1.setText(cihaz.get("O1"));
            performanceValue2.setText(cihaz.get("O2"));
            performanceValue3.setText(cihaz.get("O3"));
            performanceValue4.setText(cihaz.get("O4"));
            performanceValue5.setText(cihaz.get("O5"));
            performanceValue6.setText(cihaz.get("O6"));
            performanceValue7.setText(cihaz.get("O7"));
            performanceValue8.setText(cihaz.get("O8"));
            performanceValue9.setText(cihaz.get("O9"));
            performanceValue10.setText(cihaz.get("O10"));
            performanceValue11.setText(cihaz.get("O11"));
            performanceValue12.setText(cihaz.get("O12"));
            performanceValue13.setText(cihaz.get("O13"));
            performanceValue14.setText(cihaz.get("O14"));
            performanceValue15.setText(cihaz.get("O15"));
            performanceValue16.setText(cihaz.get("O16"));
            performanceValue17.setText(cihaz.get("O17"));
            performanceValue18.setText(cihaz.get("O18"));
            performanceValue19.setText(cihaz.get("O19"));
            performanceValue20.setText(cihaz.get("O20"));
            performanceValue21.setText(cihaz.get("O21"));
            performanceValue22.setText(cihaz.get("O22"));
            performanceValue23.setText(cihaz.get("O23"));
            performanceValue24.setText(cihaz.get("O24"));
            performanceValue25.setText(cihaz.get("O25"));
            performanceValue26.setText(cihaz.get("O26"));
            performanceValue27.setText(cihaz.get("O27"));
            performanceValue28.setText(cihaz.get("O28"));
            performanceValue29.setText(cihaz.get("O29"));
            performanceValue30.setText(cihaz.get("O30"));
            performanceValue31.setText(cihaz.get("O31"));
            performanceValue32.setText(cihaz.get("O32"));
            performanceValue33.setText(cihaz.get("O33"));
            performanceValue34.setText(cihaz.get("O34"));
            performanceValue35.setText(cihaz.get("O35"));
            performanceValue36.setText(cihaz.get("O36"));
            performanceValue37.setText(cihaz.get("O37"));
            performanceValue38.setText(cihaz.get("O38"));
            performanceValue39.setText(cihaz.get("O39"));
            performanceValue40.setText(cihaz.get("O40"));
            performanceValue41.setText(cihaz.get("O41"));
            performanceValue42.setText(cihaz.get("O42"));
            performanceValue43.setText(cihaz.get("O43"));
            performanceValue44.setText(cihaz.get("O44"));
            performanceValue45.setText(cihaz.get("O45"));
            performanceValue46.setText(cihaz.get("O46"));
            performanceValue47.setText(cihaz.get("O47"));
            performanceValue48.setText(cihaz.get("O48"));
            performanceValue49.setText(cihaz.get("O49"));
            performanceValue50.setText(cihaz.get("O50"));

        }catch (Exception e) {
            // Same message as in onStart, so a failed load here looks the same to the user as a
            // failed load at start.
            Toast.makeText(getActivity(), "Kay\u0131t bulunamad\u0131!", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
}
