/*
 * Shows a grid of attachments, each cell with a thumbnail, the file name and a cross button.
 * getView takes each row's data from the list given to the constructor. A file whose server URL
 * mentions .pdf gets a bundled PDF icon through Picasso; any other file is downloaded and scaled
 * through Ion. The cross button opens a confirmation dialog. Confirming removes that attachment
 * from the same list, redraws the grid, and then uses the size of the fragment's listofAttachment
 * to choose whether the fragment shows the grid or its no-attachment text.
 */
package com.dalnovo.Sharka.Dev.appointments;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.koushikdutta.ion.Ion;
import com.squareup.picasso.Picasso;
import com.dalnovo.Sharka.Dev.new_suggestions.Attachment;
import com.dalnovo.Sharka.R;
import com.selbetor.utils.logger.Log4a;

import java.util.ArrayList;

public class GalleryAdapter extends ArrayAdapter<Attachment> {

    /**
     * Backing list, held by reference as passed in and also given to the superclass; getCount and
     * getView read it directly and the delete dialog removes entries from it.
     */
    ArrayList<Attachment> listImages;
    Context mContext;
    private LayoutInflater inflater;
    /**
     * Field initialisers run after the super call in the constructor, so getContext already
     * returns the context here. The value is in pixels; for example, 120 px gives 120x120 photos
     * and a 110x110 PDF icon.
     */
    private int leftImageWidth = getContext().getResources().getDimensionPixelSize(R.dimen.add_appointment_image_size);
    AppointmentAddRequestFragment fragmentReference;
    /**
     * Passes 0 as the row resource to the superclass because getView inflates its own row layout;
     * the fragment is kept so that deletions can switch its views.
     */
    public GalleryAdapter(Context context, int layoutResourceId,
                          ArrayList<Attachment> listImages, AppointmentAddRequestFragment fragment) {
        super(context, 0, listImages);
        inflater = LayoutInflater.from(context);
        this.mContext = context;
        this.listImages = listImages;
        this.fragmentReference = fragment;

    }

    @Override
    public int getCount() {
        return listImages.size();
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        Log.e("GalleryAdapter", "getView");
        ViewHolder viewHolder;

        // A new row builds its ViewHolder and stores it as the view tag; a recycled row reuses the
        // holder from that tag instead of looking the children up again.
        if (view == null) {

            view = inflater.inflate(R.layout.item_add_appointment_gallery, null);
            viewHolder = new ViewHolder();
            viewHolder.ivGallery = (ImageView) view.findViewById(R.id.ivGallery);
            viewHolder.ivCross = (ImageView) view.findViewById(R.id.ivCross);
            viewHolder.tvFileName = (TextView) view.findViewById(R.id.tvFileName);
            view.setTag(viewHolder);

        } else {

            viewHolder = (ViewHolder) view.getTag();

        }
        Attachment attForFilePath = listImages.get(position);
        String url = attForFilePath.getServerURL();
        String fileData;
        try {
            // Shows only the text after the last "/": "a/b/photo.jpg" gives "photo.jpg". A null
            // file name is caught, and the row's name is then cleared.
            fileData =  attForFilePath.getFileName().substring(attForFilePath.getFileName().lastIndexOf("/") + 1);
            viewHolder.tvFileName.setText("" + fileData);
        }
        catch (Exception e){
            viewHolder.tvFileName.setText("");
            Log4a.printException(e);
        }

        // Any URL containing ".pdf" or ".PDF" anywhere shows the PDF icon without a download;
        // every other URL goes to the image loader.
        if (url.contains(".pdf") || url.contains(".PDF")){
            Picasso.with(mContext)
                    .load(R.drawable.pdf_icon)
                    .resize(leftImageWidth-10, leftImageWidth-10)
                    .into(viewHolder.ivGallery);

        }
        else {
            // Ion shows the placeholder while the image loads and the same drawable if the load
            // fails.
            Ion.with(mContext)
                    .load(url)
                    .withBitmap()
                    .resize(leftImageWidth, leftImageWidth)
                    .placeholder(R.drawable.bg_placeholder).error(R.drawable.bg_placeholder)
                    .intoImageView(viewHolder.ivGallery);
        }
        // The listener is set again on every call so that a recycled row deletes the position it
        // shows now, not the one it was first built for.
        viewHolder.ivCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showDailog(position);

            }
        });
        return view;
    }

    /**
     * Builds and shows the delete confirmation for position pos. The positive button has the
     * cancel label and only closes the dialog; the negative button has the OK label and does the
     * removal.
     */
    public void showDailog(final int pos) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                mContext);
        // set title
        alertDialogBuilder.setTitle("");
        // set dialog message
        alertDialogBuilder
                .setMessage(mContext.getResources().getString(R.string.label_image_delete_msg))
                .setCancelable(true)
                .setPositiveButton(mContext.getResources().getString(R.string.alert_button_cancel),new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,int id) {

                        // if this button is clicked, just close
                        // the dialog box and do nothing
                        dialog.cancel();
                    }
                })
                .setNegativeButton(mContext.getResources().getString(R.string.lbl_ok),new DialogInterface.OnClickListener() {
                    // Runs only when the user confirms, so the list changes after the dialog
                    // rather than when the cross is tapped.
                    public void onClick(DialogInterface dialog,int id) {


                        // Removes by index, using the position captured when the row was last
                        // drawn.
                        listImages.remove(pos);

                        notifyDataSetChanged();
                        // The fragment's own list decides the result: one or more attachments
                        // shows the grid, and an empty list hides it and shows the no-attachment
                        // text instead.
                        if (fragmentReference.listofAttachment.size()>0){
                            fragmentReference.tvNoAttachment.setVisibility(View.GONE);
                            fragmentReference.gvAttachment.setVisibility(View.VISIBLE);
                        }
                        else {
                            fragmentReference.gvAttachment.setVisibility(View.GONE);
                            fragmentReference.tvNoAttachment.setVisibility(View.VISIBLE);
                        }


                    }
                });
        alertDialogBuilder.setView(null);
        // create alert dialog
        AlertDialog alertDialog = alertDialogBuilder.create();

        // show it
        alertDialog.show();
    }

    /**
     * Caches a row's three child views so that recycled rows skip the findViewById lookups.
     */
    private class ViewHolder {
        ImageView ivGallery;
        ImageView ivCross;
        TextView tvFileName;
    }

}
