/*
 * Turns each LandqueryModel into a landinfo_row whose button shows the item's Arabic-name field.
 * Names beginning with a brace show the undertest string resource instead. Tapping the row or its
 * button builds a DataBaseArea from the shared context, loading dialog, spinner and that row's
 * gove number, then calls getland_coordinate on it. Views are recycled through a ViewHolder stored
 * in the view's tag.
 */
package com.Meldeto.adapter;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Spinner;

import com.dalnovo.Sharka.Dev.DataBaseArea;
import com.dalnovo.Sharka.Dev.LandqueryModel;
import com.dalnovo.Sharka.R;

import java.util.List;

public class landInfoAdapter extends BaseAdapter {


	private List<LandqueryModel> data;
	private static LayoutInflater inflater = null;
	public Context context;
	Dialog loading;
	Spinner selectArea;


	public landInfoAdapter(Context context, List<LandqueryModel> currentData,
			Dialog loading, Spinner selectArea) {
		this.context = context;
		this.data = currentData;
		this.loading = loading;
		this.selectArea = selectArea;

		Log.v("size is", this.data.size() + " ");
	}

	public int getCount() {

		return data.size();
	}

	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		// Position getCount() - 1 is type 1 and every other position is 0. For a four-item list,
		// only position 3 returns 1.
		if (position == (getCount() - 1)) {
			return 1;
		} else {
			return 0;
		}
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		View view = convertView;
		ViewHolder holder;
		if (view == null) {

			holder = new ViewHolder();

			inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			view = inflater.inflate(R.layout.landinfo_row, null);

			holder.land_name = (Button) view.findViewById(R.id.btn1_1);

			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		// Names starting with "{" are shown as the "under test" label
		if (data.get(position).getARABIC_NAME().startsWith("{")) {

			// The check reads the raw field, so a name such as "{x}" is replaced by the label. Any
			// other name is shown as stored.
			holder.land_name.setText(context.getString(R.string.undertest));
		} else {
			holder.land_name.setText(data.get(position).getARABIC_NAME());
		}

		// Row and button each get a listener with the same action, so a tap on either triggers it.
		// Both are replaced on each bind so they capture this call's position.
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				new DataBaseArea(context, loading, selectArea, data
						.get(position).getGove_num()).getland_coordinate();

			}
		});

		holder.land_name.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				new DataBaseArea(context, loading, selectArea, data
						.get(position).getGove_num()).getland_coordinate();

			}
		});

		return view;
	}

	private class ViewHolder {

		Button land_name;

	}
}
