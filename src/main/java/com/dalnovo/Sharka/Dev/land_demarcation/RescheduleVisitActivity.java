/*
 * onCreate parses the visit and wires the date, time and submit views to onClick. The two pickers
 * write different fields of one Calendar, newDate, and each sets its own flag. Submit checks both
 * flags and then calls rescheduleVisit. That method builds the request model and hands it to
 * NetworkManager with this activity as the callback. successWithData acts only on replies tagged
 * LAND_DEMARCATION_RESCHEDULE_VISIT; responseWithError answers every failure with one generic
 * toast.
 */
package com.dalnovo.Sharka.Dev.land_demarcation;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.dalnovo.Sharka.Dev.land_demarcation.model.LDCommonResponseModel;
import com.dalnovo.Sharka.Dev.land_demarcation.model.RescheduleVisitRequest;
import com.dalnovo.Sharka.Dev.land_demarcation.model.RescheduleVisitRequestModel;
import com.dalnovo.Sharka.Dev.plan.CustomActionBarActivity;
import com.dalnovo.Sharka.R;
import com.dalnovo.utils.CommonActions;
import com.dalnovo.utils.ToastUtils;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.manager.NetworkManager;
import com.selbetor.utils.logger.Log4a;
import com.selbetor.utils.network.GsonUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Moves the visit passed as JSON in the "ld_object_item" extra to a new date and time, with the
 * surveyor's comments. The new date is sent as yyyy-MM-dd HH:mm; a status 0 reply closes the
 * screen.
 */
public class RescheduleVisitActivity extends CustomActionBarActivity implements View.OnClickListener {

    /**
     * The visit parsed in onCreate; only its reference number goes into the request.
     */
    private LandDemarcationListBean.LandDemarcationListItem item;
    private TextView tvDate;
    private TextView tvTime;
    private EditText etComments;
    /**
     * Starts at the moment the screen is created, so both pickers first open on the current date
     * and time. Seconds and milliseconds stay from that moment, but the sent format drops them.
     */
    private final Calendar newDate = Calendar.getInstance();
    /**
     * Needed because newDate always holds a value (at first the current time), so it cannot show
     * by itself whether the user picked anything. Submission requires both flags.
     */
    private boolean dateChosen;
    private boolean timeChosen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reschedule_visit);
        setupCustomActionBar();
        // The extra must be a JSON string of a LandDemarcationListItem.
        item = new Gson().fromJson(getIntent().getStringExtra("ld_object_item"), LandDemarcationListBean.LandDemarcationListItem.class);
        tvDate = findViewById(R.id.tv_reschedule_date);
        tvTime = findViewById(R.id.tv_reschedule_time);
        etComments = findViewById(R.id.et_reschedule_comments);
        Button btnSubmit = findViewById(R.id.btn_reschedule_submit);
        tvDate.setOnClickListener(this);
        tvTime.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
    }

    /**
     * Must run after setContentView because it looks up views in the inflated toolbar. It fills
     * the inherited ibActionbarBack and tvActionbarTitle fields, and initActionbarListeners comes
     * last because it needs ibActionbarBack.
     */
    protected void setupCustomActionBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        ibActionbarBack = (ImageButton) toolbar.findViewById(R.id.actionbar_ib_back);
        tvActionbarTitle = (TextView) toolbar.findViewById(R.id.appointment_actionbar_tv_title);
        tvActionbarTitle.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/DroidKufi-Bold.ttf"));
        setActionbarTitle(getResources().getString(R.string.reschedule_visit));
        initActionbarListeners();
    }

    @Override
    protected void initActionbarListeners() {
        ibActionbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar back button behaves like the system back key.
                onBackPressed();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_reschedule_date: {
                DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // set(year, month, day) keeps the chosen hour and minute, so date and time
                        // can be picked in either order. month is zero-based in both the picker
                        // and Calendar.
                        newDate.set(year, month, dayOfMonth);
                        dateChosen = true;
                        tvDate.setText(new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(newDate.getTime()));
                    }
                }, newDate.get(Calendar.YEAR), newDate.get(Calendar.MONTH), newDate.get(Calendar.DAY_OF_MONTH));
                // A visit can only move to today or later.
                dialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
                // The minimum date is set, but the time picker has no matching limit.
                dialog.show();
                break;
            }
            case R.id.tv_reschedule_time:
                // The final true argument gives a 24-hour picker. It opens on newDate's hour and
                // minute: the current time at first, later the last choice.
                new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        // Only hour and minute change; the picked date fields stay as they are.
                        newDate.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        newDate.set(Calendar.MINUTE, minute);
                        timeChosen = true;
                        tvTime.setText(new SimpleDateFormat("HH:mm", Locale.ENGLISH).format(newDate.getTime()));
                    }
                }, newDate.get(Calendar.HOUR_OF_DAY), newDate.get(Calendar.MINUTE), true).show();
                break;
            case R.id.btn_reschedule_submit:
                // Date is checked before time, so when both are missing only the date field gets
                // the error and the toast.
                if (!dateChosen) {
                    tvDate.setError(getString(R.string.validation_field_required));
                    ToastUtils.showToast(this, getString(R.string.validation_field_required));
                } else if (!timeChosen) {
                    tvTime.setError(getString(R.string.validation_field_required));
                    ToastUtils.showToast(this, getString(R.string.validation_field_required));
                } else {
                    rescheduleVisit();
                }
                break;
        }
    }

    private void rescheduleVisit() {
        RescheduleVisitRequestModel model = new RescheduleVisitRequestModel();
        // A null reference number is sent as an empty string.
        model.setReferenceNo(item.getReferenceNo() != null ? item.getReferenceNo() : "");
        // Example: hour 9 and minute 5 come out as "09:05" after the date part. Locale.ENGLISH
        // keeps the digits Latin.
        model.setVisitReScheduleDate(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH).format(newDate.getTime()));
        // Comments are trimmed but not required, so an empty string may be sent.
        model.setVisitReScheduleComments(etComments.getText().toString().trim());
        try {
            CommonActions.showProgressLoader(this);
            // The enum passed here is the tag that successWithData checks to recognise this reply.
            NetworkManager.getInstance().executeRequest(new RescheduleVisitRequest(model), this, NetworkRequestEnum.LAND_DEMARCATION_RESCHEDULE_VISIT);
        } catch (Exception e) {
            // If sending throws, the loader is hidden here, only the exception's cause is logged,
            // and no toast is shown.
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(e.getCause()));
        }
    }

    @Override
    public void successWithData(Object data, NetworkRequestEnum type) {
        super.successWithData(data, type);
        // Replies of any other type go only to super.
        if (type == NetworkRequestEnum.LAND_DEMARCATION_RESCHEDULE_VISIT) {
            LDCommonResponseModel response = GsonUtil.getObjectFromJsonObject(data, LDCommonResponseModel.class);
            // Only status 0 closes the screen. Any other status, or a reply that cannot be parsed,
            // keeps the user here to try again.
            if (response != null && response.getStatus() == 0) {
                ToastUtils.showToast(this, response.getMessage());
                finish();
            } else {
                // Falls back to server_error when there is no parsed response or it has no
                // message.
                ToastUtils.showToast(this, response != null && response.getMessage() != null ? response.getMessage() : getString(R.string.server_error));
            }
        }
    }

    @Override
    public void responseWithError(Exception e, NetworkRequestEnum type) {
        super.responseWithError(e, type);
        // Every failure shows the same text, whatever the request type.
        ToastUtils.showToast(this, getString(R.string.server_error));
    }
}
