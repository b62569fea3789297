/*
 * Represents one selectable height as a display name paired with an id, both held as text.
 */
package com.selbetor.networklayer.models.pre_approved_designs.new_designs.height_list;

public class Height
{
    private String heightName;

    /**
     * Held as a string, so ids compare as text, not as numbers.
     */
    private String heightId;

    public String getHeightName ()
    {
        return heightName;
    }

    public void setHeightName (String heightName)
    {
        this.heightName = heightName;
    }

    public String getHeightId ()
    {
        return heightId;
    }

    public void setHeightId (String heightId)
    {
        this.heightId = heightId;
    }

    /**
     * Gives the form that appears inside GetHeightListResponseModel's toString output.
     */
    @Override
    public String toString()
    {
        return "ClassPojo [heightName = "+heightName+", heightId = "+heightId+"]";
    }
}
