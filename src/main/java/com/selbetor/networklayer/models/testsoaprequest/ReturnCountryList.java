package com.selbetor.networklayer.models.testsoaprequest;

/**
 * One country of the test SOAP country list; no field of it is read.
 */
public class ReturnCountryList {
}
