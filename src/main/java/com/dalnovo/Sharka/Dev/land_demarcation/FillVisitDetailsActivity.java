/*
 * Lets a surveyor record the visit for one land-demarcation transaction: coordinate rows, attached
 * images or PDFs and a comment, sent either as a submit or as an approval, plus a download of the
 * transaction's final product as a PDF. onCreate injects views in initViews, parses the
 * transaction in initObj, then requests the saved coordinates. The request needs the parsed item,
 * and initObj needs the injected views. Network replies return through successWithData or
 * responseWithError, which switch on NetworkRequestEnum and hide the loader each call showed. For
 * surveyors, today's location log in Firebase is read into HomeActivity.dataArr and rewritten when
 * details are sent.
 */
package com.dalnovo.Sharka.Dev.land_demarcation;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.dalnovo.Sharka.Dev.land_demarcation.model.CoordinatesAdapter;
import com.dalnovo.Sharka.Dev.land_demarcation.model.CoordinatesModel;
import com.dalnovo.Sharka.Dev.land_demarcation.model.GetCoordinates;
import com.dalnovo.Sharka.Dev.land_demarcation.model.GetCoordinatesRequestModel;
import com.dalnovo.Sharka.Dev.land_demarcation.model.GetProcessFTPFile;
import com.dalnovo.Sharka.Dev.land_demarcation.model.GetProcessFTPFileRequestModel;
import com.dalnovo.Sharka.Dev.land_demarcation.model.GetSurveyor;
import com.dalnovo.Sharka.Dev.land_demarcation.model.SubmitVisitDetails;
import com.dalnovo.Sharka.Dev.land_demarcation.model.SurveyLocationItem;
import com.dalnovo.Sharka.Dev.land_demarcation.model.SurveyorLocationModel;
import com.dalnovo.Sharka.Dev.land_demarcation.model.VisitCoordinatesBean;
import com.dalnovo.Sharka.Dev.land_demarcation.model.VisitDetailsRequestModel;
import com.dalnovo.Sharka.Dev.new_suggestions.Attachment;
import com.dalnovo.Sharka.Dev.plan.CustomActionBarActivity;
import com.dalnovo.Sharka.Dev.property_numbering.GetLandUsageAdapter;
import com.dalnovo.Sharka.Dev.request_for_info.AttachmentAdapter;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SharkaController;
import com.dalnovo.Sharka.manager.UserManager;
import com.dalnovo.Sharka.models.UserModel;
import com.dalnovo.Sharka.ui.HomeActivity;
import com.dalnovo.Sharka.util.GlobalUtils;
import com.dalnovo.utils.CommonActions;
import com.dalnovo.utils.FileUtils;
import com.dalnovo.utils.ImageServices;
import com.dalnovo.utils.ToastUtils;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.manager.NetworkManager;
import com.selbetor.networklayer.models.appointments.AppointmentUploadResponse;
import com.selbetor.networklayer.models.property_numbering.GetLandUsageListModel;
import com.selbetor.networklayer.models.property_numbering.GetLandUsageModel;
import com.selbetor.networklayer.models.property_numbering.GetLandUsageRequestModel;
import com.selbetor.networklayer.requests.BaseNetworkRequest;
import com.selbetor.networklayer.requests.appointments.UploadImageiOSRequest;
import com.selbetor.networklayer.requests.property_numbering.GetLandUsageRequest;
import com.selbetor.utils.logger.Log4a;
import com.selbetor.utils.network.GsonUtil;
import com.selbetor.utils.network.NetworkUtil;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself in initObj as the land-usage spinner's selection listener, so onItemSelected
 * below receives those picks.
 */
public class FillVisitDetailsActivity extends CustomActionBarActivity implements AdapterView.OnItemSelectedListener {


    @InjectView(R.id.sp_ld_land_usage)
    Spinner spLandUsage;
    @InjectView(R.id.tv_select_landusage)
    TextView tvSelectLandUsage;
    @InjectView(R.id.et_ld_plot_area_add_info)
    EditText etPlotArea;
    @InjectView(R.id.rv_coordinates)
    RecyclerView rv_coordinates;
    @InjectView(R.id.ll_coordinates)
    LinearLayout ll_coordinates;
    @InjectView(R.id.add_coordinates)
    Button add_coordinates;
    @InjectView(R.id.coordinate_1)
    EditText coordinate_1;
    @InjectView(R.id.coordinate_2)
    EditText coordinate_2;
    @InjectView(R.id.coordinate_3)
    EditText coordinate_3;
    @InjectView(R.id.points)
    EditText points;
    @InjectView(R.id.ll_edit)
    LinearLayout ll_edit;
    @InjectView(R.id.editBtn)
    Button editBtn;
    @InjectView(R.id.cancelBtn)
    Button cancelBtn;
    @InjectView(R.id.rl_list)
    RelativeLayout rl_list;
    @InjectView(R.id.rv_ld_add_attachments)
    RecyclerView rv_ld_add_attachments;
    @InjectView(R.id.btn_ld_add_attachments)
    ImageButton btn_ld_add_attachments;
    @InjectView(R.id.et_visit_detail_comments)
    EditText et_visit_detail_comments;
    @InjectView(R.id.final_product)
    Button final_product;
    @InjectView(R.id.approve_visit_details)
    Button approve_visit_details;
    @InjectView(R.id.submit_visit_details)
    Button submit_visit_details;
    @InjectView(R.id.imgRefresh)
    ImageView btnRefresh;

    /**
     * Profile read once in onCreate. Its username names the Firebase node and the process-file
     * request, and its surveyor flag decides whether the location log is loaded.
     */
    UserModel user;
    CoordinatesAdapter adapter;
    /**
     * The one list of coordinate rows. CoordinatesAdapter displays it; Add_Line, the edit handler
     * and deleteCoordinates change it; postVisitCoordinates hands this same list to the request,
     * so whatever the adapter shows is what gets sent.
     */
    ArrayList<CoordinatesModel> list = new ArrayList<>();
    AttachmentAdapter attachmentAdapter;
    private GetLandUsageAdapter spLandUsageAdapter;
    /**
     * Backing list of the land-usage spinner adapter. When filled from the server its first entry
     * is a placeholder with id "-1", so spinner positions index this list directly.
     */
    private ArrayList<GetLandUsageModel> landUsages = new ArrayList<>();
    private GetLandUsageModel selectedLandUsage;
    private String selectedImagePath;
    /**
     * Transaction being edited, parsed in initObj from the "ld_object_item" intent extra. Its
     * transaction number keys the coordinate, submit and final-product requests.
     */
    LandDemarcationListBean.LandDemarcationListItem item;
    Attachment attachmentBean;
    /**
     * Uploaded attachments. Only their file names are sent with the visit, joined by
     * getAttachments.
     */
    ArrayList<Attachment> attachmentList = new ArrayList<>();
    /**
     * Points at users/<username>/surveyor_location/<yyyy-MM-dd>. It is set in onCreate for
     * surveyors, and otherwise created on the first saveToFirebase call.
     */
    private DatabaseReference mDatabase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fill_visit_details);
        setupCustomActionBar();
        user = UserManager.getInstance().getUserProfileJSON();
        // Only users whose surveyor flag text contains "1" load the day's log. For everyone else
        // mDatabase stays null here.
        if (user!=null && user.getIsSurveyor() != null && user.getIsSurveyor().contains("1")) {
            // Locale.ENGLISH keeps the date key in Western digits, so the node name is the same
            // whether the app runs in English or Arabic.
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            Calendar calendar = Calendar.getInstance();
            String date = dateFormat.format(calendar.getTime());
            mDatabase= FirebaseDatabase.getInstance().getReference().child("users").child(""+user.getUsername()).child("surveyor_location").child(date);
            // Reads the node once. Later writes by this screen are not fed back through the
            // listener.
            mDatabase.addListenerForSingleValueEvent(valueEventListener);
        }
        // initViews must come before initObj, because initObj uses the injected spinner, list and
        // buttons.
        initViews();
        initObj();
        // The land-usage spinner, its label and the plot-area input are hidden here, so this
        // screen does not show them even though initObj still wires the spinner.
        spLandUsage.setVisibility(View.GONE);
        tvSelectLandUsage.setVisibility(View.GONE);
        etPlotArea.setVisibility(View.GONE);
        btnRefresh.setVisibility(View.VISIBLE);

        btnRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getGetProcessFTP();
            }
        });

        // Loads the rows already stored for the transaction. The reply replaces the list in
        // successWithData.
        getGetTransactionCoordinates();
    }
    /**
     * Rebuilds HomeActivity.dataArr from the day's node. Gson turns the snapshot value back into
     * JSON, and org.json then reads it, expecting an object whose "data" key holds an array of
     * items with location, dateTime, transactionNo and actionType.
     */
    private ValueEventListener valueEventListener = new ValueEventListener() {
        @Override
        public void onDataChange(DataSnapshot dataSnapshot) {
            String json = new Gson().toJson(dataSnapshot.getValue());
            if (json != null) {
                try {
                    // Cleared before parsing, so the shared list mirrors the stored day. If a
                    // JSONException stops parsing, the list keeps only the items added before the
                    // failure.
                    HomeActivity.dataArr.clear();
                    JSONObject jsonObject = new JSONObject(json);
                    JSONArray array = jsonObject.getJSONArray("data");
                    if (array != null && array != null) {


                        for (int i = 0; i < array.length(); i++) {
                            jsonObject = array.getJSONObject(i);
                            SurveyLocationItem surveyLocationItem = new SurveyLocationItem();
                            surveyLocationItem.setLocation(jsonObject.optString("location"));
                            surveyLocationItem.setDateTime(jsonObject.optString("dateTime"));
                            surveyLocationItem.setTransactionNo(jsonObject.optString("transactionNo"));
                            // A missing or empty actionType becomes 0. Otherwise the text is
                            // parsed, e.g. "2" gives 2.
                            if (jsonObject.optString("actionType") != null && !jsonObject.optString("actionType").equals(""))
                                surveyLocationItem.setActionType(Integer.parseInt(jsonObject.optString("actionType")));
                            else
                                surveyLocationItem.setActionType(0);
                            HomeActivity.dataArr.add(surveyLocationItem);
                        }

                    }
                } catch (JSONException e) {

                }
            }
        }

        // A cancelled read leaves HomeActivity.dataArr as it was.
        @Override
        public void onCancelled(DatabaseError databaseError) {
        }
    };

    // Appends the surveyor's current location to today's Firebase record
    public void saveToFirebase(Location location,int actionType,String referenceNo){
        if(location==null)
            return;

        SurveyorLocationModel surveyorLocationModel= new SurveyorLocationModel();
        surveyorLocationModel.setUser(user);
        SurveyLocationItem surveyLocationItem= new SurveyLocationItem();
        // Stored as "latitude,longitude" text, e.g. 25.2 and 55.3 give "25.2,55.3".
        surveyLocationItem.setLocation(""+location.getLatitude()+","+location.getLongitude());
        DateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        Calendar calendar = Calendar.getInstance();
        String datetime = dateTimeFormat.format(calendar.getTime());
        surveyLocationItem.setDateTime(datetime);
        surveyLocationItem.setTransactionNo(referenceNo);
        surveyLocationItem.setActionType(actionType);
        // The new item goes into the shared HomeActivity.dataArr, and the whole list is then
        // written with setValue, which replaces the day's node. Entries already stored survive
        // only if the single-value read in onCreate has loaded them into that list first.
        HomeActivity.dataArr.add(surveyLocationItem);
        surveyorLocationModel.setData(HomeActivity.dataArr);
        // The key uses the same English-locale yyyy-MM-dd format as onCreate, so both paths reach
        // the same day node.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        calendar = Calendar.getInstance();
        String date = dateFormat.format(calendar.getTime());
        if(mDatabase!=null){
            mDatabase.setValue(surveyorLocationModel);

        }else {
            // Non-surveyors take this path. user must be non-null here, since its username builds
            // the path.
            mDatabase = FirebaseDatabase.getInstance().getReference().child("users").child("" + user.getUsername()).child("surveyor_location").child(date);
            mDatabase.setValue(surveyorLocationModel);
        }


    }

    private void initViews() {
        // Fills every @InjectView field, so no code in this class may touch those views before
        // this call.
        ButterKnife.inject(this);

        rv_coordinates.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setAutoMeasureEnabled(true);
        rv_coordinates.setLayoutManager(layoutManager);
        rv_coordinates.setItemAnimator(new DefaultItemAnimator());
        rv_ld_add_attachments.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        // For Arabic, the horizontal attachment strip is laid out in reverse, so the first
        // attachment appears at the right edge.
        if (SharkaController.getLang().equals("ar")) {
            LinearLayoutManager llManager = (LinearLayoutManager) rv_ld_add_attachments.getLayoutManager();
            llManager.setReverseLayout(true);
        }
        // On the call from onCreate the adapter is still null, because initObj creates it
        // afterwards.
        if (attachmentAdapter != null)
            attachmentAdapter.notifyDataSetChanged();

    }

    /**
     * When checkValidationCoordinates passes, appends one row built from the four trimmed inputs
     * and empties them for the next row. For example, point "P1", east "401.2", north "2791.5" and
     * level "3" become one new row at the end of the list.
     */
    public void Add_Line() {
        if (checkValidationCoordinates()) {
            CoordinatesModel model = new CoordinatesModel();
            model.setPoint(points.getText().toString().trim());
            model.setCoordE(coordinate_1.getText().toString().trim());
            model.setCoordN(coordinate_2.getText().toString().trim());
            model.setLvl(coordinate_3.getText().toString().trim());
            list.add(model);
            adapter.notifyDataSetChanged();
            points.setText("");
            coordinate_1.setText("");
            coordinate_2.setText("");
            coordinate_3.setText("");
        }
    }

    @Override
    public void initObj() {
        // The intent must carry this extra. Without it Gson gives null, and
        // getGetTransactionCoordinates, called next from onCreate, reads item without a check.
        item = new Gson().fromJson(getIntent().getStringExtra("ld_object_item"), LandDemarcationListBean.LandDemarcationListItem.class);
        spLandUsageAdapter = new GetLandUsageAdapter(this, landUsages);
        spLandUsage.setAdapter(spLandUsageAdapter);
        spLandUsage.setOnItemSelectedListener(this);
        // landUsages is still empty at this point during creation, so this block is skipped. It
        // applies only if the list was filled earlier.
        if (landUsages != null && landUsages.size() > 0) {
            dropdownSelector(spLandUsage, tvSelectLandUsage, landUsages, getString(R.string.property_numbering_select_land_usage), getString(R.string.property_numbering_no_land_usage_found));
            int index = landUsages.indexOf(selectedLandUsage);
            if (index != -1) spLandUsage.setSelection(index, true);
        }

        adapter = new CoordinatesAdapter(this, list);
        rv_coordinates.setAdapter(adapter);
        add_coordinates.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Add_Line();

            }
        });
        attachmentAdapter = new AttachmentAdapter(this, attachmentList);
        rv_ld_add_attachments.setAdapter(attachmentAdapter);
        btn_ld_add_attachments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAttachmentDialog();
            }
        });
        // Submit sends flag "2" and approve sends flag "1". Both need at least one coordinate row,
        // and the flag is also logged as the Firebase action type.
        submit_visit_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkValidation()) {
                    postVisitCoordinates("2");
                }
            }
        });
        approve_visit_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkValidation()) {
                    postVisitCoordinates("1");
                }
            }
        });
        // Runs without validation. It only asks the server for the final product's address.
        final_product.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFinalProduct();
            }
        });
    }


    /**
     * Checks point, east, north and level in that order and stops at the first empty one, showing
     * a generic toast and moving focus there. Length is tested on the raw text, so input made only
     * of spaces passes and is stored as an empty string after the trim in Add_Line or the edit
     * handler.
     */
    private boolean checkValidationCoordinates() {

        if (points.getText() != null && points.getText().toString().length() == 0) {
            // setError(null) clears any error icon left on the field; the toast carries the
            // message.
            points.setError(null);
            GlobalUtils.showToast(this, getString(R.string.form_validation_error));
            points.requestFocus();
            return false;
        } else if (coordinate_1.getText() != null && coordinate_1.getText().toString().length() == 0) {
            coordinate_1.setError(null);
            GlobalUtils.showToast(this, getString(R.string.form_validation_error));
            coordinate_1.requestFocus();
            return false;
        } else if (coordinate_2.getText() != null && coordinate_2.getText().toString().length() == 0) {
            coordinate_2.setError(null);
            GlobalUtils.showToast(this, getString(R.string.form_validation_error));
            coordinate_2.requestFocus();
            return false;
        } else if (coordinate_3.getText() != null && coordinate_3.getText().toString().length() == 0) {
            coordinate_3.setError(null);
            GlobalUtils.showToast(this, getString(R.string.form_validation_error));
            coordinate_3.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * The only rule for sending is at least one coordinate row. Attachments and the comment may be
     * empty.
     */
    private boolean checkValidation() {
        if (list.size() == 0) {
            GlobalUtils.showToast(this, "" + getString(R.string.form_validation_error));
            return false;
        }
        return true;
    }

    /**
     * The toolbar views are looked up directly rather than injected, which is why this can run
     * before initViews in onCreate. ibActionbarBack and tvActionbarTitle are fields not declared
     * in this class.
     */
    protected void setupCustomActionBar() {
        Toolbar mToolBar = (Toolbar) findViewById(R.id.toolbar);
        ibActionbarBack = (ImageButton) mToolBar
                .findViewById(R.id.actionbar_ib_back);
        tvActionbarTitle = (TextView) mToolBar
                .findViewById(R.id.appointment_actionbar_tv_title);
        setActionbarTitle(getResources().getString(R.string.heading_land_demarcation));
        initActionbarListeners();
    }

    public void setActionBarTitle(String title) {
        tvActionbarTitle.setText(title);
    }

    /**
     * This method will used to set ActionBar Listeners
     */
    @Override
    protected void initActionbarListeners() {
        // The toolbar back button behaves like the system back action.
        ibActionbarBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                onBackPressed();
            }
        });

    }

    /**
     * Requests land usages for the current language. The reply is handled under
     * PROPERTY_NUMBERING_LAND_USAGE, which fills the spinner and then requests the coordinates.
     * The loader is hidden here only if executeRequest throws, because then no reply will arrive;
     * otherwise the reply handlers hide it. The returned object is the request that was sent.
     */
    private BaseNetworkRequest getLandUsageList() {
        GetLandUsageRequestModel requestModel = new GetLandUsageRequestModel();
        requestModel.setCurrentLanguage(SharkaController.getLangInteger());
        Log4a.d("getCityList ", requestModel.toString());

        BaseNetworkRequest landUsageRequest = new GetLandUsageRequest(requestModel);
        try {
            CommonActions.showProgressLoader(this);
            NetworkManager.getInstance().executeRequest(landUsageRequest, this, NetworkRequestEnum.PROPERTY_NUMBERING_LAND_USAGE);
        } catch (Exception e) {
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }
        return landUsageRequest;
    }

    /**
     * Asks for the rows saved against this transaction number. The reply replaces the list under
     * LAND_DEMARCATION_GET_TRANSACTION_COORDINATES, and an error reply shows the exception's
     * message. It runs from onCreate, after a land-usage reply and after a successful process-file
     * reply.
     */
    private BaseNetworkRequest getGetTransactionCoordinates() {
        GetCoordinatesRequestModel requestModel = new GetCoordinatesRequestModel();
        requestModel.setTransactionNo(item.getTransactionNo());
        requestModel.setCurrentLanguage(SharkaController.getLangInteger());
        Log4a.d("getCityList ", requestModel.toString());

        BaseNetworkRequest landUsageRequest = new GetCoordinates(requestModel);
        try {
            CommonActions.showProgressLoader(this);
            NetworkManager.getInstance().executeRequest(landUsageRequest, this, NetworkRequestEnum.LAND_DEMARCATION_GET_TRANSACTION_COORDINATES);
        } catch (Exception e) {
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }
        return landUsageRequest;
    }

    /**
     * Sends the surveyor's username under GET_PROCESS_FTP_FILE. A status-0 reply reloads the
     * coordinates, so pressing refresh ends with a fresh coordinate load.
     */
    private BaseNetworkRequest getGetProcessFTP() {
        GetProcessFTPFileRequestModel requestModel = new GetProcessFTPFileRequestModel();
        requestModel.setSurveyorName(user.getUsername());
        Log4a.d("GetProcessFTPFileRequestModel ", requestModel.toString());

        BaseNetworkRequest landUsageRequest = new GetProcessFTPFile(requestModel);
        try {
            CommonActions.showProgressLoader(this);
            NetworkManager.getInstance().executeRequest(landUsageRequest, this, NetworkRequestEnum.GET_PROCESS_FTP_FILE);
        } catch (Exception e) {
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }
        return landUsageRequest;
    }

    /**
     * Builds the visit request from the current rows, the comma-joined attachment names, the
     * comment and the item's transaction and reference numbers, with approve as the flag ("1"
     * approve, "2" submit). Before sending, the current location is appended to the Firebase day
     * log, with the flag as a number as its action type. If no location has been obtained yet,
     * only the request is sent.
     */
    private BaseNetworkRequest postVisitCoordinates(String approve) {
        VisitDetailsRequestModel requestModel = new VisitDetailsRequestModel();
        requestModel.setVisitAttachments(getAttachments(attachmentList));
        requestModel.setVisitCoordinates(list);
        requestModel.setTransactionNo(item.getTransactionNo());
        requestModel.setApproveFlag(approve);
        requestModel.setVisitComments("" + et_visit_detail_comments.getText().toString());
        requestModel.setReferenceNo(item.getReferenceNo());

        BaseNetworkRequest landUsageRequest = new SubmitVisitDetails(requestModel);
        if(MyLocationService.globalLocation!=null){
            saveToFirebase(MyLocationService.globalLocation,Integer.parseInt(approve),item.getTransactionNo());
        }
        try {
            CommonActions.showProgressLoader(this);
            NetworkManager.getInstance().executeRequest(landUsageRequest, this, NetworkRequestEnum.LAND_DEMARCATION_VISIT_DETAILS);
        } catch (Exception e) {
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }
        return landUsageRequest;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Joins file names with commas and no trailing comma, e.g. a.jpg and b.pdf give "a.jpg,b.pdf".
     * An empty list gives "".
     */
    private String getAttachments(ArrayList<Attachment> list) {
        String attachments = "";
        for (int i = 0; i < list.size(); i++) {
            if (i != list.size() - 1) {
                attachments += list.get(i).getFileName() + ",";
            } else
                attachments += list.get(i).getFileName();
        }
        return attachments;
    }

    /**
     * With a non-empty list, shows the spinner on the dropdown background, hides the text view and
     * selects position 0, which in landUsages is the placeholder. With a null or empty list, shows
     * the text view with the no-data message and disables the spinner. The spinner's parent is
     * cast to RelativeLayout, so the layout must nest it in one.
     */
    public static void dropdownSelector(Spinner spSpinner, TextView tvSpinner,
                                        ArrayList<?> list, String strSelectTxt, String strNoDataFoundTxt) {
        try {
            if (list != null && list.size() > 0) {
                ((RelativeLayout) spSpinner.getParent()).setBackground(spSpinner
                        .getResources().getDrawable(R.drawable.dropdown_bg));
                tvSpinner.setVisibility(View.GONE);
                spSpinner.setVisibility(View.VISIBLE);
                tvSpinner.setText(strSelectTxt);
                spSpinner.setEnabled(true);
                spSpinner.setSelection(0);
            } else {
                ((RelativeLayout) spSpinner.getParent())
                        .setBackground(spSpinner.getResources().getDrawable(
                                R.drawable.edittext_round_disable_bg));
                tvSpinner.setVisibility(View.VISIBLE);
                spSpinner.setVisibility(View.GONE);
                tvSpinner.setText(strNoDataFoundTxt);
                spSpinner.setEnabled(false);
            }
        } catch (Exception e) {
            ((RelativeLayout) spSpinner.getParent())
                    .setBackground(spSpinner.getResources().getDrawable(
                            R.drawable.edittext_round_disable_bg));
            tvSpinner.setVisibility(View.VISIBLE);
            spSpinner.setVisibility(View.GONE);
            tvSpinner.setText(strNoDataFoundTxt);
            spSpinner.setEnabled(false);
        }
    }


    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // position indexes landUsages directly because the adapter was built on that same list.
        // Position 0 picks the "-1" placeholder.
        switch (parent.getId()) {
            case R.id.sp_ld_land_usage:
                if (landUsages != null && landUsages.size() > 0) {
                    selectedLandUsage = landUsages.get(position);
                }
                break;
        }

    }

    /**
     * Dims the spinner's parent to 40% opacity when disabled; that parent must also be a
     * RelativeLayout.
     */
    private void setSpinnerEnabled(View view, boolean enabled) {
        view.setEnabled(enabled);
        ((RelativeLayout) view.getParent()).setAlpha(enabled ? 1.0f : 0.4f);
    }

    @Override
    public void responseWithError(Exception e, NetworkRequestEnum requestType) {
        // Base handling runs first, then the loader is hidden for every request type. A land-usage
        // failure leaves only the placeholder entry and disables the spinner. A coordinate failure
        // shows the exception's message. Other types get only the base handling. Any exception
        // here is logged and the loader hidden again.
        try {
            super.responseWithError(e, requestType);
            CommonActions.hideProgressLoader();
            switch (requestType) {
                case PROPERTY_NUMBERING_LAND_USAGE:
                    landUsages.clear();
                    GetLandUsageModel landUsage = new GetLandUsageModel();
                    landUsage.setLandUsageId("-1");
                    landUsage.setLandUsageDescription(getString(R.string.property_numbering_select_land_usage));
                    landUsages.add(landUsage);
                    spLandUsageAdapter.notifyDataSetChanged();
                    setSpinnerEnabled(spLandUsage, false);
                    break;
                case LAND_DEMARCATION_GET_TRANSACTION_COORDINATES:
                    ToastUtils.showToast(this, e.getMessage());
                    break;
            }
        } catch (Exception ex) {
            Log4a.printException(ex);
            CommonActions.hideProgressLoader();
        }
    }

    @Override
    public void successWithData(Object object, NetworkRequestEnum requestType) {
        // Replies are told apart only by requestType, and each branch parses the object into its
        // own model with GsonUtil. Base handling runs before the loader is hidden. An exception in
        // any branch is only logged and hides the loader, so that reply has no further effect.
        try {
            super.successWithData(object, requestType);
            CommonActions.hideProgressLoader();
            switch (requestType) {

                case PROPERTY_NUMBERING_LAND_USAGE:
                    GetLandUsageListModel usageList = GsonUtil.getObjectFromJsonObject(object, GetLandUsageListModel.class);
                    landUsages.clear();
                    // The placeholder is added only when the server sent at least one usage.
                    // Otherwise the list stays empty and dropdownSelector shows the no-data text.
                    if (usageList.getLandUsgaeList() != null && usageList.getLandUsgaeList().size() > 0) {
                        GetLandUsageModel item = new GetLandUsageModel();
                        item.setLandUsageId("-1");
                        item.setLandUsageDescription(getString(R.string.property_numbering_select_land_usage));
                        landUsages.add(item);
                        // For any language other than English, each server item's description is
                        // overwritten with its Arabic description before the items are added.
                        if (!SharkaController.isLanguageEnglish()) {
                            for (int i = 0; i < usageList.getLandUsgaeList().size(); i++) {
                                GetLandUsageModel landUsageItem = usageList.getLandUsgaeList().get(i);
                                landUsageItem.setLandUsageDescription(landUsageItem.getLandUsageDescriptionAR());
                            }
                        }
                        landUsages.addAll(usageList.getLandUsgaeList());
                        spLandUsageAdapter.notifyDataSetChanged();
                    }
                    dropdownSelector(spLandUsage, tvSelectLandUsage, landUsages, getString(R.string.property_numbering_select_land_usage), getString(R.string.property_numbering_no_land_usage_found));
                    // The coordinate load is chained after the land-usage reply, whether or not
                    // any usages came back.
                    getGetTransactionCoordinates();
                    break;

                case LAND_DEMARCATION_GET_TRANSACTION_COORDINATES:
                    VisitCoordinatesBean coordinatesBean = GsonUtil.getObjectFromJsonObject(object, VisitCoordinatesBean.class);
                    // Local rows are dropped whatever the reply is, and the screen shows it; only a
                    // status-0 reply with at least one row refills them.
                    if (list != null) {
                        list.clear();
                        adapter.notifyDataSetChanged();
                    }
                    if (coordinatesBean != null && coordinatesBean.getStatus() == 0 && coordinatesBean.getVisitCoordinates() != null && coordinatesBean.getVisitCoordinates().size() > 0) {
                        list.addAll(coordinatesBean.getVisitCoordinates());
                        adapter.notifyDataSetChanged();
                        // When several rows carry remarks, the comment box ends with the last
                        // non-null one, e.g. remarks null, "A", "B" leave "B".
                        for (int i = 0; i < coordinatesBean.getVisitCoordinates().size(); i++) {
                            if (coordinatesBean.getVisitCoordinates().get(i).getSurveyorRemarks() != null) {
                                et_visit_detail_comments.setText("");
                                et_visit_detail_comments.setText(coordinatesBean.getVisitCoordinates().get(i).getSurveyorRemarks());
                            }
                        }
                    }
                    break;
                case APPOINTMENT_UPLOAD_IMAGE:
                    AppointmentUploadResponse uploadResponse = GsonUtil.getObjectFromJsonObject(object, AppointmentUploadResponse.class);
                    Log4a.e("Image Uploaded", String.valueOf(uploadResponse));
                    if (uploadResponse != null) {
                        // The display path is the base request's relative URL followed by the
                        // server's file name. Only the file name is later sent with the visit.
                        String filePath = NetworkRequestEnum.BASE_REQUEST.getRelativeUrl() + uploadResponse.getFileName();
                        Attachment attachmentBean = new Attachment(uploadResponse.getFileName(), filePath, filePath);
                        attachmentList.add(attachmentBean);
                        attachmentAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.showToast(this, getResources().getString(R.string.server_error));
                    }
                    break;

                case LAND_DEMARCATION_VISIT_DETAILS:
                    VisitCoordinatesBean visitCoordinatesBean = GsonUtil.getObjectFromJsonObject(object, VisitCoordinatesBean.class);
                    // Status 0 shows the server message and closes the screen. Any other status
                    // shows the message and keeps the form filled for another try.
                    if (visitCoordinatesBean != null && visitCoordinatesBean.getStatus() == 0) {
                        ToastUtils.showToast(this, "" + visitCoordinatesBean.getMessage());
                        finish();
                    } else {
                        ToastUtils.showToast(this, "" + visitCoordinatesBean.getMessage());
                    }
                    break;

                case GET_PROCESS_FTP_FILE:
                    VisitCoordinatesBean response = GsonUtil.getObjectFromJsonObject(object, VisitCoordinatesBean.class);
                    // Status 0 reloads the coordinates; otherwise the server message is shown.
                    if (response != null && response.getStatus() == 0) {
                       getGetTransactionCoordinates();
                    } else {
                        ToastUtils.showToast(this, "" + response.getMessage());
                    }
                    break;

            }
        } catch (Exception ex) {
            Log4a.printException(ex);
            CommonActions.hideProgressLoader();
        }
    }

    /**
     * Adds the given pixel height of space below every item of the list it is attached to, setting
     * only the bottom offset.
     */
    public static class VerticalSpaceItemDecoration extends RecyclerView.ItemDecoration {

        private final int verticalSpaceHeight;

        public VerticalSpaceItemDecoration(int verticalSpaceHeight) {
            this.verticalSpaceHeight = verticalSpaceHeight;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.bottom = verticalSpaceHeight;
        }
    }

    // Show dialog for selecting Image
    public void showAttachmentDialog() {
        LayoutInflater li = getLayoutInflater();
        li.inflate(R.layout.dialog_chooser, null);
        final Dialog addImageDialog = new Dialog(this);
        // set title
        addImageDialog.setTitle(getResources().getString(
                R.string.add_suggestions_btn_add_media));
        addImageDialog.setContentView(getLayoutInflater().inflate(R.layout.dialog_chooser, null));

        // The dialog is shown before its buttons are looked up, and both buttons come from the
        // dialog_chooser content set above. Each button dismisses the dialog before launching the
        // picker, so the dialog is not left open behind the result.
        addImageDialog.show();
        ImageButton ibCamera = (ImageButton) addImageDialog
                .findViewById(R.id.add_suggestion_dialog_ib_camera);
        ImageButton ibGallery = (ImageButton) addImageDialog
                .findViewById(R.id.add_suggestion_dialog_ib_gallery);

        ibCamera.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                addImageDialog.dismiss();
                startCameraOrGallery("camera");
            }
        });

        ibGallery.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                addImageDialog.dismiss();
                startCameraOrGallery("gallery");
            }
        });
    }

    /*
     * Start Camera or Gallery to add new image
     */
    Uri imageUri;

    /**
     * Request code 2 means camera and 1 means gallery, and onActivityResult relies on these
     * values. Below API level M the chooser allows any type; from M the picker is limited to PDFs
     * and images through EXTRA_MIME_TYPES. Any other source string starts nothing.
     */
    private void startCameraOrGallery(String source) {
        ArrayList<Intent> cameraIntents = new ArrayList<Intent>();

        if (source.equalsIgnoreCase("camera")) {
            Intent captureIntent = new Intent(
                    MediaStore.ACTION_IMAGE_CAPTURE);
            // The output URI is kept in imageUri so onActivityResult can read the photo's path for
            // request code 2. It lives only in that field.
            imageUri = ImageServices.getOutputImageFileUri(FillVisitDetailsActivity.this);
            // EXTRA_OUTPUT makes the camera write the full image to imageUri instead of returning
            // a thumbnail in the result.
            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(captureIntent, 2);
        } else if (source.equalsIgnoreCase("gallery")) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                Intent intent = new Intent();
                intent.setType("*/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(Intent.createChooser(intent, "Select Picture"), 1);
            }else{
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                String[] mimeTypes = {"application/pdf", "image/*"};
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("*/*");
                intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
                startActivityForResult(intent, 1);
            }

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled. A cancel is just logged and adds nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                Log.d("onresult ", "onresult succes");
                String filename = data.getData().toString();
                if (filename.contains("file:///") || filename.contains("content://com.android") || filename.contains("content://media")) {
                    selectedImagePath = FileUtils
                            .getPath(this, data.getData());
                    if (selectedImagePath != null) {
                        // Keeps the text after the last '/', e.g.
                        // /storage/emulated/0/Download/plan.pdf gives plan.pdf.
                        String filePath = selectedImagePath.substring(
                                selectedImagePath.lastIndexOf('/') + 1,
                                selectedImagePath.length());

                        String ext = FileUtils.getExtension(selectedImagePath);
                        // Files whose extension fails isImageFileExtension get a non-cancelable
                        // error alert and are not uploaded. The alert's button only sets
                        // RESULT_CANCELED on this activity.
                        if (!CommonActions.isImageFileExtension(FillVisitDetailsActivity.this, ext)) {

                            CommonActions.showAlertDialogWithNoCancelable(
                                    FillVisitDetailsActivity.this,
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int id) {
                                            Intent intent = new Intent();
                                            setResult(RESULT_CANCELED, intent);
                                        }
                                    }, R.string.alert_error_title,
                                    R.string.fileTypeNotSupported);

                        } else {
                            attachmentBean = new Attachment(filePath, selectedImagePath);
                            // The upload reply hides the loader shown here, or uploadImageData
                            // hides it if sending fails.
                            CommonActions.showProgressLoader(this);
                            uploadImageData(attachmentBean);
                        }
                    }
                } else {
                    ToastUtils.showToast(this, R.string.only_file_chooser_supported);
                }

            } else if (requestCode == 2) {

                try {
                    // The camera path is read from the URI saved before capture. If that fails,
                    // the exception is printed and selectedImagePath keeps whatever it held
                    // before.
                    selectedImagePath = imageUri.getPath().toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (selectedImagePath != null) {
                    String filePath = selectedImagePath.substring(
                            selectedImagePath.lastIndexOf('/') + 1,
                            selectedImagePath.length());
                    attachmentBean = new Attachment(filePath, selectedImagePath);
                    CommonActions.showProgressLoader(this);
                    uploadImageData(attachmentBean);
                }

            } else {
                super.onActivityResult(requestCode, resultCode, data);
            }
        } else if (resultCode == RESULT_CANCELED) {
            Log.d("Result Code", "Result Cancelled");
        }
    }

    /**
     * Upload image/file using UploadImageiOSRequest
     */
    private BaseNetworkRequest uploadImageData(Attachment attachmentBean) {
        // The request carries only the local file path. The reply, handled under
        // APPOINTMENT_UPLOAD_IMAGE, is what adds the attachment; the Attachment passed in is not
        // added to the list here.
        UploadImageiOSRequest uploadRequest = new UploadImageiOSRequest(
                attachmentBean.getFilePath());
        try {
            NetworkManager.getInstance().executeRequest(uploadRequest, this,
                    NetworkRequestEnum.APPOINTMENT_UPLOAD_IMAGE);
        } catch (Exception e) {
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }
        return uploadRequest;
    }

    /**
     * Loads the chosen row into the inputs and rebinds edit and cancel to that row. Edit
     * overwrites the row in place only when all four inputs pass validation; both buttons clear
     * the inputs and restore the add button.
     */
    private void setEditValues(final int position) {
        // The row object itself is captured, so a confirmed edit writes into the same instance the
        // adapter shows without looking up the position again. Each call replaces the earlier
        // listeners, so only the row chosen last is edited.
        final CoordinatesModel model = list.get(position);
        points.setText(list.get(position).getPoint());
        coordinate_1.setText(list.get(position).getCoordE());
        coordinate_2.setText(list.get(position).getCoordN());
        coordinate_3.setText(list.get(position).getLvl());
        editBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkValidationCoordinates()) {
                    model.setPoint(points.getText().toString().trim());
                    model.setCoordE(coordinate_1.getText().toString().trim());
                    model.setCoordN(coordinate_2.getText().toString().trim());
                    model.setLvl(coordinate_3.getText().toString().trim());
                    adapter.notifyDataSetChanged();
                    points.setText("");
                    coordinate_1.setText("");
                    coordinate_2.setText("");
                    coordinate_3.setText("");
                    ll_edit.setVisibility(View.GONE);
                    add_coordinates.setVisibility(View.VISIBLE);
                    rv_coordinates.setClickable(true);
                }

            }
        });

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_edit.setVisibility(View.GONE);
                add_coordinates.setVisibility(View.VISIBLE);
                rv_coordinates.setClickable(true);
                points.setText("");
                coordinate_1.setText("");
                coordinate_2.setText("");
                coordinate_3.setText("");
            }
        });
    }

    /**
     * Swaps the add button for the edit and cancel bar, and marks rl_list non-clickable while a
     * row is being edited, then loads the row into the inputs.
     */
    public void editCoordinates(final int position) {
        ll_edit.setVisibility(View.VISIBLE);
        add_coordinates.setVisibility(View.GONE);
        rl_list.setClickable(false);
        setEditValues(position);
    }

    /**
     * Removes the row at position. A position outside the list throws IndexOutOfBoundsException
     * from ArrayList.
     */
    public void deleteCoordinates(int position) {
        list.remove(position);
        adapter.notifyDataSetChanged();
    }

    /**
     * Plain holder of four string fields with getters and setters and no other logic.
     */
    public class ReferenceCode {
        String ReferenceNo;
        String Status;
        String Message;
        String ErrorCode;

        public String getReferenceNo() {
            return ReferenceNo;
        }

        public void setReferenceNo(String referenceNo) {
            ReferenceNo = referenceNo;
        }

        public String getStatus() {
            return Status;
        }

        public void setStatus(String status) {
            Status = status;
        }

        public String getMessage() {
            return Message;
        }

        public void setMessage(String message) {
            Message = message;
        }

        public String getErrorCode() {
            return ErrorCode;
        }

        public void setErrorCode(String errorCode) {
            ErrorCode = errorCode;
        }
    }

    /**
     * Posts the transaction number as a JSON body to the address built by
     * NetworkUtil.getServerURL, and waits up to 150000 ms, i.e. 150 seconds. The double quotes are
     * stripped from the reply string to give the file address passed to viewAttachment. A null
     * reply shows an error toast; an empty one does nothing.
     */
    private void getFinalProduct() {
        String url = NetworkUtil.getServerURL("https://www.planning.example/Portal.WebAPI/api/Service/GetTrxFinalProductURLEx?trxNo=" + item.getTransactionNo());
        GetSurveyor getSurveyor = new GetSurveyor();
        getSurveyor.setTransactionNo(item.getTransactionNo());
        CommonActions.showProgressLoader(this);
        Ion.with(this)
                .load(url).setTimeout(150000).setJsonObjectBody(GsonUtil.getJsonObjectFromObject(getSurveyor)).asString()
                .setCallback(new FutureCallback<String>() {
                    @Override
                    public void onCompleted(Exception e, String result) {
                        CommonActions.hideProgressLoader();
                        if (result != null) {
                            Log.e("response", result.toString());
                            if (result.toString() != null && !result.toString().equals("")) {
                                viewAttachment(result.toString().replace("\"", ""));
                            }
                        } else {
                            CommonActions.hideProgressLoader();
                            Toast.makeText(FillVisitDetailsActivity.this,
                                    "" + getString(R.string.error),
                                    Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }

    private void viewAttachment(String finalURl) {
        // Downloads finalURl into a new PDF in the app's attachments folder, then opens it with
        // whichever app handles that type.
        Log4a.e("url=>", finalURl);
        // Downloads go to <files dir>/attachments. mkdirs also creates the files folder above it if
        // it does not exist yet.
        File folder = new File(getFilesDir(), "attachments");
        if (!folder.exists()) {
            folder.mkdirs();
        }
        // Every call names the file with a new random UUID and a .pdf suffix, so downloads never
        // overwrite each other, and successful ones stay in the folder after viewing.
        final File file = new File(folder,
                UUID.randomUUID() + ".pdf");
        Log4a.e("filePath", file.getAbsolutePath() + "");
        if (!file.exists()) {
            try {
                // createNewFile makes an empty file that Ion then writes the download into. If
                // creation reports false, only an error toast is shown.
                boolean isFileCreated = file.createNewFile();
                if (isFileCreated) {
                    CommonActions.showProgressLoader(this);
                    final Context context = this;
                    Ion.with(this)
                            .load(finalURl)
                            .write(file)
                            .setCallback(new FutureCallback<File>() {

                                @Override
                                public void onCompleted(Exception e, File f) {

                                    CommonActions.hideProgressLoader();
                                    if (f != null) {
                                        Log.d("File Size: ", f.length() + "");
                                    }

                                    if (e != null) {
                                        Toast.makeText(context,
                                                "" + getString(R.string.error),
                                                Toast.LENGTH_LONG).show();
                                        // A failed download deletes the partly written file.
                                        file.delete();
                                    } else {
                                        Toast.makeText(context,
                                                "File download complete",
                                                Toast.LENGTH_LONG).show();
                                        try {
                                            Intent i = new Intent(
                                                    Intent.ACTION_VIEW);
                                            // The MIME type comes from the file's extension, so
                                            // the .pdf name gives application/pdf for the viewer.
                                            String url = MimeTypeMap
                                                    .getFileExtensionFromUrl(Uri
                                                            .fromFile(file)
                                                            .toString());
                                            String mimeType = MimeTypeMap
                                                    .getSingleton()
                                                    .getMimeTypeFromExtension(
                                                            url);
                                            // Lets the receiving viewer read the content URI for
                                            // this one intent.
                                            i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                            // getUriForFile needs a FileProvider registered with
                                            // the package name as its authority and a path
                                            // covering the attachments folder. If it throws, the
                                            // catch shows an error toast instead of opening the
                                            // file.
                                            Uri light = FileProvider.getUriForFile(
                                                    context,
                                                    ""
                                                            + context
                                                            .getPackageName(),
                                                    file);
                                            i.setDataAndType(light, mimeType);

                                            context.startActivity(i);
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                            Toast.makeText(
                                                    context,
                                                    ""
                                                            + getString(R.string.error),
                                                    Toast.LENGTH_LONG)
                                                    .show();
                                        }
                                    }
                                }
                            });
                } else {
                    Toast.makeText(this, "" + getString(R.string.error),
                            Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
                Toast.makeText(this, "" + getString(R.string.error),
                        Toast.LENGTH_LONG).show();
                e.printStackTrace();
            }
        } else {
            Intent i = new Intent(Intent.ACTION_VIEW);
            String url = MimeTypeMap
                    .getFileExtensionFromUrl(Uri.fromFile(file)
                            .toString());
            String mimeType = MimeTypeMap
                    .getSingleton().getMimeTypeFromExtension(
                            url);
            i.setDataAndType(FileProvider.getUriForFile(this, "" + this.getPackageName(), file), mimeType);
            i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(i);

        }
    }
}
