/*
 * Builds the e-services home grid and turns a tap on a tile into the start of the matching
 * activity. The tiles depend on the cached user profile: a surveyor flag of "1" or "2" gives one
 * tile, and any other user gets the full catalogue. The nested adapter draws each EServicesItem
 * and reports the item's service id, not its grid index, back through EserviceItemClickListener to
 * onEServiceItemClick. That method routes each id either straight to its screen or, for services
 * that need a session, to SingleLoginActivity with the target class attached. Scrolling the grid
 * also hides or shows the host activity's menu through HomeActivityNew.hideShowMenu.
 */
package com.dalnovo.Sharka.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnovo.Sharka.Dev.application_payment.ApplicationPaymentActivity;
import com.dalnovo.Sharka.Dev.calculate_service_fee.CalculateServiceFeesActivity;
import com.dalnovo.Sharka.Dev.documents.MyDocumentsActivity;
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
import com.dalnovo.Sharka.manager.UserManager;
import com.dalnovo.Sharka.ui.AppointmentActivity;
import com.dalnovo.Sharka.ui.ChairmanHotlineActivity;
import com.dalnovo.Sharka.ui.HomeActivityNew;
import com.dalnovo.Sharka.ui.SingleLoginActivity;
import com.dalnovo.Sharka.ui.TrackTransactionActivity;
import com.dalnovo.Sharka.Dev.land_allocation_gis.LandAllocationGISActivity;
import com.dalnovo.Sharka.util.EserviceItemClickListener;
import com.dalnovo.utils.CommonActions;
import com.selbetor.networklayer.enums.NetworkRequestEnum;

import java.util.ArrayList;

import jp.wasabeef.recyclerview.adapters.SlideInRightAnimationAdapter;

/**
 * Acts as the click listener for its own adapter, so the list built in onViewCreated and the
 * switch in onEServiceItemClick must use the same service ids.
 */
public class EServicesFragmentNew extends Fragment implements EserviceItemClickListener {

    /**
     * Set in onAttach, which runs before onCreateView, so the layout manager, resource lookups and
     * the view holders' font loading can all rely on it.
     */
    Context mContext;
    CommonActions commonActions;

    private RecyclerView mListView;
    /**
     * Kept on the fragment instance, so it outlives the view; onViewCreated clears it before
     * refilling.
     */
    ArrayList<EServicesItem> arr = new ArrayList<>();

    /**
     * Static, so every instance of this fragment shares it. It holds the adapter position of the
     * first visible tile from the previous scroll callback, and the scroll listener compares each
     * new callback against it.
     */
    private static int firstVisibleInListview;
    /**
     * Also read by the scroll listener to get the first visible position.
     */
    GridLayoutManager manager;
    RecyclerViewsAdapter adapter;

    public EServicesFragmentNew() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    /**
     * Only inflates the layout and fixes the grid shape; the adapter is attached later, in
     * onViewCreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.eservice_fragment_new, container, false);

        commonActions = new CommonActions(getActivity());
        mListView = root.findViewById(R.id.rv_eservice_list);
        // Three columns, so the first visible position moves in steps of three as whole rows leave
        // the top. With the full catalogue, 23 tiles make seven full rows and one row of two; with
        // the extra non-production tile, 24 tiles make eight full rows.
        manager = new GridLayoutManager(mContext, 3);
        mListView.setLayoutManager(manager);
        return root;
    }

    /**
     * Builds the tile list, attaches the adapter and installs the scroll listener that drives the
     * host menu. Runs on each view creation, including when the fragment comes back from the back
     * stack with its fields intact.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without this, a re-created view would append a second copy of every tile to the list the
        // fragment still holds.
        arr.clear();

        // The profile and its surveyor flag are checked for null first, so a signed-out user or a
        // missing flag falls through to the full catalogue. The test is a substring match, so a
        // flag such as "12" contains "1" and takes this first branch.
        if (null != UserManager.getInstance().getUserProfileJSON()
                && UserManager.getInstance().getUserProfileJSON().getIsSurveyor() != null
                && UserManager.getInstance().getUserProfileJSON().getIsSurveyor().contains("1")) {
            // Surveyors get a single tile with service id 1. onEServiceItemClick checks the same
            // flag again to decide which screen id 1 opens.
            arr.add(new EServicesItem(1, R.drawable.ic_new_land_demarcation, mContext.getResources().getString(R.string.heading_land_demarcation)));
        } else if (null != UserManager.getInstance().getUserProfileJSON()
                && UserManager.getInstance().getUserProfileJSON().getIsSurveyor() != null
                && UserManager.getInstance().getUserProfileJSON().getIsSurveyor().contains("2")) {
            // Flag "2" also uses service id 1, here for the investment screen.
            arr.add(new EServicesItem(1, R.drawable.ic_new_investment, mContext.getResources().getString(R.string.lbl_investment_service)));
        } else {
            // In the full catalogue ids start at 2, so the grid index and the service id differ.
            // Grid index 0 carries id 2 and opens registration.
            arr.add(new EServicesItem(2, R.drawable.ic_new_registration, mContext.getResources().getString(R.string.eservice_registeration)));
            arr.add(new EServicesItem(3, R.drawable.ic_new_myservices, mContext.getResources().getString(R.string.eservice_myservices)));
            arr.add(new EServicesItem(4, R.drawable.ic_new_transaction, mContext.getResources().getString(R.string.eservice_tracktransactions)));
            arr.add(new EServicesItem(5, R.drawable.ic_new_renewal_of_map, mContext.getResources().getString(R.string.aboutus_label_renewal_of_granted_maps)));
            arr.add(new EServicesItem(6, R.drawable.issuing_and_renewing_of_ownership_map, mContext.getResources().getString(R.string.issuing_and_renewing_of_ownership_map)));
            arr.add(new EServicesItem(7, R.drawable.issuing_and_renewing_official_map, mContext.getResources().getString(R.string.issuing_and_renewing_official_map)));
            arr.add(new EServicesItem(8, R.drawable.identifying_angles_and_diameter, mContext.getResources().getString(R.string.identifying_angles_and_diameter)));
            arr.add(new EServicesItem(9, R.drawable.ic_new_calculate_fees, mContext.getResources().getString(R.string.eservice_calculatefees)));
            arr.add(new EServicesItem(10, R.drawable.ic_new_landguide, mContext.getResources().getString(R.string.eservice_landguide)));
            arr.add(new EServicesItem(11, R.drawable.ic_new_appointment, mContext.getResources().getString(R.string.actionbar_title_appointments)));
            arr.add(new EServicesItem(12, R.drawable.ic_new_fees_payment, mContext.getResources().getString(R.string.actionbar_title_application_payment)));
            arr.add(new EServicesItem(13, R.drawable.ic_new_planwithus, mContext.getResources().getString(R.string.actionbar_title_plan_with_us)));
            arr.add(new EServicesItem(14, R.drawable.ic_new_physicial_planning, mContext.getResources().getString(R.string.physical_planning_action_bar_title)));
            arr.add(new EServicesItem(15, R.drawable.ic_new_request_for_info, mContext.getResources().getString(R.string.request_for_info_e_services_title)));
            arr.add(new EServicesItem(16, R.drawable.ic_new_propertyinquiry, mContext.getResources().getString(R.string.title_property_numbering)));
            // Same icon and label as the surveyor tile, but id 17 leads to the customer
            // demarcation screen and requires login.
            arr.add(new EServicesItem(17, R.drawable.ic_new_land_demarcation, mContext.getResources().getString(R.string.heading_land_demarcation)));
            arr.add(new EServicesItem(18, R.drawable.ic_new_investment, mContext.getResources().getString(R.string.lbl_investment_service)));
            arr.add(new EServicesItem(19, R.drawable.ic_new_preapproved_design, mContext.getResources().getString(R.string.title_pre_approved_designs)));
            arr.add(new EServicesItem(20, R.drawable.ic_new_granted_land, mContext.getResources().getString(R.string.issuing_certificate_of_granted_land)));
            arr.add(new EServicesItem(21, R.drawable.ic_new_interlock, mContext.getResources().getString(R.string.heading_locating_interlock)));
            arr.add(new EServicesItem(22, R.drawable.icon_my_documents, mContext.getResources().getString(R.string.my_document)));
            arr.add(new EServicesItem(23, R.drawable.chairman_hotline, mContext.getResources().getString(R.string.dept_direct_line)));
            // Tile 24 exists only when the network layer is not in production mode, so case 24 in
            // the click switch is reachable only then.
            if (!NetworkRequestEnum.isProduction) {
                arr.add(new EServicesItem(24, R.drawable.land_location_gis, mContext.getResources().getString(R.string.land_allocation_title)));
            }
        }

        // The adapter receives this list object itself, and the fragment itself as the listener.
        adapter = new RecyclerViewsAdapter(arr, this);
        SlideInRightAnimationAdapter animationAdapter = new SlideInRightAnimationAdapter(adapter);
        animationAdapter.setDuration(800);
        animationAdapter.setInterpolator(new OvershootInterpolator(1.5f));
        mListView.setAdapter(adapter);

        // Hide the menu while scrolling down, show it again when scrolling back up
        firstVisibleInListview = manager.findFirstVisibleItemPosition();
        mListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // findFirstVisibleItemPosition returns RecyclerView.NO_POSITION (-1) when nothing
                // is laid out.
                final int currentFirstVisible = manager.findFirstVisibleItemPosition();
                // A higher first position means rows have scrolled off the top, so the menu is
                // hidden. For example, a move from 0 to 3 hides it. A move back from 3 to 0, or no
                // change in position while scrolling inside a row, takes the else branch and shows
                // it. The cast requires the host activity to be HomeActivityNew, or a
                // ClassCastException is thrown.
                if (currentFirstVisible > firstVisibleInListview) {
                    ((HomeActivityNew) mContext).hideShowMenu(true);
                } else {
                    ((HomeActivityNew) mContext).hideShowMenu(false);
                }
                // Saves the baseline for the next callback, so each comparison covers only the
                // latest scroll step.
                firstVisibleInListview = currentFirstVisible;
            }
        });
    }

    /**
     * Receives the service id that the adapter stored in EServicesItem.pos and maps it to a
     * destination. An id with no case does nothing.
     */
    @Override
    public void onEServiceItemClick(int position) {
        switch (position) {
            // Id 1 is shared by the surveyor tiles, so the profile flag is tested again in the
            // same order as in onViewCreated. If the flag has changed to neither value since the
            // grid was built, the tap opens nothing.
            case 1:
                if (null != UserManager.getInstance().getUserProfileJSON()
                        && UserManager.getInstance().getUserProfileJSON().getIsSurveyor() != null
                        && UserManager.getInstance().getUserProfileJSON().getIsSurveyor().contains("1")) {
                    gotoActivity(LandDemarcationActivity.class);
                } else if (null != UserManager.getInstance().getUserProfileJSON()
                        && UserManager.getInstance().getUserProfileJSON().getIsSurveyor() != null
                        && UserManager.getInstance().getUserProfileJSON().getIsSurveyor().contains("2")) {
                    gotoActivity(InvestmentActivity.class);
                }
                break;
            case 2:
                gotoActivity(RegistrationNewActivity.class);
                break;
            case 3:
                // Services behind this check need a session. When there is none,
                // SingleLoginActivity is started instead of the service, and the target activity
                // class is put under the "sender" extra.
                if (!UserManager.getInstance().isUserLoggedIn()) {
                    Intent intent = new Intent(getActivity(), SingleLoginActivity.class);
                    // A Class object is Serializable, so it travels in the intent through
                    // putExtra(String, Serializable).
                    intent.putExtra("sender", MyRequestActivity.class);
                    startActivity(intent);

                } else {
                    gotoActivity(MyRequestActivity.class);
                }
                break;
            case 4:
                gotoActivity(TrackTransactionActivity.class);
                break;
            // Ids 5 to 8 all open RenewalOfGrantedMapsActivity and differ only by
            // "selection_value" (1 to 4). That value is put on both the login intent and the
            // direct intent, so the same variant reaches the target screen either way.
            case 5:
                if (!UserManager.getInstance().isUserLoggedIn()) {
                    Intent intent = new Intent(getActivity(), SingleLoginActivity.class);
                    intent.putExtra("sender", RenewalOfGrantedMapsActivity.class);
                    intent.putExtra("selection_value", 1);
                    startActivity(intent);

                } else {
                    Intent intent = new Intent(getActivity(), RenewalOfGrantedMapsActivity.class);
                    intent.putExtra("selection_value", 1);
                    startActivity(intent);
                }
                break;
            // Id 6 sends selection value 2.
            case 6:
                if (!UserManager.getInstance().isUserLoggedIn()) {
                    Intent intent = new Intent(getActivity(), SingleLoginActivity.class);
                    intent.putExtra("sender", RenewalOfGrantedMapsActivity.class);
                    intent.putExtra("selection_value", 2);
                    startActivity(intent);

                } else {
                    Intent intent = new Intent(getActivity(), RenewalOfGrantedMapsActivity.class);
                    intent.putExtra("selection_value", 2);
                    startActivity(intent);
                }
                break;
            // Id 7 sends selection value 3.
            case 7:
                if (!UserManager.getInstance().isUserLoggedIn()) {
                    Intent intent = new Intent(getActivity(), SingleLoginActivity.class);
                    intent.putExtra("sender", RenewalOfGrantedMapsActivity.class);
                    intent.putExtra("selection_value", 3);
                    startActivity(intent);

                } else {
                    Intent intent = new Intent(getActivity(), RenewalOfGrantedMapsActivity.class);
                    intent.putExtra("selection_value", 3);
                    startActivity(intent);
                }
                break;
            // Id 8 sends selection value 4.
            case 8:
                if (!UserManager.getInstance().isUserLoggedIn()) {
                    Intent intent = new Intent(getActivity(), SingleLoginActivity.class);
                    intent.putExtra("sender", RenewalOfGrantedMapsActivity.class);
                    intent.putExtra("selection_value", 4);
                    startActivity(intent);

                } else {
                    Intent intent = new Intent(getActivity(), RenewalOfGrantedMapsActivity.class);
                    intent.putExtra("selection_value", 4);
                    startActivity(intent);
                }
                break;
            // Fee calculation and the land guide open directly, with no login check.
            case 9:
                gotoActivity(CalculateServiceFeesActivity.class);
                break;
            case 10:
                gotoActivity(LandGuideActivity.class);
                break;
            case 11:
                if (!UserManager.getInstance().isUserLoggedIn()) {
                    Intent intent = new Intent(getActivity(), SingleLoginActivity.class);
                    intent.putExtra("sender", AppointmentActivity.class);
                    startActivity(intent);

                } else {
                    gotoActivity(AppointmentActivity.class);
                }
                break;
            // Payment and plan-with-us also skip the login check.
            case 12:
                gotoActivity(ApplicationPaymentActivity.class);
                break;
            case 13:
                gotoActivity(PlanWithUsActivity.class);
                break;
            case 14:
                if (!UserManager.getInstance().isUserLoggedIn()) {
                    Intent intent = new Intent(getActivity(), SingleLoginActivity.class);
                    intent.putExtra("sender", PhysicalPlanningActivity.class);
                    startActivity(intent);
                } else {
                    gotoActivity(PhysicalPlanningActivity.class);
                }
                break;
            case 15:
                if (!UserManager.getInstance().isUserLoggedIn()) {
                    Intent intent = new Intent(getActivity(), SingleLoginActivity.class);
                    intent.putExtra("sender", RequestForInfoActivity.class);
                    startActivity(intent);
                } else {
                    gotoActivity(RequestForInfoActivity.class);
                }
                break;
            case 16:
                if (!UserManager.getInstance().isUserLoggedIn()) {
                    Intent intent = new Intent(getActivity(), SingleLoginActivity.class);
                    intent.putExtra("sender", PropertyNumberingActivity.class);
                    startActivity(intent);
                } else {
                    gotoActivity(PropertyNumberingActivity.class);
                }
                break;
            // Id 17 reaches the customer demarcation screen, unlike the surveyor path under id 1.
            case 17:
                if (!UserManager.getInstance().isUserLoggedIn()) {
                    Intent intent = new Intent(getActivity(), SingleLoginActivity.class);
                    intent.putExtra("sender", LandDemarcationCustomerActivity.class);
                    startActivity(intent);
                } else {
                    gotoActivity(LandDemarcationCustomerActivity.class);
                }
                break;
            // Id 18 opens the same InvestmentActivity as the "2" surveyor path, but here it
            // requires login.
            case 18:
                if (!UserManager.getInstance().isUserLoggedIn()) {
                    Intent intent = new Intent(getActivity(), SingleLoginActivity.class);
                    intent.putExtra("sender", InvestmentActivity.class);
                    startActivity(intent);
                } else {
                    gotoActivity(InvestmentActivity.class);
                }
                break;
            case 19:
                if (!UserManager.getInstance().isUserLoggedIn()) {
                    Intent intent = new Intent(getActivity(), SingleLoginActivity.class);
                    intent.putExtra("sender", PADesignsActivity.class);
                    startActivity(intent);
                } else {
                    gotoActivity(PADesignsActivity.class);
                }
                break;
            case 20:
                if (!UserManager.getInstance().isUserLoggedIn()) {
                    Intent intent = new Intent(getActivity(), SingleLoginActivity.class);
                    intent.putExtra("sender", CertificateGrantedLandActivity.class);
                    startActivity(intent);
                } else {
                    gotoActivity(CertificateGrantedLandActivity.class);
                }
                break;
            case 21:
                if (!UserManager.getInstance().isUserLoggedIn()) {
                    Intent intent = new Intent(getActivity(), SingleLoginActivity.class);
                    intent.putExtra("sender", LocationInterlockActivity.class);
                    startActivity(intent);
                } else {
                    gotoActivity(LocationInterlockActivity.class);
                }
                break;
            case 22:
                if (!UserManager.getInstance().isUserLoggedIn()) {
                    Intent intent = new Intent(getActivity(), SingleLoginActivity.class);
                    intent.putExtra("sender", MyDocumentsActivity.class);
                    startActivity(intent);
                } else {
                    // Builds the same intent that gotoActivity would build.
                    startActivity(new Intent(getActivity(), MyDocumentsActivity.class));
                }
                break;
            // The direct-line service opens without login.
            case 23:
                gotoActivity(ChairmanHotlineActivity.class);
                break;
            // Only reachable in non-production builds, because only they add the tile with id 24.
            case 24:
                gotoActivity(LandAllocationGISActivity.class);
                break;
        }
    }

    /**
     * Starts the given activity from the host activity with no extras. Any caller that needs
     * extras builds its own intent, as cases 5 to 8 do.
     */
    private void gotoActivity(Class<?> tClass) {
        Intent intent = new Intent(getActivity(), tClass);
        startActivity(intent);
    }

    /**
     * One grid tile: pos is the service id that the click switch routes on, img is a drawable
     * resource id and txt is the already resolved label text.
     */
    private static class EServicesItem {

        int img;
        String txt;
        int pos;

        /**
         * Takes the service id first, then the icon and the label.
         */
        public EServicesItem(int pos, int img, String txt) {
            this.img = img;
            this.txt = txt;
            this.pos = pos;
        }

        public int getPos() {
            return pos;
        }

        public int getImg() {
            return img;
        }

        public String getTxt() {
            return txt;
        }
    }

    /**
     * Draws the tiles from the list it was given and forwards each tap to the listener as the
     * tile's service id.
     */
    public class RecyclerViewsAdapter extends RecyclerView.Adapter<RecyclerViewsAdapter.MyViewHolder> {

        ArrayList<EServicesItem> mArr;
        private EserviceItemClickListener listener;

        /**
         * Keeps the caller's list reference, so its item count follows that list's current size.
         */
        public RecyclerViewsAdapter(ArrayList<EServicesItem> arr, EserviceItemClickListener listener) {
            mArr = arr;
            this.listener = listener;
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View v = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_eservices, viewGroup, false);
            return new MyViewHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder viewHolder, int i) {
            EServicesItem model = mArr.get(i);

            viewHolder.tv.setText(model.getTxt());
            viewHolder.img.setImageResource(model.getImg());

            // The lambda reports getPos() of the item at index i rather than i itself, which keeps
            // the click switch independent of tile order.
            viewHolder.rlGridItem.setOnClickListener(view -> listener.onEServiceItemClick(mArr.get(i).getPos()));
        }

        @Override
        public int getItemCount() {
            // Zero when the list is empty, so nothing is drawn and the scroll listener reads
            // NO_POSITION.
            return mArr.size();
        }

        /**
         * Caches the label, icon and clickable container views of one cell, so binding does not
         * look them up again.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder{
            TextView tv;
            ImageView img;
            RelativeLayout rlGridItem;

            public MyViewHolder(View itemView) {
                super(itemView);
                tv = itemView.findViewById(R.id.tv_grid_item);
                // Loads the bold Kufi font from the app's assets through the fragment's context
                // and applies it to the label. This runs once for each view holder created.
                Typeface font = Typeface.createFromAsset(mContext.getAssets(), "fonts/DroidKufi-Bold.ttf");
                tv.setTypeface(font);
                img = itemView.findViewById(R.id.img);
                rlGridItem = itemView.findViewById(R.id.rlGridItem);
            }
        }
    }
}
