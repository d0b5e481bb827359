/*
 * Workflow service that sets an entity's state, with or without a task id.
 */
package org.ralmenix.workflow.service;

public interface WorkflowStateService extends WorkflowService {

    void setState(String entityType, String entityName, String state);

    void setState(Long taskId, String entityType, String entityName, String state);


}
