package com.solbetec.proform4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProFormTest {

    @Test
    public void launcherListsAddedFacilityRefusesEmptyNameAndOpensItsDevices() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.solbetec.proform4", "com.solbetec.proform4.ProForm");
        ProForm proForm = Robolectric.buildActivity(ProForm.class, launcher).setup().get();
        EditText ad = proForm.findViewById(R.id.saglik_tesisi);
        ListView liste = proForm.findViewById(R.id.list_view);

        proForm.findViewById(R.id.ekle).performClick();
        assertEquals("Sağlık Tesisi girilmedi!", ad.getError().toString());
        assertEquals("Sağlık Tesisi girilmedi!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, liste.getCount());

        ad.setText("Merkez Hastanesi");
        proForm.findViewById(R.id.ekle).performClick();
        assertEquals(1, liste.getCount());
        assertEquals("Merkez Hastanesi", liste.getItemAtPosition(0));

        proForm.findViewById(R.id.medibim).performClick();
        shadowOf(liste).performItemClick(0);
        Intent acilan = shadowOf(proForm).getNextStartedActivity();
        assertEquals(CihazListe.class.getName(), acilan.getComponent().getClassName());
        assertEquals(1, acilan.getIntExtra("k_id", 0));
        assertEquals("Merkez Hastanesi", acilan.getStringExtra("ing"));
        assertEquals("MEDİBİM", acilan.getStringExtra("lgn"));
        assertNull(shadowOf(proForm).getNextStartedActivity());
    }
}
