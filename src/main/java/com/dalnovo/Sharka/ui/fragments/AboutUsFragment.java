/*
 * Loads the about-us entries from a web endpoint with Ion, turns each one into an EServicesItem
 * and shows them in a three-column grid. callServiceAboutUsFromCMS refills the eServicesItems list
 * and attaches the adapter half a second later. The adapter is given that same list, so the
 * fragment and the adapter read one shared list. A tap runs from the adapter to onItemClick and
 * then to goToActivity, which turns the item into JSON and opens a social-media screen for the
 * last position or a details screen for any other. mContext is set in onAttach and is used later
 * by onCreateView and the view holders.
 */
package com.dalnovo.Sharka.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.koushikdutta.ion.Ion;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SharkaController;
import com.dalnovo.Sharka.models.ServiceCatalogAboutUsBean;
import com.dalnovo.Sharka.ui.AboutUsDetailsActivity;
import com.dalnovo.Sharka.ui.SocialMediaActivity;
import com.dalnovo.Sharka.util.GridRecyclerView;
import com.dalnovo.Sharka.util.LanguageUtil;
import com.dalnovo.Sharka.util.LocaleSinglton;
import com.dalnovo.Sharka.util.OnItemClickListener;
import com.dalnovo.utils.CommonActions;
import com.dalnovo.utils.NetworkUtils;
import com.selbetor.networklayer.enums.NetworkRequestEnum;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Implements OnItemClickListener so that the adapter can report taps back to this fragment with a
 * position.
 */
public class AboutUsFragment extends Fragment implements OnItemClickListener {

    /**
     * Grid view and its adapter reference
     */

    private GridRecyclerView mListView;
    /**
     * Created only when the delayed setAdapter runs, so it stays null until the first successful
     * load.
     */
    RecyclerViewsAdapter adapter;
    /**
     * Cleared and refilled by each successful load; the adapter holds this same list object.
     */
    private ArrayList<EServicesItem> eServicesItems = new ArrayList<>();

    /**
     * Set in onAttach; used for the layout manager, the adapter, the fonts and the intents.
     */
    private Context mContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        mContext = context;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // The Arabic locale fix-up runs before inflation, so the layout is inflated after it.
        if (SharkaController.lang.equalsIgnoreCase("ar"))
            LanguageUtil.fixupLocale(mContext, new Locale("ar"));
        View aboutUsView = inflater.inflate(R.layout.about_us_fragment, container, false);
        mListView = (GridRecyclerView) aboutUsView.findViewById(R.id.about_list);
        // Three items per row; for example, five entries fill the first row and two cells of the
        // second.
        final GridLayoutManager lLayout = new GridLayoutManager(mContext, 3);
        mListView.setLayoutManager(lLayout);
        // The request starts on every onCreateView, so rebuilding the view reloads the list.
        callServiceAboutUsFromCMS();

        return aboutUsView;
    }

    /**
     * Builds a new adapter over the shared list, with this fragment as the click listener.
     */
    private void setAdapter() {
        adapter = new RecyclerViewsAdapter(mContext, eServicesItems, this);
        mListView.setAdapter(adapter);

    }

    private void callServiceAboutUsFromCMS()
    {
        // When offline, the error is shown and the method returns before the loader appears, so
        // the grid stays empty.
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            CommonActions.showNetworkError(getContext());
            return;
        }
        CommonActions.showProgressLoader(getContext());
        // Uses the application context. The timeout is 60 * 60 * 1000 = 3,600,000 ms, which is one
        // hour. The body comes back as a string, wrapped with its response.
        Ion.with(SharkaController.getAppContext())
                .load(NetworkRequestEnum.getAboutUsURL()).setTimeout(60 * 60 * 1000)
                .asString()
                .withResponse()
                .setCallback((e, result) -> {
                    // The loader is hidden before any parsing, so every outcome, failure included,
                    // removes it.
                    CommonActions.hideProgressLoader();
                    try {

                        // A request error or a null response goes to the same error alert as a parse failure.
                        if (e != null || result == null || result.getResult() == null) throw new Exception("Error");

                        // Gson parses the body into the bean. A malformed body throws, and the
                        // catch shows the alert.
                        ServiceCatalogAboutUsBean serviceCatalogAboutUsBean = new Gson().fromJson(result.getResult(), ServiceCatalogAboutUsBean.class);

                        if (serviceCatalogAboutUsBean != null) {
                            // Only status 0 with a non-empty list changes anything. Any other
                            // status, or a null or empty list, leaves the grid as it is and shows
                            // no alert.
                            if (serviceCatalogAboutUsBean.getStatus() == 0) {
                                if (serviceCatalogAboutUsBean.getServiceCatalogAboutUs() != null && serviceCatalogAboutUsBean.getServiceCatalogAboutUs().size() > 0) {
                                    // Cleared first, so a reload replaces the entries instead of
                                    // adding to them.
                                    eServicesItems.clear();
                                    for (int i = 0; i < serviceCatalogAboutUsBean.getServiceCatalogAboutUs().size(); i++) {
                                        EServicesItem eServicesItem = new EServicesItem();
                                        // Icons depend on position: indexes 0, 1 and 2 get fixed
                                        // icons, the last entry from index 3 on gets the share icon
                                        // and entries in between get none. With 3 or fewer
                                        // entries, the last one gets no share icon.
                                        if (i == 0) {
                                            eServicesItem.setId(serviceCatalogAboutUsBean.getServiceCatalogAboutUs().get(i).getId() + "");
                                            eServicesItem.setTitleAr(serviceCatalogAboutUsBean.getServiceCatalogAboutUs().get(i).getNameAr());
                                            eServicesItem.setTitleEn(serviceCatalogAboutUsBean.getServiceCatalogAboutUs().get(i).getNameEn());
                                            eServicesItem.setFile_ar(serviceCatalogAboutUsBean.getServiceCatalogAboutUs().get(i).getFileAr());
                                            eServicesItem.setFile_en(serviceCatalogAboutUsBean.getServiceCatalogAboutUs().get(i).getFileEn());
                                            eServicesItem.setUrlEn(serviceCatalogAboutUsBean.getServiceCatalogAboutUs().get(i).getHtmlEn());
                                            eServicesItem.setUrlAr(serviceCatalogAboutUsBean.getServiceCatalogAboutUs().get(i).getHtmlAr());
                                            eServicesItem.setImg(R.drawable.ic_new_director);
                                        } else if (i == 1) {
                                            eServicesItem.setId(serviceCatalogAboutUsBean.getServiceCatalogAboutUs().get(i).getId() + "");
                                            eServicesItem.setTitleAr(serviceCatalogAboutUsBean.getServiceCatalogAboutUs().get(i).getNameAr());
                                            eServicesItem.setTitleEn(serviceCatalogAboutUsBean.getServiceCatalogAboutUs().get(i).getNameEn());
                                            eServicesItem.setFile_ar(serviceCatalogAboutUsBean.getServiceCatalogAboutUs().get(i).getFileAr());
                                            eServicesItem.setFile_en(serviceCatalogAboutUsBean.getServiceCatalogAboutUs().get(i).getFileEn());
                                            eServicesItem.setUrlEn(serviceCatalogAboutUsBean.getServiceCatalogAboutUs().get(i).getHtmlEn());
                                            eServicesItem.setUrlAr(serviceCatalogAboutUsBean.getServiceCatalogAboutUs().get(i).getHtmlAr());
                                            eServicesItem.setImg(R.drawable.ic_new_objectives);
                                        } else if (i == 2) {
                                            eServicesItem.setId(serviceCatalogAboutUsBean.getServiceCatalogAboutUs().get(i).getId() + "");
                                            eServicesItem.setTitleAr(serviceCatalogAboutUsBean.getServiceCatalogAboutUs().get(i).getNameAr());
                                            eServicesItem.setTitleEn(serviceCatalogAboutUsBean.getServiceCatalogAboutUs().get(i).getNameEn());
                                            eServicesItem.setFile_ar(serviceCatalogAboutUsBean.getServiceCatalogAboutUs().get(i).getFileAr());
                                            eServicesItem.setFile_en(serviceCatalogAboutUsBean.getServiceCatalogAboutUs().get(i).getFileEn());
                                            eServicesItem.setUrlEn(serviceCatalogAboutUsBean.getServiceCatalogAboutUs().get(i).getHtmlEn());
                                            eServicesItem.setUrlAr(serviceCatalogAboutUsBean.getServiceCatalogAboutUs().get(i).getHtmlAr());
                                            eServicesItem.setImg(R.drawable.ic_new_landallocation);
                                        } else {
                                            // Copies the same fields as the first three branches;
                                            // only the icon rule differs.
                                            eServicesItem.setId(serviceCatalogAboutUsBean.getServiceCatalogAboutUs().get(i).getId() + "");
                                            eServicesItem.setTitleAr(serviceCatalogAboutUsBean.getServiceCatalogAboutUs().get(i).getNameAr());
                                            eServicesItem.setTitleEn(serviceCatalogAboutUsBean.getServiceCatalogAboutUs().get(i).getNameEn());
                                            eServicesItem.setFile_ar(serviceCatalogAboutUsBean.getServiceCatalogAboutUs().get(i).getFileAr());
                                            eServicesItem.setFile_en(serviceCatalogAboutUsBean.getServiceCatalogAboutUs().get(i).getFileEn());
                                            eServicesItem.setUrlEn(serviceCatalogAboutUsBean.getServiceCatalogAboutUs().get(i).getHtmlEn());
                                            eServicesItem.setUrlAr(serviceCatalogAboutUsBean.getServiceCatalogAboutUs().get(i).getHtmlAr());
                                            // Only the final index gets the share icon here, and
                                            // the entries in between keep img at 0. For example,
                                            // with 6 entries, indexes 3 and 4 stay 0 and index 5
                                            // gets share.
                                            if (i == serviceCatalogAboutUsBean.getServiceCatalogAboutUs().size() - 1)
                                                eServicesItem.setImg(R.drawable.ic_new_share);
                                        }
                                        eServicesItems.add(eServicesItem);
                                    }

                                    // The adapter is attached 500 ms after the list is filled;
                                    // until then the grid shows no items.
                                    new Handler().postDelayed( () -> {
                                        setAdapter();
                                    }, 500);

                                }
                            }
                        }

                    } catch (Exception e1) {
                        // Any failure, whether a request error, a null result, a parse error or an
                        // exception in the loop, shows this alert. Its button only closes it and
                        // does not retry.
                        CommonActions.showAlertDialog(getContext(), (dialog, which) -> {
                            dialog.cancel();
                        }, R.string.error, R.string.err_service_down);
                    }
                });
    }

    /**
     * Entry point for an item's action; it hands the item and its position to goToActivity.
     */
    protected void setItemAction(EServicesItem item, int pos) {
        goToActivity(item, pos);
    }

    private void goToActivity(EServicesItem d, int pos) {
        // The last position always opens SocialMediaActivity, whatever its icon. With 3 entries,
        // index 2 keeps its fixed icon yet opens the social-media screen. Both screens receive the
        // item as Gson JSON under the key "item".
        if (pos == eServicesItems.size() - 1) {
            Intent intent = new Intent(mContext, SocialMediaActivity.class);
            intent.putExtra("item", new Gson().toJson(d));
            startActivity(intent);
        } else {
            Intent intent = new Intent(mContext, AboutUsDetailsActivity.class);
            intent.putExtra("item", new Gson().toJson(d));
            startActivity(intent);
        }
    }

    @Override
    public void onItemClick(int pos) {
        // Looks up the item by position in the fragment's list, which is the same list the adapter
        // shows.
        setItemAction(eServicesItems.get(pos), pos);
    }

    /**
     * Binds each EServicesItem to one grid cell and forwards taps to the listener.
     */
    public class RecyclerViewsAdapter extends RecyclerView.Adapter<RecyclerViewsAdapter.MyViewHolder> {
        private Context context;
        ArrayList<EServicesItem> mArr = new ArrayList<>();
        OnItemClickListener listener;

        public RecyclerViewsAdapter(Context cont, ArrayList<EServicesItem> arr, OnItemClickListener list) {
            context = cont;
            // Keeps the caller's list reference rather than a copy, so its size and items follow
            // eServicesItems.
            mArr = arr;
            listener = list;
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            public TextView tv;
            public ImageView img;
            public RelativeLayout rlGridItem;

            public MyViewHolder(View view) {
                super(view);
                tv = (TextView) view.findViewById(R.id.tv_grid_item);
                // Loads the typeface from the assets font file each time a holder is created,
                // using the fragment's mContext.
                Typeface type = Typeface.createFromAsset(mContext.getAssets(),
                        "fonts/" + "DroidKufi-Bold.ttf");
                tv.setTypeface(type);

                img = (ImageView) view.findViewById(R.id.img);

                rlGridItem = (RelativeLayout) view.findViewById(R.id.rlGridItem);
            }
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_eservices, parent, false);

            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {
            EServicesItem item = mArr.get(position);

            // The English title is shown only when LocaleSinglton reports "en", ignoring case; any
            // other language shows the Arabic title.
            if(LocaleSinglton.getInstance(mContext).getLanguage().equalsIgnoreCase("en"))
                holder.tv.setText(item.getTitleEn());
            else
                holder.tv.setText(item.getTitleAr());

            // The icon is the drawable id set during loading.
            holder.img.setImageResource(item.getImg());
            holder.rlGridItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reports the position captured at bind time to the listener, which is the
                    // fragment's onItemClick.
                    listener.onItemClick(position);
                }
            });
        }

        @Override
        public int getItemCount() {
            // The count is the size of the shared list.
            return mArr.size();
        }
    }

    /**
     * Holds one entry: its id as a string, both titles, the files, the URLs and a drawable id.
     * goToActivity passes it on as JSON.
     */
    public class EServicesItem implements Serializable {
        String id, titleAr, titleEn, file_ar, file_en, urlAr, urlEn;

        public String getUrlEn() {
            return urlEn;
        }

        public void setUrlEn(String urlEn) {
            this.urlEn = urlEn;
        }

        public String getUrlAr() {
            return urlAr;
        }

        public void setUrlAr(String urlAr) {
            this.urlAr = urlAr;
        }

        public String getFile_en() {
            return file_en;
        }

        public void setFile_en(String file_en) {
            this.file_en = file_en;
        }

        public String getFile_ar() {
            return file_ar;
        }

        public void setFile_ar(String file_ar) {
            this.file_ar = file_ar;
        }

        /**
         * Drawable id of the grid icon; it stays 0 for entries that were given no icon.
         */
        int img;

        public int getImg() {
            return img;
        }

        public void setImg(int img) {
            this.img = img;
        }

        public String getTitleEn() {
            return titleEn;
        }

        public void setTitleEn(String titleEn) {
            this.titleEn = titleEn;
        }

        public String getTitleAr() {
            return titleAr;
        }

        public void setTitleAr(String titleAr) {
            this.titleAr = titleAr;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
