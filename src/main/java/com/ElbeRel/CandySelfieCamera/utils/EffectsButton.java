package com.ElbeRel.CandySelfieCamera.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** SKELETON: to be implemented. */
public class EffectsButton extends ImageView {
    public EffectsButton(Context context, AttributeSet attrs) { super(context, attrs); }
}
