/*
 * Connects a CameraFragment to the views of an inflated layout and later disconnects it. The
 * constructor looks up each view under the given source view, casts it and stores it straight into
 * the fragment's fields. Twelve of these views also get a debouncing click listener that forwards
 * to the fragment's single onClick method. This object keeps its own reference to those twelve
 * views because unbind still has to reach them after it has cleared the fragment's fields. unbind
 * is meant to be called once, after the constructor, and afterwards neither the fragment nor this
 * object holds any view.
 */
package com.ElbeRel.CandySelfieCamera.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ElbeRel.CandySelfieCamera.R;
import com.ElbeRel.CandySelfieCamera.utils.EffectsButton;

import org.wysaid.view.CameraGLSurfaceView;

public class CameraFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment being bound until unbind runs; a null value here marks the bindings as
   * already cleared.
   */
  private CameraFragment target;

  /**
   * Keeps the view bound as take so that unbind can remove its click listener after the fragment's
   * field is cleared.
   */
  private View view2131558552;

  /**
   * This field and the ten below keep cat_1 through cat_11, in that order, for the same reason as
   * the field above.
   */
  private View view2131558510;

  private View view2131558512;

  private View view2131558514;

  private View view2131558516;

  private View view2131558518;

  private View view2131558520;

  private View view2131558522;

  private View view2131558524;

  private View view2131558526;

  private View view2131558528;

  private View view2131558530;

  /**
   * Must run on the UI thread because it reads and changes views. Each required lookup throws if
   * the id is absent from source or the view has the wrong type, and the quoted text names the
   * field in the error message. A layout missing any of these ids therefore fails here instead of
   * leaving a null field.
   */
  @UiThread
  public CameraFragment_ViewBinding(final CameraFragment target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener: a plain lookup comes first, so
    // the same instance can be cast into the field, remembered in this object, and given its
    // listener.
    View view;
    // Plain field bindings are independent lookups, so their order does not change the result.
    target.glviewFrameLayout = Utils.findRequiredViewAsType(source, R.id.glviewFrameLayout, "field 'glviewFrameLayout'", RelativeLayout.class);
    target.cameraSettingsFrag = Utils.findRequiredViewAsType(source, R.id.rl_camera_setting_content, "field 'cameraSettingsFrag'", RelativeLayout.class);
    target.mFilterView = Utils.findRequiredViewAsType(source, R.id.mFilterView, "field 'mFilterView'", LinearLayout.class);
    target.btn_camera_timer = Utils.findRequiredViewAsType(source, R.id.btn_camera_timer, "field 'btn_camera_timer'", EffectsButton.class);
    target.btn_camera_timer3 = Utils.findRequiredViewAsType(source, R.id.btn_camera_timer3, "field 'btn_camera_timer3'", EffectsButton.class);
    target.btn_camera_timer5 = Utils.findRequiredViewAsType(source, R.id.btn_camera_timer5, "field 'btn_camera_timer5'", EffectsButton.class);
    target.tv_camera_timer = Utils.findRequiredViewAsType(source, R.id.tv_camera_timer, "field 'tv_camera_timer'", TextView.class);
    target.btn_camera_flash = Utils.findRequiredViewAsType(source, R.id.btn_camera_flash, "field 'btn_camera_flash'", EffectsButton.class);
    target.btn_switch_camera = Utils.findRequiredViewAsType(source, R.id.btn_switch_camera, "field 'btn_switch_camera'", EffectsButton.class);
    target.btn_back = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btn_back'", EffectsButton.class);
    target.btn_camera_blur = Utils.findRequiredViewAsType(source, R.id.btn_camera_blur, "field 'btn_camera_blur'", EffectsButton.class);
    target.btn_sticker = Utils.findRequiredViewAsType(source, R.id.btn_sticker, "field 'btn_sticker'", ImageView.class);
    target.btn_camera_beauty = Utils.findRequiredViewAsType(source, R.id.btn_camera_beauty, "field 'btn_camera_beauty'", EffectsButton.class);
    target.btn_switch_filter = Utils.findRequiredViewAsType(source, R.id.btn_switch_filter, "field 'btn_switch_filter'", ImageView.class);
    target.btn_camera_vingnetee = Utils.findRequiredViewAsType(source, R.id.btn_camera_vingnetee, "field 'btn_camera_vingnetee'", EffectsButton.class);
    target.btn_face_swap = Utils.findRequiredViewAsType(source, R.id.btn_face_swap, "field 'btn_face_swap'", ImageView.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.mFilterLayout = Utils.findRequiredViewAsType(source, R.id.layout_filter, "field 'mFilterLayout'", LinearLayout.class);
    target.btn_camera_closesticker = Utils.findRequiredViewAsType(source, R.id.btn_camera_closesticker, "field 'btn_camera_closesticker'", ImageView.class);
    target.mStickerLayout = Utils.findRequiredViewAsType(source, R.id.layout_sticker, "field 'mStickerLayout'", LinearLayout.class);
    target.btn_camera_closefilter = Utils.findRequiredViewAsType(source, R.id.btn_camera_closefilter, "field 'btn_camera_closefilter'", ImageView.class);
    target.recordButton = Utils.findRequiredViewAsType(source, R.id.btn_takePicture, "field 'recordButton'", ImageView.class);
    // Looked up untyped and then cast; the description names both the field and the method because
    // a failure here breaks both bindings.
    view = Utils.findRequiredView(source, R.id.take, "field 'take' and method 'onClick'");
    target.take = Utils.castView(view, R.id.take, "field 'take'", LinearLayout.class);
    view2131558552 = view;
    // The debouncing wrapper filters quick repeat taps before calling doClick. All twelve
    // listeners forward the raw view to the same onClick, so the fragment can tell the sources
    // apart only by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.btn_camera_collage = Utils.findRequiredViewAsType(source, R.id.btn_camera_collage, "field 'btn_camera_collage'", EffectsButton.class);
    target.btn_gallery = Utils.findRequiredViewAsType(source, R.id.btn_gallery, "field 'btn_gallery'", ImageView.class);
    target.btn_camera_setting = Utils.findRequiredViewAsType(source, R.id.btn_camera_setting, "field 'btn_camera_setting'", EffectsButton.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    // The camera surface is bound like any other field; no listener is attached to it here.
    target.mCameraView = Utils.findRequiredViewAsType(source, R.id.myGLSurfaceView, "field 'mCameraView'", CameraGLSurfaceView.class);
    // cat_1 to cat_11 repeat the pattern used for take: each is cast to ImageView, stored in the
    // matching field of this object, and routed to the fragment's onClick.
    view = Utils.findRequiredView(source, R.id.cat_1, "field 'cat_1' and method 'onClick'");
    target.cat_1 = Utils.castView(view, R.id.cat_1, "field 'cat_1'", ImageView.class);
    view2131558510 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cat_2, "field 'cat_2' and method 'onClick'");
    target.cat_2 = Utils.castView(view, R.id.cat_2, "field 'cat_2'", ImageView.class);
    view2131558512 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cat_3, "field 'cat_3' and method 'onClick'");
    target.cat_3 = Utils.castView(view, R.id.cat_3, "field 'cat_3'", ImageView.class);
    view2131558514 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cat_4, "field 'cat_4' and method 'onClick'");
    target.cat_4 = Utils.castView(view, R.id.cat_4, "field 'cat_4'", ImageView.class);
    view2131558516 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cat_5, "field 'cat_5' and method 'onClick'");
    target.cat_5 = Utils.castView(view, R.id.cat_5, "field 'cat_5'", ImageView.class);
    view2131558518 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cat_6, "field 'cat_6' and method 'onClick'");
    target.cat_6 = Utils.castView(view, R.id.cat_6, "field 'cat_6'", ImageView.class);
    view2131558520 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cat_7, "field 'cat_7' and method 'onClick'");
    target.cat_7 = Utils.castView(view, R.id.cat_7, "field 'cat_7'", ImageView.class);
    view2131558522 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cat_8, "field 'cat_8' and method 'onClick'");
    target.cat_8 = Utils.castView(view, R.id.cat_8, "field 'cat_8'", ImageView.class);
    view2131558524 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cat_9, "field 'cat_9' and method 'onClick'");
    target.cat_9 = Utils.castView(view, R.id.cat_9, "field 'cat_9'", ImageView.class);
    view2131558526 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cat_10, "field 'cat_10' and method 'onClick'");
    target.cat_10 = Utils.castView(view, R.id.cat_10, "field 'cat_10'", ImageView.class);
    view2131558528 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cat_11, "field 'cat_11' and method 'onClick'");
    target.cat_11 = Utils.castView(view, R.id.cat_11, "field 'cat_11'", ImageView.class);
    view2131558530 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last five lookups bind fields only; no click handling is wired for these views here.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.textview = Utils.findRequiredViewAsType(source, R.id.textview, "field 'textview'", TextView.class);
    target.take_face_swap = Utils.findRequiredViewAsType(source, R.id.take_face_swap, "field 'take_face_swap'", LinearLayout.class);
    target.btn_takePicture_face_swap = Utils.findRequiredViewAsType(source, R.id.btn_takePicture_face_swap, "field 'btn_takePicture_face_swap'", ImageView.class);
    target.btn_gallery_swap = Utils.findRequiredViewAsType(source, R.id.btn_gallery_swap, "field 'btn_gallery_swap'", ImageView.class);
  }

  /**
   * CallSuper obliges any override to call this version. The target is copied into a local and the
   * field is nulled before anything else, so a second call fails fast with IllegalStateException
   * instead of clearing everything twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    CameraFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled, so the fragment keeps no views from a layout
    // that may already be gone. The fragment must not read these fields after unbind.
    target.glviewFrameLayout = null;
    target.cameraSettingsFrag = null;
    target.mFilterView = null;
    target.btn_camera_timer = null;
    target.btn_camera_timer3 = null;
    target.btn_camera_timer5 = null;
    target.tv_camera_timer = null;
    target.btn_camera_flash = null;
    target.btn_switch_camera = null;
    target.btn_back = null;
    target.btn_camera_blur = null;
    target.btn_sticker = null;
    target.btn_camera_beauty = null;
    target.btn_switch_filter = null;
    target.btn_camera_vingnetee = null;
    target.btn_face_swap = null;
    target.recycleview = null;
    target.mFilterLayout = null;
    target.btn_camera_closesticker = null;
    target.mStickerLayout = null;
    target.btn_camera_closefilter = null;
    target.recordButton = null;
    target.take = null;
    target.btn_camera_collage = null;
    target.btn_gallery = null;
    target.btn_camera_setting = null;
    target.seekBar = null;
    target.mCameraView = null;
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
    target.textview = null;
    target.take_face_swap = null;
    target.btn_takePicture_face_swap = null;
    target.btn_gallery_swap = null;

    // Each listener is removed as well, because the anonymous listeners hold the target captured
    // in the constructor. Left in place, they would keep the fragment reachable from its old
    // views. The saved view references are dropped after that.
    view2131558552.setOnClickListener(null);
    view2131558552 = null;
    view2131558510.setOnClickListener(null);
    view2131558510 = null;
    view2131558512.setOnClickListener(null);
    view2131558512 = null;
    view2131558514.setOnClickListener(null);
    view2131558514 = null;
    view2131558516.setOnClickListener(null);
    view2131558516 = null;
    view2131558518.setOnClickListener(null);
    view2131558518 = null;
    view2131558520.setOnClickListener(null);
    view2131558520 = null;
    view2131558522.setOnClickListener(null);
    view2131558522 = null;
    view2131558524.setOnClickListener(null);
    view2131558524 = null;
    view2131558526.setOnClickListener(null);
    view2131558526 = null;
    view2131558528.setOnClickListener(null);
    view2131558528 = null;
    view2131558530.setOnClickListener(null);
    view2131558530 = null;
  }
}
