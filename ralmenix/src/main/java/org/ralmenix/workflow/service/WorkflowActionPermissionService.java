/*
 * Declares workflow action permission checks on an entity: one method resolves the core
 * permissions for a permission descriptor, assignee and outcome, and the other only answers
 * whether the action is allowed.
 */
package org.ralmenix.workflow.service;

import java.util.List;

import org.ralmenix.core.model.entity.AbstractEntity;
import org.ralmenix.uam.model.entity.CorePermission;
import org.ralmenix.workflow.model.domain.WorkflowPermissionDto;

public interface WorkflowActionPermissionService {
    List<CorePermission> getCorePermissions(WorkflowPermissionDto workflowPermissionDto, AbstractEntity abstractEntity, Long assigneeId, String outcome);

    boolean isActionAllowed(WorkflowPermissionDto workflowPermissionDto, AbstractEntity abstractEntity);
}
