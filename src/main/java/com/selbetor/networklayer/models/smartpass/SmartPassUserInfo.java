package com.selbetor.networklayer.models.smartpass;

/**
 * The SmartPass user info answer, read by Gson and posted to RegisterToSdtps. Its fields and
 * accessors are those of SmartPassUserAttributes.
 */
public class SmartPassUserInfo extends SmartPassUserAttributes {
}
