package org.ralmenix.conf.service;

public interface CoreAppSettingManager {

    /**
     * The value of the setting with this key, null when it is not set.
     */
    String getSetting(String key);
}
