/*
 * JPA entity for a user; many users may reference one CorePerson.
 */
package org.ralmenix.uam.model.entity;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;

import org.ralmenix.core.model.entity.AbstractEntity;

@Entity
public class CoreUser extends AbstractEntity {

    @ManyToOne
    private CorePerson person;
}
