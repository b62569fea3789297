package com.dalnovo.Sharka.Dev.land_allocation_gis;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.base.BaseFragment;

/**
 * The final screen of the flow. OK clears the cache and closes the host activity.
 */
public class LandAllocationDoneFragment extends BaseFragment {

	private Context mContext;
	private View mView;

	/**
	 * Called when a fragment is first attached to its context. onCreate(Bundle)
	 * will be called after this.
	 * 
	 * @param context
	 */
	@Override
	public void onAttach(@NonNull Context context) {
		super.onAttach(context);
		this.mContext = context;
	}

	/**
	 * Called to create the fragment's view hierarchy. This is called after
	 * onCreate(Bundle) and before onActivityCreated(Bundle).
	 * 
	 * @param inflater
	 * @param container
	 * @param savedInstanceState
	 * @return
	 */
	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater,
							 @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.fragment_land_allocation_done,
				container, false);
		ButterKnife.inject(this, mView);
		return mView;
	}

	@OnClick(R.id.ib_ok)
	void btnOkAction(){
		((LandAllocationGISActivity) mContext).clearCacheDirectory();
		// Finishing the activity ends the whole flow, including every stacked fragment.
		getActivity().finish();
	}
}
