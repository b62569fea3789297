/*
 * Shows a searchable list of plot numbers that the caller passes in as JSON, and returns the
 * number the user taps. onCreate builds the toolbar, binds the views, parses the list, then wires
 * the adapter and listeners. The order matters because initViews uses tvDone from the toolbar step
 * and the adapter needs the parsed list. Each edit in the field re-filters the adapter, and the
 * clear button empties the field, which runs the filter again. A row tap closes the activity with
 * RESULT_OK and the number under "plot_number"; back closes it with RESULT_CANCELED.
 */
package com.dalnovo.Sharka.Dev.request_for_info;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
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

public class RequestForInfoPlotNumberActivity extends CustomActionBarActivity

{
    @InjectView(R.id.lv_plot_number)
    ListView lvPlotNumberList;

    @InjectView(R.id.et_plot_number)
    EditText etPlotNumber;

    @InjectView(R.id.ib_clear)
    ImageButton ibClear;

    protected TextView tvDone;

    private Context context;

    PlotsListAdapter plotsAdap;

    ArrayList<Gov_Number> plotsList;

    TextWatcher searchTextWatcher;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_for_info_plot_number);


        setupCustomActionBar();
        initViews();
        initObjects();
        initListenerOrAdapter();
    }


    /**
     * The back button and title views are inherited fields and must be set here before
     * initActionbarListeners attaches the back handler. tvDone is kept for initViews, which hides
     * it.
     */
    protected void setupCustomActionBar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        ibActionbarBack = (ImageButton) toolbar.findViewById(R.id.actionbar_ib_back);
        tvActionbarTitle = (TextView) toolbar.findViewById(R.id.appointment_actionbar_tv_title);
        tvDone = (TextView) toolbar.findViewById(R.id.tv_done);

        Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/DroidKufi-Bold.ttf");
        tvActionbarTitle.setTypeface(typeFace);

        setActionbarTitle(getResources().getString(R.string.request_for_info_actionbar_title));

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
        // Fills lvPlotNumberList, etPlotNumber and ibClear through the generated injector, so
        // setContentView must already have run.
        ButterKnife.inject(this);

        // INVISIBLE, unlike GONE, keeps the Done view's space in the toolbar.
        tvDone.setVisibility(View.INVISIBLE);

        Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/DroidKufi-Regular.ttf");
        etPlotNumber.setTypeface(typeFace);

    }


    private void initObjects() {
        // The caller must supply extras, and the "plots_list" string is expected to be a JSON
        // array of Gov_Number objects.
        String json = getIntent().getExtras().getString("plots_list");

        {

            Type listType = new TypeToken<ArrayList<Gov_Number>>() {
            }.getType();
            try {
                // Malformed JSON falls into the catch and leaves an empty list, so the screen
                // still opens with no rows.
                plotsList = new Gson().fromJson(json, listType);

            } catch (Exception e) {

                plotsList = new ArrayList<>();
            }


        }

    }


    public void initListenerOrAdapter() {
        // The adapter and the click handlers share plotsList, so initObjects must have run before
        // this.
        plotsAdap = new PlotsListAdapter(RequestForInfoPlotNumberActivity.this, plotsList);
        lvPlotNumberList.setAdapter(plotsAdap);

        lvPlotNumberList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                etPlotNumber.setText(plotsList.get(position).getGovNumber() + "");
            }
        });

        searchTextWatcher = new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the whole field rather than the changed slice s, lowercased, so the filter
                // always gets the full current query. Text set by the clear button also passes
                // through here.
                String text = etPlotNumber.getText().toString().toLowerCase();
                plotsAdap.filter(text);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };

//Adding listener to the EditText
        etPlotNumber.addTextChangedListener(searchTextWatcher);


        ibClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires onTextChanged, which calls filter with "" on the
                // adapter.
                etPlotNumber.setText("");
            }
        });


        lvPlotNumberList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // The number is read from the adapter at the tapped position, made a string by
                // appending "", and handed back to the caller in the result intent.
                intent.putExtra("plot_number", plotsAdap.getItem(position).getGovNumber() + "");
                setResult(RESULT_OK, intent);
                finish();
                // finish only schedules the close, so this log line still runs after it.
                Log4a.e("selectedPlotNum", plotsAdap.getItem(position).getGovNumber() + "");

            }
        });
    }


    @Override
    public void onBackPressed() {
        // An empty intent with RESULT_CANCELED tells the caller that no plot was picked.
        setResult(RESULT_CANCELED, new Intent());
        finish();
        super.onBackPressed();
    }


    @Override
    public void finish() {
        super.finish();
    }


}
