package com.dalnovo.Sharka.listeners;

/**
 * Work for a BackgroundTask: doTaskInBackground runs on a worker thread, then onTaskCompleted on
 * the main thread.
 */
public interface OnBackgroundTask {
    void doTaskInBackground();

    void onTaskCompleted();
}
