/*
 * Blurs a bitmap with RenderScript's intrinsic blur on a copy shrunk to 60% per side, then scales
 * the result back to the input's size. A 1000x800 image is blurred at 600x480 and returned as a
 * new 1000x800 bitmap.
 */
package com.ElbeRel.CandySelfieCamera.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public class BlurBuilder {
    /**
     * Each blur call overwrites this, so it holds the latest call's radius rather than this
     * default.
     */
    private static float BLUR_RADIUS = 10.5f;
    private static final float BITMAP_SCALE = 0.6f;
    @SuppressLint("NewApi")
    public static Bitmap blur(Context context, Bitmap image,int progress) {
        BLUR_RADIUS = progress;
        int w, h;
        w =  image.getWidth();
        h =  image.getHeight();
        // Blur a downscaled copy, then scale the result back to the original size
        Bitmap scaleBitmap = Bitmap.createScaledBitmap(image, Math.round(image.getWidth() * BITMAP_SCALE), Math.round(image.getHeight() * BITMAP_SCALE), false);

        if (scaleBitmap != image && !image.isRecycled()) {

        }

        Bitmap outputBitmap = Bitmap.createBitmap(scaleBitmap);

        RenderScript rs = RenderScript.create(context);

        ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        Allocation tmpIn = Allocation.createFromBitmap(rs, scaleBitmap);
        Allocation tmpOut = Allocation.createFromBitmap(rs, outputBitmap);
        theIntrinsic.setRadius(BLUR_RADIUS);
        theIntrinsic.setInput(tmpIn);
        theIntrinsic.forEach(tmpOut);
        tmpOut.copyTo(outputBitmap);
        tmpIn.destroy();
        tmpOut.destroy();
        theIntrinsic.destroy();
        rs.destroy();
        if (!scaleBitmap.isRecycled()) {
            scaleBitmap.recycle();
        }

        // Scaling back to the saved w and h is unfiltered. createScaledBitmap returns its source
        // when the sizes already match, so outputBitmap is recycled only when a distinct bitmap
        // comes back.
        Bitmap bmp = Bitmap.createScaledBitmap(outputBitmap, w, h, false);
        if (bmp != outputBitmap && !outputBitmap.isRecycled()) {

            outputBitmap.recycle();

        }

        return bmp;
    }
}
