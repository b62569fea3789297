/*
 * Builds the extra views placed over the camera preview: an optional custom image overlay, a round
 * capture button, a gallery button, and a scroll view that ignores the user's touches. Each helper
 * is static and stands alone, taking the root view and adding or returning the view it creates.
 * Buttons are added straight to the root view, which must therefore be a ViewGroup.
 */
package com.rendadex.mrzscannerlib;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

/**
 * This is a layout helper class with static methods for creating interactive layout elements
 */

public class ViewCreator {

    /**
     * Sizes the image to the full width and height of the given view, which are zero until layout
     * has run, so call this once the view is measured. A bitmap takes precedence over the resource
     * id; if neither is set, the ImageView is still added, but empty.
     */
    static ImageView addCustomOverlay(View view, RelativeLayout layout, Bitmap customImage, int customImageResId) {
        ImageView imageView;
        imageView = new ImageView(view.getContext());
        RelativeLayout.LayoutParams imgParams = new RelativeLayout.LayoutParams(view.getWidth(), view.getHeight());
        imgParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        imageView.setLayoutParams(imgParams);
        imageView.setBackgroundColor(Color.TRANSPARENT);
        if (customImage != null) {
            imageView.setImageBitmap(customImage);
        } else if (customImageResId != -1) {
            imageView.setImageResource(customImageResId);
        }
        // The image view is returned so the caller can replace its image later without rebuilding
        // it.
        layout.addView(imageView);
        return imageView;
    }

    /**
     * Adds a 56dp circular button centred at the bottom, 18dp above the edge, using FrameLayout
     * params whose gravity and margin only take effect under a FrameLayout parent.
     */
    static void addCaptureButton(View view) {
        Button captureButton = new Button(view.getContext());
        //Create width and height of button
        int buttonSize = DisplayUtils.dpToPx(56, view.getContext());
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(buttonSize, buttonSize);
        //set layout
        layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        layoutParams.bottomMargin = DisplayUtils.dpToPx(18, view.getContext());
        captureButton.setLayoutParams(layoutParams);
        captureButton.setBackgroundResource(R.drawable.mrz_circle_btn_bg);
        captureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets the shared static stage to 2; MRZScanner.resumeScanning puts it back to 0.
                MRZCore.scanStage = 2;
            }
        });
        ((ViewGroup) view).addView(captureButton);
    }

    static void addGalleryButton(View view, View.OnClickListener onClickListener) {
        ImageButton galleryButton = new ImageButton(view.getContext());
        //Create width and height of button
        int buttonSize = DisplayUtils.dpToPx(44, view.getContext());
        int buttonSpace = DisplayUtils.dpToPx(30, view.getContext());
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(buttonSize, buttonSize);
        //set layout
        layoutParams.setMargins(buttonSpace, 0, 0, buttonSpace);
        layoutParams.gravity = Gravity.BOTTOM | Gravity.LEFT;
        galleryButton.setLayoutParams(layoutParams);
        galleryButton.setImageResource(R.drawable.mrz_ic_gallery);
        galleryButton.setBackgroundColor(Color.TRANSPARENT);
        galleryButton.setOnClickListener(onClickListener);
        ((ViewGroup) view).addView(galleryButton);
    }

    static ScrollView setupScrollView(View view) {
        // setup scroll view
        final ScrollView scrollView = (ScrollView) view.findViewById(R.id.mrz_scroll_view);
        scrollView.setVerticalScrollBarEnabled(false);
        // Returning true consumes every touch, so the user cannot scroll it; its position changes
        // only through code such as scrollTo.
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        return scrollView;
    }
}
