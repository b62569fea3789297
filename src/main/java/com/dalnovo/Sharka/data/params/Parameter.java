package com.dalnovo.Sharka.data.params;

import org.ksoap2.serialization.SoapObject;

/**
 * One named argument of a SOAP call.
 */
public interface Parameter {

    /**
     * Adds this argument to the given element and returns that element.
     */
    SoapObject addParam(SoapObject soapObject);
}
