/*
 * Shows ServiceCatalogSectionModel items in service_catalog_list_item rows, each with a label and
 * an icon. The label is the English title when the language captured at construction is "en", and
 * the Arabic title for any other language. The icon depends only on the row's position, not on the
 * section. Sections are kept in a field, which getCount and getItem read.
 */
package com.dalnovo.Sharka.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.models.ServiceCatalogSectionModel;
import com.dalnovo.Sharka.util.LocaleSinglton;

import java.util.List;

public class ServiceCatalogAdapter extends ArrayAdapter<ServiceCatalogSectionModel> {

    private Context context;
    private List<ServiceCatalogSectionModel> sections;
    /**
     * Read once from LocaleSinglton in the constructor, so a later language change needs a new
     * adapter before the labels switch.
     */
    private String appLanguage;


    public ServiceCatalogAdapter(Context appContext, List<ServiceCatalogSectionModel> sectionList) {
        // The superclass gets no list; getCount and getItem are overridden so the field alone
        // defines the contents.
        super(appContext, R.layout.service_catalog_list_item);
        this.context = appContext;
        this.sections = sectionList;

        appLanguage=LocaleSinglton.getInstance(appContext).getLanguage();
    }

    @Override
    public int getCount() {
        return sections.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ServiceCatalogSectionViewHolder holder;

        if (convertView == null) {
            holder=new ServiceCatalogSectionViewHolder();

            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.service_catalog_list_item, parent, false);

            holder.eserviceIcon = (ImageView) view.findViewById(R.id.service_catalog_icon);
            holder.eserviceLabel = (TextView) view.findViewById(R.id.service_catalog_label);
            holder.eserviceArrow = (ImageView) view.findViewById(R.id.imageView1);
            view.setTag(holder);
        } else {
            holder = (ServiceCatalogSectionViewHolder) convertView.getTag();
        }

        // Only "en", in any letter case, selects English; an "ar" setting or any other code falls
        // to the Arabic title.
        if(appLanguage.equalsIgnoreCase("en")){
            holder.eserviceLabel.setText(sections.get(position).getTitle_en());
        }else{
            holder.eserviceLabel.setText(sections.get(position).getTitle_ar());
        }

        // Icons are tied to positions 0, 1 and 2, so reordering the sections changes which section
        // gets which icon. Position 3 or higher sets no icon, so such a row keeps whatever icon
        // its recycled view or its layout already had.
        switch (position) {
            case 0:
                holder.eserviceIcon.setImageResource(R.drawable.consaltants);
                break;
            case 1:
                holder.eserviceIcon.setImageResource(R.drawable.orgnization_icon);
                break;
            case 2:
                holder.eserviceIcon.setImageResource(R.drawable.individuals_icon);
                break;
        }
        return view;
    }

    @Override
    public ServiceCatalogSectionModel getItem(int position) {
        return sections.get(position);
    }

    static class ServiceCatalogSectionViewHolder {
        TextView eserviceLabel;
        ImageView eserviceIcon;
        ImageView eserviceArrow;
    }
}
