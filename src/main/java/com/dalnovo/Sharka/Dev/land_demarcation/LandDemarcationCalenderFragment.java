/*
 * Shows land-demarcation visits on a month calendar and a week date picker, using the shared
 * static list LandDemarcationListFragment.mList. It does not load the list itself, so mList must
 * already be filled when the view is created. The view is built in this order: onCreateView finds
 * and styles the views (initView), attaches listeners and marks visit dates (initObjs), and
 * onViewCreated then shows the month view. Tapping or long-pressing a date that has visits filters
 * mList to that date and slides up a panel listing them. The close button slides the panel away.
 */
package com.dalnovo.Sharka.Dev.land_demarcation;

import android.animation.Animator;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.desai.vatsal.mydynamiccalendar.MyDynamicCalendar;
import com.desai.vatsal.mydynamiccalendar.OnDateClickListener;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.util.GlobalUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.threeten.bp.Instant;
import org.threeten.bp.LocalDate;
import org.threeten.bp.ZoneId;

import solar.blaz.date.week.WeekDatePicker;

public class LandDemarcationCalenderFragment extends Fragment implements View.OnClickListener {
    /**
     * Root view inflated in onCreateView; initView looks up every child view through it.
     */
    View view;
    private MyDynamicCalendar myCalendar;
    ImageButton btnClose;
    LinearLayout ll_list;
    RecyclerView rv_land_demarcation;
    LandDemarcationListAdapter ldAdapter;
    WeekDatePicker datePicker;
    /**
     * Holds the last tapped date that has visits, formatted by GlobalUtils.formatDate with code 5;
     * it stays empty until such a date is tapped.
     */
    String selectedDate = "";

    public LandDemarcationCalenderFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated with a null parent, so the root's layout_* attributes are not resolved against
        // container.
        view = inflater.inflate(R.layout.fragment_land_demarcation_calender, null);
        initView();
        initObjs();
        return view;
    }


    private void initView() {
        myCalendar = (MyDynamicCalendar) view.findViewById(R.id.calenderview);
        btnClose = (ImageButton) view.findViewById(R.id.btnClose);
        ll_list = (LinearLayout) view.findViewById(R.id.ll_list);
        // The list panel stays hidden until a date with visits is tapped; populateListAndShow
        // makes it visible when its slide-in animation starts.
        ll_list.setVisibility(View.GONE);

        rv_land_demarcation = (RecyclerView) view.findViewById(R.id.rv_land_demarcation);

        // vertical RecyclerView
        rv_land_demarcation.addItemDecoration(new LandDemarcationListFragment.VerticalSpaceItemDecoration(40));
        rv_land_demarcation.setHasFixedSize(true);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());

        rv_land_demarcation.setLayoutManager(mLayoutManager);


        // Needs myCalendar to be found first, because it styles that instance.
        initCalenderStyle();


        // Looked up here because insertCalenderEvents in initObjs marks dates on it, so initView
        // must run before initObjs.
        datePicker = (WeekDatePicker) view.findViewById(R.id.date_picker);
    }

    /**
     * Takes midnight of the given day in the device's default zone and converts it to epoch
     * milliseconds. For example, in a UTC+3 zone the result is 21:00 UTC of the previous day.
     */
    public static Date asDate(LocalDate localDate) {
        return new Date(localDate.atStartOfDay(ZoneId.systemDefault()).toEpochSecond() * 1000);
    }

    /**
     * Inverse of asDate: the instant is read in the device's default zone and its time of day is
     * dropped, so any time within a day maps to that same day.
     */
    public static LocalDate asLocalDate(Date date) {
        return Instant.ofEpochMilli(date.getTime()).atZone(ZoneId.systemDefault()).toLocalDate();
    }


    /**
     * Colors are passed to the calendar as hex strings; the current date is drawn in red and the
     * previous/next arrows in #d2252f.
     */
    private void initCalenderStyle() {
        myCalendar.setCalendarBackgroundColor("#ffffff");
        myCalendar.setHeaderBackgroundColor("#ffffff");
        myCalendar.setHeaderTextColor("#000000");
        myCalendar.setNextPreviousIndicatorColor("#d2252f");
        myCalendar.setWeekDayLayoutBackgroundColor("#ffffff");
        myCalendar.setWeekDayLayoutTextColor("#000000");
        myCalendar.setExtraDatesOfMonthBackgroundColor("#cacaca");
        myCalendar.setExtraDatesOfMonthTextColor("#000000");
        myCalendar.setDatesOfMonthBackgroundColor("#ffffff");
        myCalendar.setDatesOfMonthTextColor("#000000");
        myCalendar.setCurrentDateTextColor("#ff0000");
        myCalendar.setEventCellBackgroundColor("#ffffff");
        myCalendar.setEventCellTextColor("#000000");
    }

    /**
     * Each visit's "yyyy-MM-dd" date is parsed and added to the month calendar, reformatted with
     * code 11. The visit's time is used as both its start and end, and its type is used as the
     * label. The same day is also marked on the week picker. A parse failure is only printed, and
     * date then keeps the previous entry's value, or null for the first entry.
     */
    private void insertCalenderEvents() {
        if (LandDemarcationListFragment.mList != null && LandDemarcationListFragment.mList.size() > 0) {
            Date date = null;
            for (int i = 0; i < LandDemarcationListFragment.mList.size(); i++) {

                SimpleDateFormat dateStringFormat = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    date = dateStringFormat.parse(LandDemarcationListFragment.mList.get(i).getDate());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                myCalendar.addEvent(GlobalUtils.formatDate(11, date), LandDemarcationListFragment.mList.get(i).getTime(), LandDemarcationListFragment.mList.get(i).getTime(), LandDemarcationListFragment.mList.get(i).getType());
                //for week calender
                datePicker.setDateIndicator(asLocalDate(date), true);

            }
        }
    }


    /**
     * Linear scan of mList that returns true at the first item whose date string equals the date
     * formatted with code 1, ignoring case. It does not check mList for null itself; both callers
     * check it first.
     */
    private boolean isEventAvailable(Date date) {

        for (int i = 0; i < LandDemarcationListFragment.mList.size(); i++) {
            if (GlobalUtils.formatDate(1, date).equalsIgnoreCase(LandDemarcationListFragment.mList.get(i).getDate())) {
                return true;
            }
        }
        return false;
    }


    private void initObjs() {

        // Click and long click behave the same way: dates with no visits are ignored. Any
        // exception while formatting or filling the list is swallowed, so the panel just stays as
        // it was.
        myCalendar.setOnDateClickListener(new OnDateClickListener() {
            @Override
            public void onClick(Date date) {
                if (LandDemarcationListFragment.mList != null) {
                    if (isEventAvailable(date)) {
                        Log.e("date", String.valueOf(date));
                        try {
                            selectedDate = GlobalUtils.formatDate(5, date);
                            Log.e("date coverted", selectedDate);
                            populateListAndShow(date);
                        } catch (Exception e) {
                        }
                    }
                }
            }

            @Override
            public void onLongClick(Date date) {
                if (LandDemarcationListFragment.mList != null) {
                    if (isEventAvailable(date)) {
                        Log.e("date", String.valueOf(date));
                        try {
                            selectedDate = GlobalUtils.formatDate(5, date);
                            Log.e("date coverted", selectedDate);
                            populateListAndShow(date);
                        } catch (Exception e) {
                        }
                    }
                }
            }

        });

        // Runs once per view creation, so the calendar shows mList as it is at that moment; later
        // changes to the list are not shown until the view is rebuilt.
        insertCalenderEvents();

        btnClose.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                // Slides the panel out over one second and drops the fragment's adapter reference
                // when the animation ends.
                YoYo.with(Techniques.SlideOutDown)
                        .interpolate(new AccelerateDecelerateInterpolator())
                        .duration(1000)
                        .withListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animator) {
                            }

                            @Override
                            public void onAnimationEnd(Animator animator) {
                                ldAdapter = null;
                            }

                            @Override
                            public void onAnimationCancel(Animator animator) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animator) {

                            }
                        })
                        .playOn(ll_list);
            }
        });

    }

    /**
     * Does nothing, because the close button and the calendar get their own listeners in initObjs.
     */
    @Override
    public void onClick(View view) {

    }

    /**
     * Shows the list panel with the visits of the clicked date.
     */
    private void populateListAndShow(Date date) {
        // Uses the same match as isEventAvailable, so when called from the date listener dayList
        // holds at least one visit for the tapped day.
        final ArrayList<LandDemarcationListBean.LandDemarcationListItem> dayList = new ArrayList<>();
        for (LandDemarcationListBean.LandDemarcationListItem item : LandDemarcationListFragment.mList) {
            if (GlobalUtils.formatDate(1, date).equalsIgnoreCase(item.getDate())) {
                dayList.add(item);
            }
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        // Limits the week picker to the month of the tapped date: the actual minimum day is 1, and
        // the actual maximum depends on the month. For example, February of a leap year gives the
        // 1st to the 29th.
        datePicker.setLimits(
                asLocalDate(date).withDayOfMonth(cal.getActualMinimum(Calendar.DAY_OF_MONTH)),
                asLocalDate(date).withDayOfMonth(cal.getActualMaximum(Calendar.DAY_OF_MONTH)));

        datePicker.setOnWeekChangedListener(new WeekDatePicker.OnWeekChanged() {

            @Override
            public void onItemSelected(LocalDate localDate) {

            }
        });


        YoYo.with(Techniques.SlideInUp)
                .interpolate(new AccelerateDecelerateInterpolator())
                .duration(1000)
                .withListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                        // Made visible at the start, so the panel is on screen while it slides in.
                        ll_list.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        // The adapter is attached only after the one-second slide finishes, so the
                        // rows appear once the panel is in place; each tap creates a new adapter
                        // for that day's list.
                        ldAdapter = new LandDemarcationListAdapter(getContext(), dayList);
                        rv_land_demarcation.setAdapter(ldAdapter);
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                })
                .playOn(ll_list);


    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called once the view exists, after initView and initObjs have styled the calendar and
        // added its events.
        myCalendar.showMonthView();

    }
}
