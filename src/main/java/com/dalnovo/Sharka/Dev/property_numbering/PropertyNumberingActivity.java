/*
 * Hosts the property-numbering flow in a single fragment container. The add-info step is added
 * only on first creation, so after a configuration change the restored fragment is kept and no
 * second one is stacked on top. Setup also builds a toolbar with a back button and a title in a
 * bundled bold font. The toolbar back button runs the same back handling as the system key.
 */
package com.dalnovo.Sharka.Dev.property_numbering;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.Dev.happiness_feedback.HappinessFeedbackFragment;
import com.dalnovo.Sharka.Dev.plan.CustomActionBarActivity;
import com.dalnovo.Sharka.R;

public class PropertyNumberingActivity extends CustomActionBarActivity {

    public String selectedPlotNumber;
    private View actionbarViewLandGuide;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_property_numbering);

        setupCustomActionBar();

        initViews();
        initObj();

        if (savedInstanceState == null) {
            addFragment(new PropertyNumberingAddInfoFragment(), R.id.container_main_property_numbering);

        }
    }

    private void initViews() {
        // Binds this activity's annotated view fields from the content view, so it must run after
        // setContentView.
        ButterKnife.inject(this);
    }

    @Override
    public void initObj() {
        super.initObj();

    }

    @Override
    public void onBackPressed() {
        // Both lookups read the fragment now in the container. While the finish-request or
        // happiness-feedback screen is showing, the press is swallowed and nothing happens, for
        // the toolbar button as well.
        if (!(getSupportFragmentManager().findFragmentById(R.id.container_main_property_numbering) instanceof PropertyNumberingFinishRequestFragment)
                && !(getSupportFragmentManager().findFragmentById(R.id.container_main_property_numbering) instanceof HappinessFeedbackFragment)) {
            super.onBackPressed();
        }

    }


    /**
     * Must run after setContentView, because it looks up the toolbar and its children in the
     * inflated layout. ibActionbarBack and tvActionbarTitle are inherited fields that
     * initActionbarListeners and setActionBarTitle then rely on.
     */
    protected void setupCustomActionBar() {
        Toolbar tbActionBar = (Toolbar) findViewById(R.id.toolbar);


        ibActionbarBack = (ImageButton) tbActionBar.findViewById(R.id.actionbar_ib_back);
        tvActionbarTitle = (TextView) tbActionBar.findViewById(R.id.appointment_actionbar_tv_title);
        Typeface custom_font = Typeface.createFromAsset(getAssets(), "fonts/DroidKufi-Bold.ttf");
        tvActionbarTitle.setTypeface(custom_font);
        setActionbarTitle(getResources().getString(R.string.property_numbering_action_bar_title));

        initActionbarListeners();
    }


    /**
     * Differs only in letter case from the inherited setActionbarTitle used during setup. This one
     * writes straight to the title view, so setupCustomActionBar must have run first or the view
     * is null.
     */
    public void setActionBarTitle(String actionBarTitle) {
        this.tvActionbarTitle.setText(actionBarTitle);
    }

    @Override
    protected void initActionbarListeners() {
        // Routes the toolbar back button through onBackPressed, so the rule that blocks the two
        // end screens covers it too.
        ibActionbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }


}
