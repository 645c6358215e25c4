/*
 * Shows a list of Model items as tappable tiles, each drawn with the item's drawableId as its
 * background, and reports taps to an ICallback. A tap hands the tapped Model to the callback
 * first, then rebinds the previously selected row and the newly selected one while moving
 * selected_position. The list reference is final, but its size is read on each getItemCount()
 * call, so the caller owns its contents. As in the other adapters here, every position has its own
 * view type.
 */
package com.ElbeRel.CandySelfieCamera.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ElbeRel.CandySelfieCamera.R;
import com.ElbeRel.CandySelfieCamera.utils.ICallback;
import com.ElbeRel.CandySelfieCamera.utils.Model;

import java.util.ArrayList;
import java.util.List;

public class RecycleViewCollage extends RecyclerView.Adapter<RecycleViewCollage.ViewHolder> {

    final List<Model> data;
    Context context;

    /**
     * Starts at 0, so the first tile counts as selected before any tap.
     */
    int selected_position = 0;
    private boolean[] mIsItemClicked;
    ArrayList<String> mStyle = new ArrayList<String>();
    private ICallback onClickListener;

    public RecycleViewCollage(Context context, List<Model> data, ICallback onClickListener) {
        /**
         * 初始化
         */
        this.context = context;
        this.onClickListener = onClickListener;
        this.data = data;

        mIsItemClicked = new boolean[getItemCount()];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onBindViewHolder(final RecycleViewCollage.ViewHolder holder,
                                 final int position) {

        /**
         * 把数据加载到布局
         */
        holder.img.setBackgroundResource(data.get(position).drawableId);
        // A new listener is attached on every bind and captures the position the row was bound at.
        holder.img.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Example: with selected_position 0, tapping the tile at 3 calls the callback with
                // data.get(3), rebinds row 0, sets selected_position to 3 and rebinds row 3.
                onClickListener.onClick(data.get(position));
                // The old index must be notified before it is overwritten; otherwise the
                // previously selected row would never be rebound.
                notifyItemChanged(selected_position);
                selected_position = position;
                notifyItemChanged(selected_position);
            }
        });

    }


    @Override
    public RecycleViewCollage.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view_slide = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycleview, parent, false);
        ViewHolder viewHolder = new ViewHolder(view_slide);
        // viewType is the position, so the row's view id equals its index.
        view_slide.setId(viewType);
        // Keeps the RecyclerView from taking focus away from the tiles.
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
         * 在持有实例中找到控件
         */
        ImageView img;
        LinearLayout layout;


        public ViewHolder(View view) {
            /**
             * 构造函数的View参数是RecyclerView的Item项布局
             */
            super(view);

            img = view.findViewById(R.id.iv_sticker);
            layout = view.findViewById(R.id.ll_sticker);

        }
    }


}
