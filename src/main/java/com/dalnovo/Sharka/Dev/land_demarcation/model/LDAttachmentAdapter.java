/*
 * Shows attachments as numbered rows and, when a row's view icon is tapped, downloads that
 * attachment into the app's private files and opens it in another app. onBindViewHolder fills each
 * row from the list and sets the tap handler, which picks a file suffix from the MIME type and
 * passes it with the URL to viewAttachment. viewAttachment creates a new file and downloads into
 * it through Ion. On success it opens the file with an ACTION_VIEW intent, taking the content URI
 * from a FileProvider and the type from that suffix.
 */
package com.dalnovo.Sharka.Dev.land_demarcation.model;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.dalnovo.Sharka.R;
import com.dalnovo.utils.CommonActions;
import com.selbetor.utils.logger.Log4a;

import java.io.File;
import java.util.ArrayList;
import java.util.UUID;

public class LDAttachmentAdapter extends RecyclerView.Adapter<LDAttachmentAdapter.TemplateItemsListViewHolder> {
    private Context mContext;
    /**
     * The caller's list object itself is kept, not a copy; getItemCount and onBindViewHolder read
     * it as it stands at each call.
     */
    ArrayList<SoapAttachmentModel> mList;

    public LDAttachmentAdapter(Context mContext, ArrayList<SoapAttachmentModel> attachments) {
        this.mContext = mContext;
        this.mList = attachments;
    }

    class TemplateItemsListViewHolder extends RecyclerView.ViewHolder {
        ImageView view;
        ImageView download;
    TextView attachmentName;

        public TemplateItemsListViewHolder(View view) {
            super(view);
            attachmentName = view.findViewById(R.id.attachmentName);
            // Within this constructor the bare name view is the row's root passed in, while
            // this.view is the view-icon field; all three lookups run on the root.
            this.view = view.findViewById(R.id.view);
            this.download = view.findViewById(R.id.download);

        }

    }

    @Override
    public LDAttachmentAdapter.TemplateItemsListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_ld_attachment, parent, false);

        return new TemplateItemsListViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final TemplateItemsListViewHolder holder, final int position) {
        final SoapAttachmentModel item = mList.get(position);
        // Numbering is 1-based: the int addition runs before string concatenation, so position 0
        // with file name a.pdf shows "1. a.pdf", not "01. a.pdf".
        holder.attachmentName.setText(position+1 + ". "+item.getFileName());
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The match is a case-sensitive substring test on the MIME type. Any type holding
                // one of these image words, png included, is saved with a ".jpg" suffix. Every
                // other type takes the suffix its MIME type maps to, or ".pdf" when it maps to
                // none. The suffix later decides the MIME type given to the viewer.
                if(item.getMimeType().contains("png") || item.getMimeType().contains("JPG") || item.getMimeType().contains("jpg") || item.getMimeType().contains("JPEG") || item.getMimeType().contains("jpeg")) {
                    viewAttachment(item.getFileURL(), ".jpg");
                }
                else {
                    String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(item.getMimeType());
                    viewAttachment(item.getFileURL(), ext != null ? "." + ext : ".pdf");
                }
            }
        });

        holder.download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    private void viewAttachment(String path , String extention){

        Log4a.e("url=>",path);
        final Context context =mContext;
        // mkdirs also creates the files directory above it if it does not exist yet.
        File folder = new File(context.getFilesDir(), "attachments");
        if (!folder.exists()) {
            //This will create the folder(current folder), if its not created yet
            folder.mkdirs();
        }

        // The name is a random UUID plus the suffix, for example <uuid>.jpg, so each call targets
        // a new file in files/attachments.
        final File pdfFile = new File(folder, UUID.randomUUID()+extention);
        Log4a.e("filePath",""+pdfFile.getAbsolutePath());
        if (!pdfFile.exists()) {
            try {
                // createNewFile reports false when a file of that name already exists, which leads
                // to the error toast below with no download; an IOException lands in the outer
                // catch.
                boolean newFile = pdfFile.createNewFile();
                if(newFile){
                    // The loader is shown only once the empty file exists, and the callback hides
                    // it first on both success and failure.
                    CommonActions.showProgressLoader(context);
                    Ion.with(context).load(path)
                            .write(pdfFile).setCallback(new FutureCallback<File>() {
                        @Override
                        public void onCompleted(Exception e, File file) {
                            CommonActions.hideProgressLoader();
                            // download done...
                            if (file != null)
                                Log.d("File Size: ", file.length() + "");
                            // On failure the empty or partial file is deleted, so a broken
                            // download is not left in the folder.
                            if (e != null) {
                                Toast.makeText(context, "" + mContext.getResources().getString(R.string.error), Toast.LENGTH_LONG).show();
                                pdfFile.delete();
                            } else {
                                Toast.makeText(context, "File download complete", Toast.LENGTH_LONG).show();
                                try {
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    // The MIME type is worked back from the file's suffix: a name
                                    // ending .jpg gives jpg, then image/jpeg; an unknown suffix
                                    // gives a null type.
                                    String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(pdfFile).toString());
                                    String mimetype = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                    // The FileProvider authority is the package name, so the
                                    // manifest must declare a provider with that authority whose
                                    // paths include files/attachments; otherwise getUriForFile
                                    // throws and the catch below shows the error toast.
                                    intent.setDataAndType(FileProvider.getUriForFile(context, "" + context.getPackageName(), pdfFile), mimetype);
                                    // startActivity throws ActivityNotFoundException when no
                                    // installed app handles the type, and the catch turns that
                                    // into the error toast.
                                    context.startActivity(intent);
                                } catch (Exception error) {
                                    error.printStackTrace();
                                    Toast.makeText(context, "" + mContext.getResources().getString(R.string.error), Toast.LENGTH_LONG).show();

                                }
                            }
                        }
                    });
                }
                else {

                    Toast.makeText(context, "" + mContext.getResources().getString(R.string.error), Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
               Toast.makeText(context, "" + mContext.getResources().getString(R.string.error), Toast.LENGTH_LONG).show();

                e.printStackTrace();
            }
        }
        else {

            // This branch opens an existing file without downloading and has no catch, so any
            // exception from getUriForFile or startActivity reaches the click handler.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(pdfFile).toString());
            String mimetype = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            intent.setDataAndType(FileProvider.getUriForFile(context, "" + context.getPackageName(), pdfFile), mimetype);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(intent);
        }
    }

}
