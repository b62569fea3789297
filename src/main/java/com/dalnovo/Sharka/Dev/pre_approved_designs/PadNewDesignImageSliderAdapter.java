/*
 * Supplies ViewPager pages, each inflated from one layout whose image view shows a drawable id
 * from the images list. The pager asks for a page when it needs one and removes it again through
 * destroyItem. The view returned for a page is itself used as that page's key.
 */
package com.dalnovo.Sharka.Dev.pre_approved_designs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.dalnovo.Sharka.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of design images for PadNewDesignImageSlide, one drawable a page; its caller hands it
 * none, so it has no pages.
 */
public class PadNewDesignImageSliderAdapter extends PagerAdapter {
    private final Context context;
    private final List<Integer> images = new ArrayList<>();

    public PadNewDesignImageSliderAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The key returned by instantiateItem is the view itself, so a plain identity check
        // matches them.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated with attachToRoot false and then added by hand, because a PagerAdapter must add
        // the page to the container itself in instantiateItem.
        View view = LayoutInflater.from(context).inflate(R.layout.item_pad_gallery_pager, container, false);
        ((ImageView) view.findViewById(R.id.gallery_item)).setImageResource(images.get(position));
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes exactly the view that instantiateItem added for this position.
        container.removeView((View) object);
    }
}
