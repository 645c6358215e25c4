package org.wysaid.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stand-in for the GPU filter renderer of org.wysaid (android-gpuimage-plus), which no registry
 * serves: a plain ImageView that shows the picture with the filter config and intensity rendered
 * on the CPU by ConfigFilter. There is no GL surface: the surface-created callback runs once the
 * view is attached to a window.
 */
public class ImageGLSurfaceView extends ImageView {
    public enum DisplayMode { DISPLAY_SCALE_TO_FILL, DISPLAY_ASPECT_FILL, DISPLAY_ASPECT_FIT }
    public interface OnSurfaceCreatedCallback { void surfaceCreated(); }
    public interface QueryResultBitmapCallback { void get(Bitmap bmp); }

    private OnSurfaceCreatedCallback surfaceCreatedCallback;
    private Bitmap source;
    private String config;
    private float intensity = 1f;

    public ImageGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSurfaceCreatedCallback(OnSurfaceCreatedCallback callback) {
        surfaceCreatedCallback = callback;
        if (getWindowToken() != null) {
            createSurface();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        createSurface();
    }

    private void createSurface() {
        if (surfaceCreatedCallback != null) {
            OnSurfaceCreatedCallback callback = surfaceCreatedCallback;
            surfaceCreatedCallback = null;
            callback.surfaceCreated();
        }
    }

    public void setDisplayMode(DisplayMode mode) {
        setScaleType(mode == DisplayMode.DISPLAY_ASPECT_FILL ? ScaleType.CENTER_CROP
                : mode == DisplayMode.DISPLAY_ASPECT_FIT ? ScaleType.FIT_CENTER : ScaleType.FIT_XY);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        source = bitmap;
        render();
    }

    public void setFilterWithConfig(String config) {
        this.config = config;
        render();
    }

    public void setFilterIntensity(float intensity) {
        this.intensity = intensity;
        render();
    }

    private void render() {
        super.setImageBitmap(source == null ? null : ConfigFilter.apply(source, config, intensity));
    }

    /** Hands a new bitmap of the rendered picture to the callback. */
    public void getResultBitmap(QueryResultBitmapCallback callback) {
        callback.get(ConfigFilter.apply(source, config, intensity));
    }
}
