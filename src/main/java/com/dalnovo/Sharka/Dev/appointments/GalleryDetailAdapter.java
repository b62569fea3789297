/*
 * Read-only grid of attachment URLs: each cell shows the last path part of its URL as the file
 * name, plus a thumbnail. A URL mentioning .pdf shows a bundled PDF icon through Picasso, and any
 * other URL is downloaded and scaled through Ion. Rows are recycled through a ViewHolder kept in
 * the view tag, and no row can be removed.
 */
package com.dalnovo.Sharka.Dev.appointments;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.koushikdutta.ion.Ion;
import com.squareup.picasso.Picasso;
import com.dalnovo.Sharka.R;
import com.selbetor.utils.logger.Log4a;

import java.util.ArrayList;

public class GalleryDetailAdapter extends ArrayAdapter<String> {

    ArrayList<String> listImages;
    Context mContext;
    private LayoutInflater inflater;
    /**
     * In pixels; photos are drawn as a square of this size and the PDF icon 10 px smaller.
     */
    private int leftImageWidth = getContext().getResources().getDimensionPixelSize(R.dimen.add_appointment_image_size);

    public GalleryDetailAdapter(Context context, int layoutResourceId,
                                ArrayList<String> listImages) {
        super(context, 0, listImages);
        inflater = LayoutInflater.from(context);
        this.mContext = context;
        this.listImages = listImages;
    }

    @Override
    public int getCount() {
        return listImages.size();
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        Log.e("GalleryAdapter", "getView");
        ViewHolder viewHolder;

        if (view == null) {

            // Uses the detail row layout, which has no cross button.
            view = inflater.inflate(R.layout.item_appointmentil_detail_gallery, null);
            viewHolder = new ViewHolder();
            viewHolder.ivGallery = (ImageView) view.findViewById(R.id.ivGallery);
            viewHolder.tvFileName = (TextView) view.findViewById(R.id.tvFileName);
            view.setTag(viewHolder);

        } else {

            viewHolder = (ViewHolder) view.getTag();

        }
        String url = listImages.get(position);
        String fileData;
        try {
            // Everything after the last "/" is shown: "docs/plan.pdf" gives "plan.pdf", and a URL
            // without "/" is shown whole, since lastIndexOf gives -1 and adding 1 gives index 0.
            fileData = url.substring(url.lastIndexOf("/") + 1);
            viewHolder.tvFileName.setText("" + fileData);
        }
        catch (Exception e){
            Log4a.printException(e);
        }

        // A ".pdf" or ".PDF" anywhere in the URL selects the icon instead of a download.
        if (url.contains(".pdf") || url.contains(".PDF")){
            Picasso.with(mContext)
                    .load(R.drawable.pdf_icon)
                    .resize(leftImageWidth - 10, leftImageWidth - 10)
                    .into(viewHolder.ivGallery);

        }
        else {
            Ion.with(mContext)
                    .load(url)
                    .withBitmap()
                    .resize(leftImageWidth, leftImageWidth)
                    .placeholder(R.drawable.bg_placeholder).error(R.drawable.bg_placeholder) // stub image while loading or on failure
                    .intoImageView(viewHolder.ivGallery);
        }
        return view;
    }





    private class ViewHolder {
        ImageView ivGallery;
        TextView tvFileName;
    }

}
