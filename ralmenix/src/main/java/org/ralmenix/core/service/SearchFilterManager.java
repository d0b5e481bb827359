package org.ralmenix.core.service;

import java.util.List;

import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;

import org.ralmenix.core.model.domain.ApplyFilterTypeEnum;
import org.ralmenix.core.model.domain.ExtendedArrayList;
import org.ralmenix.core.model.dto.BaseFilterDto;

/**
 * A manager of entities E shown as dtos T, searched with filters F; SearchManager runs its searches.
 */
public interface SearchFilterManager<T, E, F extends BaseFilterDto> {

    Class<E> getEntityClass();

    Class<T> getDtoClass();

    T toDto(E entity);

    E toEntity(T dto);

    ExtendedArrayList<T> getAllWrapped(F filter);

    List<E> read(F filter);

    /**
     * The properties whose text the filter's quick-search text is looked for in.
     */
    String[] getQuickSearchProperties();

    /**
     * Adds the predicates of this manager's filter to the given list.
     */
    void applyFilter(CriteriaBuilder cb, CriteriaQuery<?> cq, Root<E> root, F filter, List<Predicate> predicates, ApplyFilterTypeEnum filterType);
}
