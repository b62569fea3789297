package com.dalnovo.Sharka.services;

import com.dalnovo.Sharka.listeners.OnBackgroundTask;

/**
 * Runs an OnBackgroundTask: its work off the main thread, then its completion on it. A cancelled
 * task does not report completion.
 */
public class BackgroundTask extends BaseTask {

    private final OnBackgroundTask task;

    public BackgroundTask(OnBackgroundTask task) {
        this.task = task;
    }

    @Override
    protected Object doInBackground(Object... params) {
        task.doTaskInBackground();
        return null;
    }

    @Override
    protected void onPostExecute(Object result) {
        task.onTaskCompleted();
    }
}
