/*
 * Declares an empty class with no fields or methods beyond Object's.
 */
package com.selbetor.networklayer.models.pre_approved_designs;

public class PostCustomerInfoToConsultantResponseModel {
}
