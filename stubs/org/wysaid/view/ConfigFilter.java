package org.wysaid.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/**
 * Stand-in part of the GPU filter library (see ImageGLSurfaceView): renders a filter config on the
 * CPU as far as a colour matrix can. Of the config's rules it applies "@adjust saturation X",
 * "@adjust brightness X" (-1 to 1) and "@adjust contrast X"; every other rule is left alone.
 */
final class ConfigFilter {
    private ConfigFilter() {
    }

    static ColorMatrix matrix(String config, float intensity) {
        ColorMatrix matrix = new ColorMatrix();
        if (config == null) {
            return matrix;
        }
        String[] words = config.trim().split("\\s+");
        for (int i = 0; i + 2 < words.length; i++) {
            if (!words[i].equals("@adjust")) {
                continue;
            }
            float value;
            try {
                value = Float.parseFloat(words[i + 2]);
            } catch (NumberFormatException e) {
                continue;
            }
            ColorMatrix rule = new ColorMatrix();
            switch (words[i + 1]) {
                case "saturation":
                    rule.setSaturation(value);
                    break;
                case "brightness":
                    float shift = value * 255;
                    rule.set(new float[]{1, 0, 0, 0, shift, 0, 1, 0, 0, shift, 0, 0, 1, 0, shift, 0, 0, 0, 1, 0});
                    break;
                case "contrast":
                    float offset = 128 * (1 - value);
                    rule.set(new float[]{value, 0, 0, 0, offset, 0, value, 0, 0, offset, 0, 0, value, 0, offset, 0, 0, 0, 1, 0});
                    break;
                default:
                    continue;
            }
            matrix.postConcat(rule);
        }
        // The intensity blends between the unchanged picture (0) and the full filter (1).
        float[] m = matrix.getArray();
        float[] identity = new ColorMatrix().getArray();
        for (int i = 0; i < m.length; i++) {
            m[i] = identity[i] + (m[i] - identity[i]) * intensity;
        }
        return matrix;
    }

    static Bitmap apply(Bitmap source, String config, float intensity) {
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setColorFilter(new ColorMatrixColorFilter(matrix(config, intensity)));
        new Canvas(result).drawBitmap(source, 0, 0, paint);
        return result;
    }
}
