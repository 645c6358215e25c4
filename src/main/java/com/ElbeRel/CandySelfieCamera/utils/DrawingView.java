/*
 * Keeps strokes in an off-screen ARGB bitmap the size of the view and copies that bitmap to the
 * screen on each onDraw. onSizeChanged creates the bitmap and its canvas. onTouchEvent paints into
 * it, a dot on down and a segment from the last point on each move. The setters change the one
 * shared paint for later strokes. Erase mode sets the paint's transfer mode to CLEAR, so a stroke
 * makes pixels transparent again.
 */
package com.ElbeRel.CandySelfieCamera.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A transparent layer that keeps the finger's strokes in its own bitmap; in erase mode the finger
 * wipes them away instead.
 */
public class DrawingView extends View {
    /**
     * Round caps and joins make a down-point a dot one stroke-width across and hide the seams
     * between move segments.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap bitmap;
    private Canvas canvas;
    private float lastX, lastY;

    public DrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(25);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    public void setStroke(int stroke) {
        paint.setStrokeWidth(stroke);
    }

    public void setChangeColor(int color) {
        paint.setColor(color);
    }

    public void setEraseMode() {
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    public void setDisableErase(Context context) {
        paint.setXfermode(null);
    }

    public void clearCanvas() {
        if (bitmap != null) {
            bitmap.eraseColor(Color.TRANSPARENT);
        }
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            // A new size replaces the bitmap with a blank one, so strokes drawn before a resize
            // are lost.
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            canvas = new Canvas(bitmap);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, 0, 0, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Before the first non-zero size there is no canvas, so the touch is not consumed.
        if (canvas == null) {
            return false;
        }
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                canvas.drawPoint(x, y, paint);
                break;
            case MotionEvent.ACTION_MOVE:
                canvas.drawLine(lastX, lastY, x, y, paint);
                break;
        }
        // The last point is updated on every action, so the next move draws on from here.
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }
}
