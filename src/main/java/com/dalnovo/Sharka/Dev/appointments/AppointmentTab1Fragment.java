/*
 * Shows one appointment's service type, transaction number, creation date and start and end times,
 * and lets the user cancel it. onCreateView takes the Appointments object from the
 * "appointment_bean" argument before calling setupFragment. initListenerOrAdapter then fills the
 * views from that object and wires the cancel button. Cancelling goes from button click to
 * confirmation dialog to a CancelAppointmentRequest sent through NetworkManager with this fragment
 * as the handler. successWithData or responseWithError then shows a toast and, on success, runs
 * the activity's back handling.
 */
package com.dalnovo.Sharka.Dev.appointments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.InjectView;

import com.dalnovo.Sharka.Dev.widget.DsTpsTextView;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.base.BaseFragment;
import com.dalnovo.utils.ToastUtils;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.manager.NetworkManager;
import com.selbetor.networklayer.models.appointments.AppointmentCancelRequestModel;
import com.selbetor.networklayer.models.appointments.AppointmentCancelResponseModel;
import com.selbetor.networklayer.models.appointments.Appointments;
import com.selbetor.networklayer.requests.appointments.CancelAppointmentRequest;
import com.selbetor.utils.date.DateUtil;
import com.selbetor.utils.logger.Log4a;
import com.selbetor.utils.network.GsonUtil;

public class AppointmentTab1Fragment extends BaseFragment implements View.OnClickListener{
	
	@InjectView(R.id.tv_appointments_detail_servicetype)
	DsTpsTextView tvServiceType;
	
	@InjectView(R.id.tv_appointments_detail_transaction_no)
	DsTpsTextView tvTransactionNo;
	
	
	@InjectView(R.id.tv_apointments_detail_day_month)
	DsTpsTextView tvDayMonth;
	
	@InjectView(R.id.tv_apointments_detail_year)
	DsTpsTextView tvYear;
	
	@InjectView(R.id.tv_apointments_detail_start_hour_min)
	DsTpsTextView tvStartHourMin;
	
	@InjectView(R.id.tv_apointments_detail_start_am_pm)
	DsTpsTextView tvStartAMPM;
	
	
	@InjectView(R.id.tv_apointments_detail_end_hour_min)
	DsTpsTextView tvEndHourMin;
	
	@InjectView(R.id.tv_apointments_detail_end_am_pm)
	DsTpsTextView tvEndAMPM;
	
	
	@InjectView(R.id.ibCancel)
	Button ivCancel;
	
	/**
	 * Set only when the argument holds a parcelable. initListenerOrAdapter and
	 * postCancelAppointnmentRequest use it without a check, so it must be non-null before either
	 * runs.
	 */
	Appointments currentModel;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		mainView = inflater.inflate(R.layout.fragment_appointments_detail_tab_1,null);
		// An arguments Bundle must have been set, since extras is used without a null check.
		Bundle extras=this.getArguments();
		if(extras.getParcelable("appointment_bean")!=null)
		{
			currentModel= extras.getParcelable("appointment_bean");
		}
		setupFragment();
		return mainView;
	}

	@Override
	public void initViews()
	{
		super.initViews();
		hideShowExtraItemActionBar(false);
	}

	@Override
	public void initObjects()
	{
		super.initObjects();
	}

	@Override
	public void initNetworkCalls()
	{
		super.initNetworkCalls();
	}

	@Override
	public void initListenerOrAdapter(){
		super.initListenerOrAdapter();
		// Start and end times are each split by DateUtil into an hour-minute part and an AM/PM
		// part. The day-month and year shown come from the creation date, not the start time.
		tvServiceType.setText(currentModel.getServiceTypeName());
		tvStartHourMin.setText(DateUtil.getHourMin(currentModel.getStartTime()));
		tvStartAMPM.setText(DateUtil.getAMPM(currentModel.getStartTime()));
		tvEndHourMin.setText(DateUtil.getHourMin(currentModel.getEndTime()));
		tvEndAMPM.setText(DateUtil.getAMPM(currentModel.getEndTime()));
		
		tvDayMonth.setText(DateUtil.getDayMonth(currentModel.getCreatedDate()));
		tvYear.setText(DateUtil.getYear(currentModel.getCreatedDate()));
		tvTransactionNo.setText(currentModel.getTransactionNumber());		
		
		
		// appointments with status "8" cannot be cancelled
		if(currentModel.getStatusId().equalsIgnoreCase("8"))
		{
			ivCancel.setVisibility(View.GONE);
		}
		else
		{
			// Reached for any status id other than "8", for example "7" or an empty string;
			// getStatusId must not return null.
			ivCancel.setVisibility(View.VISIBLE);
		}
		// The listener is attached even when the button is hidden; onClick picks the action by
		// view id.
		ivCancel.setOnClickListener(this);
		
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.ibCancel :
				showConfirmationForCancelAppointnment();
				break;
	
			default :
				break;
		}
	}
	public void showConfirmationForCancelAppointnment()
	{
		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mContext);
		// The positive button, labelled R.string.alert_button_cancel, only dismisses the dialog.
		// The negative button, labelled R.string.lbl_ok, is the one that sends the cancel request.
		// setCancelable(true) lets back or an outside touch dismiss it without sending anything.
		dialogBuilder.setTitle("").setMessage(mContext.getResources().getString(R.string.confirmation_for_cancel_appointnment)).setCancelable(true).setPositiveButton(mContext.getResources().getString(R.string.alert_button_cancel), new DialogInterface.OnClickListener()
		{
				@Override
				public void onClick(DialogInterface dialog,
															 int whichButton) {
			
							dialog.cancel();	
			
				}
		}).setNegativeButton(mContext.getResources().getString(R.string.lbl_ok), new DialogInterface.OnClickListener()
															{
																@Override
																public void onClick(DialogInterface dialog,
																											 int whichButton)
																{													
																	postCancelAppointnmentRequest();								
																															
																}
															});
		dialogBuilder.setView(null);
		AlertDialog alert = dialogBuilder.create();
		alert.show();

	}
	/**
	 * Sends only the appointment id. Because this fragment is passed to executeRequest, the
	 * outcome comes back to its successWithData or responseWithError tagged APPOINTNMENT_CANCEL.
	 * An exception while starting the request is only logged, so no toast appears.
	 */
	private void postCancelAppointnmentRequest()
	{
		AppointmentCancelRequestModel model= new AppointmentCancelRequestModel();
		model.setAppointmentID(currentModel.getId());
		CancelAppointmentRequest request= new CancelAppointmentRequest(model);
		try
		{
			NetworkManager.getInstance().executeRequest(request,this,NetworkRequestEnum.APPOINTNMENT_CANCEL);
		}
		catch (Exception e)
		{
			Log4a.printException(e);
		}
	}
	@Override
	public void responseWithError(Exception serviceException, NetworkRequestEnum requestType)
	{
		try
		{
			if(mainView==null)
			{
			   return;
			}
			super.responseWithError(serviceException,requestType);
			// Only APPOINTNMENT_CANCEL shows a toast; other request types stop after the
			// base-class handling. Any exception is logged, not passed back to the caller.
			switch (requestType)
			{
			    case APPOINTNMENT_CANCEL :
					ToastUtils.showToast(getBaseActivity(), R.string.error_appointnment_cancel);
					break;
			}
		}
		catch (Exception e)
		{
			Log4a.printException(e);
		}
	}
	@Override
	public void successWithData(Object data, NetworkRequestEnum requestType)
	{
		try
		{
			if(mainView==null)
			{
			   return;
			}
			super.successWithData(data,requestType);
			AppointmentCancelResponseModel model;
			switch (requestType)				
			{

			    case APPOINTNMENT_CANCEL:
					model  = GsonUtil.getObjectFromJsonObject(data,AppointmentCancelResponseModel.class);
					Log4a.e("AppointmentCancelResponseModel", String.valueOf(model));
					// Success needs a parsed model whose status is "0". A null model, a null
					// status or any other value such as "1" shows the error toast without the back
					// handling.
					if(model!=null && model.getStatus()!=null && model.getStatus().equalsIgnoreCase("0"))
					{
						ToastUtils.showToast(getBaseActivity(), R.string.successfull_appointnment_cancel);
						getBaseActivity().onBackPressed();						
					}
					else
					{
						ToastUtils.showToast(getBaseActivity(), R.string.error_appointnment_cancel);						
					}
				break;			    
			}
		}
		catch (Exception e)
		{
			Log4a.printException(e);
		}

	}
}
