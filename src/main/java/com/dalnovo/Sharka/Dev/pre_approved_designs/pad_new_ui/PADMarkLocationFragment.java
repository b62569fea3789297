/*
 * Lets the user drag numbered markers, one per chosen design template, over a downloaded site map,
 * then captures the marked map as an image and uploads it before moving on to the payment screen.
 * initViews reads the payment flag and the record-payment model from the arguments and loads the
 * site map, then onViewCreated adds the markers, each moved by touch through shared offset fields.
 * A save click renders the frame to a PNG and uploadImageData sends it. successWithData then
 * appends the returned file to the same model as an attachment and passes the model on.
 */
package com.dalnovo.Sharka.Dev.pre_approved_designs.pad_new_ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import butterknife.InjectView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.dalnovo.Sharka.Dev.new_suggestions.Attachment;
import com.dalnovo.Sharka.Dev.pre_approved_designs.PADesignsActivity;
import com.dalnovo.Sharka.Dev.pre_approved_designs.PadPaymentInformationFragment;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SharkaController;
import com.dalnovo.Sharka.base.BaseFragment;
import com.dalnovo.Sharka.util.LocaleSinglton;
import com.dalnovo.utils.CommonActions;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.manager.NetworkManager;
import com.selbetor.networklayer.models.appointments.AppointmentUploadResponse;
import com.selbetor.networklayer.models.pre_approved_designs.new_designs.record_payment.Attachments;
import com.selbetor.networklayer.models.pre_approved_designs.new_designs.record_payment.RecordPaymentPreapprovedRequestModel;
import com.selbetor.networklayer.requests.BaseNetworkRequest;
import com.selbetor.networklayer.requests.appointments.UploadImageiOSRequest;
import com.selbetor.utils.logger.Log4a;
import com.selbetor.utils.network.GsonUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * Serves as the save button's click listener and, because uploadImageData passes this, as the
 * receiver of network results in successWithData.
 */
public class PADMarkLocationFragment extends BaseFragment implements View.OnClickListener
{
    @InjectView(R.id.movingFrame)
    RelativeLayout mainFrame;
    @InjectView(R.id.saveImage)
    Button save;
    @InjectView(R.id.sitemap)
    ImageView siteMap;
    String siteMapImageURL = null;
    /**
     * Offset between the finger's raw screen position and a marker's margins, set on ACTION_DOWN;
     * one pair serves every marker, so each new press overwrites it.
     */
    private int xDelta;
    private int yDelta;
    String paymentEnabled = "";
    CustomTabsIntent.Builder intentBuilder;
    String app_language;
    CustomTabsIntent customTabsIntent;
    String selectedImagePath = "";
    ArrayList<ImageView> imgArrayList = new ArrayList<>();
    /**
     * Arrives through the "record_payment" argument; the uploaded image is appended to its
     * attachments before it is handed to the payment fragment.
     */
    RecordPaymentPreapprovedRequestModel recordPaymentModel;
    Attachment attachmentBean;

    // boolean to check whether user touches arrows at least once or not
    private boolean isArrowTouched = false;


    @Override
    public void onResume() {
        // The host is cast to PADesignsActivity, so this fragment can only run inside that
        // activity; each resume hides the consultant and add buttons and resets the title.
        super.onResume();
        ((PADesignsActivity) getActivity()).showConsultantButton(false);
        ((PADesignsActivity) getActivity()).showAddButton(false);
        ((PADesignsActivity) getActivity()).setCustomActionBarTitle(getString(R.string.title_pre_approved_designs));
        CommonActions.hideKeyboard(getBaseActivity());
        ((PADesignsActivity) getActivity()).showAddButton(false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent container; setupFragment runs before the view is returned.
        mainView = inflater.inflate(R.layout.fragment_pad_mark_location, null);
        setupFragment();
        return mainView;
    }

    @Override
    public void initViews()
    {
        super.initViews();

        // Custom Tabs intent with blue toolbars and slide animations, built once and kept in
        // customTabsIntent.
        intentBuilder = new CustomTabsIntent.Builder();
        intentBuilder.setToolbarColor(ContextCompat.getColor(getBaseActivity(), R.color.blue));
        intentBuilder.setExitAnimations(getBaseActivity(), R.anim.right_to_left_end, R.anim.left_to_right_end);
        intentBuilder.setStartAnimations(getBaseActivity(), R.anim.left_to_right_start, R.anim.right_to_left_start);
        intentBuilder.setSecondaryToolbarColor(ContextCompat.getColor(getBaseActivity(), R.color.blue));
        intentBuilder.setShowTitle(false);
        customTabsIntent = intentBuilder.build();
        app_language = LocaleSinglton.getInstance(SharkaController.getInstance().getApplicationContext()).getLanguage();
        // Both arguments are expected: a missing "record_payment" leaves recordPaymentModel null
        // and the attachment check below throws.
        paymentEnabled = getArguments().getString("payment_enabled");
        recordPaymentModel = (RecordPaymentPreapprovedRequestModel) getArguments().getSerializable("record_payment");

        if (recordPaymentModel.getAttachments() != null && recordPaymentModel.getAttachments().size() > 0) {
            // Scans every attachment for type id "3" and builds the site map URL from the base URL
            // plus its content; if several match the last one wins, and if none match the URL
            // stays null and no image is loaded.
            for (int i = 0; i < recordPaymentModel.getAttachments().size(); i++) {
                if (recordPaymentModel.getAttachments().get(i).getAttachmentTypeId().equals("3")) {
                    siteMapImageURL = NetworkRequestEnum.BASE_REQUEST.getRelativeUrl() + recordPaymentModel.getAttachments().get(i).getContent();
                    Log.e("image path", siteMapImageURL);
                }
            }
            if (siteMapImageURL != null) {
                // The progress loader shown when loading starts is hidden on failure, completion
                // and cancellation alike; on completion the bitmap is also set on siteMap
                // explicitly.
                SharkaController.getInstance().getImageLoader().displayImage(siteMapImageURL, siteMap, new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String imageUri, View view) {
                        CommonActions.showProgressLoader(getContext());
                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                        CommonActions.hideProgressLoader();

                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        CommonActions.hideProgressLoader();
                        siteMap.setImageBitmap(loadedImage);
                    }

                    @Override
                    public void onLoadingCancelled(String imageUri, View view) {
                        CommonActions.hideProgressLoader();

                    }
                });
            }
        }
    }

    @Override
    public void initObjects()
    {
        super.initObjects();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Adds one marker per template id, labelled with its 1-based position and the template
        // name at the same index, e.g. index 0 with name "Villa" gives "1- Villa"; the name list
        // must be at least as long as the id list.
        if (recordPaymentModel != null && recordPaymentModel.getTemplateIdList() != null && recordPaymentModel.getTemplateIdList().size() > 0)
        {
            if (imgArrayList != null)
                imgArrayList.clear();
            else
                imgArrayList = new ArrayList<>();
            for (int i = 0; i < recordPaymentModel.getTemplateIdList().size(); i++)
            {
                // Each marker gets its own AsyncTask, whose background step only posts the view
                // creation back through mainFrame.
                AddSitePlanMarker addSitePlanMarker = new AddSitePlanMarker();
                addSitePlanMarker.execute(((i + 1) + "- " + recordPaymentModel.getTemplateNameList().get(i)));
            }
        }
    }

    private void addMarkLocation(String markCount)
    {
        // Inflated without a parent and then added to mainFrame; the drag handler casts the
        // marker's layout params to RelativeLayout.LayoutParams, which holds because mainFrame is
        // a RelativeLayout.
        View pm = LayoutInflater.from(getContext()).inflate(R.layout.pad_mark_location, null);
        TextView markCountTxt = pm.findViewById(R.id.markCount);
        markCountTxt.setText(markCount+"");

        pm.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View view, MotionEvent event)
            {
                final int X = (int) event.getRawX();
                final int Y = (int) event.getRawY();
                // Set on any touch, even a tap with no movement, and that alone is enough to skip
                // the confirmation dialog in onClick.
                isArrowTouched = true;
                // to process touch events on this arrow
                switch (event.getAction() & MotionEvent.ACTION_MASK)
                {
                    // when user puts a finger down
                    case MotionEvent.ACTION_DOWN:
                        // Records how far the finger is from the marker's left and top margins,
                        // e.g. a finger at raw x 300 with leftMargin 100 gives xDelta 200.
                        RelativeLayout.LayoutParams lParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
                        xDelta = X - lParams.leftMargin;
                        yDelta = Y - lParams.topMargin;
                        break;
                    case MotionEvent.ACTION_UP:
                        break;
                    case MotionEvent.ACTION_POINTER_DOWN:
                        break;
                    case MotionEvent.ACTION_POINTER_UP:
                        break;
                    case MotionEvent.ACTION_MOVE:
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
                        // Keeps that offset while dragging: continuing the example, a finger at
                        // raw x 350 sets leftMargin 150. Right and bottom margins are zeroed so
                        // only left and top place the marker.
                        layoutParams.leftMargin = X - xDelta;
                        layoutParams.topMargin = Y - yDelta;
                        layoutParams.rightMargin = 0;
                        layoutParams.bottomMargin = 0;
                        view.setLayoutParams(layoutParams);
                        break;
                }

                // to invalidate for moving on touch move
                mainFrame.invalidate();
                // Returning true consumes the event, which keeps the following MOVE events coming
                // to this marker.
                return true;
            }
        });
        mainFrame.addView(pm);
    }

    @Override
    public void initListenerOrAdapter()
    {
        super.initListenerOrAdapter();
        save.setOnClickListener(this);
    }

    /**
     * Writes "Image-<name>.png" at the external storage root and replaces any file of that name. A
     * write failure is logged and null is returned. For PNG the quality value 60
     * has no effect.
     */
    private File saveImage(Bitmap finalBitmap, String image_name)
    {
        String root = Environment.getExternalStorageDirectory().toString();
        File myDir = new File(root);
        myDir.mkdirs();
        String fname = "Image-" + image_name + ".png";
        File file = new File(myDir, fname);
        if (file.exists()) file.delete();
        Log.i("LOAD", root + fname);
        try (FileOutputStream out = new FileOutputStream(file))
        {
            finalBitmap.compress(Bitmap.CompressFormat.PNG, 60, out);
            out.flush();
            out.close();

        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
        return file;
    }

    public static Bitmap getBitmapFromView(View view) {
        // Sizes the bitmap to the view's current width and height, so the view must already be
        // laid out, since a zero size makes createBitmap throw. The background, or plain white
        // when there is none, is painted first and the view with all its children is drawn over
        // it.
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(returnedBitmap);
        Drawable bgDrawable = view.getBackground();
        if (bgDrawable != null) {
            bgDrawable.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        view.draw(canvas);
        return returnedBitmap;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.saveImage) {
            // If no marker was touched, the user must confirm first: Yes uploads with the markers
            // where they were placed, and No only closes the dialog. The message is in English
            // only when the app language is "en".
            if (!isArrowTouched) {
                String message = "";
                if (SharkaController.getLang().equals("en")) {
                    message = "You have not moved the position. Do you want to continue with default position?";
                } else {
                    message = "يرجى تحريك النقاط على الخارطة لتحديد جهة البناء";
                }

                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext());
                alertDialogBuilder.setTitle(getString(R.string.alert)).
                        setMessage(message).
                        setCancelable(false)
                        .setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                                uploadMarkedImage();
                            }
                        }).setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();

                    }
                });
                alertDialogBuilder.setView(null);
                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();
            } else {
                uploadMarkedImage();
            }
        }
    }

    private void uploadMarkedImage() {
        Bitmap finalBitmap = null;
        // Captures mainFrame, so the site map and every marker in its current place end up in one
        // image; saveImage names it by the current time in milliseconds.
        finalBitmap = getBitmapFromView(mainFrame);
        File file = saveImage(finalBitmap, System.currentTimeMillis() + "");
        // A failed write stops here: nothing is uploaded and no loader is shown.
        if (file == null) return;
        Uri outputFileUri = Uri.fromFile(file);
        try {
            selectedImagePath = outputFileUri.getPath().toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (selectedImagePath != null) {
            // Keeps only the text after the last '/', e.g. "/root/Image-123.png" gives
            // "Image-123.png".
            String fileName = selectedImagePath.substring(selectedImagePath.lastIndexOf('/') + 1, selectedImagePath.length());
            attachmentBean = new Attachment(fileName, selectedImagePath);
            // The loader shown here is hidden either in successWithData or in uploadImageData's
            // catch when the request cannot be sent.
            CommonActions.showProgressLoader(mContext);
            uploadImageData(attachmentBean);
        }
    }

    private BaseNetworkRequest uploadImageData(Attachment uploadImageModel) {
        // Uploads the file by its local path; with this fragment as listener, the reply arrives in
        // successWithData under APPOINTMENT_UPLOAD_IMAGE.
        UploadImageiOSRequest uploadImageRequest = new UploadImageiOSRequest(uploadImageModel.getFilePath());
        try {
            NetworkManager.getInstance().executeRequest(uploadImageRequest, this, NetworkRequestEnum.APPOINTMENT_UPLOAD_IMAGE);
        } catch (Exception e) {
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
            CommonActions.hideProgressLoader();
        }
        return uploadImageRequest;
    }

    @Override
    public void successWithData(Object responseModel, NetworkRequestEnum requestEnum) {
        try {
            // Nothing happens when mainView is null, and the loader then stays shown; any
            // exception while handling is only logged, which leaves the user on this screen.
            if (mainView != null) {
                super.successWithData(responseModel, requestEnum);
                CommonActions.hideProgressLoader();
                switch (requestEnum) {
                    case APPOINTMENT_UPLOAD_IMAGE:
                        AppointmentUploadResponse uploadImageModel = GsonUtil.getObjectFromJsonObject(responseModel, AppointmentUploadResponse.class);
                        Log4a.e("Image Uploaded", String.valueOf(uploadImageModel));
                        if (uploadImageModel != null)
                        {
                            // The server's file name is joined to the base URL and used for both
                            // path fields, and the bare file name becomes the attachment's
                            // content.
                            String finalImagePath = NetworkRequestEnum.BASE_REQUEST.getRelativeUrl()+uploadImageModel.getFileName();
                            Attachment attachmentBean = new Attachment(uploadImageModel.getFileName(),finalImagePath,finalImagePath);
                            attachmentData(attachmentBean);
                            // Opens the payment screen with the same argument keys this fragment
                            // read, now carrying the model that includes the new attachment.
                            PadPaymentInformationFragment fragment = new PadPaymentInformationFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("payment_enabled", paymentEnabled);
                            bundle.putSerializable("record_payment", recordPaymentModel);
                            fragment.setArguments(bundle);
                            ((PADesignsActivity) mContext).switchScreen(fragment,R.id.container_main_pad);
                        }

                        break;
                }
            }
        } catch (Exception e) {
            Log4a.e("Upload Error", String.valueOf(e));
        }
    }

    /**
     * Appends the upload as a type "631" attachment. getAttachments() must be non-null.
     */
    private void attachmentData(Attachment attachment)
    {
        Attachments attachments = new Attachments();
        attachments.setActive("1");
        attachments.setAttachmentTypeId("631");
        attachments.setContent(attachment.getFileName());
        // Takes the last '/' segment as the file name, e.g. "uploads/map.png" gives "map.png"; a
        // name without '/' is kept whole.
        String imgSrc[] = attachment.getFileName().split("/");
        attachments.setFileName(imgSrc[imgSrc.length - 1]);
        // The mime type comes from the text after the last ".": "png", "jpg" or "jpeg" give
        // image/png, image/jpg or image/jpeg. Any other ending maps to application/pdf.
        String temp = attachment.getFileName().substring(attachment.getFileName().lastIndexOf('.') + 1);
        if (temp.equals("png")||temp.equals("jpg")||temp.equals("jpeg"))
            attachments.setMimeType("image/"+temp);
        else
            attachments.setMimeType("application/pdf");
        attachments.setSerial("");
        attachments.setTrxNo("");
        attachments.setExpiryDate("");
        recordPaymentModel.getAttachments().add(attachments);
    }

    /**
     * A mutable pair of int coordinates with getters and setters.
     */
    class ImgLocation
    {
        int x,y;

        public int getX() {
            return x;
        }

        public void setX(int x) {
            this.x = x;
        }

        public int getY() {
            return y;
        }

        public void setY(int y) {
            this.y = y;
        }
    }

    private class AddSitePlanMarker extends AsyncTask<String,Void,Void>
    {

        @Override
        protected Void doInBackground(String... strings)
        {
            // Views must be changed on the UI thread, so the background step only posts
            // addMarkLocation to mainFrame, which runs it on the main thread later.
            mainFrame.post(() -> addMarkLocation(strings[0]));
            return null;
        }
    }

}
