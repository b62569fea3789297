/*
 * Binds a list of template items to rows that show each item's name, proposed height, application
 * type and land usage in English or Arabic, with cost in AED and area in square metres. Each row
 * also gets a height spinner and a remarks control. Choosing a height writes the chosen id and
 * name back into that row's item and updates the static heightValidation flag. Tapping the remarks
 * control opens a read-only dialog with the item's remarks. The item list and the height list are
 * held by reference, so changes made here show up in whatever list the caller passed in.
 */
package com.dalnovo.Sharka.Dev.pre_approved_designs.pad_new_ui;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnovo.Sharka.Dev.pre_approved_designs.HeightListSpinnerAdapter;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SharkaController;
import com.dalnovo.utils.CommonObjects;
import com.selbetor.networklayer.models.pre_approved_designs.new_designs.height_list.Height;
import com.selbetor.networklayer.models.pre_approved_designs.new_designs.template_details.TemplateItemsList;

import java.util.ArrayList;

public class PadTemplateItemsListAdapterNew extends RecyclerView.Adapter<PadTemplateItemsListAdapterNew.TemplateItemsListViewHolder> {
    private Context mContext;
    private ArrayList<TemplateItemsList> mList;
    private ArrayList<Height> heightList;
    /**
     * Public and static, so one value is shared by every adapter instance: "1" after a height is
     * chosen or a row binds with a non-zero selection, and "0" after a selection is cleared or a
     * new adapter is created.
     */
    public static String heightValidation;
    private PadNewDesignDetailsFragmentNew mFrag;

    public PadTemplateItemsListAdapterNew(Context mContext, ArrayList<TemplateItemsList> mList, ArrayList<Height> heightList, PadNewDesignDetailsFragmentNew fragment){
        this.mList = mList;
        this.mContext = mContext;
        this.heightList = heightList;
        mFrag = fragment;
        // Reset here so that a new adapter does not keep a "1" left over from an earlier screen.
        heightValidation = "0";
    }

    class TemplateItemsListViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_pad_item_name,tv_pad_proposed_height,tv_pad_proposed_cost,tv_select_height,tv_pad_app_type,tv_pad_area ,tv_pad_land_usage,tv_add_remarks;
        public ImageView bt_add_remarks;
        public Spinner sp_select_height;

        public TemplateItemsListViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_pad_item_name=itemView.findViewById(R.id.tv_pad_item_name);
            tv_pad_proposed_height=itemView.findViewById(R.id.tv_pad_proposed_height);
            tv_pad_proposed_cost=itemView.findViewById(R.id.tv_pad_proposed_cost);
            tv_pad_app_type=itemView.findViewById(R.id.tv_pad_app_type);
            tv_select_height=itemView.findViewById(R.id.tv_select_height);
            sp_select_height=itemView.findViewById(R.id.sp_select_height);
            tv_pad_area=itemView.findViewById(R.id.tv_pad_area);
            tv_pad_land_usage=itemView.findViewById(R.id.tv_pad_land_usage);
            tv_add_remarks=itemView.findViewById(R.id.tv_add_remarks);
            bt_add_remarks=itemView.findViewById(R.id.bt_add_remarks);
        }
    }

    @NonNull
    @Override
    public TemplateItemsListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pad_template_items,parent,false);
        return new TemplateItemsListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final TemplateItemsListViewHolder holder, final int position) {
        // Any language code other than "en" falls through to the Arabic fields.
        if(SharkaController.getLang().equals("en"))
        {
            holder.tv_pad_item_name.setText(mList.get(position).getItemNameEn());
            holder.tv_pad_proposed_height.setText(mList.get(position).getProposedHeightEn());
            holder.tv_pad_app_type.setText(mList.get(position).getAppTypeEn());
            holder.tv_pad_land_usage.setText(mList.get(position).getLandUsageEn());
        }
        else
        {
            holder.tv_pad_item_name.setText(mList.get(position).getItemNameAr());
            holder.tv_pad_proposed_height.setText(mList.get(position).getProposedHeightAr());
            holder.tv_pad_app_type.setText(mList.get(position).getAppTypeAr());
            holder.tv_pad_land_usage.setText(mList.get(position).getLandUsageAr());
        }

        // Cost and area are joined as text, so a null value shows as the word "null" followed by
        // the unit.
        holder.tv_pad_proposed_cost.setText(mList.get(position).getProposedCost()+" AED");
        holder.tv_pad_area.setText(mList.get(position).getArea()+" Sqm");

        // When the height list is null or empty, the field is replaced by a one-entry list holding
        // a placeholder with id "-1". Later binds then reuse that list instead of rebuilding it.
        if(heightList == null || heightList.size() <= 0)
        {
            heightList = new ArrayList<>();
            Height height = new Height();
            height.setHeightId("-1");
            height.setHeightName(mContext.getString(R.string.pad_select_height));
            heightList.add(height);
        }

        // A new spinner adapter is built on every bind, because recycled holders may belong to a
        // different row.
        HeightListSpinnerAdapter spinnerAdapter = new HeightListSpinnerAdapter(mContext,heightList);
        holder.sp_select_height.setAdapter(spinnerAdapter);

        // The spinner tag records the position that has already been applied to the item. For
        // example, if the site plan height id matches entry 2, the spinner is set to 2 and the tag
        // to 2, so a later callback that reports position 2 leaves the item untouched.
        if(mList.get(position).getSitePlanHeight()!= null)
        {
            for(int i=0;i<heightList.size();++i)
            {
                if(heightList.get(i).getHeightId().equals(mList.get(position).getSitePlanHeight()))
                {
                    holder.sp_select_height.setSelection(i);
                    holder.sp_select_height.setTag(i);
                    break;
                }
            }
        }
        else
        {
            // With no saved height, the row starts at entry 0 with tag 0, so a callback for
            // position 0 is ignored.
            holder.sp_select_height.setTag(0);
        }

        // This only ever raises the flag. Binding a row at entry 0 does not clear a "1" set by
        // another row.
        if (holder.sp_select_height.getSelectedItemPosition() != 0)
           heightValidation = "1";

        // The spinner is still bound and keeps its listener even though it is hidden here.
        holder.sp_select_height.setVisibility(View.GONE);

        Log.e("Height from adap",heightValidation + " ");

        // The listener captures the position from bind time and acts on that item in mList.
        // Rebinding the holder replaces the listener.
        holder.sp_select_height.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int pos, long id) {

                // This only runs when the reported position differs from the last one applied, as
                // stored in the tag.
                if((int) holder.sp_select_height.getTag() != pos)
                {
                    // This check runs before the check for position 0. So if entry 0's id equals
                    // the proposed height, picking entry 0 stores it instead of clearing it.
                    if(heightList.get(pos).getHeightId().equals(mList.get(position).getPropsoedHeight()))
                    {
                        mList.get(position).setSitePlanHeight(heightList.get(pos).getHeightId());
                        if(SharkaController.getLang().equals("en"))
                        {
                            mList.get(position).setSitePlanHeightEn(heightList.get(pos).getHeightName());
                        }
                        else
                        {
                            mList.get(position).setSitePlanHeightAr(heightList.get(pos).getHeightName());
                        }

                        heightValidation = "1";
                    }
                    else if(pos == 0)
                    {
                        // Clearing the selection nulls the id and both language names, so no stale
                        // name is left behind.
                        mList.get(position).setSitePlanHeight(null);
                        mList.get(position).setSitePlanHeightEn(null);
                        mList.get(position).setSitePlanHeightAr(null);

                        heightValidation = "0";
                    }
                    else if(!heightList.get(pos).getHeightId().equals(mList.get(position).getPropsoedHeight()))
                    {
                        // Only the name field for the current language is set. The name field for
                        // the other language keeps whatever value it had before.
                        mList.get(position).setSitePlanHeight(heightList.get(pos).getHeightId());
                        if(SharkaController.getLang().equals("en"))
                        {
                            mList.get(position).setSitePlanHeightEn(heightList.get(pos).getHeightName());
                        }
                        else
                        {
                            mList.get(position).setSitePlanHeightAr(heightList.get(pos).getHeightName());
                        }

                        heightValidation = "1";
                    }
                    else
                    {
                        mList.get(position).setSitePlanHeight(null);
                        mList.get(position).setSitePlanHeightEn(null);
                        mList.get(position).setSitePlanHeightAr(null);

                        heightValidation = "0";
                    }

                }
                // The tag is updated even when nothing changed, so the next callback is compared
                // against this position.
                holder.sp_select_height.setTag(pos);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The dialog opens only when testEmpty reports that the remarks in the current language
        // are not empty. Otherwise the tap does nothing.
        holder.bt_add_remarks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SharkaController.getLang().equals("en")) {
                    if (!CommonObjects.testEmpty(mList.get(position).getRemarksEn())) {
                        showRemarksDialog(position);
                    }
                } else {
                    if (!CommonObjects.testEmpty(mList.get(position).getRemarksAr())) {
                        showRemarksDialog(position);
                    }
                }
            }
        });

        // The text label behaves the same way as the button, so either control opens the remarks
        // dialog.
        holder.tv_add_remarks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SharkaController.getLang().equals("en")) {
                    if (!CommonObjects.testEmpty(mList.get(position).getRemarksEn())) {
                        showRemarksDialog(position);
                    }
                } else {
                    if (!CommonObjects.testEmpty(mList.get(position).getRemarksAr())) {
                        showRemarksDialog(position);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count comes straight from the list passed in, so that list must not be null.
        return mList.size();
    }

    /**
     * This shows the remarks for the row at the given position in a dialog. The submit button only
     * closes the dialog and saves nothing.
     */
    public void showRemarksDialog(int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.pad_new_design_remarks_dialog, null);
        AlertDialog.Builder dialog = new AlertDialog.Builder(mContext);
        dialog.setView(view);
        final AlertDialog alertDialog = dialog.create();
        alertDialog.show();
        // This is set after show(), and it lets a tap outside the dialog dismiss it.
        alertDialog.setCanceledOnTouchOutside(true);

        TextView comments = view.findViewById(R.id.et_comments);

        if (SharkaController.getLang().equals("en")) {
            comments.setText(mList.get(position).getRemarksEn());
        } else {
            comments.setText(mList.get(position).getRemarksAr());
        }

        ImageButton submit = view.findViewById(R.id.btn_submit);
        // Submit just cancels the dialog. Any text typed into the comments field is thrown away.
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.cancel();

            }
        });
    }
}
