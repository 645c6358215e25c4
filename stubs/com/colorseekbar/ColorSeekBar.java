package com.colorseekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** SKELETON: to be implemented. */
public class ColorSeekBar extends View {
    public ColorSeekBar(Context context, AttributeSet attrs) { super(context, attrs); }
    public int getColor() { return 0; }
    public int getColorIndexPosition(int color) { return 0; }
    public void setOnColorChangeListener(OnColorChangeListener l) { }
    public void setOnInitDoneListener(OnInitDoneListener l) { }
    public interface OnColorChangeListener { void onColorChangeListener(int colorBarPosition, int alphaBarPosition, int color); }
    public interface OnInitDoneListener { void done(); }
}
