/*
 * Builds a face-swap preview: the photo named by the "path" argument is scanned for face
 * landmarks, and a soft-edged cut-out of that face is pasted into the face area of a chosen
 * costume image. Landmarks 1 and 11 give a face's width and horizontal centre, and landmarks 6 and
 * 16 give its height and vertical centre. The same measures on the costume's own landmarks decide
 * where the face goes. Choosing a costume runs CostumeTask off the UI thread, and the visible
 * progress bar acts as a busy flag that blocks new costumes and Back. Done saves the last
 * composite and opens the save screen.
 */
package com.ElbeRel.CandySelfieCamera.fragment;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ElbeRel.CandySelfieCamera.R;
import com.ElbeRel.CandySelfieCamera.activity.MainActivity;
import com.ElbeRel.CandySelfieCamera.activity.SubActivity;
import com.ElbeRel.CandySelfieCamera.adapter.ViewPagerAdapter;
import com.ElbeRel.CandySelfieCamera.baseclass.BaseActivity;
import com.ElbeRel.CandySelfieCamera.utils.CustomViewPager;
import com.ElbeRel.CandySelfieCamera.utils.ImageData;
import com.ElbeRel.CandySelfieCamera.utils.SaveUtils;
import com.ElbeRel.CandySelfieCamera.utils.Utility;
import com.lanmetia.ishow.algorithm.Feature;

public class FaceSwapFragment extends Fragment {

    @BindView(R.id.mBack)
    ImageView mBack;
    @BindView(R.id.mDone)
    ImageView mDone;
    @BindView(R.id.addView)
    RelativeLayout addView;
    @BindView(R.id.display_image)
    ImageView mDisplayImage;
    @BindView(R.id.viewpager)
    CustomViewPager viewpager;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.progressbar)
    public ProgressBar progressbar;
    private Utility utility;
    /**
     * Costume image currently chosen; changeCosplay replaces it only while the progress bar is
     * hidden.
     */
    private Bitmap mask_image;
    /**
     * bitmap is the user's photo, loaded once in onCreateView; save_bitmap is the latest
     * composite, set only when a CostumeTask yields a result, and it is what Done saves.
     */
    private Bitmap bitmap, save_bitmap;
    private String path;
    private int w, h = 0;
    /**
     * Landmarks of the photo and of the costume; every reader indexes 0 through 18, so each array
     * must hold at least 19 points. Each CostumeTask rewrites points_frame on its background
     * thread.
     */
    private PointF[] points, points_frame;
    private int position = 0;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).showAdView();
        } else if (getActivity() instanceof SubActivity) {
            ((SubActivity) getActivity()).showAdView();
        }
        View v = inflater.inflate(R.layout.face_swap_fragment, container, false);
        ButterKnife.bind(this, v);
        Bundle bu = getArguments();
        if (bu != null) {
            path = bu.getString("path");
            Log.e("pathshow", path);
        }
        // The photo and its landmarks are needed before anything else, and the rest of setup
        // depends on points being non-empty.
        bitmap = new Utility().compressImage(path);
        points = Feature.detectFace(getActivity(), bitmap, path);
        Feature.detectFaces(getActivity(), bitmap, path);

        // With no face found the user gets a toast and the fragment pops itself off the back
        // stack, leaving the pager and buttons unwired.
        if (points.length > 0) {
            setupViewPager(viewpager);
            tabs.setupWithViewPager(viewpager);
            mBack.setOnClickListener(onBackListener);
            mDone.setOnClickListener(onDoneListener);
        } else {
            Toast.makeText(getActivity(), R.string.no_face_detected, Toast.LENGTH_LONG).show();
            backpressed();
        }

        return v;
    }

    /**
     * Adds seven costume categories, each a ViewPagerFragment with a title and an ImageData
     * resource array, then composes the first Christmas costume so a preview is built straight
     * away.
     */
    private void setupViewPager(final ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        adapter.addFrag(new ViewPagerFragment(), "Christmas", ImageData.christmas);
        adapter.addFrag(new ViewPagerFragment(), "Hairstyle", ImageData.hairstyle);
        adapter.addFrag(new ViewPagerFragment(), "Hot", ImageData.hot);
        adapter.addFrag(new ViewPagerFragment(), "Joker", ImageData.joker);
        adapter.addFrag(new ViewPagerFragment(), "King", ImageData.king);
        adapter.addFrag(new ViewPagerFragment(), "Pilot", ImageData.pilot);
        adapter.addFrag(new ViewPagerFragment(), "Portarit", ImageData.portarit);
        viewPager.setAdapter(adapter);
        changeCosplay(ImageData.christmas[0]);
    }

    private View.OnClickListener onBackListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Ignored while the progress bar shows, that is while a CostumeTask is composing.
            if (!progressbar.isShown()) {
                backpressed();
            }
        }
    };

    private View.OnClickListener onDoneListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Writes the last composite through SaveUtils and passes the resulting path under
            // "path" to SaveFragment in a sub-activity; the cast requires the host to be a
            // BaseActivity.
            path= SaveUtils.saveBitmap(save_bitmap);
            Bundle bu = new Bundle();
            bu.putString("path",path);
            ((BaseActivity)getActivity()).launchSubActivity(SaveFragment.class.getName(),bu);
        }
    };

    /**
     * Copies mask_image to a mutable ARGB_8888 bitmap, takes the face cut-out from getCropFace,
     * scales it to the costume face box with resize and draws it there. For example, costume
     * landmarks centred at (300, 400) with a 201 x 250 box give frame_x = 300 - 100 = 200 (integer
     * halving) and frame_y = 400 - 125 = 275.
     */
    Bitmap drawMaskFrame(Activity context) {

        Bitmap workingBitmap = mask_image.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(workingBitmap);
        int w_ = frameWidth();
        int h_ = frameHeight();
        float frame_x = getMid_X_frame() - (w_ / 2);
        float frame_y = getMid_Y_frame() - (h_ / 2);

        Bitmap masked = getCropFace();

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(Color.WHITE);
        paint.setMaskFilter(new BlurMaskFilter(20, BlurMaskFilter.Blur.NORMAL));
        // resize keeps the cut-out's aspect ratio, so in general only one of w_ and h_ is matched.
        masked = resize(masked, context, w_, h_);
        canvas.drawBitmap(masked, frame_x, frame_y, paint);
        return workingBitmap;
    }

    /**
     * Returns a faceWidth x faceHeight bitmap holding the photo's face, copied from faceMask out
     * of the box of that size centred on the landmark centre. Pixels outside the face outline stay
     * transparent. For example, landmarks 1 and 11 at (100, 250) and (300, 250) give width 200 and
     * centre x 200, so the source box starts at x = 100.
     */
    Bitmap getCropFace() {
        Bitmap cropface = Bitmap.createBitmap(faceWidth(), faceHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(cropface);
        int w = faceWidth();
        int h = faceHeight();
        float face_x = getMid_X() - (w / 2);
        float face_y = getMid_Y() - (h / 2);
        Bitmap masked = faceMask();
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        paint.setMaskFilter(new BlurMaskFilter(20, BlurMaskFilter.Blur.NORMAL));
        paint.setDither(true);
        Rect halfRect = new Rect((int) face_x, (int) face_y, (int) (w + face_x), (int) (h + face_y));
        Rect rect = new Rect(0, 0, w, h);

        canvas.drawBitmap(masked, halfRect, rect, paint);

        return cropface;
    }

    /**
     * Same crop as getCropFace, taken from faceFrameMask with the costume's landmarks and drawn
     * with no paint.
     */
    Bitmap getCropFrame() {
        Bitmap cropframe = Bitmap.createBitmap(frameWidth(), frameHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(cropframe);

        int w = frameWidth();
        int h = frameHeight();
        float face_x = getMid_X_frame() - (w / 2);
        float face_y = getMid_Y_frame() - (h / 2);
        Bitmap masked_frame = faceFrameMask();
        Rect halfRect = new Rect((int) face_x, (int) face_y, (int) (w + face_x), (int) (h + face_y));
        Rect rect = new Rect(0, 0, w, h);
        canvas.drawBitmap(masked_frame, halfRect, rect, null);
        return cropframe;
    }

    /**
     * Returns a costume-sized bitmap holding only the costume pixels inside the closed outline
     * through landmarks 0 to 18. The outline is filled white with a blur of 20, then SRC_IN draws
     * mask_image, keeping its pixels only where the fill has alpha, which gives a feathered edge.
     */
    Bitmap faceFrameMask() {
        Bitmap bitmap2 = Bitmap.createBitmap(mask_image.getWidth(), mask_image.getHeight(), mask_image.getConfig());

        Canvas canvas = new Canvas(bitmap2);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(Color.WHITE);
        paint.setMaskFilter(new BlurMaskFilter(20, BlurMaskFilter.Blur.NORMAL));
        Path path = new Path();
        int i = 0;
        path.moveTo(points_frame[i].x, points_frame[i].y);
        for (i = 1; i < 19; i++) {
            path.lineTo(points_frame[i].x, points_frame[i].y);
        }
        path.lineTo(points_frame[0].x, points_frame[0].y);
        canvas.drawPath(path, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(mask_image, 0, 0, paint);

        return bitmap2;
    }

    /**
     * Photo counterpart of faceFrameMask, with a larger blur radius of 30, so the cut-out face
     * fades more gently at its outline.
     */
    Bitmap faceMask() {
        Bitmap maskbitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
        Canvas canvas = new Canvas(maskbitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(Color.WHITE);
        paint.setMaskFilter(new BlurMaskFilter(30, BlurMaskFilter.Blur.NORMAL));
        Path path = new Path();
        int i = 0;
        path.moveTo(points[i].x, points[i].y);
        for (i = 1; i < 19; i++) {
            path.lineTo(points[i].x, points[i].y);
        }
        path.lineTo(points[0].x, points[0].y);
        canvas.drawPath(path, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, 0, 0, paint);
        return maskbitmap;
    }

    /**
     * Horizontal face centre is the mean x of landmarks 1 and 11; the Y versions use the mean y of
     * landmarks 6 and 16, and the _frame versions repeat this on the costume.
     */
    private float getMid_X() {
        return (points[1].x + points[11].x) / 2;
    }

    private float getMid_X_frame() {
        return (points_frame[1].x + points_frame[11].x) / 2;
    }

    private float getMid_Y() {
        return (points[16].y + points[6].y) / 2;
    }

    private float getMid_Y_frame() {
        return (points_frame[16].y + points_frame[6].y) / 2;
    }

    /**
     * Width and height are straight-line distances between those same landmark pairs, truncated to
     * int; for example, (100, 250) to (300, 250) gives 200.
     */
    private int faceWidth() {
        float face_width = (float) distance(points[1].x, points[1].y, points[11].x, points[11].y);
        return (int) face_width;
    }

    private int frameWidth() {
        float face_width = (float) distance(points_frame[1].x, points_frame[1].y, points_frame[11].x, points_frame[11].y);
        return (int) face_width;
    }

    private int frameHeight() {
        float face_height = (float) distance(points_frame[6].x, points_frame[6].y, points_frame[16].x, points_frame[16].y);
        return (int) face_height;
    }

    private int faceHeight() {
        float face_height = (float) distance(points[6].x, points[6].y, points[16].x, points[16].y);
        return (int) face_height;
    }

    /**
     * Euclidean distance; for example, (0, 0) to (3, 4) gives 5.
     */
    private double distance(double x1, double y1, double x2, double y2) {
        return Math.sqrt(Math.pow((x1 - x2), 2) + Math.pow((y1 - y2), 2));
    }

    /**
     * Scales bitmap toward displayWidth x displayHeight while keeping its aspect ratio. If it is
     * wider than the target, width becomes displayWidth; otherwise, if it is taller, height
     * becomes displayHeight; otherwise it grows to displayWidth. With a 100 x 100 target, 200 x
     * 300 becomes 100 x 150, 50 x 300 becomes 16 x 100, and 80 x 60 becomes 100 x 75. Scaling runs
     * without filtering.
     */
    public Bitmap resize(Bitmap bitmap, Activity context, int displayWidth, int displayHeight) {
        float wd = bitmap.getWidth();
        float he = bitmap.getHeight();
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        float wr = displayWidth;
        float hr = displayHeight;
        float rat1 = wd / he, rat2 = he / wd;
        if (wd > wr) {
            wd = wr;
            he = wd * rat2;
        } else if (he > hr) {
            he = hr;
            wd = he * rat1;
        } else {
            wd = wr;
            he = wd * rat2;
        }
        return Bitmap.createScaledBitmap(bitmap, (int) wd, (int) he, false);
    }

    /**
     * Entry point for picking a costume by drawable resource. It does nothing while the progress
     * bar shows, so mask_image is never swapped while a task composes with it.
     */
    public void changeCosplay(final int cospayRes) {
        if (!progressbar.isShown()) {
            mask_image = BitmapFactory.decodeResource(getActivity().getResources(), cospayRes);
            new CostumeTask().execute();
        }
    }

    public void backpressed() {
        getFragmentManager().popBackStack();
    }

    /**
     * Composes the chosen costume off the UI thread; the progress bar it shows in onPreExecute is
     * the flag that the listeners and changeCosplay check.
     */
    public class CostumeTask extends AsyncTask<Void, Void, Bitmap> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressbar.setVisibility(View.VISIBLE);
        }

        @Override
        protected Bitmap doInBackground(Void... voids) {
            // Costume landmarks go into the shared field that drawMaskFrame and its helpers read.
            // The result is null if no landmarks are found or the fragment is detached.
            points_frame = Feature.detectFace(getActivity(), mask_image, "mask");
            Bitmap bitmap = null;
            if (points_frame.length > 0) {
                if (getActivity() != null) {
                    bitmap = drawMaskFrame(getActivity());
                }
            }
            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // Skips every view update once the fragment is detached. A null result leaves both the
            // preview and save_bitmap as they were.
            if (getActivity() != null) {
                progressbar.setVisibility(View.GONE);
                if (bitmap != null) {
                    save_bitmap = bitmap;
                    mDisplayImage.setImageBitmap(bitmap);
                }
            }
        }
    }
}
