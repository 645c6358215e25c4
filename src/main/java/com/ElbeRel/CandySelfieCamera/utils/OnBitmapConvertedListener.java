/*
 * Callback interface receiving one Bitmap through resultBitmap.
 */
package com.ElbeRel.CandySelfieCamera.utils;

import android.graphics.Bitmap;

public interface OnBitmapConvertedListener {
    void  resultBitmap(Bitmap bitmap);
}
