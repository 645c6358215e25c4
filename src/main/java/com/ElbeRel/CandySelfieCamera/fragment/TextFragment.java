/*
 * Loads the image named by the "path" argument and shows it in ll_layout, whose size is fitted to
 * the image's aspect ratio only once the layout has been measured. The user types text into an
 * editor, and the text then appears in the movable DragView over the image. Click listeners are
 * attached in init, which runs only after that first layout pass. On done, the layout is captured
 * as a bitmap and written in a SaveTask. The new path goes back to the host activity as its result
 * before the activity finishes.
 */
package com.ElbeRel.CandySelfieCamera.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ElbeRel.CandySelfieCamera.R;
import com.ElbeRel.CandySelfieCamera.activity.MainActivity;
import com.ElbeRel.CandySelfieCamera.activity.SubActivity;
import com.ElbeRel.CandySelfieCamera.utils.MultiTouchListener;
import com.ElbeRel.CandySelfieCamera.utils.Utility;

public class TextFragment extends Fragment {

    /**
     * These views are assigned by TextFragment_ViewBinding when ButterKnife.bind runs in
     * onCreateView.
     */
    @BindView(R.id.cross)
    ImageView cross;
    @BindView(R.id.done)
    ImageView done;
    @BindView(R.id.crosstext)
    ImageView crosstext;
    @BindView(R.id.donetext)
    ImageView donetext;
    @BindView(R.id.image_view)
    ImageView image_view;
    @BindView(R.id.ll_layout)
    RelativeLayout ll_layout;
    @BindView(R.id.TapToText)
    RelativeLayout TapToText;
    @BindView(R.id.TextLayout)
    RelativeLayout TextLayout;
    @BindView(R.id.DragView)
    RelativeLayout DragView;
    @BindView(R.id.setText)
    TextView setText;
    @BindView(R.id.edtText)
    EditText edtText;
    @BindView(R.id.progress_bar)
    ProgressBar progress_bar;

    private Utility utility;
    private Bitmap bitmap;
    private String text;
    /**
     * Holds the input image path first, then is overwritten in SaveTask with the path of the saved
     * result.
     */
    private String path;
    /**
     * Set by updatelayout to the fitted size of ll_layout.
     */
    private int width, height;
    private Bitmap updateBitmap;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only these two host activities get their ad view shown; any other host skips this step.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).showAdView();
        } else if (getActivity() instanceof SubActivity) {
            ((SubActivity) getActivity()).showAdView();
        }

        View v = inflater.inflate(R.layout.text_fragment, container, false);
        ButterKnife.bind(this, v);
        utility = new Utility();
        DragView.setVisibility(View.GONE);
        Bundle extras = this.getArguments();
        if (extras != null) {
            path = extras.getString("path");
            Log.e("pathshow", path);
        }

        // The bitmap is used here only for its dimensions and, later in init, as the displayed
        // image. Sizing waits for a layout pass because ll_layout has no measured size yet.
        bitmap = utility.compressImage(path);
        setWidthHeight(ll_layout, new Point(bitmap.getWidth(), bitmap.getHeight()));
        return v;
    }

    /**
     * Runs from the layout listener, after ll_layout has been resized, so no control responds to
     * taps before the first layout.
     */
    void init(View view) {
        image_view.setImageBitmap(bitmap);
        cross.setOnClickListener(mCrossListener);
        done.setOnClickListener(mDoneListener);
        crosstext.setOnClickListener(mCrossTextListener);
        donetext.setOnClickListener(mDoneTextListener);
        TapToText.setOnClickListener(mTapToTextListener);
        DragView.setOnTouchListener(new MultiTouchListener());
    }

    /**
     * Registers a one-shot layout listener. If view is null or the observer is no longer alive,
     * nothing is registered, and updatelayout and init never run.
     */
    public void setWidthHeight(final View view, final Point pointBitmap) {
        if (view != null) {
            ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
            if (viewTreeObserver.isAlive()) {
                viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener removes itself first, so the layout pass triggered by
                        // setLayoutParams in updatelayout does not run it again. Below API 16, the
                        // older method name is used.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                            view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        else
                            view.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                        updatelayout(view, pointBitmap);
                        init(view);
                    }
                });
            }
        }
    }

    /**
     * The view's current measured size is the bounding box, and the fitted size replaces its
     * layout params.
     */
    public void updatelayout(View view, Point pointBitmap) {
        Point pointView = new Point(view.getWidth(), view.getHeight());
        Point point = getWidthHeight(pointBitmap, pointView);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        width = params.width = point.x;
        height = params.height = point.y;
        view.setLayoutParams(params);
    }

    /**
     * Fits the bitmap inside the view, keeping its ratio and trying full width first. For a
     * 1000x500 bitmap in a 720x1280 view, the ratio is 2 and the height is 360, giving 720x360.
     * For 500x1000 in the same view, the height would be 1440, which is above 1280, so it becomes
     * 1280 and the width 640. The results are truncated to int.
     */
    public Point getWidthHeight(Point pointBitmap, Point pointView) {
        float width = pointBitmap.x;
        float height = pointBitmap.y;
        float ratio = width / height;
        float newHeight = pointView.x / ratio;
        float newWidth = pointView.x;
        if (newHeight > pointView.y) {
            newHeight = pointView.y;
            newWidth = newHeight * ratio;
        }
        return new Point((int) newWidth, (int) newHeight);
    }

    public void backpressed() {
        getFragmentManager().popBackStack();
    }

    private View.OnClickListener mCrossListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Closes the host activity without setting a result.
            getActivity().finish();
        }
    };

    private View.OnClickListener mCrossTextListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A visible progress bar means a save is running, so taps are ignored until it
            // finishes.
            if (!progress_bar.isShown()) {
                hidekeypad(getActivity());
                TextLayout.setVisibility(View.GONE);
            }
        }
    };
    private View.OnClickListener mDoneTextListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!progress_bar.isShown()) {
                hidekeypad(getActivity());
                TextLayout.setVisibility(View.GONE);
                // The overlay is shown with the typed text only after the editor is hidden.
                DragView.setVisibility(View.VISIBLE);
                setText.setText(edtText.getText().toString());
            }
        }
    };


    private View.OnClickListener mTapToTextListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!progress_bar.isShown()) {
                showkeypad();
                // Clears the previous entry so each opening starts with an empty editor.
                edtText.setText(null);
                TextLayout.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * Casts the context to Activity, and any exception, such as a failed cast, is caught and
     * printed. The keyboard is hidden through the focused view's window token, and only if a
     * focused view with a token exists.
     */
    void hidekeypad(Context context) {
        try {
            ((Activity) context).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            if (((Activity) context).getCurrentFocus() != null && ((Activity) context).getCurrentFocus().getWindowToken() != null)
                ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(((Activity) context).getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void showkeypad() {
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Toggles rather than shows, so the keyboard's current state decides the outcome.
        inputMethodManager.toggleSoftInputFromWindow(TapToText.getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0);
    }


    private View.OnClickListener mDoneListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!progress_bar.isShown()) {
                // The capture happens here on the UI thread, before the task starts, and only the
                // writing of the bitmap runs in the background.
                updateBitmap = utility.getBitmapFromView(ll_layout);
                new SaveTask().execute();
            }
        }
    };


    /**
     * onPreExecute shows the progress bar, which blocks every listener guarded by it, and
     * onPostExecute hands the saved path to the activity.
     */
    public class SaveTask extends AsyncTask<Void, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progress_bar.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(Void... voids) {
            // The result is passed through the path field, so the returned String is always null.
            path = utility.tempPath(updateBitmap);
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // Skips everything when the fragment is no longer attached to an activity.
            if (getActivity() != null) {
                progress_bar.setVisibility(View.GONE);
                // The captured bitmap is no longer needed once it has been written.
                updateBitmap.recycle();
                Bundle bundle = new Bundle();
                // Uses the same "path" key under which this fragment received its input.
                bundle.putString("path", path);

                Intent i = new Intent();
                i.putExtras(bundle);
                getActivity().setResult(Activity.RESULT_OK, i);
                getActivity().finish();
            }
        }
    }
}
