package org.ralmenix.core.model.domain;

/**
 * The kind of query that a manager's filter predicates are applied to.
 */
public enum ApplyFilterTypeEnum {
    READ
}
