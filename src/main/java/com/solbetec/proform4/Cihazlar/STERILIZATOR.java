/*
 * Shows a form of fifty values plus a report number, and keeps eight mark fields set to a check
 * mark or "X" from eight radio groups. When the user saves, it writes the values to the local
 * DbPerformans store and then posts them to a server. onCreateView binds the views, reads lgn,
 * k_id and rap from the host activity's intent and wires the listeners. The save click stores the
 * record with k_id, then passes the same values and lgn to gonder, which uploads on its own thread
 * and reports failure by toast. onStart registers with EventBus, so a sticky MessageEvent fills
 * the report number, and on the first start it loads the record named by rap; onStop unregisters.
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
 * Must be hosted by an activity whose launching intent carries the extras read in onCreateView.
 * The view fields are only valid after onCreateView has run, and every callback below relies on
 * that.
 */
public class STERILIZATOR extends Fragment {
    Button saveButton;
    /**
     * Each value has a key O1 to O50, shared by the local store call, the upload and the record
     * load. performanceEdit1-10 map to O1-O10, resultEdit1-8 to O11-O18, and performanceEdit19-50
     * to O19-O50. So every performanceEdit number equals its key number, and only the result
     * fields are shifted by ten: resultEdit3 is O13. reportNoEdit is kept apart and travels as
     * rapText or rapor_no.
     */
    EditText reportNoEdit,performanceEdit1,performanceEdit2,performanceEdit3,
            performanceEdit4,performanceEdit5,performanceEdit6,performanceEdit7,
            performanceEdit8,performanceEdit9,performanceEdit10,performanceEdit19,
            performanceEdit20,performanceEdit21,performanceEdit22,performanceEdit23,
            performanceEdit24,performanceEdit25,performanceEdit26,performanceEdit27,
            performanceEdit28,performanceEdit29,performanceEdit30,performanceEdit31,
            performanceEdit32,performanceEdit33,performanceEdit34,performanceEdit35,
            performanceEdit36,performanceEdit37,performanceEdit38,performanceEdit39,
            performanceEdit40,performanceEdit41,performanceEdit42,performanceEdit43,
            performanceEdit44,performanceEdit45,performanceEdit46,performanceEdit47,
            performanceEdit48,performanceEdit49,performanceEdit50,resultEdit1,resultEdit2,
            resultEdit3,resultEdit4,resultEdit5,resultEdit6,resultEdit7,resultEdit8;
    /**
     * Both come from the host intent in onCreateView and are null when the extra is absent. lgn is
     * uploaded as firma, and rap selects which stored record onStart loads.
     */
    String lgn,rap;
    /**
     * Falls back to 0 when the intent has no k_id extra. It is passed to the local store as the
     * last argument of cihazEkle and is never uploaded.
     */
    int k_id;
    /**
     * Starts false and becomes true in the first onStart. It lives as long as this fragment
     * instance, so later starts skip the record load.
     */
    boolean kayitYuklendi;
    /**
     * Inflates the form, binds the 51 text fields and 8 radio groups, and copies the radio state
     * into the mark fields once. It then reads the intent extras and attaches the save and radio
     * listeners. The view fields are assigned here, so onStart, onStop and onEvent depend on this
     * having run first.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view=inflater.inflate(R.layout.z_sterilizator,container,false);
        // Kept as locals rather than fields. The anonymous listeners below capture them, which
        // works because they are effectively final.
        RadioGroup rg1=view.findViewById(R.id.radioGroup1);
        RadioGroup rg2=view.findViewById(R.id.radioGroup2);
        RadioGroup rg3=view.findViewById(R.id.radioGroup3);
        RadioGroup rg4=view.findViewById(R.id.radioGroup4);
        RadioGroup rg5=view.findViewById(R.id.radioGroup5);
        RadioGroup rg6=view.findViewById(R.id.radioGroup6);
        RadioGroup rg7=view.findViewById(R.id.radioGroup7);
        RadioGroup rg8=view.findViewById(R.id.radioGroup8);
        // The report number field uses the id editText51, outside the 1-50 run used by the value
        // fields.
        reportNoEdit= (EditText) view.findViewById(R.id.editText51);
        performanceEdit1= (EditText) view.findViewById(R.id.editText1);
        performanceEdit2= (EditText) view.findViewById(R.id.editText2);
        performanceEdit3= (EditText) view.findViewById(R.id.editText3);
        performanceEdit4= (EditText) view.findViewById(R.id.editText4);
        performanceEdit5= (EditText) view.findViewById(R.id.editText5);
        performanceEdit6= (EditText) view.findViewById(R.id.editText6);
        performanceEdit7= (EditText) view.findViewById(R.id.editText7);
        performanceEdit8= (EditText) view.findViewById(R.id.editText8);
        performanceEdit9= (EditText) view.findViewById(R.id.editText9);
        performanceEdit10= (EditText) view.findViewById(R.id.editText10);
        // The eight mark fields take the ids editText11 to editText18, which sit between
        // performanceEdit10 and performanceEdit19.
        resultEdit1 = (EditText) view.findViewById(R.id.editText11);
        resultEdit2 = (EditText) view.findViewById(R.id.editText12);
        resultEdit3 = (EditText) view.findViewById(R.id.editText13);
        resultEdit4 = (EditText) view.findViewById(R.id.editText14);
        resultEdit5 = (EditText) view.findViewById(R.id.editText15);
        resultEdit6 = (EditText) view.findViewById(R.id.editText16);
        resultEdit7 = (EditText) view.findViewById(R.id.editText17);
        resultEdit8 = (EditText) view.findViewById(R.id.editText18);
        performanceEdit19= (EditText) view.findViewById(R.id.editText19);
        performanceEdit20= (EditText) view.findViewById(R.id.editText20);
        performanceEdit21= (EditText) view.findViewById(R.id.editText21);
        performanceEdit22= (EditText) view.findViewById(R.id.editText22);
        performanceEdit23= (EditText) view.findViewById(R.id.editText23);
        performanceEdit24= (EditText) view.findViewById(R.id.editText24);
        performanceEdit25= (EditText) view.findViewById(R.id.editText25);
        performanceEdit26= (EditText) view.findViewById(R.id.editText26);
        performanceEdit27= (EditText) view.findViewById(R.id.editText27);
        performanceEdit28= (EditText) view.findViewById(R.id.editText28);
        performanceEdit29= (EditText) view.findViewById(R.id.editText29);
        performanceEdit30= (EditText) view.findViewById(R.id.editText30);
        performanceEdit31= (EditText) view.findViewById(R.id.editText31);
        performanceEdit32= (EditText) view.findViewById(R.id.editText32);
        performanceEdit33= (EditText) view.findViewById(R.id.editText33);
        performanceEdit34= (EditText) view.findViewById(R.id.editText34);
        performanceEdit35= (EditText) view.findViewById(R.id.editText35);
        performanceEdit36= (EditText) view.findViewById(R.id.editText36);
        performanceEdit37= (EditText) view.findViewById(R.id.editText37);
        performanceEdit38= (EditText) view.findViewById(R.id.editText38);
        performanceEdit39= (EditText) view.findViewById(R.id.editText39);
        performanceEdit40= (EditText) view.findViewById(R.id.editText40);
        performanceEdit41= (EditText) view.findViewById(R.id.editText41);
        performanceEdit42= (EditText) view.findViewById(R.id.editText42);
        performanceEdit43= (EditText) view.findViewById(R.id.editText43);
        performanceEdit44= (EditText) view.findViewById(R.id.editText44);
        performanceEdit45= (EditText) view.findViewById(R.id.editText45);
        performanceEdit46= (EditText) view.findViewById(R.id.editText46);
        performanceEdit47= (EditText) view.findViewById(R.id.editText47);
        performanceEdit48= (EditText) view.findViewById(R.id.editText48);
        performanceEdit49= (EditText) view.findViewById(R.id.editText49);
        performanceEdit50= (EditText) view.findViewById(R.id.editText50);
        // One-time sync of marks with the state the layout already has, because the change
        // listeners added below do not fire for it. getCheckedRadioButtonId returns -1 when
        // nothing is checked, so no case matches and resultEdit1 keeps its layout text. A gecti1
        // check writes the check mark U+2714, and a kaldi1 check writes "X".
        int b=rg1.getCheckedRadioButtonId();
        switch (b){
            case R.id.gecti1 :
                resultEdit1.setText("\u2714");
                break;
            case R.id.kaldi1 :
                resultEdit1.setText("X");
                break;
        }
        // The same mapping for groups 2 to 8 follows: group n drives resultEdit n, which is key
        // O(n+10). For example, group 2 fills O12.
        int c=rg2.getCheckedRadioButtonId();
        switch (c){
            case R.id.gecti2 :
                resultEdit2.setText("\u2714");
                break;
            case R.id.kaldi2 :
                resultEdit2.setText("X");
                break;
        }
        int d=rg3.getCheckedRadioButtonId();
        switch (d){
            case R.id.gecti3 :
                resultEdit3.setText("\u2714");
                break;
            case R.id.kaldi3 :
                resultEdit3.setText("X");
                break;
        }
        int e=rg4.getCheckedRadioButtonId();
        switch (e){
            case R.id.gecti4 :
                resultEdit4.setText("\u2714");
                break;
            case R.id.kaldi4 :
                resultEdit4.setText("X");
                break;
        }
        int f=rg5.getCheckedRadioButtonId();
        switch (f){
            case R.id.gecti5 :
                resultEdit5.setText("\u2714");
                break;
            case R.id.kaldi5 :
                resultEdit5.setText("X");
                break;
        }
        int g=rg6.getCheckedRadioButtonId();
        switch (g){
            case R.id.gecti6 :
                resultEdit6.setText("\u2714");
                break;
            case R.id.kaldi6 :
                resultEdit6.setText("X");
                break;
        }
        int h=rg7.getCheckedRadioButtonId();
        switch (h){
            case R.id.gecti7 :
                resultEdit7.setText("\u2714");
                break;
            case R.id.kaldi7 :
                resultEdit7.setText("X");
                break;
        }
        int i=rg8.getCheckedRadioButtonId();
        switch (i){
            case R.id.gecti8 :
                resultEdit8.setText("\u2714");
                break;
            case R.id.kaldi8 :
                resultEdit8.setText("X");
                break;
        }
        // The extras come from the activity's launching intent, not from fragment arguments.
        // getActivity() is non-null here because onCreateView runs while the fragment is attached.
        Intent intent=getActivity().getIntent();
        lgn=intent.getStringExtra("lgn");
        k_id=intent.getIntExtra("k_id",0);
        rap=intent.getStringExtra("rap");
        // The save handler does two steps in order: a synchronous local insert, then an
        // asynchronous upload of the same values.
        saveButton = (Button) view.findViewById(R.id.button8);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text is read at click time, so the marks reflect the latest radio changes or
                // loaded values, and any manual edits made in the mark fields.
                String rapText = reportNoEdit.getText().toString();
                String O1 = performanceEdit1.getText().toString();
                String O2 = performanceEdit2.getText().toString();
                String O3 = performanceEdit3.getText().toString();
                String O4 = performanceEdit4.getText().toString();
                String O5 = performanceEdit5.getText().toString();
                String O6 = performanceEdit6.getText().toString();
                String O7 = performanceEdit7.getText().toString();
                String O8 = performanceEdit8.getText().toString();
                String O9 = performanceEdit9.getText().toString();
                String O10 = performanceEdit10.getText().toString();
                // O11 to O18 hold whatever the mark fields contain: normally the check mark or
                // "X", or an empty string if neither button was ever checked.
                String O11 = resultEdit1.getText().toString();
                String O12 = resultEdit2.getText().toString();
                String O13 = resultEdit3.getText().toString();
                String O14 = resultEdit4.getText().toString();
                String O15 = resultEdit5.getText().toString();
                String O16 = resultEdit6.getText().toString();
                String O17 = resultEdit7.getText().toString();
                String O18 = resultEdit8.getText().toString();
                String O19 = performanceEdit19.getText().toString();
                String O20 = performanceEdit20.getText().toString();
                String O21 = performanceEdit21.getText().toString();
                String O22 = performanceEdit22.getText().toString();
                String O23 = performanceEdit23.getText().toString();
                String O24 = performanceEdit24.getText().toString();
                String O25 = performanceEdit25.getText().toString();
                String O26 = performanceEdit26.getText().toString();
                String O27 = performanceEdit27.getText().toString();
                String O28 = performanceEdit28.getText().toString();
                String O29 = performanceEdit29.getText().toString();
                String O30 = performanceEdit30.getText().toString();
                String O31 = performanceEdit31.getText().toString();
                String O32 = performanceEdit32.getText().toString();
                String O33 = performanceEdit33.getText().toString();
                String O34 = performanceEdit34.getText().toString();
                String O35 = performanceEdit35.getText().toString();
                String O36 = performanceEdit36.getText().toString();
                String O37 = performanceEdit37.getText().toString();
                String O38 = performanceEdit38.getText().toString();
                String O39 = performanceEdit39.getText().toString();
                String O40 = performanceEdit40.getText().toString();
                String O41 = performanceEdit41.getText().toString();
                String O42 = performanceEdit42.getText().toString();
                String O43 = performanceEdit43.getText().toString();
                String O44 = performanceEdit44.getText().toString();
                String O45 = performanceEdit45.getText().toString();
                String O46 = performanceEdit46.getText().toString();
                String O47 = performanceEdit47.getText().toString();
                String O48 = performanceEdit48.getText().toString();
                String O49 = performanceEdit49.getText().toString();
                String O50 = performanceEdit50.getText().toString();
                // A new store helper is made for each click and closed right after the insert, so
                // no open handle outlives the click.
                DbPerformans bgl= new DbPerformans(getActivity().getApplicationContext());
                // The argument order is the fifty values O1 to O50, then the report number, then
                // k_id. Reordering here changes which column each field lands in.
                bgl.cihazEkle(O1,O2,O3,O4,O5,O6,O7,O8,O9,O10,O11,O12,O13,O14,O15,O16,O17,O18,O19,O20,O21,O22,O23,O24,O25,O26,O27,O28,O29,O30,O31,O32,O33,O34,O35,O36,O37,O38,O39,O40,O41,O42,O43,O44,O45,O46,O47,O48,O49,O50,rapText,k_id);
                bgl.close();
                // The toast follows the local insert and comes before gonder is even called, so it
                // appears whatever the upload later does.
                Toast.makeText(getActivity().getApplicationContext(),"Başarıyla Eklendi.", Toast.LENGTH_LONG).show();
                // Nothing runs on the UI thread between these reads and the ones above, so O1h to
                // O50h equal O1 to O50. They are the values the server receives.
                String O1h = performanceEdit1.getText().toString();
                String O2h = performanceEdit2.getText().toString();
                String O3h = performanceEdit3.getText().toString();
                String O4h = performanceEdit4.getText().toString();
                String O5h = performanceEdit5.getText().toString();
                String O6h = performanceEdit6.getText().toString();
                String O7h = performanceEdit7.getText().toString();
                String O8h = performanceEdit8.getText().toString();
                String O9h = performanceEdit9.getText().toString();
                String O10h = performanceEdit10.getText().toString();
                String O11h = resultEdit1.getText().toString();
                String O12h = resultEdit2.getText().toString();
                String O13h = resultEdit3.getText().toString();
                String O14h = resultEdit4.getText().toString();
                String O15h = resultEdit5.getText().toString();
                String O16h = resultEdit6.getText().toString();
                String O17h = resultEdit7.getText().toString();
                String O18h = resultEdit8.getText().toString();
                String O19h = performanceEdit19.getText().toString();
                String O20h = performanceEdit20.getText().toString();
                String O21h = performanceEdit21.getText().toString();
                String O22h = performanceEdit22.getText().toString();
                String O23h = performanceEdit23.getText().toString();
                String O24h = performanceEdit24.getText().toString();
                String O25h = performanceEdit25.getText().toString();
                String O26h = performanceEdit26.getText().toString();
                String O27h = performanceEdit27.getText().toString();
                String O28h = performanceEdit28.getText().toString();
                String O29h = performanceEdit29.getText().toString();
                String O30h = performanceEdit30.getText().toString();
                String O31h = performanceEdit31.getText().toString();
                String O32h = performanceEdit32.getText().toString();
                String O33h = performanceEdit33.getText().toString();
                String O34h = performanceEdit34.getText().toString();
                String O35h = performanceEdit35.getText().toString();
                String O36h = performanceEdit36.getText().toString();
                String O37h = performanceEdit37.getText().toString();
                String O38h = performanceEdit38.getText().toString();
                String O39h = performanceEdit39.getText().toString();
                String O40h = performanceEdit40.getText().toString();
                String O41h = performanceEdit41.getText().toString();
                String O42h = performanceEdit42.getText().toString();
                String O43h = performanceEdit43.getText().toString();
                String O44h = performanceEdit44.getText().toString();
                String O45h = performanceEdit45.getText().toString();
                String O46h = performanceEdit46.getText().toString();
                String O47h = performanceEdit47.getText().toString();
                String O48h = performanceEdit48.getText().toString();
                String O49h = performanceEdit49.getText().toString();
                String O50h = performanceEdit50.getText().toString();
                String rapor_no = reportNoEdit.getText().toString();
                // firma is the lgn intent extra and may be null if the host did not supply it.
                String firma = lgn;
                // Returns at once. The network work happens on the thread gonder starts, so the
                // click handler never blocks on the network.
                gonder(O1h,O2h,O3h,O4h,O5h,O6h,O7h,O8h,O9h,O10h,O11h,O12h,O13h,O14h,O15h,O16h,O17h,O18h,O19h,O20h,O21h,O22h,O23h,O24h,O25h,O26h,O27h,O28h,O29h,O30h,O31h,O32h,O33h,O34h,O35h,O36h,O37h,O38h,O39h,O40h,O41h,O42h,O43h,O44h,O45h,O46h,O47h,O48h,O49h,O50h,rapor_no,firma);
            }
        });
        // Keeps resultEdit1 in step on later changes. It rereads the group rather than using
        // checkedId, and the result is the same. If the group is cleared, the id is -1, no case
        // matches, and the last mark stays in the field.
        rg1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int b=rg1.getCheckedRadioButtonId();
                switch (b){
                    case R.id.gecti1 :
                        resultEdit1.setText("\u2714");
                        break;
                    case R.id.kaldi1 :
                        resultEdit1.setText("X");
                        break;
                }
            }
        });
        // Group 2 drives resultEdit2 (O12). It follows the same rule as group 1, including keeping
        // the old mark when cleared.
        rg2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int c=rg2.getCheckedRadioButtonId();
                switch (c){
                    case R.id.gecti2 :
                        resultEdit2.setText("\u2714");
                        break;
                    case R.id.kaldi2 :
                        resultEdit2.setText("X");
                        break;
                }
            }
        });
        // Group 3 drives resultEdit3 (O13).
        rg3.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int d=rg3.getCheckedRadioButtonId();
                switch (d){
                    case R.id.gecti3 :
                        resultEdit3.setText("\u2714");
                        break;
                    case R.id.kaldi3 :
                        resultEdit3.setText("X");
                        break;
                }
            }
        });
        // Group 4 drives resultEdit4 (O14).
        rg4.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int e=rg4.getCheckedRadioButtonId();
                switch (e){
                    case R.id.gecti4 :
                        resultEdit4.setText("\u2714");
                        break;
                    case R.id.kaldi4 :
                        resultEdit4.setText("X");
                        break;
                }
            }
        });
        // Group 5 drives resultEdit5 (O15).
        rg5.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int f=rg5.getCheckedRadioButtonId();
                switch (f){
                    case R.id.gecti5 :
                        resultEdit5.setText("\u2714");
                        break;
                    case R.id.kaldi5 :
                        resultEdit5.setText("X");
                        break;
                }
            }
        });
        // Group 6 drives resultEdit6 (O16).
        rg6.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int g=rg6.getCheckedRadioButtonId();
                switch (g){
                    case R.id.gecti6 :
                        resultEdit6.setText("\u2714");
                        break;
                    case R.id.kaldi6 :
                        resultEdit6.setText("X");
                        break;
                }
            }
        });
        // Group 7 drives resultEdit7 (O17).
        rg7.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int h=rg7.getCheckedRadioButtonId();
                switch (h){
                    case R.id.gecti7 :
                        resultEdit7.setText("\u2714");
                        break;
                    case R.id.kaldi7 :
                        resultEdit7.setText("X");
                        break;
                }
            }
        });
        // Group 8 drives resultEdit8 (O18).
        rg8.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int i=rg8.getCheckedRadioButtonId();
                switch (i){
                    case R.id.gecti8 :
                        resultEdit8.setText("\u2714");
                        break;
                    case R.id.kaldi8 :
                        resultEdit8.setText("X");
                        break;
                }
            }
        });
        // The listeners are attached before the view is returned. The record load in onStart runs
        // after this point and can overwrite the marks set above.
        return view;
    }
    /**
     * Posts the 50 values, the report number and firma as a form to the server on a new thread.
     * Every failure is logged. An upload failure or an islem false reply shows the toast
     * "Bir sorun oluştu ve form gönderilemedi!".
     */
    public void gonder(final String O1h, final String O2h, final String O3h, final String O4h, final String O5h, final String O6h, final String O7h, final String O8h, final String O9h, final String O10h, final String O11h, final String O12h, final String O13h, final String O14h, final String O15h, final String O16h, final String O17h, final String O18h, final String O19h, final String O20h, final String O21h, final String O22h, final String O23h,final String O24h,final String O25h,final String O26h,final String O27h,final String O28h,final String O29h,final String O30h,final String O31h,final String O32h,final String O33h,final String O34h,final String O35h,final String O36h,final String O37h,final String O38h,final String O39h,final String O40h,final String O41h,final String O42h,final String O43h,final String O44h,final String O45h,final String O46h,final String O47h,final String O48h,final String O49h,final String O50h,final String rapor_no,final String firma){
        // The application context is taken on the calling thread before the worker starts. The
        // worker then only needs this context for its toasts, not the fragment or its activity.
        final Context baglam = getActivity().getApplicationContext();
        // A new thread is made for each call, so two quick saves send two independent posts that
        // may finish in either order.
        new Thread() {
            public void run() {
                // Toast.makeText needs a Looper on the calling thread, and without prepare it
                // would throw on this worker thread.
                Looper.prepare(); //For Preparing Message Pool for the child Thread
                // A client is made for each upload, and the finally block shuts it down on every
                // path.
                HttpClient client = new DefaultHttpClient();
                // 5000 ms bounds only connection setup. If connecting takes longer, execute throws
                // and the outer catch handles it.
                HttpConnectionParams.setConnectionTimeout(client.getParams(), 5000); //Timeout Limit
                HttpResponse response;
                try {
                    HttpPost post = new HttpPost("https://server.example/android/performans.php");
                    // The initial capacity of 2 is only a hint. The list grows as the 52 pairs
                    // below are added.
                    List<NameValuePair> eklenecekler = new ArrayList<NameValuePair>(2);
                    // The field names O1 to O50 use the same numbering as the local store and the
                    // record load, so the server sees the same key-to-field mapping.
                    eklenecekler.add(new BasicNameValuePair("O1",O1h));
                    eklenecekler.add(new BasicNameValuePair("O2",O2h));
                    eklenecekler.add(new BasicNameValuePair("O3",O3h));
                    eklenecekler.add(new BasicNameValuePair("O4",O4h));
                    eklenecekler.add(new BasicNameValuePair("O5",O5h));
                    eklenecekler.add(new BasicNameValuePair("O6",O6h));
                    eklenecekler.add(new BasicNameValuePair("O7",O7h));
                    eklenecekler.add(new BasicNameValuePair("O8",O8h));
                    eklenecekler.add(new BasicNameValuePair("O9",O9h));
                    eklenecekler.add(new BasicNameValuePair("O10",O10h));
                    eklenecekler.add(new BasicNameValuePair("O11",O11h));
                    eklenecekler.add(new BasicNameValuePair("O12",O12h));
                    eklenecekler.add(new BasicNameValuePair("O13",O13h));
                    eklenecekler.add(new BasicNameValuePair("O14",O14h));
                    eklenecekler.add(new BasicNameValuePair("O15",O15h));
                    eklenecekler.add(new BasicNameValuePair("O16",O16h));
                    eklenecekler.add(new BasicNameValuePair("O17",O17h));
                    eklenecekler.add(new BasicNameValuePair("O18",O18h));
                    eklenecekler.add(new BasicNameValuePair("O19",O19h));
                    eklenecekler.add(new BasicNameValuePair("O20",O20h));
                    eklenecekler.add(new BasicNameValuePair("O21",O21h));
                    eklenecekler.add(new BasicNameValuePair("O22",O22h));
                    eklenecekler.add(new BasicNameValuePair("O23",O23h));
                    eklenecekler.add(new BasicNameValuePair("O24",O24h));
                    eklenecekler.add(new BasicNameValuePair("O25",O25h));
                    eklenecekler.add(new BasicNameValuePair("O26",O26h));
                    eklenecekler.add(new BasicNameValuePair("O27",O27h));
                    eklenecekler.add(new BasicNameValuePair("O28",O28h));
                    eklenecekler.add(new BasicNameValuePair("O29",O29h));
                    eklenecekler.add(new BasicNameValuePair("O30",O30h));
                    eklenecekler.add(new BasicNameValuePair("O31",O31h));
                    eklenecekler.add(new BasicNameValuePair("O32",O32h));
                    eklenecekler.add(new BasicNameValuePair("O33",O33h));
                    eklenecekler.add(new BasicNameValuePair("O34",O34h));
                    eklenecekler.add(new BasicNameValuePair("O35",O35h));
                    eklenecekler.add(new BasicNameValuePair("O36",O36h));
                    eklenecekler.add(new BasicNameValuePair("O37",O37h));
                    eklenecekler.add(new BasicNameValuePair("O38",O38h));
                    eklenecekler.add(new BasicNameValuePair("O39",O39h));
                    eklenecekler.add(new BasicNameValuePair("O40",O40h));
                    eklenecekler.add(new BasicNameValuePair("O41",O41h));
                    eklenecekler.add(new BasicNameValuePair("O42",O42h));
                    eklenecekler.add(new BasicNameValuePair("O43",O43h));
                    eklenecekler.add(new BasicNameValuePair("O44",O44h));
                    eklenecekler.add(new BasicNameValuePair("O45",O45h));
                    eklenecekler.add(new BasicNameValuePair("O46",O46h));
                    eklenecekler.add(new BasicNameValuePair("O47",O47h));
                    eklenecekler.add(new BasicNameValuePair("O48",O48h));
                    eklenecekler.add(new BasicNameValuePair("O49",O49h));
                    eklenecekler.add(new BasicNameValuePair("O50",O50h));
                    // The report number and firma go last, giving 52 form fields in total. The
                    // order of add calls is the order of the encoded body.
                    eklenecekler.add(new BasicNameValuePair("rapor_no",rapor_no));
                    eklenecekler.add(new BasicNameValuePair("firma",firma));
                    // The body is encoded as a UTF-8 form. For example, the check mark U+2714 is
                    // sent as %E2%9C%94, and a space in a value becomes "+".
                    post.setEntity(new UrlEncodedFormEntity(eklenecekler, "UTF-8"));
                    // Throws on connection timeout or I/O failure. The outer catch logs these
                    // and shows the failure toast.
                    response = client.execute(post);
                    /*Checking response */
                    if(response!=null){
                        // Reads the raw reply body. If the entity were missing, this would throw,
                        // and the outer catch would show the failure toast.
                        InputStream in = response.getEntity().getContent(); //Get the data in the entity
                        /**Lesen */
                        BufferedReader okuyucu=new BufferedReader(new InputStreamReader(in));
                        // Collects the whole body. Each line gets a trailing "\n", so a one-line
                        // reply [{"islem":true}] becomes [{"islem":true}] followed by a newline.
                        // The JSON parser ignores that whitespace.
                        StringBuilder sb=new StringBuilder();
                        try {
                            String satirlar =null;
                            while ((satirlar=okuyucu.readLine())!=null) {
                                sb.append(satirlar+"\n");
                            }
                        } catch (IOException e) {
                            // A read error mid-body is only printed. The partial text collected so
                            // far is still parsed below, which usually fails and leads to the
                            // outer catch.
                            e.printStackTrace();
                        }finally{
                            try{
                                // Closing in finally releases the stream even when reading failed.
                                in.close();
                            }catch(IOException e){
                                e.printStackTrace();
                            }
                        }
                        String html =sb.toString();
                        /** JSONParsen */
                        JSONArray jArray = new JSONArray(html);
                        // An empty array shows nothing and raises no error. Only the first element
                        // is checked, and any later elements are ignored.
                        if (jArray.length() > 0) {
                            // getBoolean throws if islem is missing or not a boolean, which also
                            // ends in the outer catch's toast. A true value leads to no message at
                            // all, so success is silent on this path.
                            if(!jArray.getJSONObject(0).getBoolean("islem")){
                                Toast.makeText(baglam, "Bir sorun oluştu ve form gönderilemedi!", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                } catch (Exception e) {
                    // Catches every failure in the request, including timeouts, I/O and JSON
                    // errors, writes it to the log under this tag and shows the failure toast.
                    Log.e("Try-Catch Hatası:","Hata: "+e);
                    Toast.makeText(baglam, "Bir sorun oluştu ve form gönderilemedi!", Toast.LENGTH_SHORT).show();
                } finally {
                    // Releases the client's connections whether the upload succeeded, failed or
                    // threw.
                    client.getConnectionManager().shutdown();
                }
                // quit runs before loop, so loop returns right away instead of blocking forever,
                // and the thread can end.
                Looper.myLooper().quit();
                Looper.loop(); //Loop in the message queue
            }
        }.start();
    }
    /**
     * The subscription is sticky and runs on the main thread. When onStart registers, EventBus
     * delivers the last posted MessageEvent at once, so the report number is filled even if that
     * event was posted before this fragment existed.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent data) {
        // Replaces whatever the report number field holds. The record load in onStart does not
        // touch this field, so the value from the event is kept.
        reportNoEdit.setText(data.getData());
    }
    /**
     * Registers for events, then, on the first start only, fills the fields from the stored record
     * named by rap. onStart runs after onCreateView, so stored result marks replace the ones set
     * from checked radio buttons there. Only the text fields are set, and the radio groups keep
     * their own state.
     */
    @Override
    public void onStart() {
        super.onStart();
        // The register here is paired with the unregister in onStop. EventBus throws if the same
        // subscriber registers twice, so each start needs a matching stop. Any sticky event is
        // delivered during this call.
        EventBus.getDefault().register(this);
        // Later starts, for example after returning from another screen, stop here. The fields
        // then keep what is on screen instead of being reloaded.
        if (kayitYuklendi) return;
        // The flag is set before the load is attempted, so a failing load shows its toast once and
        // is not retried on the next start.
        kayitYuklendi = true;
        try{
            DbPerformans bgl= new DbPerformans(getActivity().getApplicationContext());
            // If cihazcek2 returns null, the first map.get throws a NullPointerException. The
            // catch below then shows the not-found toast and the fields stay as they are.
            HashMap<String,String> map=bgl.cihazcek2(rap);
            performanceEdit1.setText(map.get("O1"));
            performanceEdit2.setText(map.get("O2"));
            performanceEdit3.setText(map.get("O3"));
            performanceEdit4.setText(map.get("O4"));
            performanceEdit5.setText(map.get("O5"));
            performanceEdit6.setText(map.get("O6"));
            performanceEdit7.setText(map.get("O7"));
            performanceEdit8.setText(map.get("O8"));
            performanceEdit9.setText(map.get("O9"));
            performanceEdit10.setText(map.get("O10"));
            // The stored O11 to O18 go into the mark fields and replace the marks derived from the
            // radio groups in onCreateView. The radio buttons themselves are not changed.
            resultEdit1.setText(map.get("O11"));
            resultEdit2.setText(map.get("O12"));
            resultEdit3.setText(map.get("O13"));
            resultEdit4.setText(map.get("O14"));
            resultEdit5.setText(map.get("O15"));
            resultEdit6.setText(map.get("O16"));
            resultEdit7.setText(map.get("O17"));
            resultEdit8.setText(map.get("O18"));
            // O19 to O50 return to performanceEdit19 to performanceEdit50, following the same key
            // numbering used when saving.
            performanceEdit19.setText(map.get("O19"));
            performanceEdit20.setText(map.get("O20"));
            performanceEdit21.setText(map.get("O21"));
            performanceEdit22.setText(map.get("O22"));
            performanceEdit23.setText(map.get("O23"));
            performanceEdit24.setText(map.get("O24"));
            performanceEdit25.setText(map.get("O25"));
            performanceEdit26.setText(map.get("O26"));
            performanceEdit27.setText(map.get("O27"));
            performanceEdit28.setText(map.get("O28"));
            performanceEdit29.setText(map.get("O29"));
            performanceEdit30.setText(map.get("O30"));
            performanceEdit31.setText(map.get("O31"));
            performanceEdit32.setText(map.get("O32"));
            performanceEdit33.setText(map.get("O33"));
            performanceEdit34.setText(map.get("O34"));
            performanceEdit35.setText(map.get("O35"));
            performanceEdit36.setText(map.get("O36"));
            performanceEdit37.setText(map.get("O37"));
            performanceEdit38.setText(map.get("O38"));
            performanceEdit39.setText(map.get("O39"));
            performanceEdit40.setText(map.get("O40"));
            performanceEdit41.setText(map.get("O41"));
            performanceEdit42.setText(map.get("O42"));
            performanceEdit43.setText(map.get("O43"));
            performanceEdit44.setText(map.get("O44"));
            performanceEdit45.setText(map.get("O45"));
            performanceEdit46.setText(map.get("O46"));
            performanceEdit47.setText(map.get("O47"));
            performanceEdit48.setText(map.get("O48"));
            performanceEdit49.setText(map.get("O49"));
            performanceEdit50.setText(map.get("O50"));
        }catch (Exception e){
            // Any failure while loading, whether from the store call or from a missing map, leads
            // to this toast, and the stack trace is printed.
            Toast.makeText(getActivity(),"Kayıt bulunamadı!",Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
    /**
     * Unregisters from events, then loads the stored record into the fields again only if onStart
     * has not loaded it. Unsaved edits on screen are kept.
     */
    @Override
    public void onStop() {
        // The base call runs first, then the EventBus subscription is dropped, so no sticky or
        // live event reaches the view fields while stopped.
        super.onStop();
        // Mirrors the register in onStart. This lets the next onStart register again without
        // EventBus throwing for a duplicate subscriber.
        EventBus.getDefault().unregister(this);
        if (kayitYuklendi) return;
        try{
            DbPerformans bgl= new DbPerformans(getActivity().getApplicationContext());
            HashMap<String,String> map=bgl.cihazcek2(rap);
            performanceEdit1.setText(map.get("O1"));
            performanceEdit2.setText(map.get("O2"));
            performanceEdit3.setText(map.get("O3"));
            performanceEdit4.setText(map.get("O4"));
            performanceEdit5.setText(map.get("O5"));
            performanceEdit6.setText(map.get("O6"));
            performanceEdit7.setText(map.get("O7"));
            performanceEdit8.setText(map.get("O8"));
            performanceEdit9.setText(map.get("O9"));
            performanceEdit10.setText(map.get("O10"));
            resultEdit1.setText(map.get("O11"));
            resultEdit2.setText(map.get("O12"));
            resultEdit3.setText(map.get("O13"));
            resultEdit4.setText(map.get("O14"));
            resultEdit5.setText(map.get("O15"));
            resultEdit6.setText(map.get("O16"));
            resultEdit7.setText(map.get("O17"));
            resultEdit8.setText(map.get("O18"));
            performanceEdit19.setText(map.get("O19"));
            performanceEdit20.setText(map.get("O20"));
            performanceEdit21.setText(map.get("O21"));
            performanceEdit22.setText(map.get("O22"));
            performanceEdit23.setText(map.get("O23"));
            performanceEdit24.setText(map.get("O24"));
            performanceEdit25.setText(map.get("O25"));
            performanceEdit26.setText(map.get("O26"));
            performanceEdit27.setText(map.get("O27"));
            performanceEdit28.setText(map.get("O28"));
            performanceEdit29.setText(map.get("O29"));
            performanceEdit30.setText(map.get("O30"));
            performanceEdit31.setText(map.get("O31"));
            performanceEdit32.setText(map.get("O32"));
            performanceEdit33.setText(map.get("O33"));
            performanceEdit34.setText(map.get("O34"));
            performanceEdit35.setText(map.get("O35"));
            performanceEdit36.setText(map.get("O36"));
            performanceEdit37.setText(map.get("O37"));
            performanceEdit38.setText(map.get("O38"));
            performanceEdit39.setText(map.get("O39"));
            performanceEdit40.setText(map.get("O40"));
            performanceEdit41.setText(map.get("O41"));
            performanceEdit42.setText(map.get("O42"));
            performanceEdit43.setText(map.get("O43"));
            performanceEdit44.setText(map.get("O44"));
            performanceEdit45.setText(map.get("O45"));
            performanceEdit46.setText(map.get("O46"));
            performanceEdit47.setText(map.get("O47"));
            performanceEdit48.setText(map.get("O48"));
            performanceEdit49.setText(map.get("O49"));
            performanceEdit50.setText(map.get("O50"));
        }catch (Exception e){
            // Failures here are reported the same way as in onStart: the toast uses the activity
            // as context and the stack trace is printed.
            Toast.makeText(getActivity(),"Kayıt bulunamadı!",Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
}
