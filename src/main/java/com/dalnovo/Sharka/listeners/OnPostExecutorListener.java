package com.dalnovo.Sharka.listeners;

/**
 * Result of a RequestExecutor task, on the main thread: the parsed value, or an
 * ApplicationException.
 */
public interface OnPostExecutorListener {

    void onSuccess(Object result, boolean isCache);

    void onError(Object result, boolean isCache);
}
