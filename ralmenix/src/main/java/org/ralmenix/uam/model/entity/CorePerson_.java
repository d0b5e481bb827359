/*
 * JPA static metamodel for CorePerson, giving Criteria queries typed handles on email, firstname
 * and surname; the provider assigns these fields when the persistence unit starts.
 */
package org.ralmenix.uam.model.entity;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import org.ralmenix.core.model.entity.AbstractEntity_;

@StaticMetamodel(CorePerson.class)
public abstract class CorePerson_ extends AbstractEntity_ {

	public static volatile SingularAttribute<CorePerson, String> email;
	public static volatile SingularAttribute<CorePerson, String> firstname;
	public static volatile SingularAttribute<CorePerson, String> surname;

}
