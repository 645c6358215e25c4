/*
 * Binds nine views from a RotateFragment layout into that fragment's fields and clears them again.
 * The constructor looks up each id in the source view and casts it to the field's type. unbind
 * nulls every field and drops the target, so it works only once per binding.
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


public class RotateFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment only between construction and unbind; null here means the bindings were
   * already cleared.
   */
  private RotateFragment target;

  @UiThread
  public RotateFragment_ViewBinding(RotateFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // quoted field name appears in the message, so a layout change fails here instead of as a
    // later null field.
    target.cross = Utils.findRequiredViewAsType(source, R.id.cross, "field 'cross'", ImageView.class);
    target.done = Utils.findRequiredViewAsType(source, R.id.done, "field 'done'", ImageView.class);
    target.filp1 = Utils.findRequiredViewAsType(source, R.id.filp1, "field 'filp1'", ImageView.class);
    target.filp2 = Utils.findRequiredViewAsType(source, R.id.filp2, "field 'filp2'", ImageView.class);
    target.rotate1 = Utils.findRequiredViewAsType(source, R.id.rotate1, "field 'rotate1'", ImageView.class);
    target.rotate2 = Utils.findRequiredViewAsType(source, R.id.rotate2, "field 'rotate2'", ImageView.class);
    target.image_view = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'image_view'", ImageView.class);
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", RelativeLayout.class);
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RotateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so any second call hits the check above
    // and throws.
    this.target = null;

    target.cross = null;
    target.done = null;
    target.filp1 = null;
    target.filp2 = null;
    target.rotate1 = null;
    target.rotate2 = null;
    target.image_view = null;
    target.ll_layout = null;
    target.progress_bar = null;
  }
}
