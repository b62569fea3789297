/*
 * Displays one image in a zoomable TouchImageView. The image comes either from a Base64 string
 * saved in preferences under preapproved_bitmap or from the URL in the image extra, which Picasso
 * loads. The boolean fromPreference extra picks the source. onCreate sets the layout first, then
 * finds the view, and only then loads the image, so zoomImage exists before anything is drawn into
 * it.
 */
package com.dalnovo.Sharka.Dev.pre_approved_designs;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.Window;

import com.squareup.picasso.Picasso;
import com.dalnovo.Sharka.R;
import com.dalnovo.utils.CommonActions;

/**
 * Shows an image in full screen, loaded either from a URL
 * or from a bitmap stored in the preferences
 */
public class FullScreenImageActivity extends Activity {

    TouchImageView zoomImage;
    String image;
    boolean fromPreference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_full_screen_image);
        setUpViews();
        applyFunctionality();

    }

    private void setUpViews() {
        zoomImage = (TouchImageView) findViewById(R.id.iv_zoom);
    }

    private void applyFunctionality() {

        // Concatenating with an empty string turns a missing extra into the text "null" instead of
        // a null reference.
        image = getIntent().getExtras().getString("image") + "";
        try {
            fromPreference = getIntent().getExtras().getBoolean("fromPreference");
        }catch (Exception e){
            fromPreference = false;
        }
        // When fromPreference is true the image extra is read but not used.
        if(fromPreference){
            try {
                CommonActions commonActions = new CommonActions(this);
                String bitmapsrc = commonActions.getValueString("preapproved_bitmap", "");
                byte[] decodedString = Base64.decode(bitmapsrc.getBytes(), Base64.DEFAULT);
                zoomImage.setImageBitmap(BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length));
                // The background is cleared only after a bitmap has been set successfully.
                zoomImage.setBackground(null);
            }catch (Exception e){
                // the stored bitmap could not be decoded; leave the view as it is
            }


        }else {
            // Picasso shows the placeholder drawable until the URL finishes loading.
            Picasso.with(this).load(image).placeholder(R.drawable.placeholder).into(zoomImage);
        }

    }
}
