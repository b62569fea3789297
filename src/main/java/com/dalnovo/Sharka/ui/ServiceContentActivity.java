/*
 * Shows the service catalog content of one section and opens details for a tapped item. onCreate
 * reads the section id and name from the intent and requests the content right away.
 * callServiceCatalogData posts the id as JSON with Ion and, on a status of 0 with at least one
 * item, builds the adapter and sets it on the list. Item clicks read from that adapter and pass
 * the chosen item to ServiceDetailsActivity through setItemAction and gotoActivity.
 */
package com.dalnovo.Sharka.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.koushikdutta.ion.Ion;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SharkaController;
import com.dalnovo.Sharka.adapters.ServiceCatalogContentAdapter;
import com.dalnovo.Sharka.models.ServiceCatalogContent;
import com.dalnovo.Sharka.models.ServiceCatalogContentBean;
import com.dalnovo.Sharka.models.ServiceCatalogSectionContentModel;
import com.dalnovo.Sharka.util.LanguageUtil;
import com.dalnovo.utils.CommonActions;
import com.dalnovo.utils.NetworkUtils;
import com.selbetor.networklayer.enums.NetworkRequestEnum;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ServiceContentActivity extends BaseActivity {

    private ListView mListView;

    private String sectionId;
    private Context context;
    private List<ServiceCatalogSectionContentModel> contentList = null;
    ServiceCatalogContentAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The locale change runs before setContentView, so the layout is inflated only after it.
        if (SharkaController.lang.equalsIgnoreCase("ar")) {
            LanguageUtil.fixupLocale(this, new Locale("ar"));
        }
        setContentView(R.layout.service_catalog_content);

        setTitle(getIntent().getStringExtra("sectionName"));

        context = this;
        sectionId = getIntent().getStringExtra("sectionId");
        mListView = (ListView) findViewById(R.id.service_catalog_content_list);
        callServiceCatalogData(sectionId);

        // The list has no items until the callback sets an adapter, so a click can only happen
        // once adapter is assigned.
        mListView.setOnItemClickListener((adapterView, view, i, l) -> {

            ServiceCatalogContent serviceCatalogContent = adapter.getItem(i);
            setItemAction(serviceCatalogContent);

        });
    }


    /**
     * Copies each map entry as a string property. For example, {sectionId=12} becomes
     * {"sectionId":"12"}.
     */
    private static JsonObject getJsonFromMap(Map<String, String> map)
    {
        JsonObject jsonData = new JsonObject();

        for (Map.Entry<String, String> entry : map.entrySet()) {
            jsonData.addProperty(entry.getKey(), entry.getValue());
        }
        return jsonData;
    }


    private void callServiceCatalogData(String sectionId)
    {
        // Without a network the error is shown and the list stays empty.
        if(!NetworkUtils.isNetworkAvailable(this)){
            CommonActions.showNetworkError(this);
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("sectionId", sectionId);

        CommonActions.showProgressLoader(this);
        // The timeout is 60 * 60 * 1000 = 3600000 ms, one hour.
        Ion.with(SharkaController.getAppContext())
                .load(NetworkRequestEnum.getServiceCatalogURL())
                .setTimeout(60 * 60*1000)
                .setJsonObjectBody(getJsonFromMap(params))
                .asString()
                .withResponse()
                .setCallback((e1,response) -> {

                    CommonActions.hideProgressLoader();

                    try{

                        // A null response is thrown into the catch block so it shows the same
                        // service-down alert as a parse failure.
                        if(response==null)
                            throw new Exception("Error");

                        ServiceCatalogContentBean bean = new Gson().fromJson(response.getResult(), ServiceCatalogContentBean.class);
                        // A response with a non-zero status or an empty list leaves the screen
                        // unchanged and shows no message.
                        if(bean != null && bean.getStatus() == 0 && bean.getServiceCatalogContent()!= null && bean.getServiceCatalogContent().size()>0)
                        {
                            adapter = new ServiceCatalogContentAdapter(context, bean.getServiceCatalogContent());
                            mListView.setAdapter(adapter);
                        }

                    }catch (Exception e){
                        //Show Exception
                        CommonActions.showAlertDialog(
                                this,
                                (dialog, which) -> {
                                    dialog.cancel();
                                },
                                R.string.error, R.string.err_service_down);
                    }

                });

    }


    protected void setItemAction(ServiceCatalogContent serviceCatalogContent) {
        gotoActivity(ServiceDetailsActivity.class,serviceCatalogContent);
    }

    private void gotoActivity(Class<?> ActivityToGo, ServiceCatalogContent serviceCatalogContent) {
        Intent intent = new Intent(context, ActivityToGo);
        // The item is passed whole under the "content" key, so ServiceCatalogContent must be a
        // type that putExtra accepts.
        intent.putExtra("content", serviceCatalogContent);

        startActivity(intent);
    }

}
