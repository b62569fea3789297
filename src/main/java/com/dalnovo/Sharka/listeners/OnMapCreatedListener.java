package com.dalnovo.Sharka.listeners;

/**
 * Told when a map fragment's map is ready for use.
 */
public interface OnMapCreatedListener {
    void onMapCreated();
}
