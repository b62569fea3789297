/*
 * Holds a section-list response: a status, a message, an error code and an array of SectionModel,
 * each with a plain getter and setter. The array is stored and returned by reference, not copied.
 * Any field may be null until it is set.
 */
package com.dalnovo.Sharka.models;

public class SectionBaseModel {
	private String ErrorCode;

	private String Message;

	private SectionModel[] SectionsList;

	private String Status;

	public String getStatus() {
		return Status;
	}

	public void setStatus(String Status) {
		this.Status = Status;
	}

	public String getMessage() {
		return Message;
	}

	public void setMessage(String Message) {
		this.Message = Message;
	}

	public SectionModel[] getSectionsList() {
		return SectionsList;
	}

	public void setSectionsList(SectionModel[] SectionsList) {
		this.SectionsList = SectionsList;
	}

	public String getErrorCode() {
		return ErrorCode;
	}

	public void setErrorCode(String ErrorCode) {
		this.ErrorCode = ErrorCode;
	}

	@Override
	public String toString() {
		// Null fields appear as "null" because string concatenation renders null references that
		// way.
		return "ClassPojo [Status = " + Status + ", Message = " + Message + ", SectionsList = " + SectionsList
				+ ", ErrorCode = " + ErrorCode + "]";
	}

}
