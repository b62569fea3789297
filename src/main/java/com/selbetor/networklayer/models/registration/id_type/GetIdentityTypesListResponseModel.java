package com.selbetor.networklayer.models.registration.id_type;

import java.util.ArrayList;

/**
 * Answer of the IdentityTypes list; the list is null when the server sends none.
 */
public class GetIdentityTypesListResponseModel {
    private ArrayList<IdentityTypes> list;

    public ArrayList<IdentityTypes> getList() {
        return list;
    }
}
