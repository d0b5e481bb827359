/*
 * Boots a Spring application that scans the org.ralmenix packages for beans and JPA entities,
 * registers the emailer as a durable Quartz job, and builds an Activiti process engine on the
 * application's own DataSource and transaction manager. After the context starts, the runner bean
 * asks the scheduler service to register the job's default trigger and logs the triggers Quartz
 * then holds for the job. The job key is the task name plus the group "default", and it must be
 * the same in the job definition, the runner and the tests, or the trigger lookup finds nothing.
 */
package org.ralmenix.app.config;

import javax.sql.DataSource;

import org.activiti.engine.ProcessEngine;
import org.activiti.engine.ProcessEngineConfiguration;
import org.activiti.spring.ProcessEngineFactoryBean;
import org.activiti.spring.SpringProcessEngineConfiguration;
import org.quartz.JobBuilder;
import org.quartz.JobDetail;
import org.quartz.JobKey;
import org.quartz.Scheduler;
import org.ralmenix.email.service.impl.CoreEmailerSchedulerService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.ApplicationRunner;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.autoconfigure.domain.EntityScan;
import org.springframework.context.ApplicationContext;
import org.springframework.context.annotation.Bean;
import org.springframework.transaction.PlatformTransactionManager;

/**
 * Starts the application with the beans and entities of the ralmenix framework, its emailer schedule and the
 * Activiti process engine.
 */
@SpringBootApplication(scanBasePackages = "org.ralmenix")
@EntityScan("org.ralmenix")
public class AppExampleApplication {

    private static final transient Logger LOGGER = LoggerFactory.getLogger(AppExampleApplication.class);

    public static void main(String[] args) {
        SpringApplication.run(AppExampleApplication.class, args);
    }

    /**
     * The emailer task; Quartz creates its instances through Spring, so their @Autowired fields are set.
     */
    @Bean
    public JobDetail coreEmailerJob() {
        // Durable storage keeps the job in the scheduler while it has no trigger, so it can be
        // stored before the runner adds one.
        return JobBuilder.newJob(CoreEmailerSchedulerService.class)
                .withIdentity(CoreEmailerSchedulerService.TASK_NAME, "default")
                .storeDurably()
                .build();
    }

    @Bean
    public ApplicationRunner coreEmailerDefaultTrigger(CoreEmailerSchedulerService emailerSchedulerService, Scheduler scheduler) {
        // Runs once after the context is refreshed, so the job and the scheduler already exist
        // when its trigger is registered.
        return args -> {
            emailerSchedulerService.registerDefaultTrigger();
            JobKey jobKey = JobKey.jobKey(CoreEmailerSchedulerService.TASK_NAME, "default");
            LOGGER.info("Quartz job {} registered with triggers {}", jobKey, scheduler.getTriggersOfJob(jobKey));
        };
    }

    @Bean
    public SpringProcessEngineConfiguration processEngineConfiguration(DataSource dataSource, PlatformTransactionManager transactionManager) {
        SpringProcessEngineConfiguration configuration = new SpringProcessEngineConfiguration();
        configuration.setDataSource(dataSource);
        configuration.setTransactionManager(transactionManager);
        // With this setting the engine creates its tables when they are missing, and upgrades them
        // when they are older, as it is built.
        configuration.setDatabaseSchemaUpdate(ProcessEngineConfiguration.DB_SCHEMA_UPDATE_TRUE);
        return configuration;
    }

    /**
     * Built at start; its expressions see the Spring beans.
     */
    @Bean
    public ProcessEngine processEngine(SpringProcessEngineConfiguration processEngineConfiguration, ApplicationContext applicationContext) throws Exception {
        ProcessEngineFactoryBean factoryBean = new ProcessEngineFactoryBean();
        factoryBean.setProcessEngineConfiguration(processEngineConfiguration);
        factoryBean.setApplicationContext(applicationContext);
        return factoryBean.getObject();
    }
}
