/*
 * Category screen with three toggle buttons that show the list, calendar or map fragment in its
 * child frame, and two labels for total and today's visit counts. Each time its view is created it
 * selects the list and loads a new list fragment. Only one button is shown as selected at a time.
 * Switching replaces the child fragment without a back stack.
 */
package com.dalnovo.Sharka.Dev.land_demarcation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.InjectView;

import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.base.BaseFragment;

public class LandDemarcationCategoryFragment extends BaseFragment implements View.OnClickListener {

    /**
     * These fields are package-private so the view injector in the same package can assign them;
     * they are null until injection runs.
     */
    @InjectView(R.id.total_visit)
    TextView totalVisit;
    @InjectView(R.id.todays_visit)
    TextView todaysVisit;
    @InjectView(R.id.showList)
    ImageButton showList;
    @InjectView(R.id.showCalender)
    ImageButton showCalender;
    @InjectView(R.id.showMap)
    ImageButton showMap;

    public LandDemarcationCategoryFragment() {
        // Required empty public constructor
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // mainView belongs to BaseFragment and is set before setupFragment, which works from that
        // view.
        mainView = inflater.inflate(R.layout.fragment_land_demarcation_frame, null);
        setupFragment();
        return mainView;
    }

    @Override
    public void initViews() {
        super.initViews();
    }

    @Override
    public void initObjects() {
        super.initObjects();
        showList.setOnClickListener(this);
        showMap.setOnClickListener(this);
        showCalender.setOnClickListener(this);
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs on every view creation, including after recreation, so whatever child was shown
        // before is replaced by a new list fragment.
        setSelectionButton(1);
        replaceFragment(new LandDemarcationListFragment());
    }


    /**
     * The label is built from the localized prefix, " : " and the given value; for example, "12"
     * shows the total_visit string followed by " : 12".
     */
    public void setTotalVisit(String total) {
        totalVisit.setText(getResources().getString(R.string.total_visit) + " : " + total);
    }

    public void setTodaysVisit(String todays) {
        todaysVisit.setText(getResources().getString(R.string.today_visit) + " : " + todays);
    }

    /**
     * 1 selects list, 2 calendar and 3 map, and clears the other two buttons; any other value
     * leaves all three unchanged.
     */
    private void setSelectionButton(int selection) {
        if (selection == 1) {
            showList.setSelected(true);
            showCalender.setSelected(false);
            showMap.setSelected(false);
        } else if (selection == 2) {
            showList.setSelected(false);
            showCalender.setSelected(true);
            showMap.setSelected(false);
        } else if (selection == 3) {
            showList.setSelected(false);
            showCalender.setSelected(false);
            showMap.setSelected(true);
        }

    }

    @Override
    public void onClick(View v) {
        // Each case pairs the button highlight with the matching child fragment, so the selected
        // button always matches the fragment being shown.
        switch (v.getId()) {
            case R.id.showCalender:

                setSelectionButton(2);
                replaceFragment(new LandDemarcationCalenderFragment());
                break;
            case R.id.showList:
                setSelectionButton(1);
                replaceFragment(new LandDemarcationListFragment());
                break;
            case R.id.showMap:
                setSelectionButton(3);
                replaceFragment(new LandDemarcationMapFragment());
                break;
            default:
                break;
        }
    }

    /**
     * Uses the child fragment manager and never adds to the back stack, so Back does not step
     * between list, calendar and map. commit() is applied later, not at once, and throws if it is
     * called after the state has been saved.
     */
    public void replaceFragment(Fragment fragment) {
        getChildFragmentManager().beginTransaction()
                .replace(R.id.land_demarcation_category_frame, fragment).commit();

    }

}
