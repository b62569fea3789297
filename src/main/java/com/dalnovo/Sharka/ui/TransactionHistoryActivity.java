/*
 * Shows the transaction history layout and lets callers replace the screen title through
 * setActivityTitle.
 */
package com.dalnovo.Sharka.ui;

import android.os.Bundle;

import com.dalnovo.Sharka.R;

public class TransactionHistoryActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_history);
    }

    public void setActivityTitle(String actityTitle){
        setTitle(actityTitle);
    }
}
