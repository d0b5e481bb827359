/*
 * Builds workflow metadata for a DTO and returns it as a Future, so a caller may block on it; the
 * read manager passed in must be typed to the same DTO.
 */
package org.ralmenix.workflow.service;

import java.util.concurrent.Future;

import org.ralmenix.core.model.dto.AbstractDto;
import org.ralmenix.core.model.entity.AbstractEntity;
import org.ralmenix.core.service.ReadManager;
import org.ralmenix.workflow.web.domain.WorkflowMetadata;

public interface WorkflowMetadataService {

    <T extends AbstractDto, E extends AbstractEntity> Future<WorkflowMetadata> getWorkflowMetadata(ReadManager<T, E> manager, T dto);

}
