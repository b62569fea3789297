/*
 * Holds one survey answer choice as an id string and a title, and can also hand the id back as an
 * Integer.
 */
package com.selbetor.networklayer.models.survey;

import java.io.Serializable;

@SuppressWarnings("SpellCheckingInspection")
public class Options implements Serializable
{
    private String OptionId;

    private String OptionTitle;

    public String getOptionId() {
        return OptionId;
    }

    /**
     * A null id gives -1. Otherwise the id is parsed as a decimal number, so "7" gives 7 and "x7"
     * throws NumberFormatException.
     */
    public Integer getOptionIdInt() {
        return (OptionId != null ? new Integer(OptionId) : new Integer(-1));
    }

    public void setOptionId(String OptionId){
        this.OptionId = OptionId;
    }
    public String getOptionTitle(){
        return OptionTitle;
    }
    public void setOptionTitle(String OptionTitle){
        this.OptionTitle = OptionTitle;
    }
    @Override
    public String toString(){
        return "ClassPojo [OptionId = "+OptionId+", OptionTitle = "+OptionTitle+"]";
    }
}
