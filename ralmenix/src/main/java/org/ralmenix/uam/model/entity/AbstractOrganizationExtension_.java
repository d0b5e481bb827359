/*
 * JPA static metamodel for AbstractOrganizationExtension, so criteria queries can name its
 * coreOrganization attribute type-safely.
 */
package org.ralmenix.uam.model.entity;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import org.ralmenix.core.model.entity.AbstractEntity_;

@StaticMetamodel(AbstractOrganizationExtension.class)
public abstract class AbstractOrganizationExtension_ extends AbstractEntity_ {

	/**
	 * Null until the JPA provider initializes the persistence unit and populates it.
	 */
	public static volatile SingularAttribute<AbstractOrganizationExtension, CoreOrganization> coreOrganization;

}
