/*
 * Holds the single language value sent when asking for template categories. toString labels it
 * CurrentLanguage, capitalised unlike the field, so log output and code spell it differently.
 */
package com.selbetor.networklayer.models.pre_approved_designs.new_designs.template_category_list;

public class GetTemplateCategoryListRequestModel {
    private String currentLanguage;

    @Override
    public String toString() {
        return "ClassPojo [CurrentLanguage = " + currentLanguage + "]";
    }

    public String getCurrentLanguage() {
        return currentLanguage;
    }

    public void setCurrentLanguage(String currentLanguage) {
        this.currentLanguage = currentLanguage;
    }
}
