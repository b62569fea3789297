/*
 * Shows each template item as a RecyclerView row with its name, proposed height, application type
 * and land usage in the current language, plus its cost and area, and lets the user choose a
 * site-plan height from a spinner backed by HeightListSpinnerAdapter. A spinner selection writes
 * the chosen height id and localized name back into the item objects in mList, and sets the public
 * static heightValidation flag to "1" or "0". The constructor resets that flag to "0". Each
 * spinner's tag holds the last handled position, so the callback for the position set during
 * binding does nothing. Tapping the remarks icon or label opens a read-only dialog with the item's
 * remarks.
 */
package com.dalnovo.Sharka.Dev.pre_approved_designs;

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

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SharkaController;
import com.dalnovo.utils.CommonObjects;
import com.selbetor.networklayer.models.pre_approved_designs.new_designs.height_list.Height;
import com.selbetor.networklayer.models.pre_approved_designs.new_designs.template_details.TemplateItemsList;

import java.util.ArrayList;

public class PadTemplateItemsListAdapter extends RecyclerView.Adapter<PadTemplateItemsListAdapter.TemplateItemsListViewHolder> {

    /**
     * The listener changes these items in place, so whoever holds this same list sees the chosen
     * heights.
     */
    private ArrayList<TemplateItemsList> mList;
    private Context mContext;
    /**
     * This may be swapped for a one-entry placeholder list in onBindViewHolder, and every later
     * row then reuses that placeholder.
     */
    private ArrayList<Height> heightList;
    private PadNewDesignDetailsFragment mFrag;
    /**
     * Static, so it is shared by all rows and all adapter instances, and the last write wins. It
     * shows the most recent bind or selection, not the state of every row.
     */
    public static String heightValidation;

    public PadTemplateItemsListAdapter(Context mContext, ArrayList<TemplateItemsList> list, ArrayList<Height> heightList, PadNewDesignDetailsFragment frag) {
        this.mList = list;
        this.mContext = mContext;
        this.heightList = heightList;
        this.mFrag = frag;
        // Creating a new adapter clears any "1" left over from an earlier one.
        heightValidation = "0";

    }


    /**
     * Holds the row's view lookups so findViewById runs once per inflated row, not on every bind.
     */
    class TemplateItemsListViewHolder extends RecyclerView.ViewHolder {

        public TextView tv_pad_item_name;
        public TextView tv_pad_proposed_height;
        public TextView tv_pad_proposed_cost;
        public TextView tv_pad_app_type;
        public TextView tv_select_height;
        public Spinner sp_select_height;
        public TextView tv_pad_area;
        public TextView tv_pad_land_usage;
        public TextView tv_add_remarks;
        public ImageView bt_add_remarks;

        public TemplateItemsListViewHolder(View itemView) {
            super(itemView);
            tv_pad_item_name = itemView.findViewById(R.id.tv_pad_item_name);
            tv_pad_proposed_height = itemView.findViewById(R.id.tv_pad_proposed_height);
            tv_pad_proposed_cost = itemView.findViewById(R.id.tv_pad_proposed_cost);
            tv_pad_app_type = itemView.findViewById(R.id.tv_pad_app_type);
            tv_select_height = itemView.findViewById(R.id.tv_select_height);
            sp_select_height = itemView.findViewById(R.id.sp_select_height);
            tv_pad_area = itemView.findViewById(R.id.tv_pad_area);
            tv_pad_land_usage = itemView.findViewById(R.id.tv_pad_land_usage);
            tv_add_remarks = itemView.findViewById(R.id.tv_add_remarks);
            bt_add_remarks = itemView.findViewById(R.id.bt_add_remarks);

        }
    }


    @Override
    public PadTemplateItemsListAdapter.TemplateItemsListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent with attachToRoot false, so the parent's layout
        // params apply and RecyclerView does the attaching itself.
        View template_item_layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pad_template_items, parent, false);

        return new PadTemplateItemsListAdapter.TemplateItemsListViewHolder(template_item_layout);
    }

    @Override
    public void onBindViewHolder(final PadTemplateItemsListAdapter.TemplateItemsListViewHolder holder, final int position) {

        // Any language other than "en" falls through to the Ar getters.
        if (SharkaController.getLang().equals("en")) {
            holder.tv_pad_item_name.setText(mList.get(position).getItemNameEn());
            holder.tv_pad_proposed_height.setText(mList.get(position).getProposedHeightEn());
            holder.tv_pad_app_type.setText(mList.get(position).getAppTypeEn());
            holder.tv_pad_land_usage.setText(mList.get(position).getLandUsageEn());

        } else {
            holder.tv_pad_item_name.setText(mList.get(position).getItemNameAr());
            holder.tv_pad_proposed_height.setText(mList.get(position).getProposedHeightAr());
            holder.tv_pad_app_type.setText(mList.get(position).getAppTypeAr());
            holder.tv_pad_land_usage.setText(mList.get(position).getLandUsageAr());

        }
        holder.tv_pad_proposed_cost.setText(mList.get(position).getProposedCost() + " AED");
        holder.tv_pad_area.setText(mList.get(position).getArea() + " Sqm");

        // Without heights, offer a single "select height" placeholder entry
        if (heightList == null || heightList.size() <= 0) {
            // The field itself is replaced, so after the first bind the size check fails and this
            // branch does not run again.
            heightList = new ArrayList<>();
            Height heights = new Height();
            heights.setHeightId("-1");
            heights.setHeightName(mContext.getString(R.string.pad_select_height));
            heightList.add(heights);

        }
        // A new spinner adapter is built on every bind. With the placeholder, its only entry has
        // id "-1".
        final HeightListSpinnerAdapter heightListAdapter = new HeightListSpinnerAdapter(mContext, heightList);
        holder.sp_select_height.setAdapter(heightListAdapter);
        holder.sp_select_height.setTag(0);

        // The tag starts at 0 and changes only when a height id matches. It records the position
        // applied here so the listener can ignore the spinner's own initial callback.
        if (mList.get(position).getSitePlanHeight() != null) {

            // Ids are compared by string equality, and the first match wins. For example, if
            // getSitePlanHeight() is "5" and that id is at index 3, both selection and tag become
            // 3, so the listener's first callback with pos 3 is skipped.
            for (int i = 0; i < heightList.size(); i++) {
                if (heightList.get(i).getHeightId().equals(mList.get(position).getSitePlanHeight())) {
                    holder.sp_select_height.setSelection(i);
                    holder.sp_select_height.setTag(i);
                    break;
                }
            }

        } else {
            holder.sp_select_height.setTag(0);
        }
        // This can only raise the flag. A row left at position 0 does not lower it, so once any
        // bound row shows a selection the flag stays "1" until the listener or the constructor
        // sets "0".
        if (holder.sp_select_height.getSelectedItemPosition() != 0) {
            heightValidation = "1";
        }
        Log.e("Heigh from adap", heightValidation + " ");

        // The listener captures the bind-time position and uses it to find the item it changes.
        holder.sp_select_height.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long selectedId) {

                // The tag holds the last handled position, so only real changes are applied
                if ((Integer) holder.sp_select_height.getTag() != pos) {


                    // A height equal to the item's proposed height is stored whatever its
                    // position, even 0.
                    if (heightList.get(pos).getHeightId().equals(mList.get(position).getPropsoedHeight())) {

                        mList.get(position).setSitePlanHeight(heightList.get(pos).getHeightId());
                        if (SharkaController.getLang().equals("en")) {
                            // Only the name field for the current language is written. The other
                            // language's field keeps its old value.
                            mList.get(position).setSitePlanHeightEn(heightList.get(pos).getHeightName());
                        } else {
                            mList.get(position).setSitePlanHeightAr(heightList.get(pos).getHeightName());
                        }
                        heightValidation = "1";

                    } else {

                        // Position 0, the first entry, clears the stored id and both names, and
                        // lowers the flag.
                        if (pos == 0) {
                            mList.get(position).setSitePlanHeight(null);
                            mList.get(position).setSitePlanHeightEn(null);
                            mList.get(position).setSitePlanHeightAr(null);
                            heightValidation = "0";

                        } else if (!heightList.get(pos).getHeightId().equals(mList.get(position).getPropsoedHeight())) {

                            mList.get(position).setSitePlanHeight(heightList.get(pos).getHeightId());
                            if (SharkaController.getLang().equals("en")) {
                                mList.get(position).setSitePlanHeightEn(heightList.get(pos).getHeightName());
                            } else {
                                mList.get(position).setSitePlanHeightAr(heightList.get(pos).getHeightName());
                            }
                            heightValidation = "1";

                        } else {
                            mList.get(position).setSitePlanHeight(null);
                            mList.get(position).setSitePlanHeightEn(null);
                            mList.get(position).setSitePlanHeightAr(null);
                            heightValidation = "0";

                        }

                    }

                }


                // The tag is updated after every callback, including skipped ones, so choosing the
                // same position again does nothing.
                holder.sp_select_height.setTag(pos);


            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {


            }
        });


        // The dialog opens only when CommonObjects.testEmpty does not report the remarks for the
        // current language as empty. Otherwise the tap does nothing.
        holder.bt_add_remarks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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

        // The label behaves the same as the icon, so either one opens the remarks.
        holder.tv_add_remarks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
        // The row count comes from mList only. The length of heightList has no effect on it.
        return mList.size();
    }


    public void showRemarksDialog(int position) {

        // The view is inflated with a null parent because it gets its parent only when the dialog
        // sets it as content.
        View remarks_dialog = LayoutInflater.from(mContext).inflate(R.layout.pad_new_design_remarks_dialog, null);

        AlertDialog.Builder remarks_dialog_builder = new AlertDialog.Builder(mContext);
        remarks_dialog_builder.setView(remarks_dialog);

        final AlertDialog alertDialog = remarks_dialog_builder.create();

        alertDialog.show();
        alertDialog.setCanceledOnTouchOutside(true);

        // The views are looked up on the inflated view itself, not on the dialog, so it does not
        // matter that this comes after show().
        TextView et_comments = remarks_dialog.findViewById(R.id.et_comments);
        if (SharkaController.getLang().equals("en")) {
            et_comments.setText(mList.get(position).getRemarksEn());

        } else {
            et_comments.setText(mList.get(position).getRemarksAr());

        }
        ImageButton btn_submit = remarks_dialog.findViewById(R.id.btn_submit);
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The submit button only closes the dialog. Nothing shown in it is written back to
                // the item.
                alertDialog.cancel();

            }
        });


    }


}
