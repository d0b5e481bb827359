/*
 * JPA static metamodel for CoreUser, exposing its person association for type-safe Criteria joins
 * and paths.
 */
package org.ralmenix.uam.model.entity;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import org.ralmenix.core.model.entity.AbstractEntity_;

@StaticMetamodel(CoreUser.class)
public abstract class CoreUser_ extends AbstractEntity_ {

	public static volatile SingularAttribute<CoreUser, CorePerson> person;

}
