package com.ElbeRel.CandySelfieCamera.utils;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/** SKELETON: to be implemented. */
public class CustomViewPager extends ViewPager {
    public CustomViewPager(Context context, AttributeSet attrs) { super(context, attrs); }
}
