/*
 * Groups a list of ServiceCatalogAboutUs entries with an integer status, a message and an integer
 * error code, with plain accessors and no checks between them.
 */
package com.dalnovo.Sharka.models;

import java.io.Serializable;
import java.util.ArrayList;

public class ServiceCatalogAboutUsBean implements Serializable {

    int Status;
    String Message;
    int ErrorCode;

    /**
     * Starts empty, so the getter returns a usable list until setServiceCatalogAboutUs stores
     * another reference, which may be null.
     */
    ArrayList<ServiceCatalogAboutUs> ServiceCatalogAboutUs = new ArrayList<>();

    public ArrayList<com.dalnovo.Sharka.models.ServiceCatalogAboutUs> getServiceCatalogAboutUs() {
        return ServiceCatalogAboutUs;
    }

    public void setServiceCatalogAboutUs(ArrayList<com.dalnovo.Sharka.models.ServiceCatalogAboutUs> serviceCatalogAboutUs) {
        ServiceCatalogAboutUs = serviceCatalogAboutUs;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public int getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(int errorCode) {
        ErrorCode = errorCode;
    }
}
