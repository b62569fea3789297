package com.dalnovo.Sharka.carousel;

import android.content.Context;
import android.widget.ImageView;

/**
 * One item of the carousel.
 */
public class CarouselImageView extends ImageView {

	public CarouselImageView(Context context) {
		super(context);
	}
}
