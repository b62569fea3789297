/*
 * Lets the user pick a department, a service, a date and a run of adjacent time slots, then hands
 * that choice to AppointmentAddRequestFragment. On start, holidays and departments are requested.
 * Choosing a department requests its services. The service's working days and the holidays decide
 * which calendar dates are enabled. Picking a date requests that day's bookings, remaining slot
 * count and server time, and all network results come back through successWithData or
 * responseWithError, keyed by NetworkRequestEnum. From that response, generateDataSource rebuilds
 * the grid: every slot starts unavailable, slots inside working hours and after server time become
 * available, and booked ranges override both. Taps then grow or shrink one contiguous selection,
 * capped by the remaining slot count.
 */
package com.dalnovo.Sharka.Dev.appointments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import butterknife.InjectView;

import com.roomorama.caldroid.CaldroidFragment;
import com.roomorama.caldroid.CaldroidListener;
import com.dalnovo.Sharka.Dev.bean.appointments.select_time.AppointmentsScheduleBean;
import com.dalnovo.Sharka.Dev.bean.appointments.select_time.AppointmentsState;
import com.dalnovo.Sharka.Dev.widget.DsTpsTextView;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SharkaController;
import com.dalnovo.Sharka.adapters.GeneralArrayAdapter;
import com.dalnovo.Sharka.base.BaseFragment;
import com.dalnovo.Sharka.manager.UserManager;
import com.dalnovo.utils.CommonActions;
import com.dalnovo.utils.CommonObjects;
import com.dalnovo.utils.ToastUtils;
import com.selbetor.networklayer.enums.DateStatus;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.manager.NetworkManager;
import com.selbetor.networklayer.models.appointments.AppointmentAddRequestModel;
import com.selbetor.networklayer.models.appointments.AppointmentByDateRequestModel;
import com.selbetor.networklayer.models.appointments.AppointmentByDateResponseModel;
import com.selbetor.networklayer.models.appointments.AppointmentDepartmentRequestModel;
import com.selbetor.networklayer.models.appointments.AppointmentDepartmentResponseModel;
import com.selbetor.networklayer.models.appointments.AppointmentHolidayResponseModel;
import com.selbetor.networklayer.models.appointments.AppointmentServiceRequestModel;
import com.selbetor.networklayer.models.appointments.AppointmentServiceResponseModel;
import com.selbetor.networklayer.models.appointments.AppointmentTypeList;
import com.selbetor.networklayer.models.appointments.Appointments;
import com.selbetor.networklayer.models.appointments.Departments;
import com.selbetor.networklayer.models.appointments.HolidaysList;
import com.selbetor.networklayer.models.appointments.ServiceDate;
import com.selbetor.networklayer.models.appointments.WorkingDays;
import com.selbetor.networklayer.requests.BaseNetworkRequest;
import com.selbetor.networklayer.requests.appointments.ListAppointmentByDateRequest;
import com.selbetor.networklayer.requests.appointments.ListDepartmentRequest;
import com.selbetor.networklayer.requests.appointments.ListHolidayCalenderRequest;
import com.selbetor.networklayer.requests.appointments.ListServiceRequest;
import com.selbetor.utils.date.DateUtil;
import com.selbetor.utils.logger.Log4a;
import com.selbetor.utils.network.GsonUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

public class AppointmentAddSelectTimeFragment extends BaseFragment
        implements AdapterView.OnItemSelectedListener, View.OnClickListener {
    /**
     * Produces the date string sent in the by-date request: two-digit day, abbreviated month name
     * and four-digit year. The fixed English locale keeps the month name the same whatever the
     * device language is.
     */
    final SimpleDateFormat formatter = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
    @InjectView(R.id.sp_appointments_select_departments)
    Spinner spDepartments;
    @InjectView(R.id.sp_appointments_select_service_type)
    Spinner spServiceType;
    @InjectView(R.id.tv_appointments_select_service_type)
    DsTpsTextView tvNoServiceType;
    @InjectView(R.id.tv_appointments_select_departments)
    DsTpsTextView tvNoDepartments;
    @InjectView(R.id.gv_available_appointments)
    GridView gvAppointments;
    @InjectView(R.id.gv_splitted_time_horizontal)
    GridView gvTimeHorizontal;
    @InjectView(R.id.ib_appointments_select_date)
    LinearLayout btnSelectDate;
    @InjectView(R.id.tv_appointments_select_date)
    DsTpsTextView tvSelectDate;
    @InjectView(R.id.tv_appointments_max_slots)
    DsTpsTextView tvMaxSlots;
    @InjectView(R.id.ib_appointment_select_next)
    Button btnNext;

    // Adapter
    GeneralArrayAdapter adAppointments;
    GeneralArrayAdapter adTimeHorizontal;
    GeneralArrayAdapter adDepartments;
    GeneralArrayAdapter adServices;
    // Working days
    static ArrayList<Integer> listWorkingDays = new ArrayList<>();
    static ArrayList<Date> listHolidays = new ArrayList<>();
    /**
     * Rebuilt together with listofAvailableDates by generateDisableDatesOnMonthBasis for one month
     * at a time. The disabled list is what the calendar greys out.
     */
    ArrayList<Date> listofDisableDates = new ArrayList<>();
    ArrayList<Date> listofAvailableDates = new ArrayList<>();
    CaldroidFragment dialogCaldroidFragment;
    // Departments Data
    ArrayList<Departments> listofDepartments = new ArrayList<>();
    // ServiceID Data
    ArrayList<AppointmentTypeList> listofServices = new ArrayList<>();
    ArrayList timeHorizontalList;
    ArrayList timeVerticalList;
    /**
     * Incremented twice in initNetworkCalls and once per calendar pick, one count per request
     * started.
     */
    AtomicInteger batchRequest = new AtomicInteger(0);
    /**
     * Bookings for the chosen date from the last by-date response; markedBookAppointment turns the
     * cells they cover into BOOKED.
     */
    ArrayList<Appointments> selectedAppointments = new ArrayList<>();
    /**
     * Cells the user has selected, kept in tap order rather than grid order. That is why
     * updateFirstAndLastCellModels must scan this list to find the ends.
     */
    ArrayList<AppointmentsScheduleBean> selectedGridCells = new ArrayList<>();
    /**
     * Lowest and highest uniqueID cells of the selection. Both are only refreshed by
     * updateFirstAndLastCellModels, so call that before reading them.
     */
    AppointmentsScheduleBean firstCellModel;
    AppointmentsScheduleBean lastCellModel;
    Departments selectedDepartment;
    AppointmentTypeList selectedService;
    /**
     * Server time from the last by-date response, or the device time if it cannot be parsed. A
     * slot is made available only when this time is earlier than the slot's start.
     */
    Date serverDate;
    /**
     * Date last picked in the calendar. It is null until the first pick, and both grid generation
     * and the Next hand-off read it.
     */
    Date selectedDateCalender;
    /**
     * Set when the fragment is created. It is the calendar's lower bound, so days already passed
     * in the current month cannot be picked.
     */
    Date currentMonthDate = new Date();
    /**
     * -1 until a by-date response gives a parseable remaining slot count. A response without remaining
     * slots leaves the previous value in place.
     */
    int appointmentMaxSlots = -1;
    /**
     * Receives calendar events. A date pick starts the slot request, and a month change recomputes
     * which dates are enabled.
     */
    final CaldroidListener calenderListener = new CaldroidListener() {

        @Override
        public void onSelectDate(Date date, View view) {
            try {
                selectedDateCalender = date;
                tvSelectDate.setText(DateUtil.getMonthDayYear(date));
                tvSelectDate.setText(DateUtil.getMonthDayYear(date));

                // The loader stays up until the by-date response is handled. If building or
                // sending the request throws, the catch below hides the loader.
                CommonActions.showProgressLoader(mContext);
                // selectedDepartment and selectedService must be non-null here. onClick only opens
                // the calendar once both are set.
                AppointmentAddSelectTimeFragment.this.getTimeSlotAvailableData(formatter.format(date), selectedDepartment.getId(),
                        selectedService.getId());
                batchRequest.incrementAndGet();
            } catch (final Exception e) {
                CommonActions.hideProgressLoader();
                e.printStackTrace();
            }
        }

        // Caldroid passes a 1-based month, matching the MONTH + 1 that showCalender uses, so the
        // string built below is the first day of the month now shown.
        @Override
        public void onChangeMonth(int month, int year) {
            String text = "month: " + month + " year: " + year;
            Date tempDate = null;
            SimpleDateFormat sdfInput = new SimpleDateFormat("yyyy-MM-dd");
            String inputText = year + "-" + month + "-01";
            try {
                tempDate = sdfInput.parse(inputText);
                // Working days are rebuilt before the disabled dates, because
                // generateDisableDatesOnMonthBasis reads listWorkingDays.
                generateWorkingDays(selectedService);
                generateDisableDatesOnMonthBasis(tempDate);
            } catch (ParseException e) {
            }
            // Clearing first means dates disabled for the previously shown month do not carry over
            // into the new month.
            dialogCaldroidFragment.clearDisableDates();
            dialogCaldroidFragment.setDisableDates(listofDisableDates);
            HashMap<Date, Integer> disabledDatesColor = new HashMap<>();

            // set disable map
            for (int index = 0; index < listofDisableDates.size(); index++) {
                disabledDatesColor.put(listofDisableDates.get(index), R.color.FIELD_DROPDOWN_DISABLE);
            }
            // The shown month is bounded by its last day and by getMinDateBaseonCurrentMonth. That
            // gives the 1st for later months and currentMonthDate for the current month.
            dialogCaldroidFragment.setMaxDate(AppointmentAddSelectTimeFragment.this.getLastDateofTheMonth(tempDate));
            dialogCaldroidFragment.setMinDate(AppointmentAddSelectTimeFragment.this.getMinDateBaseonCurrentMonth(DateUtil.getFullDateTime(tempDate)));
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
     * Handles taps on the slot grid. Label cells are plain strings and are ignored; only
     * AppointmentsScheduleBean cells take part in selection.
     */
    final AdapterView.OnItemClickListener appointmentGridListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            if (getLocalDataSource().get(position) instanceof AppointmentsScheduleBean) {
                // Three cases follow. While fewer cells are selected than appointmentMaxSlots
                // allows, a cell can be added or removed. At the limit, only an end cell can be
                // tapped to shrink the run. With no usable limit (-1 or 0) and nothing selected,
                // the limit toast is shown.
                if (appointmentMaxSlots > 0 && selectedGridCells != null && selectedGridCells.size() < appointmentMaxSlots) {
                    AppointmentsScheduleBean scheduleModel = (AppointmentsScheduleBean) getLocalDataSource().get(position);
                    // With a selection in place, only an AVAILABLE or SELECTED cell at an edge of
                    // the run is accepted. A first tap, or a tap on any other state, goes straight
                    // to updateGridCellWithCell, which ignores states other than AVAILABLE and
                    // SELECTED.
                    if (selectedGridCells.size() > 0 && (scheduleModel.currentState == AppointmentsState.AVAILABLE | scheduleModel.currentState == AppointmentsState.SELECTED)) {
                        updateFirstAndLastCellModels();
                        // This keeps the selection one contiguous run of uniqueIDs. With ids 4, 5
                        // and 6 selected: tapping 7 or 3 adds it, tapping 4 or 6 removes it, and
                        // tapping 5 or 9 does nothing. uniqueID skips label cells, so a run can
                        // continue from the last slot of one row into the first slot of the next.
                        if ((scheduleModel.uniqueID - 1) == lastCellModel.uniqueID || (scheduleModel.uniqueID + 1) == firstCellModel.uniqueID || scheduleModel.uniqueID == firstCellModel.uniqueID || scheduleModel.uniqueID == lastCellModel.uniqueID) {
                            updateGridCellWithCell(scheduleModel);
                        }
                    } else {
                        updateGridCellWithCell(scheduleModel);
                    }
                    adAppointments.notifyDataSetChanged();
                } else if (selectedGridCells.size() > 0 && selectedGridCells.size() >= appointmentMaxSlots) {
                    AppointmentsScheduleBean scheduleModel = (AppointmentsScheduleBean) getLocalDataSource().get(position);
                    updateFirstAndLastCellModels();
                    // Identity comparison is enough here, because first and last are taken from
                    // the same bean instances that the grid holds.
                    if (scheduleModel == firstCellModel || scheduleModel == lastCellModel) {
                        updateGridCellWithCell(scheduleModel);
                        adAppointments.notifyDataSetChanged();
                    } else if (scheduleModel != firstCellModel && scheduleModel != lastCellModel && !selectedGridCells.contains(scheduleModel)) {
                        // Tapping an unselected cell at the limit shows the toast. Tapping a
                        // selected inner cell falls through silently.
                        ToastUtils.showToast(getBaseActivity(), getString(R.string.appointment_max_limit_reached));
                    }
                } else {
                    // Reached when appointmentMaxSlots is -1 or 0 and nothing is selected, so no
                    // slot can be picked for that date.
                    ToastUtils.showToast(getBaseActivity(), getString(R.string.appointment_max_limit_reached));
                }
            }

        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // mainView is assigned here. The network callbacks check it and do nothing while it is
        // null.
        mainView = inflater.inflate(R.layout.fragment_appointments_add_select_time, null);
        setupFragment();
        return mainView;
    }

    @Override
    public void initViews() {
        super.initViews();
        hideShowExtraItemActionBar(false);
        setActionBarTitle(getString(R.string.title_appointment_schedule));
    }

    /**
     * The adapters wrap the same list objects that the network handlers later clear and refill.
     * These lists must be changed in place, never reassigned, or the spinners and the grid stop
     * seeing updates.
     */
    @Override
    public void initObjects() {
        super.initObjects();


        // The horizontal labels feed their own header grid. The vertical labels are read again in
        // generateDataSource to start each grid row.
        timeHorizontalList = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.title_appointment_time_horizontal)));
        timeVerticalList = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.title_appointment_time_vertical)));
        // local array adapter

        adAppointments = new GeneralArrayAdapter(getActivity(), R.layout.cell_appointment_select_time,
                getLocalDataSource(), AppointmentsVerticalCell.class);

        adTimeHorizontal = new GeneralArrayAdapter(getActivity(),
                R.layout.cell_appointment_time_horizontal, timeHorizontalList,
                AppointmentTimeHorizontalCell.class);

        adDepartments = new GeneralArrayAdapter(getBaseActivity(), R.layout.cell_spinner_appointment,
                listofDepartments,
                DepartmentSpinnerCell.class);        adServices = new GeneralArrayAdapter(getBaseActivity(), R.layout.cell_spinner_appointment,
                listofServices, DepartmentSpinnerCell.class);        tvNoDepartments.setVisibility(View.VISIBLE);
        // These hint texts stay visible until a departments or services response hides them or
        // replaces them with an error message.
        tvNoDepartments.setText(getString(R.string.title_appointment_select_department));
        tvNoServiceType.setVisibility(View.VISIBLE);
        tvNoServiceType.setText(getString(R.string.title_appointment_select_service_type));
    }

    /**
     * Both requests go out at once. The holiday result is only read when calendar dates are
     * computed, and the department result fills the first spinner.
     */
    @Override
    public void initNetworkCalls() {
        super.initNetworkCalls();
        // Get holidays
        getHolidayListData();
        // get all departments
        getDepartmentListData();
        batchRequest.incrementAndGet();
        batchRequest.incrementAndGet();
    }

    @Override
    public void initListenerOrAdapter() {
        super.initListenerOrAdapter();
        //noinspection unchecked
        gvAppointments.setAdapter(adAppointments);
        gvTimeHorizontal.setAdapter(adTimeHorizontal);
        spDepartments.setAdapter(adDepartments);
        spServiceType.setAdapter(adServices);
        gvAppointments.setOnItemClickListener(appointmentGridListener);
        // Both spinners share this fragment as their listener, and onItemSelected tells them apart
        // by view id.
        spDepartments.setOnItemSelectedListener(this);
        spServiceType.setOnItemSelectedListener(this);
        btnSelectDate.setOnClickListener(this);
        btnNext.setOnClickListener(this);
    }

    /**
     * Builds one ServiceDate per day number from DateUtil's start to end day of the month. Each
     * entry is SERVICE_DISABLE unless its weekday is in workinDays and the date is not in
     * holidayDates. For example, a start of 1 and an end of 30 gives 30 entries.
     */
    public static ArrayList<ServiceDate> integrateEnableDisableDatesMonthlyBasis(ArrayList<Integer> workinDays, Date currentDate, ArrayList<Date> holidayDates) {
        // Get day of month start date
        Integer startDayofMonth = DateUtil.getDayOfMonthStartDate(currentDate);
        Integer endDayofMonth = DateUtil.getDayOfMonthEndDate(currentDate);
        Calendar startCalendar = Calendar.getInstance();
        // The calendar is advanced before each use, so the first date produced is one day after
        // the date DateUtil.getStartDate returns.
        startCalendar.setTime(DateUtil.getStartDate(currentDate));
        Boolean containedDate = new Boolean(false);
        // Generate disable dates
        ArrayList<ServiceDate> disableDates = new ArrayList<>();
        for (int i = startDayofMonth; i <= endDayofMonth; i++) {
            // add one day
            startCalendar.add(Calendar.DATE, 1);
            // Get day of week
            Integer dayofWeek = DateUtil.dayofWeek(startCalendar.getTime()) - 1;
            // check holiday list
            ServiceDate serviceDate = new ServiceDate();
            // Every day starts disabled. Only the working-day branch below can promote it to
            // available.
            serviceDate.setCurretnDate(startCalendar.getTime());
            serviceDate.setStatus(DateStatus.SERVICE_DISABLE);
            // The weekday number compared here is one less than DateUtil.dayofWeek returns, so it
            // must follow the same numbering as the working-day values from the service.
            if (workinDays.contains(dayofWeek)) {
                // Check this data is contain in Holiday list
                containedDate = DateUtil.containDate(startCalendar.getTime(), holidayDates);
                if (!containedDate) {
                    serviceDate.setStatus(DateStatus.SERVICE_AVAILABLE);
                } else {
                    serviceDate.setStatus(DateStatus.SERVICE_DISABLE);
                }
            }
            disableDates.add(serviceDate);
        }
        return disableDates;
    }

    private ArrayList<Date> generateDisableDates(Integer dayofWeek, Date startDate) {
        return new ArrayList<>();
    }

    private ArrayList getAllWorkingDays(Integer dayofWeek) {
        ArrayList dates = new ArrayList<Date>();
        Bundle bundle = new Bundle();
        Calendar minusWeek = Calendar.getInstance();
        minusWeek.add(Calendar.DATE, -7);
        minusWeek.getTime();

        Calendar twoWeeks = Calendar.getInstance();
        twoWeeks.add(Calendar.DATE, 14);
        twoWeeks.getTime();

        Calendar addDays = Calendar.getInstance();
        addDays.add(Calendar.DATE, 2);
        addDays.getTime();

        Calendar addThreeDays = Calendar.getInstance();
        addThreeDays.add(Calendar.DATE, 3);
        addThreeDays.getTime();
        return dates;
    }

    /**
     * Handles the date button and the Next button; the switch tells them apart by view id.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_appointments_select_date:
                // Department and service are checked in that order, so the calendar only opens
                // when both are set. This is what protects the pick handler that reads them.
                if (selectedDepartment == null) {
                    ToastUtils.showToast(getBaseActivity(), getResources().getString(R.string.error_appointment_department));
                } else if (selectedService == null) {
                    Toast.makeText(getBaseActivity(),
                            getResources().getString(R.string.error_appointment_service),
                            Toast.LENGTH_SHORT).show();
                } else {
                    // Uses the current month's dates, which is the same month that showCalender
                    // opens on.
                    generateWorkingDays(selectedService);
                    generateDisableDatesOnMonthBasis(new Date());
                    showCalender();
                }
                break;
            case R.id.ib_appointment_select_next:
                // Next needs at least one selected cell, because updateFirstAndLastCellModels
                // reads the list's first element.
                if (selectedGridCells.size() < 1) {
                    Toast.makeText(getBaseActivity(), getResources().getString(R.string.error_appointment_slot),
                            Toast.LENGTH_SHORT).show();
                } else {
                    // Next Screen
                    AppointmentAddRequestFragment requestFragment = new AppointmentAddRequestFragment();
                    Bundle bundle = new Bundle();
                    AppointmentAddRequestModel addNeededData = new AppointmentAddRequestModel();
                    addNeededData.setServiceTypeId(selectedService.getId());
                    addNeededData.setDate(DateUtil.getDateOnly(selectedDateCalender));
                    // The selection list is in tap order, so its ends are recomputed by uniqueID.
                    // If ids 6, 4 and 5 were tapped in that order, the start time comes from cell
                    // 4's start and the end time from cell 6's end.
                    updateFirstAndLastCellModels();
                    addNeededData.setStartTime(DateUtil.getTimeOnly(firstCellModel.startDate));
                    addNeededData.setEndTime(DateUtil.getTimeOnly(lastCellModel.endDate));
                    addNeededData.setDepartmentId(selectedDepartment.getId());
                    // Hands the request model, the chosen department and service, and display
                    // strings for date and times to the next screen under these exact keys.
                    bundle.putParcelable("add_appointmnet", addNeededData);
                    bundle.putParcelable("add_appointmnet_department", selectedDepartment);
                    bundle.putParcelable("add_appointmnet_service", selectedService);
                    bundle.putString("add_appointmnet_date", DateUtil.getEnglishDateOnly(selectedDateCalender));
                    bundle.putString("add_appointmnet_start_time", DateUtil.getEnglishTimeOnly(firstCellModel.startDate));
                    bundle.putString("add_appointmnet_end_time", DateUtil.getEnglishTimeOnly(lastCellModel.endDate));

                    requestFragment.setArguments(bundle);
                    getBaseActivity().switchScreen(requestFragment,
                            R.id.container_main_appointments);
                }
        }

    }

    /**
     * Rebuilds both date lists for the month containing currentMonthDate from the static working
     * days and holidays. Returns true when at least one date is available.
     */
    private boolean generateDisableDatesOnMonthBasis(Date currentMonthDate) {
        // Reset
        listofDisableDates.clear();
        listofAvailableDates.clear();
        ArrayList<ServiceDate> serviceDates = AppointmentAddSelectTimeFragment.integrateEnableDisableDatesMonthlyBasis(listWorkingDays,
                currentMonthDate, listHolidays);
        for (ServiceDate date : serviceDates) {
            if (date.getStatus() == DateStatus.SERVICE_DISABLE) {
                listofDisableDates.add(date.getCurretnDate());
            } else if (date.getStatus() == DateStatus.SERVICE_AVAILABLE) {
                listofAvailableDates.add(date.getCurretnDate());
            }
        }

        return listofAvailableDates.size() > 0;
    }

    /**
     * Replaces the shared working-day list with the selected service's days. The service must be
     * non-null.
     */
    private void generateWorkingDays(final AppointmentTypeList selectedService) {
        listWorkingDays.clear();
        ArrayList<WorkingDays> workingDays = selectedService.getWorkingDays();
        // Working Days
        for (WorkingDays days : workingDays) {
            listWorkingDays.add(new Integer(days.getWorkingDay()));
        }
    }
    /**
     * Opens the calendar on the current month. Calendar.MONTH is 0-based, hence the + 1. Taps on
     * disabled dates are off. The range runs from currentMonthDate to the last day of that month,
     * and the previous pick is highlighted, or nothing on first open.
     */
    private void showCalender() {
        Bundle bundle = new Bundle();
        Calendar cal = Calendar.getInstance();
        bundle.putInt("month", cal.get(Calendar.MONTH) + 1);
        bundle.putInt("year", cal.get(Calendar.YEAR));
        bundle.putBoolean("enableClickOnDisabledDates", false);
        // Six week adjustment
        bundle.putBoolean("sixWeeksInCalendar", false);
        dialogCaldroidFragment = CaldroidFragment.newInstance("Select a date", cal.get(Calendar.MONTH) + 1, cal.get(Calendar.YEAR));
        dialogCaldroidFragment.setArguments(bundle);

        // setup listener
        dialogCaldroidFragment.setCaldroidListener(calenderListener);
        // Set min date
        dialogCaldroidFragment.setMinDate(currentMonthDate);
        dialogCaldroidFragment.setMaxDate(getLastDateofTheMonth(currentMonthDate));
        dialogCaldroidFragment.setDisableDates(listofDisableDates);
        dialogCaldroidFragment.setSelectedDates(selectedDateCalender, selectedDateCalender);
        dialogCaldroidFragment.show(getFragmentManager(), "TAG");
    }

    /**
     * Keeps the time of day and moves to the month's last day. Any date in a 30-day month gives
     * day 30.
     */
    private Date getLastDateofTheMonth(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int maxDate = cal.getActualMaximum(Calendar.DATE);
        cal.set(Calendar.DATE, maxDate);
        return cal.getTime();
    }

    /**
     * Returns the 1st of the date's month when the date is later than currentMonthDate, and
     * currentMonthDate otherwise. So later months open from their first day, while the current
     * month still starts at creation time.
     */
    private Date getMinDateBaseonCurrentMonth(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int minDate = cal.getActualMinimum(Calendar.DATE);
        cal.set(Calendar.DATE, minDate);
        if (date.compareTo(DateUtil.getFullDateTime(currentMonthDate)) == 1) {
            return cal.getTime();
        } else {
            return currentMonthDate;
        }
    }


    /**
     * Any spinner change hides the grid, the Next button and the slot count and resets the date
     * label, because the shown slots belonged to the old choice.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {

            case R.id.sp_appointments_select_departments:
                // An empty list means no department can be chosen. Otherwise services are
                // requested for the new department.
                if (listofDepartments.size() > 0) {
                    selectedDepartment = listofDepartments.get(position);
                    getServiceListData(selectedDepartment.getId());
                } else {
                    selectedDepartment = null;
                }
                // Services are emptied at once, so the old department's services cannot be picked
                // while the new list is loading.
                listofServices.clear();
                adServices.notifyDataSetChanged();
                tvNoServiceType.setVisibility(View.VISIBLE);
                showHideTimeSlotGrid(false);
                // hide next
                btnNext.setVisibility(View.INVISIBLE);
                // reset Time Heading
                tvSelectDate.setText(getBaseActivity().getResources().getString(R.string.btn_appointment_select_date));
                // hide max slots
                tvMaxSlots.setVisibility(View.INVISIBLE);
                break;
            // Only updates the chosen service. The calendar rebuilds its dates from this service
            // the next time it is opened.
            case R.id.sp_appointments_select_service_type:
                if (listofServices.size() > 0) {
                    selectedService = listofServices.get(position);
                } else {
                    selectedService = null;
                }
                showHideTimeSlotGrid(false);
                btnNext.setVisibility(View.INVISIBLE);
                // reset Time Heading
                tvSelectDate.setText(getBaseActivity().getResources().getString(R.string.btn_appointment_select_date));
                // hide max slots
                tvMaxSlots.setVisibility(View.INVISIBLE);
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Collects the date of every holiday entry; a null array gives an empty list.
     */
    private ArrayList<Date> generateDisableDates(HolidaysList[] holidaysList) {
        ArrayList<Date> holidaysLists = new ArrayList<>();
        if (holidaysList != null) {
            for (HolidaysList item : holidaysList) {
                holidaysLists.add(item.getDate());
            }
        }
        return holidaysLists;
    }

    private void generateHolidayDisableDates() {
    }

    // Check is holiday Date
    private boolean testIsHoliday(Date date, ArrayList<HolidaysList> listofHolidaysList) {
        return false;
    }

    /*
    Department Data
     */
    private BaseNetworkRequest getDepartmentListData() {
        // The department list is requested in the app's current language. If executeRequest
        // throws, the error is only logged, and no callback may follow for this request.
        AppointmentDepartmentRequestModel requestBean = new AppointmentDepartmentRequestModel();
        requestBean.setCurrentLanguage(SharkaController.getLangInteger());
        ListDepartmentRequest request = new ListDepartmentRequest(requestBean);
        try {
            NetworkManager.getInstance().executeRequest(request, this,
                    NetworkRequestEnum.APPOINTMENT_LIST_DEPARTMENTS);
        } catch (Exception e) {
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }
        return request;
    }
    /*
      ServiceID Data
     */

    private BaseNetworkRequest getServiceListData(String _departmentID) {
        // Services are fetched for one department. Their reply arrives as
        // APPOINTMENT_LIST_SERVICES.
        AppointmentServiceRequestModel requestBean = new AppointmentServiceRequestModel();
        requestBean.setCurrentLanguage(SharkaController.getLangInteger());
        requestBean.setDeptId(_departmentID);
        ListServiceRequest request = new ListServiceRequest(requestBean);
        try {
            NetworkManager.getInstance().executeRequest(request, this,
                    NetworkRequestEnum.APPOINTMENT_LIST_SERVICES);
        } catch (Exception e) {
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }
        return request;
    }

    /**
     * appointmentDate arrives already formatted by formatter. The reply carries the day's
     * bookings, remaining slots and server time.
     */
    private BaseNetworkRequest getTimeSlotAvailableData(String appointmentDate, String deptId,
                                                        String serviceId) {
        AppointmentByDateRequestModel requestBean = new AppointmentByDateRequestModel();
        requestBean.setAppointmentDate(appointmentDate);
        requestBean.setDepId(deptId);
        requestBean.setServiceId(serviceId);
        requestBean.setUserId(UserManager.getInstance().getUserIDPreference());
        ListAppointmentByDateRequest request = new ListAppointmentByDateRequest(requestBean);
        try {
            NetworkManager.getInstance().executeRequest(request, this,
                    NetworkRequestEnum.APPOINTMENT_LIST_APPOINTMENTS_BY_DATE);
        } catch (Exception e) {
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }
        return request;
    }

    /**
     * The holiday list is requested without parameters. Its reply replaces the static
     * listHolidays.
     */
    private BaseNetworkRequest getHolidayListData() {
        ListHolidayCalenderRequest request = new ListHolidayCalenderRequest();
        try {
            NetworkManager.getInstance().executeRequest(request, this,
                    NetworkRequestEnum.APPOINTMENT_LIST_HOLIDAY_CALENDER);
        } catch (Exception e) {
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }
        return request;
    }


    /**
     * GONE rather than INVISIBLE, so the hidden grids take no layout space.
     */
    private void showHideTimeSlotGrid(boolean showTimeSlot) {
        gvAppointments.setVisibility(showTimeSlot ? View.VISIBLE : View.GONE);
        gvTimeHorizontal.setVisibility(showTimeSlot ? View.VISIBLE : View.GONE);
    }

    /**
     * Errors arriving after the view is gone are ignored. Any failure while handling one is only
     * logged.
     */
    @Override
    public void responseWithError(Exception error, NetworkRequestEnum requestType) {
        try {
            if (mainView != null) {
                super.responseWithError(error, requestType);
                switch (requestType) {
                    case APPOINTMENT_LIST_DEPARTMENTS:
                        tvNoDepartments.setVisibility(View.VISIBLE);
                        tvNoDepartments.setText(getString(R.string.error_appointment_no_department));
                        selectedDepartment = null;
                        break;
                    case APPOINTMENT_LIST_SERVICES:
                        tvNoServiceType.setVisibility(View.VISIBLE);
                        tvNoServiceType.setText(getString(R.string.error_appointment_no_service));
                        selectedService = null;
                        break;
                    case APPOINTMENT_LIST_APPOINTMENTS_BY_DATE:
                        // Only the calendar's pick handler starts this request, so the dialog
                        // exists here. It is closed so the user returns to an empty grid.
                        dialogCaldroidFragment.dismiss();
                        selectedAppointments.clear();
                        showHideTimeSlotGrid(false);
                        // hide next
                        btnNext.setVisibility(View.INVISIBLE);
                        // hide max slots
                        tvMaxSlots.setVisibility(View.INVISIBLE);
                        break;
                    case APPOINTMENT_LIST_HOLIDAY_CALENDER:
                        break;
                    default:
                        break;

                }
            }
        } catch (Exception ex) {
            Log4a.printException(ex);
        }
    }

    /**
     * Runs each response through Gson into its model, then updates the lists and views for that
     * request type. Any exception is logged and leaves the screen as it was.
     */
    @Override
    public void successWithData(Object dataObject, NetworkRequestEnum requestType) {
        try {
            if (mainView != null) {
                super.successWithData(dataObject, requestType);
                switch (requestType) {
                    case APPOINTMENT_LIST_HOLIDAY_CALENDER:
                        // listHolidays is given a new list object rather than being refilled in
                        // place. Later date computations read the field, so they see the new list.
                        AppointmentHolidayResponseModel appointmentHolidayResponseModel =
                                GsonUtil.getObjectFromJsonObject(dataObject,
                                AppointmentHolidayResponseModel.class);
                        // Parse data
                        listHolidays = generateDisableDates(appointmentHolidayResponseModel.getHolidaysList());
                        break;
                    case APPOINTMENT_LIST_DEPARTMENTS:
                        AppointmentDepartmentResponseModel appointmentDepartmentResponseModel =
                                GsonUtil.getObjectFromJsonObject(dataObject,
                                AppointmentDepartmentResponseModel.class);
                        // The list is cleared before refilling, so a repeated response does not
                        // duplicate entries. The first department becomes the selection.
                        listofDepartments.clear();
                        if (appointmentDepartmentResponseModel.getDepartments() != null && appointmentDepartmentResponseModel.getDepartments().size() > 0) {
                            listofDepartments.addAll(appointmentDepartmentResponseModel.getDepartments());
                            adDepartments.notifyDataSetChanged();
                            tvNoDepartments.setVisibility(View.INVISIBLE);
                            selectedDepartment = listofDepartments.get(0);
                        } else {
                            selectedDepartment = null;
                            tvNoDepartments.setVisibility(View.VISIBLE);
                            tvNoDepartments.setText(getString(R.string.error_appointment_no_department));
                        }
                        break;
                    case APPOINTMENT_LIST_SERVICES:
                        AppointmentServiceResponseModel appointmentServiceResponseModel =
                                GsonUtil.getObjectFromJsonObject(dataObject,
                                AppointmentServiceResponseModel.class);
                        // A null or empty service list leaves no selection and shows the
                        // no-service message. Otherwise the spinner is set to the first entry and
                        // that service is selected.
                        listofServices.clear();
                        if (appointmentServiceResponseModel.getAppointmentTypeList() != null) {
                            if (appointmentServiceResponseModel.getAppointmentTypeList().size() > 0) {
                                listofServices.addAll(appointmentServiceResponseModel.getAppointmentTypeList());
                                tvNoServiceType.setVisibility(View.INVISIBLE);
                                adServices.notifyDataSetChanged();
                                spServiceType.setSelection(0,true);
                                selectedService = listofServices.get(0);
                            } else {
                                selectedService = null;
                                tvNoServiceType.setVisibility(View.VISIBLE);
                                tvNoServiceType.setText(getString(R.string.error_appointment_no_service));
                            }
                        } else {
                            selectedService = null;
                            tvNoServiceType.setVisibility(View.VISIBLE);
                            tvNoServiceType.setText(getString(R.string.error_appointment_no_service));
                        }
                        break;
                    // Rebuilds the grid for the picked date. The calendar dialog is closed first.
                    case APPOINTMENT_LIST_APPOINTMENTS_BY_DATE:
                        AppointmentByDateResponseModel appointmentByDateResponseModel =
                                GsonUtil.getObjectFromJsonObject(dataObject,
                                AppointmentByDateResponseModel.class);
                        // Close the calendar dialog
                        dialogCaldroidFragment.dismiss();
                        // Max Slots
                        if (appointmentByDateResponseModel.getRemainingSlots() != null && !CommonObjects.testEmpty(appointmentByDateResponseModel.getRemainingSlots())) {
                            // A non-numeric count sets the limit to -1, which blocks all selection
                            // in the grid listener. The raw text is still shown.
                            tvMaxSlots.setVisibility(View.VISIBLE);
                            try {
                                appointmentMaxSlots = Integer.parseInt(appointmentByDateResponseModel.getRemainingSlots());
                            } catch (Exception e) {
                                appointmentMaxSlots = -1;
                            }
                            tvMaxSlots.setText(getString(R.string.appointment_max_slots) + " " + appointmentByDateResponseModel.getRemainingSlots());
                        } else {
                            tvMaxSlots.setVisibility(View.INVISIBLE);
                        }
                        // Bookings are replaced, not merged, so cells only reflect the latest
                        // date.
                        selectedAppointments.clear();
                        if (appointmentByDateResponseModel.getAppointments() != null)
                            selectedAppointments.addAll(appointmentByDateResponseModel.getAppointments());
                        try {
                            serverDate = DateUtil.getDateTime(appointmentByDateResponseModel.getServerDateTime());
                        } catch (Exception e) {
                            serverDate = new Date();
                        }
                        // The grid is rebuilt from the bookings and server time set just above, so
                        // those fields must be filled first.
                        generateDataSource();
                        showHideTimeSlotGrid(true);
                        // show next
                        btnNext.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;

                }
            }
        } catch (

                Exception e)

        {
            Log4a.printException(e);
        }

    }


    /**
     * Fills the grid with time labels and slots that are all unavailable.
     *
     * @param rowHeight      total number of grid cells
     * @param cellInRow      number of cells in each row
     * @param subCellHeight  length of one time slot
     * @param timeColumnList labels of the vertical time column
     */
    private void generateGridWithUnAvailableStatus(int rowHeight, int cellInRow, int subCellHeight,
                                                   List<String> timeColumnList) {
        // Slots start at hour 8 of the selected date. Each slot ends subCellHeight units later,
        // and its end becomes the next slot's start, across rows too. Example with 5 cells per row
        // and 10 in all: positions 0 and 5 get labels, 1–4 get uniqueIDs 0–3, and 6–9 get
        // uniqueIDs 4–7.
        Date date2CellStartDate = DateUtil.getTimeFromHour(selectedDateCalender, 8);
        int uniqueIndex = 0;
        int index = 0;
        for (int i = 0; i < rowHeight; i++) {
            // Check its 1st Column in Each row for Vertical Time
            if (i % cellInRow == 0) {
                // timeColumnList needs one label per row, or this get throws.
                getLocalDataSource().add(timeColumnList.get(index++));
            } else {
                Date date2CellEndDate = DateUtil.getTimeIncremented(date2CellStartDate, subCellHeight);
                AppointmentsScheduleBean appointmentsGridRenderBean =
                        new AppointmentsScheduleBean(i, AppointmentsState.UNAVAILABLE, date2CellStartDate,
                                date2CellEndDate);
                // Set index
                appointmentsGridRenderBean.uniqueID = uniqueIndex;
                getLocalDataSource().add(appointmentsGridRenderBean);
                uniqueIndex++;
                date2CellStartDate = date2CellEndDate;
            }
        }
    }

    private void generateGridWithAvailableStatus(int rowHeight, int cellInRow, int subCellHeight) {
        // Get Working Hours
        Date dateFrom = null;
        Date dateTo = null;
        // find working days
        WorkingDays workingDays = getWorkingDayfromList(selectedService.getWorkingDays(), selectedDateCalender);
        // With no working-day entry for the picked weekday, every slot stays UNAVAILABLE.
        if (workingDays != null) {
            dateFrom = DateUtil.getDateTime(workingDays.getWorkingHoursFrom());
            dateTo = DateUtil.getDateTime(workingDays.getWorkingHoursTo());
        } else {
            return;
        }
        // Walks the same positions that generateGridWithUnAvailableStatus filled, so every
        // non-label position here holds a slot bean.
        for (int i = 0; i < rowHeight; i++) {
            // Check its 1st Column in Each row for Vertical Time
            if (i % cellInRow == 0) {
            } else {
                // Check is working Time or not
                AppointmentsScheduleBean gridBean = (AppointmentsScheduleBean) getLocalDataSource().get(i);
                // A slot opens only if its start is within working hours and serverDate is the
                // earlier of the two. getEarlierDate returning the serverDate instance itself is
                // what the identity check tests.
                if (DateUtil.inBetweeenTime(dateFrom, dateTo, gridBean.startDate)) {
                    if (DateUtil.getEarlierDate(serverDate, gridBean.startDate) == serverDate) {
                        gridBean.currentState = AppointmentsState.AVAILABLE;
                    }
                }
            }
        }
    }

    /**
     * Returns the first entry whose day number equals the selected date's DateUtil weekday minus
     * one, or null if none matches.
     */
    private WorkingDays getWorkingDayfromList(ArrayList<WorkingDays> listofWorkinDays,
                                              Date selectedDate) {
        Integer dayofWeek = DateUtil.getDayOfWeek(selectedDate) - 1;
        for (int i = 0; i < listofWorkinDays.size(); i++) {
            WorkingDays days = listofWorkinDays.get(i);
            if (days.getWorkingDayInt() == dayofWeek) {
                return days;
            }
        }
        return null;
    }

    private void markedBookAppointment(AppointmentsScheduleBean fillerModel, ArrayList<Appointments>
            selectedAppointments) {
        for (Appointments item : selectedAppointments) {
            Date appoinmentFromDate = DateUtil.getDateTime(item.getStartTime());
            Date appointmentToDate = DateUtil.getDateTime(item.getEndTime());
            // The first booking whose range covers the slot's start marks it BOOKED, whatever its
            // earlier state.
            if (DateUtil.inBetweeenTime(appoinmentFromDate, appointmentToDate, fillerModel.startDate)) {
                fillerModel.currentState = AppointmentsState.BOOKED;
                break;
            }
        }

    }

    /**
     * Runs after the available pass, so a booked slot ends up BOOKED even inside working hours.
     */
    private void generateGridWithBookedStatus(int rowHeight, int cellInRow, int subCellHeight) {

        if (selectedAppointments != null && selectedAppointments.size() > 0) {
            for (int i = 0; i < rowHeight; i++) {
                if (i % cellInRow == 0) {
                } else {
                    AppointmentsScheduleBean gridBean = (AppointmentsScheduleBean) getLocalDataSource().get(i);
                    markedBookAppointment(gridBean, selectedAppointments);
                }
            }
        }
    }

    /**
     * The order matters: every cell is built as unavailable, then working-hour cells are opened,
     * then booked cells are marked, so later passes override earlier ones.
     */
    private void generateDataSource() {
        CommonActions.showProgressLoader(getBaseActivity());
        List<String> timeColumnList = Arrays.asList(getResources().getStringArray(R.array.title_appointment_time_vertical));
        // Despite its name, rowHeight is the total cell count, rows times columns.
        int rowHeight = getResources().getInteger(R.integer.APPOINTMENT_GRID_ROW) * getResources().getInteger(R.integer.APPOINTMENT_GRID_COL);
        int cellInRow = getResources().getInteger(R.integer.APPOINTMENT_GRID_COL);
        int subCellHeight = getResources().getInteger(R.integer.APPOINTMENT_TIME_SLOT_INTERVAL);
        getLocalDataSource().clear();
        // The old beans are discarded, so the selection is emptied with them.
        selectedGridCells.clear();
        adAppointments.notifyDataSetChanged();
        // Generate Data
        generateGridWithUnAvailableStatus(rowHeight, cellInRow, subCellHeight, timeColumnList);
        // Checking in Horizontal List which Time Slots are available
        generateGridWithAvailableStatus(rowHeight, cellInRow, subCellHeight);
        // Checking In Horizontal List which time slots are Booked
        generateGridWithBookedStatus(rowHeight, cellInRow, subCellHeight);
        // Notify changes
        adAppointments.notifyDataSetChanged();
        adTimeHorizontal.notifyDataSetChanged();
        CommonActions.hideProgressLoader();
    }


    /**
     * Toggles a cell between AVAILABLE and SELECTED and keeps selectedGridCells in step. BOOKED
     * and UNAVAILABLE cells are left unchanged.
     */
    public void updateGridCellWithCell(AppointmentsScheduleBean scheduleModel) {
        switch (scheduleModel.currentState) {
            case AVAILABLE:
                scheduleModel.currentState = AppointmentsState.SELECTED;
                selectedGridCells.add(scheduleModel);
                break;
            case SELECTED: {
                scheduleModel.currentState = AppointmentsState.AVAILABLE;
                selectedGridCells.remove(scheduleModel);
                break;
            }
        }
    }

    /**
     * Needs a non-empty selectedGridCells, because get(0) throws otherwise. Scans for the lowest
     * and highest uniqueID. For ids tapped as 6, 4, 5: both start at 6, then 4 becomes first, and
     * 5 changes nothing, giving first 4 and last 6.
     */
    public void updateFirstAndLastCellModels() {
        // Set First and last cell model
        firstCellModel = selectedGridCells.get(0);
        lastCellModel = selectedGridCells.get(0);
        // highest and lowest index seen so far
        int lastIndex = firstCellModel.uniqueID;
        int firstIndex = firstCellModel.uniqueID;
        for (AppointmentsScheduleBean scheduleBean : selectedGridCells) {
            if (scheduleBean.uniqueID > lastIndex) {
                lastIndex = scheduleBean.uniqueID;
                lastCellModel = scheduleBean;
            } else if (scheduleBean.uniqueID < firstIndex) {
                firstIndex = scheduleBean.uniqueID;
                firstCellModel = scheduleBean;
            }
        }
    }

}
