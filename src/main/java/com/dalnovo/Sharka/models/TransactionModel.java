/*
 * Serializable transaction summary with bilingual area, status and type text plus owner, plot area
 * and submission date. Its instance method parseSoapStatusObject reads a ksoap2 SoapPrimitive
 * holding a status text and builds a fresh TransactionModel. It stores that model in the
 * receiver's own transactionModel field and returns it, leaving the receiver's own status fields
 * untouched.
 */
package com.dalnovo.Sharka.models;

import java.io.Serializable;
import java.util.Date;

import org.ksoap2.serialization.SoapPrimitive;

public class TransactionModel implements Serializable {


    private static final long serialVersionUID = 8218473067859780862L;
    private String plotArea;
    private java.util.Date submissionDate;
    private String ownerName;
    private String areaDescEN;
    private String areaDescAR;
    private String transactionNo;
    /**
     * Holds the model made by the latest parseSoapStatusObject call, is replaced on each call, and
     * is carried along when the receiver is serialized.
     */
    private TransactionModel transactionModel;
    private String transactionStatusEN;
    private String transactionStatusAR;
    private String transactionTypeAR;
    private String transactionTypeEN;

    public String getTransactionNo() {
        return transactionNo;
    }

    public void setTransactionNo(String transactionNo) {
        this.transactionNo = transactionNo;
    }

    public String getTransactionStatusEN() {
        return transactionStatusEN;
    }

    public void setTransactionStatusEN(String transactionStatusEN) {
        this.transactionStatusEN = transactionStatusEN;
    }

    public String getTransactionStatusAR() {
        return transactionStatusAR;
    }

    public void setTransactionStatusAR(String transactionStatusAR) {
        this.transactionStatusAR = transactionStatusAR;
    }

    public String getTransactionTypeAR() {
        return transactionTypeAR;
    }

    public void setTransactionTypeAR(String transactionTypeAR) {
        this.transactionTypeAR = transactionTypeAR;
    }

    public String getTransactionTypeEN() {
        return transactionTypeEN;
    }

    public void setTransactionTypeEN(String transactionTypeEN) {
        this.transactionTypeEN = transactionTypeEN;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getPlotArea() {
        return plotArea;
    }

    public void setPlotArea(String plotArea) {
        this.plotArea = plotArea;
    }

    public String getAreaDescAR() {
        return areaDescAR;
    }

    public void setAreaDescAR(String areaDescAR) {
        this.areaDescAR = areaDescAR;
    }

    public String getAreaDescEN() {
        return areaDescEN;
    }

    public void setAreaDescEN(String areaDescEN) {
        this.areaDescEN = areaDescEN;
    }


    public java.util.Date getSubmissionDate() {
        return submissionDate;
    }

    public void setSubmissionDate(java.util.Date submissionDate) {
        this.submissionDate = submissionDate;
    }


    /**
     * A null value from getValue makes toString throw NullPointerException.
     */
    public TransactionModel parseSoapStatusObject(SoapPrimitive soapPrimitive) {
        transactionModel = new TransactionModel();
        String[] statusList;
        String status = soapPrimitive.getValue().toString();
        // Case-sensitive substring test: any text containing Invalid yields a model whose status
        // fields stay null.
        if (!status.contains("Invalid")) {
            // The status comes as "<english>###<arabic>"
            statusList = status.split("###");

            // split drops trailing empty strings, so "Done###" gives one part and sets nothing,
            // while "Done###X" gives two parts, setting EN to Done and AR to X; any parts beyond
            // the second are ignored.
            if (statusList != null && statusList.length > 1) {
                transactionModel.setTransactionStatusEN(statusList[0]
                );
                transactionModel.setTransactionStatusAR(statusList[1]
                );
            }
        }
        // Returns the new model even when no status was set, so the result is never null.
        return transactionModel;
    }

}
