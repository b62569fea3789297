/*
 * Holds three text values, Name_En, Name_Ar and URL, behind plain getters and setters; nothing is
 * checked, and each stays null until it is set.
 */
package com.dalnovo.Sharka.Dev.land_demarcation.model;

public class AttachmentLD {

    String Name_En;
    String Name_Ar;
    String URL;

    public String getName_En() {
        return Name_En;
    }

    public void setName_En(String name_En) {
        Name_En = name_En;
    }

    public String getName_Ar() {
        return Name_Ar;
    }

    public void setName_Ar(String name_Ar) {
        Name_Ar = name_Ar;
    }

    public String getURL() {
        return URL;
    }

    public void setURL(String URL) {
        this.URL = URL;
    }
}
