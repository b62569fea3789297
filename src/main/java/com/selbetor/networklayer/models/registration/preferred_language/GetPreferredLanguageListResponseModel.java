package com.selbetor.networklayer.models.registration.preferred_language;

import java.util.ArrayList;

/**
 * Answer of the Language list; the list is null when the server sends none.
 */
public class GetPreferredLanguageListResponseModel {
    private ArrayList<Language> list;

    public ArrayList<Language> getList() {
        return list;
    }
}
