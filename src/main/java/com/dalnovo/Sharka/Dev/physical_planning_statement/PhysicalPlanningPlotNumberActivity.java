/*
 * Lets the user pick a plot number from a list passed in by the caller and returns it as the
 * activity result. The list arrives as JSON under plots_list, is parsed into Gov_Number items and
 * feeds a PlotsListAdapter. Text typed in the search field is lower-cased and passed to the
 * adapter's filter on each change. Tapping a row returns its gov number as plot_number with
 * RESULT_OK, while back returns RESULT_CANCELED. onCreate fixes the order: toolbar, view
 * injection, parsing, then listeners, so the adapter is built only after plotsList exists.
 */
package com.dalnovo.Sharka.Dev.physical_planning_statement;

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

/**
 * <h>PhysicalPlanningPlotNumberActivity</h>
 * <p>
 * This activity use to show all plot numbers and search in it
 * </p>
 *
 */
public class PhysicalPlanningPlotNumberActivity extends CustomActionBarActivity {

    @InjectView(R.id.lv_plot_number)
    ListView lvPlotNumberList;

    @InjectView(R.id.et_plot_number)
    EditText etPlotNumber;

    @InjectView(R.id.ib_clear)
    ImageButton ibClear;

    private Context context;

    TextWatcher searchTextWatcher;
    /**
     * Parsed plot list; it becomes an empty list when the JSON cannot be parsed.
     */
    ArrayList<Gov_Number> plotsList;
    PlotsListAdapter plotsAdap;

    protected TextView tvDone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_physical_planning_plot_number);
        setupCustomActionBar();
        initViews();
        initObjects();
        initListenerOrAdapter();
    }

    /**
     * Handle custom toolbar
     */
    protected void setupCustomActionBar() {

        // ibActionbarBack and tvActionbarTitle are inherited fields; tvDone must be found here
        // because initViews, which runs next, hides it.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        ibActionbarBack = (ImageButton) toolbar.findViewById(R.id.actionbar_ib_back);
        tvActionbarTitle = (TextView) toolbar.findViewById(R.id.appointment_actionbar_tv_title);
        tvDone = (TextView) toolbar.findViewById(R.id.tv_done);
        setActionbarTitle(getResources().getString(R.string.physical_planning_action_bar_title));
        initActionbarListeners();

    }

    /**
     * set title in action bar
     *
     * @param title title
     */
    public void setActionBarTitle(String title) {
        tvActionbarTitle.setText(title);
    }

    @Override
    protected void initActionbarListeners() {
        // The toolbar back button goes through onBackPressed, so it also hides the keyboard and
        // reports a cancelled result.
        ibActionbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Init Views
     */
    private void initViews() {

        ButterKnife.inject(this);

        tvDone.setVisibility(View.INVISIBLE);
    }

    /**
     * init objects
     */
    private void initObjects() {
        // The caller must start this activity with extras that contain plots_list as a JSON array
        // of Gov_Number.
        String plotsListJson = getIntent().getExtras().getString("plots_list");
        // The TypeToken keeps the generic element type, so Gson builds Gov_Number items instead of
        // untyped maps.
        Type plotsLiType = new TypeToken<ArrayList<Gov_Number>>() {
        }.getType();
        try {
            plotsList = new Gson().fromJson(plotsListJson, plotsLiType);
        } catch (Exception ex) {
            plotsList = new ArrayList<Gov_Number>();
        }
    }

    public void initListenerOrAdapter() {
        plotsAdap = new PlotsListAdapter(PhysicalPlanningPlotNumberActivity.this, plotsList);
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
                // Reads the whole field rather than the changed part and lower-cases it, so "AB12"
                // is filtered as "ab12".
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
                // Setting empty text fires the watcher, which calls filter with "".
                etPlotNumber.setText("");
            }
        });

        lvPlotNumberList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // Hides the keyboard before the activity closes.
                imm.hideSoftInputFromWindow(findViewById(android.R.id.content).getWindowToken(), 0);
                Intent intent = new Intent();
                // The item comes from the adapter; its gov number is turned into a string, for
                // example 57 becomes "57", and returned under plot_number.
                intent.putExtra("plot_number", "" + plotsAdap.getItem(position).getGovNumber());
                setResult(RESULT_OK, intent);
                finish();
                Log4a.e("selectedPlotNum", "" + plotsAdap.getItem(position).getGovNumber());
            }
        });

    }

    @Override
    public void onBackPressed() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(findViewById(android.R.id.content).getWindowToken(), 0);
        // An empty intent with RESULT_CANCELED tells the caller that no plot was chosen.
        setResult(RESULT_CANCELED, new Intent());
        finish();
        super.onBackPressed();
    }

    @Override
    public void finish() {
        super.finish();
    }


}
