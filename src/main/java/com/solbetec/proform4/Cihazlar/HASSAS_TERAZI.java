/*
 * A Fragment showing a form of fifty text fields plus a report number, with seven pass/fail radio
 * groups that write a check mark or an X into fields 17 to 23. When the fragment starts, it loads
 * the stored record chosen by the intent's "rap" extra into the fields, at most once per instance.
 * On save it inserts all values into the local DbPerformans store, shows a toast, then posts the
 * same values as a URL-encoded form on a background thread and reads a JSON reply. A sticky
 * EventBus MessageEvent, delivered on the main thread while the fragment is registered between
 * onStart and onStop, fills the report number field.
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
 * Holds no data of its own beyond view references and a few values read from the hosting
 * activity's intent; every save and load goes through DbPerformans or the HTTP request in gonder.
 */
public class HASSAS_TERAZI extends Fragment {
    /**
     * Read from the intent's "lgn" extra in onCreateView and sent to the server as the "firma"
     * form field; it is not written to the local store.
     */
    String lgn;
    /**
     * Read from the intent's "rap" extra; onStart passes it to cihazcek2 to choose which stored
     * record to load. The save handler declares its own local rap, so saving uses the report
     * number field instead of this value.
     */
    String rap;
    /**
     * Read from the intent with a default of 0 when the extra is absent, and passed as the last
     * argument of cihazEkle on every save.
     */
    int k_id;
    /**
     * False on a new instance. onStart sets it true before loading, so the stored record is copied
     * into the fields only on the first start; later starts keep whatever the user has typed.
     */
    boolean kayitYuklendi;

    /**
     * Bound to editText51. It is written by onEvent and read on save for both the local insert and
     * the "rapor_no" form field.
     */
    EditText raporNoInput;

    /**
     * The fifty fields are bound to editText1 to editText50 in order. Field n is filled from key
     * "On" of the stored map and sent as form parameter "On", so field 7 maps to key "O7" and
     * parameter "O7".
     */
    EditText o1Input;
    EditText o2Input;
    EditText o3Input;
    EditText o4Input;
    EditText o5Input;
    EditText o6Input;
    EditText o7Input;
    EditText o8Input;
    EditText o9Input;
    EditText o10Input;
    EditText o11Input;
    EditText o12Input;
    EditText o13Input;
    EditText o14Input;
    EditText o15Input;
    EditText o16Input;
    EditText o17Input;
    EditText o18Input;
    EditText o19Input;
    EditText o20Input;
    EditText o21Input;
    EditText o22Input;
    EditText o23Input;
    EditText o24Input;
    EditText o25Input;
    EditText o26Input;
    EditText o27Input;
    EditText o28Input;
    EditText o29Input;
    EditText o30Input;
    EditText o31Input;
    EditText o32Input;
    EditText o33Input;
    EditText o34Input;
    EditText o35Input;
    EditText o36Input;
    EditText o37Input;
    EditText o38Input;
    EditText o39Input;
    EditText o40Input;
    EditText o41Input;
    EditText o42Input;
    EditText o43Input;
    EditText o44Input;
    EditText o45Input;
    EditText o46Input;
    EditText o47Input;
    EditText o48Input;
    EditText o49Input;
    EditText o50Input;
    /**
     * Bound to button8; its click handler is the only path that saves or sends the form.
     */
    Button saveButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.z_hassas_terazi, container, false);

        // Group n drives field 16 + n: group 1 writes o17Input and group 7 writes o23Input. Each
        // group has a gecti and a kaldi button.
        RadioGroup radioGroup1 = (RadioGroup) view.findViewById(R.id.radioGroup1);
        RadioGroup radioGroup2 = (RadioGroup) view.findViewById(R.id.radioGroup2);
        RadioGroup radioGroup3 = (RadioGroup) view.findViewById(R.id.radioGroup3);
        RadioGroup radioGroup4 = (RadioGroup) view.findViewById(R.id.radioGroup4);
        RadioGroup radioGroup5 = (RadioGroup) view.findViewById(R.id.radioGroup5);
        RadioGroup radioGroup6 = (RadioGroup) view.findViewById(R.id.radioGroup6);
        RadioGroup radioGroup7 = (RadioGroup) view.findViewById(R.id.radioGroup7);

        // The report number uses editText51, outside the editText1 to editText50 run used by the
        // fifty form fields.
        raporNoInput = (EditText) view.findViewById(R.id.editText51);
        o1Input = (EditText) view.findViewById(R.id.editText1);
        o2Input = (EditText) view.findViewById(R.id.editText2);
        o3Input = (EditText) view.findViewById(R.id.editText3);
        o4Input = (EditText) view.findViewById(R.id.editText4);
        o5Input = (EditText) view.findViewById(R.id.editText5);
        o6Input = (EditText) view.findViewById(R.id.editText6);
        o7Input = (EditText) view.findViewById(R.id.editText7);
        o8Input = (EditText) view.findViewById(R.id.editText8);
        o9Input = (EditText) view.findViewById(R.id.editText9);
        o10Input = (EditText) view.findViewById(R.id.editText10);
        o11Input = (EditText) view.findViewById(R.id.editText11);
        o12Input = (EditText) view.findViewById(R.id.editText12);
        o13Input = (EditText) view.findViewById(R.id.editText13);
        o14Input = (EditText) view.findViewById(R.id.editText14);
        o15Input = (EditText) view.findViewById(R.id.editText15);
        o16Input = (EditText) view.findViewById(R.id.editText16);
        o17Input = (EditText) view.findViewById(R.id.editText17);
        o18Input = (EditText) view.findViewById(R.id.editText18);
        o19Input = (EditText) view.findViewById(R.id.editText19);
        o20Input = (EditText) view.findViewById(R.id.editText20);
        o21Input = (EditText) view.findViewById(R.id.editText21);
        o22Input = (EditText) view.findViewById(R.id.editText22);
        o23Input = (EditText) view.findViewById(R.id.editText23);
        o24Input = (EditText) view.findViewById(R.id.editText24);
        o25Input = (EditText) view.findViewById(R.id.editText25);
        o26Input = (EditText) view.findViewById(R.id.editText26);
        o27Input = (EditText) view.findViewById(R.id.editText27);
        o28Input = (EditText) view.findViewById(R.id.editText28);
        o29Input = (EditText) view.findViewById(R.id.editText29);
        o30Input = (EditText) view.findViewById(R.id.editText30);
        o31Input = (EditText) view.findViewById(R.id.editText31);
        o32Input = (EditText) view.findViewById(R.id.editText32);
        o33Input = (EditText) view.findViewById(R.id.editText33);
        o34Input = (EditText) view.findViewById(R.id.editText34);
        o35Input = (EditText) view.findViewById(R.id.editText35);
        o36Input = (EditText) view.findViewById(R.id.editText36);
        o37Input = (EditText) view.findViewById(R.id.editText37);
        o38Input = (EditText) view.findViewById(R.id.editText38);
        o39Input = (EditText) view.findViewById(R.id.editText39);
        o40Input = (EditText) view.findViewById(R.id.editText40);
        o41Input = (EditText) view.findViewById(R.id.editText41);
        o42Input = (EditText) view.findViewById(R.id.editText42);
        o43Input = (EditText) view.findViewById(R.id.editText43);
        o44Input = (EditText) view.findViewById(R.id.editText44);
        o45Input = (EditText) view.findViewById(R.id.editText45);
        o46Input = (EditText) view.findViewById(R.id.editText46);
        o47Input = (EditText) view.findViewById(R.id.editText47);
        o48Input = (EditText) view.findViewById(R.id.editText48);
        o49Input = (EditText) view.findViewById(R.id.editText49);
        o50Input = (EditText) view.findViewById(R.id.editText50);


        // Copies any button checked in the layout into the matching field. getCheckedRadioButtonId
        // returns -1 when nothing is checked, which matches no case and leaves the field
        // unchanged. A successful load in onStart, which runs after this, overwrites fields 17 to
        // 23 again.
        int secilenRadio1 = radioGroup1.getCheckedRadioButtonId();
        switch (secilenRadio1) {
            case R.id.gecti1:
                o17Input.setText("✔");
                break;
            case R.id.kaldi1:
                o17Input.setText("X");
                break;
        }

        int secilenRadio2 = radioGroup2.getCheckedRadioButtonId();
        switch (secilenRadio2) {
            case R.id.gecti2:
                o18Input.setText("✔");
                break;
            case R.id.kaldi2:
                o18Input.setText("X");
                break;
        }
        int secilenRadio3 = radioGroup3.getCheckedRadioButtonId();
        switch (secilenRadio3) {
            case R.id.gecti3:
                o19Input.setText("✔");
                break;
            case R.id.kaldi3:
                o19Input.setText("X");
                break;
        }
        int secilenRadio4 = radioGroup4.getCheckedRadioButtonId();
        switch (secilenRadio4) {
            case R.id.gecti4:
                o20Input.setText("✔");
                break;
            case R.id.kaldi4:
                o20Input.setText("X");
                break;
        }
        int secilenRadio5 = radioGroup5.getCheckedRadioButtonId();
        switch (secilenRadio5) {
            case R.id.gecti5:
                o21Input.setText("✔");
                break;
            case R.id.kaldi5:
                o21Input.setText("X");
                break;
        }
        int secilenRadio6 = radioGroup6.getCheckedRadioButtonId();
        switch (secilenRadio6) {
            case R.id.gecti6:
                o22Input.setText("✔");
                break;
            case R.id.kaldi6:
                o22Input.setText("X");
                break;
        }
        // Same mapping as the groups above: gecti7 gives "✔" and kaldi7 gives "X" in o23Input.
        int secilenRadio7 = radioGroup7.getCheckedRadioButtonId();
        switch (secilenRadio7) {
            case R.id.gecti7:
                o23Input.setText("✔");
                break;
            case R.id.kaldi7:
                o23Input.setText("X");
                break;
        }


        // The extras come from the hosting activity's intent, not from fragment arguments.
        // getStringExtra returns null when an extra is missing, so lgn or rap can be null.
        Intent intent = getActivity().getIntent();
        lgn = intent.getStringExtra("lgn");
        k_id = intent.getIntExtra("k_id", 0);
        rap=intent.getStringExtra("rap");
        // Bound to button8. The listener is attached below after the intent values are read, so
        // lgn and k_id are already set when a click can run.
        saveButton = (Button) view.findViewById(R.id.button8);


        // Runs on the main thread. It inserts into the local store synchronously, shows a toast
        // and then calls gonder, which returns at once and does the network work on its own
        // thread.
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This local rap hides the field rap inside the handler, so the insert below uses
                // the typed report number and not the intent's value.
                String rap, o1, o2, o3, o4, o5, o6, o7, o8, o9, o10, o11, o12, o13, o14, o15, o16, o17, o18, o19, o20,
                        o21, o22, o23, o24, o25, o26, o27, o28, o29, o30, o31, o32, o33, o34, o35, o36, o37, o38, o39, o40,
                        o41, o42, o43, o44, o45, o46, o47, o48, o49, o50;

                // No field is checked or trimmed. A blank field is saved and sent as an empty
                // string.
                rap = raporNoInput.getText().toString();
                o1 = o1Input.getText().toString();
                o2 = o2Input.getText().toString();
                o3 = o3Input.getText().toString();
                o4 = o4Input.getText().toString();
                o5 = o5Input.getText().toString();
                o6 = o6Input.getText().toString();
                o7 = o7Input.getText().toString();
                o8 = o8Input.getText().toString();
                o9 = o9Input.getText().toString();
                o10 = o10Input.getText().toString();
                o11 = o11Input.getText().toString();
                o12 = o12Input.getText().toString();
                o13 = o13Input.getText().toString();
                o14 = o14Input.getText().toString();
                o15 = o15Input.getText().toString();
                o16 = o16Input.getText().toString();
                o17 = o17Input.getText().toString();
                o18 = o18Input.getText().toString();
                o19 = o19Input.getText().toString();
                o20 = o20Input.getText().toString();
                o21 = o21Input.getText().toString();
                o22 = o22Input.getText().toString();
                o23 = o23Input.getText().toString();
                o24 = o24Input.getText().toString();
                o25 = o25Input.getText().toString();
                o26 = o26Input.getText().toString();
                o27 = o27Input.getText().toString();
                o28 = o28Input.getText().toString();
                o29 = o29Input.getText().toString();
                o30 = o30Input.getText().toString();
                o31 = o31Input.getText().toString();
                o32 = o32Input.getText().toString();
                o33 = o33Input.getText().toString();
                o34 = o34Input.getText().toString();
                o35 = o35Input.getText().toString();
                o36 = o36Input.getText().toString();
                o37 = o37Input.getText().toString();
                o38 = o38Input.getText().toString();
                o39 = o39Input.getText().toString();
                o40 = o40Input.getText().toString();
                o41 = o41Input.getText().toString();
                o42 = o42Input.getText().toString();
                o43 = o43Input.getText().toString();
                o44 = o44Input.getText().toString();
                o45 = o45Input.getText().toString();
                o46 = o46Input.getText().toString();
                o47 = o47Input.getText().toString();
                o48 = o48Input.getText().toString();
                o49 = o49Input.getText().toString();
                o50 = o50Input.getText().toString();

                // A new helper is opened for each click and closed right after the single insert.
                // The application context keeps the helper from holding a reference to the
                // activity.
                DbPerformans db3 = new DbPerformans(getActivity().getApplicationContext());
                // Arguments go in the order o1 to o50, then the report number, then k_id. All
                // fifty-one leading values are Strings, so swapping two of them still compiles;
                // the order must match cihazEkle's parameters.
                db3.cihazEkle(o1, o2, o3, o4,
                        o5, o6, o7, o8,
                        o9, o10, o11, o12,
                        o13, o14, o15, o16,
                        o17, o18, o19, o20,
                        o21, o22, o23, o24,
                        o25, o26, o27, o28,
                        o29, o30, o31, o32,
                        o33, o34, o35, o36,
                        o37, o38, o39, o40,
                        o41, o42, o43, o44,
                        o45, o46, o47, o48,
                        o49, o50, rap, k_id);
                // The helper is closed before the network send starts, so gonder never touches the
                // database.
                db3.close();

                // This toast reports only the local insert. The network send starts afterwards;
                // its failure or an islem false reply shows the toast
                // "Bir sorun oluştu ve form gönderilemedi!".
                Toast.makeText(getActivity().getApplicationContext(), "Başarıyla Eklendi.", Toast.LENGTH_LONG).show();

                // The fields are read again instead of reusing the locals above. Nothing else runs
                // on the main thread in between, so the values match what was just inserted. lgn
                // goes in the last parameter, which gonder sends as "firma".
                gonder(o1Input.getText().toString(), o2Input.getText().toString(), o3Input.getText().toString(), o4Input.getText().toString(), o5Input.getText().toString(), o6Input.getText().toString(), o7Input.getText().toString(), o8Input.getText().toString()
                        , o9Input.getText().toString(), o10Input.getText().toString(), o11Input.getText().toString(), o12Input.getText().toString(), o13Input.getText().toString(), o14Input.getText().toString(), o15Input.getText().toString(), o16Input.getText().toString()
                        , o17Input.getText().toString(), o18Input.getText().toString(), o19Input.getText().toString(), o20Input.getText().toString(), o21Input.getText().toString(), o22Input.getText().toString(), o23Input.getText().toString(), o24Input.getText().toString()
                        , o25Input.getText().toString(), o26Input.getText().toString(), o27Input.getText().toString(), o28Input.getText().toString(), o29Input.getText().toString(), o30Input.getText().toString(), o31Input.getText().toString(), o32Input.getText().toString()
                        , o33Input.getText().toString(), o34Input.getText().toString(), o35Input.getText().toString(), o36Input.getText().toString(), o37Input.getText().toString(), o38Input.getText().toString(), o39Input.getText().toString(), o40Input.getText().toString()
                        , o41Input.getText().toString(), o42Input.getText().toString(), o43Input.getText().toString(), o44Input.getText().toString(), o45Input.getText().toString(), o46Input.getText().toString(), o47Input.getText().toString(), o48Input.getText().toString()
                        , o49Input.getText().toString(), o50Input.getText().toString(), raporNoInput.getText().toString(), lgn);


            }
        });

        // From here on the groups keep their fields in sync as the user changes the selection. The
        // user can also type into fields 17 to 23, so whichever write comes last is what save
        // reads.
        radioGroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch (checkedId) {
                    case R.id.gecti1:
                        o17Input.setText("✔");
                        break;
                    case R.id.kaldi1:
                        o17Input.setText("X");
                        break;
                }
            }
        });

        radioGroup2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch (checkedId) {
                    case R.id.gecti2:
                        o18Input.setText("✔");
                        break;
                    case R.id.kaldi2:
                        o18Input.setText("X");
                        break;
                }
            }
        });

        radioGroup3.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch (checkedId) {
                    case R.id.gecti3:
                        o19Input.setText("✔");
                        break;
                    case R.id.kaldi3:
                        o19Input.setText("X");
                        break;
                }
            }
        });

        radioGroup4.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch (checkedId) {
                    case R.id.gecti4:
                        o20Input.setText("✔");
                        break;
                    case R.id.kaldi4:
                        o20Input.setText("X");
                        break;
                }
            }
        });

        radioGroup5.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch (checkedId) {
                    case R.id.gecti5:
                        o21Input.setText("✔");
                        break;
                    case R.id.kaldi5:
                        o21Input.setText("X");
                        break;
                }
            }
        });

        radioGroup6.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch (checkedId) {
                    case R.id.gecti6:
                        o22Input.setText("✔");
                        break;
                    case R.id.kaldi6:
                        o22Input.setText("X");
                        break;
                }
            }
        });

        // The last of the seven listeners. Clearing a group gives checkedId -1, which matches no
        // case and leaves o23Input as it is.
        radioGroup7.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch (checkedId) {
                    case R.id.gecti7:
                        o23Input.setText("✔");
                        break;
                    case R.id.kaldi7:
                        o23Input.setText("X");
                        break;
                }
            }
        });



        // The listeners and field references set above stay valid for as long as this view exists.
        return view;
    }


    /**
     * Posts the fifty values plus report number and company as a URL-encoded form. The parameters
     * are final so the anonymous thread below can capture them. It returns before the request
     * finishes and reports only failures, through a toast.
     */
    public void gonder(final String o1, final String o2, final String o3, final String o4,
                       final String o5, final String o6, final String o7, final String o8,
                       final String o9, final String o10, final String o11, final String o12,
                       final String o13, final String o14, final String o15, final String o16,
                       final String o17, final String o18, final String o19, final String o20,
                       final String o21, final String o22, final String o23, final String o24,
                       final String o25, final String o26, final String o27, final String o28,
                       final String o29, final String o30, final String o31, final String o32,
                       final String o33, final String o34, final String o35, final String o36,
                       final String o37, final String o38, final String o39, final String o40,
                       final String o41, final String o42, final String o43, final String o44,
                       final String o45, final String o46, final String o47, final String o48,
                       final String o49, final String o50, final String raporNo ,final String firma) {
        // The context is taken on the calling thread before the worker starts, so the worker never
        // calls getActivity, which can return null once the fragment is detached.
        final Context baglam = getActivity().getApplicationContext();
        // A new thread is started for every call, with no queue or guard. Two quick taps send two
        // separate requests.
        new Thread() {
            public void run() {

                // Gives this worker thread a Looper, which Toast.makeText needs when it is called
                // off the main thread.
                Looper.prepare();

                // A new client is created per call. The 5000 ms connection timeout covers only
                // opening the connection; no socket read timeout is set, so a server that accepts
                // but does not answer keeps the thread waiting.
                HttpClient istemci = new DefaultHttpClient();
                HttpConnectionParams.setConnectionTimeout(istemci.getParams(), 5000);
                try {
                    // Gönderilecek isteğin tipi HttpPost
                    HttpPost istek = new HttpPost("https://app.example/android/performans.php");
                    // Bu isteğe eklemek istediğimiz bilgileri bir listeye ekliyoruz
                    List<NameValuePair> eklenecekler = new ArrayList<>(2);
                    // The initial capacity of 2 only affects allocation; the list grows to 52
                    // entries. Keys are "O1" to "O50" with an uppercase O, then "rapor_no" and
                    // "firma".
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
                    eklenecekler.add(new BasicNameValuePair("rapor_no", raporNo));
                    eklenecekler.add(new BasicNameValuePair("firma", firma));

                    // eklenecekleri isteğe dahil ediyoruz
                    istek.setEntity(new UrlEncodedFormEntity(eklenecekler, "UTF-8"));

                    // cevabı bir sonuç nesnesine atıyoruz
                    HttpResponse sonuc2 = istemci.execute(istek);

                    // execute reports failures by throwing rather than by returning null, so the
                    // catch below handles a failed request.
                    if (sonuc2 != null) {

                        InputStream bufferda = null;
                        // The body stream is read in full before parsing. InputStreamReader
                        // without a charset uses the platform default, which is UTF-8 on Android.
                        bufferda = sonuc2.getEntity().getContent();
                        final BufferedReader okuyucu = new BufferedReader(new InputStreamReader(bufferda));
                        StringBuilder sb = new StringBuilder();
                        // The initial empty value is never used; readLine overwrites it before the
                        // first append.
                        String satirlar = "";
                        try {
                            while ((satirlar = okuyucu.readLine()) != null) {
                                // Each line is appended followed by a newline character. The
                                // parser below is given the full joined text.
                                sb.append(satirlar + "\n");
                            }


                        } catch (IOException e) {
                            // An I/O error during the read keeps the lines read so far, and that
                            // partial text still reaches the parser below.
                            e.printStackTrace();

                        } finally {

                            try {
                                // Runs whether or not the read failed, so the response stream is
                                // closed before parsing starts.
                                bufferda.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        // Holds the full reply text, each line ending in "\n".
                        String strJason = sb.toString();

                        // The response is expected to be a JSON array. A JSON object or plain text
                        // throws here, and that exception ends in the catch below.
                        JSONArray parcala = new JSONArray(strJason);
                        // An empty array shows nothing. Only the first element is inspected; any
                        // later elements are ignored.
                        if (parcala.length() > 0) {
                            // getJSONObject throws if the first element is not an object, and that
                            // exception goes to the outer catch.
                            JSONObject obj = parcala.getJSONObject(0);

                            // A false "islem" shows the failure toast. A missing or non-boolean
                            // "islem" throws and is logged below.
                            if(!obj.getBoolean("islem")){
                                // Shown through the Looper prepared above. A true "islem" produces
                                // no message from this thread.
                                Toast.makeText(baglam, "Bir sorun oluştu ve form gönderilemedi!", Toast.LENGTH_SHORT).show();
                            }

                        }
                    }
                } catch (Exception hata) {
                    // Every failure in the request path ends here: connection timeout, I/O error
                    // or bad JSON. It is logged and shows the failure toast, with no retry.
                    Log.e("Try-Catch Hatası:", "Hata: " + hata);
                    // Uses the context captured before the thread started, so the toast can be
                    // created after the fragment has gone.
                    Toast.makeText(baglam, "Bir sorun oluştu ve form gönderilemedi!", Toast.LENGTH_SHORT).show();
                }

                // Quitting before entering the loop makes Looper.loop return at once instead of
                // blocking, so the worker thread can end.
                Looper.myLooper().quit();
                Looper.loop();
            }
        }.start();
    }

    /**
     * The sticky flag makes EventBus deliver the most recent posted MessageEvent as soon as this
     * fragment registers, not only events posted later. MAIN runs the handler on the UI thread so
     * it can touch the view.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent data){
        // Replaces whatever the user typed in the report number field.
        raporNoInput.setText(data.getData());
    }

    @Override
    public void onStart() {
        // Must run before the field access below, as Fragment requires.
        super.onStart();

        // Registration comes before the flag check, so it happens on every start. The sticky event
        // is delivered again each time, and each start overwrites the report number field.
        EventBus.getDefault().register(this);
        // After the first start this returns here, so a second start leaves edited fields as they
        // are.
        if (kayitYuklendi) return;
        // The flag is set before the load, so a failed load is also not retried on a later start.
        kayitYuklendi = true;

        try {
            // Uses the application context, like the save path.
            DbPerformans db2=new DbPerformans(getActivity().getApplicationContext());

            // The record is chosen by the intent's rap value, not by the report number field,
            // which onEvent may have changed.
            HashMap<String,String> veri2=db2.cihazcek2(rap);

            // A key missing from the map gives null, and setText(null) shows an empty field. So a
            // loaded record replaces the radio-derived text in fields 17 to 23, even with blanks.
            o1Input.setText(veri2.get("O1"));
            o2Input.setText(veri2.get("O2"));
            o3Input.setText(veri2.get("O3"));
            o4Input.setText(veri2.get("O4"));
            o5Input.setText(veri2.get("O5"));
            o6Input.setText(veri2.get("O6"));
            o7Input.setText(veri2.get("O7"));
            o8Input.setText(veri2.get("O8"));
            o9Input.setText(veri2.get("O9"));
            o10Input.setText(veri2.get("O10"));
            o11Input.setText(veri2.get("O11"));
            o12Input.setText(veri2.get("O12"));
            o13Input.setText(veri2.get("O13"));
            o14Input.setText(veri2.get("O14"));
            o15Input.setText(veri2.get("O15"));
            o16Input.setText(veri2.get("O16"));
            o17Input.setText(veri2.get("O17"));
            o18Input.setText(veri2.get("O18"));
            o19Input.setText(veri2.get("O19"));
            o20Input.setText(veri2.get("O20"));
            o21Input.setText(veri2.get("O21"));
            o22Input.setText(veri2.get("O22"));
            o23Input.setText(veri2.get("O23"));
            o24Input.setText(veri2.get("O24"));
            o25Input.setText(veri2.get("O25"));
            o26Input.setText(veri2.get("O26"));
            o27Input.setText(veri2.get("O27"));
            o28Input.setText(veri2.get("O28"));
            o29Input.setText(veri2.get("O29"));
            o30Input.setText(veri2.get("O30"));
            o31Input.setText(veri2.get("O31"));
            o32Input.setText(veri2.get("O32"));
            o33Input.setText(veri2.get("O33"));
            o34Input.setText(veri2.get("O34"));
            o35Input.setText(veri2.get("O35"));
            o36Input.setText(veri2.get("O36"));
            o37Input.setText(veri2.get("O37"));
            o38Input.setText(veri2.get("O38"));
            o39Input.setText(veri2.get("O39"));
            o40Input.setText(veri2.get("O40"));
            o41Input.setText(veri2.get("O41"));
            o42Input.setText(veri2.get("O42"));
            o43Input.setText(veri2.get("O43"));
            o44Input.setText(veri2.get("O44"));
            o45Input.setText(veri2.get("O45"));
            o46Input.setText(veri2.get("O46"));
            o47Input.setText(veri2.get("O47"));
            o48Input.setText(veri2.get("O48"));
            o49Input.setText(veri2.get("O49"));
            o50Input.setText(veri2.get("O50"));

        } catch (Exception e) {

            // Any exception in the load ends here, including a null map from cihazcek2, and fields
            // filled before the failure keep their new text. The helper opened above is not closed
            // on this path or the success path.
            Toast.makeText(getActivity(), "Kayıt bulunamadı!", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        // Must run before the unregister below, as Fragment requires.
        super.onStop();
        // Pairs with the register in onStart. EventBus throws if an object registers twice, so
        // this is needed before the next onStart can register again.
        EventBus.getDefault().unregister(this);
        // Shares the kayitYuklendi flag with onStart.
        if (kayitYuklendi) return;

        // This reloads the stored record into the fields only if onStart has not loaded it, so
        // text typed but not saved stays when the fragment stops. A key missing from the map gives
        // null.
        try {
            // Same load as in onStart: same key, same helper class, and the same null handling for
            // missing keys.
            DbPerformans db2=new DbPerformans(getActivity().getApplicationContext());

            HashMap<String,String> veri2=db2.cihazcek2(rap);

            o1Input.setText(veri2.get("O1"));
            o2Input.setText(veri2.get("O2"));
            o3Input.setText(veri2.get("O3"));
            o4Input.setText(veri2.get("O4"));
            o5Input.setText(veri2.get("O5"));
            o6Input.setText(veri2.get("O6"));
            o7Input.setText(veri2.get("O7"));
            o8Input.setText(veri2.get("O8"));
            o9Input.setText(veri2.get("O9"));
            o10Input.setText(veri2.get("O10"));
            o11Input.setText(veri2.get("O11"));
            o12Input.setText(veri2.get("O12"));
            o13Input.setText(veri2.get("O13"));
            o14Input.setText(veri2.get("O14"));
            o15Input.setText(veri2.get("O15"));
            o16Input.setText(veri2.get("O16"));
            o17Input.setText(veri2.get("O17"));
            o18Input.setText(veri2.get("O18"));
            o19Input.setText(veri2.get("O19"));
            o20Input.setText(veri2.get("O20"));
            o21Input.setText(veri2.get("O21"));
            o22Input.setText(veri2.get("O22"));
            o23Input.setText(veri2.get("O23"));
            o24Input.setText(veri2.get("O24"));
            o25Input.setText(veri2.get("O25"));
            o26Input.setText(veri2.get("O26"));
            o27Input.setText(veri2.get("O27"));
            o28Input.setText(veri2.get("O28"));
            o29Input.setText(veri2.get("O29"));
            o30Input.setText(veri2.get("O30"));
            o31Input.setText(veri2.get("O31"));
            o32Input.setText(veri2.get("O32"));
            o33Input.setText(veri2.get("O33"));
            o34Input.setText(veri2.get("O34"));
            o35Input.setText(veri2.get("O35"));
            o36Input.setText(veri2.get("O36"));
            o37Input.setText(veri2.get("O37"));
            o38Input.setText(veri2.get("O38"));
            o39Input.setText(veri2.get("O39"));
            o40Input.setText(veri2.get("O40"));
            o41Input.setText(veri2.get("O41"));
            o42Input.setText(veri2.get("O42"));
            o43Input.setText(veri2.get("O43"));
            o44Input.setText(veri2.get("O44"));
            o45Input.setText(veri2.get("O45"));
            o46Input.setText(veri2.get("O46"));
            o47Input.setText(veri2.get("O47"));
            o48Input.setText(veri2.get("O48"));
            o49Input.setText(veri2.get("O49"));
            o50Input.setText(veri2.get("O50"));

        } catch (Exception e) {

            // getActivity() is still attached during onStop, so this toast can show. A missing
            // record gives the same message as in onStart.
            Toast.makeText(getActivity(), "Kayıt bulunamadı!", Toast.LENGTH_SHORT).show();
            // The stack trace is printed after the toast, as in onStart.
            e.printStackTrace();
        }
    }
}
