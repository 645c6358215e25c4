package org.wysaid.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stand-in for the camera view of the GPU filter library (org.wysaid, android-gpuimage-plus),
 * which drives the camera device and renders on the GPU; neither is here. It shows the frame read
 * from the image file that the system property "camera.frame" names, or a plain grey frame without
 * one, rendered with the current filter config on the CPU (see ConfigFilter) and mirrored for the
 * front camera. It hands the frame shown to the picture callback. Only the members the app calls
 * are here.
 */
public class CameraGLSurfaceView extends ImageView {
    public interface TakePictureCallback {
        void takePictureOK(Bitmap bmp);
    }

    private final Bitmap frame;
    private String config = "";
    private float intensity = 1;
    private boolean backForward = true;

    public CameraGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        String path = System.getProperty("camera.frame");
        Bitmap bitmap = path == null ? null : BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.GRAY);
        }
        frame = bitmap;
        setImageBitmap(render());
    }

    public void setFilterWithConfig(String config) {
        this.config = config;
        setImageBitmap(render());
    }

    public void setFilterIntensity(float intensity) {
        this.intensity = intensity;
        setImageBitmap(render());
    }

    /**
     * Opens the other camera.
     */
    public void switchCamera() {
        backForward = !backForward;
        setImageBitmap(render());
    }

    /**
     * Returns false when the mode cannot be set: the front camera has no flash.
     */
    public boolean setFlashLightMode(String mode) {
        return backForward;
    }

    public void takeShot(TakePictureCallback callback) {
        callback.takePictureOK(render());
    }

    private Bitmap render() {
        Bitmap bitmap = ConfigFilter.apply(frame, config, intensity);
        if (backForward) {
            return bitmap;
        }
        Matrix mirror = new Matrix();
        mirror.setScale(-1, 1);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), mirror, false);
    }
}
