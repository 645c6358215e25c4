/*
 * Checks Feature's face detection on FaceSwapTest's synthetic photos, passing null and "a" as they
 * stand. detectFace returns 19 outline points on the largest skin-coloured oval, starting at its
 * left end and running clockwise over the top, while detectFaces returns one outline per oval. A
 * photo with no skin, or with only a 4×4 speck, yields an empty array.
 */
package com.ElbeRel.CandySelfieCamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.RectF;

import com.lanmetia.ishow.algorithm.Feature;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FeatureTest {

    /**
     * Allows one pixel of error per coordinate.
     */
    private static void assertPoint(float x, float y, PointF point) {
        assertEquals(x, point.x, 1);
        assertEquals(y, point.y, 1);
    }

    @Test
    public void theOutlineRunsRoundTheFaceFromItsLeftEndOverTheTop() {
        // The oval has centre (70,100) and semi-axes 30 and 40; points 1, 6, 11 and 16, five
        // apart, land on its left, top, right and bottom.
        PointF[] points = Feature.detectFace(null, FaceSwapTest.photo(200, 200, new RectF(40, 60, 100, 140)), "a");
        assertEquals(19, points.length);
        assertPoint(40, 100, points[1]);
        assertPoint(70, 60, points[6]);
        assertPoint(100, 100, points[11]);
        assertPoint(70, 140, points[16]);
        for (int i = 0; i < 19; i++) {
            PointF p = points[i], next = points[(i + 1) % 19];
            // On the oval, and clockwise on screen round its centre.
            assertEquals(1, Math.pow((p.x - 70) / 30, 2) + Math.pow((p.y - 100) / 40, 2), 0.01);
            // A positive cross product of successive radius vectors means clockwise on screen,
            // because y grows downward.
            assertTrue((p.x - 70) * (next.y - 100) - (p.y - 100) * (next.x - 70) > 0);
        }
    }

    @Test
    public void noSkinOrASpeckIsNoFace() {
        assertEquals(0, Feature.detectFace(null, FaceSwapTest.photo(200, 200), "a").length);
        assertEquals(0, Feature.detectFaces(null, FaceSwapTest.photo(200, 200, new RectF(10, 10, 14, 14)), "a").length);
    }

    @Test
    public void everyFaceIsFoundAndTheLargestIsTheFace() {
        Bitmap two = FaceSwapTest.photo(300, 200, new RectF(10, 10, 60, 70), new RectF(150, 20, 250, 160));
        PointF[][] faces = Feature.detectFaces(null, two, "a");
        assertEquals(2, faces.length);
        // The smaller left oval, spanning y 10..70, comes second, and its left end is at (10,40).
        assertPoint(10, 40, faces[1][1]);
        PointF[] face = Feature.detectFace(null, two, "a");
        // The larger oval spans x 150..250 and y 20..160, so its left and right ends lie at y 90.
        assertPoint(150, 90, face[1]);
        assertPoint(250, 90, face[11]);
    }
}
