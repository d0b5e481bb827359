/*
 * Renders Velocity templates given as strings with one engine, created with default settings when
 * the service is built; each call writes the output to a new StringWriter and returns its text.
 */
package org.ralmenix.core.service.impl;

import java.io.StringWriter;

import org.apache.velocity.VelocityContext;
import org.apache.velocity.app.VelocityEngine;
import org.ralmenix.core.service.VelocityService;
import org.springframework.stereotype.Service;

@Service
public class VelocityServiceImpl implements VelocityService {

    private final VelocityEngine velocityEngine = new VelocityEngine();

    @Override
    public String evaluate(VelocityContext context, String template) {
        StringWriter writer = new StringWriter();
        velocityEngine.evaluate(context, writer, VelocityServiceImpl.class.getSimpleName(), template);
        return writer.toString();
    }
}
