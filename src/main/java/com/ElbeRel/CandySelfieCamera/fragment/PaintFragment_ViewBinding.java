/*
 * Connects PaintFragment's view fields to the views of its inflated layout and clears them again.
 * The constructor looks up each id under source and casts it to the field's type, failing at once
 * if a view is missing or has the wrong type. unbind sets the same fourteen fields back to null
 * and forgets the target. A binding can be cleared only once.
 */
package com.ElbeRel.CandySelfieCamera.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ElbeRel.CandySelfieCamera.R;
import com.ElbeRel.CandySelfieCamera.utils.DrawingView;

public class PaintFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; it becomes null in unbind, and that is how a second unbind is
     * detected.
     */
    private PaintFragment target;

    @UiThread
    public PaintFragment_ViewBinding(PaintFragment target, View source) {
        this.target = target;

        // The quoted description names the field in the error thrown when the lookup fails.
        target.cross = Utils.findRequiredViewAsType(source, R.id.cross, "field 'cross'", ImageView.class);
        target.done = Utils.findRequiredViewAsType(source, R.id.done, "field 'done'", ImageView.class);
        target.image_view = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'image_view'", ImageView.class);
        target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", RelativeLayout.class);
        target.drawingview = Utils.findRequiredViewAsType(source, R.id.drawingview, "field 'drawingview'", DrawingView.class);
        target.reset = Utils.findRequiredViewAsType(source, R.id.reset, "field 'reset'", LinearLayout.class);
        target.eraser = Utils.findRequiredViewAsType(source, R.id.eraser, "field 'eraser'", LinearLayout.class);
        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecycleView'", RecyclerView.class);
        target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", SeekBar.class);
        target.reset_icon = Utils.findRequiredViewAsType(source, R.id.reset_icon, "field 'reset_icon'", ImageView.class);
        target.eraser_icon = Utils.findRequiredViewAsType(source, R.id.eraser_icon, "field 'eraser_icon'", ImageView.class);
        target.text_eraser = Utils.findRequiredViewAsType(source, R.id.text_eraser, "field 'text_eraser'", TextView.class);
        target.text_reset = Utils.findRequiredViewAsType(source, R.id.text_reset, "field 'text_reset'", TextView.class);
        target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PaintFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls exactly the fields assigned in the constructor, so the fragment holds no view
        // references after unbinding.
        target.cross = null;
        target.done = null;
        target.image_view = null;
        target.ll_layout = null;
        target.drawingview = null;
        target.reset = null;
        target.eraser = null;
        target.mRecycleView = null;
        target.seekbar = null;
        target.reset_icon = null;
        target.eraser_icon = null;
        target.text_eraser = null;
        target.text_reset = null;
        target.progress_bar = null;
    }
}
