/*
 * Holds a request's type, category and renewal, service and total fees, all as strings.
 * getTotalFeeUI gives a display form of the total.
 */
package com.dalnovo.Sharka.Dev.renewal_of_granted_maps;

//Model for payment
public class PaymentInfo {

	private String requestType;
	private String requestCategory;
	private String renewalFee;
	private String serviceFee;
	/**
	 * The fees are kept as text. Nothing here computes the total from the renewal and service
	 * fees, so each value is only what its setter or constructor was given.
	 */
	private String totalFee;

	public PaymentInfo(){}
	public PaymentInfo(String requestType, String requestCategory, String renewalFee, String serviceFee, String totalFee) {
		this.requestType = requestType;
		this.requestCategory = requestCategory;
		this.renewalFee = renewalFee;
		this.serviceFee = serviceFee;
		this.totalFee = totalFee;
	}

	public String getRequestType() {
		return requestType;
	}

	public void setRequestType(String requestType) {
		this.requestType = requestType;
	}

	public String getRequestCategory() {
		return requestCategory;
	}

	public void setRequestCategory(String requestCategory) {
		this.requestCategory = requestCategory;
	}

	public String getRenewalFee() {
		return renewalFee;
	}

	public void setRenewalFee(String renewalFee) {
		this.renewalFee = renewalFee;
	}

	public String getServiceFee() {
		return serviceFee;
	}

	public void setServiceFee(String serviceFee) {
		this.serviceFee = serviceFee;
	}

	public String getTotalFee() {
		return totalFee;
	}

	/**
	 * Returns "--" when the total is null, "0" or "0.0". Any other text passes through unchanged,
	 * so "150" gives "150", while "0.00" or an empty string are also returned as they are.
	 */
	public String getTotalFeeUI(){
		if(totalFee!=null && !totalFee.equals("0") && !totalFee.equals("0.0"))
			return totalFee;
		else
			return "--";
	}

	public void setTotalFee(String totalFee) {
		this.totalFee = totalFee;
	}

	@Override
	public String toString() {
		return "PaymentInfo [requestType=" + requestType + ", requestCategory=" + requestCategory + ", renewalFee="
				+ renewalFee + ", serviceFee=" + serviceFee + ", totalFee=" + totalFee + "]";
	}
}
