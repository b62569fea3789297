/*
 * Mutable id and name pair for one module; the id has the same String form that setModuleID on the
 * feedback question request accepts.
 */
package com.selbetor.networklayer.models.configuration;

/**
 * One app module, as listed by GetConfigurations.
 */
public class Modules {
    private String ModuleID;
    private String ModuleName;

    public String getModuleID() {
        return ModuleID;
    }

    public void setModuleID(String ModuleID) {
        this.ModuleID = ModuleID;
    }

    public String getModuleName() {
        return ModuleName;
    }

    public void setModuleName(String ModuleName) {
        this.ModuleName = ModuleName;
    }
}
