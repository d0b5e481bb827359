/*
 * Signals a failed migration of workflow process instances. It passes a fixed message, the key
 * core-workflow-migration-error and the caller's parameters to CoreException. The nested
 * WorkflowMigrationError is an immutable pair of a process instance id and the exception raised
 * for it.
 */
package org.ralmenix.workflow.exception;

import java.util.Map;

import org.ralmenix.core.exception.CoreException;

/**
 * Exception thrown when there's an error migrating workflow processes.
 */
public class WorkflowMigrationException extends CoreException {

	public WorkflowMigrationException(Map<String, Object> parameters) {
		super("Workflow migration error", "core-workflow-migration-error", parameters);
	}

	public static class WorkflowMigrationError {
		private final String processInstanceId;
		private final Exception exception;

		public WorkflowMigrationError(String processInstanceId, Exception exception) {
			this.processInstanceId = processInstanceId;
			this.exception = exception;
		}

		public String getProcessInstanceId() {
			return processInstanceId;
		}

		public Exception getException() {
			return exception;
		}
	}
}
