/*
 * JPA static metamodel giving criteria queries a typed handle to the corePerson attribute of
 * AbstractPersonExtension.
 */
package org.ralmenix.uam.model.entity;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import org.ralmenix.core.model.entity.AbstractEntity_;

@StaticMetamodel(AbstractPersonExtension.class)
public abstract class AbstractPersonExtension_ extends AbstractEntity_ {

	/**
	 * Filled by the persistence provider at startup; reading it earlier yields null.
	 */
	public static volatile SingularAttribute<AbstractPersonExtension, CorePerson> corePerson;

}
