package com.dalnovo.Sharka.Dev.my_request;

/**
 * The same selectable application as the application payment one, under this package's name.
 */
public class SelectApplication extends com.dalnovo.Sharka.Dev.application_payment.SelectApplication {
}
