/*
 * Shows the catalog sections stored in the local database as a three-column grid of tiles and
 * opens a content screen for the tapped section. Each time the fragment resumes, a background task
 * reads all sections and maps them to display items, each with an icon chosen by its position.
 * When the task completes, a new adapter is attached to the grid. The adapter shows Arabic or
 * English titles according to the stored language setting and reports taps back to the fragment by
 * position. The fragment then looks that position up in the section list it loaded and starts the
 * content screen with the section's id and localized title.
 */
package com.dalnovo.Sharka.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SharkaController;
import com.dalnovo.Sharka.database.DatabaseHandler;
import com.dalnovo.Sharka.listeners.OnBackgroundTask;
import com.dalnovo.Sharka.models.ServiceCatalogSectionModel;
import com.dalnovo.Sharka.services.BackgroundTask;
import com.dalnovo.Sharka.ui.ServiceContentActivity;
import com.dalnovo.Sharka.util.GridRecyclerView;
import com.dalnovo.Sharka.util.LanguageUtil;
import com.dalnovo.Sharka.util.LocaleSinglton;
import com.dalnovo.Sharka.util.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ServiceCatalogFragment extends Fragment implements OnItemClickListener {


    private Context mContext;


    private GridRecyclerView mListView;

    /**
     * Written on the background thread in onResume and read by onItemClick. Grid position i
     * matches index i here because the display items are built in the same order. It stays unset
     * until the first background load has run.
     */
    private List<ServiceCatalogSectionModel> sectionsList;
    private ArrayList<EServicesItem> eServicesItems = new ArrayList<>();

    RecyclerViewsAdapter adapter;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // The locale is adjusted before the layout is inflated, so the inflation happens after the
        // change.
        if (SharkaController.lang.equalsIgnoreCase("ar"))
            LanguageUtil.fixupLocale(mContext, new Locale("ar"));
        View view = inflater.inflate(R.layout.service_catalog_fragment, container, false);
        mListView = (GridRecyclerView) view.findViewById(R.id.service_catalog_list);

        // Three tiles per row: for example, five sections fill one full row and two tiles of a
        // second row.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        mListView.setLayoutManager(layoutManager);


        return view;
    }

    @Override
    public void onResume() {
        super.onResume();


        // A new list is made on every resume. It is final so that both task callbacks can share
        // it: one fills it and the other hands it to the adapter.
        final ArrayList<EServicesItem> items = new ArrayList<>();
        new BackgroundTask(new OnBackgroundTask() {
            @Override
            public void doTaskInBackground() {
                DatabaseHandler db = DatabaseHandler.getInstance(getActivity());
                sectionsList = db.getAllSections();
                // Built into a separate list that replaces eServicesItems on completion. The
                // adapter holds that list instance, not a copy.
                items.clear();

                // The icon depends only on the index. Index 0 gets the consultation icon, index 1
                // the organization icon, and every later index the individuals icon. For example,
                // four sections give consultation, organization, individuals, individuals. Id and
                // both titles are copied the same way in every branch.
                for (int i = 0; i < sectionsList.size(); i++) {
                    EServicesItem item = new EServicesItem();
                    if (i == 0) {
                        item.setId(sectionsList.get(i).getId());
                        item.setTitleAr(sectionsList.get(i).getTitle_ar());
                        item.setTitleEn(sectionsList.get(i).getTitle_en());

                        item.setImg(R.drawable.ic_new_consultation);
                    } else if (i == 1) {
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
                    items.add(item);

                }
            }

            @Override
            public void onTaskCompleted() {
                // Runs after the database work. Each resume attaches a brand-new adapter rather
                // than updating the previous one.
                eServicesItems = items;
                setAdapter();
            }
        }).execute();
    }

    private void setAdapter() {
        adapter = new RecyclerViewsAdapter(mContext, eServicesItems, this);
        mListView.setAdapter(adapter);
    }



    protected void setItemAction(String sectionID, String sectionTitle) {
        gotoActivity(ServiceContentActivity.class, sectionID,sectionTitle);
    }

    /**
     * The target screen receives the id under "sectionId" and the localized title under
     * "sectionName".
     */
    private void gotoActivity(Class mClass, String sectionID,String title) {
        Intent intent = new Intent(getActivity(), mClass);
        intent.putExtra("sectionId", sectionID);
        intent.putExtra("sectionName", title);
        startActivity(intent);
    }

    @Override
    public void onItemClick(int position) {
        // The language is "en" (case-insensitive) for English titles; any other value, including
        // Arabic, selects the Arabic title.
        String sectionTitle =sectionsList.get(position).getTitle_ar();
        if (LocaleSinglton.getInstance(mContext).getLanguage().equalsIgnoreCase("en")) {
            sectionTitle= sectionsList.get(position).getTitle_en();
        } else {
            sectionTitle= sectionsList.get(position).getTitle_ar();
        }
        setItemAction(sectionsList.get(position).getId(),sectionTitle);
    }

    public class RecyclerViewsAdapter extends RecyclerView.Adapter<RecyclerViewsAdapter.MyViewHolder> {

        ArrayList<EServicesItem> mArr;
        private Context context;

        OnItemClickListener listener;

        public RecyclerViewsAdapter(Context context, ArrayList<EServicesItem> mArr, OnItemClickListener listener) {
            this.context = context;
            this.mArr = mArr;
            this.listener = listener;

        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_eservices, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {

            // Uses the same language rule as onItemClick, but reads the titles stored on the
            // display item.
            final EServicesItem item = mArr.get(position);
            if (LocaleSinglton.getInstance(mContext).getLanguage().equalsIgnoreCase("en")) {
                holder.tv.setText(item.getTitleEn());
            } else {
                holder.tv.setText(item.getTitleAr());
            }

            holder.img.setImageResource(item.getImg());

            // The click reports the position captured when this holder was bound, and the fragment
            // resolves that position against sectionsList.
            holder.rlGridItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    listener.onItemClick(position);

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
                // The font is loaded from assets each time a holder is created, using the
                // fragment's context rather than the adapter's.
                Typeface typeWriter = Typeface.createFromAsset(mContext.getAssets(), "fonts/DroidKufi-Bold.ttf");
                tv.setTypeface(typeWriter);
                img = (ImageView) itemView.findViewById(R.id.img);
                rlGridItem = (RelativeLayout) itemView.findViewById(R.id.rlGridItem);
            }
        }

    }

    /**
     * Display data for one tile: the section id, both titles and an icon resource.
     */
    private class EServicesItem {
        String id;

        String titleAr;
        String titleEn;


        /**
         * Drawable resource id, passed directly to setImageResource when binding.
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
