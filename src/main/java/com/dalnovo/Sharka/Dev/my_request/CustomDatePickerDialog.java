/*
 * Wraps the platform date picker dialog so its OK and Cancel buttons show the app's own string
 * resources. Both constructors call the matching platform constructor and then relabel the two
 * buttons.
 */
package com.dalnovo.Sharka.Dev.my_request;

import android.app.DatePickerDialog;
import android.content.Context;

import com.dalnovo.Sharka.R;

public class CustomDatePickerDialog extends DatePickerDialog {

    public CustomDatePickerDialog(Context context, OnDateSetListener callBack, int year, int monthOfYear, int dayOfMonth) {
        super(context, callBack, year, monthOfYear, dayOfMonth);
        // Passing the dialog itself as the click listener keeps the platform behaviour, so a
        // confirm still reports the picked date to the listener.
        setButton(BUTTON_POSITIVE, context.getResources().getString(R.string.OK), this);
        // The empty handler does nothing further on cancel; the dialog closes and the listener is
        // not called.
        setButton(BUTTON_NEGATIVE, context.getResources().getString(R.string.CANCEL), (dialog, which) -> {

        });
    }

    public CustomDatePickerDialog(Context context, int themeResId, OnDateSetListener listener, int year,
                                  int monthOfYear, int dayOfMonth) {

        super(context, themeResId, listener, year, monthOfYear, dayOfMonth);
        setButton(
                BUTTON_POSITIVE, context.getResources().getString(R.string.OK), this);
        setButton(
                BUTTON_NEGATIVE, context.getResources().getString(R.string.CANCEL), (dialog, which) -> {

                });
    }
}
