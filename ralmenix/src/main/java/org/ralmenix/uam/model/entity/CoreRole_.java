/*
 * JPA static metamodel for CoreRole, exposing its name attribute for type-safe Criteria queries.
 */
package org.ralmenix.uam.model.entity;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import org.ralmenix.core.model.entity.AbstractEntity_;

@StaticMetamodel(CoreRole.class)
public abstract class CoreRole_ extends AbstractEntity_ {

	public static volatile SingularAttribute<CoreRole, String> name;

}
