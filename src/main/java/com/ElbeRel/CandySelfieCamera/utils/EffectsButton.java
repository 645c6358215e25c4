package com.ElbeRel.CandySelfieCamera.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.ElbeRel.CandySelfieCamera.R;

/**
 * The camera screen's icon button: shrinks a little while pressed and is ringed while selected
 * (a setting that is on).
 */
public class EffectsButton extends ImageView {
    public EffectsButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        setScaleX(pressed ? 0.9f : 1);
        setScaleY(pressed ? 0.9f : 1);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        setBackgroundResource(selected ? R.drawable.circle_background_stroke : 0);
    }
}
