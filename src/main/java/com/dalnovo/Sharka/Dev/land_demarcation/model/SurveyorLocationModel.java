package com.dalnovo.Sharka.Dev.land_demarcation.model;

import com.dalnovo.Sharka.models.UserModel;

import java.util.ArrayList;

/**
 * A surveyor's Firebase node for one day: the user and every location entry of that day, stored
 * under the keys user and data.
 */
public class SurveyorLocationModel {
    private UserModel user;
    private ArrayList<SurveyLocationItem> data;

    public UserModel getUser() {
        return user;
    }

    public void setUser(UserModel user) {
        this.user = user;
    }

    public ArrayList<SurveyLocationItem> getData() {
        return data;
    }

    public void setData(ArrayList<SurveyLocationItem> data) {
        this.data = data;
    }
}
