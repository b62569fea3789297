/*
 * Shows one level of either rules or sections, chosen by the type, title and parent_id extras of
 * the hosting OthersListActivity. Type 0 first reads cached rules on a BackgroundTask and, if
 * there are none, fetches them with a SOAP call and caches a non-empty result; any other type
 * fetches sections for parent_id through NetworkManager. Each path fills the ListView, wires a
 * click listener that opens OthersDetailsActivity or another OthersListActivity one level down,
 * and dismisses the shared progress dialog. onStop cancels running tasks and flags an unfinished
 * rules load, which onResume restarts, while onDestroy removes the dialog.
 */
package com.dalnovo.Sharka.ui.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SharkaController;
import com.dalnovo.Sharka.adapters.OthersAdapter;
import com.dalnovo.Sharka.adapters.OthersListAdapter;
import com.dalnovo.Sharka.adapters.RulesListAdapter;
import com.dalnovo.Sharka.listeners.OnBackgroundTask;
import com.dalnovo.Sharka.manager.OthersManager;
import com.dalnovo.Sharka.models.RuleModel;
import com.dalnovo.Sharka.models.SectionModel;
import com.dalnovo.Sharka.services.BackgroundTask;
import com.dalnovo.Sharka.services.BaseTask;
import com.dalnovo.Sharka.ui.OthersDetailsActivity;
import com.dalnovo.Sharka.ui.OthersListActivity;
import com.dalnovo.Sharka.util.GlobalUtils;
import com.dalnovo.Sharka.util.LocaleSinglton;
import com.dalnovo.utils.ToastUtils;
import com.dorsario.connections.SoapConnectivityTask;
import com.dorsario.connections.TransparentProgressDialog;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.manager.NetworkManager;
import com.selbetor.networklayer.models.sections.SectionResponseModel;
import com.selbetor.networklayer.models.sections.SectionsRequestModel;
import com.selbetor.networklayer.protocols.IResponseProtocol;
import com.selbetor.networklayer.requests.sections.SectionsRequest;
import com.selbetor.utils.logger.Log4a;
import com.selbetor.utils.network.GsonUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.ksoap2.serialization.SoapObject;

public class OthersListFragment extends Fragment {
    private Context context;
    private ListView mListView;
    /**
     * Sections shown for this parent_id. The network path appends to this list, while the cache
     * path replaces it with the cached list.
     */
    private List<SectionModel> sectionList = new ArrayList<>();
    /**
     * Rules shown for type 0. The cache read replaces this list, the SOAP path creates it if null
     * and appends to it, and a restarted load resets it to empty first.
     */
    private List<RuleModel> ruleList = new ArrayList<>();
    private Type listType;
    private OthersAdapter adapter;
    /**
     * SOAP task for rules, kept so onStop can cancel it.
     */
    private SoapConnectivityTask runner;
    /**
     * Current cache-reading task, cancelled with interruption by the dialog's cancel listener and
     * by onStop.
     */
    private BackgroundTask loadOthersTask;
    private BaseTask othersTask;
    private String app_language,title;
    /**
     * 0 selects rules; any other value selects sections.
     */
    private int type;
    /**
     * Id of the section whose children are listed. 0 is the top level and is also the value used
     * when the extra is absent.
     */
    private long parent_id;
    /**
     * One dialog shared by every load path. Each path dismisses it when it ends, and onStop checks
     * whether it is still showing to decide if a rules load was cut off.
     */
    private TransparentProgressDialog progressDialog;
    private View rootView;
    /**
     * Set in onStop only for type 0 while the dialog is still up, and cleared by the first
     * onResume that sees it.
     */
    private boolean loadInterrupted;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView= inflater.inflate(R.layout.fragment_others_list, container,false);
        mListView = (ListView)rootView.findViewById(R.id.others_list);
        context = getActivity();
        // Extras come from the activity's intent, not fragment arguments, so the fragment depends
        // on an activity started with them. A missing type gives 0, which means rules.
        title = getActivity().getIntent().getStringExtra("title");
        type = getActivity().getIntent().getIntExtra("type",0);
        parent_id = getActivity().getIntent().getLongExtra("parent_id",0);
        // The language is both a request parameter and a cache key, so cached rules and sections
        // are kept apart per language.
        app_language = LocaleSinglton.getInstance(SharkaController.getInstance().getApplicationContext()).getLanguage();

        // cancelling the progress dialog stops the loading and closes the screen
        progressDialog = TransparentProgressDialog.show(context, null, null, true, true,
                new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (loadOthersTask != null)
                            loadOthersTask.cancel(true);
                        if(othersTask != null)
                            othersTask.cancel(true);
                        getActivity().finish();
                    }
                });
        // Loading starts here during view creation; onResume reloads only a load cut off by onStop.
        initializeList();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a rules load flagged by onStop is restarted. ruleList is reset so that the SOAP
        // path, which appends, starts from an empty list instead of adding to stale rows.
        if (loadInterrupted){
            loadInterrupted = false;
            ruleList = new ArrayList<>();
            initializeList();
        }
    }

    /**
     * Sections go straight to the network, with no cache read first.
     */
    private void loadOtherSections() {
        loadOthers();
    }

    /**
     * Rules always try the cache before the service.
     */
    private void loadRules() {
        getRulesFromCache();
    }

    /**
     * The cache read runs in doTaskInBackground and assigns ruleList. onTaskCompleted then shows
     * the rules or, when the list is null or empty, falls back to the SOAP call and leaves the
     * dialog up for that call to dismiss.
     */
    private void getRulesFromCache() {
        // create background task to load rules from cache
        loadOthersTask = new BackgroundTask(new OnBackgroundTask() {

            @Override
            public void doTaskInBackground() {
                ruleList = OthersManager.getCachedRules(app_language);
            }

            @Override
            public void onTaskCompleted() {
                // The dialog is dismissed only in this branch, because loadRulesTask dismisses it
                // itself on each path it takes.
                if (ruleList!= null && !ruleList.isEmpty()) {
                    // attach adapter to the list
                    mListView.setAdapter(new RulesListAdapter(context, ruleList));
                    mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Items are read back from the adapter by position, so the rule opened
                            // is the one at that index of ruleList.
                            RuleModel ruleModel = (RuleModel) mListView.getAdapter().getItem(position);
                            // rule details
                            Intent ruleIntent = new Intent(context,OthersDetailsActivity.class);
                            ruleIntent.putExtra("title",ruleModel.getPageTitle());
                            ruleIntent.putExtra("id",ruleModel.getId());
                            // type 0 tells the details screen that the id belongs to a rule page.
                            ruleIntent.putExtra("type",0);
                            startActivity(ruleIntent);
                        }
                    });

                    if (progressDialog != null){
                        progressDialog.dismiss();
                    }
                }else{
                    // nothing cached, load rules from the service
                    loadRulesTask();
                }
            }
        });
        loadOthersTask.execute();
    }

    private void loadRulesTask() {
        // check the internet connection
        if (!GlobalUtils.isConnected(context,false)){
            if (progressDialog != null){
                progressDialog.dismiss();
            }

            GlobalUtils.showToast(context,getResources().getString(R.string.no_connection));
        }else{
            // The language is the only SOAP parameter, so one request returns the whole rules list
            // for it.
            Map<String,String> mapParams = new HashMap<>();
            mapParams.put("language",app_language);

            try {
                // The task is built inside the try block and started after it. Its listener
                // receives the SOAP result, which may be null.
                runner = new SoapConnectivityTask(getActivity(), "getRulesList", mapParams, null
                        , new SoapConnectivityTask.OnPostExecuteListener() {
                    @Override
                    public void onPostExecute(SoapObject result) {
                        // A null result and an empty result both end with the empty-rules view.
                        if (result != null){
                            if (ruleList == null){
                                ruleList = new ArrayList<>();
                            }
                            // loop on the returned rules
                            for (int i=0; i< result.getPropertyCount(); i++){
                                SoapObject soapRuleObject =(SoapObject) result.getProperty(i);
                                RuleModel ruleModel = new RuleModel().parseSoapObject(soapRuleObject);
                                ruleList.add(ruleModel);
                            }

                            // attach adapter to the list
                            mListView.setAdapter(new RulesListAdapter(context, ruleList));
                            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    RuleModel ruleModel = (RuleModel) mListView.getAdapter().getItem(position);
                                    // rule details
                                    Intent ruleIntent = new Intent(context,OthersDetailsActivity.class);
                                    ruleIntent.putExtra("title",ruleModel.getPageTitle());
                                    ruleIntent.putExtra("id",ruleModel.getId());
                                    ruleIntent.putExtra("type",0);
                                    startActivity(ruleIntent);
                                }
                            });

                            // Only a non-empty list is cached, so an empty answer leaves the cache
                            // empty and the next visit asks the service again.
                            if (ruleList!=null && !ruleList.isEmpty()){
                                // cache the rules list
                                OthersManager.cacheRules(ruleList,app_language);
                            }else{
                                mListView.setEmptyView(rootView.findViewById(R.id.emptyRulesElement));
                            }

                        }else{
                            mListView.setEmptyView(rootView.findViewById(R.id.emptyRulesElement));
                        }

                        // Dismissed after every outcome of the call, including a null result.
                        if (progressDialog != null){
                            progressDialog.dismiss();
                        }
                    }
                });

            }catch (Exception e){
                e.printStackTrace();
                if (progressDialog != null){
                    progressDialog.dismiss();
                }
            }

            runner.execute();
        }
    }

    /**
     * Builds a sections request from parent_id and the language. NetworkManager then calls back
     * either responseWithError or successWithData for GET_SECTIONS.
     */
    private void loadOthers() {
        // check the internet connection
        if (!GlobalUtils.isConnected(getActivity(),false)){
            if (progressDialog != null){
                progressDialog.dismiss();
            }

            GlobalUtils.showToast(getActivity(),getResources().getString(R.string.no_connection));
        }else{
            SectionsRequestModel requestModel = new SectionsRequestModel();
            requestModel.setCurrentLanguage(app_language);
            // parent_id is sent as text, so the top level 0 goes out as "0".
            requestModel.setParent_id(parent_id+"");
            Log4a.d("Sections Request",requestModel.toString());
            SectionsRequest request = new SectionsRequest(requestModel);

            try {
                NetworkManager.getInstance().executeRequest(request, new IResponseProtocol() {
                    @Override
                    public void responseWithError(Exception ex, NetworkRequestEnum reqEnum) {
                        if (progressDialog != null){
                            progressDialog.dismiss();
                        }
                        // A failed request ends with the dialog gone and the empty-sections view
                        // attached.
                        mListView.setEmptyView(rootView.findViewById(R.id.emptyOthersElement));
                    }

                    @Override
                    public void successWithData(Object obj, NetworkRequestEnum reqEnum) {
                        // The raw response object is mapped to SectionResponseModel through Gson
                        // before its list is read.
                        SectionResponseModel sectionResponseModel = GsonUtil.getObjectFromJsonObject(obj,SectionResponseModel.class);
                        // Each returned section is copied into a SectionModel that keeps only
                        // has_leaf, id and name. A null or empty list shows the empty-sections
                        // view instead.
                        if (sectionResponseModel.getSectionsList() != null && sectionResponseModel.getSectionsList().size() > 0){
                            SectionModel sectionModel;
                            for (int i=0;i<sectionResponseModel.getSectionsList().size();i++){
                                sectionModel = new SectionModel();
                                sectionModel.setHas_leaf(sectionResponseModel.getSectionsList().get(i).getHave_leaf());
                                sectionModel.setId(sectionResponseModel.getSectionsList().get(i).getId());
                                sectionModel.setName(sectionResponseModel.getSectionsList().get(i).getName());
                                sectionList.add(sectionModel);
                            }

                            // attach adapter to the list
                            mListView.setAdapter(new OthersListAdapter(context, sectionList));
                            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    SectionModel sectionModel = (SectionModel) mListView.getAdapter().getItem(position);
                                    if (sectionModel != null){
                                        // Routing: a section with leaves opens another list one
                                        // level down, with its id as the new parent_id, at any
                                        // level. A leaf section opens its details at any level.
                                        if (sectionModel.isHas_leaf() && parent_id == 0){
                                            // other sections
                                            Intent othersIntent = new Intent(context, OthersListActivity.class);
                                            othersIntent.putExtra("title",sectionModel.getName());
                                            // The tapped section's id becomes the next screen's
                                            // parent_id, so that screen lists that section's
                                            // children.
                                            othersIntent.putExtra("parent_id",sectionModel.getId());
                                            othersIntent.putExtra("type",1);
                                            startActivity(othersIntent);

                                        }else if (!sectionModel.isHas_leaf()){
                                            // other details
                                            Intent othersIntent = new Intent(context, OthersDetailsActivity.class);
                                            othersIntent.putExtra("title",sectionModel.getName());
                                            othersIntent.putExtra("id",sectionModel.getId());
                                            // type 1 tells the details screen that the id is a
                                            // section, not a rule.
                                            othersIntent.putExtra("type",1);
                                            startActivity(othersIntent);

                                        }else if (sectionModel.isHas_leaf() && parent_id != 0){
                                            // other sections
                                            Intent othersIntent = new Intent(context, OthersListActivity.class);
                                            othersIntent.putExtra("title",sectionModel.getName());
                                            othersIntent.putExtra("parent_id",sectionModel.getId());
                                            othersIntent.putExtra("type",1);
                                            startActivity(othersIntent);

                                        }else{
                                            // no rules with an id
                                            ToastUtils.showToast(getActivity(),getString(R.string.no_rules));
                                        }
                                    }
                                }
                            });

                        }else{
                            mListView.setEmptyView(rootView.findViewById(R.id.emptyOthersElement));
                        }

                        if (progressDialog != null){
                            progressDialog.dismiss();
                        }

                    }
                }, NetworkRequestEnum.GET_SECTIONS);

            }catch (Exception e){
                if (progressDialog != null){
                    progressDialog.dismiss();
                }
                mListView.setEmptyView(rootView.findViewById(R.id.emptyOthersElement));
            }

        }
    }

    /**
     * Reads the sections cached for this parent_id and language on a BackgroundTask. When there
     * are none, it falls back to loadOthers, which dismisses the dialog on its own paths.
     */
    private void getOthersFromCache() {
        // create background task to load other sections from cache
        loadOthersTask = new BackgroundTask(new OnBackgroundTask() {

            @Override
            public void doTaskInBackground() {
                sectionList = OthersManager.getCachedOtherSections(parent_id,app_language);
            }

            @Override
            public void onTaskCompleted() {
                if (sectionList!= null && !sectionList.isEmpty()) {
                    // attach adapter to the list
                    mListView.setAdapter(new OthersListAdapter(context, sectionList));
                    mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            SectionModel sectionModel = (SectionModel) mListView.getAdapter().getItem(position);
                            if (sectionModel != null){
                                // On this path a section with leaves opens another list level and
                                // any other section opens details, whatever the parent_id.
                                if (sectionModel.isHas_leaf()){
                                    // other sections
                                    Intent othersIntent = new Intent(context, OthersListActivity.class);
                                    othersIntent.putExtra("title",sectionModel.getName());
                                    othersIntent.putExtra("parent_id",sectionModel.getId());
                                    othersIntent.putExtra("type",1);
                                    startActivity(othersIntent);

                                }else{
                                    // other details
                                    Intent othersIntent = new Intent(context, OthersDetailsActivity.class);
                                    othersIntent.putExtra("title",sectionModel.getName());
                                    othersIntent.putExtra("id",sectionModel.getId());
                                    othersIntent.putExtra("type",1);
                                    startActivity(othersIntent);
                                }
                            }
                        }
                    });

                    if (progressDialog != null){
                        progressDialog.dismiss();
                    }
                }else{
                    // nothing cached, load other sections from the service
                    loadOthers();
                }
            }
        });
        loadOthersTask.execute();
    }

    /**
     * Shared start of every load: show the dialog, set the activity title, then choose rules or
     * sections by type. The cast needs the host activity to be an OthersListActivity.
     */
    private void initializeList() {
        progressDialog.show();
        ((OthersListActivity)getActivity()).setActivityTitle(title);
        if (type == 0){
            loadRules();
        }else{
            loadOtherSections();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // All pending loads are cancelled, with interruption allowed, whenever the fragment stops.
        // A rules load still in progress is remembered so that onResume starts it again.
        loadInterrupted = type == 0 && progressDialog != null && progressDialog.isShowing();
        // For example, type 0 with the dialog still showing sets the flag to true. Any other type
        // never sets it, so a stopped sections load is not restarted.
        if (loadOthersTask != null){
            loadOthersTask.cancel(true);
        }
        if (othersTask != null){
            othersTask.cancel(true);
        }
        // runner is assigned only on the SOAP rules path, so for sections it stays null here.
        if (runner != null){
            runner.cancel(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A load cut off by onStop leaves the dialog up for onResume; it goes with the screen.
        if (progressDialog != null){
            progressDialog.dismiss();
        }
    }
}
