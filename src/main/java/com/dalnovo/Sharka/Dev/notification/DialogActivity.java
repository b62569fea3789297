/*
 * Shows the "message" string from the launching intent in an alert with a single OK button and
 * closes the activity when OK is tapped. Because the activity finishes then, its only role is to
 * host the dialog.
 */
package com.dalnovo.Sharka.Dev.notification;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.dalnovo.Sharka.R;

public class DialogActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The launching intent must carry extras: getExtras() returns null when there are none,
        // and this call would then throw.
        String message = getIntent().getExtras().getString("message");

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyNotificationDialog);

        // Because the dialog is not cancelable, back presses and outside taps don't dismiss it,
        // which makes OK the only way out and the only path that also finishes the activity.
        builder.setTitle(getString(R.string.new_notifications_dialog))
                .setMessage(message)
                .setCancelable(false)

                .setNegativeButton(getResources().getString(R.string.lbl_ok),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                                // Without finish() the activity would stay open with no dialog
                                // after OK.
                                finish();
                            }
                        });


        builder.setView(null);
        AlertDialog alt = builder.create();
        alt.show();
    }
}
