/*
 * Recycler view cell that loads a previous project's image URL into its thumbnail with Picasso.
 * The row registers itself as its own click listener.
 */
package com.dalnovo.Sharka.Dev.pre_approved_designs;

import android.view.View;
import android.widget.ImageView;

import butterknife.InjectView;

import com.squareup.picasso.Picasso;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.base.BaseCellRecyclerView;

public class PadPreviousProjectsCell extends BaseCellRecyclerView implements View.OnClickListener {

    @InjectView(R.id.iv_prev_proj_thumbnail)
    ImageView iv_prev_proj_thumbnail;

    public PadPreviousProjectsCell(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
    }

    @Override
    public void updateCell(Object dataSourceObject) {
        // The data object is stored for the base class and must be a PADPreviousProjectBean. The
        // pending icon shows while loading and stays if loading fails, and fit scales the image to
        // the view's size.
        mDataSource = dataSourceObject;
        PADPreviousProjectBean project = (PADPreviousProjectBean) mDataSource;
        Picasso.with(getBaseActivity())
                .load(project.getProjectUrl())
                .placeholder(R.drawable.ic_white_pending)
                .fit()
                .error(R.drawable.ic_white_pending)
                .into(iv_prev_proj_thumbnail);

    }

    @Override
    public void onClick(View v) {
        getLayoutPosition();
    }
}
