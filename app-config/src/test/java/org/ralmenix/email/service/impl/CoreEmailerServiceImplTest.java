/*
 * Integration tests of the emailer against an in-process SMTP server: each test queues records,
 * runs sendEmails directly or through the Quartz job, then checks what the server received and
 * what was written back to each record. GreenMail stores one copy of a message per recipient, so
 * received counts equal the number of delivered addresses. Settings are changed for a single call
 * by putting a map in front of the Spring environment's property sources and removing it
 * afterwards.
 */
package org.ralmenix.email.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.mail.Message;
import javax.mail.internet.MimeMessage;

import com.icegreen.greenmail.configuration.GreenMailConfiguration;
import com.icegreen.greenmail.junit5.GreenMailExtension;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;
import org.quartz.CronTrigger;
import org.quartz.JobKey;
import org.quartz.Scheduler;
import org.quartz.Trigger;
import org.ralmenix.app.config.AbstractAppTest;
import org.ralmenix.core.exception.CoreException;
import org.ralmenix.email.model.entity.CoreEmailRecord;
import org.ralmenix.email.service.CoreEmailerService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.ConfigurableEnvironment;
import org.springframework.core.env.MapPropertySource;

class CoreEmailerServiceImplTest extends AbstractAppTest {

    /**
     * Static, so the extension starts and stops the server around each test and every test sees an
     * empty inbox.
     */
    @RegisterExtension
    static GreenMailExtension greenMail = new GreenMailExtension(new ServerSetup(3125, null, ServerSetup.PROTOCOL_SMTP))
            .withConfiguration(GreenMailConfiguration.aConfig().withUser("ralmenix", "secret"));

    @Autowired
    private CoreEmailerService emailerService;

    @Autowired
    private CoreEmailerSchedulerService emailerSchedulerService;

    @Autowired
    private Scheduler scheduler;

    @Autowired
    private ConfigurableEnvironment environment;

    @Test
    void sendEmailsSendsQueuedRecordsAsHtmlAndKeepsFailedOnesQueued() throws Exception {
        // Semicolon-separated recipients give two deliveries, and the record with the malformed
        // address must not stop the first one from being sent.
        createRecord("ann@example.org; ben@example.org", "Invoice approved", "<p>Paid</p>");
        createRecord("broken@@address", "Bad address", "<p>Lost</p>");

        emailerService.sendEmails();

        MimeMessage[] received = greenMail.getReceivedMessages();
        assertEquals(2, received.length);
        assertEquals("Invoice approved", received[0].getSubject());
        assertTrue(GreenMailUtil.getBody(received[0]).contains("text/html"));
        CoreEmailRecord sent = readRecord("Invoice approved");
        assertNotNull(sent.getSent());
        assertTrue(sent.getSentLog().startsWith("Email sent with id ["));
        CoreEmailRecord failed = readRecord("Bad address");
        // A failed record keeps a null sent date, so it stays queued, and its log names the
        // rejected address.
        assertNull(failed.getSent());
        assertTrue(failed.getSentLog().contains("broken@@address"));
    }

    @Test
    void recordWithoutRecipientsStaysQueuedAndLeadingSeparatorsAreSkipped() {
        createRecord("ann@example.org", "Invoice approved", "<p>Paid</p>");
        // A null recipient list leaves the record unsent, while the leading comma is expected to
        // give one address rather than an empty one that fails.
        createRecord(null, "No recipients", "<p>Lost</p>");
        createRecord(", ben@example.org", "Leading comma", "<p>Paid</p>");

        emailerService.sendEmails();

        assertEquals(2, greenMail.getReceivedMessages().length);
        assertNotNull(readRecord("Invoice approved").getSent());
        assertNotNull(readRecord("Leading comma").getSent());
        assertNull(readRecord("No recipients").getSent());
    }

    @Test
    void testModeSendsToTestRecipientsAndAllowedOriginals() throws Exception {
        createRecord("ann@example.org, ben@example.org, cid@ralmenix.org", "Invoice approved", "<p>Paid</p>");

        // The single test recipient is taken after the empty entry before the semicolon is
        // skipped; of the originals, only the address on the allowed list and the one ending in
        // the allowed suffix are kept.
        sendEmailsWith(Map.of(
                "emailer.test.enabled", "true",
                "emailer.test.recipients", "; qa@test.org",
                "emailer.test.recipients.allowed", "ann@example.org",
                "emailer.test.recipients.allowed.suffix", "@ralmenix.org"));

        MimeMessage[] received = greenMail.getReceivedMessages();
        assertEquals(3, received.length);
        // The test recipients come first, then the kept originals in record order; the second
        // original is dropped.
        assertEquals("[qa@test.org, ann@example.org, cid@ralmenix.org]",
                Arrays.toString(received[0].getRecipients(Message.RecipientType.TO)));
    }

    @Test
    void nonNumericPortThrowsBeforeAnythingIsSent() {
        createRecord("ann@example.org", "Invoice approved", "<p>Paid</p>");

        assertThrows(CoreException.class, () -> sendEmailsWith(Map.of("emailer.smtp.mailport", "smtp")));

        assertEquals(0, greenMail.getReceivedMessages().length);
        // A null log shows the record was never processed, so the settings are parsed before any
        // record is handled.
        assertNull(readRecord("Invoice approved").getSentLog());
    }

    @Test
    void registeredJobFiresSendEmailsOnTheDefaultTrigger() throws Exception {
        JobKey jobKey = JobKey.jobKey(CoreEmailerSchedulerService.TASK_NAME, "default");
        // The runner bean registered one trigger at startup, and a second registration must not
        // add another.
        assertEquals(1, scheduler.getTriggersOfJob(jobKey).size());
        emailerSchedulerService.registerDefaultTrigger();
        List<? extends Trigger> triggers = scheduler.getTriggersOfJob(jobKey);
        assertEquals(1, triggers.size());
        // Quartz cron for second zero of every fifth minute.
        assertEquals("0 0/5 * * * ?", ((CronTrigger) triggers.get(0)).getCronExpression());

        createRecord("ann@example.org", "Invoice approved", "<p>Paid</p>");
        scheduler.start();
        try {
            scheduler.triggerJob(jobKey);
            assertTrue(greenMail.waitForIncomingEmail(10000, 1));
        } finally {
            // Standby stops further firing, so the shared scheduler sends no mail during later
            // tests.
            scheduler.standby();
        }
    }

    private void sendEmailsWith(Map<String, Object> settings) {
        // First position makes these entries win over application.properties; removing them in
        // finally restores the defaults even when sendEmails throws.
        environment.getPropertySources().addFirst(new MapPropertySource("emailerTest", settings));
        try {
            emailerService.sendEmails();
        } finally {
            environment.getPropertySources().remove("emailerTest");
        }
    }
}
