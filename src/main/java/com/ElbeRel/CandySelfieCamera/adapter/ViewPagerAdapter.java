/*
 * Keeps two parallel lists, fragments and titles, where index i holds page i's fragment and title.
 * addFrag fills both and gives the fragment its costume ids. getItem, getCount and getPageTitle
 * all read those lists by position.
 */
package com.ElbeRel.CandySelfieCamera.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The face-swap costume tabs: one titled page per category, each page given its costumes as the
 * "cosplay" argument.
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public ViewPagerAdapter(FragmentManager manager) {
        super(manager);
    }

    /**
     * Sets a new argument Bundle on the fragment, replacing any it had. The fragment then reads
     * its ids under the key "cosplay".
     */
    public void addFrag(Fragment fragment, String title, int[] cosplay) {
        Bundle args = new Bundle();
        args.putIntArray("cosplay", cosplay);
        fragment.setArguments(args);
        fragments.add(fragment);
        titles.add(title);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
