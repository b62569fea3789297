package com.dalnovo.Sharka.models;

import com.dalnovo.Sharka.util.Defines;

import org.ksoap2.serialization.SoapObject;

/**
 * One row of the rules list (SOAP "getRulesList", cached in rules). The id goes to the details
 * screen as a long extra.
 */
public class RuleModel {

	private long id;
	private String pageTitle;

	/**
	 * Reads one rule row; a missing or non-numeric id stays 0.
	 */
	public static RuleModel parseSoapObject(SoapObject soap) {
		RuleModel rule = new RuleModel();
		if (soap.hasProperty(Defines.OTHERS_RULES_ID)) {
			try {
				rule.id = Long.parseLong(soap.getPropertyAsString(Defines.OTHERS_RULES_ID).trim());
			} catch (NumberFormatException e) {
				rule.id = 0;
			}
		}
		if (soap.hasProperty(Defines.OTHERS_RULES_PAGE_TITLE)) {
			rule.pageTitle = soap.getPropertyAsString(Defines.OTHERS_RULES_PAGE_TITLE);
		}
		return rule;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getPageTitle() {
		return pageTitle;
	}

	public void setPageTitle(String pageTitle) {
		this.pageTitle = pageTitle;
	}
}
