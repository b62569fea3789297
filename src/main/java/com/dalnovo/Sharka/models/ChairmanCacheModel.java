package com.dalnovo.Sharka.models;

/**
 * Type of the chairman hotline form cache field; the form keeps no values in it.
 */
public class ChairmanCacheModel {
}
