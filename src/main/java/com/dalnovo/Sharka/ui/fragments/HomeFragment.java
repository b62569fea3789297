/*
 * Builds the home screen from three sources. A JSON feed is fetched with Ion from a URL kept in
 * preferences; it fills both an image slider and a news list. A three-column grid holds e-service
 * shortcuts, chosen by the surveyor flag in the user profile. A second three-column grid holds
 * service catalog sections, read from the local database on a background task. onCreateView wires
 * the views and starts the feed request, and onViewCreated builds both grids. Clicks in the grids
 * call back into setEserviceItemAction and setServiceCatalogItemAction, which start activities.
 * Both depend on list positions lining up with the lists built here.
 */
package com.dalnovo.Sharka.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.squareup.picasso.Picasso;
import com.dalnovo.Sharka.Dev.investment.InvestmentActivity;
import com.dalnovo.Sharka.Dev.land_demarcation.LandDemarcationActivity;
import com.dalnovo.Sharka.Dev.my_request.MyRequestActivity;
import com.dalnovo.Sharka.Dev.registration_new.RegistrationNewActivity;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SharkaController;
import com.dalnovo.Sharka.database.DatabaseHandler;
import com.dalnovo.Sharka.listeners.OnBackgroundTask;
import com.dalnovo.Sharka.manager.UserManager;
import com.dalnovo.Sharka.models.InstagramResponseBean;
import com.dalnovo.Sharka.models.NewsModel;
import com.dalnovo.Sharka.models.ServiceCatalogSectionModel;
import com.dalnovo.Sharka.services.BackgroundTask;
import com.dalnovo.Sharka.ui.HomeActivityNew;
import com.dalnovo.Sharka.ui.NewsDetailsActivity;
import com.dalnovo.Sharka.ui.ServiceContentActivity;
import com.dalnovo.Sharka.ui.SingleLoginActivity;
import com.dalnovo.Sharka.ui.TrackTransactionActivity;
import com.dalnovo.Sharka.util.GlobalUtils;
import com.dalnovo.Sharka.util.GridRecyclerView;
import com.dalnovo.Sharka.util.LocaleSinglton;
import com.dalnovo.utils.RoundedTransformation;
import com.dorsario.connections.SoapConnectivityTask;
import com.selbetor.utils.network.NetworkUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.ksoap2.serialization.SoapObject;

/**
 * Expects to be hosted by HomeActivityNew, because both view-all click handlers cast the attached
 * context to that activity.
 */
public class HomeFragment extends Fragment {

    /**
     * Set in onAttach, which runs before onCreateView, so the layout managers, adapters and casts
     * below can use it; it is null before attach.
     */
    Context mContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    View rootView;
    /**
     * Configured in onCreateView but only filled with slides inside the feed callback, so it stays
     * empty until that request succeeds.
     */
    private SliderLayout imageViewSlider;
    ServiceCatalogAdapter adapter;

    private ProgressBar progressBar;

    RecyclerViewsAdapter eServiceAdapter;
    private RecyclerView eServiceList;
    private GridRecyclerView serviceCatalogList;
    /**
     * Rebuilt on a background thread in onViewCreated, with one item per database section in the
     * same order, so index i here matches index i in sectionsList.
     */
    private ArrayList<EServicesItem> serviceCatalogArrList = new ArrayList<EServicesItem>();
    /**
     * Read by the service catalog click handler by adapter position, so it must keep the same
     * order and size as serviceCatalogArrList.
     */
    private List<ServiceCatalogSectionModel> sectionsList;

    NewsCardAdapter newsAdapter;
    private String appLanguage;

    /**
     * Shared by reference with eServiceAdapter; its order must match the switch in
     * setEserviceItemAction, which acts on position alone.
     */
    ArrayList<EServicesItem> eServiceArrList = new ArrayList<EServicesItem>();

    // time in mills for slider to change item
    private final int SLIDER_DURATION = 5000;

    RelativeLayout tvViewAllEservice, viewAllServiceCatalog;

    /**
     * Replaced by a new empty list in getNewsFromCache on every onCreateView, then appended to by
     * the feed callback and by executeAsynctask.
     */
    private List<NewsModel> newsList;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_home, container, false);
        imageViewSlider = (SliderLayout) rootView.findViewById(R.id.imageViewSlider);
        // Accordion page transition, indicator centred at the bottom, description animation and a
        // 5000 ms auto-advance taken from SLIDER_DURATION.
        imageViewSlider.setPresetTransformer(SliderLayout.Transformer.Accordion);
        imageViewSlider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        imageViewSlider.setCustomAnimation(new DescriptionAnimation());
        imageViewSlider.setDuration(SLIDER_DURATION);

        progressBar = (ProgressBar) rootView.findViewById(R.id.activity_main_progress_bar);

        serviceCatalogList = (GridRecyclerView) rootView.findViewById(R.id.service_catalog_list);
        // Both grids use three columns, so, for example, the three default e-service items fill
        // exactly one row.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        serviceCatalogList.setLayoutManager(layoutManager);

        eServiceList = (RecyclerView) rootView.findViewById(R.id.rv_eservice_list);
        GridLayoutManager layoutManager2 = new GridLayoutManager(mContext, 3);
        eServiceList.setLayoutManager(layoutManager2);
        tvViewAllEservice = (RelativeLayout) rootView.findViewById(R.id.viewAllEServices);
        viewAllServiceCatalog = (RelativeLayout) rootView.findViewById(R.id.viewAllServiceCatalog);
        // First asks the host activity to change its wheel selection, then shows its home button
        // 500 ms later from a Handler on the current thread.
        tvViewAllEservice.setOnClickListener(v -> {
            ((HomeActivityNew)(mContext)).setWheelSelection();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ((HomeActivityNew)(mContext)).showHomeButton();
                }
            },500);
        });

        // Same sequence as the e-services link, but selects the service catalog entry on the
        // host's wheel.
        viewAllServiceCatalog.setOnClickListener(v -> {
            ((HomeActivityNew)(mContext)).setWheelSelectionServiceCatalog();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ((HomeActivityNew)(mContext)).showHomeButton();
                }
            },500);
        });

        // Starts the feed request while the view is still being created; the callback later adds
        // slides to imageViewSlider.
        getNewsFromCache();

        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Cleared first so that a recreated view does not keep the previous items and show them
        // twice.
        eServiceArrList.clear();

        // The flag is matched with contains, so a value such as "12" takes this first branch and
        // shows only land demarcation; a null profile or flag falls through to the three default
        // items.
        if (UserManager.getInstance().getUserProfileJSON() != null &&
                UserManager.getInstance().getUserProfileJSON().getIsSurveyor() != null &&
                UserManager.getInstance().getUserProfileJSON().getIsSurveyor().contains("1")) {
            EServicesItem item = new EServicesItem();
            item.setImg(R.drawable.ic_new_land_demarcation);
            item.setTitleEn(getString(R.string.heading_land_demarcation));
            item.setTitleAr(getString(R.string.heading_land_demarcation));
            eServiceArrList.add(item);
        } else if (UserManager.getInstance().getUserProfileJSON() != null &&
                UserManager.getInstance().getUserProfileJSON().getIsSurveyor() != null &&
                UserManager.getInstance().getUserProfileJSON().getIsSurveyor().contains("2")) {
            EServicesItem item = new EServicesItem();
            item.setImg(R.drawable.ic_new_investment);
            item.setTitleEn(getString(R.string.lbl_investment_service));
            item.setTitleAr(getString(R.string.lbl_investment_service));
            eServiceArrList.add(item);
        } else {
            EServicesItem item = new EServicesItem();
            item.setImg(R.drawable.ic_new_transaction);
            item.setTitleEn(mContext.getResources().getString(R.string.eservice_tracktransactions));
            item.setTitleAr(mContext.getResources().getString(R.string.eservice_tracktransactions));
            eServiceArrList.add(item);

            item = new EServicesItem();
            item.setImg(R.drawable.ic_new_myservices);
            item.setTitleEn(mContext.getResources().getString(R.string.eservice_myservices));
            item.setTitleAr(mContext.getResources().getString(R.string.eservice_myservices));
            eServiceArrList.add(item);

            item = new EServicesItem();
            item.setImg(R.drawable.ic_new_registration);
            item.setTitleEn(mContext.getResources().getString(R.string.eservice_registeration));
            item.setTitleAr(mContext.getResources().getString(R.string.eservice_registeration));
            eServiceArrList.add(item);
        }

        eServiceAdapter = new RecyclerViewsAdapter(eServiceArrList);
        eServiceList.setAdapter(eServiceAdapter);

        // Database work runs in doTaskInBackground, and the adapter is attached only in
        // onTaskCompleted, after the list is fully built.
        new BackgroundTask(new OnBackgroundTask() {
            @Override
            public void doTaskInBackground() {
                DatabaseHandler handler = DatabaseHandler.getInstance(getActivity());
                sectionsList = handler.getAllSections();

                // Cleared before refilling so repeated onViewCreated calls do not append a second
                // copy of the sections.
                serviceCatalogArrList.clear();

                // Icons are assigned by position only. For example, four sections get
                // consultation, organization, individuals and individuals; id and titles are
                // copied from each section unchanged.
                for (int i = 0; i < sectionsList.size(); i++) {
                    EServicesItem item = new EServicesItem();
                    if (i == 0) {
                        item.setId(sectionsList.get(i).getId());
                        item.setTitleAr(sectionsList.get(i).getTitle_ar());
                        item.setTitleEn(sectionsList.get(i).getTitle_en());
                        item.setImg(R.drawable.ic_new_consultation);
                    } else if(i == 1){
                        item.setId(sectionsList.get(i).getId());
                        item.setTitleAr(sectionsList.get(i).getTitle_ar());
                        item.setTitleEn(sectionsList.get(i).getTitle_en());
                        item.setImg(R.drawable.ic_new_organization);
                    } else {
                        item.setId(sectionsList.get(i).getId());
                        item.setTitleAr(sectionsList.get(i).getTitle_ar());
                        item.setTitleEn(sectionsList.get(i).getTitle_en());
                        item.setImg(R.drawable.ic_new_individuals);
                    }

                    serviceCatalogArrList.add(item);
                }
            }

            @Override
            public void onTaskCompleted() {
                setServiceCatalogAdapter();
            }
        }).execute();
    }

    /**
     * Starts the given activity with no extras, using the hosting activity as the Intent context.
     */
    private void gotoActivity(Class<?> classs) {
        Intent intent = new Intent(getActivity(), classs);
        startActivity(intent);

    }

    /**
     * The position comes from RecyclerViewsAdapter. For surveyor values containing "1" or "2" the
     * list has a single item, so only case 0 can occur. That case re-checks the same flag to pick
     * the matching activity.
     */
    protected void setEserviceItemAction(int position) {
        switch (position) {
            case 0:
                if (UserManager.getInstance().getUserProfileJSON() != null &&
                        UserManager.getInstance().getUserProfileJSON().getIsSurveyor() != null &&
                        UserManager.getInstance().getUserProfileJSON().getIsSurveyor().contains("1")) {
                    gotoActivity(LandDemarcationActivity.class);
                } else if(UserManager.getInstance().getUserProfileJSON() != null &&
                        UserManager.getInstance().getUserProfileJSON().getIsSurveyor() != null &&
                        UserManager.getInstance().getUserProfileJSON().getIsSurveyor().contains("2")) {
                    gotoActivity(InvestmentActivity.class);
                } else {
                    gotoActivity(TrackTransactionActivity.class);
                }

                break;

            case 1:
                // A signed-out user is sent to SingleLoginActivity first. The target Class is
                // passed as the "sender" extra, which is stored as a Serializable.
                if (UserManager.getInstance().isUserLoggedIn()) {
                    gotoActivity(MyRequestActivity.class);
                } else {
                    Intent intent = new Intent(getActivity(), SingleLoginActivity.class);
                    intent.putExtra("sender", MyRequestActivity.class);
                    startActivity(intent);

                }
                break;

            case 2:
                gotoActivity(RegistrationNewActivity.class);
                break;

        }

    }

    /**
     * Builds a new adapter over the shared list each time; it is called only after the background
     * load has finished filling that list.
     */
    private void setServiceCatalogAdapter() {
        adapter = new ServiceCatalogAdapter(serviceCatalogArrList);
        serviceCatalogList.setAdapter(adapter);
    }

    /**
     * Passes the section id and localized title through to ServiceContentActivity.
     */
    protected void setServiceCatalogItemAction(String id, String title) {
        gotoActivity(ServiceContentActivity.class, id, title);
    }

    /**
     * Adds the section id under "sectionId" and the displayed title under "sectionName" before
     * starting the activity.
     */
    private void gotoActivity(Class<?> classs, String id, String main) {
        Intent intent = new Intent(getActivity(), classs);
        intent.putExtra("sectionId", id);
        intent.putExtra("sectionName", main);
        startActivity(intent);

    }

    SoapConnectivityTask runner = null;

    /**
     * Shows the progress bar and sends a "getNewsList" SOAP request with the language map from
     * getMapObject. In the callback, each returned property is parsed into a NewsModel and
     * appended to newsList, and then the news adapter and cache are refreshed.
     */
    private void executeAsynctask() {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        try {
            runner = new SoapConnectivityTask(getActivity(), "getNewsList", getMapObject(), null, new SoapConnectivityTask.OnPostExecuteListener() {
                @Override
                public void onPostExecute(SoapObject result) {
                    // Hidden on every completion, including a null result, so the spinner does not
                    // stay visible after the request ends.
                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                    }

                    // A null result adds nothing, but initAdapter and addNewsToCache still run
                    // with whatever newsList already holds.
                    if (result != null) {
                        int length = result.getPropertyCount();
                        for (int i = 0; i < length; i++) {

                            SoapObject so = (SoapObject) result.getProperty(i);
                            NewsModel news = new NewsModel().parseSoapObject(so, true);

                            newsList.add(news);
                        }
                    }

                    initAdapter();

                    addNewsToCache();
                }
            });
        } catch (Exception e) {
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
            e.printStackTrace();
        }
        runner.execute();
    }

    /**
     * Writes the whole current newsList with appLanguage through DatabaseHandler on a background
     * task; nothing runs on completion.
     */
    private void addNewsToCache() {
        OnBackgroundTask onBackgroundTask = new OnBackgroundTask() {
            @Override
            public void doTaskInBackground() {
                DatabaseHandler handler = DatabaseHandler.getInstance(getActivity());
                handler.addNewsList(newsList, appLanguage);
            }

            @Override
            public void onTaskCompleted() {

            }
        };
        new BackgroundTask(onBackgroundTask).execute();
    }

    /**
     * Only resets newsList to a new empty list and starts the feed request; nothing is read from
     * the database here.
     */
    private void getNewsFromCache() {
        newsList = new ArrayList<NewsModel>();

        getNewsFromInstagram();
    }

    private void getNewsFromInstagram() {
        // The address is read from the "instagram_url" preference in the "com.dalnovo.Sharka"
        // preferences and passed through NetworkUtil.getServerURL before loading.
        String url = NetworkUtil.getServerURL(GlobalUtils.getPrefenceKey(getContext(),"com.dalnovo.Sharka","instagram_url"));

        // Ion is bound to this fragment and given a 150000 ms (150 second) timeout; the response
        // is parsed as a JsonObject and handled in onCompleted.
        Ion.with(this).load(url).setTimeout(150000).asJsonObject().setCallback(new FutureCallback<JsonObject>() {
            @Override
            public void onCompleted(Exception e, JsonObject result) {
                // On failure Ion passes a null result, so nothing is added and the slider and
                // progress bar are left untouched.
                if (result != null){
                    Log.e("response",result.toString());
                    Gson gson = new Gson();
                    // Re-serializes the JsonObject to a string so Gson can map it onto
                    // InstagramResponseBean.
                    InstagramResponseBean instagramResponseBean = gson.fromJson(result.toString(),InstagramResponseBean.class);

                    if (instagramResponseBean != null && instagramResponseBean.getData() != null && instagramResponseBean.getData().size() > 0){
                        for (int i = 0; i < instagramResponseBean.getData().size(); i++){
                            NewsModel newsModel = new NewsModel();

                            String timestamp = null;
                            try {
                                // Parses an ISO-style timestamp with a numeric zone offset and
                                // reformats it as two-digit day, abbreviated English month and
                                // four-digit year. If parsing fails, the date is left null.
                                timestamp = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ENGLISH).parse(instagramResponseBean.getData().get(i).getTimestamp()));
                            } catch (ParseException e1) {
                                e1.printStackTrace();
                            }
                            newsModel.setDate(timestamp);
                            newsModel.setId(instagramResponseBean.getData().get(i).getId());
                            // Video entries use their thumbnail URL as the image and all other
                            // media types use the media URL; a null media type would throw here.
                            if (instagramResponseBean.getData().get(i).getMedia_type().equals("VIDEO")) {
                                newsModel.setThumb(instagramResponseBean.getData().get(i).getThumbnail_url());
                            } else {
                                newsModel.setThumb(instagramResponseBean.getData().get(i).getMedia_url());
                            }
                            // Without a caption, the title and description stay unset, so the
                            // slider text below falls back to an empty string.
                            if (instagramResponseBean.getData().get(i).getCaption() != null){
                                newsModel.setTitle(instagramResponseBean.getData().get(i).getCaption());
                                newsModel.setDescription(instagramResponseBean.getData().get(i).getCaption());
                            }

                            newsList.add(newsModel);
                        }

                        // Caps the slides at ten while all items still go into newsList. For
                        // example, 25 items give 10 slides and 4 items give 4.
                        int maxCount = 10;
                        if (instagramResponseBean.getData().size() > 10){
                            maxCount = 10;
                        } else {
                            maxCount = instagramResponseBean.getData().size();
                        }

                        // newsList.get(i) lines up with getData().get(i) because newsList starts
                        // empty in getNewsFromCache and is filled in the same order just above.
                        for (int i = 0; i < maxCount; i++) {
                            TextSliderView textSliderView = new TextSliderView(getActivity());
                            String description = "";
                            // Description and caption hold the same text, so a 150-character
                            // caption shows its first 100 characters, while an 80-character
                            // caption is shown whole.
                            if (newsList.get(i).getDescription() != null && newsList.get(i).getDescription().length() > 100){
                                description = instagramResponseBean.getData().get(i).getCaption().substring(0, 100);
                            } else {
                                if (instagramResponseBean.getData().get(i).getCaption() != null) {
                                    description = instagramResponseBean.getData().get(i).getCaption();
                                }
                            }
                            if (instagramResponseBean.getData().get(i).getMedia_type().equals("VIDEO")) {
                                textSliderView
                                        .description(description)
                                        .image("" + instagramResponseBean.getData().get(i).getThumbnail_url()).setScaleType(BaseSliderView.ScaleType.FitCenterCrop);
                            } else {
                                textSliderView
                                        .description(description)
                                        .image("" + instagramResponseBean.getData().get(i).getMedia_url()).setScaleType(BaseSliderView.ScaleType.FitCenterCrop);
                            }

                            // The loop index is copied into an effectively final local so the
                            // anonymous click listener can capture it.
                            int finalI = i;
                            textSliderView.setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                                @Override
                                public void onSliderClick(BaseSliderView slider) {
                                    Intent intent = new Intent(getActivity(), NewsDetailsActivity.class);
                                    // Sends the raw feed item, serialized back to JSON, under
                                    // "selected_news" rather than the NewsModel built above.
                                    intent.putExtra("selected_news",new Gson().toJson(instagramResponseBean.getData().get(finalI)));
                                    startActivity(intent);
                                }
                            });

                            imageViewSlider.addSlider(textSliderView);
                        }

                        // Both branches rebuild the news adapter; the progress bar is hidden only
                        // when newsList has items.
                        if (newsList.size() > 0) {
                            if (progressBar != null) {
                                progressBar.setVisibility(View.GONE);
                            }
                            initAdapter();
                        } else {
                            initAdapter();
                        }
                    }
                }
            }
        });
    }

    /**
     * Creates a new adapter on each call and fills it with the current newsList, so earlier
     * adapters and their items are replaced rather than added to.
     */
    private void initAdapter() {
        newsAdapter = new NewsCardAdapter(mContext);
        newsAdapter.addAll(newsList);
    }

    /**
     * Plain holder shared by both grids: a drawable resource id, English and Arabic titles, and an
     * id that is set only for catalog sections.
     */
    private class EServicesItem {
        public int getImg() {
            return img;
        }

        public void setImg(int img) {
            this.img = img;
        }

        int img;

        public String getTitleEn() {
            return titleEn;
        }

        public void setTitleEn(String name) {
            this.titleEn = name;
        }

        String titleEn;

        public String getTitleAr() {
            return titleAr;
        }

        public void setTitleAr(String name) {
            this.titleAr = name;
        }

        String titleAr;

        public String getId() {
            return id;
        }

        public void setId(String name) {
            this.id = name;
        }
        String id;
    }

    /**
     * Renders the e-service grid from the list it is given, which is the same list object as
     * eServiceArrList. Each click forwards the bound position to setEserviceItemAction.
     */
    public class RecyclerViewsAdapter extends RecyclerView.Adapter<RecyclerViewsAdapter.MyViewHolder> {
        ArrayList<EServicesItem> mArr;

        public RecyclerViewsAdapter(ArrayList<EServicesItem> mArr) {
            this.mArr = mArr;
        }

        @Override
        public RecyclerViewsAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_eservices, parent, false);
            return new RecyclerViewsAdapter.MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerViewsAdapter.MyViewHolder holder, final int listPosition) {
            EServicesItem current = mArr.get(listPosition);

            // Only a language equal to "en", ignoring case, shows titleEn; every other language
            // shows titleAr.
            if (LocaleSinglton.getInstance(mContext).getLanguage().equalsIgnoreCase("en")) {
                holder.tv.setText(current.getTitleEn());
            } else {
                holder.tv.setText(current.getTitleAr());
            }

            holder.img.setImageResource(current.getImg());

            // A new listener is set on every bind so it always carries the position of the item
            // now shown in this recycled holder.
            holder.rlGridItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setEserviceItemAction(listPosition);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mArr.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView tv;
            ImageView img;
            RelativeLayout rlGridItem;

            public MyViewHolder(View itemView) {
                super(itemView);
                tv = (TextView) itemView.findViewById(R.id.tv_grid_item);
                // The bold font is loaded from assets each time a holder is created.
                Typeface tf = Typeface.createFromAsset(mContext.getAssets(), "fonts/DroidKufi-Bold.ttf");
                tv.setTypeface(tf);
                img = (ImageView) itemView.findViewById(R.id.img);
                rlGridItem = (RelativeLayout) itemView.findViewById(R.id.rlGridItem);
            }
        }
    }

    /**
     * Renders the service catalog grid from serviceCatalogArrList. On click it reads the id and
     * title from sectionsList at the same position, which works because both lists are built in
     * the same order.
     */
    public class ServiceCatalogAdapter extends RecyclerView.Adapter<ServiceCatalogAdapter.MyViewHolder> {
        ArrayList<EServicesItem> mArr;

        public ServiceCatalogAdapter(ArrayList<EServicesItem> mArr) {
            this.mArr = mArr;
        }

        @Override
        public ServiceCatalogAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_eservices, parent, false);
            return new ServiceCatalogAdapter.MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ServiceCatalogAdapter.MyViewHolder holder, final int listPosition) {
            EServicesItem current = mArr.get(listPosition);

            if (LocaleSinglton.getInstance(mContext).getLanguage().equalsIgnoreCase("en")) {
                holder.tv.setText(current.getTitleEn());
            } else {
                holder.tv.setText(current.getTitleAr());
            }

            holder.img.setImageResource(current.getImg());

            holder.rlGridItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Chooses the English or Arabic section title with the same "en" check used
                    // for the label, so the next screen gets the title the user saw.
                    String  titleStr = LocaleSinglton.getInstance(mContext).getLanguage().equalsIgnoreCase("en") ? sectionsList.get(listPosition).getTitle_en() : sectionsList.get(listPosition).getTitle_ar();
                    setServiceCatalogItemAction(sectionsList.get(listPosition).getId(), titleStr);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mArr.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView tv;
            ImageView img;
            RelativeLayout rlGridItem;

            public MyViewHolder(View itemView) {
                super(itemView);
                tv = (TextView) itemView.findViewById(R.id.tv_grid_item);
                Typeface tf = Typeface.createFromAsset(mContext.getAssets(), "fonts/DroidKufi-Bold.ttf");
                tv.setTypeface(tf);
                img = (ImageView) itemView.findViewById(R.id.img);
                rlGridItem = (RelativeLayout) itemView.findViewById(R.id.rlGridItem);
            }
        }
    }


    /**
     * Holds a single "language" entry from SharkaController; the empty-string prefix turns the
     * value into a String whatever its type.
     */
    private Map<String, String> getMapObject() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("language", "" + SharkaController.getLang());
        return map;
    }

    /**
     * Caches the name and image views of one news card so that recycled views skip findViewById.
     */
    private class ViewHolder {
        public TextView name;
        public ImageView image;

        public ViewHolder(View view) {
            name = (TextView) view.findViewById(R.id.item_tourist_spot_card_name);
            image = (ImageView) view.findViewById(R.id.item_tourist_spot_card_image);
        }
    }

    /**
     * Passes resource id 0 to ArrayAdapter because getView inflates item_card_news itself instead
     * of using the default layout.
     */
    public class NewsCardAdapter extends ArrayAdapter<NewsModel> {
        public NewsCardAdapter(Context context) {
            super(context, 0);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A new card view is inflated only when there is none to reuse; otherwise its holder
            // is taken back from the view tag set here.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_card_news, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            NewsModel news = getItem(position);

            holder.name.setText(news.getTitle());
            // Loads the thumbnail with Picasso through RoundedTransformation(7, 7), fitted and
            // centred inside the image view, and shows bg_placeholder while loading and on error.
            Picasso.with(mContext).load(news.getThumb()).transform(new RoundedTransformation(7, 7)).fit().centerInside().error(R.drawable.bg_placeholder).placeholder(R.drawable.bg_placeholder).into(holder.image);

            return convertView;
        }
    }

}
