// Stands in for the carousel demo widget (com.carouseldemo.controls, a source module that is not served).
package com.carouseldemo.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Its images are the CarouselImageView children the layout gives it, shown in a row without the 3D ring.
 * Position p shows image (p + 4) % n, as its callers index them. A click on an image turns the carousel to that
 * position at once (finished stays true); setSelection(p) does the same from code.
 */
public class Carousel extends LinearLayout {
    private static final int FIRST_IMAGE = 4;

    public interface OnItemClickListener {
        void onItemClick(Carousel carousel, View view, int position);
    }

    /** The carousel's images, in the order the layout lists them. */
    public static class ImageAdapter {
        private CarouselImageView[] images = new CarouselImageView[0];

        public CarouselImageView[] getImages() {
            return images;
        }
    }

    public final ImageAdapter adapter = new ImageAdapter();
    public int CurrentPosition;
    public boolean finished = true;
    private OnItemClickListener onItemClickListener;

    public Carousel(Context context) {
        super(context);
    }

    public Carousel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        List<CarouselImageView> images = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof CarouselImageView) {
                images.add((CarouselImageView) getChildAt(i));
            }
        }
        adapter.images = images.toArray(new CarouselImageView[0]);
        final int n = adapter.images.length;
        for (int i = 0; i < n; i++) {
            final int position = ((i - FIRST_IMAGE) % n + n) % n;
            adapter.images[i].setOnClickListener(v -> {
                setSelection(position);
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(this, v, position);
                }
            });
        }
    }

    public void setSelection(int position) {
        CurrentPosition = position;
        finished = true;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }
}
