/*
 * Static pass-through layer between callers and the database handler for sections, section
 * details, rules and rule details. Each read or write fetches the handler with the application
 * context and forwards its arguments unchanged, so sections are keyed by a parent id and a section
 * type, and rules by a language. The getInstance singleton holds no state, and all the work is in
 * static methods that can be called without it.
 */
package com.dalnovo.Sharka.manager;

import com.dalnovo.Sharka.SharkaController;
import com.dalnovo.Sharka.database.DatabaseHandler;
import com.dalnovo.Sharka.models.OtherSectionDetailsModel;
import com.dalnovo.Sharka.models.RuleDetailsModel;
import com.dalnovo.Sharka.models.RuleModel;
import com.dalnovo.Sharka.models.SectionModel;

import java.util.List;

public class OthersManager {

	private static OthersManager instance;

	public static OthersManager getInstance() {
		if (instance == null) {
			instance = new OthersManager();
		}
		return instance;
	}
	
	
	/**
	 * Returns the stored sections whose parent is parentId for the given type; pair it with
	 * cacheOtherSections using the same id and type to read back what was written.
	 */
	public static List<SectionModel> getCachedOtherSections(long parentId, String sectionType) {
		return DatabaseHandler.getInstance(SharkaController.getInstance().getApplicationContext()).getSectionsByParent(parentId, sectionType);
	}
	
	public static void cacheOtherSections(long sectionId, List<SectionModel> sectionModelList,
											 String sectionType) {
		DatabaseHandler.getInstance(SharkaController.getInstance().getApplicationContext()).insertSections(sectionId, sectionModelList, sectionType);
	}
	
	
	public static void cacheRules(List<RuleModel> ruleModelList, String language) {
		DatabaseHandler.getInstance(SharkaController.getInstance().getApplicationContext()).insertRules(ruleModelList, language);
	}
	
	
	/**
	 * Reads back the rules that cacheRules stored under the same language string.
	 */
	public static List<RuleModel> getCachedRules(String language) {
		return DatabaseHandler.getInstance(SharkaController.getInstance().getApplicationContext()).getRules(language);
	}
	
	
	public static OtherSectionDetailsModel getCachedOtherSectionDetails(long sectionId, String sectionType) {
		return DatabaseHandler.getInstance(SharkaController.getInstance().getApplicationContext()).getSectionDetails(sectionId, sectionType);
	}
	
	
	public static void cacheOtherSectionDetails(OtherSectionDetailsModel sectionDetailsModel, String sectionType) {
		DatabaseHandler.getInstance(SharkaController.getInstance().getApplicationContext()).insertSectionDetails(sectionDetailsModel, sectionType);
	}
	
	
	public static RuleDetailsModel getCachedRuleDetails(long ruleId, String language) {
		return DatabaseHandler.getInstance(SharkaController.getInstance().getApplicationContext()).getRuleDetails(ruleId, language);
	}
	
	
	public static void cacheRuleDetails(RuleDetailsModel ruleDetailsModel, String language) {
		DatabaseHandler.getInstance(SharkaController.getInstance().getApplicationContext()).insertRuleDetails(ruleDetailsModel, language);
	}
	
}
