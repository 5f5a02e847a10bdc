/*
 * Shows a form of 50 values for one report, fills it from a locally stored record the first time
 * the fragment starts, and on a button press stores the values locally and posts them to a remote
 * PHP service. Twenty-five pass/fail radio groups write a check mark or an X into value fields 8
 * through 32. They do this once while the view is built and again on every later change. The
 * report and user identifiers come from the hosting activity's intent in onCreateView, and both
 * the save handler and onStart read them later, so onCreateView has to run first. The upload runs
 * on its own thread and reports failure with a toast, while a sticky EventBus event received
 * during the started state sets the report number field.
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
 * All state is held in instance fields, because onCreateView, the save click handler, the radio
 * listeners, onStart and onStop each reach the same views and identifiers.
 */
public class EFORLU_EKG extends Fragment {
	
	/**
	 * valueFieldN is bound to editTextN for N from 1 to 50, and reportNoField is bound to
	 * editText51. The index N is the link used everywhere else: valueFieldN is sent as key ON and
	 * reloaded from key ON. Fields 8 to 32 also receive marks from the radio groups.
	 */
	EditText reportNoField,valueField1,valueField2,valueField3,valueField4,valueField5,valueField6,valueField7,valueField8,valueField9,valueField10,valueField11,valueField12,valueField13,valueField14,valueField15,valueField16,valueField17,valueField18,valueField19,valueField20,valueField21,valueField22,valueField23,valueField24,valueField25,valueField26,valueField27,valueField28,valueField29,valueField30,valueField31,valueField32,valueField33,valueField34,valueField35,valueField36,valueField37,valueField38,valueField39,valueField40,valueField41,valueField42,valueField43,valueField44,valueField45,valueField46,valueField47,valueField48,valueField49,valueField50;
	/**
	 * Both come from intent extras. lgn is uploaded as the "firma" parameter, and rap is the key
	 * passed to cihazcek2 when the stored record is loaded.
	 */
	String lgn,rap;
	/**
	 * Intent extra passed as the last argument of cihazEkle on save. It is 0 when the intent
	 * carries no k_id.
	 */
	int k_id;
	/**
	 * Starts false and is set true by the first onStart, so the stored record is copied into the
	 * fields once per fragment instance.
	 */
	boolean kayitYuklendi;
	Button saveButton;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// The layout must contain editText1 to editText51, radioGroup1 to radioGroup25, the
		// gectiN/kaldiN buttons and button8, or the lookups below return null.
		View view = inflater.inflate(R.layout.z_eforlu_ekg, container, false);
		
		// Twenty-five local groups. Only the anonymous listeners attached further down keep them
		// in use after this method returns.
		RadioGroup buttongroup = (RadioGroup) view.findViewById(R.id.radioGroup1);
		RadioGroup buttongroup2 = (RadioGroup) view.findViewById(R.id.radioGroup2);
		RadioGroup buttongroup3 = (RadioGroup) view.findViewById(R.id.radioGroup3);
		RadioGroup buttongroup4 = (RadioGroup) view.findViewById(R.id.radioGroup4);
		RadioGroup buttongroup5 = (RadioGroup) view.findViewById(R.id.radioGroup5);
		RadioGroup buttongroup6 = (RadioGroup) view.findViewById(R.id.radioGroup6);
		RadioGroup buttongroup7 = (RadioGroup) view.findViewById(R.id.radioGroup7);
		RadioGroup buttongroup8 = (RadioGroup) view.findViewById(R.id.radioGroup8);
		RadioGroup buttongroup9 = (RadioGroup) view.findViewById(R.id.radioGroup9);
		RadioGroup buttongroup10 = (RadioGroup) view.findViewById(R.id.radioGroup10);
		RadioGroup buttongroup11 = (RadioGroup) view.findViewById(R.id.radioGroup11);
		RadioGroup buttongroup12 = (RadioGroup) view.findViewById(R.id.radioGroup12);
		RadioGroup buttongroup13 = (RadioGroup) view.findViewById(R.id.radioGroup13);
		RadioGroup buttongroup14 = (RadioGroup) view.findViewById(R.id.radioGroup14);
		RadioGroup buttongroup15 = (RadioGroup) view.findViewById(R.id.radioGroup15);
		RadioGroup buttongroup16 = (RadioGroup) view.findViewById(R.id.radioGroup16);
		RadioGroup buttongroup17 = (RadioGroup) view.findViewById(R.id.radioGroup17);
		RadioGroup buttongroup18 = (RadioGroup) view.findViewById(R.id.radioGroup18);
		RadioGroup buttongroup19 = (RadioGroup) view.findViewById(R.id.radioGroup19);
		RadioGroup buttongroup20 = (RadioGroup) view.findViewById(R.id.radioGroup20);
		RadioGroup buttongroup21 = (RadioGroup) view.findViewById(R.id.radioGroup21);
		RadioGroup buttongroup22 = (RadioGroup) view.findViewById(R.id.radioGroup22);
		RadioGroup buttongroup23 = (RadioGroup) view.findViewById(R.id.radioGroup23);
		RadioGroup buttongroup24 = (RadioGroup) view.findViewById(R.id.radioGroup24);
		RadioGroup buttongroup25 = (RadioGroup) view.findViewById(R.id.radioGroup25);
        // The report number is not part of the numbered run. Its text is saved as rpr, uploaded as
        // rapor_no, and can be replaced by onEvent.
        reportNoField=(EditText) view.findViewById(R.id.editText51);
		// Keep valueFieldN on editTextN. Shifting one binding would move a value to a different ON
		// key in both the upload and the reload.
		valueField1 = (EditText) view.findViewById(R.id.editText1);
		valueField2 = (EditText) view.findViewById(R.id.editText2);
		valueField3 = (EditText) view.findViewById(R.id.editText3);
		valueField4 = (EditText) view.findViewById(R.id.editText4);
		valueField5 = (EditText) view.findViewById(R.id.editText5);
		valueField6 = (EditText) view.findViewById(R.id.editText6);
		valueField7 = (EditText) view.findViewById(R.id.editText7);
		valueField8 = (EditText) view.findViewById(R.id.editText8);
		valueField9 = (EditText) view.findViewById(R.id.editText9);
		valueField10 = (EditText) view.findViewById(R.id.editText10);
		valueField11 = (EditText) view.findViewById(R.id.editText11);
		valueField12 = (EditText) view.findViewById(R.id.editText12);
		valueField13 = (EditText) view.findViewById(R.id.editText13);
		valueField14 = (EditText) view.findViewById(R.id.editText14);
		valueField15 = (EditText) view.findViewById(R.id.editText15);
		valueField16 = (EditText) view.findViewById(R.id.editText16);
		valueField17 = (EditText) view.findViewById(R.id.editText17);
		valueField18 = (EditText) view.findViewById(R.id.editText18);
		valueField19 = (EditText) view.findViewById(R.id.editText19);
		valueField20 = (EditText) view.findViewById(R.id.editText20);
		valueField21 = (EditText) view.findViewById(R.id.editText21);
		valueField22 = (EditText) view.findViewById(R.id.editText22);
		valueField23 = (EditText) view.findViewById(R.id.editText23);
		valueField24 = (EditText) view.findViewById(R.id.editText24);
		valueField25 = (EditText) view.findViewById(R.id.editText25);
		valueField26 = (EditText) view.findViewById(R.id.editText26);
		valueField27= (EditText) view.findViewById(R.id.editText27);
		valueField28 = (EditText) view.findViewById(R.id.editText28);
		valueField29 = (EditText) view.findViewById(R.id.editText29);
		valueField30 = (EditText) view.findViewById(R.id.editText30);
		valueField31 = (EditText) view.findViewById(R.id.editText31);
		valueField32 = (EditText) view.findViewById(R.id.editText32);
		valueField33 = (EditText) view.findViewById(R.id.editText33);
		valueField34 = (EditText) view.findViewById(R.id.editText34);
		valueField35 = (EditText) view.findViewById(R.id.editText35);
		valueField36 = (EditText) view.findViewById(R.id.editText36);
		valueField37 = (EditText) view.findViewById(R.id.editText37);
		valueField38 = (EditText) view.findViewById(R.id.editText38);
		valueField39 = (EditText) view.findViewById(R.id.editText39);
		valueField40 = (EditText) view.findViewById(R.id.editText40);
		valueField41 = (EditText) view.findViewById(R.id.editText41);
		valueField42 = (EditText) view.findViewById(R.id.editText42);
		valueField43 = (EditText) view.findViewById(R.id.editText43);
		valueField44 = (EditText) view.findViewById(R.id.editText44);
		valueField45 = (EditText) view.findViewById(R.id.editText45);
		valueField46 = (EditText) view.findViewById(R.id.editText46);
		valueField47 = (EditText) view.findViewById(R.id.editText47);
		valueField48 = (EditText) view.findViewById(R.id.editText48);
		valueField49 = (EditText) view.findViewById(R.id.editText49);
		valueField50 = (EditText) view.findViewById(R.id.editText50);

		// The listeners set below only fire on later changes, so this first pass copies whatever
		// button the layout checks initially into the matching field.
		int secilenbuton = buttongroup.getCheckedRadioButtonId();

	      // getCheckedRadioButtonId returns -1 when nothing is checked. That matches no case, so
	      // valueField8 keeps its current text.
	      switch(secilenbuton) {
	      case R.id.gecti1:
	        valueField8.setText("✔");
			break;
		  case R.id.kaldi1:
			  valueField8.setText("X");
		      break;
		}

		// Group n always targets valueField n+7. Here group 2 writes field 9, and the pattern
		// continues to group 25, which writes field 32.
		int secilenbuton2 = buttongroup2.getCheckedRadioButtonId();

	      switch(secilenbuton2) {
	      case R.id.gecti2:
			  valueField9.setText("✔");
	        break;
		  case R.id.kaldi2:
			  valueField9.setText("X");
		      break;
		}


		int secilenbuton3 = buttongroup3.getCheckedRadioButtonId();

	      switch(secilenbuton3) {
	      case R.id.gecti3:
			  valueField10.setText("✔");
				break;
		  case R.id.kaldi3:
			  valueField10.setText("X");
		      break;
		}


		int secilenbuton4 = buttongroup4.getCheckedRadioButtonId();

	      switch(secilenbuton4) {
	      case R.id.gecti4:
			  valueField11.setText("✔");
	        break;
		  case R.id.kaldi4:
			  valueField11.setText("X");
		      break;
		}

		int secilenbuton5 = buttongroup5.getCheckedRadioButtonId();

	      switch(secilenbuton5) {
	      case R.id.gecti5:
			  valueField12.setText("✔");
	        break;
		  case R.id.kaldi5:
			  valueField12.setText("X");
		      break;
		}

		    
		int secilenbuton6 = buttongroup6.getCheckedRadioButtonId();

	      switch(secilenbuton6) {
	      case R.id.gecti6:
			  valueField13.setText("✔");
	        break;
		  case R.id.kaldi6:
			  valueField13.setText("X");
		      break;
		}

		int secilenbuton7 = buttongroup7.getCheckedRadioButtonId();

	      switch(secilenbuton7) {
	      case R.id.gecti7:
			  valueField14.setText("✔");
	        break;
		  case R.id.kaldi7:
			  valueField14.setText("X");
		      break;
		}

		int secilenbuton8 = buttongroup8.getCheckedRadioButtonId();

	      switch(secilenbuton8) {
	      case R.id.gecti8:
			  valueField15.setText("✔");
	        break;
		  case R.id.kaldi8:
			  valueField15.setText("X");
		      break;
		}

		int secilenbuton9 = buttongroup9.getCheckedRadioButtonId();

	      switch(secilenbuton9) {
	      case R.id.gecti9:
			  valueField16.setText("✔");
	        break;
		  case R.id.kaldi9:
			  valueField16.setText("X");
		      break;
		}

		int secilenbuton10 = buttongroup10.getCheckedRadioButtonId();

	      switch(secilenbuton10) {
	      case R.id.gecti10:
			  valueField17.setText("✔");
	        break;
		  case R.id.kaldi10:
			  valueField17.setText("X");
		      break;
		}

		int secilenbuton11 = buttongroup11.getCheckedRadioButtonId();

	      switch(secilenbuton11) {
	      case R.id.gecti11:
			  valueField18.setText("✔");
	        break;
		  case R.id.kaldi11:
			  valueField18.setText("X");
		      break;
		}

		int secilenbuton12 = buttongroup12.getCheckedRadioButtonId();

	      switch(secilenbuton12) {
	      case R.id.gecti12:
			  valueField19.setText("✔");
	        break;
		  case R.id.kaldi12:
			  valueField19.setText("X");
		      break;
		}

		int secilenbuton13 = buttongroup13.getCheckedRadioButtonId();

	      switch(secilenbuton13) {
	      case R.id.gecti13:
			  valueField20.setText("✔");
	        break;
		  case R.id.kaldi13:
			  valueField20.setText("X");
		      break;
		}

		int secilenbuton14 = buttongroup14.getCheckedRadioButtonId();

	      switch(secilenbuton14) {
	      case R.id.gecti14:
			  valueField21.setText("✔");
	        break;
		  case R.id.kaldi14:
			  valueField21.setText("X");
		      break;
		}

		int secilenbuton15 = buttongroup15.getCheckedRadioButtonId();

	      switch(secilenbuton15) {
	      case R.id.gecti15:
			  valueField22.setText("✔");
	        break;
		  case R.id.kaldi15:
			  valueField22.setText("X");
		      break;
		}

		int secilenbuton16 = buttongroup16.getCheckedRadioButtonId();

	      switch(secilenbuton16) {
	      case R.id.gecti16:
			  valueField23.setText("✔");
	        break;
		  case R.id.kaldi16:
			  valueField23.setText("X");
		      break;
		}

		int secilenbuton17 = buttongroup17.getCheckedRadioButtonId();

	      switch(secilenbuton17) {
	      case R.id.gecti17:
			  valueField24.setText("✔");
	        break;
		  case R.id.kaldi17:
			  valueField24.setText("X");
		      break;
		}

		int secilenbuton18 = buttongroup18.getCheckedRadioButtonId();

	      switch(secilenbuton18) {
	      case R.id.gecti18:
			  valueField25.setText("✔");
	        break;
		  case R.id.kaldi18:
			  valueField25.setText("X");
		      break;
		}

		int secilenbuton19 = buttongroup19.getCheckedRadioButtonId();

	      switch(secilenbuton19) {
	      case R.id.gecti19:
			  valueField26.setText("✔");
	        break;
		  case R.id.kaldi19:
			  valueField26.setText("X");
		      break;
		}

		int secilenbuton20 = buttongroup20.getCheckedRadioButtonId();

	      switch(secilenbuton20) {
	      case R.id.gecti20:
			  valueField27.setText("✔");
	        break;
		  case R.id.kaldi20:
			  valueField27.setText("X");
		      break;
		}

		int secilenbuton21 = buttongroup21.getCheckedRadioButtonId();

	      switch(secilenbuton21) {
	      case R.id.gecti21:
			  valueField28.setText("✔");
	        break;
		  case R.id.kaldi21:
			  valueField28.setText("X");
		      break;
		}

		int secilenbuton22 = buttongroup22.getCheckedRadioButtonId();

	      switch(secilenbuton22) {
	      case R.id.gecti22:
			  valueField29.setText("✔");
	        break;
		  case R.id.kaldi22:
			  valueField29.setText("X");
		      break;
		}

		int secilenbuton23 = buttongroup23.getCheckedRadioButtonId();

		switch(secilenbuton23) {
			case R.id.gecti23:
				valueField30.setText("✔");
				break;
			case R.id.kaldi23:
				valueField30.setText("X");
				break;
		}

		int secilenbuton24 = buttongroup24.getCheckedRadioButtonId();

		switch(secilenbuton24) {
			case R.id.gecti24:
				valueField31.setText("✔");
				break;
			case R.id.kaldi24:
				valueField31.setText("X");
				break;
		}

		// The last initial sync. Fields 1 to 7 and 33 to 50 are left as typed text that no radio
		// group touches.
		int secilenbuton25 = buttongroup25.getCheckedRadioButtonId();

		switch(secilenbuton25) {
			case R.id.gecti25:
				valueField32.setText("✔");
				break;
			case R.id.kaldi25:
				valueField32.setText("X");
				break;
		}

		//HALİHAZIRDA ÇALIŞILAN CİHAZ BİLGİSİ--start-----------------------------------------
		Intent mainIntent = getActivity().getIntent();
		// getStringExtra gives null when the extra is absent. The null is then passed along as the
		// upload's "firma" value.
		lgn = mainIntent.getStringExtra("lgn");
		// The default of 0 applies when the intent has no k_id extra.
		k_id = mainIntent.getIntExtra("k_id", 0);
		// rap is read only here. If the extra is missing, onStart passes null to cihazcek2.
		rap = mainIntent.getStringExtra("rap");
		//HALİHAZIRDA ÇALIŞILAN CİHAZ BİLGİSİ--end-----------------------------------------


		saveButton = (Button) view.findViewById(R.id.button8);
		// Click order: read all 51 texts, store them through DbPerformans, close it, show the
		// success toast, then start the upload. The success toast reflects only the local call.
		// The upload's outcome can appear later as a separate toast from the background thread.
		saveButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Read on the main thread at click time, so any value set by onEvent before the
				// click is what gets stored.
				final String rpr = reportNoField.getText().toString();
				String el1 = valueField1.getText().toString();
				String el2 = valueField2.getText().toString();
				String el3 = valueField3.getText().toString();
				String el4 = valueField4.getText().toString();
				String el5 = valueField5.getText().toString();
				String el6 = valueField6.getText().toString();
				String el7 = valueField7.getText().toString();
				String el8 = valueField8.getText().toString();
				String el9 = valueField9.getText().toString();
				String el10 = valueField10.getText().toString();
				String el11 = valueField11.getText().toString();
				String el12 = valueField12.getText().toString();
				String el13 = valueField13.getText().toString();
				String el14 = valueField14.getText().toString();
				String el15 = valueField15.getText().toString();
				String el16 = valueField16.getText().toString();
				String el17 = valueField17.getText().toString();
				String el18 = valueField18.getText().toString();
				String el19 = valueField19.getText().toString();
				String el20 = valueField20.getText().toString();
				String el21 = valueField21.getText().toString();
				String el22 = valueField22.getText().toString();
				String el23 = valueField23.getText().toString();
				String el24 = valueField24.getText().toString();
				String el25 = valueField25.getText().toString();
				String el26 = valueField26.getText().toString();
				String el27 = valueField27.getText().toString();
				String el28 = valueField28.getText().toString();
				String el29 = valueField29.getText().toString();
				String el30 = valueField30.getText().toString();
				String el31 = valueField31.getText().toString();
				String el32 = valueField32.getText().toString();
				String el33 = valueField33.getText().toString();
				String el34 = valueField34.getText().toString();
				String el35 = valueField35.getText().toString();
				String el36 = valueField36.getText().toString();
				String el37 = valueField37.getText().toString();
				String el38 = valueField38.getText().toString();
				String el39 = valueField39.getText().toString();
				String el40 = valueField40.getText().toString();
				String el41 = valueField41.getText().toString();
				String el42 = valueField42.getText().toString();
				String el43 = valueField43.getText().toString();
				String el44 = valueField44.getText().toString();
				String el45 = valueField45.getText().toString();
				String el46 = valueField46.getText().toString();
				String el47 = valueField47.getText().toString();
				String el48 = valueField48.getText().toString();
				String el49 = valueField49.getText().toString();
				String el50 = valueField50.getText().toString();

				// A new helper is created for every click and closed right after its single call.
				DbPerformans pre;

				pre = new DbPerformans(getActivity().getApplicationContext());
				// Argument order is the 50 values in index order, then the report number, then
				// k_id. Any reordering has to match cihazEkle's parameter list.
				pre.cihazEkle(el1, el2, el3,el4,el5,el6,el7, el8,el9,el10,el11,el12,el13,el14,el15,el16,el17,el18,el19,el20,el21,el22,el23,el24,el25,el26,el27,el28,el29,el30,el31,el32,el33,el34,el35,el36,el37,el38,el39,el40,el41,el42,el43,el44,el45,el46,el47,el48,el49,el50, rpr, k_id);
				pre.close();
				// The text means "added successfully". It is shown before the network request
				// starts.
				Toast.makeText(getActivity().getApplicationContext(),"Başarıyla Eklendi.",Toast.LENGTH_LONG).show();
				// The fields are read again rather than reusing el1 to el50. Both reads happen
				// back to back on the main thread, so the stored values and the uploaded values
				// are the same. lgn goes last and becomes "firma".
				gonder(valueField1.getText().toString(),valueField2.getText().toString(),valueField3.getText().toString(),valueField4.getText().toString(),valueField5.getText().toString(),valueField6.getText().toString(),valueField7.getText().toString(),valueField8.getText().toString(),valueField9.getText().toString(),valueField10.getText().toString(),valueField11.getText().toString(),valueField12.getText().toString(),valueField13.getText().toString(),valueField14.getText().toString(),valueField15.getText().toString(),valueField16.getText().toString(),valueField17.getText().toString(),valueField18.getText().toString(),valueField19.getText().toString(),valueField20.getText().toString(),valueField21.getText().toString(),valueField22.getText().toString(),valueField23.getText().toString(),valueField24.getText().toString(),valueField25.getText().toString(),valueField26.getText().toString(),valueField27.getText().toString(),valueField28.getText().toString(),valueField29.getText().toString(),valueField30.getText().toString(),valueField31.getText().toString(),valueField32.getText().toString(),valueField33.getText().toString(),valueField34.getText().toString(),valueField35.getText().toString(),valueField36.getText().toString(),valueField37.getText().toString(),valueField38.getText().toString(),valueField39.getText().toString(),valueField40.getText().toString(),valueField41.getText().toString(),valueField42.getText().toString(),valueField43.getText().toString(),valueField44.getText().toString(),valueField45.getText().toString(),valueField46.getText().toString(),valueField47.getText().toString(),valueField48.getText().toString(),valueField49.getText().toString(),valueField50.getText().toString(),reportNoField.getText().toString(),lgn);
			}});


		
		// Keeps field 8 in step with group 1 after the initial sync. Attaching a listener does not
		// replay the current selection, which is why the switch above is still needed.
		buttongroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {

	  	      // checkedId is -1 after the group's check is cleared. No case matches, so the
	  	      // previous mark stays in field 8.
	  	      switch(checkedId) {

	  	      case R.id.gecti1:
				  valueField8.setText("✔");
	  	        break;
			  case R.id.kaldi1:
				  valueField8.setText("X");
			      break;
			}
			}
		});
			
			// Every listener from here to group 25 repeats the n to n+7 mapping of the initial
			// syncs. Changing one mapping means changing it in both places.
			buttongroup2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {

	  	      switch(checkedId) {
	      case R.id.gecti2:
			  valueField9.setText("✔");
	        break;
		  case R.id.kaldi2:
			  valueField9.setText("X");
		      break;
			}
			}
		});
			buttongroup3.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

				@Override
				public void onCheckedChanged(RadioGroup group, int checkedId) {

		  	      switch(checkedId) {
		  	      case R.id.gecti3:
					  valueField10.setText("✔");
		  	        break;
				  case R.id.kaldi3:
					  valueField10.setText("X");
				      break;
				}
				}
			});
			buttongroup4.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {

	  	      switch(checkedId) {

	  	      case R.id.gecti4:
				  valueField11.setText("✔");
	  	        break;
			  case R.id.kaldi4:
				  valueField11.setText("X");
			      break;
			}
			}
		});
			buttongroup5.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {

	  	      switch(checkedId) {

	  	      case R.id.gecti5:
				  valueField12.setText("✔");
	  	        break;
			  case R.id.kaldi5:
				  valueField12.setText("X");
			      break;
			}
			}
		});
			buttongroup6.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {

	  	      switch(checkedId) {

	  	      case R.id.gecti6:
				  valueField13.setText("✔");
	  	        break;
			  case R.id.kaldi6:
				  valueField13.setText("X");
			      break;
			}
			}
		});
			buttongroup7.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {

	  	      switch(checkedId) {

	  	      case R.id.gecti7:
				  valueField14.setText("✔");
	  	        break;
			  case R.id.kaldi7:
				  valueField14.setText("X");
			      break;
			}
			}
		});
			buttongroup8.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {

	  	      switch(checkedId) {

	  	      case R.id.gecti8:
				  valueField15.setText("✔");
	  	        break;
			  case R.id.kaldi8:
				  valueField15.setText("X");
			      break;
			}
			}
		});
			buttongroup9.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {

	  	      switch(checkedId) {

	  	      case R.id.gecti9:
				  valueField16.setText("✔");
	  	        break;
			  case R.id.kaldi9:
				  valueField16.setText("X");
			      break;
			}
			}
		});
			buttongroup10.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {

	  	      switch(checkedId) {

	  	      case R.id.gecti10:
				  valueField17.setText("✔");
	  	        break;
			  case R.id.kaldi10:
				  valueField17.setText("X");
			      break;
			}
			}
		});
			buttongroup11.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {

	  	      switch(checkedId) {

	  	      case R.id.gecti11:
				  valueField18.setText("✔");
	  	        break;
			  case R.id.kaldi11:
				  valueField18.setText("X");
			      break;
			}
			}
		});
			buttongroup12.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {

	  	      switch(checkedId) {

	  	      case R.id.gecti12:
				  valueField19.setText("✔");
	  	        break;
			  case R.id.kaldi12:
				  valueField19.setText("X");
			      break;
			}
			}
		});
			buttongroup13.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {

	  	      switch(checkedId) {
	  	      case R.id.gecti13:
				  valueField20.setText("✔");
	  	        break;
			  case R.id.kaldi13:
				  valueField20.setText("X");
			      break;
			}
			}
		});
			buttongroup14.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {

	  	      switch(checkedId) {

	  	      case R.id.gecti14:
				  valueField21.setText("✔");
	  	        break;
			  case R.id.kaldi14:
				  valueField21.setText("X");
			      break;
			}
			}
		});
			buttongroup15.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {

	  	      switch(checkedId) {

	  	      case R.id.gecti15:
				  valueField22.setText("✔");
	  	        break;
			  case R.id.kaldi15:
				  valueField22.setText("X");
			      break;
			}
			}
		});
			buttongroup16.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {

	  	      switch(checkedId) {

	  	      case R.id.gecti16:
				  valueField23.setText("✔");
	  	        break;
			  case R.id.kaldi16:
				  valueField23.setText("X");
			      break;
			}
			}
		});
			buttongroup17.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {

	  	      switch(checkedId) {

	  	      case R.id.gecti17:
				  valueField24.setText("✔");
	  	        break;
			  case R.id.kaldi17:
				  valueField24.setText("X");
			      break;
			}
			}
		});
			buttongroup18.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {

	  	      switch(checkedId) {

	  	      case R.id.gecti18:
				  valueField25.setText("✔");
	  	        break;
			  case R.id.kaldi18:
				  valueField25.setText("X");
			      break;
			}
			}
		});
			buttongroup19.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {

	  	      switch(checkedId) {

	  	      case R.id.gecti19:
				  valueField26.setText("✔");
	  	        break;
			  case R.id.kaldi19:
				  valueField26.setText("X");
			      break;
			}
			}
		});
			buttongroup20.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {

	  	      switch(checkedId) {

	  	      case R.id.gecti20:
				  valueField27.setText("✔");
	  	        break;
			  case R.id.kaldi20:
				  valueField27.setText("X");
			      break;
			}
			}
		});
			buttongroup21.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {

	  	      switch(checkedId) {

	  	      case R.id.gecti21:
				  valueField28.setText("✔");
	  	        break;
			  case R.id.kaldi21:
				  valueField28.setText("X");
			      break;
			}
			}
		});
			buttongroup22.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {

	  	      switch(checkedId) {

	  	      case R.id.gecti22:
				  valueField29.setText("✔");
	  	        break;
			  case R.id.kaldi22:
				  valueField29.setText("X");
			      break;
			}
			}
		});
			buttongroup23.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

				@Override
				public void onCheckedChanged(RadioGroup group, int checkedId) {

					switch(checkedId) {

						case R.id.gecti23:
							valueField30.setText("✔");
							break;
						case R.id.kaldi23:
							valueField30.setText("X");
							break;
					}
				}
			});
			buttongroup24.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

				@Override
				public void onCheckedChanged(RadioGroup group, int checkedId) {

					switch(checkedId) {

						case R.id.gecti24:
							valueField31.setText("✔");
							break;
						case R.id.kaldi24:
							valueField31.setText("X");
							break;
					}
				}
			});
			// Final listener, mapping group 25 to valueField32, which is uploaded as O32.
			buttongroup25.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

				@Override
				public void onCheckedChanged(RadioGroup group, int checkedId) {

					switch(checkedId) {

						case R.id.gecti25:
							valueField32.setText("✔");
							break;
						case R.id.kaldi25:
							valueField32.setText("X");
							break;
					}
				}
			});
		
		// The returned view owns every field these listeners and the click handler reference.
		return view;
	}
	
	
	/**
	 * Returns at once. The request runs on a new thread, since network I/O on the main thread
	 * throws NetworkOnMainThreadException. Parameters are final so the anonymous thread can
	 * capture them. dN is sent as ON, d_no as rapor_no and user as firma.
	 */
	public void gonder(final String d1,final String d2,final String d3,final String d4,final String d5,final String d6,final String d7,final String d8,final String d9,final String d10,final String d11,final String d12,final String d13,final String d14,final String d15,final String d16,final String d17,final String d18,final String d19,final String d20,final String d21,final String d22,final String d23,final String d24,final String d25,final String d26,final String d27,final String d28,final String d29,final String d30,final String d31,final String d32,final String d33,final String d34,final String d35,final String d36,final String d37,final String d38,final String d39,final String d40,final String d41,final String d42,final String d43,final String d44,final String d45,final String d46,final String d47,final String d48,final String d49,final String d50,final String d_no,final String user) {
	       		/* bağlanacağımız adrese bir bağlantı nesnesi oluşturuyoruz
	    		 * ve adres olarak REST servisimizin bulunduğu url'i veriyoruz
	    		 */
		final String url = "https://service.example/android/performans.php";
				
		// The application context is taken on the calling thread before the worker starts. Calling
		// getActivity() later, from the worker, could return null once the fragment is detached.
		final Context baglam = getActivity().getApplicationContext();
		// The worker owns the client, the request and the response stream. It touches no views,
		// only toasts.
		Thread ilet = new Thread(){
			 @Override
			 public void run(){
				 // Toast.makeText needs a Looper on the thread that calls it. Preparing one here
				 // lets the failure toasts below be created on this background thread.
				 Looper.prepare();
				
				
	    		// A fresh client is built for each upload and shut down after the try block.
	    		HttpClient istemci = new DefaultHttpClient();
	    		
	    		/* HttpConnectionParams ile bağlantı için bekleme süresini ayarladık.
	    		 * 5000 = 5 saniye 
	    		 */
	    		HttpConnectionParams.setConnectionTimeout(istemci.getParams(), 5000);
		    		// Building the form, executing the request and parsing JSON all happen inside
		    		// this try, so any failure along the way reaches the outer catch.
		    		try
		    		{
		    			
		    			/*Servise almak istediğimiz URL tan bir HttpPost nesnesi oluşturuyoruz
		    			 * ve göndereceğimiz parametreleri de bir listede tutuyoruz. 
		    			 */
		    			
		    			HttpPost gonderilecekURL = new HttpPost(url);
		    			// The capacity of 2 is only a starting size. The list grows to hold all 52
		    			// pairs added below.
		    			List<NameValuePair> verilerim = new ArrayList<NameValuePair>(2);
		    				
		    				/* listeye bizim göndermek istediğimiz isimleri
		    				 * ve değerleri ekliyoruz. Servis tarafında göndermek istediğimiz isimlerin
		    				 * aynısıyla listedeki isim aynı olmalı.
		    				 */
		    			verilerim.add(new BasicNameValuePair("O1", d1));
		    			// Worked example: group 1 marks valueField8, the click handler passes it
		    			// as d8, and it goes out under key O8.
		    			verilerim.add(new BasicNameValuePair("O2", d2));
						verilerim.add(new BasicNameValuePair("O3", d3));
						verilerim.add(new BasicNameValuePair("O4", d4));
		    			verilerim.add(new BasicNameValuePair("O5", d5));
		    			verilerim.add(new BasicNameValuePair("O6", d6));
		    			verilerim.add(new BasicNameValuePair("O7", d7));
		    			verilerim.add(new BasicNameValuePair("O8", d8));
						verilerim.add(new BasicNameValuePair("O9", d9));
						verilerim.add(new BasicNameValuePair("O10", d10));
		    			verilerim.add(new BasicNameValuePair("O11", d11));
		    			verilerim.add(new BasicNameValuePair("O12", d12));
						verilerim.add(new BasicNameValuePair("O13", d13));
						verilerim.add(new BasicNameValuePair("O14", d14));
		    			verilerim.add(new BasicNameValuePair("O15", d15));
		    			verilerim.add(new BasicNameValuePair("O16", d16));
		    			verilerim.add(new BasicNameValuePair("O17", d17));
		    			verilerim.add(new BasicNameValuePair("O18", d18));
						verilerim.add(new BasicNameValuePair("O19", d19));
						verilerim.add(new BasicNameValuePair("O20", d20));
		    			verilerim.add(new BasicNameValuePair("O21", d21));
		    			verilerim.add(new BasicNameValuePair("O22", d22));
						verilerim.add(new BasicNameValuePair("O23", d23));
						verilerim.add(new BasicNameValuePair("O24", d24));
		    			verilerim.add(new BasicNameValuePair("O25", d25));
		    			verilerim.add(new BasicNameValuePair("O26", d26));
		    			verilerim.add(new BasicNameValuePair("O27", d27));
		    			verilerim.add(new BasicNameValuePair("O28", d28));
						verilerim.add(new BasicNameValuePair("O29", d29));
						verilerim.add(new BasicNameValuePair("O30", d30));
						verilerim.add(new BasicNameValuePair("O31", d31));
						verilerim.add(new BasicNameValuePair("O32", d32));
						verilerim.add(new BasicNameValuePair("O33", d33));
						verilerim.add(new BasicNameValuePair("O34", d34));
		    			verilerim.add(new BasicNameValuePair("O35", d35));
		    			verilerim.add(new BasicNameValuePair("O36", d36));
						verilerim.add(new BasicNameValuePair("O37", d37));
						verilerim.add(new BasicNameValuePair("O38", d38));
		    			verilerim.add(new BasicNameValuePair("O39", d39));
		    			verilerim.add(new BasicNameValuePair("O40", d40));
		    			verilerim.add(new BasicNameValuePair("O41", d41));
		    			verilerim.add(new BasicNameValuePair("O42", d42));
		    			verilerim.add(new BasicNameValuePair("O43", d43));
		    			verilerim.add(new BasicNameValuePair("O44", d44));
		    			verilerim.add(new BasicNameValuePair("O45", d45));
		    			verilerim.add(new BasicNameValuePair("O46", d46));
		    			verilerim.add(new BasicNameValuePair("O47", d47));
		    			verilerim.add(new BasicNameValuePair("O48", d48));
		    			verilerim.add(new BasicNameValuePair("O49", d49));
		    			verilerim.add(new BasicNameValuePair("O50", d50));
						// d_no is the report number field's text at click time.
						verilerim.add(new BasicNameValuePair("rapor_no", d_no));
		    			// user is the lgn intent extra, so it is null when that extra was missing.
		    			verilerim.add(new BasicNameValuePair("firma", user));
		    				
		    			// Values are percent-encoded as UTF-8, so the check mark "✔" (U+2714) is
		    			// sent as %E2%9C%94 and Turkish letters keep their meaning.
		    			UrlEncodedFormEntity urlEncodedFormEntity = new UrlEncodedFormEntity(verilerim, "UTF-8");
		    			// The form entity makes the POST body application/x-www-form-urlencoded.
		    			gonderilecekURL.setEntity(urlEncodedFormEntity);
		    			
		    			/* değişken olarak HttpResponse nesnesi oluşturuyoruz.bu bizim servisten cevap aldığımızda
		    			 * doldurduğumuz nesnemiz olacak.
		    			 */
		    			HttpResponse bizeDonen = istemci.execute(gonderilecekURL);
		    			
		    			/* donen istek kontrol ediliyor. null değil ise ikinciye geçiyoruz
		    			 */
		    			if(bizeDonen !=null){
		    				/* istek ile gelen yanıtı bir inputStream aktarıyoruz.
		    				 * ve bir BufferReader nesnesi oluşturuyoruz yukarıda oluşturduğumuz 
		    				 * InputStream ile 
		    				 */
		    				InputStream gelenCevap = bizeDonen.getEntity().getContent();
		    				// No charset is named, so the platform default is used, which on
		    				// Android is UTF-8.
		    				BufferedReader buffer = new BufferedReader(new InputStreamReader(gelenCevap));
		    				/* bir de httpden gelen yanıtları biriktirebilmek için String Builder oluşturuyoruz
		    				 * 
		    				 */
		    				StringBuilder sb = new StringBuilder();
		    				// Holds each line as the loop reads it. A null from readLine marks the
		    				// end of the stream.
		    				String satirlar;
		    				// A read error is only logged. Whatever was read before it stays in sb
		    				// and is still parsed below.
		    				try
		    				{
			    					//buffer daki verileri okutuyoruz.
			    					while ((satirlar = buffer.readLine()) != null){
			    						
			    						// her okuduğumuz satıra bir bölme karakteri ekliyoruz
			    						sb.append(satirlar + "\n");
			    						
			    				 	}
		    					
		    				}catch (IOException logHata){
		    					//hata var ise logcat e düşsün.
		    					logHata.printStackTrace();
		    					
		    					}finally
		    					{
			    						// Runs whether reading finished or failed, so the response
			    						// stream is closed in both cases.
			    						try
			    						{
			    							//her durumda gelen yanıtlar içindeki veriyi kapatalım.
			    							gelenCevap.close();
			    						}catch (IOException ste){
			    							ste.printStackTrace();
		    									}
	    										}
		    						
		    						// Every line gets a trailing newline. JSONArray parsing skips
		    						// that whitespace, so multi-line replies parse the same as
		    						// single-line ones.
		    						String normalizeSonuc = sb.toString();
									
		    						
									// The reply must be a JSON array. [{"islem":true}] shows
									// nothing, [{"islem":false}] shows the failure toast, and []
									// shows nothing. A body that is not an array throws a
									// JSONException and ends in the outer catch.
									JSONArray ja = new JSONArray(normalizeSonuc);
									if(ja.length()>0){
										// Only the first element is checked. A missing or
										// non-boolean "islem" throws and also goes to the outer
										// catch.
										boolean islem = ja.getJSONObject(0).getBoolean("islem");
										// A successful reply produces no message. The user only
										// hears about failures.
										if(!islem){
											Toast.makeText(baglam, "Bir sorun oluştu ve form gönderilemedi!", Toast.LENGTH_SHORT).show();
										}
									}



	    									
		    					}
		    			
	    			
			    	}catch (Exception e){
	    				// Connection errors, timeouts and parse errors all end here. They are
	    				// logged, and the user sees the toast "Bir sorun oluştu ve form gönderilemedi!".
	    				Log.e("Try-Catch Hatası:","Hata: " + e);
	    				// Shown through the context captured before the thread started, on the
	    				// Looper prepared at the top of run.
	    				Toast.makeText(baglam, "Bir sorun oluştu ve form gönderilemedi!", Toast.LENGTH_SHORT).show();
	    				}
	    			// This sits after the catch, so the connection manager is shut down both after
	    			// a reply and after an exception handled above.
	    			istemci.getConnectionManager().shutdown();
	    			// quit comes before loop, so loop returns at once instead of blocking, and the
	    			// thread then ends.
	    			Looper.myLooper().quit();
	    			Looper.loop();
	    			
	    		}
		};
	    		
		// The caller continues right away. The upload result is visible only through the toasts
		// raised on the worker.
		ilet.start();
	    	
	    	}

    /**
     * sticky = true makes EventBus deliver the most recent posted MessageEvent as soon as this
     * fragment registers. ThreadMode.MAIN runs the handler on the main thread, which setText
     * requires.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent data) {
        // Only the report number field changes. The value is used as rapor_no and rpr the next
        // time Save is pressed.
        reportNoField.setText(data.getData());
    }

    /**
     * Registers for events and, the first time only, copies the stored record for rap into value
     * fields 1 to 50.
     */
    @Override
    public void onStart() {
        super.onStart();
        // Registered before the load, so a pending sticky event sets the report number during this
        // call. Each start must be matched by the unregister in onStop, because registering a
        // subscriber twice makes EventBus throw.
        EventBus.getDefault().register(this);
        // On every start after the first, for example on returning from another screen, the method
        // stops here and the fields keep what they already hold.
        if (kayitYuklendi) return;
        // Set before the load, so a failed load is not retried on the next start either.
        kayitYuklendi = true;

        //ÖNCEDEN KAYITLI KAYIT VARSA GETİR---------------------------------------------------
        try {DbPerformans pre; HashMap<String, String> dizi;
            pre = new DbPerformans(getActivity().getApplicationContext());
            // cihazcek2 returns a map keyed O1 to O50. If the map is null, the first get throws a
            // NullPointerException, which the catch below turns into the "not found" toast.
            dizi = pre.cihazcek2(rap);
            // Key ON fills valueFieldN, mirroring the upload keys. Fields 8 to 32 get the stored
            // marks here, overwriting the initial radio sync, while the radio buttons keep their
            // layout state.
            valueField1.setText(dizi.get("O1")); valueField2.setText(dizi.get("O2")); valueField3.setText(dizi.get("O3")); valueField4.setText(dizi.get("O4")); valueField5.setText(dizi.get("O5"));valueField6.setText(dizi.get("O6"));valueField7.setText(dizi.get("O7"));valueField8.setText(dizi.get("O8"));valueField9.setText(dizi.get("O9"));
            valueField10.setText(dizi.get("O10")); valueField11.setText(dizi.get("O11")); valueField12.setText(dizi.get("O12")); valueField13.setText(dizi.get("O13")); valueField14.setText(dizi.get("O14"));valueField15.setText(dizi.get("O15"));valueField16.setText(dizi.get("O16"));valueField17.setText(dizi.get("O17"));valueField18.setText(dizi.get("O18"));
            valueField19.setText(dizi.get("O19")); valueField20.setText(dizi.get("O20")); valueField21.setText(dizi.get("O21")); valueField22.setText(dizi.get("O22")); valueField23.setText(dizi.get("O23"));valueField24.setText(dizi.get("O24"));valueField25.setText(dizi.get("O25"));valueField26.setText(dizi.get("O26"));valueField27.setText(dizi.get("O27"));
            valueField28.setText(dizi.get("O28")); valueField29.setText(dizi.get("O29")); valueField30.setText(dizi.get("O30")); valueField31.setText(dizi.get("O31")); valueField32.setText(dizi.get("O32"));valueField33.setText(dizi.get("O33"));valueField34.setText(dizi.get("O34"));valueField35.setText(dizi.get("O35"));valueField36.setText(dizi.get("O36"));
            valueField37.setText(dizi.get("O37")); valueField38.setText(dizi.get("O38")); valueField39.setText(dizi.get("O39")); valueField40.setText(dizi.get("O40")); valueField41.setText(dizi.get("O41"));valueField42.setText(dizi.get("O42"));valueField43.setText(dizi.get("O43"));valueField44.setText(dizi.get("O44"));valueField45.setText(dizi.get("O45"));
            valueField46.setText(dizi.get("O46")); valueField47.setText(dizi.get("O47")); valueField48.setText(dizi.get("O48")); valueField49.setText(dizi.get("O49")); valueField50.setText(dizi.get("O50"));
        }
        catch (Exception e) {
            // The text means "record not found". Any exception during the load, including one
            // thrown by cihazcek2, ends here with the fields partly filled or untouched.
            Toast.makeText(getActivity(),"Kayıt bulunamadı!",Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
        //-----------------------------------------------------------------------------------
    }

    /**
     * Unregisters from EventBus and then runs the same guarded load as onStart.
     */
    @Override
    public void onStop() {
        super.onStop();
        // Pairs with the register in onStart, so events are not delivered to a stopped fragment
        // and the next onStart can register again without error.
        EventBus.getDefault().unregister(this);
        // The copy below runs only while kayitYuklendi is still false.
        if (kayitYuklendi) return;

        //ÖNCEDEN KAYITLI KAYIT VARSA GETİR---------------------------------------------------
        try {DbPerformans pre; HashMap<String, String> dizi;
            pre = new DbPerformans(getActivity().getApplicationContext());
            // Same lookup by rap as in onStart, with the same null-map and exception handling.
            dizi = pre.cihazcek2(rap);
            valueField1.setText(dizi.get("O1")); valueField2.setText(dizi.get("O2")); valueField3.setText(dizi.get("O3")); valueField4.setText(dizi.get("O4")); valueField5.setText(dizi.get("O5"));valueField6.setText(dizi.get("O6"));valueField7.setText(dizi.get("O7"));valueField8.setText(dizi.get("O8"));valueField9.setText(dizi.get("O9"));
            valueField10.setText(dizi.get("O10")); valueField11.setText(dizi.get("O11")); valueField12.setText(dizi.get("O12")); valueField13.setText(dizi.get("O13")); valueField14.setText(dizi.get("O14"));valueField15.setText(dizi.get("O15"));valueField16.setText(dizi.get("O16"));valueField17.setText(dizi.get("O17"));valueField18.setText(dizi.get("O18"));
            valueField19.setText(dizi.get("O19")); valueField20.setText(dizi.get("O20")); valueField21.setText(dizi.get("O21")); valueField22.setText(dizi.get("O22")); valueField23.setText(dizi.get("O23"));valueField24.setText(dizi.get("O24"));valueField25.setText(dizi.get("O25"));valueField26.setText(dizi.get("O26"));valueField27.setText(dizi.get("O27"));
            valueField28.setText(dizi.get("O28")); valueField29.setText(dizi.get("O29")); valueField30.setText(dizi.get("O30")); valueField31.setText(dizi.get("O31")); valueField32.setText(dizi.get("O32"));valueField33.setText(dizi.get("O33"));valueField34.setText(dizi.get("O34"));valueField35.setText(dizi.get("O35"));valueField36.setText(dizi.get("O36"));
            valueField37.setText(dizi.get("O37")); valueField38.setText(dizi.get("O38")); valueField39.setText(dizi.get("O39")); valueField40.setText(dizi.get("O40")); valueField41.setText(dizi.get("O41"));valueField42.setText(dizi.get("O42"));valueField43.setText(dizi.get("O43"));valueField44.setText(dizi.get("O44"));valueField45.setText(dizi.get("O45"));
            valueField46.setText(dizi.get("O46")); valueField47.setText(dizi.get("O47")); valueField48.setText(dizi.get("O48")); valueField49.setText(dizi.get("O49")); valueField50.setText(dizi.get("O50"));
        }
        catch (Exception e) {
            // The same "record not found" toast as in onStart, using getActivity() as its context.
            Toast.makeText(getActivity(),"Kayıt bulunamadı!",Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
        //-----------------------------------------------------------------------------------
    }
	
}
