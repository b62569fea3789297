/*
 * Shows the details of one pre-approved design: its title, an image gallery, its template items
 * with a height selector, and buttons for the 3D view, related documents, sharing and selecting
 * the design. Fragment arguments supply the template id, the gallery images and the chosen design.
 * When the device is connected the detail request is sent, and its response is parsed by hand into
 * templateDetailObj. A parse that yields template items triggers the height list request, and that
 * response or its error builds the items adapter. The click handlers and prepareModel read
 * templateDetailObj, model and selectedDesign, so they depend on the detail response having
 * arrived.
 */
package com.dalnovo.Sharka.Dev.pre_approved_designs.pad_new_ui;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.InjectView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.dalnovo.Sharka.Dev.pre_approved_designs.FullScreenImageActivity;
import com.dalnovo.Sharka.Dev.pre_approved_designs.PADConsultantDetailsFragment;
import com.dalnovo.Sharka.Dev.pre_approved_designs.PADesignsActivity;
import com.dalnovo.Sharka.Dev.pre_approved_designs.PadRelatedDocsBean;
import com.dalnovo.Sharka.Dev.pre_approved_designs.PadRelatedDocsCell;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SharkaController;
import com.dalnovo.Sharka.base.BaseFragment;
import com.dalnovo.Sharka.base.GeneralBaseAdapter;
import com.dalnovo.Sharka.manager.UserManager;
import com.dalnovo.Sharka.util.GlobalUtils;
import com.dalnovo.Sharka.util.LocaleSinglton;
import com.dalnovo.utils.CommonActions;
import com.dalnovo.utils.CommonObjects;
import com.dalnovo.utils.ToastUtils;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.manager.NetworkManager;
import com.selbetor.networklayer.models.pre_approved_designs.new_designs.height_list.GetHeightListRequestModel;
import com.selbetor.networklayer.models.pre_approved_designs.new_designs.height_list.GetHeightListResponseModel;
import com.selbetor.networklayer.models.pre_approved_designs.new_designs.height_list.Height;
import com.selbetor.networklayer.models.pre_approved_designs.new_designs.record_payment.RecordPaymentPreapprovedRequestModel;
import com.selbetor.networklayer.models.pre_approved_designs.new_designs.template_details.Attachments;
import com.selbetor.networklayer.models.pre_approved_designs.new_designs.template_details.GetTemplateDetailsRequestModel;
import com.selbetor.networklayer.models.pre_approved_designs.new_designs.template_details.GetTemplateDetailsResponseModel;
import com.selbetor.networklayer.models.pre_approved_designs.new_designs.template_details.TemplateItemsList;
import com.selbetor.networklayer.models.pre_approved_designs.new_designs.template_list.Design;
import com.selbetor.networklayer.models.pre_approved_designs.new_designs.template_list.DesignCityList;
import com.selbetor.networklayer.models.pre_approved_designs.new_designs.template_list.GetTemplateListRequestModel;
import com.selbetor.networklayer.requests.BaseNetworkRequest;
import com.selbetor.networklayer.requests.pre_approved_designs.new_designs.GetHeightListRequest;
import com.selbetor.networklayer.requests.pre_approved_designs.new_designs.GetTemplateDetailsRequest;
import com.selbetor.utils.logger.Log4a;
import com.selbetor.utils.network.GsonUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONObject;

public class PadNewDesignDetailsFragmentNew extends BaseFragment implements View.OnClickListener {

    @InjectView(R.id.sv_main)
    ScrollView sv_main;

    @InjectView(R.id.ib_pad_three_d_view)
    Button ib_pad_three_d_view;

    @InjectView(R.id.ib_pad_related_documents)
    Button ib_pad_related_documents;

    @InjectView(R.id.ib_pad_share)
    Button ib_pad_share;

    @InjectView(R.id.tv_pad_design_title)
    TextView tv_pad_design_title;

    @InjectView(R.id.rv_template_items)
    RecyclerView rv_template_items;

    @InjectView(R.id.tv_no_template_items_found)
    TextView tv_no_template_items_found;

    @InjectView(R.id.ib_pad_select)
    ImageButton ib_pad_select;

    @InjectView(R.id.tv_no_detail_found)
    TextView tv_no_detail_found;

    @InjectView(R.id.pager_images)
    ViewPager imageSlider;

    /**
     * Rebuilt by every call to addTemplateItems, so it always reflects the heightsList value at
     * that call.
     */
    PadTemplateItemsListAdapterNew templateItemsListAdapter;

    int position;
    String plotArea;
    String areaFrom;
    String areaTo;
    String selectAreaCode;
    String selectCityCode;
    String selectSuburbCode;
    /**
     * Comes from the "id" argument and is the only value sent in the detail request.
     */
    String selectedTemplateId = "";
    /**
     * Read from the "object" argument; prepareModel takes the template and category fields for the
     * payment model from it.
     */
    Design selectedDesign = null;
    /**
     * From the "is_searched" argument; when false, the select button is hidden and its click
     * handler does nothing beyond disabling it.
     */
    boolean isSearched;

    private String app_language;

    /**
     * Built once in initViews and reused for every 3D view launch.
     */
    CustomTabsIntent customTabsIntent;
    CustomTabsIntent.Builder intentBuilder;

    /**
     * Null until a detail response has been parsed; the related-documents, share and select paths
     * and addTemplateItems read it.
     */
    GetTemplateDetailsResponseModel templateDetailObj;

    /**
     * Parsed from the "url_images" argument; its image list feeds the gallery pager and the share
     * attachment.
     */
    Design design = null;

    /**
     * Holds the server heights with a placeholder added at index 0, or null when the list was
     * empty, missing or failed.
     */
    GetHeightListResponseModel heightsList;
    RecordPaymentPreapprovedRequestModel recordPaymentModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps fields such as templateDetailObj and heightsList across
        // configuration changes, which is why initListenerOrAdapter checks for details that are
        // already loaded.
        setRetainInstance(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the layout params of the root element are not applied.
        mainView = inflater.inflate(R.layout.fragment_pad_detail_new, null);
        ca = new CommonActions(getActivity());
        setupFragment();
        // isSearched is the "is_searched" argument read in initObjects; outside a search the
        // select button is not shown.
        if(!isSearched)
            ib_pad_select.setVisibility(View.GONE);
        return mainView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The host must be a PADesignsActivity, or this cast throws.
        PADesignsActivity activity = ((PADesignsActivity) getActivity());
        activity.showConsultantButton(false);
        activity.showAddButton(false);
        activity.setCustomActionBarTitle(getString(R.string.title_pre_approved_designs));

        // Each resume sets a fresh listener that replaces the previous one, so the consultant
        // screen opens at most once per tap.
        activity.getIbPadConsultant().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                PADConsultantDetailsFragment cdFragment = new PADConsultantDetailsFragment();
                ((PADesignsActivity) mContext).switchScreen(cdFragment, R.id.container_main_pad);
            }
        });


        // Hides any soft keyboard left open by the previous screen.
        CommonActions.hideKeyboard(getBaseActivity());
    }

    @Override
    public void initViews() {
        super.initViews();
        // Each item row has a fixed size, so the list does not re-measure itself when the adapter
        // changes.
        rv_template_items.setHasFixedSize(true);
        rv_template_items.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        intentBuilder = new CustomTabsIntent.Builder();
        // The toolbar colour and the start and exit animations apply to every URL opened through
        // customTabsIntent.
        intentBuilder.setToolbarColor(ContextCompat.getColor(getBaseActivity(), R.color.blue));
        intentBuilder.setExitAnimations(getBaseActivity(), R.anim.right_to_left_end, R.anim.left_to_right_end);
        intentBuilder.setStartAnimations(getBaseActivity(), R.anim.left_to_right_start, R.anim.right_to_left_start);
        intentBuilder.setSecondaryToolbarColor(ContextCompat.getColor(getBaseActivity(), R.color.blue));
        intentBuilder.setShowTitle(false);
        customTabsIntent = intentBuilder.build();
    }

    @Override
    public void initObjects() {
        super.initObjects();
        app_language = LocaleSinglton.getInstance(SharkaController.getInstance().getApplicationContext()).getLanguage();
        // getArguments() must be non-null here; a missing key yields 0, false or null for the
        // matching getter.
        position = getArguments().getInt("position");
        selectedTemplateId = getArguments().getString("id");
        // Gson returns null for a null or missing "url_images" string, and initListenerOrAdapter
        // then fails when it reads the images.
        design = new Gson().fromJson(getArguments().getString("url_images"), Design.class);
        plotArea = getArguments().getString("plot_area");
        areaFrom = getArguments().getString("areaFrom");
        areaTo = getArguments().getString("areaTo");
        isSearched = getArguments().getBoolean("is_searched");
        designListRequestModel = new Gson().fromJson(getArguments().getString("designListRequestModel"), GetTemplateListRequestModel.class);
        selectedDesign = (Design) getArguments().getSerializable("object");
    }

    @Override
    public void initNetworkCalls() {
        super.initNetworkCalls();
        // Without a connection no request is sent; only the error dialog is shown and the content
        // keeps its initial state.
        if (GlobalUtils.isConnected(getActivity(), false))
            getDesignDetails();
        else
            GlobalUtils.showErrorDialog(getActivity(), getActivity().getString(R.string.internetconnectionerror), getActivity().getString(R.string.no_network_access));
    }

    /**
     * The response arrives in successWithData or responseWithError under GET_TEMPLATE_DETAILS,
     * because this fragment is passed as the listener. If executeRequest throws, the loader is
     * hidden and the cause, or else the exception itself, is logged, and the screen is left
     * unchanged.
     */
    private BaseNetworkRequest getDesignDetails() {
        GetTemplateDetailsRequestModel getTemplateDetailsRequestModel = new GetTemplateDetailsRequestModel();
        getTemplateDetailsRequestModel.setID(selectedTemplateId);
        Log4a.d("getDesignDetails ", getTemplateDetailsRequestModel.toString());
        GetTemplateDetailsRequest getTemplateDetailsRequest = new GetTemplateDetailsRequest(getTemplateDetailsRequestModel);
        try {
            CommonActions.showProgressLoader(getBaseActivity());
            NetworkManager.getInstance().executeRequest(getTemplateDetailsRequest, this, NetworkRequestEnum.GET_TEMPLATE_DETAILS);
        } catch (Exception e) {
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }

        return getTemplateDetailsRequest;
    }

    /**
     * Sent only after details with at least one template item; the current language number goes in
     * the request, and the reply is handled under GET_HEIGHT_LIST.
     */
    private BaseNetworkRequest getHeightList() {
        GetHeightListRequestModel getHeightListRequestModel = new GetHeightListRequestModel();
        getHeightListRequestModel.setCurrentLanguage(SharkaController.getLangInteger());
        Log4a.d("getHeightList ", getHeightListRequestModel.toString());
        GetHeightListRequest getHeightListRequest = new GetHeightListRequest(getHeightListRequestModel);
        try {
            CommonActions.showProgressLoader(getBaseActivity());
            NetworkManager.getInstance().executeRequest(getHeightListRequest, this, NetworkRequestEnum.GET_HEIGHT_LIST);
        } catch (Exception e) {
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }
        return getHeightListRequest;
    }

    @Override
    public void initListenerOrAdapter() {
        super.initListenerOrAdapter();
        ib_pad_share.setOnClickListener(this);
        ib_pad_three_d_view.setOnClickListener(this);
        ib_pad_related_documents.setOnClickListener(this);
        ib_pad_select.setOnClickListener(this);
        // Details are already present only on a retained instance whose earlier request succeeded;
        // this shows the title and items again without a new request.
        if (templateDetailObj != null) {
            updateUI();
            addTemplateItems();
        }
        // design must be non-null; the pager shows its image list in order.
        GalleryAdapter adapter = new GalleryAdapter(getContext(), design.getDesignImages());
        imageSlider.setAdapter(adapter);

    }

    /**
     * The pager pages and this list come from the same design, so the current item is a valid
     * index provided the list is not empty.
     */
    private String getImageFromViewPager(){
        return design.getDesignImages().get(imageSlider.getCurrentItem());
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Passes the image through user preferences rather than the intent, sending an empty
            // "image" extra with fromPreference set to true.
            case R.id.iv_pad_design_icon:
                CommonActions ca = new CommonActions(getBaseActivity());
                ca.saveUserPreferences("preapproved_bitmap", getImageFromViewPager());
                Intent i = new Intent(getBaseActivity(), FullScreenImageActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("image", "");
                bundle.putBoolean("fromPreference", true);
                i.putExtras(bundle);
                getBaseActivity().startActivity(i);
                break;
            case R.id.ib_pad_three_d_view:
                // The 3D link is taken from model, the parsed detail response, and not from this
                // argument.
                if (getArguments().getString("url", "null") != null) {
                    try {
                        // model is set only once template details have been parsed.
                        if (model != null && model.getDesignObjectFile3dUrl() != null && !CommonObjects.testEmpty(model.getDesignObjectFile3dUrl()))
                            customTabsIntent.launchUrl(getBaseActivity(), Uri.parse(model.getDesignObjectFile3dUrl()));
                        else
                            ToastUtils.showToast(getBaseActivity(), getString(R.string.pad_no_related_documents_found));
                    } catch (ActivityNotFoundException exception) {
                        // Reached when no app can handle the Custom Tab; the same URL is opened
                        // with a plain ACTION_VIEW intent instead.
                        if (model.getDesignObjectFile3dUrl() != null && !CommonObjects.testEmpty(model.getDesignObjectFile3dUrl())) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(model.getDesignObjectFile3dUrl()));
                            startActivity(intent);
                        } else
                            ToastUtils.showToast(getBaseActivity(), getString(R.string.pad_no_related_documents_found));
                    }
                } else
                    ToastUtils.showToast(getBaseActivity(), getString(R.string.pad_no_related_documents_found));
                break;
            case R.id.ib_pad_related_documents:
                Log4a.e("Generate Dialog", "Dialog prepare");
                // The dialog opens only when the parsed attachments hold at least one entry; null
                // or empty attachments show the toast instead.
                if (templateDetailObj != null && templateDetailObj.getAttachments() != null && templateDetailObj.getAttachments().size() > 0) {
                    showRelatedDocumentsDialog();
                } else {
                    ToastUtils.showToast(getBaseActivity(), getString(R.string.pad_no_related_documents_found));
                }
                break;
            case R.id.ib_pad_share:

                // Sharing needs both the English and the Arabic title to pass the testEmpty
                // checks, whichever language is active.
                if (templateDetailObj != null && !CommonObjects.testEmpty(templateDetailObj.getTemplateEn()) && !CommonObjects.testEmpty(templateDetailObj.getTemplateAr())) {

                    Intent intent1 = new Intent(Intent.ACTION_SEND);
                    intent1.setType("image/jpeg");
                    // The language code "en" picks the English title for the subject and text; any
                    // other code picks the Arabic one, and both texts end with the two store
                    // links.
                    if (SharkaController.getLang().equals("en")) {
                        intent1.putExtra(Intent.EXTRA_SUBJECT, templateDetailObj.getTemplateEn());
                        intent1.putExtra(Intent.EXTRA_TEXT, (templateDetailObj.getTemplateEn()) + "\n\n" + "Android URL: https://play.google.com/store/apps/details?id=com.dalnovo.Sharka&hl=en" + "\n\n" + "iOS URL: https://itunes.apple.com/ae/app/sdtps/id973033208?mt=8");
                    } else {
                        intent1.putExtra(Intent.EXTRA_SUBJECT, templateDetailObj.getTemplateAr());
                        intent1.putExtra(Intent.EXTRA_TEXT, (templateDetailObj.getTemplateAr()) + "\n\n" + "Android URL: https://play.google.com/store/apps/details?id=com.dalnovo.Sharka&hl=en" + "\n\n" + "iOS URL: https://itunes.apple.com/ae/app/sdtps/id973033208?mt=8");
                    }

                    // The current gallery image is Base64 data; write it to a temporary JPEG to attach it
                    byte[] encodeByte = Base64.decode(getImageFromViewPager().getBytes(), Base64.DEFAULT);
                    Bitmap bitmap = BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);

                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();

                    // JPEG quality 25 out of 100 keeps the attachment small.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 25, bytes);
                    // The file name is fixed, so each share overwrites the file written by the
                    // previous one.
                    File f = new File(Environment.getExternalStorageDirectory()
                            + File.separator + "temporary_file.jpg");
                    // A write failure is only logged; the image is then left out and the text is
                    // still shared.
                    try {
                        f.createNewFile();
                        FileOutputStream fo = new FileOutputStream(f);
                        fo.write(bytes.toByteArray());
                        fo.close();
                        intent1.putExtra(Intent.EXTRA_STREAM,
                                FileProvider.getUriForFile(getBaseActivity(), getBaseActivity().getPackageName(), f));
                        // Lets the receiving app read the content URI without storage permission.
                        intent1.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }


                    getBaseActivity().startActivity(intent1);

                } else {
                    ToastUtils.showToast(getBaseActivity(), getString(R.string.pad_cannot_share));
                }
                break;
            case R.id.ib_pad_select:
                // Outside a search the tap only disables the button; no model is built.
                if (!isSearched) {
                    ib_pad_select.setEnabled(isSearched);
                    return;
                }
                // The payment model is passed in the bundle as a Serializable under
                // "record_payment".
                PADMarkLocationFragment markLocationFragment = new PADMarkLocationFragment();
                Bundle selectBundle = new Bundle();
                selectBundle.putSerializable("record_payment", prepareModel());
                markLocationFragment.setArguments(selectBundle);
                ((PADesignsActivity) mContext).switchScreen(markLocationFragment, R.id.container_main_pad);
                break;
        }
    }


    /**
     * Needs selectedDesign and templateDetailObj set and at least one template item; the select
     * button is hidden when the item list is empty, which keeps the get(0) call in range. The
     * result is also kept in recordPaymentModel.
     */
    private RecordPaymentPreapprovedRequestModel prepareModel() {
        recordPaymentModel = new RecordPaymentPreapprovedRequestModel();
        // The owner type "1", the empty property number and the transaction type "103" are fixed
        // values sent with every selection.
        recordPaymentModel.setOwnerTypeId("1");
        recordPaymentModel.setPropertyNo("");
        recordPaymentModel.setTemplateId(selectedDesign.getTemplateId());
        recordPaymentModel.setTemplateEn(selectedDesign.getTemplateEn());
        recordPaymentModel.setTemplateAr(selectedDesign.getTemplateAr());
        recordPaymentModel.setTemplateCategoryId(selectedDesign.getDesignCategoryId());
        recordPaymentModel.setTemplateCategoryEn(selectedDesign.getDesignCategoryEn());
        recordPaymentModel.setTemplateCategoryAr(selectedDesign.getDesignCategoryAr());
        recordPaymentModel.setTrxTypeId("103");
        // Concatenating with "" turns the stored user id into a string whatever its type.
        recordPaymentModel.setUserId("" + UserManager.getInstance().getUserIDPreference());
        recordPaymentModel.setTemplateItemsList(templateDetailObj.getTemplateItemsList());
        // The land usage of the whole request is taken from the first template item only.
        recordPaymentModel.setLandUsageId(templateDetailObj.getTemplateItemsList().get(0).getLandUsageId());


        return recordPaymentModel;
    }
    /**
     * Called only when attachments is non-empty; each attachment becomes one row built by
     * PadRelatedDocsCell.
     */
    private void showRelatedDocumentsDialog() {
        Dialog dialog = new Dialog(getBaseActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_pad_related_documents);
        // A transparent window background lets the dialog layout's own shape show without the
        // default frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        RecyclerView rv_pad_related_documents = (RecyclerView) dialog.findViewById(R.id.rv_pad_related_documents);
        rv_pad_related_documents.setLayoutManager(new LinearLayoutManager(getBaseActivity(), LinearLayoutManager.VERTICAL, false));

        GeneralBaseAdapter relatedDocsAdapter = new GeneralBaseAdapter(getActivity(), R.layout.list_item_pad_related_documents, PadRelatedDocsCell.class, templateDetailObj.getAttachments());
        rv_pad_related_documents.setAdapter(relatedDocsAdapter);

        dialog.show();
    }

    private ArrayList<PadRelatedDocsBean> generateRelatedDocs() {
        ArrayList<PadRelatedDocsBean> list = new ArrayList<>();
        list.add(new PadRelatedDocsBean(R.drawable.ic_pad_pdf, "MyDoc.pdf"));
        list.add(new PadRelatedDocsBean(R.drawable.ic_pad_image, "House image.png"));
        list.add(new PadRelatedDocsBean(R.drawable.ic_pad_word, "House Document.doc"));
        list.add(new PadRelatedDocsBean(R.drawable.ic_pad_link, "MyHomeDocs"));

        return list;
    }

    /**
     * Null until the first detail response is parsed; the 3D button checks it for null before
     * reading the URL.
     */
    GetTemplateDetailsResponseModel model;

    @Override
    public void successWithData(Object responseData, NetworkRequestEnum requestEnum) {
        super.successWithData(responseData, requestEnum);

        switch (requestEnum) {
            case GET_TEMPLATE_DETAILS:
                try {
                    // parseTemplateDetailObject assigns model itself and returns the same object,
                    // so model is set even before this assignment.
                    model = parseTemplateDetailObject(responseData);
                    // The raw response is parsed a second time with org.json only to read the
                    // nested templateCitiesAreasDetails object.
                    JSONObject jsonObject = new JSONObject(responseData.toString());
                    // This inner try keeps a missing or malformed templateCitiesAreasDetails from
                    // failing the whole response; only the three location codes are then left
                    // unset.
                    try {
                        Log.e("GET_TEMPLATE_DETAILS", "" + jsonObject.getJSONObject("templateCitiesAreasDetails").toString());
                        DesignCityList designCityList = new DesignCityList();
                        designCityList.setAreaCode(jsonObject.getJSONObject("templateCitiesAreasDetails").get("areaCode").toString());
                        designCityList.setCityCode(jsonObject.getJSONObject("templateCitiesAreasDetails").get("cityCode").toString());
                        designCityList.setSuburbCode(jsonObject.getJSONObject("templateCitiesAreasDetails").get("suburbCode").toString());
                        model.setTemplateCitiesAreasDetails(designCityList);
                        selectAreaCode = model.getTemplateCitiesAreasDetails().getAreaCode();
                        selectCityCode = model.getTemplateCitiesAreasDetails().getCityCode();
                        selectSuburbCode = model.getTemplateCitiesAreasDetails().getSuburbCode();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (model != null) {

                        // From here on the click handlers and prepareModel can use the details.
                        templateDetailObj = model;
                        updateUI();

                        // The items adapter is not built yet; it is built once the height list
                        // response or its error arrives.
                        if (templateDetailObj.getTemplateItemsList() != null && templateDetailObj.getTemplateItemsList().size() > 0)
                            getHeightList();
                        else {
                            // With no items there is nothing to list or select, so the empty
                            // message replaces the list and the select button is hidden.
                            rv_template_items.setVisibility(View.GONE);
                            tv_no_template_items_found.setVisibility(View.VISIBLE);
                            ib_pad_select.setVisibility(View.GONE);
                        }
                    } else {
                        sv_main.setVisibility(View.GONE);
                        tv_no_detail_found.setVisibility(View.VISIBLE);
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                    sv_main.setVisibility(View.GONE);
                    tv_no_detail_found.setVisibility(View.VISIBLE);
                }
                break;
            case GET_HEIGHT_LIST:
                // Parsed with GsonUtil into the height list model; the list must be non-empty for
                // the heights to be kept.
                GetHeightListResponseModel getHeightListResponseModel = GsonUtil.getObjectFromJsonObject(responseData, GetHeightListResponseModel.class);
                Log4a.e("GET_HEIGHT_LIST", responseData.toString());
                if (getHeightListResponseModel != null && getHeightListResponseModel.getList() != null && getHeightListResponseModel.getList().size() > 0) {
                    // Placeholder entry shown first in the height selector
                    Height height = new Height();
                    // The id "-1" marks the prompt entry; inserting it at index 0 shifts the real
                    // heights to start at index 1.
                    height.setHeightId("-1");
                    height.setHeightName(getString(R.string.pad_select_height));
                    getHeightListResponseModel.getList().add(0, height);
                    heightsList = getHeightListResponseModel;
                } else
                    heightsList = null;
                // Built on every height response, with or without heights, so the template items
                // always appear.
                addTemplateItems();
                break;
        }
    }

    /**
     * Each field is read as "" + element with all double quotes removed. A JSON string "abc"
     * becomes abc and a number 12 becomes "12". A missing key or JSON null becomes the four-letter
     * string "null", never Java null, so null checks on these values never fire. The 3D URL is the
     * exception: a missing key or JSON null leaves it Java null.
     */
    private GetTemplateDetailsResponseModel parseTemplateDetailObject(Object responseData) {
        // A new object on each call, also stored in the model field before it is returned.
        model = new GetTemplateDetailsResponseModel();
        // The response must already be a Gson JsonObject; anything else throws ClassCastException,
        // which successWithData catches.
        JsonObject jsonObject = (JsonObject) responseData;
        model.setDesignCategoryId(("" + jsonObject.get("designCategoryId")).replaceAll("\"", ""));
        model.setTemplateDescEn(("" + jsonObject.get("templateDescEn")).replaceAll("\"", ""));
        model.setMessage(("" + jsonObject.get("Message")).replaceAll("\"", ""));
        model.setDesignCategoryAr(("" + jsonObject.get("designCategoryAr")).replaceAll("\"", ""));
        model.setDesignCategoryEn(("" + jsonObject.get("designCategoryEn")).replaceAll("\"", ""));
        model.setTemplateId(("" + jsonObject.get("templateId")).replaceAll("\"", ""));
        model.setStatus(("" + jsonObject.get("Status")).replaceAll("\"", ""));
        model.setDesignObjectFile3d(("" + jsonObject.get("designObjectFile3d")).replaceAll("\"", ""));
        model.setConsultantId(("" + jsonObject.get("consultantId")).replaceAll("\"", ""));
        model.setTemplateEn(("" + jsonObject.get("templateEn")).replaceAll("\"", ""));
        model.setIsDesignBuyEnable(("" + jsonObject.get("isDesignBuyEnable")).replaceAll("\"", ""));
        model.setTemplateAr(("" + jsonObject.get("templateAr")).replaceAll("\"", ""));
        model.setErrorCode(("" + jsonObject.get("ErrorCode")).replaceAll("\"", ""));
        model.setTemplateDescAr(("" + jsonObject.get("templateDescAr")).replaceAll("\"", ""));
        // A "designObjectFile3dUrl" of "x" becomes x with its quotes removed, while a missing key
        // or JSON null stays Java null so the 3D button's null check works.
        model.setDesignObjectFile3dUrl(jsonObject.get("designObjectFile3dUrl") == null || jsonObject.get("designObjectFile3dUrl").isJsonNull() ? null : ("" + jsonObject.get("designObjectFile3dUrl")).replaceAll("\"", ""));


        // Both lists are parsed after the flat fields and accept either an array or a single
        // object.
        templateItemsFunctionality(jsonObject.get("templateItemsList"), jsonObject, model);
        attachmentsFunctionality(jsonObject.get("attachments"), jsonObject, model);
        return model;
    }

    // The server sends "attachments" either as an array or as a single object
    private void attachmentsFunctionality(JsonElement attachmentsTemp, JsonObject jsonObject, GetTemplateDetailsResponseModel model) {
        // A missing or JSON null value gives null attachments, which makes the related-documents
        // button show its toast.
        if (attachmentsTemp == null || attachmentsTemp instanceof JsonNull) {
            model.setAttachments(null);
        } else if (attachmentsTemp instanceof JsonArray) {
            // Reads the same "attachments" element again from jsonObject; each entry must be a
            // JSON object or getAsJsonObject throws.
            JsonArray attachmentsArr = jsonObject.getAsJsonArray("attachments").getAsJsonArray();
            ArrayList<Attachments> attachmentsList = new ArrayList<>();
            for (int j = 0; j < attachmentsArr.size(); j++) {
                JsonObject arritemListItem = attachmentsArr.get(j).getAsJsonObject();
                Attachments attachmentsObj = new Attachments();
                // Each attachment field uses the same string conversion as the top-level fields,
                // so a missing key becomes the text "null".
                attachmentsObj.setContent(("" + arritemListItem.get("content")).replaceAll("\"", ""));
                attachmentsObj.setFileName(("" + arritemListItem.get("fileName")).replaceAll("\"", ""));
                attachmentsObj.setActive(("" + arritemListItem.get("active")).replaceAll("\"", ""));
                attachmentsObj.setSerial(("" + arritemListItem.get("serial")).replaceAll("\"", ""));
                attachmentsObj.setMimeType(("" + arritemListItem.get("mimeType")).replaceAll("\"", ""));
                attachmentsObj.setAttachmentTypeId(("" + arritemListItem.get("attachmentTypeId")).replaceAll("\"", ""));
                attachmentsList.add(attachmentsObj);
            }
            model.setAttachments(attachmentsList);
        } else if (attachmentsTemp instanceof JsonObject) {
            // A single attachment object is wrapped in a one-element list, so callers always see a
            // list.
            JsonObject arritemListItem = jsonObject.get("attachments").getAsJsonObject();
            ArrayList<Attachments> attachmentsList = new ArrayList<>();
            Attachments attachmentsObj = new Attachments();
            attachmentsObj.setContent(("" + arritemListItem.get("content")).replaceAll("\"", ""));
            attachmentsObj.setFileName(("" + arritemListItem.get("fileName")).replaceAll("\"", ""));
            attachmentsObj.setActive(("" + arritemListItem.get("active")).replaceAll("\"", ""));
            attachmentsObj.setSerial(("" + arritemListItem.get("serial")).replaceAll("\"", ""));
            attachmentsObj.setMimeType(("" + arritemListItem.get("mimeType")).replaceAll("\"", ""));
            attachmentsObj.setAttachmentTypeId(("" + arritemListItem.get("attachmentTypeId")).replaceAll("\"", ""));
            attachmentsList.add(attachmentsObj);
            model.setAttachments(attachmentsList);
        }
    }

    // The server sends "templateItemsList" either as an array or as a single object
    private void templateItemsFunctionality(JsonElement templateItemsTemp, JsonObject jsonObject, GetTemplateDetailsResponseModel model) {
        // A missing or JSON null value gives a null items list, which successWithData treats the
        // same as an empty one.
        if (templateItemsTemp == null || templateItemsTemp instanceof JsonNull) {
            model.setTemplateItemsList(null);
        } else if (templateItemsTemp instanceof JsonArray) {
            JsonArray templateItemsArr = jsonObject.getAsJsonArray("templateItemsList").getAsJsonArray();
            ArrayList<TemplateItemsList> templateItemsList = new ArrayList<>();
            for (int j = 0; j < templateItemsArr.size(); j++) {
                JsonObject arritemListItem = templateItemsArr.get(j).getAsJsonObject();
                TemplateItemsList templateItemsObj = new TemplateItemsList();
                // The key "propsoedHeight" is read as spelled and is separate from the English and
                // Arabic proposed height keys.
                templateItemsObj.setPropsoedHeight(("" + arritemListItem.get("propsoedHeight")).replaceAll("\"", ""));
                templateItemsObj.setLandUsageAr(("" + arritemListItem.get("landUsageAr")).replaceAll("\"", ""));
                templateItemsObj.setRemarksAr(("" + arritemListItem.get("remarksAr")).replaceAll("\"", ""));
                templateItemsObj.setAppTypeEn(("" + arritemListItem.get("appTypeEn")).replaceAll("\"", ""));
                templateItemsObj.setItemId(("" + arritemListItem.get("itemId")).replaceAll("\"", ""));
                templateItemsObj.setProposedHeightEn(("" + arritemListItem.get("proposedHeightEn")).replaceAll("\"", ""));
                templateItemsObj.setLandUsageId(("" + arritemListItem.get("landUsageId")).replaceAll("\"", ""));
                templateItemsObj.setProposedHeightAr(("" + arritemListItem.get("proposedHeightAr")).replaceAll("\"", ""));
                templateItemsObj.setArea(("" + arritemListItem.get("area")).replaceAll("\"", ""));
                templateItemsObj.setRemarksEn(("" + arritemListItem.get("remarksEn")).replaceAll("\"", ""));
                templateItemsObj.setAppTypeAr(("" + arritemListItem.get("appTypeAr")).replaceAll("\"", ""));
                templateItemsObj.setItemNameEn(("" + arritemListItem.get("itemNameEn")).replaceAll("\"", ""));
                templateItemsObj.setItemNameAr(("" + arritemListItem.get("itemNameAr")).replaceAll("\"", ""));
                templateItemsObj.setProposedCost(("" + arritemListItem.get("proposedCost")).replaceAll("\"", ""));
                templateItemsObj.setSerial(("" + arritemListItem.get("serial")).replaceAll("\"", ""));
                templateItemsObj.setAppTypeId(("" + arritemListItem.get("appTypeId")).replaceAll("\"", ""));
                templateItemsObj.setLandUsageEn(("" + arritemListItem.get("landUsageEn")).replaceAll("\"", ""));
                // The three site plan heights start as null on each parsed item.
                templateItemsObj.setSitePlanHeight(null);
                templateItemsObj.setSitePlanHeightAr(null);
                templateItemsObj.setSitePlanHeightEn(null);
                templateItemsList.add(templateItemsObj);
            }
            model.setTemplateItemsList(templateItemsList);
        } else if (templateItemsTemp instanceof JsonObject) {
            // A single item object is wrapped in a one-element list, so prepareModel's get(0)
            // works for this shape too.
            JsonObject arritemListItem = jsonObject.get("templateItemsList").getAsJsonObject();
            ArrayList<TemplateItemsList> templateItemsList = new ArrayList<>();
            TemplateItemsList templateItemsObj = new TemplateItemsList();
            templateItemsObj.setPropsoedHeight(("" + arritemListItem.get("propsoedHeight")).replaceAll("\"", ""));
            templateItemsObj.setLandUsageAr(("" + arritemListItem.get("landUsageAr")).replaceAll("\"", ""));
            templateItemsObj.setRemarksAr(("" + arritemListItem.get("remarksAr")).replaceAll("\"", ""));
            templateItemsObj.setAppTypeEn(("" + arritemListItem.get("appTypeEn")).replaceAll("\"", ""));
            templateItemsObj.setItemId(("" + arritemListItem.get("itemId")).replaceAll("\"", ""));
            templateItemsObj.setProposedHeightEn(("" + arritemListItem.get("proposedHeightEn")).replaceAll("\"", ""));
            templateItemsObj.setLandUsageId(("" + arritemListItem.get("landUsageId")).replaceAll("\"", ""));
            templateItemsObj.setProposedHeightAr(("" + arritemListItem.get("proposedHeightAr")).replaceAll("\"", ""));
            templateItemsObj.setArea(("" + arritemListItem.get("area")).replaceAll("\"", ""));
            templateItemsObj.setRemarksEn(("" + arritemListItem.get("remarksEn")).replaceAll("\"", ""));
            templateItemsObj.setAppTypeAr(("" + arritemListItem.get("appTypeAr")).replaceAll("\"", ""));
            templateItemsObj.setItemNameEn(("" + arritemListItem.get("itemNameEn")).replaceAll("\"", ""));
            templateItemsObj.setItemNameAr(("" + arritemListItem.get("itemNameAr")).replaceAll("\"", ""));
            templateItemsObj.setProposedCost(("" + arritemListItem.get("proposedCost")).replaceAll("\"", ""));
            templateItemsObj.setSerial(("" + arritemListItem.get("serial")).replaceAll("\"", ""));
            templateItemsObj.setAppTypeId(("" + arritemListItem.get("appTypeId")).replaceAll("\"", ""));
            templateItemsObj.setLandUsageEn(("" + arritemListItem.get("landUsageEn")).replaceAll("\"", ""));
            templateItemsObj.setSitePlanHeight(null);
            templateItemsObj.setSitePlanHeightAr(null);
            templateItemsObj.setSitePlanHeightEn(null);
            templateItemsList.add(templateItemsObj);
            model.setTemplateItemsList(templateItemsList);
        }

    }

    private void updateUI() {
        // Only the code "en" shows the English title; any other language code shows the Arabic
        // one.
        if (SharkaController.getLang().equals("en")) {
            tv_pad_design_title.setText(templateDetailObj.getTemplateEn());
        } else {
            tv_pad_design_title.setText(templateDetailObj.getTemplateAr());
        }
    }

    private void addTemplateItems() {
        // templateDetailObj must be set; when no heights were loaded the adapter gets null in
        // place of the height list.
        if (heightsList == null)
            templateItemsListAdapter = new PadTemplateItemsListAdapterNew(getBaseActivity(), templateDetailObj.getTemplateItemsList(), null, this);
        else
            templateItemsListAdapter = new PadTemplateItemsListAdapterNew(getBaseActivity(), templateDetailObj.getTemplateItemsList(), heightsList.getList(), this);
        // Setting a new adapter replaces the rows built by any earlier call.
        rv_template_items.setAdapter(templateItemsListAdapter);
    }

    @Override
    public void responseWithError(Exception ex, NetworkRequestEnum requestEnum) {
        super.responseWithError(ex, requestEnum);

        switch (requestEnum) {
            // A failed detail request hides all content and shows the no-detail message after the
            // server error toast.
            case GET_TEMPLATE_DETAILS:
                Log4a.e("GET_TEMPLATE_DETAILS", ex.toString());
                ToastUtils.showToast(getBaseActivity(), getString(R.string.server_error));
                sv_main.setVisibility(View.GONE);
                tv_no_detail_found.setVisibility(View.VISIBLE);
                break;
            // A failed height request still lists the template items, without heights.
            case GET_HEIGHT_LIST:
                Log4a.e("GET_HEIGHT_LIST", ex.toString());
                ToastUtils.showToast(getBaseActivity(), getString(R.string.server_error));
                heightsList = null;
                addTemplateItems();
                break;
        }
    }

    GetTemplateListRequestModel designListRequestModel;
}
