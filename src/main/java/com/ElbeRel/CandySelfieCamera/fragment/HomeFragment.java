package com.ElbeRel.CandySelfieCamera.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ElbeRel.CandySelfieCamera.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** SKELETON: to be implemented. */
public class HomeFragment extends Fragment {
    public static List<File> images = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.home_fragment, container, false);
    }
}
