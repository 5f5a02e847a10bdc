/*
 * Hosts a tabbed ViewPager whose pages come from ViewPagerAdapter, passes messages from
 * FragmentOne on to the page at position 1, and on each way back opens CihazListe with the k_id,
 * ing and lgn it received. The det extra only changes the title: 1 shows "Cihaz Detay", while any
 * other value, or no extra at all (default 0), keeps the default title.
 */
package com.solbetec.proform4;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public class tabmain extends AppCompatActivity implements FragmentOne.SendMessage, FragmentOne.SendMessage2 {
    ViewPager viewPager;
    TabLayout tabLayout;
    ViewPagerAdapter viewPagerAdapter;
    int k_id,det;
    String ing,lgn;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tabmain);

        viewPager = (ViewPager)findViewById(R.id.viewPager);
        viewPagerAdapter= new ViewPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(viewPagerAdapter);

        tabLayout = (TabLayout)findViewById(R.id.tabs);
        // setupWithViewPager makes the tabs follow the adapter's pages and take their labels from
        // its page titles.
        tabLayout.setupWithViewPager((viewPager));
        Intent intent = getIntent();
        k_id = intent.getIntExtra("k_id",0);
        ing = intent.getStringExtra("ing");
        lgn = intent.getStringExtra("lgn");
        det=intent.getIntExtra("det",0);
        if (det==1) {
            this.setTitle("Cihaz Detay");
        }
    }

    public void sendData(String message) {
        // Builds the tag a FragmentPagerAdapter gives the page at position 1, so the lookup finds
        // a fragment only once that page exists, and the cast requires that page to be a
        // FragmentThree.
        String tag = "android:switcher:" + R.id.viewPager + ":" + 1;
        FragmentThree f = (FragmentThree) getSupportFragmentManager().findFragmentByTag(tag);
        f.displayReceivedData(message);
    }
    public void sendData2(String message2) {
        // Reaches the same position-1 page as sendData and differs only in which FragmentThree
        // display method receives the text.
        String tag2 = "android:switcher:" + R.id.viewPager + ":" + 1;
        FragmentThree f2 = (FragmentThree) getSupportFragmentManager().findFragmentByTag(tag2);
        f2.displayReceivedData2(message2);
    }
    public boolean onNavigationItemSelected(MenuItem item) {
        return false;
    }
    @Override
    public void onBackPressed() {
        Intent i = new Intent(getApplicationContext(), CihazListe.class);
        i.putExtra("k_id",k_id);
        i.putExtra("ing",ing);
        i.putExtra("lgn",lgn);
        startActivity(i);
        finish();
        super.onBackPressed();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Consumes the back key by returning true after starting CihazListe, passing on the same
        // three extras so the list opens for the same k_id, ing and lgn.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent i = new Intent(getApplicationContext(), CihazListe.class);
            i.putExtra("k_id",k_id);
            i.putExtra("ing",ing);
            i.putExtra("lgn",lgn);
            startActivity(i);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    public boolean onOptionsItemSelected(MenuItem item){
        switch (item.getItemId()){
            case android.R.id.home:
                Intent i = new Intent(getApplicationContext(), CihazListe.class);
                i.putExtra("k_id",k_id);
                i.putExtra("ing",ing);
                i.putExtra("lgn",lgn);
                startActivity(i);
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
