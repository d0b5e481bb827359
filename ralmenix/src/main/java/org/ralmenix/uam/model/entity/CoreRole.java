/*
 * JPA entity for a role, holding only a name string.
 */
package org.ralmenix.uam.model.entity;

import javax.persistence.Entity;

import org.ralmenix.core.model.entity.AbstractEntity;

@Entity
public class CoreRole extends AbstractEntity {

    private String name;
}
