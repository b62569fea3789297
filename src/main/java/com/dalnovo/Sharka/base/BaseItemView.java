/*
 * Builds list or grid rows. inflate wraps a content layout in the item_view container, creates the
 * cell class by reflection, binds the cell to the row and records its index. updateCell then
 * passes new row data to that same cell when the row is reused.
 */
package com.dalnovo.Sharka.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.dalnovo.Sharka.R;
import com.selbetor.utils.reflection.ReflectionUtil;

/**
 * Generic implementation of a ui linked to each item of a list or a grid view
 */
public class BaseItemView extends RelativeLayout {
    public BaseCell bCell;

    public static BaseItemView inflate(ViewGroup parent, BaseFragment parentFragment, int contentId, Class clazz, int index) {
        // With attachToRoot false the parent only supplies layout params. The root of item_view
        // must be a BaseItemView, or this cast fails.
        BaseItemView retview = (BaseItemView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view, parent, false);
        // With attachToRoot true, inflate returns retview itself, so the cell binds to the
        // container that now holds the content.
        View index_view = LayoutInflater.from(parent.getContext()).inflate(contentId, retview, true);
        // clazz must be a BaseCell subclass, or the cast throws.
        retview.bCell = (BaseCell) ReflectionUtil.instantiate(clazz);
        retview.bCell.initializeViews(index_view, parentFragment);
        retview.bCell.indexNumber = index;
        return retview;
    }

    public BaseItemView(Context context) {
        this(context, null);
    }

    public BaseItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void updateCell(Object rowData, int indexNumber) {
        // The cell renders before its index changes, so during updateCell indexNumber still holds
        // the previous value: row 3 reused for row 7 sees 3.
        bCell.updateCell(rowData);
        bCell.indexNumber = indexNumber;
    }
}
