/*
 * Shows one appointment in detail: a header with the department name, the status text and a white
 * status icon, above a three-tab ViewPager whose pages all receive the same appointment.
 * onCreateView reads the Appointments parcelable from the arguments into currentModel and then
 * calls setupFragment. The overridden init hooks build the tab fragments, wrap them with their
 * titles in an AppointmentDetailTabPagerAdapter, attach it to the pager and tabs, and fill the
 * header. When the locale language is Arabic, the page and title order is reversed.
 */
package com.dalnovo.Sharka.Dev.appointments;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.InjectView;

import com.google.android.material.tabs.TabLayout;
import com.dalnovo.Sharka.Dev.widget.DsTpsTextView;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.base.BaseFragment;
import com.dalnovo.Sharka.util.LocaleSinglton;
import com.selbetor.networklayer.models.appointments.Appointments;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class AppointmentDetailTabFragment extends BaseFragment {


    @InjectView(R.id.appointments_detail_tabs)
    TabLayout appointmentTabs;
    @InjectView(R.id.appointments_detail_pager)
    ViewPager appointmentPage;
    @InjectView(R.id.tv_appointment_tab_status)
    DsTpsTextView tvAppointmentStatus;
    @InjectView(R.id.tv_appointment_tab_department)
    DsTpsTextView tvAppointmentDepartment;
    @InjectView(R.id.iv_appointment_department)
    ImageView ivDepartment;
    @InjectView(R.id.iv_appointment_status)
    ImageView ivStatus;
    /**
     * Only non-null after initObjects has run, and it is attached to the pager in
     * initListenerOrAdapter.
     */
    AppointmentDetailTabPagerAdapter appointmentPagerAdapter;
    /**
     * Fetched from getChildFragmentManager() once in initObjects and reused on later calls.
     */
    private FragmentManager childManager;
    Appointments currentModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mainView = inflater.inflate(R.layout.fragment_appointments_detail, null);
        Bundle bundle = getArguments();
        // The arguments must hold an Appointments under appointment_bean. A null Bundle throws
        // here, and a missing entry leaves currentModel null, which initListenerOrAdapter
        // dereferences without a check.
        if (bundle.getParcelable("appointment_bean") != null) {

            currentModel = bundle.getParcelable("appointment_bean");
        }
        // currentModel is assigned before this call; generateDataSource and initListenerOrAdapter
        // both read it.
        setupFragment();
        setActionBarTitle(getString(R.string.title_appointment_detail));
        return mainView;
    }

    @Override
    public void initViews() {
        super.initViews();
        hideShowExtraItemActionBar(false);
        // Selected and unselected tab text both get white, so text colour does not mark the
        // selected tab.
        appointmentTabs.setTabTextColors(Color.parseColor("#ffffff"), Color.parseColor("#ffffff"));
        appointmentPage.invalidate();
        appointmentTabs.invalidate();
    }


    @Override
    public void initObjects() {
        super.initObjects();

        // set data in local datasource list before initialing pageadapter
        generateDataSource();

        // getPageTitle indexes this title array by page position, so it needs at least as many
        // entries as the three fragments.
        List<String> stringList = Arrays.asList(getResources().getStringArray(R.array.title_appointment_tabs));
        if (childManager == null) {
            childManager = getChildFragmentManager();
        }
        // The adapter keeps the list returned by getLocalDataSource() and this title list, and the
        // Arabic branch later reverses them in place.
        appointmentPagerAdapter = new AppointmentDetailTabPagerAdapter(childManager, getLocalDataSource(), stringList);
    }

    @Override
    public void initNetworkCalls() {
        super.initNetworkCalls();
    }


    @Override
    public void initListenerOrAdapter() {
        super.initListenerOrAdapter();
        appointmentPage.setAdapter(appointmentPagerAdapter);
        appointmentTabs.setupWithViewPager(appointmentPage);

        // check if app is in arabic mode and reverse the fragment and title lists if its arabic available
        if (LocaleSinglton.getInstance(getBaseActivity()).getLanguage().equalsIgnoreCase("ar")) {
            Collections.reverse(getLocalDataSource());
            Collections.reverse(appointmentPagerAdapter.localDatasource);
            appointmentPage.setCurrentItem(2);
            appointmentPagerAdapter.notifyDataSetChanged();
        }

        tvAppointmentDepartment.setText(currentModel.getDepartmentName());
        tvAppointmentStatus.setText(currentModel.getStatus());

        ivStatus.setImageDrawable(getStatusDrawable(currentModel));
    }

    /**
     * Maps the status id to a white icon: "6" pending, "7" confirmed, "8" declined, "15"
     * reschedule. For example, statusId "8" gives ic_white_declined. Any other id keeps the
     * pending icon loaded before the switch, and a null id throws NullPointerException from the
     * String switch.
     */
    private Drawable getStatusDrawable(Appointments appointment) {
        Drawable statusDrawable = getBaseActivity().getResources().getDrawable(R.drawable.ic_white_pending);

        String statusId = appointment.getStatusId();
        switch (statusId) {
            case "6":
                statusDrawable = getBaseActivity().getResources().getDrawable(R.drawable.ic_white_pending);
                break;
            case "7":
                statusDrawable = getBaseActivity().getResources().getDrawable(R.drawable.ic_white_confirmed);
                break;
            case "8":
                statusDrawable = getBaseActivity().getResources().getDrawable(R.drawable.ic_white_declined);
                break;
            case "15":
                statusDrawable = getBaseActivity().getResources().getDrawable(R.drawable.ic_white_reschedule);
                break;
        }

        return statusDrawable;
    }


    /**
     * Rebuilds the three tab fragments in the local data source; clearing first keeps repeated
     * calls from appending a second set. All three fragments share one Bundle instance that holds
     * currentModel under appointment_bean.
     */
    private void generateDataSource() {
        getLocalDataSource().clear();
        Bundle bundle = new Bundle();
        bundle.putParcelable("appointment_bean", currentModel);
        AppointmentTab1Fragment appointmentTab1Fragment = new AppointmentTab1Fragment();
        AppointmentTab2Fragment appointmentTab2Fragment = new AppointmentTab2Fragment();
        AppointmentTab3Fragment appointmentTab3Fragment = new AppointmentTab3Fragment();
        appointmentTab1Fragment.setArguments(bundle);
        appointmentTab2Fragment.setArguments(bundle);
        appointmentTab3Fragment.setArguments(bundle);
        getLocalDataSource().add(appointmentTab1Fragment);
        getLocalDataSource().add(appointmentTab2Fragment);
        getLocalDataSource().add(appointmentTab3Fragment);
    }


    /**
     * Builds three fresh tab fragments and hands them, with the title array, to its own
     * ViewPagerAdapter. It then gives each tab a custom TextView in the DroidKufi-Bold asset font
     * and draws thin white dividers between the tabs.
     */
    private void setupViewPager(ViewPager pager) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("appointment_bean", currentModel);
        List<String> stringList = Arrays.asList(getResources().getStringArray(R.array.title_appointment_tabs));

        AppointmentTab1Fragment appointmentTab1Fragment = new AppointmentTab1Fragment();
        AppointmentTab2Fragment appointmentTab2Fragment = new AppointmentTab2Fragment();
        AppointmentTab3Fragment appointmentTab3Fragment = new AppointmentTab3Fragment();
        appointmentTab1Fragment.setArguments(bundle);
        appointmentTab2Fragment.setArguments(bundle);
        appointmentTab3Fragment.setArguments(bundle);
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        adapter.addFragment(appointmentTab1Fragment, stringList.get(0));
        adapter.addFragment(appointmentTab2Fragment, stringList.get(1));
        adapter.addFragment(appointmentTab3Fragment, stringList.get(2));
        pager.setAdapter(adapter);
        // getTabAt(0..2) return tabs only if appointmentTabs already holds three tabs. Otherwise
        // getTabAt returns null and setCustomView throws.
        TextView tabOne = (TextView) LayoutInflater.from(mContext).inflate(R.layout.custom_tab, null);
        tabOne.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/DroidKufi-Bold.ttf"));
        tabOne.setText(stringList.get(0));
        appointmentTabs.getTabAt(0).setCustomView(tabOne);


        TextView tabTwo = (TextView) LayoutInflater.from(mContext).inflate(R.layout.custom_tab, null);
        tabTwo.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/DroidKufi-Bold.ttf"));
        tabTwo.setText(stringList.get(1));
        appointmentTabs.getTabAt(1).setCustomView(tabTwo);


        TextView tabThree = (TextView) LayoutInflater.from(mContext).inflate(R.layout.custom_tab, null);
        tabThree.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/DroidKufi-Bold.ttf"));
        tabThree.setText(stringList.get(2));
        appointmentTabs.getTabAt(2).setCustomView(tabThree);

        // The cast treats the TabLayout's first child as the LinearLayout strip that holds the tab
        // views. A 1x1 white GradientDrawable shown between tabs, with 10 px divider padding,
        // gives one-pixel dividers.
        LinearLayout linearLayout = (LinearLayout) appointmentTabs.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.WHITE);
        drawable.setSize(1, 1);
        linearLayout.setDividerPadding(10);
        linearLayout.setDividerDrawable(drawable);
    }


    /**
     * Keeps fragments and titles in two parallel lists. addFragment appends to both, so index i
     * matches in each list, and getCount follows the fragment list.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }
}
