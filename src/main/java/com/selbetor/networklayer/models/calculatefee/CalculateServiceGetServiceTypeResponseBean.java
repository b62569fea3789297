package com.selbetor.networklayer.models.calculatefee;

/**
 * Answer of GetServiceType; the array is null when the server sends none.
 */
public class CalculateServiceGetServiceTypeResponseBean {
    private ServiceType[] ServiceType;

    public ServiceType[] getServiceType() {
        return ServiceType;
    }
}
