package com.ElbeRel.CandySelfieCamera;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.ElbeRel.CandySelfieCamera.activity.MainActivity;
import com.ElbeRel.CandySelfieCamera.activity.SubActivity;
import com.ElbeRel.CandySelfieCamera.fragment.EditorFragment;

import java.io.File;
import java.io.FileOutputStream;

import org.robolectric.Robolectric;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Test pictures, and the way the app itself opens the editor and its tools.
 */
public final class Pictures {
    private static PausedExecutorService executor;

    /** A picture of one colour. */
    public static Bitmap solid(int width, int height, int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    /** Writes the bitmap as a PNG file and returns its path. */
    public static String file(Bitmap bitmap) throws Exception {
        File file = File.createTempFile("picture", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    /** Runs what is posted to the main thread and every AsyncTask started meanwhile. */
    public static void idle() {
        for (int i = 0; i < 5; i++) {
            shadowOf(getMainLooper()).idle();
            if (executor != null) {
                executor.runAll();
            }
        }
        shadowOf(getMainLooper()).idle();
    }

    /** Starts MainActivity and opens the editor on the picture, as the start screen does. */
    public static EditorFragment openEditor(String path) {
        executor = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(executor);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        EditorFragment editor = new EditorFragment();
        Bundle args = new Bundle();
        args.putString("path", path);
        editor.setArguments(args);
        main.getSupportFragmentManager().beginTransaction().replace(R.id.container, editor).addToBackStack(null).commit();
        idle();
        return editor;
    }

    /** Taps a view and starts the SubActivity that the tap asked for. */
    public static SubActivity openSubActivity(Fragment from, int viewId) {
        from.getView().findViewById(viewId).performClick();
        idle();
        Intent intent = shadowOf(from.getActivity()).getNextStartedActivity();
        SubActivity sub = Robolectric.buildActivity(SubActivity.class, intent).setup().get();
        idle();
        return sub;
    }

    /** Hands the tool's result back to the activity that started it. */
    public static void returnResult(Fragment from, SubActivity sub) {
        shadowOf(from.getActivity()).receiveResult(new Intent(from.getActivity(), SubActivity.class),
                shadowOf(sub).getResultCode(), shadowOf(sub).getResultIntent());
        idle();
    }
}
