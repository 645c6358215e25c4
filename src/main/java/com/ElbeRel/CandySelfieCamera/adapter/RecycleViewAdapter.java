/*
 * Feeds a RecyclerView from an array of image resource ids, loading each into its row's ImageView
 * with Glide and painting a dark highlight behind the row whose index equals selected_position.
 * The adapter sets no click listeners, so the selection is driven from outside through the public
 * field. A change only shows once the affected rows are rebound. Each position is its own view
 * type, so a holder is reused only for that same position.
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

public class RecycleViewAdapter extends RecyclerView.Adapter<RecycleViewAdapter.ViewHolder> {

    /**
     * getItemCount() reads this array's length on every call, so the array fixes how many rows
     * exist.
     */
    public Integer[] images = {};
    Context context;

    /**
     * 选中的位置
     */
    public int selected_position = -1;
    private boolean[] mIsItemClicked;
    ArrayList<String> mStyle = new ArrayList<String>();

    public RecycleViewAdapter(Context context, Integer[] images) {
        /**
         * 初始化
         */
        this.context = context;
        this.images = images;

        // getItemCount() reads images, so images must be assigned first; a null array throws here.
        mIsItemClicked = new boolean[getItemCount()];
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so an item's id changes if it moves.
        return position;
    }

    @Override
    public int getItemCount() {
        return images.length;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        /**
         * 把数据加载到布局
         */
        Glide.with(context)
                .load(images[position])
                .into(holder.img);
        // The -1 start matches no position, so nothing is highlighted at first; with
        // selected_position 2 only the third row gets the colour.
        if (selected_position == position) {
            holder.selectedView.setBackgroundColor(context.getResources().getColor(R.color.colorPrimaryDark));
        } else {
            // Clearing is needed so that a row losing the selection drops its old highlight when
            // rebound; View.setBackground needs API 16, which is why the method carries the
            // JELLY_BEAN annotation.
            holder.selectedView.setBackground(null);
        }

    }

    @Override
    public RecycleViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view_slide = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycle_view, parent, false);
        ViewHolder viewHolder = new ViewHolder(view_slide);
        // viewType equals the position, so the row's view id becomes its index, e.g. the row at
        // position 4 gets id 4.
        view_slide.setId(viewType);
        // Runs on every holder creation and keeps the RecyclerView itself from taking focus.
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
        RelativeLayout layout;
        RelativeLayout selectedView;

        public ViewHolder(View view) {
            /**
             * 构造函数的View参数是RecyclerView的Item项布局
             */
            super(view);
            contView = view;
            img = view.findViewById(R.id.iv_sticker);
            layout = view.findViewById(R.id.ll_sticker);
            selectedView = view.findViewById(R.id.iv_ok);

        }
    }


}
