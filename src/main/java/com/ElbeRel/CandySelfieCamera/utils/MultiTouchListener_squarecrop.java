package com.ElbeRel.CandySelfieCamera.utils;

import android.view.MotionEvent;
import android.view.View;

/** SKELETON: to be implemented. */
public class MultiTouchListener_squarecrop implements View.OnTouchListener {
    @Override
    public boolean onTouch(View view, MotionEvent event) { return true; }
}
