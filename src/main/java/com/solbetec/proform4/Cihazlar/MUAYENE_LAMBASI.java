/*
 * Records up to fifty check results and a report number in a form, saves them to the local
 * database and uploads them to a server. onCreateView binds the result and report-number fields
 * and copies five radio groups into the first five fields as "✔" or "X". It also reads lgn, k_id
 * and rap from the host activity's intent. onStart registers for a sticky EventBus event that
 * fills the report number, and on the first start it refills the result fields from the stored
 * record keyed by rap. The save button first inserts a row through DbPerformans, then passes the
 * same values to gonder, which posts them on a background thread.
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
 * All state is held in fields of this fragment instance. The view fields are bound again on each
 * onCreateView, while kayitYuklendi and the intent values stay with the instance across view
 * recreation.
 */
public class MUAYENE_LAMBASI extends Fragment {

	/**
	 * Bound to editText51 and filled by the sticky MessageEvent. It is sent as RaporNo to the
	 * local insert and as rapor_no to the upload.
	 */
	EditText reportNoField;
	/**
	 * Field N is bound to editText N, takes the Nth result slot of cihazEkle, is refilled from key
	 * "ON" of cihazcek2 and is posted as form field "ON". Keeping this numbering aligned in all
	 * four places keeps each value in the same slot from screen to storage to server.
	 */
	EditText resultField1, resultField2, resultField3, resultField4, resultField5;
	EditText resultField6, resultField7, resultField8, resultField9, resultField10;
	EditText resultField11, resultField12, resultField13, resultField14, resultField15;
	EditText resultField16, resultField17, resultField18, resultField19, resultField20;
	EditText resultField21, resultField22, resultField23, resultField24, resultField25;
	EditText resultField26, resultField27, resultField28, resultField29, resultField30;
	EditText resultField31, resultField32, resultField33, resultField34, resultField35;
	EditText resultField36, resultField37, resultField38, resultField39, resultField40;
	EditText resultField41, resultField42, resultField43, resultField44, resultField45;
	EditText resultField46, resultField47, resultField48, resultField49, resultField50;

	Button saveButton;
	/**
	 * Intent extra "lgn", or null when the extra is absent. It is sent to the server as the firma
	 * parameter.
	 */
	String lgn;
	/**
	 * Intent extra "k_id", defaulting to 0 when absent. It is passed as the last argument of the
	 * local insert.
	 */
	int k_id;
	/**
	 * Set on the first onStart so the database refill happens once per fragment instance. Later
	 * starts, such as returning from the background, keep whatever the user has typed since.
	 */
	boolean kayitYuklendi;
	/**
	 * Intent extra "rap", used as the lookup key when onStart refills the result fields from the
	 * database.
	 */
	String rap;
	

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.z_muayene_lambasi, container, false);

		// Eight groups are looked up, but only g1 to g5 are read or given listeners, and each one
		// drives the result field with the same number.
		RadioGroup g1 = (RadioGroup) view.findViewById(R.id.radioGroup1);
		RadioGroup g2 = (RadioGroup) view.findViewById(R.id.radioGroup2);
		RadioGroup g3 = (RadioGroup) view.findViewById(R.id.radioGroup3);
		RadioGroup g4 = (RadioGroup) view.findViewById(R.id.radioGroup4);
		RadioGroup g5 = (RadioGroup) view.findViewById(R.id.radioGroup5);
		RadioGroup g6 = (RadioGroup) view.findViewById(R.id.radioGroup6);
		RadioGroup g7 = (RadioGroup) view.findViewById(R.id.radioGroup7);
		RadioGroup g8 = (RadioGroup) view.findViewById(R.id.radioGroup8);


		reportNoField = (EditText) view.findViewById(R.id.editText51);
		resultField1 = (EditText) view.findViewById(R.id.editText1);
		resultField2 = (EditText) view.findViewById(R.id.editText2);
		resultField3 = (EditText) view.findViewById(R.id.editText3);
		resultField4 = (EditText) view.findViewById(R.id.editText4);
		resultField5 = (EditText) view.findViewById(R.id.editText5);
		resultField6 = (EditText) view.findViewById(R.id.editText6);
		resultField7 = (EditText) view.findViewById(R.id.editText7);
		resultField8 = (EditText) view.findViewById(R.id.editText8);
		resultField9 = (EditText) view.findViewById(R.id.editText9);
		resultField10 = (EditText) view.findViewById(R.id.editText10);
		resultField11 = (EditText) view.findViewById(R.id.editText11);
		resultField12 = (EditText) view.findViewById(R.id.editText12);
		resultField13 = (EditText) view.findViewById(R.id.editText13);
		resultField14 = (EditText) view.findViewById(R.id.editText14);
		resultField15 = (EditText) view.findViewById(R.id.editText15);
		resultField16 = (EditText) view.findViewById(R.id.editText16);
		resultField17 = (EditText) view.findViewById(R.id.editText17);
		resultField18 = (EditText) view.findViewById(R.id.editText18);
		resultField19 = (EditText) view.findViewById(R.id.editText19);
		resultField20 = (EditText) view.findViewById(R.id.editText20);
		resultField21 = (EditText) view.findViewById(R.id.editText21);
		resultField22 = (EditText) view.findViewById(R.id.editText22);
		resultField23 = (EditText) view.findViewById(R.id.editText23);
		resultField24 = (EditText) view.findViewById(R.id.editText24);
		resultField25 = (EditText) view.findViewById(R.id.editText25);
		resultField26 = (EditText) view.findViewById(R.id.editText26);
		resultField27 = (EditText) view.findViewById(R.id.editText27);
		resultField28 = (EditText) view.findViewById(R.id.editText28);
		resultField29 = (EditText) view.findViewById(R.id.editText29);
		resultField30 = (EditText) view.findViewById(R.id.editText30);
		resultField31 = (EditText) view.findViewById(R.id.editText31);
		resultField32 = (EditText) view.findViewById(R.id.editText32);
		resultField33 = (EditText) view.findViewById(R.id.editText33);
		resultField34 = (EditText) view.findViewById(R.id.editText34);
		resultField35 = (EditText) view.findViewById(R.id.editText35);
		resultField36 = (EditText) view.findViewById(R.id.editText36);
		resultField37 = (EditText) view.findViewById(R.id.editText37);
		resultField38 = (EditText) view.findViewById(R.id.editText38);
		resultField39 = (EditText) view.findViewById(R.id.editText39);
		resultField40 = (EditText) view.findViewById(R.id.editText40);
		resultField41 = (EditText) view.findViewById(R.id.editText41);
		resultField42 = (EditText) view.findViewById(R.id.editText42);
		resultField43 = (EditText) view.findViewById(R.id.editText43);
		resultField44 = (EditText) view.findViewById(R.id.editText44);
		resultField45 = (EditText) view.findViewById(R.id.editText45);
		resultField46 = (EditText) view.findViewById(R.id.editText46);
		resultField47 = (EditText) view.findViewById(R.id.editText47);
		resultField48 = (EditText) view.findViewById(R.id.editText48);
		resultField49 = (EditText) view.findViewById(R.id.editText49);
		resultField50 = (EditText) view.findViewById(R.id.editText50);

		// getCheckedRadioButtonId returns -1 when no button is checked, so neither case matches
		// and the field keeps its text. This copies any state already checked in the layout before
		// the listeners below are attached. onStart runs after this method, so its database refill
		// overwrites these five fields.
		int secilenRadio1 = g1.getCheckedRadioButtonId();

		switch (secilenRadio1) {
			case R.id.gecti1:
				{
					resultField1.setText("✔");
				}
				break;
			case R.id.kaldi1:
				{
					resultField1.setText("X");
				}
		}

		int secilenRadio2 = g2.getCheckedRadioButtonId();

		switch (secilenRadio2) {
			case R.id.gecti2:
			{
				resultField2.setText("✔");
			}
			break;
			case R.id.kaldi2:
			{
				resultField2.setText("X");
			}
		}

		int secilenRadio3 = g3.getCheckedRadioButtonId();

		switch (secilenRadio3) {
			case R.id.gecti3:
			{
				resultField3.setText("✔");
			}
			break;
			case R.id.kaldi3:
			{
				resultField3.setText("X");
			}
		}

		int secilenRadio4 = g4.getCheckedRadioButtonId();

		switch (secilenRadio4) {
			case R.id.gecti4:
			{
				resultField4.setText("✔");
			}
			break;
			case R.id.kaldi4:
			{
				resultField4.setText("X");
			}
		}

		int secilenRadio5 = g5.getCheckedRadioButtonId();

		switch (secilenRadio5) {
			case R.id.gecti5:
			{
				resultField5.setText("✔");
			}
			break;
			case R.id.kaldi5:
			{
				resultField5.setText("X");
			}
		}

		// The extras are read again each time the view is created. A missing string extra leaves
		// lgn or rap null, and a missing k_id leaves it 0.
		Intent iin = getActivity().getIntent();
		lgn = iin.getStringExtra("lgn");
		k_id=iin.getIntExtra("k_id", 0);
		rap=iin.getStringExtra("rap");

		saveButton = (Button) view.findViewById(R.id.button8);
		saveButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {

				// The fields are read on the main thread at click time. gonder reads them again a
				// few lines below, and since nothing else runs on this thread in between, both
				// reads see the same text.
				String RaporNo=reportNoField.getText().toString();
				String Sonuc1=resultField1.getText().toString();
				String Sonuc2=resultField2.getText().toString();
				String Sonuc3=resultField3.getText().toString();
				String Sonuc4=resultField4.getText().toString();
				String Sonuc5=resultField5.getText().toString();
				String Sonuc6=resultField6.getText().toString();
				String Sonuc7=resultField7.getText().toString();
				String Sonuc8=resultField8.getText().toString();
				String Sonuc9=resultField9.getText().toString();
				String Sonuc10=resultField10.getText().toString();
				String Sonuc11=resultField11.getText().toString();
				String Sonuc12=resultField12.getText().toString();
				String Sonuc13=resultField13.getText().toString();
				String Sonuc14=resultField14.getText().toString();
				String Sonuc15=resultField15.getText().toString();
				String Sonuc16=resultField16.getText().toString();
				String Sonuc17=resultField17.getText().toString();
				String Sonuc18=resultField18.getText().toString();
				String Sonuc19=resultField19.getText().toString();
				String Sonuc20=resultField20.getText().toString();
				String Sonuc21=resultField21.getText().toString();
				String Sonuc22=resultField22.getText().toString();
				String Sonuc23=resultField23.getText().toString();
				String Sonuc24=resultField24.getText().toString();
				String Sonuc25=resultField25.getText().toString();
				String Sonuc26=resultField26.getText().toString();
				String Sonuc27=resultField27.getText().toString();
				String Sonuc28=resultField28.getText().toString();
				String Sonuc29=resultField29.getText().toString();
				String Sonuc30=resultField30.getText().toString();
				String Sonuc31=resultField31.getText().toString();
				String Sonuc32=resultField32.getText().toString();
				String Sonuc33=resultField33.getText().toString();
				String Sonuc34=resultField34.getText().toString();
				String Sonuc35=resultField35.getText().toString();
				String Sonuc36=resultField36.getText().toString();
				String Sonuc37=resultField37.getText().toString();
				String Sonuc38=resultField38.getText().toString();
				String Sonuc39=resultField39.getText().toString();
				String Sonuc40=resultField40.getText().toString();
				String Sonuc41=resultField41.getText().toString();
				String Sonuc42=resultField42.getText().toString();
				String Sonuc43=resultField43.getText().toString();
				String Sonuc44=resultField44.getText().toString();
				String Sonuc45=resultField45.getText().toString();
				String Sonuc46=resultField46.getText().toString();
				String Sonuc47=resultField47.getText().toString();
				String Sonuc48=resultField48.getText().toString();
				String Sonuc49=resultField49.getText().toString();
				String Sonuc50=resultField50.getText().toString();

				// cihazEkle takes the fifty results in order, then the report number, then k_id.
				// Because all but the last are Strings, swapping two arguments would store values
				// in the wrong columns without any error.
				DbPerformans db=new DbPerformans(getActivity().getApplicationContext());

				db.cihazEkle(Sonuc1,Sonuc2,Sonuc3,Sonuc4,Sonuc5,Sonuc6,Sonuc7,Sonuc8,Sonuc9,Sonuc10,
						Sonuc11,Sonuc12,Sonuc13,Sonuc14,Sonuc15,Sonuc16,Sonuc17,Sonuc18,Sonuc19,Sonuc20,
						Sonuc21,Sonuc22,Sonuc23,Sonuc24,Sonuc25,Sonuc26,Sonuc27,Sonuc28,Sonuc29,Sonuc30,Sonuc31,
						Sonuc32,Sonuc33,Sonuc34,
						Sonuc35,Sonuc36,Sonuc37,Sonuc38,Sonuc39,Sonuc40,Sonuc41,Sonuc42,Sonuc43,Sonuc44,Sonuc45,Sonuc46,
						Sonuc47,Sonuc48,Sonuc49,Sonuc50,RaporNo,k_id);

				// The database is closed before the upload starts, so the upload thread never
				// touches it.
				db.close();

				// This only confirms the local insert. The upload starts afterwards on its own
				// thread. A failed upload or an islem false reply shows the toast
				// "Bir sorun oluştu ve form gönderilemedi!".
				Toast.makeText(getActivity().getApplicationContext(),"Başarıyla Eklendi.",Toast.LENGTH_LONG).show();

				// gonder returns as soon as its thread has started, so the click handler finishes
				// without waiting for the network. The last two arguments, the report number and
				// lgn, become rapor_no and firma.
				gonder(resultField1.getText().toString(),resultField2.getText().toString(),resultField3.getText().toString(),resultField4.getText().toString()
						, resultField5.getText().toString(),resultField6.getText().toString(),resultField7.getText().toString(),resultField8.getText().toString()
						, resultField9.getText().toString(),resultField10.getText().toString(),resultField11.getText().toString(),resultField12.getText().toString()
						, resultField13.getText().toString(),resultField14.getText().toString(),resultField15.getText().toString(),resultField16.getText().toString()
						, resultField17.getText().toString(),resultField18.getText().toString(),resultField19.getText().toString(),resultField20.getText().toString(),
						resultField21.getText().toString(),resultField22.getText().toString(),resultField23.getText().toString(),resultField24.getText().toString(),
						resultField25.getText().toString(),resultField26.getText().toString(),resultField27.getText().toString(),resultField28.getText().toString(),
						resultField29.getText().toString(),resultField30.getText().toString(),resultField31.getText().toString(),resultField32.getText().toString(),
						resultField33.getText().toString(),resultField34.getText().toString(),resultField35.getText().toString(),resultField36.getText().toString(),
						resultField37.getText().toString(),resultField38.getText().toString(),resultField39.getText().toString(),resultField40.getText().toString(),
						resultField41.getText().toString(),resultField42.getText().toString(),resultField43.getText().toString(),resultField44.getText().toString(),
						resultField45.getText().toString(),resultField46.getText().toString(),resultField47.getText().toString(),resultField48.getText().toString(),
						resultField49.getText().toString(),resultField50.getText().toString(),reportNoField.getText().toString(),lgn);
			}
		});

		// Keeps result field 1 in step with group 1 after each change. A clearCheck delivers
		// checkedId -1, which matches no case and leaves the field unchanged. Groups 2 to 5 below
		// follow the same pattern with their own ids and fields.
		g1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// checkedId is the RadioButton selected
				switch (checkedId) {
					case R.id.gecti1:
					{
						resultField1.setText("✔");
					}
					break;
					case R.id.kaldi1:
					{
						resultField1.setText("X");
					}
				}
			}
		});
		g2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// checkedId is the RadioButton selected
				switch (checkedId) {
					case R.id.gecti2:
					{
						resultField2.setText("✔");
					}
					break;
					case R.id.kaldi2:
					{
						resultField2.setText("X");
					}
				}
			}
		});
		g3.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// checkedId is the RadioButton selected
				switch (checkedId) {
					case R.id.gecti3:
					{
						resultField3.setText("✔");
					}
					break;
					case R.id.kaldi3:
					{
						resultField3.setText("X");
					}
				}
			}
		});
		g4.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// checkedId is the RadioButton selected
				switch (checkedId) {
					case R.id.gecti4:
					{
						resultField4.setText("✔");
					}
					break;
					case R.id.kaldi4:
					{
						resultField4.setText("X");
					}
				}
			}
		});
		g5.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// checkedId is the RadioButton selected
				switch (checkedId) {
					case R.id.gecti5:
					{
						resultField5.setText("✔");
					}
					break;
					case R.id.kaldi5:
					{
						resultField5.setText("X");
					}
				}
			}
		});
		return view;
	}
	
	/**
	 * Posts fifty results plus the report number and firma as a URL-encoded form. Returns at once.
	 * The request runs on a new thread because Android throws NetworkOnMainThreadException for
	 * network I/O on the main thread. Results are logged, and nothing is reported back to the
	 * fragment. An upload failure or an islem false reply shows the toast "Bir sorun oluştu ve
	 * form gönderilemedi!".
	 */
	public void gonder(final String Sonuc1, final String Sonuc2, final String Sonuc3, final String Sonuc4, final String Sonuc5,
					   final String Sonuc6, final String Sonuc7, final String Sonuc8, final String Sonuc9, final String Sonuc10,
					   final String Sonuc11, final String Sonuc12, final String Sonuc13, final String Sonuc14, final String Sonuc15,
					   final String Sonuc16, final String Sonuc17, final String Sonuc18, final String Sonuc19, final String Sonuc20,
					   final String Sonuc21, final String Sonuc22, final String Sonuc23, final String Sonuc24, final String Sonuc25,
					   final String Sonuc26, final String Sonuc27, final String Sonuc28, final String Sonuc29, final String Sonuc30,
					   final String Sonuc31, final String Sonuc32,final String Sonuc33, final String Sonuc34, final String Sonuc35,
					   final String Sonuc36, final String Sonuc37, final String Sonuc38, final String Sonuc39, final String Sonuc40,
					   final String Sonuc41, final String Sonuc42, final String Sonuc43, final String Sonuc44, final String Sonuc45,
					   final String Sonuc46, final String Sonuc47, final String Sonuc48, final String Sonuc49, final String Sonuc50,
					   final String raporno, final String firma) {

		// The application context is captured on the calling thread because getActivity() may
		// return null once the fragment has detached while the upload is running. The toasts in
		// the thread use this captured context.
		final Context baglam = getActivity().getApplicationContext();
		Thread thr = new Thread() {

			@Override
			public void run() {

				// Creating a Toast needs a Looper on the current thread, otherwise Toast.makeText
				// throws. prepare gives this worker thread its own Looper before any toast call
				// below.
				Looper.prepare(); 

				HttpClient client = new DefaultHttpClient();
				// The 5000 ms limit applies to opening the connection. No socket read timeout is
				// set on these params, so waiting for a slow reply is not bounded by it.
				HttpConnectionParams.setConnectionTimeout(client.getParams(), 5000); //Timeout Limit
				HttpResponse response;
				
				// Starts as an empty object and is replaced by the first element of the reply
				// array. It is local to this run.
				JSONObject json = new JSONObject();
				
		    	try {
		    	
		    		
		    		HttpPost post = new HttpPost("https://reports.example/android/performans.php"); 
		    		// The body carries O1 to O50, then rapor_no, then firma. An empty EditText is
		    		// sent as a key with an empty value, not left out. A null firma, from a
		    		// missing lgn extra, goes into the pair as null.
		    		List<NameValuePair> parametreler = new ArrayList<NameValuePair>(2);

		    		parametreler.add(new BasicNameValuePair("O1", Sonuc1));
					parametreler.add(new BasicNameValuePair("O2", Sonuc2));
					parametreler.add(new BasicNameValuePair("O3", Sonuc3));
		    		parametreler.add(new BasicNameValuePair("O4", Sonuc4));
					parametreler.add(new BasicNameValuePair("O5", Sonuc5));
					parametreler.add(new BasicNameValuePair("O6", Sonuc6));
		    		parametreler.add(new BasicNameValuePair("O7", Sonuc7));
					parametreler.add(new BasicNameValuePair("O8", Sonuc8));
					parametreler.add(new BasicNameValuePair("O9", Sonuc9));
		    		parametreler.add(new BasicNameValuePair("O10", Sonuc10));
					parametreler.add(new BasicNameValuePair("O11", Sonuc11));
					parametreler.add(new BasicNameValuePair("O12", Sonuc12));
		    		parametreler.add(new BasicNameValuePair("O13", Sonuc13));
					parametreler.add(new BasicNameValuePair("O14", Sonuc14));
					parametreler.add(new BasicNameValuePair("O15", Sonuc15));
		    		parametreler.add(new BasicNameValuePair("O16", Sonuc16));
					parametreler.add(new BasicNameValuePair("O17", Sonuc17));
					parametreler.add(new BasicNameValuePair("O18", Sonuc18));
		    		parametreler.add(new BasicNameValuePair("O19", Sonuc19));
					parametreler.add(new BasicNameValuePair("O20", Sonuc20));
					parametreler.add(new BasicNameValuePair("O21", Sonuc21));
		    		parametreler.add(new BasicNameValuePair("O22", Sonuc22));
					parametreler.add(new BasicNameValuePair("O23", Sonuc23));
					parametreler.add(new BasicNameValuePair("O24", Sonuc24));
		    		parametreler.add(new BasicNameValuePair("O25", Sonuc25));
					parametreler.add(new BasicNameValuePair("O26", Sonuc26));
					parametreler.add(new BasicNameValuePair("O27", Sonuc27));
		    		parametreler.add(new BasicNameValuePair("O28", Sonuc28));
					parametreler.add(new BasicNameValuePair("O29", Sonuc29));
					parametreler.add(new BasicNameValuePair("O30", Sonuc30));
					parametreler.add(new BasicNameValuePair("O31", Sonuc31));
					parametreler.add(new BasicNameValuePair("O32", Sonuc32));
					parametreler.add(new BasicNameValuePair("O33", Sonuc33));
					parametreler.add(new BasicNameValuePair("O34", Sonuc34));
					parametreler.add(new BasicNameValuePair("O35", Sonuc35));
					parametreler.add(new BasicNameValuePair("O36", Sonuc36));
					parametreler.add(new BasicNameValuePair("O37", Sonuc37));
					parametreler.add(new BasicNameValuePair("O38", Sonuc38));
					parametreler.add(new BasicNameValuePair("O39", Sonuc39));
					parametreler.add(new BasicNameValuePair("O40", Sonuc40));
					parametreler.add(new BasicNameValuePair("O41", Sonuc41));
					parametreler.add(new BasicNameValuePair("O42", Sonuc42));
					parametreler.add(new BasicNameValuePair("O43", Sonuc43));
					parametreler.add(new BasicNameValuePair("O44", Sonuc44));
					parametreler.add(new BasicNameValuePair("O45", Sonuc45));
					parametreler.add(new BasicNameValuePair("O46", Sonuc46));
					parametreler.add(new BasicNameValuePair("O47", Sonuc47));
					parametreler.add(new BasicNameValuePair("O48", Sonuc48));
					parametreler.add(new BasicNameValuePair("O49", Sonuc49));
					parametreler.add(new BasicNameValuePair("O50", Sonuc50));
		    		parametreler.add(new BasicNameValuePair("rapor_no", raporno));
					parametreler.add(new BasicNameValuePair("firma", firma));

		    		// The charset is given explicitly, so the "✔" mark and Turkish characters are
		    		// percent-encoded from their UTF-8 bytes rather than the entity's default
		    		// charset.
		    		post.setEntity(new UrlEncodedFormEntity(parametreler,"UTF-8"));

		    		response = client.execute(post);
		    		
		    		if (response != null) {
		    			InputStream in = response.getEntity().getContent(); //Get the data in the entity

		                // The whole body is read line by line, with a newline added back after
		                // each line. If a read fails partway, the error is printed, the stream is
		                // still closed in finally, and the partial text goes on to the JSON parse.
		                // That parse usually throws into the outer catch.
		                BufferedReader reader = new BufferedReader(new InputStreamReader(in));
		                StringBuilder sb = new StringBuilder();

		                try {

		                    String satir;
		                    while ((satir = reader.readLine()) != null) {
		                        sb.append(satir + "\n");
		                    }
		                } catch (IOException e) {
		                    e.printStackTrace();
		                } finally {
		                    try {
		                        in.close();
		                    } catch (IOException e) {
		                        e.printStackTrace();
		                    }
		                }
				 
		    			String cevap=sb.toString();
		    			// The reply must be a JSON array whose first element is an object holding
		    			// "islem". For example, [{"islem":true}] ends with no message and
		    			// [{"islem":false}] reaches the failure toast call. [] does nothing at
		    			// all, and a bare object such as {"islem":true} throws JSONException into
		    			// the catch below.
		    			JSONArray Veriler = new JSONArray(cevap);
		                
		                if(Veriler.length()>0)
		                {
		                	json=Veriler.getJSONObject(0);

		                	// org.json's getBoolean also accepts the strings "true" and "false" in
		                	// any letter case. Any other value, or a missing key, throws.
		                	boolean d = json.getBoolean("islem");
		                	if(!d){
		                		Toast.makeText(baglam, "Bir sorun oluştu ve form gönderilemedi!", Toast.LENGTH_SHORT).show();
		                	}
		                }
		    		}
		    		
		    	}catch (Exception ex) {
		            // Every failure in this block lands here: connection errors, timeouts, bad
		            // JSON, and a missing or non-boolean "islem". Each one is written to the log
		            // and shows the toast "Bir sorun oluştu ve form gönderilemedi!".
		            Log.e("Try-Catch Hatası:","Hata: " + ex);	
		            Toast.makeText(baglam, "Bir sorun oluştu ve form gönderilemedi!", Toast.LENGTH_SHORT).show();
		        }
		    	
		    	// Runs after both the normal path and the catch, releasing this client's
		    	// connections. Each upload builds its own client, so nothing is shared between
		    	// calls.
		    	client.getConnectionManager().shutdown();
		    	Looper.myLooper().quit();
		    	Looper.loop(); //Loop in the message queue
		    }
		    };
		    
		    // Each call starts its own independent thread. Two quick taps post the form twice, and
		    // the posts are neither ordered nor cancelled.
		    thr.start();	
	}

	/**
	 * Because the subscription is sticky, registering in onStart at once delivers the last
	 * MessageEvent posted, even one posted before this fragment existed. ThreadMode.MAIN runs
	 * setText on the UI thread. Registration happens after onCreateView, so reportNoField is
	 * already bound when this runs.
	 */
	@Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
	public void onEvent(MessageEvent data) {
		reportNoField.setText(data.getData());
	}

	@Override
	public void onStart() {
		super.onStart();
		// Registering here and unregistering in onStop limits delivery to the started state.
		// EventBus throws if the same subscriber registers twice, so the two calls must stay
		// paired. The sticky event is delivered during this call, before the database refill
		// below.
		EventBus.getDefault().register(this);
		if (kayitYuklendi) return;
		kayitYuklendi = true;
		try{
			DbPerformans db=new DbPerformans(getActivity().getApplicationContext());

			// Values come back under the keys "O1" to "O50". A missing key gives null, which
			// setText shows as empty text. If the lookup throws or returns null, the exception
			// lands in the catch and shows the "Kayıt bulunamadı!" toast. Any fields set before
			// the failure keep their new text.
			HashMap<String,String> map=db.cihazcek2(rap);

			resultField1.setText(map.get("O1"));
			resultField2.setText(map.get("O2"));
			resultField3.setText(map.get("O3"));
			resultField4.setText(map.get("O4"));
			resultField5.setText(map.get("O5"));
			resultField6.setText(map.get("O6"));
			resultField7.setText(map.get("O7"));
			resultField8.setText(map.get("O8"));
			resultField9.setText(map.get("O9"));
			resultField10.setText(map.get("O10"));
			resultField11.setText(map.get("O11"));
			resultField12.setText(map.get("O12"));
			resultField13.setText(map.get("O13"));
			resultField14.setText(map.get("O14"));
			resultField15.setText(map.get("O15"));
			resultField16.setText(map.get("O16"));
			resultField17.setText(map.get("O17"));
			resultField18.setText(map.get("O18"));
			resultField19.setText(map.get("O19"));
			resultField20.setText(map.get("O20"));
			resultField21.setText(map.get("O21"));
			resultField22.setText(map.get("O22"));
			resultField23.setText(map.get("O23"));
			resultField24.setText(map.get("O24"));
			resultField25.setText(map.get("O25"));
			resultField26.setText(map.get("O26"));
			resultField27.setText(map.get("O27"));
			resultField28.setText(map.get("O28"));
			resultField29.setText(map.get("O29"));
			resultField30.setText(map.get("O30"));
			resultField31.setText(map.get("O31"));
			resultField32.setText(map.get("O32"));
			resultField33.setText(map.get("O33"));
			resultField34.setText(map.get("O34"));
			resultField35.setText(map.get("O35"));
			resultField36.setText(map.get("O36"));
			resultField37.setText(map.get("O37"));
			resultField38.setText(map.get("O38"));
			resultField39.setText(map.get("O39"));
			resultField40.setText(map.get("O40"));
			resultField41.setText(map.get("O41"));
			resultField42.setText(map.get("O42"));
			resultField43.setText(map.get("O43"));
			resultField44.setText(map.get("O44"));
			resultField45.setText(map.get("O45"));
			resultField46.setText(map.get("O46"));
			resultField47.setText(map.get("O47"));
			resultField48.setText(map.get("O48"));
			resultField49.setText(map.get("O49"));
			resultField50.setText(map.get("O50"));


		} catch (Exception e){
			// Runs on the main thread while the fragment is started, so the toast can use the
			// activity directly.
			Toast.makeText(getActivity(), "Kayıt bulunamadı!", Toast.LENGTH_SHORT).show();
			e.printStackTrace();
		}

	}

	@Override
	public void onStop() {
		super.onStop();
		// Paired with the register call in onStart. After this, the sticky report-number event no
		// longer reaches the fragment until it starts again.
		EventBus.getDefault().unregister(this);
		if (kayitYuklendi) return;
		try{
			DbPerformans db=new DbPerformans(getActivity().getApplicationContext());

			HashMap<String,String> map=db.cihazcek2(rap);

			resultField1.setText(map.get("O1"));
			resultField2.setText(map.get("O2"));
			resultField3.setText(map.get("O3"));
			resultField4.setText(map.get("O4"));
			resultField5.setText(map.get("O5"));
			resultField6.setText(map.get("O6"));
			resultField7.setText(map.get("O7"));
			resultField8.setText(map.get("O8"));
			resultField9.setText(map.get("O9"));
			resultField10.setText(map.get("O10"));
			resultField11.setText(map.get("O11"));
			resultField12.setText(map.get("O12"));
			resultField13.setText(map.get("O13"));
			resultField14.setText(map.get("O14"));
			resultField15.setText(map.get("O15"));
			resultField16.setText(map.get("O16"));
			resultField17.setText(map.get("O17"));
			resultField18.setText(map.get("O18"));
			resultField19.setText(map.get("O19"));
			resultField20.setText(map.get("O20"));
			resultField21.setText(map.get("O21"));
			resultField22.setText(map.get("O22"));
			resultField23.setText(map.get("O23"));
			resultField24.setText(map.get("O24"));
			resultField25.setText(map.get("O25"));
			resultField26.setText(map.get("O26"));
			resultField27.setText(map.get("O27"));
			resultField28.setText(map.get("O28"));
			resultField29.setText(map.get("O29"));
			resultField30.setText(map.get("O30"));
			resultField31.setText(map.get("O31"));
			resultField32.setText(map.get("O32"));
			resultField33.setText(map.get("O33"));
			resultField34.setText(map.get("O34"));
			resultField35.setText(map.get("O35"));
			resultField36.setText(map.get("O36"));
			resultField37.setText(map.get("O37"));
			resultField38.setText(map.get("O38"));
			resultField39.setText(map.get("O39"));
			resultField40.setText(map.get("O40"));
			resultField41.setText(map.get("O41"));
			resultField42.setText(map.get("O42"));
			resultField43.setText(map.get("O43"));
			resultField44.setText(map.get("O44"));
			resultField45.setText(map.get("O45"));
			resultField46.setText(map.get("O46"));
			resultField47.setText(map.get("O47"));
			resultField48.setText(map.get("O48"));
			resultField49.setText(map.get("O49"));
			resultField50.setText(map.get("O50"));


		} catch (Exception e){
			Toast.makeText(getActivity(), "Kayıt bulunamadı!", Toast.LENGTH_SHORT).show();
			e.printStackTrace();
		}

	}
}
