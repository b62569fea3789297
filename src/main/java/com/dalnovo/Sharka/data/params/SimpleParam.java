/*
 * Pairs a name with a text value, both fixed at construction, and writes them into a SoapObject as
 * one property.
 */
package com.dalnovo.Sharka.data.params;

import org.ksoap2.serialization.SoapObject;

/**
 * A SOAP argument with a text value.
 */
public class SimpleParam implements Parameter {

    private final String name;
    private final String value;

    public SimpleParam(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public SoapObject addParam(SoapObject soapObject) {
        return soapObject.addProperty(name, value);
    }
}
