/*
 * Runs the notification process and the recipient factory against the person, role and
 * organization rows that uam.sql loads before each test. The process test expects each service
 * task to queue one email record, with the started person's address first. The factory tests check
 * how role holders are found through the role and organization hierarchies, and that persons
 * without an address are left out.
 */
package org.ralmenix.workflow.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.activiti.engine.ProcessEngine;
import org.junit.jupiter.api.Test;
import org.ralmenix.app.config.AbstractAppTest;
import org.ralmenix.core.model.dto.EmptyFilterDto;
import org.ralmenix.email.model.entity.CoreEmailRecord;
import org.ralmenix.email.service.CoreEmailRecipientsFactory;
import org.ralmenix.uam.model.entity.CorePerson;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.jdbc.Sql;

@Sql("/uam.sql")
class WorkflowNotificationDelegateImplTest extends AbstractAppTest {

    @Autowired
    private ProcessEngine processEngine;

    @Autowired
    private CoreEmailRecipientsFactory emailRecipientsFactory;

    @PersistenceContext
    private EntityManager entityManager;

    @Test
    void eachServiceTaskQueuesOneRecordForItsOwnPersonsAndRoleHolders() {
        processEngine.getRepositoryService().createDeployment().addClasspathResource("notification.bpmn20.xml").deploy();

        // The person is passed as the loaded entity itself, which works because entities are
        // Serializable and can be process variables.
        processEngine.getRuntimeService().startProcessInstanceByKey("notification", Map.of(
                "person", entityManager.find(CorePerson.class, 4L), "organizationCode", "BRANCH", "orderNo", 42));

        // Two records in total show that each task queues exactly one.
        assertEquals(2, emailRecordManager.read(new EmptyFilterDto()).size());
        assertEquals("dan@example.org", readRecord("Order 42 shipped").getRecipients());
        CoreEmailRecord record = readRecord("Order 42 approved");
        assertTrue(record.getRecipients().startsWith("dan@example.org, "));
        // Compared as a set because the order of the role holders after the person is not fixed.
        assertEquals(Set.of("dan@example.org", "ann@example.org", "ben@example.org"), Set.of(record.getRecipients().split(", ")));
        assertEquals("Order 42 approved", record.getSubject());
        assertEquals("<p>Order 42</p>", record.getMessage());
        assertEquals("TEST", record.getModule());
        assertTrue(record.isImportant());
    }

    @Test
    void roleHoldersCountThroughTheRoleAndOrganizationHierarchies() {
        assertEquals(Set.of("ann@example.org", "ben@example.org"),
                new HashSet<>(emailRecipientsFactory.getEmailsUsingRoleInOrganization(List.of("clerk"), "BRANCH")));
        // The same role gives one holder at HQ and two at BRANCH, so the lookup depends on where
        // the organization sits in the hierarchy.
        assertEquals(List.of("ann@example.org"), emailRecipientsFactory.getEmailsUsingRoleInOrganization(List.of("clerk"), "HQ"));
    }

    @Test
    void emptyOrganizationCodeMeansAnyOrganization() {
        assertEquals(Set.of("ann@example.org", "ben@example.org", "dan@example.org"),
                new HashSet<>(emailRecipientsFactory.getEmailsUsingRoleInOrganization(List.of("clerk"), "")));
    }

    @Test
    void personsWithoutEmailAreSkipped() {
        // Two ids give one address, since the person without one is skipped rather than added as a
        // null entry.
        assertEquals(List.of("ann@example.org"), emailRecipientsFactory.getEmailsUsingPersonsIds(List.of(1L, 3L)));
    }
}
