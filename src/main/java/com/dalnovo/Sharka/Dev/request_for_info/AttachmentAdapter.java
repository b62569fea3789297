/*
 * Lists attachments as numbered rows, each with its file name and a delete icon. A tap on the icon
 * removes that attachment from the shared list and rebinds every row, so the numbers after it
 * shift down by one.
 */
package com.dalnovo.Sharka.Dev.request_for_info;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnovo.Sharka.Dev.new_suggestions.Attachment;
import com.dalnovo.Sharka.R;

import java.util.ArrayList;

/**
 * Shows one row per attached file with a remove button. The list is kept by reference, so the
 * caller's list loses the removed file too.
 */
public class AttachmentAdapter extends RecyclerView.Adapter<AttachmentAdapter.AttachmentViewHolder> {
    private Context mContext;
    private ArrayList<Attachment> mList;

    public AttachmentAdapter(Context mContext, ArrayList<Attachment> attachments) {
        this.mContext = mContext;
        this.mList = attachments;
    }

    class AttachmentViewHolder extends RecyclerView.ViewHolder {
        TextView attachmentName;
        ImageView delete;

        AttachmentViewHolder(View view) {
            super(view);
            attachmentName = view.findViewById(R.id.attachmentName);
            delete = view.findViewById(R.id.delete_attachment);
        }
    }

    @Override
    public AttachmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AttachmentViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_attachment, parent, false));
    }

    @Override
    public void onBindViewHolder(final AttachmentViewHolder holder, int position) {
        // Numbering starts at 1, so position 0 shows as "1. name". Since all rows are rebound
        // after each removal, the numbers stay consecutive.
        holder.attachmentName.setText(position + 1 + ". " + mList.get(position).getFileName());
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, not captured at bind time, because
                // the holder may have moved to another row since. NO_POSITION means the row is
                // being removed or laid out again, so the tap is ignored.
                int current = holder.getAdapterPosition();
                if (current != RecyclerView.NO_POSITION) {
                    mList.remove(current);
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
