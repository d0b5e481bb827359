package org.ralmenix.core.service;

import java.util.List;

import org.ralmenix.core.model.domain.ExtendedArrayList;
import org.ralmenix.core.model.dto.BaseFilterDto;

/**
 * Searches the entities of a manager with its filter.
 */
public interface SearchManager {

    <T, E, F extends BaseFilterDto> ExtendedArrayList<T> getAllWrapped(F filter, SearchFilterManager<T, E, F> manager);

    <T, E, F extends BaseFilterDto> List<E> read(F filter, SearchFilterManager<T, E, F> manager);
}
