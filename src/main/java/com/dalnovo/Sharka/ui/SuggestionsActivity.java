/*
 * Collects a feedback form (name, feedback, optional email, subject and one picture) and posts it
 * as a "Suggestions" request. onCreate binds the views and wires the buttons: the camera and
 * gallery buttons start another activity, and onActivityResult turns the returned image into a
 * downscaled bitmap via decodeUri. That bitmap becomes a Base64 PNG in encodedBitmap, and its file
 * name goes into photoText. The submit handler reads encodedBitmap when building the request
 * parameters. The remove button clears both fields, and onStop cancels any running request and
 * hides the progress dialog.
 */
package com.dalnovo.Sharka.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SharkaController;
import com.dalnovo.Sharka.listeners.OnPostExecutorListener;
import com.dalnovo.Sharka.models.ResponseModel;
import com.dalnovo.Sharka.models.SuggestionModel;
import com.dalnovo.Sharka.services.BaseTask;
import com.dalnovo.Sharka.util.GlobalUtils;
import com.dalnovo.Sharka.util.ValidationUtils;
import com.dalnovo.utils.CommonObjects;
import com.dorsario.connections.RequestExecutor;
import com.dorsario.connections.TransparentProgressDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class SuggestionsActivity extends BaseActivity {

    /**
     * Set to the activity itself in onCreate and used as the context for toasts and the
     * connectivity check.
     */
    private Context context;

    /**
     * photoText only displays the chosen image's file name, but its emptiness is the test for
     * whether a picture is already attached.
     */
    private EditText nameText,emailText,subjectText,feedbackText,photoText;

    private Button takePhotoBtn;
    private Button submitBtn;

        protected static final int BROWSE_GALLERY = 1;

    private Button browseGalleryBtn;



    LinearLayout rlMain;
    private ImageButton removePhotoBtn;

    private SuggestionModel suggestion;
    /**
     * Its cancel listener cancels a running request and closes the screen, so backing out of the
     * dialog abandons the form.
     */
    private TransparentProgressDialog progressDialog;

    /**
     * Base64 of the attached picture; null before any pick and "" after removal, and submit sends
     * it only when it is neither.
     */
    private String encodedBitmap;
    /**
     * Handle returned by RequestExecutor, kept so the dialog cancel and onStop can cancel a
     * submission in flight.
     */
    private BaseTask suggestionTask;
    private Bitmap photo;
    private File image;
    private Uri newImageUri;
    /**
     * Request codes telling onActivityResult which picker answered; the camera uses 0 and the
     * gallery 1.
     */
    private static final int TAKE_IMAGE_REQUEST = 0;

Uri imageUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharkaController.updateLocalization();
        setContentView(R.layout.suggestions);
        setTitle(getResources().getString(R.string.SUGGESTIONS));
        context = this;

        nameText = (EditText) findViewById(R.id.suggestions_name_txt);
        emailText = (EditText) findViewById(R.id.suggestions_email_txt);
        subjectText = (EditText) findViewById(R.id.suggestions_subject_txt);
        feedbackText = (EditText) findViewById(R.id.suggestions_body_txt);

        photoText = (EditText) findViewById(R.id.suggestions_photo_txt);

        takePhotoBtn = (Button) findViewById(R.id.suggestions_take_photo_btn);
        submitBtn = (Button) findViewById(R.id.suggestions_submit_btn);

        browseGalleryBtn = (Button) findViewById(R.id.suggestions_browse_btn);

        removePhotoBtn = (ImageButton) findViewById(R.id.suggestions_remove_photo_btn);

        rlMain= (LinearLayout) findViewById(R.id.rl_main);
        // Touching the layout background hides the keyboard; returning false leaves the touch to
        // other handlers.
        rlMain.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(getCurrentFocus()!=null)
                {
                    InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                }
                return false;
            }
        });
        progressDialog = TransparentProgressDialog.show(context, null, null, true, true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (suggestionTask != null)
                    suggestionTask.cancel(true);
                finish();
            }
        });

        takePhotoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {

                // The code treats a true isRequired result as an empty field, so a non-empty
                // photoText means a picture is attached and must be removed before another is
                // taken.
                if (!ValidationUtils.isRequired(photoText.getText()))
                {
                    GlobalUtils.showToast(SharkaController.getInstance().getApplicationContext(),getString(R.string.delete_image));
                }
                else
                {
                    Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    startActivityForResult(takePictureIntent, TAKE_IMAGE_REQUEST);
                }

            }
        });

        browseGalleryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                if (!ValidationUtils.isRequired(photoText.getText()))
                {
                    GlobalUtils.showToast(SharkaController.getInstance().getApplicationContext(),getString(R.string.delete_image));
                }
                else
                {
                    // Gallery pick uses the same one-picture rule as the camera button above.
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

                    startActivityForResult(intent, BROWSE_GALLERY);
                }
            }
        });

        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validateForm()) {
                    // The dialog is shown before the connectivity check and dismissed again on the
                    // offline path, so it stays up only while a request runs.
                    progressDialog.show();
                    if (!GlobalUtils.isConnected(context, false)) {
                        GlobalUtils.showErrorDialog(SuggestionsActivity.this, getResources().getString(R.string.internetconnectionerror), getResources().getString(R.string.no_network_access));
                        if (progressDialog != null)
                            progressDialog.dismiss();
                    } else {
                        Map<String, String> params = new HashMap<String, String>();
                        params.put("name",  nameText.getText().toString().trim());
                        params.put("feedback",  feedbackText.getText().toString().trim());
                        // Email and subject are optional and are left out of the map entirely when
                        // blank rather than sent as empty values.
                        if (!ValidationUtils.isRequired(emailText.getText()))
                        params.put("email",  emailText.getText().toString().trim());
                        if (!ValidationUtils.isRequired(subjectText.getText()))
                        params.put("subject_category",  subjectText.getText().toString().trim());
                        // After the remove button sets encodedBitmap to "", the emptiness check
                        // keeps an "image" key from being sent.
                        if (encodedBitmap != null && !CommonObjects.testEmpty(encodedBitmap))
                            params.put("image", encodedBitmap);

                        suggestionTask = RequestExecutor.performRequest("Suggestions", params, ResponseModel.class,
                                new OnPostExecutorListener() {
                                    @Override
                                    public void onSuccess(Object data, boolean isSuppress) {
                                        if(progressDialog!=null)
                                            progressDialog.dismiss();
                                        GlobalUtils.showToast(context, getString(R.string.suggestion_successful));
                                        // On success the screen closes; on error it stays open
                                        // with the entered text intact so the user can resubmit.
                                        finish();
                                    }

                                    @Override
                                    public void onError(Object data, boolean isSuppress) {
                                        if(progressDialog!=null)
                                            progressDialog.dismiss();
                                        GlobalUtils.showToast(context,getString(R.string.toast_form_submission_failed));
                                    }
                                });
                    }
                } else {
                    GlobalUtils.showToast(SharkaController.getInstance().getApplicationContext(),getString(R.string.form_validation_error));
                }
            }
        });

        removePhotoBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Clears the attachment state so the camera and gallery buttons accept a new
                // picture; the image file field is reset as well.
                photoText.setText("");
                image = null;
                encodedBitmap="";
            }
        });
    }

    // ---------- Get Suggestion As Object ---------- //
    protected SuggestionModel getSuggestionAsObject() {
        // Mirrors the submit handler's rules: optional fields are set only when non-empty, and the
        // image only when photoText shows an attachment.
        SuggestionModel suggestion = new SuggestionModel();
        suggestion.setName(nameText.getText().toString().trim());
        suggestion.setFeedback(feedbackText.getText().toString().trim());
        if (!ValidationUtils.isRequired(emailText.getText()))
        suggestion.setEmail(emailText.getText().toString().trim());
        if (!ValidationUtils.isRequired(subjectText.getText()))
        suggestion.setSubject(subjectText.getText().toString().trim());
        if (!ValidationUtils.isRequired(photoText.getText()) && encodedBitmap!=null)
            suggestion.setImage(encodedBitmap);

        return suggestion;
    }

    private void deletePhoto() {
        // Deletes the file held in image only if it was set and still exists on disk.
        if (image!=null && image.exists()) {
            image.delete();
        }
    }


    // ---------- Form Validation ---------- //

    private boolean validateForm() {
        // Name and feedback are the only mandatory fields; email, subject and photo may be blank.
        if (ValidationUtils.isRequired(nameText.getText())) {
            return false;
        } else if (ValidationUtils.isRequired(feedbackText.getText())) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Reads the image twice through the content resolver, first for its size only and then for the
     * pixels, so the full-size image is never held in memory.
     */
    private Bitmap decodeUri(Uri selectedImage) throws IOException {

        // Decode image size
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        try (InputStream boundsStream = getContentResolver().openInputStream(selectedImage)) {
            BitmapFactory.decodeStream(boundsStream, null, o);
        }

        // The new size we want to scale to
        final int REQUIRED_SIZE = 140;

        // Find the correct scale value. It should be the power of 2.
        int scale = 1;
        // Halves both sides while each half would still be at least 140; e.g. 1000x800 goes to
        // 500x400 (scale 2), then 250x200 (scale 4), then stops because 125 is under 140, so it
        // decodes at about 250x200. If the bounds pass could not read a size, the -1 dimensions
        // stop the loop at scale 1.
        int width_tmp = o.outWidth, height_tmp = o.outHeight;
        while (true) {
            if (width_tmp / 2 < REQUIRED_SIZE || height_tmp / 2 < REQUIRED_SIZE) {
                break;
            }
            width_tmp /= 2;
            height_tmp /= 2;
            scale *= 2;
        }

        // Decode with inSampleSize
        BitmapFactory.Options o2 = new BitmapFactory.Options();
        // inSampleSize lets the decoder skip pixels while reading, giving the reduced bitmap
        // directly.
        o2.inSampleSize = scale;
        try (InputStream decodeStream = getContentResolver().openInputStream(selectedImage)) {
            return BitmapFactory.decodeStream(decodeStream, null, o2);
        }
    }

    private String bitmapToBase64(Bitmap bitmapPicture) {

        String encodedImage = null;

        ByteArrayOutputStream byteArrayBitmapStream = new ByteArrayOutputStream();
        // PNG is lossless, so Bitmap.compress ignores the quality value 25 here; output size
        // depends only on the already downscaled pixels.
        bitmapPicture.compress(Bitmap.CompressFormat.PNG, 25, byteArrayBitmapStream);
        byte[] byteArray = byteArrayBitmapStream.toByteArray();

        // Base64.DEFAULT inserts line breaks into the encoded text, and these are sent as part of
        // the "image" parameter.
        encodedImage = Base64.encodeToString(byteArray, Base64.DEFAULT);

        return encodedImage;
    }


 @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent)
 {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);

        if (requestCode ==BROWSE_GALLERY && resultCode == RESULT_OK)
        {
            Uri selectedImage = imageReturnedIntent.getData();
            Bitmap bitmapPicture;
            try
            {
                // The bitmap is decoded first, but encodedBitmap and photoText are only set after
                // the file path lookup succeeds, so any failure leaves the previous attachment
                // state untouched.
                bitmapPicture = decodeUri(selectedImage);
                File fImage1 = new File(getRealPathFromURI(selectedImage));

                photoText.setText(fImage1.getName());
                encodedBitmap = bitmapToBase64(bitmapPicture);

            }
            catch (Exception e) {
                e.printStackTrace();
            }

        }
        else if (requestCode == TAKE_IMAGE_REQUEST && resultCode == RESULT_OK)
        {
            Uri selectedImage = imageReturnedIntent.getData();
            Bitmap bitmapPicture;
            try
            {
                if (selectedImage == null && imageReturnedIntent.getExtras() != null)
                {
                    // Without an output target the camera returns only a small bitmap in the "data" extra.
                    bitmapPicture = (Bitmap) imageReturnedIntent.getExtras().get("data");
                    encodedBitmap = bitmapToBase64(bitmapPicture);
                    // The camera thumbnail has no file, so a display name is made from the current
                    // time purely for photoText.
                    photoText.setText("IMG_" + System.currentTimeMillis() + ".png");
                    return;
                }
                // When the camera does return a URI, it is handled exactly like a gallery pick.
                bitmapPicture = decodeUri(selectedImage);
                File fImage1 = new File(getRealPathFromURI(selectedImage));

                photoText.setText(fImage1.getName());
                encodedBitmap = bitmapToBase64(bitmapPicture);

            }
            catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    private static String encodeTobase64(Bitmap image)
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Unlike bitmapToBase64, this encodes as JPEG at quality 50, so the result is lossy.
        image.compress(Bitmap.CompressFormat.JPEG, 50, baos);

        byte[] b = baos.toByteArray();
        return Base64.encodeToString(b,Base64.DEFAULT);
    }

    private String convertToBase64(File file)
    {
        String base64 = null;
        InputStream inputStream = null;
        int bytesRead;
        // Copies the whole file through an 8 KB buffer into memory before encoding; on an
        // IOException it returns null, and the stream is not closed on that path.
        byte[] buffer = new byte[8192];
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream( );
        try {
            inputStream = new FileInputStream(file);
            while ((bytesRead = inputStream.read(buffer)) != -1)
            {
                byteArrayOutputStream.write( buffer, 0, bytesRead );
            }
            base64 = Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT);
            byteArrayOutputStream.flush();
            byteArrayOutputStream.close();
            inputStream.close();
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        return base64;
    }

    public String getRealPathFromURI(Uri contentUri) {
        // Asks the media provider for the DATA column of the given URI and returns its value from
        // the first row; the cursor is closed in finally whether or not reading succeeds.
        String[] proj = { MediaStore.Images.Media.DATA };
        Cursor cursor = getContentResolver().query(contentUri, proj, null, null, null);
        try {
            cursor.moveToFirst();
            return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
        } finally {
            if (cursor != null)
                cursor.close();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Leaving the screen cancels a submission in progress, so a request that has not completed
        // is dropped.
        if (suggestionTask != null) {
            suggestionTask.cancel(true);
        }
        if(progressDialog!=null)
            progressDialog.dismiss();
    }
}
