/*
 * Shows a searchable list of pre-approved designs and hands the chosen templates to a buy form.
 * Filters load as a chain of requests: design owners, then design types, then cities, each started
 * from the previous callback, whether it succeeded or failed. The city result auto-selects the
 * first real city, which fetches suburbs, and the suburb result fetches areas. Spinner choices
 * land in the selected* fields, and both the search button and the host's add button copy them
 * into designListRequestModel, turning null or "-1" placeholders into empty strings. Template
 * results arrive in successWithData, which rebuilds the list adapter and switches between the
 * list, the empty text and the filter panel.
 */
package com.dalnovo.Sharka.Dev.pre_approved_designs.pad_new_ui;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.InjectView;

import com.google.gson.Gson;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ValueAnimator;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.dalnovo.Sharka.Dev.pre_approved_designs.AreaListSpinnerAdapter;
import com.dalnovo.Sharka.Dev.pre_approved_designs.CityListSpinnerAdapter;
import com.dalnovo.Sharka.Dev.pre_approved_designs.DesignOwnerSpinnerAdapter;
import com.dalnovo.Sharka.Dev.pre_approved_designs.DesignTypeSpinnerAdapter;
import com.dalnovo.Sharka.Dev.pre_approved_designs.PADBuyDesignFormFragment;
import com.dalnovo.Sharka.Dev.pre_approved_designs.PADesignsActivity;
import com.dalnovo.Sharka.Dev.pre_approved_designs.SuburbListSpinnerAdapter;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SharkaController;
import com.dalnovo.Sharka.base.BaseFragment;
import com.dalnovo.Sharka.manager.UserManager;
import com.dalnovo.Sharka.util.GlobalUtils;
import com.dalnovo.Sharka.util.LocaleSinglton;
import com.dalnovo.Sharka.util.MarginDecorationRecyclerView;
import com.dalnovo.utils.CommonActions;
import com.dalnovo.utils.CommonObjects;
import com.dalnovo.utils.ToastUtils;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.manager.NetworkManager;
import com.selbetor.networklayer.models.landguide.AreaList;
import com.selbetor.networklayer.models.landguide.CityList;
import com.selbetor.networklayer.models.landguide.GetAreaListRequestModel;
import com.selbetor.networklayer.models.landguide.GetAreaListResponseModel;
import com.selbetor.networklayer.models.landguide.GetCityListRequestModel;
import com.selbetor.networklayer.models.landguide.GetCityListResponseModel;
import com.selbetor.networklayer.models.landguide.GetSuburbListRequestModel;
import com.selbetor.networklayer.models.landguide.GetSuburbListResponseModel;
import com.selbetor.networklayer.models.landguide.SuburbList;
import com.selbetor.networklayer.models.pre_approved_designs.new_designs.record_payment.RecordPaymentPreapprovedRequestModel;
import com.selbetor.networklayer.models.pre_approved_designs.new_designs.template_category_list.DesignOwner;
import com.selbetor.networklayer.models.pre_approved_designs.new_designs.template_category_list.GetTemplateCategoryListRequestModel;
import com.selbetor.networklayer.models.pre_approved_designs.new_designs.template_category_list.GetTemplateCategoryListResponseModel;
import com.selbetor.networklayer.models.pre_approved_designs.new_designs.template_list.Design;
import com.selbetor.networklayer.models.pre_approved_designs.new_designs.template_list.GetTemplateListRequestModel;
import com.selbetor.networklayer.models.pre_approved_designs.new_designs.template_list.GetTemplateListResponseModel;
import com.selbetor.networklayer.models.property_numbering.GetLandUsageListModel;
import com.selbetor.networklayer.models.property_numbering.GetLandUsageModel;
import com.selbetor.networklayer.models.property_numbering.GetLandUsageRequestModel;
import com.selbetor.networklayer.requests.BaseNetworkRequest;
import com.selbetor.networklayer.requests.landguide.GetAreaListRequest;
import com.selbetor.networklayer.requests.landguide.GetCityListRequest;
import com.selbetor.networklayer.requests.landguide.GetSuburbListRequest;
import com.selbetor.networklayer.requests.pre_approved_designs.new_designs.GetTemplateCategoryListRequest;
import com.selbetor.networklayer.requests.pre_approved_designs.new_designs.GetTemplateListRequest;
import com.selbetor.networklayer.requests.property_numbering.GetLandUsageRequest;
import com.selbetor.utils.logger.Log4a;
import com.selbetor.utils.network.GsonUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class PadNewDesignMainFragmentCardView extends BaseFragment implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    /**
     * Views bound from fragment_pad_main by the companion view injector. They are package-private
     * because that injector assigns them directly, and its reset sets them back to null.
     */
    @InjectView(R.id.pad_llSearchForm)
    LinearLayout llSearchForm;
    @InjectView(R.id.pad_rlFilterBtn)
    RelativeLayout rlFilterBtn;
    @InjectView(R.id.tv_select_design_owner)
    TextView tv_select_design_owner;
    @InjectView(R.id.sp_pad_design_owner)
    Spinner sp_pad_design_owner;
    @InjectView(R.id.tv_select_design_type)
    TextView tv_select_design_type;
    @InjectView(R.id.sp_pad_design_type)
    Spinner sp_pad_design_type;
    @InjectView(R.id.tv_select_city)
    TextView tv_select_city;
    @InjectView(R.id.sp_pad_select_city)
    Spinner sp_pad_select_city;
    @InjectView(R.id.tv_select_suburb)
    TextView tv_select_suburb;
    @InjectView(R.id.sp_pad_select_suburb)
    Spinner sp_pad_select_suburb;
    @InjectView(R.id.tv_select_area)
    TextView tv_select_area;
    @InjectView(R.id.sp_pad_select_area)
    Spinner sp_pad_select_area;

    @InjectView(R.id.et_pad_area_size)
    EditText et_pad_area_size;

    @InjectView(R.id.bt_pad_search)
    Button btnPADSearch;
    @InjectView(R.id.gv_pad_design_list)
    RecyclerView rvPadDesignList;
    @InjectView(R.id.swipyrefreshlayout)
    SwipyRefreshLayout mSwipyRefreshLayout;

    @InjectView(R.id.tv_no_data_found)
    TextView tv_no_data_found;

    @InjectView(R.id.bt_pad_reset)
    ImageButton bt_pad_reset;

    /**
     * True while the filter panel counts as open. expand sets it as soon as the panel is made
     * visible, but collapse sets it only when its animation ends, so during a collapse it still
     * reads true.
     */
    private boolean isSearchShown = false;
    /**
     * Copied from isFragmentLoaded in initListenerOrAdapter. While it is true, the spinners are
     * refilled from the retained lists and earlier selections are restored; then it is set back to
     * false.
     */
    boolean isAppDataLoaded = false;
    private String app_language;

    /**
     * Backing lists for the five spinners. The callbacks clear and refill them in place, then
     * notify the adapter built around them. Whenever a callback fills a list, it puts a "-1"
     * placeholder entry first.
     */
    private ArrayList<DesignOwner> designOwnerList = new ArrayList<>();
    DesignOwnerSpinnerAdapter spDesignOwnerAdapter = null;
    private ArrayList<GetLandUsageModel> designTypeList = new ArrayList<>();
    DesignTypeSpinnerAdapter spDesignTypeAdapter = null;
    private ArrayList<CityList> cities = new ArrayList<>();
    CityListSpinnerAdapter spCityAdapter = null;
    private ArrayList<SuburbList> suburbs = new ArrayList<>();
    SuburbListSpinnerAdapter sp_pad_select_suburbAdapter = null;
    private ArrayList<AreaList> areas = new ArrayList<>();
    AreaListSpinnerAdapter sp_pad_select_areaAdapter = null;
    /**
     * Search results shown by designListAdap. Search and top pull-to-refresh replace it with a new
     * empty list before sending. A non-empty GET_TEMPLATE_LIST reply fills it and gets a new
     * adapter built on it.
     */
    ArrayList<Design> designList = new ArrayList<>();

    /**
     * Filter sent with GET_TEMPLATE_LIST and passed on to the buy form. It is replaced with an
     * empty model in initViews, on reset and on top pull-to-refresh. The search button and the add
     * button fill it from the selected* fields.
     */
    GetTemplateListRequestModel designListRequestModel = new GetTemplateListRequestModel();
    PADDesignListRecyclerAdapter designListAdap;

    /**
     * Current filter choices, set by onItemSelected and by the city auto-select. Picking a city
     * clears suburb and area, and picking a suburb clears area. A stored placeholder with code
     * "-1" means no filter and becomes "" in the request.
     */
    private DesignOwner selectedDesignOwner;
    private GetLandUsageModel selectedDesignType;
    private CityList selectedCity;
    private SuburbList selectedSuburb;
    private AreaList selectedArea;

    public EditText getEt_pad_area_size() {
        return et_pad_area_size;
    }

    public DesignOwner getSelectedDesignOwner() {
        return selectedDesignOwner;
    }

    public GetLandUsageModel getSelectedDesignType() {
        return selectedDesignType;
    }

    public CityList getSelectedCity() {
        return selectedCity;
    }

    public SuburbList getSelectedSuburb() {
        return selectedSuburb;
    }

    public AreaList getSelectedArea() {
        return selectedArea;
    }

    /**
     * The click handlers pass the field's own model back in. A different model passed here
     * replaces the filter that the next add-button press fills and forwards.
     */
    public void setDesignListRequestModel(GetTemplateListRequestModel designListRequestModel) {
        this.designListRequestModel = designListRequestModel;
    }

    public GetTemplateListRequestModel getDesignListRequestModel() {
        return designListRequestModel;
    }


    /**
     * Wrapper for a JSON object whose data array holds Design entries; getData and setData expose
     * that list.
     */
    public class StatisJson {
        ArrayList<Design> data = new ArrayList<>();

        public ArrayList<Design> getData() {
            return data;
        }

        public void setData(ArrayList<Design> data) {
            this.data = data;
        }
    }

    /**
     * Reads the whole pad.json asset into one buffer sized by the stream's available count and
     * decodes it as UTF-8. If opening or reading throws IOException, it prints the stack trace and
     * returns null.
     */
    public String loadJSONFromAsset() {
        String json = null;
        try {
            InputStream is = getBaseActivity().getAssets().open("pad.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    /**
     * Stores the inflated layout in mainView, which the network callbacks check for null before
     * touching any view. It also creates the CommonActions helper before setupFragment runs.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mainView = inflater.inflate(R.layout.fragment_pad_main, container, false);
        ca = new CommonActions(getActivity());

        setupFragment();
        return mainView;
    }


    /**
     * Builds the payment record passed to the buy form. Template IDs come from the adapter's
     * getContainPump() list. Names come from the adapter's checked entries, in English when
     * the language is "en" and in Arabic otherwise.
     */
    private RecordPaymentPreapprovedRequestModel prepareModel() {
        RecordPaymentPreapprovedRequestModel model = new RecordPaymentPreapprovedRequestModel();
        // Fixed owner type and transaction type. "103" is also the ID that getDesignTypeList sends
        // for the land usage list.
        model.setOwnerTypeId("1");
        model.setTrxTypeId("103");
        // The empty-string prefix turns the stored user ID into a String.
        model.setUserId("" + UserManager.getInstance().getUserIDPreference());

        ArrayList<Integer> templateList = new ArrayList<>();
        for (int i = 0; i < designListAdap.getContainPump().size(); i++) {
            templateList.add(designListAdap.getContainPump().get(i).getId());
        }

        model.setTemplateIdList(templateList);


        ArrayList<String> templateNameList = new ArrayList<>();
        // Names are collected by walking every adapter row and keeping the checked ones, so they
        // follow list order rather than the order of getContainPump.
        for (int i = 0; i < designListAdap.getItemCount(); i++) {
            if (designListAdap.getItem(i).isChecked()) {
                if (SharkaController.getLang().equals("en")) {
                    templateNameList.add(designListAdap.getItem(i).getTemplateEn());
                } else {
                    templateNameList.add(designListAdap.getItem(i).getTemplateAr());
                }
            }
        }

        model.setTemplateNameList(templateNameList);

        return model;
    }

    /**
     * On every resume this fragment takes over the host's title, hides its consultant button,
     * installs a new add-button listener and then shows that button. The host must be a
     * PADesignsActivity, or the cast fails.
     */
    @Override
    public void onResume() {
        super.onResume();

        PADesignsActivity activity = (PADesignsActivity) getActivity();
        activity.showConsultantButton(false);
        activity.setCustomActionBarTitle(getString(R.string.title_pre_approved_designs));
        activity.getAddButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until the adapter exists and getContainPump holds at least one template, the add
                // button only shows the error in the final else branch.
                if (designListAdap != null && designListAdap.getContainPump().size() > 0) {
                    PADBuyDesignFormFragment form = new PADBuyDesignFormFragment();

                    Bundle bundle = new Bundle();

                    // areaSize stays 0 when the field is empty, so the checks below still run: the
                    // pump rule takes the else branch and the per-area quota is skipped. A typed
                    // value of 0 is refused outright with an error dialog.
                    int areaSize = 0;
                    if (et_pad_area_size.getText().toString().length() > 0) {
                        areaSize = Integer.parseInt(et_pad_area_size.getText().toString());

                        if (areaSize == 0) {

                            if (SharkaController.getLang().equals("en")) {
                                GlobalUtils.showErrorDialog(getContext(), "Please enter area in the search", getString(R.string.error));
                            } else {
                                GlobalUtils.showErrorDialog(getContext(), "يرجى ادخال المساحة في البحث", getString(R.string.error));
                            }
                            return;

                        }
                    }

                    // Large plots need at least one template with a pump
                    if (areaSize > 950) {
                        // Example: areaSize 1000 with only pump-0 templates selected leaves
                        // isPumpOneSelected false, so the dialog names 1000 and the form does not
                        // open. Adding any template whose getPump is 1 lets it pass.
                        boolean isPumpOneSelected = false;

                        for (int i = 0; i < designListAdap.getContainPump().size(); i++) {
                            if (designListAdap.getContainPump().get(i).getPump() == 1) {
                                isPumpOneSelected = true;
                            }
                        }

                        if (!isPumpOneSelected) {
                            if (SharkaController.getLang().equals("en")) {
                                GlobalUtils.showErrorDialog(getContext(), "as per entered area which is " + areaSize + " you must select template having ispump", getString(R.string.error));
                            } else {
                                GlobalUtils.showErrorDialog(getContext(), "حسب المساحة المختارة وهي " + areaSize + " يجب اختيار تصميم واحد بمضخة", getString(R.string.error));
                            }
                            return;
                        }
                    } else {
                        // More than one template without a pump requires one with a pump
                        int pumpCounter = 0;
                        // Counts selected templates whose getPump is 0. Example: two such
                        // templates and none with pump 1 is refused, while a single pump-0
                        // template, or two plus one pump-1 template, passes. This branch also
                        // covers an empty area field.
                        for (int i = 0; i < designListAdap.getContainPump().size(); i++) {
                            if (designListAdap.getContainPump().get(i).getPump() == 0) {
                                pumpCounter++;
                            }
                        }

                        if (pumpCounter > 1) {

                            boolean isPumpSelected = false;

                            for (int i = 0; i < designListAdap.getContainPump().size(); i++) {
                                if (designListAdap.getContainPump().get(i).getPump() == 1) {
                                    isPumpSelected = true;
                                }
                            }
                            if (!isPumpSelected) {
                                if (SharkaController.getLang().equals("en")) {
                                    GlobalUtils.showErrorDialog(getContext(), "You have selected more than 1 template without pump. You must select 1 template with pump", getString(R.string.error));
                                } else {
                                    GlobalUtils.showErrorDialog(getContext(), "يجب اختيار تصميم واحد بمضخة في حالة اختيار اكثر من تصميم بدون مضخة", getString(R.string.error));
                                }

                                return;
                            }

                        }
                    }

                    // Example: 700 / 350 = 2, so at most two checked templates are allowed; 1049
                    // also gives 2, and 300 gives 0, which is raised to 1. The count uses the
                    // adapter's checked flags, not getContainPump.
                    if (areaSize > 0) {
                        // One template allowed per 350 units of area, at least one
                        int temp = areaSize / 350;
                        if (temp == 0)
                            temp = 1;

                        int counter = 0;
                        for (int i = 0; i < designListAdap.getItemCount(); i++) {
                            if (designListAdap.getItem(i).isChecked()) {
                                counter++;
                            }
                        }
                        if (counter > temp) {
                            if (SharkaController.getLang().equals("en")) {
                                GlobalUtils.showErrorDialog(getContext(), "You are not allowed to select more than " + temp + " templates", getString(R.string.error));
                            } else {
                                GlobalUtils.showErrorDialog(getContext(), "لا يسمح اختيار اكثر " + temp + " تصميم لمساحة الارض المختارة ", getString(R.string.error));
                            }
                            return;

                        }

                        // temp is at least 1 by this point, so the shop cap applies whenever an
                        // area was entered. Example: checked templates with 1 and 2 shops sum to
                        // 3, which exceeds 2 and is refused.
                        if (temp > 0) {
                            int shopsCount = 0;
                            for (int i = 0; i < designListAdap.getItemCount(); i++) {
                                if (designListAdap.getItem(i).isChecked()) {
                                    shopsCount += designListAdap.getItem(i).getNoOfShops();
                                }
                            }
                            if (shopsCount > 2) {
                                if (SharkaController.getLang().equals("en")) {
                                    GlobalUtils.showErrorDialog(getContext(), "You are not allowed to proceed with more than 2 shops", getString(R.string.error));
                                } else {
                                    GlobalUtils.showErrorDialog(getContext(), "لا يسمح اختيار أكثر من عدد 2 محل ", getString(R.string.error));
                                }
                                return;
                            }
                        }

                    }
                    // Same mapping as the search button: a null selection or the "-1" placeholder
                    // becomes an empty string, and any other choice sends its code. The filled
                    // model is serialized into the bundle, so the buy form receives the current
                    // filters.
                    if (selectedDesignOwner != null && !selectedDesignOwner.getDesignOwnerId().equals("-1")) {
                        designListRequestModel.setDesignOwnerType(selectedDesignOwner.getDesignOwnerId());
                    } else {
                        designListRequestModel.setDesignOwnerType("");
                    }
                    if (selectedDesignType != null && !selectedDesignType.getLandUsageId().equals("-1")) {
                        designListRequestModel.setLandUsageType(selectedDesignType.getLandUsageId());
                    } else {
                        designListRequestModel.setLandUsageType("");
                    }
                    if (selectedCity != null && !selectedCity.getCityCode().equals("-1")) {
                        designListRequestModel.setCityCode(selectedCity.getCityCode());
                    } else {
                        designListRequestModel.setCityCode("");
                    }
                    if (selectedSuburb != null && !selectedSuburb.getSuburbCode().equals("-1")) {
                        designListRequestModel.setSuburbCode(selectedSuburb.getSuburbCode());
                    } else {
                        designListRequestModel.setSuburbCode("");
                    }
                    if (selectedArea != null && !selectedArea.getAreaCode().equals("-1")) {
                        designListRequestModel.setAreaCode(selectedArea.getAreaCode());
                    } else {
                        designListRequestModel.setAreaCode("");
                    }
                    designListRequestModel.setAreaSize(et_pad_area_size.getText().toString());

                    // Keeps a JSON snapshot of the filter and marks the screen as searched, just
                    // as a successful search click does.
                    designListRequestModelString = new Gson().toJson(designListRequestModel);
                    setDesignListRequestModel(designListRequestModel);

                    isSearched = true;

                    // Arguments for the buy form: the selected templates as JSON, the payment
                    // model as a Serializable, each location code (or "" when none is selected)
                    // and the trimmed area text.
                    bundle.putString("template_record", new Gson().toJson(designListAdap.getContainPump()));
                    bundle.putSerializable("record_payment", prepareModel());
                    bundle.putString("city_code", selectedCity != null ? selectedCity.getCityCode() : "");
                    bundle.putString("suburb_code", selectedSuburb != null ? selectedSuburb.getSuburbCode() : "");
                    bundle.putString("area_code", selectedArea != null ? selectedArea.getAreaCode() : "");
                    bundle.putString("plot_area", et_pad_area_size.getText().toString().trim());

                    bundle.putString("designListRequestModel", new Gson().toJson(designListRequestModel));
                    form.setArguments(bundle);
                    ((PADesignsActivity) mContext).switchScreen(form, R.id.container_main_pad);
                } else {
                    if (SharkaController.getLang().equals("en")) {
                        GlobalUtils.showErrorDialog(getContext(), "Please select atleast 1 template to proceed!", getString(R.string.error));
                    } else {
                        GlobalUtils.showErrorDialog(getContext(), "يرجى اختيار تصميم واحد على الأقل للإستمرار", getString(R.string.error));
                    }
                }
            }

        });
        // The button is shown only after its listener has been replaced for this fragment.
        activity.showAddButton(true);

    }

    /**
     * Panel visibility and filter icon follow isSearchShown, so a recreated view keeps the earlier
     * open or closed state. The list gets a vertical layout manager and the same margin dimension
     * on all four sides.
     */
    @Override
    public void initViews() {
        super.initViews();
        if (isSearchShown()) {
            llSearchForm.setVisibility(View.VISIBLE);
            rlFilterBtn.setBackgroundResource(R.drawable.pad_filter_close);
        } else {
            llSearchForm.setVisibility(View.GONE);
            rlFilterBtn.setBackgroundResource(R.drawable.pad_filter_open);
        }
        rvPadDesignList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvPadDesignList.addItemDecoration(new MarginDecorationRecyclerView(getBaseActivity(), (int) getResources().getDimension(R.dimen.two), (int) getResources().getDimension(R.dimen.two), (int) getResources().getDimension(R.dimen.two), (int) getResources().getDimension(R.dimen.two)));

        // Touching any filter spinner hides the soft keyboard, which the area size field may have
        // opened. Returning false leaves the touch unconsumed, so the spinner still opens its
        // dropdown.
        sp_pad_design_owner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager inputManager = (InputMethodManager) getBaseActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(mainView.getWindowToken(), 0);
                return false;
            }
        });
        sp_pad_design_type.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager inputManager = (InputMethodManager) getBaseActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(mainView.getWindowToken(), 0);
                return false;
            }
        });
        sp_pad_select_city.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager inputManager = (InputMethodManager) getBaseActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(mainView.getWindowToken(), 0);
                return false;
            }
        });
        sp_pad_select_suburb.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager inputManager = (InputMethodManager) getBaseActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(mainView.getWindowToken(), 0);
                return false;
            }
        });
        sp_pad_select_area.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager inputManager = (InputMethodManager) getBaseActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(mainView.getWindowToken(), 0);
                return false;
            }
        });
        sp_pad_design_owner.invalidate();
        sp_pad_design_type.invalidate();
        sp_pad_select_city.invalidate();
        sp_pad_select_suburb.invalidate();
        sp_pad_select_area.invalidate();
        // Each view build starts from an empty filter model. The selected* fields survive and are
        // copied into it again on the next search or add.
        designListRequestModel = new GetTemplateListRequestModel();

    }

    /**
     * Enables or disables the spinner and dims its parent to 40% opacity while disabled. The
     * parent must be a RelativeLayout, or the cast throws.
     */
    private void setSpinnerEnabled(View view, boolean isEnable) {
        view.setEnabled(isEnable);
        ((RelativeLayout) view.getParent()).setAlpha(isEnable ? 1.0f : 0.4f);
    }

    /**
     * Caches the app language and empties every spinner list and the search results.
     */
    @Override
    public void initObjects() {
        super.initObjects();
        app_language = LocaleSinglton.getInstance(SharkaController.getInstance().getApplicationContext()).getLanguage();
        designOwnerList.clear();
        designTypeList.clear();
        cities.clear();
        suburbs.clear();
        areas.clear();
        designList.clear();
    }

    /**
     * With a connection, it starts the filter chain with the design owner request, opens the
     * filter panel and shows the prompt to enter filter values. Without one, only an error dialog
     * appears and no request is sent, so the spinners stay empty.
     */
    @Override
    public void initNetworkCalls() {
        super.initNetworkCalls();
        if (GlobalUtils.isConnected(getActivity(), false)) {
            getDesignOwnerList();
            expand();
            tv_no_data_found.setVisibility(View.VISIBLE);
            tv_no_data_found.setText(getString(R.string.pad_please_input_filter_values_for_search));
        } else {
            GlobalUtils.showErrorDialog(getActivity(), getActivity().getString(R.string.internetconnectionerror), getActivity().getString(R.string.no_network_access));
        }
    }

    /**
     * JSON snapshot of the last submitted filter, and a flag for whether a search is in effect.
     * Search and the add button set both; reset, top pull-to-refresh and a failed validation clear
     * isSearched.
     */
    public String designListRequestModelString = "";
    public boolean isSearched = false;

    /**
     * When showLoader is set, the progress loader is shown before sending and is hidden here only
     * if sending throws.
     */
    private BaseNetworkRequest getDesignList(GetTemplateListRequestModel designListModel, boolean showLoader) {
        // The reply arrives in successWithData or responseWithError tagged GET_TEMPLATE_LIST.
        // Pull-to-refresh passes showLoader false and relies on the refresh indicator, which both
        // callbacks stop.
        Log4a.d("getDesignList ", designListModel.toString());

        GetTemplateListRequest request = new GetTemplateListRequest(designListModel);
        try {
            if (showLoader)
                CommonActions.showProgressLoader(getBaseActivity());
            NetworkManager.getInstance().executeRequest(request, this, NetworkRequestEnum.GET_TEMPLATE_LIST);
        } catch (Exception e) {
            if (showLoader)
                CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }

        return request;
    }

    /**
     * First link of the filter chain. The loader is shown unconditionally, and whichever callback
     * handles GET_TEMPLATE_CATEGORY_LIST then calls getDesignTypeList, on success or failure.
     */
    private BaseNetworkRequest getDesignOwnerList() {
        GetTemplateCategoryListRequestModel categoryListModel = new GetTemplateCategoryListRequestModel();
        categoryListModel.setCurrentLanguage(SharkaController.getLangInteger());

        Log4a.d("getDesignOwnerList ", categoryListModel.toString());

        GetTemplateCategoryListRequest request = new GetTemplateCategoryListRequest(categoryListModel);
        try {
            CommonActions.showProgressLoader(getBaseActivity());
            NetworkManager.getInstance().executeRequest(request, this, NetworkRequestEnum.GET_TEMPLATE_CATEGORY_LIST);
        } catch (Exception e) {
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }

        return request;
    }

    /**
     * Second link: asks for the land usage list with ID "103", and its callbacks go on to
     * getCityList.
     */
    private BaseNetworkRequest getDesignTypeList() {
        GetLandUsageRequestModel getLandUsageRequestModel = new GetLandUsageRequestModel();
        getLandUsageRequestModel.setCurrentLanguage(SharkaController.getLangInteger());
        getLandUsageRequestModel.setID("103");

        Log4a.d("getDesignTypeList ", getLandUsageRequestModel.toString());

        GetLandUsageRequest getLandUsageRequest = new GetLandUsageRequest(getLandUsageRequestModel);
        try {
            CommonActions.showProgressLoader(getBaseActivity());
            NetworkManager.getInstance().executeRequest(getLandUsageRequest, this, NetworkRequestEnum.PROPERTY_NUMBERING_LAND_USAGE);
        } catch (Exception e) {
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }

        return getLandUsageRequest;
    }

    /**
     * Third fixed link. On success a city is auto-selected and suburbs follow; on failure the
     * chain ends with all three location spinners disabled.
     */
    private BaseNetworkRequest getCityList() {
        GetCityListRequestModel cityListModel = new GetCityListRequestModel();
        cityListModel.setCurrentLanguage(SharkaController.getLangInteger());

        Log4a.d("getCityList ", cityListModel.toString());

        GetCityListRequest request = new GetCityListRequest(cityListModel);
        try {
            CommonActions.showProgressLoader(getBaseActivity());
            NetworkManager.getInstance().executeRequest(request, this, NetworkRequestEnum.LAND_GUIDE_GET_CITY_LIST);
        } catch (Exception e) {
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }

        return request;
    }

    /**
     * Search and reset clicks go to onClick, while the filter button toggles the panel and swaps
     * its icon.
     */
    @Override
    public void initListenerOrAdapter() {
        super.initListenerOrAdapter();
        btnPADSearch.setOnClickListener(this);
        bt_pad_reset.setOnClickListener(this);
        rlFilterBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSearchShown()) {
                    collapse();
                    rlFilterBtn.setBackgroundResource(R.drawable.pad_filter_open);
                    Log.d("isSearchShown", "false");
                } else {
                    expand();
                    rlFilterBtn.setBackgroundResource(R.drawable.pad_filter_close);
                    Log.d("isSearchShown", "true");
                }
            }
        });
        // Only a pull from the top while the list is visible reloads. It drops the filter and the
        // current results and asks for the list with an empty filter, without the loader dialog.
        // While the list is hidden, the indicator is stopped at once.
        mSwipyRefreshLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                if (rvPadDesignList.getVisibility() == View.VISIBLE) {
                    if (direction == SwipyRefreshLayoutDirection.TOP) {
                        designListRequestModel = new GetTemplateListRequestModel();
                        designList = new ArrayList<>();
                        getDesignList(designListRequestModel, false);
                        isSearched = false;
                    }
                } else {
                    mSwipyRefreshLayout.setRefreshing(false);
                }
            }
        });
        // The adapters are rebuilt over the existing lists on every call, and this fragment is the
        // item-selected listener for all five spinners.
        spDesignOwnerAdapter = null;
        spDesignOwnerAdapter = new DesignOwnerSpinnerAdapter(getBaseActivity(), designOwnerList);
        sp_pad_design_owner.setAdapter(spDesignOwnerAdapter);
        sp_pad_design_owner.setOnItemSelectedListener(this);
        spDesignTypeAdapter = null;
        spDesignTypeAdapter = new DesignTypeSpinnerAdapter(getBaseActivity(), designTypeList);
        sp_pad_design_type.setAdapter(spDesignTypeAdapter);
        sp_pad_design_type.setOnItemSelectedListener(PadNewDesignMainFragmentCardView.this);
        spCityAdapter = null;
        spCityAdapter = new CityListSpinnerAdapter(getBaseActivity(), cities);
        sp_pad_select_city.setAdapter(spCityAdapter);
        sp_pad_select_city.setOnItemSelectedListener(this);
        sp_pad_select_suburbAdapter = null;
        sp_pad_select_suburbAdapter = new SuburbListSpinnerAdapter(getBaseActivity(), suburbs);
        sp_pad_select_suburb.setAdapter(sp_pad_select_suburbAdapter);
        sp_pad_select_suburb.setOnItemSelectedListener(PadNewDesignMainFragmentCardView.this);
        sp_pad_select_areaAdapter = null;
        sp_pad_select_areaAdapter = new AreaListSpinnerAdapter(getBaseActivity(), areas);
        sp_pad_select_area.setAdapter(sp_pad_select_areaAdapter);
        sp_pad_select_area.setOnItemSelectedListener(PadNewDesignMainFragmentCardView.this);
        // When isFragmentLoaded is set, the lists still hold earlier data. Listeners are detached
        // while notifying and reselecting, because a city selection would otherwise clear suburb
        // and area and start new requests. They are attached again at the end.
        if (isFragmentLoaded.get()) {
            isAppDataLoaded = true;
        } else {
            isAppDataLoaded = false;
        }
        if (isAppDataLoaded) {
            sp_pad_design_owner.setOnItemSelectedListener(null);
            spDesignOwnerAdapter.notifyDataSetChanged();
            sp_pad_design_type.setOnItemSelectedListener(null);
            spDesignTypeAdapter.notifyDataSetChanged();
            sp_pad_select_city.setOnItemSelectedListener(null);
            spCityAdapter.notifyDataSetChanged();
            sp_pad_select_suburb.setOnItemSelectedListener(null);
            sp_pad_select_suburbAdapter.notifyDataSetChanged();
            sp_pad_select_area.setOnItemSelectedListener(null);
            sp_pad_select_areaAdapter.notifyDataSetChanged();
            // A new results adapter is built over the retained designList, so the earlier results
            // reappear.
            designListAdap = new PADDesignListRecyclerAdapter(getBaseActivity(), designList, this);
            rvPadDesignList.setAdapter(designListAdap);
            if (designOwnerList != null && designOwnerList.size() > 0) {
                PadNewDesignMainFragmentCardView.dropdownSelector(sp_pad_design_owner, tv_select_design_owner, designOwnerList, getString(R.string.pad_title_dropdown_design_owner), getString(R.string.pad_no_design_owner_available));
                // dropdownSelector first resets the spinner to position 0. indexOf then finds the
                // remembered choice by equals; a result of -1 leaves the placeholder selected.
                int spDesignOwnerSPosition = designOwnerList.indexOf(selectedDesignOwner);
                if (spDesignOwnerSPosition != -1) {
                    sp_pad_design_owner.setSelection(spDesignOwnerSPosition, true);
                }
            }

            if (designTypeList != null && designTypeList.size() > 0) {
                PadNewDesignMainFragmentCardView.dropdownSelector(sp_pad_design_type, tv_select_design_type, designTypeList, getString(R.string.pad_title_dropdown_design_type), getString(R.string.pad_no_design_type_available));
                int spDesignTypeSPosition = designTypeList.indexOf(selectedDesignType);
                if (spDesignTypeSPosition != -1) {
                    sp_pad_design_type.setSelection(spDesignTypeSPosition, true);
                }
            }

            if (cities != null && cities.size() > 0) {
                PadNewDesignMainFragmentCardView.dropdownSelector(sp_pad_select_city, tv_select_city, cities, getString(R.string.pad_title_dropdown_select_city), getString(R.string.land_guide_no_city_found));
                int spCitySPosition = cities.indexOf(selectedCity);
                if (spCitySPosition != -1) {
                    sp_pad_select_city.setSelection(spCitySPosition, true);
                }
            }

            if (suburbs != null && suburbs.size() > 0) {
                PadNewDesignMainFragmentCardView.dropdownSelector(sp_pad_select_suburb, tv_select_suburb, suburbs, getString(R.string.pad_title_dropdown_select_suburb), getString(R.string.land_guide_no_suburb_found));
                int spSuburbSPosition = suburbs.indexOf(selectedSuburb);
                if (spSuburbSPosition != -1) {
                    sp_pad_select_suburb.setSelection(spSuburbSPosition, true);
                }
            }

            if (areas != null && areas.size() > 0) {
                PadNewDesignMainFragmentCardView.dropdownSelector(sp_pad_select_area, tv_select_area, areas, getString(R.string.pad_title_dropdown_select_area), getString(R.string.land_guide_no_area_found));
                int spAreaSPosition = areas.indexOf(selectedArea);
                if (spAreaSPosition != -1) {
                    sp_pad_select_area.setSelection(spAreaSPosition, true);
                }
            }
            isAppDataLoaded = false;

            sp_pad_design_owner.setOnItemSelectedListener(this);
            sp_pad_design_type.setOnItemSelectedListener(this);
            sp_pad_select_city.setOnItemSelectedListener(this);
            sp_pad_select_suburb.setOnItemSelectedListener(this);
            sp_pad_select_area.setOnItemSelectedListener(this);
        }
    }

    /**
     * Never returns null: an empty or null designList yields a new empty list; otherwise the live
     * list itself is returned.
     */
    public ArrayList<Design> getDesignArrayList() {
        if (designList != null && designList.size() > 0) {
            return designList;
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Routes by spinner ID. Owner, type and area store the item at position when its ID is
     * non-null, placeholders included. Example: choosing the city at position 3 resets suburb and
     * area to position 0, disables them, clears their selections, stores cities.get(3) and
     * requests its suburbs.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.sp_pad_design_owner:
                if (designOwnerList != null && designOwnerList.size() > 0) {
                    DesignOwner designOwner = designOwnerList.get(position);
                    if (designOwner.getDesignOwnerId() != null) {
                        selectedDesignOwner = designOwner;
                    }
                }
                break;
            case R.id.sp_pad_design_type:
                if (designTypeList != null && designTypeList.size() > 0) {
                    GetLandUsageModel designType = designTypeList.get(position);
                    if (designType.getLandUsageId() != null) {
                        selectedDesignType = designType;
                    }
                }
                break;
            case R.id.sp_pad_select_city:
                // A new city invalidates the lower levels. Suburb and area return to their
                // placeholders and stay disabled until their lists load, and choosing the "-1"
                // placeholder city sends no request at all.
                sp_pad_select_suburb.setSelection(0);
                sp_pad_select_area.setSelection(0);
                setSpinnerEnabled(sp_pad_select_suburb, false);
                setSpinnerEnabled(sp_pad_select_area, false);
                selectedSuburb = null;
                selectedArea = null;

                if (cities != null && cities.size() > 0) {
                    CityList city = cities.get(position);
                    if (city.getCityCode() != null) {
                        selectedCity = city;
                        if (!selectedCity.getCityCode().equalsIgnoreCase("-1"))
                            getSuburbList(city.getCityCode());
                    }
                }
                break;
            case R.id.sp_pad_select_suburb:
                // Same cascade one level down: the area spinner is reset and disabled, then areas
                // are requested for the selected city and the new suburb.
                sp_pad_select_area.setSelection(0);
                setSpinnerEnabled(sp_pad_select_area, false);
                selectedArea = null;

                if (suburbs != null && suburbs.size() > 0) {
                    SuburbList suburb = suburbs.get(position);
                    if (suburb.getSuburbCode() != null) {
                        selectedSuburb = suburb;
                        if (!selectedSuburb.getSuburbCode().equalsIgnoreCase("-1"))
                            getAreaList(selectedCity.getCityCode(), suburb.getSuburbCode());
                    }
                }
                break;
            case R.id.sp_pad_select_area:
                if (areas != null && areas.size() > 0) {
                    AreaList area = areas.get(position);
                    if (area.getAreaCode() != null) {
                        selectedArea = area;
                    }
                }
                break;
        }
    }

    /**
     * Shows the loader only when none is open, because this call usually follows another request
     * in the chain. If sending throws, the loader is hidden.
     */
    private BaseNetworkRequest getAreaList(String cityCode, String suburbCode) {
        GetAreaListRequestModel areaListModel = new GetAreaListRequestModel();
        areaListModel.setCurrentLanguage(SharkaController.getLangInteger());
        areaListModel.setSuburbCode(suburbCode);
        areaListModel.setCityCode(cityCode);

        Log4a.e("getAreaList ", areaListModel.toString());

        GetAreaListRequest request = new GetAreaListRequest(areaListModel);
        try {
            if (CommonActions.getProgressLoaderCount() == 0)
                CommonActions.showProgressLoader(getBaseActivity());
            NetworkManager.getInstance().executeRequest(request, this, NetworkRequestEnum.LAND_GUIDE_GET_AREA_LIST);
        } catch (Exception e) {
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }

        return request;
    }

    /**
     * Same loader rule as getAreaList; the reply is handled under LAND_GUIDE_GET_SUBURB_LIST.
     */
    private BaseNetworkRequest getSuburbList(String cityCode) {
        GetSuburbListRequestModel suburbListModel = new GetSuburbListRequestModel();
        suburbListModel.setCurrentLanguage(SharkaController.getLangInteger());
        suburbListModel.setCityCode(cityCode);

        Log4a.d("getSuburbList ", suburbListModel.toString());

        GetSuburbListRequest request = new GetSuburbListRequest(suburbListModel);
        try {
            if (CommonActions.getProgressLoaderCount() == 0)
                CommonActions.showProgressLoader(getBaseActivity());
            NetworkManager.getInstance().executeRequest(request, this, NetworkRequestEnum.LAND_GUIDE_GET_SUBURB_LIST);
        } catch (Exception e) {
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }

        return request;
    }

    /**
     * Replies that arrive after mainView is gone are dropped. Each failed list becomes a single
     * "-1" entry with a not-available label, and its spinner is disabled. The owner and type
     * failures still continue the chain so later filters load. Any exception inside is caught and
     * logged.
     */
    @Override
    public void responseWithError(Exception e, NetworkRequestEnum networkRequestType) {
        try {

            if (mainView == null) {
                return;
            }

            super.responseWithError(e, networkRequestType);

            switch (networkRequestType) {

                case GET_TEMPLATE_CATEGORY_LIST:
                    Log4a.d("GET_TEMPLATE_CATEGORY_LIST", e.toString());
                    designOwnerList.clear();
                    DesignOwner defaultDesignOwner = new DesignOwner();
                    defaultDesignOwner.setDesignOwnerId("-1");
                    defaultDesignOwner.setDesignOwnerName(getString(R.string.pad_no_design_owner_available));
                    designOwnerList.add(defaultDesignOwner);
                    spDesignOwnerAdapter.notifyDataSetChanged();
                    setSpinnerEnabled(sp_pad_design_owner, false);
                    //1st request is done, send 2nd request
                    getDesignTypeList();
                    break;
                case PROPERTY_NUMBERING_LAND_USAGE:
                    Log4a.d("GET_TEMPLATE_ITEM_LIST", e.toString());
                    designTypeList.clear();
                    GetLandUsageModel defaultDesignType = new GetLandUsageModel();
                    defaultDesignType.setLandUsageId("-1");
                    defaultDesignType.setLandUsageDescription(getString(R.string.pad_no_design_type_available));
                    defaultDesignType.setLandUsageDescriptionAR(getString(R.string.pad_no_design_type_available));
                    defaultDesignType.setActive("1");
                    designTypeList.add(defaultDesignType);
                    spDesignTypeAdapter.notifyDataSetChanged();
                    setSpinnerEnabled(sp_pad_design_type, false);
                    //2nd request is done, send 3rd request
                    getCityList();
                    break;
                case LAND_GUIDE_GET_CITY_LIST:
                    Log4a.d("LAND_GUIDE_GET_CITY_LIST", e.toString());
                    cities.clear();
                    CityList cityItem = new CityList();
                    cityItem.setCityCode("-1");
                    cityItem.setCityName(getString(R.string.land_guide_no_city_found));
                    cities.add(cityItem);
                    spCityAdapter.notifyDataSetChanged();
                    setSpinnerEnabled(sp_pad_select_city, false);
                    // Without cities, no suburb or area can be chosen either, so all three
                    // spinners are disabled and the chain stops here.
                    setSpinnerEnabled(sp_pad_select_suburb, false);
                    setSpinnerEnabled(sp_pad_select_area, false);
                    break;
                case LAND_GUIDE_GET_SUBURB_LIST:
                    Log4a.d("LAND_GUIDE_GET_SUBURB_LIST", e.toString());
                    suburbs.clear();
                    SuburbList suburbItem = new SuburbList();
                    suburbItem.setSuburbCode("-1");
                    suburbItem.setSuburbName(getString(R.string.land_guide_no_suburb_found));
                    suburbs.add(suburbItem);
                    sp_pad_select_suburbAdapter.notifyDataSetChanged();
                    setSpinnerEnabled(sp_pad_select_suburb, false);
                    setSpinnerEnabled(sp_pad_select_area, false);
                    // A failed suburb list still triggers an area request, using the selected
                    // city's code and an empty suburb code.
                    getAreaList(selectedCity.getCityCode(), "");
                    break;
                case LAND_GUIDE_GET_AREA_LIST:
                    Log4a.d("LAND_GUIDE_GET_AREA_LIST", e.toString());
                    areas.clear();
                    AreaList areaItem = new AreaList();
                    areaItem.setAreaCode("-1");
                    areaItem.setAreaName(getString(R.string.land_guide_no_area_found));
                    areas.add(areaItem);
                    sp_pad_select_areaAdapter.notifyDataSetChanged();
                    setSpinnerEnabled(sp_pad_select_area, false);
                    break;
                case GET_TEMPLATE_LIST:
                    // Stops the pull indicator. designList was emptied before sending, so this
                    // shows the empty text and opens the panel.
                    showRefreshLoader(false);
                    listVisibilityTest();

                    break;
            }

        } catch (Exception ex) {
            Log4a.printException(ex);
        }
    }

    /**
     * Empty results hide the list, show the no-data text and open the panel so the filters can be
     * changed. Non-empty results hide the text and close the panel. The panel is toggled only when
     * its state differs from the target.
     */
    private void listVisibilityTest() {
        if (designList.size() < 1) {
            rvPadDesignList.setVisibility(View.GONE);
            tv_no_data_found.setVisibility(View.VISIBLE);
            tv_no_data_found.setText(getString(R.string.no_data_found));
            if (!isSearchShown()) {
                expand();
                rlFilterBtn.setBackgroundResource(R.drawable.pad_filter_close);
                Log.d("isSearchShown", "true");
            }
        } else {
            rvPadDesignList.setVisibility(View.VISIBLE);
            tv_no_data_found.setVisibility(View.GONE);
            if (isSearchShown()) {
                collapse();
                rlFilterBtn.setBackgroundResource(R.drawable.pad_filter_open);
                Log.d("isSearchShown", "false");
            }
        }
    }

    /**
     * Same mainView guard and catch-all logging as the error path. Each list reply clears its
     * list. When the server returned items, the callback prepends a "-1" placeholder, appends the
     * items and enables the spinner. dropdownSelector then shows either the spinner or a
     * not-available label.
     */
    @Override
    public void successWithData(Object response, NetworkRequestEnum networkRequestType) {
        try {

            if (mainView == null) {
                return;
            }

            super.successWithData(response, networkRequestType);

            switch (networkRequestType) {

                case GET_TEMPLATE_CATEGORY_LIST:
                    GetTemplateCategoryListResponseModel getTemplateCategoryListResponseModel = GsonUtil.getObjectFromJsonObject(response, GetTemplateCategoryListResponseModel.class);
                    designOwnerList.clear();
                    Log4a.e("GET_TEMPLATE_CATEGORY_LIST", response.toString());
                    if (getTemplateCategoryListResponseModel.getTemplateCategories() != null && getTemplateCategoryListResponseModel.getTemplateCategories().size() > 0) {
                        DesignOwner allDesignOwners = new DesignOwner();
                        allDesignOwners.setDesignOwnerId("-1");
                        allDesignOwners.setDesignOwnerName(getString(R.string.pad_title_dropdown_design_owner));
                        designOwnerList.add(allDesignOwners);
                        designOwnerList.addAll(getTemplateCategoryListResponseModel.getTemplateCategories());
                        // The spinner is enabled only when items arrived. An empty reply leaves it
                        // as it was and relies on dropdownSelector to hide it behind the label.
                        setSpinnerEnabled(sp_pad_design_owner, true);
                    }
                    spDesignOwnerAdapter.notifyDataSetChanged();
                    PadNewDesignMainFragmentCardView.dropdownSelector(sp_pad_design_owner, tv_select_design_owner, designOwnerList, getString(R.string.pad_title_dropdown_design_owner), getString(R.string.pad_no_design_owner_available));
                    //1st request is done, send 2nd request
                    getDesignTypeList();
                    // Runs after the type request has been sent and picks the first real owner at
                    // position 1. The inner try keeps a failure here from reaching the outer
                    // catch.
                    try {
                        sp_pad_design_owner.setSelection(1);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    break;
                case PROPERTY_NUMBERING_LAND_USAGE:
                    GetLandUsageListModel getLandUsageListModel = GsonUtil.getObjectFromJsonObject(response, GetLandUsageListModel.class);
                    designTypeList.clear();
                    Log4a.e("GET_TEMPLATE_ITEM_LIST", response.toString());
                    if (getLandUsageListModel.getLandUsgaeList() != null && getLandUsageListModel.getLandUsgaeList().size() > 0) {
                        GetLandUsageModel allDesignTypes = new GetLandUsageModel();
                        allDesignTypes.setLandUsageId("-1");
                        allDesignTypes.setLandUsageDescription(getString(R.string.pad_title_dropdown_design_type));
                        allDesignTypes.setLandUsageDescriptionAR(getString(R.string.pad_title_dropdown_design_type));
                        allDesignTypes.setActive("1");
                        designTypeList.add(allDesignTypes);
                        // For a non-English app, the Arabic text is copied into the English
                        // description field, so anything reading getLandUsageDescription gets the
                        // current language.
                        if (!SharkaController.isLanguageEnglish()) {
                            for (int i = 0; i < getLandUsageListModel.getLandUsgaeList().size(); i++) {
                                GetLandUsageModel obj = getLandUsageListModel.getLandUsgaeList().get(i);
                                obj.setLandUsageDescription(obj.getLandUsageDescriptionAR());
                            }
                        }
                        designTypeList.addAll(getLandUsageListModel.getLandUsgaeList());
                        setSpinnerEnabled(sp_pad_design_type, true);
                    }
                    spDesignTypeAdapter.notifyDataSetChanged();
                    PadNewDesignMainFragmentCardView.dropdownSelector(sp_pad_design_type, tv_select_design_type, designTypeList, getString(R.string.pad_title_dropdown_design_type), getString(R.string.pad_no_design_type_available));
                    getCityList();
                    break;
                case LAND_GUIDE_GET_CITY_LIST:
                    GetCityListResponseModel getCityListResponseModel = GsonUtil.getObjectFromJsonObject(response, GetCityListResponseModel.class);
                    cities.clear();
                    Log4a.d("LAND_GUIDE_GET_CITY_LIST", response.toString());
                    if (getCityListResponseModel.getCityList() != null && getCityListResponseModel.getCityList().size() > 0) {
                        CityList allCities = new CityList();
                        allCities.setCityCode("-1");
                        // The city placeholder carries the optional-city label, the same text that
                        // dropdownSelector gets as its available hint.
                        allCities.setCityName(getString(R.string.land_guide_select_city_optional));
                        cities.add(allCities);
                        cities.addAll(getCityListResponseModel.getCityList());
                    }
                    spCityAdapter.notifyDataSetChanged();
                    PadNewDesignMainFragmentCardView.dropdownSelector(sp_pad_select_city, tv_select_city, cities, getString(R.string.land_guide_select_city_optional), getString(R.string.land_guide_no_city_found));
                    try {
                        // Position 1 is the first real city after the placeholder. The steps below
                        // repeat the city branch of onItemSelected for cities.get(1), so suburbs
                        // are requested directly here. With an empty list, get(1) throws and the
                        // catch ends this step.
                        sp_pad_select_city.setSelection(1);

                        sp_pad_select_suburb.setSelection(0);
                        sp_pad_select_area.setSelection(0);
                        setSpinnerEnabled(sp_pad_select_suburb, false);
                        setSpinnerEnabled(sp_pad_select_area, false);
                        selectedSuburb = null;
                        selectedArea = null;

                        if (cities != null && cities.size() > 0) {
                            CityList city = cities.get(1);
                            if (city.getCityCode() != null) {
                                selectedCity = city;
                                if (!selectedCity.getCityCode().equalsIgnoreCase("-1"))
                                    getSuburbList(city.getCityCode());
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    break;
                case LAND_GUIDE_GET_SUBURB_LIST:
                    GetSuburbListResponseModel getSuburbListResponseModel = GsonUtil.getObjectFromJsonObject(response, GetSuburbListResponseModel.class);
                    suburbs.clear();
                    Log4a.d("LAND_GUIDE_GET_SUBURB_LIST", response.toString());
                    if (getSuburbListResponseModel.getSuburbList() != null && getSuburbListResponseModel.getSuburbList().size() > 0) {
                        SuburbList allSuburbs = new SuburbList();
                        allSuburbs.setSuburbCode("-1");
                        allSuburbs.setSuburbName(getString(R.string.land_guide_select_suburb));
                        suburbs.add(allSuburbs);
                        suburbs.addAll(getSuburbListResponseModel.getSuburbList());
                        setSpinnerEnabled(sp_pad_select_suburb, true);
                    }
                    sp_pad_select_suburbAdapter.notifyDataSetChanged();
                    PadNewDesignMainFragmentCardView.dropdownSelector(sp_pad_select_suburb, tv_select_suburb, suburbs, getString(R.string.pad_title_dropdown_select_suburb), getString(R.string.land_guide_no_suburb_found));
                    // Areas are then requested with the city code and an empty suburb code, before
                    // any suburb is picked.
                    getAreaList(selectedCity.getCityCode(), "");
                    break;
                case LAND_GUIDE_GET_AREA_LIST:
                    GetAreaListResponseModel getAreaListResponseModel = GsonUtil.getObjectFromJsonObject(response, GetAreaListResponseModel.class);
                    areas.clear();
                    Log4a.e("LAND_GUIDE_GET_AREA_LIST", response.toString());
                    if (getAreaListResponseModel.getAreaList() != null && getAreaListResponseModel.getAreaList().size() > 0) {
                        AreaList allAreas = new AreaList();
                        allAreas.setAreaCode("-1");
                        allAreas.setAreaName(getString(R.string.land_guide_select_area_optional));
                        areas.add(allAreas);
                        areas.addAll(getAreaListResponseModel.getAreaList());
                        setSpinnerEnabled(sp_pad_select_area, true);
                    }
                    sp_pad_select_areaAdapter.notifyDataSetChanged();
                    PadNewDesignMainFragmentCardView.dropdownSelector(sp_pad_select_area, tv_select_area, areas, getString(R.string.land_guide_select_area_optional), getString(R.string.land_guide_no_area_found));
                    break;
                case GET_TEMPLATE_LIST:
                    GetTemplateListResponseModel getTemplateListResponseModel = GsonUtil.getObjectFromJsonObject(response, GetTemplateListResponseModel.class);
                    // Only a non-empty reply replaces the results. An empty one leaves designList
                    // as it was, which after a search or refresh is the new empty list. The
                    // adapter is always rebuilt, and the old one is detached first when one is
                    // set.
                    if (getTemplateListResponseModel.getList() != null && getTemplateListResponseModel.getList().size() > 0) {
                        if (designList != null) designList.clear();
                        designList.addAll(getTemplateListResponseModel.getList());
                        if (rvPadDesignList.getAdapter() == null) {
                            designListAdap = new PADDesignListRecyclerAdapter(getBaseActivity(), designList, this);
                            rvPadDesignList.setAdapter(designListAdap);
                        } else {
                            rvPadDesignList.setAdapter(null);
                            designListAdap = new PADDesignListRecyclerAdapter(getBaseActivity(), designList, this);
                            rvPadDesignList.setAdapter(designListAdap);
                            designListAdap.notifyDataSetChanged();
                        }
                    }
                    // Runs for empty replies as well, so the pull indicator always stops and the
                    // visibility is updated.
                    showRefreshLoader(false);
                    listVisibilityTest();
                    break;
                default:
                    break;
            }

        } catch (Exception e) {
            Log4a.printException(e);

        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Shows a filled spinner, or a not-available label in its place. With non-empty data, the
     * parent gets the dropdown background and the label is hidden but given hintAvailable; the
     * spinner is shown, enabled and reset to position 0. Null or empty data, or any exception,
     * gives the disabled background, a visible label with hintNotAvailable and a hidden, disabled
     * spinner.
     */
    public static void dropdownSelector(Spinner spinner, TextView textView, ArrayList dataArray, String hintAvailable, String hintNotAvailable) {
        try {
            if (dataArray != null && dataArray.size() > 0) {
                ((RelativeLayout) spinner.getParent()).setBackground(spinner.getResources().getDrawable(
                        R.drawable.dropdown_bg));
                textView.setVisibility(View.GONE);
                spinner.setVisibility(View.VISIBLE);
                textView.setText(hintAvailable);
                spinner.setEnabled(true);
                spinner.setSelection(0);
            } else {
                ((RelativeLayout) spinner.getParent())
                        .setBackground(spinner.getResources().getDrawable(
                                R.drawable.edittext_round_disable_bg));
                textView.setVisibility(View.VISIBLE);
                spinner.setVisibility(View.GONE);
                textView.setText(hintNotAvailable);
                spinner.setEnabled(false);
            }
        } catch (Exception ex) {
            ((RelativeLayout) spinner.getParent())
                    .setBackground(spinner.getResources().getDrawable(
                            R.drawable.edittext_round_disable_bg));
            textView.setVisibility(View.VISIBLE);
            spinner.setVisibility(View.GONE);
            textView.setText(hintNotAvailable);
            spinner.setEnabled(false);
        }
    }

    /**
     * City, suburb and area must be past position 0, which holds the placeholder, and the area
     * size must not be empty by CommonObjects.testEmpty. Owner and type are optional. The first
     * failing rule shows its toast and returns false.
     */
    private boolean checkValidation() {
        if (sp_pad_select_city.getSelectedItemPosition() == 0) {
            ToastUtils.showToast(getContext(), R.string.Investment_please_contract_appinfo_contractcity_error);
            return false;
        } else if (sp_pad_select_suburb.getSelectedItemPosition() == 0) {
            ToastUtils.showToast(getContext(), R.string.Investment_please_contract_appinfo_contractsuburb_error);
            return false;
        } else if (sp_pad_select_area.getSelectedItemPosition() == 0) {
            ToastUtils.showToast(getContext(), R.string.land_guide_select_area_valid);
            return false;
        } else if (CommonObjects.testEmpty(et_pad_area_size.getText().toString())) {
            ToastUtils.showToast(getContext(), R.string.lbl_investment_applicant_areasize_error);
            return false;
        }
        return true;
    }

    /**
     * Animates the panel from its current height down to 0. If the panel is already GONE, its
     * height is 0 and the animation has nothing to shrink.
     */
    private void collapse() {
        int initialHeight = llSearchForm.getHeight();

        ValueAnimator valueAnimator = slideAnimator(initialHeight, 0);
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                //at the end of the animation set View to GONE
                llSearchForm.setVisibility(View.GONE);
                // isShown is false now that the panel is GONE, so the flag turns false only here,
                // at the end of the collapse.
                setSearchShown(llSearchForm.isShown());
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        valueAnimator.start();
    }

    /**
     * Makes the panel visible, measures its natural height and animates the height from 0 up to
     * that value.
     */
    private void expand() {
        //set Visible
        llSearchForm.setVisibility(View.VISIBLE);

        // UNSPECIFIED specs let the panel report its full natural height, which becomes the
        // animation's end value. Example: a measured height of 600 animates the height from 0 to
        // 600 pixels, and it then stays at that fixed value instead of wrapping content.
        final int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        final int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        llSearchForm.measure(widthSpec, heightSpec);

        ValueAnimator mAnimator = slideAnimator(0, llSearchForm.getMeasuredHeight());
        mAnimator.start();
        // Set right away, not after the animation. isShown is true only when the panel and all its
        // ancestors are visible and attached.
        setSearchShown(llSearchForm.isShown());
    }


    private ValueAnimator slideAnimator(int start, int end) {

        // Each frame writes the animated integer straight into the panel's layout height, in
        // pixels.
        ValueAnimator animator = ValueAnimator.ofInt(start, end);

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                //Update Height
                int value = (Integer) valueAnimator.getAnimatedValue();
                // After a payment the back stack is popped, which rebuilds this screen only for the
                // done screen to replace it: its panel is gone before the animation ends.
                if (llSearchForm == null) {
                    return;
                }

                ViewGroup.LayoutParams layoutParams = llSearchForm.getLayoutParams();
                layoutParams.height = value;
                llSearchForm.setLayoutParams(layoutParams);
            }
        });
        return animator;
    }

    /**
     * Reset returns all five spinners to their placeholders, clears the area size and starts a
     * blank filter model; the current results stay. Search validates, copies the selections with
     * the same "-1" to "" mapping as the add button, empties the results and sends the request
     * with the loader.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_pad_reset:
                designListRequestModel = new GetTemplateListRequestModel();
                sp_pad_design_owner.setSelection(0);
                sp_pad_design_type.setSelection(0);
                sp_pad_select_city.setSelection(0);
                sp_pad_select_suburb.setSelection(0);
                sp_pad_select_area.setSelection(0);
                et_pad_area_size.setText("");
                isSearched = false;
                break;
            case R.id.bt_pad_search:
                if (checkValidation()) {
                    if (selectedDesignOwner != null && !selectedDesignOwner.getDesignOwnerId().equals("-1")) {
                        designListRequestModel.setDesignOwnerType(selectedDesignOwner.getDesignOwnerId());
                    } else {
                        designListRequestModel.setDesignOwnerType("");
                    }
                    if (selectedDesignType != null && !selectedDesignType.getLandUsageId().equals("-1")) {
                        designListRequestModel.setLandUsageType(selectedDesignType.getLandUsageId());
                    } else {
                        designListRequestModel.setLandUsageType("");
                    }
                    if (selectedCity != null && !selectedCity.getCityCode().equals("-1")) {
                        designListRequestModel.setCityCode(selectedCity.getCityCode());
                    } else {
                        designListRequestModel.setCityCode("");
                    }
                    if (selectedSuburb != null && !selectedSuburb.getSuburbCode().equals("-1")) {
                        designListRequestModel.setSuburbCode(selectedSuburb.getSuburbCode());
                    } else {
                        designListRequestModel.setSuburbCode("");
                    }
                    if (selectedArea != null && !selectedArea.getAreaCode().equals("-1")) {
                        designListRequestModel.setAreaCode(selectedArea.getAreaCode());
                    } else {
                        designListRequestModel.setAreaCode("");
                    }
                    designListRequestModel.setAreaSize(et_pad_area_size.getText().toString());

                    designList = new ArrayList<>();
                    getDesignList(designListRequestModel, true);
                    // designList was just emptied, so this shows the no-data text and opens the
                    // panel until the reply fills it.
                    listVisibilityTest();

                    designListRequestModelString = new Gson().toJson(designListRequestModel);
                    setDesignListRequestModel(designListRequestModel);
                    isSearched = true;
                    break;
                }
                // Reached only when validation failed, because a valid search leaves the case
                // earlier.
                isSearched = false;
                break;
            default:
                break;
        }
    }

    public boolean isSearchShown() {
        return isSearchShown;
    }

    public void setSearchShown(boolean isSearchShown) {
        this.isSearchShown = isSearchShown;
    }

    /**
     * The null check covers replies that arrive after the view fields were cleared.
     */
    private void showRefreshLoader(boolean enable) {
        if (mSwipyRefreshLayout != null) {
            mSwipyRefreshLayout.setRefreshing(enable);
        }
    }

}
