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
 * All state lives in view fields bound in onCreateView, and onStart, onStop and the save handler
 * dereference them without null checks. They therefore rely on onCreateView having run first,
 * which the fragment lifecycle provides.
 */
public class ELEKTROKOTER extends Fragment {

    /**
     * Bound to R.id.button8. Its click handler is the only caller of gonder in this class.
     */
    Button saveButton ;
    /**
     * Both are read from the host activity's intent in onCreateView, and each is null when its
     * extra is missing. lgn is sent as the firma form value. rap is the key for the cihazcek2
     * lookup in onStart and onStop, not the report number saved on click.
     */
    String lgn,rap;
    /**
     * Read from the "k_id" extra, with 0 when the extra is absent, and passed as the last argument
     * of every local insert.
     */
    int k_id;
    /**
     * Lives on the fragment instance, not on its view. If the view is recreated later in the same
     * instance, onStart does not refill it from the database.
     */
    boolean kayitYuklendi;

    /**
     * Fields one to fifty are bound to editText1 to editText50 by number and are stored and sent
     * as O1 to O50. raporNoInput is editText51. Fields 41 to 49 are also written by radioGroup1 to
     * radioGroup9, one group each, so group N drives field 40+N.
     */
    EditText o1Input, o2Input,o3Input,o4Input,o5Input,o6Input,o7Input,o8Input,o9Input,
            o10Input,o11Input,o12Input,o13Input,o14Input,o15Input, o16Input,o17Input,o18Input,
            o19Input,o20Input,o21Input,o22Input,o23Input,o24Input,o25Input,o26Input,o27Input,
            o28Input,o29Input,o30Input,o31Input,o32Input,o33Input,o34Input,o35Input,o36Input,
            o37Input,o38Input,o39Input,o40Input,o41Input,o42Input,o43Input,o44Input,o45Input,
            o46Input,o47Input,o48Input,o49Input,o50Input,raporNoInput;


    /**
     * Public no-argument constructor, which the fragment framework needs to recreate this
     * fragment. All setup happens in onCreateView and onStart instead.
     */
    public ELEKTROKOTER(){

    }


    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the inflated tree is returned for the framework to attach
        // rather than being added to container here.
        View view = inflater.inflate(R.layout.z_elektrokoter,container,false);

        // Each group holds a gecti button and a kaldi button whose ids are matched below. For
        // example, radioGroup3 writes o43Input.
        final RadioGroup radioGroup1 = view.findViewById(R.id.radioGroup1);
        final RadioGroup radioGroup2 = view.findViewById(R.id.radioGroup2);
        final RadioGroup radioGroup3 = view.findViewById(R.id.radioGroup3);
        final RadioGroup radioGroup4 = view.findViewById(R.id.radioGroup4);
        final RadioGroup radioGroup5 = view.findViewById(R.id.radioGroup5);
        final RadioGroup radioGroup6 = view.findViewById(R.id.radioGroup6);
        final RadioGroup radioGroup7 = view.findViewById(R.id.radioGroup7);
        final RadioGroup radioGroup8 = view.findViewById(R.id.radioGroup8);
        final RadioGroup radioGroup9 = view.findViewById(R.id.radioGroup9);

        // Holds the report number that is typed in or delivered by onEvent. This value, not the
        // rap field, is what the save handler stores and sends.
        raporNoInput = view.findViewById(R.id.editText51);

        o1Input = view.findViewById(R.id.editText1);
        o2Input = view.findViewById(R.id.editText2);
        o3Input = view.findViewById(R.id.editText3);
        o4Input = view.findViewById(R.id.editText4);
        o5Input = view.findViewById(R.id.editText5);
        o6Input = view.findViewById(R.id.editText6);
        o7Input = view.findViewById(R.id.editText7);
        o8Input = view.findViewById(R.id.editText8);
        o9Input = view.findViewById(R.id.editText9);
        o10Input = view.findViewById(R.id.editText10);
        o11Input = view.findViewById(R.id.editText11);
        o12Input = view.findViewById(R.id.editText12);
        o13Input = view.findViewById(R.id.editText13);
        o14Input = view.findViewById(R.id.editText14);
        o15Input = view.findViewById(R.id.editText15);
        o16Input = view.findViewById(R.id.editText16);
        o17Input = view.findViewById(R.id.editText17);
        o18Input = view.findViewById(R.id.editText18);
        o19Input = view.findViewById(R.id.editText19);
        o20Input = view.findViewById(R.id.editText20);
        o21Input = view.findViewById(R.id.editText21);
        o22Input = view.findViewById(R.id.editText22);
        o23Input = view.findViewById(R.id.editText23);
        o24Input = view.findViewById(R.id.editText24);
        o25Input = view.findViewById(R.id.editText25);
        o26Input = view.findViewById(R.id.editText26);
        o27Input = view.findViewById(R.id.editText27);
        o28Input = view.findViewById(R.id.editText28);
        o29Input = view.findViewById(R.id.editText29);
        o30Input = view.findViewById(R.id.editText30);
        o31Input = view.findViewById(R.id.editText31);
        o32Input = view.findViewById(R.id.editText32);
        o33Input = view.findViewById(R.id.editText33);
        o34Input = view.findViewById(R.id.editText34);
        o35Input = view.findViewById(R.id.editText35);
        o36Input = view.findViewById(R.id.editText36);
        o37Input = view.findViewById(R.id.editText37);
        o38Input = view.findViewById(R.id.editText38);
        o39Input = view.findViewById(R.id.editText39);
        o40Input = view.findViewById(R.id.editText40);
        o41Input = view.findViewById(R.id.editText41);
        o42Input = view.findViewById(R.id.editText42);
        o43Input = view.findViewById(R.id.editText43);
        o44Input = view.findViewById(R.id.editText44);
        o45Input = view.findViewById(R.id.editText45);
        o46Input = view.findViewById(R.id.editText46);
        o47Input = view.findViewById(R.id.editText47);
        o48Input = view.findViewById(R.id.editText48);
        o49Input = view.findViewById(R.id.editText49);
        o50Input = view.findViewById(R.id.editText50);

        int secilenRadio1;
        secilenRadio1 = radioGroup1.getCheckedRadioButtonId();
        switch (secilenRadio1){
            case R.id.gecti1:
                o41Input.setText("\u2714");
                break;
            case R.id.kaldi1:
                o41Input.setText("X");
                break;
        }

        // Same mapping for group 2 onto o42. Groups 3 to 9 repeat it for o43 to o49.
        int secilenRadio2;
        secilenRadio2 = radioGroup2.getCheckedRadioButtonId();
        switch (secilenRadio2){
            case R.id.gecti2:
                o42Input.setText("\u2714");
                break;
            case R.id.kaldi2:
                o42Input.setText("X");
                break;
        }
        int secilenRadio3;
        secilenRadio3 = radioGroup3.getCheckedRadioButtonId();
        switch (secilenRadio3){
            case R.id.gecti3:
                o43Input.setText("\u2714");
                break;
            case R.id.kaldi3:
                o43Input.setText("X");
                break;
        }
        int secilenRadio4;
        secilenRadio4 = radioGroup4.getCheckedRadioButtonId();
        switch (secilenRadio4){
            case R.id.gecti4:
                o44Input.setText("\u2714");
                break;
            case R.id.kaldi4:
                o44Input.setText("X");
                break;
        }
        int secilenRadio5;
        secilenRadio5 = radioGroup5.getCheckedRadioButtonId();
        switch (secilenRadio5){
            case R.id.gecti5:
                o45Input.setText("\u2714");
                break;
            case R.id.kaldi5:
                o45Input.setText("X");
                break;
        }
        int secilenRadio6;
        secilenRadio6 = radioGroup6.getCheckedRadioButtonId();
        switch (secilenRadio6){
            case R.id.gecti6:
                o46Input.setText("\u2714");
                break;
            case R.id.kaldi6:
                o46Input.setText("X");
                break;
        }
        int secilenRadio7;
        secilenRadio7 = radioGroup7.getCheckedRadioButtonId();
        switch (secilenRadio7){
            case R.id.gecti7:
                o47Input.setText("\u2714");
                break;
            case R.id.kaldi7:
                o47Input.setText("X");
                break;
        }
        int secilenRadio8;
        secilenRadio8 = radioGroup8.getCheckedRadioButtonId();
        switch (secilenRadio8){
            case R.id.gecti8:
                o48Input.setText("\u2714");
                break;
            case R.id.kaldi8:
                o48Input.setText("X");
                break;
        }
        int secilenRadio9;
        secilenRadio9 = radioGroup9.getCheckedRadioButtonId();
        switch (secilenRadio9){
            case R.id.gecti9:
                o49Input.setText("\u2714");
                break;
            case R.id.kaldi9:
                o49Input.setText("X");
                break;
        }

        // A missing "lgn" or "rap" extra yields null and a missing "k_id" yields 0. The handlers
        // below use these values without checking them.
        Intent intent = getActivity().getIntent();
        lgn = intent.getStringExtra("lgn");
        k_id = intent.getIntExtra("k_id", 0);
        rap = intent.getStringExtra("rap");

        saveButton = (Button)view.findViewById(R.id.button8);

        // Runs on the main thread with no validation of the input. An empty field is stored and
        // sent as the empty string that getText().toString() returns.
        saveButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // This local rap hides the rap field. The row is therefore saved with the number
                // in raporNoInput, not with the intent extra that onStart used for loading.
                String rap = raporNoInput.getText().toString();
                String O1 = o1Input.getText().toString();
                String O2 = o2Input.getText().toString();
                String O3= o3Input.getText().toString();
                String O4 = o4Input.getText().toString();
                String O5 = o5Input.getText().toString();
                String O6= o6Input.getText().toString();
                String O7 = o7Input.getText().toString();
                String O8 = o8Input.getText().toString();
                String O9= o9Input.getText().toString();
                String O10 = o10Input.getText().toString();
                String O11 = o11Input.getText().toString();
                String O12= o12Input.getText().toString();
                String O13 = o13Input.getText().toString();
                String O14 = o14Input.getText().toString();
                String O15= o15Input.getText().toString();
                String O16 = o16Input.getText().toString();
                String O17 = o17Input.getText().toString();
                String O18= o18Input.getText().toString();
                String O19 = o19Input.getText().toString();
                String O20 = o20Input.getText().toString();
                String O21= o21Input.getText().toString();
                String O22 = o22Input.getText().toString();
                String O23 = o23Input.getText().toString();
                String O24= o24Input.getText().toString();
                String O25 = o25Input.getText().toString();
                String O26 = o26Input.getText().toString();
                String O27= o27Input.getText().toString();
                String O28 = o28Input.getText().toString();
                String O29 = o29Input.getText().toString();
                String O30= o30Input.getText().toString();
                String O31 = o31Input.getText().toString();
                String O32= o32Input.getText().toString();
                String O33 = o33Input.getText().toString();
                String O34 = o34Input.getText().toString();
                String O35= o35Input.getText().toString();
                String O36 = o36Input.getText().toString();
                String O37 = o37Input.getText().toString();
                String O38= o38Input.getText().toString();
                String O39 = o39Input.getText().toString();
                String O40 = o40Input.getText().toString();
                String O41= o41Input.getText().toString();
                String O42 = o42Input.getText().toString();
                String O43 = o43Input.getText().toString();
                String O44= o44Input.getText().toString();
                String O45 = o45Input.getText().toString();
                String O46 = o46Input.getText().toString();
                String O47= o47Input.getText().toString();
                String O48 = o48Input.getText().toString();
                String O49 = o49Input.getText().toString();
                String O50= o50Input.getText().toString();

                // The local write completes before the toast and before the network send starts.
                // The success message reflects only the local insert; an upload failure or an islem
                // false reply shows the toast "Bir sorun oluştu ve form gönderilemedi!".
                DbPerformans db3 = new DbPerformans(getActivity().getApplicationContext());
                // The arguments are positional: O1 to O50, then the report number, then k_id.
                // Their order must match cihazEkle's parameter list.
                db3.cihazEkle(O1,O2,O3,O4,O5,O6,O7,O8,O9,O10,O11,O12,O13,O14,O15,O16,O17,O18,O19,O20,O21,O22,O23,O24,
                        O25,O26,O27,O28,O29,O30,O31,O32,O33,O34,O35,O36,O37,O38,O39,O40,O41,O42,O43,O44,O45,O46,O47,O48,
                        O49,O50,rap,k_id);
                // A new DbPerformans is created for each click and closed as soon as the single
                // insert returns.
                db3.close();

                Toast tost = Toast.makeText(getActivity().getApplicationContext(),"Başarıyla Eklendi.", Toast.LENGTH_LONG);
                tost.show();

                // The fields are read a second time for the upload. Nothing between the two reads
                // can change them, because the main thread is busy running this handler, so the
                // upload carries the same values as the stored row.
                String O1temp = o1Input.getText().toString();
                String O2temp = o2Input.getText().toString();
                String O3temp= o3Input.getText().toString();
                String O4temp = o4Input.getText().toString();
                String O5temp = o5Input.getText().toString();
                String O6temp= o6Input.getText().toString();
                String O7temp = o7Input.getText().toString();
                String O8temp = o8Input.getText().toString();
                String O9temp= o9Input.getText().toString();
                String O10temp = o10Input.getText().toString();
                String O11temp = o11Input.getText().toString();
                String O12temp= o12Input.getText().toString();
                String O13temp = o13Input.getText().toString();
                String O14temp = o14Input.getText().toString();
                String O15temp= o15Input.getText().toString();
                String O16temp = o16Input.getText().toString();
                String O17temp = o17Input.getText().toString();
                String O18temp= o18Input.getText().toString();
                String O19temp = o19Input.getText().toString();
                String O20temp = o20Input.getText().toString();
                String O21temp= o21Input.getText().toString();
                String O22temp = o22Input.getText().toString();
                String O23temp = o23Input.getText().toString();
                String O24temp= o24Input.getText().toString();
                String O25temp = o25Input.getText().toString();
                String O26temp = o26Input.getText().toString();
                String O27temp= o27Input.getText().toString();
                String O28temp = o28Input.getText().toString();
                String O29temp = o29Input.getText().toString();
                String O30temp= o30Input.getText().toString();
                String O31temp = o31Input.getText().toString();
                String O32temp= o32Input.getText().toString();
                String O33temp = o33Input.getText().toString();
                String O34temp = o34Input.getText().toString();
                String O35temp= o35Input.getText().toString();
                String O36temp = o36Input.getText().toString();
                String O37temp = o37Input.getText().toString();
                String O38temp= o38Input.getText().toString();
                String O39temp = o39Input.getText().toString();
                String O40temp = o40Input.getText().toString();
                String O41temp= o41Input.getText().toString();
                String O42temp = o42Input.getText().toString();
                String O43temp = o43Input.getText().toString();
                String O44temp= o44Input.getText().toString();
                String O45temp = o45Input.getText().toString();
                String O46temp = o46Input.getText().toString();
                String O47temp= o47Input.getText().toString();
                String O48temp = o48Input.getText().toString();
                String O49temp = o49Input.getText().toString();
                String O50temp= o50Input.getText().toString();

                String raptem = raporNoInput.getText().toString();
                // raptem fills the raporNo slot, and lgn goes last into the firma slot. gonder
                // returns at once, so this click handler finishes before any reply arrives.
                gonder(O1temp, O2temp, O3temp, O4temp, O5temp, O6temp, O7temp, O8temp, O9temp, O10temp,
                        O11temp, O12temp, O13temp, O14temp, O15temp, O16temp, O17temp, O18temp, O19temp, O20temp, O21temp,
                        O22temp, O23temp, O24temp, O25temp, O26temp, O27temp, O28temp, O29temp, O30temp, O31temp, O32temp,
                        O33temp, O34temp, O35temp, O36temp, O37temp, O38temp, O39temp, O40temp, O41temp, O42temp, O43temp,
                        O44temp, O45temp, O46temp, O47temp, O48temp, O49temp, O50temp, raptem, lgn);


            }



        });

        // Keeps o41 in step with later clicks on group 1. A clearCheck call passes -1, which
        // matches no case, so the field keeps its last mark instead of being emptied.
        radioGroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup arg0, int secilenRadio) {

                switch (secilenRadio){
                    case R.id.gecti1:
                        o41Input.setText("\u2714");
                        break;
                    case R.id.kaldi1:
                        o41Input.setText("X");
                        break;

                }
            }
        });
        // Same rule for group 2 and o42. Each listener writes only its own field, so a change in
        // one group never alters another group's mark.
        radioGroup2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup arg0, int secilenRadio) {

                switch (secilenRadio){
                    case R.id.gecti2:
                        o42Input.setText("\u2714");
                        break;
                    case R.id.kaldi2:
                        o42Input.setText("X");
                        break;

                }
            }
        });

        radioGroup3.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup arg0, int secilenRadio) {

                switch (secilenRadio){
                    case R.id.gecti3:
                        o43Input.setText("\u2714");
                        break;
                    case R.id.kaldi3:
                        o43Input.setText("X");
                        break;

                }
            }
        });

        radioGroup4.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup arg0, int secilenRadio) {

                switch (secilenRadio){
                    case R.id.gecti4:
                        o44Input.setText("\u2714");
                        break;
                    case R.id.kaldi4:
                        o44Input.setText("X");
                        break;

                }
            }
        });
        // gecti5 and kaldi5 must be buttons inside radioGroup5 in the layout. An id from any other
        // group matches no case here and leaves o45 unchanged.
        radioGroup5.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup arg0, int secilenRadio) {

                switch (secilenRadio){
                    case R.id.gecti5:
                        o45Input.setText("\u2714");
                        break;
                    case R.id.kaldi5:
                        o45Input.setText("X");
                        break;

                }
            }
        });
        radioGroup6.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup arg0, int secilenRadio) {

                switch (secilenRadio){
                    case R.id.gecti6:
                        o46Input.setText("\u2714");
                        break;
                    case R.id.kaldi6:
                        o46Input.setText("X");
                        break;

                }
            }
        });
        radioGroup7.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup arg0, int secilenRadio) {

                switch (secilenRadio){
                    case R.id.gecti7:
                        o47Input.setText("\u2714");
                        break;
                    case R.id.kaldi7:
                        o47Input.setText("X");
                        break;

                }
            }
        });
        radioGroup8.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup arg0, int secilenRadio) {

                switch (secilenRadio){
                    case R.id.gecti8:
                        o48Input.setText("\u2714");
                        break;
                    case R.id.kaldi8:
                        o48Input.setText("X");
                        break;

                }
            }
        });
        // radioGroup9 drives o49 and is the last group. Of the fields after o40, o50 is the only
        // one no radio group writes.
        radioGroup9.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup arg0, int secilenRadio) {

                switch (secilenRadio){
                    case R.id.gecti9:
                        o49Input.setText("\u2714");
                        break;
                    case R.id.kaldi9:
                        o49Input.setText("X");
                        break;

                }
            }
        });

        // The inputs are bound but not yet filled from the database. onStart does that after this
        // view is returned, so stored values replace any marks set above from the radio groups.
        return view;

    }
    /**
     * Posts the fifty values, the report number and firma to the server as a UTF-8 url-encoded
     * form on a new thread, so the network call stays off the main thread. It returns at once; any
     * failure is logged with tag "Try-Catch Hatası:", and a failure or an islem false reply shows
     * the toast "Bir sorun oluştu ve form gönderilemedi!".
     */
    public void gonder( final String o1, final String o2, final String o3, final String o4,final String o5, final String o6, final String o7,
                        final String o8,final String o9, final String o10, final String o11,
                        final String o12,final String o13, final String o14, final String o15,
                        final String o16,final String o17, final String o18, final String o19,
                        final String o20,final String o21, final String o22, final String o23,
                        final String o24,final String o25, final String o26, final String o27,
                        final String o28,final String o29, final String o30, final String o31,
                        final String o32,final String o33, final String o34, final String o35,
                        final String o36,final String o37, final String o38, final String o39,
                        final String o40,final String o41, final String o42, final String o43,
                        final String o44,final String o45, final String o46, final String o47,
                        final String o48,final String o49, final String o50,
                        final String raporNo, final String firma





    ) {

        // Taken on the calling thread before the worker starts, so the worker never calls
        // getActivity(), which returns null once the fragment is detached.
        final Context baglam = getActivity().getApplicationContext();
        // Each call starts its own thread with its own HttpClient. Two quick clicks give two
        // independent uploads with no ordering between them.
        new Thread(){
            @Override
            public void run() {

                // Toast.makeText throws on a thread without a Looper, so this gives the worker one
                // before any toast can be built.
                Looper.prepare();

                HttpClient httpclient = new DefaultHttpClient();
                // The 5000 ms value limits only how long connecting may take. Reading the reply is
                // not bounded by it.
                HttpConnectionParams.setConnectionTimeout(httpclient.getParams(), 5000);
                try{
                    HttpPost httppost = new HttpPost("https://api.example/android/performans.php");

                    // The 2 is only an initial capacity. The list grows to hold 52 pairs: O1 to
                    // O50, then rapor_no and firma.
                    List<NameValuePair> eklenecekler = new ArrayList<NameValuePair>(2);
                    // The keys use the same O1 to O50 names that onStart reads from the local map,
                    // one per field, in field order.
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
                    eklenecekler.add(new BasicNameValuePair("O14",o14));
                    eklenecekler.add(new BasicNameValuePair("O15", o15));
                    eklenecekler.add(new BasicNameValuePair("O16", o16));
                    eklenecekler.add(new BasicNameValuePair("O17",o17));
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
                    eklenecekler.add(new BasicNameValuePair("O41",o41));
                    eklenecekler.add(new BasicNameValuePair("O42", o42));
                    eklenecekler.add(new BasicNameValuePair("O43", o43));
                    eklenecekler.add(new BasicNameValuePair("O44",o44));
                    eklenecekler.add(new BasicNameValuePair("O45", o45));
                    eklenecekler.add(new BasicNameValuePair("O46", o46));
                    eklenecekler.add(new BasicNameValuePair("O47",o47));
                    eklenecekler.add(new BasicNameValuePair("O48", o48));
                    eklenecekler.add(new BasicNameValuePair("O49", o49));
                    eklenecekler.add(new BasicNameValuePair("O50", o50));

                    eklenecekler.add(new BasicNameValuePair("rapor_no", raporNo));
                    eklenecekler.add(new BasicNameValuePair("firma", firma));

                    httppost.setEntity(new UrlEncodedFormEntity(eklenecekler, "UTF-8"));

                    // Blocks this worker until a response arrives or an exception is thrown. An
                    // IOException from a refused or timed-out connection ends in the outer catch.
                    HttpResponse response = httpclient.execute(httppost);
                    if(response!=null){
                        // The body is read whole into sb one line at a time, with "\n" added after
                        // each line. For example, a one-line body "[...]" becomes "[...]\n", and
                        // the extra newline does not stop the JSONArray parse.
                        InputStream stream = response.getEntity().getContent();
                        BufferedReader rd = new BufferedReader(new InputStreamReader(stream));
                        String satirlar;
                        StringBuilder sb = new StringBuilder();
                        // A read error is printed, and whatever text was read so far is still
                        // parsed below. The finally block closes the stream either way.
                        try {
                            while ((satirlar = rd.readLine())!=null){
                                sb.append(satirlar+"\n");
                            }
                        }catch (IOException al){
                            al.printStackTrace();
                        } finally {
                            try {
                                stream.close();
                            } catch (IOException e){
                                e.printStackTrace();
                            }
                        }
                        String icerik = sb.toString();

                        // The body must be a JSON array. Any other text throws here and ends in
                        // the outer catch, where it is logged and the failure toast is shown. An empty
                        // array is accepted and nothing is read from it.
                        JSONArray parcala = new JSONArray(icerik);
                        // Only the first element is examined. [{"islem":true}] shows nothing, and
                        // [{"islem":false}] shows the failure toast. [1] or [{}] throws from
                        // getJSONObject or getBoolean and lands in the outer catch.
                        if(parcala.length()>0) {
                            if(!parcala.getJSONObject(0).getBoolean("islem")){
                                Toast.makeText(baglam, "Bir sorun oluştu ve form gönderilemedi!", Toast.LENGTH_SHORT).show();
                            }

                        }
                    }
                } catch (Exception al){
                    // Catches every Exception from building the form, sending it, reading the
                    // reply and parsing it, so none of them escapes run and kills the thread with
                    // an uncaught error.
                    Log.e("Try-Catch Hatası:", "Hata: " +al);
                    Toast.makeText(baglam, "Bir sorun oluştu ve form gönderilemedi!", Toast.LENGTH_SHORT).show();

                } finally {
                    // Runs after success and failure alike and releases this call's connections.
                    // The client is not used again after this point.
                    httpclient.getConnectionManager().shutdown();
                }

                // quit is called before loop, so loop returns at once and run ends, letting the
                // thread finish.
                Looper.myLooper().quit();
                Looper.loop();

            }
        }.start();
    }

    /**
     * With sticky and MAIN, the most recent MessageEvent posted as sticky, if any, is delivered
     * again on each register in onStart, on the main thread. Events posted later arrive only while
     * the fragment is registered. Each delivery replaces whatever report number raporNoInput
     * holds, including one typed by hand.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent data){
        raporNoInput.setText(data.getData());
    }


    @Override
    public void onStart() {
        super.onStart();
        // Placed before the early return, so every start, not only the first, receives the sticky
        // report number. onStop unregisters on every stop, and EventBus throws when an object is
        // registered twice, so these two calls must stay paired.
        EventBus.getDefault().register(this);
        if (kayitYuklendi) return;
        // Set before the lookup is tried, so a lookup that throws still counts, and it is not
        // retried on the next start.
        kayitYuklendi = true;

        try {
            // The lookup is keyed by the rap intent extra. If cihazcek2 returns null, the first
            // map.get throws, and the catch turns that into the "Kayıt bulunamadı!" toast.
            DbPerformans db = new DbPerformans(getActivity().getApplicationContext());
            HashMap<String,String> map = db.cihazcek2(rap);

            // A key missing from the map gives null, which setText shows as an empty field. The
            // values for O41 to O49 overwrite the marks set from the radio groups, while the
            // groups themselves stay as they were checked.
            o1Input.setText(map.get("O1"));
            o2Input.setText(map.get("O2"));
            o3Input.setText(map.get("O3"));
            o4Input.setText(map.get("O4"));
            o5Input.setText(map.get("O5"));
            o6Input.setText(map.get("O6"));
            o7Input.setText(map.get("O7"));
            o8Input.setText(map.get("O8"));
            o9Input.setText(map.get("O9"));
            o10Input.setText(map.get("O10"));
            o11Input.setText(map.get("O11"));
            o12Input.setText(map.get("O12"));
            o13Input.setText(map.get("O13"));
            o14Input.setText(map.get("O14"));
            o15Input.setText(map.get("O15"));
            o16Input.setText(map.get("O16"));
            o17Input.setText(map.get("O17"));
            o18Input.setText(map.get("O18"));
            o19Input.setText(map.get("O19"));
            o20Input.setText(map.get("O20"));
            o21Input.setText(map.get("O21"));
            o22Input.setText(map.get("O22"));
            o23Input.setText(map.get("O23"));
            o24Input.setText(map.get("O24"));
            o25Input.setText(map.get("O25"));
            o26Input.setText(map.get("O26"));
            o27Input.setText(map.get("O27"));
            o28Input.setText(map.get("O28"));
            o29Input.setText(map.get("O29"));
            o30Input.setText(map.get("O30"));
            o31Input.setText(map.get("O31"));
            o32Input.setText(map.get("O32"));
            o33Input.setText(map.get("O33"));
            o34Input.setText(map.get("O34"));
            o35Input.setText(map.get("O35"));
            o36Input.setText(map.get("O36"));
            o37Input.setText(map.get("O37"));
            o38Input.setText(map.get("O38"));
            o39Input.setText(map.get("O39"));
            o40Input.setText(map.get("O40"));
            o41Input.setText(map.get("O41"));
            o42Input.setText(map.get("O42"));
            o43Input.setText(map.get("O43"));
            o44Input.setText(map.get("O44"));
            o45Input.setText(map.get("O45"));
            o46Input.setText(map.get("O46"));
            o47Input.setText(map.get("O47"));
            o48Input.setText(map.get("O48"));
            o49Input.setText(map.get("O49"));
            o50Input.setText(map.get("O50"));





        }catch (Exception e){
            // Any exception from the lookup or from the fill ends here. Fields filled before the
            // failure keep their new values, and the rest keep what they showed before.
            Toast.makeText(getActivity(), "Kayıt bulunamadı!", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }


    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        if (kayitYuklendi) return;
        // This repeats the onStart lookup only if onStart has not loaded the record yet, so on
        // stop text typed since the load stays in the fields. The register/unregister order
        // matters only for EventBus and does not affect this reload.
        try {
            // Same lookup and fill as in onStart, keyed by the rap extra, with the same handling
            // of a null map and of missing keys.
            DbPerformans db = new DbPerformans(getActivity().getApplicationContext());
            HashMap<String,String> map = db.cihazcek2(rap);

            o1Input.setText(map.get("O1"));
            o2Input.setText(map.get("O2"));
            o3Input.setText(map.get("O3"));
            o4Input.setText(map.get("O4"));
            o5Input.setText(map.get("O5"));
            o6Input.setText(map.get("O6"));
            o7Input.setText(map.get("O7"));
            o8Input.setText(map.get("O8"));
            o9Input.setText(map.get("O9"));
            o10Input.setText(map.get("O10"));
            o11Input.setText(map.get("O11"));
            o12Input.setText(map.get("O12"));
            o13Input.setText(map.get("O13"));
            o14Input.setText(map.get("O14"));
            o15Input.setText(map.get("O15"));
            o16Input.setText(map.get("O16"));
            o17Input.setText(map.get("O17"));
            o18Input.setText(map.get("O18"));
            o19Input.setText(map.get("O19"));
            o20Input.setText(map.get("O20"));
            o21Input.setText(map.get("O21"));
            o22Input.setText(map.get("O22"));
            o23Input.setText(map.get("O23"));
            o24Input.setText(map.get("O24"));
            o25Input.setText(map.get("O25"));
            o26Input.setText(map.get("O26"));
            o27Input.setText(map.get("O27"));
            o28Input.setText(map.get("O28"));
            o29Input.setText(map.get("O29"));
            o30Input.setText(map.get("O30"));
            o31Input.setText(map.get("O31"));
            o32Input.setText(map.get("O32"));
            o33Input.setText(map.get("O33"));
            o34Input.setText(map.get("O34"));
            o35Input.setText(map.get("O35"));
            o36Input.setText(map.get("O36"));
            o37Input.setText(map.get("O37"));
            o38Input.setText(map.get("O38"));
            o39Input.setText(map.get("O39"));
            o40Input.setText(map.get("O40"));
            o41Input.setText(map.get("O41"));
            o42Input.setText(map.get("O42"));
            o43Input.setText(map.get("O43"));
            o44Input.setText(map.get("O44"));
            o45Input.setText(map.get("O45"));
            o46Input.setText(map.get("O46"));
            o47Input.setText(map.get("O47"));
            o48Input.setText(map.get("O48"));
            o49Input.setText(map.get("O49"));
            o50Input.setText(map.get("O50"));





        }catch (Exception e){
            // Shows the same toast as onStart. Fields set before the failure keep their values.
            Toast.makeText(getActivity(), "Kayıt bulunamadı!", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }

    }
}
