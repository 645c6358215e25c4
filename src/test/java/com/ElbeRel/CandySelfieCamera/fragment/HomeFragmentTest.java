/*
 * Robolectric tests for the home screen of MainActivity: the camera, edit and collage buttons, and
 * how picker results open screens. The package-private helpers click, shown and answerPick are
 * shared with CameraFragmentTest. answerPick consumes the next activity started for result, so it
 * must follow the click that started a picker, and the picker answer then decides which screen
 * ends up in the container.
 */
package com.ElbeRel.CandySelfieCamera.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.app.Fragment;

import com.ElbeRel.CandySelfieCamera.Pictures;
import com.ElbeRel.CandySelfieCamera.R;
import com.ElbeRel.CandySelfieCamera.activity.MainActivity;
import com.bumptech.glide.Glide;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private MainActivity main;

    @Before
    public void start() {
        // Each test gets a fresh activity, taken through creation to resume by setup().
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        Glide.tearDown();
    }

    static void click(MainActivity main, int id) {
        main.findViewById(id).performClick();
        // Idling after each click lets work posted by the click run before the test asserts.
        Pictures.idle();
    }

    static Fragment shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Answers the picker the screen started with these files, or cancels it for none; returns its request. */
    static Intent answerPick(MainActivity main, String... paths) {
        // This throws if no activity was started for result, for example when the click opened no
        // picker.
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        Intent data = new Intent();
        // One path goes into the data URI. Two or more go into ClipData, with the first as its
        // initial raw URI item. None leaves the intent empty and sends RESULT_CANCELED.
        if (paths.length == 1) {
            data.setData(Uri.fromFile(new File(paths[0])));
        } else if (paths.length > 1) {
            ClipData clip = ClipData.newRawUri(null, Uri.fromFile(new File(paths[0])));
            for (int i = 1; i < paths.length; i++) {
                clip.addItem(new ClipData.Item(Uri.fromFile(new File(paths[i]))));
            }
            data.setClipData(clip);
        }
        shadowOf(main).receiveResult(request, paths.length == 0 ? Activity.RESULT_CANCELED : Activity.RESULT_OK, data);
        Pictures.idle();
        return request;
    }

    @Test
    public void cameraOpensAndItsBackButtonReturns() {
        click(main, R.id.camera);
        assertTrue(shown(main) instanceof CameraFragment);
        click(main, R.id.btn_back);
        assertTrue(shown(main) instanceof HomeFragment);
    }

    @Test
    public void editOpensTheEditorOnACopyOfThePickedPicture() throws Exception {
        String picture = Pictures.file(Pictures.solid(40, 30, Color.RED));
        click(main, R.id.edit);
        Intent request = answerPick(main, picture);
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        assertEquals("image/*", request.getType());
        assertEquals(false, request.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, true));
        assertTrue(shown(main) instanceof EditorFragment);
        String path = shown(main).getArguments().getString("path");
        // The editor is given a path other than the picked file, and that path holds the same red
        // pixels.
        assertNotEquals(picture, path);
        assertEquals(Color.RED, BitmapFactory.decodeFile(path).getPixel(0, 0));
        click(main, R.id.back);
        assertTrue(shown(main) instanceof HomeFragment);
    }

    @Test
    public void collageOpensOnTheFirstSixPickedPictures() throws Exception {
        // Seven pictures with red 0, 30 … 180 are picked; six are kept, so the last kept one, at
        // index 5, has red 150.
        String[] pictures = new String[7];
        for (int i = 0; i < pictures.length; i++) {
            pictures[i] = Pictures.file(Pictures.solid(40, 30, Color.rgb(30 * i, 0, 0)));
        }
        click(main, R.id.collage);
        assertTrue(answerPick(main, pictures).getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        assertTrue(shown(main) instanceof CollageFragment);
        assertEquals(6, HomeFragment.images.size());
        assertEquals(Color.rgb(150, 0, 0), BitmapFactory.decodeFile(HomeFragment.images.get(5).getPath()).getPixel(0, 0));
    }

    @Test
    public void aCancelledOrUnreadablePickOpensNothing() {
        click(main, R.id.edit);
        // A cancelled edit pick, and a collage pick of a missing file, both leave the home screen
        // in the container.
        answerPick(main);
        assertTrue(shown(main) instanceof HomeFragment);
        click(main, R.id.collage);
        answerPick(main, "/no/such/picture.png");
        assertTrue(shown(main) instanceof HomeFragment);
    }
}
