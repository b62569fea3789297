/*
 * Base view holder: the constructor binds a subclass's ButterKnife fields to the row view,
 * subclasses fill the row in updateCell, and getBaseActivity exposes the row's context as an
 * Activity.
 */
package com.dalnovo.Sharka.base;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/**
 * base cell view to be inherited by different cell implementations
 */
public abstract class BaseCellRecyclerView extends RecyclerView.ViewHolder {
    protected Object mDataSource;

    public BaseCellRecyclerView(View itemView)
    {
        super(itemView);
        ButterKnife.inject(this, itemView);
    }

    public abstract void updateCell(Object object);

    public Activity getBaseActivity(){
        // The item view's context must be an Activity, or this cast throws ClassCastException.
        return (Activity) itemView.getContext();
    }


}
