/*
 * Shows the logged-in user's transaction history as a striped table built in code from three SOAP
 * calls. loadTransactionHistory fetches the transactions, and its callback starts the status and
 * type lookups, which fill id-to-name maps in English or Arabic. Whichever lookup finishes second
 * builds the table with initializeTable. The three tasks are fields shared by the dialog's cancel
 * listener, the lookup callbacks and the lifecycle methods: onStop cancels them, and onStart
 * reloads if a load was cancelled before the table was built. A user who is not logged in is sent
 * to the login screen instead.
 */
package com.dalnovo.Sharka.ui.fragments;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.data.params.ComplexParam;
import com.dalnovo.Sharka.data.params.Parameter;
import com.dalnovo.Sharka.data.params.SimpleParam;
import com.dalnovo.Sharka.manager.UserManager;
import com.dalnovo.Sharka.models.TransactionHistoryModel;
import com.dalnovo.Sharka.ui.SingleLoginActivity;
import com.dalnovo.Sharka.ui.TransactionHistoryActivity;
import com.dalnovo.Sharka.util.LocaleSinglton;
import com.dorsario.connections.SoapConnectivityTask;
import com.dorsario.connections.TransparentProgressDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.ksoap2.serialization.SoapObject;

public class TransactionHistoryFragment extends Fragment
{

    private String loggedInUser;
    /**
     * Held as fields so the progress dialog and onStop can cancel them, and so each lookup
     * callback can check whether the other lookup has finished.
     */
    private SoapConnectivityTask transactionHistoryTask, transactionTypeTask, transactionStatusTask;
    private TransparentProgressDialog progressDialog;
    private LinearLayout mainTable;
    private View footer;
    private List<TransactionHistoryModel> transactionList;
    /**
     * Type id to display name, filled by the type lookup and read when each row's type text is
     * set.
     */
    private Map<Integer, String> transactionTypeList = new HashMap<>();
    /**
     * Status id to display name, filled by the status lookup; rows with status 3 show a Pay button
     * instead of a name.
     */
    private Map<Integer, String> transactionStatusList = new HashMap<>();
    private String app_language;
    /**
     * Set only at the end of initializeTable; onStart reads it so a finished table is not loaded
     * again.
     */
    private boolean tableBuilt;

    public TransactionHistoryFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_transaction_history, container, false);
        ((TransactionHistoryActivity)getActivity()).setActivityTitle(getString(R.string.transaction_history));
        mainTable = (LinearLayout) rootView.findViewById(R.id.table_content);
        footer = rootView.findViewById(R.id.table_footer);
        app_language = LocaleSinglton.getInstance(getActivity()).getLanguage();
        // The cancel listener stops every task already created and closes the activity, so
        // cancelling the loading dialog leaves the screen.
        progressDialog = TransparentProgressDialog.show(getActivity(), null, null, true, true,
                new DialogInterface.OnCancelListener() {

                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (transactionHistoryTask != null)
                            transactionHistoryTask.cancel(true);
                        if (transactionTypeTask != null)
                            transactionTypeTask.cancel(true);
                        if (transactionStatusTask != null)
                            transactionStatusTask.cancel(true);
                        getActivity().finish();
                    }
                }
        );
        // Without a login, SingleLoginActivity is opened with the "sender" extra naming this
        // screen's activity, and no request is sent.
        if(!UserManager.getInstance().isUserLoggedIn()){
            Intent i = new Intent(getActivity(), SingleLoginActivity.class);
            i.putExtra("sender", TransactionHistoryActivity.class);
            startActivity(i);
            getActivity().finish();
        }
        else {
            loadTransactionHistory();
        }
        return rootView;
    }

    /**
     * Appends one horizontal row per transaction: the number cell, a divider, a vertical cell with
     * owner name, type name and government number, a second divider, and a last cell with either a
     * Pay button or the status name. It then shows the footer, marks the table built and dismisses
     * the dialog. It must run only after both lookup maps are filled.
     */
    private void initializeTable() {
        int index = 0;
        for (TransactionHistoryModel transaction : transactionList) {
            LinearLayout row = new LinearLayout(getActivity());
            row.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            row.setOrientation(LinearLayout.HORIZONTAL);

            TextView transactionNo = new TextView(getActivity());
            // Offsets 100, 200 and 300 give each row three ids in separate ranges while there are
            // fewer than 100 rows; for example, index 5 gets 105, 205 and 305.
            transactionNo.setId(index + 100);
            transactionNo.setText(transaction.getTransactionNo());
            transactionNo.setGravity(Gravity.CENTER);
            transactionNo.setTextColor(getResources().getColor(R.color.blue));
            transactionNo.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.FONT_SIZE));
            // Weight 1 on the number, details and last cells splits the width left after the two
            // fixed-width dividers equally among them.
            transactionNo.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1));
            transactionNo.setHorizontallyScrolling(false);
            row.addView(transactionNo);

            View div1 = new View(getActivity());
            div1.setLayoutParams(new LinearLayout.LayoutParams(
                    getResources().getDimensionPixelSize(R.dimen.table_divider_width),
                    ViewGroup.LayoutParams.MATCH_PARENT));
            div1.setBackgroundColor(getResources().getColor(R.color.blue));
            row.addView(div1);

            LinearLayout subRow = new LinearLayout(getActivity());
            subRow.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT, 1));
            subRow.setId(200 + index);
            subRow.setOrientation(LinearLayout.VERTICAL);

            TextView ownerName = new TextView(getActivity());
            ownerName.setText(transaction.getOwnerName());
            ownerName.setGravity(Gravity.CENTER_HORIZONTAL);
            ownerName.setTextColor(getResources().getColor(R.color.blue));
            ownerName.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.FONT_SIZE));
            ownerName.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
            ownerName.setHorizontallyScrolling(false);
            subRow.addView(ownerName);

            TextView transactionType = new TextView(getActivity());
            // An id that the type lookup did not return yields null from the map.
            transactionType.setText(transactionTypeList.get(transaction.getTransactionTypeId()));
            transactionType.setGravity(Gravity.CENTER_HORIZONTAL);
            transactionType.setTextColor(getResources().getColor(R.color.blue));
            transactionType.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.FONT_SIZE));
            transactionType.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
            transactionType.setHorizontallyScrolling(false);
            subRow.addView(transactionType);

            TextView govtNumber = new TextView(getActivity());
            govtNumber.setText(transaction.getGovNumber());
            govtNumber.setGravity(Gravity.CENTER_HORIZONTAL);
            govtNumber.setTextColor(getResources().getColor(R.color.blue));
            govtNumber.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.FONT_SIZE));
            govtNumber.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
            govtNumber.setHorizontallyScrolling(false);
            subRow.addView(govtNumber);
            row.addView(subRow);

            View div2 = new View(getActivity());
            div2.setLayoutParams(new LinearLayout.LayoutParams(getResources().getDimensionPixelSize(R.dimen.table_divider_width),ViewGroup.LayoutParams.MATCH_PARENT));
            div2.setBackgroundColor(getResources().getColor(R.color.blue));
            row.addView(div2);

            // Status id 3 gets a Pay button in the last cell; any other id shows its name from
            // transactionStatusList.
            if (transaction.getTransactionStatusId() == 3) {
                RelativeLayout buttonCell = new RelativeLayout(getActivity());
                buttonCell.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1));
                // Each cell sets its own background, so the parity test is repeated for every cell
                // of the row.
                if (index % 2 == 0) {
                    buttonCell.setBackgroundColor(Color.WHITE);
                } else {
                    buttonCell.setBackgroundColor(getResources().getColor(R.color.light_grey));
                }
                Button payButton = new Button(getActivity());
                payButton.setId(index + 300);
                payButton.setText(getString(R.string.transaction_history_pay));
                payButton.setBackgroundResource(R.drawable.large_button_table);
                payButton.setGravity(Gravity.CENTER);
                payButton.setTextColor(getResources().getColor(R.color.white));
                payButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.FONT_SIZE));

                LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                buttonParams.gravity = Gravity.CENTER;
                payButton.setLayoutParams(buttonParams);
                buttonCell.addView(payButton);
                row.addView(buttonCell);
            }
            else {
                TextView status = new TextView(getActivity());
                status.setId(index + 300);
                status.setText(transactionStatusList.get(transaction.getTransactionStatusId()));
                status.setGravity(Gravity.CENTER);
                status.setTextColor(getResources().getColor(R.color.blue));
                status.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.FONT_SIZE));
                status.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT, 1));
                status.setHorizontallyScrolling(false);
                // Long status names wrap to at most ten lines.
                status.setMaxLines(10);
                row.addView(status);

                if (index % 2 == 0) {
                    status.setBackgroundColor(Color.WHITE);
                } else {
                    status.setBackgroundColor(getResources().getColor(R.color.light_grey));
                }
            }

            // Matches the last cell: even indexes are white and odd ones light grey, so index 0 is
            // white and index 1 is grey, while the dividers stay blue.
            if (index % 2 == 0) {
                transactionNo.setBackgroundColor(Color.WHITE);
                subRow.setBackgroundColor(Color.WHITE);
            } else {
                transactionNo.setBackgroundColor(getResources().getColor(R.color.light_grey));
                subRow.setBackgroundColor(getResources().getColor(R.color.light_grey));

            }
            mainTable.addView(row);
            index++;
        }

        // Reached only after the loop has added every row; until then the footer stays hidden and
        // onStart may reload.
        footer.setVisibility(View.VISIBLE);
        tableBuilt = true;
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    private void loadTransactionHistory() {
        // The same dialog instance is shown again on each load, including reloads from onStart.
        progressDialog.show();

        loggedInUser = UserManager.getInstance().getUsername();
        List<Parameter> paramsList = new ArrayList<Parameter>();
        SimpleParam simpleParam1 = new SimpleParam("loggedInUser", loggedInUser);
        // The user name goes into a new SoapObject through SimpleParam, and that object is sent as
        // the complex argument "arg0" of getTransactionsList.
        paramsList.add(new ComplexParam("arg0", simpleParam1.addParam(new SoapObject())));

        try {
            transactionHistoryTask = new SoapConnectivityTask(getActivity(), "getTransactionsList", paramsList,new SoapConnectivityTask.OnPostExecuteListener() {

                @Override
                public void onPostExecute(SoapObject result) {
                    // On a result, each property is parsed in order into a TransactionHistoryModel
                    // and both lookups are started. A null result only dismisses the dialog, so no
                    // table or footer appears.
                    if (result != null) {
                        // A fresh list on each load replaces the transactions of any earlier run.
                        transactionList = new ArrayList<>();
                        int transactionsCount = result.getPropertyCount();

                        for (int i = 0; i < transactionsCount; i++) {
                            TransactionHistoryModel transaction = TransactionHistoryModel.parseSoapObject((SoapObject) result.getProperty(i));
                            transactionList.add(transaction);
                        }
                        // Both lookups start from this callback, status first; their callbacks
                        // need both task fields, which are assigned by these two calls.
                        mapTransactionStatusContent();
                        mapTransactionTypeContent();
                    } else if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                }
            });
        } catch (Exception ex) {
            if (progressDialog != null)
                progressDialog.dismiss();
            ex.printStackTrace();
        }
        transactionHistoryTask.execute();
    }

    /**
     * Calls getStatusList with no parameters and maps each statusId to statusNameEn when the app
     * language is English, or to statusNameAr for any other language.
     */
    protected void mapTransactionStatusContent() {
        try {
            transactionStatusTask = new SoapConnectivityTask(getActivity(), "getStatusList", null,new SoapConnectivityTask.OnPostExecuteListener() {

                @Override
                public void onPostExecute(SoapObject result) {
                    if (result != null) {
                        int transactionStatusCount = result.getPropertyCount();
                        SoapObject soapResponse;

                        for (int i = 0; i < transactionStatusCount; i++) {
                            soapResponse = (SoapObject) result.getProperty(i);
                            // Locale.ENGLISH.getLanguage() is "en" and the comparison ignores
                            // case, so "EN" picks English names and "fr" picks Arabic ones.
                            if (app_language.equalsIgnoreCase(Locale.ENGLISH.getLanguage())) {
                                // A statusId that is not an integer makes Integer.parseInt throw
                                // NumberFormatException.
                                transactionStatusList.put(Integer.parseInt(soapResponse.getProperty("statusId").toString()), soapResponse.getProperty("statusNameEn").toString());
                            } else {
                                transactionStatusList.put(Integer.parseInt(soapResponse.getProperty("statusId").toString()), soapResponse.getProperty("statusNameAr").toString());
                            }
                        }
                    }
                    // The table is built once both lookup lists have been loaded
                    if (transactionTypeTask.getStatus() == AsyncTask.Status.FINISHED)
                        initializeTable();
                }
            });
        } catch (Exception ex) {
            // If the task cannot be created, the dialog is dismissed and the stack trace is
            // printed.
            if (progressDialog != null)
                progressDialog.dismiss();
            ex.printStackTrace();
        }
        transactionStatusTask.execute();

    }

    /**
     * Mirrors the status lookup for getTrxTypeList, mapping trxTypeId to trxTypeDescEn or
     * trxTypeDescAr by the same language test.
     */
    protected void mapTransactionTypeContent() {
        try {
            transactionTypeTask = new SoapConnectivityTask(getActivity(), "getTrxTypeList", null, new SoapConnectivityTask.OnPostExecuteListener() {

                @Override
                public void onPostExecute(SoapObject result) {
                    if (result != null) {
                        int transactionTypeCount = result.getPropertyCount();
                        SoapObject soapResponse;

                        for (int i = 0; i < transactionTypeCount; i++) {
                            soapResponse = (SoapObject) result.getProperty(i);
                            if (app_language.equalsIgnoreCase(Locale.ENGLISH.getLanguage())) {
                                // Duplicate ids keep the name of the last entry, as HashMap.put
                                // replaces the value.
                                transactionTypeList.put(Integer.parseInt(soapResponse.getProperty("trxTypeId").toString()), soapResponse.getProperty("trxTypeDescEn").toString());
                            } else {
                                transactionTypeList.put(Integer.parseInt(soapResponse.getProperty("trxTypeId").toString()), soapResponse.getProperty("trxTypeDescAr").toString());
                            }
                        }
                    }
                    // As in the status callback, the table is built whatever this result was.
                    if (transactionStatusTask.getStatus() == AsyncTask.Status.FINISHED)
                        initializeTable();
                }
            }
            );
        } catch (Exception ex) {
            if (progressDialog != null)
                progressDialog.dismiss();
            ex.printStackTrace();
        }
        transactionTypeTask.execute();

    }

    /**
     * Loads the history again from the start when an earlier load was stopped before the table
     * was built.
     */
    @Override
    public void onStart() {
        super.onStart();
        // Reloads only when the history task was cancelled and the table is not built, for example
        // after onStop stopped a load that was still running; a built table is kept as it is.
        if (transactionHistoryTask != null && transactionHistoryTask.isCancelled() && !tableBuilt)
            loadTransactionHistory();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stopping the screen cancels every task that exists, whether or not it has finished.
        if (transactionHistoryTask != null)
            transactionHistoryTask.cancel(true);
        if (transactionStatusTask != null)
            transactionStatusTask.cancel(true);
        if (transactionTypeTask != null)
            transactionTypeTask.cancel(true);
    }

    /**
     * A load stopped by onStop leaves the dialog up for onStart; it goes with the screen.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (progressDialog != null)
            progressDialog.dismiss();
    }

}
