/*
 * Connects EditorFragment's 22 annotated view fields to the views of its inflated layout, then
 * clears them again, following the Butter Knife Unbinder contract. The constructor looks up each
 * view by resource id through findRequiredViewAsType, which throws an exception naming the field
 * if a view is missing or has another type. unbind nulls all 22 fields once and refuses a second
 * call, so the fragment no longer holds the old views.
 */
package com.ElbeRel.CandySelfieCamera.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ElbeRel.CandySelfieCamera.R;

public class EditorFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind sets it to null.
   */
  private EditorFragment target;

  @UiThread
  public EditorFragment_ViewBinding(EditorFragment target, View source) {
    this.target = target;

    // The first missing or wrongly typed view stops the binding here, and the message carries that
    // field's name.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.save = Utils.findRequiredViewAsType(source, R.id.save, "field 'save'", ImageView.class);
    target.mFilter = Utils.findRequiredViewAsType(source, R.id.mFilter, "field 'mFilter'", LinearLayout.class);
    target.mSquare = Utils.findRequiredViewAsType(source, R.id.mSquare, "field 'mSquare'", LinearLayout.class);
    target.mStamp = Utils.findRequiredViewAsType(source, R.id.mStamp, "field 'mStamp'", LinearLayout.class);
    target.mText = Utils.findRequiredViewAsType(source, R.id.mText, "field 'mText'", LinearLayout.class);
    target.mRotate = Utils.findRequiredViewAsType(source, R.id.mRotate, "field 'mRotate'", LinearLayout.class);
    target.mPaint = Utils.findRequiredViewAsType(source, R.id.mPaint, "field 'mPaint'", LinearLayout.class);
    target.mCrop = Utils.findRequiredViewAsType(source, R.id.mCrop, "field 'mCrop'", LinearLayout.class);
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", RelativeLayout.class);
    // The layout id is display_image while the field is displayImage; the quoted name in any error
    // is the field's.
    target.displayImage = Utils.findRequiredViewAsType(source, R.id.display_image, "field 'displayImage'", ImageView.class);
    target.mFilter_icon = Utils.findRequiredViewAsType(source, R.id.mFilter_icon, "field 'mFilter_icon'", ImageView.class);
    target.mSquare_icon = Utils.findRequiredViewAsType(source, R.id.mSquare_icon, "field 'mSquare_icon'", ImageView.class);
    target.mStamp_icon = Utils.findRequiredViewAsType(source, R.id.mStamp_icon, "field 'mStamp_icon'", ImageView.class);
    target.mText_icon = Utils.findRequiredViewAsType(source, R.id.mText_icon, "field 'mText_icon'", ImageView.class);
    target.mCrop_icon = Utils.findRequiredViewAsType(source, R.id.mCrop_icon, "field 'mCrop_icon'", ImageView.class);
    target.mFilter_text = Utils.findRequiredViewAsType(source, R.id.mFilter_text, "field 'mFilter_text'", TextView.class);
    target.mSquare_text = Utils.findRequiredViewAsType(source, R.id.mSquare_text, "field 'mSquare_text'", TextView.class);
    target.mStamp_text = Utils.findRequiredViewAsType(source, R.id.mStamp_text, "field 'mStamp_text'", TextView.class);
    target.mText_text = Utils.findRequiredViewAsType(source, R.id.mText_text, "field 'mText_text'", TextView.class);
    target.mCrop_text = Utils.findRequiredViewAsType(source, R.id.mCrop_text, "field 'mCrop_text'", TextView.class);
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditorFragment target = this.target;
    // Throws on a repeat call instead of nulling fields on a target it no longer holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind fails at the check above.
    this.target = null;

    // Every field set in the constructor is nulled here, so the fragment keeps no reference to the
    // old view hierarchy.
    target.back = null;
    target.save = null;
    target.mFilter = null;
    target.mSquare = null;
    target.mStamp = null;
    target.mText = null;
    target.mRotate = null;
    target.mPaint = null;
    target.mCrop = null;
    target.ll_layout = null;
    target.displayImage = null;
    target.mFilter_icon = null;
    target.mSquare_icon = null;
    target.mStamp_icon = null;
    target.mText_icon = null;
    target.mCrop_icon = null;
    target.mFilter_text = null;
    target.mSquare_text = null;
    target.mStamp_text = null;
    target.mText_text = null;
    target.mCrop_text = null;
    target.progress_bar = null;
  }
}
