/*
 * Robolectric tests that reach CihazDetay as a user does: launch ProForm, open the facility,
 * long-tap a device and press the dialog's neutral button. Each test starts with two unshared
 * records of facility 1 and its own form server. The tests then check the detail TextViews, the
 * fragment manager, toasts, started intents and the database.
 */
package com.solbetec.proform4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.solbetec.proform4.Cihazlar.ASPIRATOR;
import com.solbetec.proform4.Database.Database;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** CihazDetay, opened from the Detay button of CihazListe's long-tap dialog. */
@RunWith(RobolectricTestRunner.class)
public class CihazDetayTest {
    /**
     * JUnit starts this server before each test and stops it after; gelen waits up to five seconds
     * for a form with a given report no.
     */
    @Rule
    public Akis.Sunucu sunucu = new Akis.Sunucu();

    @Before
    public void cihazlar() {
        // Both records belong to facility 1, the id the first facility added to the empty table
        // gets, and that is the facility tesisAc opens.
        Akis.cihazEkle("DTY-0001", "ASPİRATÖR", "Ameliyathane", "❌", "0");
        Akis.cihazEkle("DTY-0002", "ETÜV", "Laboratuvar", "❌", "0");
    }

    /** The details of one of the facility's two devices, ASPİRATÖR and ETÜV (listed first). */
    static CihazDetay detay(int firma, String cihazAdi) {
        CihazListe liste = Akis.tesisAc("Merkez Hastanesi", firma);
        // The list shows ETÜV first, so the device name picks the row to long-tap.
        int sira = cihazAdi.equals("ETÜV") ? 0 : 1;
        CihazListeTest.uzunDokun(liste, sira).getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        // Runs the looper so the click's startActivity is recorded before ac reads it.
        Akis.bosalt();
        return Akis.ac(liste, CihazDetay.class);
    }

    static String metin(CihazDetay detay, int id) {
        return ((TextView) detay.findViewById(id)).getText().toString();
    }

    static Database db() {
        return new Database(RuntimeEnvironment.getApplication());
    }

    @Test
    public void detailShowsTheStoredRecord() {
        CihazDetay detay = detay(R.id.dts, "ASPİRATÖR");
        assertEquals(Arrays.asList("DTY-0001", "ASPİRATÖR", "Ameliyathane", "SN-1", "❌", "0"),
                Arrays.asList(metin(detay, R.id.rapor_no), metin(detay, R.id.cihaz_adi), metin(detay, R.id.lokasyon),
                        metin(detay, R.id.seri_no), metin(detay, R.id.paylasim), metin(detay, R.id.tpaylasim)));
        // For this unshared record, button1 is hidden.
        assertEquals(View.GONE, detay.findViewById(R.id.button1).getVisibility());
    }

    @Test
    public void deleteAsksAndRemovesTheRecord() {
        CihazDetay detay = detay(R.id.dts, "ETÜV");
        // button2 asks first, and only the positive answer deletes. After that the record is gone
        // from the database and the reopened list holds just one device.
        detay.findViewById(R.id.button2).performClick();
        AlertDialog sor = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Kayıt Silinsin mi?", shadowOf(sor).getMessage().toString());
        sor.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Akis.bosalt();
        assertTrue(db().cihazcek("DTY-0002").isEmpty());
        CihazListe liste = Akis.ac(detay, CihazListe.class);
        assertEquals(1, ((ListView) liste.findViewById(R.id.list_view)).getCount());
    }

    @Test
    public void formButtonOpensTheDevicesFormOrSaysItHasNone() {
        CihazDetay detay = detay(R.id.dts, "ASPİRATÖR");
        // button4 adds the device's form as the only fragment: the ASPIRATOR form for this name,
        // with its editText51 field.
        detay.findViewById(R.id.button4).performClick();
        Akis.bosalt();
        List<Fragment> formlar = detay.getSupportFragmentManager().getFragments();
        assertEquals(1, formlar.size());
        assertEquals(ASPIRATOR.class, formlar.get(0).getClass());
        assertTrue(formlar.get(0).getView().findViewById(R.id.editText51) instanceof EditText);

        ((TextView) detay.findViewById(R.id.cihaz_adi)).setText("ETÜV");
        // With the shown name changed to ETÜV, which has no form, the button shows a toast instead
        // and adds no second fragment. The choice follows the TextView's text, not the stored
        // record.
        detay.findViewById(R.id.button4).performClick();
        Akis.bosalt();
        assertEquals("Cihaz Formu Kayıtlı Değil!", ShadowToast.getTextOfLatestToast());
        assertEquals(1, detay.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void sendPostsByFirmAndRecordsTheShareState() throws Exception {
        CihazDetay detay = detay(R.id.dts, "ETÜV");
        // Sending under the firm picked here posts the stored fields to d_kaydet.php, marks the
        // record ✔ / 1, and reopens CihazListe for the same facility.
        detay.findViewById(R.id.button3).performClick();
        Map<String, String> gonderilen = sunucu.gelen("d_kaydet.php", "DTY-0002");
        assertEquals(Arrays.asList("ETÜV", "Laboratuvar", "Uzman"),
                Arrays.asList(gonderilen.get("cihaz_adi"), gonderilen.get("lokasyon"), gonderilen.get("kal_yapan")));
        assertEquals(Arrays.asList("✔", "1"), Arrays.asList(db().cihazcek("DTY-0002").get("paylasim"), db().cihazcek("DTY-0002").get("tpaylasim")));
        Intent geri = shadowOf(detay).getNextStartedActivity();
        assertEquals(CihazListe.class.getName(), geri.getComponent().getClassName());
        assertEquals("Merkez Hastanesi", geri.getStringExtra("ing"));

        CihazDetay ikinci = detay(R.id.medibim, "ASPİRATÖR");
        ConnectivityManager baglanti = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the send is still expected at m_kaydet.php and the connectivity
        // toast is also expected, while the record stays ❌ / 0.
        shadowOf(baglanti).setActiveNetworkInfo(null);
        ikinci.findViewById(R.id.button3).performClick();
        sunucu.gelen("m_kaydet.php", "DTY-0001");
        assertTrue(ShadowToast.showedToast("İnternet bağlantınızı kontrol ediniz."));
        assertEquals(Arrays.asList("❌", "0"), Arrays.asList(db().cihazcek("DTY-0001").get("paylasim"), db().cihazcek("DTY-0001").get("tpaylasim")));
    }

    @Test
    public void sendThatDoesNotReachTheServerSaysSoAndIsMarkedUnshared() throws Exception {
        // With the server stopped, the post cannot connect. bekle polls the looper for up to five
        // seconds until it sees both the failure toast and tpaylasim 0.
        sunucu.server.stop();
        CihazDetay detay = detay(R.id.dts, "ETÜV");
        detay.findViewById(R.id.button3).performClick();
        Akis.bekle(() -> ShadowToast.showedToast("Bir sorun oluştu ve form gönderilemedi!")
                && "0".equals(db().cihazcek("DTY-0002").get("tpaylasim")));
    }
}
