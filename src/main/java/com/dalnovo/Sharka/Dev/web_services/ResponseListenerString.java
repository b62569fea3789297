/*
 * Callback interface that receives a web response's integer flag and string body.
 */
package com.dalnovo.Sharka.Dev.web_services;

public interface ResponseListenerString {

    void onResponse(int strResFlag , String strResBody);
}
