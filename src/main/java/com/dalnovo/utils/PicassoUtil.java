/*
 * Loads an image URL into an ImageView through Picasso, scaled to fit the view, with a placeholder
 * while loading and an error drawable on failure.
 */
package com.dalnovo.utils;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

public class PicassoUtil {

	private final static String TAG = "Picasso Util";

	public static void init() {
	}

	// Load image in background
	public static void loadImage(Context context, String URL, boolean IsShape, ImageView image, int placeHolde, int errorResourceId) {
		// An empty URL becomes null, which Picasso accepts, whereas an empty path string would be
		// rejected.
		if (CommonObjects.testEmpty(URL)) {
			URL = null;
		}
		MyLog.e(TAG, "" + URL);
		if (IsShape) {
			Picasso.with(context).load(URL).transform(new RoundedTransformation(7, 7)).fit().error(errorResourceId)
					.placeholder(placeHolde).into(image);
		} else {
			Picasso.with(context).load(URL).fit().error(errorResourceId).placeholder(placeHolde).into(image);
		}
	}
}
