/*
 * Shows the image whose path arrives in the fragment arguments and lets the user place stickers
 * over it before saving the result. onCreateView decodes the bitmap through Utility.compressImage
 * and defers work to setWidthHeight, whose one-shot global layout listener sizes ll_layout to the
 * bitmap and only then runs init to wire listeners and the pager adapter. Category buttons open
 * the ViewPager at a fixed page; when the adapter reports a converted bitmap, addStickerView puts
 * a new StickerView over the image and makes it the one in edit mode. Done renders ll_layout to a
 * bitmap, trims it, and SaveTask writes it off the UI thread and returns the new path to the host
 * activity as RESULT_OK.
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
import android.support.v4.view.ViewPager;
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
import com.ElbeRel.CandySelfieCamera.adapter.CustomPagerAdapter;
import com.ElbeRel.CandySelfieCamera.utils.BubbleTextView;
import com.ElbeRel.CandySelfieCamera.utils.OnBitmapConvertedListener;
import com.ElbeRel.CandySelfieCamera.utils.StickerView;
import com.ElbeRel.CandySelfieCamera.utils.Utility;

import java.util.ArrayList;

public class StampFragment extends Fragment {
    @BindView(R.id.cross)
    ImageView cross;
    @BindView(R.id.done)
    ImageView done;
    @BindView(R.id.image_view)
    ImageView image_view;
    @BindView(R.id.cat_1)
    ImageView cat_1;
    @BindView(R.id.cat_2)
    ImageView cat_2;
    @BindView(R.id.cat_3)
    ImageView cat_3;
    @BindView(R.id.cat_4)
    ImageView cat_4;
    @BindView(R.id.cat_5)
    ImageView cat_5;
    @BindView(R.id.cat_6)
    ImageView cat_6;
    @BindView(R.id.cat_7)
    ImageView cat_7;
    @BindView(R.id.cat_8)
    ImageView cat_8;
    @BindView(R.id.cat_9)
    ImageView cat_9;
    @BindView(R.id.cat_10)
    ImageView cat_10;
    @BindView(R.id.cat_11)
    ImageView cat_11;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.ll_layout)
    RelativeLayout ll_layout;
    @BindView(R.id.progress_bar)
    ProgressBar progress_bar;
    /**
     * Both this field and the pager's adapter are set in init, and the adapter is given categary.
     */
    private CustomPagerAdapter mCustomPagerAdapter;
    /**
     * Checked for null before each setInEdit(false), so it can stay null without breaking hideBg,
     * onEdit or setCurrentEdit.
     */
    private BubbleTextView mCurrentEditTextView;
    /**
     * The single sticker in edit mode; hideBg, onEdit and setCurrentEdit all turn it off before
     * replacing it.
     */
    private StickerView mCurrentView;
    private ArrayList<String> categary = new ArrayList<String>();
    private Utility utility;
    private Bitmap bitmap, updateBitmap;
    /**
     * Stacking list of stickers added by addStickerView; onTop reorders it and onDeleteClick
     * removes from it.
     */
    private ArrayList<View> mViews;
    private int positionView;
    /**
     * The sticker hideBg switches to; addStickerView uses its own local of the same name.
     */
    private StickerView stickerView;
    /**
     * Holds the input path from the arguments until SaveTask overwrites it with the saved file's
     * path.
     */
    private String path;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The ad view is shown only when the host is MainActivity or SubActivity; any other host
        // shows none.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).showAdView();
        } else if (getActivity() instanceof SubActivity) {
            ((SubActivity) getActivity()).showAdView();
        }
        View v = inflater.inflate(R.layout.stamp_fragment, container, false);
        ButterKnife.bind(this, v);
        utility = new Utility();
        // Resets the shared static pager position to the first page for each new view;
        // onPageSelected updates it later.
        Utility.viewPagerposition = 0;
        Bundle extras = getArguments();
        if (extras != null) {
            path = extras.getString("path");
            Log.e("pathshow", path);
        }
        // The bitmap is decoded here, before layout, so its width and height are known when
        // setWidthHeight needs them.
        bitmap = utility.compressImage(path);
        // Sizing and init wait for the first global layout, when ll_layout has real dimensions to
        // adjust.
        setWidthHeight(ll_layout, new Point(bitmap.getWidth(), bitmap.getHeight()));
        return v;
    }

    /**
     * Runs once, from the layout listener, after ll_layout is sized; every listener and the
     * adapter are attached here, so clicks before that do nothing.
     */
    void init(View view) {
        mCustomPagerAdapter = new CustomPagerAdapter(getActivity(), categary);
        stickerView = new StickerView(getActivity());
        mCurrentView = new StickerView(getActivity());
        mViews = new ArrayList<View>();
        image_view.setImageBitmap(bitmap);
        cross.setOnClickListener(mCrossListener);
        done.setOnClickListener(mDoneListener);
        mViewPager.setAdapter(mCustomPagerAdapter);
        cat_1.setOnClickListener(mCat_1Listener);
        cat_2.setOnClickListener(mCat_2Listener);
        cat_3.setOnClickListener(mCat_3Listener);
        cat_4.setOnClickListener(mCat_4Listener);
        cat_5.setOnClickListener(mCat_5Listener);
        cat_6.setOnClickListener(mCat_6Listener);
        cat_7.setOnClickListener(mCat_7Listener);
        cat_8.setOnClickListener(mCat_8Listener);
        cat_9.setOnClickListener(mCat_9Listener);
        cat_10.setOnClickListener(mCat_10Listener);
        cat_11.setOnClickListener(mCat_11Listener);
        // A tap on the container outside a sticker calls hideBg, which moves edit mode off the
        // added stickers.
        ll_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideBg();
            }
        });
        mCustomPagerAdapter = new CustomPagerAdapter(getActivity(), categary);
        stickerView = new StickerView(getActivity());
        mCurrentView = new StickerView(getActivity());
        mViews = new ArrayList<View>();
        mViewPager.setAdapter(mCustomPagerAdapter);
        // When the adapter turns a chosen item into a bitmap, it becomes a new sticker and the
        // pager is hidden so the image shows again.
        mCustomPagerAdapter.onBitmapConvertedListener = new OnBitmapConvertedListener() {
            @Override
            public void resultBitmap(Bitmap bitmap) {
                addStickerView(bitmap);
                mViewPager.setVisibility(View.GONE);
            }
        };

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                Utility.viewPagerposition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private View.OnClickListener mCrossListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Finishes without setResult, so the caller receives Android's default
            // RESULT_CANCELED.
            getActivity().finish();
        }
    };

    /**
     * cat_N opens the pager at page N-1, so cat_1 shows page 0 and cat_11 shows page 10; every one
     * is ignored while the progress bar is visible, which is while SaveTask runs.
     */
    private View.OnClickListener mCat_1Listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!progress_bar.isShown()) {
                mViewPager.setVisibility(View.VISIBLE);
                mViewPager.setCurrentItem(0);
            }
        }
    };
    private View.OnClickListener mCat_2Listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!progress_bar.isShown()) {
                mViewPager.setVisibility(View.VISIBLE);
                mViewPager.setCurrentItem(1);
            }
        }
    };
    private View.OnClickListener mCat_3Listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!progress_bar.isShown()) {
                mViewPager.setVisibility(View.VISIBLE);
                mViewPager.setCurrentItem(2);
            }
        }
    };
    private View.OnClickListener mCat_4Listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!progress_bar.isShown()) {
                mViewPager.setVisibility(View.VISIBLE);
                mViewPager.setCurrentItem(3);
            }
        }
    };
    private View.OnClickListener mCat_5Listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!progress_bar.isShown()) {
                mViewPager.setVisibility(View.VISIBLE);
                mViewPager.setCurrentItem(4);
            }
        }
    };
    private View.OnClickListener mCat_6Listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!progress_bar.isShown()) {
                mViewPager.setVisibility(View.VISIBLE);
                mViewPager.setCurrentItem(5);
            }
        }
    };
    private View.OnClickListener mCat_7Listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!progress_bar.isShown()) {
                mViewPager.setVisibility(View.VISIBLE);
                mViewPager.setCurrentItem(6);
            }
        }
    };
    private View.OnClickListener mCat_8Listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!progress_bar.isShown()) {
                mViewPager.setVisibility(View.VISIBLE);
                mViewPager.setCurrentItem(7);
            }
        }
    };
    private View.OnClickListener mCat_9Listener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (!progress_bar.isShown()) {
                mViewPager.setVisibility(View.VISIBLE);
                mViewPager.setCurrentItem(8);
            }
        }
    };
    private View.OnClickListener mCat_10Listener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (!progress_bar.isShown()) {
                mViewPager.setVisibility(View.VISIBLE);
                mViewPager.setCurrentItem(9);
            }
        }
    };
    private View.OnClickListener mCat_11Listener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (!progress_bar.isShown()) {
                mViewPager.setVisibility(View.VISIBLE);
                mViewPager.setCurrentItem(10);
            }
        }
    };

    /**
     * Called from a container tap and before capture; afterward mCurrentView is the stickerView
     * field in edit mode, and no sticker from addStickerView is.
     */
    void hideBg() {
        if (mCurrentEditTextView != null) {
            mCurrentEditTextView.setInEdit(false);
        }
        mCurrentView.setInEdit(false);
        mCurrentView = stickerView;
        mCurrentView.setInEdit(true);
    }


    /**
     * If the view is null or its observer is no longer alive, no listener is added and init never
     * runs.
     */
    public void setWidthHeight(final View view, final Point pointBitmap) {
        if (view != null) {
            ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
            if (viewTreeObserver.isAlive()) {
                viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @SuppressWarnings("deprecation")
                    @Override
                    public void onGlobalLayout() {
                        // Global layout fires on every layout pass, so the listener removes itself
                        // first to run once; the method name changed at API 16, hence the two
                        // branches.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        } else {
                            view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        }
                        // The container is resized to the bitmap's dimensions before init attaches
                        // anything to it.
                        utility.updatelayout(view, pointBitmap);
                        init(view);
                    }
                });
            }
        }
    }

    /**
     * Each bitmap gets its own StickerView, whose listener callbacks close over that instance.
     */
    public void addStickerView(final Bitmap bitmapS) {
        // Shadows the stickerView field, so delete, edit and top callbacks act on this new sticker
        // only.
        final StickerView stickerView = new StickerView(getActivity());
        stickerView.setBitmap(bitmapS);
        stickerView.setOperationListener(new StickerView.OperationListener() {
            @Override
            public void onDeleteClick() {
                // Removing from both mViews and ll_layout keeps the stacking list and the drawn
                // children in step.
                mViews.remove(stickerView);
                ll_layout.removeView(stickerView);
            }

            @Override
            public void onEdit(StickerView stickerView) {
                // Same hand-off as hideBg, but edit mode goes to the tapped sticker rather than
                // the stickerView field.
                if (mCurrentEditTextView != null) {
                    mCurrentEditTextView.setInEdit(false);
                }
                mCurrentView.setInEdit(false);
                mCurrentView = stickerView;
                mCurrentView.setInEdit(true);
            }

            @Override
            public void onTop(StickerView stickerView) {
                // Only mViews is reordered here; the child order in ll_layout is unchanged. With
                // [A,B,C] and A tapped: remove gives [B,C], adding at the end gives [B,C,A].
                positionView = mViews.indexOf(stickerView);
                // A sticker already last in mViews is left where it is.
                if (positionView == mViews.size() - 1) {
                } else {
                    StickerView stickerTemp = (StickerView) mViews.remove(positionView);
                    mViews.add(stickerTemp);
                }
            }
        });
        // MATCH_PARENT makes each sticker overlay the whole container, so its drawing area is the
        // full image.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        ll_layout.addView(stickerView, lp);
        mViews.add(stickerView);
        // A newly added sticker always starts in edit mode, taking it from whichever view held it.
        setCurrentEdit(stickerView);
    }

    /**
     * Unlike hideBg, this null-checks mCurrentView before clearing its edit mode.
     */
    private void setCurrentEdit(StickerView tv) {
        if (mCurrentView != null) {
            mCurrentView.setInEdit(false);
        }
        if (mCurrentEditTextView != null) {
            mCurrentEditTextView.setInEdit(false);
        }
        mCurrentView = tv;
        tv.setInEdit(true);
    }

    private View.OnClickListener mDoneListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Ignored while a save is running, so repeated taps cannot start a second SaveTask.
            if (!progress_bar.isShown()) {
                // Edit mode is cleared first so no added sticker is still in edit mode when the
                // container is drawn.
                hideBg();
                // The capture of ll_layout includes the image and every sticker; trim's result
                // replaces it in updateBitmap.
                updateBitmap = utility.getBitmapFromView(ll_layout);
                updateBitmap = utility.trim(updateBitmap);
                new SaveTask().execute();
            }
        }
    };


    /**
     * Runs the file write on a background thread; the progress bar it shows also blocks category
     * and done clicks.
     */
    public class SaveTask extends AsyncTask<Void, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progress_bar.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(Void... params) {
            // The saved path goes into the field rather than the return value, so onPostExecute's
            // savepath is always null and the field is read instead.
            path = utility.tempPath(updateBitmap);
            return null;
        }

        @Override
        protected void onPostExecute(String savepath) {
            super.onPostExecute(savepath);
            // The result is delivered only while the fragment is still attached to an activity.
            if (getActivity() != null) {
                progress_bar.setVisibility(View.GONE);
                updateBitmap.recycle();
                Bundle bundle = new Bundle();
                // The result uses the same "path" key the fragment reads from its arguments.
                bundle.putString("path", path);
                Intent intent = new Intent();
                intent.putExtras(bundle);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        }
    }

    /**
     * Pops the fragment manager's back stack, returning to the previous fragment state.
     */
    public void backpressed() {
        getFragmentManager().popBackStack();
    }
}
