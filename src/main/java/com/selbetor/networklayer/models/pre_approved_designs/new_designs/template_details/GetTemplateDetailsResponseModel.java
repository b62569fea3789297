/*
 * Holds the full detail record of one template as returned for a details request. Status, message
 * and error code sit alongside names, descriptions and category labels kept in English and Arabic
 * pairs. The record also holds a 3D object file with its URL, a city-and-area block, a list of
 * item rows and a list of attachments. Every value is set one by one through setters and read back
 * through getters, with no validation and no defaults. Only toString combines the fields.
 */
package com.selbetor.networklayer.models.pre_approved_designs.new_designs.template_details;

import com.selbetor.networklayer.models.pre_approved_designs.new_designs.template_list.DesignCityList;

import java.util.ArrayList;

public class GetTemplateDetailsResponseModel
{
    /**
     * Typed with DesignCityList from the template_list package, so this details response shares
     * that class with the template list models.
     */
    private DesignCityList templateCitiesAreasDetails;

    private String designCategoryId;

    /**
     * The English and Arabic texts are separate fields, and nothing fills one from the other when
     * one is missing.
     */
    private String templateDescEn;

    /**
     * Message, Status and ErrorCode keep capitalised names, unlike the camel-case fields around
     * them, and their accessors follow the same spelling.
     */
    private String Message;

    private String designCategoryAr;

    /**
     * Item rows of type TemplateItemsList, which stay null until a list is set.
     */
    private ArrayList<TemplateItemsList> templateItemsList;

    private String designCategoryEn;

    /**
     * designObjectFile3dUrl and designObjectFile3d are independent fields, so setting one does not
     * fill in the other.
     */
    private String designObjectFile3dUrl;

    private String templateId;

    private String Status;

    private String designObjectFile3d;

    private String consultantId;

    private String templateEn;

    private ArrayList<Attachments> attachments;

    /**
     * Kept as text rather than a boolean, so callers must compare the string itself. A missing
     * value stays null rather than becoming false.
     */
    private String isDesignBuyEnable;

    private String templateAr;

    private String ErrorCode;

    private String templateDescAr;

    public DesignCityList getTemplateCitiesAreasDetails ()
    {
        return templateCitiesAreasDetails;
    }

    public void setTemplateCitiesAreasDetails (DesignCityList templateCitiesAreasDetails)
    {
        this.templateCitiesAreasDetails = templateCitiesAreasDetails;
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

    public String getMessage ()
    {
        return Message;
    }

    public void setMessage (String Message)
    {
        this.Message = Message;
    }

    public String getDesignCategoryAr ()
    {
        return designCategoryAr;
    }

    public void setDesignCategoryAr (String designCategoryAr)
    {
        this.designCategoryAr = designCategoryAr;
    }

    public ArrayList<TemplateItemsList> getTemplateItemsList ()
    {
        return templateItemsList;
    }

    /**
     * Stores the given list reference without copying it, so the caller and this object share one
     * list. setAttachments and setTemplateCitiesAreasDetails behave the same way.
     */
    public void setTemplateItemsList (ArrayList<TemplateItemsList> templateItemsList)
    {
        this.templateItemsList = templateItemsList;
    }

    public String getDesignCategoryEn ()
    {
        return designCategoryEn;
    }

    public void setDesignCategoryEn (String designCategoryEn)
    {
        this.designCategoryEn = designCategoryEn;
    }

    public String getDesignObjectFile3dUrl ()
    {
        return designObjectFile3dUrl;
    }

    public void setDesignObjectFile3dUrl (String designObjectFile3dUrl)
    {
        this.designObjectFile3dUrl = designObjectFile3dUrl;
    }

    public String getTemplateId ()
    {
        return templateId;
    }

    public void setTemplateId (String templateId)
    {
        this.templateId = templateId;
    }

    public String getStatus ()
    {
        return Status;
    }

    public void setStatus (String Status)
    {
        this.Status = Status;
    }

    public String getDesignObjectFile3d ()
    {
        return designObjectFile3d;
    }

    public void setDesignObjectFile3d (String designObjectFile3d)
    {
        this.designObjectFile3d = designObjectFile3d;
    }

    public String getConsultantId ()
    {
        return consultantId;
    }

    public void setConsultantId (String consultantId)
    {
        this.consultantId = consultantId;
    }

    public String getTemplateEn ()
    {
        return templateEn;
    }

    public void setTemplateEn (String templateEn)
    {
        this.templateEn = templateEn;
    }

    public ArrayList<Attachments> getAttachments ()
    {
        return attachments;
    }

    public void setAttachments (ArrayList<Attachments> attachments)
    {
        this.attachments = attachments;
    }

    public String getIsDesignBuyEnable ()
    {
        return isDesignBuyEnable;
    }

    public void setIsDesignBuyEnable (String isDesignBuyEnable)
    {
        this.isDesignBuyEnable = isDesignBuyEnable;
    }

    public String getTemplateAr ()
    {
        return templateAr;
    }

    public void setTemplateAr (String templateAr)
    {
        this.templateAr = templateAr;
    }

    public String getErrorCode ()
    {
        return ErrorCode;
    }

    public void setErrorCode (String ErrorCode)
    {
        this.ErrorCode = ErrorCode;
    }

    public String getTemplateDescAr ()
    {
        return templateDescAr;
    }

    public void setTemplateDescAr (String templateDescAr)
    {
        this.templateDescAr = templateDescAr;
    }

    /**
     * Wraps every String field in single quotes but prints the city block and both lists unquoted,
     * through their own toString. A null string appears as 'null', which reads the same as a value
     * holding the text null. For templateId 12 and an empty attachments list, the output contains
     * templateId='12' and attachments=[].
     */
    @Override
    public String toString() {
        return "GetTemplateDetailsResponseModel{" +
                "templateCitiesAreasDetails=" + templateCitiesAreasDetails +
                ", designCategoryId='" + designCategoryId + '\'' +
                ", templateDescEn='" + templateDescEn + '\'' +
                ", Message='" + Message + '\'' +
                ", designCategoryAr='" + designCategoryAr + '\'' +
                ", templateItemsList=" + templateItemsList +
                ", designCategoryEn='" + designCategoryEn + '\'' +
                ", designObjectFile3dUrl='" + designObjectFile3dUrl + '\'' +
                ", templateId='" + templateId + '\'' +
                ", Status='" + Status + '\'' +
                ", designObjectFile3d='" + designObjectFile3d + '\'' +
                ", consultantId='" + consultantId + '\'' +
                ", templateEn='" + templateEn + '\'' +
                ", attachments=" + attachments +
                ", isDesignBuyEnable='" + isDesignBuyEnable + '\'' +
                ", templateAr='" + templateAr + '\'' +
                ", ErrorCode='" + ErrorCode + '\'' +
                ", templateDescAr='" + templateDescAr + '\'' +
                '}';
    }
}
