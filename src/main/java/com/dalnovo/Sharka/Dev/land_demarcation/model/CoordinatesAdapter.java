/*
 * Shows a list of CoordinatesModel rows in a RecyclerView, inflating one item_ld_coordinates
 * layout per row. Each row's edit and delete taps are passed to the hosting
 * FillVisitDetailsActivity along with that row's index. The adapter keeps the caller's list object
 * rather than a copy, so changes the activity makes to that list appear on the next bind.
 */
package com.dalnovo.Sharka.Dev.land_demarcation.model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnovo.Sharka.Dev.land_demarcation.FillVisitDetailsActivity;
import com.dalnovo.Sharka.R;

import java.util.ArrayList;

public class CoordinatesAdapter extends RecyclerView.Adapter<CoordinatesAdapter.TemplateItemsListViewHolder> {

    /**
     * The same list the constructor receives; getItemCount and onBindViewHolder read it directly,
     * so its size must match what the RecyclerView was last told.
     */
    ArrayList<CoordinatesModel> mList;
    private Context mContext;

    /**
     * mContext must be a FillVisitDetailsActivity: it inflates the rows and is cast to that
     * activity on every edit or delete tap, which throws ClassCastException for any other Context.
     */
    public CoordinatesAdapter(Context mContext, ArrayList<CoordinatesModel> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public TemplateItemsListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_ld_coordinates, parent, false);
        return new TemplateItemsListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final TemplateItemsListViewHolder holder, final int position) {
        CoordinatesModel itemData = mList.get(position);


        // Null fields become empty strings, and all four TextViews are set on every bind, so a
        // recycled row never keeps text from the row it showed before. CoordE fills c_x, CoordN
        // fills c_y and Lvl fills c_z; for example, a point whose Lvl is null shows a blank c_z.
        holder.no_.setText(itemData.getPoint() != null ? itemData.getPoint() : "");
        holder.c_x.setText(itemData.getCoordE() != null ? itemData.getCoordE() : "");
        holder.c_y.setText(itemData.getCoordN() != null ? itemData.getCoordN() : "");
        holder.c_z.setText(itemData.getLvl() != null ? itemData.getLvl() : "");

        holder.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((FillVisitDetailsActivity) mContext).editCoordinates(position);
            }
        });

        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((FillVisitDetailsActivity) mContext).deleteCoordinates(position);
            }
        });


    }


    @Override
    public int getItemCount() {
        return mList.size();
    }


    class TemplateItemsListViewHolder extends RecyclerView.ViewHolder {

        TextView c_x;
        TextView c_y;
        TextView c_z;
        TextView no_;
        ImageButton edit;
        ImageButton delete;

        public TemplateItemsListViewHolder(View itemView) {
            super(itemView);

            c_x = (TextView) itemView.findViewById(R.id.c_x);
            c_y = (TextView) itemView.findViewById(R.id.c_y);
            c_z = (TextView) itemView.findViewById(R.id.c_z);
            no_ = (TextView) itemView.findViewById(R.id.no_);
            edit = (ImageButton) itemView.findViewById(R.id.edit);
            delete = (ImageButton) itemView.findViewById(R.id.delete);

        }
    }

}
