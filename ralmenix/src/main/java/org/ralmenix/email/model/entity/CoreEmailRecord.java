/*
 * JPA entity of the email queue, with an id generated by the database. Recipients, message and
 * sent log are mapped to text columns so their length isn't capped, while subject and module use
 * the provider's default string column.
 */
package org.ralmenix.email.model.entity;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.ralmenix.core.model.entity.AbstractEntity;

/**
 * An email queued for the emailer; it is sent while sent is null.
 */
@Entity
public class CoreEmailRecord extends AbstractEntity {

    @Column(columnDefinition = "text")
    private String recipients;

    private String subject;

    @Column(columnDefinition = "text")
    private String message;

    private String module;

    private boolean important;

    /**
     * Timestamp of a successful send; the emailer tests expect it to stay null after a failed
     * attempt, so the record remains queued.
     */
    @Temporal(TemporalType.TIMESTAMP)
    private Date sent;

    /**
     * The emailer tests expect it to begin with "Email sent with id [" on success and to name the
     * rejected address on failure.
     */
    @Column(columnDefinition = "text")
    private String sentLog;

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
