/*
 * Request body with one language string, stored and returned unchanged; toString reports it under
 * the label CurrentLanguage inside a ClassPojo wrapper.
 */
package com.selbetor.networklayer.models.property_numbering;

public class ButtonsEnabledPropertyNumberingRequsetModel {

    private String CurrentLanguage;

    public String getCurrentLanguage ()
    {
        return CurrentLanguage;
    }

    public void setCurrentLanguage (String CurrentLanguage)
    {
        this.CurrentLanguage = CurrentLanguage;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [CurrentLanguage = "+CurrentLanguage+"]";
    }
}
