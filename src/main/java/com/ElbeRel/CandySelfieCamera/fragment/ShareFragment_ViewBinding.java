/*
 * Connects ShareFragment to its layout. The constructor assigns five ImageView fields from ids of
 * the same names, and unbind() sets those five to null. It follows the same pattern as the other
 * bindings: keep the two lists matched when adding a field.
 */
package com.ElbeRel.CandySelfieCamera.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ElbeRel.CandySelfieCamera.R;

/**
 * Fills ShareFragment's view fields from an inflated view. unbind() clears them so the fragment
 * stops holding those views.
 */
public class ShareFragment_ViewBinding implements Unbinder {
  private ShareFragment target;

  @UiThread
  public ShareFragment_ViewBinding(ShareFragment target, View source) {
    this.target = target;

    // Each lookup throws with the field's name when its id is missing or is not an ImageView, so
    // done, home, home_, back and imageview must all be in the layout.
    target.done = Utils.findRequiredViewAsType(source, R.id.done, "field 'done'", ImageView.class);
    target.home = Utils.findRequiredViewAsType(source, R.id.home, "field 'home'", ImageView.class);
    target.home_ = Utils.findRequiredViewAsType(source, R.id.home_, "field 'home_'", ImageView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.imageview = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'imageview'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareFragment target = this.target;
    // A repeated unbind() throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.done = null;
    target.home = null;
    target.home_ = null;
    target.back = null;
    target.imageview = null;
  }
}
