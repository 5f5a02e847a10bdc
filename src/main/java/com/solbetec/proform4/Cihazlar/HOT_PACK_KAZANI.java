/*
 * Shows a 50-field form backed by layout z_hot_pack_kazani, saves it to local storage through
 * DbPerformans and posts the same values to a remote PHP endpoint. Eight radio groups write a
 * check mark or "X" into fields 11 to 18, both when the view is built and whenever a selection
 * changes. onStart fills the fields once from the row that DbPerformans.cihazcek2 returns for the
 * report key taken from the host activity's intent. A sticky EventBus MessageEvent, received while
 * the fragment is started, sets the report number field. The save button reads every field,
 * inserts a local row, confirms with a toast, then calls gonder, which uploads on a background
 * thread and reports failure by toast.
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
 * Fragment whose only state beyond its views is the intent data and a one-shot load flag. All work
 * runs on the main thread except the HTTP upload started by gonder.
 */
public class HOT_PACK_KAZANI extends Fragment {

  /**
   * Bound to R.id.button8 in onCreateView; its click handler runs the local save and then the
   * upload.
   */
  Button saveButton;
  /**
   * Intent extra "k_id", or 0 when the extra is absent. It is stored as the last argument of
   * cihazEkle but is not sent to the server.
   */
  int k_id;
  /**
   * Starts false and is set true by the first onStart, before the database read is tried. The flag
   * lives on the fragment instance, not the view, so a newly inflated view is not refilled by a
   * later onStart.
   */
  boolean kayitYuklendi;
  /**
   * Intent extra "lgn". It is passed to gonder as the "firma" form field.
   */
  String lgn;
  /**
   * Intent extra "rap", used only as the lookup key for cihazcek2. The click handler declares its
   * own local rap from the report number field, so this field does not change what gets saved.
   */
  String rap;
  /**
   * testItemNInput maps to R.id.editTextN for N from 1 to 50, and to form key "O" + N in storage
   * and in the upload. reportNoInput is R.id.editText51 and is never loaded from the stored row.
   */
  EditText testItem1Input, testItem2Input, testItem3Input, testItem4Input, testItem5Input, testItem6Input, testItem7Input, testItem8Input, testItem9Input, testItem10Input,
          testItem11Input, testItem12Input, testItem13Input, testItem14Input, testItem15Input, testItem16Input, testItem17Input, testItem18Input, testItem19Input,
          testItem20Input, testItem21Input, testItem22Input, testItem23Input, testItem24Input, testItem25Input, testItem26Input, testItem27Input, testItem28Input,
          testItem29Input, testItem30Input, testItem31Input, testItem32Input, testItem33Input, testItem34Input, testItem35Input, testItem36Input, testItem37Input,
          testItem38Input, testItem39Input, testItem40Input, testItem41Input, testItem42Input, testItem43Input, testItem44Input, testItem45Input, testItem46Input,
          testItem47Input, testItem48Input, testItem49Input, testItem50Input,
          reportNoInput;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {

    // attachToRoot is false because the Fragment framework adds the returned view to the container
    // itself.
    View rootView = inflater.inflate(R.layout.z_hot_pack_kazani, container, false);
    // Group k (1 to 8) drives testItem(10 + k)Input, so group 1 fills field 11 and group 8 fills
    // field 18.
    RadioGroup group1 = rootView.findViewById(R.id.radioGroup1);
    RadioGroup group2 = rootView.findViewById(R.id.radioGroup2);
    RadioGroup group3 = rootView.findViewById(R.id.radioGroup3);
    RadioGroup group4 = rootView.findViewById(R.id.radioGroup4);
    RadioGroup group5 = rootView.findViewById(R.id.radioGroup5);
    RadioGroup group6 = rootView.findViewById(R.id.radioGroup6);
    RadioGroup group7 = rootView.findViewById(R.id.radioGroup7);
    RadioGroup group8 = rootView.findViewById(R.id.radioGroup8);

    // Holds the report number; it is written only by onEvent and by the user, and read on save.
    reportNoInput = (EditText) rootView.findViewById(R.id.editText51);
    // Each field must be bound before the radio syncing below, which writes into fields 11 to 18.
    testItem1Input = (EditText) rootView.findViewById(R.id.editText1);
    testItem2Input = (EditText) rootView.findViewById(R.id.editText2);
    testItem3Input = (EditText) rootView.findViewById(R.id.editText3);
    testItem4Input = (EditText) rootView.findViewById(R.id.editText4);
    testItem5Input = (EditText) rootView.findViewById(R.id.editText5);
    testItem6Input = (EditText) rootView.findViewById(R.id.editText6);
    testItem7Input = (EditText) rootView.findViewById(R.id.editText7);
    testItem8Input = (EditText) rootView.findViewById(R.id.editText8);
    testItem9Input = (EditText) rootView.findViewById(R.id.editText9);
    testItem10Input = (EditText) rootView.findViewById(R.id.editText10);
    testItem11Input = (EditText) rootView.findViewById(R.id.editText11);
    testItem12Input = (EditText) rootView.findViewById(R.id.editText12);
    testItem13Input = (EditText) rootView.findViewById(R.id.editText13);
    testItem14Input = (EditText) rootView.findViewById(R.id.editText14);
    testItem15Input = (EditText) rootView.findViewById(R.id.editText15);
    testItem16Input = (EditText) rootView.findViewById(R.id.editText16);
    testItem17Input = (EditText) rootView.findViewById(R.id.editText17);
    testItem18Input = (EditText) rootView.findViewById(R.id.editText18);
    testItem19Input = (EditText) rootView.findViewById(R.id.editText19);
    testItem20Input = (EditText) rootView.findViewById(R.id.editText20);
    testItem21Input = (EditText) rootView.findViewById(R.id.editText21);
    testItem22Input = (EditText) rootView.findViewById(R.id.editText22);
    testItem23Input = (EditText) rootView.findViewById(R.id.editText23);
    testItem24Input = (EditText) rootView.findViewById(R.id.editText24);
    testItem25Input = (EditText) rootView.findViewById(R.id.editText25);
    testItem26Input = (EditText) rootView.findViewById(R.id.editText26);
    testItem27Input = (EditText) rootView.findViewById(R.id.editText27);
    testItem28Input = (EditText) rootView.findViewById(R.id.editText28);
    testItem29Input = (EditText) rootView.findViewById(R.id.editText29);
    testItem30Input = (EditText) rootView.findViewById(R.id.editText30);
    testItem31Input = (EditText) rootView.findViewById(R.id.editText31);
    testItem32Input = (EditText) rootView.findViewById(R.id.editText32);
    testItem33Input = (EditText) rootView.findViewById(R.id.editText33);
    testItem34Input = (EditText) rootView.findViewById(R.id.editText34);
    testItem35Input = (EditText) rootView.findViewById(R.id.editText35);
    testItem36Input = (EditText) rootView.findViewById(R.id.editText36);
    testItem37Input = (EditText) rootView.findViewById(R.id.editText37);
    testItem38Input = (EditText) rootView.findViewById(R.id.editText38);
    testItem39Input = (EditText) rootView.findViewById(R.id.editText39);
    testItem40Input = (EditText) rootView.findViewById(R.id.editText40);
    testItem41Input = (EditText) rootView.findViewById(R.id.editText41);
    testItem42Input = (EditText) rootView.findViewById(R.id.editText42);
    testItem43Input = (EditText) rootView.findViewById(R.id.editText43);
    testItem44Input = (EditText) rootView.findViewById(R.id.editText44);
    testItem45Input = (EditText) rootView.findViewById(R.id.editText45);
    testItem46Input = (EditText) rootView.findViewById(R.id.editText46);
    testItem47Input = (EditText) rootView.findViewById(R.id.editText47);
    testItem48Input = (EditText) rootView.findViewById(R.id.editText48);
    testItem49Input = (EditText) rootView.findViewById(R.id.editText49);
    testItem50Input = (EditText) rootView.findViewById(R.id.editText50);



    // Copies any selection the layout already has into the linked field, because a change listener
    // added later does not fire for it. A group with nothing checked returns -1, which matches no
    // case, so the field is left as it is.
    int selectedId = group1.getCheckedRadioButtonId();
    // The pass button (gecti) writes a heavy check mark and the fail button (kaldi) writes "X".
    // Any other id leaves the text unchanged.
    switch (selectedId) {
      case R.id.gecti1: {
        testItem11Input.setText("\u2714");
        break;
      }
      case R.id.kaldi1: {
        testItem11Input.setText("X");
        break;
      }
    }

    int selectedId2 = group2.getCheckedRadioButtonId();
    switch (selectedId2) {
      case R.id.gecti2: {
        testItem12Input.setText("\u2714");
        break;
      }
      case R.id.kaldi2: {
        testItem12Input.setText("X");
        break;
      }
    }

    int selectedId3 = group3.getCheckedRadioButtonId();
    switch (selectedId3) {
      case R.id.gecti3: {
        testItem13Input.setText("\u2714");
        break;
      }
      case R.id.kaldi3: {
        testItem13Input.setText("X");
        break;
      }
    }

    int selectedId4 = group4.getCheckedRadioButtonId();
    switch (selectedId4) {
      case R.id.gecti4: {
        testItem14Input.setText("\u2714");
        break;
      }
      case R.id.kaldi4: {
        testItem14Input.setText("X");
        break;
      }

    }

    int selectedId5 = group5.getCheckedRadioButtonId();
    switch (selectedId5) {
      case R.id.gecti5: {
        testItem15Input.setText("\u2714");
        break;
      }
      case R.id.kaldi5: {
        testItem15Input.setText("X");
        break;
      }
    }

    int selectedId6 = group6.getCheckedRadioButtonId();
    switch (selectedId6) {

      case R.id.gecti6: {
        testItem16Input.setText("\u2714");
        break;
      }

      case R.id.kaldi6: {
        testItem16Input.setText("X");
        break;
      }

    }
    int selectedId7 = group7.getCheckedRadioButtonId();
    switch (selectedId7) {
      case R.id.gecti7: {
        testItem17Input.setText("\u2714");
        break;
      }
      case R.id.kaldi7: {
        testItem17Input.setText("X");
        break;
      }
    }

    int selectedId8 = group8.getCheckedRadioButtonId();
    switch (selectedId8) {
      case R.id.gecti8: {
        testItem18Input.setText("\u2714");
        break;
      }
      case R.id.kaldi8: {
        testItem18Input.setText("X");
        break;
      }
    }

    // getActivity() is non-null here because onCreateView runs while the fragment is attached.
    Intent intent = getActivity().getIntent();
    lgn = intent.getStringExtra("lgn");
    // With no "k_id" extra the default 0 is used, so local rows may be saved with key 0.
    k_id = intent.getIntExtra("k_id", 0);
    // Read now but used only in onStart. Since onCreateView runs before onStart, the first load
    // sees this value.
    rap = intent.getStringExtra("rap");

    // The listener holds the fragment's field references, so each click reads whatever the fields
    // contain at that moment, including text loaded by onStart.
    saveButton = (Button) rootView.findViewById(R.id.button8);
    saveButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {

        // This local shadows the rap field. The value saved and uploaded as the report number is
        // what is typed in reportNoInput, not the intent extra used for loading.
        String rap = reportNoInput.getText().toString();
        // O1 to O50 are read in field order. cihazEkle takes them by position, so reordering them
        // changes which column each value lands in.
        String O1 = testItem1Input.getText().toString();
        String O2 = testItem2Input.getText().toString();
        String O3 = testItem3Input.getText().toString();
        String O4 = testItem4Input.getText().toString();
        String O5 = testItem5Input.getText().toString();
        String O6 = testItem6Input.getText().toString();
        String O7 = testItem7Input.getText().toString();
        String O8 = testItem8Input.getText().toString();
        String O9 = testItem9Input.getText().toString();
        String O10 = testItem10Input.getText().toString();
        String O11 = testItem11Input.getText().toString();
        String O12 = testItem12Input.getText().toString();
        String O13 = testItem13Input.getText().toString();
        String O14 = testItem14Input.getText().toString();
        String O15 = testItem15Input.getText().toString();
        String O16 = testItem16Input.getText().toString();
        String O17 = testItem17Input.getText().toString();
        String O18 = testItem18Input.getText().toString();
        String O19 = testItem19Input.getText().toString();
        String O20 = testItem20Input.getText().toString();
        String O21 = testItem21Input.getText().toString();
        String O22 = testItem22Input.getText().toString();
        String O23 = testItem23Input.getText().toString();
        String O24 = testItem24Input.getText().toString();
        String O25 = testItem25Input.getText().toString();
        String O26 = testItem26Input.getText().toString();
        String O27 = testItem27Input.getText().toString();
        String O28 = testItem28Input.getText().toString();
        String O29 = testItem29Input.getText().toString();
        String O30 = testItem30Input.getText().toString();
        String O31 = testItem31Input.getText().toString();
        String O32 = testItem32Input.getText().toString();
        String O33 = testItem33Input.getText().toString();
        String O34 = testItem34Input.getText().toString();
        String O35 = testItem35Input.getText().toString();
        String O36 = testItem36Input.getText().toString();
        String O37 = testItem37Input.getText().toString();
        String O38 = testItem38Input.getText().toString();
        String O39 = testItem39Input.getText().toString();
        String O40 = testItem40Input.getText().toString();
        String O41 = testItem41Input.getText().toString();
        String O42 = testItem42Input.getText().toString();
        String O43 = testItem43Input.getText().toString();
        String O44 = testItem44Input.getText().toString();
        String O45 = testItem45Input.getText().toString();
        String O46 = testItem46Input.getText().toString();
        String O47 = testItem47Input.getText().toString();
        String O48 = testItem48Input.getText().toString();
        String O49 = testItem49Input.getText().toString();
        String O50 = testItem50Input.getText().toString();



        // A new helper opens on every click and is closed straight after the insert, so no
        // database handle outlives the click.
        DbPerformans veri = new DbPerformans(getActivity().getApplicationContext());
        // Arguments are the 50 values, then the report number text, then k_id. This call runs on
        // the main thread, so the upload only starts once the insert returns.
        veri.cihazEkle(O1, O2, O3, O4, O5, O6, O7, O8, O9, O10, O11, O12, O13, O14, O15, O16, O17, O18, O19, O20, O21, O22, O23, O24, O25, O26, O27, O28, O29, O30, O31, O32, O33, O34, O35, O36, O37, O38, O39, O40, O41, O42, O43, O44, O45, O46, O47, O48, O49, O50, rap, k_id);
        // Closing before gonder is fine because the upload never touches the database.
        veri.close();
        // This confirms only the local insert. An upload failure or an islem false reply shows the
        // toast "Bir sorun oluştu ve form gönderilemedi!".
        Toast.makeText(getActivity().getApplicationContext(), "Başarıyla Eklendi.", Toast.LENGTH_LONG).show();
        // The fields are read a second time instead of using O1 to O50. The same main-thread code
        // reads them with nothing in between that edits them, so the values match the local
        // insert. The last two arguments become rapor_no and firma.
        gonder(testItem1Input.getText().toString(), testItem2Input.getText().toString(), testItem3Input.getText().toString(), testItem4Input.getText().toString(), testItem5Input.getText().toString(), testItem6Input.getText().toString(), testItem7Input.getText().toString(), testItem8Input.getText().toString(), testItem9Input.getText().toString(), testItem10Input.getText().toString(), testItem11Input.getText().toString(), testItem12Input.getText().toString(), testItem13Input.getText().toString(),
                testItem14Input.getText().toString(), testItem15Input.getText().toString(), testItem16Input.getText().toString(), testItem17Input.getText().toString(), testItem18Input.getText().toString(), testItem19Input.getText().toString(), testItem20Input.getText().toString(), testItem21Input.getText().toString(), testItem22Input.getText().toString(), testItem23Input.getText().toString(),
                testItem24Input.getText().toString(), testItem25Input.getText().toString(), testItem26Input.getText().toString(), testItem27Input.getText().toString(), testItem28Input.getText().toString(), testItem29Input.getText().toString(), testItem30Input.getText().toString(), testItem31Input.getText().toString(), testItem32Input.getText().toString(), testItem33Input.getText().toString(), testItem34Input.getText().toString(),
                testItem35Input.getText().toString(), testItem36Input.getText().toString(), testItem37Input.getText().toString(), testItem38Input.getText().toString(), testItem39Input.getText().toString(), testItem40Input.getText().toString(), testItem41Input.getText().toString(), testItem42Input.getText().toString(), testItem43Input.getText().toString(), testItem44Input.getText().toString(), testItem45Input.getText().toString(), testItem46Input.getText().toString(), testItem47Input.getText().toString(), testItem48Input.getText().toString(), testItem49Input.getText().toString(), testItem50Input.getText().toString(),
                reportNoInput.getText().toString(), lgn);
      }
    });

    // These listeners keep fields 11 to 18 in step with later taps, using the same mark-or-X rule
    // as the first pass above. Clearing a group reports -1, which leaves the field's last mark in
    // place.
    group1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

      @Override
      public void onCheckedChanged(RadioGroup group1, int selectedId) {
        // find which radio button is selected
        switch (selectedId) {
          // A pass here (group 1) gives field 11 the check mark, so O11 is saved and uploaded as
          // that character.
          case R.id.gecti1: {
            testItem11Input.setText("\u2714");
            break;
          }
          case R.id.kaldi1: {
            testItem11Input.setText("X");
            break;
          }
        }
      }
    });


    // Group 2 drives field 12 (O12).
    group2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {


      @Override
      public void onCheckedChanged(RadioGroup group2, int selectedId2) {
        // find which radio button is selected
        switch (selectedId2) {
          case R.id.gecti2: {
            testItem12Input.setText("\u2714");
            break;
          }

          case R.id.kaldi2: {
            testItem12Input.setText("X");
            break;
          }

        }
      }
    });

    // Group 3 drives field 13 (O13).
    group3.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {


      @Override
      public void onCheckedChanged(RadioGroup group3, int selectedId3) {
        // find which radio button is selected
        switch (selectedId3) {
          case R.id.gecti3: {
            testItem13Input.setText("\u2714");
            break;
          }

          case R.id.kaldi3: {
            testItem13Input.setText("X");
            break;
          }

        }
      }
    });

    // Group 4 drives field 14 (O14).
    group4.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

      @Override
      public void onCheckedChanged(RadioGroup group4, int selectedId4) {
        // find which radio button is selected
        switch (selectedId4) {
          case R.id.gecti4: {
            testItem14Input.setText("\u2714");
            break;
          }

          case R.id.kaldi4: {
            testItem14Input.setText("X");
            break;
          }

        }
      }
    });

    // Group 5 drives field 15 (O15).
    group5.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

      @Override
      public void onCheckedChanged(RadioGroup group5, int selectedId5) {
        // find which radio button is selected
        switch (selectedId5) {
          case R.id.gecti5: {
            testItem15Input.setText("\u2714");
            break;
          }

          case R.id.kaldi5: {
            testItem15Input.setText("X");
            break;
          }

        }
      }
    });

    // Group 6 drives field 16 (O16).
    group6.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

      @Override
      public void onCheckedChanged(RadioGroup group6, int selectedId6) {
        // find which radio button is selected
        switch (selectedId6) {

          case R.id.gecti6: {
            testItem16Input.setText("\u2714");
            break;
          }

          case R.id.kaldi6: {
            testItem16Input.setText("X");
            break;
          }

        }
      }
    });


    // Group 7 drives field 17 (O17).
    group7.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

      @Override
      public void onCheckedChanged(RadioGroup group7, int selectedId7) {
        // find which radio button is selected
        switch (selectedId7) {

          case R.id.gecti7: {
            testItem17Input.setText("\u2714");
            break;
          }

          case R.id.kaldi7: {
            testItem17Input.setText("X");
            break;
          }

        }
      }
    });

    // Group 8 drives field 18 (O18).
    group8.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

      @Override
      public void onCheckedChanged(RadioGroup group8, int selectedId8) {
        // find which radio button is selected
        switch (selectedId8) {

          case R.id.gecti8: {
            testItem18Input.setText("\u2714");
            break;
          }

          case R.id.kaldi8: {
            testItem18Input.setText("X");
            break;
          }

        }
      }
    });

    // The radio listeners stay attached to this view and write into the fields bound above for as
    // long as it exists.
    return rootView;
  }

  /**
   * Sends the 50 values plus the report number and the firm value as one URL-encoded POST on a new
   * thread and returns at once. The outcome is shown only by a failure toast; nothing is returned
   * and nothing is written back to the fragment or the database.
   */
  public void gonder(final String o1, final String o2, final String o3, final String o4, final String o5, final String o6, final String o7, final String o8, final String o9, final String o10, final String o11, final String o12, String o13, String o14, String o15, String o16, String o17, String o18, String o19, String o20, String o21, String o22, String o23, String o24, String o25, String o26, String o27, String o28, String o29, String o30, String o31, String o32, String o33, String o34, String o35, String o36, String o37, String o38, String o39, String o40, String o41, String o42, String o43, String o44, String o45, String o46, String o47, String o48, String o49, String o50, String rapor_no, String firma) {

    // The application context is taken here, on the calling thread, because the worker may still
    // be running after the fragment detaches and getActivity() would then return null.
    final Context baglam = getActivity().getApplicationContext();
    // A plain Thread keeps the blocking HTTP call off the main thread. Each call starts its own
    // thread, so two quick clicks send two posts.
    new Thread() {
      @Override
      public void run() {
        // Toast.show needs a Looper on the thread that calls it. Preparing one here lets the
        // failure toasts below be shown from this worker.
        Looper.prepare(); //For Preparing Message Pool for the child Thread
        // A new client is made for each upload and is never reused, so no connection state is
        // shared between calls.
        HttpClient client = new DefaultHttpClient();
        // The 5000 ms limit covers only setting up the connection. No socket read timeout is set
        // here, so a server that accepts but stalls can keep this thread waiting.
        HttpConnectionParams.setConnectionTimeout(client.getParams(), 5000); //Timeout Limit
        HttpResponse response;

        try {
          // Every form field goes in one request body, since the entity replaces anything set
          // before.
          HttpPost post = new HttpPost("https://reports.example/android/performans.php");
          // The capacity of 2 is only a starting size; the list grows to the 52 pairs added below.
          List<NameValuePair> eklenecekler = new ArrayList<NameValuePair>(2);
          // Each parameter is paired by position with a server field name. For example, the 8th
          // argument (o8) is sent as "O8" and the 14th (o14) as "O14".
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
          // rapor_no carries the report number text from reportNoInput.
          eklenecekler.add(new BasicNameValuePair("rapor_no", rapor_no));
          // firma carries lgn from the intent.
          eklenecekler.add(new BasicNameValuePair("firma", firma));
          // Values are percent-encoded as UTF-8, so the check mark written by the radio groups
          // reaches the server as its UTF-8 bytes.
          post.setEntity(new UrlEncodedFormEntity(eklenecekler, "UTF-8"));
          // Blocks until response headers arrive or an exception is thrown. A non-200 status is
          // not checked, so an error page flows into the JSON parse below and fails there.
          response = client.execute(post);

          // A thrown exception skips this block and goes straight to the catch, so both a reply
          // that reports failure and a failed send end in the same toast.
          if (response != null) {
            // The stream is read fully and then closed in the finally below, which frees the
            // connection even when a read fails partway.
            InputStream in = response.getEntity().getContent(); //Get the data in the entity
            // InputStreamReader uses the platform default charset here, so non-ASCII text in the
            // reply is decoded with that charset.
            BufferedReader reader = new BufferedReader(new InputStreamReader(in));
            StringBuilder sb = new StringBuilder();
            String satirlar;

            try {
              // Each line is appended with a trailing newline. The JSON parser ignores the extra
              // whitespace, so multi-line replies still parse.
              while ((satirlar = reader.readLine()) != null) {
                sb.append(satirlar + "\n");
              }
            } catch (IOException e) {
              e.printStackTrace();
            } finally {
              // A failure to close is only printed and does not stop the parse that follows.
              try {
                in.close();
              } catch (IOException e) {
                e.printStackTrace();
              }
            }

            // If the read failed partway, sb holds only part of the body, and the parse below
            // usually throws into the outer catch.
            String html = sb.toString();
            // The reply must be a JSON array. A bare object, an empty body or HTML throws
            // JSONException, which ends in the failure toast.
            JSONArray parcala = new JSONArray(html);
            // An empty array "[]" shows no toast at all and is treated like success.
            if (parcala.length() > 0) {
              // Only the first element counts. For example, [{"islem":true}] shows nothing and
              // [{"islem":false}] shows the failure toast. A missing or non-boolean "islem" throws
              // JSONException and also reaches the failure toast through the catch.
              if(!parcala.getJSONObject(0).getBoolean("islem")){
                Toast.makeText(baglam, "Bir sorun oluştu ve form gönderilemedi!", Toast.LENGTH_SHORT).show();
              }
            }

          }
        } catch (Exception e) {
          // Network, timeout, encoding and JSON failures all land here. They are logged and the
          // failure toast is shown.
          Log.e("Try-Catch Hatası:", "Hata: " + e);
          // Uses the application context captured before the thread started, which still works
          // after the fragment has gone.
          Toast.makeText(baglam, "Bir sorun oluştu ve form gönderilemedi!", Toast.LENGTH_SHORT).show();
        }
        // quitSafely must run before loop. The toast messages already queued are then handled, and
        // loop returns once they are done instead of blocking forever, so the thread can end.
        Looper.myLooper().quitSafely();
        // Handles the messages queued by any toast above, then returns because quitSafely was
        // already called.
        Looper.loop(); //Loop in the message queue
      }
    }.start();
  }


  // Called when a MessageEvent is posted, on the main thread
  @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
  public void onEvent(MessageEvent event) {
    // Because the subscription is sticky, the most recent MessageEvent posted before register is
    // delivered as soon as onStart registers. The report number field is therefore set even when
    // the event came before this fragment started.
    reportNoInput.setText(event.getData());
  }

  @Override
  public void onStart() {
    super.onStart();
    // Registering on every start pairs with the unregister in onStop, so events arrive only
    // between those two calls. It comes before the early return so later starts still subscribe.
    EventBus.getDefault().register(this);
    // Later starts, such as returning from the background, skip the reload so edits made since the
    // first load are not overwritten.
    if (kayitYuklendi) return;
    // Set before the read, so even a failed lookup is never retried on later starts.
    kayitYuklendi = true;
    try {
      // A new helper is opened for this read and is not closed in this method.
      DbPerformans veri = new DbPerformans(getActivity().getApplicationContext());
      // The lookup key is the rap extra from the intent. If this throws or returns null, the next
      // line throws and the catch shows the "record not found" toast.
      HashMap<String,String> row = veri.cihazcek2(rap);
      // HashMap.get returns null for a missing key, and setText(null) shows an empty field, so
      // absent columns clear the field rather than fail.
      testItem1Input.setText(row.get("O1"));
      testItem2Input.setText(row.get("O2"));
      testItem3Input.setText(row.get("O3"));
      testItem4Input.setText(row.get("O4"));
      testItem5Input.setText(row.get("O5"));
      testItem6Input.setText(row.get("O6"));
      testItem7Input.setText(row.get("O7"));
      testItem8Input.setText(row.get("O8"));
      testItem9Input.setText(row.get("O9"));
      testItem10Input.setText(row.get("O10"));
      // Fields 11 to 18 are overwritten here with stored values. These loaded marks replace the
      // ones onCreateView copied from the radio groups, even though the groups themselves stay as
      // they are.
      testItem11Input.setText(row.get("O11"));
      testItem12Input.setText(row.get("O12"));
      testItem13Input.setText(row.get("O13"));
      testItem14Input.setText(row.get("O14"));
      testItem15Input.setText(row.get("O15"));
      testItem16Input.setText(row.get("O16"));
      testItem17Input.setText(row.get("O17"));
      testItem18Input.setText(row.get("O18"));
      testItem19Input.setText(row.get("O19"));
      testItem20Input.setText(row.get("O20"));
      testItem21Input.setText(row.get("O21"));
      testItem22Input.setText(row.get("O22"));
      testItem23Input.setText(row.get("O23"));
      testItem24Input.setText(row.get("O24"));
      testItem25Input.setText(row.get("O25"));
      testItem26Input.setText(row.get("O26"));
      testItem27Input.setText(row.get("O27"));
      testItem28Input.setText(row.get("O28"));
      testItem29Input.setText(row.get("O29"));
      testItem30Input.setText(row.get("O30"));
      testItem31Input.setText(row.get("O31"));
      testItem32Input.setText(row.get("O32"));
      testItem33Input.setText(row.get("O33"));
      testItem34Input.setText(row.get("O34"));
      testItem35Input.setText(row.get("O35"));
      testItem36Input.setText(row.get("O36"));
      testItem37Input.setText(row.get("O37"));
      testItem38Input.setText(row.get("O38"));
      testItem39Input.setText(row.get("O39"));
      testItem40Input.setText(row.get("O40"));
      testItem41Input.setText(row.get("O41"));
      testItem42Input.setText(row.get("O42"));
      testItem43Input.setText(row.get("O43"));
      testItem44Input.setText(row.get("O44"));
      testItem45Input.setText(row.get("O45"));
      testItem46Input.setText(row.get("O46"));
      testItem47Input.setText(row.get("O47"));
      testItem48Input.setText(row.get("O48"));
      testItem49Input.setText(row.get("O49"));
      testItem50Input.setText(row.get("O50"));
    }

    catch(Exception e)
    {
      // Keys present before the failure stay filled; later fields keep their current text.
      // getActivity() is non-null here because onStart runs while the fragment is attached.
      Toast.makeText(getActivity(), "Kayıt bulunamadı!", Toast.LENGTH_SHORT).show();
      e.printStackTrace();
    }
  }

  /**
   * Unregisters from EventBus. The fields are reloaded from the stored row only if onStart has not
   * loaded it, so text that was shown but never saved is kept.
   */
  @Override
  public void onStop() {
    super.onStop();
    // Must pair with the register in onStart. A sticky event posted while stopped is delivered on
    // the next start.
    EventBus.getDefault().unregister(this);
    // onStart sets this flag on its first run, before onStop can be reached, so this check decides
    // whether the block below runs.
    if (kayitYuklendi) return;
    try {
      DbPerformans veri = new DbPerformans(getActivity().getApplicationContext());
      // Same lookup as in onStart, using the rap key from the intent, not the typed report number.
      HashMap<String,String> row = veri.cihazcek2(rap);
      testItem1Input.setText(row.get("O1"));
      testItem2Input.setText(row.get("O2"));
      testItem3Input.setText(row.get("O3"));
      testItem4Input.setText(row.get("O4"));
      testItem5Input.setText(row.get("O5"));
      testItem6Input.setText(row.get("O6"));
      testItem7Input.setText(row.get("O7"));
      testItem8Input.setText(row.get("O8"));
      testItem9Input.setText(row.get("O9"));
      testItem10Input.setText(row.get("O10"));
      testItem11Input.setText(row.get("O11"));
      testItem12Input.setText(row.get("O12"));
      testItem13Input.setText(row.get("O13"));
      testItem14Input.setText(row.get("O14"));
      testItem15Input.setText(row.get("O15"));
      testItem16Input.setText(row.get("O16"));
      testItem17Input.setText(row.get("O17"));
      testItem18Input.setText(row.get("O18"));
      testItem19Input.setText(row.get("O19"));
      testItem20Input.setText(row.get("O20"));
      testItem21Input.setText(row.get("O21"));
      testItem22Input.setText(row.get("O22"));
      testItem23Input.setText(row.get("O23"));
      testItem24Input.setText(row.get("O24"));
      testItem25Input.setText(row.get("O25"));
      testItem26Input.setText(row.get("O26"));
      testItem27Input.setText(row.get("O27"));
      testItem28Input.setText(row.get("O28"));
      testItem29Input.setText(row.get("O29"));
      testItem30Input.setText(row.get("O30"));
      testItem31Input.setText(row.get("O31"));
      testItem32Input.setText(row.get("O32"));
      testItem33Input.setText(row.get("O33"));
      testItem34Input.setText(row.get("O34"));
      testItem35Input.setText(row.get("O35"));
      testItem36Input.setText(row.get("O36"));
      testItem37Input.setText(row.get("O37"));
      testItem38Input.setText(row.get("O38"));
      testItem39Input.setText(row.get("O39"));
      testItem40Input.setText(row.get("O40"));
      testItem41Input.setText(row.get("O41"));
      testItem42Input.setText(row.get("O42"));
      testItem43Input.setText(row.get("O43"));
      testItem44Input.setText(row.get("O44"));
      testItem45Input.setText(row.get("O45"));
      testItem46Input.setText(row.get("O46"));
      testItem47Input.setText(row.get("O47"));
      testItem48Input.setText(row.get("O48"));
      testItem49Input.setText(row.get("O49"));
      testItem50Input.setText(row.get("O50"));
    }

    catch(Exception e)
    {
      // Any exception from the lookup or the field writes lands here and shows the same toast used
      // in onStart.
      Toast.makeText(getActivity(), "Kayıt bulunamadı!", Toast.LENGTH_SHORT).show();
      e.printStackTrace();
    }
  }

}
