/*
 * Lets the user pick an attachment type from a server list, narrowed by typing, and returns the
 * choice to the calling activity. onCreate reads the type_id and module_id extras, builds the
 * toolbar, injects views and wires the adapter and search field before sending the request, so the
 * callback has an adapter to notify. Loaded items are appended to attachmentTypes, which the
 * adapter displays directly, and a copy is kept as the filter's backup. Tapping a row returns
 * RESULT_OK with the item as JSON under attachment_type; back returns RESULT_CANCELED.
 */
package com.dalnovo.Sharka.Dev.documents;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.dalnovo.Sharka.Dev.documents.model.AttachmentTypeListModel;
import com.dalnovo.Sharka.Dev.documents.model.AttachmentTypeListResponseModel;
import com.dalnovo.Sharka.Dev.documents.model.GetMyDocumentsAttachmentTypesModel;
import com.dalnovo.Sharka.Dev.plan.CustomActionBarActivity;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SharkaController;
import com.dalnovo.utils.CommonActions;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.utils.logger.Log4a;
import com.selbetor.utils.network.GsonUtil;

import java.util.ArrayList;
import java.util.List;

public class AttachmentTypeSelectionActivity extends CustomActionBarActivity{

    /**
     * Filled by ButterKnife.inject in initViews and null before it; lvPlotNumberList shows the
     * types, etPlotNumber is the search box and ibClear empties it.
     */
    @InjectView(R.id.lv_plot_number)		ListView lvPlotNumberList;
    @InjectView(R.id.et_plot_number)		EditText etPlotNumber;
    @InjectView(R.id.ib_clear)				ImageButton ibClear;

    protected TextView tvDone;
    private Context context;

    /**
     * Taken from the intent extras; either is null when its extra is absent and goes into the
     * request as such.
     */
    private String attachmentTypeId = null;
    private String moduleId = null;

    ArrayList<AttachmentTypeListModel> attachmentTypes = new ArrayList<AttachmentTypeListModel>();
    AttachmentTypeListAdapter attachmentTypeAdapter;
    TextWatcher searchTextWatcher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_for_info_plot_number);
        attachmentTypeId = getIntent().getStringExtra("type_id");
        moduleId = getIntent().getStringExtra("module_id");
        setupCustomActionBar();
        // Must follow setupCustomActionBar, because initViews hides tvDone, which that method
        // looks up.
        initViews();
        initObjects();
        initListenerOrAdapter();
        // Runs last so attachmentTypeAdapter exists when the asynchronous callback adds items and
        // notifies it.
        callGetAttachmentTypeListService();
    }

    /**
     * Looks up the toolbar's back button, title and done views itself and sets the title font from
     * assets before wiring the back listener.
     */
    protected void setupCustomActionBar(){

        Toolbar mToolbar = (Toolbar) this.findViewById(R.id.toolbar);
        ibActionbarBack = (ImageButton) mToolbar.findViewById(R.id.actionbar_ib_back);
        tvActionbarTitle = (TextView) mToolbar.findViewById(R.id.appointment_actionbar_tv_title);
        tvDone = (TextView) mToolbar.findViewById(R.id.tv_done);

        Typeface titleFont = Typeface.createFromAsset(getAssets(), "fonts/DroidKufi-Bold.ttf");
        tvActionbarTitle.setTypeface(titleFont);

        setActionbarTitle(getResources().getString(R.string.document_type));

        initActionbarListeners();
    }
    /**
     * Writes straight to the title view found in setupCustomActionBar, so it only works after that
     * has run.
     */
    public void setActionBarTitle(String title) {
        tvActionbarTitle.setText(title);
    }

    @Override
    protected void initActionbarListeners() {
        // The back arrow goes through onBackPressed, so it also hides the keyboard and returns
        // RESULT_CANCELED.
        ibActionbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                onBackPressed();
            }
        });
    }

    private void initViews() {

        ButterKnife.inject(this);
        // INVISIBLE hides the done action but keeps its space in the toolbar.
        tvDone.setVisibility(View.INVISIBLE);
        Typeface editFonts = Typeface.createFromAsset(getAssets(), "fonts/DroidKufi-Regular.ttf");
        etPlotNumber.setTypeface(editFonts);
    }

    public void initListenerOrAdapter() {

        // The adapter keeps attachmentTypes itself, not a copy, so filtering rewrites attachmentTypes as well.
        attachmentTypeAdapter = new AttachmentTypeListAdapter(this ,attachmentTypes);
        lvPlotNumberList.setAdapter(attachmentTypeAdapter);

        searchTextWatcher =  new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the whole field rather than the changed range, so each keystroke filters
                // against the full current text.
                String text = etPlotNumber.getText().toString().toLowerCase();
                attachmentTypeAdapter.filter(text);
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,int after) {
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        };

        etPlotNumber.addTextChangedListener(searchTextWatcher);
        ibClear.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Setting empty text fires onTextChanged, which filters with an empty string and
                // restores every loaded item.
                etPlotNumber.setText("");
            }
        });

        lvPlotNumberList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                InputMethodManager imm = (InputMethodManager) AttachmentTypeSelectionActivity.this
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                // The keyboard is closed before the screen finishes.
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

                Intent intent = new Intent();
                // getItem reads the filtered list, so the position maps to the row actually tapped
                // even while a search is active. The item is serialized with Gson as a JSON
                // string, which the caller must parse back.
                intent.putExtra("attachment_type", "" + new Gson().toJson(attachmentTypeAdapter.getItem(position)));
                // The result is set before finish so the caller receives it in onActivityResult.
                setResult(Activity.RESULT_OK, intent);
                finish();
                Log4a.e("attachment_type", "" + new Gson().toJson(attachmentTypeAdapter.getItem(position)));
            }
        });
    }

    private String getURL() {
        // The full address is the base request URL followed by the attachment-type endpoint's
        // relative path.
        return NetworkRequestEnum.BASE_REQUEST.getRelativeUrl() + NetworkRequestEnum.GET_USER_DOCUMENTS_ATTACHMENT_TYPE.getRelativeUrl();
    }

    private void callGetAttachmentTypeListService()
    {
        GetMyDocumentsAttachmentTypesModel request = new GetMyDocumentsAttachmentTypesModel();
        // The language value is sent as a string, e.g. "0" for the case the adapter treats as
        // English.
        request.setCurrentLanguage(SharkaController.getLangInteger() + "");
        request.setAttachmentTypeId(attachmentTypeId);
        request.setModuleId(moduleId);
        CommonActions.showProgressLoader(this);

        // The timeout is 150000 ms, i.e. 150 seconds, during which the progress loader stays up.
        Ion.with(this)
                .load(getURL())
                .setTimeout(150000)
                .setJsonObjectBody(GsonUtil.getJsonObjectFromObject(request))
                .asJsonObject()
                .setCallback(new FutureCallback<JsonObject>() {
                    @Override
                    public void onCompleted(Exception error, JsonObject response) {

                        // A null response means the call failed; the loader is hidden with no
                        // message and the list stays empty.
                        if (response != null) {
                            CommonActions.hideProgressLoader();
                            if (response.toString() != null)
                            {
                                AttachmentTypeListResponseModel response1 = new Gson().fromJson(response.toString(), AttachmentTypeListResponseModel.class);
                                // A missing or empty mapping leaves attachmentTypes empty and
                                // originalList null, so typing later has no effect.
                                if(response1!=null && response1.getMyDocAttachTypesMapping() != null && response1.getMyDocAttachTypesMapping().size() > 0)
                                {
                                    // Items are appended, not replaced; the request runs once from
                                    // onCreate, so the list starts empty.
                                    attachmentTypes.addAll(response1.getMyDocAttachTypesMapping());
                                    attachmentTypeAdapter.notifyDataSetChanged();
                                    // This copies the loaded items as the backup that filter
                                    // restores from after clearing typeList. It must run after the
                                    // items are added.
                                    attachmentTypeAdapter.setOriginalList(attachmentTypes);
                                }
                            }
                        } else {
                            CommonActions.hideProgressLoader();
                        }
                    }
                });
    }

    /**
     * Adapter whose shown list, typeList, is the activity's attachmentTypes. originalList is a separate
     * copy of everything loaded.
     */
    public class AttachmentTypeListAdapter extends ArrayAdapter<AttachmentTypeListModel> {

        private Context context;
        private List<AttachmentTypeListModel> typeList;
        /**
         * Null until setOriginalList is called after the first non-empty load.
         */
        private List<AttachmentTypeListModel> originalList;

        public AttachmentTypeListAdapter(Context context, List<AttachmentTypeListModel> typeList) {
            super(context, R.layout.item_landguide_plots);

            this.context = context;
            this.typeList = typeList;
        }

        @Override
        public int getCount(){
            return typeList.size();
        }

        @Override
        public View getDropDownView(int position, View cnvtView, ViewGroup prnt) {
            return getCustomView(position, cnvtView, prnt);
        }

        @Override
        public View getView(int pos, View cnvtView, ViewGroup prnt) {
            return getCustomView(pos, cnvtView, prnt);
        }

        public View getCustomView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View mySpinner = inflater.inflate(R.layout.item_landguide_plots, parent, false);
            TextView main_text = (TextView) mySpinner.findViewById(R.id.label);
            // Language "0" shows the English name; any other value shows the Arabic name. filter
            // uses the same rule, so matching follows the text shown.
            if(SharkaController.getLangInteger().equalsIgnoreCase("0"))
            main_text.setText(typeList.get(position).getName_En());
            else
            main_text.setText(typeList.get(position).getName_Ar());

            return mySpinner;
        }

        /**
         * Builds a new list rather than keeping the argument, since the argument is typeList
         * itself and is cleared on every filter.
         */
        public void setOriginalList(ArrayList<AttachmentTypeListModel> list) {
            this.originalList=new ArrayList<>();
            this.originalList.addAll(list);
        }

        @Override
        public AttachmentTypeListModel getItem(int position) {
            return typeList.get(position);
        }

        public void filter(String text)
        {
            // Nothing loaded yet, so there is nothing to filter
            if (originalList == null) {
                return;
            }
            // Lowercased again here so callers other than the text watcher also match
            // case-insensitively.
            text = text.toLowerCase();
            // typeList is rebuilt from originalList on each call. Empty text restores every item;
            // otherwise a substring match keeps the original order.
            typeList.clear();
            if(text.length()==0){
                typeList.addAll(originalList);
            }
            else
            {
                // For example, with Passport, Visa Copy and Photo loaded and text "pa", only
                // Passport is kept, because only "passport" contains "pa".
                for(AttachmentTypeListModel offer : originalList)
                {
                    if(SharkaController.getLangInteger().equalsIgnoreCase("0")){
                        if(offer.getName_En().toLowerCase().contains(text)){
                            typeList.add(offer);
                        }
                    }else {
                            if(offer.getName_Ar().toLowerCase().contains(text)){
                                typeList.add(offer);
                            }
                    }

                }
            }
            // Redraws the list after typeList changed in place.
            notifyDataSetChanged();
        }
    }

    /**
     * Hides the keyboard and returns RESULT_CANCELED with an empty intent before finishing, so the
     * caller sees a cancel rather than a choice.
     */
    @Override
    public void onBackPressed() {
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        Intent returnedIntent = new Intent();
        setResult(RESULT_CANCELED, returnedIntent);
        finish();
        super.onBackPressed();
    }

    @Override
    public void finish() {
        super.finish();
    }

    private void initObjects() {
    }
}
