/*
 * Drives a live camera preview through one onClick switch that handles toggles and panels.
 * updateConfig joins the chosen filter position and the blur, beauty and vignette flags into a
 * single config string for the preview, and the seek bar scales the filter's intensity. A shutter
 * tap runs countDown on the handler, which steps once a second until takeShot delivers a bitmap.
 * saveAndOpen then draws in the sticker, saves the result and opens the editor or face swap,
 * depending on faceSwap. onDestroyView cancels pending steps and returns every setting to its
 * default, so a rebuilt view starts from scratch.
 */
package com.ElbeRel.CandySelfieCamera.fragment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ElbeRel.CandySelfieCamera.Manifest;
import com.ElbeRel.CandySelfieCamera.R;
import com.ElbeRel.CandySelfieCamera.activity.MainActivity;
import com.ElbeRel.CandySelfieCamera.adapter.CustomPagerAdapter;
import com.ElbeRel.CandySelfieCamera.adapter.RecycleViewEditor;
import com.ElbeRel.CandySelfieCamera.utils.EffectsButton;
import com.ElbeRel.CandySelfieCamera.utils.ImageData;
import com.ElbeRel.CandySelfieCamera.utils.OnBitmapConvertedListener;
import com.ElbeRel.CandySelfieCamera.utils.SaveUtils;

import org.wysaid.view.CameraGLSurfaceView;

import java.util.ArrayList;

/**
 * The camera screen: a live preview with a filter, blur, beauty and vignette rules and a sticker
 * over it, flash, front or back camera and a timer. The picture taken opens the editor, or the face
 * swap in face-swap mode; the gallery buttons pick pictures as the start screen does.
 */
public class CameraFragment extends Fragment {
    RelativeLayout glviewFrameLayout;
    RelativeLayout cameraSettingsFrag;
    LinearLayout mFilterView;
    EffectsButton btn_camera_timer;
    EffectsButton btn_camera_timer3;
    EffectsButton btn_camera_timer5;
    TextView tv_camera_timer;
    EffectsButton btn_camera_flash;
    EffectsButton btn_switch_camera;
    EffectsButton btn_back;
    EffectsButton btn_camera_blur;
    ImageView btn_sticker;
    EffectsButton btn_camera_beauty;
    ImageView btn_switch_filter;
    EffectsButton btn_camera_vingnetee;
    ImageView btn_face_swap;
    RecyclerView recycleview;
    LinearLayout mFilterLayout;
    ImageView btn_camera_closesticker;
    LinearLayout mStickerLayout;
    ImageView btn_camera_closefilter;
    ImageView recordButton;
    LinearLayout take;
    EffectsButton btn_camera_collage;
    ImageView btn_gallery;
    EffectsButton btn_camera_setting;
    SeekBar seekBar;
    CameraGLSurfaceView mCameraView;
    /**
     * The ids of cat_1 to cat_11 map, in order, to sticker pager pages 0 to 10 in onClick's
     * default branch.
     */
    ImageView cat_1;
    ImageView cat_2;
    ImageView cat_3;
    ImageView cat_4;
    ImageView cat_5;
    ImageView cat_6;
    ImageView cat_7;
    ImageView cat_8;
    ImageView cat_9;
    ImageView cat_10;
    ImageView cat_11;
    ViewPager mViewPager;
    TextView textview;
    LinearLayout take_face_swap;
    ImageView btn_takePicture_face_swap;
    ImageView btn_gallery_swap;

    /**
     * Rules appended to the filter config by updateConfig while their flag is on.
     */
    private static final String BLUR = "@blur lerp 0.5";
    private static final String BEAUTY = "@beautify bilateral 100 3.5 2";
    private static final String VIGNETTE = "@vignette 0.1 0.9";
    /**
     * The camera's filter config: the chosen filter plus the rules switched on.
     */
    String config = "";
    /**
     * Index into MainActivity.EFFECT_CONFIGS, set by onItemFilterClick.
     */
    private int filterPosition = 0;
    /**
     * counting is true from a shutter tap until the picture is delivered.
     */
    private boolean blur, beauty, vignette, flash, faceSwap, counting;
    /**
     * Seconds the timer waits before a picture is taken.
     */
    private int timer = 0;
    private ImageView stickerView;
    /**
     * Bound to the looper of the thread that creates the fragment; it runs the one-second
     * countdown steps.
     */
    private final Handler handler = new Handler();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.camera_fragment, container, false);
        // Must run before anything below touches the view fields.
        ButterKnife.bind(this, v);
        // The buttons the binding leaves alone share onClick with take and the sticker categories.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CameraFragment.this.onClick(view);
            }
        };
        // setOnClickListener is called on each listed view, so none may be null here; every one of
        // them reaches the single onClick switch.
        for (View button : new View[]{btn_back, btn_camera_setting, btn_camera_timer, btn_camera_timer3, btn_camera_timer5,
                btn_camera_flash, btn_switch_camera, btn_camera_blur, btn_camera_beauty, btn_camera_vingnetee, btn_sticker,
                btn_switch_filter, btn_face_swap, btn_gallery, btn_camera_collage, btn_camera_closefilter,
                btn_camera_closesticker, btn_takePicture_face_swap, btn_gallery_swap}) {
            button.setOnClickListener(listener);
        }

        recycleview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // Filter item clicks go to onItemFilterClick, which reads the position tag.
        recycleview.setAdapter(new RecycleViewEditor(getActivity(), ImageData.filterdata, onItemFilterClick));
        // This is set before the listener is attached, so it moves the thumb to full without
        // calling setFilterIntensity.
        seekBar.setProgress(100);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Progress is divided by 100, so 40 gives 0.4 and 100 gives 1.0.
                mCameraView.setFilterIntensity((float) i / 100);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // The chosen sticker lies over the whole preview, so it maps onto the picture by scaling.
        stickerView = new ImageView(getActivity());
        // Added as the last child of glviewFrameLayout, so it is drawn over the children added
        // before it.
        glviewFrameLayout.addView(stickerView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        CustomPagerAdapter adapter = new CustomPagerAdapter(getActivity(), new ArrayList<String>());
        // Picking a sticker replaces any earlier one and closes the sticker panel, returning to
        // the bottom bar.
        adapter.onBitmapConvertedListener = new OnBitmapConvertedListener() {
            @Override
            public void resultBitmap(Bitmap bitmap) {
                stickerView.setImageBitmap(bitmap);
                showPanel(null);
            }
        };
        mViewPager.setAdapter(adapter);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops any queued countdown step, so none runs against views of the destroyed layout or
        // takes a shot after leaving.
        handler.removeCallbacksAndMessages(null);
        // The views come back fresh from the layout, so the settings start over with them.
        filterPosition = timer = 0;
        blur = beauty = vignette = flash = faceSwap = counting = false;
        config = "";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Picks started here with HomeFragment.pick deliver their result to this fragment, which
        // passes it on unchanged.
        HomeFragment.picked(this, requestCode, resultCode, data);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.take:
            case R.id.btn_takePicture_face_swap:
                // counting blocks further shutter taps until takePictureOK clears it, so only one
                // countdown runs at a time.
                if (!counting) {
                    counting = true;
                    countDown(timer);
                }
                break;
            case R.id.btn_back:
                getFragmentManager().popBackStack();
                break;
            case R.id.btn_camera_setting:
                // Toggles the panel: VISIBLE becomes GONE, and anything else becomes VISIBLE.
                cameraSettingsFrag.setVisibility(cameraSettingsFrag.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.btn_camera_timer:
                showTimers(View.VISIBLE);
                break;
            case R.id.btn_camera_timer3:
            case R.id.btn_camera_timer5:
                int seconds = view == btn_camera_timer3 ? 3 : 5;
                // Tapping the active duration turns the timer off, and tapping the other one
                // switches to it. With timer 3, tapping 3 gives 0 and tapping 5 gives 5. The main
                // timer button stays selected while any duration is set.
                timer = timer == seconds ? 0 : seconds;
                btn_camera_timer3.setSelected(timer == 3);
                btn_camera_timer5.setSelected(timer == 5);
                btn_camera_timer.setSelected(timer > 0);
                showTimers(View.GONE);
                break;
            case R.id.btn_camera_flash:
                // flash flips only when the permission check passes and setFlashLightMode reports
                // success, so the button follows the mode that was actually applied.
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.FLASHLIGHT) == PackageManager.PERMISSION_GRANTED
                        && mCameraView.setFlashLightMode(flash ? Camera.Parameters.FLASH_MODE_OFF : Camera.Parameters.FLASH_MODE_TORCH)) {
                    flash = !flash;
                    btn_camera_flash.setSelected(flash);
                }
                break;
            case R.id.btn_switch_camera:
                // After the switch, flash and its button go back to off, so the next flash tap
                // asks for the torch.
                mCameraView.switchCamera();
                flash = false;
                btn_camera_flash.setSelected(false);
                break;
            case R.id.btn_camera_blur:
                blur = !blur;
                btn_camera_blur.setSelected(blur);
                updateConfig();
                break;
            case R.id.btn_camera_beauty:
                beauty = !beauty;
                btn_camera_beauty.setSelected(beauty);
                updateConfig();
                break;
            case R.id.btn_camera_vingnetee:
                vignette = !vignette;
                btn_camera_vingnetee.setSelected(vignette);
                updateConfig();
                break;
            case R.id.btn_switch_filter:
                showPanel(mFilterLayout);
                break;
            case R.id.btn_sticker:
                showPanel(mStickerLayout);
                break;
            case R.id.btn_camera_closefilter:
            case R.id.btn_camera_closesticker:
                showPanel(null);
                break;
            case R.id.btn_face_swap:
                // Swaps which shutter bar is shown. Both shutter ids run the same countdown, and
                // faceSwap later decides whether saveAndOpen opens FaceSwapFragment or
                // EditorFragment.
                faceSwap = !faceSwap;
                take.setVisibility(faceSwap ? View.GONE : View.VISIBLE);
                take_face_swap.setVisibility(faceSwap ? View.VISIBLE : View.GONE);
                break;
            case R.id.btn_gallery:
                // Each gallery button starts a pick with its own request code, and picked later
                // routes the result by that code.
                HomeFragment.pick(this, HomeFragment.PICK_EDITOR);
                break;
            case R.id.btn_camera_collage:
                HomeFragment.pick(this, HomeFragment.PICK_COLLAGE);
                break;
            case R.id.btn_gallery_swap:
                HomeFragment.pick(this, HomeFragment.PICK_FACE_SWAP);
                break;
            default:
                // cat_1 to cat_11 turn the sticker pager to their page.
                int[] cats = {R.id.cat_1, R.id.cat_2, R.id.cat_3, R.id.cat_4, R.id.cat_5, R.id.cat_6, R.id.cat_7, R.id.cat_8,
                        R.id.cat_9, R.id.cat_10, R.id.cat_11};
                // Index i of cats is the pager page, so cat_1 opens page 0 and cat_11 opens page
                // 10. An id that matches no entry does nothing.
                for (int i = 0; i < cats.length; i++) {
                    if (view.getId() == cats[i]) {
                        mViewPager.setCurrentItem(i);
                    }
                }
        }
    }

    private View.OnClickListener onItemFilterClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The adapter tags each item with its position, which also indexes EFFECT_CONFIGS.
            filterPosition = (int) view.getTag();
            // Marks the chosen item in the adapter and redraws the list so the highlight moves.
            RecycleViewEditor adapter = (RecycleViewEditor) recycleview.getAdapter();
            adapter.selected_position = filterPosition;
            adapter.notifyDataSetChanged();
            // A newly chosen filter starts at full intensity.
            seekBar.setProgress(100);
            updateConfig();
        }
    };

    private void updateConfig() {
        // Joins the filter with each enabled rule in a fixed order (blur, beauty, vignette), each
        // after one space. For example, position 3 with blur and vignette on gives "@adjust
        // contrast 1.6 @blur lerp 0.5 @vignette 0.1 0.9".
        config = MainActivity.EFFECT_CONFIGS[filterPosition] + (blur ? " " + BLUR : "") + (beauty ? " " + BEAUTY : "")
                + (vignette ? " " + VIGNETTE : "");
        // The whole string is applied each time, so a rule that has been turned off drops out of
        // the preview.
        mCameraView.setFilterWithConfig(config);
    }

    /**
     * Shows or hides the 3 s and 5 s buttons, each with the frame that holds its word.
     */
    private void showTimers(int visibility) {
        for (View button : new View[]{btn_camera_timer3, btn_camera_timer5}) {
            button.setVisibility(visibility);
            ((View) button.getParent()).setVisibility(visibility);
        }
    }

    /**
     * Shows the filter or sticker panel in place of the bottom bar, or only the bar for null.
     */
    private void showPanel(View panel) {
        // For mFilterLayout or mStickerLayout only that panel shows; for null only mFilterView
        // shows.
        mFilterLayout.setVisibility(panel == mFilterLayout ? View.VISIBLE : View.GONE);
        mStickerLayout.setVisibility(panel == mStickerLayout ? View.VISIBLE : View.GONE);
        mFilterView.setVisibility(panel == null ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the seconds left in tv_camera_timer, one a second, then takes the picture.
     */
    private void countDown(final int seconds) {
        // With a timer of 3 the text shows 3, 2 and 1 a second apart, and the call with 0 takes
        // the shot about three seconds after the tap. A timer of 0 shoots at once.
        if (seconds == 0) {
            tv_camera_timer.setVisibility(View.GONE);
            mCameraView.takeShot(new CameraGLSurfaceView.TakePictureCallback() {
                @Override
                public void takePictureOK(Bitmap bmp) {
                    // Cleared only when the picture arrives, so shutter taps during the shot are
                    // ignored.
                    counting = false;
                    saveAndOpen(bmp);
                }
            });
            return;
        }
        tv_camera_timer.setVisibility(View.VISIBLE);
        tv_camera_timer.setText(String.valueOf(seconds));
        // Each step schedules the next on the handler instead of sleeping, which keeps the UI
        // thread free; onDestroyView removes these pending steps.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                countDown(seconds - 1);
            }
        }, 1000);
    }

    /**
     * Draws the sticker onto the picture as it lies over the preview, saves it and opens the editor
     * or the face swap on it.
     */
    private void saveAndOpen(Bitmap picture) {
        if (stickerView.getDrawable() != null) {
            // Canvas needs a mutable bitmap, so the sticker is drawn onto a mutable ARGB_8888
            // copy, and that copy is what gets saved.
            picture = picture.copy(Bitmap.Config.ARGB_8888, true);
            Canvas canvas = new Canvas(picture);
            // Scales the overlay's size to the picture's. For a 540x960 overlay and a 1080x1920
            // picture both factors are 2, so the sticker keeps its relative place.
            canvas.scale((float) picture.getWidth() / stickerView.getWidth(), (float) picture.getHeight() / stickerView.getHeight());
            stickerView.draw(canvas);
        }
        String path = SaveUtils.saveBitmap(picture);
        // When saveBitmap returns a null path, nothing is opened.
        if (path != null) {
            // The saved file's path goes to the new screen as its "path" argument.
            HomeFragment.open(this, faceSwap ? new FaceSwapFragment() : new EditorFragment(), path);
        }
    }
}
