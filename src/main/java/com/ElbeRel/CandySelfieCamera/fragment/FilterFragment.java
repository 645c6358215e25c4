/*
 * Lets the user apply a GPU image filter to a photo and returns the filtered copy to the calling
 * activity. The photo named by the "path" argument is loaded, and only after the first layout pass
 * is its container sized to the photo and the list, GL view, slider and buttons set up. Tapping a
 * list item applies the matching entry of MainActivity.EFFECT_CONFIGS, and the slider sets how
 * strongly it applies. Done reads the rendered bitmap back from the GL view, SaveTask writes it to
 * a temporary file, and the activity finishes with RESULT_OK and that file's path under "path".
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
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ElbeRel.CandySelfieCamera.R;
import com.ElbeRel.CandySelfieCamera.activity.MainActivity;
import com.ElbeRel.CandySelfieCamera.activity.SubActivity;
import com.ElbeRel.CandySelfieCamera.adapter.RecycleViewEditor;
import com.ElbeRel.CandySelfieCamera.utils.ImageData;
import com.ElbeRel.CandySelfieCamera.utils.Utility;

import org.wysaid.view.ImageGLSurfaceView;

public class FilterFragment extends Fragment {

    @BindView(R.id.cross)
    ImageView cross;
    @BindView(R.id.done)
    ImageView done;
    @BindView(R.id.mainImageView)
    ImageGLSurfaceView _imageView;
    /**
     * Filter config last applied; only the list's click handler sets it.
     */
    private String _currentConfig;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    private RecycleViewEditor recycleViewEditor;
    private String path;
    @BindView(R.id.ll_layout)
    RelativeLayout ll_layout;
    private Utility utility;
    /**
     * Holds the loaded photo until Done's callback replaces it with the filtered result, which is
     * recycled once saved.
     */
    private Bitmap bitmap;
    @BindView(R.id.progress_bar)
    ProgressBar progress_bar;
    @BindView(R.id.seekbar)SeekBar seekbar;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).showAdView();
        } else if (getActivity() instanceof SubActivity) {
            ((SubActivity) getActivity()).showAdView();
        }
        View v = inflater.inflate(R.layout.filter_fragment, container, false);
        ButterKnife.bind(this, v);
        utility = new Utility();
        Bundle bu = getArguments();
        if (bu != null) {
            path = bu.getString("path");
        }
        // The container isn't laid out yet, so setWidthHeight defers both its sizing and init
        // until the first layout pass.
        bitmap = utility.compressImage(path);
        setWidthHeight(ll_layout, new Point(bitmap.getWidth(), bitmap.getHeight()));
        return v;
    }

    /**
     * Runs once from the layout listener. The photo reaches the GL view only inside its
     * surface-created callback, that is, once the GL surface exists.
     */
    void init(View view) {
        recycleViewEditor = new RecycleViewEditor(getActivity(), ImageData.filterdata, onItemFilterClick);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recycleview.setLayoutManager(linearLayoutManager);
        recycleview.setAdapter(recycleViewEditor);

        _imageView.setSurfaceCreatedCallback(new ImageGLSurfaceView.OnSurfaceCreatedCallback() {
            @Override
            public void surfaceCreated() {
                _imageView.setDisplayMode(ImageGLSurfaceView.DisplayMode.DISPLAY_ASPECT_FILL);
                _imageView.setImageBitmap(bitmap);

            }
        });

        // Set before the listener is attached, so the slider starts at 100 without firing a
        // callback.
        seekbar.setProgress(100);
        cross.setOnClickListener(mCrossListener);
        done.setOnClickListener(mDoneListener);
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Progress is divided by 100, so 75 gives intensity 0.75.
                float value= (float) i/100;
               _imageView.setFilterIntensity(value);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

    }

    private View.OnClickListener mCrossListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Finishes without setting a result, so the caller receives the default
            // RESULT_CANCELED.
            getActivity().finish();
        }
    };

    private View.OnClickListener mDoneListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!progress_bar.isShown()) {
                // Shown at once, so a second tap before the result comes back starts no second save.
                progress_bar.setVisibility(View.VISIBLE);
                // The rendered bitmap comes back through a callback, and AsyncTask must be started
                // on the UI thread, so the task is launched through runOnUiThread.
                _imageView.getResultBitmap(new ImageGLSurfaceView.QueryResultBitmapCallback() {
                    @Override
                    public void get(Bitmap bmp) {
                        bitmap = bmp;
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                new SaveTask().execute();
                            }
                        });
                    }
                });
            }
        }
    };


    /**
     * Writes the filtered bitmap to a temporary file off the UI thread, then returns its path to
     * the caller and closes.
     */
    public class SaveTask extends AsyncTask<Void, Void, String> {

        public SaveTask() {
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progress_bar.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(Void... voids) {
            // The new path travels through the path field; the task's own result is always null.
            path = utility.tempPath(bitmap);
            return null;
        }

        @Override
        protected void onPostExecute(String savepath) {
            super.onPostExecute(savepath);
            if (getActivity() != null) {
                progress_bar.setVisibility(View.GONE);
                // Recycled right after writing, so nothing may draw this bitmap afterwards.
                bitmap.recycle();
                Bundle bu = new Bundle();
                bu.putString("path", path);
                Intent intent = new Intent();
                intent.putExtras(bu);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        }
    }

    /**
     * Each item view carries its list index as its tag, and that index picks both the highlighted
     * row and the config. The slider is reset to 100 first so each new filter starts at full
     * strength, and taps are ignored while a save is running.
     */
    private View.OnClickListener onItemFilterClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (!progress_bar.isShown()) {
                seekbar.setProgress(100);
                int position = (int) view.getTag();
                RecycleViewEditor photoEditor = (RecycleViewEditor) recycleview.getAdapter();
                photoEditor.selected_position = position;
                photoEditor.notifyDataSetChanged();
                _currentConfig = MainActivity.EFFECT_CONFIGS[position];
                _imageView.setFilterWithConfig(_currentConfig);
            }
        }
    };

    /**
     * Waits for the view's next global layout, then removes the listener so its body runs only
     * once even though layout events repeat. It then sizes the view to point through Utility and
     * calls init. Below API 16 the older removal method is used.
     */
    public void setWidthHeight(final View view, final Point point) {
        if (view != null) {
            final ViewTreeObserver observer = view.getViewTreeObserver();
            if (observer.isAlive()) {
                observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    public void onGlobalLayout() {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        } else {
                            view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        }
                        utility.updatelayout(view, point);
                        init(view);
                    }
                });
            }
        }
    }

    /**
     * Pops this fragment off the host's back stack.
     */
    public void backpressed() {
        getFragmentManager().popBackStack();
    }

}
