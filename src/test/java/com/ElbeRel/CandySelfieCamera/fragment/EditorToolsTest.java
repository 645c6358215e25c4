/*
 * Each tool test writes a picture file, opens the editor on it, opens the tool's SubActivity from
 * an editor button, taps views in it, then returns the tool's result to the editor and reads the
 * bitmap in display_image. Colours after that round trip are checked with assertNear, because the
 * picture travels as a JPEG. Exact checks are used only on bitmaps built in memory, in the final
 * tests, which call Utility and RotateFragment methods directly without opening any screen. Glide
 * is torn down after every test.
 */
package com.ElbeRel.CandySelfieCamera.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ElbeRel.CandySelfieCamera.Pictures;
import com.ElbeRel.CandySelfieCamera.R;
import com.ElbeRel.CandySelfieCamera.activity.MainActivity;
import com.ElbeRel.CandySelfieCamera.activity.SubActivity;
import com.ElbeRel.CandySelfieCamera.utils.Utility;
import com.bumptech.glide.Glide;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The editor's filter, crop, rotate and square tools, opened from the editor as the app does, and
 * the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class EditorToolsTest {

    @After
    public void tearDown() {
        Glide.tearDown();
    }

    /** A picture of vertical bands, each w wide and h high, one per colour from left to right. */
    private static Bitmap bands(int w, int h, int... colors) {
        // For example, bands(100, 100, RED, GREEN, BLUE) is 300x100, with red at x 0 to 99, green
        // at x 100 to 199 and blue at x 200 to 299.
        Bitmap bitmap = Bitmap.createBitmap(w * colors.length, h, Bitmap.Config.ARGB_8888);
        for (int i = 0; i < colors.length; i++) {
            for (int x = i * w; x < (i + 1) * w; x++) {
                for (int y = 0; y < h; y++) {
                    bitmap.setPixel(x, y, colors[i]);
                }
            }
        }
        return bitmap;
    }

    /** The editor hands its picture to the tools as a JPEG, so colours come back only near. */
    private static void assertNear(int expected, int actual) {
        // Each of red, green and blue must be within 23 of the expected value; alpha is ignored,
        // and the actual colour in hex is the failure message.
        assertTrue(Integer.toHexString(actual), Math.abs(Color.red(expected) - Color.red(actual)) < 24
                && Math.abs(Color.green(expected) - Color.green(actual)) < 24
                && Math.abs(Color.blue(expected) - Color.blue(actual)) < 24);
    }

    private static Bitmap shown(EditorFragment editor) {
        // This fails with a cast error if the display view's drawable is not a BitmapDrawable.
        ImageView image = editor.getView().findViewById(R.id.display_image);
        return ((BitmapDrawable) image.getDrawable()).getBitmap();
    }

    /** Opens the tool behind the editor's button, taps the given views in turn, and returns. */
    private static Bitmap useTool(EditorFragment editor, int button, int... taps) {
        // The tap list must end with a view that closes the tool, or the finishing check below
        // fails.
        SubActivity tool = Pictures.openSubActivity(editor, button);
        for (int id : taps) {
            tool.findViewById(id).performClick();
            Pictures.idle();
        }
        assertTrue(tool.isFinishing());
        // The tool's result is delivered to the editor before the shown picture is read, so the
        // returned bitmap is the post-tool one.
        Pictures.returnResult(editor, tool);
        return shown(editor);
    }

    @Test
    public void filterReturnsThePictureWithTheChosenFilter() throws Exception {
        EditorFragment editor = Pictures.openEditor(Pictures.file(Pictures.solid(200, 100, Color.RED)));
        SubActivity tool = Pictures.openSubActivity(editor, R.id.mFilter);
        RecyclerView list = tool.findViewById(R.id.recycleview);
        // Position 1 is "@adjust saturation 0".
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        tool.findViewById(R.id.done).performClick();
        Pictures.idle();
        Pictures.returnResult(editor, tool);

        // The size stays 200x100. The centre pixel is no longer red, and its three channels are
        // equal, meaning grey.
        Bitmap shown = shown(editor);
        assertEquals(200, shown.getWidth());
        assertEquals(100, shown.getHeight());
        int pixel = shown.getPixel(100, 50);
        assertNotEquals(Color.RED, pixel);
        assertEquals(Color.red(pixel), Color.green(pixel));
        assertEquals(Color.red(pixel), Color.blue(pixel));
    }

    @Test
    public void cropReturnsTheCentredCropOfTheChosenRatio() throws Exception {
        // The picture is 300x100, so a centred 1:1 crop keeps the middle 100x100, which is the
        // green band.
        EditorFragment editor = Pictures.openEditor(Pictures.file(bands(100, 100, Color.RED, Color.GREEN, Color.BLUE)));
        Bitmap shown = useTool(editor, R.id.mCrop, R.id.crop1_1, R.id.done);

        assertEquals(100, shown.getWidth());
        assertEquals(100, shown.getHeight());
        assertNear(Color.GREEN, shown.getPixel(50, 50));
    }

    @Test
    public void rotateReturnsTheTurnedPicture() throws Exception {
        EditorFragment editor = Pictures.openEditor(Pictures.file(bands(100, 100, Color.RED, Color.BLUE)));
        Bitmap shown = useTool(editor, R.id.mRotate, R.id.rotate2, R.id.done);

        // A quarter turn to the right: portrait, the left (red) half on top.
        assertTrue(shown.getHeight() > shown.getWidth());
        assertNear(Color.RED, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 4));
        assertNear(Color.BLUE, shown.getPixel(shown.getWidth() / 2, shown.getHeight() * 3 / 4));
    }

    @Test
    public void squareReturnsASquarePicture() throws Exception {
        EditorFragment editor = Pictures.openEditor(Pictures.file(bands(100, 100, Color.RED, Color.BLUE)));
        // The input is 200x100; the result must have equal sides, with red still at the left
        // quarter of the middle row.
        Bitmap shown = useTool(editor, R.id.mSquare, R.id.done);

        assertEquals(shown.getWidth(), shown.getHeight());
        assertNear(Color.RED, shown.getPixel(shown.getWidth() / 4, shown.getHeight() / 2));
    }

    @Test
    public void rotateDoneWithNothingTurnedLeavesTheClosingScreenDrawable() throws Exception {
        EditorFragment editor = Pictures.openEditor(Pictures.file(Pictures.solid(200, 100, Color.RED)));
        SubActivity tool = Pictures.openSubActivity(editor, R.id.mRotate);
        // The test passes as long as drawing ll_layout after Done throws nothing.
        tool.findViewById(R.id.done).performClick();
        Pictures.idle();
        // The screen may still draw once before it closes.
        new Utility().getBitmapFromView(tool.findViewById(R.id.ll_layout));
    }

    @Test
    public void leavingTheEditorWhileItSavesOpensNoTool() throws Exception {
        EditorFragment editor = Pictures.openEditor(Pictures.file(Pictures.solid(200, 100, Color.RED)));
        MainActivity main = (MainActivity) editor.getActivity();
        // Filter is tapped and the editor is left before its work finishes; once everything has
        // idled, no activity may have been started.
        editor.getView().findViewById(R.id.mFilter).performClick();
        editor.backpressed();
        Pictures.idle();
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void theCrossLeavesTheEditorOnItsPicture() throws Exception {
        EditorFragment editor = Pictures.openEditor(Pictures.file(Pictures.solid(200, 100, Color.RED)));
        Bitmap before = shown(editor);
        // The cross closes the tool without a new picture, so the editor keeps the very same
        // Bitmap object.
        Bitmap after = useTool(editor, R.id.mRotate, R.id.cross);

        assertSame(before, after);
    }

    @Test
    public void updatelayoutFitsThePictureRatioInsideTheArea() {
        View view = new View(RuntimeEnvironment.getApplication());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view.layout(0, 0, 300, 300);
        Utility utility = new Utility();

        // In a 300x300 area, a 200:100 ratio is limited by width, giving 300x150. Below, a 100x200
        // bitmap is limited by height, giving 150x300.
        utility.updatelayout(view, new Point(200, 100));
        assertEquals(300, view.getLayoutParams().width);
        assertEquals(150, view.getLayoutParams().height);

        utility.updatelayout(new Point(300, 300), view, Pictures.solid(100, 200, Color.RED));
        assertEquals(150, view.getLayoutParams().width);
        assertEquals(300, view.getLayoutParams().height);
    }

    @Test
    public void trimDropsTheEmptyBorder() {
        Utility utility = new Utility();
        Bitmap bitmap = Pictures.solid(10, 10, Color.TRANSPARENT);
        // A bitmap with no visible pixel is returned as the same object, not as a copy.
        assertSame(bitmap, utility.trim(bitmap));

        bitmap.setPixel(4, 5, Color.RED);
        bitmap.setPixel(6, 6, Color.BLUE);
        // The opaque pixels at (4,5) and (6,6) bound x 4 to 6 and y 5 to 6, giving 3x2, with red
        // at top-left and blue at bottom-right.
        Bitmap trimmed = utility.trim(bitmap);
        assertEquals(3, trimmed.getWidth());
        assertEquals(2, trimmed.getHeight());
        assertEquals(Color.RED, trimmed.getPixel(0, 0));
        assertEquals(Color.BLUE, trimmed.getPixel(2, 1));
    }

    @Test
    public void flipsMirrorAndATurnLeftPutsTheLeftSideAtTheBottom() {
        RotateFragment rotate = new RotateFragment();
        Bitmap picture = bands(10, 10, Color.RED, Color.BLUE);
        // The green corner marks the top-left, so each flip can be traced.
        picture.setPixel(0, 0, Color.GREEN);

        // Mode 1 flips vertically, moving green to (0,9). Mode 2 flips across the 20-wide width,
        // moving green to (19,0) and red to the right half. Mode 3 gives null.
        Bitmap vertical = rotate.flipImage(picture, 1);
        assertEquals(Color.GREEN, vertical.getPixel(0, 9));
        assertEquals(Color.RED, vertical.getPixel(0, 0));
        Bitmap horizontal = rotate.flipImage(picture, 2);
        assertEquals(Color.GREEN, horizontal.getPixel(19, 0));
        assertEquals(Color.RED, horizontal.getPixel(15, 5));
        assertNull(rotate.flipImage(picture, 3));

        // A -90 turn makes 20x10 into 10x20, putting the blue right half at the top and the red at
        // the bottom.
        Bitmap left = rotate.rotateImage(picture, -90);
        assertEquals(10, left.getWidth());
        assertEquals(20, left.getHeight());
        assertEquals(Color.BLUE, left.getPixel(5, 5));
        assertEquals(Color.RED, left.getPixel(5, 15));
    }
}
