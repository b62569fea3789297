/*
 * Holds one installment as five string fields (id, name, period, due date, status) behind plain
 * getters and setters. Values are stored exactly as given, with no parsing of the period or due
 * date and no check on status, and each field stays null until its setter is called.
 */
package com.dalnovo.Sharka.Dev.investment;

public class Installments {

    private String installmentId;

    private String installmentName;

    private String installmentPeriod;

    /**
     * No date format is enforced; the caller decides how to parse or display this text.
     */
    private String installmentDueDate;

    private String installmentStatus;

    public String getInstallmentId() {
        return installmentId;
    }

    public void setInstallmentId(String installmentId) {
        this.installmentId = installmentId;
    }

    public String getInstallmentName() {
        return installmentName;
    }

    public void setInstallmentName(String installmentName) {
        this.installmentName = installmentName;
    }

    public String getInstallmentPeriod() {
        return installmentPeriod;
    }

    public void setInstallmentPeriod(String installmentPeriod) {
        this.installmentPeriod = installmentPeriod;
    }

    public String getInstallmentDueDate() {
        return installmentDueDate;
    }

    public void setInstallmentDueDate(String installmentDueDate) {
        this.installmentDueDate = installmentDueDate;
    }

    public String getInstallmentStatus() {
        return installmentStatus;
    }

    public void setInstallmentStatus(String installmentStatus) {
        this.installmentStatus = installmentStatus;
    }
}
