/*
 * Manages stored email records through the shared search-filter contract, with an empty filter
 * type, adding creation from a DTO and lookup by id.
 */
package org.ralmenix.email.service;

import org.ralmenix.core.model.dto.EmptyFilterDto;
import org.ralmenix.core.service.SearchFilterManager;
import org.ralmenix.email.model.dto.CoreEmailRecordDto;
import org.ralmenix.email.model.entity.CoreEmailRecord;

public interface CoreEmailRecordManager extends SearchFilterManager<CoreEmailRecordDto, CoreEmailRecord, EmptyFilterDto> {

    void create(CoreEmailRecordDto dto);

    CoreEmailRecordDto find(Long id);
}
