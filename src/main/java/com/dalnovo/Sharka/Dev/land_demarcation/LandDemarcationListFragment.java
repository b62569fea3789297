/*
 * Shows the land demarcation appointments returned by the server for one day or for all days,
 * filtered by workflow status. The previous and next buttons, the calendar picks, the "All" button
 * and the status dialog each set the shared fields selectedDate, isAll and statusStr, then reach
 * callService, usually through setDate. callService posts a GetSurveyor model with Ion. On reply
 * it refills the static mList, rebuilds the adapter and pushes today and total counts to the
 * LandDemarcationCategoryFragment in the host activity. onCreateView must run initViews before
 * initObjects, and initViews already starts the first fetch.
 */
package com.dalnovo.Sharka.Dev.land_demarcation;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.desai.vatsal.mydynamiccalendar.MyDynamicCalendar;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.roomorama.caldroid.CaldroidFragment;
import com.roomorama.caldroid.CaldroidListener;
import com.dalnovo.Sharka.Dev.land_demarcation.model.GetSurveyor;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SharkaController;
import com.dalnovo.Sharka.dynamic_calender.CalenderFragmentDialog;
import com.dalnovo.Sharka.manager.UserManager;
import com.dalnovo.Sharka.util.GlobalUtils;
import com.dalnovo.utils.CommonActions;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.utils.network.GsonUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class LandDemarcationListFragment extends Fragment implements View.OnClickListener
{
    /**
     * Root layout inflated in onCreateView; initViews finds every child through it, so it must be
     * assigned before initViews runs.
     */
    View view;
    /**
     * setDate recomputes yesterdayDate and tomorrowDate as one day either side of currentDate; the
     * previous and next buttons pass them back into setDate, so each press moves exactly one day.
     */
    Date currentDate, yesterdayDate, tomorrowDate,selectedDateCalender;
    LandDemarcationListAdapter ldAdapter;
    MyDynamicCalendar myCalendar;
    /**
     * Static, so it is shared by every instance and outlives the fragment; it is created on the
     * first server reply, and prepareEventsInCalender reads it through the class name.
     */
    public static ArrayList<LandDemarcationListBean.LandDemarcationListItem> mList;
    RecyclerView rv_land_demarcation;
    ImageButton openCalender,datePrevious,dateNext;
    TextView getAll,statusBtn,selected_date;
    SwipyRefreshLayout srlLandDemarcationListByDate;
    /**
     * Assigned only in showCalender; onChangeMonth in calenderListener dereferences it, so that
     * callback depends on showCalender having run first.
     */
    CaldroidFragment dialogCaldroidFragment;
    /**
     * Holds the yyyy-MM-dd form of the last date passed to setDate; an empty value makes
     * callService send today's date instead.
     */
    private String selectedDate="";
    /**
     * When true, callService sends an empty date and labels the screen "All". It starts true, so
     * the first load from initViews asks for all dates even though setDate was given today. Date
     * navigation, calendar picks and status Done clear it; the getAll button sets it.
     */
    private  boolean isAll=true;
    /**
     * Time of creation; showCalender uses it as the picker's minimum and derives the maximum from
     * it, which limits the Caldroid picker to the rest of this month.
     */
    Date currentMonthDate = new Date();
    /**
     * Attached only to the Caldroid dialog built in showCalender.
     */
    private CaldroidListener calenderListener = new CaldroidListener() {
        @Override
        public void onSelectDate(Date date, View view) {
            try {
                // Picking a date leaves "All" mode before setDate, so the request carries the
                // picked day.
                isAll=false;
                currentDate=date;
                selectedDateCalender=date;
                setDate(currentDate);


            } catch (Exception ex) {
                // If setDate fails after callService showed the progress loader, this keeps the
                // loader from staying on screen.
                CommonActions.hideProgressLoader();
                ex.printStackTrace();
            }


        }

        @Override
        public void onChangeMonth(int month, int year) {
            String text = "month: " + month + " year: " + year;
            SimpleDateFormat curFormater = new SimpleDateFormat("yyyy-MM-dd");
            Date lastMonthDate = null;
            try {
                lastMonthDate = curFormater.parse(year + "-" + (month) + "-" + "01");
            } catch (ParseException e) {
            }

            // Clearing disabled dates and refreshing redraws the month grid after every month
            // change.
            dialogCaldroidFragment.clearDisableDates();
            dialogCaldroidFragment.refreshView();

        }

        @Override
        public void onLongClickDate(Date date, View view) {
        }

        @Override
        public void onCaldroidViewCreated() {

        }
    };
    /**
     * Comma-separated status codes built by the status dialog's Done button and sent as the work
     * flow status; it stays empty until Done is pressed with at least one box checked.
     */
    private String statusStr = "";
    /**
     * Each field holds either its code with a trailing comma or an empty string, mirroring its
     * check box; showStatusDialog reads them to restore the boxes when reopened.
     */
    private String validInt = "",completedInt = "",noResponseInt = "";
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_land_demarcation_list, null);
        // initViews runs first because initObjects attaches listeners to the views it finds.
        initViews();
        initObjects();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The status button gets its label and click handling here; onClick routes it to
        // showStatusDialog.
        statusBtn.setText(getResources().getString(R.string.status));
        statusBtn.setOnClickListener(this);
    }

    private String getURL() {
        return NetworkRequestEnum.BASE_REQUEST.getRelativeUrl() + NetworkRequestEnum.LAND_DEMARCATION_GET_BASE_SURVEYOR.getRelativeUrl();
    }

    private void callService() {
        GetSurveyor model = new GetSurveyor();

        // With no stored date, today's date is formatted with an English locale, so the request
        // text does not depend on the device locale.
        if (selectedDate.equals("")){
            Date today =  Calendar.getInstance().getTime();
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

            String todayString = df.format(today);

            model.setDate(todayString);
        }else {model.setDate(selectedDate);}


        // A null username is sent as an empty login ID.
        model.setLoginID((UserManager.getInstance().getUserProfileJSON().getUsername() != null?UserManager.getInstance().getUserProfileJSON().getUsername():""));
        model.setCurrentLanguage(SharkaController.getLangInteger());
        model.setWorkFlowStatus(statusStr);
        // isAll overrides whichever date was set above; the label shows "All" in English or its
        // Arabic counterpart for any other language.
        if(isAll){
            model.setDate("");
            if (SharkaController.lang.equalsIgnoreCase("en")) {
                selected_date.setText("All");
            } else {
                selected_date.setText("الكل");
            }
        }
        // The loader is shown before the request; both branches of the callback hide it.
        CommonActions.showProgressLoader(getContext());
        Ion.with(getContext())
                .load(getURL())
                .setTimeout(150000)
                .setJsonObjectBody(GsonUtil.getJsonObjectFromObject(model))
                .asJsonObject().setCallback(new FutureCallback<JsonObject>() {
            @Override
            public void onCompleted(Exception e, JsonObject result) {
                // A null result (request error or timeout) only hides the loader; the list and
                // adapter stay as they were. So does a reply that arrives after the fragment left
                // its activity.
                if (result != null && getActivity() != null) {
                    CommonActions.hideProgressLoader();
                    Log.e("response", result.toString());
                    // The reply is turned back into text and parsed by Gson into the bean.
                    LandDemarcationListBean landDemarcationListBean = new Gson().fromJson(result.toString(), LandDemarcationListBean.class);
                    if (landDemarcationListBean != null) {

                        if(mList==null){
                            mList = new ArrayList<>();
                            // Counts are reset to zero when the shared list is first created.
                            setValuesToMainFragment("0","0");

                        }
                        // Every answer updates the counts. A non-empty list replaces the contents;
                        // an empty or missing list clears the rows.
                        setValuesToMainFragment(""+landDemarcationListBean.getRecordsToday(),""+landDemarcationListBean.getRecordsCount());
                        if(landDemarcationListBean.getAppointmentsList()!=null && landDemarcationListBean.getAppointmentsList().size()>0){

                            mList.clear();
                            mList.addAll(landDemarcationListBean.getAppointmentsList());
                            // A new adapter is built on every reply over the same static list,
                            // rather than notifying the old one.
                            ldAdapter = new LandDemarcationListAdapter(getContext(), mList);
                            rv_land_demarcation.setAdapter(ldAdapter);

                        }else {
                            mList.clear();
                            ldAdapter = new LandDemarcationListAdapter(getContext(), mList);
                            rv_land_demarcation.setAdapter(ldAdapter);

                        }




                    }

                } else {
                    CommonActions.hideProgressLoader();
                }
            }
        });
    }

    /**
     * Finds the category fragment by its class-name tag in the host's support fragment manager.
     * The cast requires the host to be LandDemarcationActivity. If no fragment has that tag, the
     * counts are dropped.
     */
    private void setValuesToMainFragment(String today_count,String total_count){

        Fragment mFragment =
                (LandDemarcationCategoryFragment) ((LandDemarcationActivity) getActivity()).getSupportFragmentManager().findFragmentByTag(LandDemarcationCategoryFragment.class.getName());
        if (mFragment != null) {
            ((LandDemarcationCategoryFragment)mFragment).setTodaysVisit(today_count);
            ((LandDemarcationCategoryFragment)mFragment).setTotalVisit(total_count);
        }
    }

    public void initViews() {
        myCalendar = view.findViewById(R.id.myCalendar);
        openCalender = view.findViewById(R.id.openCalender);
        datePrevious = view.findViewById(R.id.datePrevious);
        dateNext = view.findViewById(R.id.dateNext);
        statusBtn = view.findViewById(R.id.statusBtn);
        getAll = view.findViewById(R.id.getAll);
        selected_date = view.findViewById(R.id.selected_date);
        srlLandDemarcationListByDate = view.findViewById(R.id.srl_land_demarcation_list);
        rv_land_demarcation = view.findViewById(R.id.rv_land_demarcation);
        // Adds a 40-pixel gap below every row.
        rv_land_demarcation.addItemDecoration(new VerticalSpaceItemDecoration(40));
        rv_land_demarcation.setHasFixedSize(true);
        rv_land_demarcation.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts the first request from inside onCreateView; selected_date must already be found
        // above, because setDate writes to it.
        setDate(Calendar.getInstance().getTime());
    }

    public void initObjects() {
        openCalender.setOnClickListener(this);
        dateNext.setOnClickListener(this);
        datePrevious.setOnClickListener(this);
        srlLandDemarcationListByDate.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // A swipe only stops the refresh indicator; it does not reload the list.
                srlLandDemarcationListByDate.setRefreshing(false);
            }
        });
        getAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reloads with the last status filter; callService blanks the date because isAll
                // is now true.
                isAll=true;
                callService();
            }
        });


    }

    /**
     * For a received day D this sets yesterday to D-1, current to D and tomorrow to D+1.
     * Calendar.add rolls across month ends, so from the first of a month, yesterday is the last
     * day of the previous month.
     */
    private void setDate(Date dateReceived) {

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(dateReceived);
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        yesterdayDate = calendar.getTime();
        Log.e("yesterday", GlobalUtils.formatDate(Calendar.DATE, yesterdayDate));
        // Adding one day returns to the received day, keeping its time of day.
        calendar.add(Calendar.DAY_OF_MONTH, +1);
        currentDate = calendar.getTime();
        Log.e("today", GlobalUtils.formatDate(Calendar.DATE, currentDate));
        selected_date.setText(GlobalUtils.formatDate(Calendar.DATE, currentDate));
        calendar.add(Calendar.DAY_OF_MONTH, +1);
        tomorrowDate = calendar.getTime();
        Log.e("tomorrow", GlobalUtils.formatDate(Calendar.DATE, tomorrowDate));
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        selectedDate = df.format(dateReceived);
        // Offline, an error dialog is shown and nothing is fetched, though the label and the date
        // fields have already moved to the new day.
        if (GlobalUtils.isConnected(getActivity(), false)) {
            callService();
        } else {
            GlobalUtils.showErrorDialog(getActivity(), getActivity().getString(R.string.internetconnectionerror), getActivity().getString(R.string.no_network_access));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.openCalender:
                openCustomCalender();
                break;
            case R.id.dateNext:
                // Next and previous leave "All" mode before setDate, so the request carries that
                // day.
                isAll=false;
                setDate(tomorrowDate);
                break;
            case R.id.datePrevious:
                isAll=false;
                setDate(yesterdayDate);
                break;
            case R.id.statusBtn:
                showStatusDialog();
                break;


            default:
                break;
        }
    }

    private void openCustomCalender() {
        CalenderFragmentDialog dialogFragment = new CalenderFragmentDialog();

        // Shown through the child fragment manager, so this fragment is the dialog's parent.
        dialogFragment.show(getChildFragmentManager(), "CALDROID_DIALOG_FRAGMENT");
    }
    /**
     * A picked date leaves "All" mode; a null date is ignored and the current date stays.
     */
    public void getSelectedDateFromCalender(Date selectedDate){
        if (selectedDate!=null) {
            isAll=false;
            setDate(selectedDate);
        }
    }
    private void showCalender() {
        Bundle args = new Bundle();
        Calendar cal = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so one is added to get a 1–12 month for the Caldroid
        // arguments.
        args.putInt("month", cal.get(Calendar.MONTH) + 1);
        args.putInt("year", cal.get(Calendar.YEAR));
        args.putBoolean("enableSwipe", true);
        args.putBoolean("sixWeeksInCalendar", false);

        int currentMonth = cal.get(Calendar.MONTH) + 1;
        int currentYear = cal.get(Calendar.YEAR);

        dialogCaldroidFragment = CaldroidFragment.newInstance("Select a date", currentMonth, currentYear);
        dialogCaldroidFragment.setArguments(args);
        dialogCaldroidFragment.setCaldroidListener(calenderListener);
        // Min and max bound the picker from currentMonthDate to the last day of that month.
        dialogCaldroidFragment.setMinDate(currentMonthDate);
        dialogCaldroidFragment.setMaxDate(getLastDateofTheMonth(currentMonthDate));

        // Marks the days that have appointments in mList before the dialog is shown.
        prepareEventsInCalender();
        dialogCaldroidFragment.show(getFragmentManager(), "TAG");
    }

    private void prepareEventsInCalender() {
        ArrayList<Date> datesWithDigits = new ArrayList<>();
        Date selectedDate = null;

        if (mList != null && mList.size() > 0) {

            for (int x = 0; x < LandDemarcationListFragment.mList.size(); x++) {

                SimpleDateFormat curFormater;

                curFormater = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    // Each item's date must be yyyy-MM-dd; a date that fails to parse is logged
                    // and skipped.
                    selectedDate = curFormater.parse(LandDemarcationListFragment.mList.get(x).getDate());

                    // Passing the same date as both ends of the range marks a single day.
                    dialogCaldroidFragment.setSelectedDates(selectedDate, selectedDate);
                    datesWithDigits.add(selectedDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private Date getLastDateofTheMonth(Date currentMonthDate) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(currentMonthDate);
        // Sets the day to the month's actual last day, for example 30 in April or 29 in a
        // leap-year February; the time of day is kept.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return calendar.getTime();
    }
    private void showStatusDialog() {
        final Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A ColorDrawable of 0 is fully transparent, so only the dialog layout itself is drawn.
        ColorDrawable colorDrawable = new ColorDrawable(0);
        dialog.getWindow().setBackgroundDrawable(colorDrawable);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.land_demarcation_status_dialog);
        TextView  selectAll, unSelectAll,doneBtn;



        selectAll = dialog.findViewById(R.id.select_all);
        unSelectAll = dialog.findViewById(R.id.unSelect_all);

        doneBtn = dialog.findViewById(R.id.visit_status_done_btn);

        final CheckBox valid=dialog.findViewById(R.id.chkValid);
        final CheckBox completed=dialog.findViewById(R.id.chkCompleted);
        final CheckBox noResponse=dialog.findViewById(R.id.chkNoReponse);

        // Each box starts checked exactly when its stored field equals its code string.
        if (!validInt.equals("4,")) {
            valid.setChecked(false);
        } else valid.setChecked(true);
        if (!completedInt.equals("5,")) {
            completed.setChecked(false);
        } else completed.setChecked(true);
        if (!noResponseInt.equals("0,")) {
            noResponse.setChecked(false);
        } else noResponse.setChecked(true);




        // These buttons change the boxes, which fires the change listeners below and updates the
        // stored codes.
        selectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                valid.setChecked(true);
                completed.setChecked(true);
                noResponse.setChecked(true);
            }
        });

        unSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                valid.setChecked(false);
                completed.setChecked(false);
                noResponse.setChecked(false);
            }
        });


        // These listeners write the fields as soon as a box changes. Closing the dialog without
        // Done therefore keeps the new check state for its next opening, while statusStr and the
        // list stay unchanged until Done.
        valid.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    validInt = "4,";
                } else validInt = "";
            }
        });
        completed.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    completedInt = "5,";
                } else completedInt = "";
            }
        });
        noResponse.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    noResponseInt = "0,";
                } else noResponseInt = "";
            }
        });
        doneBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();

                statusStr = "";

                // Done reads the codes again from the boxes themselves, so statusStr always
                // matches what is shown at that moment.
                if (valid.isChecked()) {
                    validInt = "4,";
                } else validInt = "";
                if (completed.isChecked()) {
                    completedInt = "5,";
                } else completedInt = "";
                if (noResponse.isChecked()) {
                    noResponseInt = "0,";
                } else noResponseInt = "";

                // Comma-separated status codes; drop the trailing comma
                statusStr = validInt + completedInt + noResponseInt;
                // Example: with valid and no-response checked, "4," + "" + "0," gives "4,0,",
                // which is trimmed to "4,0"; with nothing checked the string stays empty.
                if (!statusStr.equals(""))
                    statusStr = statusStr.substring(0, statusStr.length() - 1);

                statusBtn.setText(getResources().getString(R.string.status));
                if (GlobalUtils.isConnected(getActivity(), false)) {
                    // Filtering by status leaves "All" mode, so the request uses the stored
                    // selectedDate.
                    isAll=false;
                    callService();
                } else {
                    GlobalUtils.showErrorDialog(getActivity(), getActivity().getString(R.string.internetconnectionerror), getActivity().getString(R.string.no_network_access));
                }
            }
        });

        dialog.show();

    }

    /**
     * Adds a fixed gap below each item, including the last one.
     */
    public static class VerticalSpaceItemDecoration extends RecyclerView.ItemDecoration {

        private final int verticalSpaceHeight;

        public VerticalSpaceItemDecoration(int verticalSpaceHeight) {
            this.verticalSpaceHeight = verticalSpaceHeight;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Only the bottom offset is set; the other sides keep their incoming values.
            outRect.bottom = verticalSpaceHeight;
        }
    }


}
