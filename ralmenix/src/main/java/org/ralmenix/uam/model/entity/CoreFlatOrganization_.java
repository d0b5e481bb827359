/*
 * JPA static metamodel for CoreFlatOrganization, giving Criteria queries type-safe handles on its
 * owner and ownee associations.
 */
package org.ralmenix.uam.model.entity;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import org.ralmenix.core.model.entity.AbstractEntity_;

@StaticMetamodel(CoreFlatOrganization.class)
public abstract class CoreFlatOrganization_ extends AbstractEntity_ {

	/**
	 * Null until the persistence provider initializes the metamodel.
	 */
	public static volatile SingularAttribute<CoreFlatOrganization, CoreOrganization> owner;
	public static volatile SingularAttribute<CoreFlatOrganization, CoreOrganization> ownee;

}
