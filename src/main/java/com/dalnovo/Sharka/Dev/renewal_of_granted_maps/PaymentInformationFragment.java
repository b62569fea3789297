/*
 * Drives the payment step of the granted-map renewal flow: it shows the fee list, takes image
 * attachments, and records the request on the server. onCreateView binds the views, reads a
 * serialized fee list from preferences, and lays out either a fee view with a Pay button or a
 * no-fee view with photo slots and a Confirm button. Each picked or captured image is uploaded at
 * once, and the name the server returns is kept. Pay copies fees, courier details and attachment
 * names into RenewalOfGrantedMapsActivity's static landInfoModel and posts it. The response then
 * opens tracking directly or goes through WebViewActivity first, and all state is shared through
 * that activity's static fields.
 */
package com.dalnovo.Sharka.Dev.renewal_of_granted_maps;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.dalnovo.Sharka.Dev.bean.planwithus.postfile.BasePostFileBean;
import com.dalnovo.Sharka.Dev.json_web_service.JsonResponseListener;
import com.dalnovo.Sharka.Dev.json_web_service.JsonServiceCaller;
import com.dalnovo.Sharka.Dev.json_web_service.request.RecordPaymentRequest;
import com.dalnovo.Sharka.Dev.new_suggestions.Attachment;
import com.dalnovo.Sharka.Dev.web_services.SoapResponseListener;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SharkaController;
import com.dalnovo.Sharka.manager.UserManager;
import com.dalnovo.utils.CommonActions;
import com.dalnovo.utils.CommonObjects;
import com.dalnovo.utils.ConnectivityUtils;
import com.dalnovo.utils.FileUtils;
import com.dalnovo.utils.ImageServices;
import com.dalnovo.utils.Tags;
import com.dalnovo.utils.ToastUtils;
import com.selbetor.networklayer.models.renewalofmap.CalculateServiceFeeArrayResponseModel;
import com.selbetor.networklayer.models.renewalofmap.CalculateServiceFeeResponseModel;
import com.selbetor.utils.logger.Log4a;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

/**
 * Receives upload and record-payment results through JsonResponseListener. The
 * SoapResponseListener callback is implemented with an empty body.
 */
public class PaymentInformationFragment extends Fragment implements JsonResponseListener, SoapResponseListener {

    /**
     * Root of the inflated layout, and the source ButterKnife searches when it binds the annotated
     * fields below.
     */
    View mainView;
    @InjectView(R.id.ib_pay)
    Button ibPay;
    @InjectView(R.id.tv_request_type)
    TextView tvRequestType;
    @InjectView(R.id.wp_tv_request_type)
    TextView wptvRequestType;
    @InjectView(R.id.tv_request_category)
    TextView tvRequestCategory;
    @InjectView(R.id.tv_renewal_fee)
    TextView tvRenewalFee;
    @InjectView(R.id.wp_tv_renewal_fee)
    TextView wptvRenewalFee;
    @InjectView(R.id.wp_tv_request_category)
    TextView wptvRequestCategory;
    @InjectView(R.id.cb_map_through_courier)
    CheckBox cbGetMapThroughCourier;

    @InjectView(R.id.ll_physicalplanning)
    LinearLayout llPhysicalPlanning;

    @InjectView(R.id.tv_service_fee)
    TextView tvServiceFee;

    @InjectView(R.id.tv_total_fee)
    TextView tvTotalFee;

    /**
     * Paths of the last main, optional and certificate images. Each pick or capture result
     * overwrites one of these, and a gallery result can set it to null when FileUtils cannot
     * resolve the URI.
     */
    private String selectedImagePath = "";
    private String selectedImagePathOptional = "";
    private String selectedImagePathBuildingCompletionCertificate = "";
    /**
     * Shared by both chooser methods, so it always refers to the dialog opened most recently; the
     * camera and gallery handlers dismiss it through this field.
     */
    Dialog addImageDialog;

    RecordPaymentRequest recordPaymentRequest;
    BasePostFileBean bPostFileBean;
    /**
     * One Attachment per image slot. Each is created with the local file name and path, and its
     * file name is replaced by the server's once the upload succeeds. The slot becomes null when
     * the user removes the image, when the device is offline, or when the upload fails, and the
     * Pay checks rely on that null.
     */
    Attachment attachmentBean;
    Attachment attachmentBeanOptional;
    Attachment attachmentBuildingCompletionCertificate;
    /**
     * Output file for the camera intent. All three capture flows assign it before launching the
     * camera and read it back in onActivityResult, so only the most recent camera launch is
     * tracked.
     */
    Uri imageUri;
    Uri imageUriOptional;

    CommonActions ca;

    JsonServiceCaller jsonServiceCaller;
    @InjectView(R.id.renewal_of_map_photo)
    RelativeLayout rlPhotoLayout;
    @InjectView(R.id.ib_add_media_renewal_of_map)
    ImageButton ibAddMedia;
    @InjectView(R.id.renewal_of_map_remove_photo_btn)
    ImageButton ibRemovoPhoto;
    @InjectView(R.id.renewal_of_map_photo_txt)
    TextView tvPhotoText;

    @InjectView(R.id.tv_label_optional)
    TextView tvPhotoOptionalLabel;
    @InjectView(R.id.rl_photo_optional)
    RelativeLayout rlPhotoOptional;
    @InjectView(R.id.ib_add_media_renewal_of_map_optional)
    ImageButton ibAddMediaOptional;
    @InjectView(R.id.renewal_of_map_remove_photo_btn_optional)
    ImageButton ibRemovoPhotoOptional;
    @InjectView(R.id.renewal_of_map_photo_txt_optional)
    TextView tvPhotoTextOptional;

    @InjectView(R.id.ll_building_completion_certificate)
    LinearLayout llBuildingCompletionCertificate;
    @InjectView(R.id.ib_add_building_completion_certificate)
    ImageButton ibAddBuildingCompletionCertificate;
    @InjectView(R.id.renewal_of_map_remove_building_completion_certificate)
    ImageButton ibRemovePhotoBuildingCompletionCertificate;
    @InjectView(R.id.renewal_of_map_photo_txt_building_completion_certificate)
    TextView tvPhotoTextBuildingCompletionCertificate;

    /**
     * Fee list parsed from the "feelist" preference. It feeds the list display, the total, the
     * per-type amounts set at Pay time, and the JSON extra sent to WebViewActivity.
     */
    CalculateServiceFeeArrayResponseModel obj;

    /**
     * Extra keys read from CourierInfoActivity's result (request code 2) to fill the EmpostList
     * sent with the request.
     */
    public static final String COURIER_NAME_KEY = "courierNameKey";
    public static final String COURIER_MOBILE_NO_1_KEY = "courierMobileNo1Key";
    public static final String COURIER_MOBILE_NO_2_KEY = "courierMobileNo2Key";
    public static final String COURIER_EMIRATES_KEY = "courierEmiratesKey";
    public static final String COURIER_DETAIL_ADDRESS_KEY = "courierDetailAddressKey";
    public static final String COURIER_SPECIAL_INST_KEY = "courierSpecialInstKey";
    String serviceCharges = "10 AED";


    @InjectView(R.id.ll_service_fee)
    LinearLayout llServiceFee;

    @InjectView(R.id.ll_total_fee)
    LinearLayout llTotalFee;

    /**
     * Created in initObj over obj's fee list, but attached to rvFeesList only when that list has
     * items.
     */
    FeesItemsAdapter adapter;
    @InjectView(R.id.rvFeesList)
    RecyclerView rvFeesList;

    /**
     * Order matters: initObj binds views and parses obj, and initViews then reads both, so
     * swapping the calls would hit null fields.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        // Inflating with a null parent means the root's layout_* attributes get no parent layout
        // params, and the view is returned unattached for the framework to add.
        mainView = inflater.inflate(R.layout.fragment_payment_information, null);

        initObj();
        initViews();

        return mainView;

    }


    /**
     * Needs RenewalOfGrantedMapsActivity.landInfoModel to exist already, and needs the "feelist"
     * preference to hold a serialized CalculateServiceFeeArrayResponseModel, because obj is
     * dereferenced right away to build the adapter.
     */
    private void initObj() {
        // Fills every @InjectView field through the matching ViewInjector; no view field may be
        // read before this call.
        ButterKnife.inject(this, mainView);
        ca = new CommonActions(getActivity());
        jsonServiceCaller = new JsonServiceCaller(getActivity());
        loadDatafromPrefernceforRecordPayment();

        String arrayModelString = ca.getValueString("feelist", "");
        obj = new Gson().fromJson(arrayModelString, CalculateServiceFeeArrayResponseModel.class);

        adapter = new FeesItemsAdapter(getContext(), obj.getFeeChargesForRnewalOfMapsResponseList());
    }

    /**
     * Sets up the fee list, the visibility of the certificate section, every click handler and the
     * displayed totals. It finishes by choosing the fee or no-fee layout with the same paymentInfo
     * test that Pay uses.
     */
    private void initViews() {

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        rvFeesList.setLayoutManager(mLayoutManager);

        // Map type 4 is the only case that shows the building completion certificate section, and
        // Pay requires that certificate for the same type.
        if (RenewalOfGrantedMapsActivity.renewalOfMapType == 4) {
            llBuildingCompletionCertificate.setVisibility(View.VISIBLE);
        } else {
            llBuildingCompletionCertificate.setVisibility(View.GONE);
        }

        ibAddBuildingCompletionCertificate.setOnClickListener(view -> addMediaFunctionalityBuildingCertificate());
        // false sends the main grant-form slot's request codes and true the optional slot's, which
        // routes each result to the right Attachment.
        ibAddMedia.setOnClickListener(view -> addMediaFunctionality(false));
        ibAddMediaOptional.setOnClickListener(view -> addMediaFunctionality(true));
        // Removing only clears the Attachment and the label; the stored path is left alone. With
        // no Attachment, Pay on the no-fee branch shows the attach-grant-form message instead of
        // submitting.
        ibRemovoPhoto.setOnClickListener(view -> {
            attachmentBean = null;
            tvPhotoText.setText(getString(R.string.no_image_attached));
        });

        ibRemovoPhotoOptional.setOnClickListener(view -> {
            attachmentBeanOptional = null;
            tvPhotoTextOptional.setText(getString(R.string.no_image_attached));
        });

        // The certificate is also cleared on the shared model, so a value set by an earlier Pay is
        // not sent again.
        ibRemovePhotoBuildingCompletionCertificate.setOnClickListener(view -> {
            attachmentBuildingCompletionCertificate = null;
            RenewalOfGrantedMapsActivity.landInfoModel.setBuildingCompletionCertificate("");
            tvPhotoTextBuildingCompletionCertificate.setText(getString(R.string.no_image_attached));
        });

        // Checks run in this order: the type-4 certificate, then connectivity, then the branch
        // choice. If paymentInfo has a usable total, the request is sent with fee amounts and only
        // the certificate attachment. Otherwise it is sent with amount "0" and the grant-form
        // image, which is required on that branch.
        ibPay.setOnClickListener(v -> {

            if (RenewalOfGrantedMapsActivity.renewalOfMapType==4){
                // A type-4 request is blocked until a certificate Attachment with a non-null file
                // name exists. A failed or removed upload leaves the field null and lands here.
                if (attachmentBuildingCompletionCertificate == null || attachmentBuildingCompletionCertificate.getFileName() ==null){
                    Toast.makeText(getActivity(), getString(R.string.validation_building_completion_certificate),
                            Toast.LENGTH_SHORT).show();
                    return;
                }
            }

            if (ConnectivityUtils.isConnected(getActivity().getBaseContext())) {
                // This is the same condition that chose the fee layout in initViews, so this
                // branch runs when the Pay label and hidden photo slots are on screen.
                if (RenewalOfGrantedMapsActivity.paymentInfo != null && RenewalOfGrantedMapsActivity.paymentInfo.getTotalFee() != null && !CommonObjects.testEmpty(RenewalOfGrantedMapsActivity.paymentInfo.getTotalFee()) && !RenewalOfGrantedMapsActivity.paymentInfo.getTotalFeeUI().equals("--")) {

                    // An unchecked box clears the courier number and EmpostList, so details saved
                    // by an earlier CourierInfoActivity result are not sent.
                    if (cbGetMapThroughCourier.isChecked()) {
                        RenewalOfGrantedMapsActivity.landInfoModel.setIsCourierActive("true");
                    } else {
                        RenewalOfGrantedMapsActivity.landInfoModel.setIsCourierActive("false");
                        RenewalOfGrantedMapsActivity.landInfoModel.setCourierContactNumber("");
                        RenewalOfGrantedMapsActivity.landInfoModel.setEmpostList(null);
                    }
                    RenewalOfGrantedMapsActivity.landInfoModel.setUserName(UserManager.getInstance().getUsername());

                    // On the fee branch no image attachments are sent. The certificate is blanked
                    // here and set again below only for type 4.
                    RenewalOfGrantedMapsActivity.landInfoModel.setOtherAttachment("");
                    RenewalOfGrantedMapsActivity.landInfoModel.setBuildingGrantForm("");
                    RenewalOfGrantedMapsActivity.landInfoModel.setImage_attachment("");
                    RenewalOfGrantedMapsActivity.landInfoModel.setBuildingCompletionCertificate("");

                    // Copies each item's amount to a model field by its type string, "1" through
                    // "6". Items with a null or other type are skipped, and if two items share a
                    // type the later one wins.
                    if (obj != null && obj.getFeeChargesForRnewalOfMapsResponseList() != null && obj.getFeeChargesForRnewalOfMapsResponseList().size() > 0) {
                        for (int i = 0; i < obj.getFeeChargesForRnewalOfMapsResponseList().size(); i++) {
                            if (obj.getFeeChargesForRnewalOfMapsResponseList().get(i).getType() != null && obj.getFeeChargesForRnewalOfMapsResponseList().get(i).getType().equalsIgnoreCase("1")) {
                                RenewalOfGrantedMapsActivity.landInfoModel.setRenewalOfMapAmount(obj.getFeeChargesForRnewalOfMapsResponseList().get(i).getAmount());
                            } else if (obj.getFeeChargesForRnewalOfMapsResponseList().get(i).getType() != null && obj.getFeeChargesForRnewalOfMapsResponseList().get(i).getType().equalsIgnoreCase("2")) {
                                RenewalOfGrantedMapsActivity.landInfoModel.setPlanningCondAmount(obj.getFeeChargesForRnewalOfMapsResponseList().get(i).getAmount());
                            } else if (obj.getFeeChargesForRnewalOfMapsResponseList().get(i).getType() != null && obj.getFeeChargesForRnewalOfMapsResponseList().get(i).getType().equalsIgnoreCase("3")) {
                                RenewalOfGrantedMapsActivity.landInfoModel.setAnglesDiameterAmount(obj.getFeeChargesForRnewalOfMapsResponseList().get(i).getAmount());
                            } else if (obj.getFeeChargesForRnewalOfMapsResponseList().get(i).getType() != null && obj.getFeeChargesForRnewalOfMapsResponseList().get(i).getType().equalsIgnoreCase("4")) {
                                RenewalOfGrantedMapsActivity.landInfoModel.setCivilAviationAmount(obj.getFeeChargesForRnewalOfMapsResponseList().get(i).getAmount());
                            } else if (obj.getFeeChargesForRnewalOfMapsResponseList().get(i).getType() != null && obj.getFeeChargesForRnewalOfMapsResponseList().get(i).getType().equalsIgnoreCase("5")) {
                                RenewalOfGrantedMapsActivity.landInfoModel.setDemarcationSoilAmount(obj.getFeeChargesForRnewalOfMapsResponseList().get(i).getAmount());
                            } else if (obj.getFeeChargesForRnewalOfMapsResponseList().get(i).getType() != null && obj.getFeeChargesForRnewalOfMapsResponseList().get(i).getType().equalsIgnoreCase("6")) {
                                RenewalOfGrantedMapsActivity.landInfoModel.setInterlockAmount(obj.getFeeChargesForRnewalOfMapsResponseList().get(i).getAmount());
                            }
                        }
                    }

                    // Non-null here because the type-4 check at the top of the handler returned
                    // early otherwise.
                    if (RenewalOfGrantedMapsActivity.renewalOfMapType==4){
                        RenewalOfGrantedMapsActivity.landInfoModel.setBuildingCompletionCertificate(attachmentBuildingCompletionCertificate.getFileName());
                    }else {
                        RenewalOfGrantedMapsActivity.landInfoModel.setBuildingCompletionCertificate("");
                    }

                    // initViews has already replaced getTotalFee with the plain sum of item
                    // amounts, without the 10 added for display. For items 100 and 50 the screen
                    // shows 160 AED but "150" is sent.
                    RenewalOfGrantedMapsActivity.landInfoModel.setPaymentAmount(RenewalOfGrantedMapsActivity.paymentInfo.getTotalFee());

                    // The response arrives in onResponseListener under RESPONSE_RECORD_PAYMENT,
                    // where the progress shown next is hidden.
                    recordPaymentRequest = new RecordPaymentRequest(getActivity(), RenewalOfGrantedMapsActivity.landInfoModel);
                    recordPaymentRequest.setResponseListener(this);
                    recordPaymentRequest.postRecordPayment();
                    ca.showProgress();

                } else {
                    // No-fee branch: submission needs the grant-form Attachment with a non-empty
                    // name. Its name goes into both the image attachment and the building grant
                    // form fields, and the optional image is sent only when it has a name.
                    if (attachmentBean != null && !CommonObjects.testEmpty(attachmentBean.getFileName())) {

                        if (cbGetMapThroughCourier.isChecked()) {
                            RenewalOfGrantedMapsActivity.landInfoModel.setIsCourierActive("true");
                        } else {
                            RenewalOfGrantedMapsActivity.landInfoModel.setIsCourierActive("false");
                            RenewalOfGrantedMapsActivity.landInfoModel.setCourierContactNumber("");
                            RenewalOfGrantedMapsActivity.landInfoModel.setEmpostList(null);
                        }

                        // On this branch the amount is fixed at "0", whatever the fee list holds.
                        RenewalOfGrantedMapsActivity.landInfoModel.setPaymentAmount("0");
                        RenewalOfGrantedMapsActivity.landInfoModel.setUserName(UserManager.getInstance().getUsername());

                        RenewalOfGrantedMapsActivity.landInfoModel.setImage_attachment(attachmentBean.getFileName());
                        RenewalOfGrantedMapsActivity.landInfoModel.setBuildingGrantForm(attachmentBean.getFileName());
                        if (attachmentBeanOptional != null && !CommonObjects.testEmpty(attachmentBeanOptional.getFileName())) {
                            RenewalOfGrantedMapsActivity.landInfoModel.setOtherAttachment(attachmentBeanOptional.getFileName());
                        } else {
                            RenewalOfGrantedMapsActivity.landInfoModel.setOtherAttachment("");
                        }
                        if (RenewalOfGrantedMapsActivity.renewalOfMapType == 4) {
                            RenewalOfGrantedMapsActivity.landInfoModel.setBuildingCompletionCertificate(attachmentBuildingCompletionCertificate.getFileName());
                        } else {
                            RenewalOfGrantedMapsActivity.landInfoModel.setBuildingCompletionCertificate("");
                        }


                        recordPaymentRequest = new RecordPaymentRequest(getActivity(), RenewalOfGrantedMapsActivity.landInfoModel);
                        recordPaymentRequest.setResponseListener(this);
                        recordPaymentRequest.postRecordPayment();
                        ca.showProgress();
                    } else {
                        // Reached when the grant form was never attached, was removed, or failed
                        // to upload; nothing is sent.
                        Toast.makeText(getActivity(), getString(R.string.renewal_of_map_please_attach_grant_form_image),
                                Toast.LENGTH_SHORT).show();
                    }
                }

            } else {
                Toast.makeText(getActivity(), getString(R.string.internetconnectionerror),
                        Toast.LENGTH_SHORT).show();
            }

        });

        // Only checking the box starts CourierInfoActivity (request code 2). Unchecking does
        // nothing here, and a cancelled result unchecks the box again in onActivityResult, which
        // calls this listener with false.
        cbGetMapThroughCourier.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    Intent intent = new Intent(getActivity(), CourierInfoActivity.class);
                    startActivityForResult(intent, 2);
                }
            }
        });

        // sum the fee items and show the totals
        if (RenewalOfGrantedMapsActivity.paymentInfo != null && !CommonObjects.testEmpty(RenewalOfGrantedMapsActivity.paymentInfo.getTotalFee()) && !RenewalOfGrantedMapsActivity.paymentInfo.getTotalFeeUI().equals("--")) {

            if (RenewalOfGrantedMapsActivity.paymentInfo.getTotalFeeUI().equals("--")) {
                tvRenewalFee.setText("" + RenewalOfGrantedMapsActivity.paymentInfo.getTotalFeeUI());
            } else {
                // Shows the incoming total before the sum below replaces it on paymentInfo.
                tvRenewalFee.setText(RenewalOfGrantedMapsActivity.paymentInfo.getTotalFee() + " AED");
            }

            // Each non-null amount must parse as an int, or Integer.parseInt throws
            // NumberFormatException; null amounts are skipped.
            int totalAmount = 0;
            int totalAmount2 = 0;


            if (obj.getFeeChargesForRnewalOfMapsResponseList() != null && obj.getFeeChargesForRnewalOfMapsResponseList().size() > 0) {
                for (int i = 0; i < obj.getFeeChargesForRnewalOfMapsResponseList().size(); i++) {
                    if (obj.getFeeChargesForRnewalOfMapsResponseList().get(i).getAmount() != null) {
                        totalAmount2 = Integer.parseInt(obj.getFeeChargesForRnewalOfMapsResponseList().get(i).getAmount());
                        totalAmount = totalAmount + totalAmount2;
                    }
                }
                // An empty or null fee list leaves rvFeesList with no adapter, so no rows appear.
                rvFeesList.setAdapter(adapter == null ? null : adapter);
            }

            // A non-zero sum gets 10 added for display: items 100 and 50 give 150, shown as "160
            // AED". On this path tvServiceFee keeps the text from the layout. A zero sum shows 0
            // for both the service fee and the total.
            if (totalAmount != 0) {
                tvTotalFee.setText((totalAmount + 10) + " AED");
            } else {
                tvServiceFee.setText("0 AED");
                tvTotalFee.setText(totalAmount + " AED");
            }

            // Pay sends this value, so it must hold the sum without the 10.
            RenewalOfGrantedMapsActivity.paymentInfo.setTotalFee("" + totalAmount);
        } else {
            // With no usable fee information, both labels show "0 AED".
            tvServiceFee.setText("0 AED");
            tvTotalFee.setText(tvServiceFee.getText().toString());
        }
        tvRequestType.setText(getActivity().getResources().getString(R.string.actionbar_title_renewal_of_granted_map));
        wptvRequestType.setText(getActivity().getResources().getString(R.string.planning_conditions));
        // The fee layout hides the photo slots, and the no-fee layout shows them.
        // onResponseListener later reads rlPhotoLayout's visibility to choose where to go after
        // recording.
        if (RenewalOfGrantedMapsActivity.paymentInfo != null && RenewalOfGrantedMapsActivity.paymentInfo.getTotalFee() != null && !CommonObjects.testEmpty(RenewalOfGrantedMapsActivity.paymentInfo.getTotalFee()) && !RenewalOfGrantedMapsActivity.paymentInfo.getTotalFeeUI().equals("--")) {
            showPhotoLayout(false);
        } else {
            showPhotoLayout(true);
        }

    }


    /**
     * Copies UserId, ApplicationNo and Landno from preferences into the shared model; a missing
     * key yields "".
     */
    private void loadDatafromPrefernceforRecordPayment() {
        RenewalOfGrantedMapsActivity.landInfoModel.setUserId(ca.getValueString("UserId", ""));
        RenewalOfGrantedMapsActivity.landInfoModel.setApplicationNo(ca.getValueString("ApplicationNo", ""));
        RenewalOfGrantedMapsActivity.landInfoModel.setLandno(ca.getValueString("Landno", ""));

    }

    /**
     * Request code 1 is the WebViewActivity payment screen and 2 is the courier screen. Every
     * other code is an image flow, handled only on RESULT_OK.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == 1) {
            if (resultCode == getActivity().RESULT_OK) {
                // The new instance is replaced at once by the "result" parcel. If that extra is
                // missing, basePayment is null and nothing happens.
                RenewalOfGrantedMapsActivity.basePayment = new BasePaymentResponse();
                RenewalOfGrantedMapsActivity.basePayment = data.getParcelableExtra("result");

                if (RenewalOfGrantedMapsActivity.basePayment != null) {
                    Fragment details;
                    details = new TrackYourIdFragment();

                    Bundle args = new Bundle();
                    // image_attachment is false on this payment route and true on the photo route
                    // in onResponseListener.
                    args.putBoolean("image_attachment", false);
                    // For a resubmission, the transaction number and the flag are passed on to the
                    // tracking screen.
                    if (getArguments() != null && getArguments().getBoolean("reSubmission")) {
                        args.putString("transactionNo",
                                getArguments().getString("transactionNo"));
                        args.putBoolean("reSubmission", getArguments().getBoolean("reSubmission"));
                    }
                    details.setArguments(args);
                    // The casts require the host activity to be RenewalOfGrantedMapsActivity,
                    // whose tvPayment and tvDone views switchContent uses.
                    RenewalOfGrantedMapsActivity.switchContent(details, getActivity(),
                            ((RenewalOfGrantedMapsActivity) getActivity()).tvPayment,
                            ((RenewalOfGrantedMapsActivity) getActivity()).tvDone);
                }

            }

            // A cancel that did not come from the back button still moves on to tracking, without
            // arguments. A back-press cancel, or one with no result, stays on this screen.
            if (resultCode == getActivity().RESULT_CANCELED && data != null && !data.getBooleanExtra("isBackPressed", false)) {
                RenewalOfGrantedMapsActivity.basePayment = data.getParcelableExtra("result");
                Fragment details;
                details = new TrackYourIdFragment();
                RenewalOfGrantedMapsActivity.switchContent(details, getActivity(),
                        ((RenewalOfGrantedMapsActivity) getActivity()).tvPayment,
                        ((RenewalOfGrantedMapsActivity) getActivity()).tvDone);
            }
        } else if (requestCode == 2) {
            if (resultCode == getActivity().RESULT_OK) {
                // The contact number comes from the "mobile_no" extra, apart from the two
                // telephone extras stored in the EmpostList.
                RenewalOfGrantedMapsActivity.landInfoModel.setCourierContactNumber(data.getStringExtra("mobile_no"));

                EmpostList empostList = new EmpostList();
                empostList.setCustomerName(data.getStringExtra(COURIER_NAME_KEY));
                empostList.setCusTelephoneOne(data.getStringExtra(COURIER_MOBILE_NO_1_KEY));
                empostList.setCusTelephoneTwo(data.getStringExtra(COURIER_MOBILE_NO_2_KEY));
                empostList.setEmirates(data.getStringExtra(COURIER_EMIRATES_KEY));
                empostList.setCusMailingAddress(data.getStringExtra(COURIER_DETAIL_ADDRESS_KEY));
                empostList.setCusSpecialInstruction(data.getStringExtra(COURIER_SPECIAL_INST_KEY));
                RenewalOfGrantedMapsActivity.landInfoModel.setEmpostList(empostList);

            }
            if (resultCode == getActivity().RESULT_CANCELED) {
                // This keeps the box consistent with the missing courier data: Pay sees it
                // unchecked and clears the courier fields.
                cbGetMapThroughCourier.setChecked(false);
            }
        } else if (resultCode == getActivity().RESULT_OK) {
            // Gallery flows (3, 5, 7) resolve the picked URI to a file path and reject non-image
            // extensions. Camera flows (4, 6, 8) take the path of imageUri and skip the extension
            // check. Each flow creates the Attachment with the local file name and uploads it; the
            // server's name replaces the local one in onResponseListener, and a failed upload
            // drops the Attachment.
            if (requestCode == Tags.PICK_IMAGE_RENEWAL_OF_MAP) {
                Log.d("onresult ", "onresult succes");
                // On RESULT_OK, data is taken as non-null and carrying the picked URI.
                Uri selectedImageUri = data.getData();
                selectedImagePath = FileUtils.getPath(getActivity(), selectedImageUri);
                if (selectedImagePath != null) {
                    // Takes the text after the last '/': "/a/b/pic.jpg" gives "pic.jpg". A path
                    // with no '/' gives lastIndexOf -1 + 1 = 0, which keeps the whole path.
                    String imageName = selectedImagePath.substring(
                            selectedImagePath.lastIndexOf('/') + 1, selectedImagePath.length());

                    if (!CommonActions.isImageFileExtension(getActivity(),
                            FileUtils.getExtension(selectedImagePath))) {
                        CommonActions.showAlertDialogWithNoCancelable(getActivity(), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }, R.string.alert_error_title, R.string.fileTypeNotSupported);
                    } else {
                        // The Attachment exists before the connectivity check. Offline, it is
                        // dropped again and the label reads failed, so Pay will refuse it.
                        attachmentBean = new Attachment(imageName, selectedImagePath);
                        if (ConnectivityUtils.isConnected(getActivity())) {
                            if (attachmentBean != null && !CommonObjects.testEmpty(attachmentBean.getFilePath())) {
                                jsonServiceCaller.callPostFileFragment(getActivity(),
                                        this, attachmentBean.getFilePath());
                                ca.showProgress();
                            }
                        } else {
                            Toast.makeText(getActivity(), getString(R.string.internetconnectionerror),
                                    Toast.LENGTH_SHORT).show();
                            attachmentBean = null;
                            tvPhotoText.setText(getString(R.string.image_attachment_failed));
                        }
                    }
                }
            } else if (requestCode == Tags.CAPTURE_IMAGE_RENEWAL_OF_MAP) {

                try {
                    // If the call throws, for example when imageUri is null, the exception is
                    // printed and selectedImagePath keeps its earlier value.
                    selectedImagePath = imageUri.getPath().toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (selectedImagePath != null) {
                    String imageName = selectedImagePath.substring(
                            selectedImagePath.lastIndexOf('/') + 1, selectedImagePath.length());

                    attachmentBean = new Attachment(imageName, selectedImagePath);
                    if (ConnectivityUtils.isConnected(getActivity())) {
                        if (attachmentBean != null && !CommonObjects.testEmpty(attachmentBean.getFilePath())) {
                            jsonServiceCaller.callPostFileFragment(getActivity(),
                                    this, attachmentBean.getFilePath());
                            ca.showProgress();
                        }
                    } else {
                        Toast.makeText(getActivity(), getString(R.string.internetconnectionerror),
                                Toast.LENGTH_SHORT).show();
                        attachmentBean = null;
                        tvPhotoText.setText(getString(R.string.image_attachment_failed));
                    }
                }
            } else if (requestCode == Tags.PICK_IMAGE_RENEWAL_OF_MAP_OPTIONAL) {

                Log.d("onresult ", "onresult succes");
                Uri selectedImageUri = data.getData();
                // Same as the main gallery flow, but for the optional slot and uploaded through
                // the optional call, whose result onResponseListener handles separately.
                selectedImagePathOptional = FileUtils.getPath(getActivity(), selectedImageUri);
                if (selectedImagePathOptional != null) {
                    String imageName = selectedImagePathOptional.substring(
                            selectedImagePathOptional.lastIndexOf('/') + 1, selectedImagePathOptional.length());

                    if (!CommonActions.isImageFileExtension(getActivity(),
                            FileUtils.getExtension(selectedImagePathOptional))) {
                        CommonActions.showAlertDialogWithNoCancelable(getActivity(), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }, R.string.alert_error_title, R.string.fileTypeNotSupported);
                    } else {
                        attachmentBeanOptional = new Attachment(imageName, selectedImagePathOptional);
                        if (ConnectivityUtils.isConnected(getActivity())) {
                            if (attachmentBeanOptional != null && !CommonObjects.testEmpty(attachmentBeanOptional.getFilePath())) {
                                jsonServiceCaller.callPostFileFragmentOptional(getActivity(),
                                        this, attachmentBeanOptional.getFilePath());
                                ca.showProgress();
                            }
                        } else {
                            Toast.makeText(getActivity(), getString(R.string.internetconnectionerror),
                                    Toast.LENGTH_SHORT).show();
                            attachmentBeanOptional = null;
                            tvPhotoTextOptional.setText(getString(R.string.image_attachment_failed));
                        }
                    }
                }

            } else if (requestCode == Tags.CAPTURE_IMAGE_RENEWAL_OF_MAP_OPTIONAL) {

                try {
                    // Reads the same imageUri field as the main capture flow, because both
                    // launches assign it.
                    selectedImagePathOptional = imageUri.getPath().toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (selectedImagePathOptional != null) {
                    String imageName = selectedImagePathOptional.substring(
                            selectedImagePathOptional.lastIndexOf('/') + 1, selectedImagePathOptional.length());

                    attachmentBeanOptional = new Attachment(imageName, selectedImagePathOptional);
                    if (ConnectivityUtils.isConnected(getActivity())) {
                        if (attachmentBeanOptional != null && !CommonObjects.testEmpty(attachmentBeanOptional.getFilePath())) {
                            jsonServiceCaller.callPostFileFragmentOptional(getActivity(),
                                    this, attachmentBeanOptional.getFilePath());
                            ca.showProgress();
                        }
                    } else {
                        Toast.makeText(getActivity(), getString(R.string.internetconnectionerror),
                                Toast.LENGTH_SHORT).show();
                        attachmentBeanOptional = null;
                        tvPhotoTextOptional.setText(getString(R.string.image_attachment_failed));
                    }
                }

            } else if (requestCode == Tags.PICK_IMAGE_BUILDING_COMPLETION_CERTIFICATE) {

                Log.d("onresult ", "onresult succes");
                Uri selectedImageUri = data.getData();
                // Certificate gallery flow, using the same extension check and upload steps as the
                // main slot, through the certificate upload call.
                selectedImagePathBuildingCompletionCertificate = FileUtils.getPath(getActivity(), selectedImageUri);
                if (selectedImagePathBuildingCompletionCertificate != null) {
                    String imageName = selectedImagePathBuildingCompletionCertificate.substring(
                            selectedImagePathBuildingCompletionCertificate.lastIndexOf('/') + 1, selectedImagePathBuildingCompletionCertificate.length());

                    if (!CommonActions.isImageFileExtension(getActivity(),
                            FileUtils.getExtension(selectedImagePathBuildingCompletionCertificate))) {
                        CommonActions.showAlertDialogWithNoCancelable(getActivity(), (dialog, which) -> dialog.dismiss(), R.string.alert_error_title, R.string.fileTypeNotSupported);
                    } else {
                        attachmentBuildingCompletionCertificate = new Attachment(imageName, selectedImagePathBuildingCompletionCertificate);
                        if (ConnectivityUtils.isConnected(getActivity())) {
                            if (attachmentBuildingCompletionCertificate != null && !CommonObjects.testEmpty(attachmentBuildingCompletionCertificate.getFilePath())) {
                                jsonServiceCaller.callPostFileBuildingCompletionCertificate(getActivity(), this, attachmentBuildingCompletionCertificate.getFilePath());
                                ca.showProgress();
                            }
                        } else {
                            Toast.makeText(getActivity(), getString(R.string.internetconnectionerror),
                                    Toast.LENGTH_SHORT).show();
                            attachmentBuildingCompletionCertificate = null;
                            tvPhotoTextBuildingCompletionCertificate.setText(getString(R.string.image_attachment_failed));
                        }
                    }
                }

            } else if (requestCode == Tags.CAPTURE_IMAGE_BUILDING_COMPLETION_CERTIFICATE) {

                try {
                    // Same capture handling, using the shared imageUri.
                    selectedImagePathBuildingCompletionCertificate = imageUri.getPath().toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (selectedImagePathBuildingCompletionCertificate != null) {
                    String imageName = selectedImagePathBuildingCompletionCertificate.substring(
                            selectedImagePathBuildingCompletionCertificate.lastIndexOf('/') + 1, selectedImagePathBuildingCompletionCertificate.length());

                    attachmentBuildingCompletionCertificate = new Attachment(imageName, selectedImagePathBuildingCompletionCertificate);
                    if (ConnectivityUtils.isConnected(getActivity())) {
                        if (attachmentBuildingCompletionCertificate != null && !CommonObjects.testEmpty(attachmentBuildingCompletionCertificate.getFilePath())) {
                            jsonServiceCaller.callPostFileBuildingCompletionCertificate(getActivity(), this, attachmentBuildingCompletionCertificate.getFilePath());
                            ca.showProgress();
                        }
                    } else {
                        Toast.makeText(getActivity(), getString(R.string.internetconnectionerror),
                                Toast.LENGTH_SHORT).show();
                        attachmentBuildingCompletionCertificate = null;
                        tvPhotoTextBuildingCompletionCertificate.setText(getString(R.string.image_attachment_failed));
                    }
                }

            } else
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Progress is hidden before the switch, so it is cleared for every id, including ids no case
     * handles.
     */
    @Override
    public void onResponseListener(int id, Exception exception, JSONObject jsonObject) {

        ca.hideProgress();
        switch (id) {

            case Tags.RESPONSE_POST_FILE:
                if (jsonObject != null) {
                    Log4a.e("respnse post file", "" + jsonObject.toString());
                    bPostFileBean = new BasePostFileBean(jsonObject);
                    Log.d("Response", jsonObject.toString());
                    // The server's file name replaces the local one, and that name is what Pay
                    // copies into the model.
                    attachmentBean.setFileName(bPostFileBean.getFileName());
                    tvPhotoText.setText(getString(R.string.image_attached));
                } else {
                    // A null response means the upload failed. Dropping the Attachment makes Pay
                    // reject this slot until a new image uploads.
                    attachmentBean = null;
                    tvPhotoText.setText(getString(R.string.image_attachment_failed));
                }
                break;

            case Tags.RESPONSE_POST_FILE_OPTIONAL:
                if (jsonObject != null) {
                    Log4a.e("respnse post file", "" + jsonObject.toString());
                    bPostFileBean = new BasePostFileBean(jsonObject);
                    Log.d("Response", jsonObject.toString());
                    attachmentBeanOptional.setFileName(bPostFileBean.getFileName());
                    tvPhotoTextOptional.setText(getString(R.string.image_attached));
                } else {
                    attachmentBeanOptional = null;
                    tvPhotoTextOptional.setText(getString(R.string.image_attachment_failed));
                }
                break;

            case Tags.RESPONSE_POST_FILE_BUILDING_COMPLETION_CERTIFICATE:
                if (jsonObject != null) {
                    Log4a.e("response post file", "" + jsonObject.toString());
                    bPostFileBean = new BasePostFileBean(jsonObject);
                    Log.d("Response", jsonObject.toString());
                    attachmentBuildingCompletionCertificate.setFileName(bPostFileBean.getFileName());
                    tvPhotoTextBuildingCompletionCertificate.setText(getString(R.string.image_attached));
                } else {
                    attachmentBuildingCompletionCertificate = null;
                    tvPhotoTextBuildingCompletionCertificate.setText(getString(R.string.image_attachment_failed));
                }
                break;

            // A status below 1 counts as success: the reference number is saved to preferences and
            // the next screen depends on the layout. When the photo slots are visible (no-fee
            // path), it goes straight to tracking. Otherwise WebViewActivity opens with request
            // code 1.
            case Tags.RESPONSE_RECORD_PAYMENT:
                if (jsonObject != null) {
                    Log4a.e("respnse Record Payment", "" + jsonObject.toString());
                    BaseRecordPaymentBean res = new BaseRecordPaymentBean(jsonObject);
                    if (res.getStatus() < 1) {
                        ca.saveUserPreferences("referenceNo", res.getReferenceNo());
                        Log.d("Response", jsonObject.toString());
                        if (rlPhotoLayout.getVisibility() == View.VISIBLE) {
                            Fragment details;
                            details = new TrackYourIdFragment();

                            Bundle args = new Bundle();
                            args.putBoolean("image_attachment", true);
                            if (getArguments() != null && getArguments().getBoolean("reSubmission")) {
                                args.putString("transactionNo",
                                        getArguments().getString("transactionNo"));
                                args.putBoolean("reSubmission", getArguments().getBoolean("reSubmission"));
                            }
                            details.setArguments(args);
                            RenewalOfGrantedMapsActivity.switchContent(details, getActivity(),
                                    ((RenewalOfGrantedMapsActivity) getActivity()).tvPayment,
                                    ((RenewalOfGrantedMapsActivity) getActivity()).tvDone);
                        } else {
                            Intent i = new Intent(getActivity(), WebViewActivity.class);

                            if (obj != null && obj.getFeeChargesForRnewalOfMapsResponseList() != null && obj.getFeeChargesForRnewalOfMapsResponseList().size() > 0) {
                                Gson gson = new Gson();
                                // The fee list is sent as Gson JSON under "payment_info_obj" only
                                // when it has items; otherwise WebViewActivity starts without it.
                                String json = gson.toJson(obj);
                                i.putExtra("payment_info_obj", json);

                            }
                            startActivityForResult(i, 1);
                        }
                    } else {
                        // A status of 1 or more shows a generic error and stays on this screen.
                        ToastUtils.showToast(getActivity(), "" + getString(R.string.error));
                    }
                } else {
                    // With no JSON, any exception is printed and the same generic error is shown.
                    if (exception != null) {
                        exception.printStackTrace();
                    }
                    ToastUtils.showToast(getActivity(), "" + getString(R.string.error));
                }
                break;
        }

    }

    /**
     * SOAP responses are ignored.
     */
    @Override
    public void onResponse(int id, SoapObject soapObject) {

    }

    /**
     * Opens a camera-or-gallery chooser for the main or optional slot. Each button dismisses the
     * dialog first, then passes isOptional through to pick the request code.
     */
    private void addMediaFunctionality(boolean isOptional) {
        addImageDialog = new Dialog(getActivity());
        addImageDialog.setTitle(getResources().getString(R.string.add_suggestions_btn_add_media));
        addImageDialog.setContentView(getActivity().getLayoutInflater()
                .inflate(R.layout.dialog_chooser, null));
        addImageDialog.show();

        final ImageButton cameraBtn = (ImageButton) addImageDialog
                .findViewById(R.id.add_suggestion_dialog_ib_camera);

        final ImageButton galleryBtn = (ImageButton) addImageDialog
                .findViewById(R.id.add_suggestion_dialog_ib_gallery);

        cameraBtn.setOnClickListener(view -> {
            // Code here executes on main thread after user presses button
            addImageDialog.dismiss();
            startCameraOrGallery("camera", isOptional);
        });

        galleryBtn.setOnClickListener(view -> {
            // Code here executes on main thread after user presses button
            addImageDialog.dismiss();
            startCameraOrGallery("gallery", isOptional);
        });
    }

    /**
     * Same chooser, but wired to the certificate request codes.
     */
    private void addMediaFunctionalityBuildingCertificate() {
        addImageDialog = new Dialog(getActivity());
        addImageDialog.setTitle(getResources().getString(R.string.add_suggestions_btn_add_media));
        addImageDialog.setContentView(getActivity().getLayoutInflater()
                .inflate(R.layout.dialog_chooser, null));
        addImageDialog.show();

        final ImageButton cameraBtn = (ImageButton) addImageDialog
                .findViewById(R.id.add_suggestion_dialog_ib_camera);

        final ImageButton galleryBtn = (ImageButton) addImageDialog
                .findViewById(R.id.add_suggestion_dialog_ib_gallery);

        cameraBtn.setOnClickListener(view -> {
            addImageDialog.dismiss();
            startCameraOrGalleryBuildingCompletionCertificate("camera");
        });

        galleryBtn.setOnClickListener(view -> {
            addImageDialog.dismiss();
            startCameraOrGalleryBuildingCompletionCertificate("gallery");
        });
    }

    /**
     * The camera path sets imageUri before launching so the capture result can read it. The
     * gallery path uses ACTION_GET_CONTENT through a chooser below KitKat and ACTION_OPEN_DOCUMENT
     * with CATEGORY_OPENABLE from KitKat on. Any type other than "camera" or "gallery" does
     * nothing.
     */
    private void startCameraOrGalleryBuildingCompletionCertificate(String type) {
        if (type.equalsIgnoreCase("camera")) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            imageUri = ImageServices.getOutputImageFileUri(getActivity());
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(intent, Tags.CAPTURE_IMAGE_BUILDING_COMPLETION_CERTIFICATE);
        } else if (type.equalsIgnoreCase("gallery")) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(Intent.createChooser(intent,
                        "Select Picture"), Tags.PICK_IMAGE_BUILDING_COMPLETION_CERTIFICATE);
            } else {
                Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("image/*");
                startActivityForResult(intent, Tags.PICK_IMAGE_BUILDING_COMPLETION_CERTIFICATE);
            }
        }
    }

    /**
     * Same camera and gallery split, with the request code chosen by isOptional. The code decides
     * which Attachment the result fills.
     */
    private void startCameraOrGallery(String type, boolean isOptional) {
        new ArrayList<>();
        if (type.equalsIgnoreCase("camera")) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            imageUri = ImageServices.getOutputImageFileUri(getActivity());
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);

            if (isOptional) {
                startActivityForResult(intent, Tags.CAPTURE_IMAGE_RENEWAL_OF_MAP_OPTIONAL);
            } else {
                startActivityForResult(intent, Tags.CAPTURE_IMAGE_RENEWAL_OF_MAP);
            }


        } else if (type.equalsIgnoreCase("gallery")) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                if (isOptional) {
                    startActivityForResult(Intent.createChooser(intent,
                            "Select Picture"), Tags.PICK_IMAGE_RENEWAL_OF_MAP_OPTIONAL);
                } else {
                    startActivityForResult(Intent.createChooser(intent,
                            "Select Picture"), Tags.PICK_IMAGE_RENEWAL_OF_MAP);
                }
            } else {
                Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("image/*");
                if (isOptional) {
                    startActivityForResult(intent, Tags.PICK_IMAGE_RENEWAL_OF_MAP_OPTIONAL);
                } else {
                    startActivityForResult(intent, Tags.PICK_IMAGE_RENEWAL_OF_MAP);
                }
            }
        }
    }

    /**
     * true shows both photo slots with the Confirm label. false hides them and shows Pay. The main
     * slot uses INVISIBLE, which still takes space, while the optional slot and its label use
     * GONE.
     */
    private void showPhotoLayout(boolean show) {
        if (show) {
            rlPhotoLayout.setVisibility(View.VISIBLE);
            rlPhotoOptional.setVisibility(View.VISIBLE);
            tvPhotoOptionalLabel.setVisibility(View.VISIBLE);
            ibPay.setText(getString(R.string.confirm));
        } else {
            rlPhotoLayout.setVisibility(View.INVISIBLE);
            rlPhotoOptional.setVisibility(View.GONE);
            tvPhotoOptionalLabel.setVisibility(View.GONE);
            ibPay.setText(getString(R.string.pay));
        }
    }


    /**
     * Inner adapter that shows one row per fee item: its name, its year and its amount. The list
     * passed in must be non-null, because getItemCount calls size on it.
     */
    public class FeesItemsAdapter extends RecyclerView.Adapter<FeesItemsAdapter.MyViewHolder> {
        private Context mContext;
        private List<CalculateServiceFeeResponseModel> mData;


        public FeesItemsAdapter(Context mContext, List<CalculateServiceFeeResponseModel> items) {
            this.mContext = mContext;
            this.mData = items;
        }


        /**
         * The ids are looked up inside the row view, so they resolve against the row layout even
         * though the fragment layout uses the same names.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView tv1, tv2, tv3;

            public MyViewHolder(View view) {
                super(view);
                tv1 = (TextView) view.findViewById(R.id.tv_request_type);
                tv2 = (TextView) view.findViewById(R.id.tv_request_category);
                tv3 = (TextView) view.findViewById(R.id.tv_fee);
            }
        }

        @Override
        public FeesItemsAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // Inflating with the parent and attachToRoot false applies the RecyclerView's layout
            // params while leaving the RecyclerView to add the row itself.
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_renewal_of_maps_fees, parent, false);

            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(FeesItemsAdapter.MyViewHolder holder, int position) {
            CalculateServiceFeeResponseModel item = mData.get(position);
            // A null item changes no text, so a recycled holder keeps the row it showed before.
            if (item != null) {
                // Language "0" shows the English name and any other value shows the Arabic one; a
                // null name shows "".
                if (SharkaController.getLangInteger().equalsIgnoreCase("0")) {
                    holder.tv1.setText(item.getWithNameEn() != null ? item.getWithNameEn() : "");
                } else {
                    holder.tv1.setText(item.getWithNameAr() != null ? item.getWithNameAr() : "");
                }

                holder.tv2.setText(item.getWithYear());
                // A null amount shows "0", matching the total, which skips null amounts.
                holder.tv3.setText(item.getAmount() != null ? item.getAmount() : "0");

            }

        }

        @Override
        public int getItemCount() {
            return mData.size();
        }


    }


}
