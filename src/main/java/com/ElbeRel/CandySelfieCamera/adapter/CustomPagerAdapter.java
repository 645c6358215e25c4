package com.ElbeRel.CandySelfieCamera.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;

import com.ElbeRel.CandySelfieCamera.utils.OnBitmapConvertedListener;

import java.util.ArrayList;

/** SKELETON: to be implemented. */
public class CustomPagerAdapter extends PagerAdapter {
    public OnBitmapConvertedListener onBitmapConvertedListener;
    public CustomPagerAdapter(Context context, ArrayList<String> list) { }
    @Override public int getCount() { return 0; }
    @Override public boolean isViewFromObject(View view, Object object) { return view == object; }
}
