package com.selbetor.networklayer.models.registration.id_type;

/**
 * One identity type of the registration lists; the name is what the spinner shows.
 */
public class IdentityTypes {
    private String identityTypeId;
    private String identityType;
    private String active;

    public String getIdentityTypeId() {
        return identityTypeId;
    }

    public void setIdentityTypeId(String identityTypeId) {
        this.identityTypeId = identityTypeId;
    }

    public String getIdentityType() {
        return identityType;
    }

    public void setIdentityType(String identityType) {
        this.identityType = identityType;
    }

    public void setActive(String active) {
        this.active = active;
    }
}
