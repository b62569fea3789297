package com.dalnovo.Sharka.Dev.issue_certificate_of_granted_land.model;

import java.util.ArrayList;

/**
 * Answer of the letter receivers list; the list is null when the server sends none.
 */
public class LetterReceiverModel {
    private ArrayList<GetReceiverResponseModel> list;

    public ArrayList<GetReceiverResponseModel> getList() {
        return list;
    }
}
