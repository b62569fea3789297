package com.selbetor.networklayer.models.physical_planning_statement;

/**
 * Holds the fee calculation result. serviceFee and Amount are separate String fields, and this
 * class neither compares them nor turns either into a number.
 */
public class CalculateServiceFeeResponseModel {
    /**
     * Status, Amount, Message and ErrorCode begin with a capital letter. Their setters assign
     * without "this.", which works only while the parameter names stay lowercase.
     */
    private String Status;
    private String serviceFee;
    private String Amount;
    private String Message;
    private String ErrorCode;

    /**
     * getStatus() returns @value Status
     *
     * @return String
     */
    public String getStatus() {
        return Status;
    }

    /**
     * setStatus() sets @value Status
     *
     * @param status - Field Status
     */
    public void setStatus(String status) {
        Status = status;
    }

    /**
     * getServiceFee() returns @value serviceFee
     *
     * @return String
     */
    public String getServiceFee() {
        return serviceFee;
    }

    /**
     * setServiceFee() sets @value serviceFee
     *
     * @param serviceFee - Field serviceFee
     */
    public void setServiceFee(String serviceFee) {
        this.serviceFee = serviceFee;
    }

    /**
     * getAmount() returns @value Amount
     *
     * @return String
     */
    public String getAmount() {
        return Amount;
    }

    /**
     * setAmount() sets @value Amount
     *
     * @param amount - Field Amount
     */
    public void setAmount(String amount) {
        Amount = amount;
    }

    /**
     * getMessage() returns @value Message
     *
     * @return String
     */
    public String getMessage() {
        return Message;
    }

    /**
     * setMessage() sets @value Message
     *
     * @param message - Field Message
     */
    public void setMessage(String message) {
        Message = message;
    }

    /**
     * getErrorCode() returns @value ErrorCode
     *
     * @return String
     */
    public String getErrorCode() {
        return ErrorCode;
    }

    /**
     * setErrorCode() sets @value ErrorCode
     *
     * @param errorCode - Field ErrorCode
     */
    public void setErrorCode(String errorCode) {
        ErrorCode = errorCode;
    }

    public String toString() {
        return "ClassPojo [Status = " + Status + ", serviceFee = " + serviceFee + ", Amount = " + Amount + ", Message = " + Message + ", ErrorCode = " + ErrorCode + "]";
    }
}
