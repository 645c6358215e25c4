package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** SKELETON: to be implemented. */
public class CropImageView extends ImageView {
    public CropImageView(Context context, AttributeSet attrs) { super(context, attrs); }
    public void setAspectRatio(int w, int h) { }
    public android.graphics.Bitmap getCroppedImage() { return null; }
}
