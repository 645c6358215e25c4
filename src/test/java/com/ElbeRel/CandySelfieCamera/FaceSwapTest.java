/*
 * Runs the face swap screen under Robolectric on generated photos, each a blue picture with
 * skin-tone ovals written to a PNG file. open builds MainActivity, puts a FaceSwapFragment holding
 * that file's path in its container, and then drains the main looper and a paused AsyncTask
 * executor, so face detection finishes before any check. The first test picks the "Pilot" costume
 * tab, taps a costume, checks that the displayed picture carries the face colour at its centre,
 * opens the save screen with Done, then swaps again and goes back home. The second shows that a
 * faceless photo gives a toast and returns home.
 */
package com.ElbeRel.CandySelfieCamera;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.ElbeRel.CandySelfieCamera.activity.MainActivity;
import com.ElbeRel.CandySelfieCamera.activity.SubActivity;
import com.ElbeRel.CandySelfieCamera.adapter.ViewPagerAdapter;
import com.ElbeRel.CandySelfieCamera.fragment.FaceSwapFragment;
import com.ElbeRel.CandySelfieCamera.fragment.HomeFragment;
import com.ElbeRel.CandySelfieCamera.fragment.SaveFragment;
import com.bumptech.glide.Glide;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FaceSwapTest {
    /**
     * BLUE fills every photo and FACE paints the ovals; the centre-pixel check below compares
     * channels against FACE.
     */
    static final int BLUE = 0xFF2196F3, FACE = 0xFFC68642;
    /**
     * Paused, so AsyncTasks run only when idle() calls runAll; open installs it as the AsyncTask
     * executor.
     */
    private final PausedExecutorService executor = new PausedExecutorService();
    /**
     * Set by open and read by the tests and onHomeScreen, so open must run first.
     */
    private MainActivity main;

    @After
    public void tearDown() {
        // Resets Glide's singleton so image loads from one test's activity cannot reach the next
        // test.
        Glide.tearDown();
    }

    /** A blue photo with skin-tone ovals in the given boxes. */
    static Bitmap photo(int width, int height, RectF... faces) {
        Bitmap bitmap = Pictures.solid(width, height, BLUE);
        Paint paint = new Paint();
        paint.setColor(FACE);
        for (RectF face : faces) {
            // Each oval gets its own Canvas on the same mutable bitmap, so a later oval paints
            // over an earlier one where they overlap.
            new Canvas(bitmap).drawOval(face, paint);
        }
        return bitmap;
    }

    /**
     * Five rounds let a task's result post to the looper, and that post start another task; a
     * chain deeper than five would be left pending.
     */
    private void idle() {
        for (int i = 0; i < 5; i++) {
            shadowOf(getMainLooper()).idle();
            executor.runAll();
        }
    }

    /** Opens face swap on the photo in MainActivity's container, as the camera does. */
    private FaceSwapFragment open(Bitmap photo) throws Exception {
        // Must come before the activity is built so that any AsyncTask started during setup also
        // waits on the paused executor.
        ShadowPausedAsyncTask.overrideExecutor(executor);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FaceSwapFragment faceSwap = new FaceSwapFragment();
        Bundle args = new Bundle();
        args.putString("path", Pictures.file(photo));
        faceSwap.setArguments(args);
        // The back stack entry lets face swap pop back to the HomeFragment that MainActivity
        // starts on, which onHomeScreen checks for.
        main.getSupportFragmentManager().beginTransaction().replace(R.id.container, faceSwap).addToBackStack(null).commit();
        idle();
        return faceSwap;
    }

    private boolean onHomeScreen() {
        // findFragmentById gives whatever fragment currently fills the container.
        return main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof HomeFragment;
    }

    @Test
    public void aTappedCostumeGetsThePhotosFaceAndDoneOpensTheSaveScreen() throws Exception {
        // The face oval spans x 60..240 and y 80..320 of a 300×400 photo, so it is centred on the
        // photo.
        FaceSwapFragment faceSwap = open(photo(300, 400, new RectF(60, 80, 240, 320)));
        ViewPager pager = main.findViewById(R.id.viewpager);
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(5).select();
        idle();
        assertEquals("Pilot", pager.getAdapter().getPageTitle(5));
        // The adapter's page fragment at index 5 has a RecyclerView as its view; it exists only
        // after the tab selection has been idled, and child 1 is the second costume.
        RecyclerView costumes = (RecyclerView) ((ViewPagerAdapter) pager.getAdapter()).getItem(5).getView();
        costumes.getChildAt(1).performClick();
        idle();

        Bitmap swapped = ((BitmapDrawable) ((ImageView) main.findViewById(R.id.display_image)).getDrawable()).getBitmap();
        assertEquals(0xFF0D3C73, swapped.getPixel(2, 2));
        // The costume's face box (its oval, centred) holds the photo's face.
        int centre = swapped.getPixel(swapped.getWidth() / 2, swapped.getHeight() / 2);
        // Each channel may differ from FACE by up to 12, which allows for scaling and blending;
        // for example, a channel of 200 accepts 188 to 212.
        assertEquals(Color.red(FACE), Color.red(centre), 12);
        assertEquals(Color.green(FACE), Color.green(centre), 12);
        assertEquals(Color.blue(FACE), Color.blue(centre), 12);

        // openSubActivity taps Done and builds the SubActivity that the tap started; its
        // SaveFragment receives the path of the file that was written.
        SubActivity save = Pictures.openSubActivity(faceSwap, R.id.mDone);
        SaveFragment saveScreen = (SaveFragment) save.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(new File(saveScreen.getArguments().getString("path")).exists());

        // Back from the save screen: the photo still serves another costume.
        costumes.getChildAt(0).performClick();
        // A second costume tap after the save screen shows that the photo is still held; mBack
        // then pops back to the home screen.
        idle();
        main.findViewById(R.id.mBack).performClick();
        idle();
        assertTrue(onHomeScreen());
    }

    @Test
    public void aPhotoWithNoFaceGivesTheMessageAndReturns() throws Exception {
        open(photo(300, 400));
        // open has already idled, so detection has run and the toast has been shown by the time of
        // this check.
        assertEquals(main.getString(R.string.no_face_detected), ShadowToast.getTextOfLatestToast());
        assertTrue(onHomeScreen());
    }
}
