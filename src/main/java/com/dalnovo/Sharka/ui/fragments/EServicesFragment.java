/*
 * Lists the e-services through EserviceAdapter and opens a screen for the tapped row. onCreateView
 * binds the list and passes each tap's position to setItemAction, which maps positions 0 to 16 to
 * one activity each. Eleven of the seventeen services require a logged-in user. When no user is
 * logged in, the login screen starts instead, with the target activity class passed as the
 * "sender" extra. Open rows, and logged-in users, go straight to the target through gotoActivity.
 */
package com.dalnovo.Sharka.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.dalnovo.Sharka.Dev.application_payment.ApplicationPaymentActivity;
import com.dalnovo.Sharka.Dev.calculate_service_fee.CalculateServiceFeesActivity;
import com.dalnovo.Sharka.Dev.investment.InvestmentActivity;
import com.dalnovo.Sharka.Dev.issue_certificate_of_granted_land.CertificateGrantedLandActivity;
import com.dalnovo.Sharka.Dev.land_demarcation.LandDemarcationActivity;
import com.dalnovo.Sharka.Dev.land_demarcation_customer.LandDemarcationCustomerActivity;
import com.dalnovo.Sharka.Dev.landguide.LandGuideActivity;
import com.dalnovo.Sharka.Dev.location_interlock.LocationInterlockActivity;
import com.dalnovo.Sharka.Dev.my_request.MyRequestActivity;
import com.dalnovo.Sharka.Dev.physical_planning_statement.PhysicalPlanningActivity;
import com.dalnovo.Sharka.Dev.plan.PlanWithUsActivity;
import com.dalnovo.Sharka.Dev.pre_approved_designs.PADesignsActivity;
import com.dalnovo.Sharka.Dev.property_numbering.PropertyNumberingActivity;
import com.dalnovo.Sharka.Dev.registration_new.RegistrationNewActivity;
import com.dalnovo.Sharka.Dev.renewal_of_granted_maps.RenewalOfGrantedMapsActivity;
import com.dalnovo.Sharka.Dev.request_for_info.RequestForInfoActivity;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.adapters.EserviceAdapter;
import com.dalnovo.Sharka.manager.UserManager;
import com.dalnovo.Sharka.ui.AppointmentActivity;
import com.dalnovo.Sharka.ui.SingleLoginActivity;
import com.dalnovo.Sharka.ui.TrackTransactionActivity;
import com.dalnovo.utils.CommonActions;

public class EServicesFragment extends Fragment {
    private ListView mListView;
    /**
     * A tap is resolved only by its position, so the adapter's row order must match the case
     * numbers in setItemAction.
     */
    EserviceAdapter adapter;
    CommonActions ca;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.eservice_fragment, container, false);
        ca = new CommonActions(getActivity());

        mListView = (ListView) view.findViewById(R.id.eservice_list);
        adapter = new EserviceAdapter(getActivity());
        mListView.setAdapter(adapter);

        // The list position is passed through unchanged; setItemAction does not look at the row's
        // view or id.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position,
                                    long id) {
                setItemAction(position);


            }
        });

        return view;
    }

    /**
     * Opens the service at the given list position; login-only services go through the login screen first
     */
    protected void setItemAction(int i) {
        // Assigned only in the login branches; every direct opening goes through gotoActivity
        // instead.
        Intent intent;
        // Positions with no case, 17 or above, fall through the switch, and nothing opens.
        switch (i) {
            case 0: // land demarcation
                // Land demarcation does not check the login state; it reads the stored profile's
                // surveyor flag and sends every other user, including one with no profile, to
                // registration.
                if (UserManager.getInstance().getUserProfileJSON() != null) {
                    if (UserManager.getInstance().getUserProfileJSON().getIsSurveyor() != null) {
                        // contains matches the digit anywhere, so values such as "1" or "10" count
                        // as surveyor, while "0" or an empty string lead to
                        // RegistrationNewActivity.
                        if (UserManager.getInstance().getUserProfileJSON().getIsSurveyor().contains("1")) {

                            gotoActivity(LandDemarcationActivity.class);
                        } else
                            gotoActivity(RegistrationNewActivity.class);

                    } else
                        gotoActivity(RegistrationNewActivity.class);

                } else {
                    gotoActivity(RegistrationNewActivity.class);
                }
                break;

            case 1: // my requests

                // A logged-out user gets the login screen with the target class as the "sender"
                // extra; a Class object is Serializable, so it can travel in the intent. Every
                // later gated case repeats this pattern with its own target.
                if (!UserManager.getInstance().isUserLoggedIn()) {
                    intent = new Intent(getActivity(), SingleLoginActivity.class);
                    intent.putExtra("sender", MyRequestActivity.class);
                    startActivity(intent);
                } else {
                    gotoActivity(MyRequestActivity.class);
                }
                break;
            // Positions 2, 3, 4, 6 and 7 open their screens without any login check.
            case 2:
                gotoActivity(TrackTransactionActivity.class);
                break;
            case 3:
                gotoActivity(LandGuideActivity.class);
                break;
            case 4:
                gotoActivity(CalculateServiceFeesActivity.class);
                break;

            // Renewal of granted maps uses the same login gate; the CommonActions built here is a
            // separate object from the field.
            case 5:
                CommonActions ca = new CommonActions(getActivity());
                if (!UserManager.getInstance().isUserLoggedIn()) {
                    intent = new Intent(getActivity(), SingleLoginActivity.class);
                    intent.putExtra("sender", RenewalOfGrantedMapsActivity.class);
                    startActivity(intent);
                } else {
                    gotoActivity(RenewalOfGrantedMapsActivity.class);
                }
                break;

            case 6:
                gotoActivity(PlanWithUsActivity.class);
                break;
            case 7:
                gotoActivity(ApplicationPaymentActivity.class);

                break;

            case 8:
                if (!UserManager.getInstance().isUserLoggedIn()) {
                    intent = new Intent(getActivity(), SingleLoginActivity.class);
                    intent.putExtra("sender", AppointmentActivity.class);
                    startActivity(intent);
                } else {
                    gotoActivity(AppointmentActivity.class);
                }

                break;
            case 9:
                if (!UserManager.getInstance().isUserLoggedIn()) {
                    intent = new Intent(getActivity(), SingleLoginActivity.class);
                    intent.putExtra("sender", PropertyNumberingActivity.class);
                    startActivity(intent);
                } else {
                    gotoActivity(PropertyNumberingActivity.class);
                }
                break;
            case 10:
                if (!UserManager.getInstance().isUserLoggedIn()) {
                    intent = new Intent(getActivity(), SingleLoginActivity.class);
                    intent.putExtra("sender", RequestForInfoActivity.class);
                    startActivity(intent);
                } else {
                    gotoActivity(RequestForInfoActivity.class);
                }
                break;
            case 11:
                if (!UserManager.getInstance().isUserLoggedIn()) {
                    intent = new Intent(getActivity(), SingleLoginActivity.class);
                    intent.putExtra("sender", PhysicalPlanningActivity.class);
                    startActivity(intent);
                } else {
                    gotoActivity(PhysicalPlanningActivity.class);
                }
                break;
            case 12:

                if (!UserManager.getInstance().isUserLoggedIn()) {
                    intent = new Intent(getActivity(), SingleLoginActivity.class);
                    intent.putExtra("sender", PADesignsActivity.class);
                    startActivity(intent);
                } else {
                    gotoActivity(PADesignsActivity.class);
                }

                break;
            case 13:
                if (!UserManager.getInstance().isUserLoggedIn()) {
                    intent = new Intent(getActivity(), SingleLoginActivity.class);
                    intent.putExtra("sender", InvestmentActivity.class);
                    startActivity(intent);
                } else {
                    gotoActivity(InvestmentActivity.class);
                }
                break;
            case 14:
                if (!UserManager.getInstance().isUserLoggedIn()) {
                    intent = new Intent(getActivity(), SingleLoginActivity.class);
                    intent.putExtra("sender", LandDemarcationCustomerActivity.class);
                    startActivity(intent);
                } else {
                    gotoActivity(LandDemarcationCustomerActivity.class);
                }
                break;
            case 15:
                if (!UserManager.getInstance().isUserLoggedIn()) {
                    intent = new Intent(getActivity(), SingleLoginActivity.class);
                    intent.putExtra("sender", LocationInterlockActivity.class);
                    startActivity(intent);
                } else {
                    gotoActivity(LocationInterlockActivity.class);
                }
                break;
            // The last position handled; a new row added to the adapter needs a matching case
            // here, or tapping it does nothing.
            case 16:

                if (!UserManager.getInstance().isUserLoggedIn()) {
                    intent = new Intent(getActivity(), SingleLoginActivity.class);
                    intent.putExtra("sender", CertificateGrantedLandActivity.class);
                    startActivity(intent);
                } else {
                    gotoActivity(CertificateGrantedLandActivity.class);
                }

                break;

        }

    }

    /**
     * Starts the activity from the hosting activity with no extras, so the target receives nothing
     * about which row opened it.
     */
    private void gotoActivity(Class<?> cls) {
        Intent i = new Intent(getActivity(), cls);
        startActivity(i);
    }

}
