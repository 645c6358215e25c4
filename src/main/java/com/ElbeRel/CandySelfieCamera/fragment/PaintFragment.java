/*
 * Lets the user paint over a loaded image and returns the painted result to the hosting activity.
 * onCreateView loads the bitmap from the "path" argument and waits for ll_layout's first layout
 * pass. That layout callback passes the bitmap size to utility.updatelayout and then calls init,
 * which wires the colour list, the stroke seekbar and the buttons. Colour taps, stroke changes and
 * the eraser toggle all go to drawingview. Done takes a trimmed bitmap of ll_layout, and SaveTask
 * writes it off the main thread, then finishes the activity with the new path as RESULT_OK. While
 * the progress bar shows, taps on reset, eraser, colour and done do nothing.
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
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ElbeRel.CandySelfieCamera.R;
import com.ElbeRel.CandySelfieCamera.activity.MainActivity;
import com.ElbeRel.CandySelfieCamera.activity.SubActivity;
import com.ElbeRel.CandySelfieCamera.adapter.RecycleViewEditor;
import com.ElbeRel.CandySelfieCamera.utils.DrawingView;
import com.ElbeRel.CandySelfieCamera.utils.ImageData;
import com.ElbeRel.CandySelfieCamera.utils.Utility;

/**
 * Holds the loaded bitmap and the brush and eraser state that the click listeners share.
 */
public class PaintFragment extends Fragment {
    @BindView(R.id.progress_bar)
    ProgressBar progress_bar;
    @BindView(R.id.cross)
    ImageView cross;
    @BindView(R.id.done)
    ImageView done;
    @BindView(R.id.image_view)
    ImageView image_view;
    @BindView(R.id.ll_layout)
    RelativeLayout ll_layout;
    @BindView(R.id.drawingview)
    DrawingView drawingview;

    @BindView(R.id.reset)
    LinearLayout reset;
    @BindView(R.id.eraser)
    LinearLayout eraser;
    @BindView(R.id.recyclerView)
    RecyclerView mRecycleView;
    @BindView(R.id.seekbar)
    SeekBar seekbar;
    @BindView(R.id.reset_icon)
    ImageView reset_icon;
    @BindView(R.id.eraser_icon)
    ImageView eraser_icon;
    @BindView(R.id.text_eraser)
    TextView text_eraser;
    @BindView(R.id.text_reset)
    TextView text_reset;

    private RecycleViewEditor recycleViewEditor;
    private LinearLayoutManager llmanager;
    /**
     * Starts as the input path from the arguments; SaveTask overwrites it with the path of the
     * written file, and that value is what gets returned.
     */
    private String path;
    /**
     * Decoded in onCreateView and shown in image_view by init.
     */
    private Bitmap bitmap;
    /**
     * Trimmed result set by the done listener; SaveTask writes it and then recycles it.
     */
    private Bitmap updateBitmap;
    private Utility utility;
    private int width, height;

    private  final int SELECTOR_COLOR = R.color.colorAccent;
    private int[] rainbow;
    /**
     * Brush width, 25 at start; init pushes it into the seekbar and the seekbar keeps it updated.
     */
    private int stroke = 25;
    /**
     * True while in drawing mode, meaning the next eraser tap turns erasing on; false while
     * erasing.
     */
    private boolean isEraser = true;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only these two host activity types are told to show their ad view; any other host gets
        // none.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).showAdView();
        } else if (getActivity() instanceof SubActivity) {
            ((SubActivity) getActivity()).showAdView();
        }
        View v = inflater.inflate(R.layout.paint_fragment, container, false);
        ButterKnife.bind(this, v);
        utility = new Utility();
        rainbow = getResources().getIntArray(R.array.rainbow);

        // With no arguments, path stays null and is still handed to compressImage.
        Bundle extras = getArguments();
        if (extras != null) {
            path = extras.getString("path");
        }
        bitmap = utility.compressImage(path);
        // The views have no size yet, so setup is deferred until layout, carrying the bitmap's
        // pixel size for utility.updatelayout.
        setWidthHeight(ll_layout, new Point(bitmap.getWidth(), bitmap.getHeight()));
        return v;
    }

    /**
     * Runs once, from the layout callback, so bitmap and every bound view already exist when the
     * listeners are attached.
     */
    void init(View view) {

        // Tapped positions are used as indexes into rainbow, so ImageData.colordata and rainbow
        // must have the same order and rainbow must be at least as long.
        recycleViewEditor = new RecycleViewEditor(getActivity(), ImageData.colordata, onItemFilterClick);
        // The progress is set before the seekbar listener is attached, so this first value never
        // reaches drawingview through onProgressChanged.
        seekbar.setProgress(stroke);
        llmanager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        mRecycleView.setLayoutManager(llmanager);
        mRecycleView.setAdapter(recycleViewEditor);
        image_view.setImageBitmap(bitmap);

        reset.setOnClickListener(mResetListener);
        eraser.setOnClickListener(mEraserListener);
        cross.setOnClickListener(mCrossListener);
        done.setOnClickListener(mDoneListener);
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                // Each drag step updates both the stored width and the live brush; dragging to 40
                // sets stroke to 40 and the drawing stroke to 40.
                stroke = progress;
                drawingview.setStroke(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }


    /**
     * Writes updateBitmap on a worker thread. The saved path comes back through the path field;
     * the String result is always null.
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
                // Recycled only after doInBackground has finished writing it.
                updateBitmap.recycle();
                Bundle bundle = new Bundle();
                bundle.putString("path", path);
                Intent intent = new Intent();
                intent.putExtras(bundle);
                // The caller gets the new file under the key "path", the same key this fragment
                // reads its input from.
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        }
    }


    /**
     * Adds a one-shot global layout listener. It removes itself on the first call, so updatelayout
     * and init run once, not on every later layout pass.
     */
    public void setWidthHeight(final View view, final Point pointBitmap) {
        if (view != null) {
            ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
            if (viewTreeObserver.isAlive()) {
                viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // removeOnGlobalLayoutListener exists from API 16; older versions only
                        // have the older spelling.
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
     * Pops the fragment back stack instead of finishing the activity the way the cross button
     * does.
     */
    public void backpressed() {
        getFragmentManager().popBackStack();
    }

    private View.OnClickListener mCrossListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Closes the activity without setting a result here.
            getActivity().finish();
        }
    };

    private View.OnClickListener mResetListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (progress_bar.isShown()) {
            } else {


                // Reset clears every stroke and returns to drawing mode, restoring the normal text
                // colour on both the reset and eraser controls.
                reset_icon.setColorFilter(null);
                text_reset.setTextColor(getResources().getColor(R.color.textcolor));
                eraser_icon.setColorFilter(null);
                text_eraser.setTextColor(getResources().getColor(R.color.textcolor));
                drawingview.clearCanvas();
                drawingview.setDisableErase(getActivity());
                isEraser = true;

            }
        }
    };
    private View.OnClickListener mEraserListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (progress_bar.isShown()) {
            } else {
                // The first tap turns erasing on and tints the eraser in the accent colour; the
                // next tap returns to drawing with plain colours.
                if (isEraser) {

                    reset_icon.setColorFilter(null);
                    text_reset.setTextColor(getResources().getColor(R.color.textcolor));
                    eraser_icon.setColorFilter(ContextCompat.getColor(getActivity(), R.color.colorAccent));
                    text_eraser.setTextColor(getResources().getColor(R.color.colorAccent));
                    drawingview.setEraseMode();
                    isEraser = false;
                } else {

                    reset_icon.setColorFilter(null);
                    text_reset.setTextColor(getResources().getColor(R.color.textcolor));
                    eraser_icon.setColorFilter(null);
                    text_eraser.setTextColor(getResources().getColor(R.color.textcolor));
                    drawingview.setDisableErase(getActivity());
                    isEraser = true;
                }
            }

        }
    };
    private View.OnClickListener onItemFilterClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (progress_bar.isShown()) {
            } else {
                // Each colour item's tag holds its adapter position. Tapping the item tagged 3
                // marks it selected, redraws the list so the highlight moves, and sets the brush
                // colour to rainbow[3].
                int position = (int) view.getTag();
                RecycleViewEditor adapter = (RecycleViewEditor) mRecycleView.getAdapter();
                adapter.selected_position = position;
                adapter.notifyDataSetChanged();
                drawingview.setChangeColor(rainbow[adapter.selected_position]);
            }
        }
    };
    private View.OnClickListener mDoneListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (progress_bar.isShown()) {
            } else {
                // Takes utility's bitmap of the whole ll_layout and trims it; SaveTask then shows
                // the progress bar, which blocks further taps until it finishes.
                updateBitmap = utility.getBitmapFromView(ll_layout);
                updateBitmap = utility.trim(updateBitmap);
                new SaveTask().execute();
            }
        }
    };

}
