package com.dalnovo.Sharka.base;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Base class for each list and grid view cells
 */
public abstract class BaseCell {
    protected View   vBase;
    /**
     * Fragment parenting the cell
     */
    protected BaseFragment baseFragment;
    public    int  indexNumber;

    /**
     * A null view leaves the cell untouched: no view, no injected fields and no parent fragment
     * are set.
     */
    public void initializeViews(View vBase, BaseFragment parentFragment)
    {
        if(vBase != null)
        {
            this.vBase = vBase;
            ButterKnife.inject(this, vBase);
            this.baseFragment = parentFragment;
        }
    }


    /**
     * Must be implemented by subclasses
     */
    public abstract void updateCell(Object rowData);
}
