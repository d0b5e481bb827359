/*
 * JPA static metamodel for CoreFlatRole; the provider fills these fields at startup so Criteria
 * queries can name owner and ownee type-safely.
 */
package org.ralmenix.uam.model.entity;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import org.ralmenix.core.model.entity.AbstractEntity_;

@StaticMetamodel(CoreFlatRole.class)
public abstract class CoreFlatRole_ extends AbstractEntity_ {

	public static volatile SingularAttribute<CoreFlatRole, CoreRole> owner;
	public static volatile SingularAttribute<CoreFlatRole, CoreRole> ownee;

}
