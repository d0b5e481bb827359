/*
 * JPA entity for an organization, holding only a code string.
 */
package org.ralmenix.uam.model.entity;

import javax.persistence.Entity;

import org.ralmenix.core.model.entity.AbstractEntity;

@Entity
public class CoreOrganization extends AbstractEntity {

    private String code;
}
