/*
 * Robolectric tests of the collage screen. Each test puts pictures made with Pictures.solid into
 * HomeFragment.images, starts MainActivity and places a CollageFragment in R.id.container. It then
 * works the screen through views found by resource name: frames and cells for each picture count,
 * the margin and spacing sliders, the colour slider and save, and thumbnail taps. A separate test
 * drives TouchImageView's fill, pan and zoom directly. Pictures.idle() runs after each change,
 * before views are read.
 */
package com.ElbeRel.CandySelfieCamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.ElbeRel.CandySelfieCamera.activity.MainActivity;
import com.ElbeRel.CandySelfieCamera.activity.SubActivity;
import com.ElbeRel.CandySelfieCamera.adapter.RecycleViewCollage;
import com.ElbeRel.CandySelfieCamera.fragment.CollageFragment;
import com.ElbeRel.CandySelfieCamera.fragment.HomeFragment;
import com.ElbeRel.CandySelfieCamera.fragment.SaveFragment;
import com.ElbeRel.CandySelfieCamera.utils.ICallback;
import com.ElbeRel.CandySelfieCamera.utils.Model;
import com.ElbeRel.CandySelfieCamera.utils.RecyclerItemClickListener;
import com.ElbeRel.CandySelfieCamera.utils.TouchImageView;
import com.ElbeRel.CandySelfieCamera.utils.Utility;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CollageFragmentTest {
    /**
     * Picture i of a collage uses COLORS[i], and assertShows checks each cell's centre against it;
     * six entries cover the largest count opened.
     */
    private static final int[] COLORS = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.CYAN, Color.MAGENTA};
    private MainActivity main;
    private CollageFragment collage;

    @After
    public void tearDown() {
        // HomeFragment.images is static and outlives a test, so it is emptied after each one.
        HomeFragment.images.clear();
    }

    /** Opens the collage on count pictures of COLORS, as the start screen does. */
    private void open(int count) throws Exception {
        HomeFragment.images.clear();
        for (int i = 0; i < count; i++) {
            HomeFragment.images.add(new File(Pictures.file(Pictures.solid(60, 40, COLORS[i]))));
        }
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        collage = new CollageFragment();
        main.getSupportFragmentManager().beginTransaction().replace(R.id.container, collage).addToBackStack(null).commit();
        Pictures.idle();
    }

    private View view(String id) {
        return collage.getView().findViewById(main.getResources().getIdentifier(id, "id", main.getPackageName()));
    }

    /** The id of cell c of frame f in the group for n pictures. */
    private static String cell(int n, int f, int c) {
        // Ids follow three schemes. Two pictures use "im", frame+1, then cell, so frame 1 cell 1
        // is im21. Six pictures use "imy", frame, then cell. Three to five pictures pick a letter,
        // eight per count: n=4, f=1 gives index (4-3)*8+1-1 = 8, letter i, so im i1, im i2 and so
        // on.
        return n == 2 ? "im" + (f + 1) + c : n == 6 ? "imy" + f + c : "im" + "abcdefghijklmnopqrstuvwx".charAt((n - 3) * 8 + f - 1) + c;
    }

    private void assertShows(int count, int frame) {
        // One picture uses the two-picture group, and Math.min(c, count) expects that picture in
        // both cells.
        int n = Math.max(count, 2);
        for (int f = 1; f <= 8; f++) {
            // Only the chosen frame of the group is visible; the other seven must be GONE.
            assertEquals(f == frame ? View.VISIBLE : View.GONE, view("frame" + n + "_" + f).getVisibility());
        }
        for (int c = 1; c <= n; c++) {
            ImageView im = (ImageView) view(cell(n, frame, c));
            assertTrue(im.isShown() && im.getWidth() > 0 && im.getHeight() > 0);
            Bitmap picture = ((BitmapDrawable) im.getDrawable()).getBitmap();
            assertEquals(COLORS[Math.min(c, count) - 1], picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2));
        }
    }

    private static void touch(View v, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down and event time are both now; the tests send DOWN and UP back to back as a tap.
        v.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /** The thumbnail list (its adapter renames it with the view type, so it is found by class). */
    private RecyclerView list() {
        // Searches only the root's direct children, in order.
        ViewGroup root = (ViewGroup) collage.getView();
        for (int i = 0; ; i++) {
            if (root.getChildAt(i) instanceof RecyclerView) {
                return (RecyclerView) root.getChildAt(i);
            }
        }
    }

    private void tapThumbnail(int position) {
        RecyclerView list = list();
        // Scrolling and idling first ensures the item has a view holder before its bounds are
        // read.
        list.scrollToPosition(position);
        Pictures.idle();
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        // Item bounds are relative to the RecyclerView, so these are the list's own coordinates.
        float x = item.getLeft() + item.getWidth() / 2f, y = item.getTop() + item.getHeight() / 2f;
        touch(list, MotionEvent.ACTION_DOWN, x, y);
        touch(list, MotionEvent.ACTION_UP, x, y);
        Pictures.idle();
    }

    @Test
    public void firstFrameShowsThePicturesAndAThumbnailSwitchesFrame() throws Exception {
        // For each count, thumbnail position count+1 should show frame count+2, so position p maps
        // to frame p+1.
        for (int count : new int[]{1, 2, 3, 6}) {
            open(count);
            assertShows(count, 1);
            tapThumbnail(count + 1);
            assertShows(count, count + 2);
        }
    }

    @Test
    public void slidersChangeTheCellsAndTheSquare() throws Exception {
        open(2);
        View cell = view("ll_im21"), square = view("ll_layout");
        // The square starts square with two cells side by side, each half its width.
        int side = square.getWidth();
        assertEquals(side, square.getHeight());
        assertEquals(side / 2, cell.getWidth());
        ((SeekBar) view("padding")).setProgress(30);
        Pictures.idle();
        assertEquals("margin slider works only in the margin tool", side / 2, cell.getWidth());

        view("margin").performClick();
        ((SeekBar) view("padding")).setProgress(20);
        Pictures.idle();
        // In the margin tool, progress 20 takes 40 px off each cell's width and height.
        assertEquals(side / 2 - 40, cell.getWidth());
        assertEquals(side - 40, cell.getHeight());

        view("widthPadding").performClick();
        ((SeekBar) view("paddingv")).setProgress(10);
        view("heightPadding").performClick();
        ((SeekBar) view("paddingh")).setProgress(5);
        Pictures.idle();
        // paddingv at 10 takes 40 px off the square's width and paddingh at 5 takes 20 px off its
        // height, 4 px per step, so the square stops being square.
        assertEquals(side - 40, square.getWidth());
        assertEquals(side - 20, square.getHeight());
    }

    @Test
    public void aSlidColourGroundsTheSquareAndSaveOpensTheSaveScreenWithIt() throws Exception {
        open(2);
        view("margin").performClick();
        ((SeekBar) view("padding")).setProgress(20);
        view("color").performClick();
        Pictures.idle();
        View slider = view("colorSlider"), square = view("ll_layout");
        // A tap at 60% of the slider's width picks a colour away from the ends.
        touch(slider, MotionEvent.ACTION_DOWN, slider.getWidth() * 0.6f, 5);
        touch(slider, MotionEvent.ACTION_UP, slider.getWidth() * 0.6f, 5);
        Pictures.idle();
        // The square's ground must be a ColorDrawable of exactly the slider's colour, not
        // transparent.
        int ground = ((ColorDrawable) square.getBackground()).getColor();
        assertEquals(((com.colorseekbar.ColorSeekBar) slider).getColor(), ground);
        assertNotEquals(Color.TRANSPARENT, ground);

        view("save").performClick();
        // Save starts SubActivity naming SaveFragment, with the written file's path in the ARGS
        // bundle under "path".
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SubActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(SaveFragment.class.getName(), intent.getStringExtra(SubActivity.FRAGMENT));
        Bitmap saved = BitmapFactory.decodeFile(intent.getBundleExtra(SubActivity.ARGS).getString("path"));
        // The saved image is the square at its on-screen size. Pixel (5, 5) falls in the margin's
        // gap, and the centres of the left and right halves are the two pictures.
        assertEquals(square.getWidth(), saved.getWidth());
        assertEquals(square.getHeight(), saved.getHeight());
        assertNear(ground, saved.getPixel(5, 5));
        assertNear(COLORS[0], saved.getPixel(saved.getWidth() / 4, saved.getHeight() / 2));
        assertNear(COLORS[1], saved.getPixel(saved.getWidth() * 3 / 4, saved.getHeight() / 2));
    }

    @Test
    public void withoutAChosenColourTheSavedGapsAreTheScreens() throws Exception {
        open(3);
        view("margin").performClick();
        ((SeekBar) view("padding")).setProgress(20);
        Pictures.idle();
        // With no colour chosen, the saved gap pixel must match what the window shows at the same
        // spot, read from a capture of the whole decor view offset by the square's window
        // position.
        Bitmap screen = new Utility().getBitmapFromView(main.getWindow().getDecorView());
        int[] square = new int[2];
        view("ll_layout").getLocationInWindow(square);

        view("save").performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        Bitmap saved = BitmapFactory.decodeFile(intent.getBundleExtra(SubActivity.ARGS).getString("path"));
        assertNear(screen.getPixel(square[0] + 5, square[1] + 5), saved.getPixel(5, 5));
    }

    private static void assertNear(int expected, int actual) {
        // Compares RGB only, ignoring alpha, and accepts a summed difference under 30; for
        // example, (255,0,0) against (250,8,3) differs by 16 and passes.
        int d = Math.abs(Color.red(expected) - Color.red(actual)) + Math.abs(Color.green(expected) - Color.green(actual))
                + Math.abs(Color.blue(expected) - Color.blue(actual));
        assertTrue(Integer.toHexString(actual) + " is not " + Integer.toHexString(expected), d < 30);
    }

    @Test
    public void aThumbnailTapIsReportedAndTheAdaptersOwnClickStillRuns() throws Exception {
        open(2);
        final List<Object> clicked = new ArrayList<>();
        final List<Integer> reported = new ArrayList<>();
        // The list's adapter is replaced by one over two collage thumbnails, and a recording
        // RecyclerItemClickListener is added beside it.
        List<Model> models = Arrays.asList(new Model(R.drawable.collage2_1), new Model(R.drawable.collage2_2));
        RecyclerView list = list();
        list.setAdapter(new RecycleViewCollage(main, models, new ICallback() {
            @Override
            public void onClick(Object o) {
                clicked.add(o);
            }
        }));
        list.addOnItemTouchListener(new RecyclerItemClickListener(main, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                reported.add(position);
            }
        }));
        Pictures.idle();
        tapThumbnail(1);
        // One tap must reach both: position 1 to the item listener and models.get(1) to the
        // adapter's callback.
        assertEquals(Arrays.asList(1), reported);
        assertEquals(Arrays.asList((Object) models.get(1)), clicked);
    }

    @Test
    public void aCellsPictureFillsItAndMovesAndZoomsUnderTheFingers() {
        TouchImageView im = new TouchImageView(RuntimeEnvironment.getApplication(), null);
        // The view is laid out before the bitmap is set, so the fill runs then: 500x250 in
        // 1000x1000 gives scale 4 and x offset (1000-2000)/2 = -500.
        im.layout(0, 0, 1000, 1000);
        im.setImageBitmap(Pictures.solid(500, 250, Color.RED));
        assertMatrix(im, 4, -500, 0);

        long t = SystemClock.uptimeMillis();
        // A down at (500, 500) and a move to (510, 520) pan by (10, 20), from (-500, 0) to (-490,
        // 20).
        im.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, 500, 0));
        im.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 510, 520, 0));
        assertMatrix(im, 4, -490, 20);

        // The second finger goes down at index 1 with a span of 200, and the fingers then spread
        // to 800. A fourfold span should push the scale well past its starting 4; the test only
        // requires more than 6.
        im.dispatchTouchEvent(pinch(t, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 200));
        for (int span : new int[]{400, 600, 800}) {
            im.dispatchTouchEvent(pinch(t, MotionEvent.ACTION_MOVE, span));
        }
        float[] m = new float[9];
        im.getImageMatrix().getValues(m);
        assertTrue("zoomed to " + m[Matrix.MSCALE_X], m[Matrix.MSCALE_X] > 6);
    }

    /** Two fingers span apart on the line y = 500, around x = 510. */
    private static MotionEvent pinch(long t, int action, float span) {
        MotionEvent.PointerProperties[] props = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        for (int i = 0; i < 2; i++) {
            props[i].id = i;
            props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            // The two fingers sit at 510 minus and plus half the span, so the focus stays at (510,
            // 500) while the span grows.
            coords[i].x = 510 + (i == 0 ? -span : span) / 2;
            coords[i].y = 500;
        }
        // Pointer count 2 with the per-pointer arrays; the remaining arguments are meta state 0,
        // button state 0, x and y precision 1, device 0, edge flags 0, source 0 and flags 0.
        return MotionEvent.obtain(t, t, action, 2, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    private static void assertMatrix(ImageView im, float scale, float dx, float dy) {
        float[] m = new float[9];
        im.getImageMatrix().getValues(m);
        // Scale and translation are read from the image matrix to within 0.01; only the x scale is
        // checked, since the fill and the zoom are uniform.
        assertEquals(scale, m[Matrix.MSCALE_X], 0.01);
        assertEquals(dx, m[Matrix.MTRANS_X], 0.01);
        assertEquals(dy, m[Matrix.MTRANS_Y], 0.01);
    }
}
