package com.selbetor.networklayer.models.sections;

/**
 * One CMS section; have_leaf tells whether it holds further sections.
 */
public class SectionsList {
    private long id;
    private String name;
    private boolean have_leaf;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean getHave_leaf() {
        return have_leaf;
    }
}
