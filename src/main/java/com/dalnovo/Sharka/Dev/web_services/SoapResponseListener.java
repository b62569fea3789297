/*
 * Declares onResponse, which passes a SoapObject result with an int request code.
 */
package com.dalnovo.Sharka.Dev.web_services;

import org.ksoap2.serialization.SoapObject;

public interface SoapResponseListener {
    public void onResponse(int requestCode, SoapObject result);
}
