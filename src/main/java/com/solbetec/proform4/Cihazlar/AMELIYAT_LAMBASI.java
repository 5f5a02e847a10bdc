/*
 * Shows a 50-item check form for one device record, passes the entries to DbPerformans.cihazEkle
 * and posts them to a web endpoint. Fields 1 to 6 are driven by six radio groups that write "✔" or
 * "X" into them, and the rest take typed text. On the first onStart the record that cihazcek2
 * returns for the activity's rap extra is copied into the fields, and a sticky MessageEvent fills
 * the report number. A submit click reads all 51 fields and stores them with k_id. It then hands
 * them with lgn to gonder, which uploads on a worker thread and reports failure by toast.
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
 * Fragment holding the check form. The hosting activity supplies rap, lgn and k_id as intent
 * extras, which onCreateView reads once per view creation.
 */
public class AMELIYAT_LAMBASI extends Fragment {

    Button submitButton;
    /**
     * resultField1 to resultField50 map to editText1 to editText50 and to the keys O1 to O50, in
     * both the stored record and the upload, so the number in a field's name is its position in
     * every list. reportNoField is editText51 and travels separately as rapor_no.
     */
    EditText reportNoField, resultField1, resultField2, resultField3, resultField4, resultField5, resultField6, resultField7, resultField8, resultField9, resultField10,
            resultField11, resultField12, resultField13, resultField14, resultField15, resultField16, resultField17, resultField18, resultField19, resultField20, resultField21,resultField22,resultField23,
            resultField24, resultField25, resultField26, resultField27, resultField28, resultField29, resultField30, resultField31, resultField32, resultField33,resultField34,resultField35,resultField36,resultField37,
            resultField38, resultField39, resultField40, resultField41, resultField42, resultField43,resultField44,resultField45,resultField46,resultField47,resultField48,resultField49,resultField50;
    /**
     * rap selects the record that cihazcek2 loads into the form, and lgn is posted as the firma
     * value. Each is null when the hosting intent lacks that extra.
     */
    String rap, lgn;
    /**
     * Passed to cihazEkle with each saved form but never uploaded; it is 0 when the intent has no
     * k_id extra.
     */
    int k_id;
    /**
     * Starts false as a Java field default and is set on the first onStart, so the stored record
     * is loaded once per fragment instance and later starts leave typed text alone.
     */
    boolean kayitYuklendi;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every findViewById below expects its id in this layout. A missing id leaves the field
        // null, and the first setText or getText on it throws NullPointerException.
        View view = inflater.inflate(R.layout.z_ameliyat_lambasi, container, false);

        // Six groups, one per field 1 to 6. Group n holds the buttons gecti n and kaldi n, which
        // write "✔" and "X" into resultField n.
        RadioGroup radioGroup = view.findViewById(R.id.radioGroup);
        RadioGroup radioGroup2 = view.findViewById(R.id.radioGroup2);
        RadioGroup radioGroup3 = view.findViewById(R.id.radioGroup3);
        RadioGroup radioGroup4 = view.findViewById(R.id.radioGroup4);
        RadioGroup radioGroup5 = view.findViewById(R.id.radioGroup5);
        RadioGroup radioGroup6 = view.findViewById(R.id.radioGroup6);

        reportNoField = view.findViewById(R.id.editText51);

        resultField1 = view.findViewById(R.id.editText1);
        resultField2 = view.findViewById(R.id.editText2);
        resultField3 = view.findViewById(R.id.editText3);
        resultField4 = view.findViewById(R.id.editText4);
        resultField5 = view.findViewById(R.id.editText5);
        resultField6 = view.findViewById(R.id.editText6);
        resultField7 = view.findViewById(R.id.editText7);
        resultField8 = view.findViewById(R.id.editText8);
        resultField9 = view.findViewById(R.id.editText9);
        resultField10 = view.findViewById(R.id.editText10);
        resultField11 = view.findViewById(R.id.editText11);
        resultField12 = view.findViewById(R.id.editText12);
        resultField13 = view.findViewById(R.id.editText13);
        resultField14 = view.findViewById(R.id.editText14);
        resultField15 = view.findViewById(R.id.editText15);
        resultField16 = view.findViewById(R.id.editText16);
        resultField17 = view.findViewById(R.id.editText17);
        resultField18 = view.findViewById(R.id.editText18);
        resultField19 = view.findViewById(R.id.editText19);
        resultField20 = view.findViewById(R.id.editText20);
        resultField21 = view.findViewById(R.id.editText21);
        resultField22 = view.findViewById(R.id.editText22);
        resultField23 = view.findViewById(R.id.editText23);
        resultField24 = view.findViewById(R.id.editText24);
        resultField25 = view.findViewById(R.id.editText25);
        resultField26 = view.findViewById(R.id.editText26);
        resultField27 = view.findViewById(R.id.editText27);
        resultField28 = view.findViewById(R.id.editText28);
        resultField29 = view.findViewById(R.id.editText29);
        resultField30 = view.findViewById(R.id.editText30);
        resultField31 = view.findViewById(R.id.editText31);
        resultField32 = view.findViewById(R.id.editText32);
        resultField33 = view.findViewById(R.id.editText33);
        resultField34 = view.findViewById(R.id.editText34);
        resultField35 = view.findViewById(R.id.editText35);
        resultField36 = view.findViewById(R.id.editText36);
        resultField37 = view.findViewById(R.id.editText37);
        resultField38 = view.findViewById(R.id.editText38);
        resultField39 = view.findViewById(R.id.editText39);
        resultField40 = view.findViewById(R.id.editText40);
        resultField41 = view.findViewById(R.id.editText41);
        resultField42 = view.findViewById(R.id.editText42);
        resultField43 = view.findViewById(R.id.editText43);
        resultField44 = view.findViewById(R.id.editText44);
        resultField45 = view.findViewById(R.id.editText45);
        resultField46 = view.findViewById(R.id.editText46);
        resultField47 = view.findViewById(R.id.editText47);
        resultField48 = view.findViewById(R.id.editText48);
        resultField49 = view.findViewById(R.id.editText49);
        resultField50 = view.findViewById(R.id.editText50);

        // Copies the layout's starting radio state into fields 1 to 6, because the change
        // listeners are attached later and fire only on later changes. getCheckedRadioButtonId
        // gives -1 when nothing is checked, which falls to default and leaves the field as is. For
        // example, if gecti1 starts checked, resultField1 shows "✔" at once.
        int checkedRadioId1 = radioGroup.getCheckedRadioButtonId();
        switch (checkedRadioId1) {
            case R.id.gecti1:
                // The mark is plain text in the field, so the field's text, not the radio state,
                // is what gets saved and sent.
                resultField1.setText("✔");
                break;
            case R.id.kaldi1:
                resultField1.setText("X");
                break;
            default:
                break;
        }

        int checkedRadioId2 = radioGroup2.getCheckedRadioButtonId();
        switch (checkedRadioId2) {
            case R.id.gecti2:
                resultField2.setText("✔");
                break;
            case R.id.kaldi2:
                resultField2.setText("X");
                break;
            default:
                break;
        }

        int checkedRadioId3 = radioGroup3.getCheckedRadioButtonId();
        switch (checkedRadioId3) {
            case R.id.gecti3:
                resultField3.setText("✔");
                break;
            case R.id.kaldi3:
                resultField3.setText("X");
                break;
            default:
                break;
        }

        int checkedRadioId4 = radioGroup4.getCheckedRadioButtonId();
        switch (checkedRadioId4) {
            case R.id.gecti4:
                resultField4.setText("✔");
                break;
            case R.id.kaldi4:
                resultField4.setText("X");
                break;
            default:
                break;
        }

        int checkedRadioId5 = radioGroup5.getCheckedRadioButtonId();
        switch (checkedRadioId5) {
            case R.id.gecti5:
                resultField5.setText("✔");
                break;
            case R.id.kaldi5:
                resultField5.setText("X");
                break;
            default:
                break;
        }

        int checkedRadioId6 = radioGroup6.getCheckedRadioButtonId();
        switch (checkedRadioId6) {
            case R.id.gecti6:
                resultField6.setText("✔");
                break;
            case R.id.kaldi6:
                resultField6.setText("X");
                break;
            default:
                break;
        }

        // The extras belong to the hosting activity's intent, not to fragment arguments.
        // getActivity is non-null while onCreateView runs.
        Intent intent = getActivity().getIntent();
        lgn = intent.getStringExtra("lgn");
        // 0 is the fallback when the extra is missing, and that 0 is then stored with every saved
        // form.
        k_id = intent.getIntExtra("k_id", 0);
        rap = intent.getStringExtra("rap");

        submitButton = view.findViewById(R.id.button8);

        // Nothing here disables the button, so each click repeats the save and the upload with the
        // fields' current text.
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each local holds one field's text, resultField1 to resultField50 in order. That
                // order must match the parameter order of cihazEkle and gonder, so resultField1's
                // text is the first value saved and is sent as O1. getText().toString() yields ""
                // for an empty field, so empty entries go out as empty strings, never null.
                String recording = reportNoField.getText().toString();
                String date = resultField1.getText().toString();
                String temperature = resultField2.getText().toString();
                String humidity = resultField3.getText().toString();
                String pressure = resultField4.getText().toString();
                String altitude = resultField5.getText().toString();
                String lube = resultField6.getText().toString();
                String spo2 = resultField7.getText().toString();
                String pulse = resultField8.getText().toString();
                String ibp1 = resultField9.getText().toString();
                String ibp2 = resultField10.getText().toString();
                String imp1 = resultField11.getText().toString();
                String imp2 = resultField12.getText().toString();
                String imp3 = resultField13.getText().toString();
                String imp4 = resultField14.getText().toString();
                String imp5 = resultField15.getText().toString();
                String rf1 = resultField16.getText().toString();
                String rf2 = resultField17.getText().toString();
                String ecg = resultField18.getText().toString();
                String nibp = resultField19.getText().toString();
                String cott = resultField20.getText().toString();
                String cott2 = resultField21.getText().toString();
                String insf1 = resultField22.getText().toString();
                String pos1 = resultField23.getText().toString();
                String pos2 = resultField24.getText().toString();
                String pos3 = resultField25.getText().toString();
                String insf2 = resultField26.getText().toString();
                String pos4 = resultField27.getText().toString();
                String pos5 = resultField28.getText().toString();
                String pos6 = resultField29.getText().toString();
                String insf3 = resultField30.getText().toString();
                String pos7 = resultField31.getText().toString();
                String pos8 = resultField32.getText().toString();
                String pos9 = resultField33.getText().toString();
                String insf4 = resultField34.getText().toString();
                String pos10 = resultField35.getText().toString();
                String pos11 = resultField36.getText().toString();
                String pos12 = resultField37.getText().toString();
                String insf5 = resultField38.getText().toString();
                String pos13 = resultField39.getText().toString();
                String pos14 = resultField40.getText().toString();
                String pos15 = resultField41.getText().toString();
                String insf6 = resultField42.getText().toString();
                String pos16 = resultField43.getText().toString();
                String pos17 = resultField44.getText().toString();
                String pos18 = resultField45.getText().toString();
                String vent = resultField46.getText().toString();
                String awv = resultField47.getText().toString();
                String emecO2f = resultField48.getText().toString();
                String emecO2 = resultField49.getText().toString();
                String badsab = resultField50.getText().toString();

                // If cihazEkle throws, the exception leaves onClick, so close, the success toast
                // and the upload are all skipped.
                DbPerformans db3 = new DbPerformans(getActivity().getApplicationContext());
                db3.cihazEkle(date, temperature, humidity, pressure, altitude, lube, spo2, pulse, ibp1, ibp2, imp1, imp2, imp3,
                        imp4, imp5, rf1, rf2, ecg, nibp, cott, cott2, insf1, pos1, pos2, pos3, insf2, pos4, pos5, pos6, insf3, pos7, pos8, pos9, insf4, pos10,
                        pos11, pos12, insf5, pos13, pos14, pos15, insf6, pos16, pos17, pos18, vent, awv, emecO2f, emecO2, badsab, recording, k_id);

                // The helper is closed before the upload starts. gonder receives only strings and
                // never touches the database.
                db3.close();
                // This toast reflects only the local save and appears before the upload has any
                // result. A failed upload adds its own toast later.
                Toast.makeText(getActivity().getApplicationContext(), "Başarıyla Eklendi.", Toast.LENGTH_LONG).show();
                // The same 50 values go in the same order, then recording becomes rapor_no and lgn
                // becomes firma. k_id is not part of the upload.
                gonder(date, temperature, humidity, pressure, altitude, lube, spo2, pulse, ibp1, ibp2, imp1, imp2, imp3,
                        imp4, imp5, rf1, rf2, ecg, nibp, cott, cott2, insf1, pos1, pos2, pos3, insf2, pos4, pos5, pos6, insf3, pos7, pos8, pos9, insf4, pos10,
                        pos11, pos12, insf5, pos13, pos14, pos15, insf6, pos16, pos17, pos18, vent, awv, emecO2f, emecO2, badsab, recording, lgn);
            }
        });

        // Keeps fields 1 to 6 in step with later taps. A checkedId that matches neither button of
        // the group, such as -1 after clearCheck, falls through both branches and leaves the text
        // unchanged.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.gecti1) {
                    resultField1.setText("✔");
                } else if (checkedId == R.id.kaldi1) {
                    resultField1.setText("X");
                }
            }
        });

        // The same rule applies to group 2 and field 2, and likewise below for groups 3 to 6 with
        // fields 3 to 6.
        radioGroup2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.gecti2) {
                    resultField2.setText("✔");
                } else if (checkedId == R.id.kaldi2) {
                    resultField2.setText("X");
                }
            }
        });
        radioGroup3.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.gecti3) {
                    resultField3.setText("✔");
                } else if (checkedId == R.id.kaldi3) {
                    resultField3.setText("X");
                }
            }
        });
        radioGroup4.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.gecti4) {
                    resultField4.setText("✔");
                } else if (checkedId == R.id.kaldi4) {
                    resultField4.setText("X");
                }
            }
        });
        radioGroup5.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.gecti5) {
                    resultField5.setText("✔");
                } else if (checkedId == R.id.kaldi5) {
                    resultField5.setText("X");
                }
            }
        });
        radioGroup6.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.gecti6) {
                    resultField6.setText("✔");
                } else if (checkedId == R.id.kaldi6) {
                    resultField6.setText("X");
                }
            }
        });
        return view;
    }

    /**
     * Posts o1 to o50 as O1 to O50, plus rapor_no and firma, to the fixed endpoint below and
     * returns at once. The outcome reaches the user only as a toast, never the caller. The
     * parameters are final so the anonymous thread can read them.
     */
    public void gonder(final String o1, final String o2, final String o3, final String o4, final String o5,final String o6,final String o7,final String o8,final String o9,
                       final String o10,final String o11,final String o12,final String o13,final String o14,final String o15,final String o16,final String o17,final String o18,
                       final String o19, final String o20,final String o21,final String o22,final String o23,final String o24,final String o25,final String o26,final String o27,final String o28,
                       final String o29,final String o30,final String o31,final String o32,final String o33,final String o34,final String o35,final String o36,final String o37,final String o38,
                       final String o39,final String o40,final String o41,final String o42,final String o43,final String o44,final String o45,final String o46,final String o47,
                       final String o48,final String o49,final String o50,final String rapor_no, final String firma) {
        // The request runs on its own thread because Android rejects network calls on the main
        // thread. The click handler returns at once. An upload failure or an islem false reply
        // shows the toast "Bir sorun oluştu ve form gönderilemedi!".
        final Context baglam = getActivity().getApplicationContext();
        // A new thread starts for each call, and nothing joins or cancels it. It works only with
        // baglam, captured above, because getActivity returns null once the fragment is detached.
        new Thread() {
            @Override
            public void run() {
                // Toast.makeText needs a Looper on the calling thread and throws a
                // RuntimeException without one. The worker therefore prepares its own Looper
                // before any toast is built.
                Looper.prepare();
                HttpClient httpClient = new DefaultHttpClient();
                // Only the connection attempt is bounded here. If no connection is made within
                // 5000 ms, execute throws and the catch below handles it like any other failure.
                HttpConnectionParams.setConnectionTimeout(httpClient.getParams(), 5000);
                try {
                    HttpPost post = new HttpPost("https://server.example/android/performans.php");
                    // 2 is only the starting capacity, and the list grows to hold all 52 pairs.
                    List<NameValuePair> eklenecekler = new ArrayList<NameValuePair>(2);
                    // These keys are the same O1 to O50 that onStart reads from cihazcek2's map,
                    // so a stored record and an upload name each value alike.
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
                    // rapor_no carries reportNoField's text, and firma carries the activity's lgn
                    // extra.
                    eklenecekler.add(new BasicNameValuePair("rapor_no", rapor_no));
                    eklenecekler.add(new BasicNameValuePair("firma", firma));
                    // UTF-8 form encoding turns characters such as "✔" and Turkish letters into
                    // percent escapes of their UTF-8 bytes, so "✔" goes out as %E2%9C%94.
                    post.setEntity(new UrlEncodedFormEntity(eklenecekler, "UTF-8"));
                    // execute blocks this worker thread until the response arrives or an exception
                    // is thrown into the catch below.
                    HttpResponse httpResponse = httpClient.execute(post);
                    // A null response skips parsing and shows no toast.
                    if(httpResponse != null) {
                        // The body stream is closed in the finally below even when reading it
                        // fails.
                        InputStream inputStream = httpResponse.getEntity().getContent();
                        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                        StringBuilder stringBuilder = new StringBuilder();
                        String satirlar = "";
                        try {
                            // readLine drops line endings, so each line gets "\n" back, and the
                            // JSON parser ignores that whitespace.
                            while ((satirlar = bufferedReader.readLine()) != null) {
                                stringBuilder.append(satirlar + "\n");
                            }
                        } catch (IOException e) {
                            // A read error is only printed, and whatever text was read so far
                            // still goes on to the JSON parse.
                            e.printStackTrace();
                        } finally {
                            try {
                                inputStream.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        // Holds the whole body with a newline after each line. For example, a
                        // one-line reply [{"islem":true}] becomes that text plus "\n".
                        String html = stringBuilder.toString();

                        // The body must be a JSON array whose first element is an object with a
                        // boolean islem. For example, [{"islem":true}] has length 1 and true, so
                        // nothing is shown, and [{"islem":false}] gives the failure toast. []
                        // fails the length check as 0 and shows nothing.
                        JSONArray parcala = new JSONArray(html);
                        if (parcala.length() > 0) {
                            // Only the first element is checked, and later elements are ignored. A
                            // false islem is the one path inside the try that builds the failure
                            // toast.
                            if(!parcala.getJSONObject(0).getBoolean("islem")){
                                Toast.makeText(baglam, "Bir sorun oluştu ve form gönderilemedi!", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
                catch (Exception e) {
                    // Every failure ends here, is logged and shows the toast
                    // "Bir sorun oluştu ve form gönderilemedi!". This covers a timeout, an
                    // unreachable host, a body that is not a JSON array, and a missing or
                    // non-boolean "islem". The local record saved before the upload is kept either
                    // way.
                    Log.e("Try-Catch Hatası:", "Hata: " + e);
                    Toast.makeText(baglam, "Bir sorun oluştu ve form gönderilemedi!", Toast.LENGTH_SHORT).show();
                }
                // Looper.loop blocks until the looper is quit, so the looper is quit first and the
                // thread ends after the request. Each submit starts a new thread of its own.
                Looper.myLooper().quit();
                Looper.loop(); //Loop in the message queue
            }

        }.start();
    }

    /**
     * Sticky means that on register in onStart, EventBus hands over the last posted sticky
     * MessageEvent at once, so a report number posted before this fragment started still reaches
     * it. MAIN delivers on the UI thread, which setText needs.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent data) {
        // Only the report number changes here. The load in onStart never writes reportNoField, so
        // the two sources do not overwrite each other.
        reportNoField.setText(data.getData());
    }

    /**
     * Loads the record for rap into all 50 fields the first time the fragment becomes visible.
     * Later starts keep what is on screen.
     */
    @Override
    public void onStart() {
        super.onStart();
        // Registered before the kayitYuklendi check, so events arrive on every start, not only the
        // first. onStop unregisters because EventBus throws when a subscriber that is already
        // registered registers again.
        EventBus.getDefault().register(this);
        if (kayitYuklendi) return;
        // The flag is set before the load, so a load that ends in the not-found toast is not
        // retried on later starts.
        kayitYuklendi = true;

        try {
            DbPerformans db = new DbPerformans(getActivity().getApplicationContext());

            // onStart runs after onCreateView, so these stored values replace the radio-derived
            // text in fields 1 to 6. If cihazcek2 returns null, the first user.get throws and the
            // catch shows the not-found toast. A key absent from the map gives null, and
            // setText(null) shows an empty field.
            HashMap<String, String> user = db.cihazcek2(rap);
            resultField1.setText(user.get("O1"));
            resultField2.setText(user.get("O2"));
            resultField3.setText(user.get("O3"));
            resultField4.setText(user.get("O4"));
            resultField5.setText(user.get("O5"));
            resultField6.setText(user.get("O6"));
            resultField7.setText(user.get("O7"));
            resultField8.setText(user.get("O8"));
            resultField9.setText(user.get("O9"));
            resultField10.setText(user.get("O10"));
            resultField11.setText(user.get("O11"));
            resultField12.setText(user.get("O12"));
            resultField13.setText(user.get("O13"));
            resultField14.setText(user.get("O14"));
            resultField15.setText(user.get("O15"));
            resultField16.setText(user.get("O16"));
            resultField17.setText(user.get("O17"));
            resultField18.setText(user.get("O18"));
            resultField19.setText(user.get("O19"));
            resultField20.setText(user.get("O20"));
            resultField21.setText(user.get("O21"));
            resultField22.setText(user.get("O22"));
            resultField23.setText(user.get("O23"));
            resultField24.setText(user.get("O24"));
            resultField25.setText(user.get("O25"));
            resultField26.setText(user.get("O26"));
            resultField27.setText(user.get("O27"));
            resultField28.setText(user.get("O28"));
            resultField29.setText(user.get("O29"));
            resultField30.setText(user.get("O30"));
            resultField31.setText(user.get("O31"));
            resultField32.setText(user.get("O32"));
            resultField33.setText(user.get("O33"));
            resultField34.setText(user.get("O34"));
            resultField35.setText(user.get("O35"));
            resultField36.setText(user.get("O36"));
            resultField37.setText(user.get("O37"));
            resultField38.setText(user.get("O38"));
            resultField39.setText(user.get("O39"));
            resultField40.setText(user.get("O40"));
            resultField41.setText(user.get("O41"));
            resultField42.setText(user.get("O42"));
            resultField43.setText(user.get("O43"));
            resultField44.setText(user.get("O44"));
            resultField45.setText(user.get("O45"));
            resultField46.setText(user.get("O46"));
            resultField47.setText(user.get("O47"));
            resultField48.setText(user.get("O48"));
            resultField49.setText(user.get("O49"));
            resultField50.setText(user.get("O50"));

        } catch(Exception e) {
            // Shown for any exception in the block, not only for a missing record. Fields set
            // before the throw keep their new text, and the others keep what onCreateView left.
            Toast.makeText(getActivity(), "Kayıt bulunamadı!", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
    /**
     * Stops event delivery, then reloads the stored record into the fields only if onStart has
     * not loaded it yet.
     */
    @Override
    public void onStop() {
        super.onStop();
        // Pairs with the register in onStart. Events posted while the fragment is stopped are not
        // delivered, but a sticky one is handed over again at the next start.
        EventBus.getDefault().unregister(this);
        if (kayitYuklendi) return;
        try {
            DbPerformans db = new DbPerformans(getActivity().getApplicationContext());

            // The same reload as in onStart. It is skipped once onStart has loaded the record, so
            // text not yet submitted is kept when the fragment stops.
            HashMap<String, String> user = db.cihazcek2(rap);
            resultField1.setText(user.get("O1"));
            resultField2.setText(user.get("O2"));
            resultField3.setText(user.get("O3"));
            resultField4.setText(user.get("O4"));
            resultField5.setText(user.get("O5"));
            resultField6.setText(user.get("O6"));
            resultField7.setText(user.get("O7"));
            resultField8.setText(user.get("O8"));
            resultField9.setText(user.get("O9"));
            resultField10.setText(user.get("O10"));
            resultField11.setText(user.get("O11"));
            resultField12.setText(user.get("O12"));
            resultField13.setText(user.get("O13"));
            resultField14.setText(user.get("O14"));
            resultField15.setText(user.get("O15"));
            resultField16.setText(user.get("O16"));
            resultField17.setText(user.get("O17"));
            resultField18.setText(user.get("O18"));
            resultField19.setText(user.get("O19"));
            resultField20.setText(user.get("O20"));
            resultField21.setText(user.get("O21"));
            resultField22.setText(user.get("O22"));
            resultField23.setText(user.get("O23"));
            resultField24.setText(user.get("O24"));
            resultField25.setText(user.get("O25"));
            resultField26.setText(user.get("O26"));
            resultField27.setText(user.get("O27"));
            resultField28.setText(user.get("O28"));
            resultField29.setText(user.get("O29"));
            resultField30.setText(user.get("O30"));
            resultField31.setText(user.get("O31"));
            resultField32.setText(user.get("O32"));
            resultField33.setText(user.get("O33"));
            resultField34.setText(user.get("O34"));
            resultField35.setText(user.get("O35"));
            resultField36.setText(user.get("O36"));
            resultField37.setText(user.get("O37"));
            resultField38.setText(user.get("O38"));
            resultField39.setText(user.get("O39"));
            resultField40.setText(user.get("O40"));
            resultField41.setText(user.get("O41"));
            resultField42.setText(user.get("O42"));
            resultField43.setText(user.get("O43"));
            resultField44.setText(user.get("O44"));
            resultField45.setText(user.get("O45"));
            resultField46.setText(user.get("O46"));
            resultField47.setText(user.get("O47"));
            resultField48.setText(user.get("O48"));
            resultField49.setText(user.get("O49"));
            resultField50.setText(user.get("O50"));

        } catch(Exception e) {
            // The same toast as in onStart, shown for any exception in this block.
            Toast.makeText(getActivity(), "Kayıt bulunamadı!", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
}
