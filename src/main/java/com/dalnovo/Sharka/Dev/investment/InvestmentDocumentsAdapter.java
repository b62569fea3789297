/*
 * Lists lease attachments as rows of item_investment_docs, each showing a file name and a view
 * icon. Tapping the icon passes that attachment's file URL to the ViewDocumentListener supplied by
 * the creator, which decides how to open it.
 */
package com.dalnovo.Sharka.Dev.investment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnovo.Sharka.Dev.land_demarcation.model.ViewDocumentListener;
import com.dalnovo.Sharka.R;
import com.selbetor.networklayer.models.investment.new_contracts.terms_and_condition.LeaseAttachments;

import java.util.List;

public class InvestmentDocumentsAdapter extends RecyclerView.Adapter<InvestmentDocumentsAdapter.MyViewHolder> {

    private Context mContext;
    private List<LeaseAttachments> mData;
    private ViewDocumentListener mListener;

    public InvestmentDocumentsAdapter(Context mContext, List<LeaseAttachments> mData, ViewDocumentListener mListener) {
        this.mContext = mContext;
        this.mData = mData;
        this.mListener = mListener;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
        view = mInflater.inflate(R.layout.item_investment_docs, parent, false);
        return new MyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // Rows map one-to-one to list positions.
        LeaseAttachments attachmentUrls = mData.get(position);

        // A null entry binds nothing, so a recycled row keeps whatever it last showed.
        if (attachmentUrls != null) {
            holder.tvFileName.setText(attachmentUrls.getFileName());
            // The lambda captures this position's attachment, so each icon reports its own URL.
            holder.imgViewDocument.setOnClickListener((View v) -> mListener.onDocumentView(attachmentUrls.getFileURL()));
        }


    }

    @Override
    public int getItemCount() {
        // The count follows the list's current size. A null list throws here.
        return mData.size();
    }

    /**
     * Looks up the icon and name views once per inflated row.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView imgViewDocument;
        TextView tvFileName;

        public MyViewHolder(View view) {
            super(view);
            imgViewDocument = (ImageView) view.findViewById(R.id.imgViewDocument);
            tvFileName = (TextView) view.findViewById(R.id.tvFileName);

        }
    }
}
