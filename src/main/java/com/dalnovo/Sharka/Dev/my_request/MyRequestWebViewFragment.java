/*
 * Declares an empty public class with no fields or methods.
 */
package com.dalnovo.Sharka.Dev.my_request;

public class MyRequestWebViewFragment {}
