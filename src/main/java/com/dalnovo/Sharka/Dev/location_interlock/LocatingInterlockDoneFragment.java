/*
 * Shows the final screen of the locating interlock flow, which reports whether a request succeeded
 * or failed and then offers a happiness feedback step. The fragment arguments pick one of two
 * paths. If "hit_submit_service" is set, the screen stays hidden while a submit request runs, and
 * the fragment's own network callbacks fill in the result. Otherwise the result is read straight
 * from the bundle. Both buttons request feedback questions and then either open
 * HappinessFeedbackFragment inside the host activity or close it. Because initObjects uses
 * mActivity, initViews has to run before it.
 */
package com.dalnovo.Sharka.Dev.location_interlock;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.dalnovo.Sharka.Dev.happiness_feedback.HappinessFeedbackFragment;
import com.dalnovo.Sharka.Dev.location_interlock.model.SubmitLocatingInterlockRequest;
import com.dalnovo.Sharka.Dev.my_request.MyRequestActivity;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SharkaController;
import com.dalnovo.Sharka.base.BaseFragment;
import com.dalnovo.Sharka.util.GlobalUtils;
import com.dalnovo.Sharka.util.LocaleSinglton;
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

public class LocatingInterlockDoneFragment extends BaseFragment {

	/**
	 * Cast from getActivity() in initViews, so this fragment only works inside
	 * LocationInterlockActivity.
	 */
	LocationInterlockActivity mActivity;
	private String app_language;
	/**
	 * When true, the header is hidden, the title and feedback module id switch to My Services, and
	 * the link back to My Services is not shown.
	 */
	boolean callFromMyServices =false;

	@InjectView(R.id.tv_transaction_status)
	TextView tvTransactionStatus;
	@InjectView(R.id.tv_message)
	TextView tvMessage;
	@InjectView(R.id.tv_transaction_id)
	TextView tvTransactionId;
	@InjectView(R.id.tv_message_two)
	TextView tvMessageTwo;
	@InjectView(R.id.tv_my_services)
	TextView tvMyServices;


	@InjectView(R.id.ib_ok)
	Button ibOk;

	@InjectView(R.id.ll_main)
	LinearLayout llMain;
	@InjectView(R.id.ll_header)
	LinearLayout llHeader;
	//success layout
	@InjectView(R.id.ll_success)
	LinearLayout llSuccess;
	//failure layout
	@InjectView(R.id.ll_failure)
	LinearLayout llFailure;
	@InjectView(R.id.tv_failure)
	TextView tvFailure;

	/**
	 * Sent as the reference number on submit, and shown as the transaction id on the bundle path.
	 */
	String referenceNumber="";

	/**
	 * Chooses the submit-request path over the bundle path.
	 */
	boolean hitService =false;


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// mainView stays non-null while the view exists, and every network callback checks it
		// before touching the UI.
		mainView = inflater.inflate(R.layout.fragment_locating_interlock_done, null);
		ca = new CommonActions(getActivity());
		setupFragment();

		return mainView;
	}

	@Override
	public void onResume() {
		super.onResume();
	}


	@Override
	public void initViews() {
		super.initViews();
		mActivity = (LocationInterlockActivity) getActivity();
		mActivity.setActionBarTitle(getString(R.string.heading_locating_interlock));
		// The back button is hidden, so the finished request can't be reopened from here.
		mActivity.getIbActionbarBack().setVisibility(View.INVISIBLE);
		// Kept invisible until a result is known, so the submit path never shows an empty success
		// or failure layout.
		llMain.setVisibility(View.INVISIBLE);
	}

	@Override
	public void initObjects() {
		super.initObjects();
		app_language = LocaleSinglton.getInstance(SharkaController.getInstance().getApplicationContext()).getLanguage();

		// Each read has its own catch, so missing arguments (getArguments() returning null) give
		// the defaults "", false and false instead of crashing.
		try {
			referenceNumber = getArguments().getString("reference_number");
		} catch (Exception e) {
			referenceNumber = "";
		}
		try {
			hitService = getArguments().getBoolean("hit_submit_service");
		} catch (Exception e) {
			hitService = false;
		}
		try {
			callFromMyServices = getArguments().getBoolean("call_from_my_services");
		} catch (Exception e) {
			callFromMyServices = false;
		}
		if(callFromMyServices){
			llHeader.setVisibility(View.GONE);
			mActivity.setActionBarTitle(getString(R.string.title_my_services));
		}
		// With hitService, llMain becomes visible only inside setUpUiAfterService, once the
		// response or error has arrived.
		if (hitService)
			submitPaymentPreapproved();
		else {
			llMain.setVisibility(View.VISIBLE);
			try {
				// setUpUiFromBundle reads the "result" int from the arguments as well, so it needs
				// a bundle to be present.
				setUpUiFromBundle();
			} catch (Exception e) {
			}
		}
	}



	/**
	 * Sends status code "0" along with the stored reference number, and passes this fragment as
	 * the listener, so the outcome arrives in the successWithData and responseWithError overrides
	 * below under SUBMIT_LOCATION_INTERLOCK.
	 */
	private BaseNetworkRequest submitPaymentPreapproved()
	{
		SubmitPaymentPreapprovedRequestModel requestModel = new SubmitPaymentPreapprovedRequestModel();
		requestModel.setStatusCode("0");
		requestModel.setReferenceNo(referenceNumber);

		Log4a.d("submitlocatinginterlock ", requestModel.toString());
		SubmitLocatingInterlockRequest request = new SubmitLocatingInterlockRequest(requestModel);
		try {
			CommonActions.showProgressLoader(getBaseActivity());
			NetworkManager.getInstance().executeRequest(request, this, NetworkRequestEnum.SUBMIT_LOCATION_INTERLOCK);
		} catch (Exception e) {
			// This only runs if starting the request throws, so the loader shown just above is
			// hidden and not left spinning.
			CommonActions.hideProgressLoader();
			Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
		}
		return request;
	}


	@Override
	public void initNetworkCalls() {
		super.initNetworkCalls();
	}

	@Override
	public void initListenerOrAdapter() {
		super.initListenerOrAdapter();
		ibOk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Both buttons check connectivity first. The only difference is the flag, where
				// true means MyRequestActivity opens before this activity finishes.
				if (GlobalUtils.isConnected(getActivity(), false)) {
					getFeedbackQuestionMessage(false);
				} else {
					GlobalUtils.showErrorDialog(getActivity(), getActivity().getString(R.string.internetconnectionerror), getActivity().getString(R.string.no_network_access));
				}
			}
		});

		tvMyServices.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (GlobalUtils.isConnected(getActivity(), false)) {
					getFeedbackQuestionMessage(true);
				} else {
					GlobalUtils.showErrorDialog(getActivity(), getActivity().getString(R.string.internetconnectionerror), getActivity().getString(R.string.no_network_access));
				}
			}
		});

	}



	/**
	 * The module id follows callFromMyServices, not mShowMyServices. The parameter only controls
	 * where the user lands when feedback is skipped or fails.
	 */
	private BaseNetworkRequest getFeedbackQuestionMessage(boolean mShowMyServices) {
		HappinessQuestionRequestModel requestModel = new HappinessQuestionRequestModel();
		requestModel.setCurrentLanguage(SharkaController.getLangInteger());
		if (callFromMyServices)
			requestModel.setModuleID(getResources().getInteger(R.integer.config_my_services)+"");
		else
			requestModel.setModuleID(getResources().getInteger(R.integer.config_locating_interlock) + "");

		Log4a.d("HAPPINESS_GET_QUESTION ", requestModel.toString());
		GetHappinessQuestionsRequest request = new GetHappinessQuestionsRequest(requestModel);
		try {
			// A loader is shown only if none is already showing, so a second tap does not stack
			// loaders.
			if (CommonActions.getProgressLoaderCount() == 0)
				CommonActions.showProgressLoader(getActivity());
			NetworkManager.getInstance().executeRequest(request, new IResponseProtocol() {
				@Override
				public void responseWithError(Exception error, NetworkRequestEnum requestEnum) {
					try {
						if (mainView != null) {
							CommonActions.hideProgressLoader();
							Log4a.e("HAPPINESS_GET_QUESTION", error.toString());
							ToastUtils.showToast(getActivity(),getString(R.string.server_error));
							if (mShowMyServices)
								gotoActivity(MyRequestActivity.class);
							getActivity().finish();
						}
					} catch (Exception ex) {
						ex.printStackTrace();
						CommonActions.hideProgressLoader();
						ToastUtils.showToast(getActivity(),getString(R.string.server_error));
						if (mShowMyServices)
							gotoActivity(MyRequestActivity.class);
						getActivity().finish();
					}
				}

				@Override
				public void successWithData(Object response, NetworkRequestEnum requestEnum) {
					try {
						if (mainView != null) {
							CommonActions.hideProgressLoader();
							Log4a.e("HAPPINESS_GET_QUESTION", response.toString());
							HappinessQuestionResponseModel responseModel = GsonUtil.getObjectFromJsonObject(response, HappinessQuestionResponseModel.class);
							// Feedback appears only for an active survey that has a question.
							// Otherwise the flow ends the same way as on error.
							if (responseModel.getIsActive() && !(responseModel.getQuestion() == null)) {
								HappinessFeedbackFragment feedbackFragment = new HappinessFeedbackFragment();
								Bundle args = new Bundle();
								args.putBoolean("show_my_services", mShowMyServices);
								args.putBoolean("isAppointment", false);
								// An empty id or the "--" placeholder is sent as "", so a failed
								// screen passes no transaction number.
								if (CommonObjects.testEmpty(tvTransactionId.getText().toString()) || tvTransactionId.getText().toString().equals("--"))
									args.putString("trans_number", "");
								else
									args.putString("trans_number", tvTransactionId.getText().toString());
								args.putString("happiness_module_id", "" + requestModel.getModuleID());
								args.putSerializable("question_response_model", responseModel);
								feedbackFragment.setArguments(args);
								((LocationInterlockActivity) mContext).switchScreen(feedbackFragment, R.id.container_main_location_interlock);
							} else {
								if (mShowMyServices)
									gotoActivity(MyRequestActivity.class);
								getActivity().finish();
							}

						}
					} catch (Exception ex) {
						ex.printStackTrace();
						CommonActions.hideProgressLoader();
						ToastUtils.showToast(getActivity(),getString(R.string.server_error));
						if (mShowMyServices)
							gotoActivity(MyRequestActivity.class);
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
	 * Only status "0" counts as success. A null model or any other status, for example "1", shows
	 * the failure layout and hides the id, both messages and the My Services link.
	 */
	private void setUpUiAfterService(SubmitPaymentPreapprovedResponseModel responseModel) {
		llMain.setVisibility(View.VISIBLE);
		if (responseModel != null) {
			if (responseModel.getStatus() != null && responseModel.getStatus().equals("0")) {
				llSuccess.setVisibility(View.VISIBLE);
				llFailure.setVisibility(View.GONE);
				tvTransactionStatus.setText(getString(R.string.pad_request_submitted_successfully));
				tvMessage.setText(getString(R.string.property_numbering_your_tracking_number_is));
				// On success the tracking number shown is the server's transaction number, not the
				// reference sent.
				tvTransactionId.setText(responseModel.getTransactionNo());

			} else {
				//if failure
				llSuccess.setVisibility(View.GONE);
				llFailure.setVisibility(View.VISIBLE);
				tvFailure.setText(getString(R.string.pad_request_failed));
				tvTransactionId.setVisibility(View.GONE);
				tvMessage.setVisibility(View.GONE);
				tvMessageTwo.setVisibility(View.GONE);
				tvMyServices.setVisibility(View.GONE);
			}
		} else {
			//if failure
			llSuccess.setVisibility(View.GONE);
			llFailure.setVisibility(View.VISIBLE);
			tvFailure.setText(getString(R.string.pad_request_failed));
			tvTransactionId.setVisibility(View.GONE);
			tvMessage.setVisibility(View.GONE);
			tvMessageTwo.setVisibility(View.GONE);
			tvMyServices.setVisibility(View.GONE);
		}

	}

	private void setUpUiFromBundle() {
		// Success needs RESULT_OK and a non-empty reference number. A RESULT_OK with an empty
		// reference still shows failure.
		if (getArguments().getInt("result") == Activity.RESULT_OK && referenceNumber != null && !CommonObjects.testEmpty(referenceNumber)) {
			llSuccess.setVisibility(View.VISIBLE);
			llFailure.setVisibility(View.GONE);
			tvTransactionStatus.setText(getString(R.string.physical_planning_payment_successful));
			tvTransactionId.setText(referenceNumber);
			// Coming from My Services, the second message and the link back there are hidden.
			if (callFromMyServices) {
				tvMessageTwo.setVisibility(View.GONE);
				tvMyServices.setVisibility(View.GONE);
			}
		} else {
			//if failure
			llSuccess.setVisibility(View.GONE);
			llFailure.setVisibility(View.VISIBLE);
			tvFailure.setText(getString(R.string.physical_planning_payment_unsuccessful));
			tvTransactionId.setVisibility(View.GONE);
			tvMessage.setVisibility(View.GONE);
			tvMessageTwo.setVisibility(View.GONE);
			tvMyServices.setVisibility(View.GONE);
		}

	}

	@Override
	public void successWithData(Object response, NetworkRequestEnum requestEnum) {
		try {
			if (mainView != null) {

				// The base handler runs first. After it, only SUBMIT_LOCATION_INTERLOCK is handled
				// here, and other request types are ignored.
				super.successWithData(response, requestEnum);
				switch (requestEnum) {
					case SUBMIT_LOCATION_INTERLOCK:
						Log4a.e("SUBMIT_LOCATION_INTERLOCK", response.toString());
						SubmitPaymentPreapprovedResponseModel responseModel = GsonUtil.getObjectFromJsonObject(response, SubmitPaymentPreapprovedResponseModel.class);
						setUpUiAfterService(responseModel);
						break;
				}
			}
		} catch (Exception ex) {
			// If parsing or UI setup throws for the submit request, the failure layout is shown,
			// so the screen does not stay invisible.
			Log4a.printException(ex);
			if (mainView != null && requestEnum == NetworkRequestEnum.SUBMIT_LOCATION_INTERLOCK)
				setUpUiAfterService(null);
		}
	}

	@Override
	public void responseWithError(Exception error, NetworkRequestEnum requestEnum) {
		try {
			if (mainView != null) {
				super.responseWithError(error, requestEnum);
				switch (requestEnum) {
					case SUBMIT_LOCATION_INTERLOCK:
						// The server error message is shown in an alert, and then the failure
						// layout replaces the hidden screen.
						CommonActions.alertDialogShow(mContext, "error",
								error.getMessage());
						setUpUiAfterService(null);
						break;
				}
			}
		} catch (Exception ex) {
			Log4a.printException(ex);
		}
	}


}
