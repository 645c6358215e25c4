/*
 * Checks under Robolectric that FilterAdapter marks the chosen filter: at first position 0 shows
 * its icon, and after a click on the sticker image of position 1, position 0's icon is gone and
 * position 1's shows.
 */
package com.lanmetia.ishow.adapter;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ElbeRel.CandySelfieCamera.utils.ImageData;
import com.bumptech.glide.Glide;
import com.lanmetia.ishow.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FilterAdapterTest {

    @After
    public void tearDown() {
        // Drops Glide's process-wide instance, which the adapter's image loading may create, so
        // the next test starts fresh.
        Glide.tearDown();
    }

    /**
     * Gives the visibility of the icon in the item at that position; the holder must already be
     * laid out, or this throws.
     */
    private static int mark(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.icon).getVisibility();
    }

    @Test
    public void aTappedFilterShowsAsTheChosenOne() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(new FilterAdapter(activity, ImageData.filterdata));
        activity.setContentView(list);
        // Runs pending main-thread work so the list lays out and binds its items before any holder
        // is looked up.
        shadowOf(getMainLooper()).idle();
        assertEquals(View.VISIBLE, mark(list, 0));

        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_sticker).performClick();
        // Lets the rebind that follows the click run before the marks are read again.
        shadowOf(getMainLooper()).idle();
        assertEquals(View.GONE, mark(list, 0));
        assertEquals(View.VISIBLE, mark(list, 1));
    }
}
