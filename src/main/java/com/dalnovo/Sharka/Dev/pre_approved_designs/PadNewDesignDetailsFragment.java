/*
 * Shows the details of one pre-approved design. The fragment reads the chosen template id, a
 * Base64 thumbnail and the search context from its arguments, requests the template details, and
 * parses the reply by hand into a model. When that model has template items, it then requests a
 * height list and builds the item list adapter with those heights. Both replies come back through
 * successWithData or responseWithError, keyed by NetworkRequestEnum. The buttons share the design,
 * open its 3D URL, list its attachments in a dialog, show the thumbnail full screen, or, for a
 * design reached through a search with a height chosen, build a payment request and move to the
 * buy form.
 */
package com.dalnovo.Sharka.Dev.pre_approved_designs;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.InjectView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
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

/**
 * Registers itself as the click listener for the five buttons, so all of their actions run through
 * the single switch in onClick.
 */
public class PadNewDesignDetailsFragment extends BaseFragment implements View.OnClickListener {

    @InjectView(R.id.sv_main)
    ScrollView sv_main;
    @InjectView(R.id.ib_pad_three_d_view)
    ImageButton ib_pad_three_d_view;
    @InjectView(R.id.ib_pad_related_documents)
    ImageButton ib_pad_related_documents;
    @InjectView(R.id.ib_pad_share)
    ImageButton ib_pad_share;
    @InjectView(R.id.iv_pad_design_icon)
    ImageView iv_pad_design_icon;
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


    /**
     * Holds the parsed details reply and is null until a details reply parses. Share, related
     * documents, prepareModel and addTemplateItems all read it.
     */
    GetTemplateDetailsResponseModel templateDetailObj;
    int position;
    /**
     * The template id sent in the details request, taken from the "id" argument.
     */
    String selectedTemplateId = "";
    PadTemplateItemsListAdapter templateItemsListAdapter;
    /**
     * Holds Base64 image data rather than a link: updateUI and the share action decode it into a
     * bitmap, and the full-screen action stores it in preferences.
     */
    String thumbnailUrl = "";
    /**
     * Together with the suburb and area codes, this comes from the templateCitiesAreasDetails
     * block of the details reply. It stays null when that block is missing and is passed on to the
     * buy form as is.
     */
    String selectCityCode;
    String selectSuburbCode;
    String selectAreaCode;
    /**
     * From the "is_searched" argument. When it is false the select button is hidden, and a click
     * on it only disables it.
     */
    boolean isSearched;
    RecordPaymentPreapprovedRequestModel recordPaymentModel;
    /**
     * Arrives as a JSON string argument and is serialized back to JSON for the buy form. A missing
     * argument gives null, because Gson returns null for a null string.
     */
    GetTemplateListRequestModel designListRequestModel;

    private String app_language;
    /**
     * The design passed as the serializable "object" argument. prepareModel reads its template and
     * category fields, so it must be present before the select button can be used.
     */
    Design selectedDesign = null;
    /**
     * Null when the height request fails or returns no entries. Otherwise it is the reply list
     * with a "select height" entry added at index 0.
     */
    GetHeightListResponseModel heightsList;
    /**
     * Set to a fresh model at the start of every parse, before any field is read. The 3D view
     * action reads its URL from here rather than from templateDetailObj.
     */
    GetTemplateDetailsResponseModel model;

    //chrome tabs
    CustomTabsIntent customTabsIntent;
    /**
     * Built once in initViews and reused for each 3D view launch.
     */
    CustomTabsIntent.Builder intentBuilder;

    String plotArea;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mainView = inflater.inflate(R.layout.fragment_pad_new_design_details, null);
        // The ca field is set before setupFragment runs, so the steps that setupFragment triggers
        // can already use it.
        ca = new CommonActions(getActivity());
        setupFragment();
        // isSearched is read from the arguments in initObjects, so this check depends on
        // setupFragment having run it. It hides the select button for designs opened outside a
        // search.
        if (!isSearched) ib_pad_select.setVisibility(View.GONE);
        return mainView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Casts the host to PADesignsActivity, so hosting this fragment in any other activity
        // throws a ClassCastException here.
        PADesignsActivity activity = (PADesignsActivity) getActivity();
        activity.showConsultantButton(false);
        activity.showAddButton(false);
        activity.setCustomActionBarTitle(getString(R.string.title_pre_approved_designs));
        // Each resume installs a new listener on the activity's consultant button, replacing any
        // earlier one. A click swaps the main container to the consultant details screen.
        activity.getIbPadConsultant().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PADConsultantDetailsFragment fragment = new PADConsultantDetailsFragment();
                ((PADesignsActivity) mContext).switchScreen(fragment, R.id.container_main_pad);
            }
        });
        CommonActions.hideKeyboard(getBaseActivity());
    }

    @Override
    public void initViews() {
        super.initViews();
        rv_template_items.setHasFixedSize(true);
        // Template items are listed vertically. setHasFixedSize tells the RecyclerView that
        // adapter changes do not alter its own size.
        rv_template_items.setLayoutManager(new LinearLayoutManager(getBaseActivity()));

        // Configures the custom tab once with a blue toolbar, slide-in and slide-out animations
        // and no page title. The 3D view click reuses the built intent.
        intentBuilder = new CustomTabsIntent.Builder();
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

        // getArguments must be non-null and carry these keys. A missing string key yields null,
        // and a missing int or boolean yields 0 or false.
        position = getArguments().getInt("position");
        selectedTemplateId = getArguments().getString("id");
        thumbnailUrl = getArguments().getString("url");
        plotArea = getArguments().getString("plot_area");
        isSearched = getArguments().getBoolean("is_searched");
        designListRequestModel = new Gson().fromJson(getArguments().getString("designListRequestModel"), GetTemplateListRequestModel.class);
        selectedDesign = (Design) getArguments().getSerializable("object");
    }

    @Override
    public void initNetworkCalls() {
        super.initNetworkCalls();
        // Without a connection, only an error dialog appears. No request is sent, so
        // templateDetailObj stays null and the detail-based actions show their "cannot" toasts.
        if (GlobalUtils.isConnected(getActivity(), false)) {
            getDesignDetails();
        } else
            GlobalUtils.showErrorDialog(getActivity(), getActivity().getString(R.string.internetconnectionerror), getActivity().getString(R.string.no_network_access));
    }

    /**
     * Sends selectedTemplateId with this fragment as the listener. The reply arrives in
     * successWithData or responseWithError under GET_TEMPLATE_DETAILS. The loader is hidden here
     * only when executeRequest itself throws.
     */
    private BaseNetworkRequest getDesignDetails() {
        GetTemplateDetailsRequestModel templateDesignRequestModel = new GetTemplateDetailsRequestModel();
        templateDesignRequestModel.setID(selectedTemplateId);
        Log4a.d("getDesignDetails ", templateDesignRequestModel.toString());
        GetTemplateDetailsRequest getDesignListRequest = new GetTemplateDetailsRequest(templateDesignRequestModel);
        try {
            CommonActions.showProgressLoader(getBaseActivity());
            NetworkManager.getInstance().executeRequest(getDesignListRequest, this, NetworkRequestEnum.GET_TEMPLATE_DETAILS);
        } catch (Exception e) {
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }
        return getDesignListRequest;
    }

    private BaseNetworkRequest getHeightList() {
        GetHeightListRequestModel heightRequestModel = new GetHeightListRequestModel();
        // The height list is requested in the app's current language. Its reply is routed under
        // GET_HEIGHT_LIST.
        heightRequestModel.setCurrentLanguage(SharkaController.getLangInteger());
        Log4a.d("getHeightList ", heightRequestModel.toString());
        GetHeightListRequest getHeightListRequest = new GetHeightListRequest(heightRequestModel);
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
        iv_pad_design_icon.setOnClickListener(this);
        ib_pad_related_documents.setOnClickListener(this);
        ib_pad_select.setOnClickListener(this);

        // When details are already held from an earlier reply, the title, image and item list are
        // redrawn from them right away.
        if (this.templateDetailObj != null) {
            updateUI();
            addTemplateItems();
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.ib_pad_share:
                if (templateDetailObj != null) {
                    // Both the English and the Arabic name must be non-empty, whichever language
                    // is active, or the share is refused.
                    if (CommonObjects.testEmpty(templateDetailObj.getTemplateEn()) || CommonObjects.testEmpty(templateDetailObj.getTemplateAr())) {
                        ToastUtils.showToast(getBaseActivity(), getString(R.string.pad_cannot_share));
                        return;
                    }
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("image/jpeg");

                    // The active language picks which name becomes the subject and leads the text.
                    // Both texts carry the same two store links.
                    if (SharkaController.getLang().equals("en")) {
                        share.putExtra(Intent.EXTRA_SUBJECT, templateDetailObj.getTemplateEn());
                        share.putExtra(Intent.EXTRA_TEXT, templateDetailObj.getTemplateEn() + "\n\nAndroid URL: https://play.google.com/store/apps/details?id=com.dalnovo.Sharka&hl=en" + "\n\niOS URL: https://itunes.apple.com/ae/app/sdtps/id973033208?mt=8");
                    } else {
                        share.putExtra(Intent.EXTRA_SUBJECT, templateDetailObj.getTemplateAr());
                        share.putExtra(Intent.EXTRA_TEXT, templateDetailObj.getTemplateAr() + "\n\nAndroid URL: https://play.google.com/store/apps/details?id=com.dalnovo.Sharka&hl=en" + "\n\niOS URL: https://itunes.apple.com/ae/app/sdtps/id973033208?mt=8");
                    }

                    // The Base64 thumbnail is re-encoded as JPEG at quality 25 and written to
                    // temporary_file.jpg at the root of external storage. Only a written file is
                    // attached as the stream extra; the text is shared either way.
                    byte[] decodedString = Base64.decode(thumbnailUrl.getBytes(), Base64.DEFAULT);
                    Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);

                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    decodedByte.compress(Bitmap.CompressFormat.JPEG, 25, bytes);
                    File f = new File(Environment.getExternalStorageDirectory() + File.separator + "temporary_file.jpg");
                    try {
                        f.createNewFile();
                        FileOutputStream fo = new FileOutputStream(f);
                        fo.write(bytes.toByteArray());
                        fo.close();
                        // FileProvider.getUriForFile uses the package name as the authority. The
                        // read grant flag lets the receiving app open the content URI.
                        share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(getBaseActivity(), getBaseActivity().getPackageName(), f));
                        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    // The chooser starts even when the file write failed, in which case only the
                    // subject and text are shared.
                    getBaseActivity().startActivity(share);
                    break;
                } else {
                    ToastUtils.showToast(getBaseActivity(), getString(R.string.pad_cannot_share));
                    return;
                }
            case R.id.ib_pad_three_d_view:
                // model stays null until a details reply has started parsing, so an early tap only
                // shows the "no related documents" toast.
                if (model == null) {
                    ToastUtils.showToast(getBaseActivity(), getString(R.string.pad_no_related_documents_found));
                    return;
                }

                // The custom tab is tried first. If no activity can handle it, the catch opens the
                // same URL with a plain ACTION_VIEW intent.
                try {
                    if (model.getDesignObjectFile3dUrl() != null && !CommonObjects.testEmpty(model.getDesignObjectFile3dUrl()))
                        customTabsIntent.launchUrl(getBaseActivity(), Uri.parse(model.getDesignObjectFile3dUrl()));
                    else
                        ToastUtils.showToast(getBaseActivity(), getString(R.string.pad_no_related_documents_found));
                } catch (ActivityNotFoundException e) {
                    // The URL check is repeated here because the catch also runs for failures from
                    // the first branch.
                    if (model.getDesignObjectFile3dUrl() != null && !CommonObjects.testEmpty(model.getDesignObjectFile3dUrl())) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(model.getDesignObjectFile3dUrl()));
                        startActivity(intent);
                    } else
                        ToastUtils.showToast(getBaseActivity(), getString(R.string.pad_no_related_documents_found));
                }

                break;
            case R.id.ib_pad_related_documents:
                Log4a.e("Generate Dialog", "Dialog prepare");
                // The dialog opens only for a non-empty attachment list. A null list, which the
                // parser sets when the reply has no attachments, falls through to the toast.
                if (templateDetailObj != null && templateDetailObj.getAttachments() != null && templateDetailObj.getAttachments().size() > 0)
                    showRelatedDocumentsDialog();
                else
                    ToastUtils.showToast(getBaseActivity(), getString(R.string.pad_no_related_documents_found));
                break;
            case R.id.iv_pad_design_icon:
                // The thumbnail goes through preferences under preapproved_bitmap instead of the
                // intent. The bundle carries an empty image string with fromPreference set to
                // true.
                new CommonActions(getBaseActivity()).saveUserPreferences("preapproved_bitmap", thumbnailUrl);
                Intent imageIntent = new Intent(getBaseActivity(), FullScreenImageActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("image", "");
                bundle.putBoolean("fromPreference", true);
                imageIntent.putExtras(bundle);
                getBaseActivity().startActivity(imageIntent);
                break;
            case R.id.ib_pad_select:
                if (!isSearched) {
                    // Passing isSearched, which is false on this path, disables the button so
                    // later taps do nothing.
                    ib_pad_select.setEnabled(isSearched);
                    return;
                }
                // heightValidation is a static field on the adapter class, so its value is shared
                // by every adapter instance. While it equals "0", a toast asks for a height and no
                // navigation happens.
                if (PadTemplateItemsListAdapter.heightValidation.equals("0")) {
                    Toast.makeText(getContext(), getActivity().getString(R.string.pad_select_height) + " ", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    PADBuyDesignFormFragment padBuyDesignFormFragment = new PADBuyDesignFormFragment();
                    bundle = new Bundle();
                    // The payment request and the three location codes go to the buy form. Any
                    // code whose block was missing from the details reply is passed as null.
                    recordPaymentModel = prepareModel();
                    bundle.putSerializable("record_payment", recordPaymentModel);
                    bundle.putString("city_code", selectCityCode);
                    bundle.putString("suburb_code", selectSuburbCode);
                    bundle.putString("area_code", selectAreaCode);
                    bundle.putString("plot_area", plotArea);
                    // This line is for sending data to BuyDesignFormFragment from this fragment through Bundle.
                    bundle.putString("designListRequestModel", new Gson().toJson(designListRequestModel));
                    padBuyDesignFormFragment.setArguments(bundle);
                    ((PADesignsActivity) mContext).switchScreen(padBuyDesignFormFragment, R.id.container_main_pad);
                    break;
                }

        }
    }

    /**
     * Copies the template and category fields from selectedDesign, and the item list from
     * templateDetailObj. The owner type "1", transaction type "103" and empty property number are
     * fixed values. The land usage comes from the first template item, so the item list must be
     * non-empty; the select button is hidden when it is empty. The result is also stored in
     * recordPaymentModel.
     */
    private RecordPaymentPreapprovedRequestModel prepareModel() {

        recordPaymentModel = new RecordPaymentPreapprovedRequestModel();
        recordPaymentModel.setOwnerTypeId("1");
        recordPaymentModel.setPropertyNo("");
        recordPaymentModel.setTemplateId(selectedDesign.getTemplateId());
        recordPaymentModel.setTemplateEn(selectedDesign.getTemplateEn());
        recordPaymentModel.setTemplateAr(selectedDesign.getTemplateAr());
        recordPaymentModel.setTemplateCategoryId(selectedDesign.getDesignCategoryId());
        recordPaymentModel.setTemplateCategoryEn(selectedDesign.getDesignCategoryEn());
        recordPaymentModel.setTemplateCategoryAr(selectedDesign.getDesignCategoryAr());
        recordPaymentModel.setTrxTypeId("103");
        recordPaymentModel.setUserId("" + UserManager.getInstance().getUserIDPreference());
        recordPaymentModel.setTemplateItemsList(templateDetailObj.getTemplateItemsList());
        recordPaymentModel.setLandUsageId(templateDetailObj.getTemplateItemsList().get(0).getLandUsageId());
        return recordPaymentModel;
    }

    /**
     * Show Related Documents Dialog
     */
    private void showRelatedDocumentsDialog() {
        // Builds a dialog with no title and a transparent window background, so only the content
        // layout's own shape shows.
        Dialog dialog = new Dialog(getBaseActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_pad_related_documents);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        RecyclerView rv_pad_related_documents = dialog.findViewById(R.id.rv_pad_related_documents);
        rv_pad_related_documents.setLayoutManager(new LinearLayoutManager(getBaseActivity(), LinearLayoutManager.VERTICAL, false));
        // Each attachment becomes one PadRelatedDocsCell row, using the
        // list_item_pad_related_documents layout.
        GeneralBaseAdapter<PadRelatedDocsCell> rcAdapter =
                new GeneralBaseAdapter<>(getActivity(), R.layout.list_item_pad_related_documents,
                        PadRelatedDocsCell.class, templateDetailObj.getAttachments());
        rv_pad_related_documents.setAdapter(rcAdapter);
        dialog.show();
    }

    /**
     * Returns four fixed entries, each pairing a drawable icon with a display name.
     */
    private ArrayList<PadRelatedDocsBean> generateRelatedDocs() {

        ArrayList<PadRelatedDocsBean> arrayList = new ArrayList<>();

        arrayList.add(new PadRelatedDocsBean(R.drawable.ic_pad_pdf, "MyDoc.pdf"));
        arrayList.add(new PadRelatedDocsBean(R.drawable.ic_pad_image, "House image.png"));
        arrayList.add(new PadRelatedDocsBean(R.drawable.ic_pad_word, "House Document.doc"));
        arrayList.add(new PadRelatedDocsBean(R.drawable.ic_pad_link, "MyHomeDocs"));

        return arrayList;
    }

    @Override
    public void successWithData(Object output, NetworkRequestEnum apiName) {
        super.successWithData(output, apiName);

        switch (apiName) {
            // The reply is parsed twice: once through the Gson tree for the model, and once as
            // org.json text to read the location codes.
            case GET_TEMPLATE_DETAILS:
                try {
                    GetTemplateDetailsResponseModel responseModel = parseTemplateDetailObject(output);
                    JSONObject jsonObject = new JSONObject(output.toString());
                    // The inner try makes a missing or malformed templateCitiesAreasDetails block
                    // skip only the location codes. The three select codes then keep their
                    // previous values, and the rest of the reply is still used.
                    try {
                        Log.e("GET_TEMPLATE_DETAILS", "" + jsonObject.getJSONObject("templateCitiesAreasDetails").toString());
                        DesignCityList list = new DesignCityList();
                        // JSONObject.get returns JSONObject.NULL for a JSON null, which
                        // stringifies to the four-letter text null instead of a null reference.
                        list.setAreaCode(jsonObject.getJSONObject("templateCitiesAreasDetails").get("areaCode").toString());
                        list.setCityCode(jsonObject.getJSONObject("templateCitiesAreasDetails").get("cityCode").toString());
                        list.setSuburbCode(jsonObject.getJSONObject("templateCitiesAreasDetails").get("suburbCode").toString());
                        responseModel.setTemplateCitiesAreasDetails(list);


                        selectAreaCode = responseModel.getTemplateCitiesAreasDetails().getAreaCode();
                        selectCityCode = responseModel.getTemplateCitiesAreasDetails().getCityCode();
                        selectSuburbCode = responseModel.getTemplateCitiesAreasDetails().getSuburbCode();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (responseModel != null) {
                        templateDetailObj = responseModel;
                        updateUI();
                        // The height list is requested only when items exist, and addTemplateItems
                        // runs from its reply. With no items, the list and the select button are
                        // hidden and the empty message is shown.
                        if (templateDetailObj.getTemplateItemsList() != null && templateDetailObj.getTemplateItemsList().size() > 0)
                            getHeightList();
                        else {
                            rv_template_items.setVisibility(View.GONE);
                            tv_no_template_items_found.setVisibility(View.VISIBLE);
                            ib_pad_select.setVisibility(View.GONE);
                        }
                    } else {
                        sv_main.setVisibility(View.GONE);
                        tv_no_detail_found.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    sv_main.setVisibility(View.GONE);
                    tv_no_detail_found.setVisibility(View.VISIBLE);
                }
                break;

            case GET_HEIGHT_LIST:
                GetHeightListResponseModel responseModel = GsonUtil.getObjectFromJsonObject(output, GetHeightListResponseModel.class);
                Log4a.e("GET_HEIGHT_LIST", output.toString());
                // A non-empty reply gets a placeholder with id "-1" at index 0. For example, a
                // reply of [A, B] becomes [select height, A, B].
                if (responseModel != null && responseModel.getList() != null && responseModel.getList().size() > 0) {
                    Height heightObj = new Height();
                    heightObj.setHeightId("-1");
                    heightObj.setHeightName(getString(R.string.pad_select_height));
                    responseModel.getList().add(0, heightObj);
                    heightsList = responseModel;
                } else {
                    heightsList = null;
                }
                // The adapter is rebuilt whether or not heights arrived. This call comes only
                // after details with items, so templateDetailObj is set.
                addTemplateItems();
                break;
        }
    }

    /**
     * Copies fields by hand from the Gson tree. Each value is the element's JSON text with all
     * double quotes removed: "Villa" becomes Villa and 12 stays 12. A missing key or JSON null
     * becomes the four-letter text null rather than a null reference, except for the 3D URL, which
     * stays null.
     */
    private GetTemplateDetailsResponseModel parseTemplateDetailObject(Object output) {
        model = new GetTemplateDetailsResponseModel();
        JsonObject resposneJson = (JsonObject) output;

        // Because every value goes through its JSON text, a nested object or array becomes that
        // text with its quotes removed: for example, {"a":"b"} becomes {a:b}.
        model.setDesignCategoryId(("" + resposneJson.get("designCategoryId")).replaceAll("\"", ""));
        model.setTemplateDescEn(("" + resposneJson.get("templateDescEn")).replaceAll("\"", ""));
        model.setMessage(("" + resposneJson.get("Message")).replaceAll("\"", ""));
        model.setDesignCategoryAr(("" + resposneJson.get("designCategoryAr")).replaceAll("\"", ""));
        model.setDesignCategoryEn(("" + resposneJson.get("designCategoryEn")).replaceAll("\"", ""));
        model.setTemplateId(("" + resposneJson.get("templateId")).replaceAll("\"", ""));
        model.setStatus(("" + resposneJson.get("Status")).replaceAll("\"", ""));
        model.setDesignObjectFile3d(("" + resposneJson.get("designObjectFile3d")).replaceAll("\"", ""));
        model.setConsultantId(("" + resposneJson.get("consultantId")).replaceAll("\"", ""));
        model.setTemplateEn(("" + resposneJson.get("templateEn")).replaceAll("\"", ""));
        model.setIsDesignBuyEnable(("" + resposneJson.get("isDesignBuyEnable")).replaceAll("\"", ""));
        model.setTemplateAr(("" + resposneJson.get("templateAr")).replaceAll("\"", ""));
        model.setErrorCode(("" + resposneJson.get("ErrorCode")).replaceAll("\"", ""));
        model.setTemplateDescAr(("" + resposneJson.get("templateDescAr")).replaceAll("\"", ""));
        // Only this field treats a missing key or JSON null as a real null, which is what the null
        // check in the 3D view action relies on.
        model.setDesignObjectFile3dUrl(resposneJson.get("designObjectFile3dUrl") == null || resposneJson.get("designObjectFile3dUrl").isJsonNull() ? null : ("" + resposneJson.get("designObjectFile3dUrl")).replaceAll("\"", ""));

        JsonElement templateItemsElement = resposneJson.get("templateItemsList");
        // templateItemsList may arrive as an array or as a single object, and a single object is
        // wrapped into a one-element list. An absent or JSON-null value sets the list to null, and
        // any other element type leaves it unset.
        if (templateItemsElement != null && !(templateItemsElement instanceof JsonNull)) {

            if (templateItemsElement instanceof JsonArray) {
                JsonArray jsonArrayOfTemplateItemsList = resposneJson.getAsJsonArray("templateItemsList").getAsJsonArray();

                ArrayList<TemplateItemsList> templateItemsLists = new ArrayList<>();

                for (int i = 0; i < jsonArrayOfTemplateItemsList.size(); i++) {
                    JsonObject object = jsonArrayOfTemplateItemsList.get(i).getAsJsonObject();
                    TemplateItemsList templateItemsList = new TemplateItemsList();
                    templateItemsList.setPropsoedHeight(("" + object.get("propsoedHeight")).replaceAll("\"", ""));
                    templateItemsList.setLandUsageAr(("" + object.get("landUsageAr")).replaceAll("\"", ""));
                    templateItemsList.setRemarksAr(("" + object.get("remarksAr")).replaceAll("\"", ""));
                    templateItemsList.setAppTypeEn(("" + object.get("appTypeEn")).replaceAll("\"", ""));
                    templateItemsList.setItemId(("" + object.get("itemId")).replaceAll("\"", ""));
                    templateItemsList.setProposedHeightEn(("" + object.get("proposedHeightEn")).replaceAll("\"", ""));
                    templateItemsList.setLandUsageId(("" + object.get("landUsageId")).replaceAll("\"", ""));
                    templateItemsList.setProposedHeightAr(("" + object.get("proposedHeightAr")).replaceAll("\"", ""));
                    templateItemsList.setArea(("" + object.get("area")).replaceAll("\"", ""));
                    templateItemsList.setRemarksEn(("" + object.get("remarksEn")).replaceAll("\"", ""));
                    templateItemsList.setAppTypeAr(("" + object.get("appTypeAr")).replaceAll("\"", ""));
                    templateItemsList.setItemNameEn(("" + object.get("itemNameEn")).replaceAll("\"", ""));
                    templateItemsList.setItemNameAr(("" + object.get("itemNameAr")).replaceAll("\"", ""));
                    templateItemsList.setProposedCost(("" + object.get("proposedCost")).replaceAll("\"", ""));
                    templateItemsList.setSerial(("" + object.get("serial")).replaceAll("\"", ""));
                    templateItemsList.setAppTypeId(("" + object.get("appTypeId")).replaceAll("\"", ""));

                    templateItemsList.setLandUsageEn(("" + object.get("landUsageEn")).replaceAll("\"", ""));

                    // The three site plan height fields are cleared and are not read from the
                    // reply.
                    templateItemsList.setSitePlanHeight(null);
                    templateItemsList.setSitePlanHeightAr(null);
                    templateItemsList.setSitePlanHeightEn(null);

                    templateItemsLists.add(templateItemsList);
                }

                model.setTemplateItemsList(templateItemsLists);
            } else if (templateItemsElement instanceof JsonObject) {
                JsonObject object = resposneJson.get("templateItemsList").getAsJsonObject();
                ArrayList<TemplateItemsList> templateItemsLists = new ArrayList<>();

                TemplateItemsList templateItemsList = new TemplateItemsList();
                templateItemsList.setPropsoedHeight(("" + object.get("propsoedHeight")).replaceAll("\"", ""));
                templateItemsList.setLandUsageAr(("" + object.get("landUsageAr")).replaceAll("\"", ""));
                templateItemsList.setRemarksAr(("" + object.get("remarksAr")).replaceAll("\"", ""));
                templateItemsList.setAppTypeEn(("" + object.get("appTypeEn")).replaceAll("\"", ""));
                templateItemsList.setItemId(("" + object.get("itemId")).replaceAll("\"", ""));
                templateItemsList.setProposedHeightEn(("" + object.get("proposedHeightEn")).replaceAll("\"", ""));
                templateItemsList.setLandUsageId(("" + object.get("landUsageId")).replaceAll("\"", ""));
                templateItemsList.setProposedHeightAr(("" + object.get("proposedHeightAr")).replaceAll("\"", ""));
                templateItemsList.setArea(("" + object.get("area")).replaceAll("\"", ""));
                templateItemsList.setRemarksEn(("" + object.get("remarksEn")).replaceAll("\"", ""));
                templateItemsList.setAppTypeAr(("" + object.get("appTypeAr")).replaceAll("\"", ""));
                templateItemsList.setItemNameEn(("" + object.get("itemNameEn")).replaceAll("\"", ""));
                templateItemsList.setItemNameAr(("" + object.get("itemNameAr")).replaceAll("\"", ""));
                templateItemsList.setProposedCost(("" + object.get("proposedCost")).replaceAll("\"", ""));
                templateItemsList.setSerial(("" + object.get("serial")).replaceAll("\"", ""));
                templateItemsList.setAppTypeId(("" + object.get("appTypeId")).replaceAll("\"", ""));

                templateItemsList.setLandUsageEn(("" + object.get("landUsageEn")).replaceAll("\"", ""));

                templateItemsList.setSitePlanHeight(null);
                templateItemsList.setSitePlanHeightAr(null);
                templateItemsList.setSitePlanHeightEn(null);

                templateItemsLists.add(templateItemsList);
                model.setTemplateItemsList(templateItemsLists);

            }
        } else {
            model.setTemplateItemsList(null);
        }
        JsonElement attachmentsElement = resposneJson.get("attachments");

        // Attachments follow the same rules as template items: an array or a single object becomes
        // a list, and an absent or JSON-null value becomes null.
        if (attachmentsElement != null && !(attachmentsElement instanceof JsonNull)) {

            if (attachmentsElement instanceof JsonArray) {
                JsonArray jsonArrayOfAttachments = resposneJson.getAsJsonArray("attachments").getAsJsonArray();
                ArrayList<Attachments> attachmentsLists = new ArrayList<>();
                for (int i = 0; i < jsonArrayOfAttachments.size(); i++) {
                    JsonObject object = jsonArrayOfAttachments.get(i).getAsJsonObject();
                    Attachments attachments = new Attachments();
                    attachments.setContent(("" + object.get("content")).replaceAll("\"", ""));
                    attachments.setFileName(("" + object.get("fileName")).replaceAll("\"", ""));
                    attachments.setActive(("" + object.get("active")).replaceAll("\"", ""));
                    attachments.setSerial(("" + object.get("serial")).replaceAll("\"", ""));
                    attachments.setMimeType(("" + object.get("mimeType")).replaceAll("\"", ""));
                    attachments.setAttachmentTypeId(("" + object.get("attachmentTypeId")).replaceAll("\"", ""));
                    attachmentsLists.add(attachments);
                }

                model.setAttachments(attachmentsLists);
            } else if (attachmentsElement instanceof JsonObject) {
                JsonObject object = resposneJson.get("attachments").getAsJsonObject();
                ArrayList<Attachments> attachmentsLists = new ArrayList<>();

                Attachments attachments = new Attachments();
                attachments.setContent(("" + object.get("content")).replaceAll("\"", ""));
                attachments.setFileName(("" + object.get("fileName")).replaceAll("\"", ""));
                attachments.setActive(("" + object.get("active")).replaceAll("\"", ""));
                attachments.setSerial(("" + object.get("serial")).replaceAll("\"", ""));
                attachments.setMimeType(("" + object.get("mimeType")).replaceAll("\"", ""));
                attachments.setAttachmentTypeId(("" + object.get("attachmentTypeId")).replaceAll("\"", ""));

                attachmentsLists.add(attachments);

                model.setAttachments(attachmentsLists);
            }
        } else {
            model.setAttachments(null);
        }

        return model;
    }

    /**
     * The thumbnail is decoded again on each call. Clearing the background removes the placeholder
     * behind the decoded bitmap.
     */
    private void updateUI() {
        byte[] tDecodedString = Base64.decode(thumbnailUrl.getBytes(), Base64.DEFAULT);
        Bitmap tDecodedByte = BitmapFactory.decodeByteArray(tDecodedString, 0, tDecodedString.length);
        iv_pad_design_icon.setImageBitmap(tDecodedByte);
        iv_pad_design_icon.setBackground(null);

        // Only the exact language code "en" shows the English name; any other language shows the
        // Arabic one.
        if (SharkaController.getLang().equals("en")) {
            tv_pad_design_title.setText(templateDetailObj.getTemplateEn());
        } else {
            tv_pad_design_title.setText(templateDetailObj.getTemplateAr());
        }
    }

    /**
     * The adapter receives the fragment itself and either no heights or the list with the
     * placeholder first. It is replaced, not updated, on each call.
     */
    private void addTemplateItems() {
        if (heightsList == null)
            templateItemsListAdapter = new PadTemplateItemsListAdapter(getBaseActivity(), templateDetailObj.getTemplateItemsList(), null, this);
        else
            templateItemsListAdapter = new PadTemplateItemsListAdapter(getBaseActivity(), templateDetailObj.getTemplateItemsList(), heightsList.getList(), this);
        rv_template_items.setAdapter(templateItemsListAdapter);
    }

    @Override
    public void responseWithError(Exception exception, NetworkRequestEnum apiName) {
        super.responseWithError(exception, apiName);
        switch (apiName) {
            // A details failure hides the whole detail view, as a parse failure does.
            case GET_TEMPLATE_DETAILS:
                Log4a.e("GET_TEMPLATE_DETAILS", exception.toString());
                ToastUtils.showToast(getBaseActivity(), getString(R.string.server_error));
                sv_main.setVisibility(View.GONE);
                tv_no_detail_found.setVisibility(View.VISIBLE);
                break;
            // A height failure still lists the template items, built with no heights.
            case GET_HEIGHT_LIST:
                Log4a.e("GET_HEIGHT_LIST", exception.toString());
                ToastUtils.showToast(getBaseActivity(), getString(R.string.server_error));
                heightsList = null;
                addTemplateItems();
                break;
        }
    }
}
