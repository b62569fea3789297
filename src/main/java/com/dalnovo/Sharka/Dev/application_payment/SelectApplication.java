package com.dalnovo.Sharka.Dev.application_payment;

/**
 * One application row of SelectApplicationAdaptor: transaction number, date, status and type as
 * shown.
 */
public class SelectApplication {

    private String transactionNo;
    private String date;
    private String status;
    private String type;

    public String getTransactionNo() {
        return transactionNo;
    }

    public String getDate() {
        return date;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }
}
