/*
 * RecyclerView adapter that shows a list of Design items in a staggered grid. Items alternate
 * between a small layout at even positions and a large one at odd positions. Each row shows the
 * design's thumbnail bitmap and a title in English or Arabic. A tap builds a
 * PadNewDesignDetailsFragment with the chosen design. It also passes the search state read from
 * the owning PadNewDesignMainFragment. The host PADesignsActivity then shows that fragment in
 * container_main_pad.
 */
package com.dalnovo.Sharka.Dev.pre_approved_designs;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SharkaController;
import com.dalnovo.utils.CommonObjects;
import com.selbetor.networklayer.models.pre_approved_designs.new_designs.template_list.Design;

import java.io.Serializable;
import java.util.ArrayList;

public class PadDesignListAdapter extends RecyclerView.Adapter<PadDesignListAdapter.StaggeredGridViewHolder> {


    /**
     * Holds the list reference passed in, not a copy, so changes to that list show after the
     * adapter is notified. It must not be null, since getItemCount calls size on it.
     */
    private ArrayList<Design> mList;
    private Context mContext;
    private PadNewDesignMainFragment mFrag;


    public PadDesignListAdapter(Context context, ArrayList<Design> list, PadNewDesignMainFragment mFrag) {

        this.mList = list;
        this.mContext = context;
        this.mFrag = mFrag;

    }

    @Override
    public int getItemViewType(int position) {
        // For example, position 3 gives 3 % 2 = 1 and uses the large layout, while position 0 uses
        // the small one. The values 0 and 1 must match the branches in onCreateViewHolder.
        if (position % 2 == 1) {

            //large
            return 1;
        } else {
            //small
            return 0;
        }
    }

    @Override
    public StaggeredGridViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {

        if (viewType == 0) {
            View smallView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pad_main, parent, false);
            return new StaggeredGridViewHolder(smallView);
        } else {

            View largeView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pad_main_large, parent, false);
            return new StaggeredGridViewHolder(largeView);
        }
    }

    @Override
    public void onBindViewHolder(StaggeredGridViewHolder holder, int position) {

        // Any exception while getting or setting the bitmap clears the image. This keeps a reused
        // holder from showing the previous item's picture.
        try {
            holder.designImage.setImageBitmap(mList.get(position).getThumbnailBitmap());
        } catch (Exception ex) {
            holder.designImage.setImageDrawable(null);
        }
        // The English title is used only when the language is exactly "en"; any other value shows
        // the Arabic title.
        if (SharkaController.getLang().equals("en")) {
            holder.tvDesignTitle.setText(mList.get(position).getTemplateEn());
        } else {
            holder.tvDesignTitle.setText(mList.get(position).getTemplateAr());
        }
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }


    class StaggeredGridViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView designImage;
        public TextView tvDesignTitle;
        public RelativeLayout containerLayout;

        public StaggeredGridViewHolder(View itemView) {
            super(itemView);
            // The whole item view is clickable, with the holder itself as the listener.
            itemView.setOnClickListener(this);
            designImage = (ImageView) itemView.findViewById(R.id.iv_design_image);
            tvDesignTitle = (TextView) itemView.findViewById(R.id.tv_pad_design_title);
            containerLayout = (RelativeLayout) itemView.findViewById(R.id.container);
        }


        @Override
        public void onClick(View v) {

            PadNewDesignDetailsFragment detailsFragment = new PadNewDesignDetailsFragment();
            Bundle bundle = new Bundle();

            // Every value comes from the item at getLayoutPosition(), the holder's position in the
            // current layout. For example, tapping the third cell sends position 2 and the fields
            // of mList.get(2).
            bundle.putInt("position",getLayoutPosition());
            bundle.putString("id",mList.get(getLayoutPosition()).getTemplateId());
            bundle.putString("url",mList.get(getLayoutPosition()).getDesignThumbnailUrl());
            bundle.putString("areaFrom",mList.get(getLayoutPosition()).getTemplateAreaFrom());
            bundle.putString("areaTo",mList.get(getLayoutPosition()).getTemplateAreaTo());
            // The cast requires the Design object to be Serializable; otherwise it throws
            // ClassCastException.
            bundle.putSerializable("object",(Serializable) mList.get(getLayoutPosition()));
            bundle.putBoolean("is_searched",mFrag.isSearched);
            bundle.putString("designListRequestModel",mFrag.designListRequestModelString);

            // plot_area carries the area field's text only when the field exists and is not empty;
            // otherwise an empty string is sent.
            if ((mFrag.getEt_pad_area_size() != null) && (!CommonObjects.testEmpty(mFrag.getEt_pad_area_size().getText().toString()))) {
                bundle.putString("plot_area", ""+mFrag.getEt_pad_area_size().getText().toString());
            }else{
                bundle.putString("plot_area", "");
            }

            // The arguments are attached before the fragment is handed to the activity's
            // switchScreen.
            detailsFragment.setArguments(bundle);

            ((PADesignsActivity) mContext).switchScreen(detailsFragment,R.id.container_main_pad);

        }
    }


}
