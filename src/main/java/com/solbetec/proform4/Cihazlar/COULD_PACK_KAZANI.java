/*
 * Collects one device test record on screen and writes it to two places: a row in the local
 * DbPerformans store and a form posted to a web service. onCreateView binds the 51 text fields and
 * the eight pass/fail radio groups, and it mirrors each group's choice into result fields 11 to 18
 * as a check mark or "X". It also wires the save button. onStart registers with EventBus, whose
 * sticky MessageEvent fills the report number, and then loads fields 1 to 50 from the store once
 * per fragment instance; onStop unregisters. The save button inserts the values locally on the
 * main thread and hands the same values to gonder, which posts them on a worker thread and checks
 * the JSON reply.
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
 * Form fragment for one device record: 50 text results plus a report number. The values are saved
 * to the local DbPerformans store and posted as a web form. The first onStart loads them from the
 * local store by the "rap" key; later starts and stops keep what is on screen.
 */
public class COULD_PACK_KAZANI extends Fragment {

    /**
     * lgn and rap are read from the activity's Intent extras in onCreateView. lgn is posted as the
     * "firma" form field, and rap is the key onStart passes to cihazcek2. Each is null when its
     * extra is absent.
     */
    String lgn,rap;
    /**
     * k_id is the Intent's "k_id" extra, or 0 when that extra is missing. It is passed as the last
     * argument of cihazEkle and is not part of the web post.
     */
    int k_id;
    /**
     * kayitYuklendi starts false and is set by the first onStart. It belongs to the fragment
     * instance, not to the view, so a view built again by onCreateView for the same instance is
     * not reloaded from the store.
     */
    boolean kayitYuklendi;
    /**
     * resultFieldN is bound to layout id editTextN and matches key "ON" in both the store map and
     * the web form. reportNoField is editText51 and travels separately as rapor and rapor_no.
     * Fields 11 to 18 also receive the radio group marks.
     */
    EditText reportNoField, resultField1,resultField2,resultField3,resultField4,resultField5,resultField6,resultField7,resultField8,resultField9,resultField10,resultField11,resultField12,resultField13,resultField14,resultField15,resultField16,resultField17,resultField18,resultField19,resultField20,resultField21,resultField22,resultField23,resultField24,resultField25,resultField26,resultField27,resultField28,resultField29,resultField30,resultField31,resultField32,resultField33,resultField34,resultField35,resultField36,resultField37,resultField38,resultField39,resultField40,resultField41,resultField42,resultField43,resultField44,resultField45,resultField46,resultField47,resultField48,resultField49,resultField50;
    Button saveButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself; passing true here would attach it twice.
        View v = inflater.inflate(R.layout.z_could_pack_kazani, container,false);

        // Group rN drives resultField(10+N): r1 writes field 11 and r8 writes field 18. Each group
        // is read once below for its current choice and then gets a listener for later changes.
        RadioGroup r1 = (RadioGroup) v.findViewById(R.id.radioGroup1);
        RadioGroup r2 = (RadioGroup) v.findViewById(R.id.radioGroup2);
        RadioGroup r3 = (RadioGroup) v.findViewById(R.id.radioGroup3);
        RadioGroup r4 = (RadioGroup) v.findViewById(R.id.radioGroup4);
        RadioGroup r5 = (RadioGroup) v.findViewById(R.id.radioGroup5);
        RadioGroup r6 = (RadioGroup) v.findViewById(R.id.radioGroup6);
        RadioGroup r7 = (RadioGroup) v.findViewById(R.id.radioGroup7);
        RadioGroup r8 = (RadioGroup) v.findViewById(R.id.radioGroup8);

        reportNoField = (EditText) v.findViewById(R.id.editText51);

        resultField1 = (EditText) v.findViewById(R.id.editText1);
        resultField2 = (EditText) v.findViewById(R.id.editText2);
        resultField3 = (EditText) v.findViewById(R.id.editText3);
        resultField4 = (EditText) v.findViewById(R.id.editText4);
        resultField5 = (EditText) v.findViewById(R.id.editText5);
        resultField6 = (EditText) v.findViewById(R.id.editText6);
        resultField7 = (EditText) v.findViewById(R.id.editText7);
        resultField8 = (EditText) v.findViewById(R.id.editText8);
        resultField9 = (EditText) v.findViewById(R.id.editText9);
        resultField10 = (EditText) v.findViewById(R.id.editText10);
        resultField11 = (EditText) v.findViewById(R.id.editText11);
        resultField12 = (EditText) v.findViewById(R.id.editText12);
        resultField13 = (EditText) v.findViewById(R.id.editText13);
        resultField14 = (EditText) v.findViewById(R.id.editText14);
        resultField15 = (EditText) v.findViewById(R.id.editText15);
        resultField16 = (EditText) v.findViewById(R.id.editText16);
        resultField17 = (EditText) v.findViewById(R.id.editText17);
        resultField18 = (EditText) v.findViewById(R.id.editText18);
        resultField19 = (EditText) v.findViewById(R.id.editText19);
        resultField20 = (EditText) v.findViewById(R.id.editText20);
        resultField21 = (EditText) v.findViewById(R.id.editText21);
        resultField22 = (EditText) v.findViewById(R.id.editText22);
        resultField23 = (EditText) v.findViewById(R.id.editText23);
        resultField24 = (EditText) v.findViewById(R.id.editText24);
        resultField25 = (EditText) v.findViewById(R.id.editText25);
        resultField26 = (EditText) v.findViewById(R.id.editText26);
        resultField27 = (EditText) v.findViewById(R.id.editText27);
        resultField28 = (EditText) v.findViewById(R.id.editText28);
        resultField29 = (EditText) v.findViewById(R.id.editText29);
        resultField30 = (EditText) v.findViewById(R.id.editText30);
        resultField31 = (EditText) v.findViewById(R.id.editText31);
        resultField32 = (EditText) v.findViewById(R.id.editText32);
        resultField33 = (EditText) v.findViewById(R.id.editText33);
        resultField34 = (EditText) v.findViewById(R.id.editText34);
        resultField35 = (EditText) v.findViewById(R.id.editText35);
        resultField36 = (EditText) v.findViewById(R.id.editText36);
        resultField37 = (EditText) v.findViewById(R.id.editText37);
        resultField38 = (EditText) v.findViewById(R.id.editText38);
        resultField39 = (EditText) v.findViewById(R.id.editText39);
        resultField40 = (EditText) v.findViewById(R.id.editText40);
        resultField41 = (EditText) v.findViewById(R.id.editText41);
        resultField42 = (EditText) v.findViewById(R.id.editText42);
        resultField43 = (EditText) v.findViewById(R.id.editText43);
        resultField44 = (EditText) v.findViewById(R.id.editText44);
        resultField45 = (EditText) v.findViewById(R.id.editText45);
        resultField46 = (EditText) v.findViewById(R.id.editText46);
        resultField47 = (EditText) v.findViewById(R.id.editText47);
        resultField48 = (EditText) v.findViewById(R.id.editText48);
        resultField49 = (EditText) v.findViewById(R.id.editText49);
        resultField50 = (EditText) v.findViewById(R.id.editText50);

        // getCheckedRadioButtonId returns -1 when nothing is checked, so no case matches and field
        // 11 keeps its text. With gecti1 checked the field shows a check mark, and with kaldi1 it
        // shows "X". This first pass runs before onStart, whose store load then overwrites fields
        // 11 to 18 with the stored O11 to O18.
        int selectId = r1.getCheckedRadioButtonId();
        switch (selectId) {
            case R.id.gecti1: {
                resultField11.setText("\u2714");
                break;
            }
            case R.id.kaldi1: {
                resultField11.setText("X");
                break;
            }
        };

        // Same rule for group 2 and field 12; the blocks for groups 3 to 8 repeat it for fields 13
        // to 18.
        int selectId2 = r2.getCheckedRadioButtonId();
        switch (selectId2) {
            case R.id.gecti2: {
                resultField12.setText("\u2714");
                break;
            }
            case R.id.kaldi2: {
                resultField12.setText("X");
                break;
            }
        };

        int selectId3 = r3.getCheckedRadioButtonId();
        switch (selectId3) {
            case R.id.gecti3: {
                resultField13.setText("\u2714");
                break;
            }
            case R.id.kaldi3: {
                resultField13.setText("X");
                break;
            }
        };

        int selectId4 = r4.getCheckedRadioButtonId();
        switch (selectId4) {
            case R.id.gecti4: {
                resultField14.setText("\u2714");
                break;
            }
            case R.id.kaldi4: {
                resultField14.setText("X");
                break;
            }
        };

        int selectId5 = r5.getCheckedRadioButtonId();
        switch (selectId5) {
            case R.id.gecti5: {
                resultField15.setText("\u2714");
                break;
            }
            case R.id.kaldi5: {
                resultField15.setText("X");
                break;
            }
        };

        int selectId6 = r6.getCheckedRadioButtonId();
        switch (selectId6) {
            case R.id.gecti6: {
                resultField16.setText("\u2714");
                break;
            }
            case R.id.kaldi6: {
                resultField16.setText("X");
                break;
            }
        };

        int selectId7 = r7.getCheckedRadioButtonId();
        switch (selectId7) {
            case R.id.gecti7: {
                resultField17.setText("\u2714");
                break;
            }
            case R.id.kaldi7: {
                resultField17.setText("X");
                break;
            }
        };

        int selectId8 = r8.getCheckedRadioButtonId();
        switch (selectId8) {
            case R.id.gecti8: {
                resultField18.setText("\u2714");
                break;
            }
            case R.id.kaldi8: {
                resultField18.setText("X");
                break;
            }
        };


        // getActivity() is non-null here because onCreateView runs while the fragment is attached.
        // The extras are read again each time the view is created.
        Intent alici = getActivity().getIntent();
        lgn = alici.getStringExtra("lgn");
        k_id = alici.getIntExtra("k_id",0);
        rap = alici.getStringExtra("rap");

        // The click handler reads the fields when the button is tapped, not when the listener is
        // set. It therefore stores and sends whatever is on screen at that moment, including marks
        // written by the radio listeners.
        saveButton = (Button) v.findViewById(R.id.button8);

        saveButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick (View v){

                // All 51 values are taken as plain strings and none is validated, so empty fields
                // are stored and posted as empty strings.
                String rapor = reportNoField.getText().toString();
                String Ooo1 = resultField1.getText().toString();
                String Ooo2 = resultField2.getText().toString();
                String Ooo3 = resultField3.getText().toString();
                String Ooo4 = resultField4.getText().toString();
                String Ooo5 = resultField5.getText().toString();
                String Ooo6 = resultField6.getText().toString();
                String Ooo7 = resultField7.getText().toString();
                String Ooo8 = resultField8.getText().toString();
                String Ooo9 = resultField9.getText().toString();
                String Ooo10 = resultField10.getText().toString();
                String Ooo11 = resultField11.getText().toString();
                String Ooo12 = resultField12.getText().toString();
                String Ooo13 = resultField13.getText().toString();
                String Ooo14 = resultField14.getText().toString();
                String Ooo15 = resultField15.getText().toString();
                String Ooo16 = resultField16.getText().toString();
                String Ooo17 = resultField17.getText().toString();
                String Ooo18 = resultField18.getText().toString();
                String Ooo19 = resultField19.getText().toString();
                String Ooo20 = resultField20.getText().toString();

                String Ooo21 = resultField21.getText().toString();
                String Ooo22 = resultField22.getText().toString();
                String Ooo23 = resultField23.getText().toString();
                String Ooo24 = resultField24.getText().toString();
                String Ooo25 = resultField25.getText().toString();
                String Ooo26 = resultField26.getText().toString();
                String Ooo27 = resultField27.getText().toString();
                String Ooo28 = resultField28.getText().toString();
                String Ooo29 = resultField29.getText().toString();
                String Ooo30 = resultField30.getText().toString();

                String Ooo31 = resultField31.getText().toString();
                String Ooo32 = resultField32.getText().toString();
                String Ooo33 = resultField33.getText().toString();
                String Ooo34 = resultField34.getText().toString();
                String Ooo35 = resultField35.getText().toString();
                String Ooo36 = resultField36.getText().toString();
                String Ooo37 = resultField37.getText().toString();
                String Ooo38 = resultField38.getText().toString();
                String Ooo39 = resultField39.getText().toString();
                String Ooo40 = resultField40.getText().toString();

                String Ooo41 = resultField41.getText().toString();
                String Ooo42 = resultField42.getText().toString();
                String Ooo43 = resultField43.getText().toString();
                String Ooo44 = resultField44.getText().toString();
                String Ooo45 = resultField45.getText().toString();
                String Ooo46 = resultField46.getText().toString();
                String Ooo47 = resultField47.getText().toString();
                String Ooo48 = resultField48.getText().toString();
                String Ooo49 = resultField49.getText().toString();
                String Ooo50 = resultField50.getText().toString();

                /** Yerel veritabanına ekleme **/
                DbPerformans myDbPerformans = new DbPerformans(getActivity().getApplicationContext());
                // cihazEkle takes its arguments by position: O1 to O50, then the report number,
                // then k_id. Adding a field means changing this call and the DbPerformans method
                // signature together, or the values shift into the wrong columns.
                myDbPerformans.cihazEkle(Ooo1,Ooo2,Ooo3,Ooo4,Ooo5,Ooo6,Ooo7,Ooo8,Ooo9,Ooo10,Ooo11,Ooo12,Ooo13,Ooo14,Ooo15,Ooo16,
                        Ooo17,Ooo18,Ooo19,Ooo20,Ooo21,Ooo22,Ooo23,Ooo24,Ooo25,Ooo26,Ooo27,Ooo28,Ooo29,Ooo30,
                        Ooo31,Ooo32,Ooo33,Ooo34,Ooo35,Ooo36,Ooo37,Ooo38,Ooo39,Ooo40,Ooo41,Ooo42,Ooo43,Ooo44,Ooo45,Ooo46,
                        Ooo47,Ooo48,Ooo49,Ooo50,rapor,k_id);
                // The helper is closed right after the insert. A new DbPerformans is opened for
                // each click and for each load in onStart.
                myDbPerformans.close();

                // This message reports only the local insert. The web post below runs afterwards
                // on its own thread; an upload failure or an islem false reply shows the toast
                // "Bir sorun oluştu ve form gönderilemedi!".
                Toast.makeText(getActivity().getApplicationContext(),"Başarıyla Eklendi.",Toast.LENGTH_LONG).show();

                // The fields are read a second time for the web post. Both reads run on the main
                // thread inside one click handler, and nothing between them edits the fields, so
                // the local row and the post carry the same values.
                Ooo1 = resultField1.getText().toString();
                Ooo2 = resultField2.getText().toString();
                Ooo3 = resultField3.getText().toString();
                Ooo4 = resultField4.getText().toString();
                Ooo5 = resultField5.getText().toString();
                Ooo6 = resultField6.getText().toString();
                Ooo7 = resultField7.getText().toString();
                Ooo8 = resultField8.getText().toString();
                Ooo9 = resultField9.getText().toString();
                Ooo10 = resultField10.getText().toString();
                Ooo11 = resultField11.getText().toString();
                Ooo12 = resultField12.getText().toString();
                Ooo13 = resultField13.getText().toString();
                Ooo14 = resultField14.getText().toString();
                Ooo15 = resultField15.getText().toString();
                Ooo16 = resultField16.getText().toString();
                Ooo17 = resultField17.getText().toString();
                Ooo18 = resultField18.getText().toString();
                Ooo19 = resultField19.getText().toString();
                Ooo20 = resultField20.getText().toString();

                Ooo21 = resultField21.getText().toString();
                Ooo22 = resultField22.getText().toString();
                Ooo23 = resultField23.getText().toString();
                Ooo24 = resultField24.getText().toString();
                Ooo25 = resultField25.getText().toString();
                Ooo26 = resultField26.getText().toString();
                Ooo27 = resultField27.getText().toString();
                Ooo28 = resultField28.getText().toString();
                Ooo29 = resultField29.getText().toString();
                Ooo30 = resultField30.getText().toString();

                Ooo31 = resultField31.getText().toString();
                Ooo32 = resultField32.getText().toString();
                Ooo33 = resultField33.getText().toString();
                Ooo34 = resultField34.getText().toString();
                Ooo35 = resultField35.getText().toString();
                Ooo36 = resultField36.getText().toString();
                Ooo37 = resultField37.getText().toString();
                Ooo38 = resultField38.getText().toString();
                Ooo39 = resultField39.getText().toString();
                Ooo40 = resultField40.getText().toString();

                Ooo41 = resultField41.getText().toString();
                Ooo42 = resultField42.getText().toString();
                Ooo43 = resultField43.getText().toString();
                Ooo44 = resultField44.getText().toString();
                Ooo45 = resultField45.getText().toString();
                Ooo46 = resultField46.getText().toString();
                Ooo47 = resultField47.getText().toString();
                Ooo48 = resultField48.getText().toString();
                Ooo49 = resultField49.getText().toString();
                Ooo50 = resultField50.getText().toString();

                // rapor goes to the form as rapor_no, and lgn, the login extra from the Intent,
                // goes as firma. k_id is used only for the local insert.
                rapor = reportNoField.getText().toString();

                /** Web veritabanına ekleme **/
                gonder(Ooo1,Ooo2,Ooo3,Ooo4,Ooo5,Ooo6,Ooo7,Ooo8,Ooo9,Ooo10,Ooo11,Ooo12,Ooo13,Ooo14,Ooo15,Ooo16,
                        Ooo17,Ooo18,Ooo19,Ooo20,Ooo21,Ooo22,Ooo23,Ooo24,Ooo25,Ooo26,Ooo27,Ooo28,Ooo29,Ooo30,
                        Ooo31,Ooo32,Ooo33,Ooo34,Ooo35,Ooo36,Ooo37,Ooo38,Ooo39,Ooo40,Ooo41,Ooo42,Ooo43,Ooo44,Ooo45,Ooo46,
                        Ooo47,Ooo48,Ooo49,Ooo50,rapor,lgn);
            }
        });

        // These listeners keep fields 11 to 18 in step with later radio changes. A checkedId of
        // -1, which RadioGroup sends when a group is cleared, matches no case and leaves the field
        // as it was.
        r1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // find which radio button is selected
                switch (checkedId) {
                    case R.id.gecti1: {
                        resultField11.setText("\u2714");
                        break;
                    }
                    case R.id.kaldi1: {
                        resultField11.setText("X");
                        break;
                    }
                }
            }
        });

        r2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // find which radio button is selected
                switch (checkedId) {
                    case R.id.gecti2: {
                        resultField12.setText("\u2714");
                        break;
                    }
                    case R.id.kaldi2: {
                        resultField12.setText("X");
                        break;
                    }
                }
            }
        });

        r3.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // find which radio button is selected
                switch (checkedId) {
                    case R.id.gecti3: {
                        resultField13.setText("\u2714");
                        break;
                    }
                    case R.id.kaldi3: {
                        resultField13.setText("X");
                        break;
                    }
                }
            }
        });
        r4.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // find which radio button is selected
                switch (checkedId) {
                    case R.id.gecti4: {
                        resultField14.setText("\u2714");
                        break;
                    }
                    case R.id.kaldi4: {
                        resultField14.setText("X");
                        break;
                    }
                }
            }
        });
        r5.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // find which radio button is selected
                switch (checkedId) {
                    case R.id.gecti5: {
                        resultField15.setText("\u2714");
                        break;
                    }
                    case R.id.kaldi5: {
                        resultField15.setText("X");
                        break;
                    }
                }
            }
        });
        r6.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // find which radio button is selected
                switch (checkedId) {
                    case R.id.gecti6: {
                        resultField16.setText("\u2714");
                        break;
                    }
                    case R.id.kaldi6: {
                        resultField16.setText("X");
                        break;
                    }
                }
            }
        });

        r7.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // find which radio button is selected
                switch (checkedId) {
                    case R.id.gecti7: {
                        resultField17.setText("\u2714");
                        break;
                    }
                    case R.id.kaldi7: {
                        resultField17.setText("X");
                        break;
                    }
                }
            }
        });

        // Group 8 is the last mapped group. Fields 1 to 10 and 19 to 50 are only typed or loaded
        // and are never set by a radio choice.
        r8.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // find which radio button is selected
                switch (checkedId) {
                    case R.id.gecti8: {
                        resultField18.setText("\u2714");
                        break;
                    }
                    case R.id.kaldi8: {
                        resultField18.setText("X");
                        break;
                    }
                }
            }
        });

        // The returned view owns the widgets that the fields point to. onStart and onEvent rely on
        // these fields being bound here first.
        return v;}

    /**
     * Posts the 50 values, the report number and the user key as a UTF-8 form on a new background
     * thread, so the caller returns at once. Failures are logged; a failure or an islem false reply
     * also shows the toast "Bir sorun oluştu ve form gönderilemedi!".
     */
    public void gonder(final String o1, final String o2, final String o3, final String o4, final String o5, final String o6, final String o7, final String o8, final String o9, final String o10, final String o11, final String o12, final String o13, final String o14, final String o15, final String o16, final String o17, final String o18, final String o19, final String o20, final String o21, final String o22, final String o23, final String o24, final String o25, final String o26, final String o27, final String o28, final String o29, final String o30, final String o31, final String o32, final String o33, final String o34, final String o35, final String o36, final String o37, final String o38, final String o39, final String o40, final String o41, final String o42, final String o43, final String o44, final String o45, final String o46, final String o47, final String o48, final String o49, final String o50 , final String rapor_no , final String firma) {
        /** Web Servisi **/
        final Context baglam = getActivity().getApplicationContext();
        // A new Thread is started on each call. Two quick taps therefore send two independent
        // posts, and their replies can come back in either order.
        Thread t = new Thread() {
            @Override
            public void run() {
                // Looper.prepare gives this worker thread a message queue. Toast.makeText needs
                // that queue when it is called from any thread other than the main one, and it
                // throws without it.
                Looper.prepare(); //For Preparing Message Pool for the child Thread
                // A new client is made for each post and is used only by this thread.
                HttpClient client = new DefaultHttpClient();
                // Only the connection timeout is set here: 5000 ms to open the connection. A
                // connect that takes longer throws and lands in the outer catch.
                HttpConnectionParams.setConnectionTimeout(client.getParams(), 5000); //Timeout Limit
                HttpResponse response;

                try {
                    // Every call posts to this one fixed endpoint.
                    HttpPost post = new HttpPost("https://api.example/android/performans.php");
                    // The 2 is only the initial capacity. The list grows as the 52 pairs are added
                    // below.
                    List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);

                    /** Ekleme işlemi **/
                    nameValuePairs.add(new BasicNameValuePair("O1",o1));
                    nameValuePairs.add(new BasicNameValuePair("O2",o2));
                    nameValuePairs.add(new BasicNameValuePair("O3",o3));
                    nameValuePairs.add(new BasicNameValuePair("O4",o4));
                    nameValuePairs.add(new BasicNameValuePair("O5",o5));
                    nameValuePairs.add(new BasicNameValuePair("O6",o6));
                    nameValuePairs.add(new BasicNameValuePair("O7",o7));
                    nameValuePairs.add(new BasicNameValuePair("O8",o8));
                    nameValuePairs.add(new BasicNameValuePair("O9",o9));
                    nameValuePairs.add(new BasicNameValuePair("O10",o10));
                    nameValuePairs.add(new BasicNameValuePair("O11",o11));
                    nameValuePairs.add(new BasicNameValuePair("O12",o12));
                    nameValuePairs.add(new BasicNameValuePair("O13",o13));
                    nameValuePairs.add(new BasicNameValuePair("O14",o14));
                    nameValuePairs.add(new BasicNameValuePair("O15",o15));
                    nameValuePairs.add(new BasicNameValuePair("O16",o16));
                    nameValuePairs.add(new BasicNameValuePair("O17",o17));
                    nameValuePairs.add(new BasicNameValuePair("O18",o18));
                    nameValuePairs.add(new BasicNameValuePair("O19",o19));
                    nameValuePairs.add(new BasicNameValuePair("O20",o20));
                    nameValuePairs.add(new BasicNameValuePair("O21",o21));
                    nameValuePairs.add(new BasicNameValuePair("O22",o22));
                    nameValuePairs.add(new BasicNameValuePair("O23",o23));
                    nameValuePairs.add(new BasicNameValuePair("O24",o24));
                    nameValuePairs.add(new BasicNameValuePair("O25",o25));
                    nameValuePairs.add(new BasicNameValuePair("O26",o26));
                    nameValuePairs.add(new BasicNameValuePair("O27",o27));
                    nameValuePairs.add(new BasicNameValuePair("O28",o28));
                    nameValuePairs.add(new BasicNameValuePair("O29",o29));
                    nameValuePairs.add(new BasicNameValuePair("O30",o30));
                    nameValuePairs.add(new BasicNameValuePair("O31",o31));
                    nameValuePairs.add(new BasicNameValuePair("O32",o32));
                    nameValuePairs.add(new BasicNameValuePair("O33",o33));
                    nameValuePairs.add(new BasicNameValuePair("O34",o34));
                    nameValuePairs.add(new BasicNameValuePair("O35",o35));
                    nameValuePairs.add(new BasicNameValuePair("O36",o36));
                    nameValuePairs.add(new BasicNameValuePair("O37",o37));
                    nameValuePairs.add(new BasicNameValuePair("O38",o38));
                    nameValuePairs.add(new BasicNameValuePair("O39",o39));
                    nameValuePairs.add(new BasicNameValuePair("O40",o40));
                    nameValuePairs.add(new BasicNameValuePair("O41",o41));
                    nameValuePairs.add(new BasicNameValuePair("O42",o42));
                    nameValuePairs.add(new BasicNameValuePair("O43",o43));
                    nameValuePairs.add(new BasicNameValuePair("O44",o44));
                    nameValuePairs.add(new BasicNameValuePair("O45",o45));
                    nameValuePairs.add(new BasicNameValuePair("O46",o46));
                    nameValuePairs.add(new BasicNameValuePair("O47",o47));
                    nameValuePairs.add(new BasicNameValuePair("O48",o48));
                    nameValuePairs.add(new BasicNameValuePair("O49",o49));
                    nameValuePairs.add(new BasicNameValuePair("O50",o50));
                    // The keys O1 to O50, rapor_no and firma name the fields of the posted form
                    // body. The pairs are sent in the order they were added.
                    nameValuePairs.add(new BasicNameValuePair("rapor_no",rapor_no));
                    nameValuePairs.add(new BasicNameValuePair("firma",firma));
                    // UrlEncodedFormEntity with UTF-8 percent-encodes each value from its UTF-8
                    // bytes. For example, field 11 holding the check mark U+2714 is sent as
                    // O11=%E2%9C%94, and "X" is sent as O11=X.
                    post.setEntity(new UrlEncodedFormEntity(nameValuePairs,"UTF-8"));
                    // execute blocks this worker thread until a response arrives. An I/O failure
                    // throws into the outer catch.
                    response = client.execute(post);


                    // The HTTP status code is not checked. The body of any response, error pages
                    // included, goes to the JSON parse below.
                    if (response != null) {
                        // InputStreamReader gets no charset argument, so the body is decoded with
                        // the platform default charset.
                        InputStream in = response.getEntity().getContent(); //Get the data in the entity
                        BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                        StringBuilder str = new StringBuilder();
                        String line = null;

                        try {
                            // Each line is appended with "\n" added back, so the text equals the
                            // body apart from line endings; JSON parses the same either way.
                            while((line = reader.readLine()) != null){
                                str.append(line + "\n");
                            }
                        } catch (IOException e) {
                            // A read error is only printed. The code then goes on to parse
                            // whatever was read so far.
                            e.printStackTrace();
                        }
                        finally {

                            // in is closed in finally, so the stream is released whether the read
                            // loop ends normally or with an error.
                            try {
                                in.close();
                            } catch (IOException e) {
                                // A close failure is also only printed and does not stop the reply
                                // check.
                                e.printStackTrace();
                            }

                        }

                        //Dönen cevap değerinin JSON formatında parçalanması
                        String result = str.toString();
                        // The body must be a JSON array. [{"islem":false}] parses, while a bare
                        // object such as {"islem":true} makes this constructor throw, and the code
                        // goes to the catch.
                        JSONArray jArray = new JSONArray(result);

                        // An empty array [] fails this check, so the post ends with no message.
                        if (jArray.length() > 0) {
                            // Only the first element is looked at. [{"islem":true}] shows nothing,
                            // and [{"islem":false}] shows the failure toast. If the first element
                            // is not an object or lacks islem, getJSONObject or getBoolean throws,
                            // and the catch shows the same toast.
                            if(!jArray.getJSONObject(0).getBoolean("islem")){
                                Toast.makeText(baglam, "Bir sorun oluştu ve form gönderilemedi!", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                } catch(Exception e) {
                    // Every failure ends here, including a connect timeout, an unreachable host or
                    // a bad JSON body. Nothing is retried; the user sees the toast
                    // "Bir sorun oluştu ve form gönderilemedi!".
                    Log.e("Try-Catch Hatası:", "Hata: " + e);
                    Toast.makeText(baglam, "Bir sorun oluştu ve form gönderilemedi!", Toast.LENGTH_SHORT).show();
                }

                // quit() is called before loop(), so loop() finds the queue already quitting and
                // returns. run() then finishes instead of waiting on the queue forever.
                Looper.myLooper().quit();
                Looper.loop(); //Loop in the message queue
            }
        };
        // start() returns at once, so the click handler finishes while the post is still running.
        t.start();
    }

    /**
     * With sticky = true, the last MessageEvent posted as sticky is delivered as soon as this
     * fragment registers in onStart, even if it was posted earlier. ThreadMode.MAIN runs the
     * handler on the UI thread, where setText must run.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent data) {
        // Only the report number comes from the event. The store load in onStart fills O1 to O50
        // but never reportNoField.
        reportNoField.setText(data.getData());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration comes before the early return so that every onStart is matched by the
        // unregister in onStop. EventBus throws when the same subscriber is registered twice, so
        // the two calls must stay paired.
        EventBus.getDefault().register(this);
        // A later onStart, for example after coming back from another screen, skips the load and
        // keeps the on-screen text, including edits not yet saved with the button.
        if (kayitYuklendi) return;
        // The flag is set before the try, so a load that throws is not retried on the next start.
        kayitYuklendi = true;

        // Opening the store and reading the record both run on the main thread during onStart.
        try {
            DbPerformans myDbPerformans= new DbPerformans(getActivity().getApplicationContext());
            // The record is selected by the rap extra, not by the text in reportNoField or by
            // k_id.
            HashMap < String, String > lgnCihazcek= myDbPerformans.cihazcek2(rap);
            resultField1.setText(lgnCihazcek.get("O1"));
            resultField2.setText(lgnCihazcek.get("O2"));
            resultField3.setText(lgnCihazcek.get("O3"));
            resultField4.setText(lgnCihazcek.get("O4"));
            resultField5.setText(lgnCihazcek.get("O5"));
            resultField6.setText(lgnCihazcek.get("O6"));
            resultField7.setText(lgnCihazcek.get("O7"));
            resultField8.setText(lgnCihazcek.get("O8"));
            resultField9.setText(lgnCihazcek.get("O9"));
            resultField10.setText(lgnCihazcek.get("O10"));
            // For fields 11 to 18 this overwrites the radio-derived mark from onCreateView with
            // the stored value, even if a radio button is still checked on screen.
            resultField11.setText(lgnCihazcek.get("O11"));
            resultField12.setText(lgnCihazcek.get("O12"));
            resultField13.setText(lgnCihazcek.get("O13"));
            resultField14.setText(lgnCihazcek.get("O14"));
            resultField15.setText(lgnCihazcek.get("O15"));
            resultField16.setText(lgnCihazcek.get("O16"));
            resultField17.setText(lgnCihazcek.get("O17"));
            resultField18.setText(lgnCihazcek.get("O18"));
            resultField19.setText(lgnCihazcek.get("O19"));
            resultField20.setText(lgnCihazcek.get("O20"));
            resultField21.setText(lgnCihazcek.get("O21"));
            resultField22.setText(lgnCihazcek.get("O22"));
            resultField23.setText(lgnCihazcek.get("O23"));
            resultField24.setText(lgnCihazcek.get("O24"));
            resultField25.setText(lgnCihazcek.get("O25"));
            resultField26.setText(lgnCihazcek.get("O26"));
            resultField27.setText(lgnCihazcek.get("O27"));
            resultField28.setText(lgnCihazcek.get("O28"));
            resultField29.setText(lgnCihazcek.get("O29"));
            resultField30.setText(lgnCihazcek.get("O30"));
            resultField31.setText(lgnCihazcek.get("O31"));
            resultField32.setText(lgnCihazcek.get("O32"));
            resultField33.setText(lgnCihazcek.get("O33"));
            resultField34.setText(lgnCihazcek.get("O34"));
            resultField35.setText(lgnCihazcek.get("O35"));
            resultField36.setText(lgnCihazcek.get("O36"));
            resultField37.setText(lgnCihazcek.get("O37"));
            resultField38.setText(lgnCihazcek.get("O38"));
            resultField39.setText(lgnCihazcek.get("O39"));
            resultField40.setText(lgnCihazcek.get("O40"));
            resultField41.setText(lgnCihazcek.get("O41"));
            resultField42.setText(lgnCihazcek.get("O42"));
            resultField43.setText(lgnCihazcek.get("O43"));
            resultField44.setText(lgnCihazcek.get("O44"));
            resultField45.setText(lgnCihazcek.get("O45"));
            resultField46.setText(lgnCihazcek.get("O46"));
            resultField47.setText(lgnCihazcek.get("O47"));
            resultField48.setText(lgnCihazcek.get("O48"));
            resultField49.setText(lgnCihazcek.get("O49"));
            resultField50.setText(lgnCihazcek.get("O50"));
        }
        catch (Exception e) {
            // Any exception in the load ends here, including one thrown partway through. Fields
            // filled before it keep the loaded text, and the rest keep what they had.
            // getActivity() is a valid context here because the fragment is attached during
            // onStart.
            Toast.makeText(getActivity(), "Kayıt bulunamadı!", Toast.LENGTH_SHORT).show();
            e.printStackTrace();}
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregistering here balances the register in onStart, so no event reaches reportNoField
        // while the fragment is stopped. A sticky event posted in the meantime is delivered on the
        // next onStart.
        EventBus.getDefault().unregister(this);
        if (kayitYuklendi) return;

        try {
            // This is the same reload as in onStart. It runs only if onStart has not loaded the
            // record yet, so text entered but not saved with the button is kept when the fragment
            // stops.
            DbPerformans myDbPerformans= new DbPerformans(getActivity().getApplicationContext());
            HashMap < String, String > lgnCihazcek = myDbPerformans.cihazcek2(rap);
            resultField1.setText(lgnCihazcek.get("O1"));
            resultField2.setText(lgnCihazcek.get("O2"));
            resultField3.setText(lgnCihazcek.get("O3"));
            resultField4.setText(lgnCihazcek.get("O4"));
            resultField5.setText(lgnCihazcek.get("O5"));
            resultField6.setText(lgnCihazcek.get("O6"));
            resultField7.setText(lgnCihazcek.get("O7"));
            resultField8.setText(lgnCihazcek.get("O8"));
            resultField9.setText(lgnCihazcek.get("O9"));
            resultField10.setText(lgnCihazcek.get("O10"));
            resultField11.setText(lgnCihazcek.get("O11"));
            resultField12.setText(lgnCihazcek.get("O12"));
            resultField13.setText(lgnCihazcek.get("O13"));
            resultField14.setText(lgnCihazcek.get("O14"));
            resultField15.setText(lgnCihazcek.get("O15"));
            resultField16.setText(lgnCihazcek.get("O16"));
            resultField17.setText(lgnCihazcek.get("O17"));
            resultField18.setText(lgnCihazcek.get("O18"));
            resultField19.setText(lgnCihazcek.get("O19"));
            resultField20.setText(lgnCihazcek.get("O20"));
            resultField21.setText(lgnCihazcek.get("O21"));
            resultField22.setText(lgnCihazcek.get("O22"));
            resultField23.setText(lgnCihazcek.get("O23"));
            resultField24.setText(lgnCihazcek.get("O24"));
            resultField25.setText(lgnCihazcek.get("O25"));
            resultField26.setText(lgnCihazcek.get("O26"));
            resultField27.setText(lgnCihazcek.get("O27"));
            resultField28.setText(lgnCihazcek.get("O28"));
            resultField29.setText(lgnCihazcek.get("O29"));
            resultField30.setText(lgnCihazcek.get("O30"));
            resultField31.setText(lgnCihazcek.get("O31"));
            resultField32.setText(lgnCihazcek.get("O32"));
            resultField33.setText(lgnCihazcek.get("O33"));
            resultField34.setText(lgnCihazcek.get("O34"));
            resultField35.setText(lgnCihazcek.get("O35"));
            resultField36.setText(lgnCihazcek.get("O36"));
            resultField37.setText(lgnCihazcek.get("O37"));
            resultField38.setText(lgnCihazcek.get("O38"));
            resultField39.setText(lgnCihazcek.get("O39"));
            resultField40.setText(lgnCihazcek.get("O40"));
            resultField41.setText(lgnCihazcek.get("O41"));
            resultField42.setText(lgnCihazcek.get("O42"));
            resultField43.setText(lgnCihazcek.get("O43"));
            resultField44.setText(lgnCihazcek.get("O44"));
            resultField45.setText(lgnCihazcek.get("O45"));
            resultField46.setText(lgnCihazcek.get("O46"));
            resultField47.setText(lgnCihazcek.get("O47"));
            resultField48.setText(lgnCihazcek.get("O48"));
            resultField49.setText(lgnCihazcek.get("O49"));
            resultField50.setText(lgnCihazcek.get("O50"));
        }
        catch (Exception e) {
            Toast.makeText(getActivity(), "Kayıt bulunamadı!", Toast.LENGTH_SHORT).show();
            e.printStackTrace();}
    }}
