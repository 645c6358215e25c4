/*
 * Assigns each of the fragment's seven bound view fields the view found by its id in the inflated
 * layout, and clears them all again on unbind. ButterKnife.bind(this, v) in FaceSwapFragment is
 * what creates it.
 */
package com.ElbeRel.CandySelfieCamera.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ElbeRel.CandySelfieCamera.R;
import com.ElbeRel.CandySelfieCamera.utils.CustomViewPager;

public class FaceSwapFragment_ViewBinding implements Unbinder {
  private FaceSwapFragment target;

  @UiThread
  public FaceSwapFragment_ViewBinding(FaceSwapFragment target, View source) {
    this.target = target;

    target.mBack = Utils.findRequiredViewAsType(source, R.id.mBack, "field 'mBack'", ImageView.class);
    target.mDone = Utils.findRequiredViewAsType(source, R.id.mDone, "field 'mDone'", ImageView.class);
    target.addView = Utils.findRequiredViewAsType(source, R.id.addView, "field 'addView'", RelativeLayout.class);
    target.mDisplayImage = Utils.findRequiredViewAsType(source, R.id.display_image, "field 'mDisplayImage'", ImageView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", CustomViewPager.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaceSwapFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mDone = null;
    target.addView = null;
    target.mDisplayImage = null;
    target.viewpager = null;
    target.tabs = null;
    target.progressbar = null;
  }
}
