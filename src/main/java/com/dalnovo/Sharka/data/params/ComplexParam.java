package com.dalnovo.Sharka.data.params;

import org.ksoap2.serialization.SoapObject;

/**
 * A SOAP argument whose value is an element with arguments of its own.
 */
public class ComplexParam implements Parameter {

    private final String name;
    private final SoapObject value;

    public ComplexParam(String name, SoapObject value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public SoapObject addParam(SoapObject soapObject) {
        return soapObject.addProperty(name, value);
    }
}
