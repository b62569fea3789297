/*
 * Plain data holder for one transaction record, storing ten text values that are set and read only
 * through matching getter and setter pairs, with no validation or conversion.
 */
package com.dalnovo.Sharka.Dev;

public class TransactionModel {
    /**
     * Every field, including PlotArea and Submission_Date, is kept as a String exactly as the
     * caller supplied it, so any parsing of areas or dates is left to the code that reads them;
     * each field is null until its setter is called. The _AR and _EN fields form pairs (status,
     * type and area description), and the two values of a pair are set independently.
     */
    private String Transaction_Status_EN,Transaction_Number,ownername,Transaction_Status_AR,Transaction_Type_AR,Transaction_Type_EN,
            PlotArea,Area_Desc_AR,Area_Desc_EN,Submission_Date;

    public String getTransaction_Status_EN() {
        return Transaction_Status_EN;
    }

    public void setTransaction_Status_EN(String transaction_Status_EN) {
        Transaction_Status_EN = transaction_Status_EN;
    }

    public String getTransaction_Number() {
        return Transaction_Number;
    }

    public void setTransaction_Number(String transaction_Number) {
        Transaction_Number = transaction_Number;
    }

    public String getOwnername() {
        return ownername;
    }

    public void setOwnername(String ownername) {
        this.ownername = ownername;
    }

    public String getTransaction_Status_AR() {
        return Transaction_Status_AR;
    }

    public void setTransaction_Status_AR(String transaction_Status_AR) {
        Transaction_Status_AR = transaction_Status_AR;
    }

    public String getTransaction_Type_AR() {
        return Transaction_Type_AR;
    }

    public void setTransaction_Type_AR(String transaction_Type_AR) {
        Transaction_Type_AR = transaction_Type_AR;
    }

    public String getTransaction_Type_EN() {
        return Transaction_Type_EN;
    }

    public void setTransaction_Type_EN(String transaction_Type_EN) {
        Transaction_Type_EN = transaction_Type_EN;
    }

    public String getPlotArea() {
        return PlotArea;
    }

    public void setPlotArea(String plotArea) {
        PlotArea = plotArea;
    }

    public String getArea_Desc_AR() {
        return Area_Desc_AR;
    }

    public void setArea_Desc_AR(String area_Desc_AR) {
        Area_Desc_AR = area_Desc_AR;
    }

    public String getArea_Desc_EN() {
        return Area_Desc_EN;
    }

    public void setArea_Desc_EN(String area_Desc_EN) {
        Area_Desc_EN = area_Desc_EN;
    }

    public String getSubmission_Date() {
        return Submission_Date;
    }

    public void setSubmission_Date(String submission_Date) {
        Submission_Date = submission_Date;
    }
}
