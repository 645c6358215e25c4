/*
 * Connects SaveFragment to its layout. The constructor assigns ten ImageView fields, each looked
 * up by the id of the same name, and unbind() sets the same ten to null. Any field added to one
 * list needs its counterpart in the other, or it stays bound after unbinding.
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
 * Fills SaveFragment's view fields from an inflated view. unbind() clears them so the fragment
 * stops holding those views.
 */
public class SaveFragment_ViewBinding implements Unbinder {
  private SaveFragment target;

  @UiThread
  public SaveFragment_ViewBinding(SaveFragment target, View source) {
    this.target = target;

    // home_ and home are separate ids bound to separate fields. The layout must contain every id,
    // because each lookup throws with the field's name when an id is missing or the view is not an
    // ImageView.
    target.home_ = Utils.findRequiredViewAsType(source, R.id.home_, "field 'home_'", ImageView.class);
    target.facebook = Utils.findRequiredViewAsType(source, R.id.facebook, "field 'facebook'", ImageView.class);
    target.twitter = Utils.findRequiredViewAsType(source, R.id.twitter, "field 'twitter'", ImageView.class);
    target.google = Utils.findRequiredViewAsType(source, R.id.google, "field 'google'", ImageView.class);
    target.home = Utils.findRequiredViewAsType(source, R.id.home, "field 'home'", ImageView.class);
    target.instagram = Utils.findRequiredViewAsType(source, R.id.instagram, "field 'instagram'", ImageView.class);
    target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", ImageView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.whatsapp = Utils.findRequiredViewAsType(source, R.id.whatsapp, "field 'whatsapp'", ImageView.class);
    target.imageview = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'imageview'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaveFragment target = this.target;
    // Calling unbind() a second time throws, since target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls exactly the fields the constructor filled, in the same order.
    target.home_ = null;
    target.facebook = null;
    target.twitter = null;
    target.google = null;
    target.home = null;
    target.instagram = null;
    target.more = null;
    target.back = null;
    target.whatsapp = null;
    target.imageview = null;
  }
}
