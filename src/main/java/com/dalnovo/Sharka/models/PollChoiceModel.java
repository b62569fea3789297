package com.dalnovo.Sharka.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson model. JSON "choice" fills choiceLabel, percentage stays the string as sent, and id is 0
 * when absent.
 */
public class PollChoiceModel implements Serializable {

	private static final long serialVersionUID = -1352296011958335364L;

	@SerializedName("choice")
	@Expose
	private String choiceLabel;

	@SerializedName("percentage")
	@Expose
	private String percentage;

	@SerializedName("id")
	@Expose
	private int id;

	/**
	 * @return the choiceLabel
	 */
	public String getChoiceLabel() {
		return choiceLabel;
	}

	/**
	 * @return the percentage
	 */
	public String getPercentage() {
		return percentage;
	}

	/**
	 * @param percentage the percentage to set
	 */
	public void setPercentage(String percentage) {
		this.percentage = percentage;
	}

	/**
	 * @param choiceLabel the choiceLabel to set
	 */
	public void setChoiceLabel(String choiceLabel) {
		this.choiceLabel = choiceLabel;
	}

	/**
	 * @return the id
	 */
	public int getId() {
		return id;
	}

	/**
	 * @param id the id to set
	 */
	public void setId(int id) {
		this.id = id;
	}

}
