/*
 * Request body carrying a single language value, stored and returned unchanged.
 */
package com.selbetor.networklayer.models.pre_approved_designs.new_designs.template_item_list;

public class GetTemplateItemListRequestModel {
    private String currentLanguage;

    public String getCurrentLanguage ()
    {
        return currentLanguage;
    }

    public void setCurrentLanguage (String currentLanguage)
    {
        this.currentLanguage = currentLanguage;
    }

    @Override
    public String toString()
    {
        // The label spells the field CurrentLanguage with a capital C, while the field itself
        // starts lower case.
        return "ClassPojo [CurrentLanguage = "+currentLanguage+"]";
    }
}
