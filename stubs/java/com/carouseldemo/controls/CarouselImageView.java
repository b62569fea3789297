// Stands in for the carousel demo widget (com.carouseldemo.controls, not served): one image of a Carousel.
package com.carouseldemo.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CarouselImageView extends ImageView {

    public CarouselImageView(Context context) {
        super(context);
    }

    public CarouselImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
