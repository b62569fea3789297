/*
 * Loads and shows the details of the suggestion linked to a notification id. initViews starts in
 * the empty state. initNetworkCalls, when connected, shows a progress loader and sends a detail
 * request that names this fragment as the listener. successWithData parses the reply and passes
 * the suggestion to loadData, which fills the views. A failed request, a missing suggestion, or an
 * exception while filling the views all switch to the "no suggestion" text instead. showDataLayout
 * is the single switch between the two states: it shows either the scroll view or the empty-state
 * text and hides the other.
 */
package com.dalnovo.Sharka.Dev.notification;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.InjectView;

import com.dalnovo.Sharka.Dev.my_suggestions.GalleryAdapter;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SharkaController;
import com.dalnovo.Sharka.base.BaseFragment;
import com.dalnovo.Sharka.util.GlobalUtils;
import com.dalnovo.utils.CommonActions;
import com.dalnovo.utils.CommonObjects;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.manager.NetworkManager;
import com.selbetor.networklayer.models.notification_new.NotificationGetDetailRequestModel;
import com.selbetor.networklayer.models.notification_new.NotificationGetDetailSuggestionResponseModel;
import com.selbetor.networklayer.models.notification_new.Suggestion;
import com.selbetor.networklayer.requests.notification_new.GetNotificationNewDetailRequest;
import com.selbetor.utils.logger.Log4a;
import com.selbetor.utils.network.GsonUtil;

public class NotificationNewSuggestionDetailFragment extends BaseFragment {
    /**
     * Read from the "id" argument in initObjects and sent as the request's id; it must be set
     * before initNetworkCalls builds the request.
     */
    String notificationId;

    @InjectView(R.id.sv_main)
    ScrollView svMain;

    @InjectView(R.id.tv_no_suggestion_detail_found)
    TextView tvNoSuggestionInformationFound;

    @InjectView(R.id.my_suggestions_details_tv_name)
    TextView tvName;

    @InjectView(R.id.my_suggestions_details_tv_id)
    TextView tvId;

    @InjectView(R.id.my_suggestions_details_tv_date)
    TextView tvDate;

    @InjectView(R.id.my_suggestions_details_gv_images)
    Gallery gvImages;

    @InjectView(R.id.my_suggestions_details_tv_expiry_date)
    TextView tvExpiryDate;

    @InjectView(R.id.my_suggestions_details_tv_desc)
    TextView tvDesc;

    @InjectView(R.id.my_suggestions_details_tv_status)
    TextView tvStatus;

    @InjectView(R.id.my_suggestions_details_tv_area_city)
    TextView tvAreaNCity;

    @InjectView(R.id.my_suggestions_details_tv_address)
    TextView tvAddress;

    @InjectView(R.id.my_suggestions_details_tv_nearest_landmark)
    TextView tvNearestLandmark;

    @InjectView(R.id.suggestion_detail_tv_vote_for_suggestion)
    TextView tvVoteForSuggestion;

    @InjectView(R.id.my_suggestions_detail_iv_vote)
    ImageView ivVote;

    @InjectView(R.id.my_suggestions_detail_tv_vote_count)
    TextView tvVoteCount;

    @InjectView(R.id.my_suggestions_details_tv_expiry_time)
    TextView tvExpiryTime;

    /**
     * Replaced with a new adapter each time loadData runs.
     */
    GalleryAdapter gAdpt;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        mainView = layoutInflater.inflate(R.layout.fragment_notification_suggestions_details, null);
        // The host activity must be a NotificationNewActivity; the casts below throw
        // ClassCastException under any other host.
        setupFragment();
        ((NotificationNewActivity) getActivity()).setActionBarTitle(getString(R.string.title_appointment_notification_detail));
        ((NotificationNewActivity)getActivity()).getIbFilter().setVisibility(View.INVISIBLE);
        return mainView;
    }

    @Override
    public void initViews() {
        super.initViews();
        // The screen starts in the empty state so that no unfilled detail views show before a
        // reply arrives.
        showDataLayout(false);
    }

    @Override
    public void initObjects() {
        super.initObjects();
        notificationId = getArguments().getString("id");
    }

    @Override
    public void initNetworkCalls() {
        super.initNetworkCalls();

        if (GlobalUtils.isConnected(getActivity(), false)) {
            // The loader is shown only on the connected path; offline, only the error dialog
            // appears.
            CommonActions.showProgressLoader(mContext);
            getNotificationDetailData();
        } else {
            GlobalUtils.showErrorDialog(getActivity(), getActivity().getString(R.string.internetconnectionerror), getActivity().getString(R.string.no_network_access));
        }
    }

    @Override
    public void initListenerOrAdapter() {
        super.initListenerOrAdapter();
    }


    private void getNotificationDetailData() {

        NotificationGetDetailRequestModel notificationGetDetailRequestModel = new NotificationGetDetailRequestModel();
        notificationGetDetailRequestModel.setId(notificationId);
        notificationGetDetailRequestModel.setCurrentLanguage(SharkaController.getLangInteger());
        Log4a.e("notificationId", "" + notificationId);
        GetNotificationNewDetailRequest getNotificationNewDetailRequest = new GetNotificationNewDetailRequest(notificationGetDetailRequestModel);
        try {
            // Exceptions thrown while sending the request go to responseWithError, so the user
            // sees the same empty state as for a failed reply.
            NetworkManager.getInstance().executeRequest(getNotificationNewDetailRequest, this, NetworkRequestEnum.GET_NOTIFICATION_DETAIL);
        } catch (Exception e) {
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
            responseWithError(e, NetworkRequestEnum.GET_NOTIFICATION_DETAIL);
        }

    }

    @Override
    public void responseWithError(Exception exception, NetworkRequestEnum requestType) {
        try {
            // Callbacks are ignored while mainView is null, so the injected views are only touched
            // once the layout exists.
            if (mainView != null) {
                super.responseWithError(exception, requestType);
                switch (requestType) {
                    case GET_NOTIFICATION_DETAIL :
                        // This has the same effect as showDataLayout(false): it hides the details
                        // and shows the "no suggestion" text.
                        svMain.setVisibility(View.GONE);
                        tvNoSuggestionInformationFound.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            // Any exception raised while updating the views is only logged, and the views stay as
            // they were.
            Log4a.printException(e);
        }
    }

    @Override
    public void successWithData(Object response, NetworkRequestEnum requestType) {
        try {
            if (mainView != null) {
                super.successWithData(response, requestType);
                switch (requestType) {
                    case GET_NOTIFICATION_DETAIL:
                        // The raw response is converted with Gson into the suggestion response
                        // model; a null model or a null suggestion both lead to the empty state.
                        NotificationGetDetailSuggestionResponseModel model = GsonUtil.getObjectFromJsonObject(response, NotificationGetDetailSuggestionResponseModel.class);
                        if (model != null && model.getSuggestion()!=null) {
                            Suggestion suggestion = model.getSuggestion();
                            loadData(suggestion);

                        } else {
                            showDataLayout(false);
                        }
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            Log4a.printException(e);
        }


    }


    private void loadData(Suggestion suggestion) {

        // successWithData already rejects a null suggestion, so this else branch only matters for
        // other callers.
        if (suggestion != null) {
            showDataLayout(true);
            try {
                // Vote and expiry controls are always hidden here; among them only the vote count
                // stays visible.
                ivVote.setVisibility(View.GONE);
                tvVoteForSuggestion.setVisibility(View.GONE);
                tvExpiryTime.setVisibility(View.GONE);
                tvExpiryDate.setVisibility(View.GONE);

                // Text goes through CommonObjects.getFormattedString before display; labels are
                // string resources with the value appended.
                tvName.setText(CommonObjects.getFormattedString(suggestion.getSuggestionCategoryText()));
                // A null id throws here, and the catch below shows the empty state.
                tvId.setText(CommonObjects.getFormattedString(getResources().getString(R.string.suggestion_details_label_suggestion_id) + suggestion.getId().intValue()));
                // The (int) cast prints the count without decimals, followed by a space and the
                // vote label.
                tvVoteCount.setText(String.valueOf((int) suggestion.getVoteCount()) + " " + getResources().getString(R.string.label_vote));
                tvDate.setText(CommonObjects.getFormattedString(getResources().getString(R.string.suggestion_details_label_date_created) + CommonObjects.getFormattedDate(suggestion.getCreatedDate())));

                //Loading Image
                gAdpt = new GalleryAdapter(getActivity(), 0, suggestion.getImageURLAbsolute());
                // The adapter is built from the suggestion's absolute image URLs; an empty list
                // leaves the gallery with no items.
                gvImages.setAdapter(gAdpt);
                // Alignment runs only when there is at least one image; a null URL list throws on
                // the constructor line above and falls into the catch below.
                if (suggestion != null && suggestion.getImageURLAbsolute().size() > 0)
                    CommonActions.alignGalleryImage(getActivity(), gvImages, suggestion.getImageURLAbsolute().size());

                //Loading Address
                tvAreaNCity.setText(suggestion.getArea() + ", " + suggestion.getCity());
                // A null address or landmark shows as empty text. In the area line above, a null
                // area or city is printed as the word "null" by string concatenation.
                tvAddress.setText(suggestion.getAddress());
                tvNearestLandmark.setText(suggestion.getNearestLandmark());

                tvDesc.setText(CommonObjects.getFormattedString(suggestion.getDescription()));
                tvStatus.setText(CommonObjects.getFormattedString(getResources().getString(R.string.suggestion_details_label_suggestion_status) + suggestion.getSuggestionStatusText()));
            } catch (Exception e) {
                // showDataLayout(true) has already run, so after a failure fall back to the empty
                // state rather than leave a half-filled data layout visible.
                e.printStackTrace();
                // showDataLayout(true) has already run, so this hides the partly filled layout
                // again and shows the empty-state text.
                showDataLayout(false);
            }

        } else {
            showDataLayout(false);
        }
    }

    /**
     * Each call leaves exactly one of the scroll view and the "no suggestion" text visible, never
     * both.
     */
    private void showDataLayout(boolean showData) {
        if (showData) {
            svMain.setVisibility(View.VISIBLE);
            tvNoSuggestionInformationFound.setVisibility(View.GONE);
        } else {
            svMain.setVisibility(View.GONE);
            tvNoSuggestionInformationFound.setVisibility(View.VISIBLE);
        }
    }
}
