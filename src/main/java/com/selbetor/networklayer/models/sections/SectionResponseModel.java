/*
 * Wraps the list of sections returned for one parent; getSectionsList returns the held list
 * itself, not a copy.
 */
package com.selbetor.networklayer.models.sections;

import java.util.ArrayList;

/**
 * The sections under a parent.
 */
public class SectionResponseModel {
    private ArrayList<SectionsList> SectionsList;

    public ArrayList<SectionsList> getSectionsList() {
        return SectionsList;
    }
}
