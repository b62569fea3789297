package com.dalnovo.Sharka.models;

import com.dalnovo.Sharka.util.Defines;

import org.ksoap2.serialization.SoapObject;

/**
 * The HTML content of one rule (SOAP "getRulesDetails", cached in rules).
 */
public class RuleDetailsModel {

	private long id;
	private String content;

	/**
	 * Reads the rule's content; a missing property leaves it null.
	 */
	public static RuleDetailsModel parseSoapObject(SoapObject soap) {
		RuleDetailsModel details = new RuleDetailsModel();
		if (soap.hasProperty(Defines.OTHERS_RULES_CONTENT)) {
			details.content = soap.getPropertyAsString(Defines.OTHERS_RULES_CONTENT);
		}
		return details;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
