package com.dalnovo.Sharka.util;

/**
 * Row actions of a list: open the item or edit it.
 */
public interface RecyclerViewClickActions {
    void onItemClick(int position);

    void onEditClick(int position);
}
