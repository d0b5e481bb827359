/*
 * Sends queued email records over SMTP with Apache Commons Email. sendEmails reads SMTP and
 * test-mode settings once, loads at most MAX_PROCESSED_RECORDS records whose sent time is null,
 * and tries each in turn, counting successes and failures. A sent record gets its sent time and
 * message id set on the managed entity, stored when the transaction commits. A failed record keeps
 * a null sent time and the error message as its log, so a later run picks it up again. In test
 * mode the recipients become the configured test list plus those original addresses allowed by
 * exact name or by suffix.
 */
package org.ralmenix.email.service.impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Root;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.mail.EmailException;
import org.apache.commons.mail.HtmlEmail;
import org.ralmenix.conf.service.CoreAppSettingManager;
import org.ralmenix.core.exception.CoreException;
import org.ralmenix.email.domain.CoreEmailSettings;
import org.ralmenix.email.model.entity.CoreEmailRecord;
import org.ralmenix.email.model.entity.CoreEmailRecord_;
import org.ralmenix.email.service.CoreEmailerService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class CoreEmailerServiceImpl implements CoreEmailerService {

    private static final transient Logger LOGGER = LoggerFactory.getLogger(CoreEmailerServiceImpl.class);

    /**
     * Caps one run; with 1500 queued records at most 1000 are tried now and the rest wait for a
     * later run.
     */
    public static final int MAX_PROCESSED_RECORDS = 1000;

    /**
     * Address lists are split on whitespace, commas and semicolons.
     */
    private static final String ADDRESS_SEPARATORS = " \t\n\013\f\r,;";

    @Autowired
    private EntityManager entityManager;

    @Autowired
    private CoreAppSettingManager appSettingManager;

    @Override
    public void sendEmails() {
        LOGGER.info("Sending emails...");

        // Settings are read before any record is queried, so a missing or malformed setting aborts
        // the run with CoreException and nothing is sent.
        CoreEmailSettings settings = prepareSettings();

        int successCounter = 0;
        int failCounter = 0;

        for (CoreEmailRecord emailRecord : findQueuedRecords()) {
            // sendEmail catches only EmailException; any other runtime failure propagates and ends
            // the loop.
            boolean successful = sendEmail(emailRecord, settings);
            if (successful) {
                successCounter++;
            } else {
                failCounter++;
            }
        }

        LOGGER.info("Emails sent - {} successfully, {} failed", successCounter, failCounter);
    }

    private CoreEmailSettings prepareSettings() {

        try {
            CoreEmailSettings settings = new CoreEmailSettings();

            settings.setHostName(appSettingManager.getSetting("emailer.smtp.mailhost"));
            // parseInt throws NumberFormatException for a null or non-numeric port, which the
            // catch below turns into CoreException.
            settings.setMailPort(Integer.parseInt(appSettingManager.getSetting("emailer.smtp.mailport")));
            settings.setUseSSL(Boolean.parseBoolean(appSettingManager.getSetting("emailer.smtp.useSSL")));
            settings.setUsername(appSettingManager.getSetting("emailer.smtp.username"));
            settings.setPassword(appSettingManager.getSetting("emailer.smtp.password"));
            settings.setReplyTo(appSettingManager.getSetting("emailer.smtp.replyto"));
            settings.setFrom(appSettingManager.getSetting("emailer.smtp.from"));

            // parseBoolean gives false for null or any text other than "true" in any letter case,
            // so an absent flag means real sending.
            settings.setTest(Boolean.parseBoolean(appSettingManager.getSetting("emailer.test.enabled")));
            settings.setTestRecipients(parseListOfStrings(appSettingManager.getSetting("emailer.test.recipients")));
            settings.setTestAllowedRecipients(parseListOfStrings(appSettingManager.getSetting("emailer.test.recipients.allowed")));
            settings.setTestAllowedSuffix(appSettingManager.getSetting("emailer.test.recipients.allowed.suffix"));

            return settings;
        } catch (Exception e) {
            LOGGER.error("Some email configuration is missing!", e);
            throw new CoreException(e);
        }
    }

    private List<String> parseListOfStrings(String value) {
        // Splits on runs of whitespace, commas and semicolons: "a@x, b@y;c@z" gives three
        // addresses. Leading and trailing separators yield no empty elements. The returned list
        // cannot grow or shrink.
        return value != null ? Arrays.asList(StringUtils.split(value, ADDRESS_SEPARATORS)) : Collections.<String>emptyList();

    }

    private List<CoreEmailRecord> findQueuedRecords() {
        CriteriaBuilder cb = entityManager.getCriteriaBuilder();
        CriteriaQuery<CoreEmailRecord> cq = cb.createQuery(CoreEmailRecord.class);
        Root<CoreEmailRecord> root = cq.from(CoreEmailRecord.class);
        // A null sent time is what marks a record as still queued.
        cq.where(root.get(CoreEmailRecord_.sent).isNull());
        // No ordering is set, so which records fill the cap is left to the database.
        return entityManager.createQuery(cq).setMaxResults(MAX_PROCESSED_RECORDS).getResultList();
    }

    private boolean sendEmail(CoreEmailRecord emailRecord, CoreEmailSettings settings) {

        // A new HtmlEmail per record, so recipients and content never carry over between records.
        HtmlEmail email = new HtmlEmail();
        LOGGER.info("Sending email for record [{}]", emailRecord.getId());

        try {
            email.setHostName(settings.getHostName());
            email.setSmtpPort(settings.getMailPort());
            email.setSSL(settings.isUseSSL());
            email.setCharset("UTF-8");
            email.setAuthentication(settings.getUsername(), settings.getPassword());
            email.setFrom(settings.getFrom());

            // addTo also throws EmailException when test mode has no test recipients and no
            // original address is allowed, marking the record failed.
            email.addTo(prepareRecipients(emailRecord, settings));
            email.setSubject(emailRecord.getSubject());
            email.setHtmlMsg(emailRecord.getMessage());

            // send returns the message id, which goes into the sent log.
            String id = email.send();

            emailRecord.setSent(new Date());
            emailRecord.setSentLog("Email sent with id [" + id + "]");

            LOGGER.info("Email {} sent", emailRecord.getSentLog(), emailRecord.getId());
            return true;
        } catch (EmailException e) {
            emailRecord.setSentLog(e.getMessage());
            LOGGER.error("Cannot send email", e);
            return false;
        }
    }

    private String[] prepareRecipients(CoreEmailRecord emailRecord, CoreEmailSettings settings) {

        // A null recipients field gives no recipients, so addTo fails with an EmailException.
        String[] recipients = StringUtils.split(StringUtils.defaultString(emailRecord.getRecipients()), ADDRESS_SEPARATORS);

        if (!settings.isTest()) {
            return recipients;
        }

        List<String> filteredRecipients = new ArrayList<>(recipients.length);
        filteredRecipients.addAll(settings.getTestRecipients());

        for (String recipient : recipients) {
            if (isAllowedRecipient(recipient, settings.getTestAllowedRecipients(), settings.getTestAllowedSuffix())) {
                filteredRecipients.add(recipient);
            }
        }

        return filteredRecipients.toArray(new String[filteredRecipients.size()]);
    }

    /**
     * Exact match against the allowed list is checked first, then a case-sensitive endsWith on the
     * suffix; a null suffix turns the suffix check off.
     */
    private boolean isAllowedRecipient(String recipient, List<String> allowedRecipients, String allowedSuffix) {
        if (allowedRecipients.contains(recipient)) {
            LOGGER.debug("Recipient [{}] is in allowed recipients list", recipient);
            return true;
        } else if (allowedSuffix != null && recipient.endsWith(allowedSuffix)) {
            LOGGER.debug("Recipient [{}] has allowed suffix", recipient);
            return true;
        } else {
            LOGGER.debug("Recipient [{}] will be skipped", recipient);
            return false;
        }
    }
}
