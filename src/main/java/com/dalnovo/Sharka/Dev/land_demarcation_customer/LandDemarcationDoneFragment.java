/*
 * Shows the outcome screen of a land demarcation request. Depending on its arguments, it either
 * submits a status update to the server and renders the reply, or renders a payment result passed
 * in the bundle. initObjects reads the arguments and picks the path, relying on mActivity, which
 * initViews sets. The fragment is itself the listener for the submit request, and its success or
 * error handler fills the success or failure panel. The OK button and the my-services link both
 * fetch a happiness question, then either open the feedback fragment or finish the activity,
 * opening MyRequestActivity first for the link.
 */
package com.dalnovo.Sharka.Dev.land_demarcation_customer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.dalnovo.Sharka.Dev.happiness_feedback.HappinessFeedbackFragment;
import com.dalnovo.Sharka.Dev.land_demarcation_customer.model.SubmitLandDemarcationRequest;
import com.dalnovo.Sharka.Dev.my_request.MyRequestActivity;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SharkaController;
import com.dalnovo.Sharka.base.BaseFragment;
import com.dalnovo.Sharka.util.GlobalUtils;
import com.dalnovo.utils.CommonActions;
import com.dalnovo.utils.CommonObjects;
import com.dalnovo.utils.ToastUtils;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.manager.NetworkManager;
import com.selbetor.networklayer.models.happiness.HappinessQuestionRequestModel;
import com.selbetor.networklayer.models.happiness.HappinessQuestionResponseModel;
import com.selbetor.networklayer.models.pre_approved_designs.new_designs.submit_payment.SubmitPaymentPreapprovedRequestModel;
import com.selbetor.networklayer.models.pre_approved_designs.new_designs.submit_payment.SubmitPaymentPreapprovedResponseModel;
import com.selbetor.networklayer.protocols.IResponseProtocol;
import com.selbetor.networklayer.requests.BaseNetworkRequest;
import com.selbetor.networklayer.requests.happiness.GetHappinessQuestionsRequest;
import com.selbetor.utils.logger.Log4a;
import com.selbetor.utils.network.GsonUtil;

public class LandDemarcationDoneFragment extends BaseFragment {
	/**
	 * Host activity, cast in initViews; it is used for the action bar title here and in
	 * initObjects.
	 */
	LandDemarcationCustomerActivity mActivity;
	@InjectView(R.id.tv_transaction_status) TextView tvTransactionStatus;
	@InjectView(R.id.tv_message) TextView tvMessage;
	@InjectView(R.id.tv_transaction_id) TextView tvTransactionId;
	@InjectView(R.id.tv_message_two) TextView tvMessageTwo;
	@InjectView(R.id.tv_my_services) TextView tvMyServices;
	@InjectView(R.id.ib_ok) Button ibOk;
	@InjectView(R.id.ll_main) LinearLayout llMain;
	@InjectView(R.id.ll_header) LinearLayout llHeader;

	@InjectView(R.id.ll_success) LinearLayout llSuccess;
	@InjectView(R.id.ll_failure) LinearLayout llFailure;
	@InjectView(R.id.tv_failure) TextView tvFailure;

	/**
	 * When true, the header is hidden, the title changes, the happiness module id comes from
	 * config_my_services, and the second message and my-services link are hidden on success.
	 */
	boolean callFromMyServices = false;
	private String app_language;
	String referenceNumber ="";
	/**
	 * Chooses the path: true sends the submit request, false builds the screen from bundle values.
	 */
	boolean hitService = false;
	/**
	 * Sent as the status code of the submit request, alongside referenceNumber as the reference
	 * number.
	 */
	private String paymentDefaultStatusId = "";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mainView = inflater.inflate(R.layout.fragment_ld_done, null);
		ca = new CommonActions(getActivity());
		setupFragment();
		return  mainView;

	}

	@Override
	public void initViews(){
		super.initViews();
		// Throws ClassCastException if the host is any other activity.
		mActivity = (LandDemarcationCustomerActivity) getActivity();
		mActivity.setActionBarTitle(getString(R.string.heading_land_demarcation));
		mActivity.getIbActionbarBack().setVisibility(View.INVISIBLE);
		// Stays hidden until setUpUiAfterService or the bundle path in initObjects makes it
		// visible.
		llMain.setVisibility(View.INVISIBLE);
	}
	@Override
	public void initObjects(){
		super.initObjects();
		app_language = SharkaController.lang;
		// A missing bundle makes getArguments() null, so the catch sets the default. A missing key
		// in a present bundle returns null from getString without throwing, so this field and
		// referenceNumber can still end up null.
		try {
			paymentDefaultStatusId =getArguments().getString("payment_enabled_default_statusId");
		}catch (Exception e){
			paymentDefaultStatusId = "";
		}
		try {
			referenceNumber = getArguments().getString("reference_number");
		}catch (Exception e){
			referenceNumber = "";
		}
		try {
			hitService = getArguments().getBoolean("hit_submit_service");
		}catch (Exception e){
			hitService = false;
		}

		try {
			callFromMyServices = getArguments().getBoolean("call_from_my_services");
		}catch (Exception e){
			callFromMyServices=false;
		}
		// Uses mActivity, so this only works after initViews has run.
		if (callFromMyServices){
			llHeader.setVisibility(View.GONE);
			mActivity.setActionBarTitle(getString(R.string.title_my_services));
		}
		// On the service path, llMain stays invisible until the response arrives. On the bundle
		// path, any exception from setUpUiFromBundle is swallowed, and the layout stays as
		// inflated.
		if (hitService){
			submitPaymentPreapproved();
		}else{
			llMain.setVisibility(View.VISIBLE);
			try {
				setUpUiFromBundle();
			} catch (Exception e) {

			}

		}
	}
	/**
	 * The fragment is passed as the response listener, so the reply lands in successWithData or
	 * responseWithError under SUBMIT_LAND_DEMARCATION. If executeRequest throws, the loader is
	 * hidden and the cause is logged, and llMain is never shown.
	 */
	private BaseNetworkRequest submitPaymentPreapproved() {
		SubmitPaymentPreapprovedRequestModel config = new SubmitPaymentPreapprovedRequestModel();
		config.setStatusCode(paymentDefaultStatusId);
        config.setReferenceNo(referenceNumber);
		Log4a.d("submitLandDemarcation ", config.toString());
		SubmitLandDemarcationRequest request = new SubmitLandDemarcationRequest(config);
		try {
			CommonActions.showProgressLoader(getBaseActivity());
			NetworkManager.getInstance().executeRequest(request, this, NetworkRequestEnum.SUBMIT_LAND_DEMARCATION);
		} catch (Exception e) {
			CommonActions.hideProgressLoader();
			Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
		}
		return request;
	}

	@Override
	public void initNetworkCalls(){
		super.initNetworkCalls();

	}
	@Override
	public void initListenerOrAdapter(){
		super.initListenerOrAdapter();

		// Both listeners do the same thing except for the flag. With no connection, an error
		// dialog is shown and nothing else happens.
		ibOk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(GlobalUtils.isConnected(getActivity(), false))
					getFeedbackQuestionMessage(false);
				else {
					GlobalUtils.showErrorDialog(getActivity(),
							getActivity().getString(R.string.internetconnectionerror),
							getActivity().getString(R.string.no_network_access));
				}

			}
		});

		tvMyServices.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(GlobalUtils.isConnected(getActivity(), false))
					getFeedbackQuestionMessage(true);
				else {
					GlobalUtils.showErrorDialog(getActivity(),
							getActivity().getString(R.string.internetconnectionerror),
							getActivity().getString(R.string.no_network_access));
				}
			}
		});
	}

	/**
	 * Asks the server for the happiness question of this module. The module id is the integer
	 * resource turned into a string, e.g. 5 becomes "5". showMyServices is carried into every exit
	 * path.
	 */
	private BaseNetworkRequest getFeedbackQuestionMessage(final boolean showMyServices) {
		final HappinessQuestionRequestModel config = new HappinessQuestionRequestModel();
		config.setCurrentLanguage(SharkaController.getLangInteger());
		if (callFromMyServices)
			config.setModuleID(getResources().getInteger(R.integer.config_my_services) + "");
		else config.setModuleID(getResources().getInteger(R.integer.config_land_demarcation) + "");

		Log4a.d("HAPPINESS_GET_QUESTION ", config.toString());
		final GetHappinessQuestionsRequest request = new GetHappinessQuestionsRequest(config);
		try {
			// A loader is shown only when none is counted, so one already showing is not stacked.
			if (CommonActions.getProgressLoaderCount() == 0)  CommonActions.showProgressLoader(getActivity());
			NetworkManager.getInstance().executeRequest(request, new IResponseProtocol() {
				@Override
				public void responseWithError(Exception error, NetworkRequestEnum networkRequestEnum) {
					try {
						if (mainView != null ){
							CommonActions.hideProgressLoader();
							Log4a.e("HAPPINESS_GET_QUESTION", error.toString());
							ToastUtils.showToast(getActivity(), getString(R.string.server_error));
							if(showMyServices){
								gotoActivity(MyRequestActivity.class);
							}
							getActivity().finish();
						}
					}catch (Exception e){
						e.printStackTrace();
						CommonActions.hideProgressLoader();
                        ToastUtils.showToast(getActivity(), getString(R.string.server_error));
						if(showMyServices){
							gotoActivity(MyRequestActivity.class);
						}
						getActivity().finish();
					}

				}

				@Override
				public void successWithData(Object data, NetworkRequestEnum networkRequestEnum) {
					try {
						if (mainView != null ){
							CommonActions.hideProgressLoader();
							Log4a.e("HAPPINESS_GET_QUESTION", data.toString());
							HappinessQuestionResponseModel response = GsonUtil.getObjectFromJsonObject(data, HappinessQuestionResponseModel.class);
							// if happiness is active
							if (response.getIsActive() && response.getQuestion() != null){
								HappinessFeedbackFragment fragment = new HappinessFeedbackFragment();
								Bundle bundle = new Bundle();
								bundle.putBoolean("show_my_services", showMyServices);
								bundle.putBoolean("isAppointment", false);
								// Passes the displayed transaction id unless it is empty or the
								// placeholder "--", in which case an empty string is sent.
								if (!CommonObjects.testEmpty(tvTransactionId.getText().toString()) && !tvTransactionId.getText().toString().equals("--"))
									bundle.putString("trans_number", tvTransactionId.getText().toString());
								else
									bundle.putString("trans_number", "");
								bundle.putString("happiness_module_id", ""+config.getModuleID());
								bundle.putSerializable("question_response_model",  response);
								fragment.setArguments(bundle);
								((LandDemarcationCustomerActivity)mContext).switchScreen(fragment, R.id.container_main_land_demarcation);
							}
							else{
								// show my services
								if(showMyServices){
									gotoActivity(MyRequestActivity.class);
								}
								getActivity().finish();
							}
						}
					}catch (Exception e){
						e.printStackTrace();
						CommonActions.hideProgressLoader();
                        ToastUtils.showToast(getActivity(), getString(R.string.server_error));
						// show my services
						if(showMyServices){
							gotoActivity(MyRequestActivity.class);
						}
						getActivity().finish();
					}

				}
			}, NetworkRequestEnum.HAPPINESS_GET_QUESTION);
		} catch (Exception e) {
			CommonActions.hideProgressLoader();
			Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
		}
		return request;
	}
	/**
	 * Only a status of exactly "0" counts as success, which shows the tracking number. Any other
	 * status, a null status or a null model shows the failure panel with the message lines and
	 * my-services link hidden; e.g. status "1" fails.
	 */
	private void setUpUiAfterService(SubmitPaymentPreapprovedResponseModel responseModel){
		llMain.setVisibility(View.VISIBLE);
		if (responseModel!=null) {
			if (responseModel.getStatus()!=null && responseModel.getStatus().equals("0")){
				llSuccess.setVisibility(View.VISIBLE);
				llFailure.setVisibility(View.GONE);

				tvTransactionStatus.setText(getString(R.string.pad_request_submitted_successfully));
				tvMessage.setText(getString(R.string.property_numbering_your_tracking_number_is));
				tvTransactionId.setText(responseModel.getTransactionNo());
			}else{
				llSuccess.setVisibility(View.GONE);
				llFailure.setVisibility(View.VISIBLE);
				tvFailure.setText(getString(R.string.pad_request_failed));
				tvTransactionId.setVisibility(View.GONE);
				tvMessage.setVisibility(View.GONE);
				tvMessageTwo.setVisibility(View.GONE);
				tvMyServices.setVisibility(View.GONE);
			}

		}else {
			llSuccess.setVisibility(View.GONE);
			llFailure.setVisibility(View.VISIBLE);
			tvFailure.setText(getString(R.string.pad_request_failed));
			tvTransactionId.setVisibility(View.GONE);
			tvMessage.setVisibility(View.GONE);
			tvMessageTwo.setVisibility(View.GONE);
			tvMyServices.setVisibility(View.GONE);
		}

	}
	/**
	 * Success needs both the result argument equal to -1 and a non-empty transactionNo. A missing
	 * result key reads as 0, so it shows the failure panel. The local referenceNumber holds that
	 * int result and hides the String field of the same name.
	 */
	private void setUpUiFromBundle() {
		String transactionE_number = getArguments().getString("transactionNo");
		int referenceNumber= getArguments().getInt("result");
		// -1 is Activity.RESULT_OK
		if (referenceNumber==-1 && transactionE_number!=null && !CommonObjects.testEmpty(transactionE_number)) {
			llSuccess.setVisibility(View.VISIBLE);
			llFailure.setVisibility(View.GONE);
			tvTransactionStatus.setText(getString(R.string.physical_planning_payment_successful));
			tvTransactionId.setText(transactionE_number);
			if(callFromMyServices){
				tvMessageTwo.setVisibility(View.GONE);
				tvMyServices.setVisibility(View.GONE);
			}
		}else {
			llSuccess.setVisibility(View.GONE);
			llFailure.setVisibility(View.VISIBLE);
			tvFailure.setText(getString(R.string.physical_planning_payment_unsuccessful));
			tvTransactionId.setVisibility(View.GONE);
			tvMessage.setVisibility(View.GONE);
			tvMessageTwo.setVisibility(View.GONE);
			tvMyServices.setVisibility(View.GONE);
		}
	}

	/**
	 * Replies that arrive after the view is gone are ignored. Only SUBMIT_LAND_DEMARCATION is
	 * handled here, and any exception while parsing or drawing is only logged.
	 */
	@Override
	public void successWithData(Object data, NetworkRequestEnum requestEnum) {
		try{
			if (mainView == null) return;
			super.successWithData(data, requestEnum);

			switch (requestEnum) {
				case SUBMIT_LAND_DEMARCATION:
					Log4a.e("SUBMIT_LAND_DEMARCATION", data.toString());
					SubmitPaymentPreapprovedResponseModel responseModel = GsonUtil.getObjectFromJsonObject(data, SubmitPaymentPreapprovedResponseModel.class);
					setUpUiAfterService(responseModel);

					break;

			}
		}catch (Exception e){
			Log4a.printException(e);
		}
	}

	/**
	 * A submit error shows an alert with the exception message, then draws the failure panel by
	 * passing null to setUpUiAfterService.
	 */
	@Override
	public void responseWithError(Exception error, NetworkRequestEnum requestEnum) {
		try {
			if (mainView == null) return;
			super.responseWithError(error, requestEnum);
			switch (requestEnum) {
				case SUBMIT_LAND_DEMARCATION:
					CommonActions.alertDialogShow(mContext, "error", error.getMessage());
					setUpUiAfterService(null);
					break;
			}
		} catch (Exception e) {
			Log4a.printException(e);
		}
	}
}
