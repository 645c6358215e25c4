package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Small working replacement for the crop view of com.theartofdev.edmodo:android-image-cropper,
 * which no registry serves: shows the picture stretched over the view and outlines the crop.
 * setAspectRatio fixes the largest centred crop of that ratio; before a ratio is chosen the crop is
 * the whole picture. The crop cannot be moved by hand.
 */
public class CropImageView extends ImageView {
    private final Paint paint = new Paint();
    private Bitmap bitmap;
    private Rect crop;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_XY);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);
        paint.setColor(Color.WHITE);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        this.bitmap = bitmap;
        crop = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
    }

    public void setAspectRatio(int w, int h) {
        int width = bitmap.getWidth(), height = bitmap.getHeight();
        if ((long) width * h > (long) height * w) {
            width = Math.max(1, height * w / h);
        } else {
            height = Math.max(1, width * h / w);
        }
        int left = (bitmap.getWidth() - width) / 2, top = (bitmap.getHeight() - height) / 2;
        crop = new Rect(left, top, left + width, top + height);
        invalidate();
    }

    public Bitmap getCroppedImage() {
        return Bitmap.createBitmap(bitmap, crop.left, crop.top, crop.width(), crop.height());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (crop != null) {
            float sx = (float) getWidth() / bitmap.getWidth(), sy = (float) getHeight() / bitmap.getHeight();
            canvas.drawRect(crop.left * sx, crop.top * sy, crop.right * sx, crop.bottom * sy, paint);
        }
    }
}
