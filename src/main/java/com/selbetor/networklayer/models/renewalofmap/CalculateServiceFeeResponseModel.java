package com.selbetor.networklayer.models.renewalofmap;

/**
 * One fee item of a map renewal: its type, amount, Tasheel codes and names; Status "1"
 * marks an item that could not be priced.
 */
public class CalculateServiceFeeResponseModel {
    private String Type;
    private String Status;
    private String Amount;
    private String TasheelServiceCode;
    private String TasheelSubserviceCode;
    private String WithNameEn;
    private String WithNameAr;
    private String WithYear;

    public String getType() {
        return Type;
    }

    public String getStatus() {
        return Status;
    }

    public String getAmount() {
        return Amount;
    }

    public String getTasheelServiceCode() {
        return TasheelServiceCode;
    }

    public String getTasheelSubserviceCode() {
        return TasheelSubserviceCode;
    }

    public String getWithNameEn() {
        return WithNameEn;
    }

    public String getWithNameAr() {
        return WithNameAr;
    }

    public String getWithYear() {
        return WithYear;
    }
}
