/*
 * Shows a form of fifty text values plus a report number, saves it on the device through
 * DbPerformans and posts the same values to a web endpoint. onCreateView binds the fields and
 * reads lgn, k_id and rap from the host activity's intent. It also wires five radio groups that
 * write ✔ or X into fields 13 to 17. A save click writes the local record on the main thread, then
 * hands the same text to gonder, which posts it from a worker thread and reports failures by
 * toast. onStart registers for MessageEvent, whose sticky value fills the report number, and fills
 * fields 1 to 50 once from cihazcek2(rap); onStop unregisters.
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
 * Fragment for one form of fifty text fields plus a report number. Saving writes the form to the
 * local DbPerformans store and then posts the same values to the server. The first start loads
 * the fields from the stored record keyed by rap, and later starts and stops keep their text.
 */
public class MANOMETRE extends Fragment {

    /**
     * Assigned in onCreateView; its click listener is the only place in this file that calls
     * cihazEkle and gonder.
     */
    Button saveButton;
    /**
     * reportNoField is bound to editText51 and is filled by MessageEvent, not by the stored
     * record. performanceField1 to performanceField50 map one to one onto editText1 to editText50
     * and onto the keys O1 to O50 used by the stored record and the upload. All are assigned in
     * onCreateView, so onStart, onStop and the listeners rely on it having run first.
     */
    EditText reportNoField, performanceField1, performanceField2, performanceField3, performanceField4, performanceField5, performanceField6, performanceField7, performanceField8, performanceField9, performanceField10, performanceField11, performanceField12, performanceField13, performanceField14, performanceField15, performanceField16, performanceField17, performanceField18, performanceField19, performanceField20, performanceField21, performanceField22, performanceField23, performanceField24, performanceField25, performanceField26, performanceField27, performanceField28, performanceField29, performanceField30, performanceField31, performanceField32, performanceField33, performanceField34, performanceField35, performanceField36, performanceField37, performanceField38, performanceField39, performanceField40, performanceField41, performanceField42, performanceField43, performanceField44, performanceField45, performanceField46, performanceField47, performanceField48, performanceField49, performanceField50;
    /**
     * Both come from host activity intent extras of the same names and are null when the extra is
     * absent; lgn is sent to the server as firma, and rap is the key passed to cihazcek2.
     */
    String lgn, rap;
    /**
     * Read from the intent extra of the same name, 0 when that extra is absent, and passed as the
     * last argument of cihazEkle; it is not part of the upload.
     */
    int k_id;
    /**
     * Starts false and becomes true on the first onStart, before the lookup, so a lookup that
     * throws still counts as done and is not repeated on later starts.
     */
    boolean kayitYuklendi;

    /**
     * Must run before onStart, since onStart writes into the fields assigned here. attachToRoot is
     * false, so the layout is returned unattached and the fragment manager adds it to the
     * container.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){

        final View view = inflater.inflate(R.layout.z_manometre, container, false);
        // Each group drives one mark field: group1 writes performanceField13, up to group5 writing
        // performanceField17; a gecti button gives ✔ and a kaldi button gives X.
        final RadioGroup group1 = view.findViewById(R.id.radioGroup1);
        final RadioGroup group2 = view.findViewById(R.id.radioGroup2);
        final RadioGroup group3 = view.findViewById(R.id.radioGroup3);
        final RadioGroup group4 = view.findViewById(R.id.radioGroup4);
        final RadioGroup group5 = view.findViewById(R.id.radioGroup5);

        // The report number lives in editText51, outside the editText1 to editText50 run used by
        // the fifty values.
        reportNoField = view.findViewById(R.id.editText51);
        performanceField1 = view.findViewById(R.id.editText1);
        performanceField2 = view.findViewById(R.id.editText2);
        performanceField3 = view.findViewById(R.id.editText3);
        performanceField4 = view.findViewById(R.id.editText4);
        performanceField5 = view.findViewById(R.id.editText5);
        performanceField6 = view.findViewById(R.id.editText6);
        performanceField7 = view.findViewById(R.id.editText7);
        performanceField8 = view.findViewById(R.id.editText8);
        performanceField9 = view.findViewById(R.id.editText9);
        performanceField10 = view.findViewById(R.id.editText10);
        performanceField11 = view.findViewById(R.id.editText11);
        performanceField12 = view.findViewById(R.id.editText12);
        performanceField13 = view.findViewById(R.id.editText13);
        performanceField14 = view.findViewById(R.id.editText14);
        performanceField15 = view.findViewById(R.id.editText15);
        performanceField16 = view.findViewById(R.id.editText16);
        performanceField17 = view.findViewById(R.id.editText17);
        performanceField18 = view.findViewById(R.id.editText18);
        performanceField19 = view.findViewById(R.id.editText19);
        performanceField20 = view.findViewById(R.id.editText20);
        performanceField21 = view.findViewById(R.id.editText21);
        performanceField22 = view.findViewById(R.id.editText22);
        performanceField23 = view.findViewById(R.id.editText23);
        performanceField24 = view.findViewById(R.id.editText24);
        performanceField25 = view.findViewById(R.id.editText25);
        performanceField26 = view.findViewById(R.id.editText26);
        performanceField27 = view.findViewById(R.id.editText27);
        performanceField28 = view.findViewById(R.id.editText28);
        performanceField29 = view.findViewById(R.id.editText29);
        performanceField30 = view.findViewById(R.id.editText30);
        performanceField31 = view.findViewById(R.id.editText31);
        performanceField32 = view.findViewById(R.id.editText32);
        performanceField33 = view.findViewById(R.id.editText33);
        performanceField34 = view.findViewById(R.id.editText34);
        performanceField35 = view.findViewById(R.id.editText35);
        performanceField36 = view.findViewById(R.id.editText36);
        performanceField37 = view.findViewById(R.id.editText37);
        performanceField38 = view.findViewById(R.id.editText38);
        performanceField39 = view.findViewById(R.id.editText39);
        performanceField40 = view.findViewById(R.id.editText40);
        performanceField41 = view.findViewById(R.id.editText41);
        performanceField42 = view.findViewById(R.id.editText42);
        performanceField43 = view.findViewById(R.id.editText43);
        performanceField44 = view.findViewById(R.id.editText44);
        performanceField45 = view.findViewById(R.id.editText45);
        performanceField46 = view.findViewById(R.id.editText46);
        performanceField47 = view.findViewById(R.id.editText47);
        performanceField48 = view.findViewById(R.id.editText48);
        performanceField49 = view.findViewById(R.id.editText49);
        performanceField50 = view.findViewById(R.id.editText50);


        // Copies each group's checked state at inflate time into its mark field. When nothing is
        // checked the id is -1, no case matches, and the field keeps whatever text it already has.
        // On the fragment's first start, onStart runs later and overwrites these five fields with
        // the stored O13 to O17.
        switch (group1.getCheckedRadioButtonId()){
            case R.id.gecti1 : performanceField13.setText("✔");
                break;
            case R.id.kaldi1 : performanceField13.setText("X");
                break;
        }
        switch (group2.getCheckedRadioButtonId()){
            case R.id.gecti2 : performanceField14.setText("✔");
                break;
            case R.id.kaldi2 : performanceField14.setText("X");
                break;
        }
        switch (group3.getCheckedRadioButtonId()){
            case R.id.gecti3 : performanceField15.setText("✔");
                break;
            case R.id.kaldi3 : performanceField15.setText("X");
                break;
        }
        switch (group4.getCheckedRadioButtonId()){
            case R.id.gecti4 : performanceField16.setText("✔");
                break;
            case R.id.kaldi4 : performanceField16.setText("X");
                break;
        }
        switch (group5.getCheckedRadioButtonId()){
            case R.id.gecti5 : performanceField17.setText("✔");
                break;
            case R.id.kaldi5 : performanceField17.setText("X");
                break;
        }


        // Extras come from the host activity's intent, so every fragment of that activity sees the
        // same lgn, k_id and rap; getActivity() is non-null here because onCreateView runs while
        // the fragment is attached.
        Intent intent = getActivity().getIntent();
        lgn = intent.getStringExtra("lgn");
        k_id = intent.getIntExtra("k_id", 0);
        rap =   intent.getStringExtra("rap");


        saveButton = view.findViewById(R.id.button8);
        // The handler keeps a fixed order: read all fields, write and close the local record, show
        // the success toast, then start the upload. The local write therefore happens whether or
        // not the upload later succeeds.
        saveButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Read first but passed late to cihazEkle: after the fifty values and before k_id.
                String rapor = reportNoField.getText().toString();
                String O1 = performanceField1.getText().toString();
                String O2 = performanceField2.getText().toString();
                String O3 = performanceField3.getText().toString();
                String O4 = performanceField4.getText().toString();
                String O5 = performanceField5.getText().toString();
                String O6 = performanceField6.getText().toString();
                String O7 = performanceField7.getText().toString();
                String O8 = performanceField8.getText().toString();
                String O9 = performanceField9.getText().toString();
                String O10 = performanceField10.getText().toString();
                String O11 = performanceField11.getText().toString();
                String O12 = performanceField12.getText().toString();
                String O13 = performanceField13.getText().toString();
                String O14 = performanceField14.getText().toString();
                String O15 = performanceField15.getText().toString();
                String O16 = performanceField16.getText().toString();
                String O17 = performanceField17.getText().toString();
                String O18 = performanceField18.getText().toString();
                String O19 = performanceField19.getText().toString();
                String O20 = performanceField20.getText().toString();
                String O21 = performanceField21.getText().toString();
                String O22 = performanceField22.getText().toString();
                String O23 = performanceField23.getText().toString();
                String O24 = performanceField24.getText().toString();
                String O25 = performanceField25.getText().toString();
                String O26 = performanceField26.getText().toString();
                String O27 = performanceField27.getText().toString();
                String O28 = performanceField28.getText().toString();
                String O29 = performanceField29.getText().toString();
                String O30 = performanceField30.getText().toString();
                String O31 = performanceField31.getText().toString();
                String O32 = performanceField32.getText().toString();
                String O33 = performanceField33.getText().toString();
                String O34 = performanceField34.getText().toString();
                String O35 = performanceField35.getText().toString();
                String O36 = performanceField36.getText().toString();
                String O37 = performanceField37.getText().toString();
                String O38 = performanceField38.getText().toString();
                String O39 = performanceField39.getText().toString();
                String O40 = performanceField40.getText().toString();
                String O41 = performanceField41.getText().toString();
                String O42 = performanceField42.getText().toString();
                String O43 = performanceField43.getText().toString();
                String O44 = performanceField44.getText().toString();
                String O45 = performanceField45.getText().toString();
                String O46 = performanceField46.getText().toString();
                String O47 = performanceField47.getText().toString();
                String O48 = performanceField48.getText().toString();
                String O49= performanceField49.getText().toString();
                String O50= performanceField50.getText().toString();



                // A new DbPerformans is opened on each click with the application context and
                // closed right after the insert, so no handle outlives the click. The write runs
                // on the main thread and holds it until cihazEkle returns.
                DbPerformans db3 = new DbPerformans(getActivity().getApplicationContext());
                // Arguments are positional: O1 to O50, then rapor, then k_id. Because the first
                // fifty-one are all Strings, swapping two of them compiles and stores a value in
                // the wrong slot with no error.
                db3.cihazEkle(
                        O1,
                        O2,
                        O3,
                        O4,
                        O5,
                        O6,
                        O7,
                        O8,
                        O9,
                        O10,
                        O11,
                        O12,
                        O13,
                        O14,
                        O15,
                        O16,
                        O17,
                        O18,
                        O19,
                        O20,
                        O21,
                        O22,
                        O23,
                        O24,
                        O25,
                        O26,
                        O27,
                        O28,
                        O29,
                        O30,
                        O31,
                        O32,
                        O33,
                        O34,
                        O35,
                        O36,
                        O37,
                        O38,
                        O39,
                        O40,
                        O41,
                        O42,
                        O43,
                        O44,
                        O45,
                        O46,
                        O47,
                        O48,
                        O49,
                        O50,
                        rapor,
                        k_id);
                db3.close();

                // This toast follows only the local write and appears before the upload starts, so
                // it says nothing about whether the server accepted the form.
                Toast.makeText(getActivity().getApplicationContext(), "Başarıyla Eklendi.", Toast.LENGTH_LONG).show();

                // The fields are read a second time for the upload. Nothing in this handler
                // changes them between the two reads, so O1_g to O50_g equal the O1 to O50 just
                // stored.
                String O1_g = performanceField1.getText().toString();
                String O2_g = performanceField2.getText().toString();
                String O3_g = performanceField3.getText().toString();
                String O4_g = performanceField4.getText().toString();
                String O5_g = performanceField5.getText().toString();
                String O6_g = performanceField6.getText().toString();
                String O7_g = performanceField7.getText().toString();
                String O8_g = performanceField8.getText().toString();
                String O9_g = performanceField9.getText().toString();
                String O10_g = performanceField10.getText().toString();
                String O11_g = performanceField11.getText().toString();
                String O12_g = performanceField12.getText().toString();
                String O13_g = performanceField13.getText().toString();
                String O14_g = performanceField14.getText().toString();
                String O15_g = performanceField15.getText().toString();
                String O16_g = performanceField16.getText().toString();
                String O17_g = performanceField17.getText().toString();
                String O18_g = performanceField18.getText().toString();
                String O19_g = performanceField19.getText().toString();
                String O20_g = performanceField20.getText().toString();
                String O21_g = performanceField21.getText().toString();
                String O22_g = performanceField22.getText().toString();
                String O23_g = performanceField23.getText().toString();
                String O24_g = performanceField24.getText().toString();
                String O25_g = performanceField25.getText().toString();
                String O26_g = performanceField26.getText().toString();
                String O27_g = performanceField27.getText().toString();
                String O28_g = performanceField28.getText().toString();
                String O29_g = performanceField29.getText().toString();
                String O30_g = performanceField30.getText().toString();
                String O31_g = performanceField31.getText().toString();
                String O32_g = performanceField32.getText().toString();
                String O33_g = performanceField33.getText().toString();
                String O34_g = performanceField34.getText().toString();
                String O35_g = performanceField35.getText().toString();
                String O36_g = performanceField36.getText().toString();
                String O37_g = performanceField37.getText().toString();
                String O38_g = performanceField38.getText().toString();
                String O39_g = performanceField39.getText().toString();
                String O40_g = performanceField40.getText().toString();
                String O41_g = performanceField41.getText().toString();
                String O42_g = performanceField42.getText().toString();
                String O43_g = performanceField43.getText().toString();
                String O44_g = performanceField44.getText().toString();
                String O45_g = performanceField45.getText().toString();
                String O46_g = performanceField46.getText().toString();
                String O47_g = performanceField47.getText().toString();
                String O48_g = performanceField48.getText().toString();
                String O49_g = performanceField49.getText().toString();
                String O50_g = performanceField50.getText().toString();
                // gonder returns as soon as its thread starts, so the handler ends without waiting
                // for the server. The report number is read from its field again, and lgn is sent
                // as the firma value.
                gonder(O1_g,
                        O2_g,
                        O3_g,
                        O4_g,
                        O5_g,
                        O6_g,
                        O7_g,
                        O8_g,
                        O9_g,
                        O10_g,
                        O11_g,
                        O12_g,
                        O13_g,
                        O14_g,
                        O15_g,
                        O16_g,
                        O17_g,
                        O18_g,
                        O19_g,
                        O20_g,
                        O21_g,
                        O22_g,
                        O23_g,
                        O24_g,
                        O25_g,
                        O26_g,
                        O27_g,
                        O28_g,
                        O29_g,
                        O30_g,
                        O31_g,
                        O32_g,
                        O33_g,
                        O34_g,
                        O35_g,
                        O36_g,
                        O37_g,
                        O38_g,
                        O39_g,
                        O40_g,
                        O41_g,
                        O42_g,
                        O43_g,
                        O44_g,
                        O45_g,
                        O46_g,
                        O47_g,
                        O48_g,
                        O49_g,
                        O50_g,
                        reportNoField.getText().toString(),
                        lgn);
            }
        });


        // Later taps update the mark field live: checking gecti1 sets performanceField13 to ✔ and
        // checking kaldi1 sets it to X. Any other id, such as -1 after the group is cleared,
        // leaves the text unchanged.
        group1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch (checkedId){
                    case R.id.gecti1 : performanceField13.setText("✔");
                        break;
                    case R.id.kaldi1 : performanceField13.setText("X");
                        break;
                }
            }

        });

        // Only a change of checked button writes here, so a value that onStart loaded into
        // performanceField14 stays until the user picks a button in group2.
        group2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch (checkedId){
                    case R.id.gecti2 : performanceField14.setText("✔");
                        break;
                    case R.id.kaldi2 : performanceField14.setText("X");
                        break;
                }
            }

        });
        // Same mapping for group3 and performanceField15; text typed into that field by hand is
        // replaced on the next group3 change.
        group3.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch (checkedId){
                    case R.id.gecti3 : performanceField15.setText("✔");
                        break;
                    case R.id.kaldi3 : performanceField15.setText("X");
                        break;
                }
            }

        });
        // Same mapping for group4 and performanceField16, with gecti4 giving ✔ and kaldi4 giving
        // X.
        group4.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch (checkedId){
                    case R.id.gecti4 : performanceField16.setText("✔");
                        break;
                    case R.id.kaldi4 : performanceField16.setText("X");
                        break;
                }
            }

        });

        // Same mapping for group5 and performanceField17, the last of the five mark fields that
        // are sent as O13 to O17.
        group5.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {

               switch (checkedId){
                    case R.id.gecti5 : performanceField17.setText("✔");
                        break;
                    case R.id.kaldi5 : performanceField17.setText("X");
                        break;
               }
            }

        });
        // This view becomes the fragment's root; the stored values are put into the fields
        // afterwards in onStart, not here.
        return view;
    }


    /**
     * Posts the fifty values plus rapor_no and firma to the server as a URL-encoded form. This
     * runs on a new thread because networking on the main thread throws
     * NetworkOnMainThreadException. The call returns at once, and the caller never learns the
     * result: every failure is logged. An upload failure or an islem false reply shows the toast
     * "Bir sorun oluştu ve form gönderilemedi!".
     */
    public void gonder(final String O1_g,
                       final String O2_g,
                       final String O3_g,
                       final String O4_g,
                       final String O5_g,
                       final String O6_g,
                       final String O7_g,
                       final String O8_g,
                       final String O9_g,
                       final String O10_g,
                       final String O11_g,
                       final String O12_g,
                       final String O13_g,
                       final String O14_g,
                       final String O15_g,
                       final String O16_g,
                       final String O17_g,
                       final String O18_g,
                       final String O19_g,
                       final String O20_g,
                       final String O21_g,
                       final String O22_g,
                       final String O23_g,
                       final String O24_g,
                       final String O25_g,
                       final String O26_g,
                       final String O27_g,
                       final String O28_g,
                       final String O29_g,
                       final String O30_g,
                       final String O31_g,
                       final String O32_g,
                       final String O33_g,
                       final String O34_g,
                       final String O35_g,
                       final String O36_g,
                       final String O37_g,
                       final String O38_g,
                       final String O39_g,
                       final String O40_g,
                       final String O41_g,
                       final String O42_g,
                       final String O43_g,
                       final String O44_g,
                       final String O45_g,
                       final String O46_g,
                       final String O47_g,
                       final String O48_g,
                       final String O49_g,
                       final String O50_g,
                       final String rapor_no,
                       final String firma){

        // The context is captured on the calling thread so the worker never calls getActivity(),
        // which returns null once the fragment is detached. The application context also outlives
        // the fragment, so the worker can still show its toasts.
        final Context baglam = getActivity().getApplicationContext();
        // A new thread is created for each upload, so two quick clicks start two independent posts
        // that may finish in either order.
        new Thread()
        {
            public void run() {
                // Toast.makeText needs a Looper on the calling thread, so one is prepared before
                // any toast can be made on this worker.
                Looper.prepare(); //For Preparing Message Pool for the child Thread
                HttpClient client = new DefaultHttpClient();
                // Only the connect timeout is set here. A connect slower than 5000 ms throws and
                // ends in the catch below, and reading the reply uses the client's default socket
                // timeout.
                HttpConnectionParams.setConnectionTimeout(client.getParams(), 5000); //Timeout Limit
                HttpResponse response;
                try {
                    HttpPost post = new HttpPost("https://reports.example/android/performans.php");
                    // The capacity of 2 only sizes the first allocation; the list grows to hold
                    // all fifty-two pairs.
                    List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
                    // The names O1 to O50 match the map keys that cihazcek2 returns in onStart, so
                    // the upload and the local record name each value the same way.
                    nameValuePairs.add(new BasicNameValuePair("O1", O1_g));
                    nameValuePairs.add(new BasicNameValuePair("O2", O2_g));
                    nameValuePairs.add(new BasicNameValuePair("O3", O3_g));
                    nameValuePairs.add(new BasicNameValuePair("O4", O4_g));
                    nameValuePairs.add(new BasicNameValuePair("O5", O5_g));
                    nameValuePairs.add(new BasicNameValuePair("O6", O6_g));
                    nameValuePairs.add(new BasicNameValuePair("O7", O7_g));
                    nameValuePairs.add(new BasicNameValuePair("O8", O8_g));
                    nameValuePairs.add(new BasicNameValuePair("O9", O9_g));
                    nameValuePairs.add(new BasicNameValuePair("O10", O10_g));
                    nameValuePairs.add(new BasicNameValuePair("O11", O11_g));
                    nameValuePairs.add(new BasicNameValuePair("O12", O12_g));
                    nameValuePairs.add(new BasicNameValuePair("O13", O13_g));
                    nameValuePairs.add(new BasicNameValuePair("O14", O14_g));
                    nameValuePairs.add(new BasicNameValuePair("O15", O15_g));
                    nameValuePairs.add(new BasicNameValuePair("O16", O16_g));
                    nameValuePairs.add(new BasicNameValuePair("O17", O17_g));
                    nameValuePairs.add(new BasicNameValuePair("O18", O18_g));
                    nameValuePairs.add(new BasicNameValuePair("O19", O19_g));
                    nameValuePairs.add(new BasicNameValuePair("O20", O20_g));
                    nameValuePairs.add(new BasicNameValuePair("O21", O21_g));
                    nameValuePairs.add(new BasicNameValuePair("O22", O22_g));
                    nameValuePairs.add(new BasicNameValuePair("O23", O23_g));
                    nameValuePairs.add(new BasicNameValuePair("O24", O24_g));
                    nameValuePairs.add(new BasicNameValuePair("O25", O25_g));
                    nameValuePairs.add(new BasicNameValuePair("O26", O26_g));
                    nameValuePairs.add(new BasicNameValuePair("O27", O27_g));
                    nameValuePairs.add(new BasicNameValuePair("O28", O28_g));
                    nameValuePairs.add(new BasicNameValuePair("O29", O29_g));
                    nameValuePairs.add(new BasicNameValuePair("O30", O30_g));
                    nameValuePairs.add(new BasicNameValuePair("O31", O31_g));
                    nameValuePairs.add(new BasicNameValuePair("O32", O32_g));
                    nameValuePairs.add(new BasicNameValuePair("O33", O33_g));
                    nameValuePairs.add(new BasicNameValuePair("O34", O34_g));
                    nameValuePairs.add(new BasicNameValuePair("O35", O35_g));
                    nameValuePairs.add(new BasicNameValuePair("O36", O36_g));
                    nameValuePairs.add(new BasicNameValuePair("O37", O37_g));
                    nameValuePairs.add(new BasicNameValuePair("O38", O38_g));
                    nameValuePairs.add(new BasicNameValuePair("O39", O39_g));
                    nameValuePairs.add(new BasicNameValuePair("O40", O40_g));
                    nameValuePairs.add(new BasicNameValuePair("O41", O41_g));
                    nameValuePairs.add(new BasicNameValuePair("O42", O42_g));
                    nameValuePairs.add(new BasicNameValuePair("O43", O43_g));
                    nameValuePairs.add(new BasicNameValuePair("O44", O44_g));
                    nameValuePairs.add(new BasicNameValuePair("O45", O45_g));
                    nameValuePairs.add(new BasicNameValuePair("O46", O46_g));
                    nameValuePairs.add(new BasicNameValuePair("O47", O47_g));
                    nameValuePairs.add(new BasicNameValuePair("O48", O48_g));
                    nameValuePairs.add(new BasicNameValuePair("O49", O49_g));
                    nameValuePairs.add(new BasicNameValuePair("O50", O50_g));
                    // rapor_no and firma are the last two pairs; the body keeps the order of the
                    // add calls.
                    nameValuePairs.add(new BasicNameValuePair("rapor_no", rapor_no));
                    nameValuePairs.add(new BasicNameValuePair("firma", firma));
                    // UTF-8 encoding turns non-ASCII text, such as ✔ from the mark fields or
                    // Turkish letters typed by the user, into percent-encoded bytes. The
                    // constructor can throw UnsupportedEncodingException, which the catch below
                    // handles.
                    post.setEntity(new UrlEncodedFormEntity(nameValuePairs,"UTF-8"));
                    // Blocks this worker until the server replies or the connect times out; the
                    // main thread is not held here.
                    response = client.execute(post);

                    if (response != null) {

                        // The whole body is read into str before parsing, because JSONArray needs
                        // the complete text.
                        InputStream in = response.getEntity().getContent();
                        BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                        StringBuilder str = new StringBuilder();
                        String line = null;
                        try {
                            while ((line = reader.readLine()) != null) {
                                // readLine drops line ends and this loop adds \n back; the extra
                                // whitespace does not affect JSON parsing.
                                str.append(line + "\n");
                            }
                        } catch (IOException e) {
                            // A read error is logged, and whatever text was read so far still goes
                            // on to parsing.
                            e.printStackTrace();
                        } finally {
                            try {
                                // Closing in finally releases the stream even after a read error.
                                in.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }

                        String tempstr = str.toString();
                        // The reply must be a JSON array. For [{"islem":true}] nothing is shown,
                        // for [{"islem":false}] the failure toast appears, and for [] the check
                        // below is skipped and nothing is shown. A bare object or non-JSON text
                        // throws and lands in the catch.
                        JSONArray jarray = new JSONArray(tempstr);
                        if(jarray.length() > 0) {
                            JSONObject jsn = jarray.getJSONObject(0);
                            // Only the first element is checked. A missing islem key, or a value
                            // that is neither a boolean nor the text true or false, throws
                            // JSONException and also leads to the failure toast.
                            boolean result = jsn.getBoolean("islem");
                            if(!result){
                                Toast.makeText(baglam, "Bir sorun oluştu ve form gönderilemedi!", Toast.LENGTH_SHORT).show();
                            }
                        }

                    }
                }
                catch (Exception e)
                {
                    // Any exception from building, sending or parsing stops here, is logged and
                    // shows the toast "Bir sorun oluştu ve form gönderilemedi!". Nothing is retried.
                    Log.e("Try-Catch Hatası:", "Hata: " + e);
                    Toast.makeText(baglam, "Bir sorun oluştu ve form gönderilemedi!", Toast.LENGTH_SHORT).show();
                }
                // This line comes after the catch, so the connection manager is shut down after
                // both a success and a caught failure.
                client.getConnectionManager().shutdown();
                // quit runs before loop, so loop finds the queue already quitting and returns at
                // once, and the thread then ends instead of waiting for further messages.
                Looper.myLooper().quit();
                Looper.loop(); //Loop in the message queue
            }
        }.start();




    }


    /**
     * sticky = true delivers the last posted MessageEvent as soon as register runs in onStart,
     * even if it was posted before this fragment existed. ThreadMode.MAIN keeps setText on the
     * main thread. In this file, this is the only code that fills reportNoField; the stored record
     * load does not touch it.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent data) {
        reportNoField.setText(data.getData());
    }



    /**
     * Each start registers for events, and only the first start also loads the stored record into
     * fields 1 to 50.
     */
    @Override
    public void onStart() {
        super.onStart();
        // Registering comes before the early return because onStop unregisters on every stop.
        // EventBus rejects registering a subscriber that is already registered, so each register
        // must be paired with one unregister.
        EventBus.getDefault().register(this);
        if (kayitYuklendi) return;
        // Setting the flag before the lookup means that if cihazcek2 throws, later starts do not
        // try again and the fields keep what the user typed.
        kayitYuklendi = true;
        try {
            DbPerformans db = new DbPerformans(getActivity().getApplicationContext());
            // If the map is null, the first get throws NullPointerException and the catch shows
            // "Kayıt bulunamadı!" with no field changed. A map that lacks some key gives null for
            // that field, and setText(null) leaves it empty.
            HashMap<String, String> values = db.cihazcek2(rap);
            performanceField1.setText(values.get("O1"));
            performanceField2.setText(values.get("O2"));
            performanceField3.setText(values.get("O3"));
            performanceField4.setText(values.get("O4"));
            performanceField5.setText(values.get("O5"));
            performanceField6.setText(values.get("O6"));
            performanceField7.setText(values.get("O7"));
            performanceField8.setText(values.get("O8"));
            performanceField9.setText(values.get("O9"));
            performanceField10.setText(values.get("O10"));
            performanceField11.setText(values.get("O11"));
            performanceField12.setText(values.get("O12"));
            // These five overwrite any mark that onCreateView set from the radio groups, but the
            // radio buttons themselves are not changed to match the loaded text.
            performanceField13.setText(values.get("O13"));
            performanceField14.setText(values.get("O14"));
            performanceField15.setText(values.get("O15"));
            performanceField16.setText(values.get("O16"));
            performanceField17.setText(values.get("O17"));
            performanceField18.setText(values.get("O18"));
            performanceField19.setText(values.get("O19"));
            performanceField20.setText(values.get("O20"));
            performanceField21.setText(values.get("O21"));
            performanceField22.setText(values.get("O22"));
            performanceField23.setText(values.get("O23"));
            performanceField24.setText(values.get("O24"));
            performanceField25.setText(values.get("O25"));
            performanceField26.setText(values.get("O26"));
            performanceField27.setText(values.get("O27"));
            performanceField28.setText(values.get("O28"));
            performanceField29.setText(values.get("O29"));
            performanceField30.setText(values.get("O30"));
            performanceField31.setText(values.get("O31"));
            performanceField32.setText(values.get("O32"));
            performanceField33.setText(values.get("O33"));
            performanceField34.setText(values.get("O34"));
            performanceField35.setText(values.get("O35"));
            performanceField36.setText(values.get("O36"));
            performanceField37.setText(values.get("O37"));
            performanceField38.setText(values.get("O38"));
            performanceField39.setText(values.get("O39"));
            performanceField40.setText(values.get("O40"));
            performanceField41.setText(values.get("O41"));
            performanceField42.setText(values.get("O42"));
            performanceField43.setText(values.get("O43"));
            performanceField44.setText(values.get("O44"));
            performanceField45.setText(values.get("O45"));
            performanceField46.setText(values.get("O46"));
            performanceField47.setText(values.get("O47"));
            performanceField48.setText(values.get("O48"));
            performanceField49.setText(values.get("O49"));
            performanceField50.setText(values.get("O50"));
        } catch (Exception e){
            // The activity context is used directly here because the fragment is attached during
            // onStart.
            Toast.makeText(getActivity(), "Kayıt bulunamadı!", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        // Each stop unregisters, pairing with the register in onStart so that the next start can
        // register again.
        EventBus.getDefault().unregister(this);
        // The lookup below runs only while kayitYuklendi is still false; onStart sets it to true
        // before its own lookup.
        if (kayitYuklendi) return;

        try {
            DbPerformans db = new DbPerformans(getActivity().getApplicationContext());

            // The same stored record is loaded only if onStart has not loaded it, so edits that
            // were typed but not saved are kept. A failed lookup shows the same toast here too.
            HashMap<String, String> values = db.cihazcek2(rap);
            performanceField1.setText(values.get("O1"));
            performanceField2.setText(values.get("O2"));
            performanceField3.setText(values.get("O3"));
            performanceField4.setText(values.get("O4"));
            performanceField5.setText(values.get("O5"));
            performanceField6.setText(values.get("O6"));
            performanceField7.setText(values.get("O7"));
            performanceField8.setText(values.get("O8"));
            performanceField9.setText(values.get("O9"));
            performanceField10.setText(values.get("O10"));
            performanceField11.setText(values.get("O11"));
            performanceField12.setText(values.get("O12"));
            performanceField13.setText(values.get("O13"));
            performanceField14.setText(values.get("O14"));
            performanceField15.setText(values.get("O15"));
            performanceField16.setText(values.get("O16"));
            performanceField17.setText(values.get("O17"));
            performanceField18.setText(values.get("O18"));
            performanceField19.setText(values.get("O19"));
            performanceField20.setText(values.get("O20"));
            performanceField21.setText(values.get("O21"));
            performanceField22.setText(values.get("O22"));
            performanceField23.setText(values.get("O23"));
            performanceField24.setText(values.get("O24"));
            performanceField25.setText(values.get("O25"));
            performanceField26.setText(values.get("O26"));
            performanceField27.setText(values.get("O27"));
            performanceField28.setText(values.get("O28"));
            performanceField29.setText(values.get("O29"));
            performanceField30.setText(values.get("O30"));
            performanceField31.setText(values.get("O31"));
            performanceField32.setText(values.get("O32"));
            performanceField33.setText(values.get("O33"));
            performanceField34.setText(values.get("O34"));
            performanceField35.setText(values.get("O35"));
            performanceField36.setText(values.get("O36"));
            performanceField37.setText(values.get("O37"));
            performanceField38.setText(values.get("O38"));
            performanceField39.setText(values.get("O39"));
            performanceField40.setText(values.get("O40"));
            performanceField41.setText(values.get("O41"));
            performanceField42.setText(values.get("O42"));
            performanceField43.setText(values.get("O43"));
            performanceField44.setText(values.get("O44"));
            performanceField45.setText(values.get("O45"));
            performanceField46.setText(values.get("O46"));
            performanceField47.setText(values.get("O47"));
            performanceField48.setText(values.get("O48"));
            performanceField49.setText(values.get("O49"));
            performanceField50.setText(values.get("O50"));
        } catch (Exception e){
            // The fragment is still attached during onStop, so this toast uses the activity
            // context as in onStart.
            Toast.makeText(getActivity(), "Kayıt bulunamadı!", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }

    }


}
