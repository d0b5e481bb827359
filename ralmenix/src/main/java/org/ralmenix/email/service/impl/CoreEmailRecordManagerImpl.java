/*
 * Stores and reads email records, converting between the CoreEmailRecord entity and its DTO
 * through the Mapper. create and find work directly on the entity manager, while listing hands the
 * filter together with this manager to SearchManager. Because applyFilter adds nothing, any
 * narrowing of results comes from SearchManager and the quick search properties.
 */
package org.ralmenix.email.service.impl;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;

import org.ralmenix.core.model.domain.ApplyFilterTypeEnum;
import org.ralmenix.core.model.domain.ExtendedArrayList;
import org.ralmenix.core.model.dto.EmptyFilterDto;
import org.ralmenix.core.service.SearchManager;
import org.ralmenix.core.util.Mapper;
import org.ralmenix.email.model.dto.CoreEmailRecordDto;
import org.ralmenix.email.model.entity.CoreEmailRecord;
import org.ralmenix.email.model.entity.CoreEmailRecord_;
import org.ralmenix.email.service.CoreEmailRecordManager;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Registered as "emailRecordManager"; listing and reading are delegated to SearchManager with this
 * manager as the callback.
 */
@Service("emailRecordManager")
@Transactional
public class CoreEmailRecordManagerImpl implements CoreEmailRecordManager {

    /**
     * Bound to the persistence unit named "default"; create and find both go through it.
     */
    @PersistenceContext(unitName = "default")
    private EntityManager entityManager;

    @Autowired
    private Mapper mapper;

    @Autowired
    private SearchManager searchManager;

    /**
     * find looks up the record through this class, so it must match the entity type that the
     * mapper produces in toEntity.
     */
    @Override
    public Class<CoreEmailRecord> getEntityClass() {
        return CoreEmailRecord.class;
    }

    @Override
    public Class<CoreEmailRecordDto> getDtoClass() {
        return CoreEmailRecordDto.class;
    }

    @Override
    public CoreEmailRecordDto toDto(CoreEmailRecord entity) {
        // Null maps to null in both directions.
        return entity == null ? null : mapper.map(entity, CoreEmailRecordDto.class);
    }

    @Override
    public CoreEmailRecord toEntity(CoreEmailRecordDto dto) {
        return dto == null ? null : mapper.map(dto, CoreEmailRecord.class);
    }

    /**
     * The method returns nothing, so a caller has no way to learn the id assigned to the persisted
     * entity.
     */
    @Override
    public void create(CoreEmailRecordDto dto) {
        // The mapped entity becomes managed here and is written by the commit of the surrounding
        // transaction at the latest.
        entityManager.persist(toEntity(dto));
    }

    @Override
    public CoreEmailRecordDto find(Long id) {
        // When no record has this id, find returns null and toDto keeps it null.
        return toDto(entityManager.find(getEntityClass(), id));
    }

    /**
     * Gives DTOs wrapped in ExtendedArrayList, while read below gives entities; both hand the same
     * filter and this manager to SearchManager.
     */
    @Override
    public ExtendedArrayList<CoreEmailRecordDto> getAllWrapped(EmptyFilterDto filter) {
        return searchManager.getAllWrapped(filter, this);
    }

    @Override
    public List<CoreEmailRecord> read(EmptyFilterDto filter) {
        return searchManager.read(filter, this);
    }

    /**
     * The names come from the static metamodel, so they follow any rename of these entity
     * attributes.
     */
    @Override
    public String[] getQuickSearchProperties() {
        // Quick search matches text in the recipients, subject and message fields.
        return new String[]{
                CoreEmailRecord_.recipients.getName(), CoreEmailRecord_.subject.getName(), CoreEmailRecord_.message.getName()
        };
    }

    /**
     * Adds no predicates, so the empty filter narrows nothing here.
     */
    @Override
    public void applyFilter(CriteriaBuilder cb, CriteriaQuery<?> cq, Root<CoreEmailRecord> root, EmptyFilterDto filter, List<Predicate> predicates, ApplyFilterTypeEnum filterType) {

    }
}
