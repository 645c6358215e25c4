/*
 * Shows the finished image and lets the user share it or leave. onCreateView shows the banner ad
 * and inflates the share layout. It then reads the "path" argument, builds a resized preview
 * bitmap and wires every button. Each named-app button checks through appInstalledOrNot that the
 * package is installed, then calls shareImage with that package, or shows a toast. The "more"
 * button passes null to get the system chooser. The path field is the state shared by all share
 * listeners, and sharing uses the file at that path, not the preview bitmap.
 */
package com.ElbeRel.CandySelfieCamera.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ElbeRel.CandySelfieCamera.R;
import com.ElbeRel.CandySelfieCamera.activity.MainActivity;
import com.ElbeRel.CandySelfieCamera.activity.SubActivity;
import com.ElbeRel.CandySelfieCamera.baseclass.BaseActivity;
import com.ElbeRel.CandySelfieCamera.utils.Utility;

import java.io.File;


public class SaveFragment extends Fragment {

    /**
     * home_ and home both receive mHomeListener, so either one returns to MainActivity.
     */
    @BindView(R.id.home_)
    ImageView home_;
    @BindView(R.id.facebook)
    ImageView facebook;
    @BindView(R.id.twitter)
    ImageView twitter;
    @BindView(R.id.google)
    ImageView google;
    @BindView(R.id.home)
    ImageView home;
    @BindView(R.id.instagram)
    ImageView instagram;
    @BindView(R.id.more)
    ImageView more;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.whatsapp)
    ImageView whatsapp;
    @BindView(R.id.imageview)
    ImageView imageview;

    /**
     * Used only for the preview; what gets shared is the file named by path.
     */
    private Bitmap bitmap;
    /**
     * Set once in onCreateView and read by every share listener, so onCreateView must run before
     * any click.
     */
    private String path;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Only MainActivity and SubActivity hosts get the banner; any other host skips it.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).showAdView();
        } else if (getActivity() instanceof SubActivity) {
            ((SubActivity) getActivity()).showAdView();
        }

        View v = inflater.inflate(R.layout.share_fragment, container, false);
        ButterKnife.bind(this, v);

        // The fragment must be created with arguments holding "path"; the preview and all sharing
        // depend on it.
        path = getArguments().getString("path");
        // The file is decoded first, then passed through resize with the activity; the second
        // result replaces the first in bitmap.
        bitmap = new Utility().compressImage(path);
        bitmap = new Utility().resize(bitmap, getActivity());
        imageview.setImageBitmap(bitmap);
        back.setOnClickListener(mBackListener);
        facebook.setOnClickListener(mFacebookClick);
        whatsapp.setOnClickListener(mWhatsappClick);
        twitter.setOnClickListener(mTwitterClick);
        google.setOnClickListener(mGoogleClick);
        instagram.setOnClickListener(mInstagramClick);
        more.setOnClickListener(mMoreListener);
        home.setOnClickListener(mHomeListener);
        home_.setOnClickListener(mHomeListener);


            ((BaseActivity)getActivity()).showInterstitialAd();


        return v;
    }



    /**
     * Finishes the whole host activity, whereas backpressed only pops the fragment back stack.
     */
    private View.OnClickListener mBackListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            getActivity().finish();
        }
    };

    private View.OnClickListener mFacebookClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Every app button follows this pattern: check the package, share directly to it, or
            // tell the user it is missing.
            if (appInstalledOrNot("com.facebook.katana")) {
                shareImage(getActivity(),path,"com.facebook.katana");
            } else {

                Toast.makeText(getActivity(), R.string.facebook_not_found, Toast.LENGTH_LONG).show();
            }
        }
    };
    private View.OnClickListener mTwitterClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (appInstalledOrNot("com.twitter.android")) {
                shareImage(getActivity(),path,"com.twitter.android");
            } else {
                Toast.makeText(getActivity(), R.string.twitter_not_found, Toast.LENGTH_LONG).show();
            }
        }
    };

    private View.OnClickListener mInstagramClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (appInstalledOrNot("com.instagram.android")) {
                shareImage(getActivity(),path,"com.instagram.android");
            } else {
                Toast.makeText(getActivity(), R.string.instagram_not_found, Toast.LENGTH_LONG).show();
            }
        }
    };

    private View.OnClickListener mWhatsappClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (appInstalledOrNot("com.whatsapp")) {
                shareImage(getActivity(), path,"com.whatsapp");
            } else {
                Toast.makeText(getActivity(), R.string.whatsapp_not_found, Toast.LENGTH_LONG).show();
            }
        }
    };

    private View.OnClickListener mGoogleClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (appInstalledOrNot("com.google.android.apps.plus")) {
                shareImage(getActivity(), path,"com.google.android.apps.plus");
            } else {
                Toast.makeText(getActivity(), R.string.google_not_found, Toast.LENGTH_LONG).show();
            }
        }
    };

    private View.OnClickListener mMoreListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A null package makes shareImage wrap the intent in the system chooser instead of
            // targeting one app.
            shareImage(getActivity(), path,null);
        }
    };

    private View.OnClickListener mHomeListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(getActivity(), MainActivity.class);
            // With CLEAR_TOP, if MainActivity is already in the task, the activities above it are
            // finished and it comes to the front.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    };


    /**
     * NameNotFoundException is the only not-installed signal and maps to false.
     */
    private boolean appInstalledOrNot(String packageName) {
        PackageManager pm = getActivity().getPackageManager();
        // GET_ACTIVITIES is passed, but the returned info is discarded; only whether the lookup
        // throws matters.
        boolean app_installed = false;
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    /**
     * packageName is a target package, or null for the chooser. Any failure, such as a file outside
     * the provider's roots or no matching activity, is only printed, so the user sees nothing.
     */
    public void shareImage(Context context,String path, String packageName) {
        try {

            Intent share = new Intent(Intent.ACTION_SEND);
            // The MIME type is fixed to JPEG whatever the file holds, and receiving apps filter on
            // it.
            share.setType("image/jpeg");

            File file = new File(path);
            // The authority is the application package name plus ".provider". It must match a
            // FileProvider the app declares, or getUriForFile throws into the catch below.
            Uri uri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", file);

            // its use to give read permission.
            share.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The content URI travels in EXTRA_STREAM; EXTRA_TEXT adds the app name as
            // accompanying text.
            share.putExtra(Intent.EXTRA_STREAM, uri);
            share.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.app_name));

            if (packageName != null) {
                // setPackage limits resolution to that one app, so no chooser appears.
                share.setPackage(packageName);
                context.startActivity(share);
            } else {
                context.startActivity(Intent.createChooser(share, context.getString(R.string.share)));

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Pops the fragment manager's back stack, leaving the activity running.
     */
    public void backpressed() {
        getFragmentManager().popBackStack();
    }
}
