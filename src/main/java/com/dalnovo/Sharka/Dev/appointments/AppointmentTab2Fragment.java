/*
 * Shows an appointment's description and, when one exists, its reason. onCreateView inflates the
 * layout and takes the Appointments object from the "appointment_bean" argument before calling
 * setupFragment. initListenerOrAdapter then writes the texts from that object.
 */
package com.dalnovo.Sharka.Dev.appointments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.InjectView;

import com.dalnovo.Sharka.Dev.widget.DsTpsTextView;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.base.BaseFragment;
import com.selbetor.networklayer.models.appointments.Appointments;

public class AppointmentTab2Fragment extends BaseFragment {
	@InjectView(R.id.tv_appiontments_detail_description)
	DsTpsTextView tvDescription;
	
	@InjectView(R.id.tv_appiontments_detail_reason)
	DsTpsTextView tvReason;
	
	@InjectView(R.id.ll_appointment_detail_reason)
	LinearLayout llReason;
	/**
	 * Set only when the argument holds a parcelable. initListenerOrAdapter uses it without a
	 * check, so it must be non-null by then.
	 */
	Appointments currentModel;
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
	{
		mainView = inflater.inflate(R.layout.fragment_appointments_detail_tab_2,null);
	
		Bundle extras=this.getArguments();
		if(extras.getParcelable("appointment_bean")!=null)
		{
			currentModel= extras.getParcelable("appointment_bean");
		}
		
		setupFragment();
		return mainView;
	}

	@Override
	public void initViews() {
		super.initViews();
		hideShowExtraItemActionBar(false);
	}

	@Override
	public void initObjects() {
		super.initObjects();
	}

	@Override
	public void initNetworkCalls() {
		super.initNetworkCalls();
	}

	@Override
	public void initListenerOrAdapter() {
		super.initListenerOrAdapter();
		tvDescription.setText(currentModel.getDescription());

		// Only a null reason hides the whole reason row; an empty string still shows the row, with
		// blank text.
		if(currentModel.getReason()!= null)
		{
			llReason.setVisibility(View.VISIBLE);
			tvReason.setText(currentModel.getReason());
		}
		else
		{
			llReason.setVisibility(View.GONE);
		}
	}

}
