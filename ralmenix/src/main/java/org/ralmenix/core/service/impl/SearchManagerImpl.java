/*
 * Runs the searches of any SearchFilterManager as JPA criteria queries over the manager's entity
 * class. read gathers the predicates, first a quick-search group and then whatever the manager's
 * applyFilter appends, and ANDs them in a single where. getAllWrapped runs read and converts each
 * entity with the manager's toDto. Both run in a transaction.
 */
package org.ralmenix.core.service.impl;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;

import org.ralmenix.core.model.domain.ApplyFilterTypeEnum;
import org.ralmenix.core.model.domain.ExtendedArrayList;
import org.ralmenix.core.model.dto.BaseFilterDto;
import org.ralmenix.core.service.SearchFilterManager;
import org.ralmenix.core.service.SearchManager;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.StringUtils;

@Service
@Transactional
public class SearchManagerImpl implements SearchManager {

    @PersistenceContext
    private EntityManager entityManager;

    @Override
    public <T, E, F extends BaseFilterDto> ExtendedArrayList<T> getAllWrapped(F filter, SearchFilterManager<T, E, F> manager) {
        ExtendedArrayList<T> result = new ExtendedArrayList<>();
        for (E entity : read(filter, manager)) {
            result.add(manager.toDto(entity));
        }
        return result;
    }

    @Override
    public <T, E, F extends BaseFilterDto> List<E> read(F filter, SearchFilterManager<T, E, F> manager) {
        CriteriaBuilder cb = entityManager.getCriteriaBuilder();
        CriteriaQuery<E> cq = cb.createQuery(manager.getEntityClass());
        Root<E> root = cq.from(manager.getEntityClass());
        List<Predicate> predicates = new ArrayList<>();

        // Quick search: a record matches when one of the manager's quick-search properties contains the text.
        if (filter != null && StringUtils.hasLength(filter.getText())) {
            List<Predicate> quickSearch = new ArrayList<>();
            for (String property : manager.getQuickSearchProperties()) {
                // The text is wrapped in % on both sides, so it matches anywhere in the property;
                // for example Room 4 matches a message of <p>Room 4</p>.
                quickSearch.add(cb.like(root.<String>get(property), "%" + filter.getText() + "%"));
            }
            // ORed, so one matching property is enough; a manager with no quick-search properties
            // gives an empty disjunction, which JPA treats as false, so nothing matches.
            predicates.add(cb.or(quickSearch.toArray(new Predicate[0])));
        }

        manager.applyFilter(cb, cq, root, filter, predicates, ApplyFilterTypeEnum.READ);
        // Predicates in the where are ANDed; with none, every row of the entity is returned.
        cq.where(predicates.toArray(new Predicate[0]));
        return entityManager.createQuery(cq).getResultList();
    }
}
