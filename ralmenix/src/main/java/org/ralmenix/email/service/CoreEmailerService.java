/*
 * Single operation that sends out the queued emails.
 */
package org.ralmenix.email.service;

public interface CoreEmailerService {

    void sendEmails();
}
