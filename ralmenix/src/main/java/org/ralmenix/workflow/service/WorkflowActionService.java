/*
 * Workflow service that also lists the actions defined for a process definition key.
 */
package org.ralmenix.workflow.service;

import java.util.List;

import org.ralmenix.workflow.model.domain.WorkflowActionDto;

public interface WorkflowActionService extends WorkflowService {

    List<WorkflowActionDto> getAll(String processDefinitionKey);
}
