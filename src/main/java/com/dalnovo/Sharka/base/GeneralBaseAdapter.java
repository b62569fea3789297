package com.dalnovo.Sharka.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * RecyclerView adapter where every row uses one layout and one cell class. The cell class needs a
 * public constructor taking the row View; each row's item is handed to its updateCell.
 */
public class GeneralBaseAdapter<T extends BaseCellRecyclerView> extends RecyclerView.Adapter<T> {

    private final Context context;
    private final int layoutResID;
    private final Class<T> cellClass;
    private final List<?> items;

    public GeneralBaseAdapter(Context context, int layoutResID, Class<T> cellClass, List<?> items) {
        this.context = context;
        this.layoutResID = layoutResID;
        this.cellClass = cellClass;
        this.items = items;
    }

    @Override
    public T onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(layoutResID, parent, false);
        try {
            return cellClass.getConstructor(View.class).newInstance(view);
        } catch (Exception e) {
            throw new IllegalStateException("Cannot create " + cellClass.getName(), e);
        }
    }

    @Override
    public void onBindViewHolder(T holder, int position) {
        holder.updateCell(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
