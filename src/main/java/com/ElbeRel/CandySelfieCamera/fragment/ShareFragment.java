/*
 * Displays the image at the "path" argument with back and home controls only. It reuses the share
 * layout but binds five of its views. Back finishes the host activity. Both home views bring an
 * existing MainActivity forward instead of clearing the activities above it.
 */
package com.ElbeRel.CandySelfieCamera.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ElbeRel.CandySelfieCamera.R;
import com.ElbeRel.CandySelfieCamera.activity.MainActivity;
import com.ElbeRel.CandySelfieCamera.activity.SubActivity;
import com.ElbeRel.CandySelfieCamera.utils.Utility;


public class ShareFragment extends Fragment {


    @BindView(R.id.done)
    ImageView done;
    @BindView(R.id.home)
    ImageView home;
    @BindView(R.id.home_)
    ImageView home_;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.imageview)
    ImageView imageview;

    /**
     * Held only so the decoded preview has an owner; nothing else here reads it.
     */
    private Bitmap bitmap;
    private String path;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).showAdView();
        } else if (getActivity() instanceof SubActivity) {
            ((SubActivity) getActivity()).showAdView();
        }

        // Inflates the same layout as SaveFragment; layout views not bound here get no listeners
        // from this class.
        View v = inflater.inflate(R.layout.share_fragment, container, false);
        ButterKnife.bind(this, v);

        // Requires arguments carrying "path"; the compress-then-resize order matches SaveFragment.
        path = getArguments().getString("path");
        bitmap = new Utility().compressImage(path);
        bitmap = new Utility().resize(bitmap, getActivity());
        imageview.setImageBitmap(bitmap);
        back.setOnClickListener(mBackListener);
        home.setOnClickListener(mHomeListener);
        home_.setOnClickListener(mHomeListener);


          return v;
    }

    private View.OnClickListener mBackListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            getActivity().finish();
        }
    };

    private View.OnClickListener mHomeListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(getActivity(), MainActivity.class);
            // REORDER_TO_FRONT moves an existing MainActivity to the top without finishing the
            // activities above it. A new instance starts if none exists in the task.
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(intent);
        }
    };



    /**
     * Pops the back stack instead of finishing the activity as the back button does.
     */
    public void backpressed() {
        getFragmentManager().popBackStack();
    }
}
