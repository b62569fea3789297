/*
 * Carries one file name read from the "FileName" key of a JSON object, or an empty string when
 * that key is absent.
 */
package com.dalnovo.Sharka.Dev.bean.planwithus.postfile;

import org.json.JSONObject;

public class BasePostFileBean {
    private String fileName;

    public BasePostFileBean() {}

    public BasePostFileBean(JSONObject json) {
        setFileName(json.optString("FileName"));
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
