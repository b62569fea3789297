package com.dalnovo.Sharka.models;

/**
 * Adds nothing to DrawerItemModel and exists only as a distinct type.
 */
public class DrawerNotificationItemModel extends DrawerItemModel {

}
