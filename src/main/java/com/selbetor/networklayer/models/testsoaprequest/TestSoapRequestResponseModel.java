/*
 * Holds ReturnCountryList entries that Gson maps to the JSON key "return", which is a Java keyword
 * and cannot be a field name. The getter and setter named for transactions read and write the
 * countries field.
 */
package com.selbetor.networklayer.models.testsoaprequest;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TestSoapRequestResponseModel {
    @SerializedName("return")
    List<ReturnCountryList> countries;

    public List<ReturnCountryList> getTransactions() {
        return countries;
    }

    public void setTransactions(List<ReturnCountryList> transactions) {
        this.countries = transactions;
    }
}
