package org.ralmenix.conf.service.impl;

import org.ralmenix.conf.service.CoreAppSettingManager;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Service;

/**
 * Reads the settings from the program's environment: application.properties, overridable on the command line.
 */
@Service
public class CoreAppSettingManagerImpl implements CoreAppSettingManager {

    @Autowired
    private Environment environment;

    @Override
    public String getSetting(String key) {
        return environment.getProperty(key);
    }
}
