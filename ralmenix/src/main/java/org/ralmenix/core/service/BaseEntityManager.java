/*
 * Contract for creating, reading, writing and deleting entities of type E from DTOs of type T,
 * identified by Long ids.
 */
package org.ralmenix.core.service;

import java.util.List;

import org.ralmenix.core.model.dto.BaseDto;
import org.ralmenix.core.model.dto.BaseFilterDto;
import org.ralmenix.core.model.entity.BaseEntity;

public interface BaseEntityManager<T extends BaseDto, E extends BaseEntity, F extends BaseFilterDto> extends BaseManager<T, E> {

	Long create(T dto);

	E read(Long id);

	/**
	 * Overloads read, returning a list of entities matched by filter F.
	 */
	List<E> read(F filter);

	Long write(Long id, T dto);

	void delete(Long id);

}
