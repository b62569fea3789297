/*
 * Fills transaction_listrow rows from a list of TransactionModel, choosing English or Arabic
 * fields by comparing Splash.currentLocale with Splash.English_Locale. The language is decided
 * only when a row view is first inflated. At that point the TextViews are looked up into either
 * the EN or the AR holder fields and bound, and the holder is stored as the view's tag. When a
 * view is recycled, the holder's non-null fields show which language it was built for, and those
 * same fields are rebound for the new position.
 */
package com.Meldeto.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnovo.Sharka.Dev.Splash;
import com.dalnovo.Sharka.Dev.TransactionModel;
import com.dalnovo.Sharka.R;

import java.util.List;

public class LazyAdapter extends BaseAdapter {

	
	private List<TransactionModel> data;
	/**
	 * Static, so one inflater slot is shared by every instance of the adapter. getView fetches the
	 * inflater from the context again on each new inflation.
	 */
	private static LayoutInflater inflater = null;
    public Context context;


	public LazyAdapter(Context context,List<TransactionModel> data) {
		this.context = context;
		this.data = data;
		
		Log.v("size is", data.size()+" ");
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
		// Returns 1 for the last position and 0 for all others. With five items, only position 4
		// yields 1.
		if(position==(getCount()-1))
		{
			return 1;
		}
		else
		{
			return 0;
		}
	}

	public  View getView (int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		ViewHolder holder;
		// All view lookup happens in this branch. The else branch reads the holder back from the
		// tag and binds the text of the current position again.
		if (convertView == null) {

			holder = new ViewHolder();
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			vi = inflater.inflate(R.layout.transaction_listrow, null);

			Log.v("language is", Splash.currentLocale+"   "+Splash.English_Locale );
			
			// With an empty list nothing is looked up, and the holder is tagged with all fields
			// null. The recycle branch checks Transaction_Number for exactly that case and then
			// binds nothing.
			if (data.size() > 0) {
				
				// Both language branches read the same view ids. So areanameID,
				// transactionstatusID and transactiontypeID show English text in one branch and
				// Arabic text in the other, and only the holder fields used to reach them differ.
				if (Splash.currentLocale.equals(Splash.English_Locale)) {
					Log.v("in case english", "222222222222222222");
					holder.Transaction_Number = (TextView) vi
							.findViewById(R.id.moamelanumberID);
					holder.Area_Desc_EN = (TextView) vi
							.findViewById(R.id.areanameID);
					holder.Owner_Name = (TextView) vi
							.findViewById(R.id.ownernameID);
					holder.PlotArea = (TextView) vi
							.findViewById(R.id.plotareaID);
					holder.Submission_Date = (TextView) vi.findViewById(R.id.submissiondateID);
							
							
					
					
					holder.Transaction_Status_EN= (TextView) vi
							.findViewById(R.id.transactionstatusID);
					
					holder.Transaction_Type_EN= (TextView) vi
							.findViewById(R.id.transactiontypeID);
					
					holder.Transaction_Status_EN= (TextView) vi
							.findViewById(R.id.transactionstatusID);
					
					
					
					
					holder.Owner_Name.setText(data.get(position).getOwnername());
					holder.Area_Desc_EN.setText(data.get(position).getArea_Desc_EN());
					holder.PlotArea.setText(data.get(position).getPlotArea());
					holder.Submission_Date.setText(data.get(position).getSubmission_Date());
					holder.Transaction_Status_EN.setText(data.get(position).getTransaction_Status_EN());
					holder.Transaction_Type_EN.setText(data.get(position).getTransaction_Type_EN());
					holder.Transaction_Number.setText(data.get(position).getTransaction_Number());
					
					
					
					
					
				}
				else
				{
					Log.v("in case arabic", "11111111111111111111111111");
					
					holder.Transaction_Number = (TextView) vi
							.findViewById(R.id.moamelanumberID);
					holder.Owner_Name = (TextView) vi
							.findViewById(R.id.ownernameID);
					holder.PlotArea = (TextView) vi
							.findViewById(R.id.plotareaID);
					holder.Area_Desc_AR = (TextView) vi
							.findViewById(R.id.areanameID);
					holder.Submission_Date = (TextView) vi.findViewById(R.id.submissiondateID);
							
							
					
					
					
					holder.Transaction_Status_AR= (TextView) vi
							.findViewById(R.id.transactionstatusID);
					
					holder.Transaction_Type_AR= (TextView) vi
							.findViewById(R.id.transactiontypeID);
					
					holder.Transaction_Status_AR= (TextView) vi
							.findViewById(R.id.transactionstatusID);
					
					
					
					holder.Area_Desc_AR
					.setText(data.get(position).getArea_Desc_AR());
					holder.Owner_Name.setText(data.get(position).getOwnername());
					holder.PlotArea.setText(data.get(position).getPlotArea());
					holder.Submission_Date.setText(data.get(position).getSubmission_Date());
					holder.Transaction_Status_AR.setText(data.get(position).getTransaction_Status_AR());
					holder.Transaction_Type_AR.setText(data.get(position).getTransaction_Type_AR());
					holder.Transaction_Number.setText(data.get(position).getTransaction_Number());
					
				}
			}
			vi.setTag(holder);
		} else {
			holder = (ViewHolder) vi.getTag();
			if (holder.Transaction_Number != null) {
				holder.Owner_Name.setText(data.get(position).getOwnername());
				holder.PlotArea.setText(data.get(position).getPlotArea());
				holder.Submission_Date.setText(data.get(position).getSubmission_Date());
				holder.Transaction_Number.setText(data.get(position).getTransaction_Number());
				// Only the English branch sets Area_Desc_EN, so a non-null value marks a row built
				// in English. Because only inflation rereads the locale, a row inflated under
				// English stays English after a later locale change.
				if (holder.Area_Desc_EN != null) {
					holder.Area_Desc_EN.setText(data.get(position).getArea_Desc_EN());
					holder.Transaction_Status_EN.setText(data.get(position).getTransaction_Status_EN());
					holder.Transaction_Type_EN.setText(data.get(position).getTransaction_Type_EN());
				} else {
					holder.Area_Desc_AR.setText(data.get(position).getArea_Desc_AR());
					holder.Transaction_Status_AR.setText(data.get(position).getTransaction_Status_AR());
					holder.Transaction_Type_AR.setText(data.get(position).getTransaction_Type_AR());
				}
			}
		}
		
		
		return vi;
	}

	/**
	 * Holds the looked-up TextViews so recycled rows skip findViewById. For any one row, only the
	 * EN set or the AR set of fields is filled, never both.
	 */
	private class ViewHolder {
		LinearLayout linearLayout;
		TextView Transaction_Number;
		TextView Area_Desc_AR;
		TextView Area_Desc_EN;
		TextView Owner_Name;
		TextView PlotArea;
		TextView Submission_Date;
		TextView Transaction_Type_AR;
		TextView Transaction_Type_EN;
		TextView Transaction_Status_EN;
		TextView Transaction_Status_AR;
		
		
	}
}
