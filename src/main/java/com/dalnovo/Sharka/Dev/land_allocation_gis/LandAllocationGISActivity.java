/*
 * Hosts the land allocation flow. onCreate sets the layout, builds the toolbar with a custom font
 * and title, binds views and, only on a fresh start, adds LandAllocationGISFragment to the
 * container that later screens also use. Toolbar back taps go through onBackPressed, and the done
 * screen calls clearCacheDirectory to empty the app cache before finishing.
 */
package com.dalnovo.Sharka.Dev.land_allocation_gis;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.Dev.plan.CustomActionBarActivity;
import com.dalnovo.Sharka.R;

import java.io.File;

public class LandAllocationGISActivity extends CustomActionBarActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_land_allocation_gis);
        setupCustomActionBar();
        initViews();
        initObj();

        // On a restore the fragment manager brings back the existing fragments, so adding one
        // again would stack a duplicate.
        if (savedInstanceState == null)
        {
            addFragment(new LandAllocationGISFragment(), R.id.container_main_land_allocation,
                    LandAllocationGISFragment.class.getName());
        }
    }

    /**
     * Initialize the views, bind them to butterknife and if any element needs
     * initial configuration do it here
     */
    private void initViews()
    {
        ButterKnife.inject(this);
    }




    /**
     * Initializing any global objects
     */
    @Override
    public void initObj()
    {
        super.initObj();
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
    }

    /**
     * Deletes only the direct children of the cache directory, and File.delete fails on a
     * non-empty subfolder, so nested content stays. listFiles returns null when the directory
     * cannot be read, hence the check.
     */
    public void clearCacheDirectory() {
        File dir = getCacheDir();
        File[] children = dir.listFiles();
        if (children != null) {
            for (File f : children) {
                f.delete();
            }
        }
    }


    /**
     * Initializing the custom actionbar
     */
    protected void setupCustomActionBar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The back button and title are looked up inside the toolbar and stored in fields from the
        // parent class. setActionBarTitle and initActionbarListeners both use those fields, so
        // this must run before either.
        ibActionbarBack = (ImageButton) toolbar.findViewById(R.id.actionbar_ib_back);
        tvActionbarTitle = (TextView) toolbar.findViewById(R.id.appointment_actionbar_tv_title);

        // Font apply
        Typeface castomFont = Typeface.createFromAsset(getAssets(), "fonts/DroidKufi-Bold.ttf");
        tvActionbarTitle.setTypeface(castomFont);
        setActionbarTitle(getResources().getString(R.string.land_allocation_title));
        initActionbarListeners();
    }

    /**
     * This method is used to set the title of the actionbar
     *
     * @param title
     *            Title to be set on actionbar
     */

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
}
