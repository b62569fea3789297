package com.dalnovo.Sharka.base;

/**
 * A list item that names its own row: the wrapped item, the row layout and the BaseCell class
 * that shows it (see ExtendedGeneralArrayAdapter).
 */
public interface ExtendedItem {
    Object getItem();

    int getResourceID();

    Class getClazzName();
}
