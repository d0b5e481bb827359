package org.ralmenix.uam.model.entity;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;

import org.ralmenix.core.model.entity.AbstractEntity;

/**
 * The flattened organization hierarchy: one row for each organization (owner) and each organization it holds, itself included (ownee).
 */
@Entity
public class CoreFlatOrganization extends AbstractEntity {

    @ManyToOne
    private CoreOrganization owner;

    @ManyToOne
    private CoreOrganization ownee;
}
