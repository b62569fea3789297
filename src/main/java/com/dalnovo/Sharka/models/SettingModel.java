/*
 * Empty class with no fields or methods, so instances carry no data.
 */
package com.dalnovo.Sharka.models;

public class SettingModel
{
}
