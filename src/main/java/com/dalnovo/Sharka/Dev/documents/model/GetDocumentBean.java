/*
 * Holds a list of GetDocumentModel records under docs, starting empty; unlike GetDocumentsResponse
 * it has no Status, Message or ErrorCode.
 */
package com.dalnovo.Sharka.Dev.documents.model;

import java.util.ArrayList;

public class GetDocumentBean {
    ArrayList<GetDocumentModel> docs = new ArrayList<>();

    public ArrayList<GetDocumentModel> getDocs() {
        return docs;
    }

    public void setDocs(ArrayList<GetDocumentModel> docs) {
        this.docs = docs;
    }
}
