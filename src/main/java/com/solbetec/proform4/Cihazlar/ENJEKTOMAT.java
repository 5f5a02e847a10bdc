/*
 * Collects one record of fifty text values plus a report number, stores it through DbPerformans
 * and posts the same values as a UTF-8 form on a background thread. onCreateView binds every view,
 * copies ten radio groups into fields 17 to 26 as ✔ or X, and wires the save button; the click
 * calls cihazEkle and then gonder. onStart registers with EventBus, so a sticky MessageEvent fills
 * the report number, and it fills fields 1 to 50 from cihazcek2 once per fragment instance,
 * guarded by kayitYuklendi. onStop unregisters, so each start can register again. Every method
 * reads the EditText fields bound in onCreateView, so none of them may run before it.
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
 * Form fragment for one record: 50 text fields plus a report number, and ten ✔/X radio groups
 * mirrored into fields 17 to 26. A save button writes the record locally and then posts the same
 * values to the server. The stored record is loaded only on the first start of the fragment.
 */
public class ENJEKTOMAT extends Fragment {
	//First We Declare Variables Coresponding to UI
    EditText reportNoField, inputField1, inputField2, inputField3, inputField4, inputField5, inputField6, inputField7, inputField8, inputField9,
            inputField10, inputField11, inputField12, inputField13,inputField14, inputField15, inputField16, inputField17, inputField18,
            inputField19, inputField20, inputField21, inputField22, inputField23,
            inputField24, inputField25, inputField26, inputField27, inputField28, inputField29,inputField30, inputField31, inputField32,
            inputField33, inputField34, inputField35, inputField36, inputField37, inputField38,inputField39, inputField40, inputField41,
            inputField42, inputField43, inputField44, inputField45, inputField46, inputField47,inputField48, inputField49, inputField50;
	/**
	 * Bound in onCreateView to R.id.button8. Its click listener is the only path that writes the
	 * record with cihazEkle and sends it with gonder.
	 */
	Button saveButton;
    /**
     * Both come from the hosting activity's intent extras and are null when absent. lgn is posted
     * as the form field firma; rap is the key passed to cihazcek2 when the stored record is
     * loaded.
     */
    String lgn, rap;
    /**
     * Passed as the last argument of cihazEkle on save. It is read with getIntExtra and a default
     * of 0, so a missing extra stores 0.
     */
    int k_id;
    /**
     * Starts false on each new fragment instance and is set true by the first onStart. Because it
     * lives on the instance, it survives onStop/onStart pairs but not a recreated fragment, which
     * loads the stored record again.
     */
    boolean kayitYuklendi;

	/**
	 * The framework recreates fragments through this no-argument constructor, so nothing is passed
	 * in here; all inputs arrive later from the activity intent and from EventBus.
	 */
	public ENJEKTOMAT() {
		// Empty constructor required for fragment subclasses
	}

	/**
	 * Wires everything in one pass: inflate, bind 10 radio groups and 51 text fields, copy the
	 * current radio state into fields 17 to 26, read the intent extras, then attach the save and
	 * radio listeners.
	 */
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to container
		// itself.
		View rootView = inflater.inflate(R.layout.z_enjektomat, container, false);

        // The ten groups stay local. After the initial copy below, each is reached only through
        // its own change listener. Group N drives inputField(16+N), so group 1 feeds field 17 and
        // group 10 feeds field 26.
        RadioGroup radioGroup1 = (RadioGroup) rootView.findViewById(R.id.radioGroup1);
        RadioGroup radioGroup2 = (RadioGroup) rootView.findViewById(R.id.radioGroup2);
        RadioGroup radioGroup3 = (RadioGroup) rootView.findViewById(R.id.radioGroup3);
        RadioGroup radioGroup4 = (RadioGroup) rootView.findViewById(R.id.radioGroup4);
        RadioGroup radioGroup5 = (RadioGroup) rootView.findViewById(R.id.radioGroup5);
        RadioGroup radioGroup6 = (RadioGroup) rootView.findViewById(R.id.radioGroup6);
        RadioGroup radioGroup7 = (RadioGroup) rootView.findViewById(R.id.radioGroup7);
        RadioGroup radioGroup8 = (RadioGroup) rootView.findViewById(R.id.radioGroup8);
        RadioGroup radioGroup9 = (RadioGroup) rootView.findViewById(R.id.radioGroup9);
        RadioGroup radioGroup10 = (RadioGroup) rootView.findViewById(R.id.radioGroup10);

        //Then we declare UI to variables
        reportNoField = (EditText) rootView.findViewById(R.id.editText51);
        // The numbering is direct: inputFieldN is bound to editTextN for N from 1 to 50, while the
        // report number field is bound to editText51. The same N is used as key ON in the stored
        // map and in the posted form.
        inputField1 = (EditText) rootView.findViewById(R.id.editText1);
        inputField2 = (EditText) rootView.findViewById(R.id.editText2);
        inputField3 = (EditText) rootView.findViewById(R.id.editText3);
        inputField4 = (EditText) rootView.findViewById(R.id.editText4);
        inputField5 = (EditText) rootView.findViewById(R.id.editText5);
        inputField6 = (EditText) rootView.findViewById(R.id.editText6);
        inputField7 = (EditText) rootView.findViewById(R.id.editText7);
        inputField8 = (EditText) rootView.findViewById(R.id.editText8);
        inputField9 = (EditText) rootView.findViewById(R.id.editText9);
        inputField10 = (EditText) rootView.findViewById(R.id.editText10);
        inputField11 = (EditText) rootView.findViewById(R.id.editText11);
        inputField12 = (EditText) rootView.findViewById(R.id.editText12);
        inputField13 = (EditText) rootView.findViewById(R.id.editText13);
        inputField14 = (EditText) rootView.findViewById(R.id.editText14);
        inputField15 = (EditText) rootView.findViewById(R.id.editText15);
        inputField16 = (EditText) rootView.findViewById(R.id.editText16);
        inputField17 = (EditText) rootView.findViewById(R.id.editText17);
        inputField18 = (EditText) rootView.findViewById(R.id.editText18);
        inputField19 = (EditText) rootView.findViewById(R.id.editText19);
        inputField20 = (EditText) rootView.findViewById(R.id.editText20);
        inputField21 = (EditText) rootView.findViewById(R.id.editText21);
        inputField22 = (EditText) rootView.findViewById(R.id.editText22);
        inputField23 = (EditText) rootView.findViewById(R.id.editText23);
        inputField24 = (EditText) rootView.findViewById(R.id.editText24);
        inputField25 = (EditText) rootView.findViewById(R.id.editText25);
        inputField26 = (EditText) rootView.findViewById(R.id.editText26);
        inputField27 = (EditText) rootView.findViewById(R.id.editText27);
        inputField28 = (EditText) rootView.findViewById(R.id.editText28);
        inputField29 = (EditText) rootView.findViewById(R.id.editText29);
        inputField30 = (EditText) rootView.findViewById(R.id.editText30);
        inputField31 = (EditText) rootView.findViewById(R.id.editText31);
        inputField32 = (EditText) rootView.findViewById(R.id.editText32);
        inputField33 = (EditText) rootView.findViewById(R.id.editText33);
        inputField34 = (EditText) rootView.findViewById(R.id.editText34);
        inputField35 = (EditText) rootView.findViewById(R.id.editText35);
        inputField36 = (EditText) rootView.findViewById(R.id.editText36);
        inputField37 = (EditText) rootView.findViewById(R.id.editText37);
        inputField38 = (EditText) rootView.findViewById(R.id.editText38);
        inputField39 = (EditText) rootView.findViewById(R.id.editText39);
        inputField40 = (EditText) rootView.findViewById(R.id.editText40);
        inputField41 = (EditText) rootView.findViewById(R.id.editText41);
        inputField42 = (EditText) rootView.findViewById(R.id.editText42);
        inputField43 = (EditText) rootView.findViewById(R.id.editText43);
        inputField44 = (EditText) rootView.findViewById(R.id.editText44);
        inputField45 = (EditText) rootView.findViewById(R.id.editText45);
        inputField46 = (EditText) rootView.findViewById(R.id.editText46);
        inputField47 = (EditText) rootView.findViewById(R.id.editText47);
        inputField48 = (EditText) rootView.findViewById(R.id.editText48);
        inputField49 = (EditText) rootView.findViewById(R.id.editText49);
        inputField50 = (EditText) rootView.findViewById(R.id.editText50);

        // Copies the state the group has when the layout is inflated, because the change listener
        // below is attached later and would not see it. getCheckedRadioButtonId returns -1 when
        // nothing is checked; no case matches and field 17 keeps its text.
        int secilenRadio1 = radioGroup1.getCheckedRadioButtonId();
        switch (secilenRadio1) {
            // Each group has two buttons: a gecti id writes ✔ and a kaldi id writes X. Any other
            // id leaves the field as it is.
            case R.id.gecti1:
                inputField17.setText("✔");
                break;
            case R.id.kaldi1:
                inputField17.setText("X");
                break;
        }

        // Same two-case copy for group 2 into field 18. The pattern repeats unchanged through
        // group 10 and field 26, and a new pair would need both a block here and a matching
        // listener below.
        int secilenRadio2 = radioGroup2.getCheckedRadioButtonId();
        switch (secilenRadio2) {
            case R.id.gecti2:
                inputField18.setText("✔");
                break;
            case R.id.kaldi2:
                inputField18.setText("X");
                break;
        }

        int secilenRadio3 = radioGroup3.getCheckedRadioButtonId();
        switch (secilenRadio3) {
            case R.id.gecti3:
                inputField19.setText("✔");
                break;
            case R.id.kaldi3:
                inputField19.setText("X");
                break;
        }

        int secilenRadio4 = radioGroup4.getCheckedRadioButtonId();
        switch (secilenRadio4) {
            case R.id.gecti4:
                inputField20.setText("✔");
                break;
            case R.id.kaldi4:
                inputField20.setText("X");
                break;
        }

        int secilenRadio5 = radioGroup5.getCheckedRadioButtonId();
        switch (secilenRadio5) {
            case R.id.gecti5:
                inputField21.setText("✔");
                break;
            case R.id.kaldi5:
                inputField21.setText("X");
                break;
        }

        int secilenRadio6 = radioGroup6.getCheckedRadioButtonId();
        switch (secilenRadio6) {
            case R.id.gecti6:
                inputField22.setText("✔");
                break;
            case R.id.kaldi6:
                inputField22.setText("X");
                break;
        }

        int secilenRadio7 = radioGroup7.getCheckedRadioButtonId();
        switch (secilenRadio7) {
            case R.id.gecti7:
                inputField23.setText("✔");
                break;
            case R.id.kaldi7:
                inputField23.setText("X");
                break;
        }

        int secilenRadio8 = radioGroup8.getCheckedRadioButtonId();
        switch (secilenRadio8) {
            case R.id.gecti8:
                inputField24.setText("✔");
                break;
            case R.id.kaldi8:
                inputField24.setText("X");
                break;
        }

        int secilenRadio9 = radioGroup9.getCheckedRadioButtonId();
        switch (secilenRadio9) {
            case R.id.gecti9:
                inputField25.setText("✔");
                break;
            case R.id.kaldi9:
                inputField25.setText("X");
                break;
        }

        // Last pair: group 10 into field 26. Fields 27 to 50 have no radio group and hold only
        // typed or loaded text.
        int secilenRadio10 = radioGroup10.getCheckedRadioButtonId();
        switch (secilenRadio10) {
            case R.id.gecti10:
                inputField26.setText("✔");
                break;
            case R.id.kaldi10:
                inputField26.setText("X");
                break;
        }

        //Here we Intent Data Coming from Previous Activity.
        Intent intn1 = getActivity().getIntent();
        // The extras come from the activity that hosts this fragment, not from fragment arguments.
        // getStringExtra yields null for a missing key, so lgn can reach gonder as null.
        lgn = intn1.getStringExtra("lgn");
        // k_id falls back to 0 when the extra is missing.
        k_id = intn1.getIntExtra("k_id", 0);
        // rap is only stored here. onStart uses it as the lookup key, which works because
        // onCreateView runs before onStart.
        rap = intn1.getStringExtra("rap");

        //On Click Save Button Method
        saveButton = (Button) rootView.findViewById(R.id.button8);
        // The click runs on the main thread in two phases: a synchronous local write through
        // DbPerformans, then gonder, which returns at once after starting a background thread for
        // the upload. The local write finishes before the upload begins, so an upload failure
        // leaves the local record in place.
        saveButton.setOnClickListener(new View.OnClickListener() { // Save methodu
			@Override
			public void onClick(View view) {
                //And Create New Database Object
                //After Database Object Created we Will send Data into Database like this
                String rapno1 = reportNoField.getText().toString();
                // Each getText().toString() takes a String snapshot of the field, so edits made
                // after this point do not change what is written.
                String input1 = (inputField1.getText().toString());
                String input2 = (inputField2.getText().toString());
                String input3 = (inputField3.getText().toString());
                String input4 = (inputField4.getText().toString());
                String input5 = (inputField5.getText().toString());
                String input6 = (inputField6.getText().toString());
                String input7 = (inputField7.getText().toString());
                String input8 = (inputField8.getText().toString());
                String input9 = (inputField9.getText().toString());
                String input10 = (inputField10.getText().toString());
                String input11 = (inputField11.getText().toString());
                String input12 = (inputField12.getText().toString());
                String input13 = (inputField13.getText().toString());
                String input14 = (inputField14.getText().toString());
                String input15 = (inputField15.getText().toString());
                String input16 = (inputField16.getText().toString());
                // Fields 17 to 26 carry whatever text they show: ✔ or X from a radio group, text
                // loaded by onStart, or anything typed into them.
                String input17 = (inputField17.getText().toString());
                String input18 = (inputField18.getText().toString());
                String input19 = (inputField19.getText().toString());
                String input20 = (inputField20.getText().toString());
                String input21 = (inputField21.getText().toString());
                String input22 = (inputField22.getText().toString());
                String input23 = (inputField23.getText().toString());
                String input24 = (inputField24.getText().toString());
                String input25 = (inputField25.getText().toString());
                String input26 = (inputField26.getText().toString());
                String input27 = (inputField27.getText().toString());
                String input28 = (inputField28.getText().toString());
                String input29 = (inputField29.getText().toString());
                String input30 = (inputField30.getText().toString());
                String input31 = (inputField31.getText().toString());
                String input32 = (inputField32.getText().toString());
                String input33 = (inputField33.getText().toString());
                String input34 = (inputField34.getText().toString());
                String input35 = (inputField35.getText().toString());
                String input36 = (inputField36.getText().toString());
                String input37 = (inputField37.getText().toString());
                String input38 = (inputField38.getText().toString());
                String input39 = (inputField39.getText().toString());
                String input40 = (inputField40.getText().toString());
                String input41 = (inputField41.getText().toString());
                String input42 = (inputField42.getText().toString());
                String input43 = (inputField43.getText().toString());
                String input44 = (inputField44.getText().toString());
                String input45 = (inputField45.getText().toString());
                String input46 = (inputField46.getText().toString());
                String input47 = (inputField47.getText().toString());
                String input48 = (inputField48.getText().toString());
                String input49 = (inputField49.getText().toString());
                String input50 = (inputField50.getText().toString());

                // A fresh DbPerformans is built on each click with the application context, which
                // outlives the activity, and is closed right after the single insert.
                DbPerformans dba1 = new DbPerformans(getActivity().getApplicationContext());
				// Arguments are positional: values 1 to 50 in field order, then the report number,
				// then k_id. Since all fifty-one text values are Strings, reordering here or in
				// cihazEkle's signature still compiles and stores values under the wrong columns.
				dba1.cihazEkle(input1, input2, input3, input4, input5,input6, input7, input8, input9, input10,
                                input11, input12, input13, input14, input15,input16, input17, input18, input19, input20,
                                input21, input22, input23, input24, input25,input26, input27, input28, input29, input30,
                                input31, input32, input33, input34, input35,input36, input37, input38, input39, input40,
                                input41, input42, input43, input44, input45,input46, input47, input48, input49, input50,
                                rapno1, k_id);
                // Closed before the upload starts; gonder never touches this object.
                dba1.close();
                // Shown whenever cihazEkle returns without throwing; no return value is checked.
                // It appears before the upload, whose failure is reported later by a separate
                // toast.
                Toast.makeText(getActivity().getApplicationContext(), "Başarıyla Eklendi.", Toast.LENGTH_LONG).show();

                // The fields are read a second time for the upload. Nothing between the two reads
                // changes them on this thread, so value1 to value50 equal input1 to input50.
                String value1 = inputField1.getText().toString();
                String value2 = inputField2.getText().toString();
                String value3 = inputField3.getText().toString();
                String value4 = inputField4.getText().toString();
                String value5 = inputField5.getText().toString();
                String value6 = inputField6.getText().toString();
                String value7 = inputField7.getText().toString();
                String value8 = inputField8.getText().toString();
                String value9 = inputField9.getText().toString();
                String value10 = inputField10.getText().toString();
                String value11 = inputField11.getText().toString();
                String value12 = inputField12.getText().toString();
                String value13 = inputField13.getText().toString();
                String value14 = inputField14.getText().toString();
                String value15 = inputField15.getText().toString();
                String value16 = inputField16.getText().toString();
                String value17 = inputField17.getText().toString();
                String value18 = inputField18.getText().toString();
                String value19 = inputField19.getText().toString();
                String value20 = inputField20.getText().toString();
                String value21 = inputField21.getText().toString();
                String value22 = inputField22.getText().toString();
                String value23 = inputField23.getText().toString();
                String value24 = inputField24.getText().toString();
                String value25 = inputField25.getText().toString();
                String value26 = inputField26.getText().toString();
                String value27 = inputField27.getText().toString();
                String value28 = inputField28.getText().toString();
                String value29 = inputField29.getText().toString();
                String value30 = inputField30.getText().toString();
                String value31 = inputField31.getText().toString();
                String value32 = inputField32.getText().toString();
                String value33 = inputField33.getText().toString();
                String value34 = inputField34.getText().toString();
                String value35 = inputField35.getText().toString();
                String value36 = inputField36.getText().toString();
                String value37 = inputField37.getText().toString();
                String value38 = inputField38.getText().toString();
                String value39 = inputField39.getText().toString();
                String value40 = inputField40.getText().toString();
                String value41 = inputField41.getText().toString();
                String value42 = inputField42.getText().toString();
                String value43 = inputField43.getText().toString();
                String value44 = inputField44.getText().toString();
                String value45 = inputField45.getText().toString();
                String value46 = inputField46.getText().toString();
                String value47 = inputField47.getText().toString();
                String value48 = inputField48.getText().toString();
                String value49 = inputField49.getText().toString();
                String value50 = inputField50.getText().toString();
                // Same text as rapno1; it is posted as rapor_no.
                String reportNoField1 = reportNoField.getText().toString();
                // lgn may be null if the intent had no such extra; it is posted as firma.
                String lg = lgn;
                // gonder only copies its arguments and starts a thread, so the click handler
                // returns without waiting for the network.
                gonder( value1, value2, value3, value4,value5, value6, value7, value8,value9,value10,value11,value12,value13,value14,value15,value16,
                         value17, value18, value19, value20,value21, value22, value23, value24,value25,value26,value27,value28,value29,value30,value31,
                         value32, value33, value34, value35,value36, value37, value38, value39,value40,value41,value42,value43,value44,value45,value46,
                         value47, value48, value49, value50, reportNoField1, lg);
            }
		});

        //Then I wrote RadioGroups onChecked listener
        //First my first group hold here display Or X Value Between Tested & Not Tested...
        radioGroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup1, int checkedId1) {
                // Fires when the checked button changes, overwriting field 17 with ✔ or X.
                // Clearing the group reports -1 and leaves the field unchanged. Text loaded into
                // field 17 by onStart does not move the radio buttons, so the two can differ until
                // the group changes.
                switch (checkedId1) {
                    case R.id.gecti1:
                        inputField17.setText("✔");
                        break;
                    case R.id.kaldi1:
                        inputField17.setText("X");
                        break;
                }
            }
        });

        radioGroup2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup2, int checkedId2) {
                // Group 2 keeps field 18 in step. Each remaining listener follows the same mapping
                // as its initial copy above.
                switch (checkedId2) {
                    case R.id.gecti2:
                        inputField18.setText("✔");
                        break;
                    case R.id.kaldi2:
                        inputField18.setText("X");
                        break;
                }
            }
        });

        radioGroup3.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup3, int checkedId3) {
                switch (checkedId3) {
                    case R.id.gecti3:
                        inputField19.setText("✔");
                        break;
                    case R.id.kaldi3:
                        inputField19.setText("X");
                        break;
                }
            }
        });

        radioGroup4.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup4, int checkedId4) {
                switch (checkedId4) {
                    case R.id.gecti4:
                        inputField20.setText("✔");
                        break;
                    case R.id.kaldi4:
                        inputField20.setText("X");
                        break;
                }
            }
        });

        radioGroup5.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup5, int checkedId5) {
                switch (checkedId5) {
                    case R.id.gecti5:
                        inputField21.setText("✔");
                        break;
                    case R.id.kaldi5:
                        inputField21.setText("X");
                        break;
                }
            }
        });

        radioGroup6.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup6, int checkedId6) {
                switch (checkedId6) {
                    case R.id.gecti6:
                        inputField22.setText("✔");
                        break;
                    case R.id.kaldi6:
                        inputField22.setText("X");
                        break;
                }
            }
        });

        radioGroup7.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup7, int checkedId7) {
                switch (checkedId7) {
                    case R.id.gecti7:
                        inputField23.setText("✔");
                        break;
                    case R.id.kaldi7:
                        inputField23.setText("X");
                        break;
                }
            }
        });

        radioGroup8.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup8, int checkedId8) {
                switch (checkedId8) {
                    case R.id.gecti8:
                        inputField24.setText("✔");
                        break;
                    case R.id.kaldi8:
                        inputField24.setText("X");
                        break;
                }
            }
        });

        radioGroup9.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup9, int checkedId9) {
                switch (checkedId9) {
                    case R.id.gecti9:
                        inputField25.setText("✔");
                        break;
                    case R.id.kaldi9:
                        inputField25.setText("X");
                        break;
                }
            }
        });

        radioGroup10.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup10, int checkedId10) {
                // Group 10 into field 26, the last of the ten listener mappings.
                switch (checkedId10) {
                    case R.id.gecti10:
                        inputField26.setText("✔");
                        break;
                    case R.id.kaldi10:
                        inputField26.setText("X");
                        break;
                }
            }
        });
		// The view is returned with all listeners attached. The stored record is filled in later
		// by onStart, not here.
		return rootView;
	}



    /**
     * Posts the record to the server. The fifty values map to form keys O1 to O50 in order,
     * rapno11 to rapor_no and lg1 to firma. Call it from the main thread while the fragment is
     * attached, because it calls getActivity() before starting the worker thread.
     */
    public void gonder(String input1, String input2, String input3, String input4, String input5, String input6, String input7, String input8, String input9, String input10,
                                String input11, String input12, String input13, String input14, String input15, String input16, String input17, String input18, String input19, String input20,
                                String input21, String input22, String input23, String input24, String input25, String input26, String input27, String input28, String input29, String input30,
                                String input31, String input32, String input33, String input34, String input35, String input36, String input37, String input38, String input39, String input40,
                                String input41, String input42, String input43, String input44, String input45, String input46, String input47, String input48, String input49, String input50,
                                String rapno11, String lg1) {
        // The parameters are copied into final locals because the anonymous Thread below reads
        // them, and Java lets an inner class capture only final or effectively final locals.
        final String value1 = input1;
        final String value2 = input2;
        final String value3 = input3;
        final String value4 = input4;
        final String value5 = input5;
        final String value6 = input6;
        final String value7 = input7;
        final String value8 = input8;
        final String value9 = input9;
        final String value10 = input10;
        final String value11 = input11;
        final String value12 = input12;
        final String value13 = input13;
        final String value14 = input14;
        final String value15 = input15;
        final String value16 = input16;
        final String value17 = input17;
        final String value18 = input18;
        final String value19 = input19;
        final String value20 = input20;
        final String value21 = input21;
        final String value22 = input22;
        final String value23 = input23;
        final String value24 = input24;
        final String value25 = input25;
        final String value26 = input26;
        final String value27 = input27;
        final String value28 = input28;
        final String value29 = input29;
        final String value30 = input30;
        final String value31 = input31;
        final String value32 = input32;
        final String value33 = input33;
        final String value34 = input34;
        final String value35 = input35;
        final String value36 = input36;
        final String value37 = input37;
        final String value38 = input38;
        final String value39 = input39;
        final String value40 = input40;
        final String value41 = input41;
        final String value42 = input42;
        final String value43 = input43;
        final String value44 = input44;
        final String value45 = input45;
        final String value46 = input46;
        final String value47 = input47;
        final String value48 = input48;
        final String value49 = input49;
        final String value50 = input50;
        // The report number and lgn are copied the same way, for the same reason.
        final String rapno12 = rapno11;
        final String lg2 = lg1;
        // Fetched here, on the calling thread, and captured for the toasts. The worker never calls
        // getActivity(), so it does not depend on the fragment staying attached while the request
        // is in flight.
        final Context baglam = getActivity().getApplicationContext();
        // Each call starts its own thread, so pressing save twice sends two independent requests;
        // nothing orders or limits them.
        new Thread() {
            public void run() {
                // Toast needs a Looper on the thread that creates it, and this worker has none
                // until prepare is called. prepare may be called only once per thread, which holds
                // because each call of gonder makes a new thread.
                Looper.prepare(); //For Preparing Message Pool for the child Thread
                HttpClient client = new DefaultHttpClient();
                // 5000 ms limits opening the connection; reading the response is not bounded by
                // this setting.
                HttpConnectionParams.setConnectionTimeout(client.getParams(), 5000); //Timeout Limit
                HttpResponse response;
                try {
                    // The request is a form POST; the server reply is read below as a JSON array.
                    HttpPost post = new HttpPost("https://api.example/android/performans.php");
                    // The initial capacity of 2 is only a hint; the list grows to hold all 52
                    // pairs.
                    List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
                    // Keys O1 to O50 follow the field numbers, the same keys onStart reads from
                    // the map returned by cihazcek2.
                    nameValuePairs.add(new BasicNameValuePair("O1", value1));
                    nameValuePairs.add(new BasicNameValuePair("O2", value2));
                    nameValuePairs.add(new BasicNameValuePair("O3", value3));
                    nameValuePairs.add(new BasicNameValuePair("O4", value4));
                    nameValuePairs.add(new BasicNameValuePair("O5", value5));
                    nameValuePairs.add(new BasicNameValuePair("O6", value6));
                    nameValuePairs.add(new BasicNameValuePair("O7", value7));
                    nameValuePairs.add(new BasicNameValuePair("O8", value8));
                    nameValuePairs.add(new BasicNameValuePair("O9", value9));
                    nameValuePairs.add(new BasicNameValuePair("O10", value10));
                    nameValuePairs.add(new BasicNameValuePair("O11", value11));
                    nameValuePairs.add(new BasicNameValuePair("O12", value12));
                    nameValuePairs.add(new BasicNameValuePair("O13", value13));
                    nameValuePairs.add(new BasicNameValuePair("O14", value14));
                    nameValuePairs.add(new BasicNameValuePair("O15", value15));
                    nameValuePairs.add(new BasicNameValuePair("O16", value16));
                    // O17 to O26 carry the radio marks. With UTF-8 form encoding, ✔ (U+2714) is
                    // sent as %E2%9C%94 and X is sent as X.
                    nameValuePairs.add(new BasicNameValuePair("O17", value17));
                    nameValuePairs.add(new BasicNameValuePair("O18", value18));
                    nameValuePairs.add(new BasicNameValuePair("O19", value19));
                    nameValuePairs.add(new BasicNameValuePair("O20", value20));
                    nameValuePairs.add(new BasicNameValuePair("O21", value21));
                    nameValuePairs.add(new BasicNameValuePair("O22", value22));
                    nameValuePairs.add(new BasicNameValuePair("O23", value23));
                    nameValuePairs.add(new BasicNameValuePair("O24", value24));
                    nameValuePairs.add(new BasicNameValuePair("O25", value25));
                    nameValuePairs.add(new BasicNameValuePair("O26", value26));
                    nameValuePairs.add(new BasicNameValuePair("O27", value27));
                    nameValuePairs.add(new BasicNameValuePair("O28", value28));
                    nameValuePairs.add(new BasicNameValuePair("O29", value29));
                    nameValuePairs.add(new BasicNameValuePair("O30", value30));
                    nameValuePairs.add(new BasicNameValuePair("O31", value31));
                    nameValuePairs.add(new BasicNameValuePair("O32", value32));
                    nameValuePairs.add(new BasicNameValuePair("O33", value33));
                    nameValuePairs.add(new BasicNameValuePair("O34", value34));
                    nameValuePairs.add(new BasicNameValuePair("O35", value35));
                    nameValuePairs.add(new BasicNameValuePair("O36", value36));
                    nameValuePairs.add(new BasicNameValuePair("O37", value37));
                    nameValuePairs.add(new BasicNameValuePair("O38", value38));
                    nameValuePairs.add(new BasicNameValuePair("O39", value39));
                    nameValuePairs.add(new BasicNameValuePair("O40", value40));
                    nameValuePairs.add(new BasicNameValuePair("O41", value41));
                    nameValuePairs.add(new BasicNameValuePair("O42", value42));
                    nameValuePairs.add(new BasicNameValuePair("O43", value43));
                    nameValuePairs.add(new BasicNameValuePair("O44", value44));
                    nameValuePairs.add(new BasicNameValuePair("O45", value45));
                    nameValuePairs.add(new BasicNameValuePair("O46", value46));
                    nameValuePairs.add(new BasicNameValuePair("O47", value47));
                    nameValuePairs.add(new BasicNameValuePair("O48", value48));
                    nameValuePairs.add(new BasicNameValuePair("O49", value49));
                    nameValuePairs.add(new BasicNameValuePair("O50", value50));
                    // rapor_no carries the report number text.
                    nameValuePairs.add(new BasicNameValuePair("rapor_no", rapno12));
                    // firma carries lgn from the intent.
                    nameValuePairs.add(new BasicNameValuePair("firma", lg2));
                    // Naming the charset makes every non-ASCII character, ✔ included, go out as
                    // percent-encoded UTF-8 bytes rather than in the library's default charset.
                    post.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));//UTF-8 is Turkish alphabet supported
                    // execute blocks this worker thread until the response arrives or an exception
                    // is thrown into the outer catch.
                    response = client.execute(post);
                    if (response != null) {
                        // A response with no entity makes this throw, which the outer catch logs
                        // before showing the failure toast.
                        InputStream in = response.getEntity().getContent(); //Here is our Input
                        // InputStreamReader decodes the body with the platform default charset,
                        // which is UTF-8 on Android.
                        BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                        StringBuilder str = new StringBuilder();
                        String line = null;
                        try {
                            while ((line = reader.readLine()) != null) {
                                // Each line is appended with a trailing newline; the extra
                                // whitespace does not affect JSON parsing.
                                str.append(line + "\n"); //We Write Server Data into Str
                            }
                        } catch (IOException e) {
                            // A read error is only printed, and parsing then goes on with whatever
                            // text was read before it.
                            e.printStackTrace();
                        } finally {
                            try {
                                // The stream is closed whether reading succeeded or not; a close
                                // error is only printed.
                                in.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        // Holds the whole body with one newline per line. For example, a reply of
                        // [{"islem":true}] becomes [{"islem":true}] followed by a newline.
                        String resulty = str.toString();
                        // The reply must be a JSON array. An object, plain text or an empty body
                        // makes the constructor throw JSONException, which the outer catch turns
                        // into the failure toast.
                        JSONArray array = new JSONArray(resulty); //And Here We Parse The Data Like JSON
                        // An empty array counts as no verdict: no toast is shown and the thread
                        // moves on to quit its looper.
                        if (array.length() > 0) {
                            // Only the first element is checked. islem must be a boolean or the
                            // string true or false, otherwise getBoolean throws into the outer
                            // catch. A true value is silent, so success shows no second toast;
                            // false shows the failure toast.
                            if(!array.getJSONObject(0).getBoolean("islem")){
                                // Uses the captured application context. Creating this Toast on
                                // the worker works only because the Looper was prepared above.
                                Toast.makeText(baglam, "Bir sorun oluştu ve form gönderilemedi!", Toast.LENGTH_SHORT).show();
                            }
                        }

                    }
                } catch (Exception e) {
                    // Network, encoding and JSON errors all end here. They are logged and the user
                    // sees "Bir sorun oluştu ve form gönderilemedi!"; the local record stays saved.
                    Log.e("Try-Catch Hatası:", "Hata: " + e);
                    Toast.makeText(baglam, "Bir sorun oluştu ve form gönderilemedi!", Toast.LENGTH_SHORT).show();
                }
                // quit is requested before loop starts, so loop returns on its first pass instead
                // of waiting and the thread can end. quit also drops any message still queued on
                // this looper.
                Looper.myLooper().quit();
                Looper.loop(); //Loop in the message queue
            }

        }.start();
    }

    /**
     * sticky = true makes EventBus deliver the last MessageEvent posted with postSticky as soon as
     * register runs in onStart. MAIN delivers it on the main thread, where touching the view is
     * allowed.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent data) {
        // Overwrites the report number field on each delivery, including the sticky redelivery on
        // every onStart when one is stored, so a typed report number is replaced by the last
        // posted one after the fragment restarts.
        reportNoField.setText(data.getData());
    }

    /**
     * Registration happens each time the fragment starts, but the stored record is loaded only on
     * the first start, so returning from another screen keeps the field text.
     */
    @Override
    public void onStart() {
        super.onStart();
        // Must pair with the unregister in onStop, since registering an already registered
        // subscriber throws EventBusException. Registering after onCreateView means reportNoField
        // already exists when the sticky event is delivered.
        EventBus.getDefault().register(this);
        // The return comes after registering, so the sticky event still reaches the report number
        // field on every start even when the record is not reloaded.
        if (kayitYuklendi) return;
        // The flag is set before the load, so a load that fails into the catch below is not
        // retried on the next start.
        kayitYuklendi = true;
        try
        {
            // Runs on the main thread with the application context. The record is looked up by rap
            // from the intent, which is null if that extra was missing.
            DbPerformans dbPerformans = new DbPerformans(getActivity().getApplicationContext());
            // Any exception from the lookup or from reading hm lands in the catch and shows the
            // not-found toast. A null map fails at the first get, before any field changes.
            HashMap<String,String> hm =  dbPerformans.cihazcek2(rap);

            // A key missing from the map gives null, and setText(null) shows an empty field, so
            // absent values clear the field rather than keep its text. The report number field is
            // not filled from this map.
            inputField1.setText((CharSequence) hm.get("O1"));
            inputField2.setText((CharSequence) hm.get("O2"));
            inputField3.setText((CharSequence) hm.get("O3"));
            inputField4.setText((CharSequence) hm.get("O4"));
            inputField5.setText((CharSequence) hm.get("O5"));
            inputField6.setText((CharSequence) hm.get("O6"));
            inputField7.setText((CharSequence) hm.get("O7"));
            inputField8.setText((CharSequence) hm.get("O8"));
            inputField9.setText((CharSequence) hm.get("O9"));
            inputField10.setText((CharSequence) hm.get("O10"));
            inputField11.setText((CharSequence) hm.get("O11"));
            inputField12.setText((CharSequence) hm.get("O12"));
            inputField13.setText((CharSequence) hm.get("O13"));
            inputField14.setText((CharSequence) hm.get("O14"));
            inputField15.setText((CharSequence) hm.get("O15"));
            inputField16.setText((CharSequence) hm.get("O16"));
            // Fields 17 to 26 receive the stored ✔ or X text directly; the radio groups are not
            // updated to match.
            inputField17.setText((CharSequence) hm.get("O17"));
            inputField18.setText((CharSequence) hm.get("O18"));
            inputField19.setText((CharSequence) hm.get("O19"));
            inputField20.setText((CharSequence) hm.get("O20"));
            inputField21.setText((CharSequence) hm.get("O21"));
            inputField22.setText((CharSequence) hm.get("O22"));
            inputField23.setText((CharSequence) hm.get("O23"));
            inputField24.setText((CharSequence) hm.get("O24"));
            inputField25.setText((CharSequence) hm.get("O25"));
            inputField26.setText((CharSequence) hm.get("O26"));
            inputField27.setText((CharSequence) hm.get("O27"));
            inputField28.setText((CharSequence) hm.get("O28"));
            inputField29.setText((CharSequence) hm.get("O29"));
            inputField30.setText((CharSequence) hm.get("O30"));
            inputField31.setText((CharSequence) hm.get("O31"));
            inputField32.setText((CharSequence) hm.get("O32"));
            inputField33.setText((CharSequence) hm.get("O33"));
            inputField34.setText((CharSequence) hm.get("O34"));
            inputField35.setText((CharSequence) hm.get("O35"));
            inputField36.setText((CharSequence) hm.get("O36"));
            inputField37.setText((CharSequence) hm.get("O37"));
            inputField38.setText((CharSequence) hm.get("O38"));
            inputField39.setText((CharSequence) hm.get("O39"));
            inputField40.setText((CharSequence) hm.get("O40"));
            inputField41.setText((CharSequence) hm.get("O41"));
            inputField42.setText((CharSequence) hm.get("O42"));
            inputField43.setText((CharSequence) hm.get("O43"));
            inputField44.setText((CharSequence) hm.get("O44"));
            inputField45.setText((CharSequence) hm.get("O45"));
            inputField46.setText((CharSequence) hm.get("O46"));
            inputField47.setText((CharSequence) hm.get("O47"));
            inputField48.setText((CharSequence) hm.get("O48"));
            inputField49.setText((CharSequence) hm.get("O49"));
            inputField50.setText((CharSequence) hm.get("O50"));
        }catch (Exception e){
            // getActivity() is not null here, because onStart runs while the fragment is attached.
            Toast.makeText(getActivity(), "Kayıt bulunamadı!", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }




    /**
     * Unregisters first so no sticky event is delivered while stopped, then reloads the stored
     * record only if onStart has not loaded it yet. Edits that were not saved stay in the fields.
     */
    @Override
    public void onStop() {
        super.onStop();
        // Unregistering here balances the register in onStart, so each later start can register
        // again without an exception.
        EventBus.getDefault().unregister(this);
        if (kayitYuklendi) return;
        try
        {
            // Same load as in onStart: the map from cihazcek2, keyed by rap, fills fields 1 to 50
            // by key ON.
            DbPerformans dbPerformans = new DbPerformans(getActivity().getApplicationContext());
            HashMap<String,String> hm =  dbPerformans.cihazcek2(rap);

            // Missing keys again clear their field through setText(null).
            inputField1.setText((CharSequence) hm.get("O1"));
            inputField2.setText((CharSequence) hm.get("O2"));
            inputField3.setText((CharSequence) hm.get("O3"));
            inputField4.setText((CharSequence) hm.get("O4"));
            inputField5.setText((CharSequence) hm.get("O5"));
            inputField6.setText((CharSequence) hm.get("O6"));
            inputField7.setText((CharSequence) hm.get("O7"));
            inputField8.setText((CharSequence) hm.get("O8"));
            inputField9.setText((CharSequence) hm.get("O9"));
            inputField10.setText((CharSequence) hm.get("O10"));
            inputField11.setText((CharSequence) hm.get("O11"));
            inputField12.setText((CharSequence) hm.get("O12"));
            inputField13.setText((CharSequence) hm.get("O13"));
            inputField14.setText((CharSequence) hm.get("O14"));
            inputField15.setText((CharSequence) hm.get("O15"));
            inputField16.setText((CharSequence) hm.get("O16"));
            // As in onStart, fields 17 to 26 take the stored marks without touching the radio
            // groups.
            inputField17.setText((CharSequence) hm.get("O17"));
            inputField18.setText((CharSequence) hm.get("O18"));
            inputField19.setText((CharSequence) hm.get("O19"));
            inputField20.setText((CharSequence) hm.get("O20"));
            inputField21.setText((CharSequence) hm.get("O21"));
            inputField22.setText((CharSequence) hm.get("O22"));
            inputField23.setText((CharSequence) hm.get("O23"));
            inputField24.setText((CharSequence) hm.get("O24"));
            inputField25.setText((CharSequence) hm.get("O25"));
            inputField26.setText((CharSequence) hm.get("O26"));
            inputField27.setText((CharSequence) hm.get("O27"));
            inputField28.setText((CharSequence) hm.get("O28"));
            inputField29.setText((CharSequence) hm.get("O29"));
            inputField30.setText((CharSequence) hm.get("O30"));
            inputField31.setText((CharSequence) hm.get("O31"));
            inputField32.setText((CharSequence) hm.get("O32"));
            inputField33.setText((CharSequence) hm.get("O33"));
            inputField34.setText((CharSequence) hm.get("O34"));
            inputField35.setText((CharSequence) hm.get("O35"));
            inputField36.setText((CharSequence) hm.get("O36"));
            inputField37.setText((CharSequence) hm.get("O37"));
            inputField38.setText((CharSequence) hm.get("O38"));
            inputField39.setText((CharSequence) hm.get("O39"));
            inputField40.setText((CharSequence) hm.get("O40"));
            inputField41.setText((CharSequence) hm.get("O41"));
            inputField42.setText((CharSequence) hm.get("O42"));
            inputField43.setText((CharSequence) hm.get("O43"));
            inputField44.setText((CharSequence) hm.get("O44"));
            inputField45.setText((CharSequence) hm.get("O45"));
            inputField46.setText((CharSequence) hm.get("O46"));
            inputField47.setText((CharSequence) hm.get("O47"));
            inputField48.setText((CharSequence) hm.get("O48"));
            inputField49.setText((CharSequence) hm.get("O49"));
            inputField50.setText((CharSequence) hm.get("O50"));
        }catch (Exception e){
            // getActivity() is still available in onStop, which runs before the fragment detaches.
            Toast.makeText(getActivity(), "Kayıt bulunamadı!", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

}
