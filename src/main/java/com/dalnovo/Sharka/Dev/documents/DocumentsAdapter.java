/*
 * Binds each document record in the list it is given to one row of item_my_documents, showing its
 * type name, number and expiry date. The expiry date is reprinted day-first and colored by whether
 * it has already passed. Row taps and edit-area taps go to the supplied RecyclerViewClickActions
 * with the row position, so the caller must index into the same list it passed to the constructor.
 */
package com.dalnovo.Sharka.Dev.documents;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnovo.Sharka.Dev.documents.model.GetDocumentModel;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SharkaController;
import com.dalnovo.Sharka.util.RecyclerViewClickActions;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DocumentsAdapter extends RecyclerView.Adapter<DocumentsAdapter.MyViewHolder> {

    private Context context;
    private RecyclerViewClickActions clickListener;
    /**
     * Held by reference, not copied, and read directly by getItemCount and every bind, so a change
     * to it shows only after a notify call.
     */
    private ArrayList<GetDocumentModel> documentList;

    /**
     * Looks up each row's views once per inflated row; rlEdit is bound to the llEditDocument view.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView docName, docNo,status,expiryDate;
        LinearLayout llItem;
        RelativeLayout rlEdit;

        public MyViewHolder(View view) {
            super(view);
            docName = (TextView) view.findViewById(R.id.docType);
            docNo = (TextView) view.findViewById(R.id.docNo);
            expiryDate=(TextView)view.findViewById(R.id.expiryDate);
            status = (TextView) view.findViewById(R.id.status);
            llItem=(LinearLayout)view.findViewById(R.id.llItem);
            rlEdit=(RelativeLayout) view.findViewById(R.id.llEditDocument);
        }
    }


    public DocumentsAdapter(Context context,ArrayList<GetDocumentModel> documentList,RecyclerViewClickActions clickActions) {
        this.documentList = documentList;
        this.clickListener = clickActions;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_my_documents, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        GetDocumentModel model = documentList.get(position);
        // A language setting of "0" selects getTypeNameEn, and any other value selects
        // getTypeNameAr.
        if(SharkaController.getLangInteger().equalsIgnoreCase("0")){
            holder.docName.setText(context.getString(R.string.document_type) + ": " + model.getTypeNameEn());
        }else {
            holder.docName.setText(context.getString(R.string.document_type) + ": " + model.getTypeNameAr());
        }
        holder.docNo.setText(context.getString(R.string.document_id_) + ": " + model.getProNo());
        Date expiryDate=null;
        try {
            // The server value is parsed with an English locale, so its digits are read the same
            // way whatever the device locale is.
            expiryDate=new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).parse(model.getExpiryDate());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Reprinted as dd-MM-yyyy, which drops the time of day and puts the day first.
        String date = new SimpleDateFormat("dd-MM-yyyy",Locale.ENGLISH).format(expiryDate);
        holder.expiryDate.setText(context.getString(R.string.label_voting_expiry_date)+" "+date);

        // Compared with the current moment, not with midnight, so a document that expired earlier
        // today already counts as past and turns red; any other document is shown in gray.
        if (expiryDate.before(Calendar.getInstance().getTime())){

            holder.expiryDate.setTextColor(Color.parseColor("#FF0000"));
        }else{
            holder.expiryDate.setTextColor(Color.parseColor("#606060"));
        }

        // position is captured at bind time, and each listener reports that value.
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onItemClick(position);
            }
        });

        holder.rlEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onEditClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return documentList.size();
    }
}
