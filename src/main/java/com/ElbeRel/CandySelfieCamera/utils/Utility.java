package com.ElbeRel.CandySelfieCamera.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Point;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The picture work that every editing screen shares.
 */
public class Utility {
    /**
     * The sticker category that is open, kept between the sticker screens.
     */
    public static int viewPagerposition = 0;
    /**
     * The longest side a decoded picture keeps.
     */
    private static final int MAX_SIDE = 1280;

    /**
     * Decodes the file at path, scaled down by powers of two until its longest side fits MAX_SIDE.
     */
    public Bitmap compressImage(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        options.inMutable = true;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Scales the bitmap to the screen's width, keeping its ratio.
     */
    public Bitmap resize(Bitmap bitmap, Activity activity) {
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int height = Math.max(1, Math.round((float) bitmap.getHeight() * width / bitmap.getWidth()));
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * Draws the view as it stands into a new bitmap of its size.
     */
    public Bitmap getBitmapFromView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Cuts away the fully transparent border around the picture.
     */
    public Bitmap trim(Bitmap bitmap) {
        int width = bitmap.getWidth(), height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int left = width, top = height, right = -1, bottom = -1;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (pixels[y * width + x] >>> 24 != 0) {
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                    top = Math.min(top, y);
                    bottom = Math.max(bottom, y);
                }
            }
        }
        if (right < 0) {
            return bitmap;
        }
        return Bitmap.createBitmap(bitmap, left, top, right - left + 1, bottom - top + 1);
    }

    /**
     * Writes the bitmap to a working file and returns its path.
     */
    public String tempPath(Bitmap bitmap) {
        File dir = new File(Environment.getExternalStorageDirectory(), "CandySelfieCamera/temp");
        return write(bitmap, new File(dir, "temp_" + System.nanoTime() + ".png"), Bitmap.CompressFormat.PNG);
    }

    static String write(Bitmap bitmap, File file, Bitmap.CompressFormat format) {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return file.getAbsolutePath();
    }

    /**
     * Fits the view to the picture's ratio inside the size the view was laid out with.
     */
    public void updatelayout(View view, Point pointBitmap) {
        fit(view, pointBitmap, new Point(view.getWidth(), view.getHeight()));
    }

    /**
     * Fits the view to the bitmap's ratio inside the given area.
     */
    public void updatelayout(Point pointView, View view, Bitmap bitmap) {
        fit(view, new Point(bitmap.getWidth(), bitmap.getHeight()), pointView);
    }

    private void fit(View view, Point pointBitmap, Point pointView) {
        float ratio = (float) pointBitmap.x / pointBitmap.y;
        float newWidth = pointView.x;
        float newHeight = pointView.x / ratio;
        if (newHeight > pointView.y) {
            newHeight = pointView.y;
            newWidth = newHeight * ratio;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = (int) newWidth;
        params.height = (int) newHeight;
        view.setLayoutParams(params);
    }
}
