package com.selbetor.networklayer.models.configuration;

/**
 * Answer of GetConfigurations: the modules that notifications can be filtered by.
 */
public class GetConfigurationResponseModel {
    private Modules[] Modules;

    public Modules[] getModules() {
        return Modules;
    }
}
