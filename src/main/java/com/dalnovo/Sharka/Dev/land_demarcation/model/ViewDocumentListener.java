/*
 * Callback that receives the URL of a document to view.
 */
package com.dalnovo.Sharka.Dev.land_demarcation.model;

public interface ViewDocumentListener {
    public void onDocumentView(String url);
}
