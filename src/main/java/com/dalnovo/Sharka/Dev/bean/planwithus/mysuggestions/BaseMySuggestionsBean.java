package com.dalnovo.Sharka.Dev.bean.planwithus.mysuggestions;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One page of the user's own suggestions, read from the "Suggestions" array of the JSON reply.
 */
public class BaseMySuggestionsBean {
    private ArrayList<Suggestions> suggestions = new ArrayList<>();

    public BaseMySuggestionsBean() {
    }

    /**
     * An absent array leaves the list empty.
     */
    public BaseMySuggestionsBean(JSONObject json) {
        JSONArray array = json.optJSONArray("Suggestions");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                if (item != null) {
                    suggestions.add(new Suggestions(item));
                }
            }
        }
    }

    public ArrayList<Suggestions> getSuggestions() {
        return suggestions;
    }

    public void setSuggestions(ArrayList<Suggestions> suggestions) {
        this.suggestions = suggestions;
    }
}
