/*
 * Binds six views of SquareFragment's layout to its fields. The constructor looks up each id under
 * the inflated source view and stores the view in the target fragment. unbind() nulls the same six
 * fields. The binding holds its target only until unbind(), so a second unbind() throws rather
 * than running again.
 */
package com.ElbeRel.CandySelfieCamera.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ElbeRel.CandySelfieCamera.R;

/**
 * Fills SquareFragment's view fields from an inflated view. unbind() clears them so the fragment
 * stops holding those views.
 */
public class SquareFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; it becomes null in unbind(), which is how a repeated
   * call is detected.
   */
  private SquareFragment target;

  @UiThread
  public SquareFragment_ViewBinding(SquareFragment target, View source) {
    this.target = target;

    // Each lookup carries the field's name in its description string, which Butter Knife puts in
    // the error it raises when the id is missing or the view has another type.
    target.cross = Utils.findRequiredViewAsType(source, R.id.cross, "field 'cross'", ImageView.class);
    target.done = Utils.findRequiredViewAsType(source, R.id.done, "field 'done'", ImageView.class);
    target.display_image_back = Utils.findRequiredViewAsType(source, R.id.display_image_back, "field 'display_image_back'", ImageView.class);
    target.display_image = Utils.findRequiredViewAsType(source, R.id.display_image, "field 'display_image'", ImageView.class);
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", RelativeLayout.class);
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read and cleared before any field is nulled, so any later unbind() finds null
    // and throws.
    SquareFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cross = null;
    target.done = null;
    target.display_image_back = null;
    target.display_image = null;
    target.ll_layout = null;
    target.progress_bar = null;
  }
}
