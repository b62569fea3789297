/*
 * Hosts the fee-calculation fragment and, when that fragment asks for feedback, turns the back
 * press into a request for a feedback question instead of leaving at once. onCreate sets the
 * layout and toolbar, injects views and adds the fragment into container_main_service_fee.
 * onBackPressed checks the fragment currently in that container. If it wants feedback and the
 * device is online, getFeedbackQuestionMessage posts the request while a progress loader shows.
 * Once the request is queued, its callbacks hide the loader and finish the activity on every path,
 * either after opening HappinessFeedbackActivity with the question or after a server-error toast.
 */
package com.dalnovo.Sharka.Dev.calculate_service_fee;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.Dev.happiness_feedback.HappinessFeedbackActivity;
import com.dalnovo.Sharka.Dev.plan.CustomActionBarActivity;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SharkaController;
import com.dalnovo.Sharka.util.GlobalUtils;
import com.dalnovo.utils.CommonActions;
import com.dalnovo.utils.ToastUtils;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.manager.NetworkManager;
import com.selbetor.networklayer.models.happiness.HappinessQuestionRequestModel;
import com.selbetor.networklayer.models.happiness.HappinessQuestionResponseModel;
import com.selbetor.networklayer.protocols.IResponseProtocol;
import com.selbetor.networklayer.requests.BaseNetworkRequest;
import com.selbetor.networklayer.requests.happiness.GetHappinessQuestionsRequest;
import com.selbetor.utils.logger.Log4a;
import com.selbetor.utils.network.GsonUtil;

public class CalculateServiceFeesActivity extends CustomActionBarActivity {

    /**
     * Set only when the fragment is created in onCreate; onBackPressed reads the container instead
     * of this field.
     */
    CalculateServiceFeesFragment frag;
    private View actionbarViewLandGuide;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_fees);
        setupActionbarViews();
        initViews();
        initObj();
        // A non-null bundle means the activity is being recreated and the fragment manager
        // restores the fragment itself, so adding another here would stack a second copy in the
        // container.
        if (savedInstanceState == null) {
            frag = new CalculateServiceFeesFragment();
            addFragment(frag, R.id.container_main_service_fee);
        }

    }

    private void initViews() {
        ButterKnife.inject(this);

    }

    private void setupActionbarViews() {
        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setupCustomActionbar(mToolbar);
        setActionbarTitle(getResources().getString(R.string.actionbar_title_calculate_service_fee));
    }

    @Override
    public void onBackPressed() {
        // Looks up whatever fragment is in the container rather than using the frag field, so the
        // check also holds after recreation or if another fragment replaced it.
        Fragment frag = getSupportFragmentManager().findFragmentById(R.id.container_main_service_fee);
        if (frag instanceof CalculateServiceFeesFragment) {
            if (((CalculateServiceFeesFragment) frag).isShowFeedback()) {
                // When offline, an error dialog is shown and the activity stays open; back does
                // nothing more until a later press finds a connection.
                if (GlobalUtils.isConnected(this, false)) {
                    getFeedbackQuestionMessage();
                } else {
                    GlobalUtils.showErrorDialog(this, getString(R.string.internetconnectionerror), getString(R.string.no_network_access));
                }
            } else {
                super.onBackPressed();

            }
        } else {
            super.onBackPressed();

        }
    }

    /**
     * Sends the happiness-question request for this module. The module id is the
     * config_calculate_fees integer turned into a string, e.g. 7 becomes "7", and the same string
     * is later passed to the feedback screen. The request object is returned once queued.
     */
    private BaseNetworkRequest getFeedbackQuestionMessage() {
        HappinessQuestionRequestModel questionRequestModel = new HappinessQuestionRequestModel();
        questionRequestModel.setCurrentLanguage(SharkaController.getLangInteger());
        questionRequestModel.setModuleID(getResources().getInteger(R.integer.config_calculate_fees)+"");

        Log4a.d("HAPPINESS_GET_QUESTION ", questionRequestModel.toString());

        GetHappinessQuestionsRequest getHappinessQuestionsRequest = new GetHappinessQuestionsRequest(questionRequestModel);
        try {
            CommonActions.showProgressLoader(this);
            NetworkManager.getInstance().executeRequest(getHappinessQuestionsRequest, new IResponseProtocol() {
                @Override
                public void responseWithError(Exception error, NetworkRequestEnum requestEnum) {
                    try {
                        if (CalculateServiceFeesActivity.this != null) {
                            CommonActions.hideProgressLoader();
                            Log4a.e("HAPPINESS_GET_QUESTION", error.toString());
                            ToastUtils.showToast(CalculateServiceFeesActivity.this, getString(R.string.server_error));
                            // Any request error ends the screen after the toast, so a failed
                            // feedback lookup never keeps the user here.
                            finish();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.showToast(CalculateServiceFeesActivity.this, getString(R.string.server_error));
                        finish();
                    }
                }

                @Override
                public void successWithData(Object data, NetworkRequestEnum requestEnum) {
                    try {
                        if (CalculateServiceFeesActivity.this != null) {
                            CommonActions.hideProgressLoader();
                            Log4a.e("HAPPINESS_GET_QUESTION", data.toString());
                            HappinessQuestionResponseModel responseModel = GsonUtil.getObjectFromJsonObject(data, HappinessQuestionResponseModel.class);

                            // Only an active survey with a question opens the feedback screen; an
                            // inactive one or a null question just closes this activity, as a
                            // plain back would.
                            if (responseModel.getIsActive() && responseModel.getQuestion() != null) {
                                Bundle bundle = new Bundle();
                                bundle.putString("action_bar_title", getResources().getString(R.string.actionbar_title_calculate_service_fee));
                                bundle.putString("trans_number", "");
                                bundle.putSerializable("question_response_model", responseModel);
                                bundle.putString("happiness_module_id", getResources().getInteger(R.integer.config_calculate_fees) + "");
                                Intent intent = new Intent(CalculateServiceFeesActivity.this, HappinessFeedbackActivity.class);
                                intent.putExtras(bundle);
                                startActivity(intent);
                                // Finishing after startActivity removes this screen from the back
                                // stack, so leaving the feedback screen does not return here.
                                finish();
                            } else {
                                finish();
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.showToast(CalculateServiceFeesActivity.this, getString(R.string.server_error));
                        finish();
                    }
                }
            }, NetworkRequestEnum.HAPPINESS_GET_QUESTION);
        } catch (Exception e) {
            // Reached only if executeRequest throws while queuing; the loader is hidden and the
            // cause logged, but the activity stays open with no message.
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(e.getCause()));
        }

        return getHappinessQuestionsRequest;

    }
}
