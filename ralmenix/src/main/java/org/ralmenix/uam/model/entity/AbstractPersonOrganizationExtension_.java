/*
 * JPA static metamodel exposing the corePersonOrganization attribute of
 * AbstractPersonOrganizationExtension for typed criteria queries.
 */
package org.ralmenix.uam.model.entity;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import org.ralmenix.core.model.entity.AbstractEntity_;

@StaticMetamodel(AbstractPersonOrganizationExtension.class)
public abstract class AbstractPersonOrganizationExtension_ extends AbstractEntity_ {

	/**
	 * Inherits the common entity attributes from AbstractEntity_; the provider assigns this one
	 * when the persistence unit starts.
	 */
	public static volatile SingularAttribute<AbstractPersonOrganizationExtension, CorePersonOrganization> corePersonOrganization;

}
