/*
 * Runs the email sender as a Quartz job via AbstractTaskExecutionService, whose
 * executeWithSecurity hook just calls CoreEmailerService.sendEmails. registerDefaultTrigger
 * attaches a five-minute cron trigger to the job named TASK_NAME in group "default", and does
 * nothing when a trigger with the same key already exists, so repeated calls are harmless. The job
 * itself must already be stored in the scheduler, since scheduling a trigger alone points it at an
 * existing job.
 */
package org.ralmenix.email.service.impl;

import java.util.TimeZone;

import org.quartz.CronScheduleBuilder;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;
import org.quartz.Scheduler;
import org.quartz.SchedulerException;
import org.quartz.TriggerBuilder;
import org.quartz.TriggerKey;
import org.ralmenix.core.exception.CoreException;
import org.ralmenix.email.service.CoreEmailerService;
import org.ralmenix.scheduler.service.impl.AbstractTaskExecutionService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("CoreEmailerSchedulerService")
public class CoreEmailerSchedulerService extends AbstractTaskExecutionService {

    public static final String TASK_NAME = "CoreEmailerSchedulerService";

    public static final String DEFAULT_TRIGGER_NAME = "Default trigger";

    public static final String DEFAULT_TRIGGER_CRON = "0 0/5 * * * ?"; // "each 5 minutes"

    public static final String DEFAULT_TRIGGER_DESCRIPTION = "Default trigger";

    @Autowired
    private Scheduler scheduler;

    @Autowired
    private CoreEmailerService emailerService;

    public void registerDefaultTrigger() {
        try {
            // create default trigger if it is not yet registered
            if (!scheduler.checkExists(new TriggerKey(DEFAULT_TRIGGER_NAME, TASK_NAME))) {
                scheduler.scheduleJob(TriggerBuilder.newTrigger()
                        .withIdentity(DEFAULT_TRIGGER_NAME, CoreEmailerSchedulerService.TASK_NAME)
                        .forJob(CoreEmailerSchedulerService.TASK_NAME, "default")
                        .withDescription(DEFAULT_TRIGGER_DESCRIPTION)
                        .withSchedule(CronScheduleBuilder.cronSchedule(DEFAULT_TRIGGER_CRON)
                                .withMisfireHandlingInstructionDoNothing()
                                .inTimeZone(TimeZone.getDefault()))
                        .startNow()
                        .build());
            }
        } catch (SchedulerException e) {
            // Quartz failures are rethrown unchecked as CoreException.
            throw new CoreException(e);
        }
    }

    @Override
    public void executeWithSecurity(JobExecutionContext context) throws JobExecutionException {
        emailerService.sendEmails();
    }
}
