/*
 * JPA static metamodel of AbstractEntity; the provider fills id for typed criteria queries.
 */
package org.ralmenix.core.model.entity;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(AbstractEntity.class)
public abstract class AbstractEntity_ {

	public static volatile SingularAttribute<AbstractEntity, Long> id;

}
