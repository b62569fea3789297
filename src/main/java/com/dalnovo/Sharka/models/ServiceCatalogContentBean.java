/*
 * Wraps a list of ServiceCatalogContent items with status, message and error code fields; unlike
 * the about-us wrapper it does not implement Serializable, so writing it through
 * ObjectOutputStream throws NotSerializableException.
 */
package com.dalnovo.Sharka.models;

import java.util.ArrayList;

public class ServiceCatalogContentBean {

    int Status;
    String Message;
    int ErrorCode;

    /**
     * Created empty so reads work before any set; the setter swaps in the given list reference.
     */
    ArrayList<ServiceCatalogContent> ServiceCatalogContent = new ArrayList<>();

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

    public ArrayList<com.dalnovo.Sharka.models.ServiceCatalogContent> getServiceCatalogContent() {
        return ServiceCatalogContent;
    }

    public void setServiceCatalogContent(ArrayList<com.dalnovo.Sharka.models.ServiceCatalogContent> serviceCatalogContent) {
        ServiceCatalogContent = serviceCatalogContent;
    }
}
