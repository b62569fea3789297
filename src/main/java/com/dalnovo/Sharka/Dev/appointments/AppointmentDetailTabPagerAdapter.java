/*
 * Feeds a ViewPager from a fragment list and a parallel title list, reading both by position.
 * getItem and getCount use fragmentsList, and getPageTitle casts the matching localDatasource
 * entry to String. Only the three-argument constructor fills both lists; with the others, the
 * unfilled list stays null and the method that reads it throws NullPointerException.
 */
package com.dalnovo.Sharka.Dev.appointments;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class AppointmentDetailTabPagerAdapter extends FragmentPagerAdapter {


    List<Fragment> fragmentsList = null;
    FragmentManager manager;
    List localDatasource;

    public AppointmentDetailTabPagerAdapter(FragmentManager manager) {
        super(manager);
    }

    public AppointmentDetailTabPagerAdapter(FragmentManager manager, List<Fragment> fragments) {
        super(manager);
        this.fragmentsList = fragments;
    }

    public AppointmentDetailTabPagerAdapter(FragmentManager manager, List<Fragment> fragments, List<?> datasource) {
        super(manager);
        this.fragmentsList = fragments;
        this.localDatasource = datasource;
    }


    @Override
    public Fragment getItem(int position) {
        return fragmentsList.get(position);
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return (String) localDatasource.get(position);
    }

    @Override
    public int getCount() {
        return fragmentsList.size();
    }
}
