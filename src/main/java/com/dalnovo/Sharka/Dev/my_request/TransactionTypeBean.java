package com.dalnovo.Sharka.Dev.my_request;

/**
 * One entry of the transaction type and status spinners: its id and its title in the app language.
 */
public class TransactionTypeBean {

    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
