/*
 * Shows each Attachment in the given list as a row with an image preview and a remove icon.
 * getView loads a preview through rotateImage when the file exists and sets it as the row's
 * background. Tapping the remove icon opens a confirmation dialog through showDailog. Confirming
 * removes the item from the same list that getCount reads, and notifyDataSetChanged redraws the
 * rows. The adapter keeps the caller's list object, so removals are visible to whoever passed it
 * in.
 */
package com.dalnovo.Sharka.Dev.new_suggestions;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.dalnovo.Sharka.R;
import com.selbetor.utils.logger.Log4a;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Adapter for the Media Gallery of Image Upload Dialogue
 * 
 */
public class GalleryAdapter extends ArrayAdapter<Attachment> {

	/**
	 * Context used to build the delete dialog and to read its strings.
	 */
	Context mContext;

	/**
	 * Backing list. getCount and getView read it directly, and showDailog removes from it.
	 */
	ArrayList<Attachment> listImages;
	private LayoutInflater inflater;

	public GalleryAdapter(Context context, int resourceId, ArrayList<Attachment> listImages) {
		// resourceId is ignored; rows are inflated from a fixed layout in getView.
		super(context, 0, listImages);
		inflater = LayoutInflater.from(context);
		this.mContext = context;
		this.listImages = listImages;
	}

	@Override
	public int getCount() {
		// Counts the field list, so an item removed in showDailog drops out after
		// notifyDataSetChanged.
		return listImages.size();
	}

	@SuppressLint("InflateParams") @Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Log.e("GalleryAdapter", "getView");
		final ViewHolder holder;

		// A null convertView means there is no recycled row. A new row is inflated and its two
		// image views are cached in a ViewHolder tag, so later binds skip the findViewById
		// lookups.
		if (convertView == null) {
			// Inflated without a parent, which is the case the InflateParams lint warning is
			// suppressed for.
			convertView = inflater.inflate(R.layout.item_new_suggestion_gallery, null);
			holder = new ViewHolder();

			holder.ivGallery = (ImageView) convertView.findViewById(R.id.ivGallery);
			holder.ivCross = (ImageView) convertView.findViewById(R.id.ivCross);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		Attachment currentImageObject = listImages.get(position);
		File file = new File(currentImageObject.getFilePath());
		// When the file is not on disk, no preview is set and only the remove icon is wired.
		if (file.exists()) {
			BitmapFactory.Options bmOptions = new BitmapFactory.Options();
			bmOptions.inSampleSize = 8;
			Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(),bmOptions);
			// The preview shown is the one from rotateImage: decoded at 1/8 scale and turned
			// upright by its EXIF orientation.
			bitmap = rotateImage(file.getAbsolutePath());
			BitmapDrawable background = new BitmapDrawable(getContext().getResources(), bitmap);
			holder.ivGallery.setBackgroundDrawable(background);
		}
		// The listener is set on every bind so it captures this row's current position, not the
		// position the recycled view held before.
		holder.ivCross.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showDailog(position);
			}
		});

		return convertView;
	}
	/**
	 * Builds a cancelable confirmation dialog with the image-delete message. The button labelled
	 * with the cancel string only dismisses the dialog. The button labelled with the ok string
	 * removes the entry at position from listImages and refreshes the adapter. Position is the
	 * index at bind time.
	 */
	public void showDailog(final int position){
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
		alertDialogBuilder.setTitle("").
				setMessage(mContext.getResources().getString(R.string.label_image_delete_msg)).
				setCancelable(true).setPositiveButton(mContext.getResources().getString(R.string.alert_button_cancel)
				,new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,int id) {
						dialog.cancel();
					}
				}).setNegativeButton(mContext.getResources().getString(R.string.lbl_ok),new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,int id) {
						// Removing shifts later items down by one. For example, removing index 1
						// of four moves the old indexes 2 and 3 to 1 and 2. notifyDataSetChanged
						// rebinds the rows so their listeners pick up the new positions.
						listImages.remove(position);
						notifyDataSetChanged();
					}
		});
		alertDialogBuilder.setView(null);
		alertDialogBuilder.create().show();
	}
	/**
	 * Decodes at 1/8 of the width and height in RGB_565, at 2 bytes per pixel, so 4000x3000
	 * becomes 500x375. Then rotates by EXIF orientation. Returns null if the file cannot be decoded
	 * or createBitmap throws.
	 */
	public Bitmap rotateImage(String photoPath){
		BitmapFactory.Options bmOptions = new BitmapFactory.Options();
		bmOptions.inJustDecodeBounds = true;

		BitmapFactory.decodeFile(photoPath, bmOptions);
		BitmapFactory.Options bmOpt = new BitmapFactory.Options();
		bmOpt.inSampleSize = 8;
		bmOpt.inJustDecodeBounds = false;
		bmOpt.inPreferredConfig = Bitmap.Config.RGB_565;
		bmOpt.inDither = true;
		Bitmap bitmap = BitmapFactory.decodeFile(photoPath, bmOpt);
		// decodeFile returns null when the file cannot be decoded; in that case no rotation is
		// attempted.
		if (bitmap == null) {
			return null;
		}
		Bitmap rotated = null;
		Matrix matrix = null;
		ExifInterface ei = null;
		try {
			ei = new ExifInterface(photoPath);
		} catch (IOException e) {
			e.printStackTrace();
		}
		// If the EXIF data could not be read or has no orientation tag, orientation falls back to
		// 1, the normal upright value.
		String attribute = ei != null ? ei.getAttribute(ExifInterface.TAG_ORIENTATION) : null;
		int orientation;
		if (attribute != null) {
			orientation = Integer.parseInt(attribute);
		} else {
			orientation = 1;
		}

		int rotate = 0;
		// Only the three pure rotations are mapped. Any other orientation value, including the
		// mirrored ones, leaves rotate at 0.
		switch (orientation){
			case ExifInterface.ORIENTATION_ROTATE_270:
				rotate = 270;
				break;

			case ExifInterface.ORIENTATION_ROTATE_180:
				rotate = 180;
				break;

			case ExifInterface.ORIENTATION_ROTATE_90:
				rotate = 90;
				break;
		}
		matrix = new Matrix();
		// The rotation pivots on the bitmap's centre. createBitmap then sizes the result to the
		// rotated bounds, so no part is clipped.
		matrix.setRotate(rotate, ((float) bitmap.getWidth() / 2), ((float) bitmap.getHeight() / 2));

		try{
			// The whole decode is rotated, so a 500x375 decode turned 90 degrees yields 375x500.
			rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
		}
		catch (Exception e){
			Log4a.e("Bitmap", ""+e.toString());
		}
		return rotated;
	}


	/**
	 * Holds a row's preview and remove views, stored as the row view's tag.
	 */
	private class ViewHolder {
		ImageView ivGallery, ivCross;
	}

}
