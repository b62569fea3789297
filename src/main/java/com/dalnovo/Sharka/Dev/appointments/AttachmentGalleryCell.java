/*
 * Defines a cell on BaseCell with a listImages field; its updateCell only tests whether the object
 * is an ArrayList.
 */
package com.dalnovo.Sharka.Dev.appointments;

import com.dalnovo.Sharka.base.BaseCell;

import java.util.ArrayList;

public class AttachmentGalleryCell extends BaseCell
{
    ArrayList<String> listImages;

    @Override
    public void updateCell(Object object)
    {
        if (object instanceof ArrayList)
        {

        }
    }
}
