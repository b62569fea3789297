/*
 * Hosts the land maps screens. onCreate sets the layout, wires a custom toolbar with a back button
 * and a bold title font, and adds MyLandMapsFragment to the main container. Later screens such as
 * the PDF view are switched into that same container. Only the first creation adds the fragment,
 * so a recreated activity keeps the fragments already restored by the system.
 */
package com.dalnovo.Sharka.Dev.land_maps;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.Dev.plan.CustomActionBarActivity;
import com.dalnovo.Sharka.R;

public class MyLandMapActivity extends CustomActionBarActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_land_info);
        // Must come after setContentView, because it looks up the toolbar and its children in the
        // inflated layout.
        setupCustomActionBar();
        // ButterKnife.inject binds this activity's annotated fields from the content view that was
        // just set.
        initViews();
        initObj();

        // Add the maps list fragment on first creation only
        if (savedInstanceState == null) {
            addFragment(new MyLandMapsFragment(), R.id.container_main_my_land_info);
        }
    }

    private void initViews() {
        ButterKnife.inject(this);
    }

    @Override
    public void initObj() {
        super.initObj();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    protected void setupCustomActionBar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        ibActionbarBack = (ImageButton) toolbar.findViewById(R.id.actionbar_ib_back);
        tvActionbarTitle = (TextView) toolbar.findViewById(R.id.appointment_actionbar_tv_title);

        // Typeface.createFromAsset throws if the font file is not in the assets, which would make
        // onCreate fail.
        Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/DroidKufi-Bold.ttf");
        tvActionbarTitle.setTypeface(typeFace);
        /*
         * Action bar button Listeners
         */
        initActionbarListeners();
    }

    /**
     * Works only after setupCustomActionBar has run, since tvActionbarTitle is null before that.
     */
    public void setActionBarTitle(String title) {
        tvActionbarTitle.setText(title);
    }

    @Override
    protected void initActionbarListeners() {
        ibActionbarBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The toolbar back button behaves exactly like the system back key, popping a
                // fragment or closing the activity.
                onBackPressed();
            }
        });
    }
}
