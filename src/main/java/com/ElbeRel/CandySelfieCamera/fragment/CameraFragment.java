package com.ElbeRel.CandySelfieCamera.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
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

import com.ElbeRel.CandySelfieCamera.R;
import com.ElbeRel.CandySelfieCamera.utils.EffectsButton;

import org.wysaid.view.CameraGLSurfaceView;

/** SKELETON: to be implemented. */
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

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.camera_fragment, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    public void onClick(View view) {
    }
}
