package com.dalnovo.Sharka.Dev.pre_approved_designs;

/**
 * One related document of a design: its type icon (a drawable id) and its title.
 */
public class PadRelatedDocsBean {
    private final int docImage;
    private final String docTitle;

    public PadRelatedDocsBean(int docImage, String docTitle) {
        this.docImage = docImage;
        this.docTitle = docTitle;
    }

    public int getDocImage() {
        return docImage;
    }

    public String getDocTitle() {
        return docTitle;
    }
}
