/*
 * Wraps the single value sent when asking for the height list, the current language, as text.
 */
package com.selbetor.networklayer.models.pre_approved_designs.new_designs.height_list;

public class GetHeightListRequestModel
{
    private String currentLanguage;

    /**
     * Labels the field CurrentLanguage with a capital C, which differs from the field's own name.
     */
    @Override
    public String toString()
    {
        return "ClassPojo [CurrentLanguage = "+currentLanguage+"]";
    }

    public String getCurrentLanguage() {
        return currentLanguage;
    }

    public void setCurrentLanguage(String currentLanguage) {
        this.currentLanguage = currentLanguage;
    }
}
