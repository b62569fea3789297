/*
 * Holds the detail of one request: a detail text, a 3D design link and three attachment fields
 * (the planning statement, a copy of the plan and others), all strings. Gson reads it from JSON
 * with field names as keys, except for the 3D link.
 */
package com.selbetor.networklayer.models.pre_approved_designs;

import com.google.gson.annotations.SerializedName;

public class RequestDetailList {
    private String AttachmentPysicalPlanningStatement;

    private String Detail;

    /**
     * A field name cannot start with a digit, so this annotation binds the JSON key "3dDesignURL"
     * to designURL. The key string must stay exact for Gson to fill the field.
     */
    @SerializedName("3dDesignURL")
    private String designURL;

    private String AttachmentCopyofPlan;

    private String AttachmentOthers;

    public String getAttachmentPysicalPlanningStatement ()
    {
        return AttachmentPysicalPlanningStatement;
    }

    public void setAttachmentPysicalPlanningStatement (String AttachmentPysicalPlanningStatement)
    {
        this.AttachmentPysicalPlanningStatement = AttachmentPysicalPlanningStatement;
    }

    public String getDetail ()
    {
        return Detail;
    }

    public void setDetail (String Detail)
    {
        this.Detail = Detail;
    }

    public String getAttachmentCopyofPlan ()
    {
        return AttachmentCopyofPlan;
    }

    public void setAttachmentCopyofPlan (String AttachmentCopyofPlan)
    {
        this.AttachmentCopyofPlan = AttachmentCopyofPlan;
    }

    public String getAttachmentOthers ()
    {
        return AttachmentOthers;
    }

    public void setAttachmentOthers (String AttachmentOthers)
    {
        this.AttachmentOthers = AttachmentOthers;
    }

    /**
     * The accessor pair reads and writes designURL directly, with no conversion or null check.
     */
    public String get3dDesignURL() {
        return designURL;
    }

    public void set3dDesignURL(String designURL) {
        this.designURL = designURL;
    }

    @Override
    public String toString() {
        // The string places 3dDesignURL last, even though the field is declared third. A field
        // that was never set prints as "null".
        return "ClassPojo [AttachmentPysicalPlanningStatement = " + AttachmentPysicalPlanningStatement + ", Detail = " + Detail + ", AttachmentCopyofPlan = " + AttachmentCopyofPlan + ", AttachmentOthers = " + AttachmentOthers + ", 3dDesignURL = " + designURL + "]";
    }
}
