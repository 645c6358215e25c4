package com.lanmetia.ishow.algorithm;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The app's face finder: a face is a connected region of skin-tone pixels, outlined by the ellipse
 * that fits the region's bounding box, given as 19 points.
 */
public class Feature {
    /**
     * A region smaller than one part in this many of the picture is not a face.
     */
    private static final int MIN_PART = 1000;

    /**
     * The outline of the largest face, or an empty array when there is none. Points 1, 6, 11 and
     * 16 are its left, top, right and bottom ends; the others lie in order around it. The name
     * (the picture's path, or "mask" for every costume) is not used.
     */
    public static PointF[] detectFace(Context context, Bitmap bitmap, String name) {
        PointF[][] faces = detectFaces(context, bitmap, name);
        return faces.length > 0 ? faces[0] : new PointF[0];
    }

    /**
     * The outlines of every face, largest first.
     */
    public static PointF[][] detectFaces(Context context, Bitmap bitmap, String name) {
        final int width = bitmap.getWidth(), height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        boolean[] seen = new boolean[pixels.length];
        int[] queue = new int[pixels.length];
        List<int[]> regions = new ArrayList<>();
        for (int start = 0; start < pixels.length; start++) {
            if (seen[start] || !isSkin(pixels[start])) {
                continue;
            }
            // Flood fill: {size, left, top, right, bottom} of the region holding start.
            int[] region = {0, width, height, 0, 0};
            seen[start] = true;
            queue[0] = start;
            int count = 1;
            for (int head = 0; head < count; head++) {
                int p = queue[head], x = p % width, y = p / width;
                region[1] = Math.min(region[1], x);
                region[2] = Math.min(region[2], y);
                region[3] = Math.max(region[3], x + 1);
                region[4] = Math.max(region[4], y + 1);
                int[] next = {x > 0 ? p - 1 : -1, x < width - 1 ? p + 1 : -1, y > 0 ? p - width : -1, y < height - 1 ? p + width : -1};
                for (int q : next) {
                    if (q >= 0 && !seen[q] && isSkin(pixels[q])) {
                        seen[q] = true;
                        queue[count++] = q;
                    }
                }
            }
            region[0] = count;
            if ((long) count * MIN_PART >= pixels.length) {
                regions.add(region);
            }
        }
        Collections.sort(regions, new Comparator<int[]>() {
            @Override
            public int compare(int[] a, int[] b) {
                return b[0] - a[0];
            }
        });
        PointF[][] faces = new PointF[regions.size()][];
        for (int i = 0; i < faces.length; i++) {
            int[] r = regions.get(i);
            faces[i] = outline(r[1], r[2], r[3], r[4]);
        }
        return faces;
    }

    /**
     * A common RGB skin-tone rule (Kovac et al.).
     */
    private static boolean isSkin(int color) {
        int r = (color >> 16) & 0xff, g = (color >> 8) & 0xff, b = color & 0xff;
        return r > 95 && g > 40 && b > 20 && r - Math.min(g, b) > 15 && r - g > 15 && r > b;
    }

    /**
     * One lap of the ellipse in the box from its left end over the top: points 1 to 16 a
     * twentieth of the lap apart, then 17, 18 and 0 share the last quarter back to point 1.
     */
    private static PointF[] outline(int left, int top, int right, int bottom) {
        float cx = (left + right) / 2f, cy = (top + bottom) / 2f;
        float a = (right - left) / 2f, b = (bottom - top) / 2f;
        PointF[] points = new PointF[19];
        for (int i = 0; i < points.length; i++) {
            double turn = i >= 1 && i <= 16 ? (i - 1) / 20.0 : 0.75 + (i == 0 ? 3 : i - 16) / 16.0;
            double angle = 2 * Math.PI * turn;
            points[i] = new PointF((float) (cx - a * Math.cos(angle)), (float) (cy - b * Math.sin(angle)));
        }
        return points;
    }
}
