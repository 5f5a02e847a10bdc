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
 * Keeps its widgets in fields because onStart, onStop, the click handler and the radio listeners
 * built in onCreateView all read and write the same views.
 */
public class INKUBATOR extends Fragment {
    /**
     * e1..e50 are the form fields in key order and e51 holds the report number; e7..e11 are also
     * written by the radio groups. All are reassigned each time onCreateView runs, so they point
     * at the current view.
     */
    EditText e1,e2,e3,e4,e5,e6,e7,e8,e9,e10,e11,e12,e13,e14,e15,e16,e17,e18,e19,e20,e21,e22,e23,e24,e25,e26,e27,e28,e29,e30,e31,e32,e33,e34,e35,e36,e37,e38,e39,e40,e41,e42,e43,e44,e45,e46,e47,e48,e49,e50,e51; Button b1;
    /**
     * Read from the hosting activity's intent in onCreateView. lgn is posted as firma, k_id is the
     * last argument to cihazEkle, and rap is the key the stored record is loaded by. A missing
     * string extra leaves null here, and a missing k_id leaves 0.
     */
    String lgn,rap; int k_id;
    /**
     * Starts false and is set by the first onStart, so the stored record is loaded into the fields
     * once per fragment instance; onCreateView does not reset it when the view is rebuilt.
     */
    boolean kayitYuklendi;
    @Override
    public View onCreateView(LayoutInflater inf, ViewGroup cont, Bundle state)
    {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inf.inflate(R.layout.z_inkubator, cont, false);
        // Kept as locals rather than fields: after this method returns, only their listeners use
        // them.
        RadioGroup r1=(RadioGroup)view.findViewById(R.id.radioGroup1);
        RadioGroup r2=(RadioGroup)view.findViewById(R.id.radioGroup2);
        RadioGroup r3=(RadioGroup)view.findViewById(R.id.radioGroup3);
        RadioGroup r4=(RadioGroup)view.findViewById(R.id.radioGroup4);
        RadioGroup r5=(RadioGroup)view.findViewById(R.id.radioGroup5);
        //EditText
        e51=(EditText)view.findViewById(R.id.editText51); //rapor_no
        // Field eN is bound to id editTextN, so the view id, the field, the cihazEkle argument
        // position and the post key all follow the same number N.
        e1=(EditText)view.findViewById(R.id.editText1); e2=(EditText)view.findViewById(R.id.editText2); e3=(EditText)view.findViewById(R.id.editText3);
        e4=(EditText)view.findViewById(R.id.editText4); e5=(EditText)view.findViewById(R.id.editText5); e6=(EditText)view.findViewById(R.id.editText6);
        e7=(EditText)view.findViewById(R.id.editText7); e8=(EditText)view.findViewById(R.id.editText8); e9=(EditText)view.findViewById(R.id.editText9);
        e10=(EditText)view.findViewById(R.id.editText10); e11=(EditText)view.findViewById(R.id.editText11); e12=(EditText)view.findViewById(R.id.editText12);
        e13=(EditText)view.findViewById(R.id.editText13); e14=(EditText)view.findViewById(R.id.editText14); e15=(EditText)view.findViewById(R.id.editText15);
        e16=(EditText)view.findViewById(R.id.editText16); e17=(EditText)view.findViewById(R.id.editText17); e18=(EditText)view.findViewById(R.id.editText18);
        e19=(EditText)view.findViewById(R.id.editText19); e20=(EditText)view.findViewById(R.id.editText20); e21=(EditText)view.findViewById(R.id.editText21);
        e22=(EditText)view.findViewById(R.id.editText22); e23=(EditText)view.findViewById(R.id.editText23); e24=(EditText)view.findViewById(R.id.editText24);
        e25=(EditText)view.findViewById(R.id.editText25); e26=(EditText)view.findViewById(R.id.editText26); e27=(EditText)view.findViewById(R.id.editText27);
        e28=(EditText)view.findViewById(R.id.editText28); e29=(EditText)view.findViewById(R.id.editText29); e30=(EditText)view.findViewById(R.id.editText30);
        e31=(EditText)view.findViewById(R.id.editText31); e32=(EditText)view.findViewById(R.id.editText32); e33=(EditText)view.findViewById(R.id.editText33);
        e34=(EditText)view.findViewById(R.id.editText34); e35=(EditText)view.findViewById(R.id.editText35); e36=(EditText)view.findViewById(R.id.editText36);
        e37=(EditText)view.findViewById(R.id.editText37); e38=(EditText)view.findViewById(R.id.editText38); e39=(EditText)view.findViewById(R.id.editText39);
        e40=(EditText)view.findViewById(R.id.editText40); e41=(EditText)view.findViewById(R.id.editText41); e42=(EditText)view.findViewById(R.id.editText42);
        e43=(EditText)view.findViewById(R.id.editText43); e44=(EditText)view.findViewById(R.id.editText44); e45=(EditText)view.findViewById(R.id.editText45);
        e46=(EditText)view.findViewById(R.id.editText46); e47=(EditText)view.findViewById(R.id.editText47); e48=(EditText)view.findViewById(R.id.editText48);
        e49=(EditText)view.findViewById(R.id.editText49); e50=(EditText)view.findViewById(R.id.editText50);

        // Sets the starting marks for the five pass/fail groups, because the listeners below fire
        // only when the checked id changes. Group rN drives e(N+6): r1 to e7, up to r5 to e11.
        // With nothing checked the id is -1, no case matches and the text stays as it is. On the
        // fragment's first start, onStart runs after this and rewrites e7..e11 from the stored
        // record.
        int Secili1=r1.getCheckedRadioButtonId();
        // For example, if the layout checks kaldi1 by default, e7 shows X before the user taps
        // anything.
        switch (Secili1)
        {
            case R.id.gecti1: e7.setText(String.valueOf("\u2714"));
                break;
            case R.id.kaldi1: e7.setText(String.valueOf("X"));
                break;
        }

        int Secili2=r2.getCheckedRadioButtonId();
        switch (Secili2)
        {
            case R.id.gecti2: e8.setText(String.valueOf("\u2714"));
                break;
            case R.id.kaldi2: e8.setText(String.valueOf("X"));
                break;
        }

        int Secili3=r3.getCheckedRadioButtonId();
        switch (Secili3)
        {
            case R.id.gecti3: e9.setText(String.valueOf("\u2714"));
                break;
            case R.id.kaldi3: e9.setText(String.valueOf("X"));
                break;
        }

        int Secili4=r4.getCheckedRadioButtonId();
        switch (Secili4)
        {
            case R.id.gecti4: e10.setText(String.valueOf("\u2714"));
                break;
            case R.id.kaldi4: e10.setText(String.valueOf("X"));
                break;
        }

        int Secili5=r5.getCheckedRadioButtonId();
        switch (Secili5)
        {
            case R.id.gecti5: e11.setText(String.valueOf("\u2714"));
                break;
            case R.id.kaldi5: e11.setText(String.valueOf("X"));
                break;
        }

        // Extras come from the activity's intent, not from fragment arguments, so every instance
        // hosted by the same activity reads the same lgn, k_id and rap.
        Intent i = getActivity().getIntent();
        lgn = i.getStringExtra("lgn");
        k_id = i.getIntExtra("k_id", 0);
        rap=i.getStringExtra("rap");
        b1=(Button)view.findViewById(R.id.button8);
        // The click runs on the main thread: the local insert happens synchronously there, and
        // only the network send is moved to a new thread.
        b1.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Values are read at click time, so a mark written by a radio group just before
                // the click is included.
                String rp0=e51.getText().toString();
                String isl0=e1.getText().toString(); String isl1=e2.getText().toString(); String isl2=e3.getText().toString(); String isl3=e4.getText().toString(); String isl4=e5.getText().toString(); String isl5=e6.getText().toString();
                String isl6=e7.getText().toString(); String isl7=e8.getText().toString(); String isl8=e9.getText().toString(); String isl9=e10.getText().toString(); String isl10=e11.getText().toString(); String isl11=e12.getText().toString();
                String isl12=e13.getText().toString(); String isl13=e14.getText().toString(); String isl14=e15.getText().toString(); String isl15=e16.getText().toString(); String isl16=e17.getText().toString(); String isl17=e18.getText().toString();
                String isl18=e19.getText().toString(); String isl19=e20.getText().toString(); String isl20=e21.getText().toString(); String isl21=e22.getText().toString(); String isl22=e23.getText().toString(); String isl23=e24.getText().toString();
                String isl24=e25.getText().toString(); String isl25=e26.getText().toString(); String isl26=e27.getText().toString(); String isl27=e28.getText().toString(); String isl28=e29.getText().toString(); String isl29=e30.getText().toString();
                String isl30=e31.getText().toString(); String isl31=e32.getText().toString(); String isl32=e33.getText().toString(); String isl33=e34.getText().toString(); String isl34=e35.getText().toString(); String isl35=e36.getText().toString();
                String isl36=e37.getText().toString(); String isl37=e38.getText().toString(); String isl38=e39.getText().toString(); String isl39=e40.getText().toString(); String isl40=e41.getText().toString(); String isl41=e42.getText().toString();
                String isl42=e43.getText().toString(); String isl43=e44.getText().toString(); String isl44=e45.getText().toString(); String isl45=e46.getText().toString(); String isl46=e47.getText().toString(); String isl47=e48.getText().toString();
                String isl48=e49.getText().toString(); String isl49=e50.getText().toString();

                // A new helper is created for each click and closed right after the insert. A
                // second click calls cihazEkle again with whatever the fields then hold.
                DbPerformans db3 = new DbPerformans(getActivity().getApplicationContext());
                // Argument order is e1..e50 as isl0..isl49, then the report number, then k_id.
                db3.cihazEkle(isl0,isl1,isl2,isl3,isl4,isl5,isl6,isl7,isl8,isl9,isl10,isl11,isl12,isl13,isl14,isl15,isl16,isl17,isl18,isl19,isl20,isl21,isl22,isl23,isl24,isl25,isl26,isl27,isl28,isl29,
                        isl30,isl31,isl32,isl33,isl34,isl35,isl36,isl37,isl38,isl39,isl40,isl41,isl42,isl43,isl44,isl45,isl46,isl47,isl48,isl49,rp0,k_id);
                db3.close();
                // This toast reports only the local save. It appears before the post starts, and
                // the post itself reports only failures.
                Toast.makeText(getActivity().getApplicationContext(), "Başarıyla Eklendi.", Toast.LENGTH_LONG).show();
                // Read again into pcs1..pcs51 so that pcsN holds the text of eN. Nothing else runs
                // on this thread between the two reads, so these match the values just saved.
                String pcs1 = e1.getText().toString(); String pcs2 = e2.getText().toString(); String pcs3 = e3.getText().toString();
                String pcs4 = e4.getText().toString(); String pcs5 = e5.getText().toString(); String pcs6 = e6.getText().toString();
                String pcs7 = e7.getText().toString(); String pcs8 = e8.getText().toString(); String pcs9 = e9.getText().toString();
                String pcs10 = e10.getText().toString(); String pcs11 = e11.getText().toString(); String pcs12 = e12.getText().toString();
                String pcs13 = e13.getText().toString(); String pcs14 = e14.getText().toString(); String pcs15 = e15.getText().toString();
                String pcs16 = e16.getText().toString(); String pcs17 = e17.getText().toString(); String pcs18 = e18.getText().toString();
                String pcs19 = e19.getText().toString(); String pcs20 = e20.getText().toString(); String pcs21 = e21.getText().toString();
                String pcs22 = e22.getText().toString(); String pcs23 = e23.getText().toString(); String pcs24 = e24.getText().toString();
                String pcs25 = e25.getText().toString(); String pcs26 = e26.getText().toString(); String pcs27 = e27.getText().toString();
                String pcs28 = e28.getText().toString(); String pcs29 = e29.getText().toString(); String pcs30 = e30.getText().toString();
                String pcs31 = e31.getText().toString(); String pcs32 = e32.getText().toString(); String pcs33 = e33.getText().toString();
                String pcs34 = e34.getText().toString(); String pcs35 = e35.getText().toString(); String pcs36 = e36.getText().toString();
                String pcs37 = e37.getText().toString(); String pcs38 = e38.getText().toString(); String pcs39 = e39.getText().toString();
                String pcs40 = e40.getText().toString(); String pcs41 = e41.getText().toString(); String pcs42 = e42.getText().toString();
                String pcs43 = e43.getText().toString(); String pcs44 = e44.getText().toString(); String pcs45 = e45.getText().toString();
                String pcs46 = e46.getText().toString(); String pcs47 = e47.getText().toString(); String pcs48 = e48.getText().toString();
                String pcs49 = e49.getText().toString(); String pcs50 = e50.getText().toString(); String pcs51 = e51.getText().toString(); String firma = lgn;

                // Returns at once; the server reply is handled on the thread that gonder starts.
                gonder(pcs1,pcs2,pcs3,pcs4,pcs5,pcs6,pcs7,pcs8,pcs9,pcs10,pcs11,pcs12,pcs13,pcs14,pcs15,pcs16,pcs17,pcs18,pcs19,pcs20,pcs21,pcs22,pcs23,pcs24,pcs25,pcs26,
                        pcs27,pcs28,pcs29,pcs30,pcs31,pcs32,pcs33,pcs34,pcs35,pcs36,pcs37,pcs38,pcs39,pcs40,pcs41,pcs42,pcs43,pcs44,pcs45,pcs46,pcs47,pcs48,pcs49,pcs50,pcs51,firma);
            }
        });
        // Each listener repeats the start-up mapping above for later taps. Text typed into e7 by
        // hand is overwritten only by the next change in r1.
        r1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                switch (checkedId)
                {
                    case R.id.gecti1: e7.setText(String.valueOf("\u2714"));
                        break;
                    case R.id.kaldi1: e7.setText(String.valueOf("X"));
                        break;
                }
            }
        });

        r2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                switch (checkedId)
                {
                    case R.id.gecti2: e8.setText(String.valueOf("\u2714"));
                        break;
                    case R.id.kaldi2: e8.setText(String.valueOf("X"));
                        break;
                }
            }
        });

        r3.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                switch (checkedId)
                {
                    case R.id.gecti3: e9.setText(String.valueOf("\u2714"));
                        break;
                    case R.id.kaldi3: e9.setText(String.valueOf("X"));
                        break;
                }
            }
        });

        r4.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                switch (checkedId)
                {
                    case R.id.gecti4: e10.setText(String.valueOf("\u2714"));
                        break;
                    case R.id.kaldi4: e10.setText(String.valueOf("X"));
                        break;
                }
            }
        });

        // Same pattern for the fifth group, which writes e11.
        r5.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                switch (checkedId)
                {
                    case R.id.gecti5: e11.setText(String.valueOf("\u2714"));
                        break;
                    case R.id.kaldi5: e11.setText(String.valueOf("X"));
                        break;
                }
            }
        });

        // The fields bound above are what onStart fills next, since the fragment's view exists
        // before onStart runs.
        return view;
    }
    /**
     * Posts the form in the background and returns no result; the outcome shows only as a toast,
     * and only on failure. Arguments are final so the anonymous Thread can capture them.
     * pcs1..pcs50 become O1..O50, pcs51 becomes rapor_no, and firma keeps its own name.
     */
    public void gonder(final String pcs1, final String pcs2, final String pcs3, final String pcs4, final String pcs5, final String pcs6, final String pcs7, final String pcs8, final String pcs9,
                       final String pcs10, final String pcs11, final String pcs12, final String pcs13, final String pcs14, final String pcs15, final String pcs16, final String pcs17, final String pcs18,
                       final String pcs19, final String pcs20, final String pcs21, final String pcs22, final String pcs23, final String pcs24, final String pcs25, final String pcs26, final String pcs27,
                       final String pcs28, final String pcs29, final String pcs30, final String pcs31, final String pcs32, final String pcs33, final String pcs34, final String pcs35, final String pcs36,
                       final String pcs37, final String pcs38, final String pcs39, final String pcs40, final String pcs41, final String pcs42, final String pcs43, final String pcs44, final String pcs45,
                       final String pcs46, final String pcs47, final String pcs48, final String pcs49, final String pcs50, final String pcs51, final String firma)
    {
        // Taken on the calling thread, because getActivity() can return null once the fragment is
        // detached, which may happen before the request ends. The application context is not tied
        // to the fragment.
        final Context baglam = getActivity().getApplicationContext();
        Thread thr = new Thread()
        {
            public void run()
            {
                // Toast.makeText needs a Looper on the calling thread, so this worker prepares one
                // before any toast below can be shown.
                Looper.prepare(); //For preparing the message pool for the child thread

                HttpClient client = new DefaultHttpClient();
                // Limits establishing the connection to 5000 ms. A host that cannot be reached in
                // that time throws, which ends in the catch below.
                HttpConnectionParams.setConnectionTimeout(client.getParams(), 5000); //Timeout Limit
                HttpResponse responses;
                try
                {
                    HttpPost post = new HttpPost("https://service.example/android/performans.php");
                    // Capacity 2 is only the starting size; the list grows to hold the 52 pairs
                    // added below.
                    List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);

                    // Key ON carries pcsN, which the click filled from eN; onStart reads the same
                    // ON keys back from the local record.
                    nameValuePairs.add(new BasicNameValuePair("O1",pcs1));nameValuePairs.add(new BasicNameValuePair("O2",pcs2));
                    nameValuePairs.add(new BasicNameValuePair("O3",pcs3));nameValuePairs.add(new BasicNameValuePair("O4",pcs4));
                    nameValuePairs.add(new BasicNameValuePair("O5",pcs5));nameValuePairs.add(new BasicNameValuePair("O6",pcs6));
                    nameValuePairs.add(new BasicNameValuePair("O7",pcs7));nameValuePairs.add(new BasicNameValuePair("O8",pcs8));
                    nameValuePairs.add(new BasicNameValuePair("O9",pcs9));nameValuePairs.add(new BasicNameValuePair("O10",pcs10));
                    nameValuePairs.add(new BasicNameValuePair("O11",pcs11));nameValuePairs.add(new BasicNameValuePair("O12",pcs12));
                    nameValuePairs.add(new BasicNameValuePair("O13",pcs13));nameValuePairs.add(new BasicNameValuePair("O14",pcs14));
                    nameValuePairs.add(new BasicNameValuePair("O15",pcs15));nameValuePairs.add(new BasicNameValuePair("O16",pcs16));
                    nameValuePairs.add(new BasicNameValuePair("O17",pcs17));nameValuePairs.add(new BasicNameValuePair("O18",pcs18));
                    nameValuePairs.add(new BasicNameValuePair("O19",pcs19));nameValuePairs.add(new BasicNameValuePair("O20",pcs20));
                    nameValuePairs.add(new BasicNameValuePair("O21",pcs21));nameValuePairs.add(new BasicNameValuePair("O22",pcs22));
                    nameValuePairs.add(new BasicNameValuePair("O23",pcs23));nameValuePairs.add(new BasicNameValuePair("O24",pcs24));
                    nameValuePairs.add(new BasicNameValuePair("O25",pcs25));nameValuePairs.add(new BasicNameValuePair("O26",pcs26));
                    nameValuePairs.add(new BasicNameValuePair("O27",pcs27));nameValuePairs.add(new BasicNameValuePair("O28",pcs28));
                    nameValuePairs.add(new BasicNameValuePair("O29",pcs29));nameValuePairs.add(new BasicNameValuePair("O30",pcs30));
                    nameValuePairs.add(new BasicNameValuePair("O31",pcs31));nameValuePairs.add(new BasicNameValuePair("O32",pcs32));
                    nameValuePairs.add(new BasicNameValuePair("O33",pcs33));nameValuePairs.add(new BasicNameValuePair("O34",pcs34));
                    nameValuePairs.add(new BasicNameValuePair("O35",pcs35));nameValuePairs.add(new BasicNameValuePair("O36",pcs36));
                    nameValuePairs.add(new BasicNameValuePair("O37",pcs37));nameValuePairs.add(new BasicNameValuePair("O38",pcs38));
                    nameValuePairs.add(new BasicNameValuePair("O39",pcs39));nameValuePairs.add(new BasicNameValuePair("O40",pcs40));
                    nameValuePairs.add(new BasicNameValuePair("O41",pcs41));nameValuePairs.add(new BasicNameValuePair("O42",pcs42));
                    nameValuePairs.add(new BasicNameValuePair("O43",pcs43));nameValuePairs.add(new BasicNameValuePair("O44",pcs44));
                    nameValuePairs.add(new BasicNameValuePair("O45",pcs45));nameValuePairs.add(new BasicNameValuePair("O46",pcs46));
                    nameValuePairs.add(new BasicNameValuePair("O47",pcs47));nameValuePairs.add(new BasicNameValuePair("O48",pcs48));
                    nameValuePairs.add(new BasicNameValuePair("O49",pcs49));nameValuePairs.add(new BasicNameValuePair("O50",pcs50));

                    // The report number and the lgn value follow the fifty numbered pairs under
                    // their own keys.
                    nameValuePairs.add(new BasicNameValuePair("rapor_no", pcs51)); nameValuePairs.add(new BasicNameValuePair("firma", firma));
                    post.setEntity(new UrlEncodedFormEntity(nameValuePairs,"UTF-8"));
                    // Blocks this worker thread, not the UI, until a response arrives or an
                    // exception is thrown.
                    responses = client.execute(post);

                    if (responses != null)
                    {
                        // The body is read line by line. InputStreamReader uses the platform
                        // default charset, and each line gets a trailing newline, which the JSON
                        // parser skips as whitespace.
                        InputStream in = responses.getEntity().getContent();
                        BufferedReader bufferedreader = new BufferedReader(new InputStreamReader(in));
                        StringBuilder stringbuilder = new StringBuilder();
                        String satir;
                        try
                        {
                            while ((satir = bufferedreader.readLine()) != null)
                            {
                                stringbuilder.append(satir + "\n");
                            }
                        } catch (IOException e)
                        {
                            // A read error keeps the lines read so far, and that partial text
                            // still goes to the parser below.
                            e.printStackTrace();
                        } finally
                        {
                            try
                            {
                                // Closes the stream whether or not the read finished.
                                in.close();
                            } catch (IOException e)
                            {
                                e.printStackTrace();
                            }
                        }

                        String result = stringbuilder.toString();

                        // The body must be a JSON array; anything else throws JSONException, which
                        // the outer catch turns into the failure toast. For example,
                        // [{"islem":true}] shows nothing, [{"islem":false}] shows the failure
                        // toast, and [] shows nothing.
                        JSONArray jarray = new JSONArray(result);
                        if (jarray.length() > 0)
                        {
                            // Only the first element is checked. getBoolean throws if islem is
                            // missing or is neither a boolean nor a true/false string, and that
                            // also ends in the catch.
                            if(!jarray.getJSONObject(0).getBoolean("islem")){
                                Toast.makeText(baglam, "Bir sorun oluştu ve form gönderilemedi!", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                } catch (Exception e)
                {
                    // Every failure here is logged and shows "Bir sorun oluştu ve form gönderilemedi!",
                    // including timeouts, I/O errors and parse errors. The local record stays saved.
                    Log.e("Try-Catch Hatası:", "Hata: " + e);
                    Toast.makeText(baglam, "Bir sorun oluştu ve form gönderilemedi!", Toast.LENGTH_SHORT).show();
                }
                // Reached after success and after any caught Exception, so the client's
                // connections are released in both cases.
                client.getConnectionManager().shutdown();
                // quit is called before loop, so loop ends at once instead of keeping the worker
                // thread waiting for messages.
                Looper.myLooper().quit();
                Looper.loop(); //Loop in the message queue
            }
        };
        // Each call starts its own thread, so repeated clicks post in parallel with no set order
        // between them.
        thr.start();
    }
    /**
     * sticky = true makes EventBus deliver the last posted MessageEvent as soon as onStart
     * registers, even if it was posted before this fragment existed. MAIN runs the handler on the
     * UI thread, because it writes a view.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent data) {
        // Overwrites the report number on screen. onStart never loads e51, so this value is what
        // the next click saves and posts.
        e51.setText(data.getData());
    }
    /**
     * Registers for events first, then, on the fragment's first start only, fills e1..e50 from the
     * record found by rap, with key On going to field en. Later starts keep the text on screen.
     * Any exception shows the "not found" toast. Fields set before the exception keep their new
     * text. e51 is never loaded here, so a report number set by onEvent is kept.
     */
    @Override
    public void onStart() {
        super.onStart();
        // Registered on every start and paired with the unregister in onStop; EventBus throws if
        // the same subscriber registers twice without unregistering.
        EventBus.getDefault().register(this);
        if (kayitYuklendi) return;
        kayitYuklendi = true;
        try {
            DbPerformans db=new DbPerformans(getActivity().getApplicationContext());
            // The returned map is read by keys O1..O50, the same keys gonder posts. An absent key
            // gives null, and setText(null) leaves that field empty. A null map throws at the
            // first get, so the catch shows the toast and no field is changed.
            HashMap<String, String> map = db.cihazcek2(rap);
            e1.setText(map.get("O1")); e2.setText(map.get("O2")); e3.setText(map.get("O3")); e4.setText(map.get("O4")); e5.setText(map.get("O5"));
            e6.setText(map.get("O6")); e7.setText(map.get("O7")); e8.setText(map.get("O8")); e9.setText(map.get("O9")); e10.setText(map.get("O10"));
            e11.setText(map.get("O11")); e12.setText(map.get("O12")); e13.setText(map.get("O13")); e14.setText(map.get("O14")); e15.setText(map.get("O15"));
            e16.setText(map.get("O16")); e17.setText(map.get("O17")); e18.setText(map.get("O18")); e19.setText(map.get("O19")); e20.setText(map.get("O20"));
            e21.setText(map.get("O21")); e22.setText(map.get("O22")); e23.setText(map.get("O23")); e24.setText(map.get("O24")); e25.setText(map.get("O25"));
            e26.setText(map.get("O26")); e27.setText(map.get("O27")); e28.setText(map.get("O28")); e29.setText(map.get("O29")); e30.setText(map.get("O30"));
            e31.setText(map.get("O31")); e32.setText(map.get("O32")); e33.setText(map.get("O33")); e34.setText(map.get("O34")); e35.setText(map.get("O35"));
            e36.setText(map.get("O36")); e37.setText(map.get("O37")); e38.setText(map.get("O38")); e39.setText(map.get("O39")); e40.setText(map.get("O40"));
            e41.setText(map.get("O41")); e42.setText(map.get("O42")); e43.setText(map.get("O43")); e44.setText(map.get("O44")); e45.setText(map.get("O45"));
            e46.setText(map.get("O46")); e47.setText(map.get("O47")); e48.setText(map.get("O48")); e49.setText(map.get("O49")); e50.setText(map.get("O50"));
        } catch (Exception e) { Toast.makeText(getActivity(), "Kayıt bulunamadı!", Toast.LENGTH_SHORT).show(); e.printStackTrace();}
    }

    /**
     * Unregisters before anything else, so no event reaches the fields after the fragment stops.
     * It then reloads e1..e50 from the record for rap, as onStart does, with the same toast on any
     * exception, but only if onStart has not loaded it, so unsaved text survives a stop.
     */
    @Override  public void onStop() { super.onStop(); EventBus.getDefault().unregister(this); if (kayitYuklendi) return; try {
        // Same load as in onStart, with the same key mapping and the same handling of absent keys
        // and a null map.
        DbPerformans db=new DbPerformans(getActivity().getApplicationContext());
        HashMap<String, String> map = db.cihazcek2(rap);
        e1.setText(map.get("O1")); e2.setText(map.get("O2")); e3.setText(map.get("O3")); e4.setText(map.get("O4")); e5.setText(map.get("O5"));
        e6.setText(map.get("O6")); e7.setText(map.get("O7")); e8.setText(map.get("O8")); e9.setText(map.get("O9")); e10.setText(map.get("O10"));
        e11.setText(map.get("O11")); e12.setText(map.get("O12")); e13.setText(map.get("O13")); e14.setText(map.get("O14")); e15.setText(map.get("O15"));
        e16.setText(map.get("O16")); e17.setText(map.get("O17")); e18.setText(map.get("O18")); e19.setText(map.get("O19")); e20.setText(map.get("O20"));
        e21.setText(map.get("O21")); e22.setText(map.get("O22")); e23.setText(map.get("O23")); e24.setText(map.get("O24")); e25.setText(map.get("O25"));
        e26.setText(map.get("O26")); e27.setText(map.get("O27")); e28.setText(map.get("O28")); e29.setText(map.get("O29")); e30.setText(map.get("O30"));
        e31.setText(map.get("O31")); e32.setText(map.get("O32")); e33.setText(map.get("O33")); e34.setText(map.get("O34")); e35.setText(map.get("O35"));
        e36.setText(map.get("O36")); e37.setText(map.get("O37")); e38.setText(map.get("O38")); e39.setText(map.get("O39")); e40.setText(map.get("O40"));
        e41.setText(map.get("O41")); e42.setText(map.get("O42")); e43.setText(map.get("O43")); e44.setText(map.get("O44")); e45.setText(map.get("O45"));
        e46.setText(map.get("O46")); e47.setText(map.get("O47")); e48.setText(map.get("O48")); e49.setText(map.get("O49")); e50.setText(map.get("O50"));
    } catch (Exception e) { Toast.makeText(getActivity(), "Kayıt bulunamadı!", Toast.LENGTH_SHORT).show(); e.printStackTrace();}
    }
}
