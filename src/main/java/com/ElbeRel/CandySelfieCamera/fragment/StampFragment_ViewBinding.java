/*
 * Connects StampFragment's 17 view fields to views looked up by id in a given root and disconnects
 * them again. The constructor fills every field from the root view, and unbind sets them all back
 * to null. The target reference is cleared on unbind, so a binding serves one target for one
 * cycle, and a second unbind fails rather than acting twice.
 */
package com.ElbeRel.CandySelfieCamera.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ElbeRel.CandySelfieCamera.R;

public class StampFragment_ViewBinding implements Unbinder {
  private StampFragment target;

  @UiThread
  public StampFragment_ViewBinding(StampFragment target, View source) {
    this.target = target;

    // The field set here matches the @BindView annotations in StampFragment one for one.
    target.cross = Utils.findRequiredViewAsType(source, R.id.cross, "field 'cross'", ImageView.class);
    target.done = Utils.findRequiredViewAsType(source, R.id.done, "field 'done'", ImageView.class);
    target.image_view = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'image_view'", ImageView.class);
    target.cat_1 = Utils.findRequiredViewAsType(source, R.id.cat_1, "field 'cat_1'", ImageView.class);
    target.cat_2 = Utils.findRequiredViewAsType(source, R.id.cat_2, "field 'cat_2'", ImageView.class);
    target.cat_3 = Utils.findRequiredViewAsType(source, R.id.cat_3, "field 'cat_3'", ImageView.class);
    target.cat_4 = Utils.findRequiredViewAsType(source, R.id.cat_4, "field 'cat_4'", ImageView.class);
    target.cat_5 = Utils.findRequiredViewAsType(source, R.id.cat_5, "field 'cat_5'", ImageView.class);
    target.cat_6 = Utils.findRequiredViewAsType(source, R.id.cat_6, "field 'cat_6'", ImageView.class);
    target.cat_7 = Utils.findRequiredViewAsType(source, R.id.cat_7, "field 'cat_7'", ImageView.class);
    target.cat_8 = Utils.findRequiredViewAsType(source, R.id.cat_8, "field 'cat_8'", ImageView.class);
    target.cat_9 = Utils.findRequiredViewAsType(source, R.id.cat_9, "field 'cat_9'", ImageView.class);
    target.cat_10 = Utils.findRequiredViewAsType(source, R.id.cat_10, "field 'cat_10'", ImageView.class);
    target.cat_11 = Utils.findRequiredViewAsType(source, R.id.cat_11, "field 'cat_11'", ImageView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", RelativeLayout.class);
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StampFragment target = this.target;
    // The target is nulled before the fields, so a repeated call reaches this throw instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference lets the fragment release its old view hierarchy.
    target.cross = null;
    target.done = null;
    target.image_view = null;
    target.cat_1 = null;
    target.cat_2 = null;
    target.cat_3 = null;
    target.cat_4 = null;
    target.cat_5 = null;
    target.cat_6 = null;
    target.cat_7 = null;
    target.cat_8 = null;
    target.cat_9 = null;
    target.cat_10 = null;
    target.cat_11 = null;
    target.mViewPager = null;
    target.ll_layout = null;
    target.progress_bar = null;
  }
}
