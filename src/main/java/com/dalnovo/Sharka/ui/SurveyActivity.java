/*
 * Hosts the survey screen as a single activity whose content is swapped between fragments in one
 * container. onCreate sets up the custom toolbar with the survey title and a hidden home button,
 * then places the first SurveyFragment. The overridden helpers give fragments a shared way to
 * navigate: replace with or without a back-stack entry, add, pop everything, or find the newest
 * fragment.
 */
package com.dalnovo.Sharka.ui;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dalnovo.Sharka.Dev.plan.CustomActionBarActivity;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.ui.fragments.SurveyFragment;

public class SurveyActivity extends CustomActionBarActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_survey);


        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setupCustomActionbar(toolbar);
        setActionbarTitle(getResources().getString(R.string.SURVEY));
        getIbActionbarHome().setVisibility(View.INVISIBLE);

        // After recreation the FragmentManager restores the existing fragment, so adding only on a
        // fresh start avoids a second copy.
        if (savedInstanceState == null) {
            addFragment(new SurveyFragment(), R.id.container_main_survey);
        }

    }


    public void setActivityTitle(String value)
    {
        setTitle(value);
    }

    @Override
    public void switchScreen(Fragment fragment, int fragmentContainerId) {
        FragmentManager mFragmentManager =getSupportFragmentManager();
        // Recording the replace on the back stack lets the back button return to the previous
        // fragment.
        mFragmentManager.beginTransaction().replace(fragmentContainerId, fragment).addToBackStack(null).commit();

    }

    @Override
    public void switchScreenWithoutStack(Fragment fragment, int fragmentContainerId) {
        FragmentManager fragmentManager =getSupportFragmentManager();
        // No back-stack entry is recorded, so back does not return to the replaced fragment.
        fragmentManager.beginTransaction().replace(fragmentContainerId, fragment).commit();

    }

    @Override
    public void addFragment(Fragment fragment, int fragmentContainerId)
    {
        FragmentManager fragmentManager =getSupportFragmentManager();
        fragmentManager.beginTransaction().add(fragmentContainerId, fragment).commit();

    }

    @Override
    public void popAllFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // popBackStack is asynchronous and pops one entry per call, so it is queued once for each
        // entry counted up front.
        int mCount = fragmentManager.getBackStackEntryCount();
        for (int i = 0; i < mCount; i++) {
            fragmentManager.popBackStack();
        }

    }

    @Override
    public Fragment getLastFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.getBackStackEntryCount() > 0) {
            // replace() removes earlier fragments, so getFragments() may hold fewer entries than the
            // back stack; the last entry is the newest.
            return fragmentManager.getFragments().get(fragmentManager.getFragments().size() - 1);
        }
        return null;
    }
}
