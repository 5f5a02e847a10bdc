/*
 * Drives a defibrillator inspection form inside an Android fragment. It binds fifty text fields, a
 * report-number field and twenty-three pass/fail radio groups, and mirrors each group's choice
 * into fields 28 to 50 as ✔ or X. Tapping the save button reads every field, inserts a row through
 * DbPerformans with the typed report number and the intent's k_id, then posts the same values as a
 * UTF-8 form to a web service on a new thread and checks its JSON array reply. On the first start
 * the fields are filled from the stored record named by the intent's rap, and a sticky
 * MessageEvent can overwrite the report number. EventBus registration is paired across onStart and
 * onStop.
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
 * Holds widget references and intent values in fields so the click handler and the lifecycle
 * callbacks read the same views. The views are assigned in onCreateView, so onClick, onEvent,
 * onStart and onStop all rely on that call having run first.
 */
public class DEFIBRILATOR extends Fragment {
    /**
     * Fields 1 to 27 hold only typed or stored text. Fields 28 to 50 also receive ✔ or X from
     * radio group N at field 27 + N: group 1 feeds field 28 and group 23 feeds field 50. All fifty
     * are saved and sent as O1 to O50 in this order.
     */
    EditText inputO1,inputO2,inputO3,inputO4,inputO5,inputO6,inputO7,inputO8,inputO9, inputO10,inputO11,inputO12,
            inputO13,inputO14,inputO15,inputO16,inputO17,inputO18,inputO19, inputO20,inputO21,inputO22,
            inputO23,inputO24,inputO25,inputO26,inputO27,inputO28,inputO29, inputO30,inputO31,inputO32,
            inputO33,inputO34,inputO35,inputO36,inputO37,inputO38,inputO39, inputO40,inputO41,inputO42,
            inputO43,inputO44,inputO45,inputO46,inputO47,inputO48,inputO49, inputO50;
    /**
     * Bound to editText51. Its text is the report number passed to cihazEkle and sent as rapor_no,
     * and onEvent replaces it with a sticky event's data.
     */
    EditText reportNoInput;
    /**
     * Both come from the activity intent in onCreateView and are null when the extra is absent.
     * lgn is uploaded as the firma parameter. rap selects the stored record in onStart and onStop,
     * and inside onClick it is shadowed by a local of the same name read from reportNoInput.
     */
    String lgn,rap;
    /**
     * Read from the intent with a default of 0, so a missing extra gives 0. It is passed to
     * cihazEkle on each save but is never uploaded.
     */
    int k_id;
    /**
     * Starts false and is set true by the first onStart. Nothing shown sets it back to false, so
     * later starts skip the database fill.
     */
    boolean kayitYuklendi;
    Button saveButton;

    /**
     * Inflates z_defibrilator, binds the widgets, copies each group's current check into its
     * field, reads the intent extras, and wires the save button and one listener per group. The
     * initial copy has to run because attaching a listener does not replay the current state.
     * Without it, a choice already checked when the layout is inflated would leave its field
     * unchanged until the user changed the selection.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        /*"z_defibrilator" xml layoutumuzu bir nesnemize atıyoruz*/
        final View rootView = inflater.inflate(R.layout.z_defibrilator, container, false);

        /*Her kontrol maddesi için ayrı bir RadioGroup nesnesi*/
        RadioGroup groupCb1 = (RadioGroup)rootView.findViewById(R.id.radioGroup1);
        RadioGroup groupCb2 = (RadioGroup)rootView.findViewById(R.id.radioGroup2);
        RadioGroup groupCb3 = (RadioGroup)rootView.findViewById(R.id.radioGroup3);
        RadioGroup groupCb4 = (RadioGroup)rootView.findViewById(R.id.radioGroup4);
        RadioGroup groupCb5 = (RadioGroup)rootView.findViewById(R.id.radioGroup5);
        RadioGroup groupCb6 = (RadioGroup)rootView.findViewById(R.id.radioGroup6);
        RadioGroup groupCb7 = (RadioGroup)rootView.findViewById(R.id.radioGroup7);
        RadioGroup groupCb8 = (RadioGroup)rootView.findViewById(R.id.radioGroup8);
        RadioGroup groupCb9 = (RadioGroup)rootView.findViewById(R.id.radioGroup9);
        RadioGroup groupCb10= (RadioGroup)rootView.findViewById(R.id.radioGroup10);
        RadioGroup groupCb11= (RadioGroup)rootView.findViewById(R.id.radioGroup11);
        RadioGroup groupCb12= (RadioGroup)rootView.findViewById(R.id.radioGroup12);
        RadioGroup groupCb13= (RadioGroup)rootView.findViewById(R.id.radioGroup13);
        RadioGroup groupCb14= (RadioGroup)rootView.findViewById(R.id.radioGroup14);
        RadioGroup groupCb15= (RadioGroup)rootView.findViewById(R.id.radioGroup15);
        RadioGroup groupCb16= (RadioGroup)rootView.findViewById(R.id.radioGroup16);
        RadioGroup groupCb17= (RadioGroup)rootView.findViewById(R.id.radioGroup17);
        RadioGroup groupCb18= (RadioGroup)rootView.findViewById(R.id.radioGroup18);
        RadioGroup groupCb19= (RadioGroup)rootView.findViewById(R.id.radioGroup19);
        RadioGroup groupCb20= (RadioGroup)rootView.findViewById(R.id.radioGroup20);
        RadioGroup groupCb21= (RadioGroup)rootView.findViewById(R.id.radioGroup21);
        RadioGroup groupCb22= (RadioGroup)rootView.findViewById(R.id.radioGroup22);
        RadioGroup groupCb23= (RadioGroup)rootView.findViewById(R.id.radioGroup23);
        // editText51 lies outside the 1 to 50 run, so it is not among the fifty form values. It
        // travels separately as the report number.
        reportNoInput = (EditText)rootView.findViewById(R.id.editText51);
        // Each inputON is looked up by the id editTextN. If the layout has no such id,
        // findViewById returns null and the later getText or setText on that field throws.
        inputO1 = (EditText)rootView.findViewById(R.id.editText1);
        inputO2 = (EditText)rootView.findViewById(R.id.editText2);
        inputO3 = (EditText)rootView.findViewById(R.id.editText3);
        inputO4 = (EditText)rootView.findViewById(R.id.editText4);
        inputO5 = (EditText)rootView.findViewById(R.id.editText5);
        inputO6 = (EditText)rootView.findViewById(R.id.editText6);
        inputO7 = (EditText)rootView.findViewById(R.id.editText7);
        inputO8 = (EditText)rootView.findViewById(R.id.editText8);
        inputO9 = (EditText)rootView.findViewById(R.id.editText9);
        inputO10 = (EditText)rootView.findViewById(R.id.editText10);
        inputO11 = (EditText)rootView.findViewById(R.id.editText11);
        inputO12 = (EditText)rootView.findViewById(R.id.editText12);
        inputO13 = (EditText)rootView.findViewById(R.id.editText13);
        inputO14 = (EditText)rootView.findViewById(R.id.editText14);
        inputO15 = (EditText)rootView.findViewById(R.id.editText15);
        inputO16 = (EditText)rootView.findViewById(R.id.editText16);
        inputO17 = (EditText)rootView.findViewById(R.id.editText17);
        inputO18 = (EditText)rootView.findViewById(R.id.editText18);
        inputO19 = (EditText)rootView.findViewById(R.id.editText19);
        inputO20 = (EditText)rootView.findViewById(R.id.editText20);
        inputO21 = (EditText)rootView.findViewById(R.id.editText21);
        inputO22 = (EditText)rootView.findViewById(R.id.editText22);
        inputO23 = (EditText)rootView.findViewById(R.id.editText23);
        inputO24 = (EditText)rootView.findViewById(R.id.editText24);
        inputO25 = (EditText)rootView.findViewById(R.id.editText25);
        inputO26 = (EditText)rootView.findViewById(R.id.editText26);
        inputO27 = (EditText)rootView.findViewById(R.id.editText27);
        inputO28 = (EditText)rootView.findViewById(R.id.editText28);
        inputO29 = (EditText)rootView.findViewById(R.id.editText29);
        inputO30 = (EditText)rootView.findViewById(R.id.editText30);
        inputO31 = (EditText)rootView.findViewById(R.id.editText31);
        inputO32 = (EditText)rootView.findViewById(R.id.editText32);
        inputO33 = (EditText)rootView.findViewById(R.id.editText33);
        inputO34 = (EditText)rootView.findViewById(R.id.editText34);
        inputO35 = (EditText)rootView.findViewById(R.id.editText35);
        inputO36 = (EditText)rootView.findViewById(R.id.editText36);
        inputO37 = (EditText)rootView.findViewById(R.id.editText37);
        inputO38 = (EditText)rootView.findViewById(R.id.editText38);
        inputO39 = (EditText)rootView.findViewById(R.id.editText39);
        inputO40 = (EditText)rootView.findViewById(R.id.editText40);
        inputO41 = (EditText)rootView.findViewById(R.id.editText41);
        inputO42 = (EditText)rootView.findViewById(R.id.editText42);
        inputO43 = (EditText)rootView.findViewById(R.id.editText43);
        inputO44 = (EditText)rootView.findViewById(R.id.editText44);
        inputO45 = (EditText)rootView.findViewById(R.id.editText45);
        inputO46 = (EditText)rootView.findViewById(R.id.editText46);
        inputO47 = (EditText)rootView.findViewById(R.id.editText47);
        inputO48 = (EditText)rootView.findViewById(R.id.editText48);
        inputO49 = (EditText)rootView.findViewById(R.id.editText49);
        inputO50 = (EditText)rootView.findViewById(R.id.editText50);

// Form CheckBox' ta Seçilen Değere Göre EditText Dolduruyoruz
        switch(groupCb1.getCheckedRadioButtonId()){
            // Reads the check state the layout was inflated with. For group N the pair gecti N /
            // kaldi N writes field 27 + N, so this first group writes field 28.
            case R.id.gecti1:  //Geçti chek boxsa tıklanmış ise
                inputO28.setText("✔");
                break;
            case R.id.kaldi1://Kaldi chek boxsa tıklanmış ise
                inputO28.setText("X");
                break;
            // getCheckedRadioButtonId returns -1 when no button in the group is checked. That case
            // lands here and the field keeps whatever text it already has.
            default:
                break;
        }
        // Same pattern for group 2 into field 29. The following switches continue without gaps up
        // to group 23 into field 50.
        switch(groupCb2.getCheckedRadioButtonId()){
            case R.id.gecti2://Geçti chek boxsa tıklanmış ise
                inputO29.setText("✔");
                break;
            case R.id.kaldi2://Kaldi chek boxsa tıklanmış ise
                inputO29.setText("X");
                break;
            default:
                break;
        }
        switch(groupCb3.getCheckedRadioButtonId()){
            case R.id.gecti3://Geçti chek boxsa tıklanmış ise
                inputO30.setText("✔");
                break;
            case R.id.kaldi3://Kaldi chek boxsa tıklanmış ise
                inputO30.setText("X");
                break;
            default:
                break;
        }
        switch(groupCb4.getCheckedRadioButtonId()){
            case R.id.gecti4://Geçti chek boxsa tıklanmış ise
                inputO31.setText("✔");
                break;
            case R.id.kaldi4://Kaldi chek boxsa tıklanmış ise
                inputO31.setText("X");
                break;
            default:
                break;
        }
        switch(groupCb5.getCheckedRadioButtonId()){
            case R.id.gecti5://Geçti chek boxsa tıklanmış ise
                inputO32.setText("✔");
                break;
            case R.id.kaldi5://Kaldi chek boxsa tıklanmış ise
                inputO32.setText("X");
                break;
            default:
                break;
        }
        switch(groupCb6.getCheckedRadioButtonId()){
            case R.id.gecti6://Geçti chek boxsa tıklanmış ise
                inputO33.setText("✔");
                break;
            case R.id.kaldi6://Kaldi chek boxsa tıklanmış ise
                inputO33.setText("X");
                break;
            default:
                break;
        }
        switch(groupCb7.getCheckedRadioButtonId()){
            case R.id.gecti7://Geçti chek boxsa tıklanmış ise
                inputO34.setText("✔");
                break;
            case R.id.kaldi7://Kaldi chek boxsa tıklanmış ise
                inputO34.setText("X");
                break;
            default:
                break;
        }
        switch(groupCb8.getCheckedRadioButtonId()){
            case R.id.gecti8://Geçti chek boxsa tıklanmış ise
                inputO35.setText("✔");
                break;
            case R.id.kaldi8://Kaldi chek boxsa tıklanmış ise
                inputO35.setText("X");
                break;
            default:
                break;
        }
        switch(groupCb9.getCheckedRadioButtonId()){
            case R.id.gecti9://Geçti chek boxsa tıklanmış ise
                inputO36.setText("✔");
                break;
            case R.id.kaldi9://Kaldi chek boxsa tıklanmış ise
                inputO36.setText("X");
                break;
            default:
                break;
        }
        switch(groupCb10.getCheckedRadioButtonId()){
            case R.id.gecti10://Geçti chek boxsa tıklanmış ise
                inputO37.setText("✔");
                break;
            case R.id.kaldi10://Kaldi chek boxsa tıklanmış ise
                inputO37.setText("X");
                break;
            default:
                break;
        }
        switch(groupCb11.getCheckedRadioButtonId()){
            case R.id.gecti11://Geçti chek boxsa tıklanmış ise
                inputO38.setText("✔");
                break;
            case R.id.kaldi11://Kaldi chek boxsa tıklanmış ise
                inputO38.setText("X");
                break;
            default:
                break;
        }
        switch(groupCb12.getCheckedRadioButtonId()){
            case R.id.gecti12://Geçti chek boxsa tıklanmış ise
                inputO39.setText("✔");
                break;
            case R.id.kaldi12://Kaldi chek boxsa tıklanmış ise
                inputO39.setText("X");
                break;
            default:
                break;
        }
        switch(groupCb13.getCheckedRadioButtonId()){
            case R.id.gecti13://Geçti chek boxsa tıklanmış ise
                inputO40.setText("✔");
                break;
            case R.id.kaldi13://Kaldi chek boxsa tıklanmış ise
                inputO40.setText("X");
                break;
            default:
                break;
        }
        switch(groupCb14.getCheckedRadioButtonId()){
            case R.id.gecti14://Geçti chek boxsa tıklanmış ise
                inputO41.setText("✔");
                break;
            case R.id.kaldi14://Kaldi chek boxsa tıklanmış ise
                inputO41.setText("X");
                break;
            default:
                break;
        }
        switch(groupCb15.getCheckedRadioButtonId()){
            case R.id.gecti15://Geçti chek boxsa tıklanmış ise
                inputO42.setText("✔");
                break;
            case R.id.kaldi15://Kaldi chek boxsa tıklanmış ise
                inputO42.setText("X");
                break;
            default:
                break;
        }
        switch(groupCb16.getCheckedRadioButtonId()){
            case R.id.gecti16://Geçti chek boxsa tıklanmış ise
                inputO43.setText("✔");
                break;
            case R.id.kaldi16://Kaldi chek boxsa tıklanmış ise
                inputO43.setText("X");
                break;
            default:
                break;
        }
        switch(groupCb17.getCheckedRadioButtonId()){
            case R.id.gecti17://Geçti chek boxsa tıklanmış ise
                inputO44.setText("✔");
                break;
            case R.id.kaldi17://Kaldi chek boxsa tıklanmış ise
                inputO44.setText("X");
                break;
            default:
                break;
        }
        switch(groupCb18.getCheckedRadioButtonId()){
            case R.id.gecti18://Geçti chek boxsa tıklanmış ise
                inputO45.setText("✔");
                break;
            case R.id.kaldi18://Kaldi chek boxsa tıklanmış ise
                inputO45.setText("X");
                break;
            default:
                break;
        }
        switch(groupCb19.getCheckedRadioButtonId()){
            case R.id.gecti19://Geçti chek boxsa tıklanmış ise
                inputO46.setText("✔");
                break;
            case R.id.kaldi19://Kaldi chek boxsa tıklanmış ise
                inputO46.setText("X");
                break;
            default:
                break;
        }
        switch(groupCb20.getCheckedRadioButtonId()){
            case R.id.gecti20://Geçti chek boxsa tıklanmış ise
                inputO47.setText("✔");
                break;
            case R.id.kaldi20://Kaldi chek boxsa tıklanmış ise
                inputO47.setText("X");
                break;
            default:
                break;
        }
        switch(groupCb21.getCheckedRadioButtonId()){
            case R.id.gecti21://Geçti chek boxsa tıklanmış ise
                inputO48.setText("✔");
                break;
            case R.id.kaldi21://Kaldi chek boxsa tıklanmış ise
                inputO48.setText("X");
                break;
            default:
                break;
        }
        switch(groupCb22.getCheckedRadioButtonId()){
            case R.id.gecti22://Geçti chek boxsa tıklanmış ise
                inputO49.setText("✔");
                break;
            case R.id.kaldi22://Kaldi chek boxsa tıklanmış ise
                inputO49.setText("X");
                break;
            default:
                break;
        }
        // Last group: 27 + 23 = 50, so the radio-driven fields end exactly at inputO50.
        switch(groupCb23.getCheckedRadioButtonId()){
            case R.id.gecti23://Geçti chek boxsa tıklanmış ise
                inputO50.setText("✔");
                break;
            case R.id.kaldi23://Kaldi chek boxsa tıklanmış ise
                inputO50.setText("X");
                break;
            default:
                break;
        }
/*Activity'den gelen değerler bu classda da kullanılıyor*/

        Intent intent = getActivity().getIntent();
        // Taken from the hosting activity's intent, so these values reflect the extras the
        // activity was started with. getStringExtra gives null for a key that was not supplied.
        lgn = intent.getStringExtra("lgn");
        // 0 is the fallback when no k_id extra was supplied.
        k_id = intent.getIntExtra("k_id", 0);
        // Assigns the field, not a local. onStart runs after this method returns and uses this
        // value to look up the stored record.
        rap = intent.getStringExtra("rap");

        // button8 is the only trigger in this class for saving and uploading.
        saveButton = (Button)rootView.findViewById(R.id.button8);
        // Each tap saves locally first and only then starts the upload, so a failed upload still
        // leaves a stored row. Repeated taps insert and upload again each time; nothing here
        // disables the button or checks for an existing row.
        saveButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View view) {

                // Copies every field into a string on the main thread before anything else runs,
                // because gonder's worker thread must not touch views. The local rap holds the
                // typed report number, not the intent's value. Editable.toString never yields
                // null, so an empty field gives an empty string.
                String
                        rap =  reportNoInput.getText().toString(),
                        O1 = inputO1.getText().toString(), O2 = inputO2.getText().toString(), O3 = inputO3.getText().toString(), O4 = inputO4.getText().toString(),
                        O5 = inputO5.getText().toString(), O6 = inputO6.getText().toString(), O7 = inputO7.getText().toString(), O8 = inputO8.getText().toString(),
                        O9 = inputO9.getText().toString(), O10 = inputO10.getText().toString(), O11 = inputO11.getText().toString(), O12 = inputO12.getText().toString(),
                        O13 = inputO13.getText().toString(), O14 = inputO14.getText().toString(), O15 = inputO15.getText().toString(), O16 = inputO16.getText().toString(),
                        O17 = inputO17.getText().toString(), O18 = inputO18.getText().toString(), O19 = inputO19.getText().toString(), O20 = inputO20.getText().toString(),
                        O21 = inputO21.getText().toString(), O22 = inputO22.getText().toString(), O23 = inputO23.getText().toString(), O24 = inputO24.getText().toString(),
                        O25 = inputO25.getText().toString(), O26 = inputO26.getText().toString(), O27 = inputO27.getText().toString(), O28 = inputO28.getText().toString(),
                        O29 = inputO29.getText().toString(), O30 = inputO30.getText().toString(), O31 = inputO31.getText().toString(),O32 = inputO32.getText().toString(),
                        O33 = inputO33.getText().toString(), O34 = inputO34.getText().toString(), O35 = inputO35.getText().toString(), O36 = inputO36.getText().toString(),
                        O37 = inputO37.getText().toString(), O38 = inputO38.getText().toString(), O39 = inputO39.getText().toString(), O40 = inputO40.getText().toString(),
                        O41 = inputO41.getText().toString(), O42 = inputO42.getText().toString(), O43 = inputO43.getText().toString(), O44 = inputO44.getText().toString(),
                        O45 = inputO45.getText().toString(), O46 = inputO46.getText().toString(), O47 = inputO47.getText().toString(), O48 = inputO48.getText().toString(),
                        O49 = inputO49.getText().toString(), O50 = inputO50.getText().toString();

                // Opens a new helper on each tap using the application context.
                DbPerformans db3 = new DbPerformans(getActivity().getApplicationContext());
                // Arguments are positional: fifty values, then the report number, then k_id.
                // Adding or reordering a field means changing this call, the upload list, and the
                // reads in onStart and onStop together.
                db3.cihazEkle(O1, O2, O3, O4, O5, O6, O7, O8, O9, O10, O11, O12, O13, O14, O15, O16, O17, O18, O19, O20, O21, O22, O23, O24,
                        O25, O26, O27, O28, O29, O30, O31, O32, O33, O34, O35, O36, O37, O38, O39, O40, O41, O42, O43, O44, O45, O46, O47, O48,
                        O49, O50, rap, k_id);/*Form değerlerini yerel veritabanına kaydediyoruz*/
                // Closed right after the insert; nothing else in this handler uses db3.
                db3.close();
                // Shown as soon as the local insert returns, before the upload starts, so this
                // message reflects the local save only. An upload failure or an islem false reply
                // later shows the toast "Bir sorun oluştu ve form gönderilemedi!".
                Toast.makeText(getActivity().getApplicationContext(), "Başarıyla Eklendi.", Toast.LENGTH_LONG).show();
                // Hands the copied values to the upload. The report number is read from
                // reportNoInput again instead of reusing the local rap, which gives the same text
                // because both reads happen in this handler on the main thread. lgn becomes the
                // firma value.
                gonder(O1, O2, O3, O4, O5, O6, O7, O8, O9, O10, O11, O12, O13, O14, O15, O16, O17, O18, O19, O20, O21, O22, O23, O24,
                        O25, O26, O27, O28, O29, O30, O31, O32, O33, O34, O35, O36, O37, O38, O39, O40, O41, O42, O43, O44, O45, O46, O47, O48,
                        O49, O50, reportNoInput.getText().toString(), lgn);
            }
        });

        // Seçim değiştiğinde ilgili EditText güncelleniyor
        groupCb1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Fires on every later change to group 1, including programmatic ones, and
                // overwrites field 28 with the mark for the newly checked button. This keeps the
                // field in step after the initial copy.
                switch (checkedId) {
                    case R.id.gecti1:
                        inputO28.setText("✔");
                        break;
                    case R.id.kaldi1:
                        inputO28.setText("X");
                        break;
                    // A checkedId of -1 arrives when the group is cleared. The field then keeps
                    // its last mark instead of being emptied.
                    default:
                        break;
                }
            }
        });
        // Same mapping as group 1. Group 2 writes field 29, and each listener below shifts both
        // the group and the field by one.
        groupCb2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.gecti2:
                        inputO29.setText("✔");
                        break;
                    case R.id.kaldi2:
                        inputO29.setText("X");
                        break;
                    default:
                        break;
                }
            }
        });
        groupCb3.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.gecti3:
                        inputO30.setText("✔");
                        break;
                    case R.id.kaldi3:
                        inputO30.setText("X");
                        break;
                    default:
                        break;
                }
            }
        });
        groupCb4.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.gecti4:
                        inputO31.setText("✔");
                        break;
                    case R.id.kaldi4:
                        inputO31.setText("X");
                        break;
                    default:
                        break;
                }
            }
        });
        groupCb5.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.gecti5:
                        inputO32.setText("✔");
                        break;
                    case R.id.kaldi5:
                        inputO32.setText("X");
                        break;
                    default:
                        break;
                }
            }
        });
        groupCb6.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.gecti6:
                        inputO33.setText("✔");
                        break;
                    case R.id.kaldi6:
                        inputO33.setText("X");
                        break;
                    default:
                        break;
                }
            }
        });
        groupCb7.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.gecti7:
                        inputO34.setText("✔");
                        break;
                    case R.id.kaldi7:
                        inputO34.setText("X");
                        break;
                    default:
                        break;
                }
            }
        });
        groupCb8.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.gecti8:
                        inputO35.setText("✔");
                        break;
                    case R.id.kaldi8:
                        inputO35.setText("X");
                        break;
                    default:
                        break;
                }
            }
        });
        groupCb9.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.gecti9:
                        inputO36.setText("✔");
                        break;
                    case R.id.kaldi9:
                        inputO36.setText("X");
                        break;
                    default:
                        break;
                }
            }
        });
        groupCb10.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.gecti10:
                        inputO37.setText("✔");
                        break;
                    case R.id.kaldi10:
                        inputO37.setText("X");
                        break;
                    default:
                        break;
                }
            }
        });
        groupCb11.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.gecti11:
                        inputO38.setText("✔");
                        break;
                    case R.id.kaldi11:
                        inputO38.setText("X");
                        break;
                    default:
                        break;
                }
            }
        });
        groupCb12.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.gecti12:
                        inputO39.setText("✔");
                        break;
                    case R.id.kaldi12:
                        inputO39.setText("X");
                        break;
                    default:
                        break;
                }
            }
        });
        groupCb13.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.gecti13:
                        inputO40.setText("✔");
                        break;
                    case R.id.kaldi13:
                        inputO40.setText("X");
                        break;
                    default:
                        break;
                }
            }
        });
        groupCb14.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.gecti14:
                        inputO41.setText("✔");
                        break;
                    case R.id.kaldi14:
                        inputO41.setText("X");
                        break;
                    default:
                        break;
                }
            }
        });
        groupCb15.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.gecti15:
                        inputO42.setText("✔");
                        break;
                    case R.id.kaldi15:
                        inputO42.setText("X");
                        break;
                    default:
                        break;
                }
            }
        });
        groupCb16.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.gecti16:
                        inputO43.setText("✔");
                        break;
                    case R.id.kaldi16:
                        inputO43.setText("X");
                        break;
                    default:
                        break;
                }
            }
        });
        groupCb17.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.gecti17:
                        inputO44.setText("✔");
                        break;
                    case R.id.kaldi17:
                        inputO44.setText("X");
                        break;
                    default:
                        break;
                }
            }
        });
        groupCb18.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.gecti18:
                        inputO45.setText("✔");
                        break;
                    case R.id.kaldi18:
                        inputO45.setText("X");
                        break;
                    default:
                        break;
                }
            }
        });
        groupCb19.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.gecti19:
                        inputO46.setText("✔");
                        break;
                    case R.id.kaldi19:
                        inputO46.setText("X");
                        break;
                    default:
                        break;
                }
            }
        });
        groupCb20.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.gecti20:
                        inputO47.setText("✔");
                        break;
                    case R.id.kaldi20:
                        inputO47.setText("X");
                        break;
                    default:
                        break;
                }
            }
        });
        groupCb21.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.gecti21:
                        inputO48.setText("✔");
                        break;
                    case R.id.kaldi21:
                        inputO48.setText("X");
                        break;
                    default:
                        break;
                }
            }
        });
        groupCb22.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.gecti22:
                        inputO49.setText("✔");
                        break;
                    case R.id.kaldi22:
                        inputO49.setText("X");
                        break;
                    default:
                        break;
                }
            }
        });
        // Final listener, group 23 into field 50. Together with the twenty-two above it, this
        // covers every radio-driven field.
        groupCb23.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.gecti23:
                        inputO50.setText("✔");
                        break;
                    case R.id.kaldi23:
                        inputO50.setText("X");
                        break;
                    default:
                        break;
                }
            }
        });

        // The fields now reference widgets inside this view. onStart runs after this returns and
        // fills them from the database.
        return rootView;
    }
    /*Verileri web servisine ayrı bir Thread içinde gönderiyoruz;
     * ağ işlemi ana thread üzerinde yapılamaz. */
    public void gonder(final String o1, final String o2, final String o3, final String o4, final String o5, final String o6,
                       final String o7, final String o8, final String o9, final String o10, final String o11,
                       final String o12, final String o13, final String o14, final String o15, final String o16,
                       final String o17, final String o18, final String o19, final String o20, final String o21,
                       final String o22, final String o23, final String o24, final String o25, final String o26,
                       final String o27, final String o28, final String o29, final String o30, final String o31,
                       final String o32, final String o33, final String o34, final String o35, final String o36,
                       final String o37, final String o38, final String o39, final String o40, final String o41,
                       final String o42, final String o43, final String o44, final String o45, final String o46,
                       final String o47, final String o48, final String o49, final String o50, final String rapor_no, final String firma) {

        // Taken on the main thread before the worker starts, because the worker's toasts need a
        // context. The application context outlives the fragment, so it stays usable while the
        // request is in flight.
        final Context baglam = getActivity().getApplicationContext();
        // A plain Thread with no reference kept, so the caller cannot cancel or join it. onClick
        // returns at once and the outcome is reported only through toasts.
        Thread thread = new Thread() {
            @Override
            public void run() {
                // prepare() gives this background thread its own message queue. Without it,
                // handler-based calls such as Toast on this thread would throw. The looper is quit
                // just before the matching loop() call at the end, so loop() returns at once and
                // the thread ends.
                Looper.prepare();
                // A new client per upload. It is shut down at the end of run whichever way the try
                // block ends.
                HttpClient httpClient = new DefaultHttpClient();

                // Caps only the time to open the connection, at 5000 ms. This is the only timeout
                // set on this client here.
                HttpConnectionParams.setConnectionTimeout(httpClient.getParams(), 5000);
                try {
                    // One request carries the whole form.
                    HttpPost httpPost = new HttpPost("https://forms.example/android/performans.php");
                    // 2 is only the initial capacity; the list grows to hold the 52 pairs added
                    // below.
                    List<NameValuePair> parametreler = new ArrayList<NameValuePair>(2);
                    // Keys run O1 to O50 in field order, then rapor_no and firma. The fifty values
                    // come from getText().toString(), so an empty field is sent as an empty value.
                    parametreler.add(new BasicNameValuePair("O1", o1));
                    parametreler.add(new BasicNameValuePair("O2", o2));
                    parametreler.add(new BasicNameValuePair("O3", o3));
                    parametreler.add(new BasicNameValuePair("O4", o4));
                    parametreler.add(new BasicNameValuePair("O5", o5));
                    parametreler.add(new BasicNameValuePair("O6", o6));
                    parametreler.add(new BasicNameValuePair("O7", o7));
                    parametreler.add(new BasicNameValuePair("O8", o8));
                    parametreler.add(new BasicNameValuePair("O9", o9));
                    parametreler.add(new BasicNameValuePair("O10", o10));
                    parametreler.add(new BasicNameValuePair("O11", o11));
                    parametreler.add(new BasicNameValuePair("O12", o12));
                    parametreler.add(new BasicNameValuePair("O13", o13));
                    parametreler.add(new BasicNameValuePair("O14", o14));
                    parametreler.add(new BasicNameValuePair("O15", o15));
                    parametreler.add(new BasicNameValuePair("O16", o16));
                    parametreler.add(new BasicNameValuePair("O17", o17));
                    parametreler.add(new BasicNameValuePair("O18", o18));
                    parametreler.add(new BasicNameValuePair("O19", o19));
                    parametreler.add(new BasicNameValuePair("O20", o20));
                    parametreler.add(new BasicNameValuePair("O21", o21));
                    parametreler.add(new BasicNameValuePair("O22", o22));
                    parametreler.add(new BasicNameValuePair("O23", o23));
                    parametreler.add(new BasicNameValuePair("O24", o24));
                    parametreler.add(new BasicNameValuePair("O25", o25));
                    parametreler.add(new BasicNameValuePair("O26", o26));
                    parametreler.add(new BasicNameValuePair("O27", o27));
                    // From O28 on, the values come from the radio mirroring unless typing or the
                    // stored record changed them. The ✔ mark is sent percent-encoded as its UTF-8
                    // bytes.
                    parametreler.add(new BasicNameValuePair("O28", o28));
                    parametreler.add(new BasicNameValuePair("O29", o29));
                    parametreler.add(new BasicNameValuePair("O30", o30));
                    parametreler.add(new BasicNameValuePair("O31", o31));
                    parametreler.add(new BasicNameValuePair("O32", o32));
                    parametreler.add(new BasicNameValuePair("O33", o33));
                    parametreler.add(new BasicNameValuePair("O34", o34));
                    parametreler.add(new BasicNameValuePair("O35", o35));
                    parametreler.add(new BasicNameValuePair("O36", o36));
                    parametreler.add(new BasicNameValuePair("O37", o37));
                    parametreler.add(new BasicNameValuePair("O38", o38));
                    parametreler.add(new BasicNameValuePair("O39", o39));
                    parametreler.add(new BasicNameValuePair("O40", o40));
                    parametreler.add(new BasicNameValuePair("O41", o41));
                    parametreler.add(new BasicNameValuePair("O42", o42));
                    parametreler.add(new BasicNameValuePair("O43", o43));
                    parametreler.add(new BasicNameValuePair("O44", o44));
                    parametreler.add(new BasicNameValuePair("O45", o45));
                    parametreler.add(new BasicNameValuePair("O46", o46));
                    parametreler.add(new BasicNameValuePair("O47", o47));
                    parametreler.add(new BasicNameValuePair("O48", o48));
                    parametreler.add(new BasicNameValuePair("O49", o49));
                    parametreler.add(new BasicNameValuePair("O50", o50));
                    // The text of reportNoInput at click time, which may have been set by a sticky
                    // MessageEvent.
                    parametreler.add(new BasicNameValuePair("rapor_no", rapor_no));
                    // Carries lgn from the intent, which is null when that extra was absent.
                    parametreler.add(new BasicNameValuePair("firma", firma));
                    //parametrelerimizi performans.php ye yolluyacağımız için UrlEncodedFormEntity nesnemizi oluşturuyoruz
                    httpPost.setEntity(new UrlEncodedFormEntity(parametreler, "UTF-8"));
                    //HttpResponse nesnemizle HttpPost nesnemizi çalıştırıyoruz.
                    HttpResponse cevap = httpClient.execute(httpPost);
                    // The whole body is read into memory before parsing, so the reply is expected
                    // to be a short JSON text.
                    if (cevap != null) {
                        InputStream inputStream = cevap.getEntity().getContent();
                        /*Sunucudan dönen cevabı satır satır okuyup StringBuilder nesnemizde topluyoruz.*/
                        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                        StringBuilder stringBuilder = new StringBuilder();
                        try {
                            String satirlar = null;
                            // readLine drops line breaks, so each line gets a \n back. Whitespace
                            // around the array does not affect the parse below.
                            while ((satirlar = bufferedReader.readLine()) != null) {
                                stringBuilder.append(satirlar + "\n");
                            }
                        } catch (IOException e) {
                            // A read error mid-stream is only printed. Whatever text was gathered
                            // still goes to the JSON parse, and if that parse fails the outer
                            // catch handles it.
                            e.printStackTrace();
                        } finally {
                            try {
                                // Closing in finally releases the response body whether or not the
                                // read loop finished.
                                inputStream.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        String sonuc = stringBuilder.toString();

                        // The reply must be a JSON array at the top level. An object, an HTML
                        // error page or an empty body throws JSONException here and ends in the
                        // outer catch.
                        JSONArray veriler = new JSONArray(sonuc);

                        // An empty array [] produces no toast at all, the same as success.
                        if (veriler.length() > 0) {
                            // getJSONObject(0) throws if the first element is not an object, for
                            // example [true], which also ends in the catch.
                            JSONObject ilkNesne = veriler.getJSONObject(0);
                            // Only the first element is read. getBoolean throws when islem is
                            // missing or is not a boolean; org.json also accepts the strings
                            // "true" and "false" here.
                            boolean islem = ilkNesne.getBoolean("islem");
                            // When islem is true nothing is shown, so the earlier local-save toast
                            // is the user's only confirmation.
                            if(!islem){
                                Toast.makeText(baglam, "Bir sorun oluştu ve form gönderilemedi!", Toast.LENGTH_SHORT).show();
                            }

                        }
                    }
                } catch (Exception e) {
                    // Every failure ends here: bad URL, timeout, I/O, a missing entity or JSON
                    // errors. It is logged and the toast "Bir sorun oluştu ve form gönderilemedi!" is
                    // shown, with no retry. The local copy saved in onClick stays in place either way.
                    Log.e("Try-Catch Hatası:", "Hata: " + e);
                    Toast.makeText(baglam, "Bir sorun oluştu ve form gönderilemedi!", Toast.LENGTH_SHORT).show();
                }

                // Reached both after the try completes and after the catch, so the client's
                // connections are released on either outcome.
                httpClient.getConnectionManager().shutdown();
                Looper.myLooper().quit();
                Looper.loop();
            }
        };
        // Returns immediately. Later edits to the form, or closing the fragment, do not change the
        // values already copied into the parameters.
        thread.start();
    }

    /**
     * sticky = true means the last MessageEvent posted with postSticky is delivered as soon as
     * register runs in onStart, not only events posted afterwards. MAIN delivers it on the UI
     * thread, so setText is allowed.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // Replaces the report number entirely. Because onStart registers on every start, a sticky
        // event still held by the bus is applied again on each restart, overwriting any edit made
        // to this field in between.
        reportNoInput.setText(event.getData());
    }

    /**
     * Registers with EventBus and, on the first start only, fills all fifty fields from the local
     * record keyed by the intent's rap. Later starts keep what the fields show. The fill runs
     * after onCreateView, so stored values override the radio-derived ✔/X in fields 28 to 50
     * without moving the radio buttons themselves.
     */
    @Override
    public void onStart() {
        super.onStart();
        // Registered here and unregistered in onStop, giving one registration per started period.
        // EventBus throws if the same subscriber registers twice, so the two calls must stay
        // paired.
        EventBus.getDefault().register(this);
        // The early return comes after register, so events still arrive on later starts even
        // though the fill is skipped.
        if (kayitYuklendi) return;
        // Set before the read, so an exception below does not cause another attempt on the next
        // start.
        kayitYuklendi = true;
        try {
            // The lookup uses the intent's rap, not the report-number field. A report number typed
            // by the user or set by an event does not change which record is loaded.
            DbPerformans db = new DbPerformans(getActivity().getApplicationContext());
            // If cihazcek2 returns null, the first user.get throws and the catch shows the
            // not-found toast. A key missing from the map passes null to setText, which leaves
            // that field empty.
            HashMap<String, String> user = db.cihazcek2(rap);

            // Read with the same O1 to O50 keys that cihazEkle receives in order and the upload
            // sends.
            inputO1.setText(user.get("O1"));
            inputO2.setText(user.get("O2"));
            inputO3.setText(user.get("O3"));
            inputO4.setText(user.get("O4"));
            inputO5.setText(user.get("O5"));
            inputO6.setText(user.get("O6"));
            inputO7.setText(user.get("O7"));
            inputO8.setText(user.get("O8"));
            inputO9.setText(user.get("O9"));
            inputO10.setText(user.get("O10"));
            inputO11.setText(user.get("O11"));
            inputO12.setText(user.get("O12"));
            inputO13.setText(user.get("O13"));
            inputO14.setText(user.get("O14"));
            inputO15.setText(user.get("O15"));
            inputO16.setText(user.get("O16"));
            inputO17.setText(user.get("O17"));
            inputO18.setText(user.get("O18"));
            inputO19.setText(user.get("O19"));
            inputO20.setText(user.get("O20"));
            inputO21.setText(user.get("O21"));
            inputO22.setText(user.get("O22"));
            inputO23.setText(user.get("O23"));
            inputO24.setText(user.get("O24"));
            inputO25.setText(user.get("O25"));
            inputO26.setText(user.get("O26"));
            inputO27.setText(user.get("O27"));
            // From here to O50 the stored text replaces the ✔ or X set in onCreateView. When a
            // group's selection later changes, its listener overwrites the stored text again.
            inputO28.setText(user.get("O28"));
            inputO29.setText(user.get("O29"));
            inputO30.setText(user.get("O30"));
            inputO31.setText(user.get("O31"));
            inputO32.setText(user.get("O32"));
            inputO33.setText(user.get("O33"));
            inputO34.setText(user.get("O34"));
            inputO35.setText(user.get("O35"));
            inputO36.setText(user.get("O36"));
            inputO37.setText(user.get("O37"));
            inputO38.setText(user.get("O38"));
            inputO39.setText(user.get("O39"));
            inputO40.setText(user.get("O40"));
            inputO41.setText(user.get("O41"));
            inputO42.setText(user.get("O42"));
            inputO43.setText(user.get("O43"));
            inputO44.setText(user.get("O44"));
            inputO45.setText(user.get("O45"));
            inputO46.setText(user.get("O46"));
            inputO47.setText(user.get("O47"));
            inputO48.setText(user.get("O48"));
            inputO49.setText(user.get("O49"));
            // reportNoInput is not touched here, so the report number stays as typed or as set by
            // a sticky event.
            inputO50.setText(user.get("O50"));
        } catch (Exception e) {
            // getActivity() is attached during onStart, so it can serve as the toast's context
            // here.
            Toast.makeText(getActivity(), "Kayıt bulunamadı!", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
    /**
     * Unregisters first so no sticky event arrives while stopped. It reloads the same stored
     * record into the fields only if onStart has not loaded it yet, so unsaved edits are kept.
     */
    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        if (kayitYuklendi) return;
        try {
            DbPerformans db = new DbPerformans(getActivity().getApplicationContext());
            // Same lookup by the intent's rap as in onStart, with the same behaviour on a null
            // result or missing keys.
            HashMap<String, String> user = db.cihazcek2(rap);

            inputO1.setText(user.get("O1"));
            inputO2.setText(user.get("O2"));
            inputO3.setText(user.get("O3"));
            inputO4.setText(user.get("O4"));
            inputO5.setText(user.get("O5"));
            inputO6.setText(user.get("O6"));
            inputO7.setText(user.get("O7"));
            inputO8.setText(user.get("O8"));
            inputO9.setText(user.get("O9"));
            inputO10.setText(user.get("O10"));
            inputO11.setText(user.get("O11"));
            inputO12.setText(user.get("O12"));
            inputO13.setText(user.get("O13"));
            inputO14.setText(user.get("O14"));
            inputO15.setText(user.get("O15"));
            inputO16.setText(user.get("O16"));
            inputO17.setText(user.get("O17"));
            inputO18.setText(user.get("O18"));
            inputO19.setText(user.get("O19"));
            inputO20.setText(user.get("O20"));
            inputO21.setText(user.get("O21"));
            inputO22.setText(user.get("O22"));
            inputO23.setText(user.get("O23"));
            inputO24.setText(user.get("O24"));
            inputO25.setText(user.get("O25"));
            inputO26.setText(user.get("O26"));
            inputO27.setText(user.get("O27"));
            inputO28.setText(user.get("O28"));
            inputO29.setText(user.get("O29"));
            inputO30.setText(user.get("O30"));
            inputO31.setText(user.get("O31"));
            inputO32.setText(user.get("O32"));
            inputO33.setText(user.get("O33"));
            inputO34.setText(user.get("O34"));
            inputO35.setText(user.get("O35"));
            inputO36.setText(user.get("O36"));
            inputO37.setText(user.get("O37"));
            inputO38.setText(user.get("O38"));
            inputO39.setText(user.get("O39"));
            inputO40.setText(user.get("O40"));
            inputO41.setText(user.get("O41"));
            inputO42.setText(user.get("O42"));
            inputO43.setText(user.get("O43"));
            inputO44.setText(user.get("O44"));
            inputO45.setText(user.get("O45"));
            inputO46.setText(user.get("O46"));
            inputO47.setText(user.get("O47"));
            inputO48.setText(user.get("O48"));
            inputO49.setText(user.get("O49"));
            inputO50.setText(user.get("O50"));
        } catch (Exception e) {
            Toast.makeText(getActivity(), "Kayıt bulunamadı!", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
}
