/*
 * Builds and shows a themed dialog whose only content is a spinning ProgressBar. The shorter show
 * overloads fill in defaults and pass down to the six-argument one. That overload creates and
 * shows a fresh dialog instead of the instance it is called on, so a caller needs some instance to
 * call it and must keep the returned dialog to dismiss it later.
 */
package com.dalnovo.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.dalnovo.Sharka.R;

import java.util.concurrent.atomic.AtomicInteger;

public class MyProgressDialog extends Dialog {
	public static AtomicInteger progressDialogCounter = new AtomicInteger(0);

	public MyProgressDialog show(Context context, CharSequence title, CharSequence message) {
		return show(context, title, message, false);
	}

	public MyProgressDialog show(Context context, CharSequence title, CharSequence message, boolean indeterminate) {
		// Defaults here are not cancelable and no cancel listener.
		return show(context, title, message, indeterminate, false, null);
	}

	public MyProgressDialog show(Context context, CharSequence title, CharSequence message, boolean indeterminate,
			boolean cancelable) {
		return show(context, title, message, indeterminate, cancelable, null);
	}

	public MyProgressDialog show(Context context, CharSequence title, CharSequence message, boolean indeterminate,
			boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		MyProgressDialog dialog = new MyProgressDialog(context);
		dialog.setTitle(title);
		dialog.setCancelable(cancelable);
		dialog.setOnCancelListener(cancelListener);

		ProgressBar progressBar = new ProgressBar(context);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		// The bar is added beside any existing content rather than replacing it, and is sized to
		// wrap its content.
		dialog.addContentView(progressBar, params);

		dialog.show();

		return dialog;

	}

	public MyProgressDialog(Context context) {
		super(context, R.style.NewDialog);

	}
}
