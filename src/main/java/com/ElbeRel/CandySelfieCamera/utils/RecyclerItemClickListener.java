package com.ElbeRel.CandySelfieCamera.utils;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/** SKELETON: to be implemented. */
public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
    public RecyclerItemClickListener(Context context, OnItemClickListener listener) { }
    public interface OnItemClickListener { void onItemClick(View view, int position); }
    @Override public boolean onInterceptTouchEvent(RecyclerView rv, android.view.MotionEvent e) { return false; }
    @Override public void onTouchEvent(RecyclerView rv, android.view.MotionEvent e) { }
    @Override public void onRequestDisallowInterceptTouchEvent(boolean disallow) { }
}
