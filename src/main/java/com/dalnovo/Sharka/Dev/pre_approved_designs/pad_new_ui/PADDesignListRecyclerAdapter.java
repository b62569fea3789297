/*
 * Shows a list of pre-approved designs as cards and tracks which of them are selected. Each card
 * has an image pager, a localized name, a pump ribbon and a selection checkbox. Selection is kept
 * in two places: the checked flag on each Design in the fragment's design list, and this adapter's
 * list of id/pump pairs, which callers read through getContainPump. When the list already holds a
 * pump entry, checking another pump design is refused. The view button opens a details fragment
 * through the hosting activity, and the share button sends the design name with store links plus
 * the current slider image written to a JPEG file.
 */
package com.dalnovo.Sharka.Dev.pre_approved_designs.pad_new_ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.dalnovo.Sharka.Dev.pre_approved_designs.PADesignsActivity;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SharkaController;
import com.dalnovo.Sharka.util.GlobalUtils;
import com.dalnovo.utils.CommonObjects;
import com.selbetor.networklayer.models.pre_approved_designs.new_designs.template_list.Design;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;

public class PADDesignListRecyclerAdapter extends RecyclerView.Adapter<PADDesignListRecyclerAdapter.ViewHolder> {

    private LayoutInflater mInflater;
    /**
     * Selected designs as id/pump pairs. It is filled on bind for designs already flagged checked
     * and by the checkbox listener, and entries are removed on uncheck by matching id.
     */
    private ArrayList<ContainPumpModel> templateIdList = new ArrayList<>();

    /**
     * Designs shown, indexed by adapter position; it is the caller's list reference, and
     * onBindViewHolder writes each design's image list into it.
     */
    private ArrayList<Design> mList;
    private Context context;
    /**
     * Owning fragment; its design list gets checked flags set at the same position, and its search
     * state and area field feed the details bundle.
     */
    private PadNewDesignMainFragmentCardView mFrag;

    public PADDesignListRecyclerAdapter(Context context, ArrayList<Design> data, PadNewDesignMainFragmentCardView mFrag) {
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
        this.mList = data;
        this.mFrag = mFrag;
    }

    @Override

    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = mInflater.inflate(R.layout.item_pad_design_list_cardview, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Each bind replaces the design's image list with a single entry, the thumbnail URL, so
        // the pager has one page and getImageFromViewPager reads index 0.
        ArrayList<String> sliderImages = new ArrayList<>();
        sliderImages.add(mList.get(position).getDesignThumbnailUrl());
        mList.get(position).setDesignImages(sliderImages);

        final GalleryAdapter adapter = new GalleryAdapter(context, mList.get(position).getDesignImages());
        holder.imageSlider.setAdapter(adapter);

        // The language test compares against "en" only; any other value selects the Arabic text,
        // and the same rule picks the ribbon, the shops label and the error message.
        if (SharkaController.getLang().equals("en")){
            holder.templateName.setText(mList.get(position).getTemplateEn());
        }else {
            holder.templateName.setText(mList.get(position).getTemplateAr());
        }
        // containsPump is a string flag: "1" in any case shows the ribbon, any other value hides
        // it.
        if (mList.get(position).getContainsPump().equalsIgnoreCase("1")) {
            holder.ribbonIsPump.setVisibility(View.VISIBLE);
        if (SharkaController.getLang().equals("en")){
                holder.ribbonIsPump.setImageResource(R.drawable.corner_ribbon);
            }else {
                holder.ribbonIsPump.setImageResource(R.drawable.corner_ribbon_ar);
            }
        } else {
            holder.ribbonIsPump.setVisibility(View.GONE);
        }
        if (SharkaController.getLang().equals("en")) {
            holder.noOfShops.setText("No. of Shops : " + mList.get(position).getNoOfShops());
        } else {
            holder.noOfShops.setText("عدد المحلات: " + mList.get(position).getNoOfShops());
        }
        // The shop count label is filled and then set to GONE, so it does not appear on the card.
        holder.noOfShops.setVisibility(View.GONE);
        // The checkbox is set from the design's checked flag so a rebind shows the stored
        // selection.
        if (mList.get(position).isChecked()) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }
        // A design already flagged checked is added on bind, with pump 0 when its flag is "0" and
        // 1 otherwise; template ids are parsed as ints, so a non-numeric id throws
        // NumberFormatException.
        if (mList.get(position).isChecked()) {
            ContainPumpModel model = new ContainPumpModel();
            if (mList.get(position).getContainsPump().equalsIgnoreCase("0")) {
                model.setId(Integer.parseInt(mList.get(position).getTemplateId()));
                model.setPump(0);
            } else {

                model.setId(Integer.parseInt(mList.get(position).getTemplateId()));
                model.setPump(1);
            }
            templateIdList.add(model);
        }
        // The listener captures the bind position and uses it for both mList and the fragment's
        // design list, so the two lists must line up index for index.
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton arg0, boolean isChecked) {

                Design mListItem = mList.get(position);
                if (isChecked) {
                    // A design with flag "0" is always added; a flag other than "0" or "1" matches
                    // neither branch, so checking it changes nothing.
                    if (mListItem.getContainsPump().equals("0")) {
                        ContainPumpModel model = new ContainPumpModel();
                        model.setId(Integer.parseInt(mListItem.getTemplateId()));
                        model.setPump(0);
                        templateIdList.add(model);
                        ArrayList<Design> designArrayList = mFrag.getDesignArrayList();
                        Design item = designArrayList.get(position);
                        item.setChecked(true);
                    } else if (mListItem.getContainsPump().equals("1")) {
                        // only one design with a pump may be selected
                        int pumpId = 0;
                        // Looks for any pump entry. Example: with entries (12,0) and (7,1), pumpId
                        // becomes 1 at index 1 and the new pump design is refused.
                        if (templateIdList.size() > 0) {
                            for (int i = 0; i < templateIdList.size(); i++) {
                                if (templateIdList.get(i).getPump() == 1) {
                                    pumpId = 1;
                                    break;
                                }
                            }
                            if (pumpId == 0) {
                                ContainPumpModel model = new ContainPumpModel();
                                model.setId(Integer.parseInt(mListItem.getTemplateId()));
                                model.setPump(1);
                                templateIdList.add(model);
                                ArrayList<Design> designArrayList = mFrag.getDesignArrayList();
                                Design item = designArrayList.get(position);
                                item.setChecked(true);
                            } else {
                                // Setting the box to false fires this listener again with
                                // isChecked false; that pass removes nothing unless an entry with
                                // this design's id is already in the list.
                                holder.checkBox.setChecked(false);
                                if (SharkaController.getLang().equals("en")){
                                    GlobalUtils.showErrorDialog(mFrag.getContext(), "You already selected this type of category", mFrag.getString(R.string.error));
                                }else {
                                    GlobalUtils.showErrorDialog(mFrag.getContext(), "يمكنك اختيار تصميم واحد بمضخة، يرجى اختيار  تصميم اخر من غير مضخة", mFrag.getString(R.string.error));
                                }
                                ArrayList<Design> designArrayList = mFrag.getDesignArrayList();
                                Design item = designArrayList.get(position);
                                item.setChecked(false);
                            }
                        } else {
                            // An empty list cannot hold a pump entry, so the design is added
                            // directly.
                            ContainPumpModel model = new ContainPumpModel();
                            model.setId(Integer.parseInt(mListItem.getTemplateId()));
                            model.setPump(1);
                            templateIdList.add(model);
                            ArrayList<Design> designArrayList = mFrag.getDesignArrayList();
                            Design item = designArrayList.get(position);
                            item.setChecked(true);
                        }
                    }
                } else {
                    // Only the first entry with a matching id is removed. Example: with (12,0) and
                    // (7,1), unchecking design 7 removes index 1 and clears its flag in the
                    // fragment's list; with no match the flag is left unchanged.
                    if (templateIdList.size() > 0) {
                        for (int j = 0; j < templateIdList.size(); j++) {
                            if (templateIdList.get(j).getId() == Integer.parseInt(mListItem.getTemplateId())) {
                                templateIdList.remove(j);

                                ArrayList<Design> designArrayList = mFrag.getDesignArrayList();
                                Design item = designArrayList.get(position);
                                item.setChecked(false);
                                break;
                            }
                        }


                    }
                }
                // After every change each selected entry's id and pump are written to the log at
                // error level.
                for (int i = 0; i < templateIdList.size(); i++) {
                    Log.e("templateId-" + i, "" + templateIdList.get(i).getId());
                    Log.e("templatePump-" + i, "" + templateIdList.get(i).getPump());
                }


            }

        });
    }
    /**
     * Returns the adapter's own list, so callers see later selections, and any edits they make
     * change what this adapter holds.
     */
    public ArrayList<ContainPumpModel> getContainPump() {
        return templateIdList;
    }
    private int isContainPump(int positin) {
        int pumpPositon = 0;

        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getContainsPump().equals("0")) {

            } else {

            }

        }
        return pumpPositon;
    }

    @Override
    public int getItemCount() {
        // One card per design in mList.
        return mList.size();
    }

    /**
     * Binds the card's views once; only the view and share buttons get this holder as click
     * listener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public Button ibView;
        public Button ibShare;
        public ImageButton ib3d;
        public ImageButton ibDocs;
        public TextView templateName;
        public TextView noOfShops;
        public ViewPager imageSlider;
        /**
         * selectDesign and checkBox are both looked up from R.id.selectDesign, so they are the
         * same view; the adapter code uses checkBox.
         */
        public CheckBox selectDesign;
        public AppCompatCheckBox checkBox;
        public ImageView ribbonIsPump;

        public ViewHolder(View itemView) {
            super(itemView);

            imageSlider = (ViewPager) itemView.findViewById(R.id.imageSlider);
            selectDesign = (CheckBox) itemView.findViewById(R.id.selectDesign);
            templateName = (TextView) itemView.findViewById(R.id.templateName);
            noOfShops = (TextView) itemView.findViewById(R.id.noOfShops);
            ibView = (Button) itemView.findViewById(R.id.ib_pad_view);
            ib3d = (ImageButton) itemView.findViewById(R.id.ib_pad_three_d_view);
            ibDocs = (ImageButton) itemView.findViewById(R.id.ib_pad_related_documents);
            ibShare = (Button) itemView.findViewById(R.id.ib_pad_share);
            checkBox = (AppCompatCheckBox) itemView.findViewById(R.id.selectDesign);
            ribbonIsPump = (ImageView) itemView.findViewById(R.id.isPumpRibbon);
            ibView.setOnClickListener(this);
            ibShare.setOnClickListener(this);
            // Marking the holder non-recyclable keeps it from being handed to another position, so
            // its checkbox listener stays tied to the position it was bound with.
            setIsRecyclable(false);
        }


        @Override
        public void onClick(View v) {
            int id = v.getId();
            // Builds the details fragment's arguments from the design at the clicked card's layout
            // position.
            if (id == R.id.ib_pad_view) {
                    PadNewDesignDetailsFragmentNew detailsFragment = new PadNewDesignDetailsFragmentNew();
                    Bundle bundle = new Bundle();
                    bundle.putInt("position", getLayoutPosition());
                    bundle.putString("id", mList.get(getLayoutPosition()).getTemplateId());
                    bundle.putString("url", mList.get(getLayoutPosition()).getDesignThumbnailUrl());
                    // The design is passed three ways: as Gson JSON under "url_images", as a
                    // Serializable under "object", and in part through separate string keys.
                    bundle.putString("url_images", new Gson().toJson(mList.get(getLayoutPosition())));
                    bundle.putString("areaFrom", mList.get(getLayoutPosition()).getTemplateAreaFrom());
                    bundle.putString("areaTo", mList.get(getLayoutPosition()).getTemplateAreaTo());
                    bundle.putSerializable("object", (Serializable) mList.get(getLayoutPosition()));
                    bundle.putBoolean("is_searched", mFrag.isSearched);
                    bundle.putString("designListRequestModel", mFrag.designListRequestModelString);
                    // plot_area is the fragment's area text when that field exists and
                    // CommonObjects.testEmpty reports it as non-empty; otherwise it is an empty
                    // string.
                    if (mFrag.getEt_pad_area_size() != null && !CommonObjects.testEmpty(mFrag.getEt_pad_area_size().getText().toString())) {
                        bundle.putString("plot_area", mFrag.getEt_pad_area_size().getText().toString() + "");
                    } else {
                        bundle.putString("plot_area", "");
                    }
                    // The hosting activity is reached by casting the adapter's context, so the
                    // adapter must be created with a PADesignsActivity context.
                    detailsFragment.setArguments(bundle);
                    ((PADesignsActivity) context).switchScreen(detailsFragment, R.id.container_main_pad);
            } else if (id == R.id.ib_pad_share) {

                    // Builds a send intent whose subject and text use the localized template name.
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("image/jpeg");
                    if (SharkaController.getLang().equals("en")) {
                        shareIntent.putExtra(Intent.EXTRA_SUBJECT, mList.get(getLayoutPosition()).getTemplateEn());
                        shareIntent.putExtra(Intent.EXTRA_TEXT, mList.get(getLayoutPosition()).getTemplateEn() +
                                "\n\nAndroid URL: https://play.google.com/store/apps/details?id=com.dalnovo.Sharka&hl=en" +
                                "\n\niOS URL: https://itunes.apple.com/ae/app/sdtps/idAPP_STORE_ID?mt=8");
                    } else {
                        shareIntent.putExtra(Intent.EXTRA_SUBJECT, mList.get(getLayoutPosition()).getTemplateAr());
                        shareIntent.putExtra(Intent.EXTRA_TEXT, mList.get(getLayoutPosition()).getTemplateAr() +
                                "\n\nAndroid URL: https://play.google.com/store/apps/details?id=com.dalnovo.Sharka&hl=en" +
                                "\n\niOS URL: https://itunes.apple.com/ae/app/sdtps/idAPP_STORE_ID?mt=8");
                    }
                    // the current slider image is Base64 encoded; write it as a JPEG to attach to the share intent
                    String encodedImage = getImageFromViewPager(imageSlider, mList.get(getLayoutPosition()));
                    // If the decoded bytes are not a valid image, decodeByteArray returns null,
                    // and the compress call below then throws.
                    byte[] decodedString = Base64.decode(encodedImage.getBytes(), Base64.DEFAULT);
                    Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    // Quality 25 on the 0 to 100 JPEG scale keeps the attached file small at the
                    // cost of image detail.
                    decodedByte.compress(Bitmap.CompressFormat.JPEG, 25, bytes);
                    // The file name is fixed and sits in the external storage root, so each share
                    // overwrites the previous image.
                    File f = new File(Environment.getExternalStorageDirectory() + File.separator + "temporary_file.jpg");
                    try {
                        // createNewFile returns false when the file already exists, and the stream
                        // below then overwrites its contents.
                        f.createNewFile();
                        FileOutputStream fo = new FileOutputStream(f);
                        fo.write(bytes.toByteArray());
                        fo.close();
                        // This fixed file URI names the file written above only where the external
                        // storage directory is /sdcard. A file that could not be written is left
                        // out, and the text is still shared.
                        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file:///sdcard/temporary_file.jpg"));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // The share activity is started whether or not the image was attached.
                    context.startActivity(shareIntent);
            }
        }

    }

    /**
     * One selected design: id is the parsed template id, and pump is 1 for a design with a pump
     * and 0 otherwise.
     */
    public class ContainPumpModel {
        int id;
        int pump;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getPump() {
            return pump;
        }

        public void setPump(int pump) {
            this.pump = pump;
        }
    }

    // convenience method for getting data at click position
    public Design getItem(int id) {
        // Indexes mList directly, so a position outside the list throws IndexOutOfBoundsException.
        return mList.get(id);
    }

    private String getImageFromViewPager(ViewPager vp, Design designModel) {

        // The pager's current page indexes the design's image list, which onBindViewHolder set to
        // a single entry.
        int pos = vp.getCurrentItem();
        return designModel.getDesignImages().get(pos);
    }
}
