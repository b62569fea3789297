/*
 * Binds each NewsModel to a news_list_item row, showing its title and a thumbnail loaded through
 * PicassoUtil with bg_placeholder as the placeholder and error image. Rows are recycled, and a
 * NewsViewHolder kept in the row's tag means the id lookups happen only when a row is first
 * inflated. getView records the position it last bound in lastPosition. Each call compares the new
 * index against it to choose between the fade_in_animation and fade_out_animation resources.
 */
package com.dalnovo.Sharka.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.models.NewsModel;
import com.dalnovo.utils.PicassoUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * UI Adapter for displaying list of news
 *
 */
public class NewsAdapter extends ArrayAdapter<NewsModel> {

    private Context context;
    /**
     * The same list object handed to the ArrayAdapter superclass, so the superclass counts and
     * returns what is added here.
     */
    private List<NewsModel> news;
    /**
     * Position bound by the previous getView call; starting at -1 lets index 0 count as moving
     * forward on the first bind.
     */
    private int lastPosition = -1;

    public NewsAdapter(Context appContext, List<NewsModel> newsList) {
        super(appContext, R.layout.news_list_item, newsList);
        this.context = appContext;
        this.news = newsList;
    }

    /**
     * Adds to the shared list directly, bypassing ArrayAdapter.add, so the list view only shows
     * the new items after notifyDataSetChanged is called.
     */
    public void append(ArrayList<NewsModel> newsList) {
        news.addAll(newsList);
    }

    @Override
    public View getView(int index, View convertView, ViewGroup parent) {
        View view = convertView;
        NewsViewHolder holder;

        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.news_list_item, parent, false);

            holder = new NewsViewHolder();
            holder.newsTitle = (TextView) view.findViewById(R.id.news_title);
            holder.imgNews = (ImageView) view.findViewById(R.id.imgNews);
            view.setTag(holder);
        } else {
            holder = (NewsViewHolder) convertView.getTag();
        }

        // A null or empty title becomes an empty string, so a recycled row never keeps the
        // previous item's title.
        if (news.get(index).getTitle() != null && news.get(index).getTitle().length() > 0) {
            holder.newsTitle.setText(news.get(index).getTitle());
        } else {
            holder.newsTitle.setText("");
        }

        PicassoUtil.loadImage(context, news.get(index).getThumb(), true, holder.imgNews, R.drawable.bg_placeholder, R.drawable.bg_placeholder);
        // Binding index 5 after 4 picks fade_in_animation; going back to 3 after 5 picks
        // fade_out_animation.
        Animation animation = AnimationUtils.loadAnimation(getContext(), (index > lastPosition) ? R.anim.fade_in_animation
                : R.anim.fade_out_animation);
        view.startAnimation(animation);

        lastPosition = index;
        return view;
    }

    static class NewsViewHolder {
        TextView newsTitle;
        ImageView imgNews;

    }
}
