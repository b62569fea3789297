/*
 * Recycler view cell for an attachment whose content arrives as Base64 text. updateCell picks an
 * icon from the MIME type and shows the file name. A click on an image stores its content in the
 * user preferences and opens the full screen viewer. Other types are decoded into the app's
 * attachments folder and opened with an external viewer through FileProvider.
 */
package com.dalnovo.Sharka.Dev.pre_approved_designs;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.InjectView;

import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.base.BaseCellRecyclerView;
import com.dalnovo.utils.CommonActions;
import com.selbetor.networklayer.models.pre_approved_designs.new_designs.template_details.Attachments;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class PadRelatedDocsCell extends BaseCellRecyclerView implements View.OnClickListener {

    @InjectView(R.id.iv_cell_related_doc_type)
    ImageView iv_cell_related_doc_type;
    @InjectView(R.id.tv_cell_related_doc_title)
    TextView tv_cell_related_doc_title;

    public PadRelatedDocsCell(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
    }

    @Override
    public void updateCell(Object dataSourceObject) {
        mDataSource = dataSourceObject;
        Attachments doc = (Attachments) mDataSource;
        iv_cell_related_doc_type.setImageResource(getTypeDrawable(doc.getMimeType()));
        tv_cell_related_doc_title.setText(doc.getFileName());
    }

    @Override
    public void onClick(View v) {
        getLayoutPosition();
        Attachments doc = (Attachments) mDataSource;
        // Uses the same contains("image") test as getTypeDrawable, so rows showing the image icon
        // open in the in-app viewer.
        if (doc.getMimeType().contains("image")) {
            // The image content is handed to the full screen viewer through the preferences
            CommonActions ca = new CommonActions(getBaseActivity());
            ca.saveUserPreferences("preapproved_bitmap", doc.getContent());
            Intent mIntent = new Intent(getBaseActivity(), FullScreenImageActivity.class);
            Bundle mBundle = new Bundle();
            // The image is not put in the intent; its content goes only through the
            // "preapproved_bitmap" preference, with fromPreference set to true.
            mBundle.putString("image", "");
            mBundle.putBoolean("fromPreference", true);
            mIntent.putExtras(mBundle);
            getBaseActivity().startActivity(mIntent);
        } else {
            viewAttachmentBase64(doc);
        }
    }


    private void viewAttachmentBase64(Attachments mAttachment) {
        try {
            byte[] encodedByte = Base64.decode(mAttachment.getContent(), Base64.DEFAULT);
            File dir = new File(getBaseActivity().getFilesDir(), "attachments");
            if (!dir.exists()) {
                // mkdirs also creates the files folder if it does not exist yet.
                dir.mkdirs();
            }
            File f = new File(dir, mAttachment.getFileName());
            // Canonical paths resolve any ".." or links in the file name, so a name such as "../x"
            // that leads outside the attachments folder is rejected before anything is written.
            if (!f.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator)) {
                throw new IOException("Attachment file name resolves outside the attachments folder");
            }

            // An existing file of the same name is kept and then overwritten by the stream below.
            f.createNewFile();

            FileOutputStream fos = new FileOutputStream(f);
            try {
                fos.write(encodedByte);
            } finally {
                fos.close();
            }
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The MIME type for the viewer comes from the file name's extension, not from the
            // attachment's own type, and is null when the extension is unknown.
            String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(f).toString());
            String mimetype = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The content URI uses the package name as the provider authority, and the read grant
            // flag lets the external app open it.
            intent.setDataAndType(FileProvider.getUriForFile(getBaseActivity(),
                    "" + getBaseActivity().getPackageName(),
                    f), mimetype);
            getBaseActivity().startActivity(intent);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Checks run in order, so the first match wins: "application/pdf" gets the PDF icon, and a
     * type matching none of the three gets the link icon.
     */
    private int getTypeDrawable(String mimeType) {
        if (mimeType.contains("image"))
            return R.drawable.ic_pad_image;
        else if (mimeType.contains("pdf"))
            return R.drawable.ic_pad_pdf;
        else if (mimeType.contains("doc"))
            return R.drawable.ic_pad_word;
        else return R.drawable.ic_pad_link;

    }
}
