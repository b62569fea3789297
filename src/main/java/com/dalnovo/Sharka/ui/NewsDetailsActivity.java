/*
 * Shows one news post that the caller passes as JSON in the "selected_news" intent extra. onCreate
 * opens a cancellable loading dialog, then init parses the post into an InstagramResponse, finds
 * the views and builds one pager page per media item in arrayList, which NewsPagerFragmentAdapter
 * reads directly. viewNewsDetails then fills in the caption and formatted date, wires the share
 * popup with the caption text and closes the dialog. The share popup hands the text to the
 * inherited WhatsApp and mail helpers. addNewsDescriptionToCache writes a parsed NewsModel to the
 * local database under the current language.
 */
package com.dalnovo.Sharka.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.dalnovo.Sharka.Dev.widget.CustomViewpager;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.database.DatabaseHandler;
import com.dalnovo.Sharka.listeners.OnBackgroundTask;
import com.dalnovo.Sharka.models.InstagramResponse;
import com.dalnovo.Sharka.models.NewsModel;
import com.dalnovo.Sharka.services.BackgroundTask;
import com.dalnovo.Sharka.ui.fragments.NewsMediaPagerFragment;
import com.dalnovo.Sharka.util.GlobalUtils;
import com.dalnovo.Sharka.util.LocaleSinglton;
import com.dalnovo.utils.CommonObjects;
import com.dorsario.connections.SoapConnectivityTask;
import com.dorsario.connections.TransparentProgressDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.ksoap2.serialization.SoapObject;

public class NewsDetailsActivity extends BaseActivity {

    private Bundle savedInstanceState;
    List<String> permissions;
    /**
     * Stays null unless a SOAP request has been started, which is why the cancel handler checks it
     * before cancelling.
     */
    SoapConnectivityTask runner = null;
    ProgressDialog dialog;
    private TextView newsTitleTxt;
    private TextView newsContent;
    private TextView likes;
    private TextView comments;
    private TextView newsDate;
    private RelativeLayout relativeLayout;
    private ProgressBar imageProgress;
    /**
     * Post parsed from the intent extra in init; the ids, pager pages, caption, date and share
     * text are all read from it, so init must run before viewNewsDetails.
     */
    private InstagramResponse newData;
    /**
     * Id of the post, copied from newData in init and sent as newsId by getMapObject.
     */
    private String detailsID;
    private TransparentProgressDialog progressDialog;
    /**
     * Language code as returned by GlobalUtils.parseLanguage; used in the request map and as the
     * key language for the cache write.
     */
    private String appLanguage;
    /**
     * Static, so the last text shared by mail is one value for every instance of this activity
     * rather than one per screen.
     */
    private static String statusMessage;

    /**
     * Backing list of pager pages; the adapter holds this same list, so new entries reach the
     * pager only after notifyDataSetChanged.
     */
    private ArrayList<PagerData> arrayList = new ArrayList<PagerData>();

    private CustomViewpager viewpager;
    private NewsPagerFragmentAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.news_details);
        setTitle(getResources().getString(R.string.news));
        // Cancelling the dialog stops any running SOAP task and closes the screen, so the user is
        // never left on a half-loaded page.
        progressDialog = TransparentProgressDialog.show(NewsDetailsActivity.this, null, null, true, true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (runner != null)
                    runner.cancel(true);
                finish();
            }
        });
        faceBookInitialization();
        // Order matters: viewNewsDetails dereferences newData and the text views that init
        // assigns. An album without children returns early from init, but only after those have
        // been set.
        getLanguage();
        viewShare();
        init();
        viewNewsDetails(newData);
    }

    private void executeAsynctask() {
        try {
            runner = new SoapConnectivityTask(NewsDetailsActivity.this, "getNewsDetails", getMapObject(),
                    null, new SoapConnectivityTask.OnPostExecuteListener() {
                @Override
                public void onPostExecute(SoapObject response) {
                    if (response != null && response.getPropertyCount() > 0) {
                        SoapObject object = (SoapObject) response.getProperty(0);
                        NewsModel newsDescModel = new NewsModel().parseSoapObject(object, true);

                        viewNewsDetails(newData);

                        addNewsDescriptionToCache(newsDescModel);
                    } else {
                        if (progressDialog != null)
                            progressDialog.dismiss();
                        GlobalUtils.showToast(NewsDetailsActivity.this, getString(R.string.no_data_found));
                    }
                }
            });
        } catch (Exception e) {
            if (progressDialog != null)
                progressDialog.dismiss();
            e.printStackTrace();
        }
        runner.execute();
    }

    /**
     * Builds the request parameters for the news details call.
     */
    private Map<String, String> getMapObject() {
        // newsId comes from init and language from getLanguage, so the map is only complete after
        // both have run in onCreate.
        Map<String, String> map = new HashMap<String, String>();
        map.put("newsId", detailsID);
        map.put("language", appLanguage);

        return map;
    }

    /**
     * Pager adapter over the shared PagerData list. FragmentStatePagerAdapter may destroy
     * off-screen fragments and recreate them through getItem, so each page is rebuilt from its
     * list entry each time.
     */
    public class NewsPagerFragmentAdapter extends FragmentStatePagerAdapter {
        ArrayList<PagerData> mData = null;

        public NewsPagerFragmentAdapter(FragmentManager fm, ArrayList<PagerData> data) {
            super(fm);

            mData = data;
        }

        @Override
        public Fragment getItem(int position) {
            // A new fragment is created on every call and configured only through its arguments
            // bundle, which the framework can restore when it recreates the fragment.
            NewsMediaPagerFragment fragment = new NewsMediaPagerFragment();
            Bundle bundle = new Bundle();
            bundle.putString("type", mData.get(position).getType());
            bundle.putString("url", mData.get(position).getUrl());
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getCount() {
            // Zero when init added no pages, as for a carousel album whose children are null.
            return mData.size();
        }
    }


    ///-------------------Facebook Sharing----------------------
    private void faceBookInitialization() {
        savedInstanceState = savedInstanceState;
        permissions = new ArrayList<String>();
        permissions.add("publish_actions");
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    ///-------------------Facebook Sharing----------------------


    private void getLanguage() {
        // Reads the stored language from the locale singleton and passes it through
        // GlobalUtils.parseLanguage before it is used in requests and the cache.
        appLanguage = GlobalUtils.parseLanguage(LocaleSinglton.getInstance(this).getLanguage());
    }


    private void init() {
        Gson g =new Gson();
        // The post arrives as JSON and is required: every step below dereferences it.
        newData = g.fromJson(getIntent().getStringExtra("selected_news"),InstagramResponse.class);
        viewpager = (CustomViewpager) findViewById(R.id.news_pager);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabDots);
        // With autoRefresh set to true, the dot indicator follows both the adapter set a few lines
        // below and each later notifyDataSetChanged.
        tabLayout.setupWithViewPager(viewpager, true);

        newsTitleTxt = (TextView) findViewById(R.id.news_title_txt);
        imageProgress = (ProgressBar) findViewById(R.id.news_image_progress);
        relativeLayout = (RelativeLayout) findViewById(R.id.news_image_holder);
        newsContent = (TextView) findViewById(R.id.news_content);
        likes = (TextView) findViewById(R.id.likes);
        comments = (TextView) findViewById(R.id.comments);
        newsDate = (TextView) findViewById(R.id.news_date);
        detailsID = newData.getId();
        // The adapter gets arrayList itself, not a copy, which is why the branches below only add
        // to the list and then notify.
        adapter = new NewsPagerFragmentAdapter(getSupportFragmentManager(), arrayList);
        viewpager.setAdapter(adapter);

        // The media type decides the pages: a carousel gives one page per child, VIDEO gives one
        // video page, and any other type gives one image page.
        if (newData.getMedia_type().equalsIgnoreCase("CAROUSEL_ALBUM")){// skip albums without children
            if (newData.getChildren() == null )
                return;
            // Each child's type is lowercased, so a child of type VIDEO becomes "video" and IMAGE
            // becomes "image", matching the literals used in the single-item branches.
            for (int i = 0;i<newData.getChildren().getData().size();i++) {
                PagerData data = new PagerData();
                if (newData.getChildren().getData().get(i).getMedia_type().equalsIgnoreCase("video")) {

                    data.setType(newData.getChildren().getData().get(i).getMedia_type().toLowerCase());
                    data.setUrl(newData.getChildren().getData().get(i).getMedia_url());
                } else {
                    data.setType(newData.getChildren().getData().get(i).getMedia_type().toLowerCase());
                    data.setUrl(newData.getChildren().getData().get(i).getMedia_url());
                }
                arrayList.add(data);
                // Notifying after every add keeps the pager count in step with the list.
                adapter.notifyDataSetChanged();
            }
        }else if (newData.getMedia_type().equalsIgnoreCase("VIDEO")){
            PagerData data = new PagerData();

            data.setType("video");
            // With a null media URL the page is still added, but its url stays null.
            if(newData.getMedia_url()!=null)
            data.setUrl(newData.getMedia_url());
            arrayList.add(data);
            adapter.notifyDataSetChanged();
        }else {
            PagerData data = new PagerData();
            data.setType("image");
            if(newData.getMedia_url()!=null)
                data.setUrl(newData.getMedia_url());
            arrayList.add(data);
            adapter.notifyDataSetChanged();
        }
    }


    private void viewNewsDetails(InstagramResponse newData) {

        // A null caption shows as empty text instead of the string "null".
        newsContent.setText(newData.getCaption() != null ? newData.getCaption() : "");

        // The timestamp's leading yyyy-MM-dd'T'HH:mm part is parsed (parse ignores trailing
        // seconds or zone text) and reformatted in English, so a date part of yyyy-03-05 shows as
        // 05 Mar yyyy.
        SimpleDateFormat dateFormatPublished = new SimpleDateFormat("dd MMM yyyy",
                Locale.ENGLISH);
        String dateString = "";
        java.util.Date publishedDate = null;
        try {
            publishedDate = new SimpleDateFormat(("yyyy-MM-dd'T'HH:mm"),
                    Locale.ENGLISH).parse(newData.getTimestamp());
            dateString = dateFormatPublished.format(publishedDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        newsDate.setText(dateString);
        String mesg ="";
        // The share text is a newline followed by the caption, or empty when the caption is null
        // or testEmpty flags it.
        mesg = newData.getCaption() != null && !CommonObjects.testEmpty(newData.getCaption())?  "\n" + newData.getCaption():"";
        // Sets the share button's listener with this text, replacing any listener registered
        // earlier.
        shareAction( mesg, NewsDetailsActivity.this);

        // Ends the loading dialog opened in onCreate now that the views hold the post.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }

    }



    @Override
    public void shareAction(final String shareContent, final Activity fromAcivity) {
        shareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                shareBtn.post(new Runnable() {
                    @Override
                    public void run() {
                        //inflate the popup_layout.xml
                        LayoutInflater layoutInflater = (LayoutInflater) getBaseContext()
                                .getSystemService(LAYOUT_INFLATER_SERVICE);
                        View layout = layoutInflater.inflate(R.layout.popup_layout, null);

                        //set the properties for button
                        facebook_share = (ImageButton) layout.findViewById(R.id.facebbook_share_btn);
                        whatsapp_share = (ImageButton) layout.findViewById(R.id.whatsapp_share_btn);
                        mail_share = (ImageButton) layout.findViewById(R.id.mail_share_btn);
                        whatsapp_share.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                shareOnWhatsapp(shareContent);
                            }
                        });
                        facebook_share.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });
                        mail_share.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Stored before sendEmail so the text stays available through the
                                // static field after the mail intent starts.
                                statusMessage = shareContent;
                                sendEmail(shareContent);
                            }
                        });
                        // wrap-content popup shown below the share button
                        PopupWindow popup = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        // The background drawable together with outside touch lets a tap outside
                        // close the popup, and focus lets it take the back key.
                        popup.setBackgroundDrawable(new BitmapDrawable());
                        popup.setOutsideTouchable(true);
                        popup.setFocusable(true);
                        popup.showAsDropDown(shareBtn);
                    }
                });
            }
        });
    }


    /**
     * Runs DatabaseHandler.updateNews for the parsed description under the current language inside
     * BackgroundTask's doTaskInBackground. onTaskCompleted is a no-op, so nothing on screen
     * changes when the write finishes.
     */
    private void addNewsDescriptionToCache(final NewsModel newsDescModel) {
        OnBackgroundTask backgroundTask = new OnBackgroundTask() {

            @Override
            public void onTaskCompleted() {
            }

            @Override
            public void doTaskInBackground() {
                DatabaseHandler.getInstance(NewsDetailsActivity.this).
                        updateNews(newsDescModel, appLanguage);
            }
        };

        new BackgroundTask(backgroundTask).execute();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Logs each returned result code under the FbShare tag; no result is acted on.
        Log.d("FbShare", "Result Code is - " + resultCode);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    /**
     * Holder for one pager page. type is "video", "image" or a lowercased child type, and url may
     * be null. The adapter reads both to build the fragment arguments.
     */
    public class PagerData {
        String type;
        String url;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

}
