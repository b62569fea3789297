/*
 * Receives the Custom Tabs client when the service connects, and a notice when it disconnects.
 */
package com.dalnovo.utils.custom_tab_util;

import androidx.browser.customtabs.CustomTabsClient;

public interface ServiceConnectionCallback {
    void onServiceConnected(CustomTabsClient customTabsClient);

    void onServiceDisconnected();
}
