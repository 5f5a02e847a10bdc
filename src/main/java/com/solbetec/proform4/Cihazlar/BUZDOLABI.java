/*
 * Drives one Android fragment screen that edits a record of fifty text values plus a report
 * number, stores it through DbPerformans and posts it to a server. onCreateView binds the widgets,
 * reads the lgn, k_id and rap intent extras, and wires eight radio groups so each choice writes ✔
 * or X into one of eight mark fields that hold values 7 to 14. onStart fills the fifty fields once
 * from the stored record for rap and registers for the sticky MessageEvent that sets the report
 * number; onStop unregisters. Pressing the save button hands the texts to DbPerformans.cihazEkle
 * and then to gonder, which sends them as a form POST on a new thread and shows a toast if the
 * request or the reply fails.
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
 * Every field below is written only on the UI thread; gonder receives the texts as final String
 * parameters, so its worker thread never reads a widget or field.
 */
public class BUZDOLABI extends Fragment
{
    /**
     * Each perfInputN is bound in onCreateView to R.id.editTextN and uses key "ON" both when
     * onStart loads the record and when gonder posts it; for example perfInput23 is editText23 and
     * "O23". Numbers 7 to 14 are absent here because resultMark7 to resultMark14 take those
     * places, giving 6 + 8 + 36 = 50 values.
     */
    EditText perfInput1;
    EditText perfInput2;
    EditText perfInput3;
    EditText perfInput4;
    EditText perfInput5;
    EditText perfInput6;
    EditText perfInput15;
    EditText perfInput16;
    EditText perfInput17;
    EditText perfInput18;
    EditText perfInput19;
    EditText perfInput20;
    EditText perfInput21;
    EditText perfInput22;
    EditText perfInput23;
    EditText perfInput24;
    EditText perfInput25;
    EditText perfInput26;
    EditText perfInput27;
    EditText perfInput28;
    EditText perfInput29;
    EditText perfInput30;
    EditText perfInput31;
    EditText perfInput32;
    EditText perfInput33;
    EditText perfInput34;
    EditText perfInput35;
    EditText perfInput36;
    EditText perfInput37;
    EditText perfInput38;
    EditText perfInput39;
    EditText perfInput40;
    EditText perfInput41;
    EditText perfInput42;
    EditText perfInput43;
    EditText perfInput44;
    EditText perfInput45;
    EditText perfInput46;
    EditText perfInput47;
    EditText perfInput48;
    EditText perfInput49;
    EditText perfInput50;
    /**
     * resultMark7 to resultMark14 hold ✔ or X, set by radioGroup1 to radioGroup8. Group N feeds
     * mark N + 6, so radioGroup3 feeds resultMark9 and key "O9". They are plain EditTexts, so
     * onStart can also fill them from the stored record.
     */
    EditText resultMark7;
    EditText resultMark8;
    EditText resultMark9;
    EditText resultMark10;
    EditText resultMark11;
    EditText resultMark12;
    EditText resultMark13;
    EditText resultMark14;
    /**
     * Bound to R.id.editText51. Its text is set by onEvent from the sticky MessageEvent, not by
     * the onStart load, and it is passed as the report number both to cihazEkle and to gonder,
     * where it is posted as rapor_no.
     */
    EditText reportNoInput;
     Button saveButton;
    /**
     * Both come from the hosting activity's intent in onCreateView. lgn is posted as firma, and
     * rap is the key passed to cihazcek2 in onStart and onStop; either is null when its extra is
     * absent.
     */
    String lgn, rap;
    /**
     * Read with a default of 0 when the intent has no k_id extra. It is passed as the last
     * cihazEkle argument and is not sent to the server.
     */
    int k_id;
    /**
     * Starts false for each new fragment instance and turns true at the first onStart, so the
     * record for rap is loaded at most once per instance. It belongs to the fragment, not its
     * view, so a view rebuilt by onCreateView on the same instance is not refilled, and a failed
     * load is not retried because the flag is set before the attempt.
     */
    boolean kayitYuklendi;
    /**
     * Binds every widget field, copies the intent extras and installs the click and radio
     * listeners; this must complete before onStart, which writes into the bound fields.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment machinery adds the returned view to container
        // itself; passing true would give the view a parent first, which Android rejects when the
        // fragment later adds it.
        View view = inflater.inflate(R.layout.z_buzdolabi, container, false);
        final RadioGroup segment1;
        final RadioGroup segment2;
        final RadioGroup segment3;
        final RadioGroup segment4;
        final RadioGroup segment5;
        final RadioGroup segment6;
        final RadioGroup segment7;
        final RadioGroup segment8;

        // Each segmentN holds the gectiN and kaldiN buttons checked below. The selected button id
        // is never stored; only the mark text it produces is saved and sent.
        segment1 = (RadioGroup) view.findViewById(R.id.radioGroup1);
        segment2 = (RadioGroup) view.findViewById(R.id.radioGroup2);
        segment3 = (RadioGroup) view.findViewById(R.id.radioGroup3);
        segment4 = (RadioGroup) view.findViewById(R.id.radioGroup4);
        segment5 = (RadioGroup) view.findViewById(R.id.radioGroup5);
        segment6 = (RadioGroup) view.findViewById(R.id.radioGroup6);
        segment7 = (RadioGroup) view.findViewById(R.id.radioGroup7);
        segment8 = (RadioGroup) view.findViewById(R.id.radioGroup8);

        // reportNoInput is the one EditText outside the fifty values. The ids editText1 to
        // editText50 match the field numbers, so editText7 to editText14 are the mark fields.
        reportNoInput = (EditText)view.findViewById(R.id.editText51);
        perfInput1 = (EditText)view.findViewById(R.id.editText1);
        perfInput2 = (EditText)view.findViewById(R.id.editText2);
        perfInput3 = (EditText)view.findViewById(R.id.editText3);
        perfInput4 = (EditText)view.findViewById(R.id.editText4);
        perfInput5 = (EditText)view.findViewById(R.id.editText5);
        perfInput6 = (EditText)view.findViewById(R.id.editText6);
        resultMark7 = (EditText)view.findViewById(R.id.editText7);
        resultMark8 = (EditText)view.findViewById(R.id.editText8);
        resultMark9 = (EditText)view.findViewById(R.id.editText9);
        resultMark10 = (EditText)view.findViewById(R.id.editText10);
        resultMark11 = (EditText)view.findViewById(R.id.editText11);
        resultMark12 = (EditText)view.findViewById(R.id.editText12);
        resultMark13 = (EditText)view.findViewById(R.id.editText13);
        resultMark14 = (EditText)view.findViewById(R.id.editText14);
        perfInput15 = (EditText)view.findViewById(R.id.editText15);
        perfInput16 = (EditText)view.findViewById(R.id.editText16);
        perfInput17 = (EditText)view.findViewById(R.id.editText17);
        perfInput18 = (EditText)view.findViewById(R.id.editText18);
        perfInput19 = (EditText)view.findViewById(R.id.editText19);
        perfInput20 = (EditText)view.findViewById(R.id.editText20);
        perfInput21 = (EditText)view.findViewById(R.id.editText21);
        perfInput22 = (EditText)view.findViewById(R.id.editText22);
        perfInput23 = (EditText)view.findViewById(R.id.editText23);
        perfInput24 = (EditText)view.findViewById(R.id.editText24);
        perfInput25 = (EditText)view.findViewById(R.id.editText25);
        perfInput26 = (EditText)view.findViewById(R.id.editText26);
        perfInput27 = (EditText)view.findViewById(R.id.editText27);
        perfInput28 = (EditText)view.findViewById(R.id.editText28);
        perfInput29 = (EditText)view.findViewById(R.id.editText29);
        perfInput30 = (EditText)view.findViewById(R.id.editText30);
        perfInput31 = (EditText)view.findViewById(R.id.editText31);
        perfInput32 = (EditText)view.findViewById(R.id.editText32);
        perfInput33 = (EditText)view.findViewById(R.id.editText33);
        perfInput34 = (EditText)view.findViewById(R.id.editText34);
        perfInput35 = (EditText)view.findViewById(R.id.editText35);
        perfInput36 = (EditText)view.findViewById(R.id.editText36);
        perfInput37 = (EditText)view.findViewById(R.id.editText37);
        perfInput38 = (EditText)view.findViewById(R.id.editText38);
        perfInput39 = (EditText)view.findViewById(R.id.editText39);
        perfInput40 = (EditText)view.findViewById(R.id.editText40);
        perfInput41 = (EditText)view.findViewById(R.id.editText41);
        perfInput42 = (EditText)view.findViewById(R.id.editText42);
        perfInput43 = (EditText)view.findViewById(R.id.editText43);
        perfInput44 = (EditText)view.findViewById(R.id.editText44);
        perfInput45 = (EditText)view.findViewById(R.id.editText45);
        perfInput46 = (EditText)view.findViewById(R.id.editText46);
        perfInput47 = (EditText)view.findViewById(R.id.editText47);
        perfInput48 = (EditText)view.findViewById(R.id.editText48);
        perfInput49 = (EditText)view.findViewById(R.id.editText49);
        perfInput50 = (EditText)view.findViewById(R.id.editText50);

        // This first pass copies a selection that already exists when the view is built, such as a
        // button marked checked in the layout, into the mark field, because the listeners below
        // fire only on later changes. With nothing checked, getCheckedRadioButtonId returns -1,
        // which matches no case, so the mark keeps its current text.
        final int secilenRadio1 = segment1.getCheckedRadioButtonId();
        switch (secilenRadio1)
        {
            case R.id.gecti1:
                resultMark7.setText("✔");
                break;
            case R.id.kaldi1:
                resultMark7.setText("X");
                break;
        }

        final int secilenRadio2 = segment2.getCheckedRadioButtonId();
        switch (secilenRadio2)
        {
            case R.id.gecti2:
                resultMark8.setText("✔");
                break;

            case R.id.kaldi2:
                resultMark8.setText("X");
                break;
        }

        final int secilenRadio3 = segment3.getCheckedRadioButtonId();
        switch (secilenRadio3)
        {
            case R.id.gecti3:
                resultMark9.setText("✔");
                break;

            case R.id.kaldi3:
                resultMark9.setText("X");
                break;
        }

        final int secilenRadio4 = segment4.getCheckedRadioButtonId();
        switch (secilenRadio4)
        {
            case R.id.gecti4:
                resultMark10.setText("✔");
                break;

            case R.id.kaldi4:
                resultMark10.setText("X");
                break;
        }

        final int secilenRadio5 = segment5.getCheckedRadioButtonId();
        switch (secilenRadio5)
        {
            case R.id.gecti5:
                resultMark11.setText("✔");
                break;

            case R.id.kaldi5:
                resultMark11.setText("X");
                break;
        }

        final int secilenRadio6 = segment6.getCheckedRadioButtonId();
        switch (secilenRadio6)
        {
            case R.id.gecti6:
                resultMark12.setText("✔");
                break;

            case R.id.kaldi6:
                resultMark12.setText("X");
                break;
        }

        final int secilenRadio7 = segment7.getCheckedRadioButtonId();
        switch (secilenRadio7)
        {
            case R.id.gecti7:
                resultMark13.setText("✔");
                break;

            case R.id.kaldi7:
                resultMark13.setText("X");
                break;
        }

        final int secilenRadio8 = segment8.getCheckedRadioButtonId();
        switch (secilenRadio8)
        {
            case R.id.gecti8:
                resultMark14.setText("✔");
                break;

            case R.id.kaldi8:
                resultMark14.setText("X");
                break;
        }


        // getActivity() is non-null here because onCreateView runs while the fragment is attached.
        // The extras are read on each view creation and kept in fields for the click handler,
        // onStart and onStop.
        Intent intent = getActivity().getIntent();
        lgn = intent.getStringExtra("lgn");
        k_id = intent.getIntExtra("k_id", 0);
        rap = intent.getStringExtra("rap");

       // The handler saves locally first and then starts the network send; the local save neither
       // waits for nor depends on the server reply.
       saveButton = (Button)view.findViewById(R.id.button8);
       saveButton.setOnClickListener(new View.OnClickListener()
       {
           @Override
           public void onClick(View clicked)
           {

               // From here to the end of onClick the local String R hides the generated R resource
               // class, so an R.id lookup added after this line inside onClick would not compile.
               // The letter names run F to Q, S to Z, A1 to Z1 without R1, then A2 to E2, which
               // gives fifty values in widget order.
               String R = reportNoInput.getText().toString();
               String F = perfInput1.getText().toString();
               String G = perfInput2.getText().toString();
               String H = perfInput3.getText().toString();
               String I = perfInput4.getText().toString();
               String J = perfInput5.getText().toString();
               String K = perfInput6.getText().toString();
               String L = resultMark7.getText().toString();
               String M = resultMark8.getText().toString();
               String N = resultMark9.getText().toString();
               String O = resultMark10.getText().toString();
               String P = resultMark11.getText().toString();
               String Q = resultMark12.getText().toString();
               String S = resultMark13.getText().toString();
               String T = resultMark14.getText().toString();
               String U = perfInput15.getText().toString();
               String V = perfInput16.getText().toString();
               String W = perfInput17.getText().toString();
               String X = perfInput18.getText().toString();
               String Y = perfInput19.getText().toString();
               String Z = perfInput20.getText().toString();
               String A1 = perfInput21.getText().toString();
               String B1 = perfInput22.getText().toString();
               String C1 = perfInput23.getText().toString();
               String D1 = perfInput24.getText().toString();
               String E1 = perfInput25.getText().toString();
               String F1 = perfInput26.getText().toString();
               String G1 = perfInput27.getText().toString();
               String H1 = perfInput28.getText().toString();
               String I1 = perfInput29.getText().toString();
               String J1 = perfInput30.getText().toString();
               String K1 = perfInput31.getText().toString();
               String L1 = perfInput32.getText().toString();
               String M1 = perfInput33.getText().toString();
               String N1 = perfInput34.getText().toString();
               String O1 = perfInput35.getText().toString();
               String P1 = perfInput36.getText().toString();
               String Q1 = perfInput37.getText().toString();
               String S1 = perfInput38.getText().toString();
               String T1 = perfInput39.getText().toString();
               String U1 = perfInput40.getText().toString();
               String V1 = perfInput41.getText().toString();
               String W1 = perfInput42.getText().toString();
               String X1 = perfInput43.getText().toString();
               String Y1 = perfInput44.getText().toString();
               String Z1 = perfInput45.getText().toString();
               String A2 = perfInput46.getText().toString();
               String B2 = perfInput47.getText().toString();
               String C2 = perfInput48.getText().toString();
               String D2 = perfInput49.getText().toString();
               String E2 = perfInput50.getText().toString();


               // acc is k_id, which is 0 when the intent had no k_id extra.
               int acc = k_id;
               // A new DbPerformans is created on each click from the application context, and
               // close is called on it right after the single insert.
               DbPerformans buzdolabi2 = new DbPerformans(getActivity().getApplicationContext());

               // cihazEkle is positional: first the fifty values in widget order (F is perfInput1,
               // L is resultMark7, U is perfInput15, E2 is perfInput50), then the report number R,
               // then acc. Because every argument except acc is a String, swapping two of them
               // still compiles and silently moves values to other places.
               buzdolabi2.cihazEkle(F, G, H, I, J, K, L, M, N, O, P, Q, S, T, U, V, W, X, Y, Z,
                       A1, B1, C1, D1, E1, F1, G1, H1, I1, J1, K1, L1, M1, N1, O1, P1, Q1, S1, T1, U1, V1, W1, X1, Y1, Z1, A2, B2, C2, D2, E2, R, acc);

               buzdolabi2.close();

               // This toast reports only the local insert. It is shown before the network send
               // starts; a failed send or an islem false reply shows the toast
               // "Bir sorun oluştu ve form gönderilemedi!".
               Toast.makeText(getActivity().getApplicationContext(), "Başarıyla Eklendi.", Toast.LENGTH_LONG).show();

               // These reads repeat the ones above. onClick runs on the UI thread and nothing
               // between the two reads changes the widgets, so gonder receives the same texts that
               // were passed to cihazEkle.
               String q = perfInput1.getText().toString();
               String w = perfInput2.getText().toString();
               String e = perfInput3.getText().toString();
               String r = perfInput4.getText().toString();
               String t = perfInput5.getText().toString();
               String y = perfInput6.getText().toString();
               String u = resultMark7.getText().toString();
               String p = resultMark8.getText().toString();
               String x = resultMark9.getText().toString();
               String g = resultMark10.getText().toString();
               String h = resultMark11.getText().toString();
               String j = resultMark12.getText().toString();
               String k = resultMark13.getText().toString();
               String l = resultMark14.getText().toString();
               String z = perfInput15.getText().toString();
               String c = perfInput16.getText().toString();
               String v = perfInput17.getText().toString();
               String b = perfInput18.getText().toString();
               String n = perfInput19.getText().toString();
               String m = perfInput20.getText().toString();
               String q2 = perfInput21.getText().toString();
               String w2 = perfInput22.getText().toString();
               String e2 = perfInput23.getText().toString();
               String r2 = perfInput24.getText().toString();
               String t2 = perfInput25.getText().toString();
               String y2 = perfInput26.getText().toString();
               String u2 = perfInput27.getText().toString();
               String p2 = perfInput28.getText().toString();
               String x2 = perfInput29.getText().toString();
               String g2 = perfInput30.getText().toString();
               String h2 = perfInput31.getText().toString();
               String j2 = perfInput32.getText().toString();
               String k2 = perfInput33.getText().toString();
               String l2 = perfInput34.getText().toString();
               String z2 = perfInput35.getText().toString();
               String c2 = perfInput36.getText().toString();
               String v2 = perfInput37.getText().toString();
               String b2 = perfInput38.getText().toString();
               String n2 = perfInput39.getText().toString();
               String m2 = perfInput40.getText().toString();
               String q3 = perfInput41.getText().toString();
               String w3 = perfInput42.getText().toString();
               String e3 = perfInput43.getText().toString();
               String r3 = perfInput44.getText().toString();
               String t3 = perfInput45.getText().toString();
               String y3 = perfInput46.getText().toString();
               String u3 = perfInput47.getText().toString();
               String p3 = perfInput48.getText().toString();
               String x3 = perfInput49.getText().toString();
               String z3 = perfInput50.getText().toString();

               String rapp = reportNoInput.getText().toString();
               String company = lgn;
               // gonder takes the fifty values first, then rapp as rapor_no and company as firma,
               // so argument N is posted under key "ON"; for example t, read from perfInput5, is
               // the fifth argument and is posted as "O5".
               gonder(q, w, e, r, t, y, u, p, x, g, h, j, k, l, z, c, v, b, n,
                       m, q2, w2, e2, r2, t2, y2, u2, p2, x2, g2, h2, j2, k2, l2,
                       z2, c2, v2, b2, n2, m2, q3, w3, e3, r3, t3, y3, u3, p3, x3, z3, rapp, company);
           }
       });


        // These listeners keep each mark in step with its group after the view is built: gectiN
        // writes ✔ and kaldiN writes X into the mark for that group. A checkedId of -1, which
        // RadioGroup reports after clearCheck, matches no case, so clearing a choice leaves its
        // last mark in place.
        segment1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                // checkedId is the RadioButton selected

                switch (checkedId)
                {
                    case R.id.gecti1:

                        resultMark7.setText("✔");


                        break;

                    case R.id.kaldi1:

                        resultMark7.setText("X");


                        break;
                }

            }
        });

        segment2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                // checkedId is the RadioButton selected

                switch (checkedId)
                {
                    case R.id.gecti2:

                        resultMark8.setText("✔");


                        break;

                    case R.id.kaldi2:

                        resultMark8.setText("X");


                        break;
                }
            }
        });

        segment3.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                // checkedId is the RadioButton selected

                switch (checkedId)
                {
                    case R.id.gecti3:

                        resultMark9.setText("✔");


                        break;

                    case R.id.kaldi3:

                        resultMark9.setText("X");


                        break;
                }
            }
        });

        segment4.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                // checkedId is the RadioButton selected

                switch (checkedId)
                {
                    case R.id.gecti4:

                        resultMark10.setText("✔");


                        break;

                    case R.id.kaldi4:

                        resultMark10.setText("X");


                        break;
                }
            }
        });

        segment5.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                // checkedId is the RadioButton selected

                switch (checkedId)
                {
                    case R.id.gecti5:

                        resultMark11.setText("✔");


                        break;

                    case R.id.kaldi5:

                        resultMark11.setText("X");


                        break;
                }
            }
        });

        segment6.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                // checkedId is the RadioButton selected

                switch (checkedId)
                {
                    case R.id.gecti6:

                        resultMark12.setText("✔");


                        break;

                    case R.id.kaldi6:

                        resultMark12.setText("X");


                        break;
                }
            }
        });

        segment7.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                // checkedId is the RadioButton selected

                switch (checkedId)
                {
                    case R.id.gecti7:

                        resultMark13.setText("✔");


                        break;

                    case R.id.kaldi7:

                        resultMark13.setText("X");


                        break;
                }
            }
        });

        // The last of the eight: radioGroup8 drives resultMark14, the final mark, which is stored
        // and posted as "O14".
        segment8.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                // checkedId is the RadioButton selected

                switch (checkedId)
                {
                    case R.id.gecti8:

                        resultMark14.setText("✔");


                        break;

                    case R.id.kaldi8:

                        resultMark14.setText("X");


                        break;
                }
            }
        });
        // The returned view carries all listeners; the field bindings made above must already be
        // set, because onStart and the save handler write to and read from them.
        return view;
    }
    // Posts the 50 values, the report number and the company to the server on a background thread
    public void gonder(final String o1, final String o2, final String o3, final String o4, final String o5, final String o6, final String o7, final String o8, final String o9, final String o10, final String o11, final String o12, final String o13, final String o14, final String o15, final String o16, final String o17, final String o18, final String o19, final String o20, final String o21, final String o22, final String o23, final String o24, final String o25, final String o26, final String o27, final String o28,
                       final String o29, final String o30, final String o31, final String o32, final String o33, final String o34, final String o35, final String o36, final String o37, final String o38, final String o39, final String o40, final String o41, final String o42, final String o43, final String o44, final String o45, final String o46, final String o47, final String o48, final String o49, final String o50, final String rapor_no, final String firma)
    {
        // The context is fetched on the UI thread before the worker starts, because getActivity()
        // returns null once the fragment detaches, and that can happen before a slow reply
        // arrives.
        final Context baglam = getActivity().getApplicationContext();
        // Each gonder call starts its own thread, so two quick clicks send two independent POSTs,
        // with no ordering between their replies or toasts.
        Thread t = new Thread()
        {



            // The thread reads only the final parameters and baglam captured above, so nothing
            // here depends on the fragment still being attached when the reply arrives.
            public void run()
            {
                // Looper.prepare() gives this thread a message queue and may be called only once
                // per thread. That holds here because every gonder call creates a fresh thread.
                // Looper.loop() at the end then processes that queue and returns, because the
                // queue is quit just before it.
                Looper.prepare();
                // A new DefaultHttpClient is built for each send and shut down after the
                // try/catch, so no connection state carries over between sends.
                HttpClient client = new DefaultHttpClient();
                // Only the connect phase is limited here, to 5000 ms, that is 5 seconds; this
                // parameter does not bound how long reading the reply may take.
                HttpConnectionParams.setConnectionTimeout(client.getParams(), 5000);
                HttpPost post;
                HttpResponse response;
                try
                {

                    // The request always goes to the same fixed HTTPS endpoint; nothing in this
                    // class varies the address.
                    post = new HttpPost("https://reports.example/android/performans.php");
                    // The capacity of 2 is only an initial size; the list grows to hold 52 pairs,
                    // O1 to O50 followed by rapor_no and firma.
                    List<NameValuePair> eklenecekler = new ArrayList<NameValuePair>(2);
                    // Each key is the letter O plus the one-based position of its value. This is
                    // also the number in the matching widget name and the key under which onStart
                    // reads the stored record, so the same "ON" name is used when loading, editing
                    // and sending.
                    eklenecekler.add(new BasicNameValuePair("O1", o1));
                    eklenecekler.add(new BasicNameValuePair("O2", o2));
                    eklenecekler.add(new BasicNameValuePair("O3", o3));
                    eklenecekler.add(new BasicNameValuePair("O4", o4));
                    eklenecekler.add(new BasicNameValuePair("O5", o5));
                    eklenecekler.add(new BasicNameValuePair("O6", o6));
                    eklenecekler.add(new BasicNameValuePair("O7", o7));
                    eklenecekler.add(new BasicNameValuePair("O8", o8));
                    eklenecekler.add(new BasicNameValuePair("O9", o9));
                    eklenecekler.add(new BasicNameValuePair("O10", o10));
                    eklenecekler.add(new BasicNameValuePair("O11", o11));
                    eklenecekler.add(new BasicNameValuePair("O12", o12));
                    eklenecekler.add(new BasicNameValuePair("O13", o13));
                    eklenecekler.add(new BasicNameValuePair("O14", o14));
                    eklenecekler.add(new BasicNameValuePair("O15", o15));
                    eklenecekler.add(new BasicNameValuePair("O16", o16));
                    eklenecekler.add(new BasicNameValuePair("O17", o17));
                    eklenecekler.add(new BasicNameValuePair("O18", o18));
                    eklenecekler.add(new BasicNameValuePair("O19", o19));
                    eklenecekler.add(new BasicNameValuePair("O20", o20));
                    eklenecekler.add(new BasicNameValuePair("O21", o21));
                    eklenecekler.add(new BasicNameValuePair("O22", o22));
                    eklenecekler.add(new BasicNameValuePair("O23", o23));
                    eklenecekler.add(new BasicNameValuePair("O24", o24));
                    eklenecekler.add(new BasicNameValuePair("O25", o25));
                    eklenecekler.add(new BasicNameValuePair("O26", o26));
                    eklenecekler.add(new BasicNameValuePair("O27", o27));
                    eklenecekler.add(new BasicNameValuePair("O28", o28));
                    eklenecekler.add(new BasicNameValuePair("O29", o29));
                    eklenecekler.add(new BasicNameValuePair("O30", o30));
                    eklenecekler.add(new BasicNameValuePair("O31", o31));
                    eklenecekler.add(new BasicNameValuePair("O32", o32));
                    eklenecekler.add(new BasicNameValuePair("O33", o33));
                    eklenecekler.add(new BasicNameValuePair("O34", o34));
                    eklenecekler.add(new BasicNameValuePair("O35", o35));
                    eklenecekler.add(new BasicNameValuePair("O36", o36));
                    eklenecekler.add(new BasicNameValuePair("O37", o37));
                    eklenecekler.add(new BasicNameValuePair("O38", o38));
                    eklenecekler.add(new BasicNameValuePair("O39", o39));
                    eklenecekler.add(new BasicNameValuePair("O40", o40));
                    eklenecekler.add(new BasicNameValuePair("O41", o41));
                    eklenecekler.add(new BasicNameValuePair("O42", o42));
                    eklenecekler.add(new BasicNameValuePair("O43", o43));
                    eklenecekler.add(new BasicNameValuePair("O44", o44));
                    eklenecekler.add(new BasicNameValuePair("O45", o45));
                    eklenecekler.add(new BasicNameValuePair("O46", o46));
                    eklenecekler.add(new BasicNameValuePair("O47", o47));
                    eklenecekler.add(new BasicNameValuePair("O48", o48));
                    eklenecekler.add(new BasicNameValuePair("O49", o49));
                    eklenecekler.add(new BasicNameValuePair("O50", o50));
                    // rapor_no is the report-number field text and firma is the company value, matching the
                    // last two arguments passed from onClick.
                    eklenecekler.add(new BasicNameValuePair("rapor_no", rapor_no));
                    eklenecekler.add(new BasicNameValuePair("firma",firma));
                    // UrlEncodedFormEntity with UTF-8 percent-encodes each value from its UTF-8
                    // bytes, so a mark of ✔ (U+2714) is sent as %E2%9C%94, while X is sent as X.
                    post.setEntity(new UrlEncodedFormEntity(eklenecekler,"UTF-8"));
                    // execute blocks this worker until the server answers or an exception is
                    // thrown; an IOException here skips straight to the outer catch, which logs it
                    // and shows the failure toast.
                    response = client.execute(post);
                    if (response != null)
                    {
                        // getEntity() is used without a null check; a reply with no entity throws
                        // here and is handled by the outer catch like any other failure.
                        InputStream in = response.getEntity().getContent();
                        BufferedReader ae = new BufferedReader(new InputStreamReader(in));
                        StringBuilder sae = new StringBuilder();

                        String satir;
                        try
                        {
                            // If a read fails partway, the IOException is only printed, and the
                            // text read so far is still passed to the JSON parse below.
                            while ((satir = ae.readLine())!= null)
                            {
                                // Each line is appended with a newline, so a one-line reply
                                // [{"islem":true}] becomes that text plus a trailing newline,
                                // which is whitespace and does not affect the parse.
                                sae.append(satir+"\n");
                            }
                        } catch (IOException e1) {e1.printStackTrace();}
                        finally
                        {
                            // The stream is closed whether reading finished or failed; a failure
                            // to close is only printed and does not reach the outer catch.
                            try {in.close();} catch (IOException e) {e.printStackTrace();}
                        }

                        String result = sae.toString();
                        // The reply must be a JSON array. Text that does not parse, or an "islem"
                        // key that is missing or not a boolean, throws and lands in the outer
                        // catch, where it is logged and the toast
                        // "Bir sorun oluştu ve form gönderilemedi!" is shown.
                        JSONArray ja = new JSONArray(result);
                        // Outcomes by example: [{"islem":true}] shows nothing, [{"islem":false}]
                        // shows the failure toast, [] shows nothing, and a bare object such as
                        // {"islem":false} fails to parse as an array and shows the failure toast
                        // from the catch.
                        if (ja.length() > 0)
                        {
                            // Only the first element is checked; any later elements in the array
                            // are ignored.
                            if(!ja.getJSONObject(0).getBoolean("islem")){
                                // Toast.makeText works on this worker only because Looper.prepare
                                // ran at the start of run; on a thread with no Looper it throws.
                                Toast.makeText(baglam, "Bir sorun oluştu ve form gönderilemedi!", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
                catch (Exception e) {Log.e("Try-Catch Hatası:", "Hata: " + e);Toast.makeText(baglam, "Bir sorun oluştu ve form gönderilemedi!", Toast.LENGTH_SHORT).show();}
                // This runs after both the success path and the catch, so the client is shut down
                // whatever the outcome, and before the Looper is quit.
                client.getConnectionManager().shutdown();
                Looper.myLooper().quit();
                Looper.loop();
            }
        };t.start();
    }
    /**
     * sticky = true makes EventBus deliver the most recent MessageEvent posted as sticky as soon
     * as register is called in onStart. Every start therefore rewrites reportNoInput with that
     * event's data and replaces any change made to the report number since. ThreadMode.MAIN
     * delivers on the UI thread, which setText requires.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent data){reportNoInput.setText(data.getData());}
    /**
     * Runs each time the fragment starts; by then onCreateView has bound the widgets that both the
     * sticky delivery and the load write to.
     */
    @Override       //OnStart metotu
    public void onStart()
    {
        super.onStart();
        // Registration comes before the early return, so it happens on every start. onStop
        // unregisters on every stop, and EventBus rejects registering the same subscriber twice,
        // so the two calls must stay paired.
        EventBus.getDefault().register(this);
        // After the first start the load is skipped, so returning to the fragment keeps whatever
        // was typed instead of restoring the stored record.
        if (kayitYuklendi) return;
        // The flag is set before the load, so if the load throws, later starts do not retry and
        // onStart shows the "Kayıt bulunamadı!" toast at most once per fragment instance.
        kayitYuklendi = true;
        try {DbPerformans db = new DbPerformans(getActivity().getApplicationContext());

            // The record is looked up by rap from the intent. Any exception, including a
            // NullPointerException if no map is returned, ends in the "Kayıt bulunamadı!" toast
            // and leaves the fields unchanged, because the first get is what fails.
            HashMap<String, String> dbC = db.cihazcek2(rap);
            // A key missing from the map yields null, and TextView.setText(null) shows an empty
            // field, so absent values blank their widget instead of failing. The marks are filled
            // from O7 to O14 like the other fields, but no radio group is changed, so a loaded ✔
            // or X stays until its group's selection changes.
            perfInput1.setText(dbC.get("O1"));perfInput2.setText(dbC.get("O2"));perfInput3.setText(dbC.get("O3"));
            perfInput4.setText(dbC.get("O4"));perfInput5.setText(dbC.get("O5"));perfInput6.setText(dbC.get("O6"));
            resultMark7.setText(dbC.get("O7"));resultMark8.setText(dbC.get("O8"));resultMark9.setText(dbC.get("O9"));
            resultMark10.setText(dbC.get("O10"));resultMark11.setText(dbC.get("O11"));resultMark12.setText(dbC.get("O12"));
            resultMark13.setText(dbC.get("O13"));resultMark14.setText(dbC.get("O14"));perfInput15.setText(dbC.get("O15"));
            perfInput16.setText(dbC.get("O16"));perfInput17.setText(dbC.get("O17"));perfInput18.setText(dbC.get("O18"));
            perfInput19.setText(dbC.get("O19"));perfInput20.setText(dbC.get("O20"));perfInput21.setText(dbC.get("O21"));
            perfInput22.setText(dbC.get("O22"));perfInput23.setText(dbC.get("O23"));perfInput24.setText(dbC.get("O24"));
            perfInput25.setText(dbC.get("O25"));perfInput26.setText(dbC.get("O26"));perfInput27.setText(dbC.get("O27"));
            perfInput28.setText(dbC.get("O28"));perfInput29.setText(dbC.get("O29"));perfInput30.setText(dbC.get("O30"));
            perfInput31.setText(dbC.get("O31"));perfInput32.setText(dbC.get("O32"));perfInput33.setText(dbC.get("O33"));
            perfInput34.setText(dbC.get("O34"));perfInput35.setText(dbC.get("O35"));perfInput36.setText(dbC.get("O36"));
            perfInput37.setText(dbC.get("O37"));perfInput38.setText(dbC.get("O38"));perfInput39.setText(dbC.get("O39"));
            perfInput40.setText(dbC.get("O40"));perfInput41.setText(dbC.get("O41"));perfInput42.setText(dbC.get("O42"));
            perfInput43.setText(dbC.get("O43"));perfInput44.setText(dbC.get("O44"));perfInput45.setText(dbC.get("O45"));
            perfInput46.setText(dbC.get("O46"));perfInput47.setText(dbC.get("O47"));perfInput48.setText(dbC.get("O48"));
            perfInput49.setText(dbC.get("O49"));perfInput50.setText(dbC.get("O50"));
        }
        catch (Exception e) {Toast.makeText(getActivity(), "Kayıt bulunamadı!", Toast.LENGTH_SHORT).show();e.printStackTrace();}
    }
    @Override       //OnStop metotu
    public void onStop()
    {
        super.onStop();
        // Unregistering comes before the early return so that it always balances the register in
        // onStart; without it the next onStart would register the same subscriber a second time
        // and fail.
        EventBus.getDefault().unregister(this);
        if (kayitYuklendi) return;
        try {
            DbPerformans dbi = new DbPerformans(getActivity().getApplicationContext());
            // Stopping reloads every field from the stored record for rap only if onStart has not
            // loaded it yet. Otherwise edits that were not saved are kept.
            HashMap<String, String> map = dbi.cihazcek2(rap);
            // Same key-to-widget mapping as in onStart, with the same empty-field result for a
            // missing key; an exception here shows the same toast and leaves the fields unchanged.
            perfInput1.setText(map.get("O1"));perfInput2.setText(map.get("O2"));perfInput3.setText(map.get("O3"));
            perfInput4.setText(map.get("O4"));perfInput5.setText(map.get("O5"));perfInput6.setText(map.get("O6"));
            resultMark7.setText(map.get("O7"));resultMark8.setText(map.get("O8"));resultMark9.setText(map.get("O9"));
            resultMark10.setText(map.get("O10"));resultMark11.setText(map.get("O11"));resultMark12.setText(map.get("O12"));
            resultMark13.setText(map.get("O13"));resultMark14.setText(map.get("O14"));perfInput15.setText(map.get("O15"));
            perfInput16.setText(map.get("O16"));perfInput17.setText(map.get("O17"));perfInput18.setText(map.get("O18"));
            perfInput19.setText(map.get("O19"));perfInput20.setText(map.get("O20"));perfInput21.setText(map.get("O21"));
            perfInput22.setText(map.get("O22"));perfInput23.setText(map.get("O23"));perfInput24.setText(map.get("O24"));
            perfInput25.setText(map.get("O25"));perfInput26.setText(map.get("O26"));perfInput27.setText(map.get("O27"));
            perfInput28.setText(map.get("O28"));perfInput29.setText(map.get("O29"));perfInput30.setText(map.get("O30"));
            perfInput31.setText(map.get("O31"));perfInput32.setText(map.get("O32"));perfInput33.setText(map.get("O33"));
            perfInput34.setText(map.get("O34"));perfInput35.setText(map.get("O35"));perfInput36.setText(map.get("O36"));
            perfInput37.setText(map.get("O37"));perfInput38.setText(map.get("O38"));perfInput39.setText(map.get("O39"));
            perfInput40.setText(map.get("O40"));perfInput41.setText(map.get("O41"));perfInput42.setText(map.get("O42"));
            perfInput43.setText(map.get("O43"));perfInput44.setText(map.get("O44"));perfInput45.setText(map.get("O45"));
            perfInput46.setText(map.get("O46"));perfInput47.setText(map.get("O47"));perfInput48.setText(map.get("O48"));
            perfInput49.setText(map.get("O49"));perfInput50.setText(map.get("O50"));
        }
        catch (Exception e) {Toast.makeText(getActivity(), "Kayıt bulunamadı!", Toast.LENGTH_SHORT).show();e.printStackTrace();}
    }
}
