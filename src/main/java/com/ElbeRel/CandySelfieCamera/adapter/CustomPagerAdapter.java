/*
 * Builds the sticker picker pages. Each page inflates a layout with a horizontal RecyclerView
 * whose adapter gets that category's resource ids and a click listener. The listener reads the
 * tapped item's tag as an index into those ids, decodes that drawable and passes the bitmap to
 * onBitmapConvertedListener. Pages are added to and removed from the pager container here.
 */
package com.ElbeRel.CandySelfieCamera.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ElbeRel.CandySelfieCamera.R;
import com.ElbeRel.CandySelfieCamera.utils.ImageData;
import com.ElbeRel.CandySelfieCamera.utils.OnBitmapConvertedListener;

import java.util.ArrayList;

/**
 * One page per sticker category of ImageData.stickers, each a row of its stickers; a tapped
 * sticker is decoded and handed to onBitmapConvertedListener.
 */
public class CustomPagerAdapter extends PagerAdapter {
    /**
     * Public and set after construction; while it is null, taps on stickers do nothing.
     */
    public OnBitmapConvertedListener onBitmapConvertedListener;
    private Context context;

    public CustomPagerAdapter(Context context, ArrayList<String> list) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return ImageData.stickers.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page view itself is the key object that instantiateItem returns.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Final so the click listener below can read this page's ids; it indexes a row of
        // ImageData.stickers by page position.
        final int[] stickers = ImageData.stickers[position];
        View page = LayoutInflater.from(context).inflate(R.layout.view_pager_item, container, false);
        RecyclerView recyclerView = page.findViewById(R.id.recycleview);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(new RecycleViewPager(context, stickers, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBitmapConvertedListener != null) {
                    // Each tap decodes a new bitmap from the resource at the tagged index.
                    onBitmapConvertedListener.resultBitmap(BitmapFactory.decodeResource(context.getResources(), stickers[(int) v.getTag()]));
                }
            }
        }));
        // Inflated without attaching, so the page is added here and removed again in destroyItem.
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
