/*
 * Describes one attachment type: an ID, English and Arabic names, and whether it is mandatory.
 */
package com.dalnovo.Sharka.Dev.land_demarcation_customer.model;

public class AttachmentTypeObj {

    String ID, Name_En, Name_Ar;
    /**
     * Defaults to false, so an entry counts as optional until setMandatory(true) is called; its
     * accessors drop the Is prefix.
     */
    boolean IsMandatory;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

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

    public boolean isMandatory() {
        return IsMandatory;
    }

    public void setMandatory(boolean mandatory) {
        IsMandatory = mandatory;
    }
}
