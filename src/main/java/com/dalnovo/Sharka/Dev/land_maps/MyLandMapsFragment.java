/*
 * Lists the signed-in user's land maps, fetched by a SOAP call keyed on their username, and opens
 * a chosen map. Opening a map downloads its PDF into app storage and shows it in
 * LandMapUrlLoadFragment. onCreateView builds the SOAP service with this fragment as its listener,
 * so results arrive in onResponse. initListenerOrAdapter binds LandMapAdapter to the same
 * landInfoList that onResponse appends to before refreshing it. City and area results from
 * NetworkManager arrive in successWithData, where a non-empty city list starts another land maps
 * call.
 */
package com.dalnovo.Sharka.Dev.land_maps;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import butterknife.InjectView;

import com.google.gson.Gson;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.dalnovo.Sharka.Dev.land_maps.model.GetLandMapsBean;
import com.dalnovo.Sharka.Dev.web_services.STDPSService;
import com.dalnovo.Sharka.Dev.web_services.SoapParser;
import com.dalnovo.Sharka.Dev.web_services.SoapResponseListener;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SharkaController;
import com.dalnovo.Sharka.base.BaseFragment;
import com.dalnovo.Sharka.manager.UserManager;
import com.dalnovo.Sharka.models.UserModel;
import com.dalnovo.Sharka.util.GlobalUtils;
import com.dalnovo.Sharka.util.LocaleSinglton;
import com.dalnovo.utils.CommonActions;
import com.dalnovo.utils.CommonObjects;
import com.dalnovo.utils.Tags;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.manager.NetworkManager;
import com.selbetor.networklayer.models.landguide.AreaList;
import com.selbetor.networklayer.models.landguide.CityList;
import com.selbetor.networklayer.models.landguide.GetAreaListRequestModel;
import com.selbetor.networklayer.models.landguide.GetAreaListResponseModel;
import com.selbetor.networklayer.models.landguide.GetCityListRequestModel;
import com.selbetor.networklayer.models.landguide.GetCityListResponseModel;
import com.selbetor.networklayer.requests.BaseNetworkRequest;
import com.selbetor.networklayer.requests.landguide.GetAreaListRequest;
import com.selbetor.networklayer.requests.landguide.GetCityListRequest;
import com.selbetor.utils.logger.Log4a;
import com.selbetor.utils.network.GsonUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.ksoap2.serialization.SoapObject;

/**
 * This fragment used to show lands list
 */
public class MyLandMapsFragment extends BaseFragment implements AdapterView.OnItemClickListener, SoapResponseListener {

    SoapParser parser;

    @InjectView(R.id.land_list)
    ListView landsList;

    @InjectView(R.id.emptyElement)
    TextView emptyView;

    /**
     * Wraps landInfoList by reference, so rows appended to that list appear once
     * notifyDataSetChanged is called.
     */
    LandMapAdapter landInfoAdap;

    STDPSService sdtpsService;

    private Context context;

    private String app_language;

    private CommonActions ca;
    /**
     * Appended to by onResponse and never cleared in this class, so each successful land maps
     * response adds its rows after the existing ones.
     */
    private List<GetLandMapsBean> landInfoList = new ArrayList<>();
    /**
     * Refilled from scratch on each area list result in successWithData.
     */
    private ArrayList<AreaList> areas = new ArrayList<>();
    /**
     * Refilled from scratch on each city list result in successWithData.
     */
    private ArrayList<CityList> cities = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mainView = inflater.inflate(R.layout.fragment_land_info, container, false);

        context = getBaseActivity();
        ca = new CommonActions(getBaseActivity());
        sdtpsService = new STDPSService(getBaseActivity());
        parser = new SoapParser();
        // SOAP results from this service are delivered to onResponse below, which hides the
        // progress and fills the list.
        sdtpsService.setResponseListener(this);

        getBaseActivity().setActionbarTitle(getString(R.string.your_maps));
        setupFragment();

        return mainView;
    }

    @Override
    public void initViews() {
        super.initViews();
    }

    @Override
    public void initObjects() {
        super.initObjects();
        app_language = LocaleSinglton.getInstance(SharkaController.getInstance().getApplicationContext()).getLanguage();
    }

    @Override
    public void initNetworkCalls() {
        super.initNetworkCalls();
        // When offline nothing is requested, so the list stays empty and only the error dialog
        // appears.
        if (GlobalUtils.isConnected(context, false)) {
            callLandMapsSoapService();
        } else {
            GlobalUtils.showErrorDialog(getActivity(),
                    getActivity().getString(R.string.internetconnectionerror),
                    getActivity().getString(R.string.no_network_access));
        }
    }

    private void callLandMapsSoapService() {
        // Assumes a stored user profile: a null profile throws here. Appending "" turns a null
        // username into the text "null" rather than failing.
        UserModel userProfileJSON = UserManager.getInstance().getUserProfileJSON();
        sdtpsService.callGetLandMaps(userProfileJSON.getUsername() + "");
        // Hidden again in onResponse, on both the success and the null-response paths.
        ca.showProgress();
    }

    @Override
    public void initListenerOrAdapter() {
        super.initListenerOrAdapter();
        // Taps go to onItemClick, which reads the tapped bean from landInfoList by position.
        landsList.setOnItemClickListener(this);
        landInfoAdap = new LandMapAdapter(context, landInfoList);
        landsList.setAdapter(landInfoAdap);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Rows without a valid final product URL ignore taps. The adapter shows the icon as
        // invisible for those same rows.
        if (CommonObjects.isValidUrl(landInfoList.get(position).getFinalProductUrl())) {
            // The bean is passed as JSON so LandMapUrlLoadFragment can rebuild it with Gson for
            // the transaction number and receipt check.
            viewAttachment(landInfoList.get(position).getFinalProductUrl(), new Gson().toJson(landInfoList.get(position)));

        }
    }

    /**
     * ---------------------------------------- Network Section ----------------------------------------
     */

    @Override
    public void successWithData(Object data, NetworkRequestEnum requestEnum) {
        try {
            // Results are handled only while mainView is set; otherwise they are dropped without
            // calling the base class.
            if (mainView != null) {
                super.successWithData(data, requestEnum);
                switch (requestEnum) {
                    case LAND_GUIDE_GET_CITY_LIST:
                        GetCityListResponseModel response = GsonUtil.getObjectFromJsonObject(data, GetCityListResponseModel.class);
                        cities.clear();
                        Log4a.d("LAND_GUIDE_GET_CITY_LIST", data.toString());
                        // A null or empty city list leaves cities cleared and makes no further
                        // call.
                        if (response.getCityList() != null &&
                                response.getCityList().size() > 0) {
                            cities.addAll(response.getCityList());
                            // Each non-empty city result triggers a new land maps SOAP call, whose
                            // rows are appended to the list again.
                            callLandMapsSoapService();
                        }
                        break;
                    case LAND_GUIDE_GET_AREA_LIST:
                        GetAreaListResponseModel responseAreas = GsonUtil.getObjectFromJsonObject(data, GetAreaListResponseModel.class);
                        areas.clear();
                        Log4a.e("LAND_GUIDE_GET_AREA_LIST", data.toString());
                        // A null or empty area list leaves areas empty.
                        if (responseAreas.getAreaList() != null &&
                                responseAreas.getAreaList().size() > 0) {
                            areas.addAll(responseAreas.getAreaList());
                        }
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            // Any exception, such as a failed conversion, is logged and the result is dropped,
            // with no message to the user.
            Log4a.printException(e);
        }
    }

    private BaseNetworkRequest getCityList() {
        GetCityListRequestModel model = new GetCityListRequestModel();
        model.setCurrentLanguage(SharkaController.getLangInteger());
        Log4a.d("getCityList ", model.toString());

        BaseNetworkRequest request = new GetCityListRequest(model);
        try {
            CommonActions.showProgressLoader(getBaseActivity());
            NetworkManager.getInstance().executeRequest(request, this, NetworkRequestEnum.LAND_GUIDE_GET_CITY_LIST);
        } catch (Exception e) {
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }
        return request;
    }

    private BaseNetworkRequest getAreaList(String cityCode, String suburbCode) {
        GetAreaListRequestModel model = new GetAreaListRequestModel();
        model.setCurrentLanguage(SharkaController.getLangInteger());
        model.setSuburbCode(suburbCode);
        model.setCityCode(cityCode);
        Log4a.e("getAreaList ", model.toString());
        BaseNetworkRequest request = new GetAreaListRequest(model);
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

    @Override
    public void onResponse(int requestCode, SoapObject response) {
        // A null response counts as a failed call: the progress is hidden and an error toast is
        // shown instead.
        if (response != null) {
            ca.hideProgress();
            // 25 is the request code of the land maps SOAP call
            if (requestCode == Tags.RESPONSE_GET_MAPS_BY_USERNAME) {

                // parseGetLandMap may yield null. Both null and an empty list lead to the empty
                // view.
                ArrayList<GetLandMapsBean> obj = SoapParser.parseGetLandMap(response);
                if (obj != null && obj.size() > 0) {
                    landInfoList.addAll(obj);
                } else {
                    // setEmptyView makes the ListView show emptyView whenever the adapter count is
                    // zero.
                    landsList.setEmptyView(emptyView);
                }
                // Refreshes the rows from landInfoList. getCount reads that list directly, so new
                // rows appear without going through ArrayAdapter's own storage.
                landInfoAdap.notifyDataSetChanged();
            }
        } else {
            ca.hideProgress();
            Toast.makeText(getBaseActivity(), getResources().getString(R.string.toast_error_service),
                    Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * ---------------------------------------- Special Views Section ----------------------------------------
     */

    public class LandMapAdapter extends ArrayAdapter<GetLandMapsBean> {
        private Context context;
        /**
         * This is the fragment's landInfoList object. The super constructor gets no items, so
         * getCount and getItem are overridden to read this list instead.
         */
        private List<GetLandMapsBean> landsList;


        /**
         * Caches the row's child views in the row's tag so recycled rows skip findViewById.
         */
        private class landInfoViewHolder {
            private TextView landName;
            private ImageView arrow, icon;

        }

        public LandMapAdapter(Context context, List<GetLandMapsBean> list) {
            super(context, R.layout.list_item_land_info);
            this.landsList = list;
            this.context = context;

        }

        @Override
        public int getCount() {
            return landsList.size();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // A fresh holder is built on every call, but for a recycled row it is replaced by the
            // holder stored in the tag.
            landInfoViewHolder holder = new landInfoViewHolder();

            if (convertView == null) {
                LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Inflated with no parent, so the root layout parameters from the item layout are
                // not applied.
                convertView = mInflater.inflate(R.layout.list_item_land_info, null);
                holder.landName = (TextView) convertView.findViewById(R.id.land_name_txt);
                holder.arrow = (ImageView) convertView.findViewById(R.id.arrow);
                holder.icon = (ImageView) convertView.findViewById(R.id.icon);

                // The tag lets the else branch reuse this holder when the ListView hands the row
                // back as convertView.
                convertView.setTag(holder);
            } else
                holder = (landInfoViewHolder) convertView.getTag();

            // Rows are numbered from 1. For position 0 with city C, area A and number 7, the row
            // reads "1. C - A - 7". Any language other than "en" uses the Arabic names.
            if (SharkaController.getLang().equals("en"))
                holder.landName.setText((position + 1)
                        + ". " + landsList.get(position).getCityNameEn() + " - " + landsList.get(position).getAreaNameEn() + " - " + landsList.get(position).getGovNum());
            else
                holder.landName.setText((position + 1)
                        + ". " + landsList.get(position).getCityNameAr() + " - " + landsList.get(position).getAreaNameAr() + " - " + landsList.get(position).getGovNum());

            // The icon marks the rows that onItemClick will open. INVISIBLE rather than GONE keeps
            // the row layout the same either way.
            if (CommonObjects.isValidUrl(landsList.get(position).getFinalProductUrl())) {
                holder.icon.setVisibility(View.VISIBLE);
            } else
                holder.icon.setVisibility(View.INVISIBLE);


            return convertView;
        }

        @Override
        public GetLandMapsBean getItem(int position) {
            return landsList.get(position);
        }


    }

    /**
     * Downloads the map PDF into app-private storage, then shows it in LandMapUrlLoadFragment
     * inside the activity's container. Any failure ends with an error toast.
     */
    private void viewAttachment(final String url, final String landMapJson) {
        final Context context = getActivity();
        final File filePath = new File(context.getFilesDir(), "attachments");
        // Creates the attachments directory under the app's internal files directory on first use.
        if (!filePath.exists())
            filePath.mkdirs();
        // Each call picks a new random name, so every tap downloads afresh instead of reusing an
        // earlier file.
        final File attachmentFile = new File(filePath, UUID.randomUUID() + ".pdf");//Create a new file
        Log4a.e("filePath", "" + attachmentFile.getAbsolutePath());
        if (!attachmentFile.exists()) {//If file not exists
            try {
                // createNewFile returns false if the file could not be created, which leads to the
                // error toast in the else branch.
                if (attachmentFile.createNewFile()) {//write attachment into file
                    ca.showProgress();

                    // Ion streams the response body into attachmentFile and calls back once the
                    // download ends or fails.
                    Ion.with(context)
                            .load(url)
                            .write(attachmentFile)
                            .setCallback(new FutureCallback<File>() {
                                @Override
                                public void onCompleted(Exception e, File file) {
                                    // download done
                                    if (file != null)
                                        Log.d("File Size: ", "" + file.length());
                                    ca.hideProgress();
                                    if (e != null) {
                                        Toast.makeText(context, "" + getString(R.string.error), Toast.LENGTH_LONG).show();
                                        // Removes the partly written file so failed downloads do
                                        // not pile up in the attachments directory.
                                        attachmentFile.delete();//delete file if there are error when downloading.
                                    } else {
                                        // The FileProvider authority is the package name. A
                                        // provider with that authority and a path covering the
                                        // attachments directory must be declared, or getUriForFile
                                        // throws IllegalArgumentException.
                                        Uri fileUri = FileProvider.getUriForFile(context, context.getPackageName() + "", attachmentFile);

                                        // Replaces the list with the PDF view in the same
                                        // container, passing the content URI as text along with
                                        // the row's JSON.
                                        getBaseActivity().switchScreen(LandMapUrlLoadFragment.newInstance(fileUri.toString(), landMapJson), R.id.container_main_my_land_info);
                                    }

                                }
                            });
                } else
                    Toast.makeText(context, "" + getString(R.string.error), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                // Covers failures from creating the file or starting the download, such as an
                // IOException from createNewFile.
                Toast.makeText(context, "" + getString(R.string.error), Toast.LENGTH_LONG).show();
                e.printStackTrace();
            }
        } else {//if file exists
            // Opens an existing file in an external viewer instead of the in-app PDF view.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(attachmentFile).toString());
            // For a ".pdf" name the extension is "pdf", which MimeTypeMap maps to the PDF MIME
            // type.
            String mimetype = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            intent.setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + "", attachmentFile), mimetype);
            // The viewer app needs this read grant to open the content URI, since the file sits in
            // app-private storage.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(intent);
        }
    }
}
