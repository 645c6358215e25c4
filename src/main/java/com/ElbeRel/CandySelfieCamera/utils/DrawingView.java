package com.ElbeRel.CandySelfieCamera.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** SKELETON: to be implemented. */
public class DrawingView extends View {
    public DrawingView(Context context, AttributeSet attrs) { super(context, attrs); }
    public void setStroke(int stroke) { }
    public void setChangeColor(int color) { }
    public void setEraseMode() { }
    public void setDisableErase(Context context) { }
    public void clearCanvas() { }
}
