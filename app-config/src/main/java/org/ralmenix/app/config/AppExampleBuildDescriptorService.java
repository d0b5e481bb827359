/*
 * Registers a Spring service that gives the inherited build-descriptor logic its properties
 * resource name and reports that this descriptor is not a module.
 */
package org.ralmenix.app.config;

import org.ralmenix.conf.AbstractBuildDescriptorService;
import org.springframework.stereotype.Service;

@Service
public class AppExampleBuildDescriptorService extends AbstractBuildDescriptorService {

    @Override
    protected String getPropertiesResourceName() {
        return "/build-appexample.properties";
    }

    @Override
    protected boolean isModule() {
        return false;
    }
}
