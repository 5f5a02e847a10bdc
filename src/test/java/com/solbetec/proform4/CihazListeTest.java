/*
 * Robolectric tests of CihazListe's list, search, long-tap and menu items for facility 1. liste
 * seeds each test with LST-0001 (TARTI, shared ✔ / 1), LST-0002 (ETÜV, ❌ / 0) and LST-0003 (TARTI,
 * ❌ / 0). Screens are driven through Akis, and each started intent is followed with Akis.ac.
 * Results are checked in the database, toasts, dialogs and what the form server received.
 */
package com.solbetec.proform4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Menu;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;

import com.solbetec.proform4.Adapters.DataProvider;
import com.solbetec.proform4.Database.Database;
import com.solbetec.proform4.Database.DbIstatistik;
import com.solbetec.proform4.Database.DbSaglikTesisi;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Map;

/** The jobs of CihazListe's list and menu. */
@RunWith(RobolectricTestRunner.class)
public class CihazListeTest {
    /**
     * A fresh form server runs for every test; the bulk-send test reads what reached it.
     */
    @Rule
    public Akis.Sunucu sunucu = new Akis.Sunucu();

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    static CihazListe liste(int firma) {
        // Seeding comes before tesisAc so the list CihazListe builds on opening holds all three;
        // the two TARTI records give the statistics a count of two.
        Akis.cihazEkle("LST-0001", "TARTI", "Poliklinik", "✔", "1");
        Akis.cihazEkle("LST-0002", "ETÜV", "Laboratuvar", "❌", "0");
        Akis.cihazEkle("LST-0003", "TARTI", "Acil", "❌", "0");
        return Akis.tesisAc("Merkez Hastanesi", firma);
    }

    static AlertDialog uzunDokun(CihazListe liste, int position) {
        ListView cihazlar = liste.findViewById(R.id.list_view);
        // Calls the long-tap listener directly, with no row view and the position also passed as
        // the id, then takes the dialog it showed from ShadowAlertDialog.
        cihazlar.getOnItemLongClickListener().onItemLongClick(cihazlar, null, position, position);
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    @Test
    public void searchShowsMatchesAndOpensTheFoundReport() throws Exception {
        CihazListe liste = liste(R.id.dts);
        Menu menu = new MenuBuilder(liste);
        liste.onCreateOptionsMenu(menu);
        SearchView ara = (SearchView) menu.findItem(R.id.ara).getActionView();
        final ListView bulunanlar = liste.findViewById(R.id.list_view2);

        // setQuery without submit filters as the text changes, and bekle is used because the match
        // list is not filled at once. While a match is shown, the match list is visible and the
        // device list invisible. Each match reads report no - device name - location.
        ara.setQuery("ETÜV", false);
        Akis.bekle(() -> bulunanlar.getCount() == 1);
        assertEquals(View.VISIBLE, bulunanlar.getVisibility());
        assertEquals(View.INVISIBLE, liste.findViewById(R.id.list_view).getVisibility());
        assertEquals("LST-0002 - ETÜV - Laboratuvar", bulunanlar.getItemAtPosition(0));

        // Tapping a match opens tabmain with the report no, facility name and det 1, and the built
        // tabmain shows a stored date of that record in editText10.
        shadowOf(bulunanlar).performItemClick(0);
        Intent acilan = shadowOf(liste).getNextStartedActivity();
        assertEquals(tabmain.class.getName(), acilan.getComponent().getClassName());
        assertEquals("LST-0002", acilan.getStringExtra("rap"));
        assertEquals("Merkez Hastanesi", acilan.getStringExtra("ing"));
        assertEquals(1, acilan.getIntExtra("det", 0));
        tabmain tab = Robolectric.buildActivity(tabmain.class, acilan).setup().get();
        assertEquals("15.Jan.2026", RaporTest.oku(tab, R.id.editText10));

        // An empty query fills the match list with all three records but hides it and shows the
        // device list again.
        ara.setQuery("", false);
        Akis.bekle(() -> bulunanlar.getCount() == 3);
        assertEquals(View.VISIBLE, liste.findViewById(R.id.list_view).getVisibility());
        assertEquals(View.INVISIBLE, bulunanlar.getVisibility());
    }

    @Test
    public void longTapDeletesTheDeviceOnSilAndKeepsItOnIptal() {
        CihazListe liste = liste(R.id.dts);
        // The negative button deletes nothing, so all three records remain.
        uzunDokun(liste, 0).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Akis.bosalt();
        assertEquals(3, new Database(context()).kitaplar(1).size());

        AlertDialog sor = uzunDokun(liste, 0);
        assertEquals("Cihaz Sil!", shadowOf(sor).getTitle().toString());
        // Position 0 holds the last added record, LST-0003, so confirming removes it. In the
        // reopened list position 0 is LST-0002, read through getsaglik_tesisi, which holds the
        // report no in this row.
        sor.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Akis.bosalt();
        assertEquals(2, new Database(context()).kitaplar(1).size());
        assertTrue(new Database(context()).cihazcek("LST-0003").isEmpty());
        ListView cihazlar = Akis.ac(liste, CihazListe.class).findViewById(R.id.list_view);
        assertEquals("LST-0002", ((DataProvider) cihazlar.getItemAtPosition(0)).getsaglik_tesisi());
    }

    @Test
    public void statisticsCountEachDeviceNameAndEmptyOnLeaving() {
        CihazListe liste = liste(R.id.dts);
        // Istatistik counts records per device name. The order of its rows is not fixed, so only
        // membership is checked, and the total reads 3.
        shadowOf(liste).clickMenuItem(R.id.ic_istatistic);
        Istatistik istatistik = Akis.ac(liste, Istatistik.class);

        ListView adetler = istatistik.findViewById(R.id.list_view2);
        assertEquals(2, adetler.getCount());
        assertTrue(Arrays.asList(adetler.getItemAtPosition(0), adetler.getItemAtPosition(1)).containsAll(
                Arrays.asList("TARTI  2", "ETÜV  1")));
        assertEquals("Toplam 3 Adet", ((TextView) istatistik.findViewById(R.id.textView83)).getText().toString());
        ListView raporlar = istatistik.findViewById(R.id.list_view);
        DataProvider satir = (DataProvider) raporlar.getItemAtPosition(0);
        assertTrue(Arrays.asList("Poliklinik", "Laboratuvar", "Acil").contains(satir.getlokasyon()));
        Spinner cihazlar = istatistik.findViewById(R.id.spinner2);
        // The looper runs so the spinner's selection reaches textView23 before it is compared.
        Akis.bosalt();
        assertEquals(cihazlar.getSelectedItem(), ((TextView) istatistik.findViewById(R.id.textView23)).getText().toString());

        // Up finishes Istatistik and empties the DbIstatistik table.
        shadowOf(istatistik).clickMenuItem(android.R.id.home);
        assertTrue(istatistik.isFinishing());
        assertEquals(0, new DbIstatistik(context()).kitaplar().size());
    }

    @Test
    public void markAllTurnsSharedDevicesToXAndOpensProForm() {
        CihazListe liste = liste(R.id.dts);
        // TumunuXyap turns the shared LST-0001 into X / 0, leaves the unshared LST-0002 as it was,
        // shows a success toast and opens ProForm.
        shadowOf(liste).clickMenuItem(R.id.action_settings);
        TumunuXyap tumu = Akis.ac(liste, TumunuXyap.class);
        assertEquals("Başarılı.", ShadowToast.getTextOfLatestToast());
        assertEquals(ProForm.class.getName(), shadowOf(tumu).getNextStartedActivity().getComponent().getClassName());

        Database db = new Database(context());
        assertEquals(Arrays.asList("X", "0"), Arrays.asList(db.cihazcek("LST-0001").get("paylasim"), db.cihazcek("LST-0001").get("tpaylasim")));
        assertEquals(Arrays.asList("❌", "0"), Arrays.asList(db.cihazcek("LST-0002").get("paylasim"), db.cihazcek("LST-0002").get("tpaylasim")));
    }

    @Test
    public void bulkSendPostsUnsentDevicesAndMarksThem() throws Exception {
        CihazListe liste = liste(R.id.medibim);
        ConnectivityManager baglanti = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The real network info is kept so the second run can restore it.
        NetworkInfo bagli = baglanti.getActiveNetworkInfo();
        shadowOf(baglanti).setActiveNetworkInfo(null);
        shadowOf(liste).clickMenuItem(R.id.toplugonder);
        // Offline, TopluGonder still reopens CihazListe, and ac follows both hops; the toast is
        // shown and LST-0002 stays unsent.
        liste = Akis.ac(Akis.ac(liste, TopluGonder.class), CihazListe.class);
        assertTrue(ShadowToast.showedToast("İnternet bağlantınızı kontrol ediniz."));
        assertEquals("0", new Database(context()).cihazcek("LST-0002").get("tpaylasim"));

        shadowOf(baglanti).setActiveNetworkInfo(bagli);
        shadowOf(liste).clickMenuItem(R.id.toplugonder);
        TopluGonder toplu = Akis.ac(liste, TopluGonder.class);
        // Online, only the two unshared records are posted, to m_kaydet.php for the firm picked by
        // liste. LST-0001 is skipped, so the server holds exactly two forms.
        Map<String, String> gonderilen = sunucu.gelen("m_kaydet.php", "LST-0002");
        assertEquals("ETÜV", gonderilen.get("cihaz_adi"));
        assertEquals("Laboratuvar", gonderilen.get("lokasyon"));
        sunucu.gelen("m_kaydet.php", "LST-0003");
        assertEquals(2, sunucu.server.kayitlar("m_kaydet.php").size());
        Database db = new Database(context());
        // Marking happens on TopluGonder's background thread, so the test waits for LST-0003
        // before reading the records.
        Akis.bekle(() -> "1".equals(db.cihazcek("LST-0003").get("tpaylasim")));
        assertEquals(Arrays.asList("✔", "1"), Arrays.asList(db.cihazcek("LST-0002").get("paylasim"), db.cihazcek("LST-0002").get("tpaylasim")));
        assertEquals("1", db.cihazcek("LST-0003").get("tpaylasim"));
        Intent geri = shadowOf(toplu).getNextStartedActivity();
        assertEquals(CihazListe.class.getName(), geri.getComponent().getClassName());
        // TopluGonder passes lgn back to CihazListe unchanged.
        assertEquals("MEDİBİM", geri.getStringExtra("lgn"));
    }

    @Test
    public void deletingTheFacilityRemovesItAndItsDevices() {
        CihazListe liste = liste(R.id.medibim);
        shadowOf(liste).clickMenuItem(R.id.ic_liste_sil);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Accepting the dialog removes the devices of facility 1 and the facility itself. The
        // ProForm that opens lists nothing and has the earlier firm checked again.
        Akis.bosalt();
        assertEquals(0, new Database(context()).kitaplar(1).size());
        assertEquals(0, new DbSaglikTesisi(context()).saglikTesisleri().size());
        ProForm proForm = Akis.ac(liste, ProForm.class);
        assertEquals(0, ((ListView) proForm.findViewById(R.id.list_view)).getCount());
        assertTrue(((RadioButton) proForm.findViewById(R.id.medibim)).isChecked());
    }

    @Test
    public void backAndUpOpenProForm() {
        CihazListe liste = liste(R.id.dts);
        // Back opens ProForm. The up item does too and carries the facility name as ing, which is
        // checked on a second facility that tesisAc adds.
        liste.onBackPressed();
        assertEquals(ProForm.class.getName(), shadowOf(liste).getNextStartedActivity().getComponent().getClassName());
        CihazListe yeni = Akis.tesisAc("Devlet Hastanesi", R.id.dts);
        shadowOf(yeni).clickMenuItem(android.R.id.home);
        Intent yukari = shadowOf(yeni).getNextStartedActivity();
        assertEquals(ProForm.class.getName(), yukari.getComponent().getClassName());
        assertEquals("Devlet Hastanesi", yukari.getStringExtra("ing"));
    }
}
