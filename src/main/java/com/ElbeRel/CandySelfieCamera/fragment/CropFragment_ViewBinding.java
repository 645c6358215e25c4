/*
 * Fills CropFragment's view fields from an inflated layout and later clears them, following the
 * Butter Knife Unbinder contract. The constructor looks up nine views by resource id through
 * findRequiredViewAsType, which throws an exception naming the field if a view is absent or of
 * another type. unbind nulls the same nine fields, so the fragment stops holding those views.
 */
package com.ElbeRel.CandySelfieCamera.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ElbeRel.CandySelfieCamera.R;
import com.theartofdev.edmodo.cropper.CropImageView;

public class CropFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; null after that marks the bindings as
   * cleared.
   */
  private CropFragment target;

  @UiThread
  public CropFragment_ViewBinding(CropFragment target, View source) {
    this.target = target;

    target.cross = Utils.findRequiredViewAsType(source, R.id.cross, "field 'cross'", ImageView.class);
    target.done = Utils.findRequiredViewAsType(source, R.id.done, "field 'done'", ImageView.class);
    target.crop1_1 = Utils.findRequiredViewAsType(source, R.id.crop1_1, "field 'crop1_1'", ImageView.class);
    target.crop3_4 = Utils.findRequiredViewAsType(source, R.id.crop3_4, "field 'crop3_4'", ImageView.class);
    target.crop4_3 = Utils.findRequiredViewAsType(source, R.id.crop4_3, "field 'crop4_3'", ImageView.class);
    target.crop9_16 = Utils.findRequiredViewAsType(source, R.id.crop9_16, "field 'crop9_16'", ImageView.class);
    target.crop16_9 = Utils.findRequiredViewAsType(source, R.id.crop16_9, "field 'crop16_9'", ImageView.class);
    target.cropImageView = Utils.findRequiredViewAsType(source, R.id.cropImageView, "field 'cropImageView'", CropImageView.class);
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CropFragment target = this.target;
    // A second unbind finds null here and throws rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cross = null;
    target.done = null;
    target.crop1_1 = null;
    target.crop3_4 = null;
    target.crop4_3 = null;
    target.crop9_16 = null;
    target.crop16_9 = null;
    target.cropImageView = null;
    target.progress_bar = null;
  }
}
