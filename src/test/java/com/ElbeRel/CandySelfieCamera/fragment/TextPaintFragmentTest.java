/*
 * Tests for the text and paint tools opened from the editor, reusing touch, near and shown from
 * StampFragmentTest. The text test types and confirms text, then drags it with one pointer and
 * pinches it with two on DragView. After Done, it checks that white pixels appear in the returned
 * picture. The paint tests pick red, then simulate strokes as down, move and up across the drawing
 * layer. They check the result on a software render of ll_layout while the tool is open, and on
 * the editor's picture after the result returns.
 */
package com.ElbeRel.CandySelfieCamera.fragment;

import static com.ElbeRel.CandySelfieCamera.fragment.StampFragmentTest.near;
import static com.ElbeRel.CandySelfieCamera.fragment.StampFragmentTest.shown;
import static com.ElbeRel.CandySelfieCamera.fragment.StampFragmentTest.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.ElbeRel.CandySelfieCamera.Pictures;
import com.ElbeRel.CandySelfieCamera.R;
import com.ElbeRel.CandySelfieCamera.activity.SubActivity;
import com.bumptech.glide.Glide;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TextPaintFragmentTest {
    /**
     * On a blue photo, white text and red strokes each differ from the background by at least a
     * full channel.
     */
    static final int PHOTO = Color.BLUE;

    @After
    public void tearDown() {
        Glide.tearDown();
    }

    /**
     * Counts pixels within 8 of white in every channel, alpha included, as near() checks all four
     * bytes.
     */
    private static int whitePixels(Bitmap bitmap) {
        int count = 0;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                if (near(Color.WHITE, bitmap.getPixel(x, y))) {
                    count++;
                }
            }
        }
        return count;
    }

    @Test
    public void confirmedTextCanBeDraggedAndPinchedAndIsOnTheReturnedPicture() throws Exception {
        EditorFragment editor = Pictures.openEditor(Pictures.file(Pictures.solid(200, 100, PHOTO)));
        SubActivity sub = Pictures.openSubActivity(editor, R.id.mText);
        View text = sub.findViewById(R.id.TextLayout);
        View drag = sub.findViewById(R.id.DragView);

        sub.findViewById(R.id.TapToText).performClick();
        assertEquals(View.VISIBLE, text.getVisibility());
        ((EditText) sub.findViewById(R.id.edtText)).setText("Hello");
        sub.findViewById(R.id.donetext).performClick();
        Pictures.idle();
        // Confirming hides the text entry and shows the draggable text.
        assertEquals(View.GONE, text.getVisibility());
        assertEquals(View.VISIBLE, drag.getVisibility());

        // One finger drags the text, two fingers spread to twice their distance scale it twice.
        touch(drag, MotionEvent.ACTION_DOWN, 5, 5);
        // Down at (5,5) then a move to (25,15) gives a translation of (20,10).
        touch(drag, MotionEvent.ACTION_MOVE, 25, 15);
        assertEquals(20, drag.getTranslationX(), 0.01);
        assertEquals(10, drag.getTranslationY(), 0.01);
        // The second pointer gets id 1; the first keeps the default id 0.
        MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        ids[1].id = 1;
        // The pointer-down carries index 1 in its action bits and puts the fingers 10 apart; the
        // move puts them 20 apart, doubling the distance, so the scale becomes 2.
        for (float[] move : new float[][]{{MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 10}, {MotionEvent.ACTION_MOVE, 20}}) {
            MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
            at[0].x = 5;
            at[1].x = 5 + move[1];
            long now = SystemClock.uptimeMillis();
            MotionEvent event = MotionEvent.obtain(now, now, (int) move[0], 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0);
            drag.dispatchTouchEvent(event);
        }
        assertEquals(2, drag.getScaleX(), 0.01);

        sub.findViewById(R.id.done).performClick();
        Pictures.idle();
        Pictures.returnResult(editor, sub);
        // More than 100 near-white pixels show the text was drawn into the returned picture.
        assertTrue(whitePixels(shown(editor)) > 100);
    }

    /** Opens the paint tool on a plain photo and picks red, the second colour. */
    private static SubActivity openPaintInRed(EditorFragment editor) {
        SubActivity sub = Pictures.openSubActivity(editor, R.id.mPaint);
        RecyclerView colours = sub.findViewById(R.id.recyclerView);
        colours.findViewHolderForAdapterPosition(1).itemView.performClick();
        return sub;
    }

    /** Draws a line across the drawing layer at height y. */
    private static void stroke(SubActivity sub, int y) {
        View layer = sub.findViewById(R.id.drawingview);
        touch(layer, MotionEvent.ACTION_DOWN, 10, y);
        // The stroke runs from 10 px inside the left edge to 10 px inside the right edge, at a
        // fixed height.
        touch(layer, MotionEvent.ACTION_MOVE, layer.getWidth() - 10, y);
        touch(layer, MotionEvent.ACTION_UP, layer.getWidth() - 10, y);
    }

    private static int pixelOnScreen(SubActivity sub, int x, int y) {
        View layout = sub.findViewById(R.id.ll_layout);
        // Drawing the whole layout into an offscreen bitmap captures the photo with the strokes on
        // top, as shown.
        Bitmap bitmap = Bitmap.createBitmap(layout.getWidth(), layout.getHeight(), Bitmap.Config.ARGB_8888);
        layout.draw(new Canvas(bitmap));
        return bitmap.getPixel(x, y);
    }

    @Test
    public void aStrokeInTheChosenColourIsOnTheReturnedPicture() throws Exception {
        EditorFragment editor = Pictures.openEditor(Pictures.file(Pictures.solid(200, 100, PHOTO)));
        SubActivity sub = openPaintInRed(editor);
        stroke(sub, 40);

        sub.findViewById(R.id.done).performClick();
        Pictures.idle();
        Pictures.returnResult(editor, sub);
        Bitmap result = shown(editor);
        // The stroke height of 40 is red; height 80, where nothing was drawn, keeps the photo
        // colour.
        assertTrue(near(Color.RED, result.getPixel(result.getWidth() / 2, 40)));
        assertTrue(near(PHOTO, result.getPixel(result.getWidth() / 2, 80)));
    }

    @Test
    public void erasedAndResetStrokesAreGoneAndTheEraserWorksAgainAfterReset() throws Exception {
        EditorFragment editor = Pictures.openEditor(Pictures.file(Pictures.solid(200, 100, PHOTO)));
        SubActivity sub = openPaintInRed(editor);
        View eraser = sub.findViewById(R.id.eraser), reset = sub.findViewById(R.id.reset);
        stroke(sub, 30);
        // The first eraser tap turns erasing on, so the same stroke at 30 removes the red.
        eraser.performClick();
        stroke(sub, 30);
        assertTrue(near(PHOTO, pixelOnScreen(sub, 100, 30)));

        // A second tap on the eraser draws again, in the chosen colour.
        eraser.performClick();
        stroke(sub, 60);
        assertTrue(near(Color.RED, pixelOnScreen(sub, 100, 60)));
        // Reset removes the red stroke at 60 from the screen.
        reset.performClick();
        assertTrue(near(PHOTO, pixelOnScreen(sub, 100, 60)));

        // After an erase then a reset, the first eraser tap erases.
        eraser.performClick();
        reset.performClick();
        stroke(sub, 90);
        eraser.performClick();
        stroke(sub, 90);
        assertFalse(near(Color.RED, pixelOnScreen(sub, 100, 90)));

        sub.findViewById(R.id.done).performClick();
        Pictures.idle();
        Pictures.returnResult(editor, sub);
        Bitmap result = shown(editor);
        // None of the three strokes, erased or reset, may remain in the returned picture.
        for (int y : new int[]{30, 60, 90}) {
            assertTrue(near(PHOTO, result.getPixel(100, y)));
        }
    }
}
