package com.solbetec.proform4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.solbetec.proform4.Adapters.DataProvider;
import com.solbetec.proform4.Database.Database;
import com.solbetec.proform4.Database.DbCihazAdi;
import com.solbetec.proform4.Database.DbLokasyon;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/** The device report form (FragmentOne in tabmain), reached from ProForm and CihazListe. */
@RunWith(RobolectricTestRunner.class)
public class RaporTest {
    @Rule
    public Akis.Sunucu sunucu = new Akis.Sunucu();

    static void yaz(tabmain tab, int id, String metin) {
        ((TextView) Akis.sekme(tab, 0).getView().findViewById(id)).setText(metin);
    }

    static String oku(tabmain tab, int id) {
        return ((TextView) Akis.sekme(tab, 0).getView().findViewById(id)).getText().toString();
    }

    /** Opens a new report from the + button of CihazListe. */
    static tabmain yeniForm(CihazListe liste) {
        liste.findViewById(R.id.imageButton).performClick();
        return Akis.ac(liste, tabmain.class);
    }

    @Test
    public void newReportIsSavedPostedAndListedFirst() throws Exception {
        CihazListe liste = Akis.tesisAc("Merkez Hastanesi", R.id.dts);
        Context context = RuntimeEnvironment.getApplication();
        Akis.cihazEkle("ESKI0001", "TARTI", "Poliklinik", "✔", "1");
        tabmain tab = yeniForm(liste);
        assertEquals("Merkez Hastanesi", oku(tab, R.id.editText2));

        yaz(tab, R.id.editText1, "Birinci Birlik");
        yaz(tab, R.id.editText4, "RPR-0001");
        Spinner cihazlar = Akis.sekme(tab, 0).getView().findViewById(R.id.spinner);
        cihazlar.setSelection(Arrays.asList(cihazListesi(cihazlar)).indexOf("İNKÜBATÖR"));
        Akis.bosalt();
        assertEquals("İNKÜBATÖR", oku(tab, R.id.editText5));
        yaz(tab, R.id.editText8, "SN-77");
        yaz(tab, R.id.editText9, "Yoğun Bakım");

        Akis.sekme(tab, 0).getView().findViewById(R.id.btn_datePicker).performClick();
        DatePickerDialog tarih = (DatePickerDialog) ShadowDialog.getLatestDialog();
        tarih.updateDate(2026, 0, 15);
        tarih.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        Akis.bosalt();
        assertEquals("15.Jan.2026", oku(tab, R.id.editText10));
        Akis.sekme(tab, 0).getView().findViewById(R.id.aylik).performClick();
        Akis.sekme(tab, 0).getView().findViewById(R.id.button3).performClick();
        assertEquals("15.Jul.2026", oku(tab, R.id.editText11));
        Akis.sekme(tab, 0).getView().findViewById(R.id.evet).performClick();
        Akis.sekme(tab, 0).getView().findViewById(R.id.uygun).performClick();
        Akis.sekme(tab, 0).getView().findViewById(R.id.cek).performClick();

        shadowOf(tab).clickMenuItem(R.id.ok);

        HashMap<String, String> kayit = new Database(context).cihazcek("RPR-0001");
        assertEquals("1", kayit.get("k_id"));
        assertEquals("Merkez Hastanesi", kayit.get("saglik_tesisi"));
        assertEquals("İNKÜBATÖR", kayit.get("cihaz_adi"));
        assertEquals("15.Jan.2026", kayit.get("kal_tarih"));
        assertEquals("15.Jul.2026", kayit.get("gec_tarih"));
        assertEquals("Evet", kayit.get("fiziksel_kontrol"));
        assertEquals(Arrays.asList("✔", "-", "-"),
                Arrays.asList(kayit.get("uygun"), kayit.get("uygunsuz"), kayit.get("sinirli_kullanim")));
        assertEquals("Cihazın test edilen fonksiyonlarının uygun olduğu tespit edilmiştir.", kayit.get("uzman_gorusu"));
        assertTrue(new DbCihazAdi(context).getAllCihazAdi().contains("İNKÜBATÖR"));
        assertTrue(new DbLokasyon(context).getAllLokasyon().contains("Yoğun Bakım"));

        Map<String, String> gonderilen = sunucu.gelen("kaydet.php", "RPR-0001");
        assertEquals("İNKÜBATÖR", gonderilen.get("cihaz_adi"));
        assertEquals("DTS", gonderilen.get("firma"));

        CihazListe yeniListe = Akis.ac(tab, CihazListe.class);
        ListView cihazListesi = yeniListe.findViewById(R.id.list_view);
        assertEquals(2, cihazListesi.getCount());
        assertEquals("RPR-0001", ((DataProvider) cihazListesi.getItemAtPosition(0)).getsaglik_tesisi());
        assertEquals("ESKI0001", ((DataProvider) cihazListesi.getItemAtPosition(1)).getsaglik_tesisi());
    }

    static String[] cihazListesi(Spinner spinner) {
        String[] adlar = new String[spinner.getCount()];
        for (int i = 0; i < adlar.length; i++) {
            adlar[i] = spinner.getItemAtPosition(i).toString();
        }
        return adlar;
    }

    @Test
    public void saveChecksShowTheirErrorAndSaveNothing() {
        CihazListe liste = Akis.tesisAc("Merkez Hastanesi", R.id.dts);
        Context context = RuntimeEnvironment.getApplication();
        tabmain tab = yeniForm(liste);
        EditText raporNo = Akis.sekme(tab, 0).getView().findViewById(R.id.editText4);
        EditText cihazAdi = Akis.sekme(tab, 0).getView().findViewById(R.id.editText5);
        EditText tesis = Akis.sekme(tab, 0).getView().findViewById(R.id.editText2);

        shadowOf(tab).clickMenuItem(R.id.ok);
        assertEquals("Rapor No girilmedi!", raporNo.getError().toString());

        raporNo.setText("RPR-0002");
        shadowOf(tab).clickMenuItem(R.id.ok);
        assertEquals("Cihaz Adı girilmedi!", cihazAdi.getError().toString());

        cihazAdi.setText("TARTI");
        tesis.setText("");
        shadowOf(tab).clickMenuItem(R.id.ok);
        assertEquals("Sağlık Tesisi girilmedi!", tesis.getError().toString());

        tesis.setText("Merkez Hastanesi");
        raporNo.setText("RPR-02");
        shadowOf(tab).clickMenuItem(R.id.ok);
        assertEquals("Rapor No Hatalı!", raporNo.getError().toString());

        assertEquals(0, new Database(context).kitaplar(1).size());
        assertNull(shadowOf(tab).getNextStartedActivity());

        Akis.cihazEkle("KAYITLI1", "TARTI", "", "✔", "1");
        raporNo.setText("KAYITLI1");
        assertEquals("Kayıtlı Rapor No!", raporNo.getError().toString());
    }

    /** Saves a report with just the fields that the checks ask for; returns the new CihazListe. */
    static CihazListe kaydet(CihazListe liste, String raporNo, String cihazAdi) {
        tabmain tab = yeniForm(liste);
        yaz(tab, R.id.editText4, raporNo);
        yaz(tab, R.id.editText5, cihazAdi);
        shadowOf(tab).clickMenuItem(R.id.ok);
        return Akis.ac(tab, CihazListe.class);
    }

    @Test
    public void reportThatDoesNotReachTheServerIsMarkedUnshared() throws Exception {
        Akis.cihazEkle("RPR-0006", "TARTI", "", "✔", "1");
        CihazListe liste = Akis.tesisAc("Merkez Hastanesi", R.id.dts);
        shadowOf((ListView) liste.findViewById(R.id.list_view)).performItemClick(0);
        shadowOf(Akis.ac(liste, tabmain.class)).clickMenuItem(R.id.ok);
        Database db = new Database(RuntimeEnvironment.getApplication());
        Akis.bekle(() -> "0".equals(db.cihazcek("RPR-0006").get("tpaylasim")));

        sunucu.server.stop();
        kaydet(Akis.tesisAc("Merkez Hastanesi", R.id.dts), "RPR-0005", "TARTI");
        Akis.bekle(() -> "0".equals(db.cihazcek("RPR-0005").get("tpaylasim")));
        assertEquals("❌", db.cihazcek("RPR-0005").get("paylasim"));
    }

    @Test
    public void tappedReportOpensLoadedAndIsUpdatedInPlace() throws Exception {
        CihazListe liste = kaydet(Akis.tesisAc("Merkez Hastanesi", R.id.medibim), "RPR-0003", "TARTI");
        sunucu.gelen("kaydet.php", "RPR-0003");
        ListView cihazListesi = liste.findViewById(R.id.list_view);
        shadowOf(cihazListesi).performItemClick(0);
        tabmain tab = Akis.ac(liste, tabmain.class);
        assertEquals("Cihaz Detay", tab.getTitle().toString());
        assertEquals("RPR-0003", oku(tab, R.id.editText4));
        assertEquals("TARTI", oku(tab, R.id.editText5));

        yaz(tab, R.id.editText6, "Yeni Marka");
        shadowOf(tab).clickMenuItem(R.id.ok);

        Context context = RuntimeEnvironment.getApplication();
        assertEquals(1, new Database(context).kitaplar(1).size());
        assertEquals("Yeni Marka", new Database(context).cihazcek("RPR-0003").get("marka"));
        Map<String, String> duzenlenen = sunucu.gelen("duzenle.php", "RPR-0003");
        assertEquals("Yeni Marka", duzenlenen.get("marka"));
        assertEquals("MEDİBİM", duzenlenen.get("firma"));
        assertEquals(CihazListe.class, Akis.ac(tab, CihazListe.class).getClass());
    }

    @Test
    public void formButtonsFillFromReportNoAndShareItWithTheOtherTabs() {
        CihazListe liste = kaydet(Akis.tesisAc("Merkez Hastanesi", R.id.dts), "RPR-0004", "ETÜV");
        tabmain tab = yeniForm(liste);

        yaz(tab, R.id.editText4, "YOK-0000");
        Akis.sekme(tab, 0).getView().findViewById(R.id.button12).performClick();
        assertEquals("Kayıt bulunamadı!", ShadowToast.getTextOfLatestToast());

        yaz(tab, R.id.editText4, "RPR-0004");
        Akis.sekme(tab, 0).getView().findViewById(R.id.button12).performClick();
        assertEquals("ETÜV", oku(tab, R.id.editText5));

        FragmentThree uc = Akis.sekme(tab, 1);
        assertEquals("RPR-0004", ((TextView) uc.getView().findViewById(R.id.txtData3)).getText().toString());
        assertEquals("ETÜV", ((TextView) uc.getView().findViewById(R.id.txtData4)).getText().toString());
        tab.<androidx.viewpager.widget.ViewPager>findViewById(R.id.viewPager).setCurrentItem(2);
        Akis.bosalt();
        FragmentTwo iki = Akis.sekme(tab, 2);
        assertEquals("RPR-0004", ((TextView) iki.getView().findViewById(R.id.txtData)).getText().toString());
    }

    @Test
    public void backAndUpFromTabmainReopenCihazListe() {
        CihazListe liste = Akis.tesisAc("Merkez Hastanesi", R.id.medibim);
        tabmain tab = yeniForm(liste);
        tab.onBackPressed();
        tab = yeniForm(Akis.ac(tab, CihazListe.class));
        shadowOf(tab).clickMenuItem(android.R.id.home);
        Intent yukari = shadowOf(tab).getNextStartedActivity();
        assertEquals(CihazListe.class.getName(), yukari.getComponent().getClassName());
        assertEquals(1, yukari.getIntExtra("k_id", 0));
        assertEquals("Merkez Hastanesi", yukari.getStringExtra("ing"));
        assertEquals("MEDİBİM", yukari.getStringExtra("lgn"));
    }
}
