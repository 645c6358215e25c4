/*
 * Lets the user flip and rotate a loaded image and returns the result to the hosting activity.
 * onCreateView loads the bitmap from the "path" argument and waits for ll_layout's first layout.
 * That callback records the layout's measured size in pointView, calls updatelayout with the
 * bitmap size and calls init to wire the buttons. Each flip or rotate takes the current bitmap of
 * ll_layout, transforms a mutable copy and shows it in image_view, so edits build on what is
 * already displayed. Done trims a capture of ll_layout, and SaveTask writes it in the background
 * and finishes with the new path as RESULT_OK.
 */
package com.ElbeRel.CandySelfieCamera.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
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
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ElbeRel.CandySelfieCamera.R;
import com.ElbeRel.CandySelfieCamera.activity.MainActivity;
import com.ElbeRel.CandySelfieCamera.activity.SubActivity;
import com.ElbeRel.CandySelfieCamera.utils.Utility;

public class RotateFragment extends Fragment {
    @BindView(R.id.rotate1)
    ImageView rotate1;
    @BindView(R.id.rotate2)
    ImageView rotate2;
    @BindView(R.id.cross)
    ImageView cross;
    @BindView(R.id.done)
    ImageView done;
    @BindView(R.id.image_view)
    ImageView image_view;
    @BindView(R.id.ll_layout)
    RelativeLayout ll_layout;
    @BindView(R.id.filp1)
    ImageView filp1;
    @BindView(R.id.filp2)
    ImageView filp2;
    @BindView(R.id.progress_bar)
    ProgressBar progress_bar;
    private String path;
    /**
     * Decoded in onCreateView; SaveTask recycles it after saving.
     */
    private Bitmap bitmap;
    /**
     * Set only by the done listener; the flip and rotate listeners use local variables of the same
     * name.
     */
    private Bitmap updateBitmap;
    private Utility utility;
    /**
     * Size of ll_layout at its first layout. The rotate listeners pass it to updatelayout together
     * with the rotated bitmap.
     */
    private Point pointView;

    private final int SELECTOR_COLOR = R.color.colorAccent;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).showAdView();
        } else if (getActivity() instanceof SubActivity) {
            ((SubActivity) getActivity()).showAdView();
        }
        View v = inflater.inflate(R.layout.rotate_fragment, container, false);
        ButterKnife.bind(this, v);
        utility = new Utility();

        Bundle extras = getArguments();
        if (extras != null) {
            path = extras.getString("path");
            Log.e("pathshow", path);
        }
        bitmap = utility.compressImage(path);
        // Setup waits for layout, carrying the bitmap's pixel size for updatelayout.
        setWidthHeight(ll_layout, new Point(bitmap.getWidth(), bitmap.getHeight()));
        return v;
    }

    /**
     * Called once after the first layout, so none of the buttons responds before then.
     */
    void init(View view) {
        image_view.setImageBitmap(bitmap);

        cross.setOnClickListener(mCrossListener);
        filp1.setOnClickListener(mFlip1Listener);
        filp2.setOnClickListener(mFlip2Listener);
        rotate1.setOnClickListener(mRotate1Listener);
        rotate2.setOnClickListener(mRotate2Listener);
        done.setOnClickListener(mDoneListener);
    }


    public void setWidthHeight(final View view, final Point pointBitmap) {
        if (view != null) {
            ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
            if (viewTreeObserver.isAlive()) {
                viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        } else {
                            view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        }
                        // Read before updatelayout runs, so it records the size from the first
                        // layout pass and not from after the adjustment.
                        pointView = new Point(view.getWidth(), view.getHeight());
                        utility.updatelayout(view, pointBitmap);
                        init(view);
                    }
                });
            }
        }
    }

    /**
     * Type codes for flipImage; any other value makes it return null.
     */
    private int FLIP_VERTICAL =1;
    private int FLIP_HORIZONTAL =2;
    /**
     * Mirrors src by negating one axis of the scale: vertical uses (1, -1) and horizontal uses
     * (-1, 1). createBitmap applies this to the whole source and returns a new filtered bitmap of
     * the same size.
     */
    public Bitmap flipImage(Bitmap src,int type) {
        // create new matrix object
        Matrix matrix = new Matrix();// if vertical
        if(type == FLIP_VERTICAL){
            matrix.preScale(1.0f, -1.0f);
        }
        // if horizonal
        else if(type == FLIP_HORIZONTAL){
            matrix.preScale(-1.0f, 1.0f);
        } else {
            return null;
        }

        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
    }

    /**
     * Returns a new bitmap rotated by rotationDegree. createBitmap moves the result back into view
     * and swaps the sides for quarter turns, so a 400x300 image rotated by 90 becomes 300x400.
     */
    public Bitmap rotateImage(Bitmap bitmap,int rotationDegree){

        Matrix matrix = new Matrix();
        matrix.postRotate(rotationDegree);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

    }
    public void backpressed() {
        getFragmentManager().popBackStack();
    }

    /**
     * Writes updateBitmap on a worker thread; the new path comes back through the path field, not
     * the String result, which is always null.
     */
    public class SaveTask extends AsyncTask<Void, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progress_bar.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(Void... voids) {
            path = utility.tempPath(updateBitmap);
            return null;
        }

        @Override
        protected void onPostExecute(String savepath) {
            super.onPostExecute(savepath);
            // If the fragment is no longer attached, nothing further is done.
            if (getActivity() != null) {
                progress_bar.setVisibility(View.GONE);
                // Both the loaded source and the captured result are released once the file is
                // written; the view lets go of the source first, as it still shows it when nothing
                // was turned.
                image_view.setImageBitmap(null);
                bitmap.recycle();
                updateBitmap.recycle();
                Bundle bundle = new Bundle();
                bundle.putString("path", path);
                Intent intent = new Intent();
                intent.putExtras(bundle);
                // The caller gets the new file under the key "path", the same key used for the
                // input.
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        }
    }

    private View.OnClickListener mCrossListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            getActivity().finish();
        }
    };
    /**
     * Vertical flip of what ll_layout currently shows. The copy is mutable, and flipImage makes
     * yet another bitmap, which replaces the image_view content.
     */
    private View.OnClickListener mFlip1Listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Bitmap updateBitmap = utility.getBitmapFromView(ll_layout);
            Bitmap copyBitmap = updateBitmap.copy(updateBitmap.getConfig(), true);
            updateBitmap = flipImage(copyBitmap, FLIP_VERTICAL);
            // image_view is moved to x and y of 0 before it shows the capture of the whole layout.
            image_view.setX(0);
            image_view.setY(0);
            image_view.setImageBitmap(updateBitmap);

        }
    };
    private View.OnClickListener mFlip2Listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (progress_bar.isShown()) {
            } else {

                Bitmap updateBitmap = utility.getBitmapFromView(ll_layout);
                Bitmap copyBitmap = updateBitmap.copy(updateBitmap.getConfig(), true);
                // Same steps as the vertical flip, but mirrored left to right.
                updateBitmap = flipImage(copyBitmap, FLIP_HORIZONTAL);
                image_view.setX(0);
                image_view.setY(0);
                image_view.setImageBitmap(updateBitmap);
            }

        }
    };
    private View.OnClickListener mRotate1Listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (progress_bar.isShown()) {
            } else {
                Bitmap updateBitmap = utility.getBitmapFromView(ll_layout);
                Bitmap copyBitmap = updateBitmap.copy(updateBitmap.getConfig(), true);
                // -90 turns counter-clockwise. The rotated bitmap has swapped sides, so
                // updatelayout gets pointView and the new bitmap before the bitmap is shown.
                updateBitmap = rotateImage(copyBitmap, -90);
                utility.updatelayout(pointView, ll_layout, updateBitmap);
                image_view.setImageBitmap(updateBitmap);
            }
        }
    };
    private View.OnClickListener mRotate2Listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (progress_bar.isShown()) {
            } else {
                Bitmap updateBitmap = utility.getBitmapFromView(ll_layout);
                Bitmap copyBitmap = updateBitmap.copy(updateBitmap.getConfig(), true);
                // +90 turns clockwise; otherwise the same as the other rotate button.
                updateBitmap = rotateImage(copyBitmap, 90);
                utility.updatelayout(pointView, ll_layout, updateBitmap);
                image_view.setImageBitmap(updateBitmap);
            }
        }
    };
    private View.OnClickListener mDoneListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Ignored while saving. Otherwise trims a capture of ll_layout with every edit so far
            // and starts SaveTask.
            if (progress_bar.isShown()) {
            } else {
                updateBitmap = utility.getBitmapFromView(ll_layout);
                updateBitmap = utility.trim(updateBitmap);
                new SaveTask().execute();
            }


        }
    };
}
