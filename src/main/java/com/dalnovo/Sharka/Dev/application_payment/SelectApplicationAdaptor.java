/*
 * Lists selectable applications in a list view and filters them by transaction number. objectsList
 * is the live list the adapter shows, while completeObjectsList is a copy taken at construction.
 * filter rebuilds objectsList from that copy. Rows reuse recycled views through a ViewHolder
 * stored in each view's tag.
 */
package com.dalnovo.Sharka.Dev.application_payment;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalnovo.Sharka.R;

import java.util.ArrayList;

public class SelectApplicationAdaptor extends ArrayAdapter<SelectApplication> {

  public ArrayList<SelectApplication> objectsList;
  ViewHolder holder;
  private Context context;
  public ArrayList<SelectApplication> completeObjectsList;

  public SelectApplicationAdaptor(Context context, int resourceId, ArrayList<SelectApplication> objectsList) {
    super(context, resourceId, objectsList);
    this.context = context;
    this.objectsList = objectsList;
    // Snapshot of the starting items. Later changes to objectsList do not reach it, so filter can
    // only restore the starting items.
    this.completeObjectsList = new ArrayList<SelectApplication>();
    this.completeObjectsList.addAll(objectsList);
  }

  public int getCount() {
    return objectsList.size();
  }

  public SelectApplication getItem(int position) {
    return objectsList.get(position);
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    View view = convertView;
    if (view == null) {
      // Assumes the context is an Activity; the cast fails otherwise.
      LayoutInflater inflater = ((Activity) context).getLayoutInflater();
      view = inflater.inflate(R.layout.item_select_application, parent, false);
      holder = new ViewHolder(view);
      view.setTag(holder);
    } else {
      holder = (ViewHolder) view.getTag();
    }

    final SelectApplication objSelectApplication = getItem(position);
    if (objSelectApplication != null) {
      holder.tvTransactionNo.setText(objSelectApplication.getTransactionNo());
      holder.tvDate.setText(objSelectApplication.getDate());
      holder.tvStatus.setText(objSelectApplication.getStatus());
      holder.tvType.setText(objSelectApplication.getType());
    }
    return view;
  }

  // Filters the list by transaction number
  public void filter(String charText) {
    // Matching is a case-insensitive substring test: "ab" keeps "XAB12" and drops "X12". An empty
    // string restores every item, and charText must be non-null.
    charText = charText.toLowerCase();
    objectsList.clear();
    if (charText.length() == 0) {
      objectsList.addAll(completeObjectsList);
    } else {
      for (SelectApplication wp : completeObjectsList) {
        if (wp.getTransactionNo().toLowerCase().contains(charText)) {
          objectsList.add(wp);
        }
      }
    }
    // getCount and getItem read objectsList directly, so this call is what makes the list view
    // redraw from the rebuilt contents.
    notifyDataSetChanged();
  }

  public class ViewHolder {
    @InjectView(R.id.tv_transaction_no)
    TextView tvTransactionNo;
    @InjectView(R.id.tv_date)
    TextView tvDate;
    @InjectView(R.id.tv_status)
    TextView tvStatus;
    @InjectView(R.id.tv_type)
    TextView tvType;

    public ViewHolder(View view) {
      ButterKnife.inject(this, view);
    }
  }
}
