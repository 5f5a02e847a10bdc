/*
 * Shows a report number and a device name in two text views. When the select button is pressed, it
 * opens the matching device form by adding a new fragment to the tab2_fragment container.
 * onCreateView reads the values from the host activity's launch intent and wires the button.
 * onViewCreated binds the text views and, when "det" is 1, fills them from the saved record for
 * the report. The name in txtData4, set from that record or by displayReceivedData2, is read at
 * click time and compared with fixed labels; unmatched text shows a toast instead.
 */
package com.solbetec.proform4;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.solbetec.proform4.Cihazlar.ACT_Cu130HAZI;
import com.solbetec.proform4.Cihazlar.AGIRLIK_UZUNLUK_OLCER;
import com.solbetec.proform4.Cihazlar.AGRI_POMPASI;
import com.solbetec.proform4.Cihazlar.AMELIYAT_LAMBASI;
import com.solbetec.proform4.Cihazlar.AMELIYAT_MASASI;
import com.solbetec.proform4.Cihazlar.ASPIRATOR;
import com.solbetec.proform4.Cihazlar.ATES_OLCER;
import com.solbetec.proform4.Cihazlar.BEBEK_TARTISI;
import com.solbetec.proform4.Cihazlar.BENMARI;
import com.solbetec.proform4.Cihazlar.BUZDOLABI;
import com.solbetec.proform4.Cihazlar.B_PAP_C_PAP;
import com.solbetec.proform4.Cihazlar.COULD_PACK_KAZANI;
import com.solbetec.proform4.Cihazlar.DEFIBRILATOR;
import com.solbetec.proform4.Cihazlar.DEFIBRILATOR_AED;
import com.solbetec.proform4.Cihazlar.DERIN_DONDURUCU;
import com.solbetec.proform4.Cihazlar.DIJITAL_TANSIYON_ALETI;
import com.solbetec.proform4.Cihazlar.EFORLU_EKG;
import com.solbetec.proform4.Cihazlar.EKG_CIHAZI;
import com.solbetec.proform4.Cihazlar.EKG_HOLTER;
import com.solbetec.proform4.Cihazlar.ELEKTROKOTER;
import com.solbetec.proform4.Cihazlar.EL_DOPPLERI;
import com.solbetec.proform4.Cihazlar.ENJEKTOMAT;
import com.solbetec.proform4.Cihazlar.ETUV;
import com.solbetec.proform4.Cihazlar.FLOWMETRE;
import com.solbetec.proform4.Cihazlar.FOTOTERAPI;
import com.solbetec.proform4.Cihazlar.HASSAS_TERAZI;
import com.solbetec.proform4.Cihazlar.HIGROMETRE;
import com.solbetec.proform4.Cihazlar.HOT_PACK_KAZANI;
import com.solbetec.proform4.Cihazlar.INFUZYON_POMPASI;
import com.solbetec.proform4.Cihazlar.INKUBATOR;
import com.solbetec.proform4.Cihazlar.KAN_DOLABI;
import com.solbetec.proform4.Cihazlar.MANOMETRE;
import com.solbetec.proform4.Cihazlar.MORG_UNITESI;
import com.solbetec.proform4.Cihazlar.MUAYENE_LAMBASI;
import com.solbetec.proform4.Cihazlar.NST;
import com.solbetec.proform4.Cihazlar.PULSEOKSIMETRE;
import com.solbetec.proform4.Cihazlar.SANTRIFUJ;
import com.solbetec.proform4.Cihazlar.STERILIZATOR;
import com.solbetec.proform4.Cihazlar.TANSIYON_ALETI;
import com.solbetec.proform4.Cihazlar.TARTI;
import com.solbetec.proform4.Cihazlar.TERMOMETRE;
import com.solbetec.proform4.Database.Database;

/**
 * Lifecycle order matters here: onCreateView fills the intent fields before onViewCreated reads
 * detail and report. The text views are bound only in onViewCreated, after the button listener has
 * been set, so the listener depends on a click arriving after that binding.
 */
public class FragmentThree extends Fragment {

    /**
     * Read from the int extra "det" with default 0. onViewCreated loads the saved record only when
     * it is exactly 1, so a missing extra or any other value, for example 2, leaves both text
     * views as the layout defines them.
     */
    int detail;
    /**
     * Copied from the string extras "gid", "ing", "lgn" and "rap"; each is null when its extra is
     * absent. Of these four, only report is read again in this class, as the key for the
     * saved-record lookup and as the text for txtData3.
     */
    String loginName,groupId,ingredient,report;
    /**
     * Bound from button10 in onCreateView; its listener is the only place in this class where a
     * form fragment is created.
     */
    Button selectButton;

    /**
     * Shows the report number. It is written from report on a detail load or by
     * displayReceivedData, and this class never reads it back.
     */
    TextView txtData3;
    /**
     * Holds the device name that decides which form opens; it is set on a detail load or by
     * displayReceivedData2. It stays null until onViewCreated runs, so the display methods and the
     * click handler rely on that call having happened.
     */
    TextView txtData4;

    /**
     * Inflates the layout and collects the intent values, leaving the text views to onViewCreated.
     * getActivity() is not null while the view is being created, so reading its intent here needs
     * no check.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself. Attaching it here as well would give the view a parent twice, and the later add
        // would fail.
        View view = inflater.inflate(R.layout.fragment_three, container, false);


        //Activityden fragment için hazırlanan Default Activite gelirken Intent edilen datakları alıyor
        Intent loginIntent = getActivity().getIntent();

        // getStringExtra returns null when the key is missing, so any of these four fields can be
        // null on a launch that did not pass it; nothing here substitutes a default.
        groupId = loginIntent.getStringExtra("gid");
        ingredient = loginIntent.getStringExtra("ing");
        loginName = loginIntent.getStringExtra("lgn");
        report = loginIntent.getStringExtra("rap");
        // getIntExtra falls back to 0 when "det" is absent, and onViewCreated treats 0 as a fresh
        // form rather than a saved one.
        detail = loginIntent.getIntExtra("det",0);


        // The cast to Button is checked only at run time: if button10 in fragment_three is a view
        // that is not a Button, this line throws ClassCastException while the view is being
        // created.
        selectButton = (Button) view.findViewById(R.id.button10);

        //Seçilen cihaz adına göre ilgili cihaz formu fragmentını ekliyor
        selectButton.setOnClickListener(new View.OnClickListener() {
            // Runs on the main thread at each press and reads txtData4 anew in every condition, so
            // a name set by displayReceivedData2 after the view was created is the one matched.
            // The chain stops at the first condition that holds and adds exactly one form. A
            // second press adds another instance of the same form, because add keeps whatever the
            // container already holds.
            @Override
            public void onClick(View v) {

                if(txtData4.getText().toString().trim().equals("ACT CİHAZI")){

                    ACT_Cu130HAZI act = new ACT_Cu130HAZI();

                    // The form is added through the same manager that holds this fragment.
                    // R.id.tab2_fragment must exist in that manager's host views when the
                    // transaction runs, or the add fails with IllegalArgumentException.
                    FragmentManager mFragmentManager = getFragmentManager();
                    FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
                    // The third argument is the tag that findFragmentByTag would use. Here it is
                    // "ACT_CİHAZI" with a dotted İ, so any lookup must copy this exact string.
                    mFragmentTransaction.add(R.id.tab2_fragment, act, "ACT_CİHAZI");
                    // commit() only schedules the transaction; the form's view is created on a
                    // later pass of the main thread, not before onClick returns.
                    mFragmentTransaction.commit();
                }

                else if(txtData4.getText().toString().trim().equals("AĞIRLIK UZUNLUK ÖLÇER")){

                    // "AĞIRLIK UZUNLUK ÖLÇER" and the next label, "TARTI BOY ÖLÇERLİ", both open
                    // AGIRLIK_UZUNLUK_OLCER under the same tag. They sit in separate branches only
                    // because each condition compares a single string.
                    AGIRLIK_UZUNLUK_OLCER agirlik = new AGIRLIK_UZUNLUK_OLCER();

                    FragmentManager mFragmentManager = getFragmentManager();
                    FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
                    mFragmentTransaction.add(R.id.tab2_fragment, agirlik, "AGIRLIK_UZUNLUK_OLCER");
                    mFragmentTransaction.commit();
                }

                else if(txtData4.getText().toString().trim().equals("TARTI BOY ÖLÇERLİ")){

                    AGIRLIK_UZUNLUK_OLCER agirlik = new AGIRLIK_UZUNLUK_OLCER();

                    FragmentManager mFragmentManager = getFragmentManager();
                    FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
                    mFragmentTransaction.add(R.id.tab2_fragment, agirlik, "AGIRLIK_UZUNLUK_OLCER");
                    mFragmentTransaction.commit();
                }

                else if(txtData4.getText().toString().trim().equals("AĞRI POMPASI")){

                    AGRI_POMPASI agri = new AGRI_POMPASI();

                    FragmentManager mFragmentManager = getFragmentManager();
                    FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
                    mFragmentTransaction.add(R.id.tab2_fragment, agri, "AGRI_POMPASI");
                    mFragmentTransaction.commit();
                }

                else if(txtData4.getText().toString().trim().equals("AMELİYAT LAMBASI")){

                    AMELIYAT_LAMBASI lamba = new AMELIYAT_LAMBASI();

                    FragmentManager mFragmentManager = getFragmentManager();
                    FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
                    mFragmentTransaction.add(R.id.tab2_fragment, lamba, "AMELIYAT_LAMBASI");
                    mFragmentTransaction.commit();
                }

                else if(txtData4.getText().toString().trim().equals("AMELİYAT MASASI")){

                    AMELIYAT_MASASI masa = new AMELIYAT_MASASI();

                    FragmentManager mFragmentManager = getFragmentManager();
                    FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
                    mFragmentTransaction.add(R.id.tab2_fragment, masa, "AMELIYAT_MASASI");
                    mFragmentTransaction.commit();
                }

                else if(txtData4.getText().toString().trim().equals("ASPİRATÖR")){

                    ASPIRATOR aspirator = new ASPIRATOR();

                    FragmentManager mFragmentManager = getFragmentManager();
                    FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
                    mFragmentTransaction.add(R.id.tab2_fragment, aspirator, "ASPIRATOR");
                    mFragmentTransaction.commit();
                }

                else if(txtData4.getText().toString().trim().equals("ATEŞ ÖLÇER, TEMASSIZ")){

                    // Three labels reach ATES_OLCER in three branches: this one, "ATEŞ ÖLÇER,
                    // KULAKTAN" and plain "ATEŞ ÖLÇER". equals compares whole strings, so "ATEŞ
                    // ÖLÇER, KULAKTAN" never matches the plain label even though it begins with
                    // it, and each needs its own condition.
                    ATES_OLCER ates = new ATES_OLCER();

                    FragmentManager mFragmentManager = getFragmentManager();
                    FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
                    mFragmentTransaction.add(R.id.tab2_fragment, ates, "ATES_OLCER");
                    mFragmentTransaction.commit();
                }
                else if(txtData4.getText().toString().trim().equals("ATEŞ ÖLÇER, KULAKTAN")){

                    ATES_OLCER ates = new ATES_OLCER();

                    FragmentManager mFragmentManager = getFragmentManager();
                    FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
                    mFragmentTransaction.add(R.id.tab2_fragment, ates, "ATES_OLCER");
                    mFragmentTransaction.commit();
                }
                else if(txtData4.getText().toString().trim().equals("ATEŞ ÖLÇER")){

                    ATES_OLCER ates = new ATES_OLCER();

                    FragmentManager mFragmentManager = getFragmentManager();
                    FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
                    mFragmentTransaction.add(R.id.tab2_fragment, ates, "ATES_OLCER");
                    mFragmentTransaction.commit();
                }

                else if(txtData4.getText().toString().trim().equals("BİPAP CİHAZI")){

                    B_PAP_C_PAP b_pap = new B_PAP_C_PAP();

                    FragmentManager mFragmentManager = getFragmentManager();
                    FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
                    mFragmentTransaction.add(R.id.tab2_fragment, b_pap, "B_PAP_C_PAP");
                    mFragmentTransaction.commit();
                }

                else if(txtData4.getText().toString().trim().equals("BEBEK TARTISI")||txtData4.getText().toString().trim().equals("TARTI, BEBEK")) {

                    // Either spelling, "BEBEK TARTISI" or "TARTI, BEBEK", opens the same form. The
                    // || stops at the first equal string, so the second comparison runs only when
                    // the first fails.
                    BEBEK_TARTISI bebekTartisi = new BEBEK_TARTISI();

                    FragmentManager mFragmentManager = getFragmentManager();
                    FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
                    mFragmentTransaction.add(R.id.tab2_fragment, bebekTartisi, "BEBEK_TARTISI");
                    mFragmentTransaction.commit();
                }
                else if(txtData4.getText().toString().trim().equals("BENMARİ")){

                    BENMARI benmari = new BENMARI();

                    FragmentManager mFragmentManager = getFragmentManager();
                    FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
                    mFragmentTransaction.add(R.id.tab2_fragment, benmari, "BENMARI");
                    mFragmentTransaction.commit();
                }
                else if(txtData4.getText().toString().trim().equals("BUZDOLABI")){

                    BUZDOLABI buzdolabi = new BUZDOLABI();

                    FragmentManager mFragmentManager = getFragmentManager();
                    FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
                    mFragmentTransaction.add(R.id.tab2_fragment, buzdolabi, "BUZDOLABI");
                    mFragmentTransaction.commit();
                }
                else if(txtData4.getText().toString().trim().equals("COULDPACK KAZANI")){

                    // The label is written as one word, "COULDPACK", as is "HOTPACK" further down,
                    // so text with a space between the words matches neither branch and reaches
                    // the toast.
                    COULD_PACK_KAZANI couldpack = new COULD_PACK_KAZANI();

                    FragmentManager mFragmentManager = getFragmentManager();
                    FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
                    mFragmentTransaction.add(R.id.tab2_fragment, couldpack, "COULD_PACK_KAZANI");
                    mFragmentTransaction.commit();
                }
                else if(txtData4.getText().toString().trim().equals("DEFİBRİLATÖR")) {

                    // Exact matching keeps "DEFİBRİLATÖR" and "DEFİBRİLATÖR, AED" apart: the plain
                    // label opens DEFIBRILATOR here, and the AED label opens DEFIBRILATOR_AED in
                    // the next branch.
                    DEFIBRILATOR defibrilatör = new DEFIBRILATOR();

                    FragmentManager mFragmentManager = getFragmentManager();
                    FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
                    mFragmentTransaction.add(R.id.tab2_fragment, defibrilatör, "DEFIBRILATOR");
                    mFragmentTransaction.commit();
                }
                else if(txtData4.getText().toString().trim().equals("DEFİBRİLATÖR, AED")){

                    DEFIBRILATOR_AED defibrilatoraed = new DEFIBRILATOR_AED();

                    FragmentManager mFragmentManager = getFragmentManager();
                    FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
                    mFragmentTransaction.add(R.id.tab2_fragment, defibrilatoraed, "DEFIBRILATOR_AED");
                    mFragmentTransaction.commit();
                }
                else if(txtData4.getText().toString().trim().equals("DERİN DONDURUCU")){

                    DERIN_DONDURUCU derin = new DERIN_DONDURUCU();

                    FragmentManager mFragmentManager = getFragmentManager();
                    FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
                    mFragmentTransaction.add(R.id.tab2_fragment, derin, "DERIN_DONDURUCU");
                    mFragmentTransaction.commit();
                }
                else if(txtData4.getText().toString().trim().equals("TANSİYON ALETİ, DİJİTAL")){

                    // Only "TANSİYON ALETİ, DİJİTAL" opens DIJITAL_TANSIYON_ALETI; the other
                    // TANSİYON ALETİ labels further down open TANSIYON_ALETI. Every test is
                    // whole-string, so moving branches around does not change which of the two
                    // forms is chosen.
                    DIJITAL_TANSIYON_ALETI aleti = new DIJITAL_TANSIYON_ALETI();

                    FragmentManager mFragmentManager = getFragmentManager();
                    FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
                    mFragmentTransaction.add(R.id.tab2_fragment, aleti, "DIJITAL_TANSIYON_ALETI");
                    mFragmentTransaction.commit();
                }
                else if(txtData4.getText().toString().trim().equals("EFORLU EKG CİHAZI")){

                    // "EFORLU EKG CİHAZI" ends with the text of the next label, "EKG CİHAZI", but
                    // equals needs the whole string, so each opens its own form, EFORLU_EKG or
                    // EKG_CIHAZI.
                    EFORLU_EKG ekg = new EFORLU_EKG();

                    FragmentManager mFragmentManager = getFragmentManager();
                    FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
                    mFragmentTransaction.add(R.id.tab2_fragment, ekg, "EFORLU_EKG");
                    mFragmentTransaction.commit();
                }
                else if(txtData4.getText().toString().trim().equals("EKG CİHAZI")){

                    EKG_CIHAZI ekg = new EKG_CIHAZI();

                    FragmentManager mFragmentManager = getFragmentManager();
                    FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
                    mFragmentTransaction.add(R.id.tab2_fragment, ekg, "EKG_CIHAZI");
                    mFragmentTransaction.commit();
                }
                else if(txtData4.getText().toString().trim().equals("HOLTER CİHAZI, EKG")){

                    EKG_HOLTER ekg = new EKG_HOLTER();

                    FragmentManager mFragmentManager = getFragmentManager();
                    FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
                    mFragmentTransaction.add(R.id.tab2_fragment, ekg, "EKG_HOLTER");
                    mFragmentTransaction.commit();
                }
                else if(txtData4.getText().toString().trim().equals("FETAL EL DOPPLERİ")){

                    EL_DOPPLERI doppleri = new EL_DOPPLERI();

                    FragmentManager mFragmentManager = getFragmentManager();
                    FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
                    mFragmentTransaction.add(R.id.tab2_fragment, doppleri, "EL_DOPPLERI");
                    mFragmentTransaction.commit();
                }
                else if(txtData4.getText().toString().trim().equals("ELEKTROKOTER")||
                        txtData4.getText().toString().trim().equals("ELEKTROKOTER, ARGON")||
                        txtData4.getText().toString().trim().equals("ELEKTROKOTER, LIGASURE")||
                        txtData4.getText().toString().trim().equals("ELEKTROKOTER, RF")){

                    // Four ELEKTROKOTER labels share this form and the tag "ELEKTROKOTER": the
                    // plain one and its ARGON, LIGASURE and RF variants. Supporting another
                    // variant means adding one more equals to this condition.
                    ELEKTROKOTER kauter = new ELEKTROKOTER();

                    FragmentManager mFragmentManager = getFragmentManager();
                    FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
                    mFragmentTransaction.add(R.id.tab2_fragment, kauter, "ELEKTROKOTER");
                    mFragmentTransaction.commit();
                }
                else if(txtData4.getText().toString().trim().equals("ENJEKTOMAT")){

                    ENJEKTOMAT enjekto = new ENJEKTOMAT();

                    FragmentManager mFragmentManager = getFragmentManager();
                    FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
                    mFragmentTransaction.add(R.id.tab2_fragment, enjekto, "ENJEKTOMAT");
                    mFragmentTransaction.commit();
                }
                else if(txtData4.getText().toString().trim().equals("ETÜV")){

                    ETUV etuv = new ETUV();

                    FragmentManager mFragmentManager = getFragmentManager();
                    FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
                    mFragmentTransaction.add(R.id.tab2_fragment, etuv, "ETUV");
                    mFragmentTransaction.commit();
                }
                else if(txtData4.getText().toString().trim().equals("FLOWMETRE")||txtData4.getText().toString().trim().equals("FLOWMETRE, TÜP")){

                    // "FLOWMETRE" and "FLOWMETRE, TÜP" share this form and its tag.
                    FLOWMETRE flowmetre = new FLOWMETRE();

                    FragmentManager mFragmentManager = getFragmentManager();
                    FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
                    mFragmentTransaction.add(R.id.tab2_fragment, flowmetre, "FLOWMETRE");
                    mFragmentTransaction.commit();
                }
                else if(txtData4.getText().toString().trim().equals("FOTOTERAPİ CİHAZI")){

                    FOTOTERAPI foto = new FOTOTERAPI();

                    FragmentManager mFragmentManager = getFragmentManager();
                    FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
                    mFragmentTransaction.add(R.id.tab2_fragment, foto, "FOTOTERAPI");
                    mFragmentTransaction.commit();
                }
                else if(txtData4.getText().toString().trim().equals("HASSAS TERAZİ")){

                    HASSAS_TERAZI hassas = new HASSAS_TERAZI();

                    FragmentManager mFragmentManager = getFragmentManager();
                    FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
                    mFragmentTransaction.add(R.id.tab2_fragment, hassas, "HASSAS_TERAZI");
                    mFragmentTransaction.commit();
                }
                else if(txtData4.getText().toString().trim().equals("HİGROMETRE")){

                    HIGROMETRE higrometre = new HIGROMETRE();

                    FragmentManager mFragmentManager = getFragmentManager();
                    FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
                    mFragmentTransaction.add(R.id.tab2_fragment, higrometre, "HIGROMETRE");
                    mFragmentTransaction.commit();
                }
                else if(txtData4.getText().toString().trim().equals("HOTPACK KAZANI")){

                    HOT_PACK_KAZANI hot = new HOT_PACK_KAZANI();

                    FragmentManager mFragmentManager = getFragmentManager();
                    FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
                    mFragmentTransaction.add(R.id.tab2_fragment, hot, "HOT_PACK_KAZANI");
                    mFragmentTransaction.commit();
                }
                else if(txtData4.getText().toString().trim().equals("İNFÜZYON POMPASI")){

                    INFUZYON_POMPASI infuzyon = new INFUZYON_POMPASI();

                    FragmentManager mFragmentManager = getFragmentManager();
                    FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
                    mFragmentTransaction.add(R.id.tab2_fragment, infuzyon, "INFUZYON_POMPASI");
                    mFragmentTransaction.commit();
                }
                else if(txtData4.getText().toString().trim().equals("İNKÜBATÖR")){

                    INKUBATOR inkubator = new INKUBATOR();

                    FragmentManager mFragmentManager = getFragmentManager();
                    FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
                    mFragmentTransaction.add(R.id.tab2_fragment, inkubator, "INKUBATOR");
                    mFragmentTransaction.commit();
                }
                else if(txtData4.getText().toString().trim().equals("KAN DOLABI")){

                    KAN_DOLABI kan = new KAN_DOLABI();

                    FragmentManager mFragmentManager = getFragmentManager();
                    FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
                    mFragmentTransaction.add(R.id.tab2_fragment, kan, "KAN_DOLABI");
                    mFragmentTransaction.commit();
                }
                else if(txtData4.getText().toString().trim().equals("MANOMETRE")){

                    MANOMETRE manometre = new MANOMETRE();

                    FragmentManager mFragmentManager = getFragmentManager();
                    FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
                    mFragmentTransaction.add(R.id.tab2_fragment, manometre, "MANOMETRE");
                    mFragmentTransaction.commit();
                }
                else if(txtData4.getText().toString().trim().equals("MORG ÜNİTESİ")){

                    MORG_UNITESI morg = new MORG_UNITESI();

                    FragmentManager mFragmentManager = getFragmentManager();
                    FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
                    mFragmentTransaction.add(R.id.tab2_fragment, morg, "MORG_UNITESI");
                    mFragmentTransaction.commit();
                }
                else if(txtData4.getText().toString().trim().equals("MUAYENE LAMBASI")){

                    MUAYENE_LAMBASI lambasi = new MUAYENE_LAMBASI();

                    FragmentManager mFragmentManager = getFragmentManager();
                    FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
                    mFragmentTransaction.add(R.id.tab2_fragment, lambasi, "MUAYENE_LAMBASI");
                    mFragmentTransaction.commit();
                }
                else if(txtData4.getText().toString().trim().equals("NST")||txtData4.getText().toString().trim().equals("FETAL MONİTÖR, NST")){

                    // Both "NST" and "FETAL MONİTÖR, NST" open NST under one tag.
                    NST nst = new NST();

                    FragmentManager mFragmentManager = getFragmentManager();
                    FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
                    mFragmentTransaction.add(R.id.tab2_fragment, nst, "NST");
                    mFragmentTransaction.commit();
                }
                else if(txtData4.getText().toString().trim().equals("STERİLİZATÖR")){

                    STERILIZATOR sterilizator = new STERILIZATOR();

                    FragmentManager mFragmentManager = getFragmentManager();
                    FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
                    mFragmentTransaction.add(R.id.tab2_fragment, sterilizator, "STERILIZATOR");
                    mFragmentTransaction.commit();
                }
                else if(txtData4.getText().toString().trim().equals("TANSİYON ALETİ")
                        ||txtData4.getText().toString().trim().equals("TANSİYON ALETİ, BEBEK")
                        ||txtData4.getText().toString().trim().equals("TANSİYON ALETİ, ÇOCUK")
                        ||txtData4.getText().toString().trim().equals("TANSİYON ALETİ, DUVARA MONTE")){

                    // Four TANSİYON ALETİ labels are tested here and "TANSİYON ALETİ, MANUEL" in
                    // the next branch. All five add TANSIYON_ALETI under one tag, so splitting
                    // them has no effect on which form appears.
                    TANSIYON_ALETI tansiyonAleti = new TANSIYON_ALETI();

                    FragmentManager mFragmentManager = getFragmentManager();
                    FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
                    mFragmentTransaction.add(R.id.tab2_fragment, tansiyonAleti, "TANSIYON_ALETI");
                    mFragmentTransaction.commit();
                }
                else if(txtData4.getText().toString().trim().equals("TANSİYON ALETİ, MANUEL")){

                    TANSIYON_ALETI tansiyonAleti = new TANSIYON_ALETI();

                    FragmentManager mFragmentManager = getFragmentManager();
                    FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
                    mFragmentTransaction.add(R.id.tab2_fragment, tansiyonAleti, "TANSIYON_ALETI");
                    mFragmentTransaction.commit();
                }
               else if(txtData4.getText().toString().trim().equals("TERMOMETRE")){

                    // "TERMOMETRE" here and "SICAKLIK ÖLÇER" in the next branch both open
                    // TERMOMETRE under the same tag.
                    TERMOMETRE termometre = new TERMOMETRE();

                    FragmentManager mFragmentManager = getFragmentManager();
                    FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
                    mFragmentTransaction.add(R.id.tab2_fragment, termometre, "TERMOMETRE");
                    mFragmentTransaction.commit();
                }
               else if(txtData4.getText().toString().trim().equals("SICAKLIK ÖLÇER")){

                   TERMOMETRE termometre = new TERMOMETRE();

                   FragmentManager mFragmentManager = getFragmentManager();
                   FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
                   mFragmentTransaction.add(R.id.tab2_fragment, termometre, "TERMOMETRE");
                   mFragmentTransaction.commit();
                }
                else if(txtData4.getText().toString().trim().equals("TARTI")||txtData4.getText().toString().trim().equals("VÜCUT ANALİZ TARTISI")){

                    // "TARTI", "VÜCUT ANALİZ TARTISI" and, in the next branch, "TERAZİ" all open
                    // TARTI. "TARTI, BEBEK" does not land here, since it is not equal to "TARTI";
                    // it opens BEBEK_TARTISI above.
                    TARTI tarti = new TARTI();

                    FragmentManager mFragmentManager = getFragmentManager();
                    FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
                    mFragmentTransaction.add(R.id.tab2_fragment, tarti, "TARTI");
                    mFragmentTransaction.commit();
                }
                else if(txtData4.getText().toString().trim().equals("TERAZİ"))
                {
                    TARTI tarti = new TARTI();

                    FragmentManager mFragmentManager = getFragmentManager();
                    FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
                    mFragmentTransaction.add(R.id.tab2_fragment, tarti, "TARTI");
                    mFragmentTransaction.commit();
                }
                else if(txtData4.getText().toString().trim().equals("PULSE OKSİMETRE"))
                {
                    // Three PULSE OKSİMETRE labels open PULSEOKSIMETRE in separate branches. The
                    // "El Tipi" and "Masa Tipi" suffixes are mixed case and must match that case
                    // exactly, so "PULSE OKSİMETRE, EL TİPİ" in capitals would reach the toast.
                    PULSEOKSIMETRE pulse = new PULSEOKSIMETRE();

                    FragmentManager mFragmentManager = getFragmentManager();
                    FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
                    mFragmentTransaction.add(R.id.tab2_fragment, pulse, "PULSEOKSIMETRE");
                    mFragmentTransaction.commit();
                }
                else if(txtData4.getText().toString().trim().equals("PULSE OKSİMETRE, El Tipi"))
                {
                    PULSEOKSIMETRE pulse = new PULSEOKSIMETRE();

                    FragmentManager mFragmentManager = getFragmentManager();
                    FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
                    mFragmentTransaction.add(R.id.tab2_fragment, pulse, "PULSEOKSIMETRE");
                    mFragmentTransaction.commit();
                }
                else if(txtData4.getText().toString().trim().equals("PULSE OKSİMETRE, Masa Tipi"))
                {
                    PULSEOKSIMETRE pulse = new PULSEOKSIMETRE();

                    FragmentManager mFragmentManager = getFragmentManager();
                    FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
                    mFragmentTransaction.add(R.id.tab2_fragment, pulse, "PULSEOKSIMETRE");
                    mFragmentTransaction.commit();
                }
                else if(txtData4.getText().toString().trim().equals("SANTRİFÜJ") ||
                        txtData4.getText().toString().trim().equals("SANTRİFÜJ CİHAZI") ||
                        txtData4.getText().toString().trim().equals("SANTRİFÜJ CİHAZI, MİKRO") ||
                        txtData4.getText().toString().trim().equals("SANTRİFÜJ CİHAZI, SOĞUTMALI"))
                {
                    // Four SANTRİFÜJ labels share SANTRIFUJ; this is the last condition tested
                    // before the fallback.
                    SANTRIFUJ santirifuj = new SANTRIFUJ();

                    FragmentManager mFragmentManager = getFragmentManager();
                    FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
                    mFragmentTransaction.add(R.id.tab2_fragment, santirifuj, "SANTRIFUJ");
                    mFragmentTransaction.commit();
                }
                else {
                    // Reached when the trimmed text equals none of the labels, including an empty
                    // txtData4. Nothing is added to the container, and the short toast "Cihaz
                    // Formu Kayıtlı Değil!" is the only response.
                    Toast.makeText(getActivity(), "Cihaz Formu Kayıtlı Değil!", Toast.LENGTH_SHORT).show();
                }

            }
        });


        // The fragment manager attaches this returned view and then calls onViewCreated with it,
        // which is where the text views get bound.
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The base class is called first so Fragment finishes its own handling of the new view
        // before this class reads it.
        super.onViewCreated(view, savedInstanceState);
        // The text views are bound here, after onCreateView has returned the inflated layout.
        // Until this runs both fields are null, so displayReceivedData and displayReceivedData2
        // must not be called earlier.
        txtData3 = (TextView) view.findViewById(R.id.txtData3);
        txtData4 = (TextView) view.findViewById(R.id.txtData4);
        // A saved report opened for editing shows its report number and device name from its record.
        if (detail == 1) {
            // report is null if the "rap" extra was missing, and TextView then shows empty text.
            txtData3.setText(report);
            // A new Database is built on the application context for each load. The record from
            // cihazcek(report) supplies its "cihaz_adi" value to txtData4, so a later press of the
            // select button opens the form for the saved device without any selection by the user.
            txtData4.setText(new Database(getActivity().getApplicationContext()).cihazcek(report).get("cihaz_adi"));
        }
    }

    //Text viewlara gelecek dataları gösterme işlemini yapan method
    protected void displayReceivedData(String message) {
        // Sets only the report number, which has no effect on which form the select button opens.
        // A call made before onViewCreated finds txtData3 still null.
        txtData3.setText(message);
    }
    /**
     * The text passed here replaces any name loaded in onViewCreated and is what the next button
     * press compares. A name equal to one of the labels, such as "MANOMETRE", opens its form; any
     * other text leads to the toast.
     */
    protected void displayReceivedData2(String message2) {
        txtData4.setText(message2);
    }

}
