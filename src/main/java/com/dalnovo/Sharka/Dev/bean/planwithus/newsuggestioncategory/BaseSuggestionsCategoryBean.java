package com.dalnovo.Sharka.Dev.bean.planwithus.newsuggestioncategory;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The suggestion categories, read from the "SuggestionCategory" array of the JSON reply.
 */
public class BaseSuggestionsCategoryBean {
    private ArrayList<SuggestionCategory> suggestionCategory = new ArrayList<>();

    /**
     * An absent array leaves the list empty.
     */
    public BaseSuggestionsCategoryBean(JSONObject json) {
        JSONArray array = json.optJSONArray("SuggestionCategory");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                if (item != null) {
                    suggestionCategory.add(new SuggestionCategory(item));
                }
            }
        }
    }

    public ArrayList<SuggestionCategory> getSuggestionCategory() {
        return suggestionCategory;
    }
}
