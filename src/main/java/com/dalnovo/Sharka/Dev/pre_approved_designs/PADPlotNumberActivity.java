/*
 * Lets the user pick a plot number from a list passed in as JSON, with a text box that narrows the
 * list as the user types. onCreate runs its steps in a fixed order: toolbar, injected views,
 * parsed list, then adapter and listeners. The adapter step needs plotsList, and initViews hides
 * tvDone, which the toolbar step finds first. Tapping a row returns its government number to the
 * caller with RESULT_OK, while back returns RESULT_CANCELED.
 */
package com.dalnovo.Sharka.Dev.pre_approved_designs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dalnovo.Sharka.Dev.landguide.PlotsListAdapter;
import com.dalnovo.Sharka.Dev.plan.CustomActionBarActivity;
import com.dalnovo.Sharka.R;
import com.selbetor.networklayer.models.landguide.Gov_Number;
import com.selbetor.utils.logger.Log4a;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class PADPlotNumberActivity extends CustomActionBarActivity {

    @InjectView(R.id.lv_plot_number)
    ListView lvPlotNumberList;

    @InjectView(R.id.et_plot_number)
    EditText etPlotNumber;

    @InjectView(R.id.ib_clear)
    ImageButton ibClear;

    /**
     * Kept in a field so the same watcher instance stays registered on etPlotNumber.
     */
    TextWatcher searchTextWatcher;
    PlotsListAdapter plotsAdap;
    /**
     * Parsed in initObjects and shared with plotsAdap.
     */
    ArrayList<Gov_Number> plotsList;

    private Context context;

    protected TextView tvDone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pad_plot_number);
        // Must run before initViews, which calls setVisibility on tvDone.
        setupCustomActionBar();
        initViews();
        initObjects();
        initListenerOrAdapter();
    }

    /**
     * ibActionbarBack and tvActionbarTitle are not declared here, so they are inherited fields
     * that this method fills from the toolbar before wiring their listeners.
     */
    protected void setupCustomActionBar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        ibActionbarBack = (ImageButton) toolbar.findViewById(R.id.actionbar_ib_back);
        tvActionbarTitle = (TextView) toolbar.findViewById(R.id.appointment_actionbar_tv_title);
        tvDone = (TextView) toolbar.findViewById(R.id.tv_done);
        setActionbarTitle(getResources().getString(R.string.title_pre_approved_designs));
        initActionbarListeners();
    }

    /**
     * Writes straight to tvActionbarTitle, so it works only after setupCustomActionBar has found
     * that view.
     */
    public void setActionBarTitle(String title) {
        tvActionbarTitle.setText(title);
    }

    @Override
    protected void initActionbarListeners() {
        ibActionbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


    }

    private void initViews() {
        // Fills lvPlotNumberList, etPlotNumber and ibClear through the generated injector, which
        // needs setContentView to have run.
        ButterKnife.inject(this);

        tvDone.setVisibility(View.INVISIBLE);
    }

    private void initObjects() {

        // The extra holds a JSON array that Gson turns into a list of Gov_Number using the
        // TypeToken's generic type.
        String list = getIntent().getExtras().getString("plots_list");
        Type listType = new TypeToken<ArrayList<Gov_Number>>() {
        }.getType();
        try {
            plotsList = new Gson().fromJson(list, listType);
        } catch (Exception e) {
            // If the JSON cannot be parsed, an empty list keeps the adapter and the click handlers
            // working with no rows.
            plotsList = new ArrayList<>();
        }
    }


    public void initListenerOrAdapter() {

        // The adapter receives the same list object this activity indexes.
        plotsAdap = new PlotsListAdapter(this, plotsList);
        lvPlotNumberList.setAdapter(plotsAdap);

        lvPlotNumberList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                etPlotNumber.setText(plotsList.get(position).getGovNumber() + "");
            }
        });
        searchTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Reads the whole field rather than the changed slice and lowercases it, so the
                // filter always sees the full current query.
                String text = etPlotNumber.getText().toString().toLowerCase();
                plotsAdap.filter(text);
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        etPlotNumber.addTextChangedListener(searchTextWatcher);

        ibClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting empty text fires searchTextWatcher, which passes an empty string to the
                // filter.
                etPlotNumber.setText("");
            }
        });


        // The number is read from plotsAdap rather than plotsList, so the tapped position resolves
        // against the adapter that the search text is passed to.
        lvPlotNumberList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Hides the keyboard before the activity closes.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                Intent returnIntent = new Intent();
                // getGovNumber is turned into a String by concatenation, and the caller reads it
                // under the key plot_number.
                returnIntent.putExtra("plot_number", plotsAdap.getItem(position).getGovNumber() + "");
                setResult(RESULT_OK, returnIntent);
                finish();
                Log4a.e("selectedPlotNum", plotsAdap.getItem(position).getGovNumber() + "");
            }
        });


    }

    @Override
    public void onBackPressed() {
        // The decor view's token hides the keyboard no matter which view has focus.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);

        Intent intent = new Intent();
        // The intent carries no extras, so the caller gets only the cancel code.
        setResult(RESULT_CANCELED, intent);
        finish();
        super.onBackPressed();
    }

    @Override
    public void finish() {
        super.finish();
    }


}
