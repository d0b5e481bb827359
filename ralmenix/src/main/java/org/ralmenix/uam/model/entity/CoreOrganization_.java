/*
 * JPA static metamodel for CoreOrganization, exposing its code attribute for type-safe Criteria
 * queries once the provider populates it.
 */
package org.ralmenix.uam.model.entity;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import org.ralmenix.core.model.entity.AbstractEntity_;

@StaticMetamodel(CoreOrganization.class)
public abstract class CoreOrganization_ extends AbstractEntity_ {

	public static volatile SingularAttribute<CoreOrganization, String> code;

}
