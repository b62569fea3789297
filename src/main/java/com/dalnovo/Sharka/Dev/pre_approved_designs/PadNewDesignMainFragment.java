/*
 * Shows a filter form of five dropdowns and an area-size field, fills the dropdowns through a
 * chain of network requests, and lists the designs a search returns in a two-column grid. Each
 * handler in successWithData or responseWithError starts the next request in order: owners, types,
 * cities, the suburbs of the chosen city, then areas. A city error ends the chain. A filled
 * dropdown list starts with a "-1" placeholder, which onItemSelected keeps as a selection and
 * onClick turns into an empty filter. The selected fields, the five lists and
 * designListRequestModel are shared by the listeners, the response handlers and the restore step
 * in initListenerOrAdapter.
 */
package com.dalnovo.Sharka.Dev.pre_approved_designs;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.InjectView;

import com.google.gson.Gson;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ValueAnimator;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SharkaController;
import com.dalnovo.Sharka.base.BaseFragment;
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

import java.util.ArrayList;

/**
 * The fragment is the click listener of the search and reset buttons, the item-selected listener
 * of all five spinners, and the listener passed to NetworkManager. onClick and onItemSelected
 * therefore branch on the view id, and the response handlers branch on NetworkRequestEnum.
 */
public class PadNewDesignMainFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    //region Variable
    @InjectView(R.id.pad_llSearchForm)
    LinearLayout llSearchForm;
    /**
     * Toggle for the search form. Its background switches between pad_filter_open and
     * pad_filter_close to match the state the form is moving to.
     */
    @InjectView(R.id.pad_rlFilterBtn)
    RelativeLayout rlFilterBtn;


    /**
     * Each dropdown is a TextView and Spinner pair: dropdownSelector shows the TextView with
     * placeholder text when the list is empty, and the Spinner otherwise. The Spinner's parent
     * must be a RelativeLayout, because setSpinnerEnabled and dropdownSelector both cast it to
     * one.
     */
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

    /**
     * Free-text area size. checkValidation requires it to be filled in, and onClick copies it into
     * the request as typed, without parsing.
     */
    @InjectView(R.id.et_pad_area_size)
    EditText et_pad_area_size;
    public EditText getEt_pad_area_size() {
        return et_pad_area_size;
    }

    @InjectView(R.id.bt_pad_search)
    ImageButton btnPADSearch;


    /**
     * Result grid, bound to the layout id gv_pad_design_list and laid out by sglManager, which
     * initViews creates.
     */
    @InjectView(R.id.gv_pad_design_list)
    RecyclerView rvPadDesignList;
    StaggeredGridLayoutManager sglManager;

    /**
     * Pull-to-refresh wrapper. A TOP pull resets the filters and reloads; showRefreshLoader(false)
     * stops its indicator when a design-list response or error arrives.
     */
    @InjectView(R.id.swipyrefreshlayout)
    SwipyRefreshLayout mSwipyRefreshLayout;

    /**
     * Shared message view. It first shows a prompt to fill in the filters, then "no data found"
     * whenever listVisibilityTest sees an empty designList.
     */
    @InjectView(R.id.tv_no_data_found)
    TextView tv_no_data_found;


    @InjectView(R.id.bt_pad_reset)
    ImageButton bt_pad_reset;

    /**
     * Holds the last item chosen in each dropdown, taken directly from its list by onItemSelected,
     * so it may be a "-1" placeholder. selectedSuburb and selectedArea are reset to null whenever
     * a dropdown above them changes. The restore step in initListenerOrAdapter finds these same
     * instances again with indexOf.
     */
    private DesignOwner selectedDesignOwner;
    private GetLandUsageModel selectedDesignType;
    private CityList selectedCity;
    private SuburbList selectedSuburb;
    private AreaList selectedArea;

    /**
     * Read-only access to the current choices, for code that holds a reference to this fragment.
     */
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
     * True while the search form counts as open. expand sets it as soon as the form is made
     * visible; collapse sets it only when its animation ends.
     */
    private boolean isSearchShown = false;
    private String app_language;
    /**
     * Copied from isFragmentLoaded at the start of the restore step in initListenerOrAdapter and
     * set back to false at its end.
     */
    boolean isAppDataLoaded = false;


    /**
     * Backing lists of the five spinner adapters. They are only cleared and refilled in place,
     * never reassigned, so each list object an adapter was built with stays the one that
     * notifyDataSetChanged reports on.
     */
    private ArrayList<DesignOwner> designOwnerList = new ArrayList<DesignOwner>();
    DesignOwnerSpinnerAdapter spDesignOwnerAdapter = null;
    private ArrayList<GetLandUsageModel> designTypeList = new ArrayList<GetLandUsageModel>();
    DesignTypeSpinnerAdapter spDesignTypeAdapter = null;
    private ArrayList<CityList> cities = new ArrayList<CityList>();
    CityListSpinnerAdapter spCityAdapter = null;
    private ArrayList<SuburbList> suburbs = new ArrayList<SuburbList>();
    SuburbListSpinnerAdapter sp_pad_select_suburbAdapter = null;
    private ArrayList<AreaList> areas = new ArrayList<AreaList>();
    AreaListSpinnerAdapter sp_pad_select_areaAdapter = null;
    /**
     * Designs shown in the grid. Unlike the spinner lists, it is replaced by a new ArrayList on
     * every search and every TOP refresh. The GET_TEMPLATE_LIST success branch then builds a new
     * adapter over whatever list it refers to.
     */
    ArrayList<Design> designList = new ArrayList<>();


    PadDesignListAdapter designListAdap;
    /**
     * Filter values of the current search. initViews, a TOP refresh and the reset button replace
     * it with an empty model; onClick fills it from the selections before sending it.
     */
    GetTemplateListRequestModel designListRequestModel = new GetTemplateListRequestModel();

    public GetTemplateListRequestModel getDesignListRequestModel() {
        return designListRequestModel;
    }

    public void setDesignListRequestModel(GetTemplateListRequestModel designListRequestModel) {
        this.designListRequestModel = designListRequestModel;
    }

    /**
     * isSearched is true after a search that passed checkValidation, and false after a failed
     * validation or a reset. designListRequestModelString holds the Gson JSON of the model that
     * the last search sent.
     */
    public boolean isSearched = false;
    public String designListRequestModelString="";

    //endregion

    public PadNewDesignMainFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with no parent, so the layout root's own layout params are not resolved against
        // container. setupFragment comes from BaseFragment and runs after mainView and ca are both
        // set.
        this.mainView = inflater.inflate(R.layout.fragment_pad_main, null);
        ca = new CommonActions(getActivity());
        setupFragment();
        return mainView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Assumes the host is a PADesignsActivity; any other host activity makes this cast throw
        // ClassCastException.
        PADesignsActivity activity = (PADesignsActivity) getActivity();

        activity.showConsultantButton(false);

        activity.setCustomActionBarTitle(getString(R.string.title_pre_approved_designs));

    }

    @Override
    public void initViews() {
        super.initViews();

        // The form's open or closed state is rebuilt from isSearchShown, so a recreated view shows
        // the form and the button background as they were last recorded.
        if (isSearchShown()) {
            llSearchForm.setVisibility(View.VISIBLE);
            rlFilterBtn.setBackgroundResource(R.drawable.pad_filter_close);
        } else {
            llSearchForm.setVisibility(View.GONE);
            rlFilterBtn.setBackgroundResource(R.drawable.pad_filter_open);
        }

        // Two columns, scrolling vertically; items of different heights are packed column by
        // column.
        sglManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rvPadDesignList.setLayoutManager(sglManager);

        // The same R.dimen.two value, truncated to whole pixels, is passed for all four margins.
        rvPadDesignList.addItemDecoration(new MarginDecorationRecyclerView(getBaseActivity(),
                (int) getResources().getDimension(R.dimen.two),
                (int) getResources().getDimension(R.dimen.two),
                (int) getResources().getDimension(R.dimen.two),
                (int) getResources().getDimension(R.dimen.two)));

        // Touching a spinner hides the soft keyboard that the area-size field may have opened.
        // Returning false lets the Spinner still handle the touch and open its dropdown. The same
        // listener is repeated for each of the five spinners below.
        sp_pad_design_owner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager imm = (InputMethodManager) getBaseActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mainView.getWindowToken(), 0);
                return false;
            }
        });

        sp_pad_design_type.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager imm = (InputMethodManager) getBaseActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mainView.getWindowToken(), 0);
                return false;
            }
        });

        sp_pad_select_city.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager imm = (InputMethodManager) getBaseActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mainView.getWindowToken(), 0);
                return false;
            }
        });

        sp_pad_select_suburb.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager imm = (InputMethodManager) getBaseActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mainView.getWindowToken(), 0);
                return false;
            }
        });

        sp_pad_select_area.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager imm = (InputMethodManager) getBaseActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mainView.getWindowToken(), 0);
                return false;
            }
        });

        sp_pad_design_owner.invalidate();
        sp_pad_design_type.invalidate();
        sp_pad_select_city.invalidate();
        sp_pad_select_suburb.invalidate();
        sp_pad_select_area.invalidate();

        // Each newly built view starts with an empty filter model, so values from an earlier
        // search are not reused.
        designListRequestModel = new GetTemplateListRequestModel();
    }

    /**
     * Besides enabling or disabling the spinner, this sets the alpha of its RelativeLayout parent:
     * 1.0 when enabled and 0.4 when disabled. For example, setSpinnerEnabled(sp_pad_select_area,
     * false) leaves the area box faded until an area list arrives. The parent must be a
     * RelativeLayout, or the cast throws.
     */
    private void setSpinnerEnabled(View view,boolean isenabled) {
        view.setEnabled(isenabled);
        ((RelativeLayout)view.getParent()).setAlpha(isenabled ? 1.0f : .4f);
    }

    @Override
    public void initObjects() {
        super.initObjects();
        // Empties the five spinner lists and designList; after this, only the response handlers
        // add entries to them.
        app_language = LocaleSinglton.getInstance(SharkaController.getInstance().getApplicationContext()).getLanguage();
        designOwnerList.clear();
        designTypeList.clear();
        cities.clear();
        suburbs.clear();
        areas.clear();
        designList.clear();
    }

    @Override
    public void initNetworkCalls() {
        super.initNetworkCalls();

        // Only the design-owner request starts here; each later dropdown is loaded by the response
        // handler of the one before it. The form is opened at once and tv_no_data_found shows the
        // filter prompt, since no results exist yet.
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
     * showProgress decides whether CommonActions.showProgressLoader is called. A TOP refresh
     * passes false while its pull indicator is showing; a search passes true. If executeRequest
     * throws, the loader is hidden only when this call showed it, and the exception's cause is
     * logged if it has one. The built request is returned whether or not it was sent.
     */
    private BaseNetworkRequest getDesignList(GetTemplateListRequestModel designListRequestModel, boolean showProgress) {

        Log4a.d("getDesignList ", designListRequestModel.toString());

        GetTemplateListRequest getTemplateListRequest = new GetTemplateListRequest(designListRequestModel);

        try {
            if (showProgress)
                CommonActions.showProgressLoader(getBaseActivity());
            NetworkManager.getInstance().executeRequest(getTemplateListRequest, this, NetworkRequestEnum.GET_TEMPLATE_LIST);
        } catch (Exception e) {
            if (showProgress)
                CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }

        return getTemplateListRequest;
    }

    /**
     * First link of the dropdown chain. Its response, success or error, triggers
     * getDesignTypeList. The request model carries only the language value from
     * SharkaController.getLangInteger().
     */
    private BaseNetworkRequest getDesignOwnerList() {

        GetTemplateCategoryListRequestModel getTemplateCategoryListRequestModel = new GetTemplateCategoryListRequestModel();
        getTemplateCategoryListRequestModel.setCurrentLanguage(SharkaController.getLangInteger());

        Log4a.d("getDesignOwnerList ", getTemplateCategoryListRequestModel.toString());

        GetTemplateCategoryListRequest getTemplateCategoryListRequest = new GetTemplateCategoryListRequest(getTemplateCategoryListRequestModel);

        try {
            CommonActions.showProgressLoader(getBaseActivity());
            NetworkManager.getInstance().executeRequest(getTemplateCategoryListRequest, this, NetworkRequestEnum.GET_TEMPLATE_CATEGORY_LIST);
        } catch (Exception e) {
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }

        return getTemplateCategoryListRequest;
    }

    /**
     * The ID is fixed, so every call asks for the same list. The response arrives as
     * PROPERTY_NUMBERING_LAND_USAGE, fills the design-type dropdown and then triggers getCityList.
     */
    private BaseNetworkRequest getDesignTypeList() {

        GetLandUsageRequestModel landUsageListRequestModel = new GetLandUsageRequestModel();
        landUsageListRequestModel.setCurrentLanguage(SharkaController.getLangInteger());
        landUsageListRequestModel.setID("103");

        Log4a.d("getDesignTypeList ", landUsageListRequestModel.toString());

        GetLandUsageRequest getLandUsageRequest = new GetLandUsageRequest(landUsageListRequestModel);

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
     * Last request of the start-up chain. On success its handler selects the first real city and
     * so starts the suburb request; on error all three location dropdowns are disabled and no
     * further request is made.
     */
    private BaseNetworkRequest getCityList() {
        GetCityListRequestModel getCityListRequestModel = new GetCityListRequestModel();
        getCityListRequestModel.setCurrentLanguage(SharkaController.getLangInteger());
        Log4a.d("getCityList ", getCityListRequestModel.toString());
        GetCityListRequest getCityListRequest = new GetCityListRequest(getCityListRequestModel);
        try {
            CommonActions.showProgressLoader(getBaseActivity());
            NetworkManager.getInstance().executeRequest(getCityListRequest, this, NetworkRequestEnum.LAND_GUIDE_GET_CITY_LIST);
        } catch (Exception e) {
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }
        return getCityListRequest;
    }


    @Override
    public void initListenerOrAdapter() {
        super.initListenerOrAdapter();
        // The grid adapter is built over designList as it is now. Each non-empty GET_TEMPLATE_LIST
        // response later installs a new adapter.
        designListAdap = new PadDesignListAdapter(getBaseActivity(), designList,this);
        rvPadDesignList.setAdapter(designListAdap);
        btnPADSearch.setOnClickListener(this);
        bt_pad_reset.setOnClickListener(this);
        // Chooses collapse or expand from the isSearchShown flag rather than from the view, then
        // sets the button background to match the state the form is moving to.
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

        mSwipyRefreshLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(final SwipyRefreshLayoutDirection direction) {

                // When results are hidden, any pull only stops the indicator. A TOP pull while
                // results are visible restores the default filters and reloads: owner and city at
                // index 1, the first real entries after the placeholders; type, suburb and area at
                // their placeholders; and an empty area size.
                if (rvPadDesignList.getVisibility() == View.VISIBLE) {
                    if (direction == SwipyRefreshLayoutDirection.TOP) {

                        sp_pad_design_owner.setSelection(1);
                        sp_pad_design_type.setSelection(0);
                        sp_pad_select_city.setSelection(1);
                        // Guarded on its own, so a failure when selecting the suburb does not stop
                        // the area reset or the reload.
                        try{
                            sp_pad_select_suburb.setSelection(0);
                        }catch (Exception e){
                        }
                        sp_pad_select_area.setSelection(0);
                        et_pad_area_size.setText("");

                        // The reload sends an empty model, not one built from the dropdowns just
                        // reset, and designList starts as a new empty list for the response to
                        // fill.
                        designListRequestModel = new GetTemplateListRequestModel();
                        designList = new ArrayList<>();
                        getDesignList(designListRequestModel,false);

                    }
                } else {
                    mSwipyRefreshLayout.setRefreshing(false);
                }
            }
        });


        //region SPINNER ADAPTER LISTENER

        //region DesignOwner Spinner Adapter
        spDesignOwnerAdapter = null;
        // Each spinner gets a new adapter over its long-lived list, with this fragment as its
        // selection listener; the same pattern repeats for the other four spinners.
        spDesignOwnerAdapter = new DesignOwnerSpinnerAdapter(getBaseActivity(), designOwnerList);
        sp_pad_design_owner.setAdapter(spDesignOwnerAdapter);
        sp_pad_design_owner.setOnItemSelectedListener(this);
        //endregion


        //region DesignType Spinner Adapter
        spDesignTypeAdapter = null;
        spDesignTypeAdapter = new DesignTypeSpinnerAdapter(getBaseActivity(), designTypeList);
        sp_pad_design_type.setAdapter(spDesignTypeAdapter);
        sp_pad_design_type.setOnItemSelectedListener(this);
        //endregion

        //region City Spinner Adapter
        spCityAdapter = null;
        spCityAdapter = new CityListSpinnerAdapter(getBaseActivity(), cities);
        sp_pad_select_city.setAdapter(spCityAdapter);
        sp_pad_select_city.setOnItemSelectedListener(this);
        //endregion

        //region Suburb Spinner Adapter
        sp_pad_select_suburbAdapter = null;
        sp_pad_select_suburbAdapter = new SuburbListSpinnerAdapter(getBaseActivity(), suburbs);
        sp_pad_select_suburb.setAdapter(sp_pad_select_suburbAdapter);
        sp_pad_select_suburb.setOnItemSelectedListener(this);
        //endregion

        //region Area Spinner Adapter
        sp_pad_select_areaAdapter = null;
        sp_pad_select_areaAdapter = new AreaListSpinnerAdapter(getBaseActivity(), areas);
        sp_pad_select_area.setAdapter(sp_pad_select_areaAdapter);
        sp_pad_select_area.setOnItemSelectedListener(this);
        //endregion

        if (isFragmentLoaded.get()) {
            // isFragmentLoaded comes from BaseFragment. When it is set, the lists and selected
            // items still held in this fragment are put back into the new spinners below.
            isAppDataLoaded = true;
        } else {
            isAppDataLoaded = false;
        }

        if (isAppDataLoaded) {

            // Listeners are detached first. Otherwise notifyDataSetChanged and setSelection would
            // reach onItemSelected, which resets suburb and area and sends new suburb and area
            // requests.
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

            // dropdownSelector resets the spinner to position 0, so the saved choice must be
            // selected after it. indexOf returns -1 when the saved item is not in the list, and
            // the spinner then stays on its placeholder. The same step follows for the other four
            // dropdowns.
            if (designOwnerList != null && designOwnerList.size() > 0) {
                dropdownSelector(sp_pad_design_owner, tv_select_design_owner, designOwnerList, getString(R.string.pad_title_dropdown_design_owner), getString(R.string.pad_no_design_owner_available));
                int selectedDesignOwnerPosition = designOwnerList.indexOf(selectedDesignOwner);
                if (selectedDesignOwnerPosition != -1) {
                    sp_pad_design_owner.setSelection(selectedDesignOwnerPosition, true);
                }
            }

            if (designTypeList != null && designTypeList.size() > 0) {
                dropdownSelector(sp_pad_design_type, tv_select_design_type, designTypeList, getString(R.string.pad_title_dropdown_design_type), getString(R.string.pad_no_design_type_available));
                int selectedDesignTypePosition = designTypeList.indexOf(selectedDesignType);
                if (selectedDesignTypePosition != -1) {
                    sp_pad_design_type.setSelection(selectedDesignTypePosition, true);
                }
            }

            if (cities != null && cities.size() > 0) {
                dropdownSelector(sp_pad_select_city, tv_select_city, cities, getString(R.string.pad_title_dropdown_select_city), getString(R.string.land_guide_no_city_found));
                int selectedCityPosition = cities.indexOf(selectedCity);
                if (selectedCityPosition != -1) {
                    sp_pad_select_city.setSelection(selectedCityPosition, true);
                }
            }

            if (suburbs != null && suburbs.size() > 0) {
                dropdownSelector(sp_pad_select_suburb, tv_select_suburb, suburbs, getString(R.string.pad_title_dropdown_select_suburb), getString(R.string.land_guide_no_suburb_found));
                int selectedSuburbPosition = suburbs.indexOf(selectedSuburb);
                if (selectedSuburbPosition != -1) {
                    sp_pad_select_suburb.setSelection(selectedSuburbPosition, true);
                }
            }

            if (areas != null && areas.size() > 0) {
                dropdownSelector(sp_pad_select_area, tv_select_area, areas, getString(R.string.pad_title_dropdown_select_area), getString(R.string.land_guide_no_area_found));
                int selectedAreaPosition = areas.indexOf(selectedArea);
                if (selectedAreaPosition != -1) {
                    sp_pad_select_area.setSelection(selectedAreaPosition, true);
                }
            }

            isAppDataLoaded = false;

            // Listeners are reattached only after every saved position is set, so none of the
            // restored selections starts a request.
            sp_pad_design_owner.setOnItemSelectedListener(this);
            sp_pad_design_type.setOnItemSelectedListener(this);
            sp_pad_select_city.setOnItemSelectedListener(this);
            sp_pad_select_suburb.setOnItemSelectedListener(this);
            sp_pad_select_area.setOnItemSelectedListener(this);

        }

        //endregion
    }


    /**
     * Runs for user choices and also for setSelection calls that change the position while this
     * fragment is the listener. Owner and type accept any item with a non-null id, including the
     * "-1" placeholder, which onClick later sends as an empty filter.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.sp_pad_design_owner: {
                if (designOwnerList != null && designOwnerList.size() > 0) {
                    DesignOwner selectedItem = designOwnerList.get(position);
                    if (selectedItem.getDesignOwnerId() != null){
                        selectedDesignOwner = selectedItem;
                    }
                }
            }
            break;

            case R.id.sp_pad_design_type: {
                if (designTypeList != null && designTypeList.size() > 0) {
                    GetLandUsageModel selectedItem = designTypeList.get(position);
                    if (selectedItem.getLandUsageId() != null){
                        selectedDesignType = selectedItem;
                    }
                }
            }
            break;

            case R.id.sp_pad_select_city: {
                // Changing the city invalidates suburb and area: both go back to position 0, are
                // disabled, and lose their selection before the new city is read. Example: picking
                // position 2 stores cities.get(2) and requests its suburbs, while position 0
                // stores the "-1" placeholder and sends no request, so suburb and area stay
                // disabled.
                sp_pad_select_suburb.setSelection(0);
                sp_pad_select_area.setSelection(0);

                setSpinnerEnabled(sp_pad_select_suburb,false);
                setSpinnerEnabled(sp_pad_select_area,false);

                selectedSuburb = null;
                selectedArea = null;

                if (cities != null && cities.size() > 0) {
                    CityList selectedItem = cities.get(position);
                    if (selectedItem.getCityCode() != null){
                        selectedCity = selectedItem;
                        if(!selectedCity.getCityCode().equalsIgnoreCase("-1")){
                            getSuburbList(selectedItem.getCityCode());
                        }
                    }
                }
            }
            break;

            case R.id.sp_pad_select_suburb: {

                // Same pattern one level down. Area goes back to 0, is disabled and cleared, and a
                // real suburb code requests the areas of selectedCity and that suburb. This relies
                // on selectedCity being set, which is the case once a city has been chosen or the
                // city response has selected one.
                sp_pad_select_area.setSelection(0);
                setSpinnerEnabled(sp_pad_select_area,false);

                selectedArea = null;

                if (suburbs != null && suburbs.size() > 0) {
                    SuburbList selectedItem = suburbs.get(position);
                    if (selectedItem.getSuburbCode() != null){
                        selectedSuburb = selectedItem;
                        if(!selectedSuburb.getSuburbCode().equalsIgnoreCase("-1")){
                            getAreaList(selectedCity.getCityCode(), selectedItem.getSuburbCode());
                        }
                    }
                }
            }
            break;

            case R.id.sp_pad_select_area: {
                // Area only records the choice and starts no request.
                if (areas != null && areas.size() > 0) {
                    AreaList selectedItem = areas.get(position);
                    if (selectedItem.getAreaCode() != null){
                        selectedArea = selectedItem;
                    }
                }
            }
            break;

        }
    }


    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }


    /**
     * Get Area List by Network call
     */
    private BaseNetworkRequest getAreaList(String cityCode, String suburbCode) {
        // suburbCode may be empty: both suburb handlers call this with "" as soon as a suburb
        // response arrives, asking for areas by city alone.
        GetAreaListRequestModel getAreaListRequestModel = new GetAreaListRequestModel();
        getAreaListRequestModel.setCurrentLanguage(SharkaController.getLangInteger());
        getAreaListRequestModel.setSuburbCode(suburbCode);
        getAreaListRequestModel.setCityCode(cityCode);
        Log4a.e("getAreaList ", getAreaListRequestModel.toString());
        GetAreaListRequest getAreaListRequest = new GetAreaListRequest(getAreaListRequestModel);

        try {
            // The loader is shown only when CommonActions counts none, because this request often
            // follows another in the chain. The catch hides a loader whether or not this call
            // showed one.
            if (CommonActions.getProgressLoaderCount() == 0) {
                CommonActions.showProgressLoader(getBaseActivity());
            }
            NetworkManager.getInstance().executeRequest(getAreaListRequest, this, NetworkRequestEnum.LAND_GUIDE_GET_AREA_LIST);
        } catch (Exception e) {
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }
        return getAreaListRequest;
    }

    /**
     * Get Suburb List by Network call
     */
    private BaseNetworkRequest getSuburbList(String cityCode) {
        // Sends only the language and the city code. Both suburb handlers, success and error,
        // follow it with an area request for the same city.
        GetSuburbListRequestModel getSuburbListRequestModel = new GetSuburbListRequestModel();
        getSuburbListRequestModel.setCurrentLanguage(SharkaController.getLangInteger());
        getSuburbListRequestModel.setCityCode(cityCode);
        Log4a.d("getSuburbList ", getSuburbListRequestModel.toString());
        GetSuburbListRequest getSuburbListRequest = new GetSuburbListRequest(getSuburbListRequestModel);

        try {
            if (CommonActions.getProgressLoaderCount() == 0) {
                CommonActions.showProgressLoader(getBaseActivity());
            }
            NetworkManager.getInstance().executeRequest(getSuburbListRequest, this, NetworkRequestEnum.LAND_GUIDE_GET_SUBURB_LIST);
        } catch (Exception e) {
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }
        return getSuburbListRequest;
    }


    /**
     * Does nothing when mainView is null, and any exception inside is logged rather than thrown.
     * Each dropdown error leaves its list holding only a "-1" entry labelled as not available,
     * disables the spinner, and continues the chain as the success path would: an owner error
     * still loads types, a type error still loads cities, and a suburb error still loads areas by
     * city.
     */
    @Override
    public void responseWithError(Exception error, NetworkRequestEnum requestType) {
        try {
            if (this.mainView != null) {
                super.responseWithError(error, requestType);

                switch (requestType) {
                    case GET_TEMPLATE_CATEGORY_LIST:
                        Log4a.d("GET_TEMPLATE_CATEGORY_LIST",error.toString());
                        designOwnerList.clear();

                        DesignOwner designOwner = new DesignOwner();
                        designOwner.setDesignOwnerId("-1");
                        designOwner.setDesignOwnerName(getString(R.string.pad_no_design_owner_available));
                        designOwnerList.add(designOwner);

                        spDesignOwnerAdapter.notifyDataSetChanged();
                        setSpinnerEnabled(sp_pad_design_owner,false);
                        getDesignTypeList();
                        break;

                    case PROPERTY_NUMBERING_LAND_USAGE:
                        Log4a.d("GET_TEMPLATE_ITEM_LIST",error.toString());
                        designTypeList.clear();

                        GetLandUsageModel getLandUsageModel = new GetLandUsageModel();
                        getLandUsageModel.setLandUsageId("-1");
                        getLandUsageModel.setLandUsageDescription(getString(R.string.pad_no_design_type_available));
                        getLandUsageModel.setLandUsageDescriptionAR(getString(R.string.pad_no_design_type_available));
                        getLandUsageModel.setActive("1");
                        designTypeList.add(getLandUsageModel);

                        spDesignTypeAdapter.notifyDataSetChanged();
                        setSpinnerEnabled(sp_pad_design_type,false);
                        getCityList();
                        break;

                    // A city error disables suburb and area as well and starts no further request,
                    // which ends the chain.
                    case LAND_GUIDE_GET_CITY_LIST:
                        Log4a.d("LAND_GUIDE_GET_CITY_LIST", error.toString());
                        cities.clear();

                        CityList city = new CityList();
                        city.setCityCode("-1");
                        city.setCityName(getString(R.string.land_guide_no_city_found));
                        cities.add(city);

                        spCityAdapter.notifyDataSetChanged();
                        setSpinnerEnabled(sp_pad_select_city,false);
                        setSpinnerEnabled(sp_pad_select_suburb,false);
                        setSpinnerEnabled(sp_pad_select_area,false);
                        break;

                    case LAND_GUIDE_GET_SUBURB_LIST:
                        Log4a.d("LAND_GUIDE_GET_SUBURB_LIST", error.toString());
                        suburbs.clear();
                        SuburbList sub = new SuburbList();
                        sub.setSuburbCode("-1");
                        sub.setSuburbName(getString(R.string.land_guide_no_suburb_found));
                        suburbs.add(sub);

                        sp_pad_select_suburbAdapter.notifyDataSetChanged();
                        setSpinnerEnabled(sp_pad_select_suburb,false);
                        setSpinnerEnabled(sp_pad_select_area,false);

                        // Reads selectedCity, which both callers of getSuburbList set before
                        // sending the suburb request.
                        getAreaList(selectedCity.getCityCode(),"");

                        break;

                    // An area error changes only the area dropdown; city and suburb keep their
                    // lists and selections.
                    case LAND_GUIDE_GET_AREA_LIST:
                        Log4a.d("LAND_GUIDE_GET_AREA_LIST", error.toString());
                        areas.clear();
                        AreaList ar = new AreaList();
                        ar.setAreaCode("-1");
                        ar.setAreaName(getString(R.string.land_guide_no_area_found));
                        areas.add(ar);

                        sp_pad_select_areaAdapter.notifyDataSetChanged();
                        setSpinnerEnabled(sp_pad_select_area,false);
                        break;

                    // designList is left as it is. After a search it is the new empty list, so the
                    // no-data message is shown. A failed refresh stops its indicator.
                    case GET_TEMPLATE_LIST:
                        showRefreshLoader(false);
                        listVisibilityTest();
                        break;

                }

            }
        }catch (Exception e){
            Log4a.printException(e);
        }
    }

    /**
     * Chooses between the grid and the message by designList's size alone. With no results the
     * form is opened, and with results it is closed, each only if it is not already in that state.
     */
    private void listVisibilityTest(){

        if(designList.size() < 1){
            rvPadDesignList.setVisibility(View.GONE);
            tv_no_data_found.setVisibility(View.VISIBLE);
            tv_no_data_found.setText(getString(R.string.no_data_found));
            if(!isSearchShown()){
                expand();
                rlFilterBtn.setBackgroundResource(R.drawable.pad_filter_close);
                Log.d("isSearchShown", "true");
            }
        }else{
            rvPadDesignList.setVisibility(View.VISIBLE);
            tv_no_data_found.setVisibility(View.GONE);
            if(isSearchShown()){
                collapse();
                rlFilterBtn.setBackgroundResource(R.drawable.pad_filter_open);
                Log.d("isSearchShown", "false");
            }
        }

    }

    /**
     * Uses the same mainView guard and exception logging as responseWithError. Each dropdown
     * branch parses the response with GsonUtil and clears its list. Only when the response list is
     * non-empty does it add the "-1" placeholder and the items. It then notifies the adapter and
     * calls dropdownSelector, which shows the placeholder TextView if the list stayed empty.
     */
    @Override
    public void successWithData(Object response, NetworkRequestEnum requestType) {
        try {
            if (this.mainView != null) {
                super.successWithData(response, requestType);
                GetCityListResponseModel cityListResponseModel = null;
                GetSuburbListResponseModel suburbListResponseModel = null;
                GetAreaListResponseModel areaListResponseModel = null;
                GetTemplateListResponseModel templateListResponseModel = null;
                GetTemplateCategoryListResponseModel templateCategoryListResponseModel = null;

                switch (requestType) {

                    case GET_TEMPLATE_CATEGORY_LIST:
                        templateCategoryListResponseModel = GsonUtil.getObjectFromJsonObject(response, GetTemplateCategoryListResponseModel.class);

                        designOwnerList.clear();
                        Log4a.e("GET_TEMPLATE_CATEGORY_LIST", response.toString());
                        if (templateCategoryListResponseModel.getTemplateCategories() != null && templateCategoryListResponseModel.getTemplateCategories().size() > 0) {
                            DesignOwner designOwner = new DesignOwner();
                            designOwner.setDesignOwnerId("-1");
                            designOwner.setDesignOwnerName(getString(R.string.pad_title_dropdown_design_owner));
                            designOwnerList.add(designOwner);

                            designOwnerList.addAll(templateCategoryListResponseModel.getTemplateCategories());
                            setSpinnerEnabled(sp_pad_design_owner,true);
                        }

                        spDesignOwnerAdapter.notifyDataSetChanged();
                        // dropdownSelector has just selected position 0, so setSelection(1) then
                        // moves to the first real owner. getDesignTypeList is already called
                        // before this, so the type request goes out even if the selection fails.
                        dropdownSelector(sp_pad_design_owner, tv_select_design_owner, designOwnerList, getString(R.string.pad_title_dropdown_design_owner), getString(R.string.pad_no_design_owner_available));
                        getDesignTypeList();


                        try {
                            sp_pad_design_owner.setSelection(1);
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                        break;

                    case PROPERTY_NUMBERING_LAND_USAGE:
                        GetLandUsageListModel getLandUsageListModel = GsonUtil.getObjectFromJsonObject(response, GetLandUsageListModel.class);

                        designTypeList.clear();
                        Log4a.e("GET_TEMPLATE_ITEM_LIST", response.toString());
                        if (getLandUsageListModel.getLandUsgaeList() != null && getLandUsageListModel.getLandUsgaeList().size() > 0) {

                            GetLandUsageModel getLandUsageModel = new GetLandUsageModel();
                            getLandUsageModel.setLandUsageId("-1");
                            getLandUsageModel.setLandUsageDescription(getString(R.string.pad_title_dropdown_design_type));
                            getLandUsageModel.setLandUsageDescriptionAR(getString(R.string.pad_title_dropdown_design_type));
                            getLandUsageModel.setActive("1");
                            designTypeList.add(getLandUsageModel);


                            // When the language is not English, each item's LandUsageDescription
                            // is overwritten in place with its LandUsageDescriptionAR value before
                            // the items are added to designTypeList.
                            if (!SharkaController.isLanguageEnglish()) {
                                for (int i = 0; i < getLandUsageListModel.getLandUsgaeList().size(); i++) {
                                    GetLandUsageModel landUsgaeModel = getLandUsageListModel.getLandUsgaeList().get(i);
                                    landUsgaeModel.setLandUsageDescription(landUsgaeModel.getLandUsageDescriptionAR());
                                }
                            }
                            designTypeList.addAll(getLandUsageListModel.getLandUsgaeList());
                            setSpinnerEnabled(sp_pad_design_type,true);
                        }

                        spDesignTypeAdapter.notifyDataSetChanged();
                        dropdownSelector(sp_pad_design_type, tv_select_design_type, designTypeList, getString(R.string.pad_title_dropdown_design_type), getString(R.string.pad_no_design_type_available));
                        getCityList();
                        break;

                    case LAND_GUIDE_GET_CITY_LIST:
                        cityListResponseModel = GsonUtil.getObjectFromJsonObject(response, GetCityListResponseModel.class);

                        cities.clear();
                        Log4a.d("LAND_GUIDE_GET_CITY_LIST", response.toString());
                        if (cityListResponseModel.getCityList() != null && cityListResponseModel.getCityList().size() > 0) {
                            CityList ci = new CityList();
                            ci.setCityCode("-1");
                            ci.setCityName(getString(R.string.land_guide_select_city_optional));
                            cities.add(ci);
                            cities.addAll(cityListResponseModel.getCityList());
                        }
                        spCityAdapter.notifyDataSetChanged();
                        dropdownSelector(sp_pad_select_city, tv_select_city, cities, getString(R.string.land_guide_select_city_optional), getString(R.string.land_guide_no_city_found));

                        try {

                            // Index 1 is the first real city, because index 0 is the placeholder.
                            // A non-empty list holds at least two entries, so cities.get(1) exists
                            // whenever the size check passes. The city is then handled as in
                            // onItemSelected: suburb and area are reset and disabled, their
                            // selections cleared, and suburbs requested.
                            sp_pad_select_city.setSelection(1);
                            sp_pad_select_suburb.setSelection(0);
                            sp_pad_select_area.setSelection(0);

                            setSpinnerEnabled(sp_pad_select_suburb,false);
                            setSpinnerEnabled(sp_pad_select_area,false);


                            selectedSuburb = null;
                            selectedArea = null;

                            if (cities != null && cities.size() > 0) {
                                CityList selectedItem = cities.get(1);
                                if (selectedItem.getCityCode() != null){
                                    selectedCity = selectedItem;
                                    if(!selectedCity.getCityCode().equalsIgnoreCase("-1")){
                                        getSuburbList(selectedItem.getCityCode());
                                    }
                                }
                            }

                        }catch (Exception e){
                            e.printStackTrace();
                        }

                        break;

                    case LAND_GUIDE_GET_SUBURB_LIST:
                        suburbListResponseModel = GsonUtil.getObjectFromJsonObject(response, GetSuburbListResponseModel.class);

                        suburbs.clear();
                        Log4a.d("LAND_GUIDE_GET_SUBURB_LIST", response.toString());
                        if (suburbListResponseModel.getSuburbList() != null && suburbListResponseModel.getSuburbList().size() > 0) {
                            SuburbList sub = new SuburbList();
                            sub.setSuburbCode("-1");
                            sub.setSuburbName(getString(R.string.land_guide_select_suburb));
                            suburbs.add(sub);


                            suburbs.addAll(suburbListResponseModel.getSuburbList());
                            setSpinnerEnabled(sp_pad_select_suburb,true);
                        }
                        sp_pad_select_suburbAdapter.notifyDataSetChanged();
                        dropdownSelector(sp_pad_select_suburb, tv_select_suburb, suburbs, getString(R.string.pad_title_dropdown_select_suburb), getString(R.string.land_guide_no_suburb_found));
                        // Areas for the whole city are requested right away with an empty suburb
                        // code, before any suburb is chosen.
                        getAreaList(selectedCity.getCityCode(),"");
                        break;

                    case LAND_GUIDE_GET_AREA_LIST:
                        areaListResponseModel = GsonUtil.getObjectFromJsonObject(response, GetAreaListResponseModel.class);

                        areas.clear();
                        Log4a.e("LAND_GUIDE_GET_AREA_LIST", response.toString());
                        if (areaListResponseModel.getAreaList() != null && areaListResponseModel.getAreaList().size() > 0) {
                            AreaList ar = new AreaList();
                            ar.setAreaCode("-1");
                            ar.setAreaName(getString(R.string.land_guide_select_area_optional));
                            areas.add(ar);

                            areas.addAll(areaListResponseModel.getAreaList());
                            setSpinnerEnabled(sp_pad_select_area,true);
                        }
                        sp_pad_select_areaAdapter.notifyDataSetChanged();
                        dropdownSelector(sp_pad_select_area, tv_select_area, areas, getString(R.string.land_guide_select_area_optional), getString(R.string.land_guide_no_area_found));
                        break;

                    case GET_TEMPLATE_LIST:
                        templateListResponseModel = GsonUtil.getObjectFromJsonObject(response, GetTemplateListResponseModel.class);
                        // An empty or missing result leaves designList and the adapter untouched.
                        // After a search, designList is already the new empty list, so
                        // listVisibilityTest shows the no-data message.
                        if(templateListResponseModel.getList() != null && templateListResponseModel.getList().size() > 0){

                            if(designList != null){
                                designList.clear();
                            }
                            designList.addAll(templateListResponseModel.getList());
                            // Both branches build a new PadDesignListAdapter over the current
                            // designList object; the else branch detaches the old adapter first.
                            if(rvPadDesignList.getAdapter() == null){
                                designListAdap = new PadDesignListAdapter(getBaseActivity(), designList, this);
                                rvPadDesignList.setAdapter(designListAdap);
                            }else{
                                rvPadDesignList.setAdapter(null);
                                designListAdap = new PadDesignListAdapter(getBaseActivity(), designList, this);
                                rvPadDesignList.setAdapter(designListAdap);
                                designListAdap.notifyDataSetChanged();
                            }
                        }

                        // Runs for empty and non-empty results alike, so the refresh indicator
                        // stops and the view matches designList either way.
                        showRefreshLoader(false);
                        listVisibilityTest();
                        break;
                }

            }
        }catch (Exception e){
            Log4a.printException(e);
        }
    }


    /**
     * Static and typed on a raw ArrayList so that any of the five lists can be passed. A non-empty
     * list shows and enables the spinner, hides the TextView and selects position 0, the
     * placeholder. An empty or null list shows placeholder text in the TextView instead, and the
     * TextView gets dropdownTitle even while hidden. Both branches change the background of the
     * spinner's RelativeLayout parent, and an exception falls back to the empty-list look.
     */
    public static void dropdownSelector(Spinner spinner, TextView textView, ArrayList list, String dropdownTitle, String placeholder) {

        try {
            if (list != null && list.size() > 0) {
                ((RelativeLayout) spinner.getParent()).setBackground(spinner.getResources().getDrawable(R.drawable.dropdown_bg));

                textView.setVisibility(View.GONE);
                spinner.setVisibility(View.VISIBLE);
                textView.setText(dropdownTitle);
                spinner.setEnabled(true);
                spinner.setSelection(0);

            } else {
                ((RelativeLayout) spinner.getParent()).setBackground(spinner.getResources().getDrawable(R.drawable.edittext_round_disable_bg));

                textView.setVisibility(View.VISIBLE);
                spinner.setVisibility(View.GONE);
                textView.setText(placeholder);
                spinner.setEnabled(false);
            }
        } catch (Exception e) {
            ((RelativeLayout) spinner.getParent()).setBackground(spinner.getResources().getDrawable(R.drawable.edittext_round_disable_bg));

            textView.setVisibility(View.VISIBLE);
            spinner.setVisibility(View.GONE);
            textView.setText(placeholder);
            spinner.setEnabled(false);
        }
    }


    //region Open/Close Filter option
    private void collapse() {
        // Animates the form's height from its current value down to 0, and only when the animation
        // ends hides the form and records the state, so isSearchShown stays true while it runs.
        ValueAnimator anim = slideAnimator(llSearchForm.getHeight(), 0);
        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                llSearchForm.setVisibility(View.GONE);
                setSearchShown(llSearchForm.isShown());
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        anim.start();
    }

    /**
     * The form is made visible and measured with UNSPECIFIED specs, which yields the height its
     * content asks for, and its height then animates from 0 up to that value. isSearchShown is
     * taken from isShown() straight away, which is true only when the form and every ancestor are
     * visible.
     */
    private void expand() {
        llSearchForm.setVisibility(View.VISIBLE);
        final int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        final int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        llSearchForm.measure(widthSpec, heightSpec);
        ValueAnimator mAnimator = slideAnimator(0, llSearchForm.getMeasuredHeight());
        mAnimator.start();
        setSearchShown(llSearchForm.isShown());
    }

    /**
     * On each frame the animated int is written into the form's layout height and the params are
     * set again, which requests a new layout. After a collapse the height stays at 0, and after an
     * expand it stays at the measured height.
     */
    private ValueAnimator slideAnimator(int start, int end) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int value = (Integer) valueAnimator.getAnimatedValue();

                ViewGroup.LayoutParams layoutParams = llSearchForm.getLayoutParams();
                layoutParams.height = value;
                llSearchForm.setLayoutParams(layoutParams);
            }
        });
        return animator;
    }
    //endregion


    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_pad_search:
                // A search runs only when city, suburb, area and area size pass checkValidation;
                // owner and type are not checked.
                if (checkValidation()) {

                    // A null selection or a "-1" placeholder becomes an empty filter. Example:
                    // with the type dropdown on its placeholder, selectedDesignType has id "-1",
                    // so LandUsageType is sent as "". The same mapping is applied to type, city,
                    // suburb and area below.
                    if (selectedDesignOwner != null && !selectedDesignOwner.getDesignOwnerId().equals("-1")){
                        designListRequestModel.setDesignOwnerType(selectedDesignOwner.getDesignOwnerId());
                    }else {
                        designListRequestModel.setDesignOwnerType("");
                    }

                    if (selectedDesignType != null && !selectedDesignType.getLandUsageId().equals("-1")){
                        designListRequestModel.setLandUsageType(selectedDesignType.getLandUsageId());
                    }else {
                        designListRequestModel.setLandUsageType("");
                    }

                    if (selectedCity != null && !selectedCity.getCityCode().equals("-1")){
                        designListRequestModel.setCityCode(selectedCity.getCityCode());
                    }else {
                        designListRequestModel.setCityCode("");
                    }

                    if (selectedSuburb != null && !selectedSuburb.getSuburbCode().equals("-1")){
                        designListRequestModel.setSuburbCode(selectedSuburb.getSuburbCode());
                    }else {
                        designListRequestModel.setSuburbCode("");
                    }

                    if (selectedArea != null && !selectedArea.getAreaCode().equals("-1")){
                        designListRequestModel.setAreaCode(selectedArea.getAreaCode());
                    }else {
                        designListRequestModel.setAreaCode("");
                    }


                    designListRequestModel.setAreaSize(et_pad_area_size.getText().toString());
                    // designList is replaced before the request, and listVisibilityTest checks it
                    // right after the request is issued. Unless a response has already filled it,
                    // the grid is hidden and the no-data message is shown until the
                    // GET_TEMPLATE_LIST handler runs.
                    designList = new ArrayList<>();
                    getDesignList(designListRequestModel,true);
                    listVisibilityTest();

                    // Records the same model object that was just passed to getDesignList, as
                    // JSON.
                    designListRequestModelString = new Gson().toJson(designListRequestModel);

                    setDesignListRequestModel(designListRequestModel);

                    isSearched = true;



                } else {
                    isSearched = false;
                }
                break;

            // Every dropdown goes back to its placeholder, the area size text is cleared and
            // designListRequestModel starts empty.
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
        }
    }


    /**
     * Checks in a fixed order and stops at the first failure with its own toast. City, suburb and
     * area must not be at position 0, the placeholder slot, and the area size must not be reported
     * empty by CommonObjects.testEmpty. A list that failed to load holds only its "-1" entry at
     * position 0, so it fails here. A spinner with no items reports AdapterView.INVALID_POSITION,
     * -1, which is not 0 and so passes.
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


    public boolean isSearchShown() {
        return isSearchShown;
    }

    public void setSearchShown(boolean searchShown) {
        isSearchShown = searchShown;
    }

    /**
     * Called only with false, to stop the pull-to-refresh indicator; skipped when the view field
     * is null.
     */
    private void showRefreshLoader(boolean isLoad) {
        if (mSwipyRefreshLayout != null) {
            mSwipyRefreshLayout.setRefreshing(isLoad);
        }
    }
}
