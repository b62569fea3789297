package com.dalnovo.Sharka.Dev.pre_approved_designs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnovo.Sharka.R;

/**
 * RecyclerView adapter for a fixed array of related documents, each shown with a title and a type
 * icon.
 */
public class PADCustomDialogbox_Adapter
        extends RecyclerView.Adapter<PADCustomDialogbox_Adapter.ViewHolder> {

    /**
     * Kept by reference and must be non-null; its length sets the item count. Changes to its
     * elements show only after a notify call.
     */
    private PadRelatedDocsBean[] itemsData;

    public PADCustomDialogbox_Adapter(PadRelatedDocsBean[] itemsData) {
        this.itemsData = itemsData;
    }

    @Override
    public PADCustomDialogbox_Adapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                                    int viewType) {

        // create a new view
        View itemLayoutView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_pad_related_documents, null);

        // create ViewHolder

        return new ViewHolder(itemLayoutView);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {

        // - get data from your itemsData at this position
        // - replace the contents of the view with that itemsData
        viewHolder.tv_cell_related_doc_title.setText(itemsData[position].getDocTitle());
        // getDocImage must return a drawable resource id, because setImageResource resolves it as
        // one.
        viewHolder.iv_cell_related_doc_type.setImageResource(itemsData[position].getDocImage());

    }

    // Return the size of your itemsData (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return itemsData.length;
    }

    /**
     * Holds the two child views, so binding does no view lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        // Your holder should contain and initialize a member variable
        // for any view that will be set as you render a row
        public TextView tv_cell_related_doc_title;
        public ImageView iv_cell_related_doc_type;

        // We also create a constructor that accepts the entire item row
        // and does the view lookups to find each subview

        public ViewHolder(View itemLayoutView) {
            super(itemLayoutView);

            // Both ids must exist in list_item_pad_related_documents, or these fields stay null
            // and binding throws.
            tv_cell_related_doc_title = (TextView) itemLayoutView.findViewById(R.id.tv_cell_related_doc_title);
            iv_cell_related_doc_type = (ImageView) itemLayoutView.findViewById(R.id.iv_cell_related_doc_type);
        }
    }

}
