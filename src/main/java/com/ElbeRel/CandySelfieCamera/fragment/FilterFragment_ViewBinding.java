/*
 * Connects FilterFragment to its layout. The constructor looks up seven views by id and assigns
 * them to the fragment's fields, and unbind() later sets the same seven fields to null. The two
 * lists must stay in step field for field; otherwise a view is left referenced after unbinding.
 */
package com.ElbeRel.CandySelfieCamera.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ElbeRel.CandySelfieCamera.R;

import org.wysaid.view.ImageGLSurfaceView;

/**
 * Fills FilterFragment's view fields from an inflated view. unbind() clears them so the fragment
 * stops holding those views.
 */
public class FilterFragment_ViewBinding implements Unbinder {
  private FilterFragment target;

  @UiThread
  public FilterFragment_ViewBinding(FilterFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has another type, so the layout must contain all seven ids.
    target.cross = Utils.findRequiredViewAsType(source, R.id.cross, "field 'cross'", ImageView.class);
    target.done = Utils.findRequiredViewAsType(source, R.id.done, "field 'done'", ImageView.class);
    // The field and id names differ here: _imageView reads mainImageView.
    target._imageView = Utils.findRequiredViewAsType(source, R.id.mainImageView, "field '_imageView'", ImageGLSurfaceView.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", RelativeLayout.class);
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
    target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", SeekBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterFragment target = this.target;
    // A second unbind() finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so even the first call marks the binding as used.
    this.target = null;

    target.cross = null;
    target.done = null;
    target._imageView = null;
    target.recycleview = null;
    target.ll_layout = null;
    target.progress_bar = null;
    target.seekbar = null;
  }
}
