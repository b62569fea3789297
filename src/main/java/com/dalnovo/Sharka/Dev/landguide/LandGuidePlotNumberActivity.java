/*
 * Lets the user pick one plot number from a list passed in as JSON and hands it back to the
 * calling screen as an activity result. onCreate must run its steps in order: the toolbar lookup
 * sets tvDone before initViews hides it, and initObjects fills plotsList before
 * initListenerOrAdapter builds the adapter from it. Typing in the search field feeds the adapter's
 * filter, a row tap returns that row's number with RESULT_OK, and back returns RESULT_CANCELED
 * with no data.
 */
package com.dalnovo.Sharka.Dev.landguide;

import android.app.Activity;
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
import com.dalnovo.Sharka.Dev.plan.CustomActionBarActivity;
import com.dalnovo.Sharka.R;
import com.selbetor.networklayer.models.landguide.Gov_Number;
import com.selbetor.utils.logger.Log4a;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class LandGuidePlotNumberActivity extends CustomActionBarActivity {
    @InjectView(R.id.lv_plot_number)
    ListView lvPlotNumberList;
    @InjectView(R.id.et_plot_number)
    EditText etPlotNumber;
    @InjectView(R.id.ib_clear)
    ImageButton ibClear;
    TextWatcher searchTextWatcher;
    PlotsListAdapter plotsAdap;
    ArrayList<Gov_Number> plotsList;
    protected TextView tvDone;
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_land_guide_plot_number);
        setupCustomActionBar();
        initViews();
        initObjects();
        initListenerOrAdapter();
    }

    protected void setupCustomActionBar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        ibActionbarBack = (ImageButton) toolbar.findViewById(R.id.actionbar_ib_back);
        tvActionbarTitle = (TextView) toolbar.findViewById(R.id.appointment_actionbar_tv_title);
        tvDone = (TextView) toolbar.findViewById(R.id.tv_done);
        setActionbarTitle(getResources().getString(R.string.land_guide_action_bar_title));
        initActionbarListeners();
    }

    public void setActionBarTitle(String title) {
        tvActionbarTitle.setText(title);
    }

    @Override
    protected void initActionbarListeners() {
        ibActionbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void initViews() {
        ButterKnife.inject(this);
        // INVISIBLE hides the done button but keeps its space in the toolbar.
        tvDone.setVisibility(View.INVISIBLE);
    }

    private void initObjects() {
        // Expects the caller to put a JSON array string under "plots_list"; malformed JSON falls
        // into the catch below and leaves an empty list.
        String extras = getIntent().getExtras().getString("plots_list");
        // The anonymous TypeToken subclass keeps the generic element type, which Gson needs in
        // order to build Gov_Number objects rather than untyped maps.
        Type type = new TypeToken<ArrayList<Gov_Number>>() {
        }.getType();
        try {
            plotsList = new Gson().fromJson(extras, type);
        } catch (Exception e) {
            plotsList = new ArrayList<Gov_Number>();
        }
    }

    public void initListenerOrAdapter() {
        plotsAdap = new PlotsListAdapter(this, plotsList);
        lvPlotNumberList.setAdapter(plotsAdap);
        lvPlotNumberList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                etPlotNumber.setText("" + plotsList.get(position).getGovNumber());
            }
        });

        searchTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The field text is read and lowercased on every change and passed to the
                // adapter's filter, so the filter always sees the whole current query rather than
                // only the changed characters.
                String text = etPlotNumber.getText().toString().toLowerCase();
                plotsAdap.filter(text);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        etPlotNumber.addTextChangedListener(searchTextWatcher);

        ibClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires the watcher above, so the adapter's filter also
                // receives an empty string.
                etPlotNumber.setText("");
            }
        });

        lvPlotNumberList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                InputMethodManager inputManager = (InputMethodManager)
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                // The keyboard is closed before finishing so that it does not stay open over the
                // calling screen.
                inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);

                Intent returnIntent = new Intent();
                // The item is read from the adapter, whose positions match the rows on screen, and
                // the "" prefix makes the number a string before it goes into the result.
                returnIntent.putExtra("plot_number", "" + plotsAdap.getItem(position).getGovNumber());
                setResult(Activity.RESULT_OK, returnIntent);
                finish();
                Log4a.e("selectedPlotNum", "" + plotsAdap.getItem(position).getGovNumber());
            }
        });

    }

    @Override
    public void onBackPressed() {
        InputMethodManager inputManager = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);
        // The decor view's token is used because there is no row view at hand here, unlike in the
        // item click handler.
        inputManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);

        Intent returnIntent = new Intent();
        // An empty intent with RESULT_CANCELED tells the caller that no plot was picked.
        setResult(Activity.RESULT_CANCELED, returnIntent);
        finish();

        super.onBackPressed();
    }

    @Override
    public void finish() {
        super.finish();
    }
}
