/*
 * Shows one stored device record, chosen by the id extra, and lets the user delete it, open the
 * data entry fragment that matches its device name, or save and upload it. onCreate reads the
 * Intent extras, fills the views from the local Database row and wires three buttons. The send
 * button saves a share mark based on the network state, then calls gonder. gonder's worker thread
 * posts the shown fields to an endpoint chosen by lgn, and marks the record not shared unless the
 * server answers with islem true. Deleting and sending both end by opening CihazListe with k_id,
 * ing and lgn and finishing this activity.
 */
package com.solbetec.proform4;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.navigation.NavigationView;
import com.solbetec.proform4.Cihazlar.ACT_Cu130HAZI;
import com.solbetec.proform4.Cihazlar.AGIRLIK_UZUNLUK_OLCER;
import com.solbetec.proform4.Cihazlar.AGRI_POMPASI;
import com.solbetec.proform4.Cihazlar.AMELIYAT_LAMBASI;
import com.solbetec.proform4.Cihazlar.AMELIYAT_MASASI;
import com.solbetec.proform4.Cihazlar.ASPIRATOR;
import com.solbetec.proform4.Cihazlar.ATES_OLCER;
import com.solbetec.proform4.Cihazlar.BEBEK_TARTISI;
import com.solbetec.proform4.Cihazlar.B_PAP_C_PAP;
import com.solbetec.proform4.Database.Database;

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
import org.apache.http.protocol.HTTP;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Registered as a NavigationView listener, but onNavigationItemSelected handles no item, so all
 * the work is done by the button listeners set up in onCreate.
 */
public class CihazDetay extends AppCompatActivity implements
        NavigationView.OnNavigationItemSelectedListener {
    Button firstButton;
    /**
     * Opens a confirmation dialog; the record is removed only from the dialog's positive button.
     */
    Button deleteButton;
    Button fragmentButton;
    /**
     * Shows the share mark, "✔" or "❌", loaded from the record's paylasim value and written back
     * through paylasimDuzenle.
     */
    EditText shareStatusEdit;
    /**
     * Shows the numeric share flag, "1" or "0". In this class it is always set together with the
     * mark in shareStatusEdit, so the two stay in step.
     */
    EditText shareFlagEdit;
    /**
     * Chooses the upload endpoint in gonder. It is received from the Intent and passed on
     * unchanged to CihazListe.
     */
    String lgn;
    /**
     * Received from the Intent and only passed on to CihazListe; nothing in this class reads its
     * value.
     */
    String ing;
    /**
     * Passed back to CihazListe after a delete, a send or an Up press, so the list reopens with
     * the same value.
     */
    int k_id;
    /**
     * Key of the displayed record. It is used to load the record, delete it and update its share
     * flag, including from gonder's worker thread. It is 0 when the Intent has no id extra.
     */
    int id;
    int rap;
    int in = 0;
    /**
     * Each TextView below shows one value of the record. On send, their text is read back and
     * becomes the uploaded data, so the upload never reads the Database row directly.
     */
    TextView unitView;
    TextView calibrationDateView;
    TextView expiryDateView;
    TextView reportDateView;
    TextView calibratedByView;
    TextView ownerView;
    TextView supervisorView;
    TextView physicalCheckView;
    TextView suitableView;
    TextView unsuitableView;
    TextView limitedUseView;
    TextView healthFacilityView;
    TextView titleView;
    TextView expertOpinionView;
    TextView commentView;
    TextView identityView;
    TextView reportNoView;
    TextView deviceNameView;
    TextView brandView;
    TextView modelView;
    TextView serialNoView;
    TextView locationView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView has to run before the findViewById calls, which return null while no
        // layout is set.
        setContentView(R.layout.activity_cihazdetay);
        firstButton = findViewById(R.id.button1);
        deleteButton = findViewById(R.id.button2);
        fragmentButton = findViewById(R.id.button4);
        shareStatusEdit = findViewById(R.id.paylasim);
        shareFlagEdit = findViewById(R.id.tpaylasim);
        unitView = findViewById(R.id.birlik);
        healthFacilityView = findViewById(R.id.saglik_tesisi);
        identityView = findViewById(R.id.kunye);
        reportNoView = findViewById(R.id.rapor_no);
        deviceNameView = findViewById(R.id.cihaz_adi);
        brandView = findViewById(R.id.marka);
        modelView = findViewById(R.id.model);
        serialNoView = findViewById(R.id.seri_no);
        locationView = findViewById(R.id.lokasyon);
        calibrationDateView = findViewById(R.id.kal_tarih);
        expiryDateView = findViewById(R.id.gec_tarih);
        reportDateView = findViewById(R.id.rapor_tarih);
        calibratedByView = findViewById(R.id.kal_yapan);
        titleView = findViewById(R.id.unvani);
        ownerView = findViewById(R.id.zimmet_sahibi);
        supervisorView = findViewById(R.id.nezaret_eden);
        physicalCheckView = findViewById(R.id.fiziksel_kontrol);
        suitableView = findViewById(R.id.uygun);
        unsuitableView = findViewById(R.id.uygunsuz);
        limitedUseView = findViewById(R.id.sinirli_kullanim);
        expertOpinionView = findViewById(R.id.uzman_gorusu);
        commentView = findViewById(R.id.yorum);



        // Missing int extras default to 0, and missing String extras are null.
        Intent i = getIntent();
        //Intente verileri çekiyoruz.
        id = i.getIntExtra("id", 0);
        k_id = i.getIntExtra("k_id",0);
        ing = i.getStringExtra("ing");
        lgn = i.getStringExtra("lgn");
        rap = i.getIntExtra("rap",0);
        Database db = new Database(getApplicationContext());
        // kitapDetay returns the record as a map keyed by field name. The first three values are
        // passed straight to setText, which shows null as empty text. From saglik_tesisi on, each
        // value goes through toString(), so those keys must be present: a missing key gives null
        // and throws NullPointerException inside onCreate.
        HashMap<String, String> kitap = db.kitapDetay(id);
        shareStatusEdit.setText(kitap.get("paylasim"));
        shareFlagEdit.setText(kitap.get("tpaylasim"));
        unitView.setText(kitap.get("birlik"));
        healthFacilityView.setText(kitap.get("saglik_tesisi").toString());
        identityView.setText(kitap.get("kunye").toString());
        reportNoView.setText(kitap.get("rapor_no").toString());
        deviceNameView.setText(kitap.get("cihaz_adi").toString());
        brandView.setText(kitap.get("marka").toString());
        modelView.setText(kitap.get("model").toString());
        serialNoView.setText(kitap.get("seri_no").toString());
        locationView.setText(kitap.get("lokasyon").toString());
        calibrationDateView.setText(kitap.get("kal_tarih").toString());
        expiryDateView.setText(kitap.get("gec_tarih").toString());
        reportDateView.setText(kitap.get("rapor_tarih").toString());
        calibratedByView.setText(kitap.get("kal_yapan").toString());
        titleView.setText(kitap.get("unvani").toString());
        ownerView.setText(kitap.get("zimmet_sahibi").toString());
        supervisorView.setText(kitap.get("nezaret_eden").toString());
        physicalCheckView.setText(kitap.get("fiziksel_kontrol").toString());
        suitableView.setText(kitap.get("uygun").toString());
        unsuitableView.setText(kitap.get("uygunsuz").toString());
        limitedUseView.setText(kitap.get("sinirli_kullanim").toString());
        expertOpinionView.setText(kitap.get("uzman_gorusu").toString());
        commentView.setText(kitap.get("yorum").toString());


        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog only asks for confirmation; nothing is deleted until its positive
                // button runs.
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(CihazDetay.this);
                alertDialog.setTitle("Uyarı");
                alertDialog.setMessage("Kayıt Silinsin mi?");
                alertDialog.setPositiveButton("Evet", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // id is the field read in onCreate, so the row removed is the one on
                        // screen. A fresh Database helper is opened for the single call.
                        Database db = new Database(getApplicationContext());
                        db.kitapSil(id);
                        Toast.makeText(getApplicationContext(),"Kayıt Başarıyla Silindi!",Toast.LENGTH_LONG).show();
                        // CihazListe gets the same k_id, ing and lgn this activity received, so
                        // the list reopens with the same values. finish() then takes this screen
                        // off the back stack.
                        Intent i = new Intent(getApplicationContext(), CihazListe.class);
                        i.putExtra("k_id",k_id);
                        i.putExtra("ing",ing);
                        i.putExtra("lgn", lgn);
                        startActivity(i);
                        finish();
                    }
                });
                // The negative listener is empty: pressing the button only closes the dialog,
                // which AlertDialog buttons do by default.
                alertDialog.setNegativeButton("Hayır", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                alertDialog.show();
            }
        });

        fragmentButton = (Button) findViewById(R.id.button4);

        fragmentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                    ///// ACT CİHAZI VERİ GİRİŞİ FRAGMENT

                    if(deviceNameView.getText().toString().trim().equals("ACT CİHAZI")) {

                        // Each branch adds a new fragment instance to the tab2_fragment container
                        // under its own tag. add does not remove a fragment already in the
                        // container, so a second click adds a second instance.
                        ACT_Cu130HAZI ACT1 = new ACT_Cu130HAZI();
                        FragmentManager manager = getSupportFragmentManager();
                        FragmentTransaction transaction = manager.beginTransaction();
                        transaction.add(R.id.tab2_fragment, ACT1, "ACT_CİHAZI");
                        // commit() schedules the transaction, and the fragment is attached on a
                        // later main-thread pass, not before onClick returns.
                        transaction.commit();



                        /////ACT CİHAZI VERİGİRİŞ FRAGMENT^


                    }else if(deviceNameView.getText().toString().trim().equals("AĞIRLIK UZUNLUK ÖLÇER")) {

                        AGIRLIK_UZUNLUK_OLCER AGIRLIKUZUNLUK = new AGIRLIK_UZUNLUK_OLCER();
                        FragmentManager manager = getSupportFragmentManager();
                        FragmentTransaction transaction = manager.beginTransaction();
                        transaction.add(R.id.tab2_fragment, AGIRLIKUZUNLUK, "AGIRLIK_UZUNLUK_OLCER");
                        transaction.commit();

                    }else if(deviceNameView.getText().toString().trim().equals("AĞRI POMPASI")) {

                        AGRI_POMPASI AGRI1 = new AGRI_POMPASI();
                        FragmentManager manager = getSupportFragmentManager();
                        FragmentTransaction transaction = manager.beginTransaction();
                        transaction.add(R.id.tab2_fragment, AGRI1, "AGRI_POMPASI");
                        transaction.commit();

                    }else if(deviceNameView.getText().toString().trim().equals("AMELİYAT LAMBASI")) {

                        AMELIYAT_LAMBASI VERI_AMELIYAT_LAMBASI = new AMELIYAT_LAMBASI();
                        FragmentManager manager = getSupportFragmentManager();
                        FragmentTransaction transaction = manager.beginTransaction();
                        transaction.add(R.id.tab2_fragment, VERI_AMELIYAT_LAMBASI, "AMELIYAT_LAMBASI");
                        transaction.commit();

                    }else if(deviceNameView.getText().toString().trim().equals("AMELİYAT MASASI")) {

                        AMELIYAT_MASASI VERI_AMELIYAT_MASASI = new AMELIYAT_MASASI();
                        FragmentManager manager = getSupportFragmentManager();
                        FragmentTransaction transaction = manager.beginTransaction();
                        transaction.add(R.id.tab2_fragment, VERI_AMELIYAT_MASASI, "AMELIYAT_MASASI");
                        transaction.commit();

                    }else if(deviceNameView.getText().toString().trim().equals("ASPİRATÖR")) {

                        ASPIRATOR VERI_ASPIRATOR = new ASPIRATOR();
                        FragmentManager manager = getSupportFragmentManager();
                        FragmentTransaction transaction = manager.beginTransaction();
                        transaction.add(R.id.tab2_fragment, VERI_ASPIRATOR, "ASPIRATOR");
                        transaction.commit();

                    }else if(deviceNameView.getText().toString().trim().equals("ATEŞ ÖLÇER")) {
                        ATES_OLCER VERI_ATESOLCER = new ATES_OLCER();
                        FragmentManager manager = getSupportFragmentManager();
                        FragmentTransaction transaction = manager.beginTransaction();
                        transaction.add(R.id.tab2_fragment, VERI_ATESOLCER, "ATES_OLCER");
                        transaction.commit();

                    }else if(deviceNameView.getText().toString().trim().equals("BİPAP CİHAZI")) {

                        // Only the name "BİPAP CİHAZI" reaches the B_PAP_C_PAP fragment.
                        B_PAP_C_PAP VERI_BPAP = new B_PAP_C_PAP();
                        FragmentManager manager = getSupportFragmentManager();
                        FragmentTransaction transaction = manager.beginTransaction();
                        transaction.add(R.id.tab2_fragment, VERI_BPAP, "B_PAP_C_PAP");
                        transaction.commit();

                    }else if(deviceNameView.getText().toString().trim().equals("BEBEK TARTISI")) {

                        BEBEK_TARTISI VERI_BEBEKTARTISI = new BEBEK_TARTISI();
                        FragmentManager manager = getSupportFragmentManager();
                        FragmentTransaction transaction = manager.beginTransaction();
                        transaction.add(R.id.tab2_fragment, VERI_BEBEKTARTISI, "BEBEK_TARTISI");
                        transaction.commit();

                    }else{ Toast.makeText(getApplicationContext(),"Cihaz Formu Kayıtlı Değil!",Toast.LENGTH_SHORT).show();}





                }


        });

        // Send button. Its listener reads the screen, records the share mark, starts the upload
        // and returns to the list.
        Button buton = findViewById(R.id.button3);
        buton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // These 22 strings are exactly what gonder uploads. They are read before either
                // branch below calls finish().
                final String birlik = unitView.getText().toString();
                final String saglik_tesisi = healthFacilityView.getText().toString();
                final String kunye = identityView.getText().toString();
                final String rapor_no = reportNoView.getText().toString();
                final String cihaz_adi = deviceNameView.getText().toString();
                final String marka = brandView.getText().toString();
                final String model = modelView.getText().toString();
                final String seri_no = serialNoView.getText().toString();
                final String lokasyon = locationView.getText().toString();
                final String kal_tarih = calibrationDateView.getText().toString();
                final String gec_tarih = expiryDateView.getText().toString();
                final String rapor_tarih = reportDateView.getText().toString();
                final String kal_yapan = calibratedByView.getText().toString();
                final String unvani = titleView.getText().toString();
                final String zimmet_sahibi = ownerView.getText().toString();
                final String nezaret_eden = supervisorView.getText().toString();
                final String fiziksel_kontrol = physicalCheckView.getText().toString();
                final String uygun = suitableView.getText().toString();
                final String uygunsuz = unsuitableView.getText().toString();
                final String sinirli_kullanim = limitedUseView.getText().toString();
                final String uzman_gorusu = expertOpinionView.getText().toString();
                final String yorum = commentView.getText().toString();








                // The share flag is decided here from whether a network was up at click time.
                // gonder, started below, sets it back to not shared when the server does not
                // accept the form.
                ConnectivityManager baglanti = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                // getActiveNetworkInfo() returns null when there is no default network. The null
                // check comes first so the two calls after it cannot throw, and the ✔ branch needs
                // the network to be both available and connected.
                if (baglanti.getActiveNetworkInfo() != null &&
                        baglanti.getActiveNetworkInfo().isAvailable() &&
                        baglanti.getActiveNetworkInfo().isConnected()) {
                    // The mark is first written into the EditTexts and then read back, so the
                    // Database gets exactly what the screen shows.
                    shareStatusEdit.setText("✔");
                    shareFlagEdit.setText("1");
                    String paylasim = shareStatusEdit.getText().toString();
                    String tpaylasim = shareFlagEdit.getText().toString();
                    Database db = new Database(getApplicationContext());
                    // Each branch opens its own Database helper and closes it right after the
                    // single update.
                    db.paylasimDuzenle(paylasim, tpaylasim,id);
                    db.close();
                    // This toast appears at click time, before gonder has had any reply from the
                    // server.
                    Toast.makeText(getApplicationContext(), "Gönderildi.",Toast.LENGTH_LONG).show();

   //Yukarıdaki gönder APİ dosyasına yolluyor.

                    finish();
                } else {
                    // With no network, the record is marked not shared at once. gonder is still
                    // called below and writes the same mark again unless its upload is accepted.
                    shareStatusEdit.setText("❌");
                    shareFlagEdit.setText("0");
                    String paylasim = shareStatusEdit.getText().toString();
                    String tpaylasim = shareFlagEdit.getText().toString();
                    Database db = new Database(getApplicationContext());
                    db.paylasimDuzenle(paylasim, tpaylasim, id);
                    db.close();
                    Toast.makeText(getApplicationContext(), "İnternet bağlantınızı" +
                            " kontrol ediniz.", Toast.LENGTH_LONG).show();
                    // finish() only asks for the activity to close. onClick keeps running, so in
                    // both branches gonder and the CihazListe start below still run.
                    finish();
                }

                // gonder starts after the share flag is saved, so its own mark of a form that was
                // not accepted comes last. The arguments are matched by position, and every one is
                // a String. The compiler will not catch two swapped values, so this order must
                // follow the gonder signature exactly. Note that unvani comes after sinirli_kullanim there.
                gonder(birlik,saglik_tesisi,kunye,rapor_no,cihaz_adi,marka,model,seri_no,lokasyon,kal_tarih,gec_tarih,rapor_tarih,
                        kal_yapan,zimmet_sahibi,nezaret_eden,fiziksel_kontrol,uygun,uygunsuz,sinirli_kullanim,unvani,
                        uzman_gorusu,yorum);

                // Same three extras as on the delete path, so the list opens in the same state
                // either way.
                Intent i = new Intent(getApplicationContext(), CihazListe.class);
                i.putExtra("k_id", k_id);
                i.putExtra("ing", ing);
                i.putExtra("lgn", lgn);
                startActivity(i);
                finish();
            }
        });

    }

    /**
     * Sends the 22 form fields as a POST to the endpoint chosen by lgn. It reports only failures,
     * by Toast, and marks record id as not shared unless the server accepts the form. Any
     * exception, including a null lgn or a parse error, is logged and never rethrown.
     */
    public void gonder(final String birlik, final String saglik_tesisi, final String kunye, final String rapor_no, final String cihaz_adi, final String marka,
                       final String model, final String seri_no, final String lokasyon, final String kal_tarih, final String gec_tarih, final String rapor_tarih,
                       final String kal_yapan, final String zimmet_sahibi, final String nezaret_eden, final String fiziksel_kontrol, final String uygun, final String uygunsuz,
                       final String sinirli_kullanim, final String unvani, final String uzman_gorusu, final String yorum) {
        // The upload runs on a new thread because Android rejects network I/O on the main thread.
        // This activity may already be finishing by then; the thread uses the application context,
        // the lgn field and the id field.
        new Thread() {
            public void run() {
                // Toast.makeText needs a Looper on the calling thread, and this worker thread has
                // none until this call. Without it the failure Toasts below would throw.
                Looper.prepare();
                // Starts false and becomes true only when the first array element has islem true.
                // Every other path leaves it false: an empty array, a missing islem key
                // (getBoolean throws into the catch), a null response or any exception. The record
                // is then marked not shared below.
                boolean paylasildi = false;
                HttpClient client = new DefaultHttpClient();

                // Only the connection timeout is set, at 5000 ms; how long to wait for a reply
                // after connecting is left to the client's defaults.
                HttpConnectionParams.setConnectionTimeout(client.getParams(),5000);

                HttpResponse response;
                // Filled only from a response body, just before it is parsed as JSON.
                String result = "";

                try {
                    // lgn selects the endpoint. Only "DTS" and "MEDİBİM" upload anything; any
                    // other value shows a Toast. A null lgn throws here into the catch, which
                    // shows the failure Toast.
                    if(lgn.equals("DTS")) {
                        // The two branches differ only in the URL. The field list and the reply
                        // handling are the same, so a change made to one has to be copied to the
                        // other.
                        HttpPost post = new HttpPost("https://forms.example/android/d_kaydet.php");
                        // The initial capacity of 2 is only a sizing hint; the list grows to hold
                        // all 22 pairs.
                        List<NameValuePair> nameValue = new ArrayList<NameValuePair>(2);

                        // Posted names follow the record's field names, not the order of gonder's
                        // parameters: unvani is sent right after kal_yapan here.
                        nameValue.add(new BasicNameValuePair("birlik", birlik));
                        nameValue.add(new BasicNameValuePair("saglik_tesisi", saglik_tesisi));
                        nameValue.add(new BasicNameValuePair("kunye", kunye));
                        nameValue.add(new BasicNameValuePair("rapor_no", rapor_no));
                        nameValue.add(new BasicNameValuePair("cihaz_adi", cihaz_adi));
                        nameValue.add(new BasicNameValuePair("marka", marka));
                        nameValue.add(new BasicNameValuePair("model", model));
                        nameValue.add(new BasicNameValuePair("seri_no", seri_no));
                        nameValue.add(new BasicNameValuePair("lokasyon", lokasyon));
                        nameValue.add(new BasicNameValuePair("kal_tarih", kal_tarih));
                        nameValue.add(new BasicNameValuePair("gec_tarih", gec_tarih));
                        nameValue.add(new BasicNameValuePair("rapor_tarih", rapor_tarih));
                        nameValue.add(new BasicNameValuePair("kal_yapan", kal_yapan));
                        nameValue.add(new BasicNameValuePair("unvani", unvani));
                        nameValue.add(new BasicNameValuePair("zimmet_sahibi", zimmet_sahibi));
                        nameValue.add(new BasicNameValuePair("nezaret_eden", nezaret_eden));
                        nameValue.add(new BasicNameValuePair("fiziksel_kontrol", fiziksel_kontrol));
                        nameValue.add(new BasicNameValuePair("uygun", uygun));
                        nameValue.add(new BasicNameValuePair("uygunsuz", uygunsuz));
                        nameValue.add(new BasicNameValuePair("sinirli_kullanim", sinirli_kullanim));
                        nameValue.add(new BasicNameValuePair("uzman_gorusu", uzman_gorusu));
                        nameValue.add(new BasicNameValuePair("yorum", yorum));



                        // The fields are form-encoded as UTF-8, so Turkish letters go out as
                        // multi-byte escapes. For example, İ is sent as %C4%B0, and a space
                        // becomes +.
                        post.setEntity(new UrlEncodedFormEntity(nameValue, HTTP.UTF_8));

                        // execute blocks this thread until the response headers arrive. A refused
                        // connection, an unknown host or a connect timeout throws into the catch.
                        response = client.execute(post);

                        if (response != null) {
                            // The whole body is read into a string before any parsing.
                            InputStream is = response.getEntity().getContent();

                            // With no charset given, InputStreamReader uses the platform default,
                            // which is UTF-8 on Android.
                            BufferedReader buffR = new BufferedReader(new InputStreamReader(is));
                            StringBuilder buffS = new StringBuilder();

                            String line;

                            try {
                                while ((line = buffR.readLine()) != null) {
                                    // readLine strips line endings, so "\n" is added back to each
                                    // line; the JSON parser treats it as whitespace.
                                    buffS.append(line + "\n");
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            } finally {
                                try {
                                    // The stream is closed in finally, so the connection's stream
                                    // is released even when reading stops with an IOException.
                                    is.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }

                            result = buffS.toString();
                            // The reply must be a JSON array. A body that does not parse throws into
                            // the catch, which shows the failure Toast. An empty array gives no message,
                            // and "islem" true is silent; false shows a Toast.
                            JSONArray dizi = new JSONArray(result);
                            if (dizi.length() > 0) {
                                // Only the first element is checked, and any further elements are
                                // ignored. For a reply of [{"islem":true}], paylasildi becomes
                                // true and no toast is shown; for [{"islem":false}], the failure
                                // toast is shown and the record is marked not shared.
                                JSONObject nesne = dizi.getJSONObject(0);
                                boolean durum = nesne.getBoolean("islem");
                                if (durum) {
                                    paylasildi = true;
                                } else {
                                    Toast.makeText(getApplicationContext(),
                                            "Bir sorun oluştu ve form gönderilemedi!", Toast.LENGTH_SHORT).show();
                                }

                            }
                        }



                    }
                    else  if(lgn.equals("MEDİBİM")) {
                        // Same steps as the branch above, with the second endpoint.
                        HttpPost post = new HttpPost("https://forms.example/android/m_kaydet.php");
                        List<NameValuePair> nameValue = new ArrayList<NameValuePair>(2);

                        nameValue.add(new BasicNameValuePair("birlik", birlik));
                        nameValue.add(new BasicNameValuePair("saglik_tesisi", saglik_tesisi));
                        nameValue.add(new BasicNameValuePair("kunye", kunye));
                        nameValue.add(new BasicNameValuePair("rapor_no", rapor_no));
                        nameValue.add(new BasicNameValuePair("cihaz_adi", cihaz_adi));
                        nameValue.add(new BasicNameValuePair("marka", marka));
                        nameValue.add(new BasicNameValuePair("model", model));
                        nameValue.add(new BasicNameValuePair("seri_no", seri_no));
                        nameValue.add(new BasicNameValuePair("lokasyon", lokasyon));
                        nameValue.add(new BasicNameValuePair("kal_tarih", kal_tarih));
                        nameValue.add(new BasicNameValuePair("gec_tarih", gec_tarih));
                        nameValue.add(new BasicNameValuePair("rapor_tarih", rapor_tarih));
                        nameValue.add(new BasicNameValuePair("kal_yapan", kal_yapan));
                        nameValue.add(new BasicNameValuePair("unvani", unvani));
                        nameValue.add(new BasicNameValuePair("zimmet_sahibi", zimmet_sahibi));
                        nameValue.add(new BasicNameValuePair("nezaret_eden", nezaret_eden));
                        nameValue.add(new BasicNameValuePair("fiziksel_kontrol", fiziksel_kontrol));
                        nameValue.add(new BasicNameValuePair("uygun", uygun));
                        nameValue.add(new BasicNameValuePair("uygunsuz", uygunsuz));
                        nameValue.add(new BasicNameValuePair("sinirli_kullanim", sinirli_kullanim));
                        nameValue.add(new BasicNameValuePair("uzman_gorusu", uzman_gorusu));
                        nameValue.add(new BasicNameValuePair("yorum", yorum));


                        post.setEntity(new UrlEncodedFormEntity(nameValue, HTTP.UTF_8));

                        response = client.execute(post);

                        if (response != null) {
                            InputStream is = response.getEntity().getContent();

                            BufferedReader buffR = new BufferedReader(new InputStreamReader(is));
                            StringBuilder buffS = new StringBuilder();

                            String line;

                            try {
                                while ((line = buffR.readLine()) != null) {
                                    buffS.append(line + "\n");
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            } finally {
                                try {
                                    is.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }

                            result = buffS.toString();
                            JSONArray dizi = new JSONArray(result);
                            if (dizi.length() > 0) {
                                JSONObject nesne = dizi.getJSONObject(0);
                                boolean durum = nesne.getBoolean("islem");
                                if (durum) {
                                    paylasildi = true;
                                } else {
                                    Toast.makeText(getApplicationContext(),
                                            "Bir sorun oluştu ve form gönderilemedi!", Toast.LENGTH_SHORT).show();
                                }

                            }
                        }



                    }
                    else { Toast.makeText(getApplicationContext(),
                            "Firma seçilmedi ve form gönderilemedi!", Toast.LENGTH_SHORT).show();}

                } catch (Exception e) {
                    // The toast text here matches the one for an islem false reply; the logged
                    // exception is what separates a network or parse error from a refusal.
                    Log.e("Try-Catch Hatası:", "Hata: " + e);
                    Toast.makeText(getApplicationContext(),
                            "Bir sorun oluştu ve form gönderilemedi!", Toast.LENGTH_SHORT).show();
                }
                // Runs after the try on every path. A record marked ✔ at click time therefore ends
                // as ❌ and "0" whenever the upload was not accepted.
                if (!paylasildi) {
                    Database db = new Database(getApplicationContext());
                    db.paylasimDuzenle("❌", "0", id);
                    db.close();
                }
                // Releases the connections held by this client; the client is created per call and
                // not reused.
                client.getConnectionManager().shutdown();
                // The looper is quit first, so loop() returns and the thread ends.
                Looper.myLooper().quit();
                Looper.loop();
            }
        }.start();

    }

    /**
     * Only the Home/Up item is handled here; every other item goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                // The extras are put on this activity's own launch Intent, and no call here passes
                // that Intent on. finish() then returns to the activity beneath in the back stack.
                Intent i = getIntent();
                i.putExtra("lgn",lgn);
                i.putExtra("k_id",k_id);
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        // Returning false tells NavigationView that the item was not handled and should not be
        // shown as selected, so choosing a drawer item does nothing here.
        return false;
    }
}
