/*
 * Checks the save screen's share, home and back controls. Before each test, a 40×30 red picture is
 * saved through SaveUtils, MainActivity.launchSubActivity builds the intent, and that intent
 * builds the SubActivity under test. Three arrays pair each share button with its app package and
 * its not-installed message by index. A shared intent must be ACTION_SEND carrying a content Uri
 * from the app's ".provider" authority that decodes back to the 40-pixel-wide picture.
 */
package com.ElbeRel.CandySelfieCamera;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.FileProvider;

import com.ElbeRel.CandySelfieCamera.activity.MainActivity;
import com.ElbeRel.CandySelfieCamera.activity.SubActivity;
import com.ElbeRel.CandySelfieCamera.fragment.SaveFragment;
import com.ElbeRel.CandySelfieCamera.utils.SaveUtils;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SaveFragmentTest {
    /**
     * BUTTONS, PACKAGES and MESSAGES are matched by index, so all three must keep the same order
     * and length.
     */
    private static final int[] BUTTONS = {R.id.facebook, R.id.twitter, R.id.instagram, R.id.whatsapp, R.id.google};
    private static final String[] PACKAGES = {"com.facebook.katana", "com.twitter.android", "com.instagram.android",
            "com.whatsapp", "com.google.android.apps.plus"};
    private static final int[] MESSAGES = {R.string.facebook_not_found, R.string.twitter_not_found,
            R.string.instagram_not_found, R.string.whatsapp_not_found, R.string.google_not_found};

    private SubActivity sub;

    /**
     * Opens the save screen on a saved picture with the intent that launchSubActivity builds. The
     * pictures directory lies in external storage, as on a device; FileProvider's roots, kept
     * from an earlier test's storage, are cleared.
     */
    @Before
    public void openSaveScreen() throws Exception {
        // Reflection reaches FileProvider's private static sCache; if that field is renamed,
        // getDeclaredField throws and every test here fails in setup.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Bundle args = new Bundle();
        args.putString("path", SaveUtils.saveBitmap(Pictures.solid(40, 30, Color.RED)));
        main.launchSubActivity(SaveFragment.class.getName(), args);
        // The next started activity is the intent that launchSubActivity sent, so SubActivity gets
        // exactly the extras the app passes.
        sub = Robolectric.buildActivity(SubActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        shadowOf(getMainLooper()).idle();
    }

    private Intent click(int id) {
        sub.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
        // Returns null when the click started nothing, which the not-installed test relies on.
        return shadowOf(sub).getNextStartedActivity();
    }

    /** The sent Uri is the provider's and reads back the saved picture. */
    private void assertSendsPicture(Intent send) throws Exception {
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals(sub.getPackageName() + ".provider", uri.getAuthority());
        // A width of 40 shows that the Uri resolves to the saved picture and not to some other
        // file.
        assertEquals(40, BitmapFactory.decodeStream(sub.getContentResolver().openInputStream(uri)).getWidth());
    }

    @Test
    public void sharesToEachInstalledApp() throws Exception {
        for (int i = 0; i < BUTTONS.length; i++) {
            PackageInfo info = new PackageInfo();
            info.packageName = PACKAGES[i];
            // Packages installed in earlier rounds stay installed, but each button must target
            // only its own package.
            shadowOf(sub.getPackageManager()).installPackage(info);
            Intent send = click(BUTTONS[i]);
            assertEquals(PACKAGES[i], send.getPackage());
            assertSendsPicture(send);
        }
    }

    @Test
    public void anAppNotInstalledGivesItsMessageAndSendsNothing() {
        for (int i = 0; i < BUTTONS.length; i++) {
            // Nothing is installed in this test, so each click must start no activity.
            assertNull(click(BUTTONS[i]));
            assertEquals(sub.getString(MESSAGES[i]), ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void moreOpensTheChooser() throws Exception {
        Intent chooser = click(R.id.more);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent in EXTRA_INTENT, which gets the same checks as a
        // direct share.
        assertSendsPicture((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT));
    }

    @Test
    public void homeGoesBackToMainActivityAndBackCloses() {
        // Both home controls must restart MainActivity with CLEAR_TOP.
        for (int id : new int[]{R.id.home, R.id.home_}) {
            Intent home = click(id);
            assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
            assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        }
        click(R.id.back);
        // Back starts nothing and instead finishes the SubActivity.
        assertTrue(sub.isFinishing());
    }
}
