/*
 * Describes one design template: ids, English and Arabic names, descriptions and category labels,
 * an area range, flags kept as strings, a list of image strings, a shop count and a selection
 * flag. Being Serializable, an instance can be written whole through Java serialization; every
 * field is a String, int, boolean or ArrayList of String. getThumbnailBitmap turns the thumbnail
 * string into an image on demand and caches nothing, so each call decodes again.
 */
package com.selbetor.networklayer.models.pre_approved_designs.new_designs.template_list;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.Serializable;
import java.util.ArrayList;

public class Design implements Serializable {
    private String templateId;

    private String designCategoryId;

    private String templateDescEn;

    /**
     * templateAreaFrom and templateAreaTo are kept as text, so any numeric comparison needs
     * parsing first; the class itself never parses them.
     */
    private String templateAreaFrom;

    private String templateAreaTo;

    private String templateEn;

    private String designCategoryAr;

    private String templateAr;

    /**
     * Kept as a string, not a boolean, so callers compare its text; the class puts no limits on
     * the value.
     */
    private String isDesignBuyEnable;

    private String designCategoryEn;

    private String templateDescAr;

    private String designThumbnailUrl;

    private String containsPump;

    /**
     * Starts as an empty list, so getDesignImages returns a non-null list unless setDesignImages
     * is passed null.
     */
    private ArrayList<String> designImages = new ArrayList<>();

    /**
     * An int that reads 0 until set.
     */
    private int noOfShops;

    /**
     * Defaults to false and is touched only by isChecked and setChecked; neither toString nor the
     * image code reads it.
     */
    private boolean isChecked = false;

    public int getNoOfShops() {
        return noOfShops;
    }

    public void setNoOfShops(int noOfShops) {
        this.noOfShops = noOfShops;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getContainsPump() {
        return containsPump;
    }

    public void setContainsPump(String containsPump) {
        this.containsPump = containsPump;
    }


    public ArrayList<String> getDesignImages() {
        // Returns the stored list itself, so adding to it changes this Design.
        return designImages;
    }

    public void setDesignImages(ArrayList<String> designImages) {
        this.designImages = designImages;
    }

    public String getTemplateId ()
    {
        return templateId;
    }

    public void setTemplateId (String templateId)
    {
        this.templateId = templateId;
    }

    public String getDesignCategoryId ()
    {
        return designCategoryId;
    }

    public void setDesignCategoryId (String designCategoryId)
    {
        this.designCategoryId = designCategoryId;
    }

    public String getTemplateDescEn ()
    {
        return templateDescEn;
    }

    public void setTemplateDescEn (String templateDescEn)
    {
        this.templateDescEn = templateDescEn;
    }

    public String getTemplateAreaFrom ()
    {
        return templateAreaFrom;
    }

    public void setTemplateAreaFrom (String templateAreaFrom)
    {
        this.templateAreaFrom = templateAreaFrom;
    }

    public String getTemplateAreaTo ()
    {
        return templateAreaTo;
    }

    public void setTemplateAreaTo (String templateAreaTo)
    {
        this.templateAreaTo = templateAreaTo;
    }

    public String getTemplateEn ()
    {
        return templateEn;
    }

    public void setTemplateEn (String templateEn)
    {
        this.templateEn = templateEn;
    }

    public String getDesignCategoryAr ()
    {
        return designCategoryAr;
    }

    public void setDesignCategoryAr (String designCategoryAr)
    {
        this.designCategoryAr = designCategoryAr;
    }

    public String getTemplateAr ()
    {
        return templateAr;
    }

    public void setTemplateAr (String templateAr)
    {
        this.templateAr = templateAr;
    }

    public String getIsDesignBuyEnable ()
    {
        return isDesignBuyEnable;
    }

    public void setIsDesignBuyEnable (String isDesignBuyEnable)
    {
        this.isDesignBuyEnable = isDesignBuyEnable;
    }

    public String getDesignCategoryEn ()
    {
        return designCategoryEn;
    }

    public void setDesignCategoryEn (String designCategoryEn)
    {
        this.designCategoryEn = designCategoryEn;
    }

    public String getTemplateDescAr ()
    {
        return templateDescAr;
    }

    public void setTemplateDescAr (String templateDescAr)
    {
        this.templateDescAr = templateDescAr;
    }

    public String getDesignThumbnailUrl ()
    {
        return designThumbnailUrl;
    }

    public void setDesignThumbnailUrl (String designThumbnailUrl)
    {
        this.designThumbnailUrl = designThumbnailUrl;
    }

    @Override
    public String toString()
    {
        // Lists twelve string fields; containsPump, designImages, noOfShops and isChecked do not
        // appear in the text.
        return "ClassPojo [templateId = "+templateId+", designCategoryId = "+designCategoryId+", templateDescEn = "+templateDescEn+", templateAreaFrom = "+templateAreaFrom+", templateAreaTo = "+templateAreaTo+", templateEn = "+templateEn+", designCategoryAr = "+designCategoryAr+", templateAr = "+templateAr+", isDesignBuyEnable = "+isDesignBuyEnable+", designCategoryEn = "+designCategoryEn+", templateDescAr = "+templateDescAr+", designThumbnailUrl = "+designThumbnailUrl+"]";
    }

    /**
     * Decodes designThumbnailUrl as Base64 text and builds a Bitmap from the bytes; if the field
     * is null, the getBytes call throws NullPointerException.
     */
    public Bitmap getThumbnailBitmap()
    {
        // Base64.DEFAULT uses the standard alphabet; incorrect padding makes decode throw
        // IllegalArgumentException.
        byte[] bytes = Base64.decode(getDesignThumbnailUrl().getBytes(), Base64.DEFAULT);
        // decodeByteArray returns null when the bytes are not a supported image format, so callers
        // must handle a null Bitmap.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
