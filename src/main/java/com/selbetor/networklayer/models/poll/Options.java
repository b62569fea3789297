/*
 * Describes one poll answer option by id, title and percentage, all kept as strings. One helper
 * turns the id into an Integer for callers that need a number.
 */
package com.selbetor.networklayer.models.poll;

public class Options {
    private String Percentage;

    private String OptionId;

    private String OptionTitle;

    public String getPercentage() {
        return Percentage;
    }

    public void setPercentage(String percentage) {
        Percentage = percentage;
    }

    public String getOptionId ()
    {
        return OptionId;
    }

    /**
     * Parses the string id: "12" gives 12, and a null id gives the sentinel -1. Text that is not a
     * whole number, such as "abc", throws NumberFormatException.
     */
    public Integer getOptionIdInt ()
    {
        return OptionId!=null ? new Integer(OptionId) : new Integer(-1);
    }

    public void setOptionId (String OptionId)
    {
        this.OptionId = OptionId;
    }

    public String getOptionTitle ()
    {
        return OptionTitle;
    }

    public void setOptionTitle (String OptionTitle)
    {
        this.OptionTitle = OptionTitle;
    }

    @Override
    public String toString()
    {
        // Lists only OptionId and OptionTitle.
        return "ClassPojo [OptionId = "+OptionId+", OptionTitle = "+OptionTitle+"]";
    }
}
