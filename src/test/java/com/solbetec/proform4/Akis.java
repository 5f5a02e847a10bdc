package com.solbetec.proform4;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.solbetec.proform4.Database.Database;

import org.greenrobot.eventbus.EventBus;
import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;
import java.util.concurrent.Callable;

import formserver.FormServer;

/**
 * Walks the app as a user does: from the launcher through the screens that each step opens.
 */
class Akis {

    static ProForm baslat() {
        EventBus.getDefault().removeAllStickyEvents();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.solbetec.proform4", "com.solbetec.proform4.ProForm");
        return Robolectric.buildActivity(ProForm.class, launcher).setup().get();
    }

    /** On ProForm picks the firm, adds the facility unless it is listed, taps it; returns its CihazListe. */
    static CihazListe tesisAc(String ad, int firma) {
        ProForm proForm = baslat();
        proForm.findViewById(firma).performClick();
        ListView liste = proForm.findViewById(R.id.list_view);
        int sira = 0;
        while (sira < liste.getCount() && !ad.equals(liste.getItemAtPosition(sira))) {
            sira++;
        }
        if (sira == liste.getCount()) {
            ((EditText) proForm.findViewById(R.id.saglik_tesisi)).setText(ad);
            proForm.findViewById(R.id.ekle).performClick();
        }
        shadowOf(liste).performItemClick(sira);
        return ac(proForm, CihazListe.class);
    }

    /** Stores a device record of facility 1, as FragmentOne's save does. */
    static void cihazEkle(String raporNo, String cihazAdi, String lokasyon, String paylasim, String tpaylasim) {
        new Database(RuntimeEnvironment.getApplication()).kitapEkle(paylasim, tpaylasim, 1, "Birinci Birlik",
                "Merkez Hastanesi", "", raporNo, "", cihazAdi, "Marka", "Model", "SN-1", lokasyon, "15.Jan.2026",
                "15.Jul.2026", "15.Jan.2026", "Uzman", "Tekniker", "", "", "Evet", "✔", "-", "-", "", "");
    }

    /** The controller of the activity that ac started last, to take it through stop and start. */
    static ActivityController<?> sonEkran;

    /** Starts the activity that the given one started last, which has to be of this class. */
    static <T extends Activity> T ac(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        sonEkran = controller;
        bosalt();
        return controller.get();
    }

    /** The fragment that the pager of tabmain holds at this position. */
    static <T extends Fragment> T sekme(FragmentActivity tabmain, int position) {
        return (T) tabmain.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + position);
    }

    static void bosalt() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, for at most five seconds. */
    static void bekle(Callable<Boolean> kosul) throws Exception {
        long son = System.currentTimeMillis() + 5000;
        while (!kosul.call()) {
            if (System.currentTimeMillis() > son) {
                throw new AssertionError("beklenen durum gelmedi");
            }
            bosalt();
            Thread.sleep(20);
        }
    }

    /**
     * The form server's stand-in for one test. It starts inside the test, in the sandbox, so that
     * it speaks TLS through the same provider (Conscrypt) as the app's client.
     */
    static class Sunucu extends ExternalResource {
        FormServer server;

        @Override
        protected void before() throws Exception {
            server = FormServer.start();
        }

        @Override
        protected void after() {
            server.stop();
        }

        /** The form with this report no that reaches the path within five seconds. */
        Map<String, String> gelen(String yol, String raporNo) throws Exception {
            long son = System.currentTimeMillis() + 5000;
            for (int adet = 1; System.currentTimeMillis() < son; adet++) {
                for (Map<String, String> form : server.bekle(yol, adet, son - System.currentTimeMillis())) {
                    if (raporNo.equals(form.get("egt.php".equals(yol) ? "rap" : "rapor_no"))) {
                        return form;
                    }
                }
            }
            throw new AssertionError(raporNo + " " + yol + " ile gelmedi: " + server.kayitlar(yol));
        }
    }
}
