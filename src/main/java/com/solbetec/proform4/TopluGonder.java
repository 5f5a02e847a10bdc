/*
 * Has no layout of its own. onCreate picks an endpoint from lgn, checks the network, and gathers
 * the facility's unshared records as field lists with a parallel list of their ids. It hands both
 * lists to gonder, which posts them on a background thread. On every branch onCreate then starts
 * CihazListe with the same k_id, ing and lgn and finishes, so the posts go on after the activity
 * is gone.
 */
package com.solbetec.proform4;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.solbetec.proform4.Database.Database;

import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Bulk send: every device record of facility k_id that is not shared yet (tpaylasim not "1") is
 * posted as CihazDetay's send button posts one, then marked ✔ / 1. Reopens CihazListe.
 */
public class TopluGonder extends AppCompatActivity {

    // The field names that CihazDetay.gonder posts, in its order.
    static final String[] ALANLAR = {"birlik", "saglik_tesisi", "kunye", "rapor_no", "cihaz_adi", "marka",
            "model", "seri_no", "lokasyon", "kal_tarih", "gec_tarih", "rapor_tarih", "kal_yapan", "unvani",
            "zimmet_sahibi", "nezaret_eden", "fiziksel_kontrol", "uygun", "uygunsuz", "sinirli_kullanim",
            "uzman_gorusu", "yorum"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        int k_id = intent.getIntExtra("k_id", 0);
        String ing = intent.getStringExtra("ing");
        String lgn = intent.getStringExtra("lgn");

        // Stays null for any lgn other than the two firm strings, a missing extra included, and
        // that case ends in the no-firm toast.
        String adres = null;
        if ("DTS".equals(lgn)) {
            adres = "https://forms.example/android/d_kaydet.php";
        } else if ("MEDİBİM".equals(lgn)) {
            adres = "https://forms.example/android/m_kaydet.php";
        }
        ConnectivityManager baglanti = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (adres == null) {
            Toast.makeText(getApplicationContext(), "Firma seçilmedi ve form gönderilemedi!", Toast.LENGTH_SHORT).show();
        } else if (baglanti.getActiveNetworkInfo() == null || !baglanti.getActiveNetworkInfo().isConnected()) {
            Toast.makeText(getApplicationContext(), "İnternet bağlantınızı kontrol ediniz.", Toast.LENGTH_LONG).show();
        } else {
            Database db = new Database(getApplicationContext());
            final List<List<NameValuePair>> formlar = new ArrayList<>();
            // Record ids of the collected forms, in the same order as the forms.
            final List<Integer> idler = new ArrayList<>();
            // Example: of three records with one already at tpaylasim 1, two forms are built, and
            // idler holds the other two ids in the same order as formlar.
            for (String cihazId : db.getAllCihazId(k_id)) {
                int id = Integer.parseInt(cihazId);
                HashMap<String, String> kitap = db.kitapDetay(id);
                if ("1".equals(kitap.get("tpaylasim"))) {
                    continue;
                }
                List<NameValuePair> form = new ArrayList<>();
                // Each form carries every name in ALANLAR, in that order, paired with the record
                // map's value for it.
                for (String alan : ALANLAR) {
                    form.add(new BasicNameValuePair(alan, kitap.get(alan)));
                }
                formlar.add(form);
                idler.add(id);
            }
            // This handle is closed before the thread starts; the thread opens its own Database.
            db.close();
            gonder(adres, formlar, idler);
        }

        Intent i = new Intent(getApplicationContext(), CihazListe.class);
        i.putExtra("k_id", k_id);
        i.putExtra("ing", ing);
        i.putExtra("lgn", lgn);
        startActivity(i);
        finish();
    }

    /**
     * Posts the forms one after another on a thread of their own; a record is marked shared once
     * the server's reply accepts its form ("islem" true), failures are only logged.
     */
    private void gonder(final String adres, final List<List<NameValuePair>> formlar, final List<Integer> idler) {
        // The application context is used because this activity finishes as soon as gonder
        // returns.
        final Context ctx = getApplicationContext();
        new Thread() {
            public void run() {
                HttpClient client = new DefaultHttpClient();
                // Only the connect timeout is set, to 5000 ms; no limit on reading the reply is
                // set here.
                HttpConnectionParams.setConnectionTimeout(client.getParams(), 5000);
                Database db = new Database(ctx);
                // Index n matches idler.get(n) because onCreate filled both lists together.
                for (int n = 0; n < formlar.size(); n++) {
                    List<NameValuePair> form = formlar.get(n);
                    try {
                        HttpPost post = new HttpPost(adres);
                        post.setEntity(new UrlEncodedFormEntity(form, HTTP.UTF_8));
                        String cevap = EntityUtils.toString(client.execute(post).getEntity());
                        // The reply has to be a JSON array whose first object holds a boolean
                        // islem. True marks the record ✔ / 1, false leaves it as it was, and a
                        // reply that does not parse throws into the catch.
                        if (new JSONArray(cevap).getJSONObject(0).getBoolean("islem")) {
                            db.paylasimDuzenle("✔", "1", idler.get(n));
                        }
                    } catch (Exception e) {
                        // A failed form is only logged; its record stays unshared and the loop
                        // moves on to the next form.
                        Log.e("Try-Catch Hatası:", "Hata: " + e);
                    }
                }
                db.close();
            }
        }.start();
    }
}
