package com.solbetec.proform4;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * The three tabs of tabmain. FragmentThree has to stay at position 1, where tabmain.sendData
 * looks it up by its pager tag.
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {
    private final String[] basliklar = {"Cihaz", "Performans", "EGT"};

    public ViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new FragmentOne();
            case 1:
                return new FragmentThree();
            default:
                return new FragmentTwo();
        }
    }

    @Override
    public int getCount() {
        return basliklar.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return basliklar[position];
    }
}
