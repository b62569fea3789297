package com.dalnovo.Sharka.util;

/**
 * Tap on an e-service tile, by its position code.
 */
public interface EserviceItemClickListener {
    void onEServiceItemClick(int position);
}
