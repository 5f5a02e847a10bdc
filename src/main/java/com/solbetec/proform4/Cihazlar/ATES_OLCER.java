/*
 * Shows a form of fifty measurement fields and a report number, stores it in the local
 * DbPerformans database and posts the same values to a server as a URL-encoded form. onCreateView
 * binds the fields, mirrors seven radio groups into fields 11 to 17 and wires the save button.
 * onStart then fills the fifty fields from the record keyed by the rap intent extra, once per
 * fragment instance. Sticky MessageEvent posts set the report number while the fragment is
 * started. Saving inserts a row on the UI thread, then gonder uploads on a new thread and reports
 * failures by toast.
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

public class ATES_OLCER extends Fragment {

    Button saveButton;
    /**
     * measureN is bound to R.id.editTextN and reportNo to editText51. measure11 to measure17 also
     * act as outputs of radioGroup1 to radioGroup7: group i writes into measure(10+i), so
     * radioGroup3 drives measure13. Their text is what gets saved and sent, so a radio choice
     * reaches the database and the server only through these fields.
     */
    EditText reportNo, measure1, measure2, measure3, measure4, measure5, measure6, measure7, measure8, measure9, measure10, measure11, measure12,
            measure13, measure14, measure15, measure16, measure17, measure18, measure19, measure20, measure21, measure22, measure23, measure24,
            measure25, measure26, measure27, measure28, measure29, measure30, measure31, measure32, measure33, measure34, measure35, measure36, measure37,
            measure38, measure39, measure40, measure41, measure42, measure43, measure44, measure45, measure46, measure47, measure48, measure49, measure50;
    /**
     * Both are read from the host activity's intent in onCreateView and are null when the extra is
     * missing. lgn is sent as the firma form value on upload. rap is only the key used to load the
     * stored record in onStart and onStop. The save handler declares its own local rap from
     * reportNo, so the saved row takes the report number shown on screen, not this field.
     */
    String lgn,rap;
    /**
     * Intent extra k_id, 0 when absent; it is stored with every local insert but is not part of
     * the upload.
     */
    int k_id;
    /**
     * Starts false and is set by the first onStart, so the stored record is copied into the fields
     * only once per fragment instance. Later onStart calls, such as after returning from another
     * screen, leave edited text in place.
     */
    boolean kayitYuklendi;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself; container is passed only so the layout's root params are resolved against it.
        View v = inflater.inflate(R.layout.z_ates_olcer, container, false);

        RadioGroup radioGroup1 = (RadioGroup) v.findViewById(R.id.radioGroup1);
        RadioGroup radioGroup2 = (RadioGroup) v.findViewById(R.id.radioGroup2);
        RadioGroup radioGroup3 = (RadioGroup) v.findViewById(R.id.radioGroup3);
        RadioGroup radioGroup4 = (RadioGroup) v.findViewById(R.id.radioGroup4);
        RadioGroup radioGroup5 = (RadioGroup) v.findViewById(R.id.radioGroup5);
        RadioGroup radioGroup6 = (RadioGroup) v.findViewById(R.id.radioGroup6);
        RadioGroup radioGroup7 = (RadioGroup) v.findViewById(R.id.radioGroup7);
        reportNo=(EditText)v.findViewById(R.id.editText51);
        measure1=(EditText)v.findViewById(R.id.editText1);
        measure2=(EditText)v.findViewById(R.id.editText2);
        measure3=(EditText)v.findViewById(R.id.editText3);
        measure4=(EditText)v.findViewById(R.id.editText4);
        measure5=(EditText)v.findViewById(R.id.editText5);
        measure6=(EditText)v.findViewById(R.id.editText6);
        measure7=(EditText)v.findViewById(R.id.editText7);
        measure8=(EditText)v.findViewById(R.id.editText8);
        measure9=(EditText)v.findViewById(R.id.editText9);
        measure10=(EditText)v.findViewById(R.id.editText10);
        measure11=(EditText)v.findViewById(R.id.editText11);
        measure12=(EditText)v.findViewById(R.id.editText12);
        measure13=(EditText)v.findViewById(R.id.editText13);
        measure14=(EditText)v.findViewById(R.id.editText14);
        measure15=(EditText)v.findViewById(R.id.editText15);
        measure16=(EditText)v.findViewById(R.id.editText16);
        measure17=(EditText)v.findViewById(R.id.editText17);
        measure18=(EditText)v.findViewById(R.id.editText18);
        measure19=(EditText)v.findViewById(R.id.editText19);
        measure20=(EditText)v.findViewById(R.id.editText20);
        measure21=(EditText)v.findViewById(R.id.editText21);
        measure22=(EditText)v.findViewById(R.id.editText22);
        measure23=(EditText)v.findViewById(R.id.editText23);
        measure24=(EditText)v.findViewById(R.id.editText24);
        measure25=(EditText)v.findViewById(R.id.editText25);
        measure26=(EditText)v.findViewById(R.id.editText26);
        measure27=(EditText)v.findViewById(R.id.editText27);
        measure28=(EditText)v.findViewById(R.id.editText28);
        measure29=(EditText)v.findViewById(R.id.editText29);
        measure30=(EditText)v.findViewById(R.id.editText30);
        measure31=(EditText)v.findViewById(R.id.editText31);
        measure32=(EditText)v.findViewById(R.id.editText32);
        measure33=(EditText)v.findViewById(R.id.editText33);
        measure34=(EditText)v.findViewById(R.id.editText34);
        measure35=(EditText)v.findViewById(R.id.editText35);
        measure36=(EditText)v.findViewById(R.id.editText36);
        measure37=(EditText)v.findViewById(R.id.editText37);
        measure38=(EditText)v.findViewById(R.id.editText38);
        measure39=(EditText)v.findViewById(R.id.editText39);
        measure40=(EditText)v.findViewById(R.id.editText40);
        measure41=(EditText)v.findViewById(R.id.editText41);
        measure42=(EditText)v.findViewById(R.id.editText42);
        measure43=(EditText)v.findViewById(R.id.editText43);
        measure44=(EditText)v.findViewById(R.id.editText44);
        measure45=(EditText)v.findViewById(R.id.editText45);
        measure46=(EditText)v.findViewById(R.id.editText46);
        measure47=(EditText)v.findViewById(R.id.editText47);
        measure48=(EditText)v.findViewById(R.id.editText48);
        measure49=(EditText)v.findViewById(R.id.editText49);
        measure50=(EditText)v.findViewById(R.id.editText50);


        // Copies the radio state that exists right after inflation, because the change listeners
        // set further down fire only on later changes. With nothing checked,
        // getCheckedRadioButtonId returns -1, no case matches and measure11 keeps its layout text.
        // Groups 2 to 7 repeat this, each writing into the field numbered ten higher.
        int secilenRadio1 = radioGroup1.getCheckedRadioButtonId();
        switch (secilenRadio1){
            case R.id.gecti1:
                measure11.setText("\u2714");
                break;
            case R.id.kaldi1:
                measure11.setText("X");
                break;
        }

        int secilenRadio2 = radioGroup2.getCheckedRadioButtonId();
        switch (secilenRadio2){
            case R.id.gecti2:
                measure12.setText("\u2714");
                break;
            case R.id.kaldi2:
                measure12.setText("X");
                break;
        }

        int secilenRadio3 = radioGroup3.getCheckedRadioButtonId();
        switch (secilenRadio3){
            case R.id.gecti3:
                measure13.setText("\u2714");
                break;
            case R.id.kaldi3:
                measure13.setText("X");
                break;
        }

        int secilenRadio4 = radioGroup4.getCheckedRadioButtonId();
        switch (secilenRadio4){
            case R.id.gecti4:
                measure14.setText("\u2714");
                break;
            case R.id.kaldi4:
                measure14.setText("X");
                break;
        }

        int secilenRadio5 = radioGroup5.getCheckedRadioButtonId();
        switch (secilenRadio5){
            case R.id.gecti5:
                measure15.setText("\u2714");
                break;
            case R.id.kaldi5:
                measure15.setText("X");
                break;
        }

        int secilenRadio6 = radioGroup6.getCheckedRadioButtonId();
        switch (secilenRadio6){
            case R.id.gecti6:
                measure16.setText("\u2714");
                break;
            case R.id.kaldi6:
                measure16.setText("X");
                break;
        }

        int secilenRadio7 = radioGroup7.getCheckedRadioButtonId();
        switch (secilenRadio7){
            case R.id.gecti7:
                measure17.setText("\u2714");
                break;
            case R.id.kaldi7:
                measure17.setText("X");
                break;
        }

        // The extras come from the intent that started the host activity, not from fragment
        // arguments. getStringExtra gives null for a missing key and getIntExtra falls back to 0,
        // so a missing rap reaches cihazcek2 as null in onStart.
        Intent intent=getActivity().getIntent();
        lgn=intent.getStringExtra("lgn");
        k_id=intent.getIntExtra("k_id",0);
        rap=intent.getStringExtra("rap");

        saveButton =(Button)v.findViewById(R.id.button8);

        // The handler runs entirely on the UI thread: it reads every field, writes the local row,
        // shows the success toast and only then calls gonder, which returns at once after starting
        // its thread. No field is checked, so empty fields are stored and sent as empty strings.
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This local variable shadows the rap field: the report number saved with the row
                // is whatever reportNo shows at click time, possibly set by a MessageEvent, while
                // the field still holds the intent extra used for loading.
                String rap = reportNo.getText().toString();
                String O1 = measure1.getText().toString();
                String O2 = measure2.getText().toString();
                String O3 = measure3.getText().toString();
                String O4 = measure4.getText().toString();
                String O5 = measure5.getText().toString();
                String O6 = measure6.getText().toString();
                String O7 = measure7.getText().toString();
                String O8 = measure8.getText().toString();
                String O9 = measure9.getText().toString();
                String O10 = measure10.getText().toString();
                String O11 = measure11.getText().toString();
                String O12 = measure12.getText().toString();
                String O13 = measure13.getText().toString();
                String O14 = measure14.getText().toString();
                String O15 = measure15.getText().toString();
                String O16 = measure16.getText().toString();
                String O17 = measure17.getText().toString();
                String O18 = measure18.getText().toString();
                String O19 = measure19.getText().toString();
                String O20 = measure20.getText().toString();
                String O21 = measure21.getText().toString();
                String O22 = measure22.getText().toString();
                String O23 = measure23.getText().toString();
                String O24 = measure24.getText().toString();
                String O25 = measure25.getText().toString();
                String O26 = measure26.getText().toString();
                String O27 = measure27.getText().toString();
                String O28 = measure28.getText().toString();
                String O29 = measure29.getText().toString();
                String O30 = measure30.getText().toString();
                String O31 = measure31.getText().toString();
                String O32 = measure32.getText().toString();
                String O33 = measure33.getText().toString();
                String O34 = measure34.getText().toString();
                String O35 = measure35.getText().toString();
                String O36 = measure36.getText().toString();
                String O37 = measure37.getText().toString();
                String O38 = measure38.getText().toString();
                String O39 = measure39.getText().toString();
                String O40 = measure40.getText().toString();
                String O41 = measure41.getText().toString();
                String O42 = measure42.getText().toString();
                String O43 = measure43.getText().toString();
                String O44 = measure44.getText().toString();
                String O45 = measure45.getText().toString();
                String O46 = measure46.getText().toString();
                String O47 = measure47.getText().toString();
                String O48 = measure48.getText().toString();
                String O49 = measure49.getText().toString();
                String O50 = measure50.getText().toString();


                // A new helper is opened for each click and closed right after the insert.
                // cihazEkle takes fifty-two arguments: fifty values, then the report number, then
                // k_id. The values are all Strings, so the compiler cannot catch a swapped
                // position; keep this order in step with the method's parameters.
                DbPerformans db3 = new DbPerformans(getActivity().getApplicationContext());
                db3.cihazEkle(O1,O2,O3,O4,O5,O6,O7,O8,O9,O10,O11,O12,O13,O14,O15,O16,O17,O18,O19,O20,O21,O22,O23,O24,O25,O26,O27,O28,O29,O30,O31,O32,O33,O34,O35,O36,O37,O38,
                        O39,O40,O41,O42,O43,O44,O45,O46,O47,O48,O49,O50,rap,k_id);
                db3.close();
                // This toast reports only the local insert. The upload below runs afterwards on
                // its own thread; an upload failure or an islem false reply shows the toast
                // "Bir sorun olu\u015ftu ve form g\u00f6nderilemedi!".
                Toast.makeText(getActivity().getApplicationContext(), "Ba\u015far\u0131yla Eklendi.", Toast.LENGTH_LONG).show();

                // The fields are read again instead of reusing O1 to O50, but both reads happen in
                // the same click on the UI thread, so the upload carries exactly the text that was
                // just stored. The last two arguments fill rapor_no and firma, so the intent extra
                // lgn travels as firma.
                gonder(measure1.getText().toString(),measure2.getText().toString(),measure3.getText().toString(),measure4.getText().toString(),measure5.getText().toString(),
                        measure6.getText().toString(),measure7.getText().toString(),measure8.getText().toString(),measure9.getText().toString(),measure10.getText().toString(),
                        measure11 .getText().toString(),measure12.getText().toString(),measure13.getText().toString(),measure14.getText().toString(),measure15 .getText().toString(),
                        measure16.getText().toString(),measure17.getText().toString(),measure18.getText().toString(),measure19.getText().toString(),measure20.getText().toString(),
                        measure21.getText().toString(),measure22 .getText().toString(),measure23.getText().toString(),measure24.getText().toString(),measure25.getText().toString(),
                        measure26.getText().toString(),measure27 .getText().toString(),measure28.getText().toString(),measure29.getText().toString(),measure30.getText().toString(),
                        measure31.getText().toString(),measure32 .getText().toString(),measure33.getText().toString(),measure34.getText().toString(),measure35.getText().toString(),
                        measure36.getText().toString(),measure37 .getText().toString(),measure38.getText().toString(),measure39.getText().toString(),measure40 .getText().toString(),
                        measure41.getText().toString(),measure42 .getText().toString(),measure43.getText().toString(),measure44.getText().toString(),measure45.getText().toString(),
                        measure46.getText().toString(),measure47.getText().toString(),measure48.getText().toString(),measure49.getText().toString(),measure50.getText().toString(),
                        reportNo .getText().toString(), lgn);

            }
        });

        // Keeps measure11 in step with later user choices. A call with checkedId -1, as after
        // clearCheck, matches no case and leaves the last mark in the field. The six listeners
        // below repeat this for measure12 to measure17.
        radioGroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group,int checkedId) {
                switch (checkedId){
                    case R.id.gecti1:
                        measure11.setText("\u2714");
                        break;
                    case R.id.kaldi1:
                        measure11.setText("X");
                        break;
                }
            }
        });

        radioGroup2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group,int checkedId) {
                switch (checkedId){
                    case R.id.gecti2:
                        measure12 .setText("\u2714");
                        break;
                    case R.id.kaldi2:
                        measure12 .setText("X");
                        break;
                }
            }
        });

        radioGroup3.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group,int checkedId) {
                switch (checkedId){
                    case R.id.gecti3:
                        measure13.setText("\u2714");
                        break;
                    case R.id.kaldi3:
                        measure13.setText("X");
                        break;
                }
            }
        });

        radioGroup4.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group,int checkedId) {
                switch (checkedId){
                    case R.id.gecti4:
                        measure14.setText("\u2714");
                        break;
                    case R.id.kaldi4:
                        measure14.setText("X");
                        break;
                }
            }
        });

        radioGroup5.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group,int checkedId) {
                switch (checkedId){
                    case R.id.gecti5:
                        measure15.setText("\u2714");
                        break;
                    case R.id.kaldi5:
                        measure15.setText("X");
                        break;
                }
            }
        });

        radioGroup6.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group,int checkedId) {
                switch (checkedId){
                    case R.id.gecti6:
                        measure16.setText("\u2714");
                        break;
                    case R.id.kaldi6:
                        measure16.setText("X");
                        break;
                }
            }
        });

        radioGroup7.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group,int checkedId) {
                switch (checkedId){
                    case R.id.gecti7:
                        measure17.setText("\u2714");
                        break;
                    case R.id.kaldi7:
                        measure17.setText("X");
                        break;
                }
            }
        });
        return v;
    }




    /**
     * Each parameter On is sent under the form key On, and rapor_no and firma go under their own
     * names. The method starts a new thread and returns at once, giving the caller no result. Two
     * quick clicks therefore start two independent uploads whose replies can arrive in either
     * order.
     */
    public void gonder(final String O1, final String O2, final String O3, final String O4, final String O5, final String O6, final String O7,
                       final String O8, final String O9, final String O10, final String O11, final String O12, final String O13,
                       final String O14, final String O15, final String O16, final String O17, final String O18, final String O19,
                       final String O20, final String O21, final String O22, final String O23, final String O24, final String O25,
                       final String O26, final String O27, final String O28, final String O29, final String O30, final String O31,
                       final String O32, final String O33, final String O34, final String O35, final String O36, final String O37,
                       final String O38, final String O39, final String O40, final String O41, final String O42, final String O43,
                       final String O44, final String O45,  final String O46, final String O47, final String O48, final String O49,
                       final String O50, final String rapor_no, final String firma ) {

        // The application context is taken here on the calling thread and captured by the worker,
        // so the toasts do not need the fragment to still be attached when the reply arrives.
        final Context baglam = getActivity().getApplicationContext();
        new Thread() {
            @Override
            public void run() {
                // Toast.makeText needs a Looper on the thread that calls it, and a plain Thread
                // has none until prepare is called; without this call the error toasts would throw
                // instead of showing.
                Looper.prepare();
                HttpClient istemci=new DefaultHttpClient();

                // Bounds only the time to open the connection, at 5000 milliseconds or 5 seconds.
                // The client is created fresh for every upload, so the setting applies to this
                // request alone.
                HttpConnectionParams.setConnectionTimeout(istemci.getParams(),5000);

                try{
                    HttpPost post=new HttpPost("https://server.example/android/performans.php");
                    // The 2 is only an initial capacity; the list grows to hold all 52 pairs, the
                    // fifty values plus rapor_no and firma.
                    List<NameValuePair> eklenecekler=new ArrayList<NameValuePair>(2);

                    eklenecekler.add(new BasicNameValuePair("O1",O1));
                    eklenecekler.add(new BasicNameValuePair("O2",O2));
                    eklenecekler.add(new BasicNameValuePair("O3",O3));
                    eklenecekler.add(new BasicNameValuePair("O4",O4));
                    eklenecekler.add(new BasicNameValuePair("O5",O5));
                    eklenecekler.add(new BasicNameValuePair("O6",O6));
                    eklenecekler.add(new BasicNameValuePair("O7",O7));
                    eklenecekler.add(new BasicNameValuePair("O8",O8));
                    eklenecekler.add(new BasicNameValuePair("O9",O9));
                    eklenecekler.add(new BasicNameValuePair("O10",O10));
                    eklenecekler.add(new BasicNameValuePair("O11",O11));
                    eklenecekler.add(new BasicNameValuePair("O12",O12));
                    eklenecekler.add(new BasicNameValuePair("O13",O13));
                    eklenecekler.add(new BasicNameValuePair("O14",O14));
                    eklenecekler.add(new BasicNameValuePair("O15",O15));
                    eklenecekler.add(new BasicNameValuePair("O16",O16));
                    eklenecekler.add(new BasicNameValuePair("O17",O17));
                    eklenecekler.add(new BasicNameValuePair("O18",O18));
                    eklenecekler.add(new BasicNameValuePair("O19",O19));
                    eklenecekler.add(new BasicNameValuePair("O20",O20));
                    eklenecekler.add(new BasicNameValuePair("O21",O21));
                    eklenecekler.add(new BasicNameValuePair("O22",O22));
                    eklenecekler.add(new BasicNameValuePair("O23",O23));
                    eklenecekler.add(new BasicNameValuePair("O24",O24));
                    eklenecekler.add(new BasicNameValuePair("O25",O25));
                    eklenecekler.add(new BasicNameValuePair("O26",O26));
                    eklenecekler.add(new BasicNameValuePair("O27",O27));
                    eklenecekler.add(new BasicNameValuePair("O28",O28));
                    eklenecekler.add(new BasicNameValuePair("O29",O29));
                    eklenecekler.add(new BasicNameValuePair("O30",O30));
                    eklenecekler.add(new BasicNameValuePair("O31",O31));
                    eklenecekler.add(new BasicNameValuePair("O32",O32));
                    eklenecekler.add(new BasicNameValuePair("O33",O33));
                    eklenecekler.add(new BasicNameValuePair("O34",O34));
                    eklenecekler.add(new BasicNameValuePair("O35",O35));
                    eklenecekler.add(new BasicNameValuePair("O36",O36));
                    eklenecekler.add(new BasicNameValuePair("O37",O37));
                    eklenecekler.add(new BasicNameValuePair("O38",O38));
                    eklenecekler.add(new BasicNameValuePair("O39",O39));
                    eklenecekler.add(new BasicNameValuePair("O40",O40));
                    eklenecekler.add(new BasicNameValuePair("O41",O41));
                    eklenecekler.add(new BasicNameValuePair("O42",O42));
                    eklenecekler.add(new BasicNameValuePair("O43",O43));
                    eklenecekler.add(new BasicNameValuePair("O44",O44));
                    eklenecekler.add(new BasicNameValuePair("O45",O45));
                    eklenecekler.add(new BasicNameValuePair("O46",O46));
                    eklenecekler.add(new BasicNameValuePair("O47",O47));
                    eklenecekler.add(new BasicNameValuePair("O48",O48));
                    eklenecekler.add(new BasicNameValuePair("O49",O49));
                    eklenecekler.add(new BasicNameValuePair("O50",O50));
                    eklenecekler.add(new BasicNameValuePair("rapor_no",rapor_no));
                    eklenecekler.add(new BasicNameValuePair("firma",firma));

                    // Encodes the pairs as an application/x-www-form-urlencoded body in UTF-8, so
                    // non-ASCII text is sent as percent-escaped UTF-8 bytes. For example, the
                    // check mark U+2714 from fields 11 to 17 becomes %E2%9C%94.
                    post.setEntity(new UrlEncodedFormEntity(eklenecekler,"UTF-8"));
                    // Blocks this worker thread until a reply arrives or an exception is thrown. A
                    // reply with an error status still counts as a response here, so its body goes
                    // through the same parsing below.
                    HttpResponse cevap=istemci.execute(post);
                    if(cevap!=null){
                        StringBuilder sb;
                        final String html;
                        InputStream in=cevap.getEntity().getContent();
                        BufferedReader reader=new BufferedReader(new InputStreamReader(in));
                        sb=new StringBuilder();
                        String satirlar="";

                        try {
                            // readLine strips each line ending and the loop adds a single newline
                            // back. A body of [{...}] followed by CRLF therefore reaches the
                            // parser with a plain trailing newline, which JSON parsing ignores.
                            while ((satirlar=reader.readLine())!=null){
                                sb.append(satirlar+"\n");
                            }
                        }catch (IOException e){
                            e.printStackTrace();
                        }finally {
                            try{
                                // Closing the content stream in finally runs whether the read loop
                                // finished or failed.
                                in.close();
                            }catch (IOException e){
                                e.printStackTrace();
                            }
                        }
                        html=sb.toString();

                        // The reply must be a JSON array whose first element is an object holding
                        // a boolean islem. For [{"islem":false}] the error toast appears; for
                        // [{"islem":true}] or an empty array [] nothing is shown. A plain object,
                        // non-JSON text or a missing islem key throws into the catch, which shows
                        // the same toast.
                        JSONArray parcala=new JSONArray(html);
                        if(parcala.length()>0){
                            if(!parcala.getJSONObject(0).getBoolean("islem")){
                                Toast.makeText(baglam, "Bir sorun olu\u015ftu ve form g\u00f6nderilemedi!", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }catch (Exception hata){
                    // Every upload failure ends here with a log line and the toast
                    // "Bir sorun olu\u015ftu ve form g\u00f6nderilemedi!". The local row was
                    // already written before gonder was called, so a failed upload leaves the
                    // record stored on the device only.
                    Log.e("Try-Catch Hatas\u0131:", "Hata: "+hata);
                    Toast.makeText(baglam, "Bir sorun olu\u015ftu ve form g\u00f6nderilemedi!", Toast.LENGTH_SHORT).show();
                }
                Looper.myLooper().quit();
                Looper.loop();
            }
        }.start();

    }
    /**
     * sticky = true makes EventBus hand over the most recent posted MessageEvent as soon as
     * register runs in onStart, not only events posted later. ThreadMode.MAIN delivers on the UI
     * thread, where setting the EditText is allowed.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent data) {
        // Replaces whatever is in reportNo, including typed text, each time an event arrives.
        // While a sticky event is held, it is redelivered on every register, so every onStart
        // resets the field to the last posted value.
        reportNo.setText(data.getData());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration sits before the kayitYuklendi check so events reach the fragment on every
        // start, and it is paired with unregister in onStop. EventBus throws when an object that
        // is already registered registers again, so the two calls must stay balanced.
        EventBus.getDefault().register(this);
        if (kayitYuklendi) return;
        kayitYuklendi = true;

        try {
            DbPerformans db2 = new DbPerformans(getActivity().getApplicationContext());
            // cihazcek2 returns a map keyed O1 to O50. A missing key yields null, which setText
            // shows as an empty field, and any exception, such as one from a null map, is caught
            // below. This runs after onCreateView, so stored values overwrite the radio-derived
            // text in measure11 to measure17. The radio groups keep their own checked state, and
            // reportNo is not filled from the record.
            HashMap<String, String> veriler = db2.cihazcek2(rap);
            measure1.setText(veriler.get("O1"));
            measure2.setText(veriler.get("O2"));
            measure3.setText(veriler.get("O3"));
            measure4.setText(veriler.get("O4"));
            measure5.setText(veriler.get("O5"));
            measure6.setText(veriler.get("O6"));
            measure7.setText(veriler.get("O7"));
            measure8.setText(veriler.get("O8"));
            measure9.setText(veriler.get("O9"));
            measure10.setText(veriler.get("O10"));
            measure11.setText(veriler.get("O11"));
            measure12.setText(veriler.get("O12"));
            measure13.setText(veriler.get("O13"));
            measure14.setText(veriler.get("O14"));
            measure15.setText(veriler.get("O15"));
            measure16.setText(veriler.get("O16"));
            measure17.setText(veriler.get("O17"));
            measure18.setText(veriler.get("O18"));
            measure19.setText(veriler.get("O19"));
            measure20.setText(veriler.get("O20"));
            measure21.setText(veriler.get("O21"));
            measure22.setText(veriler.get("O22"));
            measure23.setText(veriler.get("O23"));
            measure24.setText(veriler.get("O24"));
            measure25.setText(veriler.get("O25"));
            measure26.setText(veriler.get("O26"));
            measure27.setText(veriler.get("O27"));
            measure28.setText(veriler.get("O28"));
            measure29.setText(veriler.get("O29"));
            measure30.setText(veriler.get("O30"));
            measure31.setText(veriler.get("O31"));
            measure32.setText(veriler.get("O32"));
            measure33.setText(veriler.get("O33"));
            measure34.setText(veriler.get("O34"));
            measure35.setText(veriler.get("O35"));
            measure36.setText(veriler.get("O36"));
            measure37.setText(veriler.get("O37"));
            measure38.setText(veriler.get("O38"));
            measure39.setText(veriler.get("O39"));
            measure40.setText(veriler.get("O40"));
            measure41.setText(veriler.get("O41"));
            measure42.setText(veriler.get("O42"));
            measure43.setText(veriler.get("O43"));
            measure44.setText(veriler.get("O44"));
            measure45.setText(veriler.get("O45"));
            measure46.setText(veriler.get("O46"));
            measure47.setText(veriler.get("O47"));
            measure48.setText(veriler.get("O48"));
            measure49.setText(veriler.get("O49"));
            measure50.setText(veriler.get("O50"));

        } catch (Exception e) {
            // Shown for any exception in the block above; fields set before the failure keep their
            // new text and the rest keep their old text.
            Toast.makeText(getActivity(), "Kay\u0131t bulunamad\u0131!", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops MessageEvent delivery while the fragment is stopped, balancing the register call
        // in onStart.
        EventBus.getDefault().unregister(this);
        if (kayitYuklendi) return;

        try {
            // Reloads the stored record into the fields when the fragment stops, but only if
            // onStart has not loaded it yet. Otherwise any unsaved edits on screen are kept.
            DbPerformans db2 = new DbPerformans(getActivity().getApplicationContext());
            HashMap<String, String> veriler = db2.cihazcek2(rap);
            measure1.setText(veriler.get("O1"));
            measure2.setText(veriler.get("O2"));
            measure3.setText(veriler.get("O3"));
            measure4.setText(veriler.get("O4"));
            measure5.setText(veriler.get("O5"));
            measure6.setText(veriler.get("O6"));
            measure7.setText(veriler.get("O7"));
            measure8.setText(veriler.get("O8"));
            measure9.setText(veriler.get("O9"));
            measure10.setText(veriler.get("O10"));
            measure11.setText(veriler.get("O11"));
            measure12.setText(veriler.get("O12"));
            measure13.setText(veriler.get("O13"));
            measure14.setText(veriler.get("O14"));
            measure15.setText(veriler.get("O15"));
            measure16.setText(veriler.get("O16"));
            measure17.setText(veriler.get("O17"));
            measure18.setText(veriler.get("O18"));
            measure19.setText(veriler.get("O19"));
            measure20.setText(veriler.get("O20"));
            measure21.setText(veriler.get("O21"));
            measure22.setText(veriler.get("O22"));
            measure23.setText(veriler.get("O23"));
            measure24.setText(veriler.get("O24"));
            measure25.setText(veriler.get("O25"));
            measure26.setText(veriler.get("O26"));
            measure27.setText(veriler.get("O27"));
            measure28.setText(veriler.get("O28"));
            measure29.setText(veriler.get("O29"));
            measure30.setText(veriler.get("O30"));
            measure31.setText(veriler.get("O31"));
            measure32.setText(veriler.get("O32"));
            measure33.setText(veriler.get("O33"));
            measure34.setText(veriler.get("O34"));
            measure35.setText(veriler.get("O35"));
            measure36.setText(veriler.get("O36"));
            measure37.setText(veriler.get("O37"));
            measure38.setText(veriler.get("O38"));
            measure39.setText(veriler.get("O39"));
            measure40.setText(veriler.get("O40"));
            measure41.setText(veriler.get("O41"));
            measure42.setText(veriler.get("O42"));
            measure43.setText(veriler.get("O43"));
            measure44.setText(veriler.get("O44"));
            measure45.setText(veriler.get("O45"));
            measure46.setText(veriler.get("O46"));
            measure47.setText(veriler.get("O47"));
            measure48.setText(veriler.get("O48"));
            measure49.setText(veriler.get("O49"));
            measure50.setText(veriler.get("O50"));

        } catch (Exception e) {
            // Same fallback as in onStart: fields set before the exception keep their new text.
            Toast.makeText(getActivity(), "Kay\u0131t bulunamad\u0131!", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
}
