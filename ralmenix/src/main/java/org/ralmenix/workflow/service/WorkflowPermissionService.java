/*
 * Declares granting a role permissions on an entity within a workflow task.
 */
package org.ralmenix.workflow.service;

public interface WorkflowPermissionService {

    void setPermissions(Long taskId, String entityType, String entityName, String role);


}
