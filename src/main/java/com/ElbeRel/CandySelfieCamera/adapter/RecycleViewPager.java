/*
 * Renders page thumbnails from an int array of drawable resource ids with Glide, filling a circle
 * behind the selected one. No row is selected at first, and the caller moves the selection by
 * setting the public selected_position and rebinding rows. Each row's root view is tagged with its
 * position and wired to the one shared listener, which reads the tag to know which page was
 * tapped. Every position is its own view type, so a holder serves only its own position.
 */
package com.ElbeRel.CandySelfieCamera.adapter;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ElbeRel.CandySelfieCamera.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class RecycleViewPager extends RecyclerView.Adapter<RecycleViewPager.ViewHolder> {

    /**
     * Has no initializer, so it stays null until the constructor assigns it; a null argument then
     * throws in getItemCount().
     */
    public int[] filter;
    Context context;

    /**
     * 选中的位置
     */
    public int selected_position = -1;
    /**
     * -1 matches no position, so no circle appears until the caller picks one.
     */
    private boolean[] mIsItemClicked;
    ArrayList<String> mStyle = new ArrayList<String>();
    private View.OnClickListener onItemClickFilter;

    public RecycleViewPager(Context context, int[] filter, View.OnClickListener onItemClickFilter) {
        /**
         * 初始化
         */
        this.context = context;
        this.filter = filter;

        mIsItemClicked = new boolean[getItemCount()];
        // Assigned after sizing; rows receive it only when bound.
        this.onItemClickFilter = onItemClickFilter;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return filter.length;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        /**
         * 把数据加载到布局
         */
        Glide.with(context)
                .load(filter[position])
                .into(holder.img);
        if (selected_position == position) {
            // The filled circle_background drawable is used here, where the other swatch adapters
            // use the stroked variant.
            holder.selectedView.setBackgroundResource(R.drawable.circle_background);
        } else {
            // Resource id 0 clears the circle from a row that is no longer selected.
            holder.selectedView.setBackgroundResource(0);
        }
        // Example: the fourth page row is tagged with Integer 3 for the shared click listener.
        holder.contView.setTag(position);
        holder.contView.setOnClickListener(onItemClickFilter);

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row layout must provide an ImageView with id iv_ok, since selectedView is typed
        // ImageView here.
        View view_slide = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycle_view_pager, parent, false);
        ViewHolder viewHolder = new ViewHolder(view_slide);
        // viewType is the position, so the row's id equals its index.
        view_slide.setId(viewType);
        // Stops the RecyclerView from taking focus each time a holder is made.
        parent.setFocusable(false);
        parent.setFocusableInTouchMode(false);
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        /**
         * RecyclerView能够Item多布局的加载
         * 返回值，多布局是标识inflate哪项布局
         */
        return position;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * 持有View的实例
         */
        View contView;
        /**
         * 在持有实例中找到控件
         */
        ImageView img;
        ImageView icon;
        RelativeLayout layout;
        ImageView selectedView;

        public ViewHolder(View view) {
            /**
             * 构造函数的View参数是RecyclerView的Item项布局
             */
            super(view);
            contView = view;
            img = view.findViewById(R.id.iv_sticker);
            icon = view.findViewById(R.id.icon);
            layout = view.findViewById(R.id.ll_sticker);
            selectedView = view.findViewById(R.id.iv_ok);
        }
    }
}
