package com.dalnovo.Sharka.util;

/**
 * Tap on a grid/list item, by position.
 */
public interface OnItemClickListener {
    void onItemClick(int position);
}
