/*
 * Lets the user pick one image from the camera or the gallery, shows a downsampled and
 * EXIF-rotated preview, and uploads the file when OK is pressed. On first creation onCreate reads
 * the "type" extra and launches the camera or picker. After recreation it instead restores the
 * capture URI and the Attachment from the saved state. onActivityResult turns the returned path
 * into an Attachment and previews it. The OK button posts the file through JsonServiceCaller, and
 * onResponseListener finishes with RESULT_OK and the attachment. A cancelled pick, or a non-image
 * file after its alert, finishes with RESULT_CANCELED.
 */
package com.dalnovo.Sharka.Dev.new_suggestions;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.Dev.bean.planwithus.postfile.BasePostFileBean;
import com.dalnovo.Sharka.Dev.json_web_service.JsonResponseListener;
import com.dalnovo.Sharka.Dev.json_web_service.JsonServiceCaller;
import com.dalnovo.Sharka.Dev.plan.CustomActionBarActivity;
import com.dalnovo.Sharka.R;
import com.dalnovo.utils.CommonActions;
import com.dalnovo.utils.CommonObjects;
import com.dalnovo.utils.ConnectivityUtils;
import com.dalnovo.utils.FileUtils;
import com.dalnovo.utils.ImageServices;
import com.selbetor.utils.logger.Log4a;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;


public class AddMediaActivity extends CustomActionBarActivity implements JsonResponseListener {

    private static final int SELECT_PICTURE_ACTIVITY_REQUEST_CODE_KITKAT = 112;
    private static final int SELECT_PICTURE_ACTIVITY_REQUEST_CODE = 111;
    ImageView ivImage;
    Bitmap imageData = null;
    /**
     * Camera output target; kept in a field and in saved state because the camera result reads the
     * file path from this URI, not from the returned Intent.
     */
    Uri imageUri;
    Button ibOK, bTakeAnother;
    String type;
    private ArrayList<Attachment> attachmentList;
    String pre_img_path;
    /**
     * Image currently previewed and uploaded on OK; null until a pick succeeds, and each later
     * pick replaces it.
     */
    Attachment attachmentBean;

    private String selectedImagePath = "";//absolute path of select image

    JsonServiceCaller jsonServiceCaller;
    BasePostFileBean bPostFileBean;
    CommonActions ca;
    Dialog addImageDialog;

    /* Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media);
        setupActionbarViews();

        initObjs();
        initViews();

        //Screen Orientation Changed
        if (savedInstanceState != null) {

            // onSaveInstanceState always writes this key, using "" when there was no URI, so the
            // equals check only tells whether a URI was saved.
            if (!savedInstanceState.getString("file-uri").equals("")) {
                imageUri = Uri.parse(savedInstanceState.getString("file-uri"));
            }


            // The ImageView bitmap is not kept across recreation, so a restored Attachment is
            // decoded and shown again.
            if (savedInstanceState.getParcelable("attached_files") != null) {
                attachmentBean = savedInstanceState.getParcelable("attached_files");
                loadImageIntoView(attachmentBean);
            }

        }
        // else get params
        else {
            // Only on first creation; launching here after recreation would reopen the camera or
            // picker on every rotation.
            if (getIntent().getStringExtra("type") != null) {
                type = getIntent().getStringExtra("type");
                startCameraOrGallery(type);

            }

        }
    }

    //=============================================================
    // setup actionbar components
    private void setupActionbarViews() {
        setupCustomActionbar((Toolbar) findViewById(R.id.toolbar));

        setActionbarTitle(getResources().getString(R.string.actionbar_title_add_suggestions));


    }


    private void initViews() {
        ivImage = (ImageView) findViewById(R.id.activity_media_ib_capture);
        ibOK = (Button) findViewById(R.id.activity_media_ib_ok);
        bTakeAnother = (Button) findViewById(R.id.activity_media_ib_takeanother);

        ibOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ConnectivityUtils.isConnected(AddMediaActivity.this)) {
                    // No request is sent until a pick has produced a non-empty path. The progress
                    // shown here is hidden in onResponseListener.
                    if (attachmentBean != null && !CommonObjects.testEmpty(attachmentBean.getFilePath())) {
                        jsonServiceCaller.callPostFile(AddMediaActivity.this, attachmentBean.getFilePath());
                        ca.showProgress();
                    }
                } else {
                    Toast.makeText(AddMediaActivity.this, getString(R.string.internetconnectionerror), Toast.LENGTH_SHORT).show();
                }
            }
        });
        bTakeAnother.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reopens the camera/gallery chooser; the new result overwrites attachmentBean and
                // the preview.
                popUpDailog();
            }
        });


    }

    private void initObjs() {
        ButterKnife.inject(this);
        jsonServiceCaller = new JsonServiceCaller(this);
        ca = new CommonActions(this);
    }

    /**
     * Start a new activity for camera or gallery
     */
    private void startCameraOrGallery(String type) {

        Intent intent;
        List<Uri> uriList = new ArrayList<Uri>();
        // Matched case-insensitively; any value other than camera or gallery launches nothing.
        if (type.equalsIgnoreCase("camera")) {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            // Setting the output parameter for single image
            imageUri = ImageServices.getOutputImageFileUri(this);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);

            // Request code 2 marks a camera result and 1 a gallery result in onActivityResult.
            startActivityForResult(intent, 2);
        } else if (type.equalsIgnoreCase("gallery")) {

            // Before KitKat a chooser over ACTION_GET_CONTENT is used, from KitKat on
            // ACTION_OPEN_DOCUMENT. Both return a URI under code 1 that FileUtils.getPath turns
            // into a file path.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                Intent intent1 = new Intent();
                intent1.setType("image/*");
                intent1.setAction(Intent.ACTION_GET_CONTENT);
                // Always show the chooser (if there are multiple options available)
                startActivityForResult(Intent.createChooser(intent1, "Select Picture"), 1);

            } else {
                Intent intent1 = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                intent1.addCategory(Intent.CATEGORY_OPENABLE);
                intent1.setType("image/*");
                startActivityForResult(intent1, 1);

            }

        }


    }


    /**
     * If the file no longer exists, the previous preview stays unchanged.
     */
    private void loadImageIntoView(Attachment attachment) {
        File imgFile = new File(attachment.getFilePath());
        if (imgFile.exists()) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 8;
            Bitmap theImage = rotateImage(attachment.getFilePath());
            ivImage.setImageBitmap(theImage);


        }
    }

    public Bitmap rotateImage(String src) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        Bitmap preview_bitmap = BitmapFactory.decodeFile(src, bounds);


        Bitmap roughBitmap = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Sample size 8 decodes every eighth pixel in each dimension. A 4000x3000 photo becomes
        // 500x375, which at RGB_565's 2 bytes per pixel is about 375,000 bytes.
        options.inSampleSize = 8;
        options.inJustDecodeBounds = false;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inDither = true;
        roughBitmap = BitmapFactory.decodeFile(src, options);

        Matrix matrix = new Matrix();
        int result = 0;



        // If the EXIF data cannot be read, exif stays null, the angle stays 0 and the image is
        // returned unrotated.
        ExifInterface exif = null;
        try {
            exif = new ExifInterface(src);
        } catch (IOException e) {
            e.printStackTrace();
        }
        String attribute = exif != null ? exif.getAttribute(ExifInterface.TAG_ORIENTATION) : null;
        int rotationAngle = 0;
        if (attribute != null) {
            // Only the 90, 180 and 270 orientation tags set an angle; every other tag value leaves
            // 0.
            int orientation = Integer.parseInt(attribute);
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) rotationAngle = 90;
            if (orientation == ExifInterface.ORIENTATION_ROTATE_180) rotationAngle = 180;
            if (orientation == ExifInterface.ORIENTATION_ROTATE_270) rotationAngle = 270;
        }
        // Rotation is about the bitmap centre, and createBitmap sizes the result to the
        // transformed bounds. For example, 500x375 rotated 90 degrees gives 375x500.
        matrix.setRotate(rotationAngle, (float) roughBitmap.getWidth() / 2, (float) roughBitmap.getHeight() / 2);
        Bitmap rotatedBitmap = null;
        try {
            // A failure is logged and null is returned, so the preview shows no image.
            rotatedBitmap = Bitmap.createBitmap(roughBitmap, 0, 0, roughBitmap.getWidth(), roughBitmap.getHeight(), matrix, true);
        } catch (Exception e) {
            Log4a.e("Bitmap", "" + e.toString());

        }

        return rotatedBitmap;

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {

                Log.d("onresult ", "onresult succes");

                // A null path skips the rest, so no Attachment is created and the preview is
                // unchanged.
                selectedImagePath = FileUtils.getPath(this,
                        data.getData());
                if (selectedImagePath != null) {

                    // Takes the text after the last slash, e.g. "/sdcard/DCIM/a.jpg" gives
                    // "a.jpg". With no slash, lastIndexOf returns -1 and the whole string is kept.
                    String filename = selectedImagePath.substring(
                            selectedImagePath.lastIndexOf("/") + 1,
                            selectedImagePath.length());

                    String extension = FileUtils
                            .getExtension(selectedImagePath);
                    // A non-image extension shows a non-cancelable alert whose button ends this
                    // activity with RESULT_CANCELED.
                    if (!CommonActions.isImageFileExtension(this, extension)) {

                        CommonActions.showAlertDialogWithNoCancelable(this,
                                new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        // cancel all code and return to the previous screen
                                        Intent intent = new Intent();
                                        setResult(Activity.RESULT_CANCELED,
                                                intent);
                                        finish();

                                    }
                                }, R.string.alert_error_title,
                                R.string.fileTypeNotSupported);
                    } else {

                        attachmentBean = new Attachment(filename, selectedImagePath);
                        loadImageIntoView(attachmentBean);

                    }

                }
            } else if (requestCode == 2) {
                try {
                    // The path part of the URI given as EXTRA_OUTPUT. If imageUri is null the
                    // exception is caught and selectedImagePath keeps its earlier value.
                    selectedImagePath = imageUri.getPath().toString();

                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                if (selectedImagePath != null) {

                    String filename = selectedImagePath.substring(
                            selectedImagePath.lastIndexOf("/") + 1,
                            selectedImagePath.length());

                    attachmentBean = new Attachment(filename, selectedImagePath);
                    loadImageIntoView(attachmentBean);

                }


            } else {
                super.onActivityResult(requestCode, resultCode, data);
            }

        } else if (resultCode == Activity.RESULT_CANCELED) {
            // Any cancelled camera or picker, including one opened by the take-another button,
            // ends this activity, discarding an image already previewed.
            Intent intent = new Intent();
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);


        // An empty string rather than no key lets onCreate call equals on the restored value
        // directly.
        if (imageUri == null)
            outState.putString("file-uri", "");
        else
            outState.putString("file-uri", imageUri.toString());

        if (attachmentBean != null)
            outState.putParcelable("attached_files", attachmentBean);


    }


    @Override
    public void onResponseListener(int id, Exception ex, JSONObject jsonObject) {
        // Hidden first so the progress indicator closes on both success and failure.
        ca.hideProgress();
        if (jsonObject != null) {

            // The server's file name replaces the local one before the Attachment is returned to
            // the caller under "attachment_bean".
            bPostFileBean = new BasePostFileBean(jsonObject);
            Log.d("Response", jsonObject.toString());
            Intent intent = new Intent();
            attachmentBean.setFileName(bPostFileBean.getFileName());
            intent.putExtra("attachment_bean", attachmentBean);
            setResult(Activity.RESULT_OK, intent);
            finish();

        } else {
            // On a null response the activity stays open, so the user can press OK again.
            Toast.makeText(this, getResources().getString(R.string.toast_unable_to_add_image), Toast.LENGTH_SHORT).show();
        }


    }


    public void popUpDailog() {
        View view = getLayoutInflater().inflate(R.layout.dialog_chooser, null);

        addImageDialog = new Dialog(this);
        addImageDialog.setTitle(getResources().getString(R.string.add_suggestions_btn_add_media));
        // The dialog gets its own inflated layout, and the buttons below are looked up from the
        // dialog after it is shown.
        addImageDialog.setContentView(getLayoutInflater().inflate(R.layout.dialog_chooser, null));
        addImageDialog.show();

        ImageButton ibCamera, ibGallery;

        ibCamera = (ImageButton) addImageDialog.findViewById(R.id.add_suggestion_dialog_ib_camera);
        ibGallery = (ImageButton) addImageDialog.findViewById(R.id.add_suggestion_dialog_ib_gallery);

        ibCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissed before launching so the chooser is not still open when the result
                // comes back.
                addImageDialog.dismiss();
                startCameraOrGallery("camera");

            }
        });
        ibGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addImageDialog.dismiss();
                startCameraOrGallery("gallery");
            }
        });

    }
}
