/*
 * Drives the screens reached from MainActivity and checks their controls: the editor and each
 * tool's SubActivity, the camera panels, the save screen, face swap and the collage. assertWorded
 * requires each control to be shown, with a TextView in it or in its parent frame that is shown,
 * non-empty, on one line, and no wider than itself. centre samples a rendered pixel, so a chosen
 * tool can be told from an unchosen one by colour. thumbnail reduces each list drawable to 16×16
 * so that sameAs can spot duplicates. Pictures does the activity setup, file writing and idling.
 */
package com.ElbeRel.CandySelfieCamera;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ElbeRel.CandySelfieCamera.activity.MainActivity;
import com.ElbeRel.CandySelfieCamera.activity.SubActivity;
import com.ElbeRel.CandySelfieCamera.fragment.CollageFragment;
import com.ElbeRel.CandySelfieCamera.fragment.EditorFragment;
import com.ElbeRel.CandySelfieCamera.fragment.FaceSwapFragment;
import com.ElbeRel.CandySelfieCamera.fragment.HomeFragment;
import com.ElbeRel.CandySelfieCamera.fragment.SaveFragment;
import com.ElbeRel.CandySelfieCamera.utils.ImageData;
import com.ElbeRel.CandySelfieCamera.utils.SaveUtils;
import com.ElbeRel.CandySelfieCamera.utils.Utility;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * What a new user reads on the screens opened from MainActivity: a word on every action control,
 * the chosen tool told from the others, and no two costumes or stickers of one list alike.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenWordsTest {

    @After
    public void tearDown() {
        Glide.tearDown();
    }

    /** Each control shows a word on one line, in the control itself or beside it in its frame. */
    private static void assertWorded(Activity screen, int... ids) {
        // Idles first so that pending fragment commits, layout and tasks finish before visibility
        // and layout are read.
        Pictures.idle();
        for (int id : ids) {
            View control = screen.findViewById(id);
            String name = screen.getResources().getResourceEntryName(id);
            assertTrue(name, control.isShown());
            // A ViewGroup control is searched itself; any other view is searched through its
            // parent.
            ViewGroup frame = control instanceof ViewGroup ? (ViewGroup) control : (ViewGroup) control.getParent();
            TextView word = null;
            // If the frame holds several TextViews, the last one is the one checked.
            for (int i = 0; i < frame.getChildCount(); i++) {
                if (frame.getChildAt(i) instanceof TextView) {
                    word = (TextView) frame.getChildAt(i);
                }
            }
            assertNotNull(name, word);
            String text = word.getText().toString();
            // getLayout stays null until the view is laid out; a text measuring 50 px in a view 48
            // px wide fails.
            assertTrue(name, word.isShown() && !text.isEmpty() && word.getLayout().getLineCount() == 1
                    && word.getPaint().measureText(text) <= word.getWidth());
        }
    }

    private static int centre(View view) {
        // Samples the view as drawn, at half its width and a third of its height; a 90×60 view
        // gives pixel (45,20).
        return new Utility().getBitmapFromView(view).getPixel(view.getWidth() / 2, view.getHeight() / 3);
    }

    /** Opens the collage on one picture in MainActivity's container, as the start screen does. */
    private static void openCollage(MainActivity main) throws Exception {
        // HomeFragment.images is static, so it is cleared before the collage reads it and again
        // after each test that uses it.
        HomeFragment.images.clear();
        HomeFragment.images.add(new File(Pictures.file(Pictures.solid(60, 40, Color.BLUE))));
        main.getSupportFragmentManager().beginTransaction().replace(R.id.container, new CollageFragment()).addToBackStack(null).commit();
        Pictures.idle();
    }

    private static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        Pictures.idle();
    }

    @Test
    public void theEditorAndEachToolShowAWordOnEveryControl() throws Exception {
        EditorFragment editor = Pictures.openEditor(Pictures.file(Pictures.solid(60, 80, Color.GRAY)));
        assertWorded(editor.getActivity(), R.id.back, R.id.save, R.id.mFilter, R.id.mSquare, R.id.mStamp, R.id.mRotate,
                R.id.mPaint, R.id.mText, R.id.mCrop);
        // In each row the first id opens the tool from the editor, and the remaining ids are
        // controls inside that tool.
        int[][] tools = {{R.id.mFilter}, {R.id.mSquare}, {R.id.mStamp}, {R.id.mRotate, R.id.filp1, R.id.filp2, R.id.rotate1,
                R.id.rotate2}, {R.id.mCrop, R.id.crop1_1, R.id.crop3_4, R.id.crop4_3, R.id.crop9_16, R.id.crop16_9},
                {R.id.mPaint, R.id.reset, R.id.eraser}, {R.id.mText, R.id.TapToText}};
        // Kept after the loop: the last row opens the text tool, which the TapToText tap below
        // relies on.
        SubActivity sub = null;
        for (int[] tool : tools) {
            sub = Pictures.openSubActivity(editor, tool[0]);
            assertWorded(sub, R.id.cross, R.id.done);
            // copyOfRange drops the opener; a row with one id yields an empty array, so only cross
            // and done are checked for that tool.
            assertWorded(sub, Arrays.copyOfRange(tool, 1, tool.length));
        }
        // Tapping TapToText shows the text entry controls crosstext and donetext.
        tap(sub, R.id.TapToText);
        assertWorded(sub, R.id.crosstext, R.id.donetext);
    }

    @Test
    public void theOtherScreensShowAWordOnEveryControl() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main, R.id.camera);
        assertWorded(main, R.id.btn_back, R.id.btn_camera_setting, R.id.btn_camera_timer, R.id.btn_camera_flash,
                R.id.btn_switch_camera, R.id.btn_sticker, R.id.btn_switch_filter, R.id.btn_face_swap, R.id.btn_gallery,
                R.id.take, R.id.btn_camera_collage);
        // Settings and then the timer are opened so that the blur, beauty, vignette and timer
        // options are shown.
        tap(main, R.id.btn_camera_setting);
        tap(main, R.id.btn_camera_timer);
        assertWorded(main, R.id.btn_camera_blur, R.id.btn_camera_beauty, R.id.btn_camera_vingnetee, R.id.btn_camera_timer3,
                R.id.btn_camera_timer5);
        tap(main, R.id.btn_camera_timer3);
        // Choosing a timer must hide the frame that holds the timer choices.
        assertFalse(((View) main.findViewById(R.id.btn_camera_timer5).getParent()).isShown());
        tap(main, R.id.btn_face_swap);
        assertWorded(main, R.id.btn_gallery_swap, R.id.btn_takePicture_face_swap);
        tap(main, R.id.btn_sticker);
        assertWorded(main, R.id.btn_camera_closesticker);
        // The sticker panel is closed before the filter panel is opened.
        tap(main, R.id.btn_camera_closesticker);
        tap(main, R.id.btn_switch_filter);
        assertWorded(main, R.id.btn_camera_closefilter);

        Bundle args = new Bundle();
        args.putString("path", SaveUtils.saveBitmap(Pictures.solid(40, 30, Color.RED)));
        main.launchSubActivity(SaveFragment.class.getName(), args);
        SubActivity save = Robolectric.buildActivity(SubActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertWorded(save, R.id.back, R.id.home_, R.id.home, R.id.facebook, R.id.twitter, R.id.instagram, R.id.whatsapp,
                R.id.google, R.id.more);

        // Face swap stays open only on a photo with a face: a skin-tone one.
        args.putString("path", Pictures.file(Pictures.solid(60, 80, Color.rgb(200, 150, 120))));
        FaceSwapFragment faceSwap = new FaceSwapFragment();
        faceSwap.setArguments(args);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.getSupportFragmentManager().beginTransaction().replace(R.id.container, faceSwap).addToBackStack(null).commit();
        // assertWorded idles first, which commits the transaction and runs detection.
        assertWorded(main, R.id.mBack, R.id.mDone);

        openCollage(main);
        // The collage opens in the new MainActivity that replaced the one from the camera steps.
        assertWorded(main, R.id.collage, R.id.margin, R.id.widthPadding, R.id.heightPadding, R.id.color, R.id.save, R.id.back);
        HomeFragment.images.clear();
    }

    @Test
    public void theChosenCollageToolAndTheEraserLookUnlikeTheOthers() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        openCollage(main);
        tap(main, R.id.margin);
        // After margin is tapped, its sampled colour must differ from collage's.
        assertNotEquals(centre(main.findViewById(R.id.collage)), centre(main.findViewById(R.id.margin)));
        HomeFragment.images.clear();

        EditorFragment editor = Pictures.openEditor(Pictures.file(Pictures.solid(60, 80, Color.GRAY)));
        SubActivity paint = Pictures.openSubActivity(editor, R.id.mPaint);
        tap(paint, R.id.eraser);
        // With the eraser chosen, its icon must render differently from the reset icon.
        assertNotEquals(centre(paint.findViewById(R.id.reset_icon)), centre(paint.findViewById(R.id.eraser_icon)));
    }

    /** The thumbnail of a list item: its picture centre-cropped to a square, 16 px a side. */
    private static Bitmap thumbnail(int drawable) {
        Bitmap picture = BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), drawable);
        // Crops the centre square; a 100×60 picture gives side 60, starting at x 20 and y 0.
        int side = Math.min(picture.getWidth(), picture.getHeight());
        Bitmap square = Bitmap.createBitmap(picture, (picture.getWidth() - side) / 2, (picture.getHeight() - side) / 2, side, side);
        // Without filtering, every thumbnail pixel is taken straight from the square, so equal
        // pictures give equal thumbnails.
        return Bitmap.createScaledBitmap(square, 16, 16, false);
    }

    @Test
    public void noTwoCostumesOrStickersOfOneListLookAlike() {
        // Costume lists and sticker lists are compared only within each list, never across lists.
        int[][][] groups = {{ImageData.christmas, ImageData.hairstyle, ImageData.hot, ImageData.joker, ImageData.king,
                ImageData.pilot, ImageData.portarit}, ImageData.stickers};
        for (int[][] lists : groups) {
            for (int[] list : lists) {
                for (int i = 0; i < list.length; i++) {
                    for (int j = i + 1; j < list.length; j++) {
                        // The message names both resource ids, so a failure points to the matching
                        // pair.
                        assertFalse(list[i] + " " + list[j], thumbnail(list[i]).sameAs(thumbnail(list[j])));
                    }
                }
            }
        }
    }
}
