package com.selbetor.networklayer.enums;

/**
 * Whether a calendar day can be booked.
 */
public enum DateStatus {
    SERVICE_AVAILABLE,
    SERVICE_DISABLE
}
