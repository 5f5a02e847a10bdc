/*
 * Runs one tab of a calibration report form. It fills the fields from the local database, derives
 * some fields from radio choices and dates, and saves the report both locally and to a server.
 * onCreateView loads the record named by the Intent's "rap" extra, wires the spinner, the date
 * picker and the helper buttons, and attaches watchers that pass the report number and device name
 * on to the host activity and the event bus. The shared dateTime calendar links the date picker,
 * updateTextLabel and the period button. The ok menu item runs the helper buttons, validates the
 * form, writes the record locally, starts gonder or duzenle on a worker thread, then opens
 * CihazListe and finishes the activity. onAttach must have set SM and SM2 before the watchers
 * fire, because both watchers call through them.
 */
package com.solbetec.proform4;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.solbetec.proform4.Database.Database;
import com.solbetec.proform4.Database.DbCihazAdi;
import com.solbetec.proform4.Database.DbLokasyon;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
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
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The Intent's det extra picks the mode: 1 edits an existing record and any other value creates a
 * new one. The fields below carry state between onCreateView, the listeners and
 * onOptionsItemSelected.
 */
public class FragmentOne extends Fragment {

  ArrayList<HashMap<String, String>> Cihaz_liste;
  private ArrayAdapter<String> dataAdapterspcihazlar;
  private Button btn_date;
  String gid;
  /**
   * The Intent's "k_id" extra, 0 when absent. It is stored with a new record by kitapEkle and
   * handed on to CihazListe.
   */
  int in;
  /**
   * The Intent's "ing" extra. It is written into e2 after the record load, so it replaces the
   * loaded facility, and it is handed on to CihazListe.
   */
  String ing;
  /**
   * The Intent's "lgn" extra. gonder and duzenle send it as the "firma" field, and it is handed on
   * to CihazListe.
   */
  String lgn;
  /**
   * The Intent's "det" extra, 0 when absent. Only the value 1 selects edit mode. That mode changes
   * the load-failure toast, skips the date prefill, restores e4 from rap, and chooses kitapDuzenle
   * with duzenle over kitapEkle with gonder.
   */
  int det;
  Spinner sp;
  int id;
  /**
   * b1 writes a fixed sentence into e21, b2 reloads the form by report number, b3 sets e11 from
   * the chosen period, b4 sets the three result marks and b5 sets e16. b3, b4 and b5 are also
   * clicked from code when ok is pressed.
   */
  Button b1;
  Button b2;
  Button b3;
  Button b4;
  Button b5;
  private TextView t1;
  /**
   * Receives the stored rapor_no found for an 8-character e4. The e4 watcher compares its length
   * with e4's.
   */
  TextView t2;
  EditText e1;
  EditText e2;
  EditText e3;
  EditText e4;
  EditText e88;
  EditText e5;
  EditText e6;
  EditText e7;
  EditText e8;
  EditText e9;
  EditText e10;
  EditText e11;
  EditText e12;
  EditText e13;
  EditText e14;
  EditText e15;
  EditText e16;
  EditText e17;
  EditText e18;
  EditText e19;
  EditText e20;
  EditText e21;
  EditText e22;
  EditText e23;
  EditText e24;
  EditText e25;


  /**
   * aylik and yillik are matched against radiogrubu's checked id by b3. They choose a 6- or
   * 12-month step.
   */
  RadioButton aylik;
  RadioButton yillik;
  /**
   * Matched against radiogrubu2 by b5, which copies the checked button's own label into e16.
   */
  RadioButton evet;
  RadioButton hayir;

  /**
   * Matched against radiogrubu3 by b4. b1 also reads their checked state directly.
   */
  RadioButton uygun;
  RadioButton uygunsuz;
  RadioButton sinirli_kullanim;
  RadioGroup radiogrubu;
  RadioGroup radiogrubu2;
  RadioGroup radiogrubu3;

  int no;
  int fotoint;
  /**
   * Backs both the spinner and the autocomplete on e5. Index 0 is a prompt entry that the spinner
   * listener does not copy into e5.
   */
  private String cihazlar[] = {"Cihaz Seç","ACT CİHAZI","AĞIRLIK UZUNLUK ÖLÇER","AĞRI POMPASI","ALÇI MOTORU","AMALGAMATOR","AMELİYAT LAMBASI","AMELİYAT MASASI","ANESTEZİ CİHAZI","ANESTEZİ VAPORİZATÖRÜ","ANJİYO CİHAZI","ARDIŞIK KOMPRESYON CİHAZI","ASPİRATÖR","ASPİRATÖR, ULTRASONİK","ATEŞ ÖLÇER","ATEŞ ÖLÇER, TEMASSIZ","ATEŞ ÖLÇER, KULAKTAN","BENMARİ","BERA CİHAZI","BİLGİSAYARLI GÖRME ALANI CİHAZI","BİLGİSAYARLI TOMOGRAFİ","BİLİRUBİNMETRE CİHAZI","BİPAP CİHAZI","BİYOMETRİ VE TOPOGRAFİ CİHAZI","BİYOMETRİ, Ultrasonik","BİYOMİKROSKOP","BLOK ISITICI","BUHAR OTOKLAVI","BUZDOLABI","CAVITRON","COULDPACK KAZANI","CPM CİHAZI","ÇALKALAYICI","ÇEKER OCAK","DEFİBRİLATÖR","DEFİBRİLATÖR, AED","DERİN DONDURUCU","DENSITOMETRE, KEMİK","DİSTİLE SU CİHAZI","DİŞ ÜNİTESİ","DOĞUM YATAĞI","EEG CİHAZI","EFORLU EKG CİHAZI","EKG CİHAZI","EKO CİHAZI","ELEKTROKOTER","ELEKTROKOTER, ARGON","ELEKTROKOTER, LIGASURE","ELEKTROKOTER, RF","EMG CİHAZI","ENDOSKOPİK KULE","ENJEKTOMAT","ESWT CİHAZI","ETÜV","FETAL EL DOPPLERİ","FETAL MONİTÖR, NST","FLASH OTOKLAV","FLOWMETRE","FLOWMETRE, TÜP","FOROPTER","FOTOTERAPİ CİHAZI","GÖRME ANALİZ CİHAZI","GÖZ ANJİYO CİHAZI","GÖZ EŞELİ","HASSAS TERAZİ","HASTA ISITICI","HASTA YATAĞI","HASTA YATAĞI, TARTILI","HASTABAŞI MONİTÖR","HASTABAŞI MONİTÖR, MR UYUMLU","HAVALI YATAK MOTORU","HEMODİYALİZ CİHAZI","HİDROJEN PEROKSİT","HİGROMETRE","HOLTER CİHAZI, EKG","HOLTER CİHAZI, TANSİYON","HOTPACK KAZANI","INFRARUJ LAMBASI","INTRA AORTİK BALON POMPASI (IABP)","ISI VE NEM ÖLÇER","ISITICI, SOĞUTUCU","SOĞUK IŞIK KAYNAĞI","İNFÜZYON POMPASI","İNKÜBATÖR","İNKÜBATÖR, CO2","İNKÜBATÖR, Çok gazlı","İNSÜFLATÖR","KALP AKCİĞER MAKİNASI","KALP PİLİ, HARİCİ","KAN TAŞIMA ÇANTASI","KAN DOLABI","KAN VE SIVI ISITMA CİHAZI","KARIŞTIRICI","KEMİK DENSİTOMETRESİ","KOAGÜLASYON CİHAZI","KOŞU BANDI","KURŞUN ELDİVEN","KURŞUN ETEK","KURŞUN GÖZLÜK","KURŞUN ÖNLÜK","KURŞUN PARAVAN","KURŞUN PARAVAN, Vücut","KURŞUN PARAVAN, Yüz","KURŞUN TROID KORUYUCU","KURŞUN YELEK","KUVÖZ","KUVÖZ, SEYYAR","LAMINAIR FLOW KABİN","MAKROSKOPİ KABİNİ","MAMA POMPASI","MAMOGRAFİ CİHAZI","MEDİKAL BUZDOLABI","MEDİKAL DERİN DONDURUCU","MİKROBİYOLOJİK GÜVENLİK KABİNİ","MİKROSKOP ","MİKROSKOP, CERRAHİ","MİKROSKOP, CERRAHİ ,GÖZ","MİKROSKOP, CERRAHİ ,KBB","MİKROSKOP, CERRAHİ, BEYİN","MİKROSKOP, CERRAHİ, ORTOPEDİ","MİKROSKOP, IŞIK","MR","MUAYENE KOLTUĞU, JİNEKOLOJİK","MUAYENE LAMBASI","MUAYENE MASASI","NEBULİZATÖR, KOMPRESÖRLÜ","NEBULİZATÖR, ULTRASONİK","NEMLENDİRİCİ, ISITICILI","ODYOMETRE CİHAZI","OTOAKÜSTİK EMİSYON TARAMA CİHAZI","OTOMATİK ENJ. POMPASI, ANJİO","OTOMATİK ENJ. POMPASI, BT","OTOMATİK ENJ. POMPASI, MR","OTOMATİK KAPAMA CİHAZI","OTOMATİK PİPET","OTOREF CİHAZI, (AUTO KERATO-REFREKTERMETOR)","PARAFİN BANYOSU, EL","PERFÜZÖR CİHAZI","PH METRE","PLASMA KİNETİK","PNÖMATİK TAŞ KIRMA","PROJEKTÖR","PULSE OKSİMETRE, El Tipi","PULSE OKSİMETRE, Masa Tipi","PUVA CİHAZI","RADYAN ISITICI","RADYO FREKANS CİHAZI","RESPİRASYON MONİTÖRÜ, MOBİL","REFRAKTOMETRE","RÖNTGEN, ANALOG","RÖNTGEN, DİJİTAL","RÖNTGEN, PANORAMİK","RÖNTGEN, RVG PERİPERAL","RÖNTGEN, SEYYAR","RÖNTGEN, SKOPİ","RÖNTGEN, TÜM VUCÜT","SANTRİFÜJ CİHAZI","SANTRİFÜJ CİHAZI, MİKRO","SANTRİFÜJ CİHAZI, SOĞUTMALI","SHAVER CİHAZI","SOĞUK IŞIK KAYNAĞI","SOLUNUM FONKSİYON TEST CİHAZI","SPİROMETRE , MOBİL","STERİLİZATÖR, ENDOSKOPİK","STİMULATÖR CİHAZI","SU BANYOSU","SÜT SAĞMA POMPASI","TANSİYON ALETİ","TANSİYON ALETİ, BEBEK","TANSİYON ALETİ, DİJİTAL","TANSİYON ALETİ, ÇOCUK","TANSİYON ALETİ, DUVARA MONTE","TANSİYON ALETİ, MANUEL","TARTI","TARTI BOY ÖLÇERLİ","TARTI, BEBEK","TENS CİHAZI","TENS, EL TİPİ","TONOMETRE CİHAZI","TRAKSİYON CİHAZI","TRANSMİTTER","TÜNEL TİPİ FOTOTERAPİ","ULTRASON CİHAZI","ULTRASON TEDAVİ CİHAZI, ELEKTROTERAPİ","ULTRASONİK YIKAMA CİHAZI","ÜRODİNAMİ","VENTİLATÖR","VENTİLATÖR, SEYYAR","VİTAL MONİTÖR","VÜCUT ANALİZ TARTISI","YAPAY SOLUNUM CİHAZI, NEOPUFF","YIKAMA CİHAZI"};

  DateFormat formatDateTime = DateFormat.getDateTimeInstance();
  /**
   * Shared calendar behind the three date fields. The date picker, updateTextLabel and the period
   * button all read it.
   */
  Calendar dateTime = Calendar.getInstance();
  /**
   * The Intent's "rap" extra. It is the key for the create-time load and, in edit mode, the value
   * put back into e4.
   */
  String rap;

  public boolean onNavigationItemSelected(MenuItem item) {
    return false;
  }

  public void onPointerCaptureChanged(boolean hasCapture) {

  }

  public void onNothingSelected(AdapterView<?> parentView) {

  }

  /**
   * Sets year, month and day on dateTime and keeps its time of day. It then calls updateTextLabel,
   * so one pick overwrites e10, e11 and e12 together.
   */
  DatePickerDialog.OnDateSetListener d = new DatePickerDialog.OnDateSetListener() {

    public void onDateSet(DatePicker view, int year, int monthOfYear,
                          int dayOfMonth) {
      dateTime.set(Calendar.YEAR, year);
      dateTime.set(Calendar.MONTH, monthOfYear);
      dateTime.set(Calendar.DAY_OF_MONTH, dayOfMonth);
      updateTextLabel();
    }

  };

  /**
   * Order matters here. Views are bound first, then the record is loaded, then the Intent values
   * override it, and only then are the e4 and e5 watchers attached. Because of that order, the
   * load itself does not post events or call SM or SM2.
   */
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState){
    final View view = inflater.inflate(R.layout.fragment_one, container, false);
    // editText looks up editText5, the same view later bound as e5. Autocomplete picks therefore
    // land in e5 and trigger its watcher.
    AutoCompleteTextView editText = (AutoCompleteTextView) view.findViewById(R.id.editText5);
    sp = (Spinner) view.findViewById(R.id.spinner);
    dataAdapterspcihazlar = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, cihazlar);
    dataAdapterspcihazlar.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    sp.setAdapter(dataAdapterspcihazlar);
    editText.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_dropdown_item_1line, cihazlar));


    fotoint = 0;


    b2 = (Button) view.findViewById(R.id.button12);

    btn_date = (Button) view.findViewById(R.id.btn_datePicker);

    aylik = (RadioButton)view.findViewById(R.id.aylik); //Aylık

    yillik = (RadioButton)view.findViewById(R.id.yillik); // Yıllık


    evet = (RadioButton)view.findViewById(R.id.evet); //Evet

    hayir = (RadioButton)view.findViewById(R.id.hayir); //Hayır

    uygun = (RadioButton)view.findViewById(R.id.uygun); //Uygun

    uygunsuz = (RadioButton)view.findViewById(R.id.uygunsuz); //Uygunsuz

    sinirli_kullanim = (RadioButton)view.findViewById(R.id.sinirli_kullanim); //sinirli_kullanim

    radiogrubu=(RadioGroup)view.findViewById(R.id.radioGroup);
    radiogrubu2=(RadioGroup)view.findViewById(R.id.radioGroup2);
    radiogrubu3=(RadioGroup)view.findViewById(R.id.radioGroup3);

    // Extras that are missing come back as null for strings and 0 for the two int extras.
    final Intent intent = getActivity().getIntent();
    gid = intent.getStringExtra("gid");
    in = intent.getIntExtra("k_id", 0);
    ing = intent.getStringExtra("ing");
    lgn = intent.getStringExtra("lgn");
    det= intent.getIntExtra("det",0);
    rap= intent.getStringExtra("rap");

    e1 = (EditText) view.findViewById(R.id.editText1); //Birlik
    e2 = (EditText) view.findViewById(R.id.editText2); //Sağlık Tesisi
    e3 = (EditText) view.findViewById(R.id.editText3); //Künye
    e4 = (EditText) view.findViewById(R.id.editText4); //Rapor No
    e88 = (EditText) view.findViewById(R.id.editText88);//Tür
    e5 = (EditText) view.findViewById(R.id.editText5); //Cihaz Adı
    e6 = (EditText) view.findViewById(R.id.editText6); //Marka
    e7 = (EditText) view.findViewById(R.id.editText7); //Model
    e8 = (EditText) view.findViewById(R.id.editText8); //Seri No
    e9 = (EditText) view.findViewById(R.id.editText9); //Lokasyon
    e10 = (EditText) view.findViewById(R.id.editText10); //Kalibrasyon Tarihi
    e11 = (EditText) view.findViewById(R.id.editText11); //Geçici Bakım Tarihi
    e12 = (EditText) view.findViewById(R.id.editText12); //Rapor Tarihi
    e13 = (EditText) view.findViewById(R.id.editText13); //Kalibrasyonu Yapan
    e20 = (EditText) view.findViewById(R.id.editText20); //Ünvanı
    e14 = (EditText) view.findViewById(R.id.editText14); //Zimmet Sahibi
    e15 = (EditText) view.findViewById(R.id.editText15); //Nezaret Eden
    e16 = (EditText) view.findViewById(R.id.editText16); //Fiziksel Kontrol
    e17 = (EditText) view.findViewById(R.id.editText17); //Uygun
    e18 = (EditText) view.findViewById(R.id.editText18); //Uygun olmayan
    e19 = (EditText) view.findViewById(R.id.editText19); //Sınırlı Kullanım



    e21 = (EditText) view.findViewById(R.id.editText21); //Uzman Görüşü
    e22 = (EditText) view.findViewById(R.id.editText22); //Yorum Öneri
    e23 = (EditText) view.findViewById(R.id.editText23); //Paylaşım
    e24 = (EditText) view.findViewById(R.id.editText24);
    e25 = (EditText) view.findViewById(R.id.editText25);
    t1 = (TextView) view.findViewById(R.id.textView23);
    t2 = (TextView) view.findViewById(R.id.textView323);

    // The fields are filled in order. If a key is missing from the returned map, get gives null
    // and toString throws, which stops the filling at that field. Fields set before it keep the
    // loaded values and later ones keep their layout text. e4 gets rapor_no here.
    try {
      //Open the database
      Database db = new Database(getActivity().getApplicationContext());
      HashMap<String, String> kitap= db.cihazcek(rap);
      e23.setText(kitap.get("paylasim").toString());//Paylaşım
      e25.setText(kitap.get("tpaylasim").toString());
      e1.setText(kitap.get("birlik").toString()); //Birlik
      e2.setText(kitap.get("saglik_tesisi").toString()); //Sağlık Tesisi
      e3.setText(kitap.get("kunye").toString()); //Künye
      e4.setText(kitap.get("rapor_no").toString()); //Rapor No
      e88.setText(kitap.get("tur").toString());//Tür
      e5.setText(kitap.get("cihaz_adi").toString()); //Cihaz Adı
      e6.setText(kitap.get("marka").toString()); //Marka
      e7.setText(kitap.get("model").toString()); //Model
      e8.setText(kitap.get("seri_no").toString()); //Seri No
      e9.setText(kitap.get("lokasyon").toString()); //Lokasyon
      e10.setText(kitap.get("kal_tarih").toString()); //Kalibrasyon Tarihi
      e11.setText(kitap.get("gec_tarih").toString()); //Geçici Bakım Tarihi
      e12.setText(kitap.get("rapor_tarih").toString()); //Rapor Tarihi
      e13.setText(kitap.get("kal_yapan").toString()); //Kalibrasyonu Yapan
      e20.setText(kitap.get("unvani").toString()); //Ünvanı
      e14.setText(kitap.get("zimmet_sahibi").toString()); //Zimmet Sahibi
      e15.setText(kitap.get("nezaret_eden").toString()); //Nezaret Eden
      e16.setText(kitap.get("fiziksel_kontrol").toString()); //Fiziksel Kontrol
      e17.setText(kitap.get("uygun").toString()); //Uygun
      e18.setText(kitap.get("uygunsuz").toString()); //Uygun Olmayan
      e19.setText(kitap.get("sinirli_kullanim").toString()); //Sınırlı Kullanım

      e21.setText(kitap.get("uzman_gorusu").toString()); //Uzman Görüşü
      e22.setText(kitap.get("yorum").toString()); //Yorum Öneri


    } catch (Exception e){

      // Only edit mode tells the user, with a toast. In new-record mode a failed load passes
      // silently and leaves an empty form.
      if(det== 1){
        Toast.makeText(getActivity(), "Cihaz Detayı!", Toast.LENGTH_SHORT).show();

        e.printStackTrace();

      }
    }
    // The spinner also reports its initial item once laid out. That item is the prompt at index 0,
    // so e5 is not overwritten on start.
    sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
        if (parentView.getItemAtPosition(position).toString() != "Cihaz Seç"){
          e5.setText(sp.getSelectedItem().toString());
        }
      }

      @Override
      public void onNothingSelected(AdapterView<?> parentView) {
      }
    });

    // Replaces the facility just loaded from the record with the value handed in by the Intent.
    e2.setText(ing);

    // Replaces the loaded share marks in e23 and e25 with the current connection state.
    InternetKontrol();

    b1 = (Button) view.findViewById(R.id.cek);
    // Each checked result maps to its own fixed sentence in e21. If none of the three is checked,
    // e21 keeps its text.
    b1.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        if (uygun.isChecked()) {
          e21.setText("Cihazın test edilen fonksiyonlarının uygun olduğu tespit edilmiştir.");
        }
        if (uygunsuz.isChecked()) {
          e21.setText("Cihazın test edilen fonksiyonlarında uygunsuzluk tespit edilmiştir.");
        }
        if (sinirli_kullanim.isChecked()) {
          e21.setText("Cihazın test edilen fonksiyonlarında sınırlı kullanım tespit edilmiştir.");
        }
      }
    });

    b5 = (Button) view.findViewById(R.id.button5);
    b5.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        // With neither option checked, the id is -1, no case matches, and e16 keeps its text.
        int secilenRadio2=radiogrubu2.getCheckedRadioButtonId();
        switch (secilenRadio2) {
          case R.id.evet:
            e16.setText(evet.getText());
            break;
          case R.id.hayir:
            e16.setText(hayir.getText());
            break;
        }
      }
    });


    b4 = (Button) view.findViewById(R.id.button4);
    b4.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        // Exactly one field gets a mark and the other two get "-". For example, sinirli_kullanim
        // gives e17 "-", e18 "-" and e19 "SK". With nothing checked (-1), all three keep their
        // text.
        int secilenRadio3=radiogrubu3.getCheckedRadioButtonId();
        switch (secilenRadio3) {
          case R.id.uygun:
            e17.setText("✔");
            e18.setText("-");
            e19.setText("-");
            break;
          case R.id.uygunsuz:
            e17.setText("-");
            e18.setText("X");
            e19.setText("-");
            break;
          case R.id.sinirli_kullanim:
            e17.setText("-");
            e18.setText("-");
            e19.setText("SK");
            break;
        }

      }
    });

    b3 = (Button) view.findViewById(R.id.button3);
    b3.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The period is added to a copy of dateTime, so repeated presses give the same date. A
        // day 31 plus 6 months lands on the last day of a shorter target month.
        int secilenRadio=radiogrubu.getCheckedRadioButtonId();
        Calendar sonraki = (Calendar) dateTime.clone();

        switch (secilenRadio) {
          case R.id.aylik:
            // Although this case is aylik, the step is 6 months. A dateTime on day 15 of March
            // gives day 15 of September.
            sonraki.add(Calendar.MONTH, 6);
            // Same pattern as updateTextLabel. The month comes out as a short name in the default
            // locale, so the stored text depends on the device language.
            SimpleDateFormat bicim3 = new SimpleDateFormat("dd.MMM.yyyy");
            GregorianCalendar tarih3 = new GregorianCalendar();
            e11.setText(bicim3.format(sonraki.getTime()));
            break;
          case R.id.yillik:
            // The yearly case adds 12 months. Day 29 of February becomes day 28 of the next
            // February.
            sonraki.add(Calendar.MONTH, 12);
            SimpleDateFormat bicim2 = new SimpleDateFormat("dd.MMM.yyyy");
            GregorianCalendar tarih2 = new GregorianCalendar();
            e11.setText(bicim2.format(sonraki.getTime()));
            break;

        }

      }
    });

    DateFormat.getDateTimeInstance();
    Calendar.getInstance();
    btn_date = (Button) view.findViewById(R.id.btn_datePicker);
    // The picker opens on whatever dateTime currently holds.
    btn_date.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        updateDate();

      }
    });
    // Outside edit mode the dates are filled with dateTime's value, which is the
    // current time unless a date was picked.
    if (det != 1) updateTextLabel();
    // t1 copies e2 once, after the Intent override. Later edits of e2 do not reach it.
    t1.setText(e2.getText());

    // In edit mode the report number from the Intent goes back into e4 and, as e4's watcher is not
    // attached yet, is posted to the other tabs here. Otherwise the last 3
    // characters are cut when the text is longer than 3. For example, an 11-character value keeps
    // its first 8, which is the length the lookup and the save check expect.
    if(det==1){
      // Rapor id yi setttextle gönder
      e4.setText(rap);
      // Wrapped in MessageEvent so that subscribers to that type get the number before the user
      // types anything.
      EventBus.getDefault().postSticky(new MessageEvent(rap));

    }
    else{
      int textLength = e4.getText().length();
      // Runs on the value that the create-time load put into e4.
      if (textLength > 3) e4.getText().delete(textLength - 3, textLength);
    }

    // Every change runs this watcher, whether typed or set by code after this point.
    e4.addTextChangedListener(new TextWatcher() {
      public void afterTextChanged(Editable s) {
      }

      public void beforeTextChanged(CharSequence s, int start, int count,
                                    int after) {
      }

      public void onTextChanged(CharSequence s, int start, int before,
                                int count) {
        // Two sticky events go out per change, one plain String and one MessageEvent. EventBus
        // keeps only the latest sticky event of each type, so a subscriber that registers later
        // sees just the newest number.
        EventBus.getDefault().postSticky(e4.getText().toString().trim());

          EventBus.getDefault().postSticky(new MessageEvent(e4.getText().toString().trim()));

          // SM is the host activity, set in onAttach. It gets the same trimmed number as the
          // events.
          SM.sendData(e4.getText().toString().trim());

          // Only an 8-character number is looked up, and that is the length the save check in
          // onOptionsItemSelected requires as a minimum.
          if ( e4.getText().toString().trim().length() == 8 ) {

            try {
              //Open the database
              Database db = new Database(getActivity().getApplicationContext());
              HashMap<String, String> kitap= db.cihazcek(e4.getText().toString());
              // If no stored number comes back, t2 is emptied. Its length is then 0, so no error
              // is set.
              t2.setText(kitap.get("rapor_no"));

              // This compares lengths, not the texts. Any stored rapor_no that trims to 8
              // characters flags e4. If the lookup throws, the catch swallows it and nothing is
              // flagged.
              if(( e4.getText().toString().trim().length() == t2.getText().toString().trim().length())) {
                e4.setError("Kayıtlı Rapor No!");

              }
            } catch (Exception e) {
            }

          }

      }
    });
    // Every change to e5 goes to the activity through SM2, including spinner picks, autocomplete
    // picks and b2 reloads.
    e5.addTextChangedListener(new TextWatcher()
    {
      public void afterTextChanged(Editable s) {
      }
      public void beforeTextChanged(CharSequence s, int start, int count,
                                    int after) {
      }
      public void onTextChanged(CharSequence s, int start, int before,
                                int count) {
		        SM2.sendData2(e5.getText().toString().trim());
      }
    });


    // b2 reloads the form from the record whose number is in e4 and leaves e4 itself as it is.
    // Unlike the create-time load, e2 and the share marks come from the record here, not from ing
    // or the connection state.
    b2.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {



        try {
          //Open the database
          Database db = new Database(getActivity().getApplicationContext());
          HashMap<String, String> kitap= db.cihazcek(e4.getText().toString());
          e23.setText(kitap.get("paylasim").toString());
          e25.setText(kitap.get("tpaylasim").toString());
          e1.setText(kitap.get("birlik").toString()); //Birlik
          e2.setText(kitap.get("saglik_tesisi").toString()); //Sağlık Tesisi
          e3.setText(kitap.get("kunye").toString()); //Künye
          e88.setText(kitap.get("tur").toString()); //Tür
          e5.setText(kitap.get("cihaz_adi").toString()); //Cihaz Adı
          e6.setText(kitap.get("marka").toString()); //Marka
          e7.setText(kitap.get("model").toString()); //Model
          e8.setText(kitap.get("seri_no").toString()); //Seri No
          e9.setText(kitap.get("lokasyon").toString()); //Lokasyon
          e10.setText(kitap.get("kal_tarih").toString()); //Kalibrasyon Tarihi
          e11.setText(kitap.get("gec_tarih").toString()); //Geçici Bakım Tarihi
          e12.setText(kitap.get("rapor_tarih").toString()); //Rapor Tarihi
          e13.setText(kitap.get("kal_yapan").toString()); //Kalibrasyonu Yapan
          e20.setText(kitap.get("unvani").toString()); //Ünvanı
          e14.setText(kitap.get("zimmet_sahibi").toString()); //Zimmet Sahibi
          e15.setText(kitap.get("nezaret_eden").toString()); //Nezaret Eden
          e16.setText(kitap.get("fiziksel_kontrol").toString()); //Fiziksel Kontrol
          e17.setText(kitap.get("uygun").toString()); //Uygun
          e18.setText(kitap.get("uygunsuz").toString()); //Uygun Olmayan
          e19.setText(kitap.get("sinirli_kullanim").toString()); //Sınırlı Kullanım
          e21.setText(kitap.get("uzman_gorusu").toString()); //Uzman Görüşü
          e22.setText(kitap.get("yorum").toString()); //Yorum Öneri




        } catch (Exception e) {
          // A failed reload shows this toast in both modes. Fields set before the failing key
          // already hold the new record's values.
          Toast.makeText(getActivity(), "Kayıt bulunamadı!", Toast.LENGTH_SHORT).show();
          e.printStackTrace();
        }


      }
    });


    return view;

  }
  /**
   * Writes dateTime into e10, e11 and e12 with one pattern, so all three start equal. When ok is
   * pressed, b3 then replaces e11 if a period is checked.
   */
  private void updateTextLabel() {
    SimpleDateFormat bicim3 = new SimpleDateFormat("dd.MMM.yyyy");
    GregorianCalendar tarih3 = new GregorianCalendar();
    e10.setText(bicim3.format(dateTime.getTime()));
    e11.setText(bicim3.format(dateTime.getTime()));
    e12.setText(bicim3.format(dateTime.getTime()));

  }



  /**
   * The dialog opens on dateTime's date, and listener d receives the result.
   */
  private void updateDate() {
    new DatePickerDialog(getActivity(), d, dateTime.get(Calendar.YEAR),
            dateTime.get(Calendar.MONTH), dateTime.get(Calendar.DAY_OF_MONTH))
            .show();
  }


  /**
   * Sets the share pair together: e23 gets a symbol and e25 gets "1" or "0". The save path stores
   * the pair as paylasim and tpaylasim.
   */
  public void InternetKontrol()
  {
    ConnectivityManager ConnectionManager=(ConnectivityManager)getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
    if (ConnectionManager.getActiveNetworkInfo() != null
            && ConnectionManager.getActiveNetworkInfo().isAvailable()
            && ConnectionManager.getActiveNetworkInfo().isConnected())
    {
      e23.setText("✔");
      e25.setText("1");
    }
    else
    {
      e23.setText("❌");
      e25.setText("0");
    }
  }
  /**
   * Posts a new record as a UTF-8 form to the server on its own thread. The caller does not wait
   * for it. Errors are written to the log and the local record is marked as not shared; the user
   * gets no feedback.
   */
  public void gonder(final String birlik,final String saglik_tesisi,final String kunye,final String rapor_no,final String tur,final String cihaz_adi,final String marka,
                     final String model,final String seri_no,final String lokasyon,final String kal_tarih,final String gec_tarih,
                     final String rapor_tarih,final String kal_yapan,final String zimmet_sahibi,final String nezaret_eden,final String fiziksel_kontrol,
                     final String uygun,final String uygunsuz,final String sinirli_kullanim,final String unvani,final String uzman_gorusu,final String yorum,final String firma) {

    // The application context is taken before the thread starts, so the worker never calls
    // getActivity() after the user has left the screen.
    final Context baglam = getActivity().getApplicationContext();
    new Thread() {
      public void run() {
        Looper.prepare();
        boolean paylasildi = false;
        HttpClient client = new DefaultHttpClient();
        // For this client a connection timeout of 0 means no limit, so the thread may wait on
        // connect indefinitely.
        HttpConnectionParams.setConnectionTimeout(client.getParams(), 0);
        HttpResponse response;
        try {
          HttpPost post = new HttpPost("https://reports.example/android/kaydet.php");
          List<NameValuePair> eklenecekler= new ArrayList<NameValuePair>(2);
          eklenecekler.add(new BasicNameValuePair("birlik",birlik));
          eklenecekler.add(new BasicNameValuePair("saglik_tesisi",saglik_tesisi));
          eklenecekler.add(new BasicNameValuePair("kunye",kunye));
          eklenecekler.add(new BasicNameValuePair("rapor_no",rapor_no));
          eklenecekler.add(new BasicNameValuePair("tur",tur));
          eklenecekler.add(new BasicNameValuePair("cihaz_adi",cihaz_adi));
          eklenecekler.add(new BasicNameValuePair("marka",marka));
          eklenecekler.add(new BasicNameValuePair("model",model));
          eklenecekler.add(new BasicNameValuePair("seri_no",seri_no));
          eklenecekler.add(new BasicNameValuePair("lokasyon",lokasyon));
          eklenecekler.add(new BasicNameValuePair("kal_tarih",kal_tarih));
          eklenecekler.add(new BasicNameValuePair("gec_tarih",gec_tarih));
          eklenecekler.add(new BasicNameValuePair("rapor_tarih",rapor_tarih));
          eklenecekler.add(new BasicNameValuePair("kal_yapan",kal_yapan));
          eklenecekler.add(new BasicNameValuePair("unvani",unvani));
          eklenecekler.add(new BasicNameValuePair("zimmet_sahibi",zimmet_sahibi));
          eklenecekler.add(new BasicNameValuePair("nezaret_eden",nezaret_eden));
          eklenecekler.add(new BasicNameValuePair("fiziksel_kontrol",fiziksel_kontrol));
          eklenecekler.add(new BasicNameValuePair("uygun",uygun));
          eklenecekler.add(new BasicNameValuePair("uygunsuz",uygunsuz));
          eklenecekler.add(new BasicNameValuePair("sinirli_kullanim",sinirli_kullanim));
          eklenecekler.add(new BasicNameValuePair("uzman_gorusu",uzman_gorusu));
          eklenecekler.add(new BasicNameValuePair("yorum",yorum));
          eklenecekler.add(new BasicNameValuePair("firma",firma));
          // The form is encoded as UTF-8, so Turkish letters and the mark symbols reach the server
          // intact.
          post.setEntity(new UrlEncodedFormEntity(eklenecekler,"UTF-8"));
          response = client.execute(post);

          if (response != null)
          {
            // The whole body is read line by line, with a newline after each line, before it is
            // parsed.
            InputStream in = response.getEntity().getContent(); //Php sorgusundan gelen cevap
            BufferedReader reader = new BufferedReader(new InputStreamReader(in));
            StringBuilder str = new StringBuilder();

            String line = null;
            try {
              while ((line = reader.readLine()) != null) {
                str.append(line + "\n");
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
            String html =  str.toString();

            // The body must be a JSON array. Only the first object's "islem" boolean counts:
            // [{"islem":true}] marks the record as shared, while [] or a body that is not an array
            // leaves paylasildi false.
            JSONArray parcala = new JSONArray(html);
            if (parcala.length()>0){
              final JSONObject obje= parcala.getJSONObject(0);
              boolean islem=obje.getBoolean("islem");
              paylasildi = islem;
            }


          }
        } catch (final Exception ex) {
          // Network, parse and missing-key errors all end up here. After logging, the not-shared
          // mark below is applied.
          Log.e("Try-Catch Hatası:", "Hata: "+ ex);
        }
        // After any failure, including a false "islem", the record is rewritten through
        // kitapDuzenle with "❌" and "0". That is the same pair InternetKontrol uses when offline.
        if (!paylasildi) {
          Database db = new Database(baglam);
          db.kitapDuzenle("❌","0",birlik,saglik_tesisi,kunye,rapor_no,tur,cihaz_adi,marka,
                  model,seri_no,lokasyon,kal_tarih,gec_tarih,rapor_tarih,kal_yapan,
                  unvani,zimmet_sahibi,nezaret_eden,fiziksel_kontrol,
                  uygun,uygunsuz,sinirli_kullanim,uzman_gorusu,yorum);
          db.close();
        }
        // quit before loop makes loop return at once, so the thread ends right after its work.
        Looper.myLooper().quit();
        Looper.loop(); //Loop in the message queue
      }
    }.start();

  }

  /**
   * Posts edits of an existing record to the update endpoint, following the same threading as
   * gonder, and like it marks the record as not shared unless the server accepts the edit. Unlike
   * gonder, this request has no "tur" field.
   */
  public void duzenle(final String birlik,final String saglik_tesisi,final String kunye,final String rapor_no,final String tur,final String cihaz_adi,final String marka,
                      final String model,final String seri_no,final String lokasyon,final String kal_tarih,final String gec_tarih,
                      final String rapor_tarih,final String kal_yapan,final String zimmet_sahibi,final String nezaret_eden,final String fiziksel_kontrol,
                      final String uygun,final String uygunsuz,final String sinirli_kullanim,final String unvani,final String uzman_gorusu,final String yorum,final String firma) {

    final Context baglam = getActivity().getApplicationContext();
    new Thread() {
      public void run() {
        Looper.prepare();
        boolean paylasildi = false;
        HttpClient client = new DefaultHttpClient();
        HttpConnectionParams.setConnectionTimeout(client.getParams(), 0);
        HttpResponse response;
        try{

          // The edit goes to its own endpoint. The response handling and the failure path below
          // match gonder.
          HttpPost post = new HttpPost("https://reports.example/android/duzenle.php");
          List<NameValuePair> eklenecekler= new ArrayList<NameValuePair>(2);
          eklenecekler.add(new BasicNameValuePair("birlik",birlik));
          eklenecekler.add(new BasicNameValuePair("saglik_tesisi",saglik_tesisi));
          eklenecekler.add(new BasicNameValuePair("kunye",kunye));
          eklenecekler.add(new BasicNameValuePair("rapor_no",rapor_no));
          eklenecekler.add(new BasicNameValuePair("cihaz_adi",cihaz_adi));
          eklenecekler.add(new BasicNameValuePair("marka",marka));
          eklenecekler.add(new BasicNameValuePair("model",model));
          eklenecekler.add(new BasicNameValuePair("seri_no",seri_no));
          eklenecekler.add(new BasicNameValuePair("lokasyon",lokasyon));
          eklenecekler.add(new BasicNameValuePair("kal_tarih",kal_tarih));
          eklenecekler.add(new BasicNameValuePair("gec_tarih",gec_tarih));
          eklenecekler.add(new BasicNameValuePair("rapor_tarih",rapor_tarih));
          eklenecekler.add(new BasicNameValuePair("kal_yapan",kal_yapan));
          eklenecekler.add(new BasicNameValuePair("unvani",unvani));
          eklenecekler.add(new BasicNameValuePair("zimmet_sahibi",zimmet_sahibi));
          eklenecekler.add(new BasicNameValuePair("nezaret_eden",nezaret_eden));
          eklenecekler.add(new BasicNameValuePair("fiziksel_kontrol",fiziksel_kontrol));
          eklenecekler.add(new BasicNameValuePair("uygun",uygun));
          eklenecekler.add(new BasicNameValuePair("uygunsuz",uygunsuz));
          eklenecekler.add(new BasicNameValuePair("sinirli_kullanim",sinirli_kullanim));
          eklenecekler.add(new BasicNameValuePair("uzman_gorusu",uzman_gorusu));
          eklenecekler.add(new BasicNameValuePair("yorum",yorum));
          eklenecekler.add(new BasicNameValuePair("firma",firma));
          post.setEntity(new UrlEncodedFormEntity(eklenecekler,"UTF-8"));
          response = client.execute(post);

          if (response != null)
          {
            InputStream in = response.getEntity().getContent(); //Php sorgusundan gelen cevap
            BufferedReader reader = new BufferedReader(new InputStreamReader(in));
            StringBuilder str = new StringBuilder();

            String line = null;
            try {
              while ((line = reader.readLine()) != null) {
                str.append(line + "\n");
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
            String html =  str.toString();
            JSONArray parcala = new JSONArray(html);
            if (parcala.length()>0){
              // Reads the same single flag as gonder. An empty array leaves the edit marked as not
              // shared.
              paylasildi = parcala.getJSONObject(0).getBoolean("islem");
            }


          }
        } catch (final Exception ex) {
          Log.e("Try-Catch Hatası:", "Hata: "+ ex);
        }
        if (!paylasildi) {
          Database db = new Database(baglam);
          // tur is passed to the local rewrite even though the request above does not send it.
          db.kitapDuzenle("❌","0",birlik,saglik_tesisi,kunye,rapor_no,tur,cihaz_adi,marka,
                  model,seri_no,lokasyon,kal_tarih,gec_tarih,rapor_tarih,kal_yapan,
                  unvani,zimmet_sahibi,nezaret_eden,fiziksel_kontrol,
                  uygun,uygunsuz,sinirli_kullanim,uzman_gorusu,yorum);
          db.close();
        }
        Looper.myLooper().quit();
        Looper.loop(); //Loop in the message queue
      }
    }.start();

  }
  /**
   * The host activity implements this. sendData receives each trimmed e4 value.
   */
  interface SendMessage {
    public void sendData(String message);
  }
  SendMessage SM;
  /**
   * sendData2 receives each trimmed e5 value from the e5 watcher.
   */
  interface SendMessage2 {
    public void sendData2(String message);
  }
  SendMessage2 SM2;
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    try {
      // Both casts must succeed. An activity missing either interface fails attach with a new
      // ClassCastException whose message does not carry the original one.
      SM = (SendMessage) getActivity();
      SM2 = (SendMessage2) getActivity();
    }
    catch (ClassCastException e) {
      throw new ClassCastException("Error in retrieving data. Please try again");
    }
  }
  @Override
  public void onCreate(Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);
    // Without this flag the fragment would get neither onCreateOptionsMenu nor
    // onOptionsItemSelected calls.
    setHasOptionsMenu(true);
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.cihazmain, menu);
    super.onCreateOptionsMenu(menu, inflater);

  }
  @Override
  public boolean onOptionsItemSelected(MenuItem item) {

    // The three performClick calls refresh the next-maintenance date, the result marks and the
    // physical-check text from the radio groups before the fields are read.
    if (item.getItemId() == R.id.ok){
      b3.performClick();
      b4.performClick();
      b5.performClick();

      // These reads happen after the three clicks, so e11 and e16 through e19 hold the derived
      // values.
      String birlik =e1.getText().toString();
      String saglik_tesisi= e2.getText().toString();
      String kunye=e3.getText().toString();
      String rapor_no=e4.getText().toString();
      String tur=e88.getText().toString();
      String cihaz_adi=e5.getText().toString();
      String marka=e6.getText().toString();
      String model=e7.getText().toString();
      String seri_no=e8.getText().toString();
      String lokasyon=e9.getText().toString();
      String kal_tarih=e10.getText().toString();
      String gec_tarih=e11.getText().toString();
      String rapor_tarih=e12.getText().toString();
      String kal_yapan=e13.getText().toString();
      String unvani=e20.getText().toString();
      String zimmet_sahibi=e14.getText().toString();
      String nezaret_eden=e15.getText().toString();
      String fiziksel_kontrol=e16.getText().toString();
      String uygun=e17.getText().toString();
      String uygunsuz=e18.getText().toString();
      String sinirli_kullanim=e19.getText().toString();

      String uzman_gorusu=e21.getText().toString();
      String yorum=e22.getText().toString();
      String paylasim=e23.getText().toString();
      String tpaylasim=e25.getText().toString();

      int k_id=in;
      // The checks stop at the first failure, in this order: report number empty, device name
      // empty, facility empty, then the trimmed report number shorter than 8. matches("") only
      // catches a truly empty string. "   " passes the first check, then trims to length 0 and
      // fails the last one.
      if (rapor_no.matches("")){
        Toast.makeText(getActivity().getApplicationContext(), "Hata!", Toast.LENGTH_LONG).show();
        e4.setError("Rapor No girilmedi!");

      }
      else if (cihaz_adi.matches("")){
        Toast.makeText(getActivity().getApplicationContext(), "Hata!", Toast.LENGTH_LONG).show();
        e5.setError("Cihaz Adı girilmedi!");
      }
      else if (saglik_tesisi.matches("")){
        Toast.makeText(getActivity().getApplicationContext(), "Sağlık Tesisi girilmedi!", Toast.LENGTH_LONG).show();
        e2.setError("Sağlık Tesisi girilmedi!");
      }
      else if(e4.getText().toString().trim().length()< 8){
        Toast.makeText(getActivity().getApplicationContext(), "Hata!", Toast.LENGTH_LONG).show();
        e4.setError("Rapor No Hatalı!");
      }

      else{

        // Refreshes the share marks shown on screen just before saving.
        InternetKontrol();

        String CihazAdi = e5.getText().toString();
        DbCihazAdi db3 = new DbCihazAdi(getActivity().getApplicationContext());
        // The device name and location are also saved into their own label tables, whether the
        // form is new or edited.
        db3.insertLabel3(CihazAdi);
        InputMethodManager imm3 = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm3.hideSoftInputFromWindow(e5.getWindowToken(), 0);

        String Lokasyon = e9.getText().toString();
        DbLokasyon db4 = new DbLokasyon(getActivity().getApplicationContext());
        db4.insertLabelLokasyon(Lokasyon);
        InputMethodManager imm4 = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm4.hideSoftInputFromWindow(e9.getWindowToken(), 0);


        // In edit mode the local update comes first and the server request follows, so that the
        // request's own mark of an edit the server does not accept comes last.
        if(det==1){
          // Mevcut kaydı güncellemek için;

          ConnectivityManager ConnectionManager=(ConnectivityManager)getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
          // The connection is checked again, and the marks go both into the fields and into the
          // variables that kitapDuzenle receives.
          if (ConnectionManager.getActiveNetworkInfo() != null
                  && ConnectionManager.getActiveNetworkInfo().isAvailable()
                  && ConnectionManager.getActiveNetworkInfo().isConnected())
          {
            e23.setText("✔");
            e25.setText("1");
            paylasim=e23.getText().toString();
            tpaylasim=e25.getText().toString();

          }
          else
          {
            e23.setText("❌");
            e25.setText("0");
            paylasim=e23.getText().toString();
            tpaylasim=e25.getText().toString();

          }
          Database db = new Database(getActivity().getApplicationContext());
          db.kitapDuzenle(paylasim,tpaylasim,birlik,saglik_tesisi,kunye,rapor_no,tur,cihaz_adi,marka,
                  model,seri_no,lokasyon,kal_tarih,gec_tarih,rapor_tarih,kal_yapan,
                  unvani,zimmet_sahibi,nezaret_eden,fiziksel_kontrol,
                  uygun,uygunsuz,sinirli_kullanim,uzman_gorusu,yorum);
          db.close();
          // The arguments follow duzenle's parameter order, not the field numbers: e14 to e19 come
          // before e20 (unvani), and lgn goes out as firma.
          duzenle(e1.getText().toString(),e2.getText().toString(),e3.getText().toString(),e4.getText().toString(),e88.getText().toString(),e5.getText().toString(),e6.getText().toString(),e7.getText().toString(),
                  e8.getText().toString(),e9.getText().toString(),e10.getText().toString(),e11.getText().toString(),e12.getText().toString(),e13.getText().toString(),e14.getText().toString(),
                  e15.getText().toString(),e16.getText().toString(),e17.getText().toString(),e18.getText().toString(),e19.getText().toString(),e20.getText().toString(),
                  e21.getText().toString(),e22.getText().toString(), lgn);

        }
        else{// Yeni Veritabanı Kaydı için;
          Database db = new Database(getActivity().getApplicationContext());
          // A new record also stores k_id, which an edit does not pass.
          db.kitapEkle(paylasim,tpaylasim,k_id,birlik,saglik_tesisi,kunye,rapor_no,tur,cihaz_adi,marka,
                  model,seri_no,lokasyon,kal_tarih,gec_tarih,rapor_tarih,kal_yapan,
                  unvani,zimmet_sahibi,nezaret_eden,fiziksel_kontrol,
                  uygun,uygunsuz,sinirli_kullanim,uzman_gorusu,yorum);
          db.close();
          // Starts the upload and returns at once. If it fails, the worker later overwrites the
          // new record's share marks.
          gonder(e1.getText().toString(),e2.getText().toString(),e3.getText().toString(),e4.getText().toString(),e88.getText().toString(),e5.getText().toString(),e6.getText().toString(),e7.getText().toString(),
                  e8.getText().toString(),e9.getText().toString(),e10.getText().toString(),e11.getText().toString(),e12.getText().toString(),e13.getText().toString(),e14.getText().toString(),
                  e15.getText().toString(),e16.getText().toString(),e17.getText().toString(),e18.getText().toString(),e19.getText().toString(),e20.getText().toString(),
                  e21.getText().toString(),e22.getText().toString(), lgn);

        }



        // Navigation does not wait for the worker thread. The thread keeps running after finish(),
        // using only the application context it captured.
        Intent i = new Intent(getActivity().getApplicationContext(), CihazListe.class);

        i.putExtra("k_id", k_id);
        i.putExtra("ing", ing);
        i.putExtra("lgn", lgn);
        startActivity(i);
        getActivity().finish();
      }
    }

    // Every item, ok included, also reaches the default handling.
    return super.onOptionsItemSelected(item);
  }


}
