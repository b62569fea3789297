package com.dalnovo.Sharka.services;

import android.os.AsyncTask;

/**
 * Base of the app's background tasks, so screens can hold and cancel any of them alike.
 */
public abstract class BaseTask extends AsyncTask<Object, Object, Object> {
}
