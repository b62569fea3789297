/*
 * Groups a poll's title, its id and its list of Options. The id is held as text, and getPollIdInt
 * converts it the same way Options converts option ids.
 */
package com.selbetor.networklayer.models.poll;

import java.util.ArrayList;

public class Poll
{
    private ArrayList<Options> Options;

    private String Title;

    private String PollId;

    /**
     * Returns the live list, so additions or removals by a caller change this Poll. It is null
     * when no list was set.
     */
    public ArrayList<Options> getOptions ()
    {
        return Options;
    }

    public void setOptions (ArrayList<Options> Options)
    {
        this.Options = Options;
    }

    public String getTitle ()
    {
        return Title;
    }

    public void setTitle (String Title)
    {
        this.Title = Title;
    }

    public String getPollId ()
    {
        return PollId;
    }

    public Integer getPollIdInt ()
    {
        // A null id becomes -1 and "5" becomes 5. Non-numeric text throws NumberFormatException.
        return PollId!=null ? new Integer(PollId) : new Integer(-1);
    }

    public void setPollId (String PollId)
    {
        this.PollId = PollId;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [Options = "+Options+", Title = "+Title+", PollId = "+PollId+"]";
    }
}
