package com.ElbeRel.CandySelfieCamera.utils;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;

/**
 * Saves finished pictures in the app's folder of the pictures directory.
 */
public class SaveUtils {

    /**
     * Writes the bitmap as a JPEG and returns the file's path, or null when it cannot be written.
     */
    public static String saveBitmap(Bitmap bitmap) {
        File dir = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES + "/CandySelfieCamera");
        return Utility.write(bitmap, new File(dir, "IMG_" + System.nanoTime() + ".jpg"), Bitmap.CompressFormat.JPEG);
    }
}
