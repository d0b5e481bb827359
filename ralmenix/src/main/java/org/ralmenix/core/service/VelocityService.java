package org.ralmenix.core.service;

import org.apache.velocity.VelocityContext;

public interface VelocityService {

    /**
     * Renders the Velocity template with the variables of the context.
     */
    String evaluate(VelocityContext context, String template);
}
