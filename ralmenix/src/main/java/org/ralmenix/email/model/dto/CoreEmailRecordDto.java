/*
 * Has the same property names and types as CoreEmailRecord, plus its id, so a copy by property
 * name, as Mapper does, fills each field.
 */
package org.ralmenix.email.model.dto;

import java.util.Date;

/**
 * An email record as the REST API shows it.
 */
public class CoreEmailRecordDto {

    private Long id;

    /**
     * One text holding several addresses; the emailer tests use both comma and semicolon as
     * separators.
     */
    private String recipients;

    private String subject;

    private String message;

    private String module;

    private boolean important;

    /**
     * Null while the record is queued; the find test expects a null JSON field in that case.
     */
    private Date sent;

    /**
     * Outcome text of the last send attempt, null until one is made.
     */
    private String sentLog;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getRecipients() {
        return recipients;
    }

    public void setRecipients(String recipients) {
        this.recipients = recipients;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public boolean isImportant() {
        return important;
    }

    public void setImportant(boolean important) {
        this.important = important;
    }

    public Date getSent() {
        return sent;
    }

    public void setSent(Date sent) {
        this.sent = sent;
    }

    public String getSentLog() {
        return sentLog;
    }

    public void setSentLog(String sentLog) {
        this.sentLog = sentLog;
    }
}
