package com.ElbeRel.CandySelfieCamera.utils;

import android.content.Context;
import android.view.View;

/**
 * A text bubble over the photo; the sticker screen only takes it in and out of edit mode.
 */
public class BubbleTextView extends View {
    private boolean isInEdit;

    public BubbleTextView(Context context) {
        super(context);
    }

    public void setInEdit(boolean isInEdit) {
        this.isInEdit = isInEdit;
        invalidate();
    }
}
