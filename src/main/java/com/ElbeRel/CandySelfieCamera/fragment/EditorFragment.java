/*
 * Shows one photo for editing and hands it to separate tool screens, each of which can return an
 * edited image file. onCreateView reads the "path" argument and decodes the image through Utility.
 * It then defers the rest to setWidthHeight, which waits for the first layout pass, fits the
 * container to the bitmap, records the container's first size and only then calls init to show the
 * image and attach the click listeners. A tool tap sets click and starts a SaveTask, whose
 * background step writes the bitmap to a file and launches the chosen tool for a result under its
 * request code. onActivityResult then reloads the bitmap from the returned path and refits the
 * container using the recorded size.
 */
package com.ElbeRel.CandySelfieCamera.fragment;

import android.app.Activity;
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
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ElbeRel.CandySelfieCamera.R;
import com.ElbeRel.CandySelfieCamera.activity.MainActivity;
import com.ElbeRel.CandySelfieCamera.activity.SubActivity;
import com.ElbeRel.CandySelfieCamera.baseclass.BaseActivity;
import com.ElbeRel.CandySelfieCamera.utils.SaveUtils;
import com.ElbeRel.CandySelfieCamera.utils.Utility;

public class EditorFragment extends Fragment {
    @BindView(R.id.save)
    ImageView save;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.display_image)
    ImageView displayImage;

    @BindView(R.id.mFilter)
    LinearLayout mFilter;
    @BindView(R.id.mSquare)
    LinearLayout mSquare;
    @BindView(R.id.mStamp)
    LinearLayout mStamp;
    @BindView(R.id.mRotate)
    LinearLayout mRotate;
    @BindView(R.id.mPaint)
    LinearLayout mPaint;
    @BindView(R.id.mText)
    LinearLayout mText;
    @BindView(R.id.mCrop)
    LinearLayout mCrop;

    @BindView(R.id.mFilter_icon)
    ImageView mFilter_icon;
    @BindView(R.id.mSquare_icon)
    ImageView mSquare_icon;
    @BindView(R.id.mStamp_icon)
    ImageView mStamp_icon;
    @BindView(R.id.mText_icon)
    ImageView mText_icon;
    @BindView(R.id.mCrop_icon)
    ImageView mCrop_icon;
    @BindView(R.id.mFilter_text)
    TextView mFilter_text;
    @BindView(R.id.mSquare_text)
    TextView mSquare_text;
    @BindView(R.id.mStamp_text)
    TextView mStamp_text;
    @BindView(R.id.mText_text)
    TextView mText_text;
    @BindView(R.id.mCrop_text)
    TextView mCrop_text;

    @BindView(R.id.ll_layout)
    RelativeLayout ll_layout;
    @BindView(R.id.progress_bar)ProgressBar progress_bar;

    /**
     * Created in onCreateView; it decodes images from a path and resizes the container to match
     * them.
     */
    private Utility utility;
    /**
     * The image being edited, replaced on each OK tool result; getClick also reads it on the
     * SaveTask's worker thread.
     */
    private Bitmap bitmap, updateBitmap;
    /**
     * Starts as the "path" argument and is overwritten by each save and each tool result, so it
     * names the file of the latest image.
     */
    private String path;
    /**
     * Size of ll_layout captured at its first layout, before updatelayout resizes it; null until
     * then. onActivityResult fits later bitmaps to this space rather than to the already resized
     * container.
     */
    private Point pointView;
    /**
     * Request codes passed to launchSubActivityForResult and matched in onActivityResult. They
     * differ from the click values: click 4 opens the crop tool under crop_code 6, and click 7
     * opens the rotate tool under rotate_code 2.
     */
    public static int filter_code = 1;
    public static int rotate_code = 2;
    public static int stamp_code = 3;
    public static int text_code = 4;
    public static int paint_code = 5;
    public static int crop_code = 6;
    public static int square_code = 7;
    /**
     * Chooses which tool the next SaveTask opens, 1 to 7, as set by the click listeners. Any
     * other value opens nothing.
     */
    private int click = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
    }


    /**
     * Saves the current bitmap to a file first, so the tool screen gets a path rather than the
     * bitmap. This runs from doInBackground, not on the UI thread, so the screen may have been
     * left meanwhile: then no tool opens.
     */
    void getClick() {
        // The file is written before the activity check, so it is saved even when no tool opens.
        path = SaveUtils.saveBitmap(bitmap);
        if (getActivity() == null) return;
        Bundle bundle = new Bundle();
        bundle.putString("path", path);
        // Click values map to tools as 1 filter, 2 square, 3 stamp, 4 crop, 5 text, 6 paint, 7
        // rotate; each matches the listener that sets it.
        if (click == 1) {
            ((BaseActivity) getActivity()).
                    launchSubActivityForResult(FilterFragment.class.getName(), bundle, filter_code);
        } else if (click == 2) {
            ((BaseActivity) getActivity()).
                    launchSubActivityForResult(SquareFragment.class.getName(), bundle, square_code);
        } else if (click == 3) {
            ((BaseActivity) getActivity()).
                    launchSubActivityForResult(StampFragment.class.getName(), bundle, stamp_code);
        } else if (click == 4) {
            ((BaseActivity) getActivity()).
                    launchSubActivityForResult(CropFragment.class.getName(), bundle, crop_code);
        } else if (click == 5) {
            ((BaseActivity) getActivity()).
                    launchSubActivityForResult(TextFragment.class.getName(), bundle, text_code);
        } else if (click == 6) {
            ((BaseActivity) getActivity()).
                    launchSubActivityForResult(PaintFragment.class.getName(), bundle, paint_code);
        } else if (click == 7) {
            ((BaseActivity) getActivity()).
                    launchSubActivityForResult(RotateFragment.class.getName(), bundle, rotate_code);
        }

    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Either of the two host activity types shows its ad view; any other host shows none.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).showAdView();
        } else if (getActivity() instanceof SubActivity) {
            ((SubActivity) getActivity()).showAdView();
        }

        View view = inflater.inflate(R.layout.edit_fragment, container, false);
        // Binding must come before any use of the annotated fields, including ll_layout below.
        ButterKnife.bind(this, view);
        utility = new Utility();
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            path = bundle.getString("path");
            Log.e("pathshow", path);
        }
        // Decoded here so its size is known before layout; setWidthHeight uses that size to fit
        // ll_layout once the layout has one.
        bitmap = utility.compressImage(path);
        // The views are not measured yet, so sizing and listener wiring wait for the first layout
        // pass; until then, taps on the tools do nothing.
        setWidthHeight(ll_layout,new Point(bitmap.getWidth(), bitmap.getHeight()));
        return view;
    }

    /**
     * Called once, from the global layout listener, after ll_layout is sized; the view argument is
     * not used.
     */
    void init(View view) {
        displayImage.setImageBitmap(bitmap);
        back.setOnClickListener(onBackClick);

        mFilter.setOnClickListener(onFilterClick);
        mStamp.setOnClickListener(onStampClick);
        mRotate.setOnClickListener(onRotateClick);
        mSquare.setOnClickListener(onSquareClick);
        mPaint.setOnClickListener(onPaintClick);
        mText.setOnClickListener(onTextClick);
        mCrop.setOnClickListener(onCropClick);
        save.setOnClickListener(onSaveClick);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A tool's OK result under any of the seven codes reloads the image from its "path" extra;
        // a tool closed by its cross hands back no result, and the image stays as it is.
        if (resultCode == Activity.RESULT_OK && (requestCode == filter_code || requestCode == rotate_code || requestCode == stamp_code || requestCode == text_code
                || requestCode == paint_code || requestCode == crop_code || requestCode == square_code)) {
            // Expects an OK result to carry extras with a "path"; the image is reloaded from that
            // file.
            path = data.getExtras().getString("path");
            bitmap = utility.compressImage(path);
            // Uses pointView, the container's first-layout size, so each new bitmap is fitted to
            // the same space whatever its proportions.
            utility.updatelayout(pointView,ll_layout,bitmap);
            displayImage.setImageBitmap(bitmap);
        }

    }

    private OnClickListener onBackClick = new OnClickListener() {
        @Override
        public void onClick(View v) {
            backpressed();
        }
    };

    /**
     * Pops the top transaction from the fragment manager's back stack, returning to the previous
     * screen.
     */
    public void backpressed() {
        getFragmentManager().popBackStack();
    }

    private OnClickListener onFilterClick = new OnClickListener() {
        @Override
        public void onClick(View v) {

            // The progress bar stays visible while a SaveTask runs, so this check drops repeat
            // taps until that task has finished.
            if (!progress_bar.isShown()) {
                click = 1;
                new SaveTask().execute();
            }

        }
    };
    private OnClickListener onSquareClick = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!progress_bar.isShown()) {
                click = 2;
                new SaveTask().execute();
            }
        }
    };
    private OnClickListener onStampClick = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!progress_bar.isShown()) {
                click = 3;
                new SaveTask().execute();
            }
        }
    };
    private OnClickListener onCropClick = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!progress_bar.isShown()) {
                click = 4;
                new SaveTask().execute();
            }
        }
    };
    private OnClickListener onTextClick = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!progress_bar.isShown()) {
                click = 5;
                new SaveTask().execute();
            }
        }
    };
    private OnClickListener onPaintClick = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!progress_bar.isShown()) {
                click = 6;
                new SaveTask().execute();
            }
        }
    };
    private OnClickListener onRotateClick = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!progress_bar.isShown()) {
                click = 7;
                new SaveTask().execute();
            }
        }
    };

    private OnClickListener onSaveClick = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Same busy check as the tool buttons, but here the file is written on the UI thread
            // and SaveFragment opens without a result coming back.
            if(!progress_bar.isShown()) {
                path = SaveUtils.saveBitmap(bitmap);
                Bundle bundle = new Bundle();
                bundle.putString("path", path);
                ((BaseActivity) getActivity()).
                        launchSubActivity(SaveFragment.class.getName(), bundle);
            }


        }
    };


    /**
     * Runs getClick off the UI thread and shows the progress bar for the whole save-and-launch
     * step; its String result is always null.
     */
    public class SaveTask extends AsyncTask<Void, Void, String> {


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Shown before the work starts; the tool listeners test this visibility to refuse
            // overlapping tasks.
            progress_bar.setVisibility(View.VISIBLE);

        }

        @Override
        protected String doInBackground(Void... voids) {
            getClick();
            return null;
        }

        @Override
        protected void onPostExecute(String savepath) {
            super.onPostExecute(savepath);
            // Skipped when the fragment is no longer attached to an activity.
            if(getActivity()!=null)
            progress_bar.setVisibility(View.GONE);

        }
    }

    // Waits for the container to be laid out, then sizes it to the bitmap and wires up the views.
    public void setWidthHeight(final View view, final Point pointBitmap) {
        if (view != null) {
            ViewTreeObserver vto = view.getViewTreeObserver();
            if (vto.isAlive()) {
                vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // removeOnGlobalLayoutListener exists from API 16 (Jelly Bean); older
                        // releases only have the deprecated removeGlobalOnLayoutListener. Removing
                        // the listener makes this body run only once, on the first layout.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        } else
                            view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        // Read before updatelayout changes the view, so it holds the space the
                        // layout first gave the container.
                        pointView = new Point(view.getWidth(), view.getHeight());
                        utility.updatelayout(view, pointBitmap);
                        // Attaching the listeners only now means no tool can start before the
                        // container has its size.
                        init(view);
                    }
                });
            }
        }
    }

}
