/*
 * Item decoration that gives every RecyclerView item the same left, top, right and bottom offsets,
 * fixed in pixels at construction.
 */
package com.dalnovo.Sharka.util;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts the same margins, in pixels, around every item of a RecyclerView.
 */
public class MarginDecorationRecyclerView extends RecyclerView.ItemDecoration {

    private final int left;
    private final int top;
    private final int right;
    private final int bottom;

    public MarginDecorationRecyclerView(Context context, int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Offsets add up between neighbours: with bottom 8 and top 8, two stacked items sit 16
        // pixels apart.
        outRect.set(left, top, right, bottom);
    }
}
