/*
 * Assigns each view field of TextFragment from the inflated layout by resource id, and clears them
 * again on unbind. The constructor runs during ButterKnife.bind in onCreateView.
 * findRequiredViewAsType throws when a view is missing or has the wrong type, and the quoted field
 * name appears in that error. Fields are reached directly, so the bound fields of TextFragment
 * must stay non-private. Adding or renaming a bound field needs matching lines in both the
 * constructor and unbind.
 */
package com.ElbeRel.CandySelfieCamera.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ElbeRel.CandySelfieCamera.R;

public class TextFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the binding as cleared.
     */
    private TextFragment target;

    @UiThread
    public TextFragment_ViewBinding(TextFragment target, View source) {
        this.target = target;

        target.cross = Utils.findRequiredViewAsType(source, R.id.cross, "field 'cross'", ImageView.class);
        target.done = Utils.findRequiredViewAsType(source, R.id.done, "field 'done'", ImageView.class);
        target.crosstext = Utils.findRequiredViewAsType(source, R.id.crosstext, "field 'crosstext'", ImageView.class);
        target.donetext = Utils.findRequiredViewAsType(source, R.id.donetext, "field 'donetext'", ImageView.class);
        target.image_view = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'image_view'", ImageView.class);
        target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", RelativeLayout.class);
        target.TapToText = Utils.findRequiredViewAsType(source, R.id.TapToText, "field 'TapToText'", RelativeLayout.class);
        target.TextLayout = Utils.findRequiredViewAsType(source, R.id.TextLayout, "field 'TextLayout'", RelativeLayout.class);
        target.DragView = Utils.findRequiredViewAsType(source, R.id.DragView, "field 'DragView'", RelativeLayout.class);
        target.setText = Utils.findRequiredViewAsType(source, R.id.setText, "field 'setText'", TextView.class);
        target.edtText = Utils.findRequiredViewAsType(source, R.id.edtText, "field 'edtText'", EditText.class);
        target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TextFragment target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references lets the views be collected after the fragment's view is
        // destroyed.
        target.cross = null;
        target.done = null;
        target.crosstext = null;
        target.donetext = null;
        target.image_view = null;
        target.ll_layout = null;
        target.TapToText = null;
        target.TextLayout = null;
        target.DragView = null;
        target.setText = null;
        target.edtText = null;
        target.progress_bar = null;
    }
}
