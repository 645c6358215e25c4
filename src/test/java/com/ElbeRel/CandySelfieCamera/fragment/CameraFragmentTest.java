/*
 * Robolectric tests that drive the camera screen of MainActivity through its buttons: the timer
 * countdown, flash and camera switch, effect settings, filter panel, stickers, face-swap mode and
 * gallery picks. Before each test, setup writes a synthetic frame to a file and names it in a
 * system property. It then builds the activity, records every fragment the activity's fragment
 * manager creates, and opens the camera. Each test checks view visibility, the config string,
 * preview pixels, or the picture decoded from the path handed to the next screen. The click, shown
 * and answerPick helpers come from HomeFragmentTest, and tearDown clears the property and Glide
 * between tests.
 */
package com.ElbeRel.CandySelfieCamera.fragment;

import static android.os.Looper.getMainLooper;
import static com.ElbeRel.CandySelfieCamera.fragment.HomeFragmentTest.answerPick;
import static com.ElbeRel.CandySelfieCamera.fragment.HomeFragmentTest.click;
import static com.ElbeRel.CandySelfieCamera.fragment.HomeFragmentTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;

import com.ElbeRel.CandySelfieCamera.Manifest;
import com.ElbeRel.CandySelfieCamera.Pictures;
import com.ElbeRel.CandySelfieCamera.R;
import com.ElbeRel.CandySelfieCamera.activity.MainActivity;
import com.bumptech.glide.Glide;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CameraFragmentTest {
    private MainActivity main;
    private CameraFragment camera;
    /**
     * Every fragment created in the main activity's fragment manager, in creation order; given()
     * reads the last one, so it reflects the most recently opened screen.
     */
    private final List<Fragment> opened = new ArrayList<>();

    /** The camera sees a frame whose left half is red and right half blue. */
    @Before
    public void openCamera() throws Exception {
        // An 80x60 red bitmap whose columns 40 to 79 are painted blue below, so in an unflipped
        // picture x=4 is red and x=75 is blue.
        Bitmap frame = Pictures.solid(80, 60, Color.RED);
        for (int x = 40; x < 80; x++) {
            for (int y = 0; y < 60; y++) {
                frame.setPixel(x, y, Color.BLUE);
            }
        }
        // The property is set before the activity is built, because the camera screen is opened
        // later in this same method.
        System.setProperty("camera.frame", Pictures.file(frame));
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The callback is registered before the camera button is clicked, so the camera and every
        // screen opened after it are recorded; false limits it to this manager's own fragments,
        // not nested ones.
        main.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
                opened.add(f);
            }
        }, false);
        // click idles pending work after the click, so shown() can then cast the container's
        // fragment to the camera screen.
        click(main, R.id.camera);
        camera = (CameraFragment) shown(main);
    }

    @After
    public void tearDown() {
        // Clearing the property and tearing down Glide stop one test's frame and image state from
        // reaching the next.
        System.clearProperty("camera.frame");
        Glide.tearDown();
    }

    private Bitmap preview() {
        // The cast assumes the preview view holds a BitmapDrawable; any other drawable makes the
        // test fail here.
        return ((BitmapDrawable) camera.mCameraView.getDrawable()).getBitmap();
    }

    /** The picture the last opened screen was given (saved as JPEG, so colours are near). */
    private Bitmap given(Class<?> screen) {
        // This throws if nothing was opened since setup; the class check fails on a wrong screen
        // before its path argument is read.
        Fragment last = opened.get(opened.size() - 1);
        assertSame(screen, last.getClass());
        return BitmapFactory.decodeFile(last.getArguments().getString("path"));
    }

    private static void assertNear(int expected, int actual) {
        // Each of red, green and blue must be within 23 of the expected value; alpha is not
        // compared, and the actual colour in hex is the failure message.
        assertTrue(Integer.toHexString(actual), Math.abs(Color.red(expected) - Color.red(actual)) < 24
                && Math.abs(Color.green(expected) - Color.green(actual)) < 24 && Math.abs(Color.blue(expected) - Color.blue(actual)) < 24);
    }

    @Test
    public void takeCountsDownTheTimerThenOpensTheEditorOnThePicture() {
        // Opening the timer menu shows the 5-second option; choosing 3 seconds hides the 3 button.
        click(main, R.id.btn_camera_timer);
        assertEquals(View.VISIBLE, camera.btn_camera_timer5.getVisibility());
        click(main, R.id.btn_camera_timer3);
        assertEquals(View.GONE, camera.btn_camera_timer3.getVisibility());
        click(main, R.id.take);
        // The countdown starts at 3 and drops once per idled second. After two seconds it reads 1
        // and the camera is still shown; the third second takes the picture.
        assertEquals("3", camera.tv_camera_timer.getText().toString());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("1", camera.tv_camera_timer.getText().toString());
        assertSame(camera, shown(main));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        Pictures.idle();
        assertTrue(shown(main) instanceof EditorFragment);
        Bitmap picture = given(EditorFragment.class);
        // x=4 lies in the red half and x=75 in the blue half, so the saved picture keeps the
        // frame's left-right order.
        assertNear(Color.RED, picture.getPixel(4, 30));
        assertNear(Color.BLUE, picture.getPixel(75, 30));
    }

    @Test
    public void flashNeedsThePermissionAndTheBackCameraWhichSwitchesToTheMirroredFront() {
        // Without the FLASHLIGHT permission, a click leaves flash unselected.
        click(main, R.id.btn_camera_flash);
        assertFalse(camera.btn_camera_flash.isSelected());
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.FLASHLIGHT);
        click(main, R.id.btn_camera_flash);
        assertTrue(camera.btn_camera_flash.isSelected());
        // The back camera's preview is unmirrored, so x=4 is red. After the switch, x=4 shows blue
        // (mirrored), flash is turned off and a further click cannot turn it on.
        assertEquals(Color.RED, preview().getPixel(4, 30));
        click(main, R.id.btn_switch_camera);
        assertFalse(camera.btn_camera_flash.isSelected());
        assertEquals(Color.BLUE, preview().getPixel(4, 30));
        click(main, R.id.btn_camera_flash);
        assertFalse(camera.btn_camera_flash.isSelected());
    }

    @Test
    public void settingsSwitchBlurBeautyAndVignetteOnAndOff() {
        click(main, R.id.btn_camera_setting);
        assertEquals(View.VISIBLE, camera.cameraSettingsFrag.getVisibility());
        click(main, R.id.btn_camera_blur);
        click(main, R.id.btn_camera_beauty);
        click(main, R.id.btn_camera_vingnetee);
        // Each effect adds its own token to config, which is also the failure message. Turning
        // blur off removes only "@blur" and keeps "@vignette".
        assertTrue(camera.config, camera.config.contains("@blur") && camera.config.contains("@beautify") && camera.config.contains("@vignette"));
        click(main, R.id.btn_camera_blur);
        assertTrue(camera.config, !camera.config.contains("@blur") && camera.config.contains("@vignette"));
        click(main, R.id.btn_camera_setting);
        assertEquals(View.GONE, camera.cameraSettingsFrag.getVisibility());
    }

    @Test
    public void filterPanelSetsTheFilterAndItsIntensity() {
        click(main, R.id.btn_switch_filter);
        assertEquals(View.VISIBLE, camera.mFilterLayout.getVisibility());
        // The item at position 1 gives a grey preview, with equal R, G and B at x=4.
        camera.recycleview.findViewHolderForAdapterPosition(1).itemView.performClick();
        int grey = preview().getPixel(4, 30);
        assertTrue(Color.red(grey) == Color.green(grey) && Color.green(grey) == Color.blue(grey));
        // Intensity 0 brings back the unfiltered red exactly, not just nearly.
        camera.seekBar.setProgress(0);
        assertEquals(Color.RED, preview().getPixel(4, 30));
        // Closing the panel hides it and shows the filter button view again.
        click(main, R.id.btn_camera_closefilter);
        assertEquals(View.GONE, camera.mFilterLayout.getVisibility());
        assertEquals(View.VISIBLE, camera.mFilterView.getVisibility());
    }

    @Test
    public void aChosenStickerShowsOverThePreviewAndIsInThePicture() {
        click(main, R.id.btn_sticker);
        assertEquals(View.VISIBLE, camera.mStickerLayout.getVisibility());
        click(main, R.id.cat_3);
        // The third category button selects page index 2.
        assertEquals(2, camera.mViewPager.getCurrentItem());
        // The pager keeps several pages as children; the page laid out at twice the pager's width
        // is page 2, and its first child is the sticker tapped.
        for (int i = 0; i < camera.mViewPager.getChildCount(); i++) {
            View page = camera.mViewPager.getChildAt(i);
            if (page.getLeft() == 2 * camera.mViewPager.getWidth()) {
                ((ViewGroup) page).getChildAt(0).performClick();
            }
        }
        Pictures.idle();
        assertEquals(View.GONE, camera.mStickerLayout.getVisibility());
        click(main, R.id.take);
        Bitmap picture = given(EditorFragment.class);
        // The sticker is drawn at the picture's centre (40,30) in 0xFF9C27B0, while the top-left
        // area at (4,1) stays red.
        assertNear(0xFF9C27B0, picture.getPixel(40, 30));
        assertNear(Color.RED, picture.getPixel(4, 1));
    }

    @Test
    public void faceSwapModeTakesThePictureForTheFaceSwap() {
        click(main, R.id.btn_face_swap);
        // Face-swap mode replaces the normal take button with its own.
        assertEquals(View.GONE, camera.take.getVisibility());
        assertEquals(View.VISIBLE, camera.take_face_swap.getVisibility());
        click(main, R.id.btn_takePicture_face_swap);
        // The picture goes to the face-swap screen instead of the editor.
        assertNear(Color.RED, given(FaceSwapFragment.class).getPixel(4, 30));
    }

    @Test
    public void galleryButtonsPickForTheEditorTheCollageAndTheFaceSwap() throws Exception {
        // The same 40x30 green file answers all three picks.
        String picture = Pictures.file(Pictures.solid(40, 30, Color.GREEN));
        click(main, R.id.btn_gallery);
        answerPick(main, picture);
        assertEquals(Color.GREEN, given(EditorFragment.class).getPixel(0, 0));
        // Each pop returns to the camera before the next button is tried.
        main.getSupportFragmentManager().popBackStackImmediate();
        click(main, R.id.btn_camera_collage);
        // The collage picker asks for multiple pictures, and a two-file answer fills
        // HomeFragment.images with two entries.
        assertTrue(answerPick(main, picture, picture).getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        assertTrue(shown(main) instanceof CollageFragment);
        assertEquals(2, HomeFragment.images.size());
        main.getSupportFragmentManager().popBackStackImmediate();
        click(main, R.id.btn_face_swap);
        // The gallery button inside face-swap mode sends its pick to the face-swap screen.
        click(main, R.id.btn_gallery_swap);
        answerPick(main, picture);
        assertEquals(Color.GREEN, given(FaceSwapFragment.class).getPixel(0, 0));
    }
}
