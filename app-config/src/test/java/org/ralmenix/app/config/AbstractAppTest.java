/*
 * Base of the integration tests: each subclass runs in the context of AppExampleApplication.
 * Before every test method the email record table is emptied with plain SQL, because records
 * committed by earlier tests are not rolled back and would change counts and lookups.
 */
package org.ralmenix.app.config;

import org.junit.jupiter.api.BeforeEach;
import org.ralmenix.core.model.dto.EmptyFilterDto;
import org.ralmenix.email.model.dto.CoreEmailRecordDto;
import org.ralmenix.email.model.entity.CoreEmailRecord;
import org.ralmenix.email.service.CoreEmailRecordManager;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Tests in the program's own context, each starting without email records.
 */
@SpringBootTest(classes = AppExampleApplication.class)
public abstract class AbstractAppTest {

    @Autowired
    protected CoreEmailRecordManager emailRecordManager;

    @Autowired
    private JdbcTemplate jdbcTemplate;

    @BeforeEach
    void deleteEmailRecords() {
        jdbcTemplate.update("delete from core_email_record");
    }

    protected void createRecord(String recipients, String subject, String message) {
        CoreEmailRecordDto dto = new CoreEmailRecordDto();
        dto.setRecipients(recipients);
        dto.setSubject(subject);
        dto.setMessage(message);
        dto.setModule("TEST");
        emailRecordManager.create(dto);
    }

    /**
     * Reads all records with an empty filter and returns the first whose subject equals the given
     * one; a subject with no record throws NoSuchElementException, so subjects should be unique
     * within a test.
     */
    protected CoreEmailRecord readRecord(String subject) {
        return emailRecordManager.read(new EmptyFilterDto()).stream()
                .filter(record -> subject.equals(record.getSubject())).findFirst().orElseThrow();
    }
}
