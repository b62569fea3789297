package com.selbetor.networklayer.models.registration.preferred_language;

/**
 * One preferred language of the registration lists; the name is what the spinner shows.
 */
public class Language {
    private String languageCode;
    private String languageDesc;

    public String getLanguageCode() {
        return languageCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public String getLanguageDesc() {
        return languageDesc;
    }

    public void setLanguageDesc(String languageDesc) {
        this.languageDesc = languageDesc;
    }
}
