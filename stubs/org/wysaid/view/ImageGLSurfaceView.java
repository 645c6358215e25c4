package org.wysaid.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

/** SKELETON: to be implemented. */
public class ImageGLSurfaceView extends ImageView {
    public ImageGLSurfaceView(Context context, AttributeSet attrs) { super(context, attrs); }
    public enum DisplayMode { DISPLAY_SCALE_TO_FILL, DISPLAY_ASPECT_FILL, DISPLAY_ASPECT_FIT }
    public interface OnSurfaceCreatedCallback { void surfaceCreated(); }
    public interface QueryResultBitmapCallback { void get(Bitmap bmp); }
    public void setSurfaceCreatedCallback(OnSurfaceCreatedCallback callback) { }
    public void setDisplayMode(DisplayMode mode) { }
    public void setFilterIntensity(float intensity) { }
    public void setFilterWithConfig(String config) { }
    public void getResultBitmap(QueryResultBitmapCallback callback) { }
}
