/*
 * Shows a list of base64-encoded images in a ViewPager, one image per page. instantiateItem
 * inflates a page, decodes its string into a bitmap, keeps the string as the view's tag and makes
 * the adapter the click listener. onClick reads that tag back, stores it in user preferences and
 * opens FullScreenImageActivity with a flag saying the image is in preferences. destroyItem
 * detaches a page and walks its view tree to drop drawable callbacks.
 */
package com.dalnovo.Sharka.Dev.pre_approved_designs.pad_new_ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.dalnovo.Sharka.Dev.pre_approved_designs.FullScreenImageActivity;
import com.dalnovo.Sharka.R;
import com.dalnovo.utils.CommonActions;

import java.util.ArrayList;
import java.util.List;

/**
 * Browse/fling gallery adapter.
 */
public class GalleryAdapter extends PagerAdapter implements View.OnClickListener {
    private static final String TAG = "GalleryAdapter";

    /**
     * Base64 image strings, one per page in pager order; a null list gives zero pages through
     * getCount.
     */
    private final List<String> mItems;
    private final LayoutInflater mLayoutInflater;

    private Context _context;

    public GalleryAdapter(@NonNull Context context, @NonNull final ArrayList<String> items) {
        this.mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mItems = items;
        _context = context;
    }

    @Override
    public int getCount() {
        return this.mItems == null ? 0 : this.mItems.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull final View view, @NonNull final Object object) {
        // instantiateItem returns the inflated page view itself as the page key, so an identity
        // comparison is enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull final ViewGroup container, final int position) {
        // attachToRoot is false because the page is added to the container explicitly below, which
        // the pager expects instantiateItem to do.
        final View view = this.mLayoutInflater.inflate(R.layout.item_pad_gallery_pager, container, false);

        // gallery item
        final ImageView galleryItem = (ImageView) view.findViewById(R.id.gallery_item);
        displayGalleryItem(galleryItem, this.mItems.get(position));

        container.addView(view);

        return view;
    }

    @Override
    public void destroyItem(@NonNull final ViewGroup container, final int position, @NonNull final Object object) {
        try {
            // The object is the view returned by instantiateItem, so the cast matches what was
            // added.
            container.removeView((View) object);
            unbindDrawables((View) object);
        } catch (Exception failedToDestroyException) {
            Log.w(TAG, "destroyItem: failed to destroy item and clear it's used resources", failedToDestroyException);
        }
    }

    /**
     * Clears background callbacks depth-first, then empties each group only after its children are
     * processed; ImageView bitmaps themselves are left untouched.
     */
    protected void unbindDrawables(@NonNull final View view) {
        if (view.getBackground() != null) {
            view.getBackground().setCallback(null);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                unbindDrawables(((ViewGroup) view).getChildAt(i));
            }
            ((ViewGroup) view).removeAllViews();
        }
    }

    /**
     * A null string leaves the view with no bitmap, no tag and no listener, so that page cannot be
     * clicked.
     */
    private void displayGalleryItem(final ImageView imageView, @Nullable final String image) {
        if (image != null) {

            // 1 decode the base64 image; a failed decode leaves the view empty
            try {
                imageView.setImageBitmap(getThumbnailBitmap(image));
            } catch (Exception e1) {
            }

            // 2 set base64 image as tag
            imageView.setTag(image);

            // 3 set click Listener
            imageView.setOnClickListener(this);
        }
    }

    public Bitmap getThumbnailBitmap(String base64Image) {
        // Base64.decode throws IllegalArgumentException on malformed input, and decodeByteArray
        // returns null when the bytes are not an image; the caller catches the exception.
        byte[] decodedByte = Base64.decode(base64Image.getBytes(), Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(decodedByte, 0, decodedByte.length);
    }


    @Override
    public void onClick(final View view) {
        // get tag as base64 image was set as tag earlier
        String bitmap64 = (String) view.getTag();

        // save item to preferences as base64 string
        CommonActions commonActions = new CommonActions(this._context);
        // The tag is the full base64 string set in displayGalleryItem, so the whole image is
        // written to preferences under this key.
        commonActions.saveUserPreferences("preapproved_bitmap", bitmap64);

        // pass only a flag to full screen image activity; the image itself is read from preferences
        Intent i = new Intent(this._context, FullScreenImageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("image", "");
        bundle.putBoolean("fromPreference", true);  // the image is stored in preferences instead of being passed via intent
        i.putExtras(bundle);
        _context.startActivity(i);
    }
}
