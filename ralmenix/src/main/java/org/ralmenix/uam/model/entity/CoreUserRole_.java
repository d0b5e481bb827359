/*
 * JPA static metamodel for CoreUserRole, giving typed attribute handles for criteria queries on
 * its user, role, organization and validity dates.
 */
package org.ralmenix.uam.model.entity;

import java.util.Date;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import org.ralmenix.core.model.entity.AbstractEntity_;

@StaticMetamodel(CoreUserRole.class)
public abstract class CoreUserRole_ extends AbstractEntity_ {

	/**
	 * The JPA provider fills these fields when the persistence unit starts, so they stay null
	 * until then.
	 */
	public static volatile SingularAttribute<CoreUserRole, Date> validTill;
	public static volatile SingularAttribute<CoreUserRole, CoreRole> role;
	public static volatile SingularAttribute<CoreUserRole, CoreOrganization> organization;
	public static volatile SingularAttribute<CoreUserRole, Date> validFrom;
	public static volatile SingularAttribute<CoreUserRole, CoreUser> user;

	
}
