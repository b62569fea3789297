/*
 * Holds the result of a payment as eight strings: status code, pay code, receipt number, date,
 * amount, method, branch id and an Arabic-named field. Implementing Parcelable lets it be put into
 * an Intent or a Bundle. writeToParcel writes the fields in a fixed order and the Parcel
 * constructor reads them back in that same order. That shared order is the only thing that pairs
 * each value with its field.
 */
package com.dalnovo.Sharka.Dev.renewal_of_granted_maps;

import android.os.Parcel;
import android.os.Parcelable;

//Model for payment response
public class PaymentResponse implements Parcelable {

	private String statusCode;
	private String payVCode;
	private String receiptNo;
	private String paymentDate;
	private String feesAmount;
	private String payMethod;
	private String pramBranchId;
	/**
	 * Spelled with a capital and an underscore, while the constructor and setter take pramNameAr.
	 * toString prints it as PramName_Ar.
	 */
	private String PramName_Ar;

	public PaymentResponse(){}

	public PaymentResponse(String statusCode, String payVCode, String receiptNo, String paymentDate, String feesAmount, String payMethod, String pramBranchId, String pramNameAr) {
		this.statusCode = statusCode;
		this.payVCode = payVCode;
		this.receiptNo = receiptNo;
		this.paymentDate = paymentDate;
		this.feesAmount = feesAmount;
		this.payMethod = payMethod;
		this.pramBranchId = pramBranchId;
		PramName_Ar = pramNameAr;
	}

	public String getStatusCode() {
		return statusCode;
	}

	public void setStatusCode(String statusCode) {
		this.statusCode = statusCode;
	}

	public String getPayVCode() {
		return payVCode;
	}

	public void setPayVCode(String payVCode) {
		this.payVCode = payVCode;
	}

	public String getReceiptNo() {
		return receiptNo;
	}

	public void setReceiptNo(String receiptNo) {
		this.receiptNo = receiptNo;
	}

	public String getPaymentDate() {
		return paymentDate;
	}

	public void setPaymentDate(String paymentDate) {
		this.paymentDate = paymentDate;
	}

	public String getFeesAmount() {
		return feesAmount;
	}

	public void setFeesAmount(String feesAmount) {
		this.feesAmount = feesAmount;
	}

	public String getPayMethod() {
		return payMethod;
	}

	public void setPayMethod(String payMethod) {
		this.payMethod = payMethod;
	}

	public String getPramBranchId() {
		return pramBranchId;
	}

	public void setPramBranchId(String pramBranchId) {
		this.pramBranchId = pramBranchId;
	}

	public String getPramName_Ar() {
		return PramName_Ar;
	}

	public void setPramName_Ar(String pramNameAr) {
		PramName_Ar = pramNameAr;
	}

	@Override
	public String toString() {
		return "PaymentResponse [statusCode=" + statusCode + ", payVCode=" + payVCode + ", receiptNo=" + receiptNo
				+ ", paymentDate=" + paymentDate + ", feesAmount=" + feesAmount + ", payMethod=" + payMethod
				+ ", pramBranchId=" + pramBranchId + ", PramName_Ar=" + PramName_Ar + "]";
	}

	/**
	 * Reads the strings in exactly the order writeToParcel writes them. A new field must be added
	 * at the same position in both, or every later value would land in the wrong field.
	 */
	protected PaymentResponse(Parcel in) {
		statusCode = in.readString();
		payVCode = in.readString();
		receiptNo = in.readString();
		paymentDate = in.readString();
		feesAmount = in.readString();
		payMethod = in.readString();
		pramBranchId = in.readString();
		PramName_Ar = in.readString();
	}

	/**
	 * Android looks up this static CREATOR to rebuild instances from a Parcel. newArray supplies
	 * typed arrays of the requested size.
	 */
	public static final Creator<PaymentResponse> CREATOR = new Creator<PaymentResponse>() {
		@Override
		public PaymentResponse createFromParcel(Parcel in) {
			return new PaymentResponse(in);
		}

		@Override
		public PaymentResponse[] newArray(int size) {
			return new PaymentResponse[size];
		}
	};

	@Override
	public int describeContents() {
		// Zero declares no special contents, such as file descriptors, in the parcel.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// writeString accepts null and readString returns it as null, so unset fields survive the
		// round trip.
		dest.writeString(statusCode);
		dest.writeString(payVCode);
		dest.writeString(receiptNo);
		dest.writeString(paymentDate);
		dest.writeString(feesAmount);
		dest.writeString(payMethod);
		dest.writeString(pramBranchId);
		dest.writeString(PramName_Ar);
	}
}
