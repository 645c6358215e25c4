/*
 * Binds an array of drawable resource IDs to RecyclerView rows, loading each image through Glide
 * and keeping at most one row highlighted. Tapping a row's image first notifies the old selected
 * position, then stores and notifies the new one, so both rows rebind and the highlight moves.
 * selected_position starts at 0, so a non-empty list opens with its first row highlighted.
 * getItemViewType returns the position, so every row has its own view type.
 */
package com.lanmetia.ishow.adapter;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.lanmetia.ishow.R;

import java.util.ArrayList;

public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.ViewHolder> {

    public Integer[] filterCam = new Integer[0];
    Context context;
    int selected_position = 0;
    private boolean[] mIsItemClicked;
    ArrayList<String> mStyle = new ArrayList<>();

    public FilterAdapter(Context i_context, Integer[] filter) {
        this.context = i_context;
        this.filterCam = filter;
        // filter must be non-null, since getItemCount reads its length here.
        mIsItemClicked = new boolean[getItemCount()];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return filterCam.length;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {

        Glide.with(context).load(filterCam[position]).into(viewHolder.img);

        // The stored selection shows on its row; a rebound row drops the highlight it had.
        if(selected_position==position){
            viewHolder.selectedView.setBackgroundColor(context.getResources().getColor(R.color.blue_primary));
            viewHolder.icon.setVisibility(View.VISIBLE);
        }else {
            viewHolder.selectedView.setBackground(null);
            viewHolder.icon.setVisibility(View.GONE);
        }

        viewHolder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The old position is notified before it is overwritten. With 0 selected, tapping
                // row 3 rebinds row 0 without the highlight and row 3 with it.
                notifyItemChanged(selected_position);
                selected_position = position;
                notifyItemChanged(selected_position);
            }
        });

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.recycle_view, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(v);
        v.setId(position);
        viewGroup.setFocusable(false);
        viewGroup.setFocusableInTouchMode(false);
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // With one type per position, a holder created for one row is never rebound to a different
        // row.
        return position;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img,icon;
        RelativeLayout layout;
        RelativeLayout selectedView;
        public ViewHolder(View view) {
            super(view);
            img = view.findViewById(R.id.iv_sticker);
            icon = view.findViewById(R.id.icon);
            layout = view.findViewById(R.id.ll_sticker);
            selectedView = view.findViewById(R.id.iv_ok);
        }
    }

}
