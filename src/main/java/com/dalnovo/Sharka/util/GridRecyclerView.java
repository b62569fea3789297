/*
 * Feeds Android's grid layout animation a cell position for each child, so staggered entrance
 * animations declared in XML can run over a RecyclerView grid. Without an adapter, or when the
 * layout manager is not a GridLayoutManager, it falls back to the default parameters.
 */
package com.dalnovo.Sharka.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.GridLayoutAnimationController;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that gives a grid layout animation (android:layoutAnimation with a
 * gridLayoutAnimation) the row and column of each child when a GridLayoutManager lays it out.
 */
public class GridRecyclerView extends RecyclerView {

    public GridRecyclerView(Context context) {
        super(context);
    }

    public GridRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void attachLayoutAnimationParameters(View child, ViewGroup.LayoutParams params, int index, int count) {
        if (getAdapter() != null && getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutAnimationController.AnimationParameters animationParams =
                    (GridLayoutAnimationController.AnimationParameters) params.layoutAnimationParameters;
            // Reuses parameters already attached to these layout params and creates them only the
            // first time this child is laid out.
            if (animationParams == null) {
                animationParams = new GridLayoutAnimationController.AnimationParameters();
                params.layoutAnimationParameters = animationParams;
            }
            // The column count comes from the GridLayoutManager's span count, which is why the
            // cast above is guarded.
            int columns = ((GridLayoutManager) getLayoutManager()).getSpanCount();
            animationParams.count = count;
            animationParams.index = index;
            animationParams.columnsCount = columns;
            // Rows round up so a partly filled last row counts: count 10 with 3 columns gives
            // (10+2)/3 = 4 rows, and index 7 lands at column 7%3 = 1, row 7/3 = 2.
            animationParams.rowsCount = (count + columns - 1) / columns;
            animationParams.column = index % columns;
            animationParams.row = index / columns;
        } else {
            super.attachLayoutAnimationParameters(child, params, index, count);
        }
    }
}
