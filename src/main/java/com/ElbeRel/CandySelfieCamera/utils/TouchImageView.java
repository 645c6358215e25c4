/*
 * Shows its drawable through its own Matrix in MATRIX scale type. fill() resets that matrix to
 * cover the view and centre the picture whenever the drawable or the size changes. After that,
 * pinches post-scale the matrix around the focus through the ScaleGestureDetector, and one-finger
 * moves post-translate it, so zoom and pan build on the fill.
 */
package com.ElbeRel.CandySelfieCamera.utils;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * The picture in a collage cell: it starts filling the cell, centred, and the user moves it with
 * one finger and zooms it with two.
 */
public class TouchImageView extends ImageView {
    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private float lastX, lastY;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                setImageMatrix(matrix);
                return true;
            }
        });
    }

    /**
     * Scales the picture to cover the cell and centres it.
     */
    private void fill() {
        Drawable d = getDrawable();
        // With no drawable, no size yet or no intrinsic width there is nothing to fit, and the
        // matrix is left as it is.
        if (d == null || getWidth() == 0 || d.getIntrinsicWidth() <= 0) {
            return;
        }
        // Taking the larger ratio makes the picture cover the view and crop the overflow. A
        // 500x250 picture in 1000x1000 gets max(2, 4) = 4, becomes 2000x1000 and is shifted by
        // (-500, 0).
        float scale = Math.max((float) getWidth() / d.getIntrinsicWidth(), (float) getHeight() / d.getIntrinsicHeight());
        matrix.setScale(scale, scale);
        matrix.postTranslate((getWidth() - d.getIntrinsicWidth() * scale) / 2, (getHeight() - d.getIntrinsicHeight() * scale) / 2);
        setImageMatrix(matrix);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Before layout fill() does nothing, and onSizeChanged fits the picture later.
        fill();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fill();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // last is the index of the finger whose position becomes the reference for the next move.
        int last = event.getPointerCount() - 1;
        // Only one-finger moves pan; two-finger moves are left to the scale detector.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && event.getPointerCount() == 1) {
            matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
            setImageMatrix(matrix);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_POINTER_UP) {
            // When the top-index finger lifts, the finger below it is tracked instead, so the next
            // one-finger move starts from the finger still down and does not jump.
            last = event.getActionIndex() == last ? last - 1 : last;
        }
        lastX = event.getX(last);
        lastY = event.getY(last);
        return true;
    }
}
