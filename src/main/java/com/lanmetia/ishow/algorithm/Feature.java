package com.lanmetia.ishow.algorithm;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;

/** SKELETON: to be implemented. */
public class Feature {
    public static PointF[] detectFace(Context context, Bitmap bitmap, String name) { return new PointF[0]; }
    public static PointF[][] detectFaces(Context context, Bitmap bitmap, String name) { return new PointF[0][]; }
}
