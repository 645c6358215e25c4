/*
 * Shows the "cosplay" int array as a horizontal RecyclerView list. Tapping an item stores its
 * position as the adapter's selection, refreshes the list and passes the matching array value to
 * the parent FaceSwapFragment. Taps are ignored while the parent's progress bar is visible.
 */
package com.ElbeRel.CandySelfieCamera.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ElbeRel.CandySelfieCamera.R;
import com.ElbeRel.CandySelfieCamera.adapter.RecycleViewPager;

public class ViewPagerFragment extends Fragment {

    @BindView(R.id.recycleview)
    RecyclerView recycleview;

    private int[] cosplay;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments holding a "cosplay" array, and the adapter and click handler both
        // index into this same array.
        cosplay = getArguments().getIntArray("cosplay");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.view_pager_item, container, false);
        ButterKnife.bind(this, v);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recycleview.setLayoutManager(linearLayoutManager);
        recycleview.setAdapter(new RecycleViewPager(getActivity(), cosplay, onItemFilterClick));
        return v;
    }

    private View.OnClickListener onItemFilterClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The parent fragment is cast without a check, so this fragment must be hosted inside
            // a FaceSwapFragment.
            FaceSwapFragment faceSwapFragment = (FaceSwapFragment) getParentFragment();

            if (!faceSwapFragment.progressbar.isShown()) {
                // The clicked view's tag is unboxed as its index into cosplay, so a null or
                // non-Integer tag would throw.
                int position = (int) v.getTag();
                RecycleViewPager data = (RecycleViewPager) recycleview.getAdapter();
                data.selected_position = position;
                // Rebinds every row so they reflect the new selected_position.
                data.notifyDataSetChanged();
                faceSwapFragment.changeCosplay(cosplay[position]);
            }
        }
    };
}
