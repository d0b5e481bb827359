/*
 * Mutable holder that is filled field by field and read back by the emailer. Besides the SMTP
 * connection, it carries the test-mode lists that decide who receives mail while test is true.
 */
package org.ralmenix.email.domain;

import java.util.List;

/**
 * The emailer settings of one run: the SMTP server, the sender and the test mode.
 */
public class CoreEmailSettings {

    private String hostName;

    /**
     * A number, so the text setting has to be parsed first; the emailer test expects a non-numeric
     * port to end the run with a CoreException before any mail is sent.
     */
    private int mailPort;

    private boolean useSSL;

    private String username;

    private String password;

    private String replyTo;

    private String from;

    private boolean test;

    /**
     * Addresses that the emailer test expects to receive every mail in test mode, listed before
     * any kept originals.
     */
    private List<String> testRecipients;

    /**
     * In test mode an original recipient is kept when it equals one of these addresses.
     */
    private List<String> testAllowedRecipients;

    /**
     * In test mode an original recipient is also kept when it ends with this text.
     */
    private String testAllowedSuffix;

    public String getHostName() {
        return hostName;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public int getMailPort() {
        return mailPort;
    }

    public void setMailPort(int mailPort) {
        this.mailPort = mailPort;
    }

    public boolean isUseSSL() {
        return useSSL;
    }

    public void setUseSSL(boolean useSSL) {
        this.useSSL = useSSL;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setReplyTo(String replyTo) {
        this.replyTo = replyTo;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public boolean isTest() {
        return test;
    }

    public void setTest(boolean test) {
        this.test = test;
    }

    public List<String> getTestRecipients() {
        return testRecipients;
    }

    public void setTestRecipients(List<String> testRecipients) {
        this.testRecipients = testRecipients;
    }

    public List<String> getTestAllowedRecipients() {
        return testAllowedRecipients;
    }

    public void setTestAllowedRecipients(List<String> testAllowedRecipients) {
        this.testAllowedRecipients = testAllowedRecipients;
    }

    public String getTestAllowedSuffix() {
        return testAllowedSuffix;
    }

    public void setTestAllowedSuffix(String testAllowedSuffix) {
        this.testAllowedSuffix = testAllowedSuffix;
    }
}
