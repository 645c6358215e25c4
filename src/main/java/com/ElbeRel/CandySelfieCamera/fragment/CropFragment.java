/*
 * Lets the user crop one image to a chosen aspect ratio and hands the result back to the host
 * activity. onCreateView reads the image path from the arguments, loads a compressed bitmap
 * through Utility and waits for the first layout pass. Only after that layout does init show the
 * bitmap and attach the button listeners. Tapping done takes the crop, and SaveTask writes it on a
 * background thread, then finishes the activity with RESULT_OK and the new path in the intent
 * extras. While the progress bar is shown, the done and aspect buttons ignore taps.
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
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ElbeRel.CandySelfieCamera.R;
import com.ElbeRel.CandySelfieCamera.activity.MainActivity;
import com.ElbeRel.CandySelfieCamera.activity.SubActivity;
import com.ElbeRel.CandySelfieCamera.utils.Utility;
import com.theartofdev.edmodo.cropper.CropImageView;

public class CropFragment extends Fragment {
    /**
     * A color resource id, resolved to a color on each tap and used to tint whichever aspect
     * button is in force.
     */
    private final int SELECTOR_COLOR = R.color.colorAccent;
    /**
     * Starts as the input path from the arguments; SaveTask overwrites it with the saved file's
     * path, which is the value returned in the result.
     */
    private String path;
    @BindView(R.id.cropImageView)
    CropImageView cropImageView;
    @BindView(R.id.progress_bar)
    ProgressBar progress_bar;
    @BindView(R.id.crop1_1)
    ImageView crop1_1;
    @BindView(R.id.crop3_4)
    ImageView crop3_4;
    @BindView(R.id.crop4_3)
    ImageView crop4_3;
    @BindView(R.id.crop9_16)
    ImageView crop9_16;
    @BindView(R.id.crop16_9)
    ImageView crop16_9;
    @BindView(R.id.cross)
    ImageView cross;
    @BindView(R.id.done)
    ImageView done;
    private Utility utility;
    /**
     * Holds the loaded image, then the cropped image once done is tapped; SaveTask recycles it
     * after saving, so it must not be drawn afterwards.
     */
    private Bitmap bitmap;

    public CropFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Asks the host to show its ad when the host is one of the two known activities; any other
        // host is skipped.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).showAdView();
        } else if (getActivity() instanceof SubActivity) {
            ((SubActivity) getActivity()).showAdView();
        }
        final View v = inflater.inflate(R.layout.crop_fragment, container, false);
        ButterKnife.bind(this, v);
        utility = new Utility();
        final Bundle extras = this.getArguments();
        if (extras != null) {
            path = extras.getString("path");
            Log.e("pathshow", path);
        }
        bitmap = utility.compressImage(path);
        // Layout has not happened yet, so the bitmap's size is handed on for later fitting; for
        // example, a 1200x1600 bitmap passes Point(1200, 1600).
        setWidthHeight(cropImageView, new Point(bitmap.getWidth(), bitmap.getHeight()));
        return v;
    }

    /**
     * Runs from the layout callback, so the bitmap and listeners are attached only after the crop
     * view has been resized; taps before then do nothing. The view argument is unused.
     */
    void init(View view) {
        cropImageView.setImageBitmap(bitmap);

        cross.setOnClickListener(mCrossListener);
        done.setOnClickListener(mDoneListener);
        crop1_1.setOnClickListener(mCrop1Listener);
        crop3_4.setOnClickListener(mCrop3Listener);
        crop4_3.setOnClickListener(mCrop4Listener);
        crop9_16.setOnClickListener(mCrop9Listener);
        crop16_9.setOnClickListener(mCrop16Listener);
    }

    /**
     * Registers a one-shot layout listener; it does nothing when view is null or its observer is
     * no longer alive.
     */
    public void setWidthHeight(final View view, final Point pointBitmap) {
        if (view != null) {
            final ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
            if (viewTreeObserver.isAlive()) {
                viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener removes itself first so that later layout passes do not
                        // resize the view or reattach listeners; the older method name is needed
                        // below Jelly Bean.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        } else {
                            view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        }
                        utility.updatelayout(view, pointBitmap);
                        init(view);
                    }
                });
            }
        }
    }

    /**
     * The task's string result is always null; onPostExecute reads the path field that
     * doInBackground set.
     */
    public class SaveTask extends AsyncTask<Void, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progress_bar.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(Void... voids) {
            path = utility.tempPath(bitmap);
            return null;
        }

        @Override
        protected void onPostExecute(String savepath) {
            super.onPostExecute(savepath);
            // A detached fragment has no activity to receive the result, so nothing is delivered
            // in that case.
            if (getActivity() != null) {
                progress_bar.setVisibility(View.GONE);
                bitmap.recycle();
                Bundle bundle = new Bundle();
                bundle.putString("path", path);
                Intent intent = new Intent();
                intent.putExtras(bundle);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        }
    }

    /**
     * Returns to the previous back-stack entry instead of finishing the activity.
     */
    public void backpressed() {
        getFragmentManager().popBackStack();
    }

    private View.OnClickListener mCrossListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            // Finishes without calling setResult, so the caller receives the default cancelled
            // result.
            getActivity().finish();
        }
    };

    private View.OnClickListener mDoneListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            // Ignored while a save is running, so a second tap cannot start another SaveTask.
            if (!progress_bar.isShown()) {
                bitmap = cropImageView.getCroppedImage();
                new SaveTask().execute();

            }
        }
    };

    private View.OnClickListener mCrop1Listener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Exactly one aspect button is tinted at a time: the chosen one gets the accent color
            // and the other four are cleared. This listener sets a 1:1 ratio, width to height.
            if (!progress_bar.isShown()) {
                crop1_1.setColorFilter(ContextCompat.getColor(getActivity(), SELECTOR_COLOR));
                crop3_4.setColorFilter(null);
                crop4_3.setColorFilter(null);
                crop9_16.setColorFilter(null);
                crop16_9.setColorFilter(null);
                cropImageView.setAspectRatio(1, 1);
            }
        }
    };

    private View.OnClickListener mCrop3Listener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (!progress_bar.isShown()) {
                crop1_1.setColorFilter(null);
                crop3_4.setColorFilter(ContextCompat.getColor(getActivity(), SELECTOR_COLOR));
                crop4_3.setColorFilter(null);
                crop9_16.setColorFilter(null);
                crop16_9.setColorFilter(null);
                // 3 wide to 4 high gives a portrait frame; a 1200x1600 image already has exactly
                // this ratio.
                cropImageView.setAspectRatio(3, 4);
            }
        }
    };

    private View.OnClickListener mCrop4Listener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (!progress_bar.isShown()) {
                crop1_1.setColorFilter(null);
                crop3_4.setColorFilter(null);
                crop4_3.setColorFilter(ContextCompat.getColor(getActivity(), SELECTOR_COLOR));
                crop9_16.setColorFilter(null);
                crop16_9.setColorFilter(null);
                cropImageView.setAspectRatio(4, 3);
            }
        }
    };

    private View.OnClickListener mCrop9Listener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (!progress_bar.isShown()) {
                crop1_1.setColorFilter(null);
                crop3_4.setColorFilter(null);
                crop4_3.setColorFilter(null);
                crop9_16.setColorFilter(ContextCompat.getColor(getActivity(), SELECTOR_COLOR));
                crop16_9.setColorFilter(null);
                cropImageView.setAspectRatio(9, 16);
            }
        }
    };

    private View.OnClickListener mCrop16Listener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (!progress_bar.isShown()) {
                crop1_1.setColorFilter(null);
                crop3_4.setColorFilter(null);
                crop4_3.setColorFilter(null);
                crop9_16.setColorFilter(null);
                crop16_9.setColorFilter(ContextCompat.getColor(getActivity(), SELECTOR_COLOR));
                cropImageView.setAspectRatio(16, 9);
            }
        }
    };

}
