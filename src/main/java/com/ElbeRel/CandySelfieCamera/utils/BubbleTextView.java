package com.ElbeRel.CandySelfieCamera.utils;

import android.content.Context;
import android.view.View;

/** SKELETON: to be implemented. */
public class BubbleTextView extends View {
    public BubbleTextView(Context context) { super(context); }
    public void setInEdit(boolean isInEdit) { }
}
