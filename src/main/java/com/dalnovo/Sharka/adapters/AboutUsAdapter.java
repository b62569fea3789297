/*
 * Fills an about-section list from AboutModel entries, reusing row views through a holder stored
 * in each row's tag. The label comes from getName_en when the language read at construction is
 * "en" (case-insensitive), and from getName_ar otherwise. The icon is chosen by row position
 * alone.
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
import com.dalnovo.Sharka.models.AboutModel;
import com.dalnovo.Sharka.util.LocaleSinglton;

import java.util.List;

public class AboutUsAdapter extends ArrayAdapter<AboutModel>
{

    private Context context;

    private List<AboutModel> aboutList;
    private String appLanguage;

    public AboutUsAdapter(Context context,
            List<AboutModel> aboutList) {


        super(context, R.layout.about_list_item, aboutList);
        this.context = context;
        this.aboutList = aboutList;
        // The language is read once here, so a language change takes effect only in a newly built
        // adapter.
        this.appLanguage =
                LocaleSinglton.getInstance(context).getLanguage();
    }

    @Override
    public int getCount()
    {
        return aboutList.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        AboutViewHolder projectViewHolder = null;
        // Only a freshly inflated row looks up its child views; recycled rows take them from the
        // tag set below.
        if (convertView == null) {
            LayoutInflater inflater =
                    (LayoutInflater) context
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView =
                    inflater.inflate(R.layout.about_list_item,
                            parent, false);
            projectViewHolder = new AboutViewHolder();

            projectViewHolder.aboutIcon =
                    (ImageView) convertView.findViewById(R.id.about_icon);

            projectViewHolder.aboutLabel =
                    (TextView) convertView.findViewById(R.id.about_label);

            projectViewHolder.aboutArrow =
                    (ImageView) convertView.findViewById(R.id.imageView1);


            convertView.setTag(projectViewHolder);

        } else {
            projectViewHolder = (AboutViewHolder) convertView.getTag();
        }

        if(appLanguage.equalsIgnoreCase("en")){
            projectViewHolder.aboutLabel.setText(aboutList.get(position)
                    .getName_en());
        }else{
            projectViewHolder.aboutLabel.setText(aboutList.get(position)
                    .getName_ar());
        }



        // Icons follow position, not item data: positions 0 to 3 get fixed drawables, and any
        // later position sets none, keeping whatever icon the inflated or recycled row already
        // shows.
        switch (position){
            case 0:
                projectViewHolder.aboutIcon.setImageResource(R.drawable.about_director);
                break;
            case 1:
                projectViewHolder.aboutIcon.setImageResource(R.drawable.taskes);
                break;
            case 2:
                projectViewHolder.aboutIcon.setImageResource(R.drawable.land_allocation);
                break;
            case 3:
                projectViewHolder.aboutIcon.setImageResource(R.drawable.social_icon);
                break;
        }


        return convertView;
    }

    /**
     * Caches the row's child views so rebinding needs no lookups.
     */
    static class AboutViewHolder
    {
        ImageView aboutIcon;
        ImageView aboutArrow;

        TextView aboutLabel;


    }

    /**
     * Delegates to ArrayAdapter, which holds the same list passed to the constructor, so getItem
     * and getCount agree.
     */
    @Override
    public AboutModel getItem(int position)
    {
        return super.getItem(position);
    }

}
