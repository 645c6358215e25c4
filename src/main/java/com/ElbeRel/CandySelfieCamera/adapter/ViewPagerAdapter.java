package com.ElbeRel.CandySelfieCamera.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/** SKELETON: to be implemented. */
public class ViewPagerAdapter extends FragmentPagerAdapter {
    public ViewPagerAdapter(FragmentManager manager) { super(manager); }
    public void addFrag(Fragment fragment, String title, int[] cosplay) { }
    @Override public Fragment getItem(int position) { return null; }
    @Override public int getCount() { return 0; }
}
