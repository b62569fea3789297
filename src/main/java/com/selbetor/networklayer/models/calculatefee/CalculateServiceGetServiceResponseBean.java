package com.selbetor.networklayer.models.calculatefee;

/**
 * Answer of GetService; the array is null when the server sends none.
 */
public class CalculateServiceGetServiceResponseBean {
    private Service[] Service;

    public Service[] getService() {
        return Service;
    }
}
