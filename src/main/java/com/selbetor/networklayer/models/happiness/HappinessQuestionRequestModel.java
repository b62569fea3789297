/*
 * Holds the module id and language for a feedback question request; unlike the language, the
 * module id also has a getter, so callers can read back which module was asked for.
 */
package com.selbetor.networklayer.models.happiness;

/**
 * Asks for the feedback question of one module.
 */
public class HappinessQuestionRequestModel {
    private String ModuleID;
    private String CurrentLanguage;

    public String getModuleID() {
        return ModuleID;
    }

    public void setModuleID(String moduleID) {
        ModuleID = moduleID;
    }

    public void setCurrentLanguage(String currentLanguage) {
        CurrentLanguage = currentLanguage;
    }

    @Override
    public String toString() {
        return "ClassPojo [ModuleID = " + ModuleID + ", CurrentLanguage = " + CurrentLanguage + "]";
    }
}
