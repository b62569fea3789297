/*
 * Holds one design-height choice as an id and a display name, both strings. Despite the name, each
 * object is a single entry; arrays of it arrive in GetHeightOfDesignResponseModel.
 */
package com.selbetor.networklayer.models.pre_approved_designs;

public class HeightOfDesignList {
    private String HeightOfDesignId;

    private String HeightOfDesignName;

    public String getHeightOfDesignId ()
    {
        return HeightOfDesignId;
    }

    public void setHeightOfDesignId (String HeightOfDesignId)
    {
        this.HeightOfDesignId = HeightOfDesignId;
    }

    public String getHeightOfDesignName ()
    {
        return HeightOfDesignName;
    }

    public void setHeightOfDesignName (String HeightOfDesignName)
    {
        this.HeightOfDesignName = HeightOfDesignName;
    }

    @Override
    public String toString()
    {
        // A field that was never set prints as "null". The id comes first.
        return "ClassPojo [HeightOfDesignId = "+HeightOfDesignId+", HeightOfDesignName = "+HeightOfDesignName+"]";
    }
}
