/*
 * Shows one remotely loaded image for each URL string in a Gallery-style list. A row is inflated
 * from item_fancycovergallery only when no view is offered for reuse. Its ImageView is cached in a
 * holder stored in the view's tag, so a reused row only gets a new Ion load for its URL.
 */
package com.dalnovo.Sharka.Dev.my_suggestions;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.koushikdutta.ion.Ion;
import com.dalnovo.Sharka.R;

import java.util.ArrayList;

public class GalleryAdapter extends ArrayAdapter<String> {

    /**
     * Field initializers run after the super constructor, so getContext() is already set here. The
     * result is the square decode size for every gallery image, 4 px under image_size in
     * pixels.
     */
    private int leftImageWidth = getContext().getResources().getDimensionPixelSize(R.dimen.image_size) - 4;

    private LayoutInflater inflater;
    Context mContext;
    ArrayList<String> listImages;
    /**
     * Keeps a reference to the caller's list. getCount and getView read that list directly, so
     * items added to it show after notifyDataSetChanged.
     */
    public GalleryAdapter(Context context, int textViewResourceId, ArrayList<String> listPhotos) {
        super(context, 0, listPhotos);
        inflater = LayoutInflater.from(context);
        mContext=context;
        listImages =listPhotos;
    }

    @Override
    public int getCount() {
        // Counts the same list the superclass was given, so the count and the items read in
        // getView agree.
        return listImages.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Log.e("GalleryAdapter", "getView");
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(
                    R.layout.item_fancycovergallery, null);
            viewHolder.ivGallery = (ImageView) convertView
                    .findViewById(R.id.ivGallery);
            convertView.setTag(viewHolder);
        } else {
            // A reused row already carries its holder in the tag, so no view lookup is repeated.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The position indexes listImages directly. Ion decodes the image to a leftImageWidth
        // square and shows bg_placeholder both while loading and when the load fails.
        String imgUrl = listImages.get(position);
        Ion.with(getContext())
                .load(imgUrl)
                .withBitmap()
                .resize(leftImageWidth,leftImageWidth)
                .placeholder(R.drawable.bg_placeholder)
                .error(R.drawable.bg_placeholder)
                .intoImageView(viewHolder.ivGallery);

        return convertView;
    }

    /**
     * Holds the row's only ImageView so that reused rows skip findViewById.
     */
    private class ViewHolder {
        ImageView ivGallery;
    }
}
