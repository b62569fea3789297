/*
 * Creates a dialog in the TransparentProgressDialog style whose only content is a ProgressBar. The
 * static show overloads fill in defaults and delegate to the six-argument one.
 */
package com.dorsario.connections;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.dalnovo.Sharka.R;

public class TransparentProgressDialog extends Dialog {
	

	public static TransparentProgressDialog show(Context context, CharSequence title, CharSequence message) {
		return show(context, title, message, false);
	}
	
	/**
	 * Shorter overloads default to not cancelable, with no cancel listener.
	 */
	public static TransparentProgressDialog show(Context context, CharSequence title, CharSequence message, boolean indeterminate) {
		return show(context, title, message, indeterminate, false, null);
	}
	
	public static TransparentProgressDialog show(Context context, CharSequence title, CharSequence message, boolean indeterminate, boolean cancelable) {
		return show(context, title, message, indeterminate, cancelable, null);
	}
	
	/**
	 * Applies the title, cancelability and cancel listener, and an outside touch never cancels.
	 * The dialog is returned without being displayed, so the caller must show it.
	 */
	public static TransparentProgressDialog show(Context context, CharSequence title, CharSequence message, boolean indeterminate, boolean cancelable, DialogInterface.OnCancelListener onCancelListener) {
		TransparentProgressDialog dialog = new TransparentProgressDialog(context);
		dialog.setTitle(title);
		dialog.setCancelable(cancelable);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setOnCancelListener(onCancelListener);
		ProgressBar p = new ProgressBar(context);
		dialog.addContentView(p, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		return dialog;
	}

	public TransparentProgressDialog(Context context) {
		super(context, R.style.TransparentProgressDialog);
	}

}
