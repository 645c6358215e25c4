/*
 * Lets the user place an image inside a square frame over a blurred copy of itself, and returns
 * the framed result to the caller. onCreateView decodes the image and hands setup to
 * setWidthHeight. After the first layout pass, that method sizes ll_layout from the bitmap and
 * then calls init to set images, touch handling and buttons. Done snapshots ll_layout and trims
 * it. SaveTask then writes it off the main thread and finishes the activity with RESULT_OK and a
 * "path" extra. Progress bar visibility doubles as the guard against overlapping saves.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ElbeRel.CandySelfieCamera.R;
import com.ElbeRel.CandySelfieCamera.activity.MainActivity;
import com.ElbeRel.CandySelfieCamera.activity.SubActivity;
import com.ElbeRel.CandySelfieCamera.utils.BlurBuilder;
import com.ElbeRel.CandySelfieCamera.utils.MultiTouchListener_squarecrop;
import com.ElbeRel.CandySelfieCamera.utils.Utility;


public class SquareFragment extends Fragment {


    @BindView(R.id.cross)
    ImageView cross;
    @BindView(R.id.done)
    ImageView done;
    @BindView(R.id.display_image_back)
    ImageView display_image_back;
    @BindView(R.id.display_image)
    ImageView display_image;
    @BindView(R.id.ll_layout)
    RelativeLayout ll_layout;
    @BindView(R.id.progress_bar)
    ProgressBar progress_bar;
    /**
     * First the input file path from the arguments; SaveTask overwrites it with the saved output
     * path.
     */
    private String path;
    /**
     * bitmap is the source image; updateBitmap is the snapshot taken when done is tapped.
     */
    private Bitmap bitmap, updateBitmap;
    private Utility utility;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).showAdView();
        } else if (getActivity() instanceof SubActivity) {
            ((SubActivity) getActivity()).showAdView();
        }

        View v = inflater.inflate(R.layout.square_fragment, container, false);
        ButterKnife.bind(this, v);
        utility = new Utility();
        Bundle extras = getArguments();
        // Without arguments path stays null and is still passed to compressImage.
        if (extras != null) {
            path = extras.getString("path");
        }
        bitmap = utility.compressImage(path);
        // Width is used for both coordinates, so the target is square: an 800x600 bitmap gives
        // Point(800, 800).
        setWidthHeight(ll_layout, new Point(bitmap.getWidth(), bitmap.getWidth()));

        return v;
    }


    /**
     * Runs only from the layout callback, so it runs once ll_layout has been resized.
     */
    void init(View view) {

        display_image.setOnTouchListener(new MultiTouchListener_squarecrop());
        display_image.setImageBitmap(bitmap);
        // Radius 10 is passed to BlurBuilder; the blurred copy fills the backdrop behind the
        // movable image.
        Bitmap blur_bitmap = BlurBuilder.blur(getContext(), bitmap, 10);
        display_image_back.setImageBitmap(blur_bitmap);
        cross.setOnClickListener(mCrossListener);
        done.setOnClickListener(mDoneListener);
    }


    private View.OnClickListener mDoneListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            // The bar is visible from onPreExecute until onPostExecute, so taps during a save are
            // ignored.
            if (!progress_bar.isShown()) {
                    // The snapshot and trim happen on the UI thread before the task starts, so the
                    // background step only reads updateBitmap.
                    updateBitmap = utility.getBitmapFromView(ll_layout);
                    updateBitmap = utility.trim(updateBitmap);
                    new SaveTask().execute();

            }
        }
    };

    private View.OnClickListener mCrossListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            getActivity().finish();
        }
    };

    public class SaveTask extends AsyncTask<Void, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progress_bar.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(Void... voids) {
            // The saved path goes into the field rather than the return value; onPostExecute reads
            // path, and savepath is always null.
            path = utility.tempPath(updateBitmap);
            return null;
        }

        @Override
        protected void onPostExecute(String savepath) {
            super.onPostExecute(savepath);
            // If the fragment was detached during the save, getActivity is null and no result is
            // delivered.
            if (getActivity() != null) {
                progress_bar.setVisibility(View.GONE);
                Bundle bundle = new Bundle();
                bundle.putString("path", path);
                // The caller receives the new file path under the same "path" key this fragment
                // reads.
                Intent intent = new Intent();
                intent.putExtras(bundle);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        }
    }

    // Waits for the first layout pass, then sizes the view and sets up the images.
    public void setWidthHeight(final View view, final Point pointBitmap) {

        if (view != null) {
            ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
            // Adding a listener to an observer that is no longer alive throws, so the call is
            // skipped then.
            if (viewTreeObserver.isAlive()) {
                viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {

                        // The listener removes itself so that later layout passes do not resize
                        // again and rerun init. The method name changed at API 16, hence the
                        // version branch.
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
     * Pops the fragment back stack; unlike cross, it does not finish the activity or set a result.
     */
    public void backpressed() {
        getFragmentManager().popBackStack();
    }
}
