/*
 * Shows an appointment's attachment list in a Gallery and offsets the gallery by margins chosen by
 * app language. onCreateView reads the Appointments object from "appointment_bean" and calls
 * setupFragment. initObjects builds a GalleryDetailAdapter over getAttachmentList.
 * initListenerOrAdapter attaches that adapter and aligns the gallery, so initObjects must run
 * first.
 */
package com.dalnovo.Sharka.Dev.appointments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;

import butterknife.InjectView;

import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SharkaController;
import com.dalnovo.Sharka.base.BaseFragment;
import com.selbetor.networklayer.models.appointments.Appointments;

import java.util.ArrayList;

/**
 * fagment of gallery
 * 
 */
public class AppointmentTab3Fragment extends BaseFragment
{
	@InjectView(R.id.gv_appointments_detail_gallery)
	Gallery gvAttachment;
	/**
	 * Built in initObjects over listOfImages, which holds the list reference exactly as
	 * getAttachmentList returned it.
	 */
	GalleryDetailAdapter gAdpt;
	ArrayList<String> listOfImages;
	Appointments currentModel;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		mainView = inflater.inflate(R.layout.fragment_appointments_detail_tab_3,null);
		Bundle extras=this.getArguments();
		if(extras.getParcelable("appointment_bean")!=null)
		{
			currentModel= extras.getParcelable("appointment_bean");
		}
		
		setupFragment();
		return mainView;
	}

	@Override
	public void initViews()
	{
		super.initViews();
		hideShowExtraItemActionBar(false);
	}

	@Override
	public void initObjects()
	{
		super.initObjects();
		listOfImages=currentModel.getAttachmentList();
		gAdpt = new GalleryDetailAdapter(getBaseActivity(),0, listOfImages);
	}

	@Override
	public void initNetworkCalls()
	{
		super.initNetworkCalls();
	}

	@Override
	public void initListenerOrAdapter()
	{
		super.initListenerOrAdapter();
		gvAttachment.setAdapter(gAdpt);
		// listOfImages must be non-null here, since its size is read.
		alignGalleryImage(getBaseActivity(), gvAttachment,listOfImages.size());
	}

	/**
	 * For "en", the left margin becomes -(half the screen width +
	 * dpToPx(gallery_image_detail_alignment)) - 150, the right margin drops by 10, and the first
	 * item is selected if any exist. Any other language gets the mirror on the right margin, the
	 * left margin drops by 10, and the last item is selected. Example: 1080 px wide, with
	 * alignment 10 at density 3, gives -(540 + 30) - 150 = -720. context must be an Activity and
	 * the layout params must be MarginLayoutParams, or the casts fail.
	 */
	public static void alignGalleryImage(Context context,Gallery gallery,int size)
	{
		DisplayMetrics displaymetrics = new DisplayMetrics();
		
		((Activity)context).getWindowManager().getDefaultDisplay()
				.getMetrics(displaymetrics);
		ViewGroup.MarginLayoutParams marginLayoutParamsGallery 
		= (ViewGroup.MarginLayoutParams) gallery
		.getLayoutParams();
				
		// getLang must not return null; case is ignored, so "EN" also takes this branch.
		if(SharkaController.getLang().equalsIgnoreCase("en"))
				{
								
				marginLayoutParamsGallery.setMargins((-(displaymetrics.widthPixels/2 + 
								dpToPx(context, context.getResources().getInteger(R.integer.gallery_image_detail_alignment))))-150
						, marginLayoutParamsGallery.topMargin, marginLayoutParamsGallery.rightMargin -10, 
						marginLayoutParamsGallery.bottomMargin);
				
						if(size>0)
						{
									gallery.setSelection(0);															
						}
						
				}
				else
				{
						gallery.setSelection(size-1);
						
						marginLayoutParamsGallery.setMargins( marginLayoutParamsGallery.leftMargin-10, 
								marginLayoutParamsGallery.topMargin,
								-(displaymetrics.widthPixels/2 + 
								dpToPx(context, context.getResources().getInteger(R.integer.gallery_image_detail_alignment)))-150,
								marginLayoutParamsGallery.bottomMargin);
				}
	}


	/**
	 * Scales by the display density, then rounds. Example: 10 at density 2 gives 20.
	 */
	public static int dpToPx(Context context, int margin)
	{
		DisplayMetrics displayMetrics = context.getResources()
		.getDisplayMetrics();
		return Math.round(margin * displayMetrics.density);
	}	
}
