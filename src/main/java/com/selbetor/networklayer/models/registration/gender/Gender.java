package com.selbetor.networklayer.models.registration.gender;

/**
 * One gender of the registration lists; the name is what the spinner shows.
 */
public class Gender {
    private String genderCode;
    private String genderDesc;

    public String getGenderCode() {
        return genderCode;
    }

    public void setGenderCode(String genderCode) {
        this.genderCode = genderCode;
    }

    public String getGenderDesc() {
        return genderDesc;
    }

    public void setGenderDesc(String genderDesc) {
        this.genderDesc = genderDesc;
    }
}
