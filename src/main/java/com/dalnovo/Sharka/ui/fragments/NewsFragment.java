/*
 * Fetches a JSON feed from a URL kept in preferences, maps each data entry into a NewsModel
 * (reformatted date, a thumbnail chosen by media type, and the caption as title and description),
 * and shows the list or a no-data text. Tapping a row serialises the matching raw entry from model
 * back to JSON and opens NewsDetailsActivity. A second path, executeAsynctask, requests
 * "getNewsList" over SOAP with the current language, fills the same list and writes it to the
 * database in the background. getNewsFromCache chooses between that SOAP request and the database
 * by connectivity. initAdapter is the common exit of every path.
 */
package com.dalnovo.Sharka.ui.fragments;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.dalnovo.Sharka.Dev.NewsBean;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.adapters.NewsAdapter;
import com.dalnovo.Sharka.database.DatabaseHandler;
import com.dalnovo.Sharka.listeners.OnBackgroundTask;
import com.dalnovo.Sharka.models.InstagramResponseBean;
import com.dalnovo.Sharka.models.NewsModel;
import com.dalnovo.Sharka.services.BackgroundTask;
import com.dalnovo.Sharka.ui.NewsDetailsActivity;
import com.dalnovo.Sharka.util.GlobalUtils;
import com.dalnovo.Sharka.util.LocaleSinglton;
import com.dalnovo.utils.CommonActions;
import com.dorsario.connections.SoapConnectivityTask;
import com.dorsario.connections.TransparentProgressDialog;
import com.selbetor.utils.network.NetworkUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.ksoap2.serialization.SoapObject;

public class NewsFragment extends Fragment {
    private ListView mNewsList;
    /**
     * Filled by whichever load path runs. In the JSON path, one NewsModel is added per data entry,
     * so list positions match model.getData() indexes.
     */
    private List<NewsModel> newsList;

    private String appLanguage;
    private NewsAdapter newsAdapter;

    /**
     * Cancelled from the progress dialog's cancel listener when the dialog is cancelled.
     */
    SoapConnectivityTask runner = null;

    View rootView;
    TextView tvNoDataFound;
    private TransparentProgressDialog progressDialog;

    /**
     * Plain holder for a data list, pagination and meta; data starts as an empty list, so getData
     * returns null only after setData(null).
     */
    public class NewsModelBean {
        ArrayList<NewsBean.Data> data = new ArrayList<NewsBean.Data>();
        NewsBean.Pagination pagination;
        NewsBean.Meta meta;

        public NewsBean.Pagination getPagination() {
            return pagination;
        }

        public void setPagination(NewsBean.Pagination pagination) {
            this.pagination = pagination;
        }

        public ArrayList<NewsBean.Data> getData() {
            return data;
        }

        public void setData(ArrayList<NewsBean.Data> data) {
            this.data = data;
        }

        public NewsBean.Meta getMeta() {
            return meta;
        }

        public void setMeta(NewsBean.Meta meta) {
            this.meta = meta;
        }
    }

    /**
     * The last parsed feed response; the row click handler reads its entries by position.
     */
    InstagramResponseBean model = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.news_fragment, container, false);
        // Order matters: newsList must exist before the asynchronous callback adds to it, and
        // initViews must find mNewsList and tvNoDataFound before initAdapter uses them.
        initObj();
        initViews();
        getNewsFromInstagram();
        initListener();
        return rootView;
    }

    private void initObj() {
        getLanguage();
        newsList = new ArrayList<NewsModel>();

    }


    private void getNewsFromInstagram() {
        CommonActions.showProgressLoader(getContext());
        // The stored feed URL goes through NetworkUtil.getServerURL, and the request times out
        // after 150 * 1000 ms, which is 150 seconds.
        String url = NetworkUtil.getServerURL(GlobalUtils.getPrefenceKey(getContext(), "com.dalnovo.Sharka", "instagram_url"));
        Ion.with(NewsFragment.this)
                .load(url)
                .setTimeout(150 * 1000)
                .asJsonObject()
                .setCallback(new FutureCallback<JsonObject>() {
                    @Override
                    public void onCompleted(Exception e, JsonObject result) {
                        // A null result hides the loader, prints the exception and shows the
                        // no-data text.
                        if (result != null) {
                            CommonActions.hideProgressLoader();
                            String res = result.toString();
                            Log.e("response", res);

                            model = new Gson().fromJson(result.toString(), InstagramResponseBean.class);
                            // With no data items, the list stays empty and initAdapter shows the
                            // no-data text.
                            if (model != null && model.getData() != null && model.getData().size() > 0) {
                                for (int i = 0; i < model.getData().size(); i++) {
                                    NewsModel newsModel = new NewsModel();

                                    String date = null;
                                    try {
                                        // Parses the timestamp as yyyy-MM-dd'T'HH:mm, ignoring any
                                        // text after the minutes, and rewrites it as two-digit
                                        // day, short English month and four-digit year; a parse
                                        // failure leaves the date null.
                                        date = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(
                                                (new SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.ENGLISH)).parse(model.getData().get(i).getTimestamp()));
                                    } catch (ParseException e1) {
                                        e1.printStackTrace();
                                    }
                                    newsModel.setDate(date);

                                    newsModel.setId(model.getData().get(i).getId());
                                    // A media type of exactly "VIDEO" uses the thumbnail URL as
                                    // the row image; every other type uses the media URL itself.
                                    if(model.getData().get(i).getMedia_type().equals("VIDEO")) {
                                        newsModel.setThumb(model.getData().get(i).getThumbnail_url());
                                    }
                                    else{
                                        newsModel.setThumb(model.getData().get(i).getMedia_url());
                                    }
                                    // A null caption leaves both title and description unset.
                                    if (model.getData().get(i).getCaption()!= null) {
                                        newsModel.setTitle(model.getData().get(i).getCaption());
                                        newsModel.setDescription(model.getData().get(i).getCaption());
                                    }

                                    newsList.add(newsModel);
                                }
                            }
                            initAdapter();
                        } else {
                            CommonActions.hideProgressLoader();
                            if (e != null)
                                e.printStackTrace();
                            initAdapter();
                        }
                    }
                });
    }


    private void initViews() {

        // Cancelling this dialog cancels any running SOAP task and finishes the host activity, not
        // just this fragment.
        progressDialog = TransparentProgressDialog.show(getActivity(), null, null, true, true, new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {
                if (runner != null)
                    runner.cancel(true);
                getActivity().finish();
            }
        });
        // FLAG_NOT_FOCUSABLE keeps the dialog window from taking input focus from the screen
        // behind it.
        progressDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        mNewsList = (ListView) rootView.findViewById(R.id.news_list);
        tvNoDataFound = (TextView) rootView.findViewById(R.id.tv_no_data_found);

    }


    private void initListener() {
        mNewsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int position, long l) {
                final Intent news_details_Intent = new Intent(getActivity(), NewsDetailsActivity.class);
                // The position indexes model's data directly, which lines up with newsList only
                // for rows filled by the JSON path.
                news_details_Intent.putExtra("selected_news", new Gson().toJson(model.getData().get(position)));
                startActivity(news_details_Intent);
            }
        });
    }


    /**
     * A new adapter is built on each call. A null or empty list shows the no-data text and hides
     * the list with GONE.
     */
    private void initAdapter() {
        if (newsList != null && newsList.size() > 0) {
            newsAdapter = new NewsAdapter(getActivity(), newsList);
            mNewsList.setAdapter(newsAdapter);
            tvNoDataFound.setVisibility(View.GONE);
            mNewsList.setVisibility(View.VISIBLE);
        } else {
            tvNoDataFound.setVisibility(View.VISIBLE);
            mNewsList.setVisibility(View.GONE);
        }
    }


    /**
     * <p>
     * Return a map of parameters required to be passed in SOAP
     * request.
     * </p>
     */
    private Map<String, String> getMapObject() {
        Map<String, String> params = new HashMap<String, String>();

        // appLanguage is set by getLanguage in initObj, so that must run before this map is built.
        params.put("language", appLanguage);

        return params;
    }


    /**
     * <p>
     * Start AsynckTask to load the news list and save it in Cache.
     * </p>
     */
    private void executeAsynctask() {
        // Every property of the SOAP result is cast to a SoapObject, parsed into a NewsModel and
        // appended to newsList. A null result appends nothing, but initAdapter and addNewsToCache
        // still run, so the current list is written to the cache either way.
        if (progressDialog != null)
            progressDialog.show();
        try {
            runner = new SoapConnectivityTask(getActivity(), "getNewsList", getMapObject(), null, new SoapConnectivityTask.OnPostExecuteListener() {

                @Override
                public void onPostExecute(SoapObject result) {
                    if (progressDialog != null)
                        progressDialog.dismiss();

                    if (result != null) {
                        int count = result.getPropertyCount();
                        for (int i = 0; i < count; i++) {
                            SoapObject pii = (SoapObject) result.getProperty(i);
                            NewsModel newsModel = new NewsModel().parseSoapObject(pii, true);
                            newsList.add(newsModel);
                        }
                    }

                    initAdapter();
                    addNewsToCache();
                }
            });
        } catch (Exception e) {
            if (progressDialog != null)
                progressDialog.dismiss();
            e.printStackTrace();
        }

        // Runs after the try block, so it executes the task that the try block assigned to runner.
        runner.execute();
    }


    /**
     * Writes the whole newsList under the current language on a background task; completion needs
     * no follow-up, so onTaskCompleted is empty.
     */
    private void addNewsToCache() {
        OnBackgroundTask listener = new OnBackgroundTask() {

            @Override
            public void onTaskCompleted() {


            }

            @Override
            public void doTaskInBackground() {
                DatabaseHandler.getInstance(getActivity()).addNewsList(newsList, appLanguage);
            }
        };

        BackgroundTask asyncTask = new BackgroundTask(listener);
        asyncTask.execute();

    }


    private void getNewsFromCache() {
        // The list is reset before either branch. When connected, data comes from the SOAP
        // request; otherwise it comes from the database, where an exception leaves the list empty
        // and initAdapter shows the no-data text.
        newsList = new ArrayList<NewsModel>();
        if (GlobalUtils.isConnected(getActivity(), true)) {
            executeAsynctask();
        } else {
            DatabaseHandler databaseHandler = DatabaseHandler.getInstance(getActivity());
            try {
                newsList = databaseHandler.getAllNews(appLanguage);
            } catch (Exception e) {
            }

            if (newsList.size() > 0) {
                // The progress dialog is dismissed only when cached rows were found.
                if (progressDialog != null)
                    progressDialog.dismiss();
                initAdapter();
            } else {
                initAdapter();
            }
        }
    }

    /**
     * <p>
     * Prepare Locale information which represents application current language by parsing incoming data from LOCALE singleton.
     * </p>
     */
    private void getLanguage() {
        String data = LocaleSinglton.getInstance(getActivity()).getLanguage();
        // The raw singleton value is normalised by GlobalUtils.parseLanguage before it is used as
        // the request and cache language.
        appLanguage = GlobalUtils.parseLanguage(data);
    }
}
