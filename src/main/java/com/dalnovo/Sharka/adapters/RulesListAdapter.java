/*
 * Lists RuleModel items in others_list_item rows, showing each rule's page title in the name text
 * view. The rules are kept in a field rather than given to the superclass, which is why getCount
 * and getItem are overridden to read it. Each newly inflated row stores a RulesListViewHolder in
 * its tag so that recycled rows skip the id lookups.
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
import com.dalnovo.Sharka.models.RuleModel;
import com.dalnovo.Sharka.util.LocaleSinglton;

import java.util.List;

public class RulesListAdapter extends ArrayAdapter<RuleModel> {

    private Context context;
    /**
     * Backs count, item lookup and binding; the list view sees changes only after
     * notifyDataSetChanged.
     */
    private List<RuleModel> rulesList;
    /**
     * Fixed at construction from LocaleSinglton's current language.
     */
    private String appLanguage;


    public RulesListAdapter(Context appContext, List<RuleModel> sectionList) {
        // Because no list is passed here, the superclass's own add or remove calls do not affect
        // rulesList.
        super(appContext, R.layout.others_list_item);
        this.context = appContext;
        this.rulesList = sectionList;

        appLanguage=LocaleSinglton.getInstance(appContext).getLanguage();
    }

    @Override
    public int getCount() {
        return rulesList.size();
    }

    @Override
    public RuleModel getItem(int position) {
        return rulesList.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        RulesListViewHolder holder;

        if (convertView == null) {
            holder=new RulesListViewHolder();

            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.others_list_item, parent, false);

            holder.rulesTitle = (TextView) view.findViewById(R.id.name);
            holder.rulesArrow = (ImageView) view.findViewById(R.id.imageView1);
            view.setTag(holder);
        } else {
            holder = (RulesListViewHolder) convertView.getTag();
        }

        // Only the title text is rebound on each call; the arrow image stays as inflated.
        holder.rulesTitle.setText(rulesList.get(position).getPageTitle());
        return view;
    }

    static class RulesListViewHolder {
        TextView rulesTitle;
        ImageView rulesArrow;
    }
}
