/*
 * Builds its screen in code as a text field above an OK button in a padded vertical layout. On OK
 * it trims the entered code. If any text is left, it returns the code to the caller and closes;
 * otherwise it marks the field with an error.
 */
package com.dalnovo.Sharka.util;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.dalnovo.Sharka.R;

/**
 * Plain stand-in for the barcode scanner screen (no camera decoder here): the user enters the
 * number printed under the barcode. OK returns it as the extra "bar_code_value" with RESULT_OK.
 */
public class ScannedBarcodeActivity extends AppCompatActivity {

    /**
     * Kept as a field so returnCode can read what the user typed.
     */
    private EditText codeText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        // 16 dp is converted to pixels so the padding keeps its physical size across screen
        // densities.
        int padding = GlobalUtils.dpToPx(this, 16);
        layout.setPadding(padding, padding, padding, padding);
        codeText = new EditText(this);
        codeText.setHint(R.string.enter_trans_number);
        codeText.setInputType(InputType.TYPE_CLASS_TEXT);
        layout.addView(codeText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Button okButton = new Button(this);
        okButton.setText(R.string.ok);
        okButton.setOnClickListener(v -> returnCode());
        layout.addView(okButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(layout);
    }

    private void returnCode() {
        String code = codeText.getText().toString().trim();
        // Blank or spaces-only input keeps the screen open, and the hint text doubles as the error
        // message.
        if (code.length() == 0) {
            codeText.setError(getString(R.string.enter_trans_number));
            return;
        }
        // The caller receives the trimmed code under "bar_code_value" in onActivityResult.
        setResult(RESULT_OK, new Intent().putExtra("bar_code_value", code));
        finish();
    }
}
