/*
 * Read-only list of plot numbers, null until filled.
 */
package com.selbetor.networklayer.models.landguide;

import java.util.ArrayList;

/**
 * The plot numbers of an area.
 */
public class GetPlotsNumberResponseModel {
    private ArrayList<Gov_Number> Gov_Number;

    public ArrayList<Gov_Number> getGov_Number() {
        return Gov_Number;
    }

    /**
     * Gov_Number defines no toString, so each element prints as its class name and hash code.
     */
    @Override
    public String toString() {
        return "ClassPojo [Gov_Number = " + Gov_Number + "]";
    }
}
