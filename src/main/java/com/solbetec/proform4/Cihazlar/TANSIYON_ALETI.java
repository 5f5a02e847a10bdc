/*
 * Collects a device test form of fifty text fields and a report number, stores it on the device
 * and posts it to a server. onCreateView binds the views, reads the rap, k_id and lgn extras from
 * the host activity's intent, and links five radio groups to fields 11 to 15. A save click copies
 * every field into DbPerformans and then hands the same values to gonder, which posts them on a
 * worker thread and checks the JSON reply. onStart registers for sticky MessageEvent posts that
 * fill the report number, then loads the stored record for rap once per fragment instance. onStop
 * unregisters the fragment from EventBus.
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
 * Form fragment with 50 text fields, a report number and five pass/fail radio groups. Save writes
 * the fields to the local DbPerformans store and then posts them to the server. The first onStart
 * fills the fields from the stored record keyed by rap.
 */
public class TANSIYON_ALETI extends Fragment {


    Button saveButton;
    /**
     * Intent extra "k_id", or 0 when the extra is absent; it is passed as the last argument to
     * cihazEkle and is not sent to the server.
     */
    int k_id;
    /**
     * Starts false and becomes true on the first onStart, so any later onStart on the same
     * instance returns before the database read and leaves the field text as it is.
     */
    boolean kayitYuklendi;
    /**
     * Intent extra "rap", or null when absent; it is the key handed to cihazcek2 when stored
     * values are loaded into the fields.
     */
    String rap;
    /**
     * Field measurementN is bound to editTextN and travels under the key "ON" both to the server
     * and from the local record; for example measurement7 is editText7 and key "O7". reportNumber
     * is bound separately to editText51.
     */
    EditText measurement1,
            measurement2,
            measurement3,
            measurement4,
            measurement5,
            measurement6,
            measurement7,
            measurement8,
            measurement9,
            measurement10,
            measurement11,
            measurement12,
            measurement13,
            measurement14,
            measurement15,
            measurement16,
            measurement17,
            measurement18,
            measurement19,
            measurement20,
            measurement21,
            measurement22,
            measurement23,
            measurement24,
            measurement25,
            measurement26,
            measurement27,
            measurement28,
            measurement29,
            measurement30,
            measurement31,
            measurement32,
            measurement33,
            measurement34,
            measurement35,
            measurement36,
            measurement37,
            measurement38,
            measurement39,
            measurement40,
            measurement41,
            measurement42,
            measurement43,
            measurement44,
            measurement45,
            measurement46,
            measurement47,
            measurement48,
            measurement49,
            measurement50,
            reportNumber;
    /**
     * Intent extra "lgn", sent to the server as the "firma" value on every save.
     */
    String lgn;



    /**
     * Runs before onStart, so the marks written here into fields 11 to 15 from the layout's
     * checked radios are replaced by the stored O11 to O15 values on the first start.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View PageView = inflater.inflate(R.layout.z_tansiyon_aleti, container, false);
        // The groups are locals, but the listeners registered below keep them linked to fields 11
        // to 15 for as long as the view lives.
        RadioGroup radioGroup1 = (RadioGroup) PageView.findViewById(R.id.radioGroup1);
        RadioGroup radioGroup2 = (RadioGroup) PageView.findViewById(R.id.radioGroup2);
        RadioGroup radioGroup3 = (RadioGroup) PageView.findViewById(R.id.radioGroup3);
        RadioGroup radioGroup4 = (RadioGroup) PageView.findViewById(R.id.radioGroup4);
        RadioGroup radioGroup5 = (RadioGroup) PageView.findViewById(R.id.radioGroup5);
        // The report number is editText51, outside the numbered 1 to 50 sequence; its text is
        // stored as the report value and posted as "rapor_no".
        reportNumber = (EditText) PageView.findViewById(R.id.editText51);
        measurement1 = (EditText) PageView.findViewById(R.id.editText1);
        measurement2 = (EditText) PageView.findViewById(R.id.editText2);
        measurement3 = (EditText) PageView.findViewById(R.id.editText3);
        measurement4 = (EditText) PageView.findViewById(R.id.editText4);
        measurement5 = (EditText) PageView.findViewById(R.id.editText5);
        measurement6 = (EditText) PageView.findViewById(R.id.editText6);
        measurement7 = (EditText) PageView.findViewById(R.id.editText7);
        measurement8 = (EditText) PageView.findViewById(R.id.editText8);
        measurement9 = (EditText) PageView.findViewById(R.id.editText9);
        measurement10 = (EditText) PageView.findViewById(R.id.editText10);

        // Fields 11 to 15 are the ones the five radio groups write into, one field per group in
        // order, so text typed there is replaced whenever a choice changes.
        measurement11 = (EditText) PageView.findViewById(R.id.editText11);
        measurement12 = (EditText) PageView.findViewById(R.id.editText12);
        measurement13 = (EditText) PageView.findViewById(R.id.editText13);
        measurement14 = (EditText) PageView.findViewById(R.id.editText14);
        measurement15 = (EditText) PageView.findViewById(R.id.editText15);

        measurement16 = (EditText) PageView.findViewById(R.id.editText16);
        measurement17 = (EditText) PageView.findViewById(R.id.editText17);
        measurement18 = (EditText) PageView.findViewById(R.id.editText18);
        measurement19 = (EditText) PageView.findViewById(R.id.editText19);
        measurement20 = (EditText) PageView.findViewById(R.id.editText20);

        measurement21 = (EditText) PageView.findViewById(R.id.editText21);
        measurement22 = (EditText) PageView.findViewById(R.id.editText22);
        measurement23 = (EditText) PageView.findViewById(R.id.editText23);
        measurement24 = (EditText) PageView.findViewById(R.id.editText24);
        measurement25 = (EditText) PageView.findViewById(R.id.editText25);

        measurement26 = (EditText) PageView.findViewById(R.id.editText26);
        measurement27 = (EditText) PageView.findViewById(R.id.editText27);
        measurement28 = (EditText) PageView.findViewById(R.id.editText28);
        measurement29 = (EditText) PageView.findViewById(R.id.editText29);
        measurement30 = (EditText) PageView.findViewById(R.id.editText30);

        measurement31 = (EditText) PageView.findViewById(R.id.editText31);
        measurement32 = (EditText) PageView.findViewById(R.id.editText32);
        measurement33 = (EditText) PageView.findViewById(R.id.editText33);
        measurement34 = (EditText) PageView.findViewById(R.id.editText34);
        measurement35 = (EditText) PageView.findViewById(R.id.editText35);

        measurement36 = (EditText) PageView.findViewById(R.id.editText36);
        measurement37 = (EditText) PageView.findViewById(R.id.editText37);
        measurement38 = (EditText) PageView.findViewById(R.id.editText38);
        measurement39 = (EditText) PageView.findViewById(R.id.editText39);
        measurement40 = (EditText) PageView.findViewById(R.id.editText40);

        measurement41 = (EditText) PageView.findViewById(R.id.editText41);
        measurement42 = (EditText) PageView.findViewById(R.id.editText42);
        measurement43 = (EditText) PageView.findViewById(R.id.editText43);
        measurement44 = (EditText) PageView.findViewById(R.id.editText44);
        measurement45 = (EditText) PageView.findViewById(R.id.editText45);

        measurement46 = (EditText) PageView.findViewById(R.id.editText46);
        measurement47 = (EditText) PageView.findViewById(R.id.editText47);
        measurement48 = (EditText) PageView.findViewById(R.id.editText48);
        measurement49 = (EditText) PageView.findViewById(R.id.editText49);
        measurement50 = (EditText) PageView.findViewById(R.id.editText50);
        // Seçili radyo butonlarına göre ilk değerler
        int secilenRadio = radioGroup1.getCheckedRadioButtonId();

        switch (secilenRadio) {
            case R.id.gecti1:
                measurement11.setText("\u2714");
                break;
            case R.id.kaldi1:
                measurement11.setText("X");
                break;
        }

        int secilenRadio2 = radioGroup2.getCheckedRadioButtonId();

        switch (secilenRadio2) {
            case R.id.gecti2:
                measurement12.setText("\u2714");
                break;
            case R.id.kaldi2:
                measurement12.setText("X");
                break;
        }

        int secilenRadio3 = radioGroup3.getCheckedRadioButtonId();

        switch (secilenRadio3) {
            case R.id.gecti3:
                measurement13.setText("\u2714");
                break;
            case R.id.kaldi3:
                measurement13.setText("X");
                break;
        }

        int secilenRadio4 = radioGroup4.getCheckedRadioButtonId();

        switch (secilenRadio4) {
            case R.id.gecti4:
                measurement14.setText("\u2714");
                break;
            case R.id.kaldi4:
                measurement14.setText("X");
                break;
        }

        int secilenRadio5 = radioGroup5.getCheckedRadioButtonId();

        switch (secilenRadio5) {
            case R.id.gecti5:
                measurement15.setText("\u2714");
                break;
            case R.id.kaldi5:
                measurement15.setText("X");
                break;
        }


        // The extras are read from the host activity's intent each time the view is created; a
        // missing "lgn" or "rap" gives null and a missing "k_id" gives 0.
        Intent GetValues = getActivity().getIntent();
        lgn = GetValues.getStringExtra("lgn");
        k_id = GetValues.getIntExtra("k_id", 0);
        rap = GetValues.getStringExtra("rap");


        // The save handler reads the field text at the moment of the click, so a radio change made
        // just before saving is already in fields 11 to 15.
        saveButton = (Button) PageView.findViewById(R.id.button8);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //Veritabanına Ekle:
                String rw = reportNumber.getText().toString();
                // Values b1 to b50 follow the field numbers one to one, so b11 to b15 carry the
                // check mark or "X" the radio groups wrote.
                String b1 = measurement1.getText().toString();
                String b2 = measurement2.getText().toString();
                String b3 = measurement3.getText().toString();
                String b4 = measurement4.getText().toString();
                String b5 = measurement5.getText().toString();
                String b6 = measurement6.getText().toString();
                String b7 = measurement7.getText().toString();
                String b8 = measurement8.getText().toString();
                String b9 = measurement9.getText().toString();
                String b10 = measurement10.getText().toString();
                String b11 = measurement11.getText().toString();
                String b12 = measurement12.getText().toString();
                String b13 = measurement13.getText().toString();
                String b14 = measurement14.getText().toString();
                String b15 = measurement15.getText().toString();
                String b16 = measurement16.getText().toString();
                String b17 = measurement17.getText().toString();
                String b18 = measurement18.getText().toString();
                String b19 = measurement19.getText().toString();
                String b20 = measurement20.getText().toString();
                String b21 = measurement21.getText().toString();
                String b22 = measurement22.getText().toString();
                String b23 = measurement23.getText().toString();
                String b24 = measurement24.getText().toString();
                String b25 = measurement25.getText().toString();
                String b26 = measurement26.getText().toString();
                String b27 = measurement27.getText().toString();
                String b28 = measurement28.getText().toString();
                String b29 = measurement29.getText().toString();
                String b30 = measurement30.getText().toString();
                String b31 = measurement31.getText().toString();
                String b32 = measurement32.getText().toString();
                String b33 = measurement33.getText().toString();
                String b34 = measurement34.getText().toString();
                String b35 = measurement35.getText().toString();
                String b36 = measurement36.getText().toString();
                String b37 = measurement37.getText().toString();
                String b38 = measurement38.getText().toString();
                String b39 = measurement39.getText().toString();
                String b40 = measurement40.getText().toString();
                String b41 = measurement41.getText().toString();
                String b42 = measurement42.getText().toString();
                String b43 = measurement43.getText().toString();
                String b44 = measurement44.getText().toString();
                String b45 = measurement45.getText().toString();
                String b46 = measurement46.getText().toString();
                String b47 = measurement47.getText().toString();
                String b48 = measurement48.getText().toString();
                String b49 = measurement49.getText().toString();
                String b50 = measurement50.getText().toString();

                // A new helper is built on the application context for each click and closed right
                // after the insert, so no connection is held between saves.
                DbPerformans cihazEkle = new DbPerformans(getActivity().getApplicationContext());
                // Argument order is b1 to b50, then the report text rw, then k_id; cihazcek2 later
                // reads the values back under keys O1 to O50.
                cihazEkle.cihazEkle(b1, b2, b3, b4, b5, b6, b7, b8, b9, b10, b11, b12, b13, b14, b15, b16, b17, b18, b19, b20, b21, b22, b23,
                        b24, b25, b26, b27, b28, b29, b30, b31, b32, b33, b34, b35, b36, b37, b38, b39, b40, b41, b42, b43, b44, b45, b46,
                        b47, b48, b49, b50, rw, (k_id));
                cihazEkle.close();

                // Toast Ekle:
                android.widget.Toast toast = android.widget.Toast.makeText(getActivity().getApplicationContext(), "Başarıyla Eklendi.", android.widget.Toast.LENGTH_LONG);
                // This toast follows the local insert only; the server result comes later from
                // gonder's thread, which shows a toast only on failure. The gonder call below
                // passes measurementN as parameter u(N-1), then the report number and lgn, so lgn
                // arrives as firma_.
                toast.show();

                // Kayıt işlemi tamamlandıktan sonra sunucuya gönder:
                gonder(measurement1.getText().toString(), measurement2.getText().toString(), measurement3.getText().toString(), measurement4.getText().toString(), measurement5.getText().toString(),
                        measurement6.getText().toString(), measurement7.getText().toString(), measurement8.getText().toString(), measurement9.getText().toString(), measurement10.getText().toString(),
                        measurement11.getText().toString(), measurement12.getText().toString(), measurement13.getText().toString(), measurement14.getText().toString(), measurement15.getText().toString(),
                        measurement16.getText().toString(), measurement17.getText().toString(), measurement18.getText().toString(), measurement19.getText().toString(), measurement20.getText().toString(),
                        measurement21.getText().toString(), measurement22.getText().toString(), measurement23.getText().toString(), measurement24.getText().toString(), measurement25.getText().toString(),
                        measurement26.getText().toString(), measurement27.getText().toString(), measurement28.getText().toString(), measurement29.getText().toString(), measurement30.getText().toString(),
                        measurement31.getText().toString(), measurement32.getText().toString(), measurement33.getText().toString(), measurement34.getText().toString(), measurement35.getText().toString(),
                        measurement36.getText().toString(), measurement37.getText().toString(), measurement38.getText().toString(), measurement39.getText().toString(), measurement40.getText().toString(),
                        measurement41.getText().toString(), measurement42.getText().toString(), measurement43.getText().toString(), measurement44.getText().toString(), measurement45.getText().toString(),
                        measurement46.getText().toString(), measurement47.getText().toString(), measurement48.getText().toString(), measurement49.getText().toString(), measurement50.getText().toString(),
                        reportNumber.getText().toString(), lgn);

            }
        });


        // Fires on every change of the checked button, also on changes made from code; a cleared
        // group reports -1, matches no case and leaves measurement11 unchanged.
        radioGroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup radioGroup, int i) {

                switch (i) {
                    case R.id.gecti1:
                        measurement11.setText("\u2714");
                        break;
                    case R.id.kaldi1:
                        measurement11.setText("X");
                        break;
                }
            }
        });

        // Same rule as the first group, writing into measurement12 from gecti2 and kaldi2.
        radioGroup2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup radioGroup, int i) {

                switch (i) {
                    case R.id.gecti2:
                        measurement12.setText("\u2714");
                        break;
                    case R.id.kaldi2:
                        measurement12.setText("X");
                        break;
                }
            }
        });

        // Same rule, writing into measurement13 from gecti3 and kaldi3.
        radioGroup3.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup radioGroup, int i) {

                switch (i) {
                    case R.id.gecti3:
                        measurement13.setText("\u2714");
                        break;
                    case R.id.kaldi3:
                        measurement13.setText("X");
                        break;
                }
            }
        });

        // Same rule, writing into measurement14 from gecti4 and kaldi4.
        radioGroup4.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup radioGroup, int i) {

                switch (i) {
                    case R.id.gecti4:
                        measurement14.setText("\u2714");
                        break;
                    case R.id.kaldi4:
                        measurement14.setText("X");
                        break;
                }
            }
        });

        // Same rule, writing into measurement15 from gecti5 and kaldi5.
        radioGroup5.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup radioGroup, int i) {

                switch (i) {
                    case R.id.gecti5:
                        measurement15.setText("\u2714");
                        break;
                    case R.id.kaldi5:
                        measurement15.setText("X");
                        break;
                }
            }
        });


        return PageView;
    }

    //Sunucuya Ekle:
    public void gonder(final String u0, final String u1, final String u2, final String u3, final String u4, final String u5, final String u6, final String u7, final String u8, final String u9, final String u10,
                       final String u11, final String u12, final String u13, final String u14, final String u15, final String u16, final String u17, final String u18, final String u19, final String u20,
                       final String u21, final String u22, final String u23, final String u24, final String u25, final String u26, final String u27, final String u28, final String u29, final String u30,
                       final String u31, final String u32, final String u33, final String u34, final String u35, final String u36, final String u37, final String u38, final String u39, final String u40,
                       final String u41, final String u42, final String u43, final String u44, final String u45, final String u46, final String u47, final String u48, final String u49,
                       final String rap_, final String firma_) {

        // The POST runs on its own thread because Android does not allow network calls on the main
        // thread. Each call starts a new thread, so two clicks send two requests. The caller gets
        // no result back. An upload failure or an islem false reply shows the toast "Bir sorun
        // oluştu ve form gönderilemedi!".
        final Context baglam = getActivity().getApplicationContext();
        // baglam is taken on the calling thread before the worker starts, so the worker never
        // calls getActivity; it keeps the application context for its toasts even if the fragment
        // is detached meanwhile.
        new Thread() {

            public void run() {

                // Toast.makeText creates a Handler on the current thread, and a thread without a
                // Looper throws there, so both toast calls below depend on this prepare.
                Looper.prepare(); //For Preparing Message Pool for the child Thread
                HttpClient client = new DefaultHttpClient();
                // Only the connect phase is bounded, at 5000 ms; if the connect times out, the
                // exception reaches the outer catch and the failure toast is shown.
                HttpConnectionParams.setConnectionTimeout(client.getParams(), 5000);
                HttpResponse response;

                try {


                    // The body is sent as a URL-encoded form, one name=value pair for each entry
                    // added below, in the order they are added.
                    HttpPost post = new HttpPost("https://server.example/android/performans.php");
                    // The 2 is only a starting capacity; the list grows to hold all 52 pairs.
                    List<NameValuePair> eklenecekler = new ArrayList<>(2);
                    // Parameter names are one lower than the keys: u0 is sent as "O1", u10 as
                    // "O11" and u49 as "O50", which matches measurementN going out as "ON".
                    eklenecekler.add(new BasicNameValuePair("O1", u0));
                    eklenecekler.add(new BasicNameValuePair("O2", u1));
                    eklenecekler.add(new BasicNameValuePair("O3", u2));
                    eklenecekler.add(new BasicNameValuePair("O4", u3));
                    eklenecekler.add(new BasicNameValuePair("O5", u4));
                    eklenecekler.add(new BasicNameValuePair("O6", u5));
                    eklenecekler.add(new BasicNameValuePair("O7", u6));
                    eklenecekler.add(new BasicNameValuePair("O8", u7));
                    eklenecekler.add(new BasicNameValuePair("O9", u8));
                    eklenecekler.add(new BasicNameValuePair("O10", u9));
                    eklenecekler.add(new BasicNameValuePair("O11", u10));
                    eklenecekler.add(new BasicNameValuePair("O12", u11));
                    eklenecekler.add(new BasicNameValuePair("O13", u12));
                    eklenecekler.add(new BasicNameValuePair("O14", u13));
                    eklenecekler.add(new BasicNameValuePair("O15", u14));
                    eklenecekler.add(new BasicNameValuePair("O16", u15));
                    eklenecekler.add(new BasicNameValuePair("O17", u16));
                    eklenecekler.add(new BasicNameValuePair("O18", u17));
                    eklenecekler.add(new BasicNameValuePair("O19", u18));
                    eklenecekler.add(new BasicNameValuePair("O20", u19));

                    eklenecekler.add(new BasicNameValuePair("O21", u20));
                    eklenecekler.add(new BasicNameValuePair("O22", u21));
                    eklenecekler.add(new BasicNameValuePair("O23", u22));
                    eklenecekler.add(new BasicNameValuePair("O24", u23));
                    eklenecekler.add(new BasicNameValuePair("O25", u24));
                    eklenecekler.add(new BasicNameValuePair("O26", u25));
                    eklenecekler.add(new BasicNameValuePair("O27", u26));
                    eklenecekler.add(new BasicNameValuePair("O28", u27));
                    eklenecekler.add(new BasicNameValuePair("O29", u28));
                    eklenecekler.add(new BasicNameValuePair("O30", u29));
                    eklenecekler.add(new BasicNameValuePair("O31", u30));
                    eklenecekler.add(new BasicNameValuePair("O32", u31));
                    eklenecekler.add(new BasicNameValuePair("O33", u32));
                    eklenecekler.add(new BasicNameValuePair("O34", u33));
                    eklenecekler.add(new BasicNameValuePair("O35", u34));
                    eklenecekler.add(new BasicNameValuePair("O36", u35));
                    eklenecekler.add(new BasicNameValuePair("O37", u36));
                    eklenecekler.add(new BasicNameValuePair("O38", u37));
                    eklenecekler.add(new BasicNameValuePair("O39", u38));
                    eklenecekler.add(new BasicNameValuePair("O40", u39));

                    eklenecekler.add(new BasicNameValuePair("O41", u40));
                    eklenecekler.add(new BasicNameValuePair("O42", u41));
                    eklenecekler.add(new BasicNameValuePair("O43", u42));
                    eklenecekler.add(new BasicNameValuePair("O44", u43));
                    eklenecekler.add(new BasicNameValuePair("O45", u44));
                    eklenecekler.add(new BasicNameValuePair("O46", u45));
                    eklenecekler.add(new BasicNameValuePair("O47", u46));
                    eklenecekler.add(new BasicNameValuePair("O48", u47));
                    eklenecekler.add(new BasicNameValuePair("O49", u48));
                    eklenecekler.add(new BasicNameValuePair("O50", u49));
                    // At the save click these last two values are the report number text and the
                    // lgn intent extra.
                    eklenecekler.add(new BasicNameValuePair("rapor_no", rap_));
                    eklenecekler.add(new BasicNameValuePair("firma", firma_));
                    post.setEntity(new UrlEncodedFormEntity(eklenecekler, "UTF-8"));
                    // Blocks this worker thread until the server answers or the request throws;
                    // the main thread keeps running in the meantime.
                    response = client.execute(post);

                    if (response != null) {

                        // The body is read as text line by line; the reader uses the platform
                        // default charset because none is named here.
                        InputStream in = response.getEntity().getContent();
                        BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                        StringBuilder sb = new StringBuilder();
                        try {
                            String satirlar;
                            while ((satirlar = reader.readLine()) != null) {
                                // Each line gets a trailing "\n", so a one-line body of
                                // [{"islem":true}] becomes that text plus a newline, which
                                // JSONArray accepts as trailing whitespace.
                                sb.append(satirlar + "\n");
                            }
                        } catch (IOException e) {
                            // A read failure here is only logged; whatever text was already
                            // collected still goes on to be parsed below.
                            e.printStackTrace();
                        } finally {
                            try {
                                // The stream is closed in finally so it is released whether or not
                                // the read loop failed.
                                in.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }

                        String CevapSonuc = sb.toString();
                        // The reply must be a JSON array; a body that is a bare object such as
                        // {"islem":true}, or an HTML error page, throws JSONException and ends in
                        // the outer catch with the failure toast.
                        JSONArray JsonizeEt = new JSONArray(CevapSonuc);

                        // An empty reply array [] shows nothing, the same as a success.
                        if (JsonizeEt.length() > 0) {
                            JSONObject row = JsonizeEt.getJSONObject(0);  //JSON Parçalama
                            // Only the first element is checked; getBoolean throws when "islem" is
                            // missing or not a boolean, so [{"islem":false}] and [{}] both end
                            // with the failure toast, while [{"islem":true}] stays silent.
                            if(!row.getBoolean("islem")){
                                Toast.makeText(baglam, "Bir sorun oluştu ve form gönderilemedi!", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                } catch (Exception e) {
                    // Every failure in the try, whether network, response body or JSON, ends here
                    // and is logged and shown with the failure toast. The local record saved before
                    // gonder was called is not touched.
                    Log.e("Try-Catch Hatası:", "Hata: " + e);
                    // This is the same text as the islem false toast, so the user cannot tell a
                    // network failure from a refusal by the server.
                    Toast.makeText(baglam, "Bir sorun oluştu ve form gönderilemedi!", Toast.LENGTH_SHORT).show();
                }
                // loop() processes this thread's message queue and does not return while the
                // looper is running. quit() first lets it return so the thread can end.
                Looper.myLooper().quit();
                Looper.loop(); //Loop in the message queue
            }
        }.start();
    }


    /**
     * Being sticky, the last MessageEvent posted before register is delivered during register in
     * onStart, on the main thread, so the report number is filled even when it was chosen while
     * this fragment was stopped.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent data) {

        // Only the report number field changes; the fifty measurement fields are left as they are.
        reportNumber.setText(data.getData()); //Seçilen rapor numarasını iletir.

    }


    @Override
    public void onStart() {
        super.onStart();
        // Registration comes before the early return so it happens on every start, matching the
        // unregister that runs on every stop; registering the same subscriber twice makes EventBus
        // throw.
        EventBus.getDefault().register(this);
        if (kayitYuklendi) return;
        // The flag is set before the read, so a failed load is not tried again on later starts.
        kayitYuklendi = true;

        try {
            HashMap<String, String> map;
            DbPerformans cihazcek = new DbPerformans(getActivity().getApplicationContext());
            // A null map makes the first map.get throw, and so does any failure inside cihazcek2;
            // both land in the catch below with the "Kayıt bulunamadı!" toast.
            map = cihazcek.cihazcek2(rap);

            // Keys O1 to O50 are the names gonder posts, so fields and storage use the same
            // numbering; O11 to O15 here replace the radio marks set in onCreateView.
            measurement1.setText(map.get("O1"));
            measurement2.setText(map.get("O2"));
            measurement3.setText(map.get("O3"));
            measurement4.setText(map.get("O4"));
            measurement5.setText(map.get("O5"));
            measurement6.setText(map.get("O6"));
            measurement7.setText(map.get("O7"));
            measurement8.setText(map.get("O8"));
            measurement9.setText(map.get("O9"));
            measurement10.setText(map.get("O10"));
            measurement11.setText(map.get("O11"));
            measurement12.setText(map.get("O12"));
            measurement13.setText(map.get("O13"));
            measurement14.setText(map.get("O14"));
            measurement15.setText(map.get("O15"));
            measurement16.setText(map.get("O16"));
            measurement17.setText(map.get("O17"));
            measurement18.setText(map.get("O18"));
            measurement19.setText(map.get("O19"));
            measurement20.setText(map.get("O20"));
            measurement21.setText(map.get("O21"));
            measurement22.setText(map.get("O22"));
            measurement23.setText(map.get("O23"));
            measurement24.setText(map.get("O24"));
            measurement25.setText(map.get("O25"));
            measurement26.setText(map.get("O26"));
            measurement27.setText(map.get("O27"));
            measurement28.setText(map.get("O28"));
            measurement29.setText(map.get("O29"));
            measurement30.setText(map.get("O30"));
            measurement31.setText(map.get("O31"));
            measurement32.setText(map.get("O32"));
            measurement33.setText(map.get("O33"));
            measurement34.setText(map.get("O34"));
            measurement35.setText(map.get("O35"));
            measurement36.setText(map.get("O36"));
            measurement37.setText(map.get("O37"));
            measurement38.setText(map.get("O38"));
            measurement39.setText(map.get("O39"));
            measurement40.setText(map.get("O40"));
            measurement41.setText(map.get("O41"));
            measurement42.setText(map.get("O42"));
            measurement43.setText(map.get("O43"));
            measurement44.setText(map.get("O44"));
            measurement45.setText(map.get("O45"));
            measurement46.setText(map.get("O46"));
            measurement47.setText(map.get("O47"));
            measurement48.setText(map.get("O48"));
            measurement49.setText(map.get("O49"));
            measurement50.setText(map.get("O50"));

        } catch (Exception e) {
            // The toast uses the activity as its context and appears after any fields that were
            // set before the failure, which keep their new text.
            android.widget.Toast toast = android.widget.Toast.makeText(getActivity(), "Kayıt bulunamadı!", android.widget.Toast.LENGTH_SHORT);
            toast.show();
            e.printStackTrace();
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregistering comes before the early return so every stop removes the subscription taken
        // in onStart, and sticky events posted while stopped wait for the next start.
        EventBus.getDefault().unregister(this);
        // onStart sets the flag before any stop can occur, so returning here is the normal path
        // once the fragment has started.
        if (kayitYuklendi) return;

        try {
            HashMap<String, String> map;
            DbPerformans cihazcek = new DbPerformans(getActivity().getApplicationContext());
            // This reloads the stored record for rap into every field only if onStart has not
            // loaded it, so text typed since the last save is kept.
            map = cihazcek.cihazcek2(rap);

            // Uses the same O1 to O50 key mapping as onStart, with measurementN read from key
            // "ON".
            measurement1.setText(map.get("O1"));
            measurement2.setText(map.get("O2"));
            measurement3.setText(map.get("O3"));
            measurement4.setText(map.get("O4"));
            measurement5.setText(map.get("O5"));
            measurement6.setText(map.get("O6"));
            measurement7.setText(map.get("O7"));
            measurement8.setText(map.get("O8"));
            measurement9.setText(map.get("O9"));
            measurement10.setText(map.get("O10"));
            measurement11.setText(map.get("O11"));
            measurement12.setText(map.get("O12"));
            measurement13.setText(map.get("O13"));
            measurement14.setText(map.get("O14"));
            measurement15.setText(map.get("O15"));
            measurement16.setText(map.get("O16"));
            measurement17.setText(map.get("O17"));
            measurement18.setText(map.get("O18"));
            measurement19.setText(map.get("O19"));
            measurement20.setText(map.get("O20"));
            measurement21.setText(map.get("O21"));
            measurement22.setText(map.get("O22"));
            measurement23.setText(map.get("O23"));
            measurement24.setText(map.get("O24"));
            measurement25.setText(map.get("O25"));
            measurement26.setText(map.get("O26"));
            measurement27.setText(map.get("O27"));
            measurement28.setText(map.get("O28"));
            measurement29.setText(map.get("O29"));
            measurement30.setText(map.get("O30"));
            measurement31.setText(map.get("O31"));
            measurement32.setText(map.get("O32"));
            measurement33.setText(map.get("O33"));
            measurement34.setText(map.get("O34"));
            measurement35.setText(map.get("O35"));
            measurement36.setText(map.get("O36"));
            measurement37.setText(map.get("O37"));
            measurement38.setText(map.get("O38"));
            measurement39.setText(map.get("O39"));
            measurement40.setText(map.get("O40"));
            measurement41.setText(map.get("O41"));
            measurement42.setText(map.get("O42"));
            measurement43.setText(map.get("O43"));
            measurement44.setText(map.get("O44"));
            measurement45.setText(map.get("O45"));
            measurement46.setText(map.get("O46"));
            measurement47.setText(map.get("O47"));
            measurement48.setText(map.get("O48"));
            measurement49.setText(map.get("O49"));
            measurement50.setText(map.get("O50"));

        } catch (Exception e) {
            // Any failure in the reload above, including a null map, ends here with the same
            // "Kayıt bulunamadı!" toast that onStart uses.
            android.widget.Toast toast = android.widget.Toast.makeText(getActivity(), "Kayıt bulunamadı!", android.widget.Toast.LENGTH_SHORT);
            toast.show();
            e.printStackTrace();
        }

    }
}
