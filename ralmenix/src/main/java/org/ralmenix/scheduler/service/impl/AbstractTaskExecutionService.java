package org.ralmenix.scheduler.service.impl;

import org.quartz.Job;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;

/**
 * Base of the scheduled tasks: a Quartz job whose firing is handed to executeWithSecurity.
 */
public abstract class AbstractTaskExecutionService implements Job {

    @Override
    public void execute(JobExecutionContext context) throws JobExecutionException {
        executeWithSecurity(context);
    }

    public abstract void executeWithSecurity(JobExecutionContext context) throws JobExecutionException;
}
