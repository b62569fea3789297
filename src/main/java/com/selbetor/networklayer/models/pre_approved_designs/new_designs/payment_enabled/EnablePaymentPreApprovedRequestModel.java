/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.selbetor.networklayer.models.pre_approved_designs.new_designs.payment_enabled;

public class EnablePaymentPreApprovedRequestModel {
}
