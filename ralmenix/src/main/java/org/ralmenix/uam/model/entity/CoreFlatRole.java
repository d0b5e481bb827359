package org.ralmenix.uam.model.entity;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;

import org.ralmenix.core.model.entity.AbstractEntity;

/**
 * The flattened role hierarchy: one row for each role (owner) and each role it holds, itself included (ownee).
 */
@Entity
public class CoreFlatRole extends AbstractEntity {

    @ManyToOne
    private CoreRole owner;

    @ManyToOne
    private CoreRole ownee;
}
