/*
 * Read-write manager contract pairing the workflow process definition entity with its DTO; it adds
 * nothing beyond the inherited operations.
 */
package org.ralmenix.workflow.service;

import org.ralmenix.core.service.ReadWriteManager;
import org.ralmenix.workflow.model.dto.WorkflowProcessDefinitionEntityDto;
import org.ralmenix.workflow.model.entity.WorkflowProcessDefinitionEntity;

public interface WorkflowProcessDefinitionEntityManager extends ReadWriteManager<WorkflowProcessDefinitionEntityDto, WorkflowProcessDefinitionEntity> {
}
