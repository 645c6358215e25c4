/*
 * Draws one bitmap through a Matrix and keeps its own touch state. place() sets the first matrix
 * lazily, once the view has a size. Both onDraw and onTouchEvent call it, so whichever runs first
 * positions the sticker. frame() maps the bitmap's bounds through the matrix and drives the edit
 * frame, the hit test and both corner controls. A down chooses delete, resize or drag, and each
 * move then post-scales or post-translates the matrix, so changes stack on top of the placement.
 */
package com.ElbeRel.CandySelfieCamera.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

/**
 * One sticker over the photo. It starts centred; a touch on it calls onEdit and onTop and drags it.
 * In edit mode a frame shows, with a delete control at its top-left corner and a resize control at
 * its bottom-right corner. Touches outside the sticker fall through to the views below.
 */
public class StickerView extends View {
    private Bitmap bitmap;
    private final Matrix matrix = new Matrix();
    private boolean isInEdit;
    /**
     * False until place() has run for the current bitmap; setBitmap resets it so a new bitmap is
     * centred again.
     */
    private boolean placed;
    private OperationListener operationListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 12 dp in pixels: the radius of the drawn controls and also the half-size of the square hit
     * area around each corner.
     */
    private final float radius;
    private boolean resizing;
    private float lastX, lastY;

    public StickerView(Context context) {
        super(context);
        radius = 12 * getResources().getDisplayMetrics().density;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        placed = false;
        invalidate();
    }

    public void setInEdit(boolean isInEdit) {
        this.isInEdit = isInEdit;
        invalidate();
    }

    public void setOperationListener(OperationListener operationListener) {
        this.operationListener = operationListener;
    }

    /** Centres the sticker at up to half the view's shorter side. */
    private void place() {
        if (placed || bitmap == null || getWidth() == 0) {
            return;
        }
        // Shrinks but never enlarges. A 400x200 bitmap in a 600x1000 view gets min(1, 600/2/400) =
        // 0.75, so it is drawn 300x150 with its top-left at (150, 425).
        float scale = Math.min(1f, Math.min(getWidth(), getHeight()) / 2f / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        matrix.setScale(scale, scale);
        matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2, (getHeight() - bitmap.getHeight() * scale) / 2);
        placed = true;
    }

    private RectF frame() {
        RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(rect);
        return rect;
    }

    /**
     * A square test, not a circle: a point counts when both its x and y offsets are within r.
     */
    private static boolean near(float x, float y, float cx, float cy, float r) {
        return Math.abs(x - cx) <= r && Math.abs(y - cy) <= r;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        place();
        canvas.drawBitmap(bitmap, matrix, paint);
        if (isInEdit) {
            RectF f = frame();
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2);
            paint.setColor(Color.WHITE);
            canvas.drawRect(f, paint);
            paint.setStyle(Paint.Style.FILL);
            // The resize control is a white dot at the bottom-right corner; the delete control is
            // a red dot at the top-left with a white X drawn over it.
            canvas.drawCircle(f.right, f.bottom, radius, paint);
            paint.setColor(Color.RED);
            canvas.drawCircle(f.left, f.top, radius, paint);
            paint.setColor(Color.WHITE);
            float d = radius / 2;
            canvas.drawLine(f.left - d, f.top - d, f.left + d, f.top + d, paint);
            canvas.drawLine(f.left - d, f.top + d, f.left + d, f.top - d, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        place();
        float x = event.getX(), y = event.getY();
        RectF f = frame();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The delete control is checked before resize and drag and takes priority; its
                // down is consumed and no drag or resize follows from it.
                if (isInEdit && near(x, y, f.left, f.top, radius)) {
                    if (operationListener != null) {
                        operationListener.onDeleteClick();
                    }
                    return true;
                }
                resizing = isInEdit && near(x, y, f.right, f.bottom, radius);
                // Returning false on a down outside both the frame and the resize control means
                // this view gets no further events of the gesture, so the views below get them.
                if (!resizing && !f.contains(x, y)) {
                    return false;
                }
                if (operationListener != null) {
                    operationListener.onEdit(this);
                    operationListener.onTop(this);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (resizing) {
                    float cx = f.centerX(), cy = f.centerY();
                    // The ratio of the finger's distance from the centre now to its distance at
                    // the last event keeps the corner under the finger. For example, 50 px out and
                    // then 60 px out gives 1.2. The check drops a zero, NaN or infinite ratio, as
                    // when the finger sits on the centre, and any step that would make the frame
                    // narrower than radius.
                    float scale = (float) (Math.hypot(x - cx, y - cy) / Math.hypot(lastX - cx, lastY - cy));
                    if (scale > 0 && !Float.isInfinite(scale) && f.width() * scale > radius) {
                        matrix.postScale(scale, scale, cx, cy);
                    }
                } else {
                    // Dragging moves the matrix by the finger's offset since the last event.
                    matrix.postTranslate(x - lastX, y - lastY);
                }
                invalidate();
                break;
        }
        // Every event's point, including the down's, becomes the reference, so the first move is
        // measured from the down.
        lastX = x;
        lastY = y;
        return true;
    }

    public interface OperationListener {
        void onDeleteClick();
        void onEdit(StickerView stickerView);
        void onTop(StickerView stickerView);
    }
}
