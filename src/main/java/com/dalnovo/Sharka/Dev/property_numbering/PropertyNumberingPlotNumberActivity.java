/*
 * Shows a searchable list of plot numbers and returns the one the user taps to the calling
 * activity. onCreate builds the toolbar, injects the views, parses the JSON list from the
 * "plots_list" extra into Gov_Number objects, then wires the adapter and listeners. Typing
 * lowercases the query and hands it to the adapter's filter, and the clear button empties the
 * field. A row tap returns the chosen number as "plot_number" with RESULT_OK, while back returns
 * RESULT_CANCELED.
 */
package com.dalnovo.Sharka.Dev.property_numbering;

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

public class PropertyNumberingPlotNumberActivity extends CustomActionBarActivity {

    /**
     * Wraps plotsList and does the search filtering; row positions reported by the ListView index
     * this adapter's items.
     */
    PlotsListAdapter plotsAdap;
    private Context context;
    /**
     * Filled in initObjects from the "plots_list" extra, or an empty list when the JSON cannot be
     * parsed.
     */
    ArrayList<Gov_Number> plotsList;

    @InjectView(R.id.lv_plot_number)
    ListView lvPlotNumberList;

    @InjectView(R.id.et_plot_number)
    EditText etPlotNumber;
    TextWatcher searchTextWatcher;
    @InjectView(R.id.ib_clear)
    ImageButton ibClear;

    /**
     * Toolbar done button, hidden in initViews; on this screen the result comes from tapping a row
     * instead.
     */
    protected TextView tvDone;

    /**
     * Order matters: setupCustomActionBar must find tvDone before initViews hides it, and
     * initObjects must fill plotsList before initListenerOrAdapter hands it to the adapter.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_property_numbering_plot_number);
        setupCustomActionBar();
        initViews();
        initObjects();
        initListenerOrAdapter();
    }

    protected void setupCustomActionBar() {
        Toolbar toobar = (Toolbar) findViewById(R.id.toolbar);
        ibActionbarBack = (ImageButton) toobar.findViewById(R.id.actionbar_ib_back);
        tvActionbarTitle = (TextView) toobar.findViewById(R.id.appointment_actionbar_tv_title);
        tvDone = (TextView) toobar.findViewById(R.id.tv_done);
        setActionbarTitle(getResources().getString(R.string.property_numbering_action_bar_title));
        initActionbarListeners();
    }

    public void setActionBarTitle(String title) {
        tvActionbarTitle.setText(title);
    }

    @Override
    protected void initActionbarListeners() {
        ibActionbarBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                onBackPressed();
            }
        });
    }

    private void initViews() {
        ButterKnife.inject(this);
        tvDone.setVisibility(View.INVISIBLE);
    }

    private void initObjects() {
        // The extra holds a JSON array; the TypeToken keeps the ArrayList<Gov_Number> element type
        // that Java generics would otherwise erase, so Gson builds Gov_Number objects rather than
        // maps.
        String plot_list = getIntent().getExtras().getString("plots_list");
        Type PlotsListType = new TypeToken<ArrayList<Gov_Number>>() {
        }.getType();
        try {
            plotsList = new Gson().fromJson(plot_list, PlotsListType);
        } catch (Exception e) {

            // Malformed JSON falls back to an empty list, so the adapter still receives a list and
            // shows no rows.
            plotsList = new ArrayList<>();
        }


    }


    public void initListenerOrAdapter() {


        plotsAdap = new PlotsListAdapter(this, plotsList);
        lvPlotNumberList.setAdapter(plotsAdap);
        lvPlotNumberList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {

                etPlotNumber.setText("" + plotsList.get(position).getGovNumber());
            }
        });
        searchTextWatcher = new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2,
                                      int arg3) {
                // Reads the whole field rather than the changed slice cs, so on every keystroke
                // the adapter filters on the full current query in lowercase.
                String text = etPlotNumber.getText().toString().toLowerCase();
                plotsAdap.filter(text);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        };

        etPlotNumber.addTextChangedListener(searchTextWatcher);

        ibClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Setting empty text also fires onTextChanged, so the adapter is filtered with an
                // empty query as well.
                etPlotNumber.setText("");

            }
        });
        // Hides the keyboard, returns the tapped plot number as the "plot_number" extra with
        // RESULT_OK and closes the screen. The number is read through plotsAdap because ListView
        // positions index the adapter's items.
        lvPlotNumberList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                InputMethodManager inputManager = (InputMethodManager)
                        getSystemService(Context.INPUT_METHOD_SERVICE);

                inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                Intent returnIntent = new Intent();
                // The "" + prefix turns the number into a String, giving the text "null" for a
                // null number.
                returnIntent.putExtra("plot_number", "" + plotsAdap.getItem(position).getGovNumber());
                setResult(RESULT_OK, returnIntent);
                finish();
                // finish only schedules the close, so this log line still runs.
                Log4a.e("selectedPlotNum", "" + plotsAdap.getItem(position).getGovNumber());
            }
        });


    }

    @Override
    public void onBackPressed() {
        // Hides the keyboard using the content view's window token, since no particular focused
        // view is at hand. It then reports RESULT_CANCELED with an empty intent before closing.
        InputMethodManager imm = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = findViewById(android.R.id.content);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        Intent returnIntent = new Intent();
        setResult(RESULT_CANCELED, returnIntent);
        this.finish();
        super.onBackPressed();
    }

    @Override
    public void finish() {

        super.finish();

    }
}
