/*
 * Lists ServiceCatalogContent items in service_catalog_content_list_item rows, each showing a name
 * in English or Arabic. The language is read once when the adapter is constructed. The same list
 * is both held in a field and passed to the superclass, so getCount and getItem read one shared
 * list. Each newly inflated row stores a ServiceCatalogSectionContentViewHolder in its tag, and
 * recycled rows reuse it.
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
import com.dalnovo.Sharka.models.ServiceCatalogContent;
import com.dalnovo.Sharka.util.LocaleSinglton;

import java.util.List;

public class ServiceCatalogContentAdapter extends ArrayAdapter<ServiceCatalogContent> {

    private Context context;
    /**
     * Same object the superclass holds, so adding through either path changes what both getCount
     * and getItem see.
     */
    private List<ServiceCatalogContent> content;
    /**
     * Fixed at construction; a language change after that is not picked up by this adapter.
     */
    private String appLanguage;


    public ServiceCatalogContentAdapter(Context appContext, List<ServiceCatalogContent> content) {
        super(appContext, R.layout.service_catalog_content_list_item, content);
        this.context = appContext;
        this.content = content;

        appLanguage=LocaleSinglton.getInstance(appContext).getLanguage();
    }

    @Override
    public int getCount() {
        return content.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ServiceCatalogSectionContentViewHolder holder;

        if (convertView == null) {
            holder=new ServiceCatalogSectionContentViewHolder();

            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.service_catalog_content_list_item, parent, false);

            holder.consultantNameTxt = (TextView) view.findViewById(R.id.consultant_name_txt);
            holder.consultantArrow = (ImageView) view.findViewById(R.id.imageView1);
            view.setTag(holder);
        } else {
            holder = (ServiceCatalogSectionContentViewHolder) convertView.getTag();
        }

        // "en" in any letter case selects getNameEn; every other language code shows getNameAr.
        if(appLanguage.equalsIgnoreCase("en")){
            holder.consultantNameTxt.setText(content.get(position).getNameEn());
        } else{
            holder.consultantNameTxt.setText(content.get(position).getNameAr());
        }

        return view;
    }

    /**
     * Delegates to ArrayAdapter, which indexes the same list passed in the constructor, so it
     * agrees with getCount.
     */
    @Override
    public ServiceCatalogContent getItem(int position) {
        return super.getItem(position);
    }

    static class ServiceCatalogSectionContentViewHolder {
        TextView consultantNameTxt;
        ImageView consultantArrow;
    }
}
