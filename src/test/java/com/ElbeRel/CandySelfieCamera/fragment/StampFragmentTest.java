package com.ElbeRel.CandySelfieCamera.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ElbeRel.CandySelfieCamera.Pictures;
import com.ElbeRel.CandySelfieCamera.R;
import com.ElbeRel.CandySelfieCamera.activity.SubActivity;
import com.bumptech.glide.Glide;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StampFragmentTest {
    static final int PHOTO = Color.GREEN;

    @After
    public void tearDown() {
        Glide.tearDown();
    }

    /** Sends one touch event to the view, in its own coordinates. */
    static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Whether two colours differ by no more than a scaling step in each channel. */
    static boolean near(int expected, int actual) {
        for (int shift = 0; shift < 32; shift += 8) {
            if (Math.abs((expected >>> shift & 0xFF) - (actual >>> shift & 0xFF)) > 8) {
                return false;
            }
        }
        return true;
    }

    /** The picture the editor shows once the tool's result is back. */
    static Bitmap shown(EditorFragment editor) {
        ImageView image = (ImageView) editor.getView().findViewById(R.id.display_image);
        return ((BitmapDrawable) image.getDrawable()).getBitmap();
    }

    /** Opens category cat and taps its first sticker. */
    private static void addSticker(SubActivity sub, int cat, int page) {
        sub.findViewById(cat).performClick();
        Pictures.idle();
        ViewPager pager = (ViewPager) sub.findViewById(R.id.viewPager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if (child.getLeft() == page * pager.getWidth()) {
                // Each page is the sticker list itself.
                ((RecyclerView) child).getChildAt(0).performClick();
            }
        }
        Pictures.idle();
        assertEquals(View.GONE, pager.getVisibility());
    }

    @Test
    public void stickersFromTwoCategoriesOneDeletedAreFlattenedIntoThePhoto() throws Exception {
        EditorFragment editor = Pictures.openEditor(Pictures.file(Pictures.solid(200, 100, PHOTO)));
        SubActivity sub = Pictures.openSubActivity(editor, R.id.mStamp);
        ViewGroup layout = (ViewGroup) sub.findViewById(R.id.ll_layout);
        int cx = layout.getWidth() / 2, cy = layout.getHeight() / 2;

        addSticker(sub, R.id.cat_1, 0);
        assertEquals(2, layout.getChildCount());
        // A touch on the only sticker brings it to the top and drags it 60 px right.
        touch(layout, MotionEvent.ACTION_DOWN, cx, cy);
        touch(layout, MotionEvent.ACTION_MOVE, cx + 60, cy);
        touch(layout, MotionEvent.ACTION_UP, cx + 60, cy);

        addSticker(sub, R.id.cat_5, 4);
        assertEquals(3, layout.getChildCount());
        // A touch on the first sticker brings it to the top of the stickers, then a touch on the
        // new one puts that in edit again.
        touch(layout, MotionEvent.ACTION_DOWN, cx + 60, cy);
        touch(layout, MotionEvent.ACTION_UP, cx + 60, cy);
        Field views = StampFragment.class.getDeclaredField("mViews");
        views.setAccessible(true);
        List<?> stickers = (List<?>) views.get(sub.getSupportFragmentManager().findFragmentById(R.id.container));
        assertSame(layout.getChildAt(1), stickers.get(1));
        touch(layout, MotionEvent.ACTION_DOWN, cx, cy);
        touch(layout, MotionEvent.ACTION_UP, cx, cy);
        // The new sticker is in edit: its delete control is the topmost thing it draws.
        View second = layout.getChildAt(2);
        Bitmap drawn = Bitmap.createBitmap(layout.getWidth(), layout.getHeight(), Bitmap.Config.ARGB_8888);
        second.draw(new Canvas(drawn));
        int top = -1, left = -1;
        for (int y = 0; y < drawn.getHeight() && top < 0; y++) {
            for (int x = 0; x < drawn.getWidth() && top < 0; x++) {
                if (Color.alpha(drawn.getPixel(x, y)) > 200) {
                    top = y;
                    left = x;
                }
            }
        }
        touch(layout, MotionEvent.ACTION_DOWN, left, top + 6);
        touch(layout, MotionEvent.ACTION_UP, left, top + 6);
        assertEquals(2, layout.getChildCount());
        // A touch puts the first sticker in edit again; Done leaves its frame out.
        touch(layout, MotionEvent.ACTION_DOWN, cx + 60, cy);
        touch(layout, MotionEvent.ACTION_UP, cx + 60, cy);

        sub.findViewById(R.id.done).performClick();
        Pictures.idle();
        Pictures.returnResult(editor, sub);
        Bitmap result = shown(editor);
        assertTrue(near(0xFFF44336, result.getPixel(cx + 60, cy)));
        // Neither the deleted sticker nor the frame of the one in edit is left.
        assertTrue(near(PHOTO, result.getPixel(cx, cy)));
        assertTrue(near(PHOTO, result.getPixel(cx - 30, cy - 30)));
        assertTrue(near(PHOTO, result.getPixel(cx + 60 - 24, cy - 24)));
    }
}
