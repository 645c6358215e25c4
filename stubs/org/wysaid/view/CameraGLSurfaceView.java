package org.wysaid.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** SKELETON: to be implemented. */
public class CameraGLSurfaceView extends ImageView {
    public CameraGLSurfaceView(Context context, AttributeSet attrs) { super(context, attrs); }
}
