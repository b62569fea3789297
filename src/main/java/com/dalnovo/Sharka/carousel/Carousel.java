package com.dalnovo.Sharka.carousel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * The legacy home's menu: a row of six images. Position p is shown by image (p + 4) % 6, so a tap
 * on image i selects position (i + 2) % 6. HomeActivity polls CurrentPosition once finished is
 * set and swaps the highlighted images itself.
 */
public class Carousel extends LinearLayout {

	private static final int ITEMS = 6;

	public final CarouselAdapter adapter;
	public int CurrentPosition;
	public boolean finished = true;

	public Carousel(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		adapter = new CarouselAdapter(context);
		for (int i = 0; i < ITEMS; i++) {
			final int position = (i + 2) % ITEMS;
			CarouselImageView image = adapter.getImages()[i];
			image.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					setSelection(position);
				}
			});
			addView(image, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
		}
	}

	public void setSelection(int position) {
		CurrentPosition = position;
	}

	public static class CarouselAdapter {

		private final CarouselImageView[] images = new CarouselImageView[ITEMS];

		CarouselAdapter(Context context) {
			for (int i = 0; i < ITEMS; i++) {
				images[i] = new CarouselImageView(context);
			}
		}

		public CarouselImageView[] getImages() {
			return images;
		}
	}
}
