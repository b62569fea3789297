/*
 * Shows pre-approved designs as a grid of cards that alternate between a regular and a large
 * layout, each with its thumbnail and a title in English or Arabic. Tapping a card packs the
 * design and the owning list fragment's search state into arguments and switches the host activity
 * to the design details screen.
 */
package com.dalnovo.Sharka.Dev.pre_approved_designs.pad_new_ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnovo.Sharka.Dev.pre_approved_designs.PADesignsActivity;
import com.dalnovo.Sharka.Dev.pre_approved_designs.PadNewDesignDetailsFragment;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SharkaController;
import com.dalnovo.utils.CommonObjects;
import com.selbetor.networklayer.models.pre_approved_designs.new_designs.template_list.Design;

import java.io.Serializable;
import java.util.ArrayList;

public class PadDesignListAdapterCardView extends RecyclerView.Adapter<PadDesignListAdapterCardView.StaggeredGridViewHolder>
{
    /**
     * The caller's list is stored as is, not copied, so the adapter reads it directly.
     */
    private ArrayList<Design> mList;
    private Context mContext;
    /**
     * Read on every click for its search flag, its request model string and its area field.
     */
    private PadNewDesignMainFragmentCardView mFrag;


    public PadDesignListAdapterCardView(Context mContext, ArrayList<Design> mList, PadNewDesignMainFragmentCardView frag)
    {
        this.mList = mList;
        this.mContext = mContext;
        this.mFrag = frag;

    }

    @Override
    public int getItemViewType(int position)
    {
        // Odd positions get type 1 and the large layout, even ones type 0 and the regular one;
        // e.g. position 3 gives type 1 and position 4 gives type 0.
        return position % 2 == 1 ? 1 : 0;
    }

    @Override
    public StaggeredGridViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType)
    {
        StaggeredGridViewHolder holder;
        if (viewType == 0) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_pad_main, viewGroup, false);
            holder = new StaggeredGridViewHolder(view);
        } else {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_pad_main_large, viewGroup, false);
            holder = new StaggeredGridViewHolder(view);
        }
        return holder;

    }

    @Override
    public void onBindViewHolder(StaggeredGridViewHolder holder, int position)
    {
        try {
            // Any exception while setting the thumbnail clears the image, so the title is still bound.
            holder.designImage.setImageBitmap(mList.get(position).getThumbnailBitmap());
        } catch (Exception e) {
            holder.designImage.setImageDrawable(null);
        }
        // Any language other than "en" shows the Arabic title.
        if (SharkaController.getLang().equals("en"))
            holder.tvDesignTitle.setText(mList.get(position).getTemplateEn());
        else
            holder.tvDesignTitle.setText(mList.get(position).getTemplateAr());
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }


    /**
     * Each holder listens for clicks on its whole item view.
     */
    class StaggeredGridViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {

        public RelativeLayout containerLayout;
        public ImageView designImage;
        public TextView tvDesignTitle;


        public StaggeredGridViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            designImage = itemView.findViewById(R.id.iv_design_image);
            tvDesignTitle = itemView.findViewById(R.id.tv_pad_design_title);
            containerLayout = itemView.findViewById(R.id.container);


        }

        @Override
        public void onClick(View view)
        {

            PadNewDesignDetailsFragment frag = new PadNewDesignDetailsFragment();
            Bundle bundle = new Bundle();
            // getLayoutPosition picks the tapped design, and the same index is read for every
            // field; the design is also put in whole, so the cast to Serializable must hold for
            // it.
            bundle.putInt("position", getLayoutPosition());
            bundle.putString("id", mList.get(getLayoutPosition()).getTemplateId());
            bundle.putString("url", mList.get(getLayoutPosition()).getDesignThumbnailUrl());
            bundle.putString("areaFrom", mList.get(getLayoutPosition()).getTemplateAreaFrom());
            bundle.putString("areaTo", mList.get(getLayoutPosition()).getTemplateAreaTo());
            bundle.putSerializable("object", (Serializable) mList.get(getLayoutPosition()));
            bundle.putBoolean("is_searched",mFrag.isSearched);
            bundle.putString("designListRequestModel",mFrag.designListRequestModelString);
            // plot_area is the typed area when the field exists and is not empty, and an empty
            // string otherwise.
            if (mFrag.getEt_pad_area_size() != null && !CommonObjects.testEmpty(mFrag.getEt_pad_area_size().getText().toString()))
                bundle.putString("plot_area",mFrag.getEt_pad_area_size().getText().toString()+"");
            else
                bundle.putString("plot_area","");

            // mContext is cast to PADesignsActivity to switch screens, so the adapter must be
            // created with that activity as its context.
            frag.setArguments(bundle);
            ((PADesignsActivity) mContext).switchScreen(frag,R.id.container_main_pad);

        }
    }
}
