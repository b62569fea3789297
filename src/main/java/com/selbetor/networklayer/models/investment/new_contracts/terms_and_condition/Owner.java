/*
 * Carries one owner's details as eight public String fields read and written directly, with a
 * toString that lists each field in quotes, so an unset field prints as ownerName='null'.
 */
package com.selbetor.networklayer.models.investment.new_contracts.terms_and_condition;

public class Owner {
    public String familyNo;
    public String maritalStatus;
    public String mobileNo;
    /**
     * Stored as text, so no count or range check happens here.
     */
    public String noOfChildrens;
    public String ownerId;
    public String ownerName;
    public String ownerType;
    public String townNo;

    @Override
    public String toString() {
        return "Owner{" +
                "familyNo='" + familyNo + '\'' +
                ", maritalStatus='" + maritalStatus + '\'' +
                ", mobileNo='" + mobileNo + '\'' +
                ", noOfChildrens='" + noOfChildrens + '\'' +
                ", ownerId='" + ownerId + '\'' +
                ", ownerName='" + ownerName + '\'' +
                ", ownerType='" + ownerType + '\'' +
                ", townNo='" + townNo + '\'' +
                '}';
    }
}
