package com.selbetor.networklayer.models.pre_approved_designs;

/**
 * Location part of a DesignList entry; no field of it is read.
 */
public class Location {
}
